/*
 * An ImageSpan that vertically centers its drawable in the text line. getSize reshapes the line's
 * font metrics around the image so the line is tall enough to hold it, and draw then shifts the
 * drawable to the middle of the line's top and bottom bounds.
 */
package app.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 自定义的垂直居中的ImageSpan
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resId) {
        super(context, resId);
    }

    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Worked example: a line with top 0 and bottom 60 and a drawable whose bounds bottom is 40
        // gives transY = (60 - 0 - 40) / 2 + 0 = 10, so the image sits 10 px below the line top.
        Drawable b = getDrawable();
        //top、bottom为当前行的上下边界
        //b.getBounds().bottom是图片高度
        //差值（行高-图片高）/2,可以得到居中显示的top值
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        // Save and restore keep the translation from carrying over to whatever is drawn on this
        // canvas after the span.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();
        Rect rect = b.getBounds();
        // fm is null when only the width is being measured; the metrics are adjusted only when
        // layout passes them in.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint  = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int halfDrHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            //居中重新布局算法，考虑图片与文字高度自适应
            int descent = halfDrHeight - quarterFontHeight;
            // Example: font top -40 and bottom 10 give a height of 50 and a quarter of 12, and a
            // 48 px image gives a half of 24, so ascent = top = -36 and descent = bottom = 12.
            fm.top = fm.ascent = -(halfDrHeight + quarterFontHeight);
            fm.bottom = descent;
            fm.descent = descent;
        }
        // The span width is the bounds' right edge, which equals the image width only while the
        // bounds start at 0.
        return rect.right;
    }

}
