package scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears the scrolling of a RecyclerView through ScrollHelper.
 */
public interface ScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
