package app.network;

import android.os.Build;

import bk.m0_2;

import cn.dorvebex.emrandroid.AppApplication;

import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

import java.io.IOException;

import sn.c0_2;
import sn.e0_2;
import sn.v_2;
import sn.w_2;

import app.http2.ApiClient;
import app.http2.DeviceIdUtil;
import app.util.PackageHelper;

/**
 * Headers 拦截器，Add Cookie 拦截器
 */
public final class HeaderInterceptor implements w_2 {

    /**
     * Runs only for requests that take the first branch of intercept.
     */
    @fp.d_2
    public final c0_2.a_2 addHeaders(@fp.d_2 c0_2.a_2 connection) {
        m0_2.p(connection, "connection");
        connection.a("token", UserUtils.getUserToken());
        connection.a("x-app-version", PackageHelper.getVersionName(AppApplication.instance));
        // The device id is sent only after policy_agreed is stored as true; the default is false,
        // so it stays absent until then.
        if (SharedManager.appConfig.getBoolean("policy_agreed", false)) {
            connection.a("x-client-id", DeviceIdUtil.INSTANCE.getDeviceId());
        }
        connection.a("x-os", "android");
        connection.a("x-os-version", Build.VERSION.RELEASE);
        connection.a("x-manufacturer", Build.MANUFACTURER);
        return connection;
    }


    @Override
    @fp.d_2
    public e0_2 intercept(@fp.d_2 w_2.a_2 chain) throws IOException {
        m0_2.p(chain, "chain");
        // Only this branch adds token, device and Cookie headers and applies host-header. The
        // fallback below sets User-Agent alone.
        if (chain.request().e().j() > 0) {
            c0_2.a_2 requestBuilder = chain.request().h();
            if (chain.request().e().b("add-cookie") != null) {
                requestBuilder.n("add-cookie");
            }
            m0_2.m(requestBuilder);
            addHeaders(requestBuilder);
            requestBuilder.h("Cookie", RetrofitClient.getCookieValue()).a("User-Agent", ApiClient.userAgent());
            // A host-header value is a full base URL, such as ApiManager2.HOST_HEADER_API without
            // its "host-header:" prefix. It is read before the builder call on the same name.
            if (chain.request().e().b("host-header") != null) {
                String host = chain.request().e().b("host-header");
                requestBuilder.n("host-header");
                if (host != null) {
                    v_2 hostUrl = v_2.u(host);
                    v_2 originalUrl = chain.request().j();
                    v_2.b_2 urlBuilder = originalUrl.s();
                    m0_2.m(hostUrl);
                    v_2 newUrl = urlBuilder.q(hostUrl.p()).H(hostUrl.P()).x(hostUrl.E()).h();
                    requestBuilder.r(newUrl);
                }
            }
            // The modified builder is sent, not the incoming request.
            e0_2 proceed = chain.d(requestBuilder.b());
            m0_2.o(proceed, "proceed(...)");
            return proceed;
        }
        e0_2 proceed2 = chain.d(chain.request().h().a("User-Agent", ApiClient.userAgent()).b());
        m0_2.o(proceed2, "proceed(...)");
        return proceed2;
    }

}
