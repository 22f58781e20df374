/*
 * Draws one outlined circle per page of the attached ViewFlow, plus a filled circle that slides
 * between them as the flow scrolls. It keeps the reported horizontal scroll and the flow's width,
 * and their ratio becomes an offset in circle spacings.
 */
package com.ky.medical.reference.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of circles under a ViewFlow, one per page; a filled circle follows the scrolling page.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {
    private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewFlow viewFlow;
    private int currentScroll;
    private int flowWidth;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        inactive.setStyle(Paint.Style.STROKE);
        inactive.setColor(Color.GRAY);
        active.setColor(Color.GRAY);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        viewFlow = view;
        // The width is still 0 if the flow is not laid out; onScrolled and onSwitched refresh it.
        flowWidth = view.getWidth();
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        currentScroll = h;
        flowWidth = viewFlow != null ? viewFlow.getWidth() : 0;
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        if (viewFlow != null && viewFlow.getWidth() > 0) {
            flowWidth = viewFlow.getWidth();
            // After a switch, the scroll is set to whole pages, so the dot lands exactly on that
            // page's circle.
            currentScroll = position * flowWidth;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = viewFlow == null ? 0 : viewFlow.getViewsCount();
        // Each circle gets four radii of width: its diameter plus an equal gap.
        int w = (int) (count * radius * 4) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 2 + 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewFlow == null ? 0 : viewFlow.getViewsCount();
        if (count == 0) {
            return;
        }
        float spacing = radius * 4;
        float left = (getWidth() - spacing * count) / 2f + spacing / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, radius, inactive);
        }
        // At 720px width, a scroll of 1080 is 1.5 pages, so the dot sits 1.5 spacings right of the
        // first circle.
        float offset = flowWidth > 0 ? (float) currentScroll / flowWidth * spacing : 0;
        canvas.drawCircle(left + offset, cy, radius, active);
    }
}
