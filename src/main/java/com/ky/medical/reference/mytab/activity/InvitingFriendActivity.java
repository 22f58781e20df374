/*
 * Runs the invite-friends screen: onCreate starts InviteInfoTask, and its message 0 to
 * inviteHandler makes the handler read the per-user invite counts and end date from stored
 * settings and fill the drugrefContent summary. Each of the four share buttons passes a ShareSDK
 * platform name to fetchShareInfo. That method maps the name to a share type, signs the request
 * and asks the server for a share link. It then opens showShareDialog whether the call succeeds,
 * fails to parse or errors, using the default invite URL when no link comes back. The task is
 * cancelled in onDestroy, and the network call is disposed with the lifecycle through AutoDispose.
 */
package com.ky.medical.reference.mytab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexInviteFriendApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.task.InviteInfoTask;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.mytab.util.PageFrameLayout;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import analytics.AnalyticsTracker;
import com.uber.autodispose.AutoDispose;
import app.network.ApiManager2;
import app.network.BaseObserver;
import app.common.RxHelper;
import app.user.CertifyStatus;
import app.http2.CryptoUtils;
import app.http2.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitingFriendActivity extends BaseActivity  {

    /**
     * Set to this in onCreate; the share dialog reads it through getActivityContext, and the
     * handler reads it as well.
     */
    public Context activityContext;

    public PageFrameLayout contentFrame;

    public TextView wechatText, wechatMomentsText, qqText, qzoneText, drugrefContent;

    /**
     * Created and started in onCreate, then cancelled and cleared in onDestroy; it reports back
     * through inviteHandler.
     */
    public InviteInfoTask inviteInfoTask;

    public Handler inviteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what == 0 is handled; any other message leaves the summary as it is.
            if (msg.what == 0) {

                // A missing user_id reads as "0", so the keys below become, for example,
                // user_invite_num_0.
                long userId = Long.parseLong(SharedManager.userConfig.getString("user_id", "0"));

                // Invite counts are kept per user: for user 42 the key is user_invite_num_42, and
                // a missing value reads as 0.
                int successNum = SharedManager.userSetting.getInt("user_invite_num_" + userId, 0);

                int registerNum = SharedManager.userSetting.getInt("user_invite_invited_num_" + userId, 0);

                // Formats the stored max date with a year-month-day pattern; only the branch for
                // users without invite permission uses it.
                String endDateString = DateUtils.format(
                        SharedManager.userSetting.getLong("user_invite_max_date_" + userId, 0),
                        "yyyy年MM月dd日");

                // The summary is shown only when successNum is positive, and hidden otherwise.
                if (successNum > 0) {

                    drugrefContent.setVisibility(View.VISIBLE);

                    // Users with invite permission see only the registered count; for example,
                    // registerNum 2 yields the short sentence ending in 2人.
                    if (hasInvitePermission(activityContext)) {

                        drugrefContent.setText("您已成功邀请" + registerNum + "人");
                    } else {

                        // Other users get the resource template filled with registerNum and then
                        // successNum, for example 2 and 3, followed by the formatted end date.
                        String showText = String.format(getResources().getString(R.string.inviting_friend_drugref_content), registerNum, successNum);

                        showText += endDateString;

                        drugrefContent.setText(showText);
                    }
                } else {

                    drugrefContent.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.inviting_friend_activity);

        activityContext = this;

        // Views must be found before bindListeners attaches to them and before the task's message
        // makes the handler write drugrefContent.
        initViews();

        bindListeners();

        // The handler was created on the main thread, so the task's result reaches handleMessage
        // there.
        inviteInfoTask = new InviteInfoTask(activityContext, inviteHandler);

        inviteInfoTask.execute();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (inviteInfoTask != null) {
            // Cancels with interruption allowed; clearing the field afterwards drops the reference
            // to the task.
            inviteInfoTask.cancel(true);

            inviteInfoTask = null;
        }
    }

    private void initViews() {

        setStatusBarLightMode();

        setHeaderLeftButton();

        setHeaderTitle("邀请好友");

        drugrefContent = (TextView) findViewById(R.id.drugref_content);

        contentFrame = (PageFrameLayout) findViewById(R.id.contentFrameLayout);

        // Passes PageFrameLayout two banner page layouts plus the on and off drawables it is given
        // to work with.
        contentFrame.setUpViews(new int[]{R.layout.loading_banner_drugref, R.layout.loading_banner_meddic},
                R.drawable.inviting_friend_banner_on, R.drawable.inviting_friend_banner_off);

        wechatText = (TextView) findViewById(R.id.wechat_tv);

        wechatMomentsText = (TextView) findViewById(R.id.wechatmoments_tv);

        qqText = (TextView) findViewById(R.id.qq_tv);

        qzoneText = (TextView) findViewById(R.id.qzone_tv);
    }

    private void bindListeners() {

        // The rules link opens InvitingRuleActivity; each share view goes to fetchShareInfo with
        // its own platform name.
        findViewById(R.id.detail_rules_tv).setOnClickListener(this::openRules);

        wechatText.setOnClickListener(this::shareViaWechat);
        wechatMomentsText.setOnClickListener(this::shareViaWechatMoments);
        qqText.setOnClickListener(this::shareViaQq);
        qzoneText.setOnClickListener(this::shareViaQzone);
    }

    public final void openRules(View view) {

        startActivity(new Intent(activityContext, InvitingRuleActivity.class));
    }

    private void shareViaWechat(View view) {

        fetchShareInfo(Wechat.NAME);
    }

    private void shareViaWechatMoments(View view) {

        fetchShareInfo(WechatMoments.NAME);
    }

    private void shareViaQq(View view) {

        fetchShareInfo(QQ.NAME);
    }

    private void shareViaQzone(View view) {

        fetchShareInfo(QZone.NAME);
    }

    public final void fetchShareInfo(String platform) {

        // The busy dialog stays up until onSuccess or onError hides it.
        showBusyDialog();

        String shareType = "";

        // Maps platforms to server share types: Wechat→wechat, WechatMoments→friends, QQ→qq,
        // QZone→qzone; any other name leaves an empty string.
        if (Wechat.NAME.equals(platform)) {

            shareType = "wechat";
        } else if (WechatMoments.NAME.equals(platform)) {

            shareType = "friends";
        } else if (QQ.NAME.equals(platform)) {

            shareType = "qq";
        } else if (QZone.NAME.equals(platform)) {

            shareType = "qzone";
        }

        // The signature covers the same user id, type, "app" and app name, in the order that the
        // request sends them.
        ApiManager2.getDrugStringService().getShareInfo(
                UserUtils.getUserId(),
                shareType,
                "app",
                Const.DRUG_APP_NAME,
                buildSignature(UserUtils.getUserId(), shareType, "app", Const.DRUG_APP_NAME))
                .compose(RxHelper.ioToMainObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String result) {

                        // The dialog is hidden before parsing, so it closes even when the JSON is
                        // bad.
                        hideProgress(InvitingFriendActivity.this);

                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            String errorMessage = jsonObject.optString("err_msg");

                            // An empty err_msg counts as success; only then is data.share_log
                            // read, and a non-empty value becomes the shared link.
                            if (TextUtils.isEmpty(errorMessage)) {

                                String logUrl = jsonObject.getJSONObject("data").optString("share_log", "");

                                if (!TextUtils.isEmpty(logUrl)) {

                                    showShareDialog(getActivityContext(InvitingFriendActivity.this), platform, true, logUrl);
                                } else {

                                    showShareDialog(getActivityContext(InvitingFriendActivity.this), platform, true, null);
                                }

                            } else {

                                showShareDialog(getActivityContext(InvitingFriendActivity.this), platform, true, null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            showShareDialog(getActivityContext(InvitingFriendActivity.this), platform, true, null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // On a network error the dialog is closed and sharing still opens with the
                        // default link.
                        hideProgressOnError(InvitingFriendActivity.this);

                        showShareDialog(getActivityContext(InvitingFriendActivity.this), platform, true, null);
                    }
                });
    }


    //构造md5密文算法
    public final String buildSignature(String userId, String shareType, String sourceDevice, String appName) {

        // Fields are joined with '+'; for example, user 42 sharing to qq gives "42+qq+app+"
        // followed by the app name.
        String mdString = userId + "+" + shareType + "+" + sourceDevice + "+" + appName;

        // The md5 of the joined string gets a fixed suffix appended and is hashed again, so the
        // result is md5(md5(joined) + suffix).
        String secretString = CryptoUtils.md5(mdString) + "YOUR_SIGN_SALT";

        return CryptoUtils.md5(secretString);
    }

    /**
     * Builds and shows a ShareSDK one-key share; setSilent receives the negation of silent, and
     * every caller here passes true.
     */
    public void showShareDialog(Context context, String platform, boolean silent, String logUrl) {

        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!silent);
        // A null platform leaves the platform unset.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        String url = DorvebexInviteFriendApi.getShareFriendUrl();

        // The server's logUrl takes precedence; null or empty falls back to the default invite
        // URL, which then serves as the title link, the text suffix and the page URL.
        String useUrl = TextUtils.isEmpty(logUrl) ? url : logUrl;

        oks.setTheme(OnekeyShareTheme.CLASSIC);

        oks.setDialogMode(true);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("和我一起免费使用【用药参考】吧");
        oks.setTitleUrl(useUrl);
        oks.setText("接受好友邀请，下载APP，超过 30000 份药物说明书免费查看~" + useUrl);

        oks.setImageUrl("http://share.example/res/app/shareLogo.png");
        oks.setUrl(useUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(getString(R.string.site_url));

        // Runs for the chosen platform when content is shared and maps it to an analytics event id
        // and name; a platform not listed sends empty strings.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                String eventId = "";
                String eventName = "";

                String name = platform.getName();

                if (QQ.NAME.equals(name)) {
                    eventId = "Campaign_Share_QQ";
                    eventName = "通过QQ邀请好友";
                } else if (Wechat.NAME.equals(name)) {
                    eventId = "Campaign_Share_Wechat";
                    eventName = "通过微信邀请好友";
                } else if (WechatMoments.NAME.equals(name)) {
                    eventId = "Campaign_Share_Moment";
                    eventName = "通过朋友圈邀请好友";
                } else if (QZone.NAME.equals(name)) {
                    eventId = "Campaign_Share_QQSpace";
                    eventName = "通过QQ空间邀请好友";
                }

                AnalyticsTracker.onEvent(InvitingFriendActivity.this, eventId, eventName);
            }
        });

        oks.show(context);
    }

    /**
     * Static accessors let the anonymous observer reach the activity's context and dialog methods.
     */
    public static Context getActivityContext(InvitingFriendActivity activity) {

        return activity.activityContext;
    }

    public static TextView getDrugrefContent(InvitingFriendActivity activity) {

        return activity.drugrefContent;
    }

    public static void hideProgress(InvitingFriendActivity activity) {

        activity.hideBusyDialog();
    }

    /**
     * Does the same as hideProgress; the error path calls this one.
     */
    public static void hideProgressOnError(InvitingFriendActivity activity) {

        activity.hideBusyDialog();
    }

    /**
     * True when certification is in progress, when the certify status equals CERTIFIED's name, or
     * when a product activation code is present.
     */
    public boolean hasInvitePermission(Context context){
        String orderPath = UserUtils.getProductActivationCode();
        if (UserUtils.isCertifying()
                || UserUtils.getUserCertify().equals(CertifyStatus.CERTIFIED.getName())
                || !TextUtils.isEmpty(orderPath)) {
            return true;
        } else {
            return false;
        }
    }


}
