/*
 * Tracks whether a ScrollView is at its top or bottom edge by checking each over-scroll callback,
 * and reports those edges to a ScrollEdgeListener. onOverScrolled updates atTop and atBottom and
 * then calls notifyScrollEdge, which reports the top in preference to the bottom. The listener is
 * called on every over-scroll event that finds the view at an edge, not only the first.
 */
package cn.dorvebex.emrandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {
    /**
     * A new view counts as being at the top and not at the bottom until the first over-scroll
     * event.
     */
    public boolean atTop = true;
    public boolean atBottom = false;
    public ScrollEdgeListener listener;

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    public boolean isAtTop() {
        return atTop;
    }

    /**
     * Does nothing when neither flag is set or no listener is registered.
     */
    public final void notifyScrollEdge() {
        if (atTop) {
            if (listener != null) {
                listener.onReachTop();
            }
        }
        else if(atBottom){
            if (listener != null) {
                listener.onReachBottom();
            }
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // 滚动到顶部
        if(scrollY < 0) {
            atTop = true;
            atBottom = false;
        }
        else if(scrollY == 0) {
            // At offset 0 the view counts as at the top only when the scroll was pinned to the
            // limit.
            atTop = clampedY;
            atBottom = false;
        }
        else {
            int outerHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
            int innerHeight = this.getChildAt(0).getHeight();
            // Example: a 500px viewport over a 1500px child reaches the bottom when the scroll
            // offset is 1000, since 1000 + 500 = 1500.
            int totalHeight = this.getScrollY() + outerHeight;

            // 滚动到底部
            if(totalHeight == innerHeight) {
                atTop = false;
                atBottom = true;
            }
            else {
                atTop = false;
                // Short of an exact match, the bottom is reported only when the vertical scroll
                // was clamped.
                atBottom = clampedY;

            }

        }
        notifyScrollEdge();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScanScrollChangedListener(ScrollEdgeListener listener) {
        this.listener = listener;
    }

    public interface ScrollEdgeListener {
        void onReachBottom();
        void onReachTop();
    }
}
