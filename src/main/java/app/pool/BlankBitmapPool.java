/*
 * A bitmap pool that keeps nothing. Put recycles the bitmap at once, and both get methods allocate
 * a new bitmap of the requested size and config every time, so the size, multiplier and trim calls
 * have nothing to act on.
 */
package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * 空白位图池
 */
public class BlankBitmapPool implements BitmapPool {
    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @NonNull
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @NonNull
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }
}
