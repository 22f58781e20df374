/*
 * Static helper for one-time setup of the shared ImageLoader singleton.
 */
package app.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 公共工具
 */
public final class CommonUtil2 {

    /**
     * Private so the class is never instantiated; it is used only through static methods.
     */
    private CommonUtil2() {
    }

    /**
     * 以默认配置初始化 image loader（已初始化时不再改动）
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }
}
