/*
 * Pages horizontally through the views of an Adapter. fill() makes one child per item, onMeasure
 * sizes each child to the whole control, and onLayout places them side by side, so page n starts
 * at scroll x = n × width. Touches are taken from the children once a drag passes the touch slop;
 * onTouchEvent moves the scroll, and on release snapToScreen picks a page from the fling speed or
 * the nearest half and animates there through the Scroller that computeScroll drives.
 * currentScreen is the shared state: setSelection, fill and snapToScreen set it, and
 * notifySwitched reports it to the listener and the indicator.
 */
package com.ky.medical.reference.common.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Scroller;

/**
 * A horizontal pager over the views of an Adapter: each view fills the control, a swipe (or fling)
 * moves one page, and the page settles with a scroll animation. A listener hears of each switch and
 * a FlowIndicator follows the scrolling.
 */
public class ViewFlow extends ViewGroup {
    /**
     * Fling speed in pixels per second, the unit given by computeCurrentVelocity(1000). Above it,
     * a release moves one page in the fling's direction however short the drag was.
     */
    private static final int SNAP_VELOCITY = 600;

    /** Told which view became current after a switch. */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    /**
     * Source of the pages; observer is registered on it so any data change rebuilds every child.
     */
    private Adapter adapter;
    /**
     * Index of the current page; setSelection, fill and snapToScreen clamp it into 0..count-1 when
     * there are pages.
     */
    private int currentScreen;
    /**
     * Runs the settle animation that snapToScreen starts; computeScroll reads its offsets on each
     * frame.
     */
    private final Scroller scroller;
    /**
     * Obtained on the first touch event of a gesture and recycled on ACTION_UP or ACTION_CANCEL.
     */
    private VelocityTracker velocityTracker;
    /**
     * x of the previous touch event; onTouchEvent turns the change into scroll distance.
     */
    private float lastMotionX;
    /**
     * True while the current gesture is taken from the children and handled by onTouchEvent.
     */
    private boolean dragging;
    private final int touchSlop;
    private ViewSwitchListener switchListener;
    private FlowIndicator indicator;
    /**
     * Only onChanged is handled: it rebuilds all children from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // The system touch slop is the distance a finger must move before onInterceptTouchEvent
        // takes a drag from the children.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        setAdapter(adapter, 0);
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the current adapter can
     * trigger fill. An initialPosition past the end is lowered to the last index by fill.
     */
    public void setAdapter(Adapter adapter, int initialPosition) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        currentScreen = initialPosition;
        fill();
    }

    public int getViewsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getSelectedItemPosition() {
        return currentScreen;
    }

    public View getSelectedView() {
        // Null when currentScreen is past the children, e.g. with no adapter.
        return currentScreen < getChildCount() ? getChildAt(currentScreen) : null;
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        this.switchListener = listener;
    }

    public void setFlowIndicator(FlowIndicator flowIndicator) {
        this.indicator = flowIndicator;
        if (flowIndicator != null) {
            flowIndicator.setViewFlow(this);
        }
    }

    /**
     * Jumps without animation. The position is clamped (7 with 5 views becomes 4), any running
     * settle is stopped, the view scrolls to 4 × width and the switch is reported. Before the
     * first layout the width is 0, and onLayout later scrolls to currentScreen × width.
     */
    public void setSelection(int position) {
        int count = getViewsCount();
        if (count == 0) {
            return;
        }
        currentScreen = Math.max(0, Math.min(count - 1, position));
        scroller.forceFinished(true);
        scrollTo(currentScreen * getWidth(), 0);
        notifySwitched();
    }

    /**
     * Removes every child and asks the adapter for a fresh view per position with no convertView,
     * so each data change recreates all pages. The switch notice is posted rather than called, so
     * listeners hear of it later on the UI thread.
     */
    private void fill() {
        removeAllViewsInLayout();
        int count = getViewsCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            addViewInLayout(child, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        }
        // If items were removed and the current page no longer exists, it moves to the last page;
        // with no items it becomes 0.
        if (currentScreen >= count) {
            currentScreen = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
        if (count > 0) {
            post(this::notifySwitched);
        }
    }

    private void notifySwitched() {
        if (switchListener != null && currentScreen < getChildCount()) {
            switchListener.onSwitched(getChildAt(currentScreen), currentScreen);
        }
        if (indicator != null && currentScreen < getChildCount()) {
            indicator.onSwitched(getChildAt(currentScreen), currentScreen);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child gets exactly the control's measured size, whatever its own layout params, so
        // each page fills the control.
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Re-scrolls to the current page when the size changed or no animation runs, so a resize
        // does not leave the view between pages and a running settle is not cut short.
        if (changed || scroller.isFinished()) {
            scrollTo(currentScreen * (r - l), 0);
        }
    }

    @Override
    public void computeScroll() {
        // Runs while drawing: as long as the Scroller is animating, it applies the next offset and
        // asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        // Every scroll change, from drags, settles and jumps alike, goes to the indicator so it
        // can follow the position between pages.
        if (indicator != null) {
            indicator.onScrolled(h, v, oldh, oldv);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down takes the gesture at once if a settle is still moving, so a touch catches the
        // moving page. Otherwise the children keep it until a move strays more than the slop from
        // the down point, which is not updated on moves. Up and cancel reset it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = ev.getX();
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages the touch is not consumed.
        if (getChildCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping the animation leaves the scroll where it is, so the drag continues from
                // there.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which scrolls toward higher pages.
                int dx = (int) (lastMotionX - ev.getX());
                lastMotionX = ev.getX();
                // The drag is clamped between the first and the last page, so there is no
                // overscroll.
                int max = (getChildCount() - 1) * getWidth();
                scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                // A fast swipe to the right (900 px/s on page 2) goes to page 1. Otherwise the
                // nearest page wins: width 1000 and scroll 2600 give (2600 + 500) / 1000 = 3.
                // Math.max(1, …) avoids dividing by zero before layout.
                if (vx > SNAP_VELOCITY && currentScreen > 0) {
                    snapToScreen(currentScreen - 1);
                } else if (vx < -SNAP_VELOCITY && currentScreen < getChildCount() - 1) {
                    snapToScreen(currentScreen + 1);
                } else {
                    snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Clamps the target and animates from the current offset to target × width. The duration is
     * twice the distance in milliseconds, capped at 500 (150 px takes 300 ms, 400 px takes 500
     * ms). The listener hears only of a real page change, so snapping back stays silent.
     */
    private void snapToScreen(int screen) {
        screen = Math.max(0, Math.min(getChildCount() - 1, screen));
        boolean changed = screen != currentScreen;
        currentScreen = screen;
        int delta = screen * getWidth() - getScrollX();
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 500));
        invalidate();
        if (changed) {
            notifySwitched();
        }
    }
}
