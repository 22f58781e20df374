/*
 * Static helpers that send the app's HTTP requests and turn network failures into exceptions whose
 * messages are the user-facing error texts declared here. Every request URL first goes through
 * ServerMap.map. File download, image loading and multipart upload use Apache HttpClient instances
 * from createHttpClient, while the GET and form-POST methods use HttpURLConnection. Identity
 * travels as a cookie whose value is a JSON object, encoded by TextEncoder.encode and then
 * URL-encoded, either as an Apache cookie or as a raw Cookie header. The query helpers build a
 * string and then delegate to the matching GET method.
 */
package app.http2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpUtils {
    public static String logTag = "tc.w";
    /**
     * Exception messages thrown by the request methods. httpGet uses busyErrorText and
     * unavailableErrorText, while the other methods throw networkErrorText.
     */
    public static final String networkErrorText = "网络异常";
    public static final String unavailableErrorText = "网络连接不可用，请稍后再试";
    public static final String networkErrorTextAlt = "网络异常";
    public static final String busyErrorText = "服务器繁忙，请稍后再试";
    /**
     * Cookie name shared by the Apache cookie built in buildYmtCookie and by the header value
     * built in buildCookieString.
     */
    public static final String cookieName = "ymtinfo";
    public static final String charset = "utf-8";
    public static final String multipartContentType = "multipart/form-data";
    /**
     * Boundary for the multipart upload. writeFormFields, writeBitmapPart and httpPostMultipart
     * write this value as inline literals and do not read these constants, so changing it means
     * editing those literals as well.
     */
    public static final String multipartBoundary = "114782935826962";
    public static final String boundaryDelimiter = "--114782935826962";
    public static final String boundaryEnd = "--114782935826962--";
    /**
     * Socket buffer size for createHttpClient and the unit for the multipart buffer's initial
     * capacity. downloadFile uses its own literal 10240 for the stream buffers.
     */
    public static final int bufferSize = 10240;
    /**
     * Thirty seconds, applied to both connect and read timeouts on both HTTP stacks.
     */
    public static final int timeoutMillis = 30000;
    public static String appName;

    static {
        // Fixed when the class loads, and passed as app_name in the cookie that httpPostMultipart
        // sends.
        appName = Const.DRUG_APP_NAME;
    }

    /**
     * Builds the cookie for the Apache cookie store. The JSON value holds uid, resource, app_name
     * and ext_version, and is encoded by TextEncoder.encode and then URL-encoded as UTF-8.
     */
    public static Cookie buildYmtCookie(String uid, String appname) {
        JSONObject json = new JSONObject();
        String userId = uid;
        // Anonymous callers are sent as uid "0" instead of a JSON null.
        if (uid == null) {
            userId = "0";
        }

        String cookieValue;
        try {
            json.put("uid", userId);
            json.put("resource", "app");
            json.put("app_name", appname);
            json.put("ext_version", "1");
            cookieValue = URLEncoder.encode(http2.TextEncoder.encode(json.toString()), charset);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
            // A null cookie is not an error for the caller: httpPostMultipart then sends the
            // request without a cookie store.
            return null;
        }

        BasicClientCookie cookie = new BasicClientCookie(cookieName, cookieValue);
        cookie.setDomain(".service.example");
        cookie.setPath("/");
        return cookie;
    }

    /**
     * Streams url into localPath and overwrites any existing file. It returns null when the URL
     * cannot be parsed, after a non-200 status or after an I/O error, so a returned File holds the
     * whole body.
     */
    public static File downloadFile(String url, String localPath, Handler handler) {
        File localFile = null;
        // Set only after the whole body has been flushed to disk, so any early exit returns null.
        boolean complete = false;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        HttpClient client = null;

        try {
            // A malformed URL raises MalformedURLException, which the IOException clause below
            // catches. toURI failures reach the URISyntaxException clause instead.
            URI uri = (new URL(app.network.ServerMap.map(url))).toURI();
            localFile = new File(localPath);
            client = createHttpClient();
            HttpGet request = new HttpGet(uri);
            HttpResponse response = client.execute(request);
            // Any status other than 200 writes nothing and creates no file, and the method returns
            // null.
            if (200 == response.getStatusLine().getStatusCode()) {
                HttpEntity entity = response.getEntity();
                long fileSize = entity.getContentLength();
                InputStream is = entity.getContent();
                bufferedInputStream = new BufferedInputStream(is, 10240);
                // Creates missing parent directories first, because createNewFile fails when the
                // parent does not exist.
                if (!localFile.exists()) {
                    File parentDir = localFile.getParentFile();
                    if (null != parentDir && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    localFile.createNewFile();
                }

                // Append is false, so an existing file is truncated. If an I/O error occurs after
                // this point, the partly written file stays on disk even though null is returned.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(localFile, false), 10240);
                byte[] buffer = new byte[10240];
                int i;
                if (null == handler) {
                    while (true) {
                        i = bufferedInputStream.read(buffer);
                        if (i == -1) {
                            break;
                        }

                        bufferedOutputStream.write(buffer, 0, i);
                    }
                } else {
                    // The first message, with what 0, carries the total length, or -1 when the
                    // server sends no length. Later messages use the same what value, so a
                    // receiver can tell them apart only by their order.
                    if (-1L == fileSize) {
                        handler.sendMessage(handler.obtainMessage(0, Long.valueOf(-1L)));
                    } else {
                        handler.sendMessage(handler.obtainMessage(0, Long.valueOf(fileSize)));
                    }

                    long totalRead = 0L;

                    while (true) {
                        i = bufferedInputStream.read(buffer);
                        if (-1 == i) {
                            break;
                        }

                        bufferedOutputStream.write(buffer, 0, i);
                        totalRead += (long) i;
                        // Sends the running byte count after each chunk. For a 25000-byte body
                        // where every read fills the 10240 buffer, the messages are 25000, then
                        // 10240, 20480 and 25000.
                        handler.sendMessage(handler.obtainMessage(0, Long.valueOf(totalRead)));
                    }

                }

                // Flushing before setting complete makes sure buffered bytes reach the file before
                // success is reported.
                bufferedOutputStream.flush();
                complete = true;
            }
        } catch (URISyntaxException e) {
            Log.d(logTag, e.getMessage(), e);
        } catch (ClientProtocolException e) {
            Log.d(logTag, e.getMessage(), e);
        } catch (IOException e) {
            Log.d(logTag, e.getMessage(), e);
        } finally {
            try {
                // Both streams are closed before the connection manager is shut down. Any failure
                // while closing is swallowed, so it cannot change the result.
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }

                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (Exception e) {
                // closing failures are ignored
            }

            if (client != null) {
                client.getConnectionManager().shutdown();
            }

        }

        return complete ? localFile : null;
    }

    /**
     * Downloads an image and decodes it scaled down toward 300x300. It returns null on any
     * exception, including a failed decode.
     */
    public static Drawable loadDrawable(String url) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only outWidth and outHeight, without allocating pixel memory.
            options.inJustDecodeBounds = true;
            DefaultHttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet(app.network.ServerMap.map(url));
            HttpResponse response = client.execute(request);
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();
            BitmapFactory.decodeStream(is, null, options);
            is.close();
            // ImageUtils.calculateInSampleSize turns the real dimensions into the sample size used
            // for the second, full decode.
            int scale = ImageUtils.calculateInSampleSize(options.outWidth, options.outHeight, 300, 300);
            BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
            bitmapOption.inJustDecodeBounds = false;
            bitmapOption.inSampleSize = scale;
            // The same request is executed again, because the first stream has already been
            // consumed by the bounds pass.
            response = client.execute(request);
            entity = response.getEntity();
            is = entity.getContent();
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, bitmapOption);
            is.close();
            BitmapDrawable d = new BitmapDrawable(bitmap);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the Cookie header value used by the HttpURLConnection methods. The JSON carries uid
     * from UserUtils, resource, app_name and ext_version.
     */
    @NonNull
    public static String buildCookieString() {
        String safeCookieString = "";
        JSONObject json = new JSONObject();

        try {
            json.put("uid", UserUtils.getUserId());
            json.put("resource", "app");
            json.put("app_name", Const.DRUG_APP_NAME);
            json.put("ext_version", "1");
            // client_id is added only after the policy_agreed flag in SharedManager.appConfig is
            // true. Before that, the cookie carries no device identifier.
            boolean policyAgreed = SharedManager.appConfig.getBoolean("policy_agreed", false);
            if (policyAgreed) {
                json.put("client_id", DeviceIdUtil.INSTANCE.getDeviceId());
            }

            safeCookieString = http2.TextEncoder.encode(json.toString());
            safeCookieString = URLEncoder.encode(safeCookieString, charset);
        } catch (Exception e) {
            // On failure the value keeps whatever encoding step last succeeded, which may be the
            // empty string, and the header is still returned.
            e.printStackTrace();
        }

        // The result is the cookie name, "= " and the value, for example "ymtinfo= abc" for an
        // encoded value of abc.
        return String.format("%s= %s", new Object[]{cookieName, safeCookieString});
    }

    public static String getUserAgent() {
        return Const.DRUG_APP_NAME + "/5.4.3";
    }

    /**
     * httpPost form, without the cookie header; adds the resource and app_name parameters.
     */
    public static String httpPostForm(String url, Map<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();

        HttpURLConnection conn;
        // These puts change the caller's map, so the map must be mutable, and the two keys
        // override any values the caller set for them.
        params.put("resource", "app");
        params.put("app_name", Const.DRUG_APP_NAME);

        try {
            // 拼接参数
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Entries with null values are left out. Values are URL-encoded as UTF-8 and keys
                // are sent as given.
                if (entry.getValue() != null) {
                    sb.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), charset)).append("&");
                }
            }

            // 创建url资源
            URL httpUrl = new URL(app.network.ServerMap.map(url));
            // 建立http连接
            conn = (HttpURLConnection) httpUrl.openConnection();
            // 设置请求方法
            conn.setRequestMethod("POST");
            // 设置超时
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // 设置请求的头
            conn.setRequestProperty("User-Agent", getUserAgent());

            // 设置获得输出流OutputStream并写入参数
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            if (sb.length() > 0) {
                // Drops the trailing "&". With id=7 and q="a b", the body becomes "id=7&q=a+b", in
                // the map's iteration order.
                out.write(sb.substring(0, sb.length() - 1));
            }
            // flush输出流的缓冲
            out.flush();

            // 读取URL的响应
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The body is buffered in full and decoded with the platform default charset.
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                int c;
                byte[] buf = new byte[1024];
                while ((c = in.read(buf)) != -1) {
                    data.write(buf, 0, c);
                }
                in.close();
                return new String(data.toByteArray());
            }
        } catch (ConnectTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (UnknownHostException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (ClientProtocolException e) {
            // Unlike the timeout and host failures above, protocol and other I/O errors are only
            // logged, and the method falls through to return null.
            Log.d(logTag, e.getMessage(), e);
        } catch (IOException e) {
            Log.d(logTag, e.getMessage(), e);
        }

        // Also reached for any non-200 response, so null means either a non-OK status or a
        // swallowed I/O error.
        return null;
    }

    /**
     * Returns a client with 30-second connect and socket timeouts, a 10240-byte socket buffer,
     * redirects followed and HTTP/1.1. Callers shut its connection manager down in their finally
     * blocks.
     */
    public static DefaultHttpClient createHttpClient() {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
        HttpConnectionParams.setSoTimeout(params, timeoutMillis);
        HttpConnectionParams.setSocketBufferSize(params, bufferSize);
        HttpClientParams.setRedirecting(params, true);
        params.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        return client;
    }

    /**
     * Joins the non-null entries as key=value pairs separated by "&". Unlike the form posts, it
     * appends values through toString without URL-encoding.
     */
    public static String buildQueryString(Map<String, Object> params) {
        String query = null;
        if (params != null && !params.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            Iterator<String> iterator = params.keySet().iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = params.get(key);
                if (value != null) {
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                    sb.append("&");
                }
            }

            query = sb.toString();
            // Strips the last separator. For a={1}, b=null and c="x", the result is "a=1&c=x", in
            // map order.
            if (query.endsWith("&")) {
                query = query.substring(0, query.length() - 1);
            }
        }

        // Returns null for a null or empty map, and "" when every value is null. The GET wrappers
        // treat both cases as having no query string.
        return query;
    }

    /**
     * Writes the image part and then the closing boundary, so it must come after every
     * writeFormFields call for the same body.
     */
    public static void writeBitmapPart(OutputStream out, Bitmap bitmap, String paramName) throws Exception {
        String partHeader = "Content-Disposition: form-data; name=\"" + paramName + "\"; filename=\"";
        partHeader += "upload_image.jpg";
        partHeader += "\"\r\nContent-Type: image/jpeg\r\n\r\n";
        byte[] paramLine = ("--114782935826962\r\n" + partHeader).getBytes();

        try {
            out.write(paramLine);
            // Compresses to JPEG at quality 75 straight into the stream. A null bitmap throws
            // NullPointerException here, which the IOException clause does not catch.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            paramLine = ("\r\n").getBytes();
            out.write(paramLine);
            // The closing delimiter ends the multipart body. Anything written after it lies
            // outside the parts.
            paramLine = ("\r\n--114782935826962--").getBytes();
            out.write(paramLine);
        } catch (IOException e) {
            throw new Exception(e);
        }

    }

    /**
     * Writes one part per entry, each made of a boundary line, a content-disposition line with the
     * key as name, a blank line, and the value followed by CRLF. Nothing is written for a null or
     * empty map.
     */
    public static void writeFormFields(OutputStream out, HashMap<String, Object> params) throws Exception {
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                StringBuilder groupBuilder = new StringBuilder(10);
                groupBuilder.setLength(0);
                groupBuilder.append("--114782935826962").append("\r\n");
                groupBuilder.append("content-disposition: form-data; name=").append("\"").append(entry.getKey()).append("\"").append("\r\n").append("\r\n");
                // A null value is appended as the text "null".
                groupBuilder.append(entry.getValue()).append("\r\n");
                // getBytes without an argument encodes with the platform default charset.
                byte[] paramLine = groupBuilder.toString().getBytes();

                try {
                    out.write(paramLine);
                } catch (IOException e) {
                    throw new Exception(e);
                }
            }
        }

    }

    /**
     * Uploads the form fields plus one JPEG, decoded from bmpTempFilePath, as a multipart POST
     * with the ymtinfo cookie. It returns the UTF-8 body on 200, null on any other status, and
     * throws on failure.
     */
    public static String httpPostMultipart(String url, HashMap<String, Object> params, String bmpTempFilePath, String paramName, String uid) throws Exception {
        DefaultHttpClient httpClient = createHttpClient();
        Cookie cookie = buildYmtCookie(uid, appName);
        BasicCookieStore cookieStore = null;
        // The cookie store is installed only when buildYmtCookie succeeded.
        if (cookie != null) {
            cookieStore = new BasicCookieStore();
            cookieStore.addCookie(cookie);
        }

        if (cookieStore != null) {
            httpClient.setCookieStore(cookieStore);
        }

        // Zero retries with requestSentRetryEnabled false, so a failed upload is never sent twice.
        httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));
        HttpPost httpPost = null;
        String result = null;

        try {
            // The whole body is assembled in memory, starting with 50 * 10240 = 512000 bytes of
            // capacity that grows as needed.
            ByteArrayOutputStream multipartContent = new ByteArrayOutputStream(50 * bufferSize);
            writeFormFields(multipartContent, params);
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, which fails
            // later inside writeBitmapPart.
            Bitmap bitmap = BitmapFactory.decodeFile(bmpTempFilePath);
            writeBitmapPart(multipartContent, bitmap, paramName);
            byte[] multipartOutput = multipartContent.toByteArray();
            multipartContent.close();
            ByteArrayEntity httpEntity = new ByteArrayEntity(multipartOutput);
            httpPost = new HttpPost(app.network.ServerMap.map(url));
            // The boundary in this header must equal the literal written by the part writers, or
            // the server cannot split the parts.
            httpPost.setHeader("Content-Type", "multipart/form-data; boundary=" + "114782935826962");
            httpPost.setEntity(httpEntity);
            HttpResponse response = httpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(response.getEntity(), charset);
            } else {
                Log.e(logTag, "HttpPost Method failed: " + response.getStatusLine());
            }
        } catch (UnknownHostException e) {
            Log.e(logTag, "httpPost Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketException e) {
            Log.e(logTag, "httpPost Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketTimeoutException e) {
            Log.e(logTag, "httpPost Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (Exception e) {
            // Any other failure, including a null bitmap, is logged and rethrown unchanged instead
            // of being mapped to networkErrorText.
            Log.e(logTag, "httpPost Method failed: " + e.getMessage());
            throw e;
        } finally {
            // Aborting and shutting down run on both success and failure, and the response body
            // has already been read into result before this point.
            if (httpPost != null) {
                httpPost.abort();
            }
            httpClient.getConnectionManager().shutdown();
        }

        return result;
    }

    /**
     * GET with the buildCookieString header and the user agent, returning the body as a string.
     * UnknownHostException maps to unavailableErrorText, and every other caught failure maps to
     * busyErrorText.
     */
    public static String httpGet(String url) throws Exception {
        try {
            URL httpUrl = new URL(app.network.ServerMap.map(url));
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setRequestProperty("Cookie", buildCookieString());
            conn.setRequestProperty("User-Agent", getUserAgent());
            // A non-OK status is not an error here: the method returns "".
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream data = conn.getInputStream();
                ByteArrayOutputStream c = new ByteArrayOutputStream();

                int p;
                byte[] b = new byte[1024];

                while (-1 != (p = data.read(b))) {
                    c.write(b, 0, p);
                }

                data.close();
                String result = new String(c.toByteArray());
                return result;
            }
        } catch (ConnectTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(busyErrorText);
        } catch (UnknownHostException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(unavailableErrorText);
        } catch (SocketException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(busyErrorText);
        } catch (SocketTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(busyErrorText);
        } catch (ClientProtocolException e) {
            Log.e(logTag, e.getMessage(), e);
            throw new Exception(busyErrorText);
        } catch (IOException e) {
            Log.e(logTag, e.getMessage(), e);
            throw new Exception(busyErrorText);
        }

        // Callers cannot tell an empty 200 body apart from a non-OK status, since both yield "".
        return "";
    }

    /**
     * Sends the same request as httpGet, with the Cookie header also built by buildCookieString.
     * It differs in returning null for a non-OK status and in mapping every caught failure to
     * networkErrorText.
     */
    public static String httpGetNullable(String url, String cookieStr) throws Exception {
        try {
            URL httpUrl = new URL(app.network.ServerMap.map(url));
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setRequestProperty("Cookie", buildCookieString());
            conn.setRequestProperty("User-Agent", getUserAgent());
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream data = conn.getInputStream();
                ByteArrayOutputStream c = new ByteArrayOutputStream();

                int p;
                byte[] b = new byte[1024];

                while (-1 != (p = data.read(b))) {
                    c.write(b, 0, p);
                }

                data.close();
                String result = new String(c.toByteArray());
                return result;
            }
        } catch (ConnectTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (UnknownHostException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (ClientProtocolException e) {
            Log.d(logTag, e.getMessage(), e);
            throw new Exception(networkErrorText);
        } catch (IOException e) {
            Log.d(logTag, e.getMessage(), e);
            throw new Exception(networkErrorText);
        }

        return null;
    }

    /**
     * Appends the query from buildQueryString, when there is one, and delegates to httpGet.
     */
    public static String httpGetWithQuery(String apiUrl, Map<String, Object> params) throws Exception {
        String paramString = buildQueryString(params);
        // A null or empty query leaves the URL untouched, so no bare "?" is added.
        if (null != paramString && !paramString.equals("")) {
            apiUrl = apiUrl + "?" + paramString;
        }

        return httpGet(apiUrl);
    }

    /**
     * Builds the URL the same way as httpGetWithQuery but uses the null-returning GET.
     */
    public static String httpGetNullableWithQuery(String apiUrl, Map<String, Object> params, String cookieStr) throws Exception {
        String paramString = buildQueryString(params);
        if (null != paramString && !paramString.equals("")) {
            apiUrl = apiUrl + "?" + paramString;
        }

        return httpGetNullable(apiUrl, cookieStr);
    }

    /**
     * Form POST that, unlike httpPostForm, sends the buildCookieString header, leaves the caller's
     * map unchanged, and turns every caught I/O failure into networkErrorText.
     */
    public static String httpPostFormWithCookie(String url, Map<String, Object> params, String cookieStr) throws Exception {
        StringBuilder sb = new StringBuilder();

        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    sb.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), charset)).append("&");
                }
            }

            URL httpUrl = new URL(app.network.ServerMap.map(url));
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Cookie", buildCookieString());
            conn.setRequestProperty("User-Agent", getUserAgent());
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            if (sb.length() > 0) {
                // Same encoding and trailing-"&" removal as httpPostForm, so an empty or all-null
                // map sends an empty body.
                out.write(sb.substring(0, sb.length() - 1));
            }

            out.flush();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream res = new ByteArrayOutputStream();
                int c = 0;
                byte[] buf = new byte[1024];

                while (-1 != (c = in.read(buf))) {
                    res.write(buf, 0, c);
                }

                in.close();
                String result = new String(res.toByteArray());
                return result;
            }
        } catch (ConnectTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (UnknownHostException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (ClientProtocolException e) {
            Log.d(logTag, e.getMessage(), e);
            throw new Exception(networkErrorText);
        } catch (IOException e) {
            Log.d(logTag, e.getMessage(), e);
            throw new Exception(networkErrorText);
        }

        // Reached only for a non-OK status, because every caught exception is rethrown.
        return null;
    }

    /**
     * httpPost form, with the cookie header.
     */
    public static String httpPostFormWithCookieQuiet(String url, Map<String, Object> params, String cookieStr) throws Exception {
        // Follows the same steps and error mapping as httpPostFormWithCookie, including the Cookie
        // header from buildCookieString and null for a non-OK status.
        StringBuilder sb = new StringBuilder();

        try {
            // 拼接参数
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    sb.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), charset)).append("&");
                }
            }

            // 创建url资源
            URL httpUrl = new URL(app.network.ServerMap.map(url));
            // 建立http连接
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            // 设置请求方法
            conn.setRequestMethod("POST");
            // 设置超时
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // 设置请求的头
            conn.setRequestProperty("Cookie", buildCookieString());
            conn.setRequestProperty("User-Agent", getUserAgent());

            // 设置获得输出流OutputStream并写入参数
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            if (sb.length() > 0) {
                out.write(sb.substring(0, sb.length() - 1));
            }
            // flush输出流的缓冲
            out.flush();

            // 读取URL的响应
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                int l = 0;
                byte[] buf = new byte[1024];
                while (-1 != (l = in.read(buf))) {
                    result.write(buf, 0, l);
                }
                in.close();
                // Decoded with the platform default charset, like the other HttpURLConnection
                // readers.
                return new String(result.toByteArray());
            }
        } catch (ConnectTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketTimeoutException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (UnknownHostException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (SocketException e) {
            Log.e(logTag, "HttpGet Method failed: " + e.getMessage());
            throw new Exception(networkErrorText);
        } catch (ClientProtocolException e) {
            Log.d(logTag, e.getMessage(), e);
            throw new Exception(networkErrorText);
        } catch (IOException e) {
            Log.d(logTag, e.getMessage(), e);
            throw new Exception(networkErrorText);
        }

        // Returned only when the server answered with a status other than 200.
        return null;
    }
}
