/*
 * Shows a column of CrowdItem names as selectable tabs and reports taps by position to
 * OnItemSelectedListener. Each bind reads the item's selected flag to set the text's selected
 * state and color, a white or colorF7F background, and divider visibility. The adapter never
 * changes the flag itself, so the listener must update the items and redraw before a tap becomes
 * visible.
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

public class SelectableTextAdapter extends RecyclerView.Adapter<SelectableTextAdapter.SelectableTextViewHolder> {

    private Context context;
    private List<CrowdItem> items;
    private OnItemSelectedListener listener;


    public SelectableTextAdapter(Context context, List<CrowdItem> items, OnItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableTextViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CrowdItem item = items.get(position);
        holder.titleView.setText(item.name);
        holder.titleView.setSelected(item.selected);
        // Both colors are set on every bind, so a recycled row never keeps the other item's state.
        holder.titleView.setTextColor(item.selected ? context.getResources().getColor(R.color.color4B7) : context.getResources().getColor(R.color.colorB1B));
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so it must be set, through the
                // constructor or setListener, before any tap.
                listener.onItemSelected(position);
            }
        });
        holder.containerView.setBackgroundResource(item.selected ? R.color.white : R.color.colorF7F);
        // INVISIBLE rather than GONE keeps the divider's space, so row height stays the same when
        // selection changes.
        holder.divider.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public SelectableTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so layout params come from
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.special_populations_list_item, parent, false);
        return new SelectableTextViewHolder(view);
    }

    public void setItems(List<CrowdItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class SelectableTextViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View containerView;
        public View divider;
        public SelectableTextViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.text_name);
            containerView = view.findViewById(R.id.ll);
            divider = view.findViewById(R.id.line);
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; a null list throws here.
        return items.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

}
