/*
 * Walks from a launch of the main tabs to the sign-in screen they start and then to registration,
 * checking the hints and texts of the phone, code, submit and register controls. AppStart.start
 * brings up each activity from an intent and AppStart.settle runs before anything is read. Each
 * next screen is started from the intent its shadow's getNextStartedActivity returns, so the steps
 * must run in this order.
 */
package com.ky.medical.reference;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.login.UserRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http2.DeviceIdUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in and register controls carry their words, reached from the app's start at 720x1280. */
@RunWith(RobolectricTestRunner.class)
public class LabelsATest {

    /**
     * The cast needs the id to name a TextView or a subclass such as EditText or Button.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String hint(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getHint().toString();
    }

    @Test
    public void signInAndRegisterControlsReadAsWhatTheyDo() throws Exception {
        TestServer.start();
        // a signed-out user on a device that never signed in (the server offers a known device's user one-tap login)
        // who opens the main tabs is asked to sign in
        DeviceIdUtil.INSTANCE.saveDeviceId("labels-new-device");
        Activity tabs = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MainTabsActivity.class));
        AppStart.settle();
        // Starting the intent the tabs screen requested, not a chosen class, proves the tabs sent
        // a signed-out user to sign in.
        Activity login = AppStart.start(shadowOf(tabs).getNextStartedActivity());
        AppStart.settle();
        LayoutShapesTest.layOut(login.getWindow().getDecorView());
        assertEquals("请输入手机号", hint(login, R.id.fp_et_userid));
        assertEquals("获取验证码", text(login, R.id.fp_btn_auth_code));
        assertEquals("登录", text(login, R.id.fp_tv_submit));
        assertEquals("注册", text(login, R.id.tv_reg));

        LayoutShapesTest.tap(login, login.findViewById(R.id.tv_reg));
        Intent register = shadowOf(login).getNextStartedActivity();
        // The register tap must start UserRegisterActivity; that intent is then started and laid
        // out like the sign-in screen.
        assertEquals(UserRegisterActivity.class.getName(), register.getComponent().getClassName());
        Activity reg = AppStart.start(register);
        AppStart.settle();
        LayoutShapesTest.layOut(reg.getWindow().getDecorView());
        assertEquals("请输入密码", hint(reg, R.id.re_et_passwd_new));
        assertEquals("注册", text(reg, R.id.re_tv_submit));
    }
}
