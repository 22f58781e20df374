/*
 * Builds and holds the shared HTTP stack. initWithConverter stores the base URL and builds an
 * OkHttp client with logging, header and ServerMap interceptors. It then builds a Retrofit with
 * Gson or the given converter, and a separate text Retrofit with the scalars converter.
 * createService and createTextService make proxies from those static fields, so init must have run
 * first. createServiceWithProgress derives a client that wraps each response body to report
 * download progress, and getCookieValue supplies the Cookie header that HeaderInterceptor sets.
 */
package app.network;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.callback.ResultCallback;
import http2.TextEncoder;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {
    public static Retrofit retrofit;
    public static Retrofit textRetrofit;
    public static OkHttpClient okHttpClient;
    public static String baseUrl;

    public static <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * newBuilder keeps the base client's interceptors and timeouts and adds one network
     * interceptor; a new client and Retrofit are built on every call.
     */
    public static <S> S createServiceWithProgress(Class<S> serviceClass, final ResultCallback callback) {
        OkHttpClient client = okHttpClient.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Response originalResponse = chain.proceed(originalRequest);
                        // As a network interceptor it wraps the body after the application
                        // interceptors run, and the callback fires as the caller reads bytes, not
                        // when the response arrives.
                        ResponseBody progressResponseBody = new ProgressResponseBody(originalResponse.body(), callback);

                        return originalResponse.newBuilder()
                                .body(progressResponseBody)
                                .build();
                    }
                })
                .build();

        return retrofit.newBuilder()
                .client(client)
                .build()
                .create(serviceClass);
    }

    public static <T> T createTextService(Class<T> serviceClass) {
        return textRetrofit.create(serviceClass);
    }

    public static String getCookieValue() {
        // If any step throws, the stack trace is printed and the cookie is still returned with
        // whatever info held at that point, possibly the empty string.
        String info = "";
        JSONObject infoJson = new JSONObject();
        try {
            infoJson.put("uid", UserUtils.getUserId());
            infoJson.put("resource", "app");
            infoJson.put("app_name", Const.DRUG_APP_NAME);
            infoJson.put("ext_version", "1");
            // The encoded JSON is URL-encoded next, so any reserved characters in it are escaped
            // before it goes into the Cookie header.
            info = TextEncoder.encode(infoJson.toString());
            // URL 编码
            info = URLEncoder.encode(info, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Produces ymtinfo= followed by a space and the value; the space comes from the format
        // string.
        return String.format("%s= %s", "ymtinfo", info);
    }

    public static void initWithBaseUrl(String baseUrl) {
        initWithConverter(baseUrl, null);
    }

    public static void initWithConverter(String baseUrl, Converter.Factory factory) {
        RetrofitClient.baseUrl = baseUrl;
        // Order matters: buildRetrofit reads okHttpClient and baseUrl, so both must be set first.
        initOkHttpClient();
        buildRetrofit(factory);
        buildTextRetrofit();
    }

    public static void initOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(ServerMap.INTERCEPTOR)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        RetrofitClient.okHttpClient = client;
    }

    public static void buildDefaultRetrofit() {
        buildRetrofit(null);
    }

    public static void buildRetrofit(Converter.Factory factory) {
        Retrofit retrofit_ = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(factory == null ? GsonConverterFactory.create() : factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        RetrofitClient.retrofit = retrofit_;
    }

    /**
     * Builds its own OkHttp client with the same interceptors and timeouts instead of reusing
     * okHttpClient, so the text Retrofit does not share that client's connection pool.
     */
    public static void buildTextRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient textClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(ServerMap.INTERCEPTOR)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        Retrofit textRetrofit_ = new Retrofit.Builder()
                .client(textClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        RetrofitClient.textRetrofit = textRetrofit_;
    }
}
