package com.ky.medical.reference;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.login.UserRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in and register controls carry their words, reached from the app's start at 720x1280. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelsATest {

    private static void layOut(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String hint(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getHint().toString();
    }

    /** Taps the view where it lies on the laid-out screen. */
    private static void tap(View view) {
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.settle();
    }

    @Test
    public void signInAndRegisterControlsReadAsWhatTheyDo() throws Exception {
        TestServer.start();
        // a signed-out user who opens the main tabs is asked to sign in
        Activity tabs = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MainTabsActivity.class));
        AppStart.settle();
        Activity login = AppStart.start(shadowOf(tabs).getNextStartedActivity());
        AppStart.settle();
        layOut(login, "labels-login.png");
        assertEquals("请输入手机号", hint(login, R.id.fp_et_userid));
        assertEquals("获取验证码", text(login, R.id.fp_btn_auth_code));
        assertEquals("登录", text(login, R.id.fp_tv_submit));
        assertEquals("注册", text(login, R.id.tv_reg));

        tap(login.findViewById(R.id.tv_reg));
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), register.getComponent().getClassName());
        Activity reg = AppStart.start(register);
        AppStart.settle();
        layOut(reg, "labels-register.png");
        assertEquals("请输入密码", hint(reg, R.id.re_et_passwd_new));
        assertEquals("注册", text(reg, R.id.re_tv_submit));
    }
}
