/*
 * Shows previously searched drug names, each row holding the name and a delete area. Tapping the
 * delete area hands that row's string to the OnDeleteListener registered through setListener. The
 * adapter never removes the item from items itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.List;

public class DrugNameHistoryAdapter extends BaseAdapter {
    public List<String> items;
    public Context context;
    public LayoutInflater inflater;
    public OnDeleteListener listener;

    public DrugNameHistoryAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before any delete area is tapped, because the click handler calls it without a
     * check.
     */
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // items must be non-null; neither this method nor getItem checks it.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
         DeleteItemViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_drug_name_search_fragment_search_listview_item, null);
            holder = new DeleteItemViewHolder();
            holder.setNameView((TextView) convertView.findViewById(R.id.search_item_name_history));
            holder.setDeleteLayout((LinearLayout) convertView.findViewById(R.id.search_item_delete_ll));
            convertView.setTag(holder);
        } else {
            holder = (DeleteItemViewHolder) convertView.getTag();
        }
        holder.getNameView().setText(items.get(position));
        // A new click handler is attached on every bind, so a recycled row reports its current
        // position rather than the one it was built for.
        holder.getDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string is looked up at tap time, so it is whatever sits at that position
                // when the tap happens.
                listener.onDelete(items.get(position));
            }
        });
        return convertView;
    }

    public interface OnDeleteListener {
        /**
         * Receives the name string itself, so duplicate entries in items cannot be told apart by
         * the callback.
         */
        void onDelete(String item);

    }

    public static class DeleteItemViewHolder {
        public LinearLayout deleteLayout;
        public TextView nameView;

        public LinearLayout getDeleteLayout() {
            return deleteLayout;
        }

        public TextView getNameView() {
            return nameView;
        }

        public void setDeleteLayout(LinearLayout deleteLayout) {
            this.deleteLayout = deleteLayout;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }
    }
}
