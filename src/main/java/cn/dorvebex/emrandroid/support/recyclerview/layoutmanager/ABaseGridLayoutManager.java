/*
 * Grid layout manager that also acts as the edge checker for a lazily created ScrollHelper.
 * attachScrollHelper wires the callback, registers this object as the checker and hooks the helper
 * onto the RecyclerView. When scrolling goes idle, the helper asks this class whether the grid is
 * at its first or last item.
 */
package cn.dorvebex.emrandroid.support.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.EdgeCallback;

/**
 * 网格布局
 */

public class ABaseGridLayoutManager extends GridLayoutManager implements ScrollHelper.EdgeChecker {

    public static final String LOG_TAG = "ABaseGridLayoutManager";

    public ScrollHelper scrollHelper;

    public ABaseGridLayoutManager(Context context, int spanCount){
        super(context, spanCount);
    }

    public ABaseGridLayoutManager(Context context, int spanCount, int orientation, boolean boo){
        super(context, spanCount, orientation, boo);
    }

    public final void ensureScrollHelper() {
        if (scrollHelper == null) {
            scrollHelper = new ScrollHelper();
        }
    }

    public ScrollHelper getScrollHelper() {
        ensureScrollHelper();
        return scrollHelper;
    }

    /**
     * Reports false until a helper has been created.
     */
    public boolean isScrolling() {
        if (scrollHelper != null) {
            return scrollHelper.isScrolling();
        } else {
            return false;
        }
    }

    public void attachScrollHelper(RecyclerView recyclerView, EdgeCallback callback) {
        ensureScrollHelper();
        scrollHelper.setEdgeCallback(callback);
        scrollHelper.setEdgeChecker(this);
        scrollHelper.attachTo(recyclerView);
    }

    @Override
    public boolean isAtStart(RecyclerView recyclerview) {
        // True when item 0 is visible even partly, so a partly scrolled top row still counts as
        // the start.
        return findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isAtEnd(RecyclerView recyclerview) {
        // Needs a non-null adapter. For an empty adapter, -1 from count minus one equals
        // NO_POSITION (-1), so this returns true.
        return findLastCompletelyVisibleItemPosition() == recyclerview.getAdapter().getItemCount() - 1;
    }
}
