/*
 * Lists antibacterial entries by drugName in a RecyclerView and reports taps with the name and
 * parentId. setItems swaps the list and redraws everything, and a null list shows no rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reference.entry.AntibacterialEntry;
import com.ky.medical.reference.R;

import java.util.List;

public class StrListAdapter extends RecyclerView.Adapter<StrListAdapter.BaseViewHolder> {
    public List<AntibacterialEntry> items;
    public Context context;
    public ItemClickListener listener;

    public void setItems(List<AntibacterialEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public StrListAdapter(Context context, List<AntibacterialEntry> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.base_str_list_item, parent, false);
        // Always builds an ItemViewHolder, which is what makes the cast in onBindViewHolder hold.
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final AntibacterialEntry entry = items.get(position);
        ((ItemViewHolder) holder).textView.setText(entry.drugName);
        ((ItemViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entry.drugName, entry.parentId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe, so a null list yields zero rows and onBindViewHolder is never reached.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public static interface ItemClickListener {
        public void onItemClick(String s, String uid);
    }

    /**
     * The holder type the adapter is declared over; rows use the ItemViewHolder subclass.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View v) {
            super(v);
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter instance.
     */
    public class ItemViewHolder extends BaseViewHolder {
        public View rootView;
        public TextView textView;

        public ItemViewHolder(View v) {
            super(v);
            rootView = v;
            textView = (TextView) v.findViewById(R.id.base_list_item_str);
        }
    }
}
