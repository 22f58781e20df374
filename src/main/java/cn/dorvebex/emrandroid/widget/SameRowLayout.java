/*
 * Lays out a TextView followed by one other view so that the second view sits beside the text,
 * after the end of the text's last line, or below the text. onMeasure requires exactly two
 * children with a TextView first, measures both, uses a StaticLayout to find where the text's last
 * line ends, and stores the chosen mode in layoutMode together with lastLineTop and lastLineRight.
 * onLayout reads only that stored state, so each layout depends on the measure pass before it.
 */
package cn.dorvebex.emrandroid.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * SameRowLayout
 */
public class SameRowLayout extends ViewGroup {

    /**
     * lastLineTop and lastLineRight are set by measureLastLine in text-area coordinates and then
     * shifted by the TextView's total padding in onMeasure, so they end up relative to the
     * TextView's top-left corner.
     */
    public int lastLineTop;
    public float lastLineRight;
    public int layoutMode;
    //两个子view在同一行
    public final static int LAYOUT_SINGLE_ROW = 1;
    //两行，最后一行剩余空间足够放置第二个view
    public final static int LAYOUT_TEXT_WRAP = 2;
    //两行，最后一行剩余空间不足，第二个view单独占一行
    public final static int LAYOUT_STACKED = 3;

    public SameRowLayout(Context context) {
        super(context);
    }

    public SameRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SameRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lays the text out again at the given width and takes the top and right edge of its last
     * line; line spacing is a multiplier of 1 with no extra, and includePad is false.
     */
    public final void measureLastLine(CharSequence text, int width, TextPaint paint) {
        StaticLayout layout = new StaticLayout(text, paint, width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        int lastLine = layout.getLineCount() - 1;
        lastLineTop = layout.getLineTop(lastLine);
        lastLineRight = layout.getLineRight(lastLine);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutMode == LAYOUT_SINGLE_ROW || layoutMode == LAYOUT_TEXT_WRAP) {
            TextView textView = (TextView) getChildAt(0);
            View contentView = getChildAt(1);
            // This must run before the getBottom call below, which reads the position set here.
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            int contentLeft = (int) lastLineRight;
            int contentTop = lastLineTop;
            // Height of the band from the top of the last line to the bottom of the text content;
            // a shorter second view is centred in it. Example: lastLineTop 40 and content bottom
            // 60 give a band of 20, so a 10px view gets top 45.
            int isCenter = (textView.getBottom() - textView.getPaddingBottom()) - lastLineTop;
            if (contentView.getMeasuredHeight() < isCenter) {
                contentTop = lastLineTop + (isCenter - contentView.getMeasuredHeight()) / 2;
            }
            int contentBottom = contentTop + contentView.getMeasuredHeight();
            contentView.layout(contentLeft, contentTop, contentLeft + contentView.getMeasuredWidth(), contentBottom);
        } else if (layoutMode == LAYOUT_STACKED) {
            // Stacked mode places the second view at the left edge directly under the text.
            View textView = getChildAt(0);
            View contentView = getChildAt(1);

            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            contentView.layout(0, textView.getMeasuredHeight(), contentView.getMeasuredWidth(),
                    textView.getMeasuredHeight() + contentView.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Both layout passes call getChildAt(0) and getChildAt(1) and cast the first to TextView,
        // so any other child count or type is rejected here.
        if (count != 2) {
            throw new RuntimeException("SameRowLayout child count must is 2");
        }
        if (!(getChildAt(0) instanceof TextView)) {
            throw new RuntimeException("SameRowLayout first child view not a TextView");
        }
        TextView firstView = (TextView) getChildAt(0);
        View secondView = getChildAt(1);
        // Children are measured before the last-line width is computed, because that width comes
        // from the first child's measured width.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // measure the text's last line within the text area of the width just measured
        measureLastLine(firstView.getText(), Math.max(0, firstView.getMeasuredWidth()
                - firstView.getTotalPaddingLeft() - firstView.getTotalPaddingRight()), firstView.getPaint());
        // Total padding includes compound drawables, so the last-line position lines up with where
        // the TextView actually draws its text.
        lastLineTop += firstView.getTotalPaddingTop();
        lastLineRight += firstView.getTotalPaddingLeft();
        // Side-by-side mode is used when both widths fit: with an available width of 300, a 180px
        // text and a 100px view total 280.
        if (firstView.getMeasuredWidth() + secondView.getMeasuredWidth() <= width) {
            setMeasuredDimension(firstView.getMeasuredWidth() + secondView.getMeasuredWidth(),
                    Math.max(firstView.getMeasuredHeight(), secondView.getMeasuredHeight()));
            layoutMode = LAYOUT_SINGLE_ROW;
        } else if (getChildAt(0) instanceof TextView) {
            // Otherwise the second view follows the last line if it fits there, for example when
            // the last line ends at 150 and the view is 100 wide within 300; the height grows only
            // if the view reaches below the text.
            if (lastLineRight + secondView.getMeasuredWidth() <= width) {
                int contentBottom = lastLineTop + secondView.getMeasuredHeight();
                int measuredHeight = Math.max(firstView.getMeasuredHeight(), contentBottom);
                setMeasuredDimension(firstView.getMeasuredWidth(), measuredHeight);
                layoutMode = LAYOUT_TEXT_WRAP;
            } else {
                // The second view gets its own row, so the height is the sum of both children's
                // heights.
                setMeasuredDimension(firstView.getMeasuredWidth(), firstView.getMeasuredHeight() + secondView.getMeasuredHeight());
                layoutMode = LAYOUT_STACKED;
            }
        }
    }
}
