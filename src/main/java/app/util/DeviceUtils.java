/*
 * Static helpers for device state: a cached device identifier, network type, external storage
 * state and free space, dp/px conversion, status bar height and colour, camera availability,
 * app-market launch, string padding and ListView sizing. The three device-ID methods share one
 * preference key, "deviceId", in AppPrefs.userPrefs. Whichever of them runs first builds a value
 * from the telephony ID, the Android ID or the current time and stores it. From then on, all three
 * return the stored value without recomputing it. getSdCardFreeSize builds on isSdCardMounted,
 * getSdCardDirectory and getSdCardStateMessage, and both network methods read the active
 * NetworkInfo from ConnectivityManager.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtils {
    /**
     * Tag for the Log calls in getSdCardFreeSize and openAppMarket; it is public and not final, so
     * other code can reassign it.
     */
    public static String LOG_TAG = "b3.h";

    // 网络通用类型
    public static final int NET_TYPE_NONE = 0;
    public static final int NET_TYPE_WIFI = 1;
    public static final int NET_TYPE_MOBILE = 2;

    // 网络详细类型
    public static final int NET_WIFI = 1;
    /**
     * Returned for the 2G subtypes listed first in the switch of getNetworkTypeDetailed;
     * NET_MOBILE_5G is not produced by that method.
     */
    public static final int NET_MOBILE = 2;
    public static final int NET_MOBILE_3G = 3;
    public static final int NET_MOBILE_4G = 4;
    public static final int NET_MOBILE_5G = 5;

    public static boolean isSdCardMounted() {
        String sdcardState = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false.
        if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            return true;
        }
        return false;
    }

    /**
     * Convert Dp to Pixel
     */
    public static int dpToPx(Context context, float dp){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest: 10dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取设备唯一标识
     * @return deviceId
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            // Any exception from the settings lookup is printed, and null is returned.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // This one fixed ID value is treated as no ID, so callers move on to their next
            // fallback.
            if("9774d56d682e549c".equals(androidId)){
                androidId = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static String getDeviceId(Context context) {
        // The stored value wins; the fallback chain below runs only when nothing is stored under
        // "deviceId" yet.
        String deviceId = AppPrefs.userPrefs.getString("deviceId", null);
        if (deviceId == null) {
            TelephonyManager tm = getTelephonyManager(context);
            try {
                // getDeviceId needs READ_PHONE_STATE; a SecurityException becomes null so the
                // chain continues to the Android ID.
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }
            // 获取不了手机唯一识别码就用 Android ID; Android ID 获取不了，就用当前时间做唯一识别码
            if (deviceId == null) {
                deviceId = getAndroidId(context);
            }
            if (deviceId  == null) {
                // Last resort: the current epoch milliseconds as a decimal string, which differs
                // on every fresh computation, so it is only stable because it is stored.
                deviceId = String.valueOf(System.currentTimeMillis());
            }
            SharedPreferences.Editor editor = AppPrefs.userPrefs.edit();
            editor.putString("deviceId", deviceId);
            // apply() writes to disk asynchronously but updates the in-memory preferences at once,
            // so an immediate second call already reads this value.
            editor.apply();
        }

        return deviceId;
    }

    /**
     * Same caching as getDeviceId but never asks TelephonyManager, so it needs no phone
     * permission.
     */
    public static String getStoredDeviceId(Context context) {
        // Only the key is checked, so if getDeviceId stored a telephony ID earlier, this method
        // returns that same ID.
        String deviceId = AppPrefs.userPrefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = getAndroidId(context);
            if (deviceId  == null) {
                deviceId = String.valueOf(System.currentTimeMillis());
            }
            SharedPreferences.Editor editor = AppPrefs.userPrefs.edit();
            editor.putString("deviceId", deviceId);
            editor.apply();
        }

        return deviceId;
    }

    public static String getDeviceIdWithPermission(Activity activity) {
        String deviceId = AppPrefs.userPrefs.getString("deviceId", null);
        if (deviceId == null) {
            // The permission is checked up front; without the grant, both the telephony ID and the
            // Android ID are skipped and the time-based value is used.
            int checkStorePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            if (checkStorePermission == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = getTelephonyManager(activity);
                try {
                    deviceId = tm.getDeviceId();
                } catch (SecurityException e) {
                    deviceId = null;
                }
                if (deviceId == null) {
                    deviceId = getAndroidId(activity);
                }
            }
            // TextUtils.isEmpty also replaces an empty string, whereas getDeviceId and
            // getStoredDeviceId check only for null.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = String.valueOf(System.currentTimeMillis());
            }
            SharedPreferences.Editor editor = AppPrefs.userPrefs.edit();
            editor.putString("deviceId", deviceId);
            editor.apply();
        }

        return deviceId;
    }

    /**
     * 获取 WifiMac 地址
     * @param c Context
     * @return 地址，没有则返回 null
     */
    public static String getWlanMacAddress(Context c) {
        String wlan_mac_addr = null;

        try {
            // Looks for an interface named wlan0, ignoring case; if there is none, the result
            // stays null. Any exception, including one from listing interfaces, is printed.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 without a hardware address returns null at once.
                if (macBytes == null) {
                    return null;
                }

                StringBuilder macBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon; the trailing colon
                    // is dropped here, and all colons are removed below, so six bytes yield 12
                    // characters such as 0A1B2C3D4E5F.
                    macBuilder.append(String.format("%02X:",b));
                }

                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                wlan_mac_addr = macBuilder.toString();
            }

            if (!TextUtils.isEmpty(wlan_mac_addr)) {
                wlan_mac_addr = wlan_mac_addr.replace(":", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wlan_mac_addr;
    }

    /**
     * 网络通用类型
     * @param cx Context
     * @return 网络类型： 0-无网络； 1-wifi网络； 2-蜂窝网络
     */
    public static int getNetworkType(Context cx) {
        ConnectivityManager connectivity = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means no active network; a connected network that is neither WiFi nor
        // mobile, such as Ethernet, also falls through to NET_TYPE_NONE.
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        if (info == null) {
            return NET_TYPE_NONE;
        }

        if (info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NET_TYPE_WIFI;
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NET_TYPE_MOBILE;
            }
        }
        return NET_TYPE_NONE;
    }

    /**
     * 网络详细类型
     * @return 0-无网络，1-WIFI，2-2G，3-3G，4-4G
     */
    public static int getNetworkTypeDetailed(Context cx) {
        ConnectivityManager connectivity = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        int iNetType = NET_TYPE_NONE;
        if (info == null) {
            return iNetType;
        }

        if (info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                iNetType = NET_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                NetworkInfo.State state = info.getState();
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    iNetType = NET_MOBILE;
                    // Mobile subtypes are mapped in three groups: the five 2G technologies listed
                    // first keep NET_MOBILE, LTE gives NET_MOBILE_4G, and everything else gives
                    // NET_MOBILE_3G.
                    switch (info.getSubtype()) {
                        case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
                            break;
                        case 13:    //NETWORK_TYPE_LTE
                            iNetType = NET_MOBILE_4G;
                            break;
                        // default sits above the 3G labels and falls through into their
                        // assignment, so an unlisted subtype, for example NETWORK_TYPE_UNKNOWN
                        // (0), is reported as NET_MOBILE_3G.
                        default:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
                        case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
                            iNetType = NET_MOBILE_3G;
                            break;
                    }
                }
            }
        }
        return iNetType;
    }

    /**
     * 获取SD卡剩余空间大小（byte）
     * @return long
     */
    public static long getSdCardFreeSize() {
        File path;
        long sdcardFreeSize = 0;
        // When storage is not mounted, the state message is logged as an error and 0 is returned.
        boolean isSdcardExist = isSdCardMounted();
        if (isSdcardExist) {
            path = getSdCardDirectory();
            StatFs stat = new StatFs(path.getPath());
            final int blockSize = stat.getBlockSize();

            // Casting to long before multiplying keeps the product in 64 bits: 4096-byte blocks
            // times 1,000,000 free blocks is 4,096,000,000, past the int range.
            sdcardFreeSize = ((long) blockSize * stat.getAvailableBlocks());
            // A negative product is turned positive before it is logged and returned.
            if (sdcardFreeSize < 0) {
                sdcardFreeSize = 0 - sdcardFreeSize;
            }
            Log.i(LOG_TAG, "SDCARD FREE SIZE IS: " + sdcardFreeSize + "(byte)." );
        } else {
            Log.e(LOG_TAG, getSdCardStateMessage());
        }

        return sdcardFreeSize;
    }

    /**
     * 获取SD卡目录
     * @return File
     */
    public static File getSdCardDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 获取SD卡状态信息
     * @return String
     */
    public static String getSdCardStateMessage() {
        String sdcardState = Environment.getExternalStorageState();
        // Removed, unmounted and unmountable share the "card not found" message, USB-shared
        // storage gets its own message, and every other state, such as checking or read-only, gets
        // the generic read/write failure text.
        if (Environment.MEDIA_REMOVED.equals(sdcardState) || Environment.MEDIA_UNMOUNTED.equals(sdcardState) || Environment.MEDIA_UNMOUNTABLE.equals(sdcardState)) {
            return "无法找到SD存储卡";
        }

        if (Environment.MEDIA_SHARED.equals(sdcardState)) {
            return "SD存储卡被USB占用，请更改数据线连接方式";
        }

        return "SD存储卡读写失败";
    }

    /**
     * 获取顶部状态栏高度
     * @param context Context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context){
        int result = 0;
        // The framework dimension is looked up by name at runtime; an identifier of 0 means it was
        // not found, and 0 is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 手机唯一标识操作类
     * @param context Context
     * @return  TelephonyManager
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 检查是否能打开相机
     * @return true or false
     */
    public static boolean canOpenCamera()
    {
        boolean canOpen = false;
        Camera cam = null;
        try {
            // Opens camera 0 as a probe; any exception, for example when no camera exists or it is
            // in use, leaves canOpen false.
            cam = Camera.open(0);
            // An exception thrown here also makes the method report false.
            cam.setDisplayOrientation(90);
            canOpen = true;
        } catch (Exception e) {
            // 打开失败视为不可用
        }
        if (canOpen) {
            // The camera is released after a successful probe so the caller can open it again.
            cam.release();
        }

        return canOpen;
    }

    /**
     * 打开应用市场
     * @param context 上下文
     * @param name 跳转的应用名
     */
    public static void openAppMarket(Context context, String name) {
        String packageUrl = "market://details?id="+name;
        String marketUrl = "http://market.android.com/details?id="+name;
        try {
            // The market scheme is tried first; if starting it throws, for example when no
            // activity handles it, the web details page is tried, and a second failure is only
            // logged.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl)));
        } catch (Exception e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
            } catch (Exception e2) {
                Log.e(LOG_TAG, e2.getMessage());
            }
        }
    }

    /**
     * 扩展字符串左侧0方法，使字符串长度达到指定位数。
     * 使用方法： System.out.println(DeviceUtils.pad(null, 3, null)); //-> 000
     *
     * @param text 源字符串
     * @param length 指定长度
     * @param left 指定左边补齐的字符，null为左补0
     * @return 补齐后的字符串
     */
    public static String pad(String text, int length, String left) {
        StringBuilder sb = new StringBuilder();
        // 源字符串为null视作空字符串。
        String s = text == null ? "" : text;

        // left is appended once per missing character, so a multi-character pad makes the result
        // longer than length: pad("7", 3, "ab") gives "abab7".
        if (left == null) left = "0";

        // length now holds the shortfall: pad("7", 3, null) gives 2 and returns "007", while
        // pad("12345", 3, null) gives -2 and returns "123". A negative target length makes
        // substring throw StringIndexOutOfBoundsException.
        length = length - s.length();

        // 源字符达到指定长度，直接转换成字符串返回。
        if (length == 0) return s;

        // 源字符串大于指定长度，从源字符的0位开始截取指定长度的字符返回。
        if (length < 0) return s.substring(0, s.length() + length);

        // 源字符串小于指定长度，进行左补0处理。
        for (int i = 0; i < length; i++) { sb.append(left); }

        sb.append(s);

        return sb.toString();
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float px)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as dpToPx: 28px at density 2.75 is about 10.18, plus 0.5 gives 10.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 根据 Context 获取所属的 Activity
     */
    public static Activity getActivityFromContext(Context context) {
        if (null == context) return null;
        if (context instanceof Activity) return (Activity) context;
        // Unwraps ContextWrapper layers recursively until an Activity is reached; an Application
        // context ends at a base that is neither, giving null.
        if (context instanceof ContextWrapper) return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * 处理 listview 和 scrollview 等共存时，高度不正确的显示问题
     * @param listView ListView
     * @return 返回设置后的高度
     */
    public static int setListViewHeightBasedOnChildren(ListView listView){
        Adapter listAdapter = listView.getAdapter();
        if(listAdapter==null){
            return 0;
        }

        int totalHeight = 0;
        int count = listAdapter.getCount();
        for(int i = 0; i < count; i ++){
            // Every row is created by the adapter without a recycled view and measured with
            // UNSPECIFIED specs (0, 0), so each gets its natural height and the cost grows with
            // the item count.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider is counted between each adjacent pair: three 50px rows with 2px dividers
        // give 150 + 2 * 2 = 154. Math.max keeps an empty adapter at 0 instead of subtracting a
        // divider.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount()-1, 0));
        listView.setLayoutParams(params);

        return params.height;
    }

    /**
     * 设置系统状态栏颜色
     * @param activity Activity
     * @param color int
     */
    public static void setStatusBarColor(Activity activity, int color){
        try {
           Window window = activity.getWindow();
            if (window == null) return;

            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // color is a colour resource ID resolved through getColor, not an ARGB value; an
            // unknown ID throws, which the catch prints and ignores.
            window.setStatusBarColor(activity.getResources().getColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
