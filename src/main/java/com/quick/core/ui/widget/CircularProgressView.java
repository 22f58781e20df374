/*
 * Draws a full background ring and, over it, an arc whose sweep is progress/100 of a turn,
 * starting at twelve o'clock and going clockwise. Paints and colours come from XML attributes in
 * the constructor. The ring's bounds and the optional gradient are computed in onSizeChanged, and
 * setProgress clamps the value and redraws.
 */
package com.quick.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import quick.com.core.R;

/**
 * A ring showing a progress of 0..100: a background circle (backColor, backWidth) and a progress
 * arc from the top (progColor, or a gradient from progStartColor to progFirstColor; progWidth).
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int startColor;
    private int endColor;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are a light grey back ring and a blue arc, both 2dp wide, used when no
        // attributes are given or an attribute is absent.
        float density = context.getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        int backColor = Color.LTGRAY;
        int progColor = Color.BLUE;
        float backWidth = 2 * density;
        float progWidth = 2 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyleAttr, 0);
            backColor = a.getColor(R.styleable.CircularProgressView_backColor, backColor);
            backWidth = a.getDimension(R.styleable.CircularProgressView_backWidth, backWidth);
            progColor = a.getColor(R.styleable.CircularProgressView_progColor, progColor);
            progWidth = a.getDimension(R.styleable.CircularProgressView_progWidth, progWidth);
            // 0 stands for unset, so a gradient needs both colours to be given and non-zero; fully
            // transparent black cannot serve as a gradient end.
            startColor = a.getColor(R.styleable.CircularProgressView_progStartColor, 0);
            endColor = a.getColor(R.styleable.CircularProgressView_progFirstColor, 0);
            // Taken from XML as it is; only setProgress clamps to 0..100.
            progress = a.getInteger(R.styleable.CircularProgressView_progress, 0);
            a.recycle();
        }
        backPaint.setColor(backColor);
        backPaint.setStrokeWidth(backWidth);
        progPaint.setColor(progColor);
        progPaint.setStrokeWidth(progWidth);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the wider stroke, so that a stroke drawn centred on the oval stays inside the view.
        // Example: a 200x100 view with no padding and 4px strokes gives size 100, left 50, top 0,
        // inset 2 and oval (52, 2, 148, 98).
        float inset = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()) / 2f;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        if (startColor != 0 && endColor != 0) {
            // The gradient runs along the oval's diagonal and replaces progColor; it is built only
            // here, so it exists from the first layout on.
            progPaint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Progress 25 sweeps 90 degrees and ends at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, progPaint);
    }
}
