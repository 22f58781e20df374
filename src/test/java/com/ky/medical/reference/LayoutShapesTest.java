/*
 * Holds the shared layout and touch helpers other tests call, plus tests that use them on several
 * screens. layOut measures the decor view at exactly 720x1280; tap waits for any ViewPager
 * ancestor to settle, lays out, checks the view is shown and on screen, then touch sends a down
 * and an up at the view's middle and idles the main looper. oneRowAtTop, topToBottom and up read
 * positions or toolbar children after the same kind of layout. The tests open screens with
 * intents, tap, and read toasts, started intents or fields the screens expose.
 */
package com.ky.medical.reference;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.activity.AddGradeActivity;
import com.ky.medical.reference.activity.DrugNoticeListActivity;
import com.ky.medical.reference.activity.DrugNoticeZuoYongActivity;
import com.ky.medical.reference.activity.FootPrintActivity;
import com.ky.medical.reference.activity.HospitalDataTreeActivity;
import com.ky.medical.reference.activity.HotDrugActivity;
import com.ky.medical.reference.activity.LevelThatActivity;
import com.ky.medical.reference.activity.RedeemActivity;
import com.ky.medical.reference.activity.ReviewLevelThatActivity;
import com.ky.medical.reference.activity.SettingActivity;
import com.ky.medical.reference.activity.SpecialPopulationsListActivity;
import com.ky.medical.reference.activity.TimeFreeProfessional;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.knowledge.activity.KnowledgeAssignSearchActivity;
import com.ky.medical.reference.knowledge.fragment.KnowledgeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens laid out at 720x1280 as a user sees them: their entries have a size and a tap on them does the job. */
@RunWith(RobolectricTestRunner.class)
public class LayoutShapesTest {

    @Before
    public void server() {
        TestServer.start();
    }

    /** Measures and lays out a window at 720x1280, as the device does (see AppStart). */
    public static void layOut(View root) {
        // EXACTLY specs force the decor view to 720 by 1280 whatever it asks for, so every helper
        // measures against the same screen size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Laid out at the origin, so window coordinates match the 720x1280 bounds the on-screen
        // checks compare with.
        root.layout(0, 0, 720, 1280);
    }

    public static void tap(Activity activity, View view) {
        tap(activity.getWindow().getDecorView(), view);
    }

    /** Lays the window out and touches the middle of the view, which must be shown on the 720x1280 screen. */
    public static void tap(View root, View view) {
        // a finger waits for the pages to stop sliding (a touch on a moving ViewPager only stops it); here no frame is
        // drawn, so each 16-ms frame moves the pages on itself
        for (android.view.ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            // The loop stops once scrollX equals the current page index times (page width plus
            // margin), the offset of a settled page; page 1 of 720-wide pages with no margin
            // settles at 720. At most 60 frames, about one second, run per pager.
            for (int i = 0; p instanceof ViewPager && i < 60 && ((ViewPager) p).getScrollX()
                    != ((ViewPager) p).getCurrentItem() * (((ViewPager) p).getWidth() + ((ViewPager) p).getPageMargin()); i++) {
                // Advances the paused main looper by one 16-ms frame, then computeScroll moves the
                // pager's scroller on by that time.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                ((ViewPager) p).computeScroll();
            }
        }
        // Laid out after settling, so isShown and sizes reflect the page that came to rest.
        layOut(root);
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        float[] xy = middle(view);
        // The middle must fall inside 720x1280, the area the root is laid out over.
        assertTrue("off screen: " + view, xy[0] < 720 && xy[1] < 1280);
        touch(root, xy);
    }

    /** The middle of the view in its window, where a finger touches it. */
    public static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Halves are floats, so an odd width such as 101 gives 50.5 rather than 50.
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** Lays the window out and touches it at xy (where a view was shown, say). */
    public static void touch(View root, float[] xy) {
        // Layout runs here too, so a position found earlier is dispatched against the current
        // layout.
        layOut(root);
        float x = xy[0];
        float y = xy[1];
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up is stamped 50 ms after the down, a short press, and shares its down time, so both
        // belong to one gesture.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatched from the root, so the hierarchy's own hit testing picks the view under xy, as
        // for a real finger.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Idling the main looper runs the click and anything it posted, so callers can assert on
        // the result right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out at 720x1280: the views stand left to right in one row at the top, sharing a vertical band. */
    public static void oneRowAtTop(Activity activity, View... row) {
        layOut(activity.getWindow().getDecorView());
        // top ends as the lowest view top and bottom as the highest view bottom, so views at y
        // 10-60 and 20-70 give the band 20-60; left starts at -1 so a view at x 0 passes.
        int top = 0, bottom = 1280, left = -1;
        for (View view : row) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Each view must be shown and start strictly to the right of the one before it.
            assertTrue(view + " at " + at[0] + "," + at[1], view.isShown() && at[0] > left);
            left = at[0];
            top = Math.max(top, at[1]);
            bottom = Math.min(bottom, at[1] + view.getHeight());
        }
        // The band must be non-empty and begin within the top 100 pixels.
        assertTrue("band " + top + "-" + bottom, top < bottom && top < 100);
    }

    /** The toolbar's up arrow, which setToolbarTitle turns on. */
    public static View up(Activity screen) {
        ViewGroup bar = screen.findViewById(R.id.toolbar);
        // Found by type: the first ImageButton child of the toolbar is returned and other children
        // are skipped.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no up arrow");
    }

    /** Laid out at 720x1280, the views stand top to bottom in this order; returns the last one's top. */
    public static int topToBottom(Activity activity, int... ids) {
        layOut(activity.getWindow().getDecorView());
        int[] at = new int[2];
        // above starts at -1 so a first view at y 0 passes; each next view's top must be strictly
        // greater.
        int above = -1;
        for (int id : ids) {
            activity.findViewById(id).getLocationInWindow(at);
            assertTrue(activity.getResources().getResourceEntryName(id) + " is above the view before it", at[1] > above);
            above = at[1];
        }
        return above;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String shownText(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Layout runs before the check, since the height is zero until a layout pass.
        layOut(activity.getWindow().getDecorView());
        assertTrue(view.isShown() && view.getHeight() > 0);
        return view.getText().toString();
    }

    @Test
    public void knowledgeSearchBoxOpensTheSearch() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        KnowledgeFragment tab = new KnowledgeFragment();
        // commitNow runs the transaction at once, so the fragment's views and binding exist before
        // the tap.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tap(host, tab.binding.etContent);
        // The tap on the box starts an activity from the host; that intent must name the knowledge
        // search screen.
        assertEquals(KnowledgeAssignSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void treeFormularyOpensWithItsTwoTabs() {
        HospitalDataTreeActivity tree = open(HospitalDataTreeActivity.class, new Intent().putExtra("key", "sldyy").putExtra("displayName", "示例第一医院处方集"));
        // The tab strip is the first child of the scroll view, and each of its children is one
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tree.findViewById(R.id.scroll_view)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        // Tapping the second tab must move the pager to page 1.
        tap(tree, tabs.getChildAt(1));
        assertEquals(1, ((ViewPager) tree.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(tree.findViewById(R.id.header_content_tab).getBottom(), tree.findViewById(R.id.scroll_view).getTop()); // no blank box above the tabs
    }

    @Test
    public void aGradeIsChosenAndSubmitted() {
        AddGradeActivity grade = open(AddGradeActivity.class, new Intent().putExtra("introduction_type", 1));
        assertEquals("哺乳分级及说明", shownText(grade, R.id.app_header_title));
        // The first submit, with nothing chosen, is answered by a toast; tapping rb_cautious then
        // sets selectedGrade to 1 before the second submit.
        tap(grade, grade.findViewById(R.id.tv_submit));
        assertEquals("请选择分级信息", ShadowToast.getTextOfLatestToast());
        tap(grade, grade.findViewById(R.id.rb_cautious));
        assertEquals(1, grade.selectedGrade);
        tap(grade, grade.findViewById(R.id.tv_submit));
        // The finish is awaited rather than asserted at once, so a screen that finishes in a later
        // callback still passes; the success toast is read afterwards.
        TestServer.await(grade::isFinishing);
        assertEquals("添加分级信息成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutShowsOnlyForASignedInUser() throws Exception {
        // Starts signed out, so the logout row and its separator must be hidden; after signIn a
        // new SettingActivity is opened, because the first was built signed out.
        UserUtils.delLoginUser(DrugrefApplication.Instance);
        SettingActivity out = open(SettingActivity.class, null);
        layOut(out.getWindow().getDecorView());
        assertFalse(out.findViewById(R.id.layout_logout).isShown());
        assertFalse(out.findViewById(R.id.last_separator).isShown());
        TestServer.signIn("13800000001", "drug1234");
        SettingActivity in = open(SettingActivity.class, null);
        tap(in, in.findViewById(R.id.layout_logout));
        assertTrue(in.isFinishing());
        // After the logout tap the stored user token reads as an empty string.
        assertEquals("", UserUtils.getUserToken());
    }

    @Test
    public void headersShowTheTitlesTheirScreensWrite() throws Exception {
        // Each screen is opened with the intent its own factory builds, or with none, and the
        // header text it shows is compared.
        assertEquals("超说明书用药", shownText(open(DrugNoticeListActivity.class,
                DrugNoticeListActivity.createIntent(DrugrefApplication.Instance, "offLabelMedication")), R.id.app_header_title));
        assertEquals("特殊人群用药", shownText(open(SpecialPopulationsListActivity.class,
                SpecialPopulationsListActivity.newIntent(DrugrefApplication.Instance, "specialPopulations-pregnancy")), R.id.app_header_title));
        assertEquals("审查结果", shownText(open(DrugNoticeZuoYongActivity.class, new Intent().putExtra("url", "about:blank")), R.id.drug_db_title));
        assertEquals("VIP兑换中心", shownText(open(RedeemActivity.class, null), R.id.app_header_title));
        assertEquals("热门药品", shownText(open(HotDrugActivity.class, null), R.id.app_header_title));
        assertEquals("获得专业版", shownText(open(TimeFreeProfessional.class, null), R.id.app_header_title));
        // Sign-in comes before only the footprint screen, the last one opened.
        TestServer.signIn("13800000001", "drug1234");
        assertEquals("查看足迹", shownText(open(FootPrintActivity.class, null), R.id.app_header_title));
    }

    @Test
    public void gradeExplanationsListTheGrades() {
        LevelThatActivity spectrum = open(LevelThatActivity.class, null);
        assertEquals("等级说明", shownText(spectrum, R.id.app_header_title));
        String levels = shownText(spectrum, R.id.text_content);
        // The whole text is the message, so a missing grade line shows what was there.
        assertTrue(levels, levels.contains("++  推荐") && levels.contains("?  数据不充分"));
        ReviewLevelThatActivity review = open(ReviewLevelThatActivity.class, null);
        java.util.List<String> texts = AppStart.visibleTexts(review.getWindow().getDecorView(), new java.util.ArrayList<>());
        // containsAll ignores order and any other texts the list holds.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("等级说明", "禁忌", "严重", "谨慎", "注意")));
    }
}
