/*
 * Makes a horizontal RecyclerView behave like a pager. offsetX sums horizontal scroll deltas, so
 * it is the pixel position from the start. When scrolling goes idle, the position is snapped to
 * the nearest multiple of the view width. A fling jumps one page from currentPage. select reports
 * a page only when it differs from the last one reported.
 */
package app.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a horizontally scrolling RecyclerView into a pager: a fling moves one page, a drag settles
 * on the nearest page, and each newly shown page is reported.
 */
public class PagerHelper {

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public RecyclerView recyclerView;
    public OnPageSelectedListener listener;
    public int offsetX;
    /**
     * -1 means no page has been reported yet, so the first select, even of page 0, reaches the
     * listener.
     */
    public int currentPage = -1;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                offsetX += dx;
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                int width = view.getWidth();
                if (newState != RecyclerView.SCROLL_STATE_IDLE || width == 0) {
                    return;
                }
                // For example, with width 1000 and offsetX 1400, page = round(1.4) = 1 and the
                // list scrolls by -400. That snap scroll ends in another idle state where offsetX
                // is 1000, and page 1 is selected then.
                int page = Math.round((float) offsetX / width);
                if (page * width != offsetX) {
                    view.smoothScrollBy(page * width - offsetX, 0);
                } else {
                    select(page);
                }
            }
        });
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int width = PagerHelper.this.recyclerView.getWidth();
                if (width == 0) {
                    return false;
                }
                // Before any page is selected, counts from 0. For example, currentPage 2 with
                // negative velocity gives page 1. The result never goes below 0, and no upper
                // limit is applied here.
                int page = Math.max(0, Math.max(currentPage, 0) + (velocityX > 0 ? 1 : -1));
                PagerHelper.this.recyclerView.smoothScrollBy(page * width - offsetX, 0);
                // Returning true consumes the fling, so RecyclerView does not run its own fling
                // scroll.
                return true;
            }
        });
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    /** Called after the layout manager is set: the list starts again at its first page. */
    public void refreshLayoutManager() {
        // offsetX must be reset because a new layout manager starts at position 0. Otherwise
        // snapping would compute pages from a stale offset.
        offsetX = 0;
        currentPage = -1;
    }

    public void scrollToPage(int page) {
        if (recyclerView == null) {
            return;
        }
        // scrollBy moves immediately. The resulting onScrolled callback updates offsetX, and
        // select reports the page without waiting for an idle state.
        recyclerView.scrollBy(page * recyclerView.getWidth() - offsetX, 0);
        select(page);
    }

    private void select(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (listener != null) {
                listener.onPageSelected(page);
            }
        }
    }
}
