package app.http2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/** Bitmap decoding, compression and the local captcha image. */
public class ImageUtils {

    /** The largest power-of-two sample size that keeps both sides at least the requested size. */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** The image file decoded at about the requested size; null when it cannot be read. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes a JPEG copy of the image, at most 1024 pixels on a side, to the cache directory under
     * the given name and returns its path.
     */
    public static String compressImage(Context context, String imagePath, String name, int quality) throws IOException {
        Bitmap bitmap = decodeSampledBitmap(imagePath, 1024, 1024);
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        File out = new File(context.getCacheDir(), name);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * Draws the captcha text on a light background with noise lines.
     *
     * @param textSizeSp text size in sp
     * @param lineWidthDp width of the noise lines in dp
     */
    public static Bitmap createCaptchaBitmap(Context context, int width, int height, int textSizeSp, float lineWidthDp, String code) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Random random = new Random();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
        paint.setFakeBoldText(true);
        int n = code == null ? 0 : code.length();
        float step = n == 0 ? 0 : width / (float) (n + 1);
        for (int i = 0; i < n; i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            float x = step * (i + 1) - paint.measureText(code, i, i + 1) / 2;
            float y = height / 2f + paint.getTextSize() / 3 + random.nextInt(Math.max(1, height / 6)) - height / 12f;
            canvas.drawText(code, i, i + 1, x, y, paint);
        }
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWidthDp, context.getResources().getDisplayMetrics()));
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }
}
