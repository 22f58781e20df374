package com.ky.medical.reference;

import android.os.Looper;

import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

import app.storage.UserInfo;
import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/** The local server for the tests (started once per JVM) and a wait for answers that arrive on the main thread. */
public final class TestServer {

    private static LocalServer server;

    private TestServer() {
    }

    /** Starts the server once and points the app's hosts at it (the app reads the setting drugref.server). */
    public static synchronized LocalServer start() {
        if (server == null) {
            try {
                server = LocalServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("drugref.server", server.url());
        }
        return server;
    }

    /** Signs in through the app's password login against the local server, as the login screen does with its answer. */
    public static void signIn(String mobile, String password) throws Exception {
        JSONObject data = new JSONObject(DorvebexUserCountSyncApi.productUserLogin(mobile, password, "", "")).getJSONObject("data");
        UserUtils.saveLoginUser(new UserInfo(data), data.getString("token"), DrugrefApplication.Instance);
    }

    /** Runs the main looper until the condition holds (requests run on background threads), at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
