/*
 * Exposes bridge handlers under the name "share" that web pages call with a JSON payload: one
 * starts an activity by the "view_web" action, the other opens a share sheet. openShare passes the
 * payload to share, which fills the sheet's title, text, links and image from JSON fields. It
 * turns the "share_list" names into a bit mask and hides each supported platform whose bit is
 * unset. It then shows the sheet on the UI thread and reports the outcome through the page's
 * callback.
 */
package com.quick.jsbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quick.jsbridge.bridge.Callback;
import com.quick.jsbridge.bridge.IBridgeImpl;
import com.quick.jsbridge.view.IQuickFragment;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quick.com.jsbridge.R;

public class ShareApi implements IBridgeImpl {
    public static String RegisterName = "share";
    /**
     * Success is reported as soon as startActivity returns, so the callback only says the launch
     * was requested, not what the launched screen did.
     */
    public static void jumpDorvebexShop(IQuickFragment fragment, WebView view, JSONObject data, com.quick.jsbridge.bridge.Callback callback) {
        Intent intent = new Intent();
        intent.setAction("view_web");
        fragment.getPageControl().getContext().startActivity(intent);
        callback.applySuccess();
    }

    public static void openShare(IQuickFragment fragment, WebView view, JSONObject data, com.quick.jsbridge.bridge.Callback callback) {
        Log.e("data",data.toString());
        Activity activity = fragment.getPageControl().getActivity();
        // The JSON object is handed over as text and parsed again inside share.
        share(data.toString(), callback, activity);
    }

    /**
     * @param dt   String to be parsed
     * @param from Activity sharing from
     */
    private static void share(String dt, com.quick.jsbridge.bridge.Callback callback, Activity from) {
        // A parse failure falls into the catch below, which only prints the trace, so the callback
        // is never invoked in that case.
        try {
            JSONObject dt_new = new JSONObject(dt);
            // 在自动授权时可以禁用SSO方式
            final OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(dt_new.optString("title"));
            // optString returns a default instead of throwing for a missing key, and this one
            // url_share value feeds the title link, content link and site link.
            oks.setTitleUrl(dt_new.optString("url_share"));
            oks.setText(dt_new.optString("description"));
            oks.setUrl(dt_new.optString("url_share"));
            oks.setImageUrl(dt_new.optString("url_img"));
            oks.setSite(from.getString(R.string.app_name));
            oks.setSiteUrl(dt_new.optString("url_share"));
            /**
             * 设置分享的平台
             */
            JSONArray arr = dt_new.optJSONArray("share_list");
            // Mask of requested platforms; unknown names are skipped, and a missing or empty
            // share_list leaves it 0 so all five platforms end up hidden.
            int platforms = 0;
            for (int i = 0; arr != null && i < arr.length(); i++) {
                String platName = arr.getString(i);
                // "friend" selects Wechat while "group" selects Wechat Moments.
                if ("friend".equals(platName)) {
                    platforms |= WECHAT;
                } else if ("group".equals(platName)) {
                    platforms |= GROUP;
                } else if ("zone".equals(platName)) {
                    platforms |= QQZONE;
                } else if ("qq".equals(platName)) {
                    platforms |= QQ_2;
                } else if ("weibo".equals(platName)) {
                    platforms |= WEIBO;
                }
            }
            // A platform is hidden unless its bit is set; for share_list ["friend","qq"] the mask
            // is 1|8 = 9, so Weibo, Moments and QZone are hidden while Wechat and QQ remain.
            if ((platforms & WECHAT) == 0) {
                oks.addHiddenPlatform(Wechat.NAME);
            }
            if ((platforms & WEIBO) == 0) {
                oks.addHiddenPlatform(SinaWeibo.NAME);
            }
            if ((platforms & GROUP) == 0) {
                oks.addHiddenPlatform(WechatMoments.NAME);
            }
            if ((platforms & QQ_2) == 0) {
                oks.addHiddenPlatform(QQ.NAME);
            }
            if ((platforms & QQZONE) == 0) {
                oks.addHiddenPlatform(QZone.NAME);
            }
            // Completion maps to success; cancel and error map to failures with fixed messages the
            // page receives.
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action,
                                       HashMap<String, Object> result) {
                    callback.applySuccess();
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    callback.applyFail("取消分享");
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    callback.applyFail("分享失败");
                }
            });
            // show is posted to the activity's UI thread so the sheet is displayed correctly
            // whatever thread the bridge call runs on.
            from.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    oks.show(from);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each flag is a distinct single bit so several platforms combine in one int without clashing.
     */
    private static final int WECHAT = 1 << 0;
    private static final int GROUP = 1 << 1;
    private static final int WEIBO = 1 << 2;
    private static final int QQ_2 = 1 << 3;
    private static final int QQZONE = 1 << 4;
    private static final int PLATFORMS = WECHAT | GROUP | WEIBO | QQ_2 | QQZONE;
    
}
