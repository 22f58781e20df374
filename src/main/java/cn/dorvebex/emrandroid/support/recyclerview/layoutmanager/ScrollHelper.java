/*
 * Routes a RecyclerView's scroll events to a list of ScrollListeners and tracks whether the list
 * is moving. attachTo adds an internal listener that, whenever scrolling becomes idle, asks the
 * EdgeChecker whether the list is at its start or end and reports that to the EdgeCallback. The
 * layout managers set both collaborators before calling attachTo. A single
 * RecyclerView.OnScrollListener is installed and fans each event out to every registered listener
 * in order.
 */
package cn.dorvebex.emrandroid.support.recyclerview.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import scroll.EdgeCallback;
import scroll.ScrollListener;

/**
 * RecyclerView帮助类
 */

public class ScrollHelper {

    public RecyclerView.OnScrollListener scrollListener;
    public List<ScrollListener> scrollListeners;

    // 是否在滚动
    public boolean scrolling;

    public EdgeCallback edgeCallback;
    public ScrollHelper.EdgeChecker edgeChecker;

    /**
     * Null listeners are ignored; the list is created on first use.
     */
    public void addListener(RecyclerView recyclerView, ScrollListener l) {
        if (l == null) {
            return;
        }
        if (this.scrollListeners == null) {
            this.scrollListeners = new ArrayList<>();
        }
        this.scrollListeners.add(l);
        this.installScrollListener(recyclerView);
    }

    /**
     * The dispatcher is installed only once, on the first RecyclerView passed; later calls just
     * rely on the existing one. setOnScrollListener replaces any listener set earlier through that
     * same method.
     */
    public final void installScrollListener(RecyclerView recyclerView) {
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Iterates the shared list directly, so listeners added later are also
                    // reached.
                    for (ScrollListener l : scrollListeners) {
                        l.onScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    for (ScrollListener l : scrollListeners) {
                        l.onScrolled(recyclerView, dx, dy);
                    }
                }
            };
            recyclerView.setOnScrollListener(scrollListener);
        }
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void attachTo(RecyclerView recyclerView) {
        addListener(recyclerView, new ScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle clears the flag; dragging and settling both set it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                    // Only the callback is null-checked, so an edge checker must be set before
                    // scrolling stops.
                    if (edgeCallback != null) {
                        // Both checks run, so a list that fits on screen, such as 3 items all
                        // visible, fires the top and bottom callbacks in the same idle event.
                        notifyAtStart(recyclerView);
                        notifyAtEnd(recyclerView);
                    }
                } else {
                    scrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            public final void notifyAtEnd(RecyclerView recyclerView) {
                if (edgeChecker.isAtEnd(recyclerView)) {
                    edgeCallback.onBottomWhenScrollIdle(recyclerView);
                }
            }

            public final void notifyAtStart(RecyclerView recyclerView) {
                if (edgeChecker.isAtStart(recyclerView)) {
                    edgeCallback.onTopWhenScrollIdle(recyclerView);
                }
            }
        });
    }

    public void setEdgeCallback(EdgeCallback callback) {
        edgeCallback = callback;
    }

    public void setEdgeChecker(ScrollHelper.EdgeChecker checker) {
        edgeChecker = checker;
    }

    /**
     * Implemented by the layout managers, which answer from their visible item positions.
     */
    public interface EdgeChecker {
        boolean isAtStart(RecyclerView recyclerView);
        boolean isAtEnd(RecyclerView recyclerView);
    }
}
