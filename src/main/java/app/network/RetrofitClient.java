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

import sn.c0_2;
import sn.e0_2;
import sn.f0;
import sn.w_2;
import sn.z_2;

import app.callback.ResultCallback;
import http2.TextEncoder;

/**
 * All fields are static and null until initWithConverter or initWithBaseUrl runs. The create
 * methods throw NullPointerException before that.
 */
public class RetrofitClient {
    public static Retrofit retrofit;
    public static Retrofit textRetrofit;
    public static z_2 okHttpClient;
    public static String baseUrl;

    public static <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * Each call builds a separate client and Retrofit, so progress wrapping applies only to the
     * returned service. newBuilder keeps the converter and call adapter.
     */
    public static <S> S createServiceWithProgress(Class<S> serviceClass, final ResultCallback callback) {
        z_2 client = okHttpClient.t()
                .b(new w_2() {
                    @Override
                    public e0_2 intercept(w_2.a_2 chain) throws IOException {
                        c0_2 originalRequest = chain.request();
                        e0_2 originalResponse = chain.d(originalRequest);
                        f0 progressResponseBody = new ProgressResponseBody(originalResponse.a(), callback);

                        return originalResponse.x()
                                .b(progressResponseBody)
                                .c();
                    }
                })
                .d();

        return retrofit.newBuilder()
                .client(client)
                .build()
                .create(serviceClass);
    }

    public static <T> T createTextService(Class<T> serviceClass) {
        return textRetrofit.create(serviceClass);
    }

    public static String getCookieValue() {
        String info = "";
        JSONObject infoJson = new JSONObject();
        // If any step throws, the exception is only printed, and info keeps whatever value it last
        // held.
        try {
            infoJson.put("uid", UserUtils.getUserId());
            infoJson.put("resource", "app");
            infoJson.put("app_name", Const.DRUG_APP_NAME);
            infoJson.put("ext_version", "1");
            info = TextEncoder.encode(infoJson.toString());
            // URL 编码
            info = URLEncoder.encode(info, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Yields "ymtinfo= " followed by the encoded value, with a space after the equals sign.
        return String.format("%s= %s", "ymtinfo", info);
    }

    public static void initWithBaseUrl(String baseUrl) {
        initWithConverter(baseUrl, null);
    }

    /**
     * Order matters: baseUrl and okHttpClient must be set before buildRetrofit reads them.
     */
    public static void initWithConverter(String baseUrl, Converter.Factory factory) {
        RetrofitClient.baseUrl = baseUrl;
        initOkHttpClient();
        buildRetrofit(factory);
        buildTextRetrofit();
    }

    public static void initOkHttpClient() {
        go.a_2 logging = new go.a_2();
        logging.d(go.a_2.a_3.NONE);

        z_2 client = new z_2.b_2()
                .a(logging)
                .a(new HeaderInterceptor())
                .y(15, TimeUnit.SECONDS)
                .E(15, TimeUnit.SECONDS)
                .d();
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
     * The text Retrofit gets its own client with the same interceptors but shares nothing with
     * okHttpClient. createServiceWithProgress therefore never uses it.
     */
    public static void buildTextRetrofit() {
        go.a_2 logging = new go.a_2();
        logging.d(go.a_2.a_3.NONE);

        z_2 textClient = new z_2.b_2()
                .a(logging)
                .a(new HeaderInterceptor())
                .y(15, TimeUnit.SECONDS)
                .E(15, TimeUnit.SECONDS)
                .d();

        Retrofit textRetrofit_ = new Retrofit.Builder()
                .client(textClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        RetrofitClient.textRetrofit = textRetrofit_;
    }
}
