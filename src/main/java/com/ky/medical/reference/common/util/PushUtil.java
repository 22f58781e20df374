package com.ky.medical.reference.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.FeedbackActivity;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.SettingActivity;
import com.ky.medical.reference.faq.FaqActivity;

import org.json.JSONObject;

import app.http2.UrlIntents;

/**
 * Turns a push payload {type, id, task_id, url} into the intent of the screen it names. Every
 * screen gets "from" = "push", which the screens read to return to the main tabs on back.
 */
public class PushUtil {

    public static final String TYPE_DRUG = "drug";
    public static final String TYPE_FAQ = "faq";
    public static final String TYPE_FEEDBACK = "feedback";
    public static final String TYPE_SETTING = "setting";
    /** MainTabsActivity selects its search tab for this type. */
    public static final String TYPE_SEARCH = "20";

    /**
     * Returns null when the payload is not JSON or names nothing this app can open; the caller then
     * opens the main tabs.
     */
    public static Intent getDetailIntent(Context context, String json) {
        JSONObject data;
        try {
            data = new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
        String type = data.optString("type");
        String id = data.optString("id");
        String url = data.optString("url");
        Intent intent = null;
        if (TYPE_DRUG.equals(type) && !TextUtils.isEmpty(id)) {
            intent = DrugDetailMoreNetActivity.newIntent(context, id, false, "");
        } else if (TYPE_FAQ.equals(type) && !TextUtils.isEmpty(id)) {
            intent = new Intent(context, FaqActivity.class);
            intent.putExtra("id", id);
        } else if (TYPE_FEEDBACK.equals(type)) {
            intent = new Intent(context, FeedbackActivity.class);
            // A non-empty "feedback" makes FeedbackActivity ask for a rating.
            intent.putExtra("feedback", type);
        } else if (TYPE_SETTING.equals(type)) {
            intent = new Intent(context, SettingActivity.class);
        } else if (TYPE_SEARCH.equals(type)) {
            intent = new Intent(context, MainTabsActivity.class);
            intent.putExtra("type", type);
        } else if (!TextUtils.isEmpty(url)) {
            // Own hosts open in the in-app web page, other hosts in the browser.
            intent = UrlIntents.createUrlIntent(context, null, "webview", url, null, null);
        }
        if (intent != null) {
            intent.putExtra("from", "push");
            // A receiver's context has no task to start the screen in.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }
}
