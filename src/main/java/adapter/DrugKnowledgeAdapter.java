/*
 * Feeds a list view from a list the caller supplies, showing each drug-knowledge item's title in
 * the shared single-text row layout and reusing recycled rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.List;

import app.model.DrugKnowledgeItem;

/**
 * Rows of the drug-knowledge topic list: one title each.
 */
public class DrugKnowledgeAdapter extends BaseAdapter {
    public Context context;
    public List<DrugKnowledgeItem> items;

    public DrugKnowledgeAdapter(Context context, List<DrugKnowledgeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView still index the list, so they need
        // it non-null.
        return items == null ? 0 : items.size();
    }

    @Override
    public DrugKnowledgeItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a fresh row is inflated; a recycled convertView already contains
            // base_list_item_str and just gets the new title.
            convertView = LayoutInflater.from(context).inflate(R.layout.base_str_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.base_list_item_str)).setText(items.get(position).title);
        return convertView;
    }
}
