/*
 * Turns each bitmap the image loader delivers into a circular one before setting it on the target.
 * It cuts out the largest centred square by offsetting a clamped bitmap shader, then paints a
 * circle of that size.
 */
package com.ky.medical.reference.common.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Image-loader displayer that shows the loaded bitmap cropped to a centred circle (avatars).
 */
public class CircleBitmapDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(toCircle(bitmap));
    }

    public static Bitmap toCircle(Bitmap source) {
        // The diameter is the shorter side, so a 300x200 source gives a 200x200 output.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix m = new android.graphics.Matrix();
        // Shifts the shader so the centred square lands at the origin; for 300x200 the translation
        // is (-50, 0).
        m.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
