/*
 * Text span that paints a bitmap behind the characters it covers and then redraws those characters
 * over it with the caller's paint.
 */
package reference.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class BitmapSpan extends ReplacementSpan {
    public Bitmap bitmap;
    public Paint paint;

    public BitmapSpan(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        int left = (int) x;
        // The bitmap is stretched to its own width and the full line height from top to bottom,
        // while getSize reserves only the text's measured width.
        Rect rect = new Rect(left, top, left + bitmap.getWidth(), bottom);
        canvas.drawBitmap(bitmap, null, rect, this.paint);
        canvas.drawText(text.subSequence(start, end).toString(),
                x, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Font metrics are left unchanged, so the line height follows the text, not the bitmap.
        return (int) paint.measureText(text, start, end);
    }

}
