/*
 * Produces a device identifier, stores it in the app's config preferences and also builds URL
 * query strings. getDeviceId checks its sources in a fixed order: a stored value under one of two
 * keys, then the system Android ID, then a UUID built from build properties. Some of those results
 * are saved under the deviceId key through saveDeviceId. queryDeviceId starts an asynchronous
 * content-provider query, and appendParams is a separate helper that adds name=value pairs to a
 * URL.
 */
package app.http2;

import kotlin.Pair;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.dorvebex.emrandroid.AppApplication;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.common.task.QueryDeviceIdAsyncTask;

import java.util.UUID;

public final class DeviceIdUtil {

    /**
     * Shared instance; with a package-private constructor, code in other packages reaches the
     * class only through this field.
     */
    public final static DeviceIdUtil INSTANCE = new DeviceIdUtil();

    public static final String DEVICE_ID_KEY = "unique_device_id";

    DeviceIdUtil() {
    }

    public final String getDeviceId() {
        SharedPreferences configPrefs = DrugrefApplication.configPrefs;
        // A value under deviceId_guideline wins over every other source and is never overwritten
        // here; an empty string means it is not set.
        String deviceIdGuideline = configPrefs.getString("deviceId_guideline", "");
        if (!TextUtils.isEmpty(deviceIdGuideline)) {
            return deviceIdGuideline;
        } else {
            String deviceId = configPrefs.getString("deviceId", "");
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            } else {
                String androidId = Settings.Secure.getString(
                        DrugrefApplication.Instance.getContentResolver(),
                        "android_id");
                // The literal text null is rejected along with an empty result; an accepted id is
                // saved, so later calls return at the deviceId check.
                if (!TextUtils.isEmpty(androidId) && !"null".equals(androidId)) {
                    this.saveDeviceId(androidId);
                    return androidId;
                } else {
                    // fall back to an id derived from the build properties
                    androidId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                            + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                            + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                            + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                            + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                            + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                            + Build.USER.length() % 10;
                    // The prefix is 35 followed by thirteen digits, each a property length mod 10;
                    // for example a 7-character BOARD adds 7 and a 12-character BRAND adds 2,
                    // giving a 15-character string. Its hash forms the UUID's high 64 bits and the
                    // SERIAL hash the low 64 bits, each int sign-extended to long.
                    try {
                        String serial = Build.class.getField("SERIAL").get(null).toString();
                        deviceId = (new UUID((long)androidId.hashCode(), (long)serial.hashCode())).toString();
                        return deviceId;
                    } catch (Exception e) {
                        // When reading SERIAL throws, a fixed value takes the serial hash's place
                        // as the low half, and this result is saved.
                        String serial = (new UUID((long)androidId.hashCode(), (long)-905839116)).toString();
                        this.saveDeviceId(serial);
                        return serial;
                    }
                }
            }
        }
    }

    public final void queryDeviceId(Context context) {
        String GUIDELINE_DEVICE_CONTRACT = "content://cn.dorvebex.guideline.android.deviceid.provider/device_id_table";

        Uri uri = Uri.parse(GUIDELINE_DEVICE_CONTRACT);
        String[] projection = new String[]{"device_id"};
        ContentResolver contentResolver = AppApplication.instance.getContentResolver();
        // Returns right away; the task gets the provider URI, a one-column projection and two null
        // arguments.
        QueryDeviceIdAsyncTask query = new QueryDeviceIdAsyncTask(context, contentResolver, uri, projection, null, null);
        query.execute(new Void[0]);
    }

    public final void saveDeviceId(String deviceId) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a getDeviceId call right after sees the value.
        DrugrefApplication.configPrefs.edit().putString("deviceId", deviceId).apply();
    }

    public static final String appendParams(Pair<String, String>[] params, String url) {

        StringBuilder temp = new StringBuilder(url);
        boolean isFirst = true;
        // Names and values are appended as given, without encoding. For example, url h/p with
        // (a,1),(b,2) gains ?a=1 on the first pass, and then the ? now present makes the second
        // pass add &b=2. A url that already holds ? always gets &, and an empty array returns the
        // url unchanged.
        for (Pair<String, String> param : params) {
            if (temp.indexOf("?") != -1) {
                temp.append("&" + param.getFirst() + "=");
                temp.append(param.getSecond());
            } else {
                if (isFirst) {
                    temp.append("?" + param.getFirst() + "=");
                    temp.append(param.getSecond());
                } else {
                    temp.append("&" + param.getFirst() + "=");
                    temp.append(param.getSecond());
                }
                isFirst = false;
            }
        }
        String URL = temp.toString();
        return URL;
    }
}
