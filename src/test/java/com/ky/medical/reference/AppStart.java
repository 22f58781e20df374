package com.ky.medical.reference;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.activity.loadingbanner.util.PageFrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (Robolectric), as `mvn test -Pstart` does: Robolectric creates the application from the
 * manifest, the LAUNCHER activity starts as Android would start it, each activity it starts is followed to the screen
 * it reaches (answering the intro, the consent and the sign-in prompt as a user would), and that screen's visible texts
 * are printed; then the same for a later start, whose screen is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer.start();
        System.out.println("== first start");
        report(launch());
        System.out.println("== later start");
        Activity screen = launch();
        report(screen);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }

    private static void report(Activity screen) {
        System.out.println("== screen reached: " + screen.getClass().getName());
        for (String text : visibleTexts(screen.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            System.out.println("   " + text);
        }
    }

    /** Starts the LAUNCHER activity and follows the activities it starts; returns the last one still showing. */
    static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Intent next = main.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        Activity shown = null;
        Activity previous = null;
        for (int hop = 0; next != null && hop < 10; hop++) {
            System.out.println("-> " + next.getComponent().getClassName());
            Activity activity = start(next);
            settle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                started = tap(activity);
            }
            if (started == null && activity.isFinishing() && previous != null) {
                // a screen that answers its caller (the consent): the caller goes on with the answer
                shadowOf(previous).receiveResult(next, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                settle();
                started = shadowOf(previous).getNextStartedActivity();
            }
            if (!activity.isFinishing() || shown == null) {
                shown = activity;
            }
            previous = activity;
            next = started;
        }
        return shown;
    }

    /** A first start waits for the user: the intro's last page, the consent and the sign-in are answered as a user would. */
    static Intent tap(Activity activity) {
        if (activity.getClass().getPackage().getName().endsWith(".login")) {
            // the main tabs ask a signed-out user to sign in; a user may go back to the tabs
            System.out.println("   (presses Back)");
            activity.onBackPressed();
            settle();
            return null;
        }
        View pages = activity.findViewById(R.id.contentFrameLayout);
        View button;
        if (pages instanceof PageFrameLayout) {
            ViewPager pager = ((PageFrameLayout) pages).viewPager;
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            settle();
            button = activity.findViewById(R.id.id_ok);
        } else {
            button = activity.findViewById(R.id.agree);
        }
        if (button == null) {
            return null;
        }
        System.out.println("   (taps " + ((TextView) button).getText() + ")");
        button.performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper for a moment, so that answers of the local server arrive. */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
