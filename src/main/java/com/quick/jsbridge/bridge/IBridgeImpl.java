package com.quick.jsbridge.bridge;

/**
 * Marks a class whose public static methods
 * {@code (IQuickFragment, WebView, JSONObject, Callback)} the page can call through the bridge.
 * Each such class names its module in a static field RegisterName and is listed under that name
 * in the asset modules.properties.
 */
public interface IBridgeImpl {
}
