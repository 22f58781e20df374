/*
 * Robolectric tests open the drug insert's secondary screens with the intents their callers build,
 * wait on the local TestServer for network-backed content, and then assert on views, toasts,
 * dialogs and the next activity started. The server is started before every test. Signed-in tests
 * call TestServer.signIn before opening a screen, and the comment tests first seed content through
 * DorvebexNewsSyncApi.addComment. The helpers start, intent, text, count, shows, headed and next
 * wrap the common checks, while commentsOfTwoPages, comments, nextPage and pull prepare and move
 * the paged comment list. Offline and failing-server cases come from clearing the shadow
 * ConnectivityManager's active network or pointing the drugref.server property at a dead port, and
 * each test restores these itself.
 */
package com.ky.medical.reference.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.Comment;
import com.ky.medical.reference.common.api.DorvebexNewsSyncApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.login.UserLoginActivity;
import com.ky.medical.reference.search.DrugSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The insert's sub-pages, started with their callers' intents, against the local server and system.db. */
@RunWith(RobolectricTestRunner.class)
public class DrugSubPagesTest {

    @Before
    public void startServer() {
        // Runs before every test, so each screen below finds the server up. The later
        // TestServer.await calls then wait for that server's asynchronous answers to show up in
        // the screens.
        TestServer.start();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume with its views in place, so
        // the returned live instance can be touched and asserted on at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        // An explicit intent bound to the application, for screens whose extras the test puts in
        // by hand instead of using a createIntent factory.
        return new Intent(DrugrefApplication.Instance, screen);
    }

    private static String text(Activity activity, int id) {
        // The cast and the getText call make a wrong or missing id fail the test with an
        // exception, instead of reading as empty text.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView view) {
        // Counts 0 while no adapter is attached yet, so a wait can poll this before the screen has
        // bound its data.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText picks up every TextView in the window whose text contains the string,
        // ignoring case. A shorter text therefore also matches inside a longer one.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The header shows the title the screen writes, and its back, a picture with its word, closes the screen on a touch. */
    static void headed(Activity screen, String title, View back) {
        assertEquals(title, Screen.shown(screen, title).getText().toString());
        // The back view is cast to ImageView, so a non-image back fails here. It needs both a
        // drawable and a non-empty content description.
        assertTrue(((ImageView) back).getDrawable() != null && back.getContentDescription().length() > 0);
        // Because the tap finishes the screen, callers run headed after all their other checks on
        // the same activity.
        LayoutShapesTest.tap(screen, back);
        assertTrue(screen.isFinishing());
    }

    private static void next(Activity activity, Class<?> screen) {
        // Robolectric records started intents instead of launching them. getNextStartedActivity
        // takes the oldest recorded one off the queue, so each call consumes exactly one intent.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liverDamageNamesTheIngredientOrSaysNoneIsKnown() {
        // The liver intent names one ingredient, and its message is asserted at once with that
        // name placed in it. The kidney intent has an empty ingredient list, and its "none known"
        // text is waited for.
        Activity liver = start(DrugLiverKidneyDamageActivity.class, DrugLiverKidneyDamageActivity.createLiverIntent(
                DrugrefApplication.Instance, 0, "示例颗粒", new ArrayList<>(Arrays.asList("何首乌"))));
        assertTrue(text(liver, R.id.textContent).startsWith("本制剂含何首乌，具有肝毒性"));
        Activity kidney = start(DrugLiverKidneyDamageActivity.class, DrugLiverKidneyDamageActivity.createKidneyIntent(
                DrugrefApplication.Instance, 0, "示例颗粒", new ArrayList<>()));
        TestServer.await(() -> text(kidney, R.id.textContent).equals("目前未发现肾功能损伤成份"));
        // Both headers are checked last, because headed taps back and finishes each screen.
        headed(liver, "肝损伤提醒", LayoutShapesTest.up(liver));
        headed(kidney, "肾损伤提醒", LayoutShapesTest.up(kidney));
    }

    @Test
    public void warningsAndIndicationsOfTheDrugCodes() {
        // Two drug codes travel as one comma-separated ids extra. The server matches one item for
        // them, so dataList settles at size 1.
        DrugWarningAndIndicationListActivity activity = start(DrugWarningAndIndicationListActivity.class,
                intent(DrugWarningAndIndicationListActivity.class).putExtra("ids", "304,1005"));
        TestServer.await(() -> activity.dataList.size() == 1);
        assertEquals("华法林与常用药合用的出血警示", activity.dataList.get(0).title);
        LayoutShapesTest.tap(activity, Screen.await(activity, "华法林与常用药合用的出血警示"));
        // Tapping the row opens the news detail, passing the item's content id as a String extra.
        // The test server gives this warning the id 7003.
        assertEquals("7003", shadowOf(activity).getNextStartedActivity().getStringExtra(NewsDetailActivity.EXTRA_CONTENT_ID));
        headed(activity, "相关信息", activity.findViewById(R.id.app_header_left_back));
    }

    @Test
    public void messengerFeedOfTheDrug() {
        // Here drugId is a String extra, unlike the int extras other screens read.
        DrugFeedListActivity activity = start(DrugFeedListActivity.class, intent(DrugFeedListActivity.class).putExtra("drugId", "1001"));
        TestServer.await(() -> activity.items != null && activity.items.size() == 1);
        assertEquals("阿莫西林胶囊用药提示", activity.items.get(0).title);
        // With one result loaded, the empty-state text must be absent.
        assertNull(Screen.shown(activity, "暂无结果"));
        // the row shows its date, title and support count after its word, with no empty line between them
        View row = (View) Screen.await(activity, "阿莫西林胶囊用药提示").getParent();
        // The tree is laid out before Screen.blanks runs, so the row's children have real
        // positions. The printed empty list "[]" means no gap was reported.
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        assertEquals("[]", Screen.blanks(row).toString());
        TextView support = row.findViewById(R.id.tv_support);
        // The label is the first child of the count's parent. Joining its text to the count gives
        // "点赞 12", the support count the server sends for this item.
        assertEquals("点赞 12", ((TextView) ((ViewGroup) support.getParent()).getChildAt(0)).getText() + " " + support.getText());
        // Drug 1004 has no feed on the test server, so a screen opened for it must end up showing
        // the empty text.
        Screen.await(start(DrugFeedListActivity.class, intent(DrugFeedListActivity.class).putExtra("drugId", "1004")), "暂无结果");
    }

    @Test
    public void companyAndRelatedInstructions() {
        CompanyRelatedInstructionsActivity company = start(CompanyRelatedInstructionsActivity.class,
                CompanyRelatedInstructionsActivity.createIntent(DrugrefApplication.Instance, "样例药业股份有限公司"));
        // The first request for this company returns two instructions.
        TestServer.await(() -> company.items.size() == 2);
        // scrolled to its end after a full page, the list asks for the next page: nothing is listed twice
        company.hasMore = true;
        company.recyclerView.setLoadingMoreEnabled(true);
        company.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestServer.await(() -> !company.hasMore);
        assertEquals(2, company.items.size());
        RelatedInstructionsActivity related = start(RelatedInstructionsActivity.class,
                RelatedInstructionsActivity.createIntent(DrugrefApplication.Instance, "301", "304"));
        // The two ids passed to RelatedInstructionsActivity give three drugs from the server.
        TestServer.await(() -> related.drugs.size() == 3);
        // both show the header the code writes, and pictures to the home and the search
        for (Activity screen : new Activity[]{company, related}) {
            assertNotNull(Screen.shown(screen, "相关说明书"));
            RecyclerView rows = screen.findViewById(R.id.recyclerView);
            assertEquals("[]", Screen.blanks(rows.getChildAt(1)).toString());   // the first insert, after the refresh header
            ImageView home = screen.findViewById(R.id.text_first);
            ImageView search = screen.findViewById(R.id.search_1);
            // contentEquals is called on the literal, so it accepts any CharSequence description,
            // while a null description throws instead of passing.
            assertTrue(home.getDrawable() != null && "首页".contentEquals(home.getContentDescription()));
            assertTrue(search.getDrawable() != null && "搜索".contentEquals(search.getContentDescription()));
            // they stand in the header's row, right of the back and the title, not stacked over the list
            LayoutShapesTest.oneRowAtTop(screen, screen.findViewById(R.id.app_header_left_back), Screen.shown(screen, "相关说明书"), search, home);
            // Each tap is followed by next, which consumes that tap's intent. This pairs the home
            // picture with MainTabsActivity and the search picture with DrugSearchActivity.
            LayoutShapesTest.tap(screen, home);
            next(screen, MainTabsActivity.class);
            LayoutShapesTest.tap(screen, search);
            next(screen, DrugSearchActivity.class);
            // The back view is tapped last, since it finishes the screen before the loop moves on
            // to the other activity.
            LayoutShapesTest.tap(screen, screen.findViewById(R.id.app_header_left_back));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void guidelinesAndCasesOfTheSubstance() {
        DrugRelevantMaterialsActivity activity = start(DrugRelevantMaterialsActivity.class, intent(DrugRelevantMaterialsActivity.class)
                .putExtra("ingredientData", "301,1001").putExtra("kosId", "301").putExtra("kosIdForDrugSubstance", 301L)
                .putExtra("isGuideShow", true).putExtra("isCaseShow", true));
        // With both show flags true, the screen builds two tabs, guides then cases. titles is
        // already filled after setup, so it is checked without waiting.
        assertEquals(Arrays.asList("相关指南", "经典病例"), activity.titles);
        // Both fragments use the same list id. The list is therefore looked up in each fragment's
        // own view, because findViewById on the activity would find only the first.
        RecyclerView guides = activity.fragments.get(0).getView().findViewById(R.id.drug_guide_list);
        RecyclerView cases = activity.fragments.get(1).getView().findViewById(R.id.drug_guide_list);
        TestServer.await(() -> count(guides) == 1 && count(cases) == 1);
    }

    @Test
    public void guidelineEntriesAndGuidelineSearch() {
        // as the footprints and favourites open it: the drug's ingredient ids
        Activity guides = start(DrugGuideActivity.class, intent(DrugGuideActivity.class)
                .putExtra("ingredientData", "301,1001").putExtra("name", "阿莫西林胶囊"));
        // The ingredient ids "301,1001" yield one guide in the list.
        TestServer.await(() -> count(guides.findViewById(R.id.drug_guide_list)) == 1);

        assertEquals("搜索", guides.findViewById(R.id.app_header_right_search).getContentDescription());
        LayoutShapesTest.tap(guides, guides.findViewById(R.id.app_header_right_search));
        // The search screen is started from the intent the tap recorded, so it receives whatever
        // extras the guide screen passed on.
        Activity search = start(DrugGuideSearchActivity.class, shadowOf(guides).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.etKeyword)).setText("指南");
        // No button is pressed after setText, so the wait succeeding shows that the search runs on
        // the keyword change alone.
        TestServer.await(() -> shows(search, "示例抗菌药物临床应用指南（2023年版）"));
        // the guide's text runs over two lines (its three paragraphs): it is cut to two, and a touch on 展开 shows it whole
        LayoutShapesTest.tap(search, Screen.await(search, "展开"));
        Screen.await(search, "收起");
        // 下载 asks first: 确定 (opening it in WeChat), 忽略 (closing) and 不再提示
        LayoutShapesTest.tap(search, Screen.await(search, "下载"));
        // getLatestDialog returns the dialog shown most recently, here the download prompt.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定 忽略 不再提示", Screen.window(ask.getWindow().getDecorView()));
        LayoutShapesTest.tap(ask.getWindow().getDecorView(), ask.findViewById(R.id.ignore_tv));
        // Tapping ignore_tv, the 忽略 choice, has to close the dialog.
        assertFalse(ask.isShowing());
        ((EditText) search.findViewById(R.id.etKeyword)).setText("共识"); // only another drug's guide says it
        // A keyword with no match reports through a toast instead of an empty row, so the wait
        // compares the latest toast text.
        TestServer.await(() -> "暂无相关搜索数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void safetyInformationOfTheDrug() {
        Activity activity = start(DrugWarningActivity.class, intent(DrugWarningActivity.class).putExtra("ids", "304,1005"));
        // The codes "304,1005" match the warfarin warning on the server.
        TestServer.await(() -> shows(activity, "华法林与常用药合用的出血警示"));
        assertNull(Screen.shown(activity, "暂无结果"));
        // a drug without warnings says so
        Screen.await(start(DrugWarningActivity.class, intent(DrugWarningActivity.class).putExtra("ids", "301,1001")), "暂无结果");
    }

    @Test
    public void commentsOfAnArticleAndADrugWithoutCommentsInvitesTheFirstOne() throws Exception {
        // Posting and reporting both need a signed-in user, so the account signs in before the
        // list opens.
        TestServer.signIn("13800000001", "drug1234");
        Activity list = start(CommentListActivity.class, intent(CommentListActivity.class).putExtra("content_id", 7001L));
        TestServer.await(() -> shows(list, "讲得很清楚。"));
        // 评论 opens the writing sheet: its title over the field, 发表 (which posts the comment) and 取消
        LayoutShapesTest.tap(list, list.findViewById(R.id.tv_comment));
        Dialog write = ShadowDialog.getLatestDialog();
        assertEquals("评论 评论 发表 取消", Screen.window(write.getWindow().getDecorView()));
        ((EditText) write.findViewById(R.id.et_comment)).setText("剂量写得很明白");
        // tv_reply is the sheet's 发表 button. The new text appears in the list once the post and
        // the reload that follows have completed.
        LayoutShapesTest.tap(write.getWindow().getDecorView(), write.findViewById(R.id.tv_reply));
        TestServer.await(() -> shows(list, "剂量写得很明白"));
        // another reader's comment opens the report: five reasons, the field and 提交; a reason and a word send it
        LayoutShapesTest.tap(list, Screen.await(list, "讲得很清楚。"));
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("广告软文 内容质量差 低俗色情 未经允许转载 其他 举报说明 提交", Screen.window(report.getWindow().getDecorView()));
        // Child 1 of the reason list is the second reason. Both a reason and the explanation text
        // are filled before submitting.
        LayoutShapesTest.tap(report.getWindow().getDecorView(), ((RecyclerView) report.findViewById(R.id.recycler)).getChildAt(1));
        ((EditText) report.findViewById(R.id.feedback_et_content)).setText("与说明书不符");
        LayoutShapesTest.tap(report.getWindow().getDecorView(), report.findViewById(R.id.btnSubmit));
        // A successful report finishes the comment list and shows 提交成功.
        TestServer.await(list::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Drug 1001 has no comments, so the empty prompt is asserted right after setup, without
        // waiting.
        Activity activity = start(DrugCommentsActivity.class, intent(DrugCommentsActivity.class).putExtra("drugId", 1001));
        assertTrue(shows(activity, "本药品未收录相关用药点评"));
        activity.findViewById(R.id.submit).performClick();
        // The add-comment screen is started from the intent that submit recorded.
        Activity add = start(DrugAddCommentActivity.class, shadowOf(activity).getNextStartedActivity());
        headed(add, "药品点评", add.findViewById(R.id.app_header_left));
        headed(activity, "药品点评", activity.findViewById(R.id.app_header_left));
    }

    @Test
    public void aReportOpenedOnASecondCommentReportsThatComment() throws Exception {
        // The second account posts both comments, so the first account sees them as another
        // reader's and gets the report dialog on each.
        TestServer.signIn("13800000002", "pharm5678");
        DorvebexNewsSyncApi.addComment(UserUtils.getUserToken(), 7002L, "疗程写得很细。");
        DorvebexNewsSyncApi.addComment(UserUtils.getUserToken(), 7002L, "胃肠道风险一节很有用。");
        TestServer.signIn("13800000001", "drug1234");
        Activity list = start(CommentListActivity.class, intent(CommentListActivity.class).putExtra("content_id", 7002L));
        // the report is opened on one comment and closed, then opened on the other and sent
        LayoutShapesTest.tap(list, Screen.await(list, "疗程写得很细。"));
        // The first report dialog is dismissed without sending, so only the second one can produce
        // a report.
        ShadowDialog.getLatestDialog().dismiss();
        LayoutShapesTest.tap(list, Screen.await(list, "胃肠道风险一节很有用。"));
        Dialog report = ShadowDialog.getLatestDialog();
        // Child 0 is the first reason in the list.
        LayoutShapesTest.tap(report.getWindow().getDecorView(), ((RecyclerView) report.findViewById(R.id.recycler)).getChildAt(0));
        ((EditText) report.findViewById(R.id.feedback_et_content)).setText("广告");
        LayoutShapesTest.tap(report.getWindow().getDecorView(), report.findViewById(R.id.btnSubmit));
        TestServer.await(list::isFinishing);
        // reportTask is private and is read by reflection. The class's getField finds only public
        // fields, so comment is public on the task. Its content must be the second comment tapped,
        // not the dismissed first one.
        java.lang.reflect.Field task = CommentListActivity.class.getDeclaredField("reportTask");
        task.setAccessible(true);
        Object sent = task.get(list);
        java.lang.reflect.Field comment = sent.getClass().getField("comment");
        comment.setAccessible(true);
        assertEquals("胃肠道风险一节很有用。", ((Comment) comment.get(sent)).content);
    }

    @Test
    public void aCommentThatCouldNotBeSentSaysSo() throws Exception {
        TestServer.signIn("13800000001", "drug1234");
        Activity list = start(CommentListActivity.class, intent(CommentListActivity.class).putExtra("content_id", 7001L));
        Screen.await(list, "讲得很清楚。");
        LayoutShapesTest.tap(list, list.findViewById(R.id.tv_comment));
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("用法一节很实用");
        String server = System.getProperty("drugref.server");
        // The original address is put back in finally, so a failed wait cannot leave later steps
        // aimed at the dead port.
        System.setProperty("drugref.server", "http://127.0.0.1:1"); // nothing answers there
        try {
            LayoutShapesTest.tap(write.getWindow().getDecorView(), write.findViewById(R.id.tv_reply));
            TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty("drugref.server", server);
        }
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        // A failed post shows 网络异常 and keeps the writing sheet open.
        assertTrue(write.isShowing());
    }

    @Test
    public void commentsOpenedPulledOrPagedOfflineStopLoadingAndPageOnceOnline() throws Exception {
        ListView rows = commentsOfTwoPages(7003L);
        ConnectivityManager connectivity = (ConnectivityManager) DrugrefApplication.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // on is kept so the network can be restored later. A null active network makes the app see
        // no connection.
        NetworkInfo on = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        // pulled down offline: the list says so and its header stops refreshing
        pull(rows);
        // Toast counts build up across the test, so 1, 2 and 3 mark the pull, the offline scroll
        // and the offline open in turn.
        TestServer.await(() -> ShadowToast.shownToastCount() == 1);
        // With no network, the pull must not leave the refresh header saying 正在刷新.
        assertNull(Screen.shown((Activity) rows.getContext(), "正在刷新"));
        // scrolled to its end offline, it says so; back online, the next scroll loads the second page
        nextPage(rows, () -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络连接不可用，请稍后再试", ShadowToast.getTextOfLatestToast());
        // opened offline, it says so and hides its spinner
        Activity offline = start(CommentListActivity.class, intent(CommentListActivity.class).putExtra("content_id", 7003L));
        TestServer.await(() -> ShadowToast.shownToastCount() == 3);
        // Opened offline, the list must hide its progress spinner.
        assertEquals(View.GONE, offline.findViewById(R.id.progress).getVisibility());
        network.setActiveNetworkInfo(on);
        // Back online, the scroll loads page two: the first page's 20 plus the one comment left
        // gives 21.
        nextPage(rows, () -> comments(rows) == 21);
    }

    @Test
    public void aFailedPageOfCommentsIsAskedForAgainOnTheNextScroll() throws Exception {
        // Content 7004 is used so its 21 comments do not mix with the other tests' content ids.
        ListView rows = commentsOfTwoPages(7004L);
        String server = System.getProperty("drugref.server");
        System.setProperty("drugref.server", "http://127.0.0.1:1"); // nothing answers there
        try {
            nextPage(rows, () -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty("drugref.server", server);
        }
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        // The failed request did not move paging forward. The next scroll asks for the same page
        // again and reaches all 21 comments.
        nextPage(rows, () -> comments(rows) == 21);
    }

    @Test
    public void aScrollAfterTheReloadOfAPostedCommentFailedShowsTheFirstPage() throws Exception {
        // Content 7005 starts with 21 comments, so the posted one makes 22.
        ListView rows = commentsOfTwoPages(7005L);
        Activity list = (Activity) rows.getContext();
        LayoutShapesTest.tap(list, list.findViewById(R.id.tv_comment));
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("第22条评论");
        ConnectivityManager connectivity = (ConnectivityManager) DrugrefApplication.Instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = connectivity.getActiveNetworkInfo();
        // the comment is sent, and the network is gone by the time the list reloads
        LayoutShapesTest.tap(write.getWindow().getDecorView(), write.findViewById(R.id.tv_reply));
        // The network is cut right after the tap, so the post goes out but the reload that follows
        // it fails with the offline toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestServer.await(() -> "网络连接不可用，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(connectivity).setActiveNetworkInfo(on);
        // After the failed reload, a scroll reloads from the start. The newest comment 第22条评论
        // appears, and the count stays at one page of 20 instead of growing to 21.
        nextPage(rows, () -> Screen.shown(list, "第22条评论") != null);
        assertEquals(20, comments(rows));
    }

    /** The comment list of a content with 21 comments, showing its first page of 20. */
    private static ListView commentsOfTwoPages(long contentId) throws Exception {
        // The second account posts 21 comments, one more than a page of 20, and stays signed in
        // for the caller.
        TestServer.signIn("13800000002", "pharm5678");
        for (int i = 1; i <= 21; i++) {
            DorvebexNewsSyncApi.addComment(UserUtils.getUserToken(), contentId, "第" + i + "条评论");
        }
        Activity list = start(CommentListActivity.class, intent(CommentListActivity.class).putExtra("content_id", contentId));
        // Awaiting 第21条评论 and then counting 20 shows the first page holds the latest comments,
        // leaving one for page two.
        Screen.await(list, "第21条评论");
        ListView rows = list.findViewById(R.id.paging_list_view);
        assertEquals(20, comments(rows));
        return rows;
    }

    private static int comments(ListView rows) {
        // The list wraps its adapter in a HeaderViewListAdapter for its header and footer rows.
        // Counting the wrapped adapter therefore counts comments only.
        return ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Scrolls the list to its end, where it asks for the next page, and waits until the condition holds. */
    private static void nextPage(ListView rows, java.util.function.BooleanSupplier until) {
        // getCount includes header and footer rows, so the last position is the list's true end.
        rows.setSelection(rows.getCount() - 1);
        TestServer.await(() -> {
            // The tree is laid out again on every poll, so the selection takes effect and newly
            // loaded rows get placed before the condition is checked.
            LayoutShapesTest.layOut(rows.getRootView());
            return until.getAsBoolean();
        });
    }

    /** A finger drawn down from the top of the list, as a user pulls it to refresh. */
    private static void pull(ListView rows) {
        // The list is laid out first so getLocationInWindow gives its real position.
        LayoutShapesTest.layOut(rows.getRootView());
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        // Eleven events 20 ms apart: DOWN at step 0, UP at step 10, MOVE in between. Each step is
        // 110 px lower at x 360, running from 20 px below the list's top to 1120 px below it (20 +
        // 10 × 110).
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + step * 20, action, 360, at[1] + 20 + step * 110, 0);
            // The events go through the root view, so the list's parents see the gesture as they
            // would a real touch. recycle returns each event to the pool afterwards.
            rows.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void drugPhotosFromTheServer() throws Exception {
        Activity activity = start(ImagesShow4DrugActivity.class,
                intent(ImagesShow4DrugActivity.class).putExtra("drugId", "1001").putExtra("name", "阿莫西林胶囊"));
        ListView list = activity.findViewById(R.id.list_view);
        // Drug 1001's photos come back as one row in the list.
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        // a photo opens large over the dimmed screen
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        // The grid is found inside the first list row, which exists only after the layout pass
        // above.
        GridView photos = list.getChildAt(0).findViewById(R.id.gridview);
        LayoutShapesTest.tap(activity, photos.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // a list's click waits for the pressed state
        // previewPopup is private and is read by reflection to check that the large preview is
        // showing.
        java.lang.reflect.Field preview = ImagesShow4DrugActivity.class.getDeclaredField("previewPopup");
        preview.setAccessible(true);
        assertTrue(((PopupWindow) preview.get(activity)).isShowing());
        // a new photo from the gallery is uploaded for this drug
        activity.findViewById(R.id.take_image_btn).performClick();
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser dialog is the gallery choice. performItemClick gets a null view,
        // since the list only needs the position.
        source.getListView().performItemClick(null, 1, 1);
        ImagesTakeActivity take = start(ImagesTakeActivity.class, shadowOf(activity).getNextStartedActivity());
        // The String extra "1001" given to the photo screen reaches the take screen as the Integer
        // 1001.
        assertEquals(Integer.valueOf(1001), take.drugId);
    }

    // the older photo screen asks for this drug's photos only: drug 1002 has none
    @Test
    public void olderPhotoScreenShowsOnlyThisDrugsPhotos() {
        // Here drugId is an int extra. Drug 1002 has no photos on the server.
        Activity activity = start(ImagesShow4DrugActivityBack.class, intent(ImagesShow4DrugActivityBack.class).putExtra("drugId", 1002));
        // A hidden progress view marks the end of the load, and the visible no_text view then
        // shows the empty state.
        TestServer.await(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_text).getVisibility());
    }

    @Test
    public void instructionErrorReportIsSent() {
        SubmitInstructionErrorActivity activity = start(SubmitInstructionErrorActivity.class,
                SubmitInstructionErrorActivity.createIntent(DrugrefApplication.Instance, "1001", "阿莫西林胶囊"));
        // Child 1 of errorLayout is the reason row used here, and its errorContent field is looked
        // up inside that row.
        View row = ((ViewGroup) activity.findViewById(R.id.errorLayout)).getChildAt(1);
        LayoutShapesTest.tap(activity, row);   // only the chosen reason opens its field, so 提交 stays on the screen
        ((EditText) row.findViewById(R.id.errorContent)).setText("缺少贮藏项");
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.submit));
        TestServer.await(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void insertErrorReportIsSentAndAnEmptyOneIsRefused() {
        SubmitDrugErrorActivity activity = start(SubmitDrugErrorActivity.class,
                SubmitDrugErrorActivity.createIntent(DrugrefApplication.Instance, "1001", "阿莫西林胶囊", ""));
        // the header heads the screen: back with its picture beside the title, above the type tabs; the text field waits for its tab
        int[] title = new int[2];
        int[] tab = new int[2];
        Screen.shown(activity, "说明书纠错").getLocationInWindow(title);
        Screen.shown(activity, "有更新版本的说明书").getLocationInWindow(tab);
        // index 1 of each location is the y coordinate, so title[1] < tab[1] puts the title above
        // the tabs. The text field must still be hidden before a tab is chosen.
        assertTrue(title[1] < tab[1] && activity.backView.getParent() == activity.findViewById(R.id.rlTitle)
                && activity.backView.getDrawable() != null && !activity.feedbackEdit.isShown());
        LayoutShapesTest.tap(activity, activity.errorInstructionView);
        // Choosing the instruction tab shows the field. Submitting it empty gives the refusal
        // toast, and the screen stays open.
        LayoutShapesTest.tap(activity, activity.submitView);
        assertEquals("反馈内容不能为空！", ShadowToast.getTextOfLatestToast());
        activity.feedbackEdit.setText("用法用量写错了");
        LayoutShapesTest.tap(activity, activity.submitView);
        TestServer.await(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // A fresh screen is started for the back check, because the first one is already
        // finishing.
        SubmitDrugErrorActivity other = start(SubmitDrugErrorActivity.class,
                SubmitDrugErrorActivity.createIntent(DrugrefApplication.Instance, "1001", "阿莫西林胶囊", ""));
        LayoutShapesTest.tap(other, other.backView);
        assertTrue(other.isFinishing());
    }

    @Test
    public void otherErrorFormsCheckTheirFieldsAndSend() {
        SubmitErrorActivity error = start(SubmitErrorActivity.class,
                intent(SubmitErrorActivity.class).putExtra("id", 1001).putExtra("name", "阿莫西林胶囊"));
        error.contentEdit.setText("规格有误");
        // With content but no contact, the form refuses with the contact prompt.
        LayoutShapesTest.tap(error, error.submitButton);   // the form's one 提交, in its header
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        error.contactEdit.setText("13800000001");
        LayoutShapesTest.tap(error, error.submitButton);
        // With both fields filled, the send succeeds and shows its toast.
        TestServer.await(() -> "提交纠错信息成功".equals(ShadowToast.getTextOfLatestToast()));

        DrugFeedbackActivity feedback = start(DrugFeedbackActivity.class, intent(DrugFeedbackActivity.class));
        ((EditText) feedback.findViewById(R.id.text)).setText("示例新药");
        // The feedback screen finishes after the drug name is sent.
        feedback.findViewById(R.id.submit).performClick();
        TestServer.await(feedback::isFinishing);
        assertEquals("提交药物名称成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pricesAndAveragePrices() {
        DrugPriceActivity prices = start(DrugPriceActivity.class, intent(DrugPriceActivity.class).putExtra("drugId", 101));
        // The first price fragment's adapter holds the two offers for drug 101.
        TestServer.await(() -> prices.fragments.get(0).adapter.getCount() == 2);
        Activity average = start(DrugAveragePriceActivity.class, intent(DrugAveragePriceActivity.class).putExtra("drugId", 101));
        // the average of the two 0.25g offers (12.50 and 13.50)
        TestServer.await(() -> shows(average, "¥13.0"));
        headed(average, "均价", LayoutShapesTest.up(average));
    }

    @Test
    public void pregnancyAndNursingGradesOpenTheirExplanation() {
        BaseDrugNet drug = new BaseDrugNet();
        drug.genericName = "华法林钠片";
        drug.gravidityGrading = "X";
        drug.nursingGrading = "L3";
        // type 0 picks the pregnancy grade X and type 1 the nursing grade L3, and every check runs
        // for both.
        for (int type = 0; type < 2; type++) {
            Activity activity = start(DrugGradeActivity.class, intent(DrugGradeActivity.class).putExtra("drug", drug).putExtra("drug_id", 1005)
                    .putExtra("introduction_type", type));
            assertEquals(type == 0 ? "X" : "L3", text(activity, R.id.tv_grade_value));
            // The title's parent has to be the header view, which places the title in the header
            // rather than the body.
            assertEquals(R.id.header, ((View) Screen.shown(activity, type == 0 ? "妊娠分级及说明" : "哺乳分级及说明").getParent()).getId());
            LayoutShapesTest.tap(activity, activity.findViewById(R.id.tv_grade_value));   // the grade row opens the grades' explanation
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PregnancyNurseIntroductionActivity.class.getName(), next.getComponent().getClassName());
            // The explanation intent carries the same introduction_type, so it opens on the
            // matching grade.
            assertEquals(type, next.getIntExtra("introduction_type", -1));
            // the explanation's 字号 picture opens the text-size chooser
            PregnancyNurseIntroductionActivity explanation = start(PregnancyNurseIntroductionActivity.class, next);
            assertTrue("字号".equals(explanation.ivFontSize.getContentDescription()) && ((ImageView) explanation.ivFontSize).getDrawable() != null);
            LayoutShapesTest.tap(explanation, explanation.ivFontSize);
            // Tapping the size picture must show textSizeDialog.
            assertTrue(explanation.textSizeDialog.isShowing());
            // its title over the five sizes (the bar under them picks one) and 取消, which closes it
            View sizes = explanation.textSizeDialog.getWindow().getDecorView();
            assertEquals("字体设置 小号字 中号字 大号字 超大号字 特大号字 取消", Screen.window(sizes));
            LayoutShapesTest.tap(sizes, explanation.textSizeDialog.findViewById(R.id.tv_cancel));
            assertFalse(explanation.textSizeDialog.isShowing());
            // headed finishes the explanation. The grade screen is still alive and is checked
            // next.
            headed(explanation, type == 0 ? "妊娠分级及说明" : "哺乳分级及说明", explanation.findViewById(R.id.main_back_btn));
            // no description: its row hides with its 说明 label
            assertTrue(Screen.shown(activity, "来源") != null && !activity.findViewById(R.id.text_intro_hint).isShown());
            // a drug with no grading shows the empty state alone
            Activity none = start(DrugGradeActivity.class, intent(DrugGradeActivity.class).putExtra("drug", new BaseDrugNet()).putExtra("introduction_type", type));
            assertTrue(Screen.shown(none, type == 0 ? "暂无内容" : "哺乳分级及说明信息暂时未收录") != null && Screen.shown(none, "来源") == null);
            // the header's 字号 picture opens the chooser here too, and its back picture closes the screen
            ImageView size = activity.findViewById(R.id.iv_font_size), back = activity.findViewById(R.id.main_back_btn);
            assertTrue("字号".contentEquals(size.getContentDescription()) && size.getDrawable() != null
                    && "返回".contentEquals(back.getContentDescription()) && back.getDrawable() != null);
            LayoutShapesTest.tap(activity, size);
            assertTrue(((DrugGradeActivity) activity).textSizeDialog.isShowing());
            ((DrugGradeActivity) activity).textSizeDialog.dismiss();
            LayoutShapesTest.tap(activity, back);
            assertTrue(activity.isFinishing());
        }
    }

    // the explanation, opened again for the other grade while it runs, shows that grade's text once and its title
    @Test
    public void explanationOpenedAgainShowsTheNewGradeOnly() {
        ActivityController<PregnancyNurseIntroductionActivity> explanation = Robolectric.buildActivity(
                PregnancyNurseIntroductionActivity.class, intent(PregnancyNurseIntroductionActivity.class).putExtra("introduction_type", 0)).setup();
        // newIntent delivers type 1 to the running screen. The text must hold the nursing grade
        // alone, not be appended to the pregnancy one.
        explanation.newIntent(intent(PregnancyNurseIntroductionActivity.class).putExtra("introduction_type", 1));
        String shown = explanation.get().tv_introduction.getText().toString();
        assertTrue(shown.startsWith("哺乳期用药危险性等级分为") && !shown.contains("妊娠期"));
        assertNotNull(Screen.shown(explanation.get(), "哺乳分级及说明"));
    }

    @Test
    public void aGradeScreenGivenAnotherDrugAndGradeShowsThem() {
        BaseDrugNet warfarin = new BaseDrugNet();
        warfarin.genericName = "华法林钠片";
        warfarin.gravidityGrading = "X";
        BaseDrugNet ibuprofen = new BaseDrugNet();
        ibuprofen.genericName = "布洛芬片";
        ibuprofen.nursingGrading = "L2";
        ActivityController<DrugGradeActivity> grade = Robolectric.buildActivity(DrugGradeActivity.class, intent(DrugGradeActivity.class)
                .putExtra("drug", warfarin).putExtra("drug_id", 1005).putExtra("introduction_type", 0)).setup();
        grade.newIntent(intent(DrugGradeActivity.class).putExtra("drug", ibuprofen).putExtra("drug_id", 1004).putExtra("introduction_type", 1));
        // The main looper is idled so work posted by newIntent runs before the grade is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("L2", text(grade.get(), R.id.tv_grade_value));
        // Only the nursing title may be shown after the switch, with no pregnancy title left over.
        assertTrue(Screen.shown(grade.get(), "哺乳分级及说明") != null && Screen.shown(grade.get(), "妊娠分级及说明") == null);
    }

    @Test
    public void legacyDetailShowsTheLocalInsertAndGatesItsTabs() {
        DrugDetailActivity activity = start(DrugDetailActivity.class, intent(DrugDetailActivity.class)
                .putExtra("drugId", 101).putExtra("generalId", 201).putExtra("name", "阿莫西林胶囊"));
        // The insert text comes from the local data and is matched with its section heading and
        // newline.
        TestServer.await(() -> shows(activity, "【适应症】\n用于敏感菌所致的呼吸道、泌尿生殖道及皮肤软组织感染。"));
        activity.findViewById(R.id.tab_rb_i).performClick();
        // Without a sign-in, tab_rb_i sends the user to the login screen.
        next(activity, UserLoginActivity.class);
        // the shown insert offers its favourite at the right of the header, whose back closes the screen
        View favourite = activity.findViewById(R.id.app_header_right);
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        // The favourite is drawn as a background rather than an image drawable, and it must be
        // visible after layout.
        assertTrue(favourite.isShown() && favourite.getBackground() != null && "收藏".contentEquals(favourite.getContentDescription()));
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.app_header_left_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void legacyDetailOpensTheGuidesForAUserWithAMobileAndTheirSearchRuns() throws Exception {
        // A signed-in user with a mobile number gets the SMS and guide tabs instead of the login
        // screen.
        TestServer.signIn("13800000001", "drug1234");
        DrugDetailActivity detail = start(DrugDetailActivity.class, intent(DrugDetailActivity.class)
                .putExtra("drugId", 101).putExtra("generalId", 201).putExtra("name", "阿莫西林胶囊"));
        // the patient text message: its title, and back, which closes it
        detail.findViewById(R.id.tab_rb_n).performClick();
        Activity sms = start(SendSmsActivity.class, shadowOf(detail).getNextStartedActivity());
        assertNotNull(Screen.shown(sms, "发送患者短信"));
        LayoutShapesTest.tap(sms, sms.findViewById(R.id.app_header_left_back));
        assertTrue(sms.isFinishing());
        detail.findViewById(R.id.tab_rb_d).performClick();
        // tab_rb_d opens the guide list, which is started from the recorded intent to reach its
        // search.
        Intent guide = shadowOf(detail).getNextStartedActivity();
        assertEquals(DrugGuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity guides = start(DrugGuideActivity.class, guide);
        LayoutShapesTest.tap(guides, guides.findViewById(R.id.app_header_right_search));
        Activity search = start(DrugGuideSearchActivity.class, shadowOf(guides).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.etKeyword)).setText("抗菌");
        TestServer.await(() -> shows(search, "示例抗菌药物临床应用指南（2023年版）"));
    }

    @Test
    public void savedNoticeOpensItsPage() {
        Activity activity = start(DrugNoticeDetailActivity.class, intent(DrugNoticeDetailActivity.class)
                .putExtra("id", 7).putExtra("drugId", 1001).putExtra("cpGenericName", "阿莫西林"));
        // The WebView loads URL_NOTICE_DETAIL with the id appended, so id 7 gives that base URL
        // followed by 7.
        assertEquals(DrugNoticeDetailActivity.URL_NOTICE_DETAIL + 7,
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
