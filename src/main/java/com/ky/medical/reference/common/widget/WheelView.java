/*
 * Holds the selected index in currentItem, plus scrollOffset, the pixels dragged but not yet
 * turned into whole items. Drags from the gesture detector and fling steps read in computeScroll
 * both feed doScroll. doScroll moves currentItem by whole item heights through setCurrentItem,
 * which notifies the changing listeners. Scroll listeners get a start on the first movement and a
 * finish when the fling or touch ends, where the leftover offset is dropped.
 */
package com.ky.medical.reference.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows five items of its adapter around the current one, scrolls by drag
 * and fling, and settles on the nearest item. Cyclic wheels wrap around at both ends.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    /**
     * A positive offset means movement toward later items, which are drawn shifted upward.
     */
    private float scrollOffset;
    private Scroller scroller;
    /**
     * The scroller's last position; fling deltas are measured from it, so it is reset to 0 when a
     * fling starts at 0.
     */
    private int lastScrollY;
    /**
     * True between onScrollingStarted and onScrollingFinished, so each is sent once per scroll.
     */
    private boolean scrolling;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.set(textPaint);
        currentPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                startScrolling();
                doScroll(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                lastScrollY = 0;
                // Negating the velocity lets an upward fling move to later items, as an upward
                // drag does; the huge bounds leave the fling limited only by its deceleration.
                scroller.fling(0, 0, 0, (int) -vy, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A shorter adapter pulls the current item back to its last index, or to 0 when it is
        // empty, without notifying listeners.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public String getCurrentItemValue() {
        return adapter == null ? null : adapter.getItem(currentItem);
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps out-of-range indexes on a cyclic wheel (-1 with 10 items gives 9, 12 gives 2);
            // a non-cyclic wheel ignores them.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // One item takes twice the text height, so the text size sets the item height, the
        // measured height and the drag step.
        return (int) ((fm.descent - fm.ascent) * 2);
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        // Dropping the leftover part-item offset snaps the wheel onto currentItem.
        scrollOffset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
    }

    private void doScroll(float dy) {
        scrollOffset += dy;
        int h = itemHeight();
        // Whole items passed, truncated toward zero: with h = 40, an offset of 95 gives 2 steps.
        int steps = (int) (scrollOffset / h);
        if (steps != 0) {
            int count = itemsCount();
            int target = currentItem + steps;
            if (!cyclic) {
                // A non-cyclic wheel stops at its ends; when already there, the offset is cleared
                // so the drag does not build up past the end.
                target = Math.max(0, Math.min(count - 1, target));
                if (target == currentItem) {
                    scrollOffset = 0;
                }
            }
            // Removes the pixels of the items actually moved: 95 - 2 * 40 leaves 15.
            scrollOffset -= (target - currentItem) * h;
            setCurrentItem(target);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            startScrolling();
            // Each frame feeds the fling's movement since the last frame through the same path a
            // drag uses.
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                finishScrolling();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return true;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Once the finger lifts with no fling running, the wheel settles on an item.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            // With h = 40, an offset of 25 passes half an item, so doScroll(20) makes 45, moves
            // one item and leaves 5. An offset of 15 stays put and is simply cleared.
            if (Math.abs(scrollOffset) > itemHeight() / 2f) {
                doScroll(Math.signum(scrollOffset) * itemHeight() / 2f);
            }
            finishScrolling();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits the longest item plus two characters, measured in widths of "0"; with no
        // adapter, four characters are assumed.
        int maxLen = adapter == null ? 4 : Math.max(adapter.getMaximumLength(), 1);
        int w = (int) (textPaint.measureText("0") * (maxLen + 2)) + getPaddingLeft() + getPaddingRight();
        int h = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // This baseline shift centres text vertically on a y coordinate.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        // One extra item beyond each visible edge (i from -3 to 3) is drawn, so items sliding in
        // during a drag are already painted.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * h - scrollOffset + baseline;
            canvas.drawText(text, x, y, i == 0 ? currentPaint : textPaint);
        }
        // The two lines mark a one-item-high selection band around the centre.
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
    }
}
