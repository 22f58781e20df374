/*
 * Shows text folded to a set number of lines with a trailing "全部展开" link, or in full with a
 * trailing "收起" link. External setText calls store the raw string in originalText and clear
 * laidOut. The next onDraw measures that string with a StaticLayout and swaps in the folded or
 * expanded text through setTextInternal, whose applyingText flag stops setText from overwriting
 * originalText. The shared toggleSpan flips expanded and clears laidOut, so each click rebuilds
 * the text on the following draw.
 */
package com.ky.medical.reference.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.R;

/**
 * 展开全部，收起
 */
@SuppressLint("AppCompatCustomView")
public class FolderTextView extends TextView {
    public static final String ELLIPSIS = "...";
    public static final String COLLAPSE_TEXT = "收起";
    public static final String EXPAND_TEXT = "全部展开";
    public boolean expanded = false;
    public int foldLine;
    /**
     * When false, the next onDraw rebuilds the shown text from originalText; onDraw sets it back
     * to true after drawing.
     */
    public boolean laidOut = false;
    /**
     * True while the view is applying its own built text, so the setText override keeps
     * originalText; onDraw clears it after drawing.
     */
    public boolean applyingText = false;
    public String originalText;
    /**
     * Kept in step with TextView's spacing by setLineSpacing, so measured line counts match the
     * drawn ones.
     */
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;
    /**
     * One span instance is attached to both the expand and the collapse link; the rebuild itself
     * waits for onDraw.
     */
    public ClickableSpan toggleSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            expanded = !expanded;
            laidOut = false;
            invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super drops ClickableSpan's default underline and applies
            // only the link color.
            ds.setColor(ds.linkColor);
        }
    };

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FolderTextView);
        // Falls back to folding at 3 lines when the foldline attribute is absent.
        foldLine = typedArray.getInt(R.styleable.FolderTextView_foldline, 3);
        typedArray.recycle();
    }

    /**
     * 返回全部展开后末尾带"收起"链接的文字
     */
    public final SpannableString buildExpandedText(String text) {
        text += COLLAPSE_TEXT;
        // COLLAPSE_TEXT has two characters, so the span covers exactly it; "abc" becomes "abc收起"
        // with the span over offsets 3 to 5.
        int bStart = text.length() - 2;
        int bEnd = text.length();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(toggleSpan, bStart, bEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 返回收起后末尾带"全部展开"链接的文字
     */
    public final SpannableString buildCollapsedText(String text) {
        text = truncateText(text);
        // truncateText always returns text ending in EXPAND_TEXT, so the span covers its last four
        // characters.
        int bStart = text.length() - EXPAND_TEXT.length();
        int bEnd = text.length();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(toggleSpan, bStart, bEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public int getFoldLine() {
        return foldLine;
    }

    public final Layout createLayout(String text) {
        // Measures against the content width, which excludes left and right padding.
        Layout layout = new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft()
                - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingExtra, false);
        return layout;
    }

    public final void setTextInternal(CharSequence text) {
        // Set before setText so the override treats this as an internal update.
        applyingText = true;
        setText(text);
    }

    public final void updateText() {
        String text = originalText;
        // Text that fits, such as 2 lines with foldLine 3, is shown unchanged with no link.
        if (createLayout(text).getLineCount() <= getFoldLine()) {
            setTextInternal(text);
            return;
        }
        SpannableString spannableString = expanded ? buildExpandedText(text)
                : buildCollapsedText(text);
        setTextInternal(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 逐步截短正文，直到加上"...全部展开"后不超过折叠行数，收缩部分使用
     */
    public final String truncateText(String text) {
        String fullText = text + ELLIPSIS + EXPAND_TEXT;
        Layout layout = createLayout(fullText);
        if (layout.getLineCount() > getFoldLine()) {
            int tempLength = layout.getLineEnd(getFoldLine());
            tempLength = text.length() < tempLength ? text.length() : tempLength;
            text = text.substring(0, tempLength - 1);
            return truncateText(text);
        } else
            return fullText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rebuild is done while drawing because the layout needs the view's final width.
        if (!laidOut) {
            updateText();
        }
        super.onDraw(canvas);
        laidOut = true;
        applyingText = false;
    }

    /**
     * 默认收缩时显示的行数
     */
    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // TextView passes extra spacing first and multiplier second.
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Records new text and schedules a refold for any external call, and also for an internal
        // one while nothing is stored yet.
        if (TextUtils.isEmpty(originalText) || !applyingText) {
            laidOut = false;
            originalText = String.valueOf(text);
        }
        super.setText(text, type);
    }
}
