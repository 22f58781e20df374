/*
 * Builds the search and feedback activities under Robolectric and inflates three layouts without a
 * parent, then compares each control's text or hint with its expected words. The helpers read from
 * any root view, so a window's decor view and a bare inflated layout are queried the same way.
 * Only labels are checked: nothing is laid out or tapped.
 */
package com.ky.medical.reference;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.search.DrugSearchActivity;
import com.ky.medical.reference.search.SearchFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The controls of the search, feedback, package-insert and review screens carry the words the code leaves to the layout. */
@RunWith(RobolectricTestRunner.class)
public class LabelsBTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String hint(View root, int id) {
        // getHint() returns null when no hint is set, so toString() then throws instead of failing
        // an assertion.
        return ((TextView) root.findViewById(id)).getHint().toString();
    }

    @Test
    public void searchAndFeedbackScreensShowTheirWords() {
        TestServer.start();
        DrugSearchActivity search = Robolectric.buildActivity(DrugSearchActivity.class).setup().get();
        assertEquals("搜索", text(search.getWindow().getDecorView(), R.id.text_search));
        View feedback = Robolectric.buildActivity(SearchFeedbackActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("搜不到说明书", text(feedback, R.id.text_manual));
        assertEquals("其他意见", text(feedback, R.id.text_other));
        assertEquals("通用名", hint(feedback, R.id.generic_et));
        assertEquals("提交", text(feedback, R.id.btnSubmit));
    }

    @Test
    public void detailMenusAndIncompatibilitySwitchAreLabelled() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflated with a null root, so the top view's layout params are dropped; only the texts
        // of child views are read.
        View sizes = inflater.inflate(R.layout.drug_notice_more_dialog, null);
        assertEquals("小号字", text(sizes, R.id.tv_size_1));
        assertEquals("特大号字", text(sizes, R.id.tv_size_5));
        View more = inflater.inflate(R.layout.layout_more, null);
        assertEquals("字体设置", text(more, R.id.text_font));
        View types = inflater.inflate(R.layout.incompatibility_list_fragment, null);
        assertEquals("配伍禁忌", text(types, R.id.tv_incompatibility));
        assertEquals("可配伍", text(types, R.id.tv_compatible));
    }
}
