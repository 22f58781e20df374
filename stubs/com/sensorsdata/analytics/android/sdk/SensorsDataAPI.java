// Stand-in for the SensorsData analytics SDK: events, logins and properties are accepted and dropped; nothing is sent.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

public class SensorsDataAPI {

    public enum DebugMode {
        DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /**
     * The server URL, configure URL and debug mode are ignored here, while the SensorsData SDK
     * uses them to set up where and how events are sent.
     */
    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, String configureUrl, DebugMode debugMode) {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void login(String loginId) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }
}
