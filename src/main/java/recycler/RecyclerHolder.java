package recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder that finds its child views by id once and keeps them.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /** The binder that created this holder and binds its rows. */
    public Object binder;

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public <T extends View> T findTypedView(int id, Class<T> type) {
        return type.cast(findView(id));
    }

    public View getView(int id) {
        return findView(id);
    }

    public <T extends View> T getView(int id, Class<T> type) {
        return findTypedView(id, type);
    }

    /** The adapter position of the row this holder shows now. */
    public int getItemPosition() {
        return getAdapterPosition();
    }
}
