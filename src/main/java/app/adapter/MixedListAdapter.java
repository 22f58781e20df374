/*
 * Shows a list that mixes plain String rows and DrugInfo rows, choosing the layout per item by its
 * runtime type. getView inflates a fresh row on every call, so convertView is never reused and no
 * holder is kept.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.List;

import app.model.DrugInfo;

public class MixedListAdapter extends BaseAdapter {
    public Context context;
    public List<?> items;
    public LayoutInflater inflater;

    public MixedListAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items must not be null here; unlike a guarded count, this dereferences it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        // Inflating on every call keeps the two row layouts apart, since a recycled view could
        // belong to the other item type.
        if (item instanceof String) {
            convertView = inflater.inflate(R.layout.base_str_list_item, null);
            TextView baseListItemStr = (TextView) convertView.findViewById(R.id.base_list_item_str);
            baseListItemStr.setText((String) item);
        } else if (item instanceof DrugInfo) {
            DrugInfo instruction = (DrugInfo) item;
            convertView = inflater.inflate(R.layout.hospital_data_drug_list_item, null);
            TextView baseListItemStr = convertView.findViewById(R.id.base_list_item_str);
            baseListItemStr.setText(instruction.drugName);
            TextView guige = convertView.findViewById(R.id.guige);
            TextView jiage = convertView.findViewById(R.id.jiage);
            TextView yibao = convertView.findViewById(R.id.yibao);
            // Each detail follows its label; the insurance text has the label word removed first,
            // so "医保甲类" shows as " 医保：甲类" rather than repeating it.
            guige.setText(" 规格：" + instruction.specification);
            jiage.setText(" 价格：" + instruction.price);
            yibao.setText(" 医保：" + instruction.insurance.replace("医保", ""));
        }
        return convertView;
    }
}
