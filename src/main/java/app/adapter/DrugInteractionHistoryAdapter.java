/*
 * Lists saved drug-interaction history entries, each stored as a single dash-joined string. Each
 * row shows a label built from parts of that string, plus a delete icon. Taps on the label and
 * taps on the icon go to two separately registered listeners, each receiving the raw entry and its
 * position. clearItems empties the shared list in place and refreshes, while setItems only
 * replaces the reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import java.util.List;

public class DrugInteractionHistoryAdapter extends RecyclerView.Adapter<DrugInteractionHistoryAdapter.HistoryViewHolder> {

    public interface OnHistoryItemClickListener {
        /**
         * 单击历史记录
         */
        void onItemClick(String item, int position);
    }

    public interface OnHistoryDeleteListener {
        /**
         * 删除历史记录
         */
        void onDeleteClick(String item, int position);
    }

    private Context context;
    private List<String> items;
    private LayoutInflater inflater;
    private OnHistoryItemClickListener itemClickListener;
    private OnHistoryDeleteListener deleteListener;

    public DrugInteractionHistoryAdapter(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Empties the list object itself, so a caller holding the same list sees it cleared. The
     * refresh runs even when the list is null.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Forwards with no null check, so setItemClickListener must be called before any row can be
     * tapped.
     */
    private void onItemClick(String item, int position, View view) {
        this.itemClickListener.onItemClick(item, position);
    }

    /**
     * Likewise needs setDeleteListener to have been called before a delete icon is tapped.
     */
    private void onDeleteClick(String item, int position, View view) {
        this.deleteListener.onDeleteClick(item, position);
    }

    @Override
    public void onBindViewHolder(@NonNull DrugInteractionHistoryAdapter.HistoryViewHolder holder, final int position) {
        String sh = items.get(position);
        // Parts 0 to 3 are read before the length check, so every entry needs at least four
        // dash-separated parts. With four or more, "t-A-B-C" is shown as "A--C".
        String[] result = sh.split("-");
        String time = result[0];
        String id1 = result[1];
        String id2 = result[2];
        String category = result[3];
        if (result.length >= 4) {
            String text = id1 + "--" + category;
            holder.textView.setText(text);
        }

        // Both handlers pass the full unsplit entry, not the shown label, so listeners receive the
        // stored history string.
        holder.textView.setOnClickListener(view -> onItemClick(sh, position, view));
        holder.deleteIcon.setOnClickListener(view -> onDeleteClick(sh, position, view));
    }

    @NonNull
    @Override
    public DrugInteractionHistoryAdapter.HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root element's XML layout params are not applied.
        View v = inflater.inflate(R.layout.item_drug_interaction_history, null);
        return new DrugInteractionHistoryAdapter.HistoryViewHolder(v);
    }

    /**
     * Does not notify; the caller must refresh the adapter after replacing the list.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setItemClickListener(OnHistoryItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDeleteListener(OnHistoryDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be shown before any history is
        // loaded.
        return items == null ? 0 : items.size();
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView deleteIcon;

        public HistoryViewHolder(View rootView) {
            super(rootView);

            this.textView = rootView.findViewById(R.id.text_names);
            this.deleteIcon = rootView.findViewById(R.id.search_item_delete_img);
        }
    }

}
