/*
 * Turns a push payload string into the Intent to launch when the notification is tapped. It parses
 * the payload as JSON, reads type, id and task_id, and starts a Bundle with task_id, type and
 * from=push. A switch on type then either builds a fresh Intent (a VIEW of a URL, or a
 * QuickWebLoader page carrying a QuickBean) or adds type-specific extras to the flagged Intent
 * created first. The foreground check from PackageHelper matters only for emr_msg, which gets
 * MessageDetailActivity as its target only while the app is in the foreground.
 */
package app.task2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.model2.Message2;
import app.util.AppPrefs;
import app.util.PackageHelper;
import app.util.UrlValidator;

import cn.dorvebex.emrandroid.mr.activity.MessageDetailActivity;

import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *         推送消息点击后，生成对应的Intent
 */
public class PushIntentBuilder {

    public static final String TAG = "d";
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_GUIDE_SUB = 2;
    public static final int TYPE_DEFAULT = 1;
    public static final String BASE_URL = ApiClient.API_URL;

    /**
     * Returns null only for a null or empty pushMsg. For any other input an Intent is returned,
     * even when the JSON does not parse.
     */
    public static Intent buildPushIntent(Context context, String pushMsg, String title) {
        if (TextUtils.isEmpty(pushMsg)) {
            return null;
        }

        Intent intent = null;
        try {
            boolean isAppRunning = PackageHelper.isAppForeground(context);
            Log.d(TAG, "is_app_running = " + isAppRunning);

            // Created before the JSON is parsed, so a malformed payload still returns this
            // flagged, extra-free Intent through the catch below.
            intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            JSONObject jsonObject = new JSONObject(pushMsg);
            String type = jsonObject.optString("type");
            // Defaults to 0 when id is missing or not numeric. In the class branch, 0 selects the
            // list URL instead of a detail URL.
            long id = jsonObject.optLong("id", 0);
            String taskId = jsonObject.optString("task_id");

            Bundle bundle = new Bundle();
            bundle.putString("task_id", taskId);
            bundle.putString("type", type);
            bundle.putString("from", "push");

            // optString yields "" for a missing type, and "" falls to the default branch, which
            // attaches only the base bundle.
            switch(type) {
                case "activity_normal":
                    String url = jsonObject.optString("url");
                    // When the URL fails validation, the original flagged Intent is kept without
                    // data or extras. When it passes, it is replaced by a new Intent that carries
                    // neither the flags nor the bundle.
                    if(UrlValidator.isValidUrl(url)) {
                        intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                    }
                    break;
                //class
                case "class":
                    SharedPreferences userPrefs = AppPrefs.userPrefs;
                    // An empty default means no token is appended when the user has no stored
                    // token.
                    String AUTH_TOKEN = userPrefs.getString("user_token", "");
                    String classUrl;
                    // The list URL starts its query with "?token=". The detail URL already has
                    // classid, so it adds "&token=". For example, id 42 with token t gives
                    // detail.php?classid=42&token=t.
                    if(id == 0) {
                        classUrl = "https://class.example/app";
                        if(!TextUtils.isEmpty(AUTH_TOKEN)) {
                            classUrl = classUrl + "?token=" + AUTH_TOKEN;
                        }
                    }
                    else {
                        classUrl = "https://class.example/app/detail.php?classid=" + id;
                        if(!TextUtils.isEmpty(AUTH_TOKEN)) {
                            classUrl = classUrl + "&token=" + AUTH_TOKEN;
                        }
                    }
                    // Replaces the flagged Intent, so this result carries only the bean extra and
                    // no NEW_TASK or CLEAR_TOP flags.
                    intent = new Intent(context, QuickWebLoader.class);
                    QuickBean quickBean = new QuickBean(classUrl);
                    intent.putExtra("bean", quickBean);
                    break;
                //指南
                case "guide_guide":
                    bundle.putLong("guideline_id", id);
                    bundle.putLong("guideline_sub_id", 0);
                    intent.putExtras(bundle);
                    break;
                case "guide_subguide":
                    bundle.putLong("guideline_sub_id", id);
                    bundle.putInt("sub_type", 2);
                    intent.putExtras(bundle);
                    break;
                //指南译文
                case "guide_subguide_trans":
                    bundle.putLong("guideline_sub_id", id);
                    bundle.putInt("sub_type", 3);
                    intent.putExtras(bundle);
                    break;
                //资讯
                case "info":
                    bundle.putString("cat", "news");
                    bundle.putLong("content_id", id);
                    intent.putExtras(bundle);
                    break;
                case "news_research":
                    bundle.putString("cat", "research");
                    bundle.putLong("content_id", id);
                    intent.putExtras(bundle);
                    break;
                case "case_classical":
                    bundle.putString("cat", "classical");
                    bundle.putLong("content_id", id);
                    intent.putExtras(bundle);
                    break;
                case "case_imageology":
                    bundle.putLong("content_id", id);
                    intent.putExtras(bundle);
                    break;
                case "emr_msg":
                    // When the app is not in the foreground, the Intent keeps no target class and
                    // still receives the bundle with a Message2 whose only field set is id.
                    if (isAppRunning) {
                        // 判断 App 是否运行
                        intent.setClass(context, MessageDetailActivity.class);
                    }
                    Message2 data = new Message2();
                    data.id = id;
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    break;
                // Returns the flagged Intent without the bundle.
                case "group_topic":
                    break;
                default:
                    intent.putExtras(bundle);
                    break;
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return intent;
    }
}
