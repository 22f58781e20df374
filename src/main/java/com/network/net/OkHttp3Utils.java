/*
 * Static helpers that send asynchronous OkHttp requests through one shared client and hand the
 * result to the caller's Callback. Each GET or POST variant copies a map into query or form
 * fields, then sets headers. Most send the ymtinfo cookie from getCookieString and the app
 * User-Agent, doPostMedSeek sends a signature header instead, and doPostJson sends only an
 * Authorization header. The client is built lazily with a disk cache and CacheInterceptor, which
 * forces cache-only requests when offline and network requests otherwise.
 */
package com.network.net;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.dorvebex.emrandroid.AppApplication;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.auth.ApiSigner;

import app.feedback.ToastUtils;

import http2.TextEncoder;
import app.http2.DateUtils;
import app.http2.DeviceIdUtil;

import org.json.JSONObject;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttp3Utils {
    /**
     * Sent as the User-Agent by the request helpers and also set by CacheInterceptor on responses.
     */
    public static final String APP_USER_AGENT = Const.DRUG_APP_NAME + "/5.4.3";
    private static OkHttp3Utils okHttp3Utils;
    /**
     * Created once by getOkHttpClient and reused by every helper, so all calls share one
     * connection pool and disk cache.
     */
    private static OkHttpClient okHttpClient = null;
    private static Handler mHandler = null;

    private OkHttp3Utils() {
    }

    /**
     * HttpUrl.parse returns null for a malformed url, so such a url throws before any request is
     * sent. Query values are encoded by HttpUrl, and each must be non-null because toString is
     * called on it. enqueue runs the callback on an OkHttp worker thread, not the UI thread.
     */
    public static void doGet(String url, Map<String, Object> param, String authorization, Callback callback) {
        OkHttpClient client = getOkHttpClient();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue().toString());
            }
        }
        Request request = new Request.Builder().url(urlBuilder.build()).header("Authorization", authorization)
                .header("Cookie", getCookieString())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("User-Agent", APP_USER_AGENT).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * FormBody URL-encodes the fields. A null value in param throws when toString is called on it.
     */
    public static void doPost(String url, HashMap<String, Object> param, String authorization, Callback callback) {
        OkHttpClient client = getOkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        if (param != null) {
            for (Object key : param.keySet()) {
                builder.add(key.toString(), param.get(key).toString());
            }
        }
        Request request = new Request.Builder().url(url).header("Authorization", authorization)
                .header("Cookie", getCookieString())
                .header("User-Agent", APP_USER_AGENT).post(builder.build()).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * The caller's headers are set first, so a Cookie or User-Agent in the map is overwritten by
     * the values set afterwards. header is iterated without a null check, and String.valueOf turns
     * a null value into the text null.
     */
    public static void doPostCase(String url, HashMap<String, Object> header, HashMap<String, Object> param, Callback callback) {
        OkHttpClient client = getOkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        if (param != null) {
            for (Object key : param.keySet()) {
                builder.add(key.toString(), param.get(key).toString());
            }
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        for (Map.Entry<String, Object> entry : header.entrySet()) {
            requestBuilder.header(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = requestBuilder.header("Cookie", getCookieString())
                .header("User-Agent", APP_USER_AGENT).post(builder.build()).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * When offline it shows a toast and returns without calling the callback, so callers get no
     * failure callback in that case.
     */
    public static void doPostJson(String url, String toJson, Callback callback) {
        if (!NetWorkUtils.isNetWorkAvailable(AppApplication.instance)) {
            ToastUtils.showShortToast("请检查网络连接");
            return;
        }
        String type = "application/json";
        // An empty string switches the media type to form-encoded and still sends an empty body.
        if (TextUtils.isEmpty(toJson)) {
            type = "application/x-www-form-urlencoded";
        }
        MediaType JSON = MediaType.parse(type);
        RequestBody body = RequestBody.create(JSON, toJson);
        Request request = new Request.Builder().addHeader("Authorization", "APPCODE " + "YOUR_APP_CODE")
                .url(url).post(body).build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    public static void doPostMedSeek(String url, HashMap<String, Object> param, Callback callback) {
        OkHttpClient client = getOkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        if (param != null) {
            for (Object key : param.keySet()) {
                builder.add(key.toString(), param.get(key).toString());
            }
        }

        // No Cookie or Authorization header is sent. The signature is built on each call, so it
        // carries this call's timestamp.
        Request request = new Request.Builder().url(url)
                .header("User-Agent", APP_USER_AGENT)
                //Medseek请求Header中增加签名认证
                .header("X-Api-Signature", getSignatureString())
                .post(builder.build()).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * The value is built in order: JSON, then TextEncoder, then URL-encoding, so the encoded
     * output can sit in a header. client_id is added only after the user has agreed to the policy.
     * If any step throws, the cookie is still returned with whatever value was reached before the
     * failure.
     */
    @NonNull
    public static String getCookieString() {
        JSONObject json = new JSONObject();
        String cookieInfo = "";
        try {
            json.put("uid", UserUtils.getUserId());
            json.put("resource", "app");
            json.put("app_name", Const.DRUG_APP_NAME);
            json.put("ext_version", "1");
            // The flag defaults to false, so until it is stored as true the cookie carries no
            // client_id.
            if (SharedManager.appConfig.getBoolean("policy_agreed", false)) {
                json.put("client_id", DeviceIdUtil.INSTANCE.getDeviceId());
            }
            cookieInfo = TextEncoder.encode(json.toString());
            cookieInfo = URLEncoder.encode(cookieInfo, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The value follows an equals sign and a space, e.g. ymtinfo= followed by the encoded
        // text.
        return String.format("%s= %s", "ymtinfo", cookieInfo);
    }

    /**
     * A Handler made without a Looper binds to the calling thread's Looper, so the first caller
     * decides where later posts run. synchronized keeps two first callers from creating two
     * handlers.
     */
    public synchronized static Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    /**
     * The check inside the lock keeps two threads that both saw null from each creating an
     * instance.
     */
    public static OkHttp3Utils getInstance() {
        if (okHttp3Utils == null) {
            synchronized (OkHttp3Utils.class) {
                if (okHttp3Utils == null) {
                    okHttp3Utils = new OkHttp3Utils();
                }
            }
        }
        return okHttp3Utils;
    }


    /**
     * Returns the text after the last slash, e.g. files/report.pdf gives report.pdf. With no
     * slash, lastIndexOf gives -1, so the whole string is returned.
     */
    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * synchronized so concurrent first calls build only one client. The cache folder sits under
     * external storage with 10 * 1024 * 1024 bytes (10 MB). CacheInterceptor is added both as an
     * application and a network interceptor, so it runs before the cache lookup and again on the
     * network request.
     */
    public synchronized static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            File sdcache = new File(Environment.getExternalStorageDirectory(), "cache");
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .cache(new Cache(sdcache, 10 * 1024 * 1024))
                    .addInterceptor(new CacheInterceptor())
                    .addNetworkInterceptor(new CacheInterceptor())
                    .addInterceptor(app.network.ServerMap.INTERCEPTOR)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Only the app name and the current time from DateUtils.now are signed, not the form fields of
     * the request.
     */
    @NonNull
    public static String getSignatureString() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("app_name", Const.DRUG_APP_NAME);
        params.put("timestamp", DateUtils.now());
        // 获取签名
        return ApiSigner.signWithSecretB(params);
    }

    /**
     * Returns null when external storage is not mounted, so callers must handle null. mkdirs also
     * returns false when the directory already exists, and the path is returned in every mounted
     * case.
     */
    public static String isExistDir(String saveDir) throws IOException {
        // 下载位置
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
            if (!downloadFile.mkdirs()) {
                downloadFile.createNewFile();
            }
            String savePath = downloadFile.getAbsolutePath();
            Log.e("savePath", savePath);
            return savePath;
        }
        return null;
    }

    /**
     * Sets each request's cache policy from current connectivity, then rewrites the response's
     * caching headers so the disk cache keeps it. Online responses may be reused for one hour;
     * offline, stale responses may be served for up to a day.
     */
    public static class CacheInterceptor implements Interceptor {
        private CacheInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Offline, FORCE_CACHE answers from disk only, and a cache miss yields a 504 response.
            // Online, FORCE_NETWORK skips the cache read.
            if (!NetWorkUtils.isNetWorkAvailable(AppApplication.instance)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            } else {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after proceed, so the branch follows the state at
            // response time rather than at request time.
            if (NetWorkUtils.isNetWorkAvailable(AppApplication.instance)) {
                int maxAge = 60 * 60; // one hour
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cookie", getCookieString())
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .header("User-Agent", APP_USER_AGENT)
                        .build();
            } else {
                // 60 * 60 * 24 is 86400 seconds, so a cached response up to one day past its
                // freshness may still be served.
                int maxStale = 60 * 60 * 24;
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .header("User-Agent", APP_USER_AGENT)
                        .build();
            }
        }
    }
}
