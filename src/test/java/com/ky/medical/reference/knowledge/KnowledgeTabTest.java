package com.ky.medical.reference.knowledge;

import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;

import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.knowledge.activity.KnowledgeAssignSearchActivity;
import com.ky.medical.reference.knowledge.fragment.KnowledgeFragment;
import com.ky.medical.reference.knowledge.fragment.KnowledgeWikiListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The knowledge tab (department tabs, the letter-indexed list of the first) and the knowledge search. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTabTest {

    @Test
    public void tabLoadsDepartmentsAndLetterList() {
        TestServer.start();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        KnowledgeFragment tab = new KnowledgeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TestServer.await(() -> tab.wikiList.size() == 3);
        assertEquals("全部", tab.wikiList.get(0).getName());
        assertEquals("心血管内科", tab.wikiList.get(2).getName());
        assertEquals(3, tab.departmentAdapter.getItemCount());
        KnowledgeWikiListFragment all = tab.fragments.get(0);
        TestServer.await(() -> all.letterItems.size() == 2);
        assertEquals("JS", all.indexText);
        assertEquals("急性上呼吸道感染", all.letterItems.get(0).getList().get(0).getWiki_name());
    }

    @Test
    public void searchRecommendsWhileTypingAndListsResults() {
        TestServer.start();
        KnowledgeAssignSearchActivity search = Robolectric.setupActivity(KnowledgeAssignSearchActivity.class);
        search.binding.contentEdit.setText("肺炎");
        TestServer.await(() -> search.recommendFragment.results != null);
        assertEquals("社区获得性肺炎", search.recommendFragment.results.get(0).getWiki_name());
        assertEquals("呼吸内科", search.recommendFragment.results.get(0).getDept_name());
        search.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> search.resultFragment != null && search.resultFragment.results != null);
        assertEquals("社区获得性肺炎", search.resultFragment.results.get(0).getList().get(0).getMatch_wiki_name());
        // a second search in the same screen, typed and sent at once, shows its own result page
        search.binding.contentEdit.setText("血栓");
        search.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.await(search, "深静脉血栓形成");
        assertEquals("深静脉血栓形成", search.resultFragment.results.get(0).getList().get(0).getMatch_wiki_name());
        // a search that matches nothing says so
        KnowledgeAssignSearchActivity none = Robolectric.setupActivity(KnowledgeAssignSearchActivity.class);
        none.binding.contentEdit.setText("无此条目");
        none.binding.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.await(none, "暂无结果");
    }
}
