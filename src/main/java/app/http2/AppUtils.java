package app.http2;

import android.content.Context;
import android.util.TypedValue;

import app.util.PackageHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Facts about the installed app and the device that requests and screens need. */
public class AppUtils {

    public static String getVersionName(Context context) {
        return PackageHelper.getVersionName(context);
    }

    public static String getVerName(Context context) {
        return PackageHelper.getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return PackageHelper.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return PackageHelper.getVersionCode(context);
    }

    /** The distribution channel from the manifest meta-data. */
    public static String getChannel(Context context) {
        return SystemUtil.getChannelId(context);
    }

    /** What the login endpoints take as client information: the channel of this build. */
    public static String getClientInfo(Context context) {
        return getChannel(context);
    }

    public static String getAppInfo(Context context) {
        return getChannel(context);
    }

    public static String getAppKey(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceId(Context context) {
        return DeviceIdUtil.INSTANCE.getDeviceId();
    }

    /** 0 without a connection, otherwise the SystemUtil network type. */
    public static int getNetworkType(Context context) {
        return SystemUtil.getNetworkType(context);
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        return (agent == null ? "Android" : agent) + " " + context.getPackageName() + "/" + getVersionName(context);
    }

    /** The weekday of the date, shown before it (e.g. 星期三). */
    public static String getDateLabel(Context context, long millis) {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(millis));
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** Text size in sp to pixels. */
    public static int toPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
