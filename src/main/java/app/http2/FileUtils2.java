/*
 * Picks the app's storage folders and turns a document, content or file Uri into a filesystem
 * path. Each directory getter checks the same storage condition: it returns an app-specific
 * external folder, or else a folder under the app's internal storage, creating it if needed. All
 * of them read from DrugrefApplication.Instance, so that instance must be set before any getter
 * runs. resolvePath sorts a Uri by its authority and scheme. It then builds the path directly or
 * passes a content Uri to getDataColumn, which reads the `_data` column.
 */
package app.http2;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.ky.medical.reference.DrugrefApplication;

import java.io.File;

public class FileUtils2 {
	
	/**
	 * 获取数据库目录
	 */
	public static File getDatabaseDir(){
		// External storage is used when it is mounted, or when it is not removable (built-in),
		// even if not reported as mounted; only a removable, unmounted card falls back to internal
		// storage.
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()){   
			return DrugrefApplication.Instance.getExternalFilesDir("database");
        }   
        // The fallback is <filesDir>/database; mkdir makes only this one level, under the files
        // directory.
        String cachePath = DrugrefApplication.Instance.getFilesDir().getPath()+File.separator +"database";
        File cacheDir = new File(cachePath);
        if(!cacheDir.exists()){
        	cacheDir.mkdir();
        }
        return cacheDir;  
	}
	
    /**
     * Unlike the other getters, this adds no subfolder and creates nothing: it returns the
     * platform's external or internal cache directory as a new File.
     */
    public static File getCacheDirectory() {    
        String cachePath = null;    
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        		|| !Environment.isExternalStorageRemovable()){   
            cachePath = DrugrefApplication.Instance.getExternalCacheDir().getPath();   
        }   
        else{   
            cachePath = DrugrefApplication.Instance.getCacheDir().getPath();   
        }   

        return new File(cachePath);   
    }

/**
 * 获取日志目录
 */
	public static File getLogDir(){
		// Same storage rule as getDatabaseDir, with the "log" subfolder on both branches.
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()){   
			return DrugrefApplication.Instance.getExternalFilesDir("log");
        }   
		
        String cachePath = DrugrefApplication.Instance.getFilesDir().getPath()+File.separator +"log";
        File cacheDir = new File(cachePath);
        if(!cacheDir.exists()){
        	cacheDir.mkdir();
        }
        return cacheDir;  
	}

    /**
     * 获取下载目录 
     */
	public static File getDownloadDir(){
        // Same storage rule, with the "download" subfolder on both branches.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        		|| !Environment.isExternalStorageRemovable()){   
            return DrugrefApplication.Instance.getExternalFilesDir("download");
        }   
        
        String cachePath = DrugrefApplication.Instance.getFilesDir().getPath()+File.separator +"download";
        File cacheDir = new File(cachePath);
        if(!cacheDir.exists()){
        	cacheDir.mkdir();
        }
        return cacheDir;  
	}
	
    /**
     * 获取图片目录
     */
	public static File getImageDir(){
        // Same storage rule, with the "image" subfolder on both branches.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        		|| !Environment.isExternalStorageRemovable()){   
            return DrugrefApplication.Instance.getExternalFilesDir("image");
        }   
        
        String cachePath = DrugrefApplication.Instance.getFilesDir().getPath()+File.separator +"image";
        File cacheDir = new File(cachePath);
        if(!cacheDir.exists()){
        	cacheDir.mkdir();
        }
        return cacheDir;  
	}
	
    /**
     * 根据Uri获取文件path
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
	public static String resolvePath(Context context,Uri uri){
    	// Stays null when no branch below produces a path, so callers must handle a null result.
    	String path = null;
    	if(DocumentsContract.isDocumentUri(context, uri)){
    		if(isExternalStorageDocument(uri)){
    			String docId = DocumentsContract.getDocumentId(uri);
    			// The document id is "<volume>:<relative path>". For example
    			// "primary:Download/a.pdf" gives the external storage root + "/Download/a.pdf".
    			// Any volume other than "primary" leaves the path null.
    			String[] split = docId.split(":");
    			String type = split[0];
    			if("primary".equalsIgnoreCase(type)){
    				path= Environment.getExternalStorageDirectory()+"/"+split[1];
    			}
    		}else if(isDownloadsDocument(uri)){
    			String id = DocumentsContract.getDocumentId(uri);
    			try {
    				Uri downLoadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),Long.valueOf(id));
    				path = getDataColumn(context,downLoadUri,null,null);
    			} catch (NumberFormatException e) {
    				path = null;
    			}
    		}else if(isMediaDocument(uri)){
    			String docId = DocumentsContract.getDocumentId(uri);
    			// A media id such as "image:31" picks the Images table and queries _id=31. A type
    			// other than image, video or audio leaves contentUri null, so no query runs and
    			// the path stays null.
    			String[] split = docId.split(":");
    			String type = split[0];
    			Uri contentUri = null;
    			if("image".equals(type)){
    				contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    			}else if("video".equals(type)){
    				contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    			}else if("audio".equals(type)){
    				contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    			}
    			String selection = "_id=?";
    			String[] selectionArgs = new String[]{split[1]};
    			if(contentUri != null){
    				path = getDataColumn(context, contentUri, selection, selectionArgs);
    			}
    		}
    	}else if("content".equalsIgnoreCase(uri.getScheme())){
    		if(isGooglePhotosUri(uri)){
    			// For this authority the Uri's last path segment is returned as the path, with no
    			// query.
    			path = uri.getLastPathSegment();
    		}else{
    			path = getDataColumn(context,uri,null,null);
    		}
    	}else if("file".equalsIgnoreCase(uri.getScheme())){
    		path = uri.getPath();
    	}
    	return path;
    }
    
    
/**
 * 获取地址
 */
    public static String getDataColumn(Context context,Uri uri,String selection,String[] selectionArgs){
    	// Asks the resolver for just the `_data` column and reads only the first row. The result
    	// is null when the cursor is null or empty. The finally block closes the cursor even if
    	// the query or the column lookup throws, and any exception still reaches the caller.
    	String path = null;
    	Cursor cursor = null;
    	String column = "_data";
    	String[] projection = new String[]{column};
    	try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if(cursor != null && cursor.moveToFirst()){
				int columnIndex = cursor.getColumnIndexOrThrow(column);
				path = cursor.getString(columnIndex);
			}
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
    	return path;
    }
    
    
    
    /**
     * 是否是externalStorage文档 
     */
    public static boolean isExternalStorageDocument(Uri uri) {    
        // Each authority check compares against a fixed string, so a Uri with a null authority
        // gives false.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());   
    }   

    /**
     * Downloads文档 
     */
    public static boolean isDownloadsDocument(Uri uri) {    
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());   
    }  

    /**
     * Media文档
     */
    public static boolean isMediaDocument(Uri uri) {  
        return "com.android.providers.media.documents".equals(uri.getAuthority());  
    }  
    
   /**
     * Google的图片 
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }  

    
}
