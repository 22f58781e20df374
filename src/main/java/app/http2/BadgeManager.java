/*
 * Pushes an unread count onto the app's launcher icon and picks how to deliver it from the device
 * manufacturer string. updateBadge reads the shared badgeCount field and hands it to one of three
 * senders: a launcher content-provider call, a posted notification whose count is also set through
 * reflection, or a broadcast intent. Each sender finds the app's package and launch activity
 * through the application-wide context. Each sender catches any exception and only prints it, so a
 * failed update never reaches the caller. The provider and notification paths clamp the count to
 * 0..99 first, while the broadcast path sends it unchanged.
 */
package app.http2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.activity.MainTabsActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import androidx.core.app.NotificationCompat;

public class BadgeManager  {

    public boolean enabled = true;

    /**
     * Value that updateBadge sends; set it before calling updateBadge, which reads it without
     * clamping and leaves clamping to each sender.
     */
    public int badgeCount =  0;
    public int lastBadgeCount = 0;

    // MIUI
    public static final int NOTIFICATION_ID = 999533;
    /**
     * One id is used both for the channel created in setXiaomiBadge and for the notification built
     * there, so the notification is posted on that channel.
     */
    public static final String MI_CHANNEL_ID = "xiaomi";
    public static final String MI_CHANNEL_NAME = "xiaomi_chanle";

    /**
     * Returned by getLauncherClassName only when the package has no launch intent.
     */
    public static final String DEFAULT_LAUNCH_CLASS = "com.wobo.live.launch.SplashActivity";
    public static final int MAX_BADGE_COUNT = 99;

    public static final String CORNER_MARK_TAG = "DesktopCornerMark";


    /**
     * Raw value; the is* checks lower-case it before comparing, so the letter case the device
     * reports does not matter.
     */
    public static String getManufacturer() {
        String MANUFACTURER = Build.MANUFACTURER;
        return MANUFACTURER;
    }


    /**
     * 修正未读消息数量
     *
     * @param count 未读消息数量
     */
    public final int clampBadgeCount(int count) {
        // Worked values: -3 becomes 0, 150 becomes 99, 42 comes back unchanged.
        if (count < 0) {
            return 0;
        } else if (count > MAX_BADGE_COUNT) {
            return MAX_BADGE_COUNT;
        }
        return count;
    }

    /**
     * 更新角标 默认使用厂商通知
     */
    public void updateBadge() {

        // Checks run in this order and the first match wins; any manufacturer not matched here
        // gets no update at all.
        if (isHonor() || isHuawei()) {
            setHuaweiBadge(badgeCount);
        } else if (isXiaomi()) {
            setXiaomiBadge(badgeCount);
        } else if (isSamsung()) {
            sendBadgeBroadcast(badgeCount);
        }
    }

    public final Context getContext() {
        return DrugrefApplication.Instance;
    }

    public final String getLauncherClassName() {
        // Takes the class of the package's launch activity, or DEFAULT_LAUNCH_CLASS when
        // getLaunchComponent yields null.
        ComponentName componentName = getLaunchComponent();
        return componentName == null ? DEFAULT_LAUNCH_CLASS : componentName.getClassName();
    }

    public final ComponentName getLaunchComponent() {
        PackageManager packageManager = getContext().getPackageManager();
        // The package manager returns null when the package declares no launcher activity, and the
        // null check keeps that case from failing.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(getContext().getPackageName());

        return launchIntent != null ?
                launchIntent.getComponent() : null;
    }

    // 厂商通知
    public final NotificationManager getNotificationManager(){
        return (NotificationManager) DrugrefApplication.Instance.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    public final boolean isHonor() {
        // Exact match after lower-casing, so a value with extra words or spaces does not match;
        // the three checks below work the same way.
        if (getManufacturer().toLowerCase().equals("honor")) {
            return true;
        }
        return false;
    }

    public final boolean isHuawei() {
        if (getManufacturer().toLowerCase().equals("huawei")) {
            return true;
        }
        return false;
    }

    public final boolean isSamsung() {
        if (getManufacturer().toLowerCase().equals("samsung")) {
            return true;
        }
        return false;
    }

    public final boolean isXiaomi() {
        if (getManufacturer().toLowerCase().equals("xiaomi")) {
            return true;
        }
       return false;
    }

    // 支持角标
    public final boolean isBadgeSupported() {
        return isHuawei() || isXiaomi() || isSamsung();
    }

    /**
     * 华为角标设置
     *
     * @param count 未读消息数量
     */
    public final void setHuaweiBadge(int count) {

        try {
            Bundle bundle = new Bundle();
            // A clamped count of 0 is still sent on this path, whereas setXiaomiBadge returns
            // early on 0.
            count = clampBadgeCount(count);

            bundle.putString("package", getContext().getPackageName());
            bundle.putString("class", getLauncherClassName());
            bundle.putInt("badgenumber", count);

            Uri uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

            // Calls the launcher's settings provider by method name with the bundle; if that
            // provider is absent the call throws and the catch below only prints the trace.
            getContext().getContentResolver().call(uri, "change_badge", null, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendBadgeBroadcast(int count) {
        try {
            String launcherClassName = getLauncherClassName();

            // Action and extra keys that a listening launcher reads; the count is not clamped
            // here, so negatives or values above 99 go out unchanged.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", getContext().getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);

            getContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 小米MIUI角标设置
     *
     * @param count 未读消息数量
     */
    public final void setXiaomiBadge(int count) {

        try {
            count = clampBadgeCount(count);
            // Zero returns before anything is posted or cancelled, so a notification already
            // showing keeps its earlier count.
            if (count == 0) {
                return;
            }

            NotificationManager notificationManager = getNotificationManager();
            // getSystemService may return null, and then no badge is set.
            if (notificationManager == null) {
                return;
            }

            // Creating a channel whose id already exists does not add a second one, so making it
            // on every call is harmless.
            NotificationChannel channel = new NotificationChannel(MI_CHANNEL_ID, MI_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            channel.setShowBadge(true);

            notificationManager.createNotificationChannel(channel);

            // Tapping the notification opens MainTabsActivity, and setAutoCancel removes the
            // notification on that tap.
            Intent launchIntent = new Intent(getContext(), MainTabsActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, launchIntent, 0);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), MI_CHANNEL_ID);
            builder.setContentTitle("消息提醒");
            builder.setContentText("您有" + count + "条IM未读消息");
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setChannelId(MI_CHANNEL_ID);
            builder.setNumber(count);
            builder.setBadgeIconType(1);

            Notification notification = builder.build();

            // MIUI keeps the badge count on the notification's extraNotification object
            Field field = notification.getClass().getDeclaredField("extraNotification");

            // No setAccessible call is made, so the field must already be accessible; if the field
            // or method is missing, the reflective lookup throws and the catch prints it before
            // notify is reached, so nothing is posted.
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);

            // The id is fixed, so each call replaces the earlier notification instead of adding
            // another.
            notificationManager.notify(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
