/*
 * Tests run against a local test server with a signed-in user and check the drug category screens.
 * The category tab's two pages lead to a tab screen that gains one tab per drill-down step and
 * trims later tabs when an earlier one is chosen again. Chinese-medicine tests go from herb and
 * formula lists, or from the local search, to their monographs and check the monograph's contents
 * popup, find bar and header icons. Each test builds its own activities with Robolectric and waits
 * on the server's answers with TestServer.await before asserting.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.CatDrugListActivity;
import com.ky.medical.reference.activity.HerbCrudeDrugDetailActivity;
import com.ky.medical.reference.activity.HerbFormulaeDetailActivity;
import com.ky.medical.reference.activity.ImagesShow4DrugActivity;
import com.ky.medical.reference.activity.SearchHerbActivity;
import com.ky.medical.reference.activity.SubmitDrugErrorActivity;
import com.ky.medical.reference.home.fragment.CategoryFragment;
import com.ky.medical.reference.search.DrugSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category tab, its drill-down to drug inserts, and the Chinese-medicine lists and monographs. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void signIn() throws Exception {
        // Every test here loads data from this server, so it is started before each test and not
        // once per class.
        TestServer.start();
        // Signing in first makes the monograph's favourite and other per-user requests run as this
        // account.
        TestServer.signIn("13800000001", "drug1234");
    }

    /**
     * Runs the main looper's pending work first so the list has laid out its rows; a row that is
     * not laid out yet has no view holder and the call fails with a NullPointerException.
     */
    private static View row(RecyclerView list, int adapterPosition) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /**
     * The view under the id must be a TextView; a missing id gives a NullPointerException and
     * another view type gives a ClassCastException, either of which fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * requireView throws if the page's view is not created yet, which is why callers first await
     * getView() != null.
     */
    private static RecyclerView list(androidx.fragment.app.Fragment page, int id) {
        return page.requireView().findViewById(id);
    }

    /** The chosen tab is marked by a thin line under its title (not a tall blank block pushing the list down). */
    private static void thinLineUnderTheChosenTab(android.view.ViewGroup strip) {
        // Laying out the whole window first gives the views real sizes and positions, so the
        // width, height and top checked below are not all zero.
        LayoutShapesTest.layOut(strip.getRootView());
        // Child 0 of the strip's first child is the first tab, the one chosen when a screen opens.
        View chosen = ((android.view.ViewGroup) strip.getChildAt(0)).getChildAt(0);
        View line = chosen.findViewById(R.id.iv_tab_bottom);
        // At most 8 pixels tall; getTop and getBottom are each relative to the view's parent, so
        // the equality places the line right under the title when both share one parent.
        assertTrue(line.isShown() && line.getWidth() > 0 && line.getHeight() <= 8
                && line.getTop() == chosen.findViewById(R.id.header_tab_title).getBottom());
    }

    @Test
    public void tabListsWesternAndChineseCategories() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        CategoryFragment tab = new CategoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The two pages' views appear only after the commit, so the test polls for both before
        // reading their lists.
        TestServer.await(() -> tab.fragments.get(0).getView() != null && tab.fragments.get(1).getView() != null);
        RecyclerView western = list(tab.fragments.get(0), R.id.cat_list_view);
        RecyclerView chinese = list(tab.fragments.get(1), R.id.cat_list_view);
        // Each page lists three categories once its request has answered; reading the lists
        // earlier would find them empty.
        TestServer.await(() -> western.getAdapter().getItemCount() == 3 && chinese.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("西药", "中药"), tab.titles);
        assertEquals("方剂", text(row(chinese, 1), R.id.s_drug_list_item_name));
        LayoutShapesTest.layOut(host.getWindow().getDecorView());
        // Screen.blanks of the first western row is empty, so the row holds no blank areas.
        assertEquals("[]", Screen.blanks(row(western, 0)).toString());   // the name alone, no empty pictures under it
        thinLineUnderTheChosenTab(tab.requireBinding().scrollView);

        // A click on a category opens the tab screen with that category's name and code as extras.
        row(western, 0).performClick();
        Intent drill = shadowOf(host).getNextStartedActivity();
        assertEquals(CatDrugTabActivity.class.getName(), drill.getComponent().getClassName());
        assertEquals("抗感染药", drill.getStringExtra("name"));
        assertEquals("01", drill.getStringExtra("code"));

        // The header's search picture must have an image before its place in the row and its tap
        // are checked.
        assertNotNull(tab.requireBinding().drugSearch.getDrawable());
        // the title and the search picture share the header's one row, the tabs below it
        LayoutShapesTest.oneRowAtTop(host, tab.requireBinding().headerTitle, tab.requireBinding().drugSearch);
        // The search picture ends at or above the tab strip's top, so the tabs never overlap the
        // header.
        assertTrue(tab.requireBinding().drugSearch.getBottom() <= tab.requireBinding().scrollView.getTop());
        LayoutShapesTest.tap(host, tab.requireBinding().drugSearch);
        assertEquals(DrugSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drillDownAddsTabsUpToThePreparations() {
        // The name and code extras match what the category tab's first row sends, so this screen
        // starts where the drill-down in the first test leaves off.
        Intent intent = new Intent(DrugrefApplication.Instance, CatDrugTabActivity.class).putExtra("name", "抗感染药").putExtra("code", "01");
        CatDrugTabActivity tabs = Robolectric.buildActivity(CatDrugTabActivity.class, intent).setup().get();
        DrugCatTabListFragment level = (DrugCatTabListFragment) tabs.fragments.get(0);
        // The first level lists two sub-categories; the tests tap row 0 and, later, row 1.
        TestServer.await(() -> level.adapter.getItemCount() == 2);
        thinLineUnderTheChosenTab(tabs.scrollTabView);
        // Tapping a sub-category renames the current tab to that name and adds a new tab titled
        // 请选择 for the next level.
        row(list(level, R.id.cat_list_view), 0).performClick();
        assertEquals(Arrays.asList("青霉素类", "请选择"), tabs.titles);

        CatDrugListFragment drugs = (CatDrugListFragment) tabs.fragments.get(1);
        TestServer.await(() -> drugs.getView() != null && drugs.adapter.getItemCount() == 1);
        // The drug is at position 1 of the recycler view while drugs.adapter counts one item; the
        // back-press test reads the drug's name at that same position.
        row(drugs.recyclerView, 1).performClick();
        assertEquals(Arrays.asList("青霉素类", "阿莫西林", "请选择"), tabs.titles);

        // The third page lists the drug's preparations; its adapterData is null until loaded,
        // hence the null check in the poll.
        ClassifyLastClassFragment preparations = (ClassifyLastClassFragment) tabs.fragments.get(2);
        TestServer.await(() -> preparations.getView() != null && preparations.adapterData != null && preparations.adapterData.size() == 2);
        assertEquals("安莫西-阿莫西林胶囊", preparations.adapterData.get(0).name);
        // Choosing an earlier tab again drops the tabs after it.
        tabs.updateTitleAndTruncate(0, "头孢菌素类");
        assertEquals(Arrays.asList("头孢菌素类"), tabs.titles);
        // the header row holds back, title and the search picture with its word; the tabs stand over their pages
        ImageView search = tabs.findViewById(R.id.app_header_right);
        assertEquals("搜索", search.getContentDescription());
        LayoutShapesTest.oneRowAtTop(tabs, tabs.findViewById(R.id.app_header_left), tabs.findViewById(R.id.app_header_title), search);
        // The tab strip ends at or above the pager's top.
        assertTrue(tabs.scrollTabView.getBottom() <= tabs.viewPager.getTop());
        LayoutShapesTest.tap(tabs, search);
        assertEquals(DrugSearchActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the pager's scroll to the chosen tab end: time passes and two frames are drawn. */
    private static void settle(CatDrugTabActivity screen) {
        // Advancing the main looper's clock by one second runs the delayed scroll steps that are
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 720 by 1280 pixels is the size of the w360dp-h640dp-xhdpi screen the callers use: 360
        // and 640 dp times 2 at xhdpi.
        Canvas frame = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        screen.getWindow().getDecorView().draw(frame);
        screen.getWindow().getDecorView().draw(frame);
    }

    /** Going back to the first tab and choosing another category there replaces the later tabs with that category's. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void choosingAnotherCategoryInTheFirstTabReplacesTheLaterTabs() {
        // This test begins with the same two drill-down taps as the previous one, now through
        // LayoutShapesTest.tap.
        Intent intent = new Intent(DrugrefApplication.Instance, CatDrugTabActivity.class).putExtra("name", "抗感染药").putExtra("code", "01");
        CatDrugTabActivity tabs = Robolectric.buildActivity(CatDrugTabActivity.class, intent).setup().get();
        DrugCatTabListFragment level = (DrugCatTabListFragment) tabs.fragments.get(0);
        TestServer.await(() -> level.adapter.getItemCount() == 2);
        LayoutShapesTest.tap(tabs, row(list(level, R.id.cat_list_view), 0));
        CatDrugListFragment drugs = (CatDrugListFragment) tabs.fragments.get(1);
        TestServer.await(() -> drugs.getView() != null && drugs.adapter.getItemCount() == 1);
        LayoutShapesTest.tap(tabs, row(drugs.recyclerView, 1));
        // Tapping tab 0 moves the pager back to the first page; settle runs before the next tap so
        // that page is in place when its row is found and touched.
        LayoutShapesTest.tap(tabs, tabs.scrollTabView.getChildViewAt(0));
        settle(tabs);
        // Row 1 of the first level is a different sub-category from row 0 tapped above; choosing
        // it renames tab 0 and replaces the drug tab with a new 请选择 tab.
        LayoutShapesTest.tap(tabs, row(list(level, R.id.cat_list_view), 1));
        assertEquals(Arrays.asList("头孢菌素类", "请选择"), tabs.titles);
        // Page 1 is fetched again after the change; it now lists that sub-category's drugs.
        CatDrugListFragment cephalosporins = (CatDrugListFragment) tabs.fragments.get(1);
        TestServer.await(() -> cephalosporins.getView() != null && cephalosporins.adapter.getItemCount() == 1);
        LayoutShapesTest.layOut(tabs.getWindow().getDecorView());
        assertEquals("头孢克洛", text(row(cephalosporins.recyclerView, 1), R.id.s_drug_list_item_name));
        // the pager holds only the pages of the tabs left, not the dropped 阿莫西林 page
        assertEquals(2, tabs.viewPager.getChildCount());
    }

    /** Opens 中成药 (Z02) and taps the category's row, then its preparation: the tabs end with that preparation's inserts. */
    private static CatDrugTabActivity patentMedicine(int categoryRow) {
        // Z02 is the code sent with 中成药; each call builds a new activity, so the two calls in the
        // test below do not share tabs.
        Intent intent = new Intent(DrugrefApplication.Instance, CatDrugTabActivity.class).putExtra("name", "中成药").putExtra("code", "Z02");
        CatDrugTabActivity tabs = Robolectric.buildActivity(CatDrugTabActivity.class, intent).setup().get();
        DrugCatTabListFragment level = (DrugCatTabListFragment) tabs.fragments.get(0);
        TestServer.await(() -> level.adapter.getItemCount() == 2);
        // categoryRow picks the first-level row; the test uses 1 for the titles and 0 for the
        // inserts.
        row(list(level, R.id.cat_list_view), categoryRow).performClick();
        CatDrugListFragment preparations = (CatDrugListFragment) tabs.fragments.get(1);
        TestServer.await(() -> preparations.getView() != null && preparations.adapter.getItemCount() == 1);
        // As in the western drill-down, the one preparation is at recycler position 1.
        row(preparations.recyclerView, 1).performClick();
        return tabs;
    }

    // 中成药: a category lists its preparations, a preparation its inserts, each by the preparation's generalId
    @Test
    public void patentMedicineCategoriesReachTheirInserts() {
        // Row 1 gives three tabs: the category, the preparation and a new 请选择 tab.
        assertEquals(Arrays.asList("外科用药", "活血止痛胶囊", "请选择"), patentMedicine(1).titles);
        // Row 0 leads to a third page whose two entries are that preparation's inserts.
        ClassifyLastClassFragment inserts = (ClassifyLastClassFragment) patentMedicine(0).fragments.get(2);
        TestServer.await(() -> inserts.getView() != null && inserts.adapterData != null && inserts.adapterData.size() == 2);
        assertEquals("双黄连口服液", inserts.adapterData.get(0).name);
    }

    /** A category's drug list with its drug tapped: the preparations shown in its place. */
    private static CatDrugListActivity pickDrugInCategory() {
        Intent intent = new Intent(DrugrefApplication.Instance, CatDrugListActivity.class).putExtra("name", "青霉素类").putExtra("code", "0101");
        CatDrugListActivity screen = Robolectric.buildActivity(CatDrugListActivity.class, intent).setup().get();
        // The drug list is the fragment in the screen's container; after the tap the preparations
        // take its place in that same container.
        CatDrugListFragment drugs = (CatDrugListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cat_drug_list_container);
        TestServer.await(() -> drugs.adapter.getItemCount() == 1);
        LayoutShapesTest.tap(screen, row(drugs.recyclerView, 1));
        // Screen.await returns only once the first preparation's name is shown.
        Screen.await(screen, "安莫西-阿莫西林胶囊");
        return screen;
    }

    // a drug tapped in a category's drug list shows that drug's preparations in its place
    @Test
    public void categoryDrugListOpensThePickedDrugsPreparations() {
        // The shared helper holds all the steps and checks of this test.
        pickDrugInCategory();
    }

    // back from the picked drug's preparations shows the category's drug list again
    @Test
    public void backFromThePickedDrugsPreparationsShowsTheDrugListAgain() {
        CatDrugListActivity screen = pickDrugInCategory();
        // Back reverses the replacement, so the drug list is looked up again in the container
        // instead of reusing the reference from before the tap.
        screen.onBackPressed();
        CatDrugListFragment drugs = (CatDrugListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cat_drug_list_container);
        TestServer.await(() -> drugs.getView() != null && drugs.adapter.getItemCount() == 1);
        assertEquals("阿莫西林", text(row(drugs.recyclerView, 1), R.id.s_drug_list_item_name));
    }

    // after a rotation the re-created drug list loads the category again and its drug still opens the preparations
    @Test
    public void rotatedCategoryDrugListStillListsAndOpensItsDrugs() {
        Intent intent = new Intent(DrugrefApplication.Instance, CatDrugListActivity.class).putExtra("name", "青霉素类").putExtra("code", "0101");
        // recreate() destroys and rebuilds the activity as a rotation would; the fragment is
        // fetched from the rebuilt activity, since the one from before is gone.
        CatDrugListActivity screen = Robolectric.buildActivity(CatDrugListActivity.class, intent).setup().recreate().get();
        CatDrugListFragment drugs = (CatDrugListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cat_drug_list_container);
        TestServer.await(() -> drugs.getView() != null && drugs.adapter.getItemCount() == 1);
        LayoutShapesTest.tap(screen, row(drugs.recyclerView, 1));
        Screen.await(screen, "安莫西-阿莫西林胶囊");
    }

    // after a rotation the re-created herb list loads its category again
    @Test
    public void rotatedHerbListStillListsItsHerbs() {
        Intent intent = new Intent(DrugrefApplication.Instance, CatDrugListActivity.class).putExtra("name", "清热药").putExtra("code", "Z0101");
        CatDrugListActivity screen = Robolectric.buildActivity(CatDrugListActivity.class, intent).setup().recreate().get();
        HerbFormulaeListFragment herbs = (HerbFormulaeListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cat_drug_list_container);
        // formulaeAdapter is checked for null first because the poll can run before the re-created
        // fragment sets it.
        TestServer.await(() -> herbs.formulaeAdapter != null && herbs.formulaeAdapter.getItemCount() == 1);
    }

    /** A header icon of the monograph: its picture and word, then a real tap on it. */
    private static void tapIcon(HerbCrudeDrugDetailActivity screen, int id, String word) {
        // The icon must have a picture and a content description equal to the given word before it
        // is tapped.
        ImageView icon = screen.findViewById(id);
        assertNotNull(icon.getDrawable());
        assertEquals(word, icon.getContentDescription());
        LayoutShapesTest.tap(screen, icon);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // a 720x1280 phone
    public void herbListOpensTheCrudeDrugMonograph() {
        Intent intent = new Intent(DrugrefApplication.Instance, CatDrugListActivity.class).putExtra("name", "清热药").putExtra("code", "Z0101");
        CatDrugListActivity screen = Robolectric.buildActivity(CatDrugListActivity.class, intent).setup().get();
        HerbFormulaeListFragment herbs = (HerbFormulaeListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cat_drug_list_container);
        TestServer.await(() -> herbs.formulaeAdapter.getItemCount() == 1);
        // The herb is at position 1 of the recycler view, while formulaeAdapter counts one item.
        row(herbs.recyclerView, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HerbCrudeDrugDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The key is spelled detealId, as the monograph activity reads it.
        assertEquals("3001", detail.getStringExtra("detealId"));

        // The monograph is built from the captured intent, so it gets the same detealId extra.
        HerbCrudeDrugDetailActivity monograph = Robolectric.buildActivity(HerbCrudeDrugDetailActivity.class, detail).setup().get();
        // Sections are added to contentContainer only after the server answers.
        TestServer.await(() -> monograph.contentContainer.getChildCount() > 0);
        // Only filled sections show; the western part follows after a divider.
        assertEquals("【中药名】", text(monograph.contentContainer.getChildAt(0), R.id.herb_crude_tv));
        assertEquals("金银花", text(monograph.contentContainer.getChildAt(0), R.id.herb_crude_name_tv));
        // The last section is 【化学成分】, so sections without text are not added.
        assertEquals("【化学成分】", text(monograph.contentContainer.getChildAt(monograph.contentContainer.getChildCount() - 1), R.id.herb_crude_tv));
        // 目录: the chosen section is found in the monograph's scroll view, which scrolls to it; the list closes
        LayoutShapesTest.tap(monograph, Screen.await(monograph, "目录"));
        // The contents list lives in the popup window's own view tree, not the activity's.
        ListView titles = monograph.popupWindow.getContentView().findViewById(R.id.side_win_list_view);
        assertTrue(Screen.window(titles.getRootView()).startsWith("【中药名】"));   // the titles on the list's own background
        // getChildAt indexes the rows laid out on screen while getCount counts all titles, so
        // count minus 2 picks the second-to-last title only while every title fits in the popup at
        // once.
        View entry = titles.getChildAt(titles.getCount() - 2);
        assertEquals("【化学成分】", text(entry, R.id.side_title_list_title));
        LayoutShapesTest.tap(titles.getRootView(), entry);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // a list's click waits for the pressed state
        // The popup closes once a title is chosen.
        assertFalse(monograph.popupWindow.isShowing());
        // Screen.shown finds text from the chosen section.
        assertNotNull(Screen.shown(monograph, "含绿原酸"));
        // 查找 opens the find bar with one field, the one the monograph finds with
        LayoutShapesTest.tap(monograph, monograph.findViewById(R.id.tab_rb_d));
        // The find bar's own field shows while the other search field, edit_search_key_new, stays
        // hidden.
        assertTrue(monograph.searchEditText.isShown() && !monograph.findViewById(R.id.edit_search_key_new).isShown());
        // Closing the find bar leaves the header icons free to tap.
        LayoutShapesTest.tap(monograph, monograph.findViewById(R.id.close_pop));
        // the header's search, error report and favourite
        tapIcon(monograph, R.id.search_1, "搜索");
        assertEquals(DrugSearchActivity.class.getName(), shadowOf(monograph).getNextStartedActivity().getComponent().getClassName());
        tapIcon(monograph, R.id.img_correct, "纠错");
        assertEquals(SubmitDrugErrorActivity.class.getName(), shadowOf(monograph).getNextStartedActivity().getComponent().getClassName());
        // The favourite icon becomes clickable only after its state has loaded, so tapping earlier
        // would not reach the server.
        TestServer.await(() -> monograph.findViewById(R.id.drug_collect_iv).isClickable());   // its state has loaded
        tapIcon(monograph, R.id.drug_collect_iv, "收藏");
        // String.valueOf turns a null latest toast into "null", so the poll keeps waiting instead
        // of throwing before the toast appears.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("收藏成功"));
        LayoutShapesTest.tap(monograph, Screen.await(monograph, "图谱"));   // the herb's pictures
        Intent pictures = shadowOf(monograph).getNextStartedActivity();
        assertEquals(ImagesShow4DrugActivity.class.getName(), pictures.getComponent().getClassName());
        // The pictures screen gets the herb's id under drugId, the same 3001 sent as detealId.
        assertEquals("3001", pictures.getStringExtra("drugId"));
    }

    @Test
    public void crudeHerbSearchInTheLocalDatabaseOpensItsMonograph() {
        // The int given to createIntent is the only difference from the formula search below: 0
        // here, 1 there.
        SearchHerbActivity screen = Robolectric.buildActivity(SearchHerbActivity.class,
                SearchHerbActivity.Companion.createIntent(DrugrefApplication.Instance, 0)).setup().get();
        SearchHerb search = (SearchHerb) screen.getSupportFragmentManager().findFragmentById(R.id.header);
        ((EditText) search.requireBinding().etKeyword).setText("jyhz");
        Screen.await(screen, "无相关药品记录");
        ((EditText) search.requireBinding().etKeyword).setText("jyh");
        TestServer.await(() -> search.getAdapter().getItemCount() == 1);
        assertNull(Screen.shown(screen, "无相关药品记录"));   // the no-record words leave with the found herb
        LayoutShapesTest.tap(screen, Screen.await(screen, "金银花"));
        HerbCrudeDrugDetailActivity monograph = Robolectric.buildActivity(HerbCrudeDrugDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TestServer.await(() -> monograph.contentContainer.getChildCount() > 0);
        assertEquals("金银花", text(monograph.contentContainer.getChildAt(0), R.id.herb_crude_name_tv));
    }

    @Test
    public void formulaSearchInTheLocalDatabaseOpensItsDetail() {
        SearchHerbActivity screen = Robolectric.buildActivity(SearchHerbActivity.class,
                SearchHerbActivity.Companion.createIntent(DrugrefApplication.Instance, 1)).setup().get();
        SearchHerb search = (SearchHerb) screen.getSupportFragmentManager().findFragmentById(R.id.header);
        ((EditText) search.requireBinding().etKeyword).setText("yqs");
        TestServer.await(() -> search.getAdapter().getItemCount() == 1);
        // The formula is at position 1 of the recycler view, while the adapter counts one item.
        row(search.requireBinding().recyclerView, 1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HerbFormulaeDetailActivity.class.getName(), detail.getComponent().getClassName());

        HerbFormulaeDetailActivity formula = Robolectric.buildActivity(HerbFormulaeDetailActivity.class, detail).setup().get();
        // container holds the formula's detail rows, filled when the screen is set up.
        LinearLayout rows = formula.container;
        assertEquals("银翘散", formula.bean.getFormuleaName());
        assertEquals(true, rows.getChildCount() > 0);
    }
}
