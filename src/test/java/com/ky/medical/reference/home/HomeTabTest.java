package com.ky.medical.reference.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HeaderViewListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.DrugNoticeListActivity;
import com.ky.medical.reference.activity.HotDrugActivity;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.NewsListActivity;
import com.ky.medical.reference.activity.NewsSearchActivity;
import com.ky.medical.reference.activity.SpecialPopulationsListActivity;
import com.ky.medical.reference.fragment.HotDrugFragment;
import com.ky.medical.reference.fragment.NewsListFragment;
import com.ky.medical.reference.fragment.NewsSearchFragment;
import com.ky.medical.reference.home.activity.MessageDetailActivity;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.home.fragment.DrugNameSearchFragment;
import com.ky.medical.reference.home.fragment.HomeFragment;
import com.ky.medical.reference.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import app.adapter.FragmentListPagerAdapter;
import drug.ui.NewsAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the news, notice, special-population and hot-drug screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        TestServer.start();
    }

    private static void click(RecyclerView list, int i, int viewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent started(Activity activity, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Signs in a user without membership as the login screen does. */
    private static void login() throws Exception {
        TestServer.signIn("13800000002", "pharm5678");
    }

    // the home tab lists the drug news, its grid opens the off-label list, a news opens the article
    @Test
    public void homeFeedListsDrugNewsAndOpensArticle() {
        MainTabsActivity main = open(MainTabsActivity.class, null);
        HomeFragment home = main.homePageFragment.homeFragment;
        TestServer.await(() -> home.newsList.size() == 2);
        assertEquals("抗菌药物合理使用要点", home.newsList.get(0).title);
        LayoutShapesTest.layOut(main.getWindow().getDecorView());
        // the grid's two page dots stand side by side; a news row shows no blank picture or blank line
        assertEquals(LayoutShapesTest.middle(home.tabImageLayout.getChildAt(0))[1], LayoutShapesTest.middle(home.tabImageLayout.getChildAt(1))[1], 0);
        View title = Screen.await(main, "抗菌药物合理使用要点");
        View row = home.newsRecycler.findContainingItemView(title);
        assertEquals("[]", Screen.blanks(row).toString());
        // the title stands over one line of its channel, date and views; its picture, a thumbnail, at the right
        float[] cat = LayoutShapesTest.middle(row.findViewById(R.id.tv_cat));
        float[] date = LayoutShapesTest.middle(row.findViewById(R.id.tv_inputtime));
        float[] views = LayoutShapesTest.middle(row.findViewById(R.id.tv_view_count));
        View picture = row.findViewById(R.id.iv_thumb);
        assertTrue(LayoutShapesTest.middle(title)[1] < cat[1] && Math.abs(cat[1] - date[1]) < 2 && Math.abs(cat[1] - views[1]) < 2
                && cat[0] < date[0] && date[0] < views[0]);
        assertTrue(LayoutShapesTest.middle(picture)[0] > views[0] && picture.getWidth() >= 64 && picture.getHeight() >= 48);
        LayoutShapesTest.tap(main, home.hotDrugRecycler.getChildAt(3));
        assertEquals("offLabelMedication", started(main, DrugNoticeListActivity.class).getStringExtra("type"));

        click(home.newsRecycler, 0, 0);
        NewsDetailActivity detail = open(NewsDetailActivity.class, started(main, NewsDetailActivity.class));
        ShadowWebView web = shadowOf(detail.binding.newsContentWebView);
        TestServer.await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>青霉素类药物使用前应询问过敏史。</p>"));
        LayoutShapesTest.tap(detail, detail.binding.header.appHeaderLeft);   // the back picture leaves
        assertTrue(detail.isFinishing());
    }

    // scrolled to its end, the home news list loads the next page from the first article it lacks (a page of
    // one article here, so the second follows the first)
    @Test
    public void homeNewsLoadMoreContinuesAfterTheLastArticle() {
        MainTabsActivity main = open(MainTabsActivity.class, null);
        HomeFragment home = main.homePageFragment.homeFragment;
        TestServer.await(() -> home.newsList.size() == 2);
        home.pageSize = 1;
        home.new NewsLoadTask(0).execute();
        TestServer.await(() -> home.newsList.size() == 1);
        LayoutShapesTest.layOut(main.getWindow().getDecorView());
        swipeUp(main, home.newsRecycler);   // the user scrolls to the list's end
        TestServer.await(() -> home.newsList.size() == 2);
        assertEquals("非甾体抗炎药的胃肠道风险", home.newsList.get(1).title);
    }

    /** A finger drawn upwards over the middle of the view, as a user scrolls a list on. */
    private static void swipeUp(Activity activity, View view) {
        float[] at = LayoutShapesTest.middle(view);
        View root = activity.getWindow().getDecorView();
        long time = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 5; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 5 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(time, time + step * 20, action, at[0], at[1] - step * 60, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    // the article screen: an unknown id shows the server's message; without network the no-network view shows
    @Test
    public void newsDetailReportsUnknownArticleAndMissingNetwork() {
        open(NewsDetailActivity.class, NewsDetailActivity.newIntent(context, "9999", ""));
        TestServer.await(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NewsDetailActivity offline = open(NewsDetailActivity.class, NewsDetailActivity.newIntent(context, "7001", ""));
        TestServer.await(() -> offline.binding.progress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, offline.binding.layoutNoNet.getRoot().getVisibility());
    }

    // the home tab loads the hot drugs: the first opens its package insert, the list shows them all from the cache
    @Test
    public void hotDrugsLoadOnTheHomeTabAndOpenTheDrug() {
        MainTabsActivity main = open(MainTabsActivity.class, null);
        HomeFragment home = main.homePageFragment.homeFragment;
        TestServer.await(() -> !home.drugList.isEmpty());
        assertEquals("阿莫西林胶囊", home.hotDrugOldText.getText().toString());
        LayoutShapesTest.tap(main, home.arrowOld);
        assertEquals("1001", started(main, DrugDetailMoreNetActivity.class).getStringExtra("detealId"));
        LayoutShapesTest.tap(main, home.arrowNew);
        HotDrugActivity activity = open(HotDrugActivity.class, started(main, HotDrugActivity.class));
        HotDrugFragment fragment = (HotDrugFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> fragment.getItems().size() == home.drugList.size());
        Screen.tap(Screen.await(activity, "安莫西-阿莫西林胶囊"));
        started(activity, DrugDetailMoreNetActivity.class);
    }

    // from the home tab's "more", the first channel shows the signed-in user's MR messages among the news and opens one; the warnings and new-drug news show theirs
    @Test
    public void newsChannelsLoadTheirOwnNews() throws Exception {
        login();
        MainTabsActivity main = open(MainTabsActivity.class, null);
        HomeFragment home = main.homePageFragment.homeFragment;
        Screen.await(main, "抗菌药物合理使用要点");
        Screen.tap(home.moreText);
        NewsListActivity activity = open(NewsListActivity.class, started(main, NewsListActivity.class));
        Screen.await(activity, "华法林与常用药合用的出血警示");
        ListView channel = ((DrugNameSearchFragment) ((FragmentListPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager))
                .getAdapter()).getItem(0)).getListView();
        NewsAdapter rows = (NewsAdapter) ((HeaderViewListAdapter) channel.getAdapter()).getWrappedAdapter();
        TestServer.await(() -> rows.textItems != null);
        channel.setSelection(channel.getHeaderViewsCount() + Arrays.asList(rows.getMergedItems()).indexOf(rows.textItems.get(0)));
        Screen.tap(Screen.await(activity, "阿莫西林胶囊用药提示"));
        MessageDetailActivity message = open(MessageDetailActivity.class, started(activity, MessageDetailActivity.class));
        Screen.await(message, "阿莫西林胶囊用药提示");
        Screen.tap(Screen.await(activity, "药物警讯"));
        Screen.await(activity, "抗菌药物合理使用要点");

        Screen.tap(Screen.await(activity, "新药进展"));
        Screen.tap(Screen.await(activity, "新型口服抗凝药的临床进展"));
        assertEquals("7004", started(activity, NewsDetailActivity.class).getStringExtra(NewsDetailActivity.EXTRA_CONTENT_ID));
    }

    // the 药物警讯 channel's rows show each news item's date (its inputtime)
    @Test
    public void warningChannelRowsShowTheirDate() {
        NewsListActivity activity = open(NewsListActivity.class, null);
        Screen.tap(Screen.await(activity, "药物警讯"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the page scrolls into place
        Screen.await(activity, "抗菌药物合理使用要点");
        Screen.await(activity, "2023-11-1");   // its inputtime 1700000000: the 14th or 15th by the time zone
        // the chosen channel is underlined: a thin line under its title, as wide as the title
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        ViewGroup tab = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.scroll_view)).getChildAt(0)).getChildAt(2);
        View title = tab.findViewById(R.id.header_tab_title);
        View line = tab.findViewById(R.id.iv_tab_bottom);
        assertTrue(line.isShown() && line.getTop() >= title.getBottom() && line.getHeight() > 0
                && line.getHeight() < title.getHeight() / 4 && line.getWidth() == title.getWidth());
    }

    // a keyword typed in the news search (the news list's search button) lists the matching news;
    // the next search offers it in the history, and a tap lists its two news once
    @Test
    public void newsSearchListsMatchingNews() {
        NewsListActivity news = open(NewsListActivity.class, null);
        assertEquals("搜索", news.findViewById(R.id.app_header_right).getContentDescription());
        Screen.tap(news.findViewById(R.id.app_header_right));
        Intent search = started(news, NewsSearchActivity.class);
        NewsSearchActivity activity = open(NewsSearchActivity.class, search);
        ((EditText) activity.findViewById(R.id.etKeyword)).setText("抗凝");
        Screen.await(activity, "新型口服抗凝药的临床进展");
        ((EditText) activity.findViewById(R.id.etKeyword)).setText("华法林");
        Screen.await(activity, "华法林相关出血不良反应报告");

        NewsSearchActivity again = open(NewsSearchActivity.class, search);
        LayoutShapesTest.oneRowAtTop(again, again.findViewById(R.id.etKeyword), again.findViewById(R.id.text_cancel));   // above the history
        View kept = Screen.await(again, "华法林");
        assertEquals("[]", Screen.blanks((View) kept.getParent().getParent()).toString());   // the row: the keyword and its delete picture
        Screen.tap(kept);
        NewsSearchFragment list = (NewsSearchFragment) again.getSupportFragmentManager().findFragmentById(R.id.container);
        TestServer.await(() -> list.getNewsItems().size() == 2);
        long settled = System.currentTimeMillis() + 1500; // time for any second answer to arrive
        TestServer.await(() -> System.currentTimeMillis() > settled);
        assertEquals(2, list.getNewsItems().size());
    }

    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    // a notice asks for login; a search without match shows the empty view over the old rows (a touch there
    // opens nothing), a search with a match lists it; off-label needs membership
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void drugNoticesNeedLoginAndOffLabelNeedsMembership() throws Exception {
        DrugNoticeListActivity notices = open(DrugNoticeListActivity.class, DrugNoticeListActivity.createIntent(context, ""));
        TestServer.await(() -> notices.drugNotices.size() == 2);
        click(notices.recyclerView, 0, 0);
        started(notices, UserLoginActivity.class);
        float[] row = LayoutShapesTest.middle(Screen.await(notices, "阿莫西林用药须知"));
        search(notices.searchEditText, "不存在的药");
        Screen.await(notices, "暂无资料");
        LayoutShapesTest.touch(notices.getWindow().getDecorView(), row);
        assertNull(shadowOf(notices).getNextStartedActivity());
        search(notices.searchEditText, "华法林");
        TestServer.await(() -> notices.drugNotices.size() == 1);
        LayoutShapesTest.tap(notices, Screen.await(notices, "华法林用药须知"));
        started(notices, UserLoginActivity.class);

        login();
        DrugNoticeListActivity offLabel = open(DrugNoticeListActivity.class,
                DrugNoticeListActivity.createIntent(context, "offLabelMedication"));
        TestServer.await(() -> offLabel.drugNotices.size() == 1);
        click(offLabel.recyclerView, 0, 0);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
    }

    // the special-population list shows the group the home tab chose, then a group picked; a group without
    // notices shows the empty view over the old rows, and a touch there opens nothing
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void specialPopulationsListTheGroupsNotices() {
        SpecialPopulationsListActivity activity = openPregnancyNotices();
        assertEquals("阿莫西林用药须知", activity.notices.get(0).getNoticeName());
        LayoutShapesTest.tap(activity, Screen.await(activity, "老人"));
        float[] row = LayoutShapesTest.middle(Screen.await(activity, "华法林用药须知"));
        LayoutShapesTest.tap(activity, Screen.await(activity, "肾功能损伤"));
        Screen.await(activity, "暂无资料");
        LayoutShapesTest.touch(activity.getWindow().getDecorView(), row);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // the special-population list with the keyboard up (a 720x1280 phone's window resized to 720x680): a search typed lists its notice
    // beside the groups; a search without match shows the empty view there
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void specialPopulationsSearchWithTheKeyboardUp() {
        SpecialPopulationsListActivity activity = openPregnancyNotices();
        LayoutShapesTest.tap(activity, activity.keywordEditText);
        keyboardUp(activity);
        search(activity.keywordEditText, "阿莫西林");
        TestServer.await(() -> activity.progressBar.getVisibility() == View.GONE);
        keyboardUp(activity);
        assertEquals("阿莫西林用药须知", ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.base_list_item_str)).getText().toString());
        assertShownWhole(activity.recyclerView.getChildAt(0));
        search(activity.keywordEditText, "华法林");
        TestServer.await(() -> activity.progressBar.getVisibility() == View.GONE);
        keyboardUp(activity);
        assertShownWhole(activity.noDataLayout);
    }

    /** The special-population list as the home tab opens it on 孕妇, once its one notice is in. */
    private SpecialPopulationsListActivity openPregnancyNotices() {
        SpecialPopulationsListActivity activity = open(SpecialPopulationsListActivity.class,
                SpecialPopulationsListActivity.newIntent(context, "specialPopulations-pregnancy"));
        TestServer.await(() -> activity.notices.size() == 1 && activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /** Lays the window out as the keyboard leaves it on a 720x1280 phone: 720x680. */
    private static void keyboardUp(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(680, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 680);
    }

    private static void assertShownWhole(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " at " + at[1], view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= 680);
    }
}
