/*
 * Robolectric tests for the drug review screens, run against a test server started before each
 * test. They cover the interaction and incompatibility checks (one check screen, chosen by its
 * type extra), their results and history, the interaction and incompatibility lists of a single
 * drug, food taboos, the review summary, and the comparison of two drugs. Helpers build activities
 * through setup and pick search matches the way a user types and taps. They also wait for, check
 * and close message dialogs, read the WebView's last loaded HTML, and take up the next launched
 * intent. Taps go through LayoutShapesTest after a layout pass, so touches land on laid-out views;
 * a few tests call performClick directly.
 */
package com.ky.medical.reference.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.fragment.IncompatibilityTypeFragment;
import com.ky.medical.reference.home.fragment.InteractionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.adapter.FragmentListPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review tab, interaction and incompatibility checks, food taboos, review summary, drug contrast. */
@RunWith(RobolectricTestRunner.class)
public class DrugReviewTest {

    @Before
    public void startServer() {
        // Runs before every test, so each screen built below reads its data from this server.
        TestServer.start();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume with the given intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent drugBean(String genericName, String type) {
        // The bean goes in as the serializable "drugBean" extra, with detailId fixed at 1005. Only
        // genericName and type vary, so the same helper also builds an unknown drug ("无此药") that
        // yields no result.
        BaseDrugNet drug = new BaseDrugNet();
        drug.genericName = genericName;
        drug.detailId = "1005";
        drug.routes = "口服"; // an oral drug: the review leaves out the incompatibility card
        Bundle bundle = new Bundle();
        bundle.putSerializable("drugBean", drug);
        bundle.putString("type", type);
        return new Intent().putExtras(bundle);
    }

    private static ZuoyongActivity check(String type) {
        // The type extra, INTERACTION_TYPE or INCOMPATIBILITY_TYPE, picks which check the screen
        // runs.
        return start(ZuoyongActivity.class, new Intent().putExtra("type", type));
    }

    /** Types a name into the check's search box and taps the match at index, as the user does. */
    private static void pick(ZuoyongActivity check, String name, int index) {
        check.searchKeyEdit.setText(name);
        // Waits until the progress view is gone and the results hold more than index entries, so
        // the getChildAt(index) below exists; for index 1 at least two matches are needed.
        TestServer.await(() -> check.searchProgress.getVisibility() == View.GONE && check.searchResults.size() > index);
        // The list rows get bounds only after this layout pass; without it the tap could not land
        // on the name.
        LayoutShapesTest.layOut(check.getWindow().getDecorView());
        LayoutShapesTest.tap(check, check.searchListView.getChildAt(index).findViewById(R.id.name));
    }

    private static void awaitDialog(String message) {
        // The latest dialog may be absent, or may be a dialog with no tv_message, so both cases
        // count as "not yet" instead of throwing.
        TestServer.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            View text = d == null ? null : d.findViewById(R.id.tv_message);
            return text != null && message.equals(((TextView) text).getText().toString());
        });
        // the message stands over its 确定, which closes it
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message + " 确定", Screen.window(dialog.getWindow().getDecorView()));
        LayoutShapesTest.tap(dialog.getWindow().getDecorView(), dialog.findViewById(R.id.btn_ok));
        assertTrue(!dialog.isShowing());
    }

    private static String page(View webView) {
        // Unlike the page helper of the insert tests, this one waits for the first load and then
        // returns the HTML, never an empty string. The parameter is a View because callers pass
        // findViewById results; it is cast to WebView.
        TestServer.await(() -> shadowOf((WebView) webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // peek waits without using up the launch, and getNextStartedActivity then takes it, so a
        // later call sees only later launches.
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void reviewTabOpensTheChecks() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InteractionFragment tab = new InteractionFragment();
        // commitNow attaches the fragment at once, so its binding exists before the taps below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        LayoutShapesTest.tap(host, tab.binding.peiwujinji);
        // The 配伍禁忌 button opens the check screen in incompatibility mode.
        assertEquals(ZuoyongActivity.INCOMPATIBILITY_TYPE, next(host, ZuoyongActivity.class).getStringExtra("type"));
        LayoutShapesTest.tap(host, tab.binding.foodTabooBtn);
        next(host, FoodTabooSelectActivity.class);
    }

    /** While a name is searched, its matches take the place of the history and of the drugs picked so far. */
    @Test
    public void twoInteractingDrugsOpenTheDetail() {
        ZuoyongActivity check = check(ZuoyongActivity.INTERACTION_TYPE);
        assertNotNull(Screen.shown(check, "清除历史"));
        pick(check, "华法林", 0);
        check.searchKeyEdit.setText("布洛芬");
        // While the second name is being searched, its matches replace both the history and the
        // drug already picked.
        Screen.await(check, "布洛芬缓释胶囊");
        assertNull(Screen.shown(check, "清除历史"));
        assertNull(Screen.shown(check, "华法林钠片"));
        pick(check, "布洛芬", 0);
        // Once the match is picked, the list of picked drugs shows again with the earlier pick.
        assertNotNull(Screen.shown(check, "华法林钠片"));
        LayoutShapesTest.tap(check, check.submitButton);
        Intent detail = next(check, ZuoyongDetailActivity.class);
        // The names reach the detail screen in the order they were picked.
        assertEquals(Arrays.asList("华法林钠片", "布洛芬缓释胶囊"), Arrays.asList(detail.getStringArrayExtra("drugNames")));
    }

    /** A check of two drugs joins the history, and a touch on it there checks the same two drugs again, each by its name. */
    @Test
    public void aCheckReplayedFromTheHistorySendsEachDrugsName() {
        // Each row holds: check type, first search text, expected result screen, and the two full
        // names that the history row shows and that the replay must send again.
        Object[][] checks = {{ZuoyongActivity.INTERACTION_TYPE, "华法林", ZuoyongDetailActivity.class, "华法林钠片", "布洛芬缓释胶囊"},
                {ZuoyongActivity.INCOMPATIBILITY_TYPE, "头孢克洛", IncompatibilityListDetailActivity.class, "头孢克洛干混悬剂", "布洛芬缓释胶囊"}};
        for (Object[] c : checks) {
            ZuoyongActivity check = check((String) c[0]);
            pick(check, (String) c[1], 0);
            pick(check, "布洛芬", 0);
            LayoutShapesTest.tap(check, check.submitButton);
            next(check, (Class<?>) c[2]);
            ZuoyongActivity again = check((String) c[0]);
            // The history row reads as the two names joined by a comma, and tapping it replays the
            // check.
            LayoutShapesTest.tap(again, Screen.await(again, c[3] + "," + c[4]));
            assertEquals(Arrays.asList(c[3], c[4]), Arrays.asList(next(again, (Class<?>) c[2]).getStringArrayExtra("drugNames")));
        }
    }

    @Test
    public void interactionDetailShowsGradeGuidanceAndSource() {
        // Ids 1005 and 1003 are sent along with their names in the same order.
        ZuoyongDetailActivity detail = start(ZuoyongDetailActivity.class, new Intent()
                .putExtra("drugs", new String[]{"1005", "1003"}).putExtra("drugNames", new String[]{"华法林钠片", "布洛芬缓释胶囊"})
                .putExtra("type", ZuoyongActivity.INTERACTION_TYPE));
        String html = page(detail.webView);
        assertTrue(html, html.contains("避免合用；必须合用时密切监测INR及出血征象。") && html.contains("示例药物相互作用手册"));
        View level = detail.findViewById(R.id.app_header_right); // the header's 等级说明 picture opens the level explanation
        assertTrue("等级说明".contentEquals(level.getContentDescription()));
        LayoutShapesTest.tap(detail, level);
        next(detail, ReviewLevelThatActivity.class);
    }

    @Test
    public void oneDrugsInteractionsAreTabbedBySeverityAndLockedForNonMembers() {
        DrugInteractEachOtherActivity each = start(DrugInteractEachOtherActivity.class, drugBean("华法林钠片", "相互作用"));
        // Waits for the tabs and for the member hint together, so both assertions below see loaded
        // data.
        TestServer.await(() -> each.tabTitles.size() > 0 && each.vipHint.getText().length() > 0);
        assertEquals(Arrays.asList("严重", "谨慎"), each.tabTitles);
        // A non-member's tap on an interacting drug opens the membership dialog (text_vip) and
        // launches nothing.
        LayoutShapesTest.tap(each, Screen.await(each, "布洛芬"));
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_vip) != null);
        assertNull(shadowOf(each).getNextStartedActivity());
        LayoutShapesTest.tap(each, Screen.await(each, "谨慎"));   // the tabs stand above the pages
        assertEquals(1, each.viewPager.getCurrentItem());
        assertNull(Screen.shown(each, "暂无结果"));
        // An unknown generic name gives the empty state.
        Screen.await(start(DrugInteractEachOtherActivity.class, drugBean("无此药", "相互作用")), "暂无结果");
    }

    @Test
    public void incompatibilityOfOneDrugIsListedByInjectionAndShownInDetail() {
        IncompatibilityListActivity list = start(IncompatibilityListActivity.class, new Intent().putExtra("detailId", "1001"));
        TestServer.await(() -> list.titles.size() > 0);
        // Insert 1001's records are grouped into two injection tabs, in this order.
        assertEquals(Arrays.asList("静脉滴注", "Y型管"), list.titles);
        LayoutShapesTest.tap(list, Screen.await(list, "5%葡萄糖注射液"));
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_vip) != null);
        LayoutShapesTest.tap(list, Screen.await(list, "Y型管"));
        assertEquals(1, list.viewPager.getCurrentItem());
        assertNull(Screen.shown(list, "暂无结果"));
        // Insert 1005 has no incompatibility records and shows the empty state.
        Screen.await(start(IncompatibilityListActivity.class, new Intent().putExtra("detailId", "1005")), "暂无结果");
        IncompatibilityDetailActivity detail = start(IncompatibilityDetailActivity.class, new Intent().putExtra("detailId", "1101"));
        TestServer.await(() -> detail.statusView.getText().length() > 0);
        // Title and status are joined so that one assertion covers both views of record 1101.
        assertEquals("阿莫西林 & 5%葡萄糖注射液: 不可配伍", detail.titleView.getText() + ": " + detail.statusView.getText());
    }

    // each record stands under the tab that names its compatibility, also where a drug has one group only
    @Test
    public void incompatibilityRecordsStandUnderTheTabOfTheirCompatibility() {
        IncompatibilityListActivity list = start(IncompatibilityListActivity.class, new Intent().putExtra("detailId", "1004"));
        IncompatibilityTypeFragment yTube = typePage(list, "Y型管");   // 头孢克洛: 布洛芬 不可配伍, 阿莫西林 可配伍
        Screen.await(list, "布洛芬");
        assertNull(Screen.shown(list, "阿莫西林"));
        View index = list.findViewById(R.id.fastIndexView);   // the letter index stands at the list's right edge, a letter a row
        // 720 is the screen width, so the index is flush with the right edge, narrower than 100
        // and at least 60 tall.
        assertTrue(index.getRight() == 720 && index.getWidth() < 100 && index.getHeight() >= 60);
        LayoutShapesTest.tap(list, yTube.compatibleTab);
        // Idles the main looper for a second, so the pager's scroll has ended before the visible
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the page scrolls over
        Screen.await(list, "阿莫西林");
        assertNull(Screen.shown(list, "布洛芬"));

        // Insert 1001 has only compatible records on this tab: the compatible tab shows and the
        // incompatible one is hidden.
        list = start(IncompatibilityListActivity.class, new Intent().putExtra("detailId", "1001"));
        yTube = typePage(list, "Y型管");   // 阿莫西林: only 头孢克洛, 可配伍
        Screen.await(list, "头孢克洛");
        assertTrue(yTube.compatibleTab.isShown());
        assertFalse(yTube.incompatibilityTab.isShown());
    }

    // the letter index takes the width its parent gives, not the parent's measure spec with its mode
    @Test
    public void theLetterIndexIsMeasuredToTheWidthItIsGiven() {
        IncompatibilityListActivity list = start(IncompatibilityListActivity.class, new Intent().putExtra("detailId", "1004"));
        typePage(list, "Y型管");
        Screen.await(list, "布洛芬");
        View index = list.findViewById(R.id.fastIndexView);
        // getMeasuredWidth masks off the state bits in the high byte, while
        // getMeasuredWidthAndState keeps them. A width of 48 stored with the EXACTLY mode bit
        // would read back as 48 from getMeasuredWidth but 1073741872 with its state. Equality
        // means no mode bits were stored.
        assertEquals(index.getMeasuredWidth(), index.getMeasuredWidthAndState());
    }

    private static IncompatibilityTypeFragment typePage(IncompatibilityListActivity list, String injection) {
        // Waits for the tab titles, taps the named injection tab, and returns the fragment at the
        // pager's current item, which the tap has just selected.
        TestServer.await(() -> list.titles.size() > 0);
        LayoutShapesTest.tap(list, Screen.await(list, injection));
        return (IncompatibilityTypeFragment) ((FragmentListPagerAdapter) list.viewPager.getAdapter()).getItem(list.viewPager.getCurrentItem());
    }

    @Test
    public void incompatibilityResultRowShowsAndHidesItsDetailsOnATouch() {
        IncompatibilityListDetailActivity result = start(IncompatibilityListDetailActivity.class, new Intent()
                .putExtra("type", ZuoyongActivity.INCOMPATIBILITY_TYPE).putExtra("drugs", new String[]{"1001"})
                .putExtra("drugNames", new String[]{"阿莫西林胶囊"}).putExtra("solventNames", "5%葡萄糖注射液"));
        View window = result.getWindow().getDecorView();
        // Layout runs on every poll, because the item view can only be found once the loaded rows
        // have been laid out.
        TestServer.await(() -> {
            LayoutShapesTest.layOut(window);
            return window.findViewById(R.id.llIncompatibilityItem) != null;
        });
        // The starting visibility is recorded rather than assumed; the test only requires a tap on
        // the status to flip it.
        boolean shown = window.findViewById(R.id.layoutIncompatibility).isShown();
        LayoutShapesTest.tap(result, window.findViewById(R.id.tvIncompatibilityStatus));
        LayoutShapesTest.layOut(window);
        assertEquals(!shown, window.findViewById(R.id.layoutIncompatibility).isShown());
    }

    // a drug checked with a solvent (a 溶酶稳定性 record): the row names the solvent in the second drug's place, once
    @Test
    public void aSolventRecordOfTheCheckNamesItsSolventWhereTheSecondDrugStands() {
        IncompatibilityListDetailActivity result = start(IncompatibilityListDetailActivity.class, new Intent()
                .putExtra("type", ZuoyongActivity.INCOMPATIBILITY_TYPE).putExtra("drugs", new String[]{"1001"})
                .putExtra("drugNames", new String[]{"阿莫西林胶囊"}).putExtra("solventNames", "5%葡萄糖注射液"));
        // The row is found through the first drug's dose text; its parent holds both drug columns.
        View row = (View) Screen.await(result, "阿莫西林：1g").getParent();
        assertEquals("溶媒：5%葡萄糖注射液", ((TextView) row.findViewById(R.id.tvDrug2)).getText().toString());
        // The solvent column is hidden, so the solvent is named once, in the second drug's column.
        assertFalse(row.findViewById(R.id.tvSolvent).isShown());
    }

    @Test
    public void foodTaboosGoFromFoodToDrugsToDetail() {
        FoodTabooSelectActivity foods = start(FoodTabooSelectActivity.class, new Intent());
        TestServer.await(() -> foods.categoryList.getAdapter() != null);
        LayoutShapesTest.layOut(foods.getWindow().getDecorView());
        // The first category row must show no blanks; its food and arrow are filled in.
        assertEquals("[]", Screen.blanks(foods.categoryList.getChildAt(0)).toString());   // the food and its arrow
        RecyclerView.Adapter adapter = foods.categoryList.getAdapter();
        // Creates and binds a holder for position 1 directly and clicks its item view, instead of
        // tapping a laid-out row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(foods.categoryList, 0);
        adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        FoodTabooActivity drugs = start(FoodTabooActivity.class, next(foods, FoodTabooActivity.class));
        TestServer.await(() -> drugs.adapter != null);
        // title, keyword field and list stand on the screen; a touch on a drug opens it
        assertEquals("与“酒精”有药食禁忌的药品", Screen.shown(drugs, "有药食禁忌").getText().toString());
        LayoutShapesTest.tap(drugs, drugs.keywordEditText);
        assertTrue(drugs.keywordEditText.isFocused());
        // Taps the drug row at position 1, which opens the detail screen once the pressed-state
        // delay has passed.
        LayoutShapesTest.tap(drugs, drugs.foodTabooListView.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // a list's click waits for the pressed state
        FoodTabooDetailActivity detail = start(FoodTabooDetailActivity.class, next(drugs, FoodTabooDetailActivity.class));
        TestServer.await(() -> detail.gradeText.getText().length() > 0);
        assertEquals("华法林: 乙醇影响肝药酶活性。", detail.drugText.getText() + ": " + detail.explainText.getText());
        // the explanation's label names it and heads it
        assertEquals("机制解释", detail.textExplainText.getText().toString());
        // Checks that the clinical text, the explanation label, the explanation and the source
        // stand in that order from top to bottom.
        LayoutShapesTest.topToBottom(detail, R.id.clinical, R.id.text_explain, R.id.explain, R.id.resource);
    }

    @Test
    public void reviewSummaryListsInteractionsAndFoodTaboos() {
        // The type is null and the bean's route is oral; the summary must list interactions and
        // food taboos but not 配伍禁忌.
        DrugReviewActivity review = start(DrugReviewActivity.class, drugBean("华法林钠片", null));
        String html = page(review.webView);
        assertTrue(html, html.contains("严重: 华法林钠片-布洛芬") && html.contains("不宜合用: 菠菜-华法林") && !html.contains("配伍禁忌"));
        // its title heads the screen, above the page (a WebView here keeps no frame), and the back picture beside it closes the review
        assertEquals(0, ((View) Screen.shown(review, "审查").getParent()).getTop());
        // The header's back picture finishes the review.
        LayoutShapesTest.tap(review, review.findViewById(R.id.app_header_left_back));
        assertTrue(review.isFinishing());
    }

    @Test
    public void contrastOfTwoDrugsIsShownAndKeptInTheHistory() {
        Intent pair = new Intent().putExtra("oneId", "1001").putExtra("twoId", "1003");
        DrugContrastDetailActivity detail = start(DrugContrastDetailActivity.class, pair);
        String html = page(detail.findViewById(R.id.webView));
        assertTrue(html, html.contains("布洛芬缓释胶囊") && html.contains("青霉素过敏者禁用。"));
        // Checks the screen's header title and its back button through the shared helper of the
        // sub-page tests.
        DrugSubPagesTest.headed(detail, "药物对比", detail.findViewById(R.id.app_header_left_back));
        // a second comparison joins the first in the history
        Intent other = new Intent().putExtra("oneId", "1001").putExtra("twoId", "1005");
        assertTrue(page(start(DrugContrastDetailActivity.class, other).findViewById(R.id.webView)).contains("华法林钠片"));
        DrugContrastActivity contrast = start(DrugContrastActivity.class, new Intent());
        // Two comparisons were opened above, so the history holds two ids.
        assertEquals(2, contrast.historyIds.size());
        // History entry 1 reopens the 1001/1003 pair, as the twoId checked below shows.
        contrast.openHistoryDetail(contrast.historyIds.get(1), 1);
        assertEquals("1003", next(contrast, DrugContrastDetailActivity.class).getStringExtra("twoId"));
    }

    @Test
    public void contrastWithAnInsertTheServerLacksSaysSo() {
        // the server answers an unknown insert without data: the screen tells so instead of crashing
        Intent pair = new Intent().putExtra("oneId", "1001").putExtra("twoId", "9999");
        start(DrugContrastDetailActivity.class, pair);
        TestServer.await(() -> "获取药物详情失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** While a name is searched, its matches take the place of the history and of the drugs picked so far. */
    @Test
    public void aFoundDrugIsAddedToTheContrastByItsNameAndRemovedByItsIcon() {
        DrugContrastActivity contrast = start(DrugContrastActivity.class, new Intent());
        assertNotNull(Screen.shown(contrast, "清除历史"));
        TextView title = contrast.findViewById(R.id.drug_db_title);
        assertTrue("药物对比".contentEquals(title.getText()) && title.isShown());
        contrast.searchKey.setText("华法林");
        TextView found = Screen.await(contrast, "华法林钠片");
        assertNull(Screen.shown(contrast, "清除历史"));
        LayoutShapesTest.tap(contrast, found);
        // The tapped match is added to selectedDrugs by its id, 1005 for 华法林钠片.
        assertEquals("1005", contrast.selectedDrugs.get(0).dsDrugId);
        contrast.searchKey.setText("布洛芬");
        found = Screen.await(contrast, "布洛芬缓释胶囊");
        assertNull(Screen.shown(contrast, "华法林钠片"));
        LayoutShapesTest.tap(contrast, found);
        assertNotNull(Screen.shown(contrast, "华法林钠片"));
        // Deleting the first row removes 1005, so 1003 moves up to index 0 and 华法林钠片 is no longer
        // shown.
        LayoutShapesTest.tap(contrast, contrast.resultList.getChildAt(0).findViewById(R.id.del));
        assertEquals("1003", contrast.selectedDrugs.get(0).dsDrugId);
        assertNull(Screen.shown(contrast, "华法林钠片"));
        LayoutShapesTest.tap(contrast, contrast.findViewById(R.id.app_header_left_back));   // the header's back
        assertTrue(contrast.isFinishing());
    }

    @Test
    public void savedInteractionCheckOpensByItsOwnIntent() {
        ZuoyongHistoryDetailActivity history = start(ZuoyongHistoryDetailActivity.class, ZuoyongHistoryDetailActivity.createIntent(
                DrugrefApplication.Instance, ZuoyongActivity.INTERACTION_TYPE, "1005,1003"));
        assertTrue(page(history.webView).contains("避免合用；必须合用时密切监测INR及出血征象。"));
    }

    @Test
    public void savedContrastOpensByItsOwnIntent() {
        // createIntent takes a title and a number, and the pair of ids is added as the same extras
        // the live contrast uses.
        Intent intent = DrugContrastHistoryDetailActivity.createIntent(DrugrefApplication.Instance, "药物对比", 1)
                .putExtra("oneId", "1001").putExtra("twoId", "1003");
        String html = page(start(DrugContrastHistoryDetailActivity.class, intent).findViewById(R.id.webView));
        assertTrue(html, html.contains("阿莫西林胶囊") && html.contains("布洛芬缓释胶囊"));
    }

    /** Rules of the check button: nothing found, one ingredient twice, a lone drug without incompatibilities. */
    @Test
    public void checksThatFindNothingOrOneIngredientTwiceOnlyShowTheCodesMessage() {
        ZuoyongActivity check = check(ZuoyongActivity.INTERACTION_TYPE);
        pick(check, "阿莫西林", 0);
        pick(check, "布洛芬", 0);
        check.submitButton.performClick();
        // Amoxicillin with ibuprofen has no finding, so only the no-problem dialog appears.
        awaitDialog("在资料库中，未发现本组用药的不妥之处，但并不表示本组药一定是安全的。");
        // Clears the picks before the next check, so the picks of both checks do not mix.
        check.clearButton.performClick();
        pick(check, "阿莫西林", 0);
        // The second match for the same name gives two products that share an ingredient; the
        // check warns and launches nothing.
        pick(check, "阿莫西林", 1);
        check.submitButton.performClick();
        awaitDialog("药品中存在相同成分”阿莫西林“，可能有过量的危险，谨慎合用");
        assertNull(shadowOf(check).getNextStartedActivity());

        ZuoyongActivity compat = check(ZuoyongActivity.INCOMPATIBILITY_TYPE);
        // A single drug in incompatibility mode with no records gives its own no-finding dialog;
        // the spaces in the text are compared exactly as the screen shows them.
        pick(compat, "氯化钠", 0);
        compat.submitButton.performClick();
        awaitDialog("在资料库中，未发现本组用药 的配伍禁忌，但并不表示一定 不存在配伍禁忌。");
    }

    @Test
    public void emptyAnswersAndInputsShowTheCodesOwnState() {
        // No type extra is given; for this pair the screen must end in its no-result view once the
        // progress view is gone.
        ZuoyongDetailActivity detail = start(ZuoyongDetailActivity.class, new Intent()
                .putExtra("drugs", new String[]{"1001", "1004"}).putExtra("drugNames", new String[]{"阿莫西林胶囊", "头孢克洛干混悬剂"}));
        TestServer.await(() -> detail.searchProgress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.noResultView.getVisibility());
        assertEquals("没有药物的相互作用信息", ((TextView) detail.noResultView).getText().toString());

        ReviewErrorActivity report = start(ReviewErrorActivity.class, ReviewErrorActivity.createIntent(detail, "相互作用", "华法林 VS 布洛芬"));
        // Submitting with an empty description only shows the prompt toast.
        report.submitButton.performClick();
        assertEquals("请填写描述信息", ShadowToast.getTextOfLatestToast());
    }

    // the error report's reasons: the one touched stands in white on the main colour, the others dark on grey
    @Test
    public void aReportReasonIsChosenByATouchAndStandsOut() {
        ReviewErrorActivity report = start(ReviewErrorActivity.class, ReviewErrorActivity.createIntent(DrugrefApplication.Instance, "相互作用", "华法林 VS 布洛芬"));
        LayoutShapesTest.tap(report, Screen.await(report, "临床指导"));
        // Choosing a reason rewrites the description hint to name that reason.
        assertTrue(report.contentEdit.getHint().toString().startsWith("请描述作用临床指导存在的问题"));
        TextView chosen = Screen.await(report, "临床指导");
        TextView other = Screen.await(report, "等级划分");
        assertEquals(Color.WHITE, chosen.getCurrentTextColor());
        // The chosen reason has the main colour as its fill and the other reason grey, read
        // through back.
        assertEquals(Color.parseColor("#4B75FD"), back(chosen));
        assertEquals(Color.parseColor("#F2F2F2"), back(other));
        assertEquals(Color.parseColor("#666666"), other.getCurrentTextColor());
    }

    /** The solid colour a text stands on. */
    private static int back(TextView text) {
        // getCurrent returns the drawable for the view's present state, so the chosen state's fill
        // is read; the cast requires that drawable to be a GradientDrawable.
        return ((GradientDrawable) text.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
