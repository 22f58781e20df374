/*
 * Handles the JavaScript bridge calls for sharing a page to WeChat and other platforms, for a
 * WeChat mini program share and WeChat customer-service chat, and for a bottom "more" dialog with
 * text size, share and navigation actions. openShare is the entry point: it stores the calling
 * activity in mContext and, based on share_type, opens a share dialog, starts a mini program
 * share, or shows a one-key share panel. Content for the dialog shares is built into the static
 * shareBean only while it is null, so the first content prepared is reused by later shares.
 * Completed dialog and mini program shares go through mSharePlatformActionListener, which logs an
 * analytics event using the activity from the last openShare call.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import share.ShareContent;
import share.ShareDialog;
import share.ShareHelper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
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
import com.quick.jsbridge.bridge.Callback;
import com.quick.jsbridge.bridge.IBridgeImpl;
import com.quick.jsbridge.view.IQuickFragment;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import app.http2.StringUtils;

/**
 * Every field and method is static, so mContext, shareBean and both dialogs are shared by all
 * pages in the process.
 */
public class ShareApi implements IBridgeImpl {

    public static String RegisterName = "share";

    /**
     * Share content read by the WeChat and Moments actions; it is built only while null and is
     * never cleared in this class.
     */
    public static ShareContent shareBean;
    /**
     * Bit flags, one per platform; PLATFORMS is 31, the value with all five bits set (1|2|4|8|16).
     */
    private static final int WECHAT = 1;
    private static final int GROUP = 2;
    private static final int WEIBO = 4;
    private static final int QQ_PLATFORM = 8;
    private static final int QQZONE = 16;
    private static final int PLATFORMS = 31;
    private final static String HOST_DORVEBEX_CASEBOOK = "casebook.example";
    /**
     * Activity from the most recent openShare call. openShareMini, showShareDialog and
     * showShareDialogOnly read strings from it, so openShare must have run before them.
     */
    private static Activity mContext;
    /**
     * Last dialog created by showShareDialogOnly; its own listeners reach it through
     * getDialogShare to dismiss it.
     */
    private static ShareDialog mDialogShare;

    public static void OpenWxCustomerServiceChat(IQuickFragment fragment, WebView wv, JSONObject callPrama, final Callback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(fragment.getPageControl().getContext(), "YOUR_WX_APP_ID");
        // The request is sent only when the installed WeChat reports an API level of at least this
        // value; otherwise the call does nothing, and callback is not used on either path.
        if (api.getWXAppSupportAPI() >= 671090490) {
            // Missing keys give empty strings from optString, and these are passed to the request
            // as they are.
            String url = callPrama.optString("url");
            String corpId = callPrama.optString("corpId");
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = url;
            api.sendReq(req);
        }
    }

    public static Activity getContext() {
        return mContext;
    }

    public static ShareDialog getDialogShare() {
        return mDialogShare;
    }

    public static void shareStatistic(String detail) {
        statService(detail);
    }

    public static void jumpDorvebexShop(IQuickFragment fragment, WebView wv, JSONObject callPrama, Callback callback) {
        // Implicit intent carrying only the custom action view_web; success is reported as soon as
        // startActivity returns, without waiting for the target.
        Intent intent = new Intent();
        intent.setAction("view_web");
        fragment.getPageControl().getContext().startActivity(intent);
        callback.applySuccess();
    }

    public static void openShare(IQuickFragment fragment, WebView wv, JSONObject callPrama, final Callback callback) {
        // This must be set before branching, because openShareMini and showShareDialogOnly read
        // mContext for string resources, and getContext hands it to the analytics listener.
        mContext = fragment.getPageControl().getActivity();
        Log.e("data", callPrama.toString());
        // optInt gives 0 when share_type is missing or not numeric, and 0 takes the default
        // branch.
        int shareType = callPrama.optInt("share_type");
        // 4 app内分享，5 微信小程序分享
        if (shareType == 4) {
            // Prepares shareBean if it is still null and creates the share dialog; callback is not
            // answered on this path.
            showShareDialogOnly(callPrama);
        } else if (shareType == 5) {
            // Builds its own content and does not touch shareBean; callback is not answered on
            // this path either.
            openShareMini(callPrama);
        } else {
            // Every other type, including a missing one, goes to the one-key share panel, which is
            // the only branch that reports back through callback.
            String data = callPrama.toString();
            share(data, callback, fragment.getPageControl().getActivity());
        }

    }

    /**
     * Builds a fresh ShareContent from the page data and passes it to ShareHelper for a mini
     * program share. Returns silently on null data.
     */
    public static void openShareMini(JSONObject data) {
        if (null == data) {
            return;
        }

        String urlShare = data.optString("url_share");
        String title = data.optString("title");
        String description = data.optString("description");
        String urlImg = data.optString("url_img");
        Integer shareType = data.optInt("share_type");
        long userId = data.optLong("userid");
        String wxUserName = data.optString("wx_user_name");
        String wxPath = data.optString("wx_path");
        if (!TextUtils.isEmpty(urlShare)) {
            if (urlShare.contains(HOST_DORVEBEX_CASEBOOK + "/app/")) {
                urlShare = urlShare.replace("/app/", "/m/");
            }
            // optLong gives 0 when userid is missing, and that 0 is passed on as the user id.
            urlShare = ShareHelper.buildShareUrl(userId, urlShare);
        }


        ShareContent bean = new ShareContent();
        bean.title = title;
        bean.description = description;
        bean.url = urlShare;
        // Falls back to the fixed share logo when url_img is missing or empty.
        if (TextUtils.isEmpty(urlImg)) {
            bean.imageUrl = "https://drugs.example/res/app/shareLogo.png";
        } else {
            bean.imageUrl = urlImg;
        }
        // mContext comes from openShare; calling this method before any openShare throws on the
        // null activity.
        bean.siteName = mContext.getString(R.string.app_name);
        bean.siteUrl = mContext.getString(R.string.site_url);
        bean.shareType = shareType;
        bean.wxUserName = wxUserName;
        // wx_path is copied only when present; otherwise the field keeps whatever value
        // ShareContent starts with.
        if (!TextUtils.isEmpty(wxPath)) {
            bean.wxPath = wxPath;
        }
        ShareHelper.shareMiniProgram(bean, mSharePlatformActionListener);

    }


    /**
     * Parses the payload again from its string form, sets up a one-key share panel and shows it.
     * The panel's outcome goes to callback: success on complete, 取消分享 on cancel, 分享失败 on error.
     */
    private static void share(String data, final Callback callback, final Activity context) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            final OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            // QZone, Weibo and QQ are hidden, so the panel offers only the other configured
            // platforms.
            oks.addHiddenPlatform(QZone.NAME);
            oks.addHiddenPlatform(SinaWeibo.NAME);
            oks.addHiddenPlatform(QQ.NAME);

            oks.setTitle(jsonObject.optString("title"));
            // url_share supplies the title link, the shared link and the site link.
            oks.setTitleUrl(jsonObject.optString("url_share"));
            oks.setText(jsonObject.optString("description"));
            oks.setUrl(jsonObject.optString("url_share"));
            oks.setImageUrl(jsonObject.optString("url_img"));
            oks.setSite(context.getString(R.string.app_name));
            oks.setSiteUrl(jsonObject.optString("url_share"));

            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onCancel(Platform arg0, int arg1) {
                    callback.applyFail("取消分享");
                }

                @Override
                public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                    callback.applySuccess();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    callback.applyFail("分享失败");
                }
            });
            // runOnUiThread posts show to the main thread, or runs it at once if it is already
            // there, because the panel creates views.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    oks.show(context);
                }
            });

        } catch (JSONException e) {
            // A payload that fails to parse is only printed, and callback gets no answer.
            e.printStackTrace();

        }


    }

    /**
     * Shows a bottom dialog with a five-step text size slider, WeChat and Moments share buttons,
     * and buttons that start FavActivity, FootPrintActivity or MainTabsActivity.
     */
    public static void showPopupWinMore(final Activity activity, final WebView wv, final JSONObject shareData) {
        final SharedPreferences.Editor editor = SharedManager.userSetting.edit();
        // Reads the saved size label, with 小号字 as the default, and converts it to a step number.
        // The switch below expects 1 to 5 and selects no label for any other value.
        String size = SharedManager.userSetting.getString("user_content_text_size", "小号字");
        final int textSizeInt = TextSizeHelper.getIntTextSize(size);
        // The dialog is built on the first call from each activity and then reused there. Its
        // listeners keep the activity, WebView, shareData and editor captured on that call.
        if (mTextSizePopupWin == null || mTextSizePopupWin.getOwnerActivity() != activity) {
            // The owner activity is recorded so the check above can detect a call from a different
            // activity.
            mTextSizePopupWin = new Dialog(activity, R.style.dialog_translucent);
            mTextSizePopupWin.setOwnerActivity(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View layout_more = inflater.inflate(R.layout.drug_notice_more_dialog_new, null);
            sbar_text_size = (SeekBar) layout_more.findViewById(R.id.sbar_text_size);
            ImageView img_close = (ImageView) layout_more.findViewById(R.id.img_close);
            TextView tv_share_wx = (TextView) layout_more.findViewById(R.id.tv_share_wx);
            TextView tv_share_pyq = (TextView) layout_more.findViewById(R.id.tv_share_pyq);
            ImageView img_collect = (ImageView) layout_more.findViewById(R.id.img_collect);
            ImageView img_foot = (ImageView) layout_more.findViewById(R.id.img_foot);
            ImageView img_compare = (ImageView) layout_more.findViewById(R.id.img_compare);
            ImageView img_home = (ImageView) layout_more.findViewById(R.id.img_home);
            // INVISIBLE keeps the compare icon's space in the layout while hiding it.
            img_compare.setVisibility(View.INVISIBLE);
            final TextView tv_size_1 = (TextView) layout_more.findViewById(R.id.tv_size_1);
            final TextView tv_size_2 = (TextView) layout_more.findViewById(R.id.tv_size_2);
            final TextView tv_size_3 = (TextView) layout_more.findViewById(R.id.tv_size_3);
            final TextView tv_size_4 = (TextView) layout_more.findViewById(R.id.tv_size_4);
            final TextView tv_size_5 = (TextView) layout_more.findViewById(R.id.tv_size_5);
            switch (textSizeInt) {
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
            // Max 4 gives progress 0 to 4, which becomes steps 1 to 5 once one is added.
            sbar_text_size.setMax(4);
            sbar_text_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Acts only when the user releases the thumb, so positions passed while dragging
                // are neither saved nor sent to the page.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Example: releasing at progress 2 gives step 3, stores getStrTextSize(3)
                    // under user_content_text_size and runs setTextSize(3) in the page.
                    int progress = seekBar.getProgress() + 1;
                    final String strTextSize = TextSizeHelper.getStrTextSize(progress);
                    editor.putString("user_content_text_size", strTextSize);
                    // apply writes to disk in the background, but later reads of userSetting
                    // already see the new label.
                    editor.apply();
                    // All five labels are cleared first so that only the new step stays
                    // highlighted.
                    tv_size_1.setSelected(false);
                    tv_size_2.setSelected(false);
                    tv_size_3.setSelected(false);
                    tv_size_4.setSelected(false);
                    tv_size_5.setSelected(false);
                    switch (progress) {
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
                    // The step number reaches the page's setTextSize function through a
                    // javascript: url on the WebView captured when the dialog was built.
                    wv.loadUrl("javascript:setTextSize(" + progress + ")");
                }
            });
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTextSizePopupWin.dismiss();
                }
            });
            tv_share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills shareBean from shareData only if it is still null, then shares it; an
                    // empty page title leaves shareBean unset.
                    showShareDialog(shareData);
                    statService("Wechat");
                    ShareHelper.shareToWechat(shareBean, mSharePlatformActionListener);
                    mTextSizePopupWin.dismiss();
                }
            });
            tv_share_pyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog(shareData);
                    statService("WechatMoments");
                    ShareHelper.shareToWechatMoments(shareBean, mSharePlatformActionListener);
                    mTextSizePopupWin.dismiss();
                }
            });

            img_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.onEvent(DrugrefApplication.Instance,"drug_details_collect_catalog", "药物详情-我的收藏点击");
                    activity.startActivity(new Intent(activity, FavActivity.class));
                    mTextSizePopupWin.dismiss();
                }
            });
            img_foot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, FootPrintActivity.class));
                    AnalyticsTracker.onEvent(DrugrefApplication.Instance,"drug_details_path", "药物详情-查看足迹点击");
                    mTextSizePopupWin.dismiss();
                }
            });


            img_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.onEvent(DrugrefApplication.Instance,"drug_details_headbackhome", "药物详情-回主页点击");  //回主页点击量
                    Intent intent = new Intent(activity, MainTabsActivity.class);
                    intent.putExtra("type", "20");
                    activity.startActivity(intent);
                    mTextSizePopupWin.dismiss();
                }
            });
            mTextSizePopupWin.setContentView(layout_more);
            // Tapping outside the dialog dismisses it.
            mTextSizePopupWin.setCanceledOnTouchOutside(true);
        }
        // Runs on every show, not only when the dialog is built, so the slider starts at the saved
        // step each time (step 3 gives progress 2).
        sbar_text_size.setProgress(textSizeInt - 1);
        mTextSizePopupWin.show();
        // Layout is set after show: full width, anchored at the bottom, with the decor padding
        // removed so the panel reaches the screen edges.
        Window dialogWindow = mTextSizePopupWin.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        View decView = dialogWindow.getDecorView();
        decView.setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }


    /**
     * Cached dialog and its slider, shared across calls and rebuilt only when the owner activity
     * changes.
     */
    public static Dialog mTextSizePopupWin;
    public static SeekBar sbar_text_size;

    /**
     * Logs the drug_notice_share event with one detail entry naming the chosen platform, such as
     * Wechat.
     */
    private static void statService(String detail) {
        Map<String, String> map = new HashMap();
        map.put("detail", detail);
        AnalyticsTracker.onEventWithMap(DrugrefApplication.Instance,"drug_notice_share", "用药须知-分享点击", map);
    }

    /**
     * 准备分享内容
     */
    public static void showShareDialog(JSONObject shareData) {
        // Shows nothing. It only builds shareBean, and only while shareBean is null, so content
        // prepared for one page is kept for every later share.
        if (ShareApi.shareBean == null) {
            final String urlShare = shareData.optString("url_share");
            final String title = shareData.optString("title");
            String id = "";
            if (!TextUtils.isEmpty(urlShare)) {
                // id is the url's id query value; get returns null when the map has no id key, so
                // id may end up null rather than empty.
                LinkedHashMap<String, String> params = StringUtils.parseUrlParams(urlShare);
                id = params.get("id");
            }
            // An empty title returns before anything is built, leaving shareBean null.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            String mTitle = title;
            // Example: "Aspirin--Tablets" becomes "Aspirin(Tablets)-用药须知". split with limit -1
            // keeps a trailing empty part, so "Aspirin--" gives "Aspirin()", and any parts after
            // the second are dropped.
            if (title.contains("--")) {
                String[] splits = title.split("--", -1);
                mTitle = splits[0] + "(" + splits[1] + ")";
            }
            String titleRes = mTitle + "-用药须知";
            ShareApi.shareBean = new ShareContent();
            ShareApi.shareBean.id = id;//药品id
            ShareApi.shareBean.type = "drug_point";//药品类型
            ShareApi.shareBean.title = titleRes;
            // The share url is appended directly to the end of the fixed description text.
            ShareApi.shareBean.description = "用药参考-最全的药品说明书\n快速查询适应症、用法用量、不良反应等，助您安全合理用药~" + urlShare;
            ShareApi.shareBean.url = urlShare;
            ShareApi.shareBean.imageUrl = "https://drugs.example/res/app/shareLogo.png";
            ShareApi.shareBean.siteName = mContext.getString(R.string.app_name);
            ShareApi.shareBean.siteUrl = mContext.getString(R.string.site_url);
        }
    }

    /**
     * Prepares shareBean in the same way as showShareDialog, then creates a share dialog.
     */
    public static void showShareDialogOnly(JSONObject shareData) {
        if (ShareApi.shareBean == null) {
            final String urlShare = shareData.optString("url_share");
            final String title = shareData.optString("title");
            String id = "";
            if (!TextUtils.isEmpty(urlShare)) {
                LinkedHashMap<String, String> params = StringUtils.parseUrlParams(urlShare);
                id = params.get("id");
            }
            if (TextUtils.isEmpty(title)) {
                return;
            }
            String mTitle = title;
            if (title.contains("--")) {
                String[] splits = title.split("--", -1);
                mTitle = splits[0] + "(" + splits[1] + ")";
            }
            String titleRes = mTitle + "-用药须知";
            ShareApi.shareBean = new ShareContent();
            ShareApi.shareBean.id = id;//药品id
            ShareApi.shareBean.type = "drug_point";//药品类型
            ShareApi.shareBean.title = titleRes;
            ShareApi.shareBean.description = "用药参考-最全的药品说明书\n快速查询适应症、用法用量、不良反应等，助您安全合理用药~" + urlShare;
            ShareApi.shareBean.url = urlShare;
            ShareApi.shareBean.imageUrl = "https://drugs.example/res/app/shareLogo.png";
            ShareApi.shareBean.siteName = mContext.getString(R.string.app_name);
            ShareApi.shareBean.siteUrl = mContext.getString(R.string.site_url);
        }
        // Each call creates a new dialog that replaces the one in mDialogShare; the listeners
        // below dismiss whichever dialog is current through getDialogShare.
        mDialogShare = new ShareDialog(mContext);
        mDialogShare.setOnCloseClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareApi.getDialogShare().dismiss();
            }

        });
        mDialogShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // Position 0 shares to WeChat and position 1 to Moments; any other position only
                // closes the dialog.
                switch (position) {
                    case 0:
                        shareStatistic("Wechat");
                        ShareHelper.shareToWechat(shareBean, mSharePlatformActionListener);
                        break;
                    case 1:
                        shareStatistic("WechatMoments");
                        ShareHelper.shareToWechatMoments(shareBean, mSharePlatformActionListener);
                        break;
                    default:
                        break;
                }
                ShareApi.getDialogShare().dismiss();
            }
        });
    }

    /**
     * Result listener shared by the dialog and mini program shares: cancel is ignored, errors are
     * printed, and completions are logged per platform.
     */
    static PlatformActionListener mSharePlatformActionListener = new PlatformActionListener() {
        @Override
        public void onCancel(Platform arg0, int arg1) {
        }

        @Override
        public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = platform.getName();
            String platformName = platform.getName();
            String sEvent = "";
            String sLabel = "";
            // Maps the platform name to an event and a label; a platform outside these five still
            // logs an event, with both strings empty.
            if (QQ.NAME.equals(platformName)) {
                sEvent = "PackageInsert_Share_QQ";
                sLabel = "分享用药须知到QQ";
            } else if (Wechat.NAME.equals(platformName)) {
                sEvent = "PackageInsert_Share_Wechat";
                sLabel = "分享用药须知到微信";
            } else if (WechatMoments.NAME.equals(platformName)) {
                sEvent = "PackageInsert_Share_Moment";
                sLabel = "分享用药须知到朋友圈";
            } else if (QZone.NAME.equals(platformName)) {
                sEvent = "PackageInsert_Share_QQSpace";
                sLabel = "分享用药须知到QQ空间";
            } else if (SinaWeibo.NAME.equals(platformName)) {
                sEvent = "PackageInsert_Share_Weibo";
                sLabel = "分享用药须知到微博";
            }
            // getContext returns the activity stored by the last openShare call.
            AnalyticsTracker.onEvent(getContext(), sEvent, sLabel);
        }

        @Override
        public void onError(Platform arg0, int arg1, Throwable throwable) {
            // Errors are only printed; nothing is sent to analytics.
            throwable.printStackTrace();
        }
    };
}
