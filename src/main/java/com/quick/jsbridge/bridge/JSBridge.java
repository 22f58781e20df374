package com.quick.jsbridge.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.quick.core.util.jsbridge.QuickModulesUtil;
import com.quick.jsbridge.view.IQuickFragment;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches calls from the page to the registered API classes. The page sends, through
 * {@code prompt()}, a message {@code QuickHybridJSBridge://module:port/method?{json}}; the module
 * name is looked up in the asset modules.properties (module=class), and the public static method of
 * that name with parameters (IQuickFragment, WebView, JSONObject, Callback) is invoked. Its answer
 * goes back to the page through the Callback under the port.
 */
public class JSBridge {
    public static final String SCHEME = "QuickHybridJSBridge";
    private static final String TAG = "JSBridge";
    private static final Map<String, Class<?>> MODULES = new HashMap<>();

    /** Registers a module in code, in addition to those of modules.properties. */
    public static void register(String moduleName, Class<? extends IBridgeImpl> cls) {
        MODULES.put(moduleName, cls);
    }

    public static boolean isBridgeMessage(String message) {
        return message != null && message.startsWith(SCHEME + "://");
    }

    /**
     * Runs one call and returns "" (the answer arrives through the callback); an error message when
     * the call cannot be made.
     */
    public static String callJava(IQuickFragment fragment, WebView webView, String message) {
        // QuickHybridJSBridge://module:port/method?{json}
        String rest = message.substring(SCHEME.length() + 3);
        int q = rest.indexOf('?');
        String json = q >= 0 ? rest.substring(q + 1) : "";
        String head = q >= 0 ? rest.substring(0, q) : rest;
        int slash = head.indexOf('/');
        String method = slash >= 0 ? head.substring(slash + 1) : "";
        String address = slash >= 0 ? head.substring(0, slash) : head;
        int colon = address.indexOf(':');
        String module = colon >= 0 ? address.substring(0, colon) : address;
        String port = colon >= 0 ? address.substring(colon + 1) : "";
        Callback callback = new Callback(webView, port);
        JSONObject params;
        try {
            params = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            callback.applyFail("参数错误");
            return "";
        }
        Class<?> cls = findModule(webView, module);
        if (cls == null) {
            callback.applyFail("未找到模块：" + module);
            return "";
        }
        try {
            Method m = cls.getMethod(method, IQuickFragment.class, WebView.class, JSONObject.class, Callback.class);
            if (!Modifier.isStatic(m.getModifiers())) {
                callback.applyFail("未找到方法：" + method);
                return "";
            }
            m.invoke(null, fragment, webView, params, callback);
        } catch (NoSuchMethodException e) {
            callback.applyFail("未找到方法：" + method);
        } catch (Exception e) {
            Log.e(TAG, "call " + module + "." + method + " failed", e);
            callback.applyFail(String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
        }
        return "";
    }

    private static Class<?> findModule(WebView webView, String module) {
        if (TextUtils.isEmpty(module)) {
            return null;
        }
        Class<?> cls = MODULES.get(module);
        if (cls != null) {
            return cls;
        }
        String className = QuickModulesUtil.getProperties(webView.getContext(), module);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            cls = Class.forName(className.trim());
            if (IBridgeImpl.class.isAssignableFrom(cls)) {
                MODULES.put(module, cls);
                return cls;
            }
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "module class not found: " + className, e);
        }
        return null;
    }
}
