/*
 * Robolectric tests for the MR message screens, run against TestServer with a reader signed in
 * before each test. Each test builds activities with Robolectric, waits on TestServer.await for
 * their asynchronous loads, then checks started intents, dialogs, toasts and WebView loads. The
 * helpers are used together: detail builds a message screen for an id, content waits until that
 * screen has rendered its HTML, and js calls the page's JavaScript bridge by reflection, so a test
 * can act as the page script would. Server state carries over between calls, so within a test the
 * order of the support, vote and agreement steps decides what the server answers.
 */
package com.ky.medical.reference.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.NewsListActivity;
import com.ky.medical.reference.activity.PushBridgeActivity;
import com.ky.medical.reference.activity.SettingActivity;
import com.ky.medical.reference.common.api.DorvebexMrSyncApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.fragment.DrugNameSearchFragment;
import com.ky.medical.reference.service.ExpandDataDownloadService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import app.adapter.FragmentListPagerAdapter;
import app.helper.MessageParser;
import app.model.Message2;
import app.model2.Survey;
import cn.dorvebex.emrandroid.mr.activity.GoldTaskListActivity;
import drug.ui.NewsAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The MR message screens (com.ky copies), the gold tasks, the push bridge and the extension download. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    /**
     * The application context, used to build explicit intents for screens that a test opens
     * directly rather than from an earlier screen.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * TestServer.start must run before the sign-in so that the request has a server to reach;
     * tests that need a different reader sign in again after this.
     */
    @Before
    public void signIn() throws Exception {
        TestServer.start();
        signIn("13800000001", "drug1234");
    }

    private static void signIn(String mobile, String password) throws Exception {
        TestServer.signIn(mobile, password);
    }

    /**
     * Each call removes one intent from the shadow's queue, so two calls expect two starts in that
     * order; if nothing was started, next is null and getComponent throws, failing the test.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The Message2 carries only the id, passed as the "data" extra, so the screen has to fetch the
     * title, text and credits itself; that is why callers then wait through content.
     */
    private static MessageDetailActivity detail(long id) {
        Message2 message = new Message2();
        message.id = id;
        return Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("data", message)).setup().get();
    }

    /**
     * Waits until wv_content has had loadDataWithBaseURL called at least once, so callers can read
     * the rendered HTML; a page loaded only by URL would never satisfy this wait.
     */
    private static ShadowWebView content(Activity activity) {
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.wv_content));
        TestServer.await(() -> web.getLastLoadDataWithBaseURL() != null);
        return web;
    }

    /** What the page's script does: calls the screen's "newslistener" bridge. */
    private static void js(ShadowWebView web, String method, Object... args) throws Exception {
        Object bridge = web.getJavascriptInterface("newslistener");
        // Methods are matched by name only and the first match wins, so overloads are not told
        // apart and args must fit that method's parameters or invoke throws; getMethods lists
        // public methods, inherited ones included.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                // Lets a public method declared on a non-public bridge class be invoked through
                // reflection.
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        // Fails with the method's name when the bridge has no method of that name.
        throw new AssertionError(method);
    }

    // an MR message of the news channel opens its detail page with the MR, the text and its credits; support counts once
    @Test
    public void newsChannelMessageOpensItsDetail() throws Exception {
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ViewPager pager = news.findViewById(R.id.view_pager);
        // The adapter's item 0 is the fragment for the first pager tab, the one whose list is
        // tested here.
        ListView list = ((DrugNameSearchFragment) ((FragmentListPagerAdapter) pager.getAdapter()).getItem(0)).getListView();
        // The list has header views, so ListView wraps NewsAdapter in a HeaderViewListAdapter;
        // unwrapping it gives the adapter's merged data.
        NewsAdapter adapter = (NewsAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // getMergedItems draws on both textItems and articles, so both must be loaded before it is
        // read.
        TestServer.await(() -> adapter.textItems != null && adapter.articles != null && adapter.articles.size() > 0);
        Object[] items = adapter.getMergedItems();
        // Finds the first ProductItem; if there is none, the loop runs past the array and throws
        // ArrayIndexOutOfBoundsException.
        int at = 0;
        while (!(items[at] instanceof app.model.ProductItem)) {
            at++;
        }
        // ListView positions count the header rows first, so with one header row and the product
        // at merged index 3, position 4 is clicked.
        list.performItemClick(null, list.getHeaderViewsCount() + at, 0);
        Intent intent = started(news, MessageDetailActivity.class);
        assertEquals(9001, ((Message2) intent.getSerializableExtra("data")).id);

        // Builds the detail screen from the very intent the list started, so the message travels
        // through the Serializable extra.
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        String page = content(activity).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<h1>阿莫西林胶囊用药提示</h1>"));
        assertTrue(page.contains("onclick='openImage(this.src)'"));   // the slide picture can be opened
        assertTrue(page.contains("阅读可得5麦粒"));
        assertEquals("王明", ((TextView) activity.findViewById(R.id.tv_user_nick)).getText().toString());
        assertEquals("示例制药®有限公司", ((TextView) activity.findViewById(R.id.tv_company)).getText().toString());

        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.wv_content));
        // The first support makes the screen call afterSupport in the page.
        js(web, "goSupport");
        TestServer.await(() -> "javascript:afterSupport()".equals(web.getLastLoadedUrl()));
        // A second support for the same message by the same reader is turned down with a toast,
        // which shows that support counts once.
        js(web, "goSupport");
        TestServer.await(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    // a message with a statement asks first; refusing closes the screen, agreeing loads the message and its vote
    @Test
    public void statementMustBeAgreedBeforeTheMessage() throws Exception {
        // Must come before detail is built, because the screen loads the message as whoever is
        // signed in at that point.
        signIn("13800000002", "pharm5678");   // a reader who has not agreed yet
        MessageDetailActivity refused = detail(9002);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's whole text is compared as one string, so a change to the wording or to the
        // button order fails the test.
        assertEquals("友情提示 本内容仅供医疗卫生专业人士阅读，非专业人士请勿阅读。 确定 取消", Screen.window(dialog.getWindow().getDecorView()));
        LayoutShapesTest.tap(dialog.getWindow().getDecorView(), dialog.findViewById(R.id.tv_cancel));
        // Cancelling the statement finishes the screen without loading the message.
        assertTrue(refused.isFinishing());

        MessageDetailActivity agreed = detail(9002);
        // A second screen for the same message shows a new dialog; comparing against the old
        // reference keeps the wait from matching the dismissed one.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowWebView web = content(agreed);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("src='http://video.example/mr/9002.mp4'"));
        // Vote option 1; the server's shares come back to the page as the two arguments of
        // afterDebateVote.
        js(web, "doDebateVote", 1);
        TestServer.await(() -> "javascript:afterDebateVote('80','20')".equals(web.getLastLoadedUrl()));
        // off WiFi the page's video asks before it plays
        js(web, "setHtml5VideoState", "play");
        Dialog video = ShadowDialog.getLatestDialog();
        assertEquals("当前为非WiFi网络，播放视频将消耗流量，是否继续播放？ 取消 确定", Screen.window(video.getWindow().getDecorView()));
        LayoutShapesTest.tap(video.getWindow().getDecorView(), video.findViewById(R.id.tv_confirm));
        // Confirming the network dialog makes the screen call playVideo in the page.
        TestServer.await(() -> "javascript:playVideo()".equals(web.getLastLoadedUrl()));
    }

    // the prize video first offers the lottery, whose page opens for this message; the next tap plays the video
    @Test
    public void prizeVideoOffersLotteryThenPlays() throws Exception {
        // Records the agreement directly, so no statement dialog is shown and openVideo runs on a
        // page that has loaded.
        DorvebexMrSyncApi.commitMrStatementAgree(UserUtils.getUserToken(), 9002, 1);   // as the statement dialog does
        MessageDetailActivity activity = detail(9002);
        ShadowWebView web = content(activity);
        // The first openVideo shows the lottery offer rather than starting the video.
        js(web, "openVideo", "");
        Dialog lottery = ShadowDialog.getLatestDialog();
        assertEquals("关闭 恭喜您获得一次抽奖机会 确定", Screen.window(lottery.getWindow().getDecorView()));
        LayoutShapesTest.tap(lottery.getWindow().getDecorView(), lottery.findViewById(R.id.tv_confirm));
        Intent draw = started(activity, LotteryDrawActivity.class);
        LotteryDrawActivity page = Robolectric.buildActivity(LotteryDrawActivity.class, draw).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // Only the prefix and the suffix are checked, since the middle of the URL depends on the
        // signed-in reader; the suffix carries this message's id, 9002.
        assertTrue(url, url.startsWith("http://mr-service.example/lottery/draw/tk") && url.endsWith("?device_type=android&skipauth=1&msgid=9002"));

        // With the lottery already offered, the same call now starts the player with the message's
        // video URL.
        js(web, "openVideo", "");
        Intent video = started(activity, ViewVideoActivity.class);
        assertEquals("http://video.example/mr/9002.mp4", video.getStringExtra("url"));
        ViewVideoActivity player = Robolectric.buildActivity(ViewVideoActivity.class, video).setup().get();
        // a touch on the video hides the header, the next one shows it
        LayoutShapesTest.tap(player, player.findViewById(R.id.vv_content));
        assertFalse(player.findViewById(R.id.header).isShown());
        LayoutShapesTest.tap(player, player.findViewById(R.id.vv_content));
        assertTrue(player.findViewById(R.id.header).isShown());
    }

    // the message's 答题 and 投票 open its survey pages; the choice page can jump to a material page; MR links open in the MR web page
    @Test
    public void surveyAndMrWebPagesOpen() throws Exception {
        MessageDetailActivity activity = detail(9001);
        ShadowWebView web = content(activity);
        // 答题 loads the survey into wv_survey, with msgid and then device_type as the last
        // parameters of the URL.
        LayoutShapesTest.tap(activity, Screen.await(activity, "答题"));
        String answer = shadowOf((WebView) activity.findViewById(R.id.wv_survey)).getLastLoadedUrl();
        assertTrue(answer, answer.contains("/apisurvey/survey-choose/tk") && answer.endsWith("msgid=9001&device_type=android"));
        LayoutShapesTest.tap(activity, Screen.await(activity, "投票"));
        WebView survey = activity.findViewById(R.id.wv_survey_choose);
        assertTrue(shadowOf(survey).getLastLoadedUrl().contains("/apisurvey/survey-choose/tk"));
        // Calls the WebViewClient as the page would: a "ymt::jump::" URL starts
        // MrSurveyChooseWebViewActivity, which loads the part after the prefix.
        shadowOf(survey).getWebViewClient().shouldOverrideUrlLoading(survey, "ymt::jump::http://mr.example/material/1");
        Intent material = started(activity, MrSurveyChooseWebViewActivity.class);
        MrSurveyChooseWebViewActivity page = Robolectric.buildActivity(MrSurveyChooseWebViewActivity.class, material).setup().get();
        assertEquals("http://mr.example/material/1", shadowOf(page.webView).getLastLoadedUrl());

        // The openInMrWeb bridge method starts MrWebViewActivity, which loads the URL it was
        // given.
        js(web, "openInMrWeb", "http://mr.example/visit/501");
        MrWebViewActivity mrWeb = Robolectric.buildActivity(MrWebViewActivity.class, started(activity, MrWebViewActivity.class)).setup().get();
        assertEquals("http://mr.example/visit/501", shadowOf(mrWeb.webView).getLastLoadedUrl());

        // one header row at the top: the back picture (返回), the message's title and 分享, which a tap reaches (the share
        // sheet is a stand-in that shows nothing); the back closes the message
        ImageView back = activity.findViewById(R.id.app_header_left);
        TextView title = activity.findViewById(R.id.app_header_title);
        TextView share = Screen.shown(activity, "分享");
        assertEquals("阿莫西林胶囊用药提示", title.getText().toString());
        // oneRowAtTop checks that the back picture, the title and the share text lie in a single
        // row at the top.
        LayoutShapesTest.oneRowAtTop(activity, back, title, share);
        assertTrue("返回".equals(back.getContentDescription()) && back.getDrawable() != null);
        java.util.List<View> clicked = new java.util.ArrayList<>();
        // Records every performClick in the process, so the next check proves the tap on share
        // reached that view and no other.
        ShadowView.addGlobalPerformClickListener(clicked::add);
        LayoutShapesTest.tap(activity, share);
        assertEquals(java.util.Collections.singletonList(share), clicked);
        // Share leaves the screen open; only back finishes it.
        assertFalse(activity.isFinishing());
        LayoutShapesTest.tap(activity, back);
        assertTrue(activity.isFinishing());
    }

    // a key other than back (a volume key) leaves the MR web page and the survey page open
    @Test
    public void mrWebPagesStayOpenOnAVolumeKey() {
        // Only ACTION_DOWN is sent; a volume key must not reach whatever closes these screens on
        // back.
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        MrWebViewActivity mrWeb = Robolectric.buildActivity(MrWebViewActivity.class,
                new Intent(context, MrWebViewActivity.class).putExtra("url", "http://mr.example/visit/501")).setup().get();
        mrWeb.dispatchKeyEvent(volume);
        assertFalse(mrWeb.isFinishing());
        MrSurveyChooseWebViewActivity survey = Robolectric.buildActivity(MrSurveyChooseWebViewActivity.class,
                new Intent(context, MrSurveyChooseWebViewActivity.class).putExtra("url", "http://mr.example/material/1")).setup().get();
        survey.dispatchKeyEvent(volume);
        assertFalse(survey.isFinishing());
    }

    // error path: an unknown message shows the server's message and no page
    @Test
    public void unknownMessageShowsServerMessage() {
        // Id 1 is unknown to the server, so the detail load takes its error path.
        MessageDetailActivity activity = detail(1);
        TestServer.await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On error wv_content is set to GONE rather than left showing an empty page.
        assertEquals(View.GONE, activity.findViewById(R.id.wv_content).getVisibility());
    }

    // the gold tasks list the credit messages; one read becomes "已阅读"
    @Test
    public void goldTasksTurnReadAfterReading() {
        GoldTaskListActivity activity = Robolectric.buildActivity(GoldTaskListActivity.class).setup().get();
        // The server lists two credit messages; the one at index 1 is unread at the start.
        TestServer.await(() -> activity.tasks.size() == 2);
        Survey task = activity.tasks.get(1);
        assertEquals("阿司匹林肠溶片的出血风险", task.title);
        assertEquals(0, task.isFinish);
        // Position 1 is taken as task index 1, which relies on the list having no header rows.
        activity.listView.performItemClick(null, 1, 0);
        // The task list starts the MessageDetailActivity in the cn.dorvebex package, whose "data"
        // extra is app.model2.Message2 rather than app.model.Message2.
        assertEquals(9003, ((app.model2.Message2) started(activity, cn.dorvebex.emrandroid.mr.activity.MessageDetailActivity.class)
                .getSerializableExtra("data")).id);

        // Loading message 9003 in the com.ky detail screen records the read on the server.
        content(detail(9003));   // read it
        GoldTaskListActivity again = Robolectric.buildActivity(GoldTaskListActivity.class).setup().get();
        // A freshly built list fetches again and sees isFinish turn from 0 to 1.
        TestServer.await(() -> again.tasks.size() == 2 && again.tasks.get(1).isFinish == 1);
    }

    // a push opens the screen it names (with "from" = push); one naming nothing opens the main tabs
    @Test
    public void pushBridgeOpensTheNamedScreen() {
        PushBridgeActivity push = Robolectric.buildActivity(PushBridgeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("drugref://push?type=drug&id=1001&task_id=77"))).setup().get();
        assertEquals("push", started(push, DrugDetailMoreNetActivity.class).getStringExtra("from"));
        // The bridge finishes itself once it has handed off.
        assertTrue(push.isFinishing());

        // An explicit intent with no URI and a type the bridge does not know falls back to the
        // main tabs.
        PushBridgeActivity unknown = Robolectric.buildActivity(PushBridgeActivity.class,
                new Intent(context, PushBridgeActivity.class).putExtra("type", "unknown")).setup().get();
        started(unknown, MainTabsActivity.class);
    }

    // settings offer the server's newer extension package; the service downloads and applies it, so it is offered no more
    @Test
    public void extensionPackageDownloadsAndApplies() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LayoutShapesTest.tap(settings, settings.findViewById(R.id.expand_data_download));
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Per the text check below, this view holds the 升级 label, the dialog's second button, even
        // though its id is tv_cancel.
        TextView upgrade = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);   // the dialog's second button
        String words = Screen.window(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(words, words.startsWith("扩展数据更新 ") && words.endsWith(" 取消 升级"));   // title and change log over the buttons
        LayoutShapesTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), upgrade);
        Intent start = shadowOf(settings).getNextStartedService();
        // Skips the other services that settings started earlier; if ExpandDataDownloadService was
        // never started, start turns null and the loop throws.
        while (!ExpandDataDownloadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(settings).getNextStartedService();   // the cache clearing started before it
        }
        assertTrue(start.getStringExtra("url").endsWith("/download/expand/expand_2.db"));

        // Runs the service's command directly with startId 1, since Robolectric does not start it
        // from the recorded intent.
        Robolectric.buildService(ExpandDataDownloadService.class, start).create().startCommand(0, 1);
        TestServer.await(() -> "扩展包下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // Closes the follow-up dialog so that the next tap reaches the settings screen.
        ShadowDialog.getLatestDialog().dismiss();   // the medicare region chooser that follows
        LayoutShapesTest.tap(settings, settings.findViewById(R.id.expand_data_download));
        // The server's package is now the installed one, so nothing newer is offered.
        TestServer.await(() -> "当前是最新的数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    // MessageParser: absent flags take their documented defaults, empty sections stay unset, ® is raised
    @Test
    public void messageParserDefaults() throws Exception {
        // message_info holds only id and ad_thumb, and every other section is empty, so each flag
        // below shows the parser's default.
        Message2 message = MessageParser.parseMessage(new JSONObject(
                "{\"message_info\":{\"id\":5,\"ad_thumb\":\"t.png\"},\"qa_info\":{},\"award_info\":{},\"related_msg\":[],\"current_vote\":{}}"));
        // ad_thumb is read into source.
        assertEquals("t.png", message.source);
        assertEquals(1, message.closeQaFlag);
        assertEquals(0, message.hideQaFlag);
        assertEquals(1, message.creditType);
        assertEquals(0, message.isCollapsed);
        assertNull(message.relatedMessages);
        assertNull(message.expert);
        // Null input returns null rather than throwing.
        assertNull(MessageParser.parseMessage(null));
        // Each ® is wrapped in sup tags; null input gives an empty string.
        assertEquals("示例<sup>®</sup>", MessageParser.markTrademark("示例®"));
        assertEquals("", MessageParser.markTrademark(null));
    }
}
