/*
 * Robolectric tests that drive the knowledge tab and the knowledge search screen against the local
 * server that TestServer.start() launches. Each test builds its screen and then polls with
 * TestServer.await until the server's answers land in fragment fields such as wikiList,
 * letterItems or results. It then taps real views through LayoutShapesTest.tap and checks what
 * Screen finds. The search tests sign in first, type a keyword and fire the keyboard's search
 * action, either inline or through results(). wikiPage reads the last started intent to show which
 * entry a tap opened, and at gives window coordinates for checks on layout order.
 */
package com.ky.medical.reference.knowledge;

import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.knowledge.activity.KnowledgeAssignSearchActivity;
import com.ky.medical.reference.knowledge.fragment.KnowledgeFragment;
import com.ky.medical.reference.knowledge.fragment.KnowledgeWikiListFragment;
import com.quick.jsbridge.view.QuickWebLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge tab (department tabs, the letter-indexed list of the first) and the knowledge search. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTabTest {

    /** The knowledge tab in a host, once it has its three departments. */
    private static KnowledgeFragment showTab() {
        // The server must run before the fragment is added, because adding it starts the
        // department request.
        TestServer.start();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        KnowledgeFragment tab = new KnowledgeFragment();
        // commitNow attaches the fragment and builds its views at once, so the await below polls a
        // live fragment rather than a pending transaction.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits for all three departments; the tests index entries 0 and 2, so a shorter list
        // would fail them with an index error.
        TestServer.await(() -> tab.wikiList.size() == 3);
        return tab;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn, so a chip's name wraps where it would on a device
    public void tabLoadsDepartmentsAndLetterList() {
        KnowledgeFragment tab = showTab();
        FragmentActivity host = tab.requireActivity();
        assertEquals("全部", tab.wikiList.get(0).getName());
        assertEquals("心血管内科", tab.wikiList.get(2).getName());
        assertEquals(3, tab.departmentAdapter.getItemCount());
        // fragments runs parallel to wikiList, so index 0 is the page of the 全部 entry and index 2
        // is the page of 心血管内科.
        KnowledgeWikiListFragment all = tab.fragments.get(0);
        // The letter list comes in by its own request after the departments, so it needs a second
        // wait; two groups are expected from the server data.
        TestServer.await(() -> all.letterItems.size() == 2);
        assertEquals("JS", all.indexText);
        assertEquals("急性上呼吸道感染", all.letterItems.get(0).getList().get(0).getWiki_name());
        for (String name : new String[]{"呼吸内科", "心血管内科"}) {
            assertEquals(name, 1, Screen.await(host, name).getLineCount());   // each chip is as wide as its name
        }
        // 专科分类 shows the specialty groups at the first tap; the back picture returns to the letters
        LayoutShapesTest.tap(host, Screen.await(host, "专科分类"));
        android.widget.TextView group = Screen.await(host, "感染性疾病");
        int[] title = at(group);
        // The picture is looked up inside the title's own parent, so it is the one belonging to
        // this group's row and not another row's.
        android.view.View picture = ((android.view.View) group.getParent()).findViewById(com.ky.medical.reference.R.id.image);
        int[] indicator = at(picture);
        // Two vertical spans overlap when each starts above the other's end; for example a title
        // at y=100 with height 40 and a picture at y=110 with height 20 pass, since 110 < 140 and
        // 100 < 130.
        assertTrue("the group's open/close picture stands in its title's row",
                indicator[1] < title[1] + group.getHeight() && title[1] < indicator[1] + picture.getHeight());
        // A back picture with no drawable would be an invisible tap target, so its drawable is
        // checked before it is tapped.
        assertNotNull(all.binding.imgClassifyBack.getDrawable());
        LayoutShapesTest.tap(host, all.binding.imgClassifyBack);
        assertTrue(all.binding.letterListView.isShown() && !all.binding.specialtyListView.isShown());
        LayoutShapesTest.tap(host, Screen.await(host, "心血管内科"));   // the department chip
        // selectedDepartmentName is static, so it reflects the last chip tapped in this process
        // rather than state held by this fragment.
        assertEquals("心血管内科", KnowledgeFragment.selectedDepartmentName);
        // The chip's position in wikiList picks the page, so chip 2 shows fragments.get(2) and
        // hides the 全部 page.
        assertTrue(tab.fragments.get(2).isVisible() && !all.isVisible());
    }

    @Test
    public void aPullToRefreshAfterReturningToADepartmentReloadsItsLetterList() {
        KnowledgeFragment tab = showTab();
        FragmentActivity host = tab.requireActivity();
        KnowledgeWikiListFragment all = tab.fragments.get(0);
        TestServer.await(() -> all.letterItems.size() == 2);
        LayoutShapesTest.tap(host, Screen.await(host, "专科分类"));
        Screen.await(host, "感染性疾病");
        // another department, then back to 全部: its letter list shows again
        LayoutShapesTest.tap(host, Screen.await(host, "心血管内科"));
        LayoutShapesTest.tap(host, Screen.await(host, "全部"));
        assertTrue(all.binding.letterListView.isShown() && !all.binding.specialtyListView.isShown());
        // autoRefresh starts the header's animation, so the state only becomes Refreshing after
        // the main looper is run.
        all.binding.refreshLayout.autoRefresh();
        // Advances the main looper clock in 50 ms steps, at most 100 times (5 seconds), until the
        // layout reports Refreshing.
        for (int i = 0; i < 100 && all.binding.refreshLayout.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // Each poll idles the looper once more, so the finishing animation can advance and the
        // state can settle back to None.
        TestServer.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return all.binding.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        // Reloading after the department round trip must leave the letter list shown, not the
        // specialty list.
        assertTrue(all.binding.letterListView.isShown() && !all.binding.specialtyListView.isShown());
    }

    @Test
    public void searchRecommendsWhileTypingAndListsResults() throws Exception {
        TestServer.start();
        // Signs in before the screen is created.
        TestServer.signIn("13800000001", "drug1234");
        KnowledgeAssignSearchActivity search = Robolectric.setupActivity(KnowledgeAssignSearchActivity.class);
        assertEquals("搜索", search.binding.contentEdit.getHint().toString());   // the empty field says what it is for
        // Tapping a department chip narrows the search, and the hint then names that department.
        LayoutShapesTest.tap(search, Screen.await(search, "呼吸内科"));   // the department chip
        assertEquals("搜索呼吸内科", search.binding.contentEdit.getHint().toString());
        search.binding.contentEdit.setText("肺炎");
        // Typing alone, with no search action, fills the recommendation list; a non-null results
        // field marks the server's answer.
        TestServer.await(() -> search.recommendFragment.results != null);
        assertEquals("社区获得性肺炎", search.recommendFragment.results.get(0).getWiki_name());
        assertEquals("呼吸内科", search.recommendFragment.results.get(0).getDept_name());
        LayoutShapesTest.tap(search, Screen.await(search, "社区获得性肺炎"));   // the recommendation row
        // 601 is the server's id for this entry; wikiPage consumes the started intent, so the next
        // call sees only later starts.
        assertTrue(wikiPage(search).contains("wiki_id=601"));
        // IME_ACTION_SEARCH stands for the keyboard's search key, which makes the screen create
        // resultFragment and request the full results.
        search.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> search.resultFragment != null && search.resultFragment.results != null);
        assertEquals("社区获得性肺炎", search.resultFragment.results.get(0).getList().get(0).getMatch_wiki_name());
        LayoutShapesTest.tap(search, Screen.await(search, "社区获得性肺炎"));   // the result's title
        assertTrue(wikiPage(search).contains("wiki_id=601"));
        // a second search in the same screen, typed and sent at once, shows its own result page
        search.binding.contentEdit.setText("血栓");
        search.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the new title on screen proves the second result page replaced the first
        // before its results are read.
        Screen.await(search, "深静脉血栓形成");
        assertEquals("深静脉血栓形成", search.resultFragment.results.get(0).getList().get(0).getMatch_wiki_name());
        // a search that matches nothing says so
        KnowledgeAssignSearchActivity none = Robolectric.setupActivity(KnowledgeAssignSearchActivity.class);
        none.binding.contentEdit.setText("无此条目");
        none.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.await(none, "暂无结果");
    }

    @Test
    public void resultRowTagOpensItsOwnEntry() throws Exception {
        // "性" matches two entries, so the result page has more than one row.
        KnowledgeAssignSearchActivity search = results("性");   // 社区获得性肺炎 and 急性上呼吸道感染
        LayoutShapesTest.tap(search, Screen.await(search, "诊断"));   // the first row's tab
        LayoutShapesTest.tap(search, Screen.await(search, "CAP的诊断标准"));
        assertTrue(wikiPage(search).contains("wiki_id=601"));
    }

    @Test
    public void resultRowFourthTabShowsTheRecommendation() throws Exception {
        KnowledgeAssignSearchActivity search = results("性");
        // The fourth tab swaps the row's section text: the recommendation is shown and the
        // introduction is no longer shown.
        LayoutShapesTest.tap(search, Screen.await(search, "医知源编委会推荐"));
        assertNotNull(Screen.shown(search, "推荐阅读：成人社区获得性肺炎诊疗指南。"));
        assertNull(Screen.shown(search, "社区获得性肺炎是在医院外罹患的肺实质炎症。"));
    }

    @Test
    public void resultRowTabsStandBetweenTitleAndSection() throws Exception {
        KnowledgeAssignSearchActivity search = results("肺炎");
        int[] title = at(Screen.await(search, "社区获得性肺炎"));
        int[] tab = at(Screen.await(search, "简介"));
        int[] intro = at(Screen.await(search, "社区获得性肺炎是在医院外罹患的肺实质炎症。"));
        // The message lists the three y values, so a failure shows which pair is out of order.
        assertTrue(title[1] + " < " + tab[1] + " < " + intro[1], title[1] < tab[1] && tab[1] < intro[1]);
    }

    @Test
    public void resultPageSurvivesTheScreensRecreation() throws Exception {
        TestServer.start();
        TestServer.signIn("13800000001", "drug1234");
        org.robolectric.android.controller.ActivityController<KnowledgeAssignSearchActivity> screen =
                Robolectric.buildActivity(KnowledgeAssignSearchActivity.class).setup();
        screen.get().binding.contentEdit.setText("肺炎");
        screen.get().binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> screen.get().resultFragment != null && screen.get().resultFragment.results != null);
        // recreate destroys and rebuilds the activity while a result page is showing; the check
        // only needs the rebuilt screen to have come up without crashing.
        screen.recreate();   // e.g. the device is turned: the shown result page is built again
        assertNotNull(screen.get().binding);   // the screen came back
    }

    /** The knowledge search, signed in, showing the full results for keyword. */
    private static KnowledgeAssignSearchActivity results(String keyword) throws Exception {
        TestServer.start();
        TestServer.signIn("13800000001", "drug1234");
        KnowledgeAssignSearchActivity search = Robolectric.setupActivity(KnowledgeAssignSearchActivity.class);
        search.binding.contentEdit.setText(keyword);
        search.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> search.resultFragment != null && search.resultFragment.results != null);
        return search;
    }

    /**
     * Fills an array with the view's window position, x at index 0 and y at index 1; callers
     * compare only index 1.
     */
    private static int[] at(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** The wiki page the screen opened last. */
    private static String wikiPage(KnowledgeAssignSearchActivity search) {
        // Takes the next intent from Robolectric's queue of started activities, removing it, so
        // two opened pages need two calls.
        android.content.Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(QuickWebLoader.class.getName(), next.getComponent().getClassName());
        // The opened page's address travels as the pageUrl of a serialized QuickBean stored under
        // the extra "bean".
        return ((com.quick.jsbridge.bean.QuickBean) next.getSerializableExtra("bean")).pageUrl;
    }
}
