/*
 * Exposes JavaScript bridge methods under the name "knowledge": one opens drug instruction details
 * and the other prepares sharing. Drug details run a background lookup by id and start the
 * instruction screen with the result list. Sharing parses a JSON string into a ShareContent and
 * builds a ShareDialog whose five item positions map to five ShareHelper calls. All outcomes go to
 * one shared listener that logs an analytics event per platform. The share content, dialog and
 * calling activity sit in static fields, so each call replaces them for every later use.
 */
package com.ky.medical.reference.knowledge.api;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import share.ShareContent;
import share.ShareDialog;
import share.ShareHelper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.SearchRecommendDrugInstructionActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.quick.jsbridge.bridge.Callback;
import com.quick.jsbridge.bridge.IBridgeImpl;
import com.quick.jsbridge.view.IQuickFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import drug.model.DrugNet;

public class KnowledgeApi implements IBridgeImpl {
    public static String RegisterName = "knowledge";
    private static Activity mContext;

    /**
     * 跳往药品说明书详情界面
     */
    public static void gotoaboutdruginstructions(final IQuickFragment fr, WebView view, JSONObject args, Callback callback) {
        // Only the id from args is used. The task is started on the UI thread because AsyncTask
        // must be executed there, and its onPostExecute needs the activity.
        final Activity activity = fr.getPageControl().getActivity();
        args.optString("name");
        final String id = args.optString("id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new DrugCheckRelatedTask(id, activity).execute();
            }
        });
    }

    /**
     * Fetches drugs related to an id off the main thread and opens the instruction screen with
     * them. A JSON parse failure returns null, and then nothing is opened.
     */
    public static class DrugCheckRelatedTask extends AsyncTask<Void, Void, List<DrugNet>> {
        private Activity mContext;
        private String mDetealId;
        @Override
        public List<DrugNet> doInBackground(Void... voids) {
            try {
                return AppCommonApi.getDrugRecommendNew(mDetealId, true);
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(List<DrugNet> drugNets) {
            super.onPostExecute(drugNets);
            if (drugNets != null) {
                mContext.startActivity(
                        SearchRecommendDrugInstructionActivity.createIntent(mContext, drugNets, "", "",
                                "", 0L));
            }
        }

        public DrugCheckRelatedTask(String id, Activity context) {
            mDetealId = id;
            mContext = context;
        }
    }

    protected static ShareDialog mDialogShare;
    protected static ShareContent shareBean;
    /**
     * One listener shared by every share item: onComplete maps the platform name to an analytics
     * event id and label, and onError only prints the stack trace.
     */
    private static PlatformActionListener mSharePlatformActionListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable error) {
            error.printStackTrace();

        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = platform.getName();
            // 成功
            String umeng="";
            String des="";
            String name = platform.getName();
            if (QQ.NAME.equals(name)) {
                umeng="DrugNews_Share_QQ";
                des="分享药品资讯到QQ";
            } else if (Wechat.NAME.equals(name)) {
                umeng="DrugNews_Share_Wechat";
                des="分享药品资讯到微信";
            } else if (WechatMoments.NAME.equals(name)) {
                umeng="DrugNews_Share_Moment";
                des="分享药品资讯到朋友圈";
            } else if (QZone.NAME.equals(name)) {
                umeng="DrugNews_Share_QQSpace";
                des="分享药品资讯到QQ空间";
            }else if(SinaWeibo.NAME.equals(name)){
                umeng="DrugNews_Share_Weibo";
                des="分享药品资讯到微博";
            }
            // getActivity gives the activity stored by the latest openShareYZY call, not the one
            // passed to showShareDialog.
            AnalyticsTracker.trackEvent(getActivity(), umeng, des);

        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    };

    public static void openShareYZY(final IQuickFragment fr, WebView view, JSONObject args, Callback callback) {
        // Kept in a static field so the shared share listener can reach it for analytics.
        mContext = fr.getPageControl().getActivity();
        String shareInfo = args.optString("data");
        showShareDialog(shareInfo, mContext);
    }

    public static void showShareDialog(String shareInfo, Activity activity) {
        try {
            JSONObject json = new JSONObject(shareInfo);
            // The share content is cleared and parsed again on every call, so each call uses the
            // new JSON.
            shareBean = null;
            if (shareBean == null) {
                // getString throws when any of the six keys is missing. The dialog is then not
                // shown.
                String title = json.getString("title");
                String content = json.getString("description");
                String url_share = json.getString("url_share");
                String url_img = json.getString("url_img");
                String wx_path = json.getString("wx_path");
                String wx_user_name = json.getString("wx_user_name");
                String text;
                // For example, description "abc" and url_share "u" give "abc~u", and an empty
                // description falls back to the title.
                if (TextUtils.isEmpty(content)) {
                    text = title + "~" + url_share;
                } else {
                    text = content + "~" + url_share;
                }
                shareBean = new ShareContent();
                shareBean.url = (url_share);
                shareBean.source = "disease_wiki";
                shareBean.title = (title);
                shareBean.text = (text);
                shareBean.titleUrl = (url_share);
                shareBean.imageUrl = url_img;
                shareBean.wxPath = wx_path;
                shareBean.wxUserName = wx_user_name;
                shareBean.site = (activity.getString(R.string.app_name));
                shareBean.siteUrl = (activity.getString(R.string.site_url));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // A new dialog is made on each successful parse. Its listeners read the static shareBean
        // at click time, so they use the content from the latest call.
        mDialogShare = new ShareDialog(activity);
        mDialogShare.setOnCancelClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialogShare.dismiss();
            }
        });

        mDialogShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions 0 to 4 pick the matching ShareHelper method; any other position shares
                // nothing, but the dialog still closes.
                switch (position) {
                    case 0:
                        ShareHelper.shareFromFirstItem(shareBean, getSharePlatformActionListener());
                        break;
                    case 1:
                        ShareHelper.shareFromSecondItem(shareBean, getSharePlatformActionListener());
                        break;
                    case 2:
                        ShareHelper.shareFromThirdItem(shareBean, getSharePlatformActionListener());
                        break;
                    case 3:
                        ShareHelper.shareFromFourthItem(shareBean, getSharePlatformActionListener());
                        break;
                    case 4:
                        ShareHelper.shareFromFifthItem(shareBean, getSharePlatformActionListener());
                        break;
                    default:
                        break;
                }

                mDialogShare.dismiss();

            }
        });
    }
    public static Activity getActivity() {
        return mContext;
    }
    public static PlatformActionListener getSharePlatformActionListener() {
        return mSharePlatformActionListener;
    }
}
