/*
 * Draws a pill-style page indicator that a banner updates through PositionListener. Each update
 * stores position and total, then remeasures and redraws. With dot size d, the reserved width is
 * d·(2·total+1): each dot's width plus a gap of d after it, with the current dot counting 2d. For
 * example, 3 pages at 6 px give 42 px.
 */
package com.ky.medical.reference.search.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import banner.PositionListener;

/**
 * Dot indicator of a banner: one dot per page, the current page's dot filled white and wider.
 */
public class IndicatorView extends View implements PositionListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int position;
    private int total;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot height and normal width: 6dp in pixels, for example 18 px at density 3.
        dot = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onValueChanged(int position, int total) {
        this.position = position;
        this.total = total;
        // requestLayout is needed because the width depends on total; invalidate alone would keep
        // the old size.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (total <= 0 ? 0 : dot * (2 * total + 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) dot + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero or one page draws nothing, although onMeasure still reserves width for a single
        // page.
        if (total <= 1) {
            return;
        }
        float x = (getWidth() - dot * (2 * total + 1)) / 2f;
        float top = (getHeight() - dot) / 2f;
        for (int i = 0; i < total; i++) {
            boolean current = i == position;
            // The other dots are white at half alpha, and the d/2 corner radius rounds every dot's
            // ends.
            paint.setColor(current ? Color.WHITE : 0x80FFFFFF);
            float w = current ? dot * 2 : dot;
            canvas.drawRoundRect(x, top, x + w, top + dot, dot / 2, dot / 2, paint);
            x += w + dot;
        }
    }
}
