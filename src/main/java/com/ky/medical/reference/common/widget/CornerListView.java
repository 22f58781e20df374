/*
 * Draws the full-height list's rows clipped to a rounded rectangle the size of the view. The path
 * is rebuilt on every draw, so it follows size changes.
 */
package com.ky.medical.reference.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A ListView with rounded corners that shows all its rows (it is placed inside scrolling
 * calculator pages).
 */
public class CornerListView extends MyListView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public CornerListView(Context context) {
        this(context, null);
    }

    public CornerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 8dp in pixels, e.g. 24px at density 3.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Restoring to the saved count after the children draw removes the clip again.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
