/*
 * Builds the look of the QuickLogin SDK's one-tap login page. getUiConfig inflates two custom
 * layouts, wires their clicks and resolves the privacy-policy link, then passes them with fixed
 * colors, texts and offsets into one UnifyUiConfig.Builder. The click handlers capture the given
 * context and QuickLogin instance, so both must stay usable while the page is shown.
 */
package com.ky.medical.reference.common.widget.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.DeviceUtils;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.login.UserAuthCodeLoginActivity;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;

public class QuickLoginUiConfigUtil {

    private static Dialog dialog;

    /**
     * Each call inflates new view instances, so configs from separate calls never share a view,
     * which matters because an Android view can have only one parent.
     */
    public static UnifyUiConfig getUiConfig(Context context, final QuickLogin quickLogin) {
        //添加自定义布局View
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating with a null parent drops the root's layout params, so they are set by hand;
        // ALIGN_PARENT_TOP with a zero top margin pins the welcome block to the top of the page.
        LinearLayout welcomeView = (LinearLayout) inflater.inflate(R.layout.account_login_welcome_inc, null);
        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLayoutParams.topMargin = 0;
        topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        welcomeView.setLayoutParams(topLayoutParams);
        //增加返回按钮的处理
        ImageView imageView = welcomeView.findViewById(R.id.app_header_left);
        // The builder hides the SDK navigation bar, so this header icon is made visible and serves
        // as the back control, with quitActivity asking the SDK to close its page.
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener((v)-> quickLogin.quitActivity());

        LinearLayout otherView = (LinearLayout) inflater.inflate(R.layout.account_quick_login_other_inc, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 316 dp is converted to device pixels, placing this row below the login button, which
        // sits at top offset 272 with height 45.
        layoutParams.setMargins(0, DeviceUtils.dpToPx(context, 316.0F), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherView.setLayoutParams(layoutParams);
        TextView tv_switch_account = otherView.findViewById(R.id.tv_switch_account);
        // Tapping the switch text starts the verification-code login activity from the context
        // passed in.
        tv_switch_account.setOnClickListener((v)-> context.startActivity(new Intent(context, UserAuthCodeLoginActivity.class)));

        // A missing key falls back to the bundled URL through the default argument, but a stored
        // empty string would not, so the isEmpty check applies the same fallback in that case.
        String protocol2Link = SharedManager.appConfig.getString("privacy_url", context.getString(R.string.url_privacy_policy));
        if(TextUtils.isEmpty(protocol2Link)){
            protocol2Link = context.getString(R.string.url_privacy_policy);
        }


        // Vertical offsets run top to bottom: masked number at 136, slogan at 182, login button at
        // 272, with the privacy block anchored 32 from the bottom. Privacy state false starts the
        // agreement checkbox unchecked. Both custom views are added with a null listener, so their
        // clicks rely only on the listeners set above.
        return new UnifyUiConfig.Builder()

                .setStatusBarColor(ContextCompat.getColor(context, R.color.status_bar_color_5))
                .setStatusBarDarkColor(true)

                //导航栏
                .setNavigationTitle("一键登录")
                .setNavigationTitleColor(Color.WHITE)
                .setNavigationBackgroundColor(R.color.color4B7)
                .setNavigationIcon("header_btn_back")
                .setNavigationHeight(2)
                .setHideNavigation(true)

                //logo
                .setHideLogo(true)

                //掩码，运营商信息
                .setMaskNumberColor(ContextCompat.getColor(context, R.color.text_color))
                .setMaskNumberSize(30)
                .setMaskNumberXOffset(0)
                .setMaskNumberTopYOffset(136)
                .setMaskNumberBottomYOffset(0)

                // 应用品牌标语
                .setSloganSize(14)
                .setSloganColor(ContextCompat.getColor(context, R.color.text_hint_color))
                .setSloganXOffset(0)
                .setSloganTopYOffset(182)
                .setSloganBottomYOffset(0)

                //登录按钮
                .setLoginBtnText("一键登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("main_btn_bg")
                .setLoginBtnWidth(140)
                .setLoginBtnHeight(45)
                .setLoginBtnTextSize(16)
                .setLoginBtnXOffset(0)
                .setLoginBtnTopYOffset(272)
                .setLoginBtnBottomYOffset(0)

                .setPrivacyTextStart("未注册的手机号验证后将自动创建示例应用账号\n登录即同意")
                .setProtocolText("网络服务协议")
                .setProtocolLink(context.getString(R.string.register_user_protocol))
                .setProtocol2Text("隐私政策")
                .setProtocol2Link(protocol2Link)
                .setPrivacyTextEnd("且授权易盾一键登录SDK使用本机号码")
                .setPrivacyTextColor(ContextCompat.getColor(context, R.color.text_hint_color))
                .setPrivacyProtocolColor(ContextCompat.getColor(context, R.color.color4B7))
                .setPrivacyMarginLeft(16)
                .setPrivacyMarginRight(16)
                .setPrivacyState(false)
                .setPrivacyCheckBoxWidth(18)
                .setPrivacyCheckBoxHeight(18)
                .setPrivacySize(12)
                .setPrivacyBottomYOffset(32)
                .setPrivacyTextMarginLeft(8)
                .setCheckBoxGravity(Gravity.TOP)
                .setCheckedImageName("app_radio_s")
                .setUnCheckedImageName("app_radio_n")

                //协议页  标题、返回、颜色
                .setProtocolPageNavTitle("易盾一键登录SDK服务条款")
                .setProtocolPageNavBackIcon("yd_checkbox_checked")
                .setProtocolPageNavColor(ContextCompat.getColor(context, R.color.color4B7))

                //自定义 View
                .addCustomView(welcomeView, "layout_welcome", 0, null)
                .addCustomView(otherView, "layout_other", 0, null)
                .setPrivacyDialogAuto(true)

                .build(context);
    }

    /**
     * Callback with a single no-argument method for a WeChat click.
     */
    public interface OnWechatClickListener{
        void onWechatClickListener();
    }

    private static OnWechatClickListener onMWechatClickListener;


}
