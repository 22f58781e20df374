package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binder.ItemBinder;

/**
 * RecyclerView adapter whose rows are built by ItemBinders: createViewHolder gives a binder per
 * view type, bindToggle sets its listeners once and bind fills it for each position. The optional
 * header and footer views are kept for the list that shows them above and below the rows.
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    private final View header;
    private final View footer;

    public HeaderFooterAdapter(View header, View footer) {
        this.header = header;
        this.footer = footer;
    }

    public abstract ItemBinder<RecyclerHolder> createViewHolder(int viewType);

    public View getHeaderView() {
        return header;
    }

    public View getFooterView() {
        return footer;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinder<RecyclerHolder> binder = createViewHolder(viewType);
        if (binder == null) {
            throw new IllegalArgumentException("no row for view type " + viewType);
        }
        RecyclerHolder holder = binder.getHolder();
        holder.binder = binder;
        binder.bindToggle();
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ((ItemBinder<RecyclerHolder>) holder.binder).bind(position);
    }
}
