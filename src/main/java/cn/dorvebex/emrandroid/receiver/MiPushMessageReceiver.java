/*
 * Handles MiPush SDK callbacks by recording the latest topic, alias, account, registration id and
 * accept window on instance fields, and by starting activities. Pass-through and clicked messages
 * with content are turned into an activity intent by IntentHelper.buildIntent, and the clicked
 * path goes through openPushTarget. Empty content starts the app's launcher intent instead.
 * Arrival callbacks read a task_id from the "intent_uri" extra and send an encrypted report, built
 * by getParameter, through ReminderTask. A successful registration stores the id in
 * AppPrefs.appPrefs under "mi_regid" and limits delivery to 11:50–23:00.
 */
package cn.dorvebex.emrandroid.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import base.common.core.config.AppConfig;
import base.common.core.data.api.AppInfo;
import base.common.core.data.util.CryptoUtils;
import app.util.AppPrefs;

import base.common.core.push.IntentHelper;
import base.common.core.push.ReminderTask;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushMessageReceiver extends PushMessageReceiver {
    public static final String TAG = MiPushMessageReceiver.class.getName();
    /**
     * Read from AppConfig when the class loads, and sent as the "deveice_type" value in
     * getParameter.
     */
    public static final String deviceType = AppConfig.deviceType;
    /**
     * Set from the first command argument by successful register results in onCommandResult and
     * onReceiveRegisterResult.
     */
    public String regId;
    public String alias;
    public String topic;
    public String account;
    public String content;
    public String acceptStartTime;
    public String acceptEndTime;
    public long lastEventTime = -1;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v(TAG, "onReceivePassThroughMessage is called. " + message.toString());
        // Kept on the instance. Whether it is empty decides between the activity built from it and
        // the plain app launch below.
        content = message.getContent();
        // Only the first non-empty value of the topic, alias or user account is stored, checked in that order. The
        // other two fields keep their earlier values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            account = message.getUserAccount();
        }
        if (!TextUtils.isEmpty(content)) {
            try {
                // Any exception from the preference lookup is only logged, so the intent below is
                // still built and started.
                String userToken = AppPrefs.userPrefs.getString("user_token", "");
                if (!TextUtils.isEmpty(userToken)) {
                    // 用户已经登录
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            // The third argument is null here, whereas openPushTarget passes the notification
            // title. A null result starts nothing.
            Intent intent = IntentHelper.buildIntent(context, content, null);
            if (intent != null) {
                context.startActivity(intent);
            }
        }else{
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and then nothing opens. setFlags replaces the intent's flags. NEW_TASK is required
            // to start an activity from a non-activity context such as a receiver. CLEAR_TOP
            // closes the activities above an existing instance of the launcher activity.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v(TAG, "onNotificationMessageClicked is called. " + message.toString());
        content = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            account = message.getUserAccount();
        }
        if (!TextUtils.isEmpty(content)) {
            try {
                String userToken = AppPrefs.userPrefs.getString("user_token", "");
                if (!TextUtils.isEmpty(userToken)) {
                    // 用户已经登录
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            // With target 0 and a null URL, openPushTarget always takes the app branch. It still
            // returns without opening anything if the title or description is empty.
            openPushTarget(context, 0, null, message.getTitle(), message.getDescription(), content);
        }else{
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v(TAG, "onNotificationMessageArrived is called. " + message.toString());
        content = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            account = message.getUserAccount();
        }

        // Any failure here is only logged with the message, and no report is sent. Examples are a
        // missing extras map, a non-string value or a malformed intent URI.
        try {
            String intentUri = (String) message.getExtra().get("intent_uri");
            // Only values beginning with "intent" are parsed with the intent URI scheme. Other
            // values are ignored.
            if (intentUri != null && intentUri.startsWith("intent")) {
                Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                if (intent != null && intent.getData()!=null) {
                    // The id comes from the query of the parsed intent's data URI, so data ending
                    // in ?task_id=42 yields "42". An empty or absent parameter sends nothing.
                    String task_id = intent.getData().getQueryParameter("task_id");
                    if (!TextUtils.isEmpty(task_id)) {
                        HashMap<String, Object> map = getParameter(task_id);
                        // 到达 统计 发送
                        new ReminderTask(map).execute();
                        String userToken = AppPrefs.userPrefs.getString("user_token", "");
                        if (!TextUtils.isEmpty(userToken)) {
                            // 用户已经登录
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.v(TAG, "mi 推送到达提醒参数解析错误=> " + message.toString());
        }
    }

    /**
     * Builds a JSON object with the app id, the device type, the stored user id and the task id,
     * then encrypts its text with CryptoUtils.encrypt. The user id is the string "0" when none is
     * saved. Returns a map whose single "info" key holds the encrypted result. A JSONException is
     * only printed, so the object is encrypted with whatever keys were added before the failure.
     */
    public HashMap<String, Object> getParameter(String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_id", AppInfo.appId);
            jsonObject.put("deveice_type", deviceType);
            jsonObject.put("user_id", AppPrefs.userPrefs.getString("user_id", "0"));
            jsonObject.put("task_id", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mobileencry = CryptoUtils.encrypt(jsonObject.toString());
        map.put("info", mobileencry);
        return map;
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or empty argument list leaves both values null. A list of one leaves only the
        // second null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        String log;
        if ("register".equals(command)) {
            // Only a result of 0 from getResultCode() updates a field. Any other value leaves the previous
            // value in place.
            if (message.getResultCode() == 0) {
                regId = cmdArg1;
                log = "Register push success and regId is:" + regId;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                alias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0) {
                account = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0) {
                account = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // The two arguments are kept as the start and end strings exactly as the SDK reports
            // them.
            if (message.getResultCode() == 0) {
                acceptStartTime = cmdArg1;
                acceptEndTime = cmdArg2;
            }
        } else {
            message.getReason();
        }
    }

    /**
     * Unlike onCommandResult, a successful registration here is also persisted. The id is written
     * to AppPrefs.appPrefs under "mi_regid" with apply(), which updates memory at once and writes
     * to disk in the background. The accept window is then set.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                regId = cmdArg1;
                SharedPreferences.Editor editor = AppPrefs.appPrefs.edit();
                editor.putString("mi_regid", regId);
                editor.apply();
                // The arguments are start hour, start minute, end hour and end minute, so messages
                // are accepted from 11:50 to 23:00.
                MiPushClient.setAcceptTime(context, 11, 50, 23, 0, null);
            }
        } else {
            message.getReason();
        }
    }

    /**
     * 打开推送指定目标，网页或指定应用
     */
    public final void openPushTarget(Context context, int mpushTarget, String mpushUrl, String mpushButtonName, String mpushButtonQuery, String targetObj) {
        // Both button strings must be non-empty, or the method returns without starting anything.
        // The click handler passes the title and description here.
        if (TextUtils.isEmpty(mpushButtonName) || TextUtils.isEmpty(mpushButtonQuery)) {
            return;
        }
        Intent intentPush = null;
        // Only target 1 with a non-empty URL opens a web address. Target 1 with an empty URL, or
        // target 0, falls through to the app branch.
        if (mpushTarget == 1 && !TextUtils.isEmpty(mpushUrl)) {
            // 打开网址
            intentPush = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(mpushUrl);
            intentPush.setData(content_url);
        } else {
            // 打开应用
            intentPush = IntentHelper.buildIntent(context, targetObj, mpushButtonName);
        }
        if (intentPush != null) {
            context.startActivity(intentPush);
        }
    }
}
