package scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a RecyclerView comes to rest at its first or its last item.
 */
public interface EdgeCallback {
    void onTopWhenScrollIdle(RecyclerView recyclerView);

    void onBottomWhenScrollIdle(RecyclerView recyclerView);
}
