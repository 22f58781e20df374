/*
 * Draws a vertical strip of single-character index entries and reports which one is touched.
 * setIndexName supplies the characters and onMeasure gives each one itemHeight pixels. onDraw
 * centres each character in its row, coloured selectedColor at selectedPosition. Touches map y to
 * a row and notify both listeners; setSelectedName moves the highlight without notifying.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.http2.AppUtils;

import com.ky.medical.reference.R;

public class FastIndexView extends View {

    public String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public String indexName = "";

    public float measuredWidth;

    public int selectedPosition = 0;

    public int textSize = 14;

    public int selectedColor;

    public String normalColor = "#B1B1B1";

    /**
     * Row height in pixels shared by onMeasure, onDraw and the touch hit test, keeping the three
     * aligned.
     */
    public int itemHeight = 60;

    public Paint paint;

    public OnLetterChangeListener letterListener;

    public OnPositionChangeListener positionListener;


    public FastIndexView(Context context) {
        this(context, null);
    }

    public FastIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FastIndexLayout);
        paint = new Paint();
        // The text_size attribute, or textSize when absent, is passed through AppUtils.toPx before
        // use.
        paint.setTextSize(AppUtils.toPx(context, ta.getInt(R.styleable.FastIndexLayout_text_size, textSize)));
        paint.setAntiAlias(true);
        selectedColor = ta.getColor(R.styleable.FastIndexLayout_selected_color, Color.parseColor("#4B75FD"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < indexName.length(); i++) {
            String name = indexName.substring(i, i + 1);
            // Centres horizontally: half the cached width minus half the glyph width.
            int positionX = (int) (measuredWidth / 2 - paint.measureText(name) / 2);
            Rect rect = new Rect();
            paint.getTextBounds(name, 0, name.length(), rect);

            // Baseline sits half a row plus half the glyph height into row i; i = 2 with a 20-px
            // glyph gives 120 + 10 + 30 = 160.
            int positionY = (int) (itemHeight * i + rect.height() / 2f + itemHeight / 2f);
            if (i == selectedPosition) paint.setColor(selectedColor);
            else paint.setColor(Color.parseColor(normalColor));
            canvas.drawText(name, positionX, positionY, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores the height spec: 26 characters give 26 * 60 = 1560 px.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), indexName.length() * itemHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Integer division picks the row: y = 130 gives 2. Truncation toward zero maps y =
                // -30 to row 0 as well.
                int downPosition = (int) (event.getY() / itemHeight);
                if (downPosition >= 0 && downPosition < indexName.length()) {
                    if (letterListener != null) letterListener.onLetterChanged(indexName.substring(downPosition, downPosition + 1));
                    if (positionListener != null) positionListener.onPositionChanged(downPosition);
                    selectedPosition = downPosition;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int movePosition = (int) (event.getY() / itemHeight);
                // Unlike ACTION_DOWN, a move notifies only when the row changes, so dragging
                // within one row fires once.
                if (movePosition >= 0 && movePosition < indexName.length() && movePosition != selectedPosition) {
                    if (letterListener != null) letterListener.onLetterChanged(indexName.substring(movePosition, movePosition + 1));
                    if (positionListener != null) positionListener.onPositionChanged(movePosition);
                    selectedPosition = movePosition;
                }
                break;
        }
        // Every action, including up and cancel, redraws and is consumed, so the highlight stays
        // on the last touched row.
        invalidate();
        return true;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
        selectedPosition = 0;
        // Re-layout is needed because the measured height depends on the character count; the
        // selection returns to row 0.
        requestLayout();
    }

    public void setWordListener(OnPositionChangeListener listener) {
        positionListener = listener;
    }

    public void setSelectedName(int position) {
        Log.e("drugindex", "setSelectedName: " + position );
        selectedPosition = position;
        invalidate();
    }

    public void setListener(OnLetterChangeListener listener) {
        letterListener = listener;
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(int position);
    }
}
