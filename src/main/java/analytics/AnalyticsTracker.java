/*
 * Accepts event reports under many method names, and every one of them forwards to the
 * four-argument trackEvent. That method writes at most one debug log line made of the event id,
 * label and parameters, and does nothing else. Context is accepted but never read, so callers may
 * pass null, as the shorter overloads do themselves.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Reports screen/event statistics. Nothing in the app reads them back; events go to the debug log. */
public final class AnalyticsTracker {
    /**
     * Tag checked by isLoggable; it is 16 characters, within the 23-character limit that
     * isLoggable enforces on older Android releases.
     */
    private static final String TAG = "AnalyticsTracker";

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private AnalyticsTracker() {
    }

    public static void trackEvent(Context context, String eventId, String label, Map<String, ?> params) {
        // Debug level is off for a tag by default, so the string is neither built nor logged
        // unless the tag's level is raised on the device.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            // Example: ("open", "home", {id=3}) logs "open home {id=3}". A null label leaves "open
            // " with a trailing space, and a null map adds nothing.
            Log.d(TAG, eventId + " " + (label == null ? "" : label) + (params == null ? "" : " " + params));
        }
    }

    public static void trackEvent(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    /**
     * Example: trackEvent("x") logs "x ", which is the id and a space, with no label and no
     * params.
     */
    public static void trackEvent(String eventId) {
        trackEvent(null, eventId, null, null);
    }

    public static void track(String eventId) {
        trackEvent(null, eventId, null, null);
    }

    /**
     * With a map but no label the line gets two spaces, for example "x  {k=v}".
     */
    public static void track(String eventId, Map<String, ?> params) {
        trackEvent(null, eventId, null, params);
    }

    public static void trackEventId(String eventId) {
        trackEvent(null, eventId, null, null);
    }

    public static void trackAction(String eventId) {
        trackEvent(null, eventId, null, null);
    }

    public static void trackEventWithParams(String eventId, Map<String, ?> params) {
        trackEvent(null, eventId, null, params);
    }

    /**
     * Same forwarding under another name: the label passes through and params stays null.
     */
    public static void onEvent(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void sendEvent(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    public static void trackAppEvent(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    public static void trackContextEvent(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    public static void trackSensorsEvent(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    public static void trackSimpleEvent(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    public static void trackUserEvent(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    public static void trackClick(Context context, String eventId, String label) {
        trackEvent(context, eventId, label, null);
    }

    public static void trackClick(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void onEventWithMap(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void onEventWithParams(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void trackCustomEvent(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void trackDetail(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void trackEventWithMap(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void trackEventWithParams(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void trackEventWithProps(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void trackProperties(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }

    public static void trackSensorsEventWithProperties(Context context, String eventId, String label, Map<String, ?> params) {
        trackEvent(context, eventId, label, params);
    }
}
