/*
 * Clears the app's cache directories on a worker thread, then stops itself. onStartCommand records
 * whether the run was user-requested, resets the cancel flag and starts a thread that empties the
 * internal cache directory and deletes external cache entries older than two days. onDestroy sets
 * the volatile flag that the loop checks before each file. Whichever way the thread ends, one
 * message reaches uiHandler, which shows a toast only for manual runs and calls stopSelf.
 */
package cn.dorvebex.emrandroid.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import app.util.FileUtils;
import app.util.StorageUtil;

import java.io.File;

/**
 * 清理缓存文件服务
 */
public class ClearCacheService extends Service {

    /**
     * Computed once when the class loads, not per start.
     */
    public static String cachePath = StorageUtil.getExternalCacheDir() + "/";
    public Context appContext;
    public boolean isManual = false;
    public volatile boolean cancelCleanup = false;
    public Thread cleanupThread = null;

    public static String getCachePath() {
        return cachePath;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCleanup = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Without extras the value from a previous start is kept.
            isManual = extras.getBoolean("is_manual");
        }
        cancelCleanup = false;
        cleanupThread = new Thread() {
            @Override
            public void run() {
                boolean finishSent = false;
                try {
                    File cacheDir = getCacheDir();
                    FileUtils.deleteFilesRecursively(cacheDir);
                    File appCache = new File(getCachePath());
                    File[] cacheFiles = appCache.listFiles();
                    if (cacheFiles != null && cacheFiles.length > 0) {
                        // 清理大于2天以前的缓存文件
                        long deleteTime = 2 * 24 * 3600 * 1000;
                        for (int i = 0; i < cacheFiles.length; i++) {
                            if (cancelCleanup) {
                                // 停掉服务
                                uiHandler.sendMessage(uiHandler.obtainMessage());
                                finishSent = true;
                                break;
                            }
                            // Only top-level entries are examined; File.delete fails on a
                            // directory that is not empty.
                            if (System.currentTimeMillis() - cacheFiles[i].lastModified() > deleteTime) {
                                cacheFiles[i].delete();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // finishSent ensures the stop message is sent at most once, whether the loop
                    // broke early, finished or threw.
                    if (!finishSent) {
                        uiHandler.sendMessage(uiHandler.obtainMessage());
                    }
                }
            }
        };
        cleanupThread.start();

        return Service.START_NOT_STICKY;
    }

    /**
     * Created during construction on the main thread, so messages are handled there and stopSelf
     * runs on the main thread.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isManual)
                Toast.makeText(appContext, "缓存清理完毕", Toast.LENGTH_LONG).show();
            // 停掉服务
            stopSelf();
            cleanupThread = null;
        }
    };

}
