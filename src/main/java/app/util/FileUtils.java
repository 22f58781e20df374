/*
 * File and path helpers: existence and size checks, copying a file and then deleting the source,
 * emptying a directory tree and formatting byte counts for display. They also turn content and
 * file URIs into paths, list files by extension into FileItem records and look up a media type by
 * extension. Further helpers build a VIEW intent for text and office files and derive a temporary
 * file name from a URL. The only shared state is the static EXTENSION_TYPES table, filled once at
 * class load. listFilesByExtension uses formatFileSize for each item's size text and DateUtils for
 * its date text.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.http2.DateUtils;
import app.model.FileItem;

public class FileUtils {
    public static final String LOG_TAG = "b3.k";
    public static final int BUFFER_SIZE = 4096;

    /**
     * SD 卡挂载路径
     */
    public static final String SDCARD_MNT_PATH = "/mnt/sdcard";
    /**
     * The default sdcard path.
     */
    public static final String SDCARD_PATH = "/sdcard";

    /**
     * Maps lowercase extensions to "audio", "video" or "photo"; it is public and mutable, so other
     * code can add entries.
     */
    public static HashMap<String, String> EXTENSION_TYPES;

    static {
        EXTENSION_TYPES = new HashMap<>();
        EXTENSION_TYPES.put("mp3", "audio");
        EXTENSION_TYPES.put("mid", "audio");
        EXTENSION_TYPES.put("midi", "audio");
        EXTENSION_TYPES.put("asf", "audio");
        EXTENSION_TYPES.put("wm", "audio");
        EXTENSION_TYPES.put("wma", "audio");
        EXTENSION_TYPES.put("wmd", "audio");
        EXTENSION_TYPES.put("amr", "audio");
        EXTENSION_TYPES.put("wav", "audio");
        EXTENSION_TYPES.put("3gpp", "audio");
        EXTENSION_TYPES.put("mod", "audio");
        EXTENSION_TYPES.put("mpc", "audio");

        EXTENSION_TYPES.put("fla", "video");
        EXTENSION_TYPES.put("flv", "video");
        EXTENSION_TYPES.put("wmv", "video");
        EXTENSION_TYPES.put("avi", "video");
        EXTENSION_TYPES.put("rm", "video");
        EXTENSION_TYPES.put("rmvb", "video");
        EXTENSION_TYPES.put("3gp", "video");
        EXTENSION_TYPES.put("mp4", "video");
        EXTENSION_TYPES.put("mov", "video");
        EXTENSION_TYPES.put("swf", "video");
        EXTENSION_TYPES.put("null", "video");  // 无扩展名时的默认类型

        EXTENSION_TYPES.put("jpg", "photo");
        EXTENSION_TYPES.put("jpeg", "photo");
        EXTENSION_TYPES.put("png", "photo");
        EXTENSION_TYPES.put("bmp", "photo");
        EXTENSION_TYPES.put("gif", "photo");
    }

    /**
     * 文件是否存在
     * @param path 文件路径
     * @return bool
     */
    public static boolean fileExists(String path) {
        // A null path makes the File constructor throw NullPointerException.
        File checkFile = new File(path);
        return checkFile.exists();
    }

    /**
     * 移动文件到指定文件
     *
     * @param sourcePath 源路径
     * @param targetPath 要移动的路径
     */
    public static void moveFile(String sourcePath, String targetPath) throws IOException {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        FileChannel source = null;
        FileChannel target = null;
        try {
            inStream = new FileInputStream(sourcePath);
            outStream = new FileOutputStream(targetPath);
            source = inStream.getChannel();
            target = outStream.getChannel();
            // FileOutputStream has already created or truncated the target; transferTo then copies
            // the source from offset 0 for its full size.
            source.transferTo(0, source.size(), target);
        } finally {
            // Streams and channels are closed even when the copy throws; in that case, the delete
            // below is not reached and the source stays.
            if (inStream != null) inStream.close();
            if (outStream != null) outStream.close();
            if (source != null) source.close();
            if (target != null) target.close();
        }
        File file = new File(sourcePath);
        // The source is deleted only after the copy and all closes finish without an exception.
        file.delete();
    }

    /**
     * 删除目录下的所有文件和子目录
     *
     * @param file 目录
     */
    public static void deleteFilesRecursively(File file) throws IOException {
        if (file == null) {
            return;
        }

        // Only the contents are removed; the directory passed in stays. Each subdirectory is
        // emptied before its own delete, because File.delete fails on a non-empty directory.
        if (file.exists() && file.isDirectory() && (file.listFiles().length > 0)) {
            File files[] = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFilesRecursively(f);
                }
                f.delete();
            }
        }
    }

    /**
     * 格式化文件大小
     *
     * @param fileS 文件大小
     * @return 美化后的文件大小
     */
    public static String formatFileSize(long fileS) {
        String fileSizeString;
        if (fileS >= 1024 * 1024 * 1024) {
            float size = fileS / (1024f * 1024 * 1024);
            int length = String.valueOf(size).indexOf(".");
            // Digits after the point are cut, not rounded: 1536 bytes is 1.5, "1.5000" cut after
            // two decimals gives "1.50KB"; 1.999 would give "1.99".
            fileSizeString = (size + "000").substring(0, length + 3) + "GB";
        } else if (fileS >= 1024 * 1024) {
            float size = fileS / (1024f * 1024);
            int length = String.valueOf(size).indexOf(".");
            fileSizeString = (size + "000").substring(0, length + 3) + "MB";
        } else if (fileS >= 1024) {
            float size = fileS / (1024f);
            int length = String.valueOf(size).indexOf(".");
            fileSizeString = (size + "000").substring(0, length + 3) + "KB";
        } else if (fileS < 1024) {
            // Values below 1024, including negative ones, print as whole bytes, e.g. 512B.
            fileSizeString = Long.toString(fileS) + "B";
        } else {
            fileSizeString = null;
        }
        return fileSizeString;
    }

    // 根据URI获取文件路径
    public static String getFilePathFromUri(Context c, Uri uri) {
        String filename = "";
        String[] proj = { MediaStore.Images.Media.DATA };
        // Reads the DATA column; getColumnIndexOrThrow throws IllegalArgumentException if the
        // result has no such column, and a null or empty cursor yields the empty string.
        Cursor cursor = c.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    filename = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }

        return filename;
    }

    /**
     * Convert File Uri to File path
     *
     * @param uri File Uri
     * @return File path
     */
    public static String getPathFromFileUri(Uri uri) {
        // Percent-escapes are decoded first so an escaped character such as %20 matches the plain
        // path.
        String uriString = Uri.decode(uri.toString());
        String pre1 = "file://" + SDCARD_PATH + File.separator;
        String pre2 = "file://" + SDCARD_MNT_PATH + File.separator;

        if (uriString.startsWith(pre1)) {
            return Environment.getExternalStorageDirectory().getPath() + File.separator + uriString.substring(pre1.length());
        } else if (uriString.startsWith(pre2)) {
            return Environment.getExternalStorageDirectory().getPath() + File.separator + uriString.substring(pre2.length());
        } else if (uriString.startsWith("file://")) {
            // Another file URI is accepted only when it contains the external storage path after
            // position 0; the text following that path and one separator is appended. Any other
            // URI, such as a content URI, returns null.
            int pathStart = uriString.indexOf(Environment.getExternalStorageDirectory().getPath());
            if (pathStart > 0) {
                String exPath = Environment.getExternalStorageDirectory().getPath();
                return Environment.getExternalStorageDirectory().getPath() + File.separator + uriString.substring(pathStart + exPath.length() + 1);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 获得指定路径下的指定类型文件
     *
     * @param path 指定路径
     * @param ext 文件扩展名称
     */
    public static ArrayList<FileItem> listFilesByExtension(String path, String ext) {
        File dir = new File(path);
        // A missing directory, or one that listFiles cannot read, returns null instead of an empty
        // list.
        if (!dir.exists()) {
            return null;
        }

        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }

        ArrayList<FileItem> appFileList = new ArrayList<FileItem>();

        for (File replyFile : files) {
            if (replyFile.isFile()) {
                String fileName = replyFile.getName();
                boolean isExTrue = !TextUtils.isEmpty(ext);
                // Matching is a case-insensitive suffix test, so ext "pdf" also matches a name
                // like "notpdf"; a null or empty ext accepts every file.
                if (!isExTrue || fileName.toLowerCase().endsWith(ext.toLowerCase())) {
                    FileItem file = new FileItem();
                    file.fileName = fileName;
                    file.dirPath = path;
                    file.filePath = replyFile.getAbsolutePath();
                    file.fileSize = FileUtils.formatFileSize(replyFile.length());
                    file.lastModified = replyFile.lastModified();
                    file.modifiedDate = DateUtils.formatDate(new Date(replyFile.lastModified()), "yyyy-MM-dd");
                    appFileList.add(file);
                }
            } else if (replyFile.isDirectory()) {
                // Subdirectories are searched recursively, and their matches are appended in
                // listFiles order after the entries already collected.
                ArrayList<FileItem> subList = listFilesByExtension(replyFile.getAbsolutePath(), ext);
                if (subList != null) {
                    appFileList.addAll(subList);
                }
            }
        }

        return appFileList;
    }

    /**
     * Query media type by file extension (namely file name extension).
     *
     * @param extension file name extension without the dot. (i.e. mp3, avi, jpg)
     * @return string media type (audio, video, photo)
     */
    public static String getMediaTypeByExtension(String extension) {
        // Only a null extension gets the "null" key's value, "video"; a non-null extension missing
        // from the table, such as "txt", returns null.
        String result = EXTENSION_TYPES.get("null");
        if (extension != null) {
            extension = extension.toLowerCase(Locale.CHINA);
            result = EXTENSION_TYPES.get(extension);
        }

        return result;
    }

    /**
     * Get file extension based on file full path.
     *
     * @param path full path of file
     * @return empty string or file extension without dot(i.e. mp3, avi, jpg)
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Takes everything after the last dot; with no dot, lastIndexOf is -1 and the whole path
        // comes back, e.g. "readme" gives "readme", and "a.b/c" gives "b/c".
        path = path.substring(path.lastIndexOf('.') + 1);
        return path;
    }

    /**
     * 获取文件或文件夹大小
     * @param file File实例
     * @return long
     */
    public static long getFileSize(File file) {
        long size = 0;
        try {
            // If either branch throws, size is still 0 when the error is logged.
            if (file.isDirectory()) {
                size = getDirectorySize(file);
            } else {
                size = getSingleFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }

        return size;
    }

    /**
     * 返回单个文件的大小
     *
     * @param f File
     * @return 文件大小
     * @throws Exception 获取文件大小异常
     */
    public static long getSingleFileLength(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            size = f.length();
        }
        return size;
    }

    /**
     * 取得文件夹大小
     * @param dir 文件
     * @return long
     * @throws Exception 获取文件大小异常
     */
    public static long getDirectorySize(File dir) throws Exception {
        long size = 0;
        // listFiles returns null for an unreadable directory, and the loop then throws
        // NullPointerException; getFileSize catches it and reports 0 for the whole tree.
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                size += getDirectorySize(files[i]);
            } else { // 如果是文件则直接累加其大小（字节）
                size += getSingleFileLength(files[i]);
            }
        }
        return size;
    }

    /**
     * 获取用来打开本地附件的Intent
     * @param filePath 本地文件路径
     * @return 用来打开本地附件的Intent
     */
    public static Intent getOpenFileIntent(String filePath){
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Intent intent = null;
        File file = new File(filePath);
        String   END  ;

        int start = filePath.lastIndexOf("/");
        // The file name is the text after the last '/'; only its lowercase ending chooses the MIME
        // type.
        String fileName = filePath.substring(start + 1);
        if (file.exists()){
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // FLAG_ACTIVITY_NEW_TASK allows the intent to be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            END  = fileName.toLowerCase(Locale.getDefault());
            // An existing file with any other ending still gets an intent, but with no data or
            // type set; a missing file returns null.
            if (END  .endsWith(".pdf")){
                intent.setDataAndType(uri, "application/pdf");
            }else if (END  .endsWith(".txt")){
                intent.setDataAndType(uri, "text/plain");
            }else if (END  .endsWith(".doc") || END  .endsWith(".docx")){   //用于打开word文件
                intent.setDataAndType(uri, "application/msword");
            }else if (END  .endsWith(".xls") || END  .endsWith(".xlsx")){   //用于打开Excel文件
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            }else if (END  .endsWith(".ppt") || END  .endsWith(".pptx")){   //用于打开PPT文件
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            }
        }
        return intent;
    }

    /**
     * 生成临时文件名
     *
     * @param url url
     * @return 临时文件名
     */
    public static String getTempFileName(String url) {
        if (TextUtils.isEmpty(url)) return null;

        // The name is the CryptoUtils.md5 result for the URL, lowercased with the default locale,
        // plus ".tmp".
        return app.http2.CryptoUtils.md5(url).toLowerCase(Locale.getDefault()) + ".tmp";
    }
}
