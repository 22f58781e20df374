/*
 * Opens screens under Robolectric, lays their windows out at 720x1280 through
 * LayoutShapesTest.layOut, and checks where the header's back control and title sit, what they
 * say, and that a tap on back finishes the activity. The helper closesByItsBack takes either a
 * back view id or 0 for the toolbar's up arrow, which LayoutShapesTest.up finds. The test for
 * headers written by code signs in before opening its five screens. Tab backgrounds are compared
 * by the solid colour of the GradientDrawable each tab currently draws.
 */
package com.ky.medical.reference;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.activity.AntimicrobialSpectrumActivity;
import com.ky.medical.reference.activity.FootPrintActivity;
import com.ky.medical.reference.activity.MoreAppRecommendActivity;
import com.ky.medical.reference.activity.SettingActivity;
import com.ky.medical.reference.activity.SubscribeBranchActivity;
import com.ky.medical.reference.clinical.BranchActivity;
import com.ky.medical.reference.clinical.BranchPSDetailActivity;
import com.ky.medical.reference.clinical.ClinicPathsActivity;
import com.ky.medical.reference.clinical.ClinicalDetailActivity;
import com.ky.medical.reference.home.activity.LotteryDrawActivity;
import com.ky.medical.reference.search.SearchFeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The header a screen shares reads as one row with a back button, and type tabs show which is selected. */
@RunWith(RobolectricTestRunner.class)
public class HeadersTest {

    /**
     * Runs before every test, so each one begins after TestServer.start has been called.
     */
    @Before
    public void server() {
        TestServer.start();
    }

    @Test
    public void settingsHeaderIsOneRowAndItsBackClosesTheScreen() {
        // setup() drives the activity through create, start and resume, so its views exist before
        // they are looked up.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View back = setting.findViewById(R.id.app_header_left);
        View title = setting.findViewById(R.id.app_header_title);
        // The window positions read below come from this measure and layout pass at 720x1280.
        LayoutShapesTest.layOut(setting.getWindow().getDecorView());
        int[] b = new int[2];
        int[] t = new int[2];
        back.getLocationInWindow(b);
        title.getLocationInWindow(t);
        // The same window y means back and title start on one row; b[0] < t[0] puts back to the
        // left of the title.
        assertEquals(b[1], t[1]);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && b[0] < t[0]);
        LayoutShapesTest.tap(setting, back);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void headersTheirCodeWritesShowTheTitleAndTheirBackClosesTheScreen() throws Exception {
        TestServer.signIn("13800000001", "drug1234");
        // Each screen's layout uses its own back id (app_header_left, app_header_left_back,
        // main_back_btn), so the id passed must match that screen.
        closesByItsBack(open(AntimicrobialSpectrumActivity.class, new Intent()), R.id.app_header_left, R.id.app_header_title, "抗菌谱");
        closesByItsBack(open(FootPrintActivity.class, new Intent()), R.id.app_header_left_back, R.id.app_header_title, "查看足迹");
        closesByItsBack(open(MoreAppRecommendActivity.class, new Intent()), R.id.main_back_btn, R.id.main_title_text, "应用推荐");
        // The extras are passed as these screens are started with them: a string "id" and a long
        // "msgid".
        closesByItsBack(open(BranchPSDetailActivity.class, new Intent().putExtra("id", "1")), R.id.app_header_left, R.id.app_header_title, "临床路径");
        closesByItsBack(open(LotteryDrawActivity.class, new Intent().putExtra("msgid", 5L)), R.id.app_header_left, R.id.app_header_title, "e信使");
    }

    @Test
    public void toolbarTitlesShowAndTheUpButtonClosesTheScreen() {
        // Toolbar screens pass backId 0, and their intents come from each screen's own factory.
        closesByItsBack(open(SubscribeBranchActivity.class, SubscribeBranchActivity.Companion.createIntent(DrugrefApplication.Instance, true)), 0, R.id.app_header_title, "订阅科室");
        closesByItsBack(open(BranchActivity.class, new Intent()), 0, R.id.app_header_title, "临床路径");
        closesByItsBack(open(ClinicPathsActivity.class, ClinicPathsActivity.factory.createIntent(DrugrefApplication.Instance, 2)), 0, R.id.app_header_title, "临床路径");
        closesByItsBack(open(ClinicalDetailActivity.class, ClinicalDetailActivity.companion.createIntent(DrugrefApplication.Instance, 702)), 0, R.id.app_header_title, "临床路径");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass sets the intent's component to this screen and returns the same intent, so a
        // plain new Intent() and a factory-built one both start it.
        return Robolectric.buildActivity(screen, intent.setClass(DrugrefApplication.Instance, screen)).setup().get();
    }

    /** The title shows at the top and the back (0: the toolbar's up button) carries its word and closes the screen on a tap. */
    private static void closesByItsBack(Activity screen, int backId, int titleId, String title) {
        // Layout runs first, since the title's height and window position are zero until a layout
        // pass.
        LayoutShapesTest.layOut(screen.getWindow().getDecorView());
        TextView shown = screen.findViewById(titleId);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // The title as message names the failing screen; at[1] < 100 keeps the title within the
        // top 100 pixels of the 1280-high window.
        assertTrue(title, shown.isShown() && shown.getHeight() > 0 && at[1] < 100);
        assertEquals(title, shown.getText().toString());
        View back;
        if (backId == 0) {
            // With backId 0 the up arrow is only tapped; no content description is checked for it.
            back = LayoutShapesTest.up(screen);
        } else {
            back = screen.findViewById(backId);
            // Only a back view found by id must carry 返回 as its content description.
            assertEquals(title, "返回", back.getContentDescription());
        }
        LayoutShapesTest.tap(screen, back);
        assertTrue(title, screen.isFinishing());
    }

    @Test
    public void theSelectedFeedbackTypeHasItsOwnBackground() {
        // The manual tab's colour at start is taken as the selected fill: before the tap other
        // differs from it, and after tapping other the two swap.
        SearchFeedbackActivity feedback = Robolectric.buildActivity(SearchFeedbackActivity.class).setup().get();
        View manual = feedback.findViewById(R.id.text_manual);
        View other = feedback.findViewById(R.id.text_other);
        int selected = fill(manual);
        assertNotEquals(selected, fill(other));
        LayoutShapesTest.tap(feedback, other);
        assertEquals(selected, fill(other));
        assertNotEquals(selected, fill(manual));
    }

    private static int fill(View tab) {
        // getCurrent() gives the drawable for the view's present state, so a state-list background
        // yields the selected or unselected shape; the cast needs a GradientDrawable, and getColor
        // gives its solid fill's ColorStateList.
        return ((GradientDrawable) tab.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
