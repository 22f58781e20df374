/*
 * Robolectric tests that drive the drug package-insert screen against a test server started before
 * each test. The open helper builds the activity from its own intent and returns only once the
 * HTML that its WebView last loaded through loadDataWithBaseURL contains a marker text. The page
 * helper reads that HTML. Tests then call the page's JavaScript bridge methods directly, click
 * native views, and check the screen launched next, the latest dialog and the latest toast. Tests
 * that grant membership on the server revoke it in finally blocks, so a failed assertion does not
 * leave the account a member for the tests that follow.
 */
package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.AppUtil;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.login.UserLoginActivity;
import com.quick.jsbridge.view.QuickWebLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.drug.DrugPermissionUtil;
import app.http2.FileUtils2;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The package insert (DrugDetailMoreNetActivity) against the local server. */
@RunWith(RobolectricTestRunner.class)
public class DrugDetailTest {

    @Before
    public void startServer() {
        // Runs before every test, so each screen opened below loads its data from this server.
        TestServer.start();
    }

    /**
     * setup() takes the activity through create, start and resume, so the page load has already
     * begun when the wait starts. Callers can read the page or call its bridge as soon as this
     * returns.
     */
    static DrugDetailMoreNetActivity open(String detailId, String waitFor) {
        Intent intent = DrugDetailMoreNetActivity.newIntent(DrugrefApplication.Instance, detailId, false, "");
        DrugDetailMoreNetActivity activity = Robolectric.buildActivity(DrugDetailMoreNetActivity.class, intent).setup().get();
        TestServer.await(() -> page(activity.webView).contains(waitFor));
        return activity;
    }

    /**
     * getLastLoadDataWithBaseURL is null until the page has loaded data. Returning "" lets the
     * wait in open keep polling with contains instead of throwing a NullPointerException.
     */
    static String page(WebView view) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(view).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    /**
     * Signs in the fixed test account and returns the id that UserUtils then holds; the
     * server-side queries below are keyed by this id.
     */
    private static String signIn() throws Exception {
        TestServer.signIn("13800000001", "drug1234");
        return UserUtils.getUserId();
    }

    /**
     * Adapts a server query that may throw checked exceptions: any exception counts as "not yet",
     * so the wait goes on instead of failing the test at once.
     */
    private static void awaitServer(Callable<Boolean> check) {
        TestServer.await(() -> {
            try {
                return check.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call uses up one
     * launch and a later call sees the next one or null. The test fails if the launched component
     * is not the expected screen.
     */
    private static Intent next(DrugDetailMoreNetActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void insertShowsTheLabelFromTheServer() {
        // "【适应症】" is the marker that open waits for; the HTML is read only after it has appeared.
        String html = page(open("1001", "【适应症】").webView);
        assertTrue(html.contains("安莫西-阿莫西林胶囊") && html.contains("适用于敏感菌所致的上呼吸道感染、尿路感染。"));
        // the special-population flags of the server light the pregnancy block
        assertTrue(html.contains("renshenfenji.png"));
        // an FDA insert is built from its English sections
        html = page(open("2001", "【INDICATIONS】").webView);
        assertTrue(html.contains("Ibuprofen Tablets-布洛芬片（FDA）") && html.contains(">OTC<"));
    }

    // a picture of the insert opens on a touch: its tap handler survives the later filters
    @Test
    public void insertPictureKeepsItsTapHandler() {
        // Worked example: the path inside the 图 tag has its backslash turned into a slash, its JPG
        // extension lowered to jpg and a resource host put in front, and the img tag keeps the
        // openImage onclick.
        assertEquals("见<img src=\"https://static.example/res/resource/A0/0011001.jpg\" onclick='openImage(this.src)'/>",
                AppUtil.filter4View("见<图>A0\\0011001.JPG</图>", true));
    }

    // the insert's 不良反应 row names the adverse-reaction news of the drug's ingredient, and a touch opens that article
    @Test
    public void adverseReactionRowFollowsTheDrug() {
        // Each insert leads to its own article: insert 1001 leads to content id 7005, insert 1005
        // to 7006.
        assertEquals("7005", adverseReactionArticle("1001", "阿莫西林致过敏性皮疹病例分析"));
        assertEquals("7006", adverseReactionArticle("1005", "华法林相关出血不良反应报告"));
    }

    private static String adverseReactionArticle(String detailId, String title) {
        DrugDetailMoreNetActivity activity = open(detailId, "不良反应</span>");
        // Group 1 is the numeric argument of drugWarningListClick in the row labelled 不良反应, and
        // group 2 is the text of that row's item_content up to the next tag. The lazy .*? keeps
        // the match inside the first such row.
        Matcher row = Pattern.compile("drug_tipItem flex-between' onclick='drugWarningListClick\\((\\d+)\\);'>.*?不良反应</span>.*?item_content'>([^<]*)")
                .matcher(page(activity.webView));
        assertTrue(row.find());
        assertEquals(title, row.group(2));
        // Calls the bridge just as the row's onclick would, with the parsed id; the content id of
        // the NewsDetailActivity launched as a result is returned.
        activity.new DrugDetailJsBridge(activity).intentDrugWarning(Integer.parseInt(row.group(1)));
        return next(activity, NewsDetailActivity.class).getStringExtra(NewsDetailActivity.EXTRA_CONTENT_ID);
    }

    @Test
    public void unknownInsertShowsTheServersMessageAndTheEmptyPage() {
        // 9999 is an id the server has no insert for: open waits for the empty-page text, and the
        // toast must then carry the server's own message.
        open("9999", "暂无该药品说明书");
        assertEquals("说明书不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInReaderLeavesAFootprintAndCanCollectTheInsert() throws Exception {
        String userId = signIn();
        DrugDetailMoreNetActivity activity = open("1003", "【适应症】");
        // The visit log query (user, 2, null, page 1, 20 per page) is polled until it lists biz_id
        // 1003, which shows that opening the insert recorded a footprint.
        awaitServer(() -> DorvebexDrugApi.getVisitLogList(userId, 2, null, 1, 20).toString().contains("\"biz_id\":\"1003\""));
        // Checked before the click, so the true awaited afterwards can only come from the collect
        // button.
        assertFalse(AppCommonApi.getCollectInfo(userId, "1003", "drug"));
        activity.findViewById(R.id.drug_collect_iv).performClick();
        awaitServer(() -> AppCommonApi.getCollectInfo(userId, "1003", "drug"));
        // the 说明书关注更新 box shows the user's switch and turns it off
        TestServer.await(() -> activity.switchKey != null);
        activity.new DrugDetailJsBridge(activity).collectingSuggestionsClick();
        CheckBox follow = ShadowDialog.getLatestDialog().findViewById(R.id.cb_consign);
        assertTrue(follow.isChecked());
        Screen.tap(follow);
        // After the tap, the server's switch list must show the drug_notice switch with switch_flg
        // 0, that is, turned off.
        awaitServer(() -> DorvebexDrugApi.getSwitchList().contains("\"switch_key\":\"drug_notice\",\"switch_name\":\"说明书关注更新\",\"switch_flg\":0"));
    }

    @Test
    public void pageCallbacksOpenTheSubPagesAndMemberPagesNeedAMembership() throws Exception {
        String userId = signIn();
        DrugDetailMoreNetActivity activity = open("1001", "【适应症】");
        DrugDetailMoreNetActivity.DrugDetailJsBridge page = activity.new DrugDetailJsBridge(activity);

        // Each bridge call starts one activity, and next uses up that launch before the following
        // call, so no check can see a stale intent.
        page.openImage("https://static.drugs.example/res/resource/box.jpg");
        ViewImageActivity image = Robolectric.buildActivity(ViewImageActivity.class, next(activity, ViewImageActivity.class)).setup().get();
        assertEquals("https://static.drugs.example/res/resource/box.jpg", image.imageUrl);
        page.onMoreNewsClick();
        assertEquals("301,1001", next(activity, DrugWarningAndIndicationListActivity.class).getStringExtra("ids"));
        page.companyRelatedInstructionsClick();
        assertEquals("示例制药有限公司", next(activity, CompanyRelatedInstructionsActivity.class).getStringExtra("name"));

        // pregnancy notes and the drug review are for members: a plain user gets the membership offer
        page.pragnacyJavascript();
        // A plain user gets a showing dialog and no launch, as the assertNull on the next line
        // checks.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        LocalServer.grantVip(userId);
        try {
            // Reset before the retry so that the membership check reflects the grant just made.
            DrugPermissionUtil.resetVipChecked();
            page.pragnacyJavascript();
            // peek leaves the intent queued, so the next call that follows can still take it and
            // check its class.
            TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            next(activity, QuickWebLoader.class);
            page.interactJavascript();
            TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // the review gets the insert's reduced bean; its routes name no excluded route, so incompatibility shows too
            DrugReviewActivity review = Robolectric.buildActivity(DrugReviewActivity.class, next(activity, DrugReviewActivity.class)).setup().get();
            TestServer.await(() -> page(review.webView).contains("相互作用") && page(review.webView).contains("配伍禁忌"));
        } finally {
            // Revoked in finally, so an assertion failure inside the try does not leave the
            // account a member.
            LocalServer.revokeVip(userId);
        }
    }

    @Test
    public void liverDamageOfAnInsertWithoutToxicityListOpensForAMember() throws Exception {
        String userId = signIn();
        LocalServer.grantVip(userId);
        try {
            DrugPermissionUtil.resetVipChecked();
            DrugDetailMoreNetActivity activity = open("1005", "【适应症】");
            // Insert 1005 has no toxicity list; a member's tap still opens the liver screen, which
            // must show the message that no liver-damaging ingredient is known.
            activity.new DrugDetailJsBridge(activity).liverDamageTip();
            TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            DrugLiverKidneyDamageActivity liver = Robolectric.buildActivity(DrugLiverKidneyDamageActivity.class,
                    next(activity, DrugLiverKidneyDamageActivity.class)).setup().get();
            TestServer.await(() -> "目前未发现相关肝损伤成份".equals(((TextView) liver.findViewById(R.id.textContent)).getText().toString()));
        } finally {
            LocalServer.revokeVip(userId);
            // Clears the permission helper's state as well as the server grant, undoing the
            // resetVipChecked done above.
            DrugPermissionUtil.reset();
        }
    }

    @Test
    public void reminderButtonAndMessengerBadgeCallTheirPageMethods() {
        // the badge shows for an insert with messenger articles
        DrugDetailMoreNetActivity activity = open("1001", "e_msg_sign");
        // the reminder heads the related inserts, which a simple insert shows as its page
        assertTrue(DrugDetailMoreNetActivity.invokeBuildRelatedInstructionsHtml(activity)
                .contains("onclick='drugListener.collectingSuggestionsClick();'>说明书上线提醒"));
        assertTrue(page(activity.webView).contains("class=\"e_msg_sign\" onclick='drugListener.eMessengerClick();'"));
        DrugDetailMoreNetActivity.DrugDetailJsBridge page = activity.new DrugDetailJsBridge(activity);
        page.eMessengerClick();
        // The messenger badge opens the feed list for this insert, with drugId 1001.
        assertEquals("1001", next(activity, DrugFeedListActivity.class).getStringExtra("drugId"));
        page.collectingSuggestionsClick();
        // the suggestion is worded over its box and 提交, which sends it
        Dialog collect = ShadowDialog.getLatestDialog();
        // The dialog's visible words are read as one space-separated string; only the end of it is
        // fixed here: the thank-you text, the follow label and the submit button.
        String words = Screen.window(collect.getWindow().getDecorView());
        assertTrue(words, words.endsWith("说明书的收集建议将会反馈至后台，感谢您的建议！ 说明书关注更新 提交"));
        LayoutShapesTest.tap(collect.getWindow().getDecorView(), collect.findViewById(R.id.submit));
        // The toast is read only after the dialog has closed, which is when the submission has
        // gone through.
        TestServer.await(() -> !collect.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideTabNeedsASignInAndOpensTheMaterialsOfTheSubstance() throws Exception {
        DrugDetailMoreNetActivity guest = open("1001", "【适应症】");
        guest.findViewById(R.id.tab_rb_photo).performClick();
        // As a guest the guide tab opens the login screen instead of the materials.
        next(guest, UserLoginActivity.class);

        signIn();
        DrugDetailMoreNetActivity activity = open("1001", "【适应症】");
        // Waits for both flags, so the tab click below is handled as a signed-in reader.
        TestServer.await(() -> activity.collectEnabled && activity.footprintEnabled);
        activity.findViewById(R.id.tab_rb_photo).performClick();
        Intent materials = next(activity, DrugRelevantMaterialsActivity.class);
        // The default 0 makes a missing extra fail, instead of matching by chance.
        assertEquals(301L, materials.getLongExtra("kosIdForDrugSubstance", 0));
    }

    // the bottom bar holds the tabs in one row, each with its word; a tap on 查找 puts the find bar in the bar's place
    @Test
    public void bottomTabsShowTheirWordsAndFindOpensTheFindBar() {
        DrugDetailMoreNetActivity activity = open("1001", "【适应症】");
        // A layout pass gives the views real widths and window positions, which the loop below
        // measures.
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        ViewGroup bar = activity.findViewById(R.id.drug_detail_bottom_view);
        StringBuilder words = new StringBuilder();
        // -1 means no tab seen yet; the first tab sets the row's top, and every later tab must
        // share it.
        int top = -1;
        for (int id : new int[]{R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i}) {
            ViewGroup tab = activity.findViewById(id);
            assertTrue(tab.isShown() && tab.getWidth() > 0 && tab.getParent() == bar);
            int[] at = new int[2];
            tab.getLocationInWindow(at);
            // 1280 is the screen height, so each tab must end on screen, and every tab must stand
            // at the same top.
            assertTrue(at[1] + tab.getHeight() <= 1280 && (top < 0 || top == at[1]));
            top = at[1];
            // The tab's word is the text of its last child.
            words.append(((TextView) tab.getChildAt(tab.getChildCount() - 1)).getText()).append(' ');
        }
        // Each word is followed by a space, hence the trailing space.
        assertEquals("查找 收藏 分享 目录 ", words.toString());
        // 分享: the sheet's title over the five ways and 取消, which closes it
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.tab_rb_n));
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("分享 微信好友 朋友圈 QQ QQ空间 新浪微博 取消", Screen.window(share.getWindow().getDecorView()));
        LayoutShapesTest.tap(share.getWindow().getDecorView(), share.findViewById(R.id.tv_cancel));
        assertFalse(share.isShowing());
        // 目录: the insert's sections on the list's own background, each with its word, and each group's name only over
        // its first section (a reused row drops the name it had)
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.tab_rb_i));
        assertTrue(activity.sideTitlesPopup.isShowing());
        assertEquals("药物信息 成份 性状 适应症 规格 用法用量 用药安全 禁忌 注意事项 不良反应 药物相互作用 其他 贮藏 包装 批准文号 生产企业",
                Screen.window(activity.sideTitlesPopup.getContentView().getRootView()));
        activity.sideTitlesPopup.dismiss();
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.tab_rb_d));
        assertTrue(activity.findViewById(R.id.search_pop).isShown());
        // The bottom bar is GONE while the find bar is open, so the find bar takes its place
        // instead of stacking above it.
        assertEquals(View.GONE, bar.getVisibility());
        // the find bar shows one field, the one the insert finds with (not a dead 搜索 field beside it)
        assertTrue(activity.findInput.isShown() && !activity.searchInput.isShown());
    }

    // the image viewer's save button writes the picture it shows (a picture the server names) to the image folder
    @Test
    public void imageViewerSavesThePicture() throws Exception {
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class,
                new Intent().putExtra("url", "http://img.example/mr/9001_ppt_pic_1.png")).setup().get();
        LayoutShapesTest.layOut(viewer.getWindow().getDecorView());
        // 720 is the full screen width.
        assertTrue(viewer.imageView.getWidth() == 720 && viewer.imageView.getHeight() > 1000);   // the picture fills the screen under the header
        assertTrue("下载".equals(viewer.downloadButton.getContentDescription()) && viewer.downloadButton.getDrawable() != null);
        LayoutShapesTest.tap(viewer, viewer.downloadButton);
        TestServer.await(() -> "图片已保存到SD卡".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = FileUtils2.getImageDir().listFiles();
        // Exactly one file must be in the image folder, the picture just saved.
        assertEquals(1, saved.length);
        // Bytes 1 to 3 of any PNG file are the ASCII letters PNG, right after the leading 0x89 of
        // the signature, so this checks that real image data was written.
        assertEquals("PNG", new String(Files.readAllBytes(saved[0].toPath()), 1, 3, "US-ASCII"));
        assertTrue("返回".equals(viewer.backButton.getContentDescription()) && viewer.backButton.getDrawable() != null);
        LayoutShapesTest.tap(viewer, viewer.backButton);
        // The back button finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    // a picture that the server does not have (404) is not reported as saved
    @Test
    public void imageViewerDoesNotReportAMissingPictureSaved() {
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class,
                new Intent().putExtra("url", "http://img.example/mr/9001_ppt_pic_9.png")).setup().get();
        // _pic_9 is the picture the server answers with 404.
        LayoutShapesTest.tap(viewer, viewer.downloadButton);
        // Waits for any toast at all, then requires the failure text, so a success toast shown by
        // mistake would fail the test.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }
}
