/*
 * Shows a list of strings as centered, tappable rows and reports the tapped string to a
 * SelectorClickListener. setItems replaces the list and rebinds every row. items starts out null,
 * so setItems must run before the RecyclerView asks for the item count.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import java.util.List;
import androidx.annotation.NonNull;

public class SelectorAdapter2 extends RecyclerView.Adapter<SelectorAdapter2.SelectorViewHolder> {

    public interface SelectorClickListener {
        void onItemSelected(String title);
    }

    public Context context;
    public List<String> items;
    public SelectorClickListener listener;
    public String title;

    public SelectorAdapter2(Context context) {
        this.context = context;
    }

    public void setListener(SelectorClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectorViewHolder(LayoutInflater.from(context).inflate(R.layout.selecter_data_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectorViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.titleView.setText(items.get(position));
        // Gravity is set on every bind, so recycled rows are centered too.
        holder.itemLayout.setGravity(Gravity.CENTER);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and setItems rebinds all rows through
                // notifyDataSetChanged, so the captured index refers to the current list. The
                // listener must be set before any tap.
                listener.onItemSelected(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // An item's id is its position, so ids change whenever the list is reordered.
        return position;
    }

    public class SelectorViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout itemLayout;

        public SelectorViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }
}
