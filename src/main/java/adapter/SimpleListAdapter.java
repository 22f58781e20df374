/*
 * Fixes row creation for BaseListAdapter to one layout resource, leaving only bindView to
 * subclasses.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A BaseListAdapter whose rows all use one layout. */
public abstract class SimpleListAdapter<T> extends BaseListAdapter<T> {

    public final int layoutId;

    public SimpleListAdapter(Context context, int layoutId, List<T> items) {
        super(context, items);
        this.layoutId = layoutId;
    }

    @Override
    public View createView(ViewGroup parent, int type) {
        // The view type is ignored, so every row gets layoutId whatever getItemViewType returns.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
