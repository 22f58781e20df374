/*
 * Starts ClearCacheService once, at startup; it keeps no state, so each call to init sends another
 * start request.
 */
package service;

import android.content.Context;
import android.content.Intent;

import cn.dorvebex.emrandroid.service.ClearCacheService;

/**
 * 启动时开启后台服务：自动清理过期缓存（非手动，不提示）
 */
public final class ServiceInitializer {

    private ServiceInitializer() {
    }

    public static void init(Context context) {
        context.startService(new Intent(context, ClearCacheService.class));
    }
}
