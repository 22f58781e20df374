/*
 * Draws a vertical index strip of letters and reports which one is touched. The letters live in a
 * static list shared by every IndexView and set through setList. Each letter takes a fixed row 27
 * high, scaled by SystemUtil.scaleByDensityDpi, and the touch position divided by that height
 * picks the row. selectedIndex drives the highlight in onDraw and is changed by touches, setMtop
 * and setTouchIndex. Only touches and setMtop notify the OnWordsChangeListener, and only for an
 * index inside the list.
 */
package com.ky.medical.reference.knowledge.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ky.medical.reference.R;
import com.tencent.mm.opensdk.utils.Log;

import app.http2.SystemUtil;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class IndexView extends View {

    public Paint highlightPaint;
    public Paint textPaint;
    public Paint.FontMetrics fontMetrics;
    public float itemHeight;
    /**
     * Static, so setList on any instance replaces the letters every IndexView draws.
     */
    public static List<String> words = new ArrayList<>();
    public int selectedIndex = 0;
    public float viewWidth;
    public int lastIndex = 0;

    public boolean highlightActive = true;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexView);
        int wordsColor = typedArray.getColor(R.styleable.IndexView_words_background_color, Color.BLUE);
        // When the layout sets no text size, it defaults to 12 scaled through SystemUtil.
        float wordSize=typedArray.getDimension(R.styleable.IndexView_android_textSize,SystemUtil.scaleByDensityDpi(context,12.0F));
        typedArray.recycle();

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(wordsColor);

        fontMetrics = new Paint.FontMetrics();
        textPaint = new Paint();
        textPaint.setColor(Color.GRAY);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(wordSize);
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDraw(Canvas canvas) {
        Log.d("words--",words.size()+"个");
        // The paint colour carries over between rows. A row that is not selected sets grey. The
        // selected row sets blue only when it is row 0 or highlightActive is true; otherwise it
        // keeps the colour left by the previous row or draw.
        for (int i = 0; i < words.size(); i++) {
            if (selectedIndex == i ) {
                // 标记第一个的选中状态
                if (i == 0 || highlightActive) {
                    textPaint.setColor(Color.parseColor("#4B75FD"));
                }
            } else {
                textPaint.setColor(Color.parseColor("#AAAAAA"));
            }
            String c = words.get(i);
            // Centres each word on the width of its first character alone, so every word must be
            // at least one character long or measureText throws.
            float xPos = viewWidth / 2 - textPaint.measureText(words.get(i), 0, 1) / 2;
            // Centres the glyph box on the row middle. For example, itemHeight 54, ascent -22 and
            // descent 6 give y = 8 + 27 + 54i.
            float yPos = -(fontMetrics.ascent + fontMetrics.descent) / 2 + itemHeight / 2 + i * itemHeight;
            canvas.drawText(words.get(i), xPos, yPos, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        itemHeight = SystemUtil.scaleByDensityDpi(getContext(),27.0F);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                highlightActive = true;
                // For example, y 100 with itemHeight 54 gives row 1. Positions outside the rows
                // still update selectedIndex, but the listener only hears indexes from 0 to size
                // minus one.
                int selectedIndex = (int) (event.getY() / itemHeight);
                if (selectedIndex != this.selectedIndex) {
                    this.selectedIndex = selectedIndex;
                }
                if (wordsChangeListener != null && this.selectedIndex >= 0 && this.selectedIndex <= words.size() - 1) {
                    wordsChangeListener.onIndexChanged(this.selectedIndex);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                performClick();
                break;
        }
        return true;
    }

    public void setList(List<String> mList){
        words=mList;
        invalidate();
    }

    public void setMtop() {
        highlightActive = true;
        selectedIndex = 0;
        if (wordsChangeListener != null && selectedIndex >= 0 && selectedIndex <= words.size() - 1) {
            wordsChangeListener.onIndexChanged(this.selectedIndex);
        }
        invalidate();
        performClick();
    }

    public void setOnWordsChangeListener(OnWordsChangeListener wordsChangeListener) {
        this.wordsChangeListener = wordsChangeListener;
    }

    public OnWordsChangeListener wordsChangeListener;

    /**
     * The first equal entry wins; with no match, the selection and drawing stay as they were.
     */
    public void setTouchIndex(String words) {
        for (int i = 0; i < IndexView.words.size(); i++) {
            if (IndexView.words.get(i).equals(words)) {
                this.selectedIndex = i;
                invalidate();
                return;
            }
        }
    }

    public interface OnWordsChangeListener {
        void onIndexChanged(int index);
    }
}
