/*
 * Shows one drug name per DrugInfo in a ListView. Rows are reused by storing the name TextView as
 * the row's tag. The row count equals the list size, with no extra rows.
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

public class PrescriptionListAdapter extends BaseAdapter {
    private Context context;
    private List<DrugInfo> items;
    private LayoutInflater inflater;

    public PrescriptionListAdapter(Context context, List<DrugInfo> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItemId returns the position unchanged, so this is only a bounds check; any position
        // outside the list yields null.
        int pos = (int) getItemId(position);
        if (pos >= 0 && pos < items.size()) {
            return items.get(pos);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag is the name TextView itself rather than a holder object. A row without it, or a
        // null convertView, causes a new row to be inflated.
        TextView holder = convertView != null ? (TextView) convertView.getTag() : null;

        if (holder == null) {
            convertView = inflater.inflate(R.layout.chufangji_list_item, null);

            holder = ((TextView) convertView.findViewById(R.id.list_item_name));

            convertView.setTag(holder);
        }

        DrugInfo item = (DrugInfo) getItem(position);
        holder.setText(item.name);

        return convertView;
    }

}
