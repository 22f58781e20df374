/*
 * Builds the "My" tab of the app: a login-aware account header, a certification button, VIP
 * membership cards and a grid of menu entries, each of which opens an activity, a web page or a
 * dialog. onCreateView inflates the view binding, and onActivityCreated fills the header,
 * refreshes the account state, checks any stored activation code and finally wires every click
 * listener. Clicks that need an account first check UserUtils.hasLogin and otherwise call goLogin.
 * onResume and onActivityResult call refreshUserState again, and onResume also fires two
 * membership requests whose callbacks share two flags to decide between the combined and the
 * per-product VIP cards. Network results arrive on the main thread and are tied to the fragment
 * lifecycle.
 */
package com.ky.medical.reference.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.FavActivity;
import com.ky.medical.reference.activity.FeedbackActivity;
import com.ky.medical.reference.activity.FootPrintActivity;
import com.ky.medical.reference.activity.RedeemActivity;
import com.ky.medical.reference.activity.SettingActivity;
import com.ky.medical.reference.activity.SubscribeBranchActivity;
import com.ky.medical.reference.activity.TimeFreeProfessional;
import com.ky.medical.reference.activity.UserActivateActivity;
import com.ky.medical.reference.activity.UserActivateInfoActivity;
import com.ky.medical.reference.activity.mytreasurechest.activity.MedicalTreasureChestActivity;
import com.ky.medical.reference.activity.userinfo.UserInfoActivity;
import com.ky.medical.reference.bean.VipStatus;
import com.ky.medical.reference.clinical.BranchActivity;
import com.ky.medical.reference.common.apiservice.DrugService;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.task.ProductUserActivateVerifyTask;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.mytab.activity.InvitingFriendActivity;
import com.ky.medical.reference.vip.PCActivity;
import com.ky.medical.reference.vip.VipItemsActivity;
import com.ky.medical.reference.vip.VipRepositoryImpl;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import analytics.AnalyticsTracker;

import app.common.RxHelper;

import app.binding3.ConnectionSelectDialogBinding;
import app.binding3.MyActivityBinding;

import app.reference.entry.CertifyInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.Observable;

import java.util.Objects;

import app.network.ApiManager2;
import app.network.BaseObserver;

import rx.lifecycle.LifecycleUtilsKt;

import app.user.CertifyStatus;

import app.http2.AppUtils;
import app.http2.SystemUtil;

/**
 * The fragment is its own View.OnClickListener only for the photo entry; the other menu rows go
 * through menuClickListener, and the remaining controls get inline lambdas in bindClickListeners.
 */
public final class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for the activation screens started from the update entry; onActivityResult
     * reloads activationCode when this request returns RESULT_OK (-1).
     */
    public static final int REQUEST_ACTIVATE = 77;

    /**
     * Request code for UserInfoActivity opened from the account header; its result always triggers
     * refreshUserState, whatever the result code.
     */
    public static final int REQUEST_USER_INFO = 99;

    @NonNull
    public static final Companion Companion = new Companion();

    /**
     * Cached copy of UserUtils.getProductActivationCode(), reread in onActivityCreated, on each
     * update-entry click and after a successful activation result; an empty or null value means no
     * code is stored.
     */
    @Nullable
    public String activationCode;
    /**
     * When true, the update entry sends an uncertified user with no activation code to
     * TimeFreeProfessional instead of the activation-code screen.
     */
    public boolean activateAttempted;

    /**
     * Customer-service dialog, built on the first showServiceDialog call and reused on every later
     * call.
     */
    @Nullable
    public Dialog dialog;

    /**
     * View binding set in onCreateView; null before that, so code that runs earlier must check it
     * or go through getBinding.
     */
    @Nullable
    public MyActivityBinding binding;

    /**
     * Non-null accessor for binding: it throws NullPointerException if called before onCreateView
     * has inflated the layout.
     */
    @NonNull
    public final MyActivityBinding getBinding() {
        MyActivityBinding myActivityBinding = this.binding;
        Objects.requireNonNull(myActivityBinding);
        return myActivityBinding;
    }

    /**
     * Runs last in onActivityCreated, after the views are filled. The photo layout goes to
     * onClick, eleven menu rows share menuClickListener, and the rest get lambdas below.
     */
    private void bindClickListeners() {
        getBinding().layoutMyItems.myPhotoLayout.setOnClickListener(this);
        getBinding().layoutMyItems.favLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.treasureChestLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.updateLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.feedbackLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.connectionLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.settingLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.scoreLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.shareLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.footprintLayout.setOnClickListener(menuClickListener);
        getBinding().layoutMyItems.clinicalPathwayLayout.setOnClickListener(menuClickListener);
        // A logged-in header click opens UserInfoActivity for REQUEST_USER_INFO, so coming back
        // refreshes the nickname, avatar and certify state; logged out, it goes to login.
        getBinding().layoutAccountHeader.setOnClickListener(view -> {
            if (UserUtils.hasLogin()) {
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), REQUEST_USER_INFO);
                AnalyticsTracker.trackEvent(this.context, "account_home_avatar_click", "药-我的-头像点击");
            } else {
                goLogin("", -1);
            }
        });

        // Three outcomes, keyed on the stored certify state: certified opens the user info page
        // (not for a result, so nothing refreshes on return), certifying only shows a toast, and
        // anything else opens the certification web page.
        getBinding().btVerify.setOnClickListener(view -> {
            if (TextUtils.equals(UserUtils.getUserCertify(), CertifyStatus.CERTIFIED.getName())) {
                //已认证
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
            } else if (UserUtils.isCertifying()) {
                //认证中
                showToast("正在认证中，请等待处理结果");
            } else {
                //未认证
                final Intent intent = new Intent(getContext(), QuickWebLoader.class);
                // The user token is appended as a raw query value. The URL then passes through
                // IntentUtil.getAppUrl and IntentUtil.addUrlParam before QuickWebLoader receives
                // it as a QuickBean under the "bean" extra.
                String url = "https://m.clinic-app.example/certify?from_spread=activity_tanchuang221108&resource=app&app_name=drug_android&token=" + UserUtils.getUserToken();

                url = IntentUtil.getAppUrl(getContext(), url);

                url = IntentUtil.addUrlParam(getContext(), url);

                intent.putExtra("bean", new QuickBean(url));
                startActivity(intent);
            }
        });

        // The VIP text and the drug card below run the same code: same analytics event, same
        // VipItemsActivity, with no "from" extra.
        getBinding().layoutMyItems.vipText.setOnClickListener(view -> {
            if (UserUtils.hasLogin()) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "account_opening_vip_click", "我的-VIP用药开通点击");
                startActivity(new Intent(getContext(), VipItemsActivity.class));
            } else {
                goLogin("", -1);
            }

        });

        getBinding().layoutMyItems.drugLayout.setOnClickListener(view -> {
            if (UserUtils.hasLogin()) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "account_opening_vip_click", "我的-VIP用药开通点击");
                startActivity(new Intent(getContext(), VipItemsActivity.class));
            } else {
                goLogin("", -1);
            }

        });

        // Same as the drug card except that it puts "from" = 2 in the intent, so VipItemsActivity
        // can tell that the knowledge card opened it.
        getBinding().layoutMyItems.knowledgeLayout.setOnClickListener(view -> {
            if (UserUtils.hasLogin()) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "account_opening_vip_click", "我的-VIP用药开通点击");
                Intent intent = new Intent(getContext(), VipItemsActivity.class);
                intent.putExtra("from", 2);
                startActivity(intent);
            } else {
                goLogin("", -1);
            }

        });


        // The invoice page URL carries the user token and goes through the same two IntentUtil
        // helpers as the certification page. It reads the context field, which onActivityCreated
        // has set before this listener exists.
        getBinding().layoutMyItems.orderLayout.setOnClickListener(view -> {
            if (UserUtils.hasLogin()) {

                final Intent intent = new Intent(getContext(), QuickWebLoader.class);
                String url = "https://pay.clinic-app.example/invoice/m/index?app=drug&token=" + UserUtils.getUserToken();
                url = IntentUtil.getAppUrl(context, url);
                url = IntentUtil.addUrlParam(context, url);
                intent.putExtra("bean", new QuickBean(url));
                startActivity(intent);
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "account_home_invoice_enter_click", "我的-发票中心点击");
            } else {
                goLogin("", -1);
            }
        });

        getBinding().layoutMyItems.redeemVipLayout.setOnClickListener(view -> {
            if (UserUtils.hasLogin()) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "account_home_Redeem_VIP", "我的-兑换vip");
                startActivity(new Intent(getContext(), RedeemActivity.class));
            } else {
                goLogin("", -1);
            }
        });

        // Subscription and PC entries need no login; the subscription intent comes from the
        // activity's companion factory with true as its flag.
        getBinding().layoutMyItems.subscribeLayout.setOnClickListener(view -> {
            final SubscribeBranchActivity.Companion companion = SubscribeBranchActivity.Companion;
            final Context requireContext = requireContext();
            startActivity(companion.createIntent(requireContext, true));
        });

        getBinding().layoutMyItems.pcLayout.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), PCActivity.class));
        });
    }

    /**
     * Branches on the clicked view's id. A view whose id matches none of the branches does
     * nothing, and the login check is made per branch, so settings, clinical pathway, feedback,
     * contact and score work while logged out.
     */
    @NonNull
    public final View.OnClickListener menuClickListener = view -> {
        final int id = view.getId();
        if (id == R.id.medical_treasure_chest_tv) {
            AnalyticsTracker.trackEvent(MyFragment.this.context, "account_home_medical", "我的-医药百宝箱");
            startActivity(new Intent(getActivity(), MedicalTreasureChestActivity.class));
        } else if (id == R.id.layout_update) {
            AnalyticsTracker.trackEvent(MyFragment.this.context, "account_home_VIP", "药-我的-获得专业版点击");

            // Logged-out users are sent to login with 12, the same value that onActivityResult
            // treats as a refresh trigger when it comes back with RESULT_OK.
            if (UserUtils.hasLogin()) {
                //已登陆
                if (TextUtils.equals(UserUtils.getUserCertify(), CertifyStatus.CERTIFIED.getName())) {
                    //认证
                    showToast("您已经通过认证，现在是专业版用户");

                } else if (UserUtils.isCertifying()) {
                    showToast("已提交认证，请等待处理结果");
                } else {
                    //未认证,是否有激活码
                    activationCode = UserUtils.getProductActivationCode();
                    // A stored activation code takes priority: the user goes to the activation
                    // info page rather than being asked for a code again.
                    if (!TextUtils.isEmpty(activationCode)) {
                        //有激活码,跳转到信息页面
                        startActivityForResult(new Intent(getActivity(), UserActivateInfoActivity.class), REQUEST_ACTIVATE);
                    } else {
                        //没有激活码
                        if (activateAttempted || UserUtils.isInviteMaxDate()) {
                            // Reached with no stored code when activateAttempted is set or
                            // UserUtils.isInviteMaxDate() is true; otherwise the code-entry screen
                            // opens for REQUEST_ACTIVATE.
                            startActivity(new Intent(context, TimeFreeProfessional.class));
                        } else {
                            //跳转输入激活码
                            startActivityForResult(new Intent(getActivity(), UserActivateActivity.class), REQUEST_ACTIVATE);
                        }
                    }

                }
            } else {
                goLogin("", 12);
            }
        } else if (id == R.id.layout_setting) {
            AnalyticsTracker.trackEvent(MyFragment.this.context, "account_set_click", "我的-设置点击");
            // Settings is opened for request 12, so returning with RESULT_OK re-renders the
            // account header in onActivityResult.
            startActivityForResult(new Intent(getActivity(), SettingActivity.class), 12);
        } else if (id == R.id.layout_clinical_pathway) {
            AnalyticsTracker.sendEvent(MyFragment.this.context, "account_path_click", "我的-临床路径点击");
            startActivity(new Intent(getContext(), BranchActivity.class));
        } else if (id == R.id.layout_feedback) {
            AnalyticsTracker.trackEvent(MyFragment.this.context, "account_home_feedback_click", "药-我的-意见反馈点击");
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else if (id == R.id.layout_connection) {
            AnalyticsTracker.trackEvent(MyFragment.this.context, "d_account_contact_service_click", "我的-联系客服点击");
            showServiceDialog();
        } else if (id == R.id.layout_footprint) {
            if (UserUtils.hasLogin()) {
                AnalyticsTracker.trackEvent(MyFragment.this.context, "account_myfootprint_click", "药-我的-查看足迹点击");
                startActivity(new Intent(getActivity(), FootPrintActivity.class));
            } else {
                goLogin("", 12);
            }
        } else if (id == R.id.layout_share) {
            //邀请好友
            if (UserUtils.hasLogin()) {
                AnalyticsTracker.trackEvent(MyFragment.this.context, "account_home_invite_click", "药-我的-邀请好友点击");
                startActivity(new Intent(getActivity(), InvitingFriendActivity.class));
            } else {
                goLogin("", 12);
            }
        } else if (id == R.id.layout_score) {
            AnalyticsTracker.trackEvent(MyFragment.this.context, "drugs_score", "我的-设置-软件评分");
            // Passes this app's own package name, so SystemUtil.openMarket is aimed at this app's
            // store listing.
            final String packageName = MyFragment.this.context.getPackageName();
            SystemUtil.openMarket(MyFragment.this.context, packageName);
        } else if (id == R.id.rl_fav) {
            if (UserUtils.hasLogin()) {
                AnalyticsTracker.trackEvent(MyFragment.this.context, "drugs_score", "我的-我的收藏");
                startActivity(new Intent(getActivity(), FavActivity.class));
            } else {
                goLogin("", 12);
            }
        }
    };

    /**
     * Null-checks every binding level because it works on the raw field rather than getBinding.
     */
    private void initView() {
        // The update entry is enabled here, before listeners are bound in onActivityCreated.
        if (binding != null && binding.layoutMyItems != null && binding.layoutMyItems.updateLayout != null) {
            binding.layoutMyItems.updateLayout.setEnabled(true);
        }
        // Once the user has clicked the update entry, the red dot on it stays hidden; until then
        // it is shown.
        if (UserUtils.hasIntroductionClickUpdate()) {
            if (binding != null && binding.layoutMyItems != null && binding.layoutMyItems.imageRedDot != null) {
                binding.layoutMyItems.imageRedDot.setVisibility(View.GONE);
            }
        } else {
            if (binding != null && binding.layoutMyItems != null && binding.layoutMyItems.imageRedDot != null) {
                binding.layoutMyItems.imageRedDot.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Fetches the current user's certification record and writes the professional-version expiry
     * into textRemainDays. refreshUserState calls it only when the stored state is certified.
     */
    public final void loadCertifyExpiry() {
        final DrugService service = ApiManager2.Companion.getDrugService();
        final String userToken = UserUtils.getUserToken();
        final String DRUG_APP_NAME = Const.DRUG_APP_NAME;
        // The request runs off the main thread and its result is delivered on it. The result is
        // unwrapped by resultMapper2 and auto-disposed at ON_DESTROY, so no callback touches the
        // binding after the fragment is destroyed.
        service.getUserCertifyInfo(userToken, "app", DRUG_APP_NAME)
                .compose(RxHelper.ioToMainObservable())
                .map(RxHelper.resultMapper2())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MyFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<CertifyInfo>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    // The label is written only for a certified record: a positive count gives a
                    // days-left text (for example 30 shows the 30-day message), while zero or a
                    // negative count shows the expired text. An uncertified record leaves the
                    // label as it was, and errors are only printed.
                    @Override
                    public void onSuccess(CertifyInfo userCertification) {
                        if (userCertification.isCertified()) {
                            if (userCertification.getRemainingDays() > 0) {
                                getBinding().textRemainDays.setText("(专业版" + userCertification.getRemainingDays() + "天后过期)");
                            } else {
                                getBinding().textRemainDays.setText("(专业版已过期)");
                            }
                        }
                    }

                });

    }

    /**
     * Switches the header between the logged-in and logged-out layouts and sets the certify
     * button, VIP icon, avatar and VIP card container to match UserUtils. It uses the binding
     * field directly, so it must run after onCreateView.
     */
    public final void refreshUserState() {
        if (UserUtils.hasLogin()) {
            binding.layoutLogined.setVisibility(View.VISIBLE);
            binding.layoutNologin.setVisibility(View.GONE);
            binding.txtUserId.setVisibility(View.VISIBLE);
            binding.tvUserNick.setText(UserUtils.getUserNick());
            binding.txtUserId.setText("(ID:  " + UserUtils.getUserId() + ")");
            // Only the certified state triggers the expiry request; the certifying and uncertified
            // states just label the button from CertifyStatus.
            if (TextUtils.equals(UserUtils.getUserCertify(), CertifyStatus.CERTIFIED.getName())) {
                binding.btVerify.setText(UserUtils.getUserCertify());
                loadCertifyExpiry();
            } else if (UserUtils.isCertifying()) {
                binding.btVerify.setText(CertifyStatus.CERTIFYING.getName());
            } else {
                binding.btVerify.setText(CertifyStatus.UN_CERTIFY.getName());
            }
            // The VIP badge follows the same certified test as the button above, not the
            // membership responses from onResume.
            binding.imgVipIc.setVisibility(TextUtils.equals(UserUtils.getUserCertify(), CertifyStatus.CERTIFIED.getName()) ? View.VISIBLE : View.GONE);
            // Clearing the in-memory cache makes displayImage fetch the image again instead of
            // reusing a bitmap held in memory for the same URL.
            ImageLoader.getInstance().clearMemoryCache();
            String avatarUrl = UserUtils.getUserAvatar();
            // keep everything up to the last "_" and load the "big" variant
            String avatarPrefix = avatarUrl.substring(0, avatarUrl.lastIndexOf("_") + 1);
            // For example ".../avatar_123_small" becomes ".../avatar_123_big". If the URL has no
            // "_", lastIndexOf gives -1, the prefix is empty and the requested URL is just "big".
            String bigAvatarUrl = avatarPrefix + "big";
            ImageLoader.getInstance().displayImage(bigAvatarUrl, binding.civUserAvatar);
            binding.layoutMyItems.vipLayout.setVisibility(View.GONE);
            binding.layoutMyItems.vipNewLayout.setVisibility(View.VISIBLE);
        } else {
            // The logged-out state resets the avatar to the bundled default and shows the combined
            // VIP card; onResume's membership callbacks may change the cards again afterwards.
            binding.layoutLogined.setVisibility(View.GONE);
            binding.txtUserId.setVisibility(View.GONE);
            binding.layoutNologin.setVisibility(View.VISIBLE);
            binding.civUserAvatar.setImageResource(R.mipmap.yongyaocankao_touxiang);
            binding.btNoVerify.setText(CertifyStatus.UN_CERTIFY.getName());
            binding.layoutMyItems.vipLayout.setVisibility(View.VISIBLE);
            binding.layoutMyItems.vipNewLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the contact dialog with phone, WeChat and close actions. A fresh dialog binding is
     * inflated on every call, but only the one from the first call is wired and attached; later
     * calls just show the cached dialog again.
     */
    public final void showServiceDialog() {
        ConnectionSelectDialogBinding dialogBinding = ConnectionSelectDialogBinding.inflate(LayoutInflater.from(getContext()));
        // The dialog and its listeners are built once; the close listener reads this.dialog, which
        // is already assigned by the time it can be clicked.
        if (this.dialog == null) {
            this.dialog = new Dialog(context, R.style.dialog_translucent);
            dialogBinding.llTelephone.setOnClickListener(view -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:01000000000");
                        intent.setData(data);
                        startActivity(intent);
                    }
            );
            dialogBinding.llWechat.setOnClickListener(view -> {
                        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        // Sends the customer-service chat request only when the installed WeChat
                        // reports an API level at least this value; below it, the tap does
                        // nothing.
                        if (wxApi.getWXAppSupportAPI() >= 671090490) {
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_WECHAT_CORP_ID";
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                            wxApi.sendReq(req);
                        }
                    }
            );
            dialogBinding.imgClose.setOnClickListener(view -> {
                        this.dialog.dismiss();
                    }
            );
            // The content view is set before the layout attributes are changed, and the changed
            // attributes are written back with setAttributes so they take effect.
            Window window = this.dialog.getWindow();
            this.dialog.setContentView(dialogBinding.getRoot());
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog is centred and sized to its content.
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            this.dialog.setCanceledOnTouchOutside(false);
        }
        this.dialog.show();
    }

    /**
     * Order matters: context is set first because the view setup and the verify task use it, the
     * account state is drawn, and only then are the click listeners bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Caches the host context in the BaseFragment field that many listeners and
        // AnalyticsTracker calls in this class read.
        this.context = getContext();
        initView();
        if (this.binding != null) {
            TextView textView = this.binding.headerTitle;
            if (textView != null) {
                textView.setText("我的");
            }
        }
        refreshUserState();
        activationCode = UserUtils.getProductActivationCode();
        // A stored activation code is checked again in the background each time the activity is
        // created; with no code, no task runs.
        if (!TextUtils.isEmpty(activationCode)) {
            new ProductUserActivateVerifyTask(MyFragment.this.context, activationCode).execute(Boolean.TRUE);
        }
        // Binding last means no listener can fire before the header and account state have been
        // drawn.
        bindClickListeners();
    }

    /**
     * Refreshes the account view for REQUEST_USER_INFO whatever the result code, and for request
     * 12 only with RESULT_OK (-1). A successful REQUEST_ACTIVATE only reloads activationCode, and
     * any other request code is ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        if (i != REQUEST_USER_INFO) {
            if (i != REQUEST_ACTIVATE) {
                if (i == 12 && i2 == -1) {
                    refreshUserState();
                }
            } else if (i2 == -1) {
                activationCode = UserUtils.getProductActivationCode();
            }
        } else {
            refreshUserState();
        }
    }

    /**
     * Handles only the photo entry: the login check comes first, so any click routed here while
     * logged out goes to login whatever the view id.
     */
    @Override
    public void onClick(@NonNull View view) {
        if (!UserUtils.hasLogin()) {
            goLogin("", 12);
        } else if (view.getId() == R.id.tv_my_photo) {
            AnalyticsTracker.trackEvent(MyFragment.this.context, "account_home_photo_click", "药-我的-相册点击");
            // The task page URL is built from the app name, the token and the installed version
            // name, and the QuickBean is flagged with isPermissions before being handed to
            // QuickWebLoader.
            final Intent intent = new Intent(getContext(), QuickWebLoader.class);
            StringBuilder sb = new StringBuilder();
            sb.append("https://drugs.clinic-app.example/v2/native/task/index?app_name=");
            sb.append(Const.DRUG_APP_NAME);
            sb.append("&token=");
            sb.append(UserUtils.getUserToken());
            sb.append("&app_version=");
            sb.append(AppUtils.getVersionName(MyFragment.this.context));
            QuickBean bean = new QuickBean(sb.toString());
            bean.isPermissions = true;
            intent.putExtra("bean", bean);

            startActivity(intent);
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without attaching to the parent; the fragment framework attaches the returned
        // root view.
        this.binding = MyActivityBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }


    /**
     * Re-renders the account header on every resume, then asks for the drug and knowledge
     * membership states. A member card shows its name and expiry date. If both products report
     * non-member, the combined VIP card replaces the two cards; if only one does, that card shows
     * its "open" prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        // set when the drug / knowledge membership request reports "not VIP"
        final boolean[] drugNotVip = {false};
        final boolean[] knowledgeNotVip = {false};
        refreshUserState();
        final VipRepositoryImpl.Factory factory = VipRepositoryImpl.FACTORY;
        final ApiManager2.Companion factory2 = ApiManager2.Companion;
        VipRepositoryImpl instance = factory.getInstance(factory2.getVipService(), factory2.getVipStringService());
        String userId = UserUtils.getUserId();

        Observable compose = instance.getDrugVipStatus(userId).compose(RxHelper.ioToMainObservable());
        // Ties the subscription to this fragment's lifecycle through the default bindLifecycle
        // overload; null arguments take the defaults.
        LifecycleUtilsKt.bindLifecycle$default(compose, MyFragment.this, null, 2, null)
                .subscribe(new BaseObserver<VipStatus>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(VipStatus vipStatus) {
                        if (vipStatus != null) {
                            if (vipStatus.getVip()) {
                                getBinding().layoutMyItems.drugText.setText("用药会员");
                                getBinding().layoutMyItems.drugDateText.setText(vipStatus.getExpireDate() + " 过期");
                                getBinding().layoutMyItems.drugLayout.setBackgroundResource(R.mipmap.bg_vip_open);
                            } else {
                                // Whichever response arrives second decides the layout. For
                                // example, if knowledge already reported non-member, the drug
                                // non-member result hides the new cards and shows vipLayout; if
                                // knowledge has not answered yet, only the drug card shows its
                                // prompt.
                                drugNotVip[0] = true;
                                if (knowledgeNotVip[0]) {
                                    getBinding().layoutMyItems.vipLayout.setVisibility(View.VISIBLE);
                                    getBinding().layoutMyItems.vipNewLayout.setVisibility(View.GONE);
                                } else {
                                    getBinding().layoutMyItems.drugText.setText("开通用药会员");
                                    getBinding().layoutMyItems.drugDateText.setText("数万说明书、药药审查");
                                    getBinding().layoutMyItems.drugLayout.setBackgroundResource(R.drawable.bg_knowledge_no_open);
                                }
                            }
                        }
                    }

                });
        // A second repository lookup with the same services and user id; it is subscribed
        // independently, so the two requests can finish in either order.
        VipRepositoryImpl instance2 = factory.getInstance(factory2.getVipService(), factory2.getVipStringService());
        String userId2 = UserUtils.getUserId();

        Observable compose2 = instance2.getKnowledgeVipStatus(userId2).compose(RxHelper.ioToMainObservable());
        LifecycleUtilsKt.bindLifecycle$default(compose2, MyFragment.this, null, 2, null)
                .subscribe(new BaseObserver<VipStatus>() {
                    @Override
                    public void onFinish() {

                    }


                    @Override
                    public void onSuccess(VipStatus vipStatus) {
                        if (vipStatus != null) {
                            if (vipStatus.getVip()) {
                                getBinding().layoutMyItems.knowledgeText.setText("知识库会员");
                                getBinding().layoutMyItems.knowledgeDateText.setText(vipStatus.getExpireDate() + " 过期");
                                getBinding().layoutMyItems.knowledgeLayout.setBackgroundResource(R.mipmap.bg_vip_open);

                            } else {
                                // Mirror of the drug branch: set this flag first, then switch to
                                // the combined card only if the drug request has already reported
                                // non-member.
                                knowledgeNotVip[0] = true;
                                if (drugNotVip[0]) {
                                    getBinding().layoutMyItems.vipLayout.setVisibility(View.VISIBLE);
                                    getBinding().layoutMyItems.vipNewLayout.setVisibility(View.GONE);
                                } else {
                                    getBinding().layoutMyItems.knowledgeText.setText("开通知识库会员");
                                    getBinding().layoutMyItems.knowledgeDateText.setText("畅享1000+诊疗知识");
                                    getBinding().layoutMyItems.knowledgeLayout.setBackgroundResource(R.drawable.bg_knowledge_no_open);
                                }

                            }

                        }


                    }

                });
    }

    /**
     * Empty holder exposed through the static Companion field; it has no members.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
