/*
 * Lists the medical calculation categories from MedCalculateTypeEnum by display name, followed by
 * one extra footer row with fixed text.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.constant.MedCalculateTypeEnum;

import java.util.List;

/**
 * 医学计算分类
 */
public class CalculateTypeAdapter extends BaseAdapter {
    private Context context;
    private List<MedCalculateTypeEnum> items;
    private LayoutInflater inflater;

    public CalculateTypeAdapter(Context context, List<MedCalculateTypeEnum> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * The footer position, equal to items.size(), has no enum value and returns null. With three
     * items, positions 0 to 2 return enums and position 3 returns null.
     */
    @Override
    public MedCalculateTypeEnum getItem(int i) {
        if (i==items.size()) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public int getCount() {
        // One more than the item count to make room for the footer, so an empty list still shows
        // the footer alone.
        return items.size()+1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        // Rows are inflated anew on every call with no parent, so a footer and an item layout
        // never swap through a reused view.
        if (i==items.size()) {
            view = inflater.inflate(R.layout.list_footer, null);
            TextView nameView = view.findViewById(R.id.tv_load_more);
            nameView.setText("下载专业医学计算公式");
        }else{
            view = inflater.inflate(R.layout.base_str_list_item, null);
            TextView nameView = view.findViewById(R.id.base_list_item_str);
            nameView.setText(items.get(i).displayName);
        }
        return view;
    }
}
