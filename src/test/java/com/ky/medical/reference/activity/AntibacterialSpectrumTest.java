/*
 * Walks the antibacterial spectrum screens against the local server as a signed-in non-member: the
 * home lists and their search, a drug's spectrum with level tabs, an organism's plan sheet leading
 * to related inserts, and the drug-type tables that open only for a member. Each test waits with
 * TestServer.await for the server's answers, lays screens out or taps through LayoutShapesTest,
 * and reads the next started activity from the shadow. DrugPermissionUtil keeps a membership
 * answer between calls, so it is reset around each test and whenever membership changes.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.view.KJPHorizontalScrollTabView;
import com.ky.medical.reference.fragment.AntibacterialSpectrumDrugFragment;
import com.ky.medical.reference.fragment.RelatedManualsFragment;
import com.ky.medical.reference.search.DrugSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.drug.DrugPermissionUtil;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The antibacterial spectrum: drug and organism lists with search, one drug's or organism's spectrum, the tables by drug type. */
@RunWith(RobolectricTestRunner.class)
public class AntibacterialSpectrumTest {

    /**
     * Every test runs as the same signed-in user and starts without a cached permission answer.
     */
    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn("13800000001", "drug1234");
        DrugPermissionUtil.reset();
    }

    /**
     * Removes any membership the test granted and clears the cache, so the next test again starts
     * as a non-member.
     */
    @After
    public void noMember() {
        LocalServer.revokeVip(UserUtils.getUserId());
        DrugPermissionUtil.reset();
    }

    /**
     * Idling the main looper lets the list bind its rows first; a position that is not bound has
     * no holder, and the call then throws.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Tabs are views of their own, with the title text in each tab's tv_title.
     */
    private static String tab(KJPHorizontalScrollTabView tabs, int index) {
        return text(tabs.getChildViewAt(index), R.id.tv_title);
    }

    /**
     * Window y-coordinate, used to compare which of two views stands higher.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void homeListsDrugsAndOrganismsAndSearchesBoth() {
        AntimicrobialSpectrumActivity home = Robolectric.buildActivity(AntimicrobialSpectrumActivity.class).setup().get();
        AntibacterialSpectrumDrugFragment drugs = home.drugFragment;
        // Both lists load separately, so the wait holds until three drugs and two organism groups
        // are in.
        TestServer.await(() -> drugs.adapter != null && drugs.adapter.getItemCount() == 3 && home.bacteriaFragment.bacteriaList.size() == 2);
        // The three drugs give the three index letters "ATZ".
        assertEquals("ATZ", drugs.indexLetters);
        assertEquals("阿莫西林", text(row(drugs.recyclerView, 0), R.id.base_list_item_str));
        LayoutShapesTest.layOut(home.getWindow().getDecorView());   // the letter index stands at the list's right edge, a letter a row
        // At 720 wide the index ends at the right edge, is under 100 wide, and is at least 180
        // high, 60 for each of the three letters.
        assertTrue(drugs.indexView.getRight() == 720 && drugs.indexView.getWidth() < 100 && drugs.indexView.getHeight() >= 3 * 60);
        assertEquals("革兰阳性菌", home.bacteriaFragment.bacteriaList.get(0).getName());

        home.searchBox.setText("菌");
        // "菌" matches three names, and the mask covers the lists while the matches show.
        TestServer.await(() -> home.searchAdapter.getCount() == 3);
        assertEquals(View.VISIBLE, home.maskView.getVisibility());
        // the matches drop down on their own background over the lists
        assertEquals("肺炎链球菌 金黄色葡萄球菌 大肠埃希菌", Screen.window(home.searchPopup.getContentView().getRootView()));
        // A term that matches nothing shows a toast instead of a list.
        home.searchBox.setText("无此菌药");
        TestServer.await(() -> "暂无相关抗菌谱".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void drugSpectrumHasLevelTabsAndApplicableOrganisms() {
        // intType 1, type "药物" and a parent drug id make this a drug's spectrum whose name can
        // link to its inserts.
        Intent intent = new Intent(DrugrefApplication.Instance, AntibacterialSpectrumItemActivity.class)
                .putExtra("drug_name", "阿莫西林").putExtra("type", "药物").putExtra("drugParentId", "201").putExtra("intType", 1);
        AntibacterialSpectrumItemActivity spectrum = Robolectric.buildActivity(AntibacterialSpectrumItemActivity.class, intent).setup().get();
        TextView summary = spectrum.findViewById(R.id.tv_fangan);
        KJPHorizontalScrollTabView tabs = spectrum.findViewById(R.id.scroll_view);
        // The summary and the fourth tab arrive with the answer; waiting on both avoids reading a
        // half-built screen.
        TestServer.await(() -> summary.length() > 0 && tabs.getChildViewAt(3) != null);
        assertEquals("全部", tab(tabs, 0));
        assertEquals("推荐", tab(tabs, 2));
        assertEquals("不确定", tab(tabs, 3));
        // The summary lists the applicable organisms, each with its group in brackets, then the
        // reference.
        assertEquals("适用：肺炎链球菌(革兰阳性菌)、大肠埃希菌(革兰阴性菌)、参考文献：示例抗菌药物临床应用指南", summary.getText().toString());
        assertEquals("抗菌谱", text(spectrum.getWindow().getDecorView(), R.id.app_header_title));

        // the level tabs stand above the list they filter: 推荐 keeps the one group with a ++ organism
        RecyclerView list = spectrum.findViewById(R.id.recyclerView);
        // Tapping 推荐 leaves one group, and the tabs stay above the list.
        LayoutShapesTest.tap(spectrum, tabs.getChildViewAt(2));
        assertTrue(top(tabs) < top(list));
        assertEquals(1, list.getAdapter().getItemCount());

        // The drug's name links to its inserts only because it has a parent drug id.
        spectrum.findViewById(R.id.text_drug_name).performClick();
        // The parent drug id "201" travels on as masDrugParentId.
        Intent manuals = shadowOf(spectrum).getNextStartedActivity();
        assertEquals(RelatedManualsActivity.class.getName(), manuals.getComponent().getClassName());
        assertEquals("201", manuals.getStringExtra("masDrugParentId"));

        // its pictures open the level explanations and all antibacterials
        ImageView levels = spectrum.findViewById(R.id.img_prompt);
        // The picture carries a drawable and the description 等级说明, so it shows and reads as a
        // button.
        assertTrue(levels.getDrawable() != null && "等级说明".contentEquals(levels.getContentDescription()));
        LayoutShapesTest.tap(spectrum, levels);
        assertEquals(LevelThatActivity.class.getName(), shadowOf(spectrum).getNextStartedActivity().getComponent().getClassName());
        ImageView all = spectrum.findViewById(R.id.text_antimicrobial);
        assertNotNull(all.getDrawable());
        LayoutShapesTest.tap(spectrum, all);
        assertEquals(AntibacterialSpectrumDetailActivity.class.getName(), shadowOf(spectrum).getNextStartedActivity().getComponent().getClassName());
        // The header's back finishes the screen.
        LayoutShapesTest.tap(spectrum, spectrum.findViewById(R.id.app_header_left));   // the header's back
        assertTrue(spectrum.isFinishing());
    }

    @Test
    public void organismSpectrumShowsTheRecommendedDrugs() {
        // No drugParentId extra here, so the name click below starts nothing.
        Intent intent = new Intent(DrugrefApplication.Instance, AntibacterialSpectrumItemActivity.class)
                .putExtra("drug_name", "肺炎链球菌").putExtra("type", "细菌、真菌、病毒");
        AntibacterialSpectrumItemActivity spectrum = Robolectric.buildActivity(AntibacterialSpectrumItemActivity.class, intent).setup().get();
        TextView summary = spectrum.findViewById(R.id.tv_fangan);
        TestServer.await(() -> summary.length() > 0);
        // An organism's summary lists the first, second and other choices, a note, then the
        // reference.
        assertEquals("首选：阿莫西林、次选：头孢克洛、其他：左氧氟沙星、说明：青霉素敏感株首选阿莫西林。参考文献：示例抗菌药物临床应用指南",
                summary.getText().toString());
        // Without a parent drug id the organism's name opens nothing.
        spectrum.findViewById(R.id.text_drug_name).performClick();
        assertNull(shadowOf(spectrum).getNextStartedActivity());

        // the plan closes by its picture; each group's card holds its title above its drugs, and the first choice opens
        // the inserts of that generic drug
        LayoutShapesTest.tap(spectrum, spectrum.findViewById(R.id.layout_fangan));
        // The plan opens as a dialog, and its decor view holds the sheet's views.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ImageView close = sheet.findViewById(R.id.img_close);
        assertNotNull(close.getDrawable());
        LayoutShapesTest.tap(sheet, close);
        // Tapping the close picture dismisses the dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        LayoutShapesTest.tap(spectrum, spectrum.findViewById(R.id.layout_fangan));
        // Reopening shows a new dialog, so the sheet is fetched again rather than reusing the
        // closed one.
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet's list holds groups, and each group's row holds its own list of drugs under
        // the same id.
        View group = row(sheet.findViewById(R.id.rv_list), 0);
        View drug = row(group.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_name);
        // Laid out before reading heights and tops, which are zero before layout.
        LayoutShapesTest.layOut(sheet);
        TextView title = group.findViewById(R.id.title);
        assertEquals("首选药物", title.getText().toString());
        assertTrue(group.findViewById(R.id.layout_bg).getHeight() > 0 && top(title) < top(drug));
        // Tapping the first-choice drug starts the related inserts, built here from that recorded
        // intent.
        LayoutShapesTest.tap(sheet, drug);
        RelatedManualsActivity manuals = Robolectric.buildActivity(RelatedManualsActivity.class,
                shadowOf(spectrum).getNextStartedActivity()).setup().get();
        RelatedManualsFragment inserts = (RelatedManualsFragment) manuals.getSupportFragmentManager().getFragments().get(0);
        // The inserts load after setup; two inserts answer for that drug.
        TestServer.await(() -> inserts.drugList != null && inserts.drugList.size() == 2);
        // its header: pictures to the home and the search, and the back
        ImageView home = manuals.findViewById(R.id.text_first);
        ImageView search = manuals.findViewById(R.id.search_1);
        assertTrue(home.getDrawable() != null && "首页".contentEquals(home.getContentDescription()));
        assertTrue(search.getDrawable() != null && "搜索".contentEquals(search.getContentDescription()));
        LayoutShapesTest.tap(manuals, home);
        assertEquals(MainTabsActivity.class.getName(), shadowOf(manuals).getNextStartedActivity().getComponent().getClassName());
        LayoutShapesTest.tap(manuals, search);
        assertEquals(DrugSearchActivity.class.getName(), shadowOf(manuals).getNextStartedActivity().getComponent().getClassName());
        // Checks the header's title and its back button through the other test's helper.
        DrugSubPagesTest.headed(manuals, "相关说明书", manuals.findViewById(R.id.app_header_left_back));
    }

    @Test
    public void drugTypeTableIsForMembersOnly() {
        // the spectrum home's picture opens the drug types
        AntimicrobialSpectrumActivity home = Robolectric.buildActivity(AntimicrobialSpectrumActivity.class).setup().get();
        ImageView allDrugs = home.findViewById(R.id.text_antimicrobial);
        assertNotNull(allDrugs.getDrawable());
        LayoutShapesTest.tap(home, allDrugs);
        // The types screen starts from the intent the picture recorded.
        AntibacterialSpectrumDetailActivity types = Robolectric.buildActivity(AntibacterialSpectrumDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Two groups of types come back, and the first group's inner list holds its types.
        TestServer.await(() -> types.antibacterialTypes.size() == 2);
        RecyclerView inner = row(types.findViewById(R.id.recyclerView), 0).findViewById(R.id.recyclerView);
        View penicillins = row(inner, 0).findViewById(R.id.text_name);
        assertEquals("青霉素类", ((TextView) penicillins).getText().toString());
        // each group's name heads its types
        assertTrue(top(Screen.await(types, "β-内酰胺类")) < top(penicillins));
        // As a non-member the tap only sets off the membership check.
        LayoutShapesTest.tap(types, penicillins);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the check has answered, so the missing start below is not just a late one.
        TestServer.await(() -> DrugPermissionUtil.vipChecked);
        assertNull(shadowOf(types).getNextStartedActivity());

        // After granting membership the cached answer is cleared so the next click checks again.
        LocalServer.grantVip(UserUtils.getUserId());
        DrugPermissionUtil.reset();
        penicillins.performClick();
        // The start follows the membership answer, so it is peeked at without being consumed until
        // it arrives.
        TestServer.await(() -> shadowOf(types).peekNextStartedActivity() != null);
        Intent table = shadowOf(types).getNextStartedActivity();
        assertEquals("青霉素类", table.getStringExtra("name"));

        // The table screen loads its HTML as data; the wait holds until it has.
        AntibacterialSpectrumWebActivity web = Robolectric.buildActivity(AntibacterialSpectrumWebActivity.class, table).setup().get();
        WebView page = web.findViewById(R.id.webView);
        TestServer.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The table holds the drug's cell, an organism and a cell marked tdColor3.
        assertTrue(html.contains("<td>阿莫西林</td>") && html.contains("肺炎链球菌") && html.contains("tdColor3"));
        // With the table filled, the empty message is not on screen.
        assertNull(Screen.shown(web, "暂无相关抗菌谱"));
    }
}
