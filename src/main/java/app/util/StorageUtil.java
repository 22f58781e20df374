/*
 * Resolves the directories the app keeps logs, databases, downloads, images, documents and cache
 * in, and reads a file path from a content provider. Most getters first try app-specific external
 * storage when it is mounted or not removable, and swallow any exception from that attempt. They
 * then fall back to a same-named folder under internal files, created with a single mkdir. The uri
 * checks compare only the authority string.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import cn.dorvebex.emrandroid.AppApplication;

import java.io.File;

public class StorageUtil {

    /**
     * getExternalFilesDir can still return null, which the fallback covers. A single mkdir is
     * enough because the directory from getFilesDir already exists.
     */
    public static File getLogDir() {
        File dir = null;
        try {
            String state = Environment.getExternalStorageState();
            // A non-removable volume passes this test even when its state is not mounted; a null
            // from getExternalFilesDir then leads to the internal fallback.
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                dir = AppApplication.instance.getExternalFilesDir("log");
            }
        } catch (Exception e) {
        }

        if (dir == null) {
            String path = AppApplication.instance.getFilesDir().getPath() + File.separator + "log";
            dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        return dir;
    }

    /**
     * Same choice as getLogDir, but the fallback is the internal cache dir, which needs no mkdir
     * here.
     */
    public static File getExternalCacheDir() {
        File dir = null;
        try {
            String state = android.os.Environment.getExternalStorageState();
            if (android.os.Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                dir = AppApplication.instance.getExternalCacheDir();
            }
        } catch (Exception e) { }

        if (dir == null) {
            dir = AppApplication.instance.getCacheDir();
        }
        return dir;
    }

    /**
     * Reads the _data column of the first matching row and returns null when the query gives no
     * cursor or no rows. A provider without that column makes getColumnIndexOrThrow throw
     * IllegalArgumentException, which is not caught here. The cursor is closed in finally, also
     * after the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Calling equals on the constant means a uri with a null authority gives false rather than
     * throwing.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * The external or internal choice is made on each call, so the returned location can change if
     * the storage state changes between calls.
     */
    public static File getDatabaseDir() {
        File dir = null;
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                dir = AppApplication.instance.getExternalFilesDir("database");
            }
        } catch (Exception e) {
        }

        if (dir == null) {
            String path = AppApplication.instance.getFilesDir().getPath() + File.separator + "database";
            dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        return dir;
    }

    public static File getDownloadDir() {
        File dir = null;
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                dir = AppApplication.instance.getExternalFilesDir("download");
            }
        } catch (Exception e) {
        }

        if (dir == null) {
            String path = AppApplication.instance.getFilesDir().getPath() + File.separator + "download";
            dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        return dir;
    }


    public static File getDownloadGroupDir() {
        File dir = null;
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                dir = AppApplication.instance.getExternalFilesDir("download_group");
            }
        } catch (Exception e) {
        }

        if (dir == null) {
            String path = AppApplication.instance.getFilesDir().getPath() + File.separator + "download_group";
            dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        return dir;
    }

    public static File getImageDir() {
        File dir = null;
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                dir = AppApplication.instance.getExternalFilesDir("image");
            }
        } catch (Exception e) {
        }

        if (dir == null) {
            String path = AppApplication.instance.getFilesDir().getPath() + File.separator + "image";
            dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        return dir;
    }

    /**
     * Unlike the other getters, this never tries external storage; it always uses a Documents
     * folder under internal files.
     */
    public static File getDocumentsDir() {
        File dir = null;
        String path = AppApplication.instance.getFilesDir().getPath() + File.separator + "Documents";
        dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }
}
