/*
 * Wraps the Apache HttpClient bundled with Android in three blocking calls: a form-encoded POST
 * and a GET that return the response body as UTF-8 text, and a download that streams a body into a
 * file while optionally reporting progress to an android.os.Handler. Each call builds its own
 * DefaultHttpClient with retries off and shuts its connection manager down in finally, so no
 * client or connection is shared between calls. Every URL first passes through
 * app.network.ServerMap.map. POST and GET rethrow errors as an Exception carrying
 * NETWORK_ERROR_MESSAGE, while the download logs errors and returns null.
 */
package app.http2;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
	public static final String LOG_TAG = "tc.x";
	/**
	 * One user-facing text is put into every Exception thrown by post and get; the original cause
	 * only goes to the log.
	 */
	public static final String NETWORK_ERROR_MESSAGE="您的网络有些问题，请检查网络后重新试试";
	/**
	 * 30000 ms, that is 30 s, used for both connect and socket-read timeouts by post, and by get
	 * when no positive timeout is given.
	 */
	public static final int TIMEOUT_MS = 30000;
	/**
	 * 10 * 1024 = 10240 bytes; sizes both buffered streams and the copy array in downloadFile.
	 */
	public static final int BUFFER_SIZE = 10 * 1024;
	/**
	 * Sends entityStr as the raw POST body and returns the response as UTF-8 text on status 200;
	 * any other status is logged and null is returned without throwing.
	 */
	public String post(String url,String entityStr) throws Exception {
		String content = null;
		HttpPost mHttpPost=null;
		DefaultHttpClient mHttpClient;
		    
		mHttpClient = new DefaultHttpClient(); 
		// Zero retries, and requests already sent are not retried, so the client never sends a
		// failed POST a second time.
		mHttpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false)); 
		
		mHttpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, TIMEOUT_MS);//设置 Socket 超时


		mHttpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,TIMEOUT_MS);//设置连接超时

		try {
			mHttpPost = new HttpPost(app.network.ServerMap.map(url));
			mHttpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
			
			// A null or empty entityStr sends the POST with no body; otherwise the bytes come from
			// the platform default charset.
			if (entityStr != null && !entityStr.equals("")) {
				mHttpPost.setEntity(new ByteArrayEntity(entityStr.getBytes()));
			}
			HttpResponse resp = mHttpClient.execute(mHttpPost);
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				content = EntityUtils.toString(resp.getEntity(), "utf-8");					
			} else {
				Log.e(LOG_TAG, "HttpPost Method failed: "+ resp.getStatusLine());
			}	
		} catch (ConnectTimeoutException e) {
			Log.e(LOG_TAG, "httpPost Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} catch (UnknownHostException e) {
			Log.e(LOG_TAG, "httpPost Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} catch (SocketException e) {
			Log.e(LOG_TAG, "httpPost Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} catch (SocketTimeoutException e) {
			Log.e(LOG_TAG, "httpPost Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} catch (Exception e) {
			Log.e(LOG_TAG, "httpPost Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} finally {
			// The body has already been read into content, so aborting the request and shutting
			// down this call's client do not affect the returned value.
			if(mHttpPost != null){
				mHttpPost.abort();
			}
			mHttpClient.getConnectionManager().shutdown();
		}
		
		return content;
	}

	/**
	 * timeout is in milliseconds and applies to both connecting and socket reads; null or a value
	 * of 0 or less falls back to TIMEOUT_MS.
	 */
	public String get(String url,String params,Integer timeout) throws Exception{
		String content = null;
		
		if(params != null && !params.equals("")){
			url += "?"+params;		    	
		}
		
		DefaultHttpClient mHttpClient = new DefaultHttpClient(); 
		mHttpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false)); 

		if (timeout != null && timeout > 0) {
			//设置连接超时和 Socket 超时
			mHttpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, timeout);
			mHttpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, timeout);
		} else {
			mHttpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, TIMEOUT_MS);
			mHttpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, TIMEOUT_MS);
		}
		HttpGet mHttpGet = null;
		try {
			mHttpGet = new HttpGet(app.network.ServerMap.map(url));
			HttpResponse resp = mHttpClient.execute(mHttpGet);
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				content = EntityUtils.toString(resp.getEntity(), "utf-8");					
			} else {
				Log.e(LOG_TAG, "HttpGet Method failed: "+ resp.getStatusLine());
			}		 		    	
		} catch (ConnectTimeoutException e) {
			Log.e(LOG_TAG, "HttpGet Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} catch (UnknownHostException e) {
			Log.e(LOG_TAG, "HttpGet Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} catch (SocketException e) {
			Log.e(LOG_TAG, "HttpGet Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} catch (SocketTimeoutException e) {
			Log.e(LOG_TAG, "HttpGet Method failed: "+ e.getMessage());
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} catch (Exception e) {
			Log.e(LOG_TAG, "HttpGet Method failed: "+ e.getMessage());
			e.printStackTrace();
			throw new Exception(NETWORK_ERROR_MESSAGE);
		} finally {
			if(mHttpGet != null){
				mHttpGet.abort();
			}
			mHttpClient.getConnectionManager().shutdown();
		}
		
		return content;
	}
	
	/**
	 * Returns null when the URL cannot be parsed, after a non-200 status or after a read failure,
	 * so a returned File holds the whole body. Failures are logged, never thrown.
	 */
	public static File downloadFile(String title,String url,String filePath,Handler handler){
		InputStream istream = null;
		BufferedInputStream bis = null;
		
		OutputStream ostream = null;
		BufferedOutputStream bos = null;
		File file = null;
		boolean complete = false;
		DefaultHttpClient client = null;
        try {
			// MalformedURLException is an IOException, and URISyntaxException has its own catch,
			// so a bad address ends in a logged null return rather than a throw.
			URL myURL = new URL(app.network.ServerMap.map(url));
            URI uri = myURL.toURI();
			file = new File(filePath);
			
			client = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(uri);
			HttpResponse response = client.execute(httpget);
			StatusLine status = response.getStatusLine();
			if(HttpStatus.SC_OK == status.getStatusCode()){
				HttpEntity entity = response.getEntity();
				istream = entity.getContent();
				bis = new BufferedInputStream(istream, BUFFER_SIZE);
				
				// Missing parent directories and the file are created first; FileOutputStream with
				// append false then truncates any existing content.
				if(!file.exists()){
					File parent = file.getParentFile();
					if(parent != null && !parent.exists()){
						parent.mkdirs();
					}
					file.createNewFile();
				}
				ostream = new FileOutputStream(file,false);
				bos = new BufferedOutputStream(ostream, BUFFER_SIZE);
				
				byte data[] = new byte[BUFFER_SIZE];
				int count = -1;

				
				// Without a handler the body is copied and no messages are sent.
				if(handler == null){
				    while ((count = bis.read(data)) != -1) {
				    	bos.write(data, 0, count);
				    }
				}else{
					long total = 0;
	                long fileLength = entity.getContentLength();
	                // getContentLength returns -1 when the length is unknown. The handler then
	                // gets what -2 with obj -1L and no progress messages, since the loop only
	                // reports when fileLength > 0. A known length first sends what 0 with obj
	                // null.
	                if(-1L == fileLength){
						Message msg = handler.obtainMessage(-2, -1L);
			        	handler.sendMessage(msg);
	                }else{
						Message msg = handler.obtainMessage(0, null);
			        	handler.sendMessage(msg);
	                }

					// When the size is known, each chunk sends a progress message. For example,
					// after 5120 of 20480 bytes, what is 5120*100/20480 = 25.
					while ((count = bis.read(data)) != -1) {
						bos.write(data, 0, count);
						total += count;
						if(fileLength > 0){
							// the progress percentage is sent as the message's what
							int progress = Integer.valueOf("" + total * 100 / fileLength);
							// obj is status text naming the title, or a generic word for a file
							// when title is null.
							Message msg = handler.obtainMessage(progress, "正在下载 "+(title == null?"文件":title));
				        	handler.sendMessage(msg);
						}
					}
				}
				bos.flush();
				// Set only here after the flush, so an exception anywhere in the copy leaves it
				// false.
				complete = true;
			}
		} catch (URISyntaxException e) {
			Log.d(LOG_TAG,e.getMessage(),e);
		} catch (ClientProtocolException e) {
			Log.d(LOG_TAG,e.getMessage(),e);
		} catch (IOException e) {
			Log.d(LOG_TAG,e.getMessage(),e);
		} finally{
			// Closing bis also closes istream, and closing bos flushes and closes ostream; errors
			// while closing are ignored and do not change the result.
			try {
				if(bis != null){
					bis.close();
				}
				if(bos != null){
					bos.close();
				}
			} catch (Exception e) {
			}
			// client is still null when URL parsing fails before it is built, hence the check.
			if(client != null){
				client.getConnectionManager().shutdown();
			}
		}
        return complete ? file : null;
	}
}
