/*
 * Collects static file helpers: lookup tables of media types and bundled drug-reference pages,
 * folder paths under the app's internal files and cache directories, size measuring and
 * formatting, URI-to-path conversion, and zip extraction. The folder constants are computed once,
 * when the class loads, from DrugrefApplication.Instance. getCacheDirectory, getDatabasesDir,
 * getIndexDir and getServerDir create their folder with mkdirs when it is missing and then return
 * its path, which ends in "/". unzip writes entries under a target folder and posts MSG_FILE_NAME
 * and MSG_PROGRESS messages to the caller's Handler as it goes.
 */
package app.http2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.model.DrugKnowledgeItem;

import com.ky.medical.reference.DrugrefApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具类
 *
 */

public class FileUtils {
	
	/** 保存文件名字 */
	public static final int MSG_FILE_NAME = 0x01;
	/** 进度条 */
	public static final int MSG_PROGRESS = 0x02;
	/** 解压完成 */
	public static final int MSG_COMPLETE = 0x03;
	/** sdcard目录 */
	public final static String SDCARD_PATH="/sdcard";
	/** sdcard路径     用于再api8(包含8)以下 */
	public final static String SDCARD_MNT_PATH="/mnt/sdcard";
	
	/**
	 * Maps a lowercase extension to "audio", "video" or "photo"; getMediaType lowercases its
	 * argument before the lookup.
	 */
	public static HashMap<String, String> EXTENSION_TYPES = new HashMap<String, String>();
	/**
	 * 扩展名与媒体类型（audio、video、photo）的对应关系
	 */
	static {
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
		// This second put replaces the earlier "audio" entry, so "wav" resolves to "video".
		EXTENSION_TYPES.put("wav", "video");
		EXTENSION_TYPES.put("wmv", "video");
		EXTENSION_TYPES.put("avi", "video");
		EXTENSION_TYPES.put("rm", "video");
		EXTENSION_TYPES.put("rmvb", "video");
		EXTENSION_TYPES.put("3gp", "video");
		EXTENSION_TYPES.put("mp4", "video");
		EXTENSION_TYPES.put("mov", "video");
		EXTENSION_TYPES.put("swf", "video");
		// The literal key "null" is the fallback that getMediaType reads when it is given a null
		// suffix.
		EXTENSION_TYPES.put("null", "video");

		EXTENSION_TYPES.put("jpg", "photo");
		EXTENSION_TYPES.put("jpeg", "photo");
		EXTENSION_TYPES.put("png", "photo");
		EXTENSION_TYPES.put("bmp", "photo");
		EXTENSION_TYPES.put("gif", "photo");
	}
	
	/**
	 * Thirteen fixed entries, each holding an id from 1 to 13, a display title and the URL of a
	 * bundled HTML asset, kept in id order.
	 */
	public static ArrayList<DrugKnowledgeItem> DRUG_KNOWLEDGE_ITEMS= new ArrayList<DrugKnowledgeItem>();


	static{
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(1, "生物制品学相关英文缩写", "file:///android_asset/drugknowledge/ChangYongYaoXueSuoLueYu_bio.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(2, "英文缩略语", "file:///android_asset/drugknowledge/ChangYongYaoXueSuoLueYu_en.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(3, "常用医学名词简称", "file:///android_asset/drugknowledge/ChangYongYaoXueSuoLueYu_med.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(4, "处方常用拉丁文缩写", "file:///android_asset/drugknowledge/ChuFangChangYongLaDingWenSuoXie.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(5, "临床药物动力学符号注释", "file:///android_asset/drugknowledge/LinChuangYaoWuDongLiXueFuHaoJieShi.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(6, "生物制品名词解释", "file:///android_asset/drugknowledge/ShengWuZhiPinMingCiJieShi.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(7, "药名常用词干", "file:///android_asset/drugknowledge/YaoMingCiGan.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(8, "药名常用词首", "file:///android_asset/drugknowledge/YaoMingCiShou.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(9, "药名常用词尾", "file:///android_asset/drugknowledge/YaoMingCiWei.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(10, "药学名词（中-英）", "file:///android_asset/drugknowledge/YaoXueMingCi_cnen.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(11, "药学名词（英-中）", "file:///android_asset/drugknowledge/YaoXueMingCi_encn.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(12, "中药的炮制", "file:///android_asset/drugknowledge/ZhongYaoDePaoZhi.html"));
		DRUG_KNOWLEDGE_ITEMS.add(new DrugKnowledgeItem(13, "中药的用法", "file:///android_asset/drugknowledge/ZhongYaoDeYongFa.html"));


	}
	/**
	 * 检测文件夹是否存在，不存在则创建
	 */
	public static void createDir(String path) {
		// mkdir creates only the last path segment, so the parent folder must already exist; the
		// get*Dir methods use mkdirs instead.
		if (!fileExists(path)) {
			File f = new File(path);
			f.mkdir();
		}
	}
	
	/**
	 * These constants read DrugrefApplication.Instance during class initialisation, so the
	 * application instance must be set before FileUtils is first used.
	 */
	public static final String FILES_DIR = DrugrefApplication.Instance.getFilesDir().getPath()+"/";
	public static final String INDEX_DIR = FILES_DIR+"index/";
	/**
	 * Cuts FILES_DIR just before its first "files" and appends "databases/", so
	 * "/data/user/0/pkg/files/" becomes "/data/user/0/pkg/databases/".
	 */
	public static final String DATABASES_DIR = FILES_DIR.substring(0, FILES_DIR.indexOf("files"))+"databases/";
	public static final String CACHE_DIR = DrugrefApplication.Instance.getCacheDir().getPath()+"/";
	public static final String SERVER_DIR = FILES_DIR+"server/";

	/**
	 * Empties the folder returned by getCacheDirectory, not SERVER_DIR; the folder itself remains.
	 */
	public static void clearServerDir() {
		File f = new File(getCacheDirectory());
		deleteRecursively(f);
	}
	
	/**
	 * 删除文件及文件夹下的所有文件，文件夹本身保留
	 */
	public static void deleteRecursively(File f) {
		// Only plain files are deleted; every directory, including nested ones, is kept and left
		// empty.
		if (!f.exists())
			return;
		if (f.isDirectory()) {
			File[] files = f.listFiles();
			for (File file : files)
				deleteRecursively(file);
		} else {
			f.delete();
		}
	}

	public static boolean fileExists(String file) {
		File f = new File(file);
		return f.exists();
	}
	
	/**
	 * 索引文件是否存在
	 */
	public static boolean hasIndexFiles(){
		File f = new File(INDEX_DIR);
		boolean res;
		// True only when INDEX_DIR is an existing directory with at least one entry; unlike
		// getIndexDir, this check never creates the folder.
		if(!f.exists() || !f.isDirectory()){
			res = false;
		}else{
			if(f.list()==null || f.list().length<=0){
				res = false;
			}else{
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * 格式化文件大小（KB或M）
	 * @param s 字节数
	 */
	public static String formatFileSize(long s) {
		// size is the whole-KB count and only picks the unit; the shown value is the bytes or KB
		// divided by 1024 and rounded to two decimals. For s = 5,000,000, size = 4882, and
		// round(4882 / 10.24) = 477, giving "4.77M". For s = 2048, the result is "2.0KB".
		long size = s / 1024;
		String retStr = "";
		if (size >= 1024) {
			retStr = Math.round(size / 10.24) / 100.0 + "M";
		} else {
			retStr = Math.round(s / 10.24) / 100.0 + "KB";
		}
		return retStr;
	}

	public static String getPathFromUri(Context context, Uri uri) {
		String[] projection = {MediaStore.Images.Media.DATA};
		// Reads the media DATA column of the first row; returns "" when the query gives no cursor
		// or no rows, and the finally block closes the cursor even on the early return.
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			try {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					String filePath = cursor.getString(column_index);
					return filePath;
				}
			} finally {
				cursor.close();
			}
		}
		return "";
	}
	
	/**
	 * string类型URI转端路径
	 */
	public static String uriToFilePath(Uri uri) {
		// 字符串URI转成路径时，路径分隔符统一换成File.separator
		String sdcardPath = "file://" + SDCARD_PATH + File.separator;
		String sdcardMntPath = "file://" + SDCARD_MNT_PATH + File.separator;
		String path = null;
		String filter = Uri.decode(uri.toString());
		if (filter.startsWith(sdcardPath)) {
			path = Environment.getExternalStorageDirectory().getPath() + File.separator + filter.substring(sdcardPath.length());
		} else if (filter.startsWith(sdcardMntPath)) {
			path = Environment.getExternalStorageDirectory().getPath() + File.separator + filter.substring(sdcardMntPath.length());
		} else {
			if (filter.startsWith("file://")) {
				String sdPath = Environment.getExternalStorageDirectory().getPath();
				int index = filter.indexOf(sdPath);
				if (index > 0) {
					int startIndex = index+sdPath.length() + 1;
					String fileName = filter.substring(startIndex);
					path = sdPath+File.separator+fileName;
				}
			}
		}
		return path;
	}
	
	/**
	 * 获取手机缓存路径
	 */
	public static final String getCacheDirectory() {
		String path = CACHE_DIR;
		if (!FileUtils.fileExists(path)) {
			new File(path).mkdirs();
		}
		return path;
	}
	
	/**
	 * 缓存文件总大小
	 */
	public static String getCacheSizeText() {
		String s = getCacheDirectory();
		File file = new File(s);
		String size = formatFileSize(getTotalSize(file));
		return size;
	}

	/**
	 * 判断后缀名
	 * 
	 * @param siffix
	 *            ：后缀
	 */
	public static String getMediaType(String siffix) {
		// A null suffix gives "video" through the "null" key; a suffix that is not in the map
		// gives null.
		String type = EXTENSION_TYPES.get("null");
		if (siffix != null) {
			type = EXTENSION_TYPES.get(siffix.toLowerCase(Locale.CHINA));
		}
		return type;
	}

	public static final String getDatabasesDir() {
		String path = DATABASES_DIR;
		if (!FileUtils.fileExists(path)) {
			new File(path).mkdirs();
		}
		return path;
	}

	public static String getFileExtension(String fileName) {
		if (TextUtils.isEmpty(fileName))	
			return "";
		// Returns the text after the last dot, so "a.tar.gz" gives "gz"; a name with no dot is
		// returned whole because lastIndexOf is -1; null or empty input gives "".
		String extName = fileName.substring(fileName.lastIndexOf('.')+1);
		return extName;
	}
	
	/**
	 *以字节为单位获取文件夹或文件大小
	 *
	 */
	public static long getTotalSize(File file) {
	      // Sums the lengths of all files below file, recursing into subfolders; a missing path
	      // counts as 0, and directory entries add nothing of their own.
	      if(!file.exists()) {
	            return 0;
	      }
	      if (file.isDirectory()) {
	            long totalSize = 0;
	            File [] children = file.listFiles();
	            for (File child : children) {
	                  totalSize += getTotalSize(child);
	            }
	            return totalSize;
	      } 
	    return file.length();
	}
	
	/**
	 * 索引文件地址
	 */
	public static final String getIndexDir() {
		String path = INDEX_DIR;
		if (!FileUtils.fileExists(path)) {
			new File(path).mkdirs();
		}
		return path;
	}

	/**
	 * 服务器文件存储地址
	 */
	public static final String getServerDir() {
		String path = SERVER_DIR;
		if (!FileUtils.fileExists(path)) {
			new File(path).mkdirs();
		}
		return path;
	}
	
	/**
	 * 解压
	 */
	public static boolean unzip(InputStream is, String outputDirectory, Handler handler) {
		ZipInputStream zipis = null;
		try {
			zipis = new ZipInputStream(is);
			// The canonical base path ends with a separator so that the prefix test below accepts
			// only paths inside it; "/data/outside/x" does not start with "/data/out/".
			String basePath = new File(outputDirectory + "/").getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			ZipEntry entry = null;
			while ((entry = zipis.getNextEntry()) != null) {
				if (!entry.isDirectory()) {
					// Drops the entry's first path segment and keeps the rest. "root/a/b.txt" is
					// written to outputDirectory/a/b.txt, while a single-segment name such as
					// "x.txt" goes directly into outputDirectory.
					String fileName = String.valueOf(entry);
					fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
					String uncompressedFilePath = outputDirectory + "/";
					String[] disk = entry.toString().split("/");
					int start = 0;
					int len = disk.length;
					if (len != 1) {
						start = 1;
						for (int i = start; i < len - 1; i++) {
							uncompressedFilePath += disk[i] + "/";
						}
					}
					File targetFile = new File(uncompressedFilePath + fileName);
					// An entry whose resolved path leaves outputDirectory throws here; the catch
					// below turns this into a false return, so files already written stay on disk.
					if (!targetFile.getCanonicalPath().startsWith(basePath)) {
						throw new IOException("Entry outside output directory: " + entry.getName());
					}
					File diskPath = new File(uncompressedFilePath);
					diskPath.mkdirs();
					if (handler != null) {
						// Posts the bare file name to the handler before the entry is written.
						Message msg = Message.obtain(handler, FileUtils.MSG_FILE_NAME, fileName);
						handler.sendMessage(msg);
					}
					FileOutputStream fos = new FileOutputStream(uncompressedFilePath + fileName);
					try {
					int oneM = 1048576;
					// Allocates a fresh 1 MiB buffer for each file entry and copies until read
					// returns -1.
					byte[] buffer = new byte[oneM];
					long totalSize = entry.getSize();
					long downloadSize = 0L;
					while (true) {
						int readCount = zipis.read(buffer, 0, oneM);
						if (readCount <= -1) {
							break;
						} else {
							fos.write(buffer, 0, readCount);
							downloadSize += readCount;
							if (handler != null) {
								// Reports cumulative percent for the current entry; after
								// 1,048,576 bytes of a 3,145,728-byte entry, progress is 33.
								int progress = (int) (((float) downloadSize / totalSize) * 100);
								Message msg = Message.obtain(handler, FileUtils.MSG_PROGRESS, progress);
								handler.sendMessage(msg);
							}
						}
					}
					} finally {
						fos.close();
					}
				}
				// Runs for directory entries too, moving the stream on to the next entry.
				zipis.closeEntry();
			}
			// Closing the ZipInputStream also closes the caller's stream is, both here and in the
			// catch block.
			zipis.close();
			return true;
		} catch (Exception e) {
			// Any exception, including a path that escapes the target, is logged and turns into a
			// false return.
			Log.e("ZipError", "Failed to Thaw!", e);
			if (zipis != null) {
				try {
					zipis.close();
				} catch (IOException ignored) {
				}
			}
			return false;
		}
	}

}
