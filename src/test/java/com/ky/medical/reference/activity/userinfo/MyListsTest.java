/*
 * Checks the footprint and favourites lists of the My tab for a user signed in on the test server.
 * Each test adds its data through the app's own API calls before opening the screen. Both tests
 * check one rule: a row shows its date only where a new day begins, both when rows are reused
 * while scrolling and when a second page is appended. The footprint test compares each row on
 * screen with its VisitLog's isNewDate flag, and the favourites test counts the visible dates
 * against the number of distinct remark values.
 */
package com.ky.medical.reference.activity.userinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.FavActivity;
import com.ky.medical.reference.activity.FootPrintActivity;
import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.FavNetFragment;
import com.ky.medical.reference.fragment.FootPrintFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lists of the My tab (footprint, favourites) for a signed-in user of the local server. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /**
     * Each test starts the server and signs in as the same account first, so UserUtils.getUserId()
     * in the tests refers to that user.
     */
    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn("13800000002", "pharm5678");
    }

    // visits of one day: the date stands over the first of them only, also on rows the list reuses as it scrolls
    @Test
    public void footprintShowsEachDayOnceAsTheListScrolls() throws Exception {
        // Twenty visit logs for the signed-in user, each with a distinct title from 足迹0 to 足迹19,
        // so rows can be matched back to their logs by title.
        for (int i = 0; i < 20; i++) {
            VisitLog log = new VisitLog();
            log.userId = UserUtils.getUserId();
            log.type = VisitLog.VISIT_LOG_TYPE_DRUG_DETAIL;
            log.id = "1001";
            log.title = "足迹" + i;
            log.company = "示例药厂";
            DorvebexDrugApi.addVisitLog(log);
        }
        FootPrintActivity activity = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        FootPrintFragment instructions = (FootPrintFragment) activity.fragments.get(0);
        // The wait accepts 20 or more items, because the adapter may hold other visits besides the
        // added ones.
        TestServer.await(() -> instructions.adapter != null && instructions.adapter.getItemCount() >= 20);
        RecyclerView list = instructions.recyclerView;
        int rows = 0;
        for (int page = 0; page < 4; page++) {
            LayoutShapesTest.layOut(activity.getWindow().getDecorView());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView title = row.findViewById(R.id.tv_title);
                if (title == null) {
                    continue;   // the pull header or the load-more footer
                }
                VisitLog shown = null;
                // Rows are matched to logs by title text. If titles repeat, the last matching log
                // wins.
                for (VisitLog log : instructions.visitLogs) {
                    if (log.title.contentEquals(title.getText())) {
                        shown = log;
                    }
                }
                TextView time = row.findViewById(R.id.tv_time);
                // The time view must be shown exactly when its log has isNewDate equal to 1,
                // including rows that were rebound after a scroll.
                assertEquals(title.getText() + " date", shown.isNewDate == 1, time.isShown());
                rows++;
            }
            // Scrolls 900 pixels, and the next pass lays the window out again before reading the
            // rows.
            list.scrollBy(0, 900);
        }
        // Rows are counted over all four passes, repeats included. More than 20 checks means rows
        // beyond the first screen were checked.
        assertTrue(rows > 20);
    }

    // more favourites than one page: the date stands once over a day's favourites, also where the second page joins
    @Test
    public void favouritesShowEachDayOnceAcrossPages() throws Exception {
        for (int i = 0; i < 22; i++) {
            // 22 favourites is two more than the first page of 20 that the next wait expects, so
            // the second page adds 2.
            AppCommonApi.addCollect(UserUtils.getUserId(), "fav" + i, "收藏药" + i + "-示例药厂", "", "示例药厂", 12, 1);
        }
        FavActivity activity = Robolectric.buildActivity(FavActivity.class).setup().get();
        FavNetFragment instructions = (FavNetFragment) activity.pagerAdapter.getItem(0);
        TestServer.await(() -> instructions.favorites != null && instructions.favorites.size() == 20);
        // scrolled to the end of the first page, the list asks for the next one
        ListView list = instructions.pagingListView;
        list.setSelection(list.getCount() - 1);
        // The window is laid out inside the wait so the list acts on the selection, reaches its
        // end and asks for the next page.
        TestServer.await(() -> {
            LayoutShapesTest.layOut(activity.getWindow().getDecorView());
            return instructions.favorites.size() >= 22;
        });
        java.util.Set<String> days = new java.util.HashSet<>();
        int dated = 0;
        // Each item's remark is used as its day key. getView with a null convertView builds a
        // fresh row, so tv_time's visibility reflects that item alone.
        for (int i = 0; i < instructions.adapter.getCount(); i++) {
            days.add(instructions.adapter.getItem(i).remark);
            if (instructions.adapter.getView(i, null, list).findViewById(R.id.tv_time).getVisibility() == View.VISIBLE) {
                dated++;
            }
        }
        // Exactly one visible date per distinct remark, including where the two pages join.
        assertEquals(days.size(), dated);
    }
}
