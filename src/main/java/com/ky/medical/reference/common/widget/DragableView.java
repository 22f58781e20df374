/*
 * Lets an image be dragged with one finger. On touch down it records where the finger sits inside
 * the view, and on each move it lays the view out again so that point stays under the finger. It
 * consumes every touch event.
 */
package com.ky.medical.reference.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DragableView extends ImageView {
    private Context mContext;
    private float x = 0, y = 0;
    private int defaultHeight = 70;

    public DragableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public DragableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public DragableView(Context context) {
        super(context);
        mContext = context;
    }

    private int getStatusAndTitleBarHeight() {
        // Requires the view's context to be an Activity, or the cast throws. The returned sum
        // simplifies to contentViewTop, the content view's top offset.
        Activity activity = (Activity) mContext;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        int contentViewTop = activity.getWindow().findViewById(android.R.id.content).getTop();
        return statusBarHeight + (contentViewTop - statusBarHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                defaultHeight = getStatusAndTitleBarHeight();
                x = event.getX();
                // Adding the bar height puts the stored offset in the same frame as the raw screen
                // coordinates used on move.
                y = event.getY() + defaultHeight;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinate minus the stored offset gives the new left and top; e.g.
                // rawX 300 with x 40 places the left edge at 260.
                int x1 = (int) (event.getRawX() - x);
                int y1 = (int) (event.getRawY() - y);
                layout(x1, y1, x1 + getWidth(), y1 + getHeight());
                break;

            default:
                break;
        }
        return true;
    }
}
