/*
 * Robolectric tests drive the drug search screens against TestServer and assert what a user would
 * see and where each tap leads. Most tests open DrugSearchActivity through openSearch. They reach
 * its suggestion fragment with type and its overview fragment with search, both of which poll
 * TestServer.await until the fragment exists and its progress view is GONE. They then read visible
 * text through texts or withText. Other tests build the indication, generic-name list, feedback
 * and ingredient result activities straight from intents and reach private popup fields by
 * reflection, and navigation is checked through the shadow activity's next started intent.
 */
package com.ky.medical.reference.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.GenericNameListActivity;
import com.ky.medical.reference.activity.HerbCrudeDrugDetailActivity;
import com.ky.medical.reference.activity.SearchRecommendDrugInstructionActivity;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbPrescriptionDrugBean;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.tree.SearchResultAdapter;
import drug.model.Ingredient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drug search (overview, suggestions, history, no result), indication and generic-name lists, feedback. */
@RunWith(RobolectricTestRunner.class)
public class DrugSearchTest {

    @Before
    public void server() {
        // Starts the test server before every test, so it is already running when any activity
        // below is created and sends its first request.
        TestServer.start();
    }

    private static DrugSearchActivity openSearch() {
        // The application context is enough for an explicit component intent, so no host activity
        // has to exist first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugSearchActivity.class);
        // setup drives the activity through create, start and resume, so its views and fragments
        // exist before a test types; each call gives a fresh instance, which the history test
        // needs to see what earlier instances stored.
        return Robolectric.buildActivity(DrugSearchActivity.class, intent).setup().get();
    }

    /** Types the keyword and waits for the suggestion list the typing brings up. */
    private static DrugRecommendKeyWordFragment type(DrugSearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_keyword)).setText(keyword);
        // Polls for the fragment under RECOMMEND_TAG, because reading the tag straight after
        // setText could find nothing yet and the cast below would then return null.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag(DrugSearchActivity.RECOMMEND_TAG) != null);
        return (DrugRecommendKeyWordFragment) activity.getSupportFragmentManager().findFragmentByTag(DrugSearchActivity.RECOMMEND_TAG);
    }

    /** Types the keyword, then taps the search button and waits for the overview. */
    private static DrugBriefFragment search(DrugSearchActivity activity, String keyword) {
        // The suggestion fragment is fetched first so the wait below can watch its progress bar.
        DrugRecommendKeyWordFragment suggestions = type(activity, keyword);
        // The suggestion load must have settled, with its progress bar GONE, before the search
        // button is tapped, so the two loads do not overlap in the test.
        TestServer.await(() -> suggestions.getBinding() != null && suggestions.getBinding().progressBar.getVisibility() == View.GONE);
        activity.findViewById(R.id.text_search).performClick();
        // The overview counts as ready only when its fragment exists, its binding is made and its
        // progress view is GONE; checking the binding first keeps the visibility read from failing
        // on a fragment whose view is not yet built.
        TestServer.await(() -> brief(activity) != null && brief(activity).getBinding() != null
                && brief(activity).getBinding().progress.getVisibility() == View.GONE);
        return brief(activity);
    }

    /**
     * Returns null until a search has added the overview fragment under DRUG_BRIEF_TAG, which is
     * why search checks it for null before touching its binding.
     */
    private static DrugBriefFragment brief(DrugSearchActivity activity) {
        return (DrugBriefFragment) activity.getSupportFragmentManager().findFragmentByTag(DrugSearchActivity.DRUG_BRIEF_TAG);
    }

    /**
     * Collects, depth first in child order, the text of every TextView that is shown, that is,
     * visible along with all its ancestors, so children of a hidden group drop out too. Example: a
     * row holding a shown name, a GONE subtitle and a shown maker gives [name, maker]. Buttons and
     * EditTexts are TextViews, so their text is included as well.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Runs with a 1600dp screen height qualifier.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void searchByNameShowsResultsByType() {
        DrugSearchActivity activity = openSearch();
        // back, the field and 搜索 stand in one row at the top
        LayoutShapesTest.oneRowAtTop(activity, activity.findViewById(R.id.img_back), activity.findViewById(R.id.et_keyword),
                activity.findViewById(R.id.text_search));
        // A search for this keyword opens on the 全部 tab, and the types it found follow as further
        // tabs.
        DrugBriefFragment brief = search(activity, "阿莫西林");
        assertEquals("全部", brief.tabTitles.get(0));
        assertTrue(brief.tabTitles.contains("说明书") && brief.tabTitles.contains("用药须知") && brief.tabTitles.contains("成分"));
        // the chosen tab is underlined: a thin line under its title, as wide as the title
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        // The first tab header is the chosen one after this search. For a title 40 px high its
        // line must be 1 to 9 px high, since 40 / 4 is 10 and the bound is strict.
        View tab = brief.getBinding().scrollView.getChildViewAt(0);
        View title = tab.findViewById(R.id.header_tab_title);
        View line = tab.findViewById(R.id.iv_tab_bottom);
        assertTrue(line.isShown() && line.getTop() >= title.getBottom() && line.getHeight() > 0
                && line.getHeight() < title.getHeight() / 4 && line.getLeft() == title.getLeft() && line.getWidth() == title.getWidth());
        String insert = "安莫西-阿莫西林胶囊(0.25g×24粒)";
        // The rows load after the tabs appear, so the insert's name is awaited before any row text
        // is read.
        TestServer.await(() -> texts(brief.requireView()).contains(insert));
        assertTrue(texts(brief.requireView()).contains("示例制药有限公司"));
        // the corrected-search hint shows only for a corrected keyword
        assertTrue(texts(brief.requireView()).stream().noneMatch(t -> t.startsWith("已为您显示")));

        // withText returns null when nothing matches, but the wait above guarantees the name is
        // present; climbing to the RecyclerView's direct child gives the whole row, not just its
        // name view.
        View row = withText(brief.requireView(), insert);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // the row reads the insert's name over its maker, without blank lines
        assertEquals(java.util.Arrays.asList(insert, "原研", "示例制药有限公司"), texts(row));
        row.performClick();
        // getNextStartedActivity takes the intent the tap started, so a row that started nothing
        // would fail here with a null intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrugDetailMoreNetActivity.class.getName(), detail.getComponent().getClassName());
    }

    // the makers' word finds eight inserts, more than five: the overview ends them with 查看全部…, which opens their tab
    @Test
    public void aTypeOfMoreThanFiveEndsInSeeAllWhichOpensItsTab() {
        DrugSearchActivity activity = openSearch();
        DrugBriefFragment brief = search(activity, "有限公司"); // opens on the inserts' own tab
        // The search opens on the inserts' own tab, so the 全部 tab is tapped to reach the overview.
        Screen.tap(Screen.await(activity, "全部"));
        // Child fragment 0 is taken to be the overview page of the pager.
        SearchTabFragment overview = (SearchTabFragment) brief.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = overview.getBinding().recyclerView;
        // neither a spinner nor the no-result words stand over what was found
        Screen.await(activity, "示例制药有限公司");
        // isShown is false when the spinner or any parent is hidden, so this holds once loading
        // has ended.
        assertFalse(overview.getBinding().progress.isShown());
        assertNull(Screen.shown(activity, "暂无结果"));
        TextView all = null;
        // Scrolls at most 20 times by 200 px, 4000 px in all, and idles the main looper 100 ms
        // after each step so layout and posted work catch up; the loop stops as soon as the
        // see-all label is shown.
        for (int i = 0; i < 20 && (all = Screen.shown(activity, "查看全部说明书（8份）")) == null; i++) {
            rows.scrollBy(0, 200); // the user scrolls down the overview
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        rows.scrollBy(0, 200); // and on a little, to see all of it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The label is looked up again after the extra scroll, since the view found earlier may
        // since have been recycled or moved.
        LayoutShapesTest.tap(activity, Screen.shown(activity, "查看全部说明书（8份）"));
        // The pager's current index is mapped through tabTitles, so it must name the inserts' tab
        // once the tap is handled.
        assertEquals("说明书", brief.tabTitles.get(brief.getBinding().viewPager.getCurrentItem()));
    }

    // the pinyin letter n finds a special column (listed first in the overview, without a tab), eight inserts and more
    // types: 查看全部说明书 still opens the inserts' tab
    @Test
    public void seeAllOpensItsTypesTabBelowASpecialColumn() {
        DrugSearchActivity activity = openSearch();
        DrugBriefFragment brief = search(activity, "n");
        // The inserts' tab must not be the last tab, because another type's tab comes after it.
        assertTrue(brief.tabTitles.indexOf("说明书") + 1 < brief.tabTitles.size());   // a type's tab follows the inserts'
        SearchTabFragment overview = (SearchTabFragment) brief.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = overview.getBinding().recyclerView;
        // The special column's heading is awaited first so the overview rows have loaded before
        // scrolling starts.
        Screen.await(activity, "Clinical news 专栏");
        for (int i = 0; i < 20 && Screen.shown(activity, "查看全部说明书（8份）") == null; i++) {
            rows.scrollBy(0, 200); // the user scrolls down the overview
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        rows.scrollBy(0, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LayoutShapesTest.tap(activity, Screen.shown(activity, "查看全部说明书（8份）"));
        assertEquals("说明书", brief.tabTitles.get(brief.getBinding().viewPager.getCurrentItem()));
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given one exactly, hidden or
     * not, unlike texts; it returns null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // an ingredient opens its dosage forms laid over the results, on a background of their own that hides them
    @Test
    public void ingredientOpensItsDosageFormsOverTheResults() {
        DrugSearchActivity activity = openSearch();
        DrugBriefFragment brief = search(activity, "阿莫西林");
        RecyclerView rows = ((SearchTabFragment) brief.getChildFragmentManager().getFragments().get(0)).getBinding().recyclerView;
        // A one-element array holds the match, because the lambda below can only write through an
        // effectively final reference.
        TextView[] ingredient = new TextView[1];
        TestServer.await(() -> {
            // Lays the window out on every poll so freshly bound rows are attached and have
            // positions before they are searched.
            LayoutShapesTest.layOut(activity.getWindow().getDecorView());
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.txtTitle);
                // Keeps the last shown title reading 阿莫西林 and leaves an earlier match when a row
                // has no such title.
                ingredient[0] = name != null && name.isShown() && "阿莫西林".contentEquals(name.getText()) ? name : ingredient[0];
            }
            return ingredient[0] != null;
        });
        LayoutShapesTest.tap(activity, ingredient[0]);
        // The dosage forms' list opens with a 通用名 title; climbing to the RecyclerView's child
        // gives that title's whole row.
        View title = Screen.await(activity, "通用名");
        while (!(title.getParent() instanceof RecyclerView)) {
            title = (View) title.getParent();
        }
        assertEquals("[]", Screen.blanks(title).toString());   // the title alone, no blank counts or picture
        // requireView throws when the dosage fragment under DOSAGE_TAG has no view, so a missing
        // overlay fails here.
        View dosages = activity.getSupportFragmentManager().findFragmentByTag(DrugSearchActivity.DOSAGE_TAG).requireView();
        // The results stay shown beneath, and only an opaque background on the overlay keeps them
        // from showing through it.
        assertTrue(brief.requireView().isShown() && dosages.getBackground() != null
                && dosages.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // 说明书 opens the form's two inserts: only the original one is marked 原研
        TestServer.await(() -> {
            LayoutShapesTest.layOut(activity.getWindow().getDecorView());
            // The instructions button is looked up after a layout on each poll, because the form
            // rows appear only after their data arrives.
            return dosages.findViewById(R.id.textDrugInstructions) != null;
        });
        LayoutShapesTest.tap(activity, dosages.findViewById(R.id.textDrugInstructions));
        TestServer.await(() -> texts(dosages).contains("示例制药有限公司"));
        // Counts exact 原研 labels among the shown texts: the form's two inserts must give exactly
        // one.
        assertEquals(1, texts(dosages).stream().filter("原研"::equals).count());
    }

    // the overview's 中药材 and 方剂 sections hold the server's herbs of the keyword; a formula opens with its 组成
    @Test
    public void herbAndFormulaSectionsFollowTheKeyword() {
        // Each search runs in a fresh activity, so the herb and formula lists of one keyword
        // cannot leak into the other.
        DrugBriefFragment crude = search(openSearch(), "金银花");
        // The first crude herb of this keyword must carry the same generic name, while no formula
        // is found for it.
        assertEquals("金银花", ((HerbCurdeDrugBean) crude.herbCrudeDrugs.get(0)).genericName);
        assertTrue(crude.formulae.isEmpty());
        DrugSearchActivity activity = openSearch();
        DrugBriefFragment formula = search(activity, "银翘");
        // The formula found carries generic id 3101, and no crude herb is found for this keyword.
        assertEquals("3101", ((HerbPrescriptionDrugBean) formula.formulae.get(0)).genericId);
        assertTrue(formula.herbCrudeDrugs.isEmpty());
        // the formula found opens as a formula, with its 组成
        LayoutShapesTest.tap(activity, Screen.await(activity, "银翘散"));
        // The started intent is built into a real detail activity so the test can wait for its 组成
        // section rather than only check the target class.
        HerbCrudeDrugDetailActivity detail = Robolectric.buildActivity(HerbCrudeDrugDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Screen.await(detail, "【组成】");
    }

    /** The suggestion list for the typed text, laid out once it holds one suggestion. */
    private static RecyclerView suggestionsFor(DrugSearchActivity activity, String text) {
        // Exactly one suggestion is awaited, so a server answer with more rows would make this
        // wait fail.
        RecyclerView list = type(activity, text).getBinding().recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // A layout pass attaches the rows so getChildAt(0) returns the bound suggestion row.
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        return list;
    }

    @Test
    public void typingShowsSuggestionsThatOpenTheInsert() {
        DrugSearchActivity activity = openSearch();
        RecyclerView list = suggestionsFor(activity, "头孢");
        View row = list.getChildAt(0);
        // The row shows the drug's name beside a 说明书 type label.
        assertEquals("头孢克洛干混悬剂", ((TextView) row.findViewById(R.id.search_item_name)).getText().toString());
        assertEquals("说明书", ((TextView) row.findViewById(R.id.tv_drug)).getText().toString());
        LayoutShapesTest.tap(activity, row.findViewById(R.id.search_item_name));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrugDetailMoreNetActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void afterASuggestionOpensTheInsertTheNextTypingBringsItsOwnSuggestions() {
        DrugSearchActivity activity = openSearch();
        RecyclerView list = suggestionsFor(activity, "头孢");
        LayoutShapesTest.tap(activity, list.getChildAt(0).findViewById(R.id.search_item_name));
        // The suggestion opened the insert; the activity stays on the suggestions for the next
        // typing.
        assertEquals(DrugDetailMoreNetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The list kept from before the tap is checked below, so the test passes only if that same
        // RecyclerView receives the new keyword's suggestions.
        type(activity, "阿莫西林");
        TestServer.await(() -> {
            LayoutShapesTest.layOut(activity.getWindow().getDecorView());
            return texts(list).contains("阿莫西林胶囊");
        });
    }

    @Test
    public void searchedKeywordsAreKeptShownNextTimeAndDeletedOneByOneOrAll() {
        DrugSearchActivity first = openSearch();
        // without a history its heading goes with it
        TestServer.await(() -> first.findViewById(R.id.layout_his).getVisibility() == View.GONE);
        assertNull(Screen.shown(first, "搜索历史"));
        // Each search is run and its activity finished before the next one opens, so the keywords
        // are stored by separate instances.
        search(first, "布洛芬");
        first.finish();
        DrugSearchActivity second = openSearch();
        search(second, "阿莫西林");
        second.finish();

        DrugSearchActivity next = openSearch();
        ListView history = next.findViewById(R.id.lv);
        // Two different keywords give exactly two history rows in a new instance.
        TestServer.await(() -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, next.findViewById(R.id.layout_his).getVisibility());
        LayoutShapesTest.layOut(next.getWindow().getDecorView());
        View row = history.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.search_item_name_history)).getText().toString();
        // The order of the two rows is not fixed here, so either keyword may be first; the
        // assertion message shows the name found.
        assertTrue(name, name.equals("布洛芬") || name.equals("阿莫西林"));
        // the row's delete icon removes that keyword alone
        LayoutShapesTest.tap(next, row.findViewById(R.id.search_item_delete_img));
        // The count drops to one right after the tap, with no wait, so the row is removed from the
        // adapter at once.
        assertEquals(1, history.getAdapter().getCount());
        // the back picture leaves the search
        ImageView back = next.findViewById(R.id.img_back);
        // The back button must have a picture and the 返回 description, so it can be found by touch
        // and by screen readers.
        assertTrue(back.getDrawable() != null && "返回".contentEquals(back.getContentDescription()));
        LayoutShapesTest.tap(next, back);
        assertTrue(next.isFinishing());
        // 清空 asks first, its question over 取消 and 删除; 删除 clears the history
        DrugSearchActivity last = openSearch();
        ListView kept = last.findViewById(R.id.lv);
        TestServer.await(() -> kept.getAdapter() != null && kept.getAdapter().getCount() == 1);
        // The keyword left is the one not deleted above, read as dsName from the adapter's
        // DrugSearchBean.
        assertEquals(name.equals("布洛芬") ? "阿莫西林" : "布洛芬", ((DrugSearchBean) kept.getAdapter().getItem(0)).dsName);
        LayoutShapesTest.tap(last, last.findViewById(R.id.deleteAll));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's whole visible text must match, question first and then both buttons.
        assertEquals("确定删除全部记录吗？ 取消 删除", Screen.window(ask.getWindow().getDecorView()));
        LayoutShapesTest.tap(ask.getWindow().getDecorView(), ask.findViewById(R.id.tv_confirm));
        TestServer.await(() -> kept.getAdapter().getCount() == 0);   // the history is read again off the main thread
    }

    @Test
    public void hotWordsAndTheHintComeFromTheServerAndAHotWordIsSearched() {
        DrugSearchActivity activity = openSearch();
        RecyclerView hot = activity.findViewById(R.id.hot_list);
        // The server sends two hot words; the hot block turns visible once they arrive.
        TestServer.await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_hot).getVisibility());
        // The field's hint comes from the server and must mention 阿莫西林.
        assertTrue(((EditText) activity.findViewById(R.id.et_keyword)).getHint().toString().contains("阿莫西林"));
        // A holder is created and bound by hand for position 0, so the click below needs no layout
        // or scroll.
        RecyclerView.ViewHolder row = hot.getAdapter().createViewHolder(hot, 0);
        hot.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.tv_name).performClick();
        assertEquals("布洛芬", ((EditText) activity.findViewById(R.id.et_keyword)).getText().toString());
        // Tapping a hot word fills the field and runs its search, shown by the overview fragment
        // appearing.
        TestServer.await(() -> brief(activity) != null);
    }

    @Test
    public void aMisspelledNameOffersTheCorrection() throws Exception {
        DrugSearchActivity activity = openSearch();
        type(activity, "阿莫新林");
        // Reads the private popup by name; renaming the field makes getDeclaredField throw, which
        // the throws clause lets fail the test.
        java.lang.reflect.Field field = DrugSearchActivity.class.getDeclaredField("errorCorrectPopup");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(activity);
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.error_corrent_list_view);
        // getView with no convert view builds a fresh first row from the adapter, independent of
        // the popup's layout.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("阿莫西林", ((TextView) row.findViewById(R.id.corrent_name_tv)).getText().toString());
        // The popup's whole window holds only the correction, so no other screen text shows
        // through it.
        assertEquals("阿莫西林", Screen.window(popup.getContentView().getRootView()));   // on its own background, over the screen
        // Clicking row 0 puts the correction into the field and closes the popup.
        list.performItemClick(row, 0, 0);
        assertEquals("阿莫西林", ((EditText) activity.findViewById(R.id.et_keyword)).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void noResultShowsTheEmptyPageWithFeedback() {
        DrugSearchActivity activity = openSearch();
        // A keyword with no match leads the overview to its empty layout.
        DrugBriefFragment brief = search(activity, "zzqq");
        View empty = brief.getBinding().layoutEmpty.container;
        // The 暂无结果 text must sit directly in the empty layout's container, not elsewhere on the
        // screen.
        assertEquals(empty, Screen.await(activity, "暂无结果").getParent());   // the page says nothing was found
        LayoutShapesTest.tap(activity, brief.getBinding().layoutEmpty.submitDrug);
        ShadowActivity.IntentForResult feedback = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchFeedbackActivity.class.getName(), feedback.intent.getComponent().getClassName());
        // Feedback is started for a result with request code 200, so a plain startActivity would
        // fail the test.
        assertEquals(200, feedback.requestCode);
    }

    @Test
    public void indicationListsTheDrugsForIt() {
        // The indication to list is passed in the name extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndicationActivity.class).putExtra("name", "上呼吸道感染");
        IndicationActivity activity = Robolectric.buildActivity(IndicationActivity.class, intent).setup().get();
        IndicationFragment all = (IndicationFragment) activity.pagerAdapter.getItem(0);
        // The first page counts as loaded when its items are set and its adapter holds three rows.
        TestServer.await(() -> all.items != null && all.adapter.getCount() == 3);
        assertEquals(View.GONE, all.progressView.getVisibility());
        // getView builds the third row without layout; it must name 头孢克洛干混悬剂.
        View row = all.adapter.getView(2, null, all.listView);
        assertEquals("头孢克洛干混悬剂", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // a shown row reads its name and maker, without blank lines or an empty lock picture
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        // getHeaderViewsCount skips the list's headers, so the first data row is checked for blank
        // lines and empty pictures.
        assertEquals("[]", Screen.blanks(all.listView.getChildAt(all.listView.getHeaderViewsCount())).toString());
        assertNull(Screen.shown(activity, "暂无结果"));
        // A second activity with an indication the server does not know must show the empty page.
        Screen.await(Robolectric.buildActivity(IndicationActivity.class, new Intent(intent).putExtra("name", "无此适应症")).setup().get(), "暂无结果");
    }

    @Test
    public void genericNameListGroupsTheProducts() {
        // A plain activity only supplies the context that createIntent takes.
        Activity host = Robolectric.setupActivity(Activity.class);
        Intent intent = GenericNameListActivity.createIntent(host, "上呼吸道感染", "1_1", "全部-适应症", 0L);
        GenericNameListActivity activity = Robolectric.buildActivity(GenericNameListActivity.class, intent).setup().get();
        // The server answers this indication with one group.
        TestServer.await(() -> activity.groupAdapter.getItemCount() == 1);
        assertEquals("上呼吸道感染", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        LayoutShapesTest.layOut(activity.getWindow().getDecorView());
        // the list's refresh header comes first, then the group
        TextView name = ((GenericNameListActivity.GroupAdapter.GroupViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1)).getNameText();
        assertEquals("上呼吸道感染", name.getText().toString());
        LayoutShapesTest.tap(activity, name);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchRecommendDrugInstructionActivity.class.getName(), next.getComponent().getClassName());
        // scrolled to its end after a full page, the list asks for the next page: nothing is listed twice
        activity.hasMore = true;
        activity.recyclerView.setLoadingMoreEnabled(true);
        activity.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The wait ends once the load sets hasMore back to false; the single group must then still
        // be the only item.
        TestServer.await(() -> !activity.hasMore);
        assertEquals(1, activity.groupAdapter.getItemCount());
    }

    @Test
    public void feedbackNeedsGenericNameAndMakerThenIsSent() {
        // Built without an intent, which the feedback screen must accept.
        SearchFeedbackActivity activity = Robolectric.buildActivity(SearchFeedbackActivity.class).setup().get();
        View submit = activity.findViewById(R.id.btnSubmit);
        ((EditText) activity.findViewById(R.id.generic_et)).setText("阿莫西林");
        // With the generic name alone the button stays disabled; adding the maker enables it.
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.corporation_et)).setText("示例制药有限公司");
        assertTrue(submit.isEnabled());
        LayoutShapesTest.tap(activity, submit);
        // Submitting finishes the screen after the server answers, with a 提交成功 toast and RESULT_OK
        // for the caller.
        TestServer.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // 其他意见 shows its own text field in place of the insert's three
        SearchFeedbackActivity other = Robolectric.buildActivity(SearchFeedbackActivity.class).setup().get();
        View content = other.findViewById(R.id.feedback_et_content);
        // The free-text field starts hidden; choosing 其他意见 shows it and hides the insert's generic
        // name field.
        assertFalse(content.isShown());
        LayoutShapesTest.tap(other, other.findViewById(R.id.text_other));
        assertTrue(content.isShown() && !other.findViewById(R.id.generic_et).isShown());
        ((EditText) content).setText("希望增加儿童剂量");
        LayoutShapesTest.tap(other, other.findViewById(R.id.btnSubmit));
        // Free text alone is enough to send this kind of feedback.
        TestServer.await(other::isFinishing);

        // the header heads the screen: back beside the title, above the type tabs, closes it
        SearchFeedbackActivity header = Robolectric.buildActivity(SearchFeedbackActivity.class).setup().get();
        View back = header.findViewById(R.id.img_back);
        int[] title = new int[2];
        int[] tab = new int[2];
        // getLocationInWindow writes x into index 0 and y into index 1, so comparing index 1 puts
        // the title above the tabs.
        Screen.shown(header, "搜索反馈").getLocationInWindow(title);
        header.findViewById(R.id.text_manual).getLocationInWindow(tab);
        // back must be a direct child of the title bar.
        assertTrue(title[1] < tab[1] && back.getParent() == header.findViewById(R.id.rlTitle));
        LayoutShapesTest.tap(header, back);
        assertTrue(header.isFinishing());
    }

    // a name typed just before the feedback screen is left: its suggestions no longer open over the closed screen
    @Test
    public void feedbackSuggestionsOfALeftScreenAreNotShown() {
        // The controller is kept so the first screen can be paused, stopped and destroyed after it
        // starts a search.
        ActivityController<SearchFeedbackActivity> left = Robolectric.buildActivity(SearchFeedbackActivity.class).setup();
        ((EditText) left.get().findViewById(R.id.trade_et)).setText("阿莫");
        // The first screen is torn down right after typing, while its search may still be running.
        left.pause().stop().destroy();
        SearchFeedbackActivity open = Robolectric.buildActivity(SearchFeedbackActivity.class).setup().get();
        ((EditText) open.findViewById(R.id.trade_et)).setText("阿莫");   // its search runs after the left screen's
        // Waiting for the open screen's popup gives the first screen's search time to finish as
        // well.
        TestServer.await(() -> suggestions(open) != null && suggestions(open).isShowing());
        // The left screen's popup field must still be null, so its late result never built a
        // popup.
        assertNull(suggestions(left.get()));
    }

    /**
     * Reads the private popupWindow field by reflection and turns the checked exception into an
     * IllegalStateException, so lambdas can call this helper.
     */
    private static PopupWindow suggestions(SearchFeedbackActivity activity) {
        try {
            java.lang.reflect.Field field = SearchFeedbackActivity.class.getDeclaredField("popupWindow");
            field.setAccessible(true);
            return (PopupWindow) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void ingredientResultListsItsDrugsByItsOwnIntent() {
        // The ingredient travels as the result extra, so Ingredient must be Parcelable or
        // Serializable for putExtra to accept it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugSearchResultActivity.class)
                .putExtra("result", new Ingredient(1, "阿莫西林"));
        DrugSearchResultActivity activity = Robolectric.buildActivity(DrugSearchResultActivity.class, intent).setup().get();
        // Two makers of the ingredient's drugs are awaited so the list is loaded before any layout
        // is measured.
        Screen.await(activity, "珠海联邦制药股份有限公司");
        Screen.await(activity, "华北制药股份有限公司");
        // the header names the ingredient; the type tabs and the filter picture stand above the list
        assertEquals("阿莫西林", ((TextView) activity.findViewById(R.id.drug_db_title)).getText().toString());
        int[] bar = new int[2];
        int[] list = new int[2];
        activity.findViewById(R.id.relate_disease).getLocationInWindow(bar);
        activity.findViewById(R.id.recyclerView).getLocationInWindow(list);
        // The tabs bar must sit above the list, and the filter button must show a picture.
        assertTrue(bar[1] < list[1] && ((ImageView) activity.findViewById(R.id.iv_filter)).getDrawable() != null);
        // the filter sheet heads each group's tags with the group's name; 确定 and 重置 follow the tags, and 确定 closes it
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.iv_filter));
        // The filter sheet is the latest dialog; it is laid out so its views get positions.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LayoutShapesTest.layOut(sheet);
        int[] name = new int[2];
        int[] tag = new int[2];
        int[] sure = new int[2];
        withText(sheet, "特殊人群").getLocationInWindow(name);
        withText(sheet, "妊娠").getLocationInWindow(tag);
        // A group's name stands above its first tag, and the last tag above 确定.
        assertTrue(name[1] < tag[1]);
        withText(sheet, "局部用药").getLocationInWindow(tag);
        withText(sheet, "确定").getLocationInWindow(sure);
        assertTrue(tag[1] < sure[1] && ((ImageView) sheet.findViewById(R.id.filter_guanbi)).getDrawable() != null);
        // 重置 is tapped before 确定, and 确定 alone must then close the sheet.
        LayoutShapesTest.tap(sheet, sheet.findViewById(R.id.btn_reset));
        LayoutShapesTest.tap(sheet, sheet.findViewById(R.id.btn_sure));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // An ingredient the server does not know, id 9, gives the empty page.
        DrugSearchResultActivity none = Robolectric.buildActivity(DrugSearchResultActivity.class,
                new Intent(intent).putExtra("result", new Ingredient(9, "无此成分"))).setup().get();
        Screen.await(none, "暂无结果");
    }

    @Test
    public void genericNameListHeaderOpensTheIndicationsWikiEntry() {
        // Here createIntent is given the application context, with no host activity.
        Intent intent = GenericNameListActivity.createIntent(RuntimeEnvironment.getApplication(), "上呼吸道感染", "1_1", "全部-适应症", 0L);
        GenericNameListActivity activity = Robolectric.buildActivity(GenericNameListActivity.class, intent).setup().get();
        TestServer.await(() -> activity.groupAdapter.getItemCount() == 1);
        // The header's entry id comes from the server's answer, so it is read only after the group
        // has loaded.
        assertFalse(activity.entryId.isEmpty());
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.tv_name));
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickWebLoader.class.getName(), wiki.getComponent().getClassName());
        // The wiki page is opened in QuickWebLoader through a serialized QuickBean whose page URL
        // carries wiki_id set to the entry id.
        assertTrue(((QuickBean) wiki.getSerializableExtra("bean")).pageUrl.contains("wiki_id=" + activity.entryId));
    }

    @Test
    public void aResultNameWithASubscriptHighlightsTheKeywordAfterIt() {
        // The adapter is built on its own with the application context, with no list or activity.
        SearchResultAdapter adapter = new SearchResultAdapter(RuntimeEnvironment.getApplication());
        adapter.setKeywords("注射液", "注射液");
        // The sub tags must be dropped and their text kept, so the shown text is 9 characters
        // long, from 维 at 0 to 液 at 8.
        SpannableStringBuilder shown = adapter.formatText("维生素B<sub>12</sub>注射液");
        assertEquals("维生素B12注射液", shown.toString());
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The single colour span must cover positions 6 to 9 of the shown text, not 17 to 20,
        // where 注射液 sits in the tagged input.
        assertEquals("注射液", shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());
    }
}
