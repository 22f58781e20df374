package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one place that reads the JVM system property {@code drugref.server} (e.g.
 * {@code http://127.0.0.1:8089}). When it is set, {@code scheme://HOST/path?q} becomes
 * {@code <server>/HOST/path?q}; when it is not set, every URL stays as the code wrote it.
 */
public final class ServerMap {

    public static final String PROPERTY = "drugref.server";

    /** Added last to the OkHttp clients, so it sees the URL after HeaderInterceptor's host-header. */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String mapped = map(url);
            return chain.proceed(mapped.equals(url) ? request : request.newBuilder().url(mapped).build());
        }
    };

    private ServerMap() {
    }

    public static String server() {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    public static String map(String url) {
        String server = server();
        if (server == null || url == null || url.startsWith(server + "/")) {
            return url;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return server + "/" + url.substring(url.indexOf("://") + 3);
        }
        return url;
    }
}
