/*
 * Shows error-reason labels for crowd items as selectable text in a RecyclerView. Each label's
 * selected state and text colour come from its item's selected flag: white when selected,
 * black_gray otherwise. A tap only reports the position. The adapter never changes a flag, so the
 * receiver must update the items and then call setItems or notify for the change to appear.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import java.util.List;

import app.model.CrowdItem;

public class ReviewErrorAdapter extends RecyclerView.Adapter<ReviewErrorAdapter.ErrorViewHolder> {
    private Context context;
    private List<CrowdItem> items;

    public interface OnErrorSelectListener {
        void onItemSelected(int position);
    }

    class ErrorViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ErrorViewHolder(View rootView) {
            super(rootView);
            nameText = rootView.findViewById(R.id.text_name);
        }
    }

    private OnErrorSelectListener listener;

    public ReviewErrorAdapter(Context context, List<CrowdItem> items, OnErrorSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewErrorAdapter.ErrorViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CrowdItem item = items.get(position);

        holder.nameText.setText(item.name);
        // Copies the item's flag into the view's selected state; the next line matches the text
        // colour to the same flag.
        holder.nameText.setSelected(item.selected);
        holder.nameText.setTextColor(item.selected ?
                context.getResources().getColor(R.color.white) :
                context.getResources().getColor(R.color.black_gray));

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position bound to this row; the listener is called with no null
                // check.
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    @NonNull
    public ReviewErrorAdapter.ErrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's XML layout params are kept.
        View v = LayoutInflater.from(context).inflate(R.layout.review_error_item, parent, false);
        return new ReviewErrorAdapter.ErrorViewHolder(v);
    }

    /**
     * Replaces the list and refreshes every row; this is how flag changes made by the listener
     * become visible.
     */
    public void setItems(List<CrowdItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setListener(OnErrorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
