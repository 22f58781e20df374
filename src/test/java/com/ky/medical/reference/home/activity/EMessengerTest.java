/*
 * Robolectric tests that drive the e-messenger screens against the local test server, signed in as
 * one account before each test. The private helpers are the shared path: open follows the intent a
 * screen just started into a built activity, layOut forces the window to 720x1280, tap sends a
 * down and up at a view's centre, and text and shows find a shown TextView by its exact text.
 * detail builds the message screen from a bare id, page waits for its HTML, and home walks from a
 * message to its rep's home. Tests then check activity fields, started intents, toasts, dialogs
 * and pages fetched back over HTTP, and some switch accounts part way with TestServer.signIn.
 */
package com.ky.medical.reference.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.common.api.DorvebexUserApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.model2.Doctor;
import app.model2.Message2;
import app.model2.UserInfo;
import app.network.ServerMap;
import app.mr.adapter.MessageListAdapter;
import cn.dorvebex.emrandroid.emractivity.ViewImageActivity;
import cn.dorvebex.emrandroid.mr.activity.GoldTaskListActivity;
import cn.dorvebex.emrandroid.mr.activity.LotteryDrawActivity;
import cn.dorvebex.emrandroid.mr.activity.MessageDetailActivity;
import cn.dorvebex.emrandroid.mr.activity.MrAccountHomeActivity;
import cn.dorvebex.emrandroid.mr.activity.MrListActivity;
import cn.dorvebex.emrandroid.mr.activity.MrWebViewActivity;
import cn.dorvebex.emrandroid.mr.activity.QASessionListActivity;
import cn.dorvebex.emrandroid.mr.activity.UserQAListActivity;
import cn.dorvebex.emrandroid.mr.fragment.CommonQaFragment;
import cn.dorvebex.emrandroid.mr.fragment.MrDebateListFragment;
import cn.dorvebex.emrandroid.mr.fragment.PrescriptionFragment;
import cn.dorvebex.emrandroid.widget.PullToRefreshExpendableListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-messenger (cn.dorvebex.emrandroid) screens over the local server's mr/, feed/, qa/ and prescription/ routes. */
@RunWith(RobolectricTestRunner.class)
public class EMessengerTest {

    /**
     * Runs before every test, so each starts from this session; tests that need another user sign
     * in again in their body, and that session holds only until the next test's setup.
     */
    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn("13800000002", "pharm5678");   // follows both reps; its reads and supports are none that MessageScreensTest counts on
    }

    /**
     * Consumes the next intent the source screen started, checks its target by class name, then
     * builds and sets up that class with the same intent so its extras arrive. Each call takes one
     * intent off the queue, so a second open on the same screen sees the following one; with none
     * pending, next is null and the component lookup throws instead of the assertion failing.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * EXACTLY specs force the decor to 720x1280 pixels whatever the configured screen, and layout
     * pins it at the origin. tap and shows call it before each use so positions and isShown come
     * from a fresh pass after any data has arrived.
     */
    private static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** Lays the screen out at 720x1280 and taps the view's centre. */
    private static void tap(Activity activity, View view) {
        // Laying out first makes getLocationInWindow report where the view sits now, not where an
        // earlier pass left it.
        View root = layOut(activity);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view that is gone or never laid out has zero size and its centre would be its corner;
        // failing here names the view instead of letting the tap land elsewhere.
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // Window coordinates of the centre: a 300x80 view at (100, 200) is tapped at x 250, y 240.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Down and up share the down time t, and the up comes 50 ms later, well under the
        // long-press timeout, so views read the pair as a click.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // a list's click waits for the pressed state
    }

    /**
     * Depth-first, in child order, returning the first match. The view must be a TextView (so
     * Buttons and EditTexts count), be shown, meaning it and every ancestor are visible and
     * attached, and hold exactly the text, with no trimming or substring match; null when nothing
     * matches.
     */
    private static View text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the condition ends the loop at once for leaves; children of
        // hidden groups are still visited but fail isShown.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Lays out again before searching, so when used as a TestServer.await condition each check
     * sees rows that arrived since the last one.
     */
    private static boolean shows(Activity activity, String text) {
        return text(layOut(activity), text) != null;
    }

    /**
     * The Message2 carries only its id; the screen fills title, rep and page from the server,
     * which the tests read afterwards. The component is named by the app's package so the intent
     * resolves without a context.
     */
    private static MessageDetailActivity detail(long id) {
        Message2 message = new Message2();
        message.id = id;
        return Robolectric.buildActivity(MessageDetailActivity.class, new Intent().setClassName("com.ky.medical.reference", MessageDetailActivity.class.getName())
                .putExtra("data", message)).setup().get();
    }

    /**
     * Returns once the content WebView has received HTML through loadDataWithBaseURL; callers read
     * that HTML or the JavaScript interface registered on the same view.
     */
    private static ShadowWebView page(MessageDetailActivity detail) {
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.wv_content));
        TestServer.await(() -> web.getLastLoadDataWithBaseURL() != null);
        return web;
    }

    /** The titles of the message rows (not the 未读/已读 headers) of the rep's 动态 tab. */
    private static Set<String> titles(MrAccountHomeActivity home) {
        Set<String> titles = new HashSet<>();
        // Rows without a message are the section headers; the set ignores their order and any
        // repeated title.
        for (MessageListAdapter.MessageSection row : home.messageFragment.items) {
            if (row.message != null) {
                titles.add(row.message.title);
            }
        }
        return titles;
    }

    /**
     * Taps the rep block of a message screen whose page is already loaded (every caller runs page
     * first), then waits until the 动态 fragment and its rows exist before handing the home back.
     */
    private static MrAccountHomeActivity home(MessageDetailActivity detail) {
        tap(detail, detail.findViewById(R.id.layout_mr_info));
        MrAccountHomeActivity home = open(detail, MrAccountHomeActivity.class);
        TestServer.await(() -> home.messageFragment != null && home.messageFragment.items != null);
        return home;
    }

    // a gold task opens its message; the rep's name opens the rep's home, whose tabs and messages are the rep's own
    @Test
    public void goldTaskMessageLeadsToItsRepHome() throws Exception {
        // Built with no intent; the list comes from the server for the signed-in account.
        GoldTaskListActivity tasks = Robolectric.buildActivity(GoldTaskListActivity.class).setup().get();
        TestServer.await(() -> tasks.tasks.size() == 2);
        tap(tasks, text(layOut(tasks), "阿莫西林胶囊用药提示"));
        MessageDetailActivity first = open(tasks, MessageDetailActivity.class);
        // The content page is checked for a phrase from message 9001's body, the message tapped
        // above.
        assertTrue(page(first).getLastLoadDataWithBaseURL().data.contains("阿莫西林属青霉素类"));
        assertEquals("王明", ((TextView) first.findViewById(R.id.tv_user_nick)).getText().toString());

        MrAccountHomeActivity home = home(first);
        // The order of titles here fixes the tab indices the later taps and getItem calls use: 0
        // 动态, 1 来争鸣, 2 简明处方, 3 常见问题.
        assertEquals(Arrays.asList("动态", "来争鸣", "简明处方", "常见问题"), home.tabTitles);
        assertEquals("负责抗感染与解热镇痛药品的学术推广。", ((TextView) home.findViewById(R.id.tv_introduction)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("阿莫西林胶囊用药提示", "布洛芬缓释胶囊视频讲解")), titles(home));
        tap(home, text(layOut(home), "布洛芬缓释胶囊视频讲解"));   // a message row opens its message
        // Read straight from the queue rather than opened: only the Message2 passed as "data" is
        // checked, its id 9002 matching the tapped row.
        assertEquals(9002, ((Message2) shadowOf(home).getNextStartedActivity().getSerializableExtra("data")).id);
        // The tab view's first child is the strip of tabs; child 2 is the third title.
        tap(home, ((ViewGroup) ((ViewGroup) home.tabView).getChildAt(0)).getChildAt(2));   // 简明处方
        PrescriptionFragment prescription = (PrescriptionFragment) home.pagerAdapter.getItem(2);
        // The prescription tab's page comes as HTML data, unlike the 常见问题 tab, which loads a URL.
        TestServer.await(() -> shadowOf(prescription.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(prescription.webView).getLastLoadDataWithBaseURL().data.contains("阿莫西林胶囊简明处方"));
        MrDebateListFragment debates = (MrDebateListFragment) home.pagerAdapter.getItem(1);
        TestServer.await(() -> debates.items != null);
        assertEquals("布洛芬缓释胶囊视频讲解", debates.items.get(1).message.title);   // the rep's one message with a vote, under its header

        // The second task's message is built directly from its id instead of through a tap, then
        // leads to a different rep.
        MessageDetailActivity second = detail(tasks.tasks.get(1).id);
        page(second);
        MrAccountHomeActivity other = home(second);
        // This rep has only two tabs, so the tab list follows the rep rather than being fixed.
        assertEquals(Arrays.asList("动态", "简明处方"), other.tabTitles);
        assertEquals(Collections.singleton("阿司匹林肠溶片的出血风险"), titles(other));
    }

    // the 常见问题 tab loads the rep's page from the server (another rep's differs, an unknown rep is refused); the selected tab's title reads on its background
    @Test
    public void commonQuestionsTabLoadsTheRepsPage() throws Exception {
        MessageDetailActivity detail = detail(9001);
        page(detail);
        MrAccountHomeActivity home = home(detail);
        // Same strip as in the previous test; index 3 is 常见问题 by the title order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.tabView).getChildAt(0);
        tap(home, tabs.getChildAt(3));   // 常见问题
        CommonQaFragment qa = (CommonQaFragment) home.pagerAdapter.getItem(3);
        // Waits on getLastLoadedUrl because this page arrives by loadUrl, which makes its URL
        // available to fetch.
        TestServer.await(() -> shadowOf(qa.webView).getLastLoadedUrl() != null);
        String url = shadowOf(qa.webView).getLastLoadedUrl();
        String mine = fetch(url);
        assertTrue(mine.contains("<dt>阿莫西林皮试阴性后还需要观察吗？</dt><dd>首次用药后请观察30分钟。</dd>"));
        // Only the rep id in the query changes, from 8501 to 8502, so the server alone decides
        // whose questions come back.
        String other = fetch(url.replace("emr_dorvebex_id=8501", "emr_dorvebex_id=8502"));
        assertTrue(other.contains("阿司匹林可以与氯吡格雷合用吗？") && !other.contains("阿莫西林"));
        assertTrue(fetch(url.replace("emr_dorvebex_id=8501", "emr_dorvebex_id=1")).contains("信使不存在"));

        TextView selected = tabs.getChildAt(3).findViewById(R.id.header_tab_title);
        TextView unselected = tabs.getChildAt(0).findViewById(R.id.header_tab_title);
        assertTrue(selected.isSelected() && !unselected.isSelected());
        // getCurrent picks the drawable for the title's present state; the cast holds only while
        // that background is a plain colour, and the check keeps text and background apart.
        assertNotEquals(((ColorDrawable) selected.getBackground().getCurrent()).getColor(), selected.getCurrentTextColor());
        assertNotEquals(selected.getCurrentTextColor(), unselected.getCurrentTextColor());
    }

    /**
     * Opens the URL after passing it through ServerMap.map and reads the whole body as UTF-8;
     * try-with-resources closes the stream, and an HTTP error status surfaces as an IOException
     * from openStream.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(ServerMap.map(url)).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // the survey and lottery pages are the message's own (another message's differ); an unknown message or token is refused
    @Test
    public void surveyAndLotteryPagesAreTheMessages() throws Exception {
        MessageDetailActivity detail = detail(9001);
        page(detail);
        // Tapping the survey block is what loads the survey WebView, so its last URL is read right
        // after.
        tap(detail, detail.findViewById(R.id.layout_survey));
        String survey = shadowOf((WebView) detail.findViewById(R.id.wv_survey)).getLastLoadedUrl();
        assertTrue(fetch(survey).contains("<p><a href=\"ymt::close::true\">每次询问</a></p>"));
        // Swapping the msgid parameter from 9001 to 9003 must yield another message's survey,
        // while 1 is an unknown message.
        String other = fetch(survey.replace("msgid=9001", "msgid=9003"));
        assertTrue(other.contains("阿司匹林") && !other.contains("阿莫西林"));
        assertTrue(fetch(survey.replace("msgid=9001", "msgid=1")).contains("消息不存在"));

        Bundle extras = new Bundle();
        extras.putLong("msgid", 9002);
        LotteryDrawActivity draw = Robolectric.buildActivity(LotteryDrawActivity.class,
                new Intent().setClassName("com.ky.medical.reference", LotteryDrawActivity.class.getName()).putExtras(extras)).setup().get();
        // Read with no await, so the draw screen has already called loadUrl by the end of setup.
        String lottery = shadowOf(draw.webView).getLastLoadedUrl();
        assertTrue(fetch(lottery).contains("100M全国流量包"));
        // The same URL with msgid 9003 gives that message's prize, 30M instead of 100M.
        assertTrue(fetch(lottery.replace("msgid=9002", "msgid=9003")).contains("30M全国流量包"));
        // replace puts a 0 before every "?", so whatever ends just ahead of the query gains a
        // character and the server answers with the expired-login text.
        assertTrue(fetch(lottery.replace("?", "0?")).contains("登录信息已失效"));
    }

    // the prize draw's 关闭 button closes it
    @Test
    public void lotteryCloseButtonClosesTheDraw() {
        Bundle extras = new Bundle();
        extras.putLong("msgid", 9002);
        LotteryDrawActivity draw = Robolectric.buildActivity(LotteryDrawActivity.class,
                new Intent().setClassName("com.ky.medical.reference", LotteryDrawActivity.class.getName()).putExtras(extras)).setup().get();
        tap(draw, text(layOut(draw), "关闭"));
        assertTrue(draw.isFinishing());
    }

    // the pull-to-refresh expandable list takes its adapter and stamps the update time
    @Test
    public void refreshExpandableListTakesItsAdapter() {
        // A bare Activity only hosts the view. The adapter has no groups and no children, so its
        // layout ids of 0 are never inflated.
        PullToRefreshExpendableListView list = new PullToRefreshExpendableListView(Robolectric.buildActivity(Activity.class).setup().get());
        list.setAdapter(new SimpleExpandableListAdapter(list.getContext(), new ArrayList<>(), 0, new String[0], new int[0],
                new ArrayList<>(), 0, new String[0], new int[0]));
        // Only the prefix of the stamp is checked, since the time after it changes from run to
        // run.
        assertTrue(list.getExpandableListAdapter() != null && list.lastUpdatedTextView.getText().toString().startsWith("最近更新："));
    }

    // a rep without tabs opens the plain home, whose header shows the rep
    @Test
    public void repWithoutTabsShowsItsHeader() {
        MrListActivity list = Robolectric.buildActivity(MrListActivity.class).setup().get();
        // The list fills asynchronously; waiting on the name also ensures the row exists to be
        // tapped.
        TestServer.await(() -> shows(list, "刘洋"));
        tap(list, text(layOut(list), "刘洋"));
        MrAccountHomeActivity home = open(list, MrAccountHomeActivity.class);
        TestServer.await(() -> shows(home, "刘洋"));
        // This rep's home offers only the 动态 tab.
        assertEquals(Collections.singletonList("动态"), home.tabTitles);
    }

    // a slide picture of the message opens in the image viewer
    @Test
    public void messagePictureOpensTheViewer() throws Exception {
        MessageDetailActivity detail = detail(9001);
        // The bridge is reached by reflection, calling the same method the page's script would
        // through the "newslistener" name.
        Object bridge = page(detail).getJavascriptInterface("newslistener");
        bridge.getClass().getMethod("openImage", String.class).invoke(bridge, "http://img.example/mr/9001_ppt_pic_1.png");
        ViewImageActivity viewer = open(detail, ViewImageActivity.class);
        // The viewer gets the picture URL unchanged in its "url" extra.
        assertEquals("http://img.example/mr/9001_ppt_pic_1.png", viewer.getIntent().getStringExtra("url"));
        layOut(viewer);
        assertTrue(viewer.imageView.getHeight() > 1000 && "返回".equals(viewer.backButton.getContentDescription()));   // a large picture under 返回
        tap(viewer, viewer.backButton);
        assertTrue(viewer.isFinishing());
    }

    // a picture that the server does not have (404) is not reported as saved
    @Test
    public void missingPictureIsNotReportedSaved() {
        Bundle extras = new Bundle();
        extras.putString("url", "http://img.example/mr/9001_ppt_pic_9.png");   // as a QA answer's picture opens it, with 下载
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class,
                new Intent().setClassName("com.ky.medical.reference", ViewImageActivity.class.getName()).putExtras(extras)).setup().get();
        // Downloading from a URL the test server does not serve; the toast arrives later, hence
        // the wait for any toast before its text is checked.
        tap(viewer, viewer.downloadButton);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }

    // a guide link of the message opens in the MR web page with the guideline's id
    @Test
    public void guideLinkOpensWithItsGuidelineId() throws Exception {
        MessageDetailActivity detail = detail(9001);
        Object bridge = page(detail).getJavascriptInterface("newslistener");
        // The link's last path segment, 123, must arrive as the long extra guideline_id; the
        // default of 0 would show it missing.
        bridge.getClass().getMethod("openInMrWeb", String.class).invoke(bridge, "https://guide.portal.example/guideline/123");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MrWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(123L, next.getLongExtra("guideline_id", 0));
    }

    // the reps are grouped by the user's follows; a recommended rep asks for certification before a follow
    @Test
    public void repListGroupsByFollowAndFollowNeedsCertification() throws Exception {
        MrListActivity list = Robolectric.buildActivity(MrListActivity.class).setup().get();
        // Waiting on a group header means the list and its rows have been drawn before shows is
        // checked.
        Screen.await(list, "已关注");   // the groups and their reps are drawn
        assertTrue(shows(list, "陈静") && shows(list, "王明") && !shows(list, "推荐关注") && !shows(list, "我的信使"));

        // Another account, whose follows differ; a new list screen is built so it loads under this
        // session.
        TestServer.signIn("13800000001", "drug1234");
        MrListActivity other = Robolectric.buildActivity(MrListActivity.class).setup().get();
        TestServer.await(() -> shows(other, "推荐关注"));
        ExpandableListView groups = other.findViewById(R.id.elv_data_list);
        tap(other, groups.getChildAt(3).findViewById(R.id.iv_follow_add));   // 我的信使 陈静, 推荐关注 王明
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();   // its close picture, title and message over 去认证
        assertEquals("关闭 友情提醒 认证医生后才能查看 去认证", Screen.window(tip.getWindow().getDecorView()));
        LayoutShapesTest.tap(tip.getWindow().getDecorView(), tip.findViewById(R.id.iv_close));
        assertFalse(tip.isShowing());

        // Opening a rep this account has not followed, so the 动态 tab shows the follow tip in place
        // of messages.
        tap(other, text(layOut(other), "王明"));   // a rep not followed: the 动态 tab asks for a follow
        MrAccountHomeActivity home = open(other, MrAccountHomeActivity.class);
        TestServer.await(() -> home.messageFragment != null && home.messageFragment.noFollowTip.isShown());
        // The tip names the rep and the count of messages, 2 here.
        assertEquals("您尚未关注王明，关注后可查看全部2条消息", home.messageFragment.noFollowTip.getText().toString());
    }

    // a new reader of a video message meets the statement (its close picture leaves), then after 同意 the video guide over the message
    @Test
    public void videoMessageShowsTheStatementThenTheGuide() throws Exception {
        // A freshly registered account has never read a message, so the reading statement appears
        // for it.
        DorvebexUserApi.userRegByMobile("13900000031", "reader31", "246810", "");
        TestServer.signIn("13900000031", "reader31");
        MessageDetailActivity refused = detail(9002);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog statement = ShadowDialog.getLatestDialog();
        assertEquals("关闭 友情提示 本内容仅供医疗卫生专业人士阅读，非专业人士请勿阅读。 同意", Screen.window(statement.getWindow().getDecorView()));
        LayoutShapesTest.tap(statement.getWindow().getDecorView(), statement.findViewById(R.id.iv_close));
        // Closing the statement without agreeing ends the message screen.
        assertTrue(refused.isFinishing());

        // A second screen on the same message; the wait compares dialogs by identity so the closed
        // statement cannot pass for the new one.
        MessageDetailActivity agreed = detail(9002);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != statement && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        // Agreeing with 同意 leads on to the video guide dialog.
        LayoutShapesTest.tap(again.getWindow().getDecorView(), again.findViewById(R.id.tv_confirm));
        TestServer.await(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().isShowing());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("视频可在此切换播放速度 知道了", Screen.window(guide.getWindow().getDecorView()));
        LayoutShapesTest.tap(guide.getWindow().getDecorView(), guide.findViewById(R.id.iv_ok));
        // Both halves: the guide is dismissed and the message screen stays open.
        assertFalse(guide.isShowing() || agreed.isFinishing());
    }

    // the page's support counts once; a second one shows the server's refusal
    @Test
    public void supportCountsOnce() throws Exception {
        MessageDetailActivity detail = detail(9003);
        ShadowWebView web = page(detail);
        Object bridge = web.getJavascriptInterface("newslistener");
        // Invoked as the page's script would; the screen answers through the WebView with loadUrl,
        // which is why the next wait reads getLastLoadedUrl.
        bridge.getClass().getMethod("goSupport").invoke(bridge);
        TestServer.await(() -> "javascript:afterSupport()".equals(web.getLastLoadedUrl()));
        // A second support for the same message; the server's refusal is drawn on the screen, so
        // shows finds it rather than a toast.
        bridge.getClass().getMethod("goSupport").invoke(bridge);
        TestServer.await(() -> shows(detail, "您已经赞过了"));
    }

    // the private-message sessions open the thread with a rep; a sent question shows in the thread and heads the sessions
    @Test
    public void sentQuestionShowsInTheThread() throws Exception {
        // This account has a session with the rep whose answer is shown, and it owns the thread
        // opened below.
        TestServer.signIn("13800000001", "drug1234");
        QASessionListActivity sessions = Robolectric.buildActivity(QASessionListActivity.class).setup().get();
        TestServer.await(() -> shows(sessions, "首次用药后请观察30分钟。"));
        assertFalse(shows(sessions, "暂无结果"));   // the empty view stays hidden over the sessions
        tap(sessions, text(layOut(sessions), "首次用药后请观察30分钟。"));
        UserQAListActivity thread = open(sessions, UserQAListActivity.class);
        // The thread starts with two entries, the question first.
        TestServer.await(() -> thread.list != null && thread.list.size() == 2);
        assertEquals("阿莫西林皮试阴性后还需要观察吗？", thread.list.get(0).qaContent);
        thread.editText.setText("皮试阳性可以换用头孢吗？");
        tap(thread, thread.replyButton);
        // Sending appends the new question at the end, taking the count from 2 to 3.
        TestServer.await(() -> thread.list.size() == 3);
        assertEquals("皮试阳性可以换用头孢吗？", thread.list.get(2).qaContent);

        // A fresh sessions screen must show the question just sent, so it was stored on the server
        // and not only in the thread's list.
        QASessionListActivity again = Robolectric.buildActivity(QASessionListActivity.class).setup().get();
        TestServer.await(() -> shows(again, "皮试阳性可以换用头孢吗？"));
        // Back to the setup account, whose sessions are with another rep.
        TestServer.signIn("13800000002", "pharm5678");
        QASessionListActivity other = Robolectric.buildActivity(QASessionListActivity.class).setup().get();
        TestServer.await(() -> shows(other, "阿司匹林可以与氯吡格雷合用吗？"));
        assertTrue(shows(other, "陈静") && !shows(other, "王明"));
    }

    // unknown ids: the message check and the Q&A thread show the server's refusal
    @Test
    public void unknownIdsShowTheRefusal() {
        // Id 1 is unknown to the server, so the message check returns its refusal, drawn on the
        // screen.
        MessageDetailActivity detail = detail(1);
        TestServer.await(() -> shows(detail, "消息不存在"));
        // The Q&A thread reads the rep from the "mr" extra; here the id sits in userInfo, set to
        // an id the server does not know.
        Doctor nobody = new Doctor();
        nobody.managerName = "王明";
        nobody.userInfo = new UserInfo();
        nobody.userInfo.userId = 1;
        Bundle extras = new Bundle();
        extras.putSerializable("mr", nobody);
        UserQAListActivity thread = Robolectric.buildActivity(UserQAListActivity.class,
                new Intent().setClassName("com.ky.medical.reference", UserQAListActivity.class.getName()).putExtras(extras)).setup().get();
        TestServer.await(() -> shows(thread, "信使不存在"));
    }

    // error path: a rep's home that the server refuses shows the refusal and closes instead of staying blank
    @Test
    public void refusedRepHomeShowsTheRefusal() {
        // The rep home reads this Doctor from the "mr" extra; id 1 is unknown to the server.
        Doctor nobody = new Doctor();
        nobody.userId = 1;
        Bundle extras = new Bundle();
        extras.putSerializable("mr", nobody);
        MrAccountHomeActivity home = Robolectric.buildActivity(MrAccountHomeActivity.class,
                new Intent().setClassName("com.ky.medical.reference", MrAccountHomeActivity.class.getName()).putExtras(extras)).setup().get();
        // Waits until the screen finishes itself, then checks that the last toast carried the
        // server's message.
        TestServer.await(home::isFinishing);
        assertEquals("信使不存在", ShadowToast.getTextOfLatestToast());
    }
}
