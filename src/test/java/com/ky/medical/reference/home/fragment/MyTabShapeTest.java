package com.ky.medical.reference.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.userinfo.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab laid out at 720x1280: the account header holds its parts and a tap on them does what MyFragment does. */
@RunWith(RobolectricTestRunner.class)
public class MyTabShapeTest {

    /** Lays the screen out at 720x1280 and taps the view where it lies. */
    private static void tap(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View view = activity.findViewById(id);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The main tabs on the My tab, with what they started on opening (the sign-in prompt) set aside. */
    private static MainTabsActivity myTab() {
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        TestServer.await(() -> true);
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        tap(main, R.id.tab_rb_m);
        TestServer.await(() -> main.findViewById(R.id.layout_account_header) != null);
        return main;
    }

    /** The class of the next activity started (a tap's click runs on the main looper, the login check may ask the server). */
    private static String started(Activity activity) {
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void signedOutTheLoginButtonStartsTheLogin() {
        TestServer.start();
        MainTabsActivity main = myTab();
        assertEquals("登录", ((TextView) main.findViewById(R.id.btn_login)).getText().toString());
        tap(main, R.id.btn_login);
        assertTrue(started(main).startsWith("com.ky.medical.reference.login."));
    }

    @Test
    public void signedInTheHeaderShowsTheNickAndOpensTheProfile() throws Exception {
        TestServer.start();
        TestServer.signIn("13800000001", "drug1234");
        MainTabsActivity main = myTab();
        TestServer.await(() -> "张医生".equals(((TextView) main.findViewById(R.id.tv_user_nick)).getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.layout_nologin).getVisibility());
        tap(main, R.id.tv_user_nick);
        assertEquals(UserInfoActivity.class.getName(), started(main));
    }
}
