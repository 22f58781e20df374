package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * 位图池
 */
public interface BitmapPool {

    /**
     * 获取池最大限制
     */
    long getMaxSize();

    /**
     * 设置因子
     */
    void setSizeMultiplier(float sizeMultiplier);

    /**
     * 放入
     */
    void put(Bitmap bitmap);

    /**
     * 获取位图
     */
    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * 获取位图
     */
    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    /**
     * 清理内存
     */
    void trimMemory(int level);

    /**
     * 清理内存
     */
    void clearMemory();
}
