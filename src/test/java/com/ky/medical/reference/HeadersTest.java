package com.ky.medical.reference;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ky.medical.reference.activity.SettingActivity;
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

    @Before
    public void server() {
        TestServer.start();
    }

    @Test
    public void settingsHeaderIsOneRowAndItsBackClosesTheScreen() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View back = setting.findViewById(R.id.app_header_left);
        View title = setting.findViewById(R.id.app_header_title);
        LayoutShapesTest.layOut(setting.getWindow().getDecorView());
        int[] b = new int[2];
        int[] t = new int[2];
        back.getLocationInWindow(b);
        title.getLocationInWindow(t);
        assertEquals(b[1], t[1]);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && b[0] < t[0]);
        LayoutShapesTest.tap(setting, back);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void theSelectedFeedbackTypeHasItsOwnBackground() {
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
        return ((GradientDrawable) tab.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
