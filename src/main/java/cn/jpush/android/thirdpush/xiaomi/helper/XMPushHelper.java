/*
 * Bridges the MiPush SDK into JPush's third-party push plugin through static state shared by all
 * methods. init checks the device manufacturer once and, on a match, confirms that MIUI push
 * should be used and that the manifest declares an enabled PushMessageReceiver subclass, recording
 * the result in supported. register keeps the first config Bundle it is given, resolves app id and
 * key from it or from manifest metadata, then registers with MiPush and enables push unless JPush
 * reports being stopped. Incoming MiPush messages are repacked into a Bundle and forwarded to
 * JPush by action name, and failures are reported to JPush as exception actions.
 */
package cn.jpush.android.thirdpush.xiaomi.helper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JThirdPlatFormInterface;
import cn.jpush.android.cache.Key;
import cn.jpush.android.cache.Sp;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONObject;

import java.lang.reflect.Method;

public abstract class XMPushHelper {

    /**
     * Filled by loadPushConfig and set to null when missing or too short; appId below follows the
     * same rule.
     */
    private static String appKey = null;
    private static String appId = null;
    /**
     * Set by the first register call that finds it null; later non-null Bundles are ignored.
     */
    private static Bundle pushConfig;
    /**
     * Written only by init, and initialized stops init from running again, so a device that fails
     * the check stays unsupported for the life of the process.
     */
    private static boolean supported;
    private static boolean initialized;
    public static final String manufacturer = "".toLowerCase();

    public static void register(
            Context context, Bundle bundle) {
        init(context);
        try {
            // Keeps the first supplied config, so a later call with a different Bundle still uses
            // the stored one.
            if (pushConfig == null) {
                pushConfig = bundle;
            }
            // Runs on every call and reassigns appKey and appId.
            loadPushConfig(context);
            if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appId)) {
                MiPushClient.registerPush(context, appId, appKey);
                // isJPushStopped returns false when its reflective call fails, so such a failure
                // still leaves push enabled.
                if (!isJPushStopped(context)) {
                    MiPushClient.enablePush(context);
                }
                return;
            }
            // Reached only when id or key is still missing after loading.
            reportException(context, "");
            Logger.ke("XMPushHelper", "xiaomi sdk appkey or appid was empty,please check your manifest config");
        } catch (Throwable t) {
            reportException(context, "");
            Logger.e("XMPushHelper", "#unexpected - register error:", t);
        }

    }

    /**
     * Packs the error code and a JSON string of plugin details into a Bundle and passes it to
     * JPush as action_send_exception; any error while building or sending is swallowed, so
     * reporting never throws to the caller.
     */
    public static void reportException(Context context, String errorCode) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("code", errorCode);
            JSONObject extra = new JSONObject();
            extra.put("", String.valueOf(1));
            extra.put("plugin_sdk_ver", "5.7.0");
            extra.put("vendor_sdk_ver", "");
            bundle.putString("extra", extra.toString());
            JThirdPlatFormInterface.doAction(context,
                    "action_send_exception", bundle);
        } catch (Throwable ignored) {
        }
    }

    /**
     * True only when the MiPush SDK says MIUI push should be used and an enabled receiver exists.
     * Any Throwable, such as SDK classes failing to load, is logged and rethrown as
     * RuntimeException; init does not catch it, so it leaves init without setting initialized.
     */
    private static boolean isMiuiPushUsable(Context context) {
        try {
            if (shouldUseMiui(context)) {
                return hasPushReceiver(context);
            }
            Logger.kd("XMPushHelper", "should not Use MIUIPush");
            return false;
        } catch (Throwable t) {
            String err = "Please check *.jar files your project depends on, can't load class - com.xiaomi.mipush.sdk.MiPushClient \nerror:" + t;
            Logger.ke("XMPushHelper", err);
            throw new RuntimeException("Please check *.jar files your project depends on.", t);
        }
    }

    /**
     * Returns the first declared receiver whose class loads through parent's class loader, is
     * parent or a subclass of it, and is enabled in the manifest. Receivers whose class fails to
     * load are skipped; bad arguments, no package info, no receivers or any other error give null.
     */
    private static ActivityInfo findEnabledReceiver(Context context, String packageName, Class parent) {
        if (context == null || TextUtils.isEmpty(packageName) || parent == null) {
            Logger.w("XMPushHelper", "Action - hasComponent, invalid param, context:" + context + ",packageName:" + packageName + "" + parent);
            return null;
        }
        try {
            PackageInfo packageInfo = JCoreHelper.getPackageInfo(context, packageName, PackageManager.GET_RECEIVERS);
            if (packageInfo == null) {
                return null;
            }
            ActivityInfo[] receivers = packageInfo.receivers;
            if (receivers != null && receivers.length != 0) {
                for (ActivityInfo receiver : receivers) {
                    try {
                        // Passing false loads the class without running its static initializers,
                        // which is enough to test assignability.
                        Class<?> clz = Class.forName(
                                receiver.name, false, parent.getClassLoader());
                        if (parent.isAssignableFrom(clz) && receiver.enabled) {
                            return receiver;
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable t) {
            Logger.ww("XMPushHelper", "getReceiver error:" + t);
        }
        return null;
    }

    /**
     * A null message or an empty action sends nothing, and errors are only logged, so a bad
     * message never throws to the receiver.
     */
    public static void handleMiPushMessage(Context context, MiPushMessage miPushMessage, String action) {
        try {
            if (miPushMessage == null) {
                Logger.d("XMPushHelper", "miPushMessage is null");
                return;
            }

            Logger.d("XMPushHelper", "MiPushMessage:" + miPushMessage);
            if (!TextUtils.isEmpty(action)) {
                Bundle bundle = new Bundle();
                bundle.putString("data", miPushMessage.getContent());
                bundle.putString("msg_id", miPushMessage.getMessageId());
                bundle.putInt("noti_id", miPushMessage.getNotifyId());
                // getPlatform returns the constant 1 whatever the context, so every forwarded
                // message carries that same value.
                bundle.putByte("platform", getPlatform(context));
                JThirdPlatFormInterface.doAction(context, action, bundle);
            }
        } catch (Throwable t) {
            Logger.w("XMPushHelper", "doMiPushMessage error:" + t.getMessage());
        }

    }

    public static void clearNotification(Context context, int id) {
        Logger.d("XMPushHelper", "clearNotification ,notificationID:" + id);
        MiPushClient.clearNotification(context, id);
    }

    private static boolean hasPushReceiver(Context context) {
        ActivityInfo activityInfo = findEnabledReceiver(context, context.getPackageName(), PushMessageReceiver.class);
        if (activityInfo != null) {
            Logger.d("XMPushHelper", "found receiver:" + activityInfo.name);
            return true;
        } else {
            Logger.ww("XMPushHelper", "AndroidManifest.xml missing receiver extends xiaomi's PushMessageReceiver");
            return false;
        }
    }

    public static void clearAllNotifications(Context context) {
        Logger.d("XMPushHelper", "clearAllNotification ");
        MiPushClient.clearNotification(context);
    }

    /**
     * Reloads only while appId is empty; loadPushConfig sets both fields together, so this call
     * can also change appKey.
     */
    public static String getAppId(Context context) {
        if (TextUtils.isEmpty(appId)) {
            loadPushConfig(context);
        }

        return appId;
    }

    public static String getAppKey(Context context) {
        if (TextUtils.isEmpty(appKey)) {
            loadPushConfig(context);
        }
        return appKey;
    }

    public static byte getPlatform(Context context) {
        return 1;
    }

    public static String getRegId(Context context) {
        return MiPushClient.getRegId(context);
    }

    /**
     * Synchronized so concurrent first callers run the manufacturer check only once. A null
     * context returns without setting initialized, so a later call with a context tries again.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }

        if (context == null) {
            Logger.d("XMPushHelper", "context is null");
            return;
        }
        String mf = "";
        try {
            // If reading the manufacturer fails, mf stays empty and the device is treated as
            // unsupported.
            mf = Build.MANUFACTURER;
        } catch (Throwable t) {
            Logger.ww("XMPushHelper", "get MANUFACTURER failed - error:" + t);
        }

        // Case-insensitive match against manufacturer or one other fixed name; other devices never
        // reach the MIUI and receiver checks and keep supported false.
        if ((!TextUtils.isEmpty(mf))
                && (TextUtils.equals(manufacturer, mf.toLowerCase()) || TextUtils.equals("blackshark", mf.toLowerCase()))) {
            if (isMiuiPushUsable(context)) {
                supported = true;
            }
        }

        Logger.kd("XMPushHelper", (supported ? "support " : "not support ") + manufacturer);
        // Set even when the device is unsupported, so the check is not repeated.
        initialized = true;
    }

    /**
     * Detects a stale plugin registration id by hashing appKey, appId, the JPush appkey and both
     * SDK version numbers, then comparing with the hash saved in Sp. First run: no saved flag, so
     * the hash is saved and false returned. Same inputs later: equal hashes, false. After any
     * input changes, for example a new appId: different hash, new one saved, true once; the next
     * call matches and returns false.
     */
    public static boolean shouldClearRegId(Context context) {
        String appKey = getAppKey(context);
        String appId = getAppId(context);

        if (!(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey))) {

            String jpushAppkey = JCoreHelper.getAppKey(context);
            if (TextUtils.isEmpty(jpushAppkey)) {
                Logger.ii("XMPushHelper", "jpush appkey is empty,need not clear plugin rid");
                return false;
            }

            String flag = Sp.get(context, Key.ThirdPush_ClearFlag());

            String flagNew = JThirdPlatFormInterface.toHash(appKey + appId
                    + jpushAppkey + JCoreHelper.getJCoreSDKVersionInt() + JCoreHelper.getJPushSDKVersionInt());
            if (TextUtils.isEmpty(flag)) {
                Sp.set(context, Key.ThirdPush_ClearFlag().set(flagNew));
                return false;
            } else if (TextUtils.isEmpty(flagNew)) {
                return true;
            } else {
                if (TextUtils.equals(flag, flagNew)) {
                    return false;
                }
                Sp.set(context, Key.ThirdPush_ClearFlag().set(flagNew));
                return true;
            }
        } else {
            Logger.ii("XMPushHelper", manufacturer + "appkey or appid is empty,need not clear plugin rid");
            return false;
        }

    }

    /**
     * Any failure of the reflective lookup or call, such as the class or method being absent, is
     * logged and counts as not stopped.
     */
    private static boolean isJPushStopped(Context context) {
        try {
            // JPushInterface.isPushStopped(context), called through reflection
            Class[] paramTypes = new Class[1];
            paramTypes[0] = Context.class;
            Object[] datas = new Object[1];
            datas[0] = context;
            Class<?> cls = Class.forName("cn.jpush.android.api.JPushInterface");
            Method method = cls.getDeclaredMethod("isPushStopped", paramTypes);
            boolean isStopped = (boolean) method.invoke(cls, datas);
            Logger.ki("XMPushHelper", " isPushStopped:" + isStopped);
            return isStopped;

        } catch (Throwable e) {
            Logger.e("XMPushHelper", " isSupportHonorPush error:" + e);
        }
        return false;
    }

    /**
     * Runs init on first use, so the answer depends on the context passed when init first
     * completes.
     */
    public static boolean isSupported(Context context) {
        init(context);
        return supported;
    }

    private static boolean shouldUseMiui(Context context) {
        if (MiPushClient.shouldUseMIUIPush(context)) {
            return true;
        }
        return false;
    }

    /**
     * Reads values from the stored config Bundle first, and reads manifest metadata only if both
     * id and key are still empty afterwards. Each value must then be longer than 3 characters or
     * it becomes null; otherwise, when the startsWith check passes, substring(3) drops the first
     * three characters, so a 10-character value keeps its last 7.
     */
    private static void loadPushConfig(Context context) {
        if (context == null) {
            Logger.w("XMPushHelper", "context was null");
            return;
        }
        try {
            try {
                if (pushConfig != null) {
                    appKey = pushConfig.getString("");
                    appId = pushConfig.getString("");
                } else {
                    Logger.d("XMPushHelper", "NO push  config from api.");
                }
            } catch (Throwable e) {
                Logger.d("XMPushHelper", "load push data defined from api error=" + e);
            }

            // Both must be empty to fall back; if the Bundle supplied only one, the other stays
            // empty and is set to null below.
            if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(appKey)) {
                // getApplicationInfo throws when the package is not found, and the outer catch
                // turns that into a log entry.
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo == null) {
                    Logger.w("XMPushHelper", "metadata: Can not get metaData from ApplicationInfo");
                    return;
                }

                Bundle metaData = applicationInfo.metaData;
                if (metaData == null) {
                    Logger.d("XMPushHelper", "NO meta data defined in manifest.");
                    return;
                }
                appKey = metaData.getString("");
                appId = metaData.getString("");
                Logger.d("XMPushHelper", "use manifest push config");
            } else {
                Logger.d("XMPushHelper", "use api push config");
            }

            // values carry a 3-character prefix that is stripped here
            if (TextUtils.isEmpty(appKey) || appKey.length() <= 3) {
                Logger.w("XMPushHelper", "metadata: XIAOMI_APPKEY - not defined in manifest");
                appKey = null;
            } else if (appKey.startsWith("")) {
                appKey = appKey.substring(3, appKey.length());
            }

            if (TextUtils.isEmpty(appId) || appId.length() <= 3) {
                Logger.w("XMPushHelper", "metadata: XIAOMI_APPID - not defined in manifest");
                appId = null;
            } else if (appId.startsWith("")) {
                appId = appId.substring(3, appId.length());
            }
        } catch (Throwable t) {
            Logger.w("XMPushHelper", "load plugin sdk config info error:" + t);
        }

        Logger.kd("XMPushHelper", "XIAOMI_APPKEY value:" + appKey);
        Logger.kd("XMPushHelper", "XIAOMI_APPID value:" + appId);
    }
}
