/*
 * Drives the app's start path under Robolectric, building each activity from the intent the
 * previous one started and checking the next started intent instead of running real navigation.
 * The first-run test walks the intro pager, the consent screen and the hand-off to
 * MainTabsActivity. The later-start test presets the two preference flags that the first run
 * writes, so no consent screen appears. Consent results are handed to InitActivity with
 * receiveResult, since the separately built activities are not linked to each other. The last test
 * clicks through all five tabs and presses back once.
 */
package com.ky.medical.reference.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.loadingbanner.activity.LoadingBannerActivity;
import com.ky.medical.reference.common.constant.SharedManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: intro pages, consent, main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before every test, so each one begins with TestServer started, including the tab test,
     * which builds MainTabsActivity directly.
     */
    @Before
    public void server() {
        TestServer.start();
    }

    @Test
    public void firstStartLeadsThroughIntroAndConsentToTheMainTabs() {
        // setup() drives create, start and resume, so the banner's views exist before the pager is
        // looked up.
        LoadingBannerActivity banner = Robolectric.buildActivity(LoadingBannerActivity.class).setup().get();
        ViewPager pager = ((com.ky.medical.reference.activity.loadingbanner.util.PageFrameLayout)
                banner.findViewById(R.id.contentFrameLayout)).viewPager;
        // Jumps the pager straight to item 3, where the test then expects R.id.id_ok. Idling the
        // main looper lets the page change finish before the click.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        banner.findViewById(R.id.id_ok).performClick();
        // The click must set is_frist_open_version_30 in DrugrefApplication.configPrefs, the same
        // key the later-start test writes to skip the intro.
        assertTrue(DrugrefApplication.configPrefs.getBoolean("is_frist_open_version_30", false));
        Intent next = shadowOf(banner).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());

        // InitActivity is built from the exact intent the banner started, so any extras it carried
        // reach it.
        InitActivity init = Robolectric.buildActivity(InitActivity.class, next).setup().get();
        Intent consent = shadowOf(init).getNextStartedActivity();
        assertEquals(PolicyDialogActivity.class.getName(), consent.getComponent().getClassName());
        PolicyDialogActivity policy = Robolectric.buildActivity(PolicyDialogActivity.class, consent).setup().get();
        policy.findViewById(R.id.agree).performClick();
        // Agreeing must finish with RESULT_OK and also store policy_agreed in
        // SharedManager.appConfig, which is the other flag the later-start test presets.
        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
        assertTrue(SharedManager.appConfig.getBoolean("policy_agreed", false));

        // The policy screen's result is delivered by hand, with the consent intent as the request
        // it answers. Only after this must InitActivity start MainTabsActivity and finish.
        shadowOf(init).receiveResult(consent, Activity.RESULT_OK, null);
        Intent main = shadowOf(init).getNextStartedActivity();
        assertEquals(MainTabsActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(init.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToTheMainTabs() {
        // commit() writes synchronously, so both flags are stored before the banner is built. With
        // them set, the banner starts InitActivity at once, and InitActivity's first started
        // activity must be the tabs rather than the consent screen.
        DrugrefApplication.configPrefs.edit().putBoolean("is_frist_open_version_30", true).commit();
        SharedManager.appConfig.edit().putBoolean("policy_agreed", true).commit();
        LoadingBannerActivity banner = Robolectric.buildActivity(LoadingBannerActivity.class).setup().get();
        Intent next = shadowOf(banner).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
        InitActivity init = Robolectric.buildActivity(InitActivity.class, next).setup().get();
        assertEquals(MainTabsActivity.class.getName(), shadowOf(init).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedConsentLeavesTheApp() {
        // Built with no intent. Its first started activity is taken as the consent request that
        // the policy screen is built from.
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Intent consent = shadowOf(init).getNextStartedActivity();
        // 不同意 asks once more, its message over its two buttons: 去同意 goes back to the consent, 退出应用 leaves
        PolicyDialogActivity policy = Robolectric.buildActivity(PolicyDialogActivity.class, consent).setup().get();
        LayoutShapesTest.tap(policy, policy.findViewById(R.id.disagree));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您需要同意康途网络服务协议和隐私政策，才能继续使用我们的服务 去同意 退出应用", Screen.window(ask.getWindow().getDecorView()));
        // The first tap on btn_ok must close the dialog and keep the policy screen open. The
        // single assertFalse over the OR checks both at once.
        LayoutShapesTest.tap(ask.getWindow().getDecorView(), ask.findViewById(R.id.btn_ok));
        assertFalse(ask.isShowing() || policy.isFinishing());
        // The same Dialog object is reused for the second refusal, so the screen is expected to
        // show that dialog again rather than a new one. This time btn_cancel must finish the
        // policy screen with RESULT_CANCELED.
        LayoutShapesTest.tap(policy, policy.findViewById(R.id.disagree));
        LayoutShapesTest.tap(ask.getWindow().getDecorView(), ask.findViewById(R.id.btn_cancel));
        assertTrue(policy.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(policy).getResultCode());
        // Handing the cancel back must finish InitActivity without starting any further activity.
        shadowOf(init).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertTrue(init.isFinishing());
        assertEquals(null, shadowOf(init).getNextStartedActivity());
    }

    @Test
    public void mainTabsSwitchAndBackAsksForASecondPress() {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        // buttons and tags are parallel arrays, so clicking buttons[i] must show exactly the
        // fragment tagged tags[i].
        int[] buttons = {R.id.tab_rb_c, R.id.tab_rb_i, R.id.tab_rb_k, R.id.tab_rb_m, R.id.tab_rb_s};
        String[] tags = {MainTabsActivity.TAG_CATE, MainTabsActivity.TAG_INTERACTION, MainTabsActivity.TAG_KNOWLEDGE,
                MainTabsActivity.TAG_MY, MainTabsActivity.TAG_SEARCH};
        for (int i = 0; i < buttons.length; i++) {
            tabs.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            for (String tag : tags) {
                Fragment fragment = tabs.getSupportFragmentManager().findFragmentByTag(tag);
                // The tag serves as the assertion message. For each click, only the matching
                // fragment may be both present and visible. For example, after tab_rb_i,
                // TAG_INTERACTION must be visible and the other four tags must be missing or
                // hidden.
                assertEquals(tag, tag.equals(tags[i]), fragment != null && fragment.isVisible());
            }
        }
        // A single back press must only show the toast and leave the activity running.
        tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出用药参考", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
    }
}
