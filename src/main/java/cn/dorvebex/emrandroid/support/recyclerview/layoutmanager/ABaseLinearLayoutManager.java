/*
 * Linear counterpart of the grid manager. It creates a ScrollHelper on demand, attaches it to a
 * RecyclerView with a caller-supplied edge callback, and answers the helper's start and end checks
 * from the visible item positions.
 */
package cn.dorvebex.emrandroid.support.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.EdgeCallback;

/**
 * 线性布局
 */

public class ABaseLinearLayoutManager extends LinearLayoutManager implements ScrollHelper.EdgeChecker {

    public static final String LOG_TAG = "ABaseLinearLayoutManager";

    public ScrollHelper scrollHelper;

    public ABaseLinearLayoutManager(Context context){
        super(context);
    }

    public ABaseLinearLayoutManager(Context context, int orientation, boolean boo){
        super(context, orientation, boo);
    }

    private void ensureScrollHelper() {
        if (scrollHelper == null) {
            scrollHelper = new ScrollHelper();
        }
    }

    public ScrollHelper getScrollHelper() {
        ensureScrollHelper();
        return scrollHelper;
    }

    public boolean isScrolling() {
        // Safe to call before any helper exists; it then reports not scrolling.
        if (scrollHelper != null) {
            return scrollHelper.isScrolling();
        } else {
            return false;
        }
    }

    public void attachScrollHelper(RecyclerView recyclerView, EdgeCallback callback) {
        // The callback and checker are set before attachTo so the first idle event can already
        // notify.
        ensureScrollHelper();
        scrollHelper.setEdgeCallback(callback);
        scrollHelper.setEdgeChecker(this);
        scrollHelper.attachTo(recyclerView);
    }

    @Override
    public boolean isAtStart(RecyclerView recyclerView) {
        // Partial visibility of item 0 is enough to count as the start.
        return findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isAtEnd(RecyclerView recyclerView) {
        // The end counts only when the last item is fully visible. For example, with 20 items,
        // position 19 must be completely on screen.
        return findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
    }
}
