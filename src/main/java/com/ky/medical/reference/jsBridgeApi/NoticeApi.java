/*
 * Exposes bridge handlers, registered under "notice", that a web page calls to open drug search or
 * a bottom "more" dialog. openMedicationNoticeMoreToast stores the host activity in the static
 * mContext and builds the dialog. The dialog's seek bar saves a text size to user settings and
 * pushes it to the page through setTextSize; its buttons share, or open favourites, footprints or
 * the main tabs. Sharing first runs showShareDialog to build the static shareBean from the page's
 * JSON, then hands it to ShareHelper, and finished shares are counted per platform in analytics.
 * All state is static, so each new dialog or share replaces the last, and mContext must be set
 * before showShareDialog or a share callback runs.
 */
package com.ky.medical.reference.jsBridgeApi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import share.ShareContent;
import share.ShareHelper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.FavActivity;
import com.ky.medical.reference.activity.FootPrintActivity;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.TextSizeHelper;
import com.ky.medical.reference.search.DrugSearchActivity;
import com.quick.jsbridge.bridge.Callback;
import com.quick.jsbridge.bridge.IBridgeImpl;
import com.quick.jsbridge.view.IQuickFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.AnalyticsTracker;

import app.http2.StringUtils;

public class NoticeApi implements IBridgeImpl {
    /**
     * Name under which this handler group is registered with the bridge.
     */
    public static String RegisterName = "notice";
    /**
     * Set only by openMedicationNoticeMoreToast and read by the share callback and by
     * showShareDialog for string resources.
     */
    private static Activity mContext;
    /**
     * Holds the most recently built dialog; every button dismisses through this field, so it
     * always closes the current dialog.
     */
    public static Dialog mTextSizePopupWin;
    public static SeekBar sbar_text_size;
    /**
     * Rebuilt by showShareDialog before each share and read right after by ShareHelper.
     */
    public static ShareContent shareBean;

    /**
     * Opens drug search from the calling page's activity; args are only logged and the callback is
     * never invoked.
     */
    public static void openHomeSousuo(IQuickFragment webViewFragment, final WebView wv, JSONObject args, final Callback callback) {
        Activity activity = webViewFragment.getPageControl().getActivity();
        Log.e("data",args.toString());
        Intent intent = new Intent(activity, DrugSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Records the page's activity in mContext first, because the share code reached from the
     * dialog reads it later.
     */
    public static void openMedicationNoticeMoreToast(IQuickFragment webViewFragment, final WebView wv, JSONObject args, final Callback callback) {
        mContext = webViewFragment.getPageControl().getActivity();
        Log.e("data",args.toString());
        showPopupWinMore(mContext,wv,args);
    }

    /**
     * Sends one "drug_notice_share" event whose detail is the channel clicked, "Wechat" or
     * "WechatMoments".
     */
    private static void statService(String detail) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("detail", detail);
        AnalyticsTracker.onEventWithParams(DrugrefApplication.Instance, "drug_notice_share", "用药须知-分享点击", param);
    }

    /**
     * 分享结果回调
     */
    static PlatformActionListener mSharePlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The message is filled in but not sent anywhere in this code.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = platform.getName();
            String platformName = platform.getName();
            String statId = "";
            String statName = "";

            // Maps the SDK platform name to an analytics id and label; a platform outside these
            // five leaves both as empty strings, and the event is still sent with them.
            if (QQ.NAME.equals(platformName)) {
                statId = "PackageInsert_Share_QQ";
                statName = "分享用药须知到QQ";
            } else if (Wechat.NAME.equals(platformName)) {
                statId = "PackageInsert_Share_Wechat";
                statName = "分享用药须知到微信";
            } else if (WechatMoments.NAME.equals(platformName)) {
                statId = "PackageInsert_Share_Moment";
                statName = "分享用药须知到朋友圈";
            } else if (QZone.NAME.equals(platformName)) {
                statId = "PackageInsert_Share_QQSpace";
                statName = "分享用药须知到QQ空间";
            } else if (SinaWeibo.NAME.equals(platformName)) {
                statId = "PackageInsert_Share_Weibo";
                statName = "分享用药须知到微博";
            }
            AnalyticsTracker.onEvent(mContext, statId, statName);
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Failures are only printed; the dialog was already dismissed when the share started.
            throwable.printStackTrace();
        }
    };

    /**
     * Builds and shows a full-width dialog pinned to the bottom of currentActivity; data is the
     * page's JSON and is kept for the share buttons.
     */
    public static void showPopupWinMore(Activity currentActivity, final WebView wv, final JSONObject data) {

        //保存字体大小
        SharedPreferences.Editor editor = SharedManager.userSetting.edit();
        // The stored label is turned into an index that the switch below expects in 1–5, with
        // "小号字" as the default label; any other value leaves no size label selected.
        int textSize = TextSizeHelper.getIntTextSize(SharedManager.userSetting.getString("user_content_text_size", "小号字"));

        mTextSizePopupWin = new Dialog(currentActivity, R.style.dialog_translucent);
        LayoutInflater inflater = LayoutInflater.from(currentActivity);
        View mMenuView = inflater.inflate(R.layout.drug_notice_more_dialog_new, null);

        sbar_text_size = (SeekBar) mMenuView.findViewById(R.id.sbar_text_size);
        ImageView tv_cancel = (ImageView) mMenuView.findViewById(R.id.img_close);
        TextView tv_share_wx = (TextView) mMenuView.findViewById(R.id.tv_share_wx);
        TextView tv_share_pyq = (TextView) mMenuView.findViewById(R.id.tv_share_pyq);
        ImageView tv_collect = (ImageView) mMenuView.findViewById(R.id.img_collect);
        ImageView tv_foot = (ImageView) mMenuView.findViewById(R.id.img_foot);
        ImageView tv_compare = (ImageView) mMenuView.findViewById(R.id.img_compare);
        ImageView tv_home = (ImageView) mMenuView.findViewById(R.id.img_home);

        // The compare action is hidden but still takes its space in the layout.
        tv_compare.setVisibility(View.INVISIBLE);

        final TextView tv_size_1 = (TextView) mMenuView.findViewById(R.id.tv_size_1);
        final TextView tv_size_2 = (TextView) mMenuView.findViewById(R.id.tv_size_2);
        final TextView tv_size_3 = (TextView) mMenuView.findViewById(R.id.tv_size_3);
        final TextView tv_size_4 = (TextView) mMenuView.findViewById(R.id.tv_size_4);
        final TextView tv_size_5 = (TextView) mMenuView.findViewById(R.id.tv_size_5);

        //设置初始字体
        switch (textSize) {
            case 1:
                tv_size_1.setSelected(true);
                break;
            case 2:
                tv_size_2.setSelected(true);
                break;
            case 3:
                tv_size_3.setSelected(true);
                break;
            case 4:
                tv_size_4.setSelected(true);
                break;
            case 5:
                tv_size_5.setSelected(true);
                break;
        }

        // Max 4 gives positions 0–4, mapped to sizes 1–5 by adding one.
        sbar_text_size.setMax(4);
        sbar_text_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Example: thumb released at position 2 gives size 3, which is saved as the
                // matching label, selects tv_size_3 and calls setTextSize(3) in the page.
                int textSize = seekBar.getProgress() + 1;
                String textSizeStr = TextSizeHelper.getStrTextSize(textSize);
                editor.putString("user_content_text_size", textSizeStr);
                // apply() updates the in-memory settings at once and writes to disk in the
                // background, so later reads in this process see the new size.
                editor.apply();
                // Clears all five labels first so only the new size stays highlighted.
                tv_size_1.setSelected(false);
                tv_size_2.setSelected(false);
                tv_size_3.setSelected(false);
                tv_size_4.setSelected(false);
                tv_size_5.setSelected(false);
                switch (textSize) {
                    case 1:
                        tv_size_1.setSelected(true);
                        break;
                    case 2:
                        tv_size_2.setSelected(true);
                        break;
                    case 3:
                        tv_size_3.setSelected(true);
                        break;
                    case 4:
                        tv_size_4.setSelected(true);
                        break;
                    case 5:
                        tv_size_5.setSelected(true);
                        break;
                }
                // Runs the page's setTextSize function so the open page resizes without a reload.
                wv.loadUrl("javascript:setTextSize(" + textSize + ")");
            }
        });

        //取消按钮
        tv_cancel.setOnClickListener(v -> {
            //销毁弹出框
            mTextSizePopupWin.dismiss();
        });

        //分享给微信好友
        tv_share_wx.setOnClickListener(v->{
            // Rebuilds shareBean from this dialog's data. The share call then reads whatever shareBean holds.
            showShareDialog(data);
            statService("Wechat");
            ShareHelper.shareToWechat(shareBean, mSharePlatformActionListener);
            mTextSizePopupWin.dismiss();
        });
        //分享到朋友圈
        tv_share_pyq.setOnClickListener(v->{
            // Same order as the WeChat button: rebuild shareBean, log the click, share, then
            // close.
            showShareDialog(data);
            statService("WechatMoments");
            ShareHelper.shareToWechatMoments(shareBean, mSharePlatformActionListener);
            mTextSizePopupWin.dismiss();
        });
        //点击收藏
        tv_collect.setOnClickListener(v->{
            AnalyticsTracker.onEvent(DrugrefApplication.Instance, "drug_details_collect_catalog",
                    "药物详情-我的收藏点击");
            Intent intent = new Intent(currentActivity, FavActivity.class);
            currentActivity.startActivity(intent);
            mTextSizePopupWin.dismiss();
        });
        //点击足迹
        tv_foot.setOnClickListener(v->{
            Intent intent = new Intent(currentActivity, FootPrintActivity.class);
            currentActivity.startActivity(intent);
            AnalyticsTracker.onEvent(DrugrefApplication.Instance, "drug_details_path",
                    "药物详情-查看足迹点击");
            mTextSizePopupWin.dismiss();
        });
        //回到主页
        tv_home.setOnClickListener(v->{
            AnalyticsTracker.onEvent(DrugrefApplication.Instance, "drug_details_headbackhome",
                    "药物详情-回主页点击");
            Intent intent = new Intent(currentActivity, MainTabsActivity.class);
            // Passes "type" = "20" to the main tabs screen.
            intent.putExtra("type", "20");
            currentActivity.startActivity(intent);
            mTextSizePopupWin.dismiss();
        });

        //设置弹出框的View
        mTextSizePopupWin.setContentView(mMenuView);
        //设置点击外部取消
        mTextSizePopupWin.setCanceledOnTouchOutside(true);

        // Moves the thumb to the saved size; this programmatic change does not reach
        // onStopTrackingTouch, so nothing is saved or sent to the page here.
        sbar_text_size.setProgress(textSize - 1);
        // Layout params are set after show(), on the window of the now-visible dialog.
        mTextSizePopupWin.show();

        //弹出框铺满宽度并显示在底部
        Window window = mTextSizePopupWin.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // Removing the decor padding lets MATCH_PARENT reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    /**
     * Share content is rebuilt from the data passed in on every call, replacing shareBean.
     */
    public static void showShareDialog(JSONObject data) {
        //每次分享时根据传入数据重新生成分享内容
        shareBean = null;
        if (null == shareBean) {
            //获取分享的内容
            String shareUrl = data.optString("shareUrl");
            String titleName = data.optString("shareTitle");
            String type = "";
            if (!TextUtils.isEmpty(shareUrl)) {
                // The resource id is the "id" query parameter of shareUrl; with no shareUrl it
                // stays an empty string.
                Map<?, ?> params = StringUtils.parseUrlParams(shareUrl);
                type = (String) params.get("id");
            }

            if (TextUtils.isEmpty(titleName)) {
                // With no title the method returns with shareBean left null and nothing else set.
                return;
            } else if (titleName.contains("--")) {
                // The limit of -1 keeps trailing empty parts, so "A--" still yields two parts.
                // Example: "Aspirin--Tablet" becomes "Aspirin(Tablet)"; with more pieces, as in
                // "A--B--C", only the first two are used, giving "A(B)".
                String[] split = titleName.split("--", -1);
                titleName = split[0] + "(" + split[1] + ")";
            }
            titleName = titleName + "-用药须知";
            shareBean = new ShareContent();
            shareBean.resourceId = type;
            shareBean.resourceType = "drug_point";
            shareBean.title=titleName;
            // The share text is a fixed description with the share URL appended.
            shareBean.text=("用药参考-最全的药品说明书\n快速查询适应症、用法用量、不良反应等，助您安全合理用药~" + shareUrl);
            shareBean.url=(shareUrl);
            shareBean.imageUrl=("https://share.example/res/app/shareLogo.png");
            // Site name and URL come from string resources read through mContext.
            shareBean.site=(mContext.getString(R.string.app_name));
            shareBean.siteUrl=(mContext.getString(R.string.site_url));
        }
    }

    /**
     * Returns the activity recorded by the last openMedicationNoticeMoreToast call, or null if it
     * has not run.
     */
    public static Activity getContext(){
        return mContext;
    }

}
