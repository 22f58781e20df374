/*
 * Tests open screens the app's menus do not reach by building each one directly from an intent
 * with the extras it reads, against the local test server without signing in. open turns
 * alternating key and value strings into string extras, and next takes the intent a screen started
 * and checks its target, so most tests open one screen, wait for its data, tap or call into it,
 * then follow the intent it starts. Covered are the off-label detail, notice pages, department
 * diseases and their drugs, a failed insert refresh, recent updates, topics and news-label drugs.
 */
package com.ky.medical.reference.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.DeptDiseaseActivity;
import com.ky.medical.reference.activity.DeptDiseaseDrugActivity;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.DrugListActivity;
import com.ky.medical.reference.activity.DrugNoticeZuoYongAllActivity;
import com.ky.medical.reference.activity.DrugSpecialPopulationActivity;
import com.ky.medical.reference.activity.NewsLabelDrugActivity;
import com.ky.medical.reference.activity.OffLabelDetailActivity;
import com.ky.medical.reference.activity.OffLabelInstructionsActivity;
import com.ky.medical.reference.activity.SpecialTopicActivity;
import com.ky.medical.reference.fragment.CatDrugCorporationsFragment;
import com.ky.medical.reference.home.activity.DrugDataUpdateActivity;
import com.ky.medical.reference.home.activity.ViewWebActivity;
import com.ky.medical.reference.search.DosagesActivity;
import com.ky.medical.reference.search.DrugSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens no menu reaches in this version (started here as their own intents would). */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreScreensTest {

    /**
     * The Robolectric application context serves to build every intent in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        // Only started, with no sign-in, unlike the category tests.
        TestServer.start();
    }

    /**
     * extras are read as key then value; with an odd count the last key is dropped, since i + 1 <
     * length fails, e.g. ("a", "1", "b") puts only a=1.
     */
    private <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(context, screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // Takes the next started intent out of the shadow's queue; if none was started,
        // getComponent throws a NullPointerException and the test fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // the drug's off-label uses are shown with their grading; the grading button opens its explanation
    @Test
    public void offLabelDetailAndGradingExplanation() {
        OffLabelDetailActivity activity = open(OffLabelDetailActivity.class, "detailId", "1005", "name", "华法林钠片");
        WebView page = activity.findViewById(R.id.webView);
        // The page content is given with loadDataWithBaseURL, so the test polls until that call
        // has happened.
        TestServer.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("心房颤动患者的血栓预防"));
        assertNotNull(Screen.shown(activity, "超说明书用药"));
        assertEquals("分级说明", activity.findViewById(R.id.app_header_right).getContentDescription());
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.app_header_right));
        next(activity, OffLabelInstructionsActivity.class);
    }

    // the notice pages show the given page; the population page's ingredient link opens its inserts
    @Test
    public void noticePagesShowTheirPage() {
        // The same URL serves both notice screens, which are checked only for loading what they
        // are given.
        String url = "https://drugs.example/v2/native/notice/specialPopulations?id=401";
        DrugSpecialPopulationActivity population = open(DrugSpecialPopulationActivity.class, "url", url);
        assertEquals(url, shadowOf(population.webView).getLastLoadedUrl());
        // The bridge is created on the activity and called directly, as the page's script would
        // call it; it starts the dosage screen with the ingredient's id.
        population.new JsBridge().drugElementDetailClick("301", "阿莫西林");
        assertEquals("301", next(population, DosagesActivity.class).getStringExtra("id"));
        DrugNoticeZuoYongAllActivity review = open(DrugNoticeZuoYongAllActivity.class, "url", url, "title", "审查结果");
        assertEquals(url, shadowOf(review.webView).getLastLoadedUrl());
    }

    // departments load first, then the diseases of the first department; a keyword without match shows the
    // empty view over the old row (a touch there opens nothing), a keyword with a match lists its disease
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void departmentsThenTheirDiseases() {
        // An empty type extra is given for type.
        DeptDiseaseActivity activity = open(DeptDiseaseActivity.class, "type", "");
        // Three departments are loaded first; the first department's single disease then shows the
        // second load has answered.
        TestServer.await(() -> activity.diseases.size() == 1);
        assertEquals(3, activity.depts.size());
        assertEquals("上呼吸道感染", activity.diseases.get(0).getNoticeName());
        LayoutShapesTest.tap(activity, Screen.await(activity, "血管外科"));
        TestServer.await(() -> activity.diseases.size() == 1 && activity.diseases.get(0).getNoticeName().equals("静脉血栓"));
        // The centre of the disease row is kept before the search, so the later touch lands where
        // that row was.
        float[] row = LayoutShapesTest.middle(Screen.await(activity, "静脉血栓"));
        activity.et_keyword.setText("不存在的病");
        activity.et_keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.await(activity, "暂无资料");
        // The touch at the old row's place starts nothing while 暂无资料 is shown, which the null
        // below proves.
        LayoutShapesTest.touch(activity.getWindow().getDecorView(), row);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.et_keyword.setText("感染");
        // Each keyword takes effect on the search action, not on the text change alone.
        activity.et_keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LayoutShapesTest.tap(activity, Screen.await(activity, "上呼吸道感染"));
        assertEquals("上呼吸道感染", next(activity, DeptDiseaseDrugActivity.class).getStringExtra("diseaseName"));
    }

    // a disease lists its generic drugs; a drug opens the list of its inserts
    @Test
    public void diseaseDrugsOpenTheirInserts() {
        DeptDiseaseDrugActivity blood = open(DeptDiseaseDrugActivity.class, "deptName", "血管外科", "diseaseName", "静脉血栓");
        TestServer.await(() -> blood.drugs.size() == 1);
        assertEquals("华法林钠片", blood.drugs.get(0).getDrugName());
        DeptDiseaseDrugActivity airway = open(DeptDiseaseDrugActivity.class, "deptName", "呼吸内科", "diseaseName", "上呼吸道感染");
        TestServer.await(() -> airway.drugs.size() == 2);
        RecyclerView.Adapter adapter = airway.catList.getAdapter();
        // The view holder is made and bound by hand, with view type 0 for position 0, so the row's
        // name and click are tested without waiting for layout.
        RecyclerView.ViewHolder row = adapter.createViewHolder(airway.catList, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("阿莫西林胶囊", ((TextView) row.itemView.findViewById(R.id.s_drug_list_item_name)).getText().toString());
        row.itemView.performClick();
        DrugListActivity inserts = Robolectric.buildActivity(DrugListActivity.class, next(airway, DrugListActivity.class)).setup().get();
        // The inserts list is the fragment in the DrugListActivity's container, filled from the
        // generalId and drug name the row sends.
        CatDrugCorporationsFragment list = (CatDrugCorporationsFragment) inserts.getSupportFragmentManager().findFragmentById(R.id.cat_drug_list_container);
        TestServer.await(() -> list.adapterItems != null && list.adapterItems.size() == 2);
        assertEquals("安莫西-阿莫西林胶囊", list.adapterItems.get(0).name);
    }

    // a pull-to-refresh whose request fails keeps the inserts listed and says the load failed
    @Test
    public void aFailedRefreshKeepsTheInsertsListed() {
        DrugListActivity inserts = open(DrugListActivity.class, "generalId", "201", "drugName", "阿莫西林胶囊");
        CatDrugCorporationsFragment list = (CatDrugCorporationsFragment) inserts.getSupportFragmentManager().findFragmentById(R.id.cat_drug_list_container);
        TestServer.await(() -> list.adapterItems != null && list.adapterItems.size() == 2);
        // The task's steps are called by hand on the main thread instead of executing it, so a
        // failed request can be staged.
        CatDrugCorporationsFragment.LoadDrugsTask refresh = list.new LoadDrugsTask("load_pull_refresh");
        refresh.onPreExecute();
        // Emptying fetchedItems leaves nothing newly read, as after a request that threw.
        list.fetchedItems.clear();   // the request threw before any insert was read
        // String.valueOf of the exception gives "java.io.IOException: connection refused", the
        // text passed as the task's result.
        refresh.onPostExecute(String.valueOf(new java.io.IOException("connection refused")));
        // The two inserts listed before the refresh stay listed.
        assertEquals(2, list.adapterItems.size());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    // the recently updated drugs are listed, newest day first
    @Test
    public void recentlyUpdatedDrugsAreListed() {
        DrugDataUpdateActivity activity = open(DrugDataUpdateActivity.class);
        TestServer.await(() -> activity.drugList != null && activity.drugList.size() == 2);
        // The first of the two entries is 布洛芬缓释胶囊, the newest-day-first order the test's comment
        // describes.
        assertEquals("布洛芬缓释胶囊", activity.drugList.get(0).genericName);
        LayoutShapesTest.tap(activity, Screen.await(activity, "舒痛宁-布洛芬缓释胶囊"));
        assertNull(Screen.shown(activity, "暂无结果")); // shown only without an answer (ListsTest)
        // The detail screen gets the drug's id 1003 under the detealId key.
        assertEquals("1003", next(activity, DrugDetailMoreNetActivity.class).getStringExtra("detealId"));
        // the header: back, the title the screen writes, and the search picture that opens the search
        assertNotNull(Screen.shown(activity, "数据更新"));
        ImageView search = activity.findViewById(R.id.search_1);
        assertNotNull(search.getDrawable());
        LayoutShapesTest.tap(activity, search);
        next(activity, DrugSearchActivity.class);
        // The back picture in the header finishes the screen.
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.app_header_left));
        assertTrue(activity.isFinishing());
    }

    // the topics come from the resources and open their page with the app's parameters
    @Test
    public void topicsOpenTheirPage() {
        SpecialTopicActivity activity = open(SpecialTopicActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Five topics come from the app's resources, not from the server.
        assertEquals(5, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        // The thumbnail, not the whole row, opens the topic's page.
        holder.itemView.findViewById(R.id.iv_thumb).performClick();
        // The page URL carries a token parameter added to the topic's address.
        assertTrue(next(activity, ViewWebActivity.class).getStringExtra("url").startsWith("http://drugs.example/topic/adverse_reaction?token="));
    }

    // the package inserts that match a news label are listed
    @Test
    public void labelDrugsAreListed() {
        // the intent carries no type (0): the server answers that page of 20 with the package inserts
        NewsLabelDrugActivity activity = Robolectric.buildActivity(NewsLabelDrugActivity.class,
                NewsLabelDrugActivity.companion.createIntent(context, "布洛芬")).setup().get();
        // The list is filled asynchronously, so the test polls until any drug is present.
        TestServer.await(() -> activity.getDrugs().size() > 0);
        assertEquals("1003", activity.getDrugs().get(0).getId());
        // A second label gets its own screen and list, so the two answers cannot mix.
        NewsLabelDrugActivity other = Robolectric.buildActivity(NewsLabelDrugActivity.class,
                NewsLabelDrugActivity.companion.createIntent(context, "华法林")).setup().get();
        TestServer.await(() -> other.getDrugs().size() > 0);
        assertEquals("1005", other.getDrugs().get(0).getId());
    }
}
