/*
 * Sends HTTP GET, POST and file-download requests, passing each URL through ServerMap.map first
 * and tagging each request with a User-Agent of the app name and version name. httpGet and
 * httpPost use HttpURLConnection with a Cookie header string from buildCookieHeader. downloadFile
 * and httpPostWithAuth each build a fresh DefaultHttpClient through createHttpClient and shut its
 * connection manager down in finally. Network failures are logged and rethrown as a plain
 * Exception carrying a user-facing message. A reply other than 200 yields null, except in
 * httpPostWithAuth, which throws; no per-request state is kept in fields.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.dorvebex.emrandroid.AppApplication;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import api.ApiBase;
import app.config.AppConstants;
import app.http2.StringUtils;

public class HttpUtil2 {

    public static  String TAG = "b3.o";
    /**
     * User-facing texts carried by the exceptions thrown below: network failures use the first
     * one, and a reply other than 200 in httpPostWithAuth uses the fourth.
     */
    public static final String ERROR_MESSAGE_1 = "网络异常";
    public static final String ERROR_MESSAGE_2 = "网络连接不可用，请稍后再试";
    public static final String ERROR_MESSAGE_3 = "网络异常";
    public static final String ERROR_MESSAGE_4 = "服务器繁忙，请稍后再试";
    public static final String ERROR_MESSAGE_5 = "服务器数据错误，请稍后再试";

    /**
     * Cookie name used both by buildCookie and by the header string from buildCookieHeader, so
     * both request paths send the same cookie name.
     */
    public static final String COOKIE_NAME = "ymtinfo";
    /**
     * Charset of the form body in httpPostWithAuth; httpGet and httpPost decode responses with the
     * platform default charset instead.
     */
    public static final String CHARSET_NAME = "utf-8";

    /**
     * Sizes the download read and write buffers and the socket buffer in createHttpClient; the
     * HttpURLConnection paths read in 1024-byte chunks.
     */
    public static final int BUFFER_SIZE = 10240;
    /**
     * Fifteen seconds, applied as both the connect timeout and the read timeout; httpPostWithAuth
     * raises both to twenty seconds after createHttpClient has set this value.
     */
    public static final int TIMEOUT_MS = 15000;

    /**
     * 构造 ymtinfo cookie
     */
    public static Cookie buildCookie(String uid, String appName) {
        // The payload holds uid, fixed resource and ext_version values, the app name and the
        // device id. The JSON text goes through TextEncoder and is then URL-encoded, so separators
        // cannot break the cookie value.
        JSONObject json = new JSONObject();
        String cookieStr = "";
        try {
            json.put("uid", uid);
            json.put("resource", "app");
            json.put("app_name", appName);
            json.put("ext_version", "3");
            String clientId = app.http2.DeviceIdUtil.INSTANCE.getDeviceId();
            json.put("client_id", clientId);
            cookieStr = http2.TextEncoder.encode(json.toString());
            cookieStr = URLEncoder.encode(cookieStr, "utf-8");
        } catch (Exception e) {
            // Any failure here, including the device id lookup or either encoding step, returns
            // null; httpPostWithAuth then sends its request without a cookie store.
            Log.e(TAG, e.getMessage());
            return null;
        }
        BasicClientCookie cookie = new BasicClientCookie(COOKIE_NAME, cookieStr);
        // The domain and the root path let a cookie store send this cookie to every host in that
        // domain, on every path.
        cookie.setDomain(".app.example");
        cookie.setPath("/");
        return cookie;
    }

    /**
     * 下载文件
     *
     * @param downloadURL 下载地址
     * @param filePath    文件路径
     * @param progressHandler      Handler
     * @return File 下载后的文件，下载失败时为 null
     */
    public static File downloadFile(String downloadURL, String filePath,
            Handler progressHandler) {
        // A malformed URL, a status other than 200 or a failed transfer yields null, so a
        // non-null result means the whole body was written.
        File savedFile = null;
        // Set only after the whole body has been written and flushed, and read by the final
        // return, so any early exit gives null; a status other than 200 skips the copy and also
        // gives null.
        boolean complete = false;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        DefaultHttpClient httpClient = null;
        try {
            // The mapped string is parsed twice, first as a URL and then as a URI; a failure at
            // either step lands in the catches below.
            URI downloadURI = new URL(app.network.ServerMap.map(downloadURL)).toURI();
            savedFile = new File(filePath);
            httpClient = createHttpClient();
            HttpGet request = new HttpGet(downloadURI);
            String ua = getUserAgent();
            request.setHeader("User-Agent", ua);
            HttpResponse response = httpClient.execute(request);
            // Only status 200 opens the file; for any other code nothing is created on disk.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();
                bis = new BufferedInputStream(is, BUFFER_SIZE);
                // If the directory or file cannot be created, FileOutputStream throws an
                // IOException, which is logged below and makes the result null.
                if (!savedFile.exists()) {
                    File parentFile = savedFile.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    savedFile.createNewFile();
                }
                // append is false, so an existing file is truncated and rewritten from the start.
                FileOutputStream fileOS = new FileOutputStream(savedFile, false);
                bos = new BufferedOutputStream(fileOS, BUFFER_SIZE);
                byte[] buffer = new byte[BUFFER_SIZE];
                int length = -1;
                if (progressHandler == null) {
                    while ((length = bis.read(buffer)) != -1) {
                        bos.write(buffer, 0, length);
                    }
                } else {
                    // Progress messages all use what 0 with a Long obj. The first message carries
                    // the total length, or -1 when the server sends none; then one message follows
                    // each read with the running byte count. Example: a 25000-byte body read in
                    // full 10240-byte chunks sends 25000, then 10240, 20480 and 25000.
                    long contentLength = entity.getContentLength();
                    if (-1 == contentLength) {
                        Message msg = progressHandler.obtainMessage(0, -1L);
                        progressHandler.sendMessage(msg);
                    } else {
                        Message msg = progressHandler.obtainMessage(0, contentLength);
                        progressHandler.sendMessage(msg);
                    }
                    long transferSize = 0;
                    while (-1 != (length = bis.read(buffer))) {
                        bos.write(buffer, 0, length);
                        transferSize += length;
                        Message msg = progressHandler.obtainMessage(0, transferSize);
                        progressHandler.sendMessage(msg);
                    }
                }
                // Flushing before setting complete makes sure the buffered bytes reach the file;
                // if a write fails, the exception skips this line and complete stays false.
                bos.flush();
                complete = true;
            }
        } catch (URISyntaxException e) {
            Log.d(TAG, e.getMessage(), e);
        } catch (ClientProtocolException e) {
            Log.d(TAG, e.getMessage(), e);
        } catch (IOException e) {
            Log.d(TAG, e.getMessage(), e);
        } finally {
            // The streams are closed on every path, and any close error is swallowed, so it cannot
            // change the result.
            try {
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e2) {
                // 关闭失败时忽略
            }
            // Releases the connections of this call's own client, since the client is never
            // reused.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        return complete ? savedFile : null;
    }

    /**
     * Builds the same payload as buildCookie, but takes uid from ApiBase. If an exception is
     * thrown, cookieStr keeps its last value, at least the empty string, so the result is never
     * null. For example, a failure before encoding yields the cookie name followed by "= " and
     * nothing else.
     */
    @NonNull
    public static String buildCookieHeader() {
        JSONObject json = new JSONObject();
        String cookieStr = "";
        try {
            json.put("uid", ApiBase.getUserId());
            json.put("resource", "app");
            json.put("app_name", AppConstants.drugAndroidName);
            json.put("ext_version", "3");
            boolean policyAgreed = AppPrefs.appPrefs
                    .getBoolean("policy_agreed", false);
            // client_id is added only once the policy_agreed preference is true; before that, the
            // header carries no device id.
            if (policyAgreed) {
                String clientId = app.http2.DeviceIdUtil.INSTANCE.getDeviceId();
                json.put("client_id", clientId);
            }
            cookieStr = http2.TextEncoder.encode(json.toString());
            cookieStr = URLEncoder.encode(cookieStr, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.format("%s= %s", COOKIE_NAME, cookieStr);
    }

    /**
     * The caller owns the returned client and must shut down its connection manager; downloadFile
     * and httpPostWithAuth do this in finally.
     */
    public static DefaultHttpClient createHttpClient() {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MS);
        HttpConnectionParams.setSocketBufferSize(httpParams, BUFFER_SIZE);
        HttpClientParams.setRedirecting(httpParams, true);
        httpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        return httpClient;
    }

    /**
     * Returns null for a null or empty map. Null values and null list elements are skipped, and
     * each list element becomes its own pair. Values go in by toString without URL encoding, in
     * map iteration order. Example: {a=1, b=[x, null, y], c=null} gives a=1&b=x&b=y, and a map
     * whose values are all null gives "" rather than null.
     */
    public static String buildQueryString(Map<String, Object> paramsMap) {
        String queryString = null;
        if (paramsMap != null && !paramsMap.isEmpty()) {
            StringBuilder b = new StringBuilder();
            for (String name : paramsMap.keySet()) {
                Object value = paramsMap.get(name);
                if (value != null) {
                    if (value instanceof List<?>) {
                        List<?> list = (List<?>) value;
                        for (Object oValue : list) {
                            if (oValue != null) {
                                b.append(name).append("=").append(oValue).append("&");
                            }
                        }
                    } else {
                        b.append(name).append("=").append(value).append("&");
                    }
                }
            }
            queryString = b.toString();
            // Every pair ends with "&", so only the last one needs trimming; an empty builder has
            // nothing to trim.
            if (queryString.endsWith("&")) {
                queryString = queryString.substring(0, queryString.length() - 1);
            }
        }
        return queryString;
    }

    public static String getUserAgent() {
        String versionName = getAppVersionName();
        // If the version lookup fails, the version part is empty, leaving the app name followed by
        // a slash.
        return AppConstants.drugAndroidName + "/" + versionName;
    }

    public static String getAppVersionName() {
        try {
            PackageManager manager = AppApplication.instance.getPackageManager();
            // Looks up the app's own package through the application singleton; a
            // NameNotFoundException is logged and the method returns the empty string.
            PackageInfo info = manager.getPackageInfo(AppApplication.instance.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * httpGet 请求
     *
     * @param url     String
     * @param charset String
     * @return response 返回数据
     */
    public static String httpGet(String url, String charset) throws Exception {
        // 返回数据
        String responseData;
        // Declared outside try so that finally can disconnect it even when a later step throws.
        HttpURLConnection conn = null;
        try {
            URL u = new URL(app.network.ServerMap.map(url));
            conn = (HttpURLConnection) u.openConnection();
            // 设置请求方式为get
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(TIMEOUT_MS); //连接服务器时间
            conn.setReadTimeout(TIMEOUT_MS); //连接上后，从服务器读取数据时间
            // The cookie header is rebuilt for each request, so a change to the user id or to the
            // policy preference takes effect on the next call.
            String cookieHeader = buildCookieHeader();
            conn.setRequestProperty("Cookie", cookieHeader);
            String ua = getUserAgent();
            conn.setRequestProperty("User-Agent", ua);
            //得到响应码
            int code = conn.getResponseCode();
            // Any code other than 200 returns null rather than throwing, so a null result means
            // the server answered with an error status.
            if (code == HttpURLConnection.HTTP_OK) {
                //得到输入流
                InputStream is = conn.getInputStream();

                // The whole body is held in memory before decoding, so its size is bounded by the
                // available heap.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int len = 0;
                byte[] buf = new byte[1024];
                while ((len = is.read(buf)) != -1) {
                    bytes.write(buf, 0, len);
                }
                is.close();

                // 整段解码，避免多字节字符被缓冲区截断
                responseData = new String(bytes.toByteArray());
            } else {
                //其他情况，暂不考虑
                responseData = null;
            }
        } catch (ConnectTimeoutException e) {
            // Every network failure, whether a timeout, an unknown host, a socket error or any
            // other IO error, becomes a plain Exception with the first message. No cause is
            // attached, so callers see only the text. Timeouts and connection errors log at error
            // level, and the rest log at debug level with a stack trace.
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (UnknownHostException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (SocketException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (ClientProtocolException e) {
            Log.d(TAG, e.getMessage(), e);
            throw new Exception(ERROR_MESSAGE_1);
        } catch (IOException e) {
            Log.d(TAG, e.getMessage(), e);
            throw new Exception(ERROR_MESSAGE_1);
        } finally {
            // Disconnects whether the call returns data, returns null or throws.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return responseData;
    }


    /**
     * 带参数的httpGet 请求
     *
     * @param url     url
     * @param urlMap  url地址后带的参数
     * @param charset 字符集
     * @return 请求返回信息
     * @throws Exception 异常
     */
    public static String httpGetWithParams(String url, Map<String, Object> urlMap, String charset) throws Exception {
        //构造URL与参数
        String urlParams = buildQueryString(urlMap);
        // A null or empty query leaves the URL unchanged; otherwise the query goes after a
        // question mark, so base with {id=5} becomes base?id=5.
        if (null != urlParams && !urlParams.equals("")) {
            url = url + "?" + urlParams;
        }
        return httpGet(url, charset);
    }

    /**
     * httpPost 请求
     *
     * @param url     url
     * @param paramsMap   参数
     * @param charset 字符集
     * @return String 返回数据，若返回状态不是200则说明服务器请求错误，返回 null
     */
    public static String httpPost(String url, Map<String, Object> paramsMap,
                                  String charset) throws Exception {

        // The body is built as name=value& for each non-null value, using the raw toString without
        // URL encoding. Unlike buildQueryString, a List value is appended as its toString and not
        // expanded. paramsMap must be non-null, because a null map throws NullPointerException,
        // which none of the catches handle.
        StringBuilder sb = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            String name;
            Object value;
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                value = entry.getValue();
                if (null != value) {
                    name = entry.getKey();
                    sb.append(name).append("=").append(value).append("&");
                }
            }
            URL u = new URL(app.network.ServerMap.map(url));
            conn = (HttpURLConnection) u.openConnection();
            // 设置请求方式为post
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT_MS); //连接服务器时间
            conn.setReadTimeout(TIMEOUT_MS); //连接上后，从服务器读取数据时间
            //设置为true后就能读数据了
            conn.setDoInput(true);
            // 请求需要写数据则设置为true,默认是false
            conn.setDoOutput(true);

            String cookieHeader = buildCookieHeader();
            conn.setRequestProperty("Cookie", cookieHeader);
            String ua = getUserAgent();
            conn.setRequestProperty("User-Agent", ua);

            //得到打印流，往服务器写数据
            PrintWriter writer = new PrintWriter(conn.getOutputStream());

            // 写入参数，去掉末尾的 &
            if (sb.length() > 0) {
                // Drops the trailing "&", so {a=1, b=2} writes a=1&b=2; an empty builder writes
                // nothing, and the body is empty.
                writer.write(sb.substring(0, sb.length() - 1));
            }

            // Pushes the PrintWriter's buffered text to the connection before getResponseCode
            // sends the request.
            writer.flush();


            //得到响应码
            int code = conn.getResponseCode();
            // On 200 the method returns from inside try, and finally still disconnects; any other
            // code falls through to the trailing return of null.
            if (code == HttpURLConnection.HTTP_OK) {
                //得到输入流
                InputStream is = conn.getInputStream();

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int len = 0;
                byte[] buf = new byte[1024];
                while ((len = is.read(buf)) != -1) {
                    bytes.write(buf, 0, len);
                }
                is.close();
                // 整段解码，避免多字节字符被缓冲区截断
                return new String(bytes.toByteArray());
            }
            //其他情况，暂不考虑
        } catch (ConnectTimeoutException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (UnknownHostException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (SocketException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (ClientProtocolException e) {
            Log.d(TAG, e.getMessage(), e);
            throw new Exception(ERROR_MESSAGE_1);
        } catch (IOException e) {
            Log.d(TAG, e.getMessage(), e);
            throw new Exception(ERROR_MESSAGE_1);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * httpPost 请求，带有用户验证（Authorization）
     *
     * @param url     url
     * @param paramsMap   参数
     * @param uid     用户 id，用于构造 cookie
     * @param authCode  Authorization 验证信息
     * @return String 返回数据，若请求出现协议或读写异常则返回 null
     */
    public static String httpPostWithAuth(String url, Map<String, Object> paramsMap,
            String uid, String authCode) throws Exception {
        // Stays null when a protocol or IO error is caught below, and in that case null is
        // returned instead of an exception.
        String data = null;
        DefaultHttpClient httpClient = null;
        try {
            HttpPost req = new HttpPost(app.network.ServerMap.map(url));
            String ua = getUserAgent();
            req.setHeader("User-Agent", ua);

            // 设置用户验证信息
            if (StringUtils.isNotEmpty(authCode)) {
                // Set only for a non-empty code; otherwise the request carries no Authorization
                // header.
                req.setHeader("Authorization", authCode);
            }

            // 组装参数
            List<NameValuePair> paramsList = new ArrayList<>();
            String name;
            Object value;
            // Lists expand into one pair per element. Unlike buildQueryString, null elements are
            // kept and sent as the text "null" through String.valueOf, so {a=[1, null]} sends
            // a=1&a=null.
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                value = entry.getValue();
                if (null != value) {
                    name = entry.getKey();
                    if (value instanceof List<?>) {
                        List<?> list = (List<?>) value;
                        for (Object oValue : list) {
                            paramsList.add(new BasicNameValuePair(name, String.valueOf(oValue)));
                        }
                    } else {
                        paramsList.add(new BasicNameValuePair(name, String.valueOf(value)));
                    }
                }
            }

            // 设置 cookie
            Cookie cookie = buildCookie(uid, AppConstants.drugAndroidName);
            BasicCookieStore cookieStore = null;
            // Without a cookie the client keeps its default store, so the request goes out with no
            // COOKIE_NAME cookie.
            if (cookie != null) {
                cookieStore = new BasicCookieStore();
                cookieStore.addCookie(cookie);
            }
            httpClient = createHttpClient();
            // These overrides must follow createHttpClient, which sets fifteen seconds; setting
            // them afterwards raises both timeouts to twenty seconds for this call only.
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);
            if (cookieStore != null) {
                httpClient.setCookieStore(cookieStore);
            }

            //提交参数并发送
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramsList, CHARSET_NAME);
            req.setEntity(entity);
            HttpResponse res = httpClient.execute(req);

            //解析返回的内容
            if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                data = EntityUtils.toString(res.getEntity());
            } else {
                // This Exception is not an IOException, so none of the catches below take it; it
                // propagates with the busy-server message after finally has shut the client down.
                throw new Exception(ERROR_MESSAGE_4);
            }
        } catch (ConnectTimeoutException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (UnknownHostException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (SocketException e) {
            Log.e(TAG, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(ERROR_MESSAGE_1);
        } catch (ClientProtocolException e) {
            // Protocol and other IO errors are only logged here; data stays null, and null is
            // returned.
            Log.d(TAG, e.getMessage(), e);
        } catch (IOException e) {
            Log.d(TAG, e.getMessage(), e);
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return data;
    }


}
