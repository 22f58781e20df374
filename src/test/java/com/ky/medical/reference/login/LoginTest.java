/*
 * Robolectric tests for password and SMS-code sign-in, registration, password reset and change,
 * one-tap login for a known device, and third-party binding, each run against the local server
 * that startServer launches before every test. Screens are built with Robolectric, their fields
 * filled through type and sent through submit, which ticks the agreement box first. Outcomes are
 * awaited as toasts via awaitToast, as the screen finishing, or as a started intent. passwordLogin
 * calls the sync API directly to confirm on the server that a password change took effect. The
 * tests that change a password set it back at their end, so other tests can still sign in with it.
 */
package com.ky.medical.reference.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.bean.UserThirdBind;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.http2.DeviceIdUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration and forgotten password against the local server (accounts in stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startServer() {
        // Runs before each test, so every test can reach the server without starting it itself.
        TestServer.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The agreement box is ticked before every click, so a refusal seen afterwards comes from the
     * fields or the server and not from a missing agreement.
     */
    private static void submit(Activity activity, int button) {
        ((CheckBox) activity.findViewById(R.id.re_checkbox)).setChecked(true);
        activity.findViewById(button).performClick();
    }

    private static void awaitToast(String text) {
        // text sits on the left of equals, so polling before any toast has appeared, when the
        // latest toast text is null, simply keeps waiting.
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String passwordLogin(String login, String password) throws Exception {
        // optString returns an empty string when err_msg is absent, so "" means the server
        // accepted the login.
        return new JSONObject(DorvebexUserCountSyncApi.productUserLogin(login, password, "", "")).optString("err_msg");
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensTheMainScreen() {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Checks that the account field, password field, agreement box and login button stand in
        // that order from top to bottom.
        LayoutShapesTest.topToBottom(activity, R.id.et_userid, R.id.et_passwd, R.id.re_checkbox, R.id.tv_login);
        type(activity, R.id.et_userid, "13800000001");
        type(activity, R.id.et_passwd, "drug1234");
        submit(activity, R.id.tv_login);
        // The login is asynchronous; the screen finishing is the sign that the server answered and
        // the token was stored.
        TestServer.await(activity::isFinishing);
        assertTrue(UserUtils.getUserToken().startsWith("tk"));
        assertEquals("张医生", UserUtils.getUserNick());
        // A successful login opens the main tabs screen as its next started activity.
        assertEquals(MainTabsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Empty fields are refused locally, so the toast is already there without awaiting the
        // server.
        submit(activity, R.id.tv_login);
        assertEquals("医脉通账号、密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_userid, "13800000001");
        type(activity, R.id.et_passwd, "drug0000");
        submit(activity, R.id.tv_login);
        awaitToast("用户名或密码错误");
        // A refused password keeps the screen open and stores no token, so the token stays "".
        assertFalse(activity.isFinishing());
        assertEquals("", UserUtils.getUserToken());
    }

    @Test
    public void screensThatNeedASignInOpenTheLoginScreen() {
        com.ky.medical.reference.activity.userinfo.UserInfoActivity profile =
                Robolectric.buildActivity(com.ky.medical.reference.activity.userinfo.UserInfoActivity.class).setup().get();
        // Opened with no token, the profile screen closes itself and sends the user to the login
        // screen instead.
        assertTrue(profile.isFinishing());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeAndSignsInWithTheRightOne() {
        UserAuthCodeLoginActivity activity = Robolectric.buildActivity(UserAuthCodeLoginActivity.class).setup().get();
        LayoutShapesTest.topToBottom(activity, R.id.fp_et_userid, R.id.fp_btn_auth_code, R.id.fp_et_auth_code, R.id.re_checkbox, R.id.fp_tv_submit,
                R.id.text_hint_third_login, R.id.image_qq_login);
        // unticked, QQ sign-in first asks for the agreement (its title and text over 不同意 and 同意); 同意 ticks it
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.image_qq_login));
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Screen.window joins every text in the dialog with single spaces, in the order they are
        // laid out.
        assertEquals("用户协议及隐私政策 登录即表示您已阅读并同意《用户协议》和《隐私政策》 不同意 同意", Screen.window(agreement.getWindow().getDecorView()));
        LayoutShapesTest.tap(agreement.getWindow().getDecorView(), agreement.findViewById(R.id.tv_confirm));
        // Confirming both ticks the agreement box and closes the dialog.
        assertTrue(((CheckBox) activity.findViewById(R.id.re_checkbox)).isChecked() && !agreement.isShowing());
        // QQ and WeChat sign-in show their pictures and reach the sign-in stand-in, which refuses
        for (int id : new int[]{R.id.image_qq_login, R.id.image_wechat_login}) {
            ImageView third = activity.findViewById(id);
            assertTrue(third.getDrawable() != null && third.getContentDescription().toString().endsWith("登录"));
            // Clearing the toasts keeps the await from matching the toast left by the previous
            // pass of this loop.
            ShadowToast.reset();
            LayoutShapesTest.tap(activity, third);
            awaitToast("授权失败，请重试");
        }
        type(activity, R.id.fp_et_userid, "13800000001");
        submit(activity, R.id.fp_tv_submit);
        // A missing code is refused locally before any request, so no await is needed.
        assertEquals("请正确填写验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.fp_et_auth_code, "000000");
        submit(activity, R.id.fp_tv_submit);
        awaitToast("验证码错误");
        assertEquals("", UserUtils.getUserToken());
        // 135790 is the code the server accepts for this number, as the password-change test also
        // relies on.
        type(activity, R.id.fp_et_auth_code, "135790");
        submit(activity, R.id.fp_tv_submit);
        TestServer.await(activity::isFinishing);
        assertTrue(UserUtils.getUserToken().startsWith("tk"));
        // the answer's thumb is the avatar the app keeps
        assertTrue(UserUtils.getUserAvatar().startsWith("http://img.example/avatar/10001"));
    }

    @Test
    public void registrationCreatesAnAccountThatSignsIn() throws Exception {
        UserRegisterActivity activity = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        // Checks the vertical order of the registration form: number, code button, code field, new
        // password, agreement box, submit button.
        LayoutShapesTest.topToBottom(activity, R.id.re_et_userid, R.id.re_btn_auth_code, R.id.re_et_auth_code, R.id.re_et_passwd_new, R.id.re_checkbox, R.id.re_tv_submit);
        type(activity, R.id.re_et_userid, "13900000001");
        type(activity, R.id.re_et_passwd_new, "newpass1");
        type(activity, R.id.re_et_auth_code, "111111");
        submit(activity, R.id.re_tv_submit);
        awaitToast("验证码错误");
        type(activity, R.id.re_et_auth_code, "246810");
        submit(activity, R.id.re_tv_submit);
        TestServer.await(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes with RESULT_OK for whichever screen opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new account signs in through the API with the password chosen at registration.
        assertEquals("", passwordLogin("13900000001", "newpass1"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        UserForgetPwdActivity activity = Robolectric.buildActivity(UserForgetPwdActivity.class).setup().get();
        LayoutShapesTest.topToBottom(activity, R.id.fp_et_userid, R.id.fp_btn_auth_code, R.id.fp_et_auth_code, R.id.fp_et_passwd_new, R.id.fp_tv_submit);
        assertEquals("忘记密码", ((TextView) activity.findViewById(R.id.app_header_title)).getText().toString());
        type(activity, R.id.fp_et_userid, "13800000002");
        type(activity, R.id.fp_et_passwd_new, "pharm9999");
        type(activity, R.id.fp_et_auth_code, "123456");
        // This screen is submitted by a plain click without ticking the agreement box.
        activity.findViewById(R.id.fp_tv_submit).performClick();
        awaitToast("验证码错误");
        type(activity, R.id.fp_et_auth_code, "864202");
        activity.findViewById(R.id.fp_tv_submit).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", passwordLogin("13800000002", "pharm9999"));
        // The reset replaced the old password, so the old one is now refused.
        assertEquals("用户名或密码错误", passwordLogin("13800000002", "pharm5678"));
        // Sets the password back to pharm5678, the one just shown to be refused, so the account
        // keeps it for any later sign-in.
        DorvebexUserCountSyncApi.userResetPwd("13800000002", "864202", "pharm5678");
    }

    @Test
    public void aReturningDeviceIsOfferedOneTapLoginWhichFallsBackToSmsOrContinues() throws Exception {
        // a device that signed in before: the check the login gate runs (QuickLoginUnionCheckTask) knows its user
        String device = DeviceIdUtil.INSTANCE.getDeviceId();
        DorvebexUserCountSyncApi.productUserLogin("13800000001", "drug1234", device, "");
        JSONObject known = new JSONObject(DorvebexUserCountSyncApi.productUserLoginUnionCheck(device, "")).getJSONObject("data");
        // The one-tap screen is given the known user and the device id as intent extras.
        Intent intent = new Intent().putExtra("userInfo", new app.storage.UserInfo(known)).putExtra("deviceId", device);

        UserLoginQuickActivity quick = Robolectric.buildActivity(UserLoginQuickActivity.class, intent).setup().get();
        LayoutShapesTest.topToBottom(quick, R.id.civ_user_avatar, R.id.tv_login_user_info, R.id.re_checkbox, R.id.tv_continue, R.id.switch_account_tv);
        assertTrue(((TextView) quick.findViewById(R.id.tv_login_user_info)).getText().toString().contains("张医生"));
        quick.findViewById(R.id.switch_account_tv).performClick();
        // Switching account leaves the one-tap offer for SMS-code login.
        assertEquals(UserAuthCodeLoginActivity.class.getName(), shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
        // Continuing signs in as the known user and stores a token.
        submit(quick, R.id.tv_continue);
        TestServer.await(quick::isFinishing);
        assertTrue(UserUtils.getUserToken().startsWith("tk"));
        // its back picture leaves the offer
        UserLoginQuickActivity again = Robolectric.buildActivity(UserLoginQuickActivity.class, intent).setup().get();
        ImageView back = again.findViewById(R.id.app_header_left);
        // contentEquals is used because the content description is a CharSequence, not necessarily
        // a String.
        assertTrue(back.getDrawable() != null && "返回".contentEquals(back.getContentDescription()));
        LayoutShapesTest.tap(again, back);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aReturningDeviceWhoseUserHasNoAvatarGetsTheSmsLogin() throws Exception {
        // an account registered here has no avatar; it signed in on this device and signed out again
        DorvebexUserApi.userRegByMobile("13900000024", "newpass2", "246810", "");
        DorvebexUserCountSyncApi.productUserLogin("13900000024", "newpass2", DeviceIdUtil.INSTANCE.getDeviceId(), "");
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        // Each poll takes one intent off the started queue, so intents the main screen started
        // earlier are skipped until the SMS login screen shows up.
        TestServer.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && UserAuthCodeLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aThirdPartyBindTheServerRefusesShowsWhyAndKeepsTheBindScreen() {
        // A QQ bind request carrying a union id and a nickname, passed to the bind screen under
        // USER_THIRD_BIND_KEY.
        UserThirdBind bind = new UserThirdBind();
        bind.auth_type = UserThirdBind.AUTH_TYPE_QQ;
        bind.unionid = "qq-unionid-1";
        bind.third_nick = "QQ用户";
        Intent intent = new Intent().putExtra(UserThirdPartyBindActivity.USER_THIRD_BIND_KEY, bind);
        UserThirdPartyBindActivity activity = Robolectric.buildActivity(UserThirdPartyBindActivity.class, intent).setup().get();
        type(activity, R.id.fp_et_userid, "13800000001");
        type(activity, R.id.fp_et_auth_code, "135790");
        submit(activity, R.id.fp_btn_submit);
        awaitToast("第三方登录不可用，请使用验证码或密码登录");
        assertFalse(activity.isFinishing());
        // A refused bind opens no other screen and leaves the bind screen open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() throws Exception {
        // Changing the password needs a signed-in user, so the test signs in through the login
        // screen first.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_userid, "13800000001");
        type(login, R.id.et_passwd, "drug1234");
        submit(login, R.id.tv_login);
        TestServer.await(login::isFinishing);

        UserPwdUpdActivity activity = Robolectric.buildActivity(UserPwdUpdActivity.class).setup().get();
        type(activity, R.id.et_old_passwd, "wrong000");
        type(activity, R.id.et_new_passwd, "drug4321");
        activity.findViewById(R.id.btn_ok).performClick();
        // A wrong old password is refused by the server, and the screen stays open for another
        // try.
        awaitToast("原密码错误");
        type(activity, R.id.et_old_passwd, "drug1234");
        activity.findViewById(R.id.btn_ok).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("", passwordLogin("13800000001", "drug4321"));
        // Sets the password back to drug1234 through the SMS reset, since the other tests sign
        // this account in with it.
        DorvebexUserCountSyncApi.userResetPwd("13800000001", "135790", "drug1234");
    }
}
