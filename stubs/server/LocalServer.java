// A small replacement of the app's own servers: a local HTTP server (JDK com.sun.net.httpserver) that answers from data.json.
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves the app's hosts under one port: a request for {@code scheme://HOST/path?q} arrives as
 * {@code /HOST/path?q} (the app's setting {@code drugref.server} maps it so). Every answer is computed
 * from the request over the data file {@code data.json} (beside this class, on the class path or at
 * {@code stubs/server/data.json}); accounts, tokens, favourites and comments live in memory.
 * Membership, certification, redeem and activation are always refused, except for the users a test
 * makes members through {@link #grantVip(String)}.
 */
public final class LocalServer {

    /** The key the app passes to its decrypt of encrypted answers (Base64 of the 16-byte AES key). */
    public static final String ENC_KEY = "bnpxN3EwRmg0N09kcFhzRQ";

    /** One set in the JVM, so that a grant reaches the server whichever class loader (a test sandbox) started it. */
    @SuppressWarnings("unchecked")
    private static final Set<String> VIP_USERS = (Set<String>) System.getProperties()
            .computeIfAbsent("server.vipUsers", k -> Collections.synchronizedSet(new HashSet<String>()));

    final JsonObject data;
    final Routes routes;
    private final HttpServer http;

    private LocalServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        this.routes = new Routes(this);
    }

    /** Starts a server on the port (0 picks a free one); it runs until {@link #stop()}. */
    public static LocalServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final LocalServer server = new LocalServer(http, loadData());
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        LocalServer server = start(port);
        System.out.println("Local server at " + server.url() + " (run the app with -Ddrugref.server=" + server.url() + ")");
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's {@code drugref.server} setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Makes the user a member. Only tests call this; no request and no data file can. */
    public static void grantVip(String userId) {
        VIP_USERS.add(userId);
    }

    public static void revokeVip(String userId) {
        VIP_USERS.remove(userId);
    }

    static boolean isVip(String userId) {
        return userId != null && VIP_USERS.contains(userId);
    }

    static JsonObject loadData() throws IOException {
        InputStream in = LocalServer.class.getResourceAsStream("data.json");
        if (in == null) {
            File file = new File(System.getProperty("user.dir"), "stubs/server/data.json");
            in = Files.newInputStream(file.toPath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A file served as it is (a downloaded database), read like data.json. */
    static byte[] dataFile(String name) {
        try (InputStream in = LocalServer.class.getResourceAsStream(name)) {
            return in != null ? readAll(in) : Files.readAllBytes(new File(System.getProperty("user.dir"), "stubs/server/" + name).toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5Padding of the UTF-8 text, as Base64: what the app's CryptoUtils.decrypt opens. */
    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(ENC_KEY), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: the app host (first path segment), the rest of the path and all parameters. */
    static final class Req {
        final String host;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();

        Req(String host, String path) {
            this.host = host;
            this.path = path;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        String[] parts = raw.substring(1).split("/", 2);
        Req req = new Req(parts[0], parts.length > 1 ? decode(parts[1]) : "");
        parse(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type, req.params);
        } else if (body.length > 0) {
            parse(new String(body, StandardCharsets.UTF_8), req.params);
        }
        Object answer;
        int status = 200;
        try {
            answer = routes.answer(req);
        } catch (RuntimeException e) {
            answer = null;
            status = 500;
        }
        if (answer == null && status == 200) {
            status = 404;
        }
        String text = answer == null ? "{\"err_msg\":\"not found\",\"success\":false}"
                : answer instanceof JsonElement ? new GsonBuilder().disableHtmlEscaping().create().toJson((JsonElement) answer) : answer.toString();
        byte[] out = answer instanceof byte[] ? (byte[]) answer : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof JsonElement || answer == null
                ? "application/json; charset=utf-8" : answer instanceof byte[] ? "application/octet-stream"
                : text.startsWith("<html") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.merge(name, value, (a, b) -> a + "," + b);
        }
    }

    /** Text fields only; file parts are read and dropped. */
    private static void parseMultipart(String body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(headers);
            if (m.find() && !headers.toLowerCase().contains("filename=")) {
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                into.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static JsonArray array(JsonObject from, String name) {
        JsonArray a = from.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }
}
