/*
 * Generic RecyclerView adapter over a caller-owned list. onCreateViewHolder asks the subclass for
 * a row view of the requested view type. onBindViewHolder hands the subclass the item at that
 * position and routes a tap on the row to onItemClicked. ItemHolder caches child views by id, so
 * repeated binds of one row skip findViewById.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Recycler adapter over a list the caller owns: subclasses create the row views and fill them;
 * a tap on a row goes to onItemClicked.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter<T>.ItemHolder> {

    public final Context context;
    public final List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract View createView(ViewGroup parent, int type);

    public abstract void bindView(ItemHolder holder, int position, T t, int type);

    /**
     * Does nothing by default; subclasses override it to react to taps.
     */
    public void onItemClicked(T t, int position) {
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(createView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        T t = items.get(position);
        // The type passed on is getItemViewType, which is 0 for every row unless a subclass
        // overrides it.
        bindView(holder, position, t, getItemViewType(position));
        // The listener is replaced on each bind, so a tap reports the item and position captured
        // at the most recent bind of this holder.
        holder.itemView.setOnClickListener(v -> onItemClicked(t, position));
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so items must be non-null.
        return items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            // A stored null reads back as null, so an id absent from the row is searched for again
            // on each call.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
