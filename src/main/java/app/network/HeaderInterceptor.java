/*
 * OkHttp interceptor that decorates outgoing requests. A request that already has any header gets
 * the token, version, OS and device headers from addHeaders, a Cookie built by RetrofitClient and
 * a User-Agent, and loses its add-cookie marker. Its scheme, host and port are also replaced when
 * a host-header value is present. A request with no headers only gains a User-Agent.
 */
package app.network;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import cn.dorvebex.emrandroid.AppApplication;

import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import app.http2.HttpUtils;
import app.http2.DeviceIdUtil;
import app.util.PackageHelper;
import org.jetbrains.annotations.NotNull;

/**
 * Headers 拦截器，Add Cookie 拦截器
 */
public final class HeaderInterceptor implements Interceptor {

    @NotNull
    public final Request.Builder addHeaders(@NotNull Request.Builder connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        connection.addHeader("token", UserUtils.getUserToken());
        connection.addHeader("x-app-version", PackageHelper.getVersionName(AppApplication.instance));
        // The device id header is sent only when the stored policy_agreed flag is true; an unset
        // flag reads as false.
        if (SharedManager.appConfig.getBoolean("policy_agreed", false)) {
            connection.addHeader("x-client-id", DeviceIdUtil.INSTANCE.getDeviceId());
        }
        connection.addHeader("x-os", "android");
        connection.addHeader("x-os-version", Build.VERSION.RELEASE);
        connection.addHeader("x-manufacturer", Build.MANUFACTURER);
        return connection;
    }


    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The header count selects the path; marker headers such as add-cookie or host-header make
        // the count nonzero.
        if (chain.request().headers().size() > 0) {
            Request.Builder requestBuilder = chain.request().newBuilder();
            if (chain.request().headers().get("add-cookie") != null) {
                requestBuilder.removeHeader("add-cookie");
            }
            Intrinsics.checkNotNull(requestBuilder);
            addHeaders(requestBuilder);
            // header replaces any existing Cookie, while addHeader appends, giving a second
            // User-Agent if one is already present.
            requestBuilder.header("Cookie", RetrofitClient.getCookieValue()).addHeader("User-Agent", HttpUtils.getUserAgent());
            if (chain.request().headers().get("host-header") != null) {
                String host = chain.request().headers().get("host-header");
                requestBuilder.removeHeader("host-header");
                if (host != null) {
                    HttpUrl hostUrl = HttpUrl.parse(host);
                    HttpUrl originalUrl = chain.request().url();
                    HttpUrl.Builder urlBuilder = originalUrl.newBuilder();
                    Intrinsics.checkNotNull(hostUrl);
                    HttpUrl newUrl = urlBuilder.host(hostUrl.host()).scheme(hostUrl.scheme()).port(hostUrl.port()).build();
                    requestBuilder.url(newUrl);
                }
            }
            Response response = chain.proceed(requestBuilder.build());
            Intrinsics.checkNotNullExpressionValue(response, "proceed(...)");
            return response;
        }
        Response response = chain.proceed(chain.request().newBuilder().addHeader("User-Agent", HttpUtils.getUserAgent()).build());
        Intrinsics.checkNotNullExpressionValue(response, "proceed(...)");
        return response;
    }

}
