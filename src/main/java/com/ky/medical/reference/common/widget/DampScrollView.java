/*
 * Lets the single child be dragged past either end by half the finger's movement, and animates it
 * back when the touch ends. Touch events update lastY and, at an edge, lay the child out shifted.
 * The child's original bounds are saved in normal on the first such drag. While normal is
 * non-empty, the child counts as displaced.
 */
package com.ky.medical.reference.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows an over-scroll at either end with a damped (halved) offset and
 * slides back when the finger is lifted.
 */
public class DampScrollView extends ScrollView {
    private static final float DAMPING = 0.5f;
    private View inner;
    private float lastY;
    private final Rect normal = new Rect();

    public DampScrollView(Context context) {
        super(context);
    }

    public DampScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The child is also picked up here when it was added after inflation.
        if (inner == null && getChildCount() > 0) {
            inner = getChildAt(0);
        }
        if (inner != null) {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recording the down position here too gives a start point when a child consumes the down
        // event and this view sees only later moves.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Half the finger movement, truncated: a 15px upward drag moves the child up 7px.
                int delta = (int) ((lastY - y) * DAMPING);
                lastY = y;
                if (isAtEdge()) {
                    if (normal.isEmpty()) {
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                    }
                    inner.layout(inner.getLeft(), inner.getTop() - delta, inner.getRight(), inner.getBottom() - delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!normal.isEmpty()) {
                    // The animation starts from the current displacement while the child is laid
                    // back at its saved bounds, so it slides home over 200ms.
                    TranslateAnimation back = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
                    back.setDuration(200);
                    inner.startAnimation(back);
                    inner.layout(normal.left, normal.top, normal.right, normal.bottom);
                    normal.setEmpty();
                }
                break;
            default:
                break;
        }
    }

    /** True when the content cannot scroll further up or down. */
    private boolean isAtEdge() {
        // offset is how far the content can scroll; scrollY 0 is the top edge, and scrollY at or
        // past offset is the bottom.
        int offset = inner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY >= offset;
    }
}
