/*
 * Exercises the treasure-chest tools screen by screen under Robolectric. Most tests wait with
 * TestServer.await for data from the test server, then read the activities' own fields or the
 * texts that Screen finds on screen. Each flow goes from list to detail by building the next
 * activity from the intent the list started, so extras such as branchId, title, displayName and
 * detealId are checked along the way. The formulary tests replace the AsyncTask executor with a
 * PausedExecutorService and run queued tasks only inside the await conditions, which runs tasks
 * sharing one UserDao one after another. There is no @Before, so each test that needs the server
 * starts it itself.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.widget.ListView;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.mytreasurechest.activity.DrugKnowledgeActivity;
import com.ky.medical.reference.activity.mytreasurechest.activity.DrugKnowledgeDetailActivity;
import com.ky.medical.reference.activity.mytreasurechest.activity.MedicalTreasureChestActivity;
import com.ky.medical.reference.bean.Branch;
import com.ky.medical.reference.clinical.BranchActivity;
import com.ky.medical.reference.clinical.BranchFragment;
import com.ky.medical.reference.activity.mytreasurechest.activity.AdverseReactionActivity;
import com.ky.medical.reference.bean.ClinicalPathway;
import com.ky.medical.reference.clinical.ClinicPathFragment;
import com.ky.medical.reference.clinical.ClinicPathsActivity;
import com.ky.medical.reference.clinical.ClinicalDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The treasure chest's login gate and its tools: drug knowledge, clinical pathways, manufacturers, formularies, P450 tables, adverse reactions. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {

    @Test
    public void treasureChestSendsLoggedOutUsersToLogin() {
        // No sign-in happens here, so tapping layout_drug_calc must start UserLoginActivity
        // instead of opening the tool.
        MedicalTreasureChestActivity chest = Robolectric.setupActivity(MedicalTreasureChestActivity.class);
        LayoutShapesTest.tap(chest, chest.findViewById(R.id.layout_drug_calc));
        Intent next = shadowOf(chest).getNextStartedActivity();
        assertEquals(com.ky.medical.reference.login.UserLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drugKnowledgeListsItsTopicsAndOpensOne() {
        DrugKnowledgeActivity list = Robolectric.setupActivity(DrugKnowledgeActivity.class);
        ListView lv = list.findViewById(R.id.lv);
        // The topic list has 13 rows without this test starting the server.
        assertEquals(13, lv.getAdapter().getCount());
        // Position 1 is the second topic, and its title extra must be 英文缩略语.
        lv.performItemClick(null, 1, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DrugKnowledgeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("英文缩略语", next.getStringExtra("title"));
    }

    @Test
    public void clinicalPathwayBranchesLoadFromTheServer() {
        TestServer.start();
        BranchActivity activity = Robolectric.setupActivity(BranchActivity.class);
        // Screen.await waits until the branch text is on screen. The tap must then start
        // ClinicPathsActivity with branchId 2 for that branch.
        Screen.tap(Screen.await(activity, "心血管内科"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClinicPathsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("branchId", 0));

        ClinicPathsActivity paths = Robolectric.buildActivity(ClinicPathsActivity.class, next).setup().get();
        Screen.tap(Screen.await(paths, "急性心肌梗死临床路径"));
        ClinicalDetailActivity detail = Robolectric.buildActivity(ClinicalDetailActivity.class, shadowOf(paths).getNextStartedActivity()).setup().get();
        // The detail fills its title only after its load, so the test waits for non-empty text
        // before comparing it and the presenter's preview URL.
        TestServer.await(() -> detail.binding.pathTitle.getText().length() > 0);
        assertEquals("急性心肌梗死临床路径", detail.binding.pathTitle.getText().toString());
        assertEquals("https://guide.example/preview/702", detail.presenter.getPreviewUrl());
    }

    @Test
    public void societyPathwaysLoadAndOpenTheirDetail() {
        TestServer.start();
        BranchActivity activity = Robolectric.setupActivity(BranchActivity.class);
        // The test waits on the object that getItem(1) returns, so that object must be the
        // fragment that actually loads the second page.
        com.ky.medical.reference.clinical.BranchPharmaceuticalSocietyFragment society =
                (com.ky.medical.reference.clinical.BranchPharmaceuticalSocietyFragment) activity.pagerAdapter.getItem(1);
        TestServer.await(() -> society.items.size() == 2);
        assertEquals(false, society.hasMore); // a short page is the last
        LayoutShapesTest.tap(activity, Screen.await(activity, "中华中医药学会发布"));
        // Advances the main looper clock by one second, so delayed page-change work runs before
        // the next tap searches for the pathway text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the page settles
        LayoutShapesTest.tap(activity, Screen.await(activity, "中医内科常见病诊疗指南·胃痛"));
        com.ky.medical.reference.clinical.BranchPSDetailActivity detail = Robolectric.buildActivity(
                com.ky.medical.reference.clinical.BranchPSDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The detail's title and framer texts fill in after a load, so the test waits for the
        // title first.
        TestServer.await(() -> detail.titleView.getText().length() > 0);
        assertEquals("中医内科常见病诊疗指南·胃痛", detail.titleView.getText().toString());
        assertEquals("制定者：中华中医药学会", detail.framerView.getText().toString());
    }

    @Test
    public void subscribedBranchesNeedAChoice() {
        TestServer.start();
        SubscribeBranchActivity subscribe = Robolectric.setupActivity(SubscribeBranchActivity.class);
        TestServer.await(() -> subscribe.branches.size() == 5); // three fixed ones and the server's two
        assertEquals("心血管内科", subscribe.branches.get(4).getName());
        // With no branch chosen yet, the first options-menu item must only show the 请选择订阅的科室
        // toast.
        shadowOf(subscribe).clickMenuItem(0);
        assertEquals("请选择订阅的科室", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manufacturerDirectoryListsAndSearchesTheDatabase() {
        TestServer.start();
        CorporationActivity corporations = Robolectric.setupActivity(CorporationActivity.class);
        ListView lv = corporations.findViewById(R.id.corporation_list_view);
        // The list must first fill with the server's 6 rows before anything else is checked.
        TestServer.await(() -> lv.getAdapter().getCount() == 6);
        assertNotNull(Screen.shown(corporations, "厂家列表"));
        android.widget.EditText search = corporations.findViewById(R.id.corporation_search);
        // Bounds are compared only after the whole window is laid out, because views that have not
        // been laid out report zero bounds.
        LayoutShapesTest.layOut(corporations.getWindow().getDecorView()); // the search box stays above the rows it filters
        // Both the middles and the edges must place the search box above the list.
        assertTrue(LayoutShapesTest.middle(search)[1] < LayoutShapesTest.middle(lv)[1] && search.getBottom() <= lv.getTop());
        // A search that matches nothing must empty the adapter. The result is awaited rather than
        // read at once, because filtering may finish later.
        search.setText("无此企业");
        TestServer.await(() -> lv.getAdapter().getCount() == 0);
        search.setText("华北");
        Screen.tap(Screen.await(corporations, "华北制药")); // the short name, not its initials
        // After the search, exactly one row remains.
        assertEquals(1, lv.getAdapter().getCount());
        CorporationDetailActivity detail = Robolectric.buildActivity(CorporationDetailActivity.class, shadowOf(corporations).getNextStartedActivity()).setup().get();
        ListView sections = detail.findViewById(R.id.corporation_detail_list);
        // The detail's sections load after the screen opens, so the test waits until the adapter
        // exists and has rows.
        TestServer.await(() -> sections.getAdapter() != null && sections.getAdapter().getCount() > 0);
        assertEquals(R.id.app_header_title, Screen.shown(detail, "华北制药").getId());  // the header's title; its 纠错 picture opens the correction form
        android.view.View menu = detail.findViewById(R.id.corporation_menu_btn); // its 8 sections: the 目录 picture floats over the list and opens them
        assertTrue("目录".contentEquals(menu.getContentDescription()));
        LayoutShapesTest.tap(detail, menu);
        // The popup is read from the detail's first fragment, so CorporationDetailFragment must be
        // the first fragment that activity holds.
        android.widget.PopupWindow popup = ((com.ky.medical.reference.fragment.CorporationDetailFragment) detail.getSupportFragmentManager().getFragments().get(0)).popupWindow;
        assertEquals("企业名称 英文名称 企业名称缩写 英文名称缩写 地址 省份或国家 电话 网址", Screen.window(popup.getContentView().getRootView()));
        // Tapping popup row 2 must select row 2 of the sections list, so popup rows and sections
        // share positions.
        Screen.tap(((ListView) popup.getContentView().findViewById(R.id.side_win_list_view)).getChildAt(2));
        assertEquals(2, sections.getSelectedItemPosition()); // 地址
        android.widget.ImageView correct = detail.findViewById(R.id.cor_error_btn);
        assertTrue("纠错".contentEquals(correct.getContentDescription()) && correct.getDrawable() != null);
        LayoutShapesTest.tap(detail, correct);
        SubmitFactoryErrorActivity form = Robolectric.buildActivity(SubmitFactoryErrorActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) form.findViewById(R.id.text)).setText("客服电话有误");
        LayoutShapesTest.tap(form, form.findViewById(R.id.button));
        // The form finishes once the submission has gone through. The test waits on isFinishing
        // before it checks the success toast.
        TestServer.await(form::isFinishing);
        assertEquals("提交纠错信息成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        LayoutShapesTest.tap(corporations, corporations.findViewById(R.id.main_back_btn));  // the list's back picture closes it
        assertTrue(corporations.isFinishing());
    }

    @Test
    public void formularyIsSyncedDownloadedAndOpened() {
        TestServer.start();
        // the screen's tasks share one UserDao, which closes its database after each read: run them one after another
        org.robolectric.android.util.concurrent.PausedExecutorService tasks = new org.robolectric.android.util.concurrent.PausedExecutorService();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(tasks);
        HospitalDataManagerActivity manager = Robolectric.setupActivity(HospitalDataManagerActivity.class);
        // The screen must list two formularies, and index 1 is the named one checked next.
        TestServer.await(() -> tasks.runAll() >= 0 && manager.items.size() == 2);
        assertEquals("示例中心医院药品目录", manager.items.get(1).displayName);
        ListView lv = manager.findViewById(R.id.list_view);
        lv.performItemClick(null, 1, 1); // not on the device yet: downloaded first
        // The download runs through the queued tasks, so the wait keeps running them until item 1
        // reports isDownloaded.
        TestServer.await(() -> tasks.runAll() >= 0 && manager.items.size() == 2 && manager.items.get(1).isDownloaded());
        lv.performItemClick(null, 1, 1); // a custom ("c_") formulary opens as a plain list
        HospitalDataListActivity list = Robolectric.buildActivity(HospitalDataListActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        TestServer.await(() -> tasks.runAll() >= 0 && list.listView.getAdapter().getCount() == 4);
        // getView with a null convertView builds a fresh row, so its name can be read without
        // scrolling the list.
        android.view.View row = list.listView.getAdapter().getView(0, null, list.listView);
        assertEquals("阿莫西林胶囊", ((android.widget.TextView) row.findViewById(R.id.list_item_name)).getText().toString());
        // Clicking the drug row must pass its name on as the displayName extra.
        list.listView.performItemClick(row, 0, 0);
        assertEquals("阿莫西林胶囊", shadowOf(list).getNextStartedActivity().getStringExtra("displayName"));

        lv.performItemClick(null, 0, 0); // the hospital's formulary opens as a tree, class by class down to its drugs
        TestServer.await(() -> tasks.runAll() >= 0 && manager.items.get(0).isDownloaded());
        lv.performItemClick(null, 0, 0);
        HospitalDataTreeActivity tree = Robolectric.buildActivity(HospitalDataTreeActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        // Waits, while running queued tasks, until the text is shown on the tree screen and only
        // then taps it, so each level has loaded before its child is tapped.
        java.util.function.Consumer<String> tap = text -> {
            TestServer.await(() -> tasks.runAll() >= 0 && Screen.shown(tree, text) != null);
            Screen.tap(Screen.shown(tree, text));
        };
        // Four taps go down four levels. Tapping the last one, the drug, must start its detail
        // with detealId 1001.
        java.util.Arrays.asList("抗感染药", "青霉素类", "口服", "阿莫西林胶囊").forEach(tap);
        assertEquals("1001", shadowOf(tree).getNextStartedActivity().getStringExtra("detealId"));
        // Two back presses climb back to the level that also shows 头孢菌素类, where the second path
        // starts. That path must end at detealId 1003.
        for (int i = 0; i < 2; i++) {
            tree.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        }
        java.util.Arrays.asList("头孢菌素类", "口服", "头孢克洛胶囊").forEach(tap);
        assertEquals("1003", shadowOf(tree).getNextStartedActivity().getStringExtra("detealId"));
    }

    /** Opened first and again with the synced formularies stored: the screen opens while its list task closes the shared database, and only the rows offer 下载. */
    @Test
    public void formularyOpensWhileItsListLoads() {
        TestServer.start();
        org.robolectric.android.util.concurrent.PausedExecutorService tasks = new org.robolectric.android.util.concurrent.PausedExecutorService();
        // Two passes: the first opens with nothing stored and expects 暂无资料, and the second opens
        // after the first pass has synced and expects the named formulary at once.
        for (String listed : new String[] {"暂无资料", "示例中心医院药品目录"}) {
            org.robolectric.android.controller.ActivityController<HospitalDataManagerActivity> opening = Robolectric.buildActivity(HospitalDataManagerActivity.class);
            // A one-element array so the lambda can change the flag. Only the first queued task,
            // the list task, triggers the helper swap.
            boolean[] first = {true};
            org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(task -> {
                tasks.execute(task);
                if (first[0]) {   // the list task, on its own thread, reads and closes the database the screen opens next
                    first[0] = false;
                    cyvovik.UserDao store = opening.get().dataStore;
                    // The replacement helper runs every queued task inside getWritableDatabase,
                    // after the database opens and before it is returned. This lets the list task
                    // close the shared database while the screen holds the one it just opened.
                    store.helper = new app.database.AppDbHelper(opening.get(), cyvovik.UserDao.DB_NAME, null, cyvovik.UserDao.DB_VERSION) {
                        @Override
                        public android.database.sqlite.SQLiteDatabase getWritableDatabase() {
                            android.database.sqlite.SQLiteDatabase db = super.getWritableDatabase();
                            tasks.runAll();
                            return db;
                        }
                    };
                }
            });
            HospitalDataManagerActivity manager = opening.setup().get();
            TestServer.await(() -> tasks.runAll() >= 0 && Screen.shown(manager, listed) != null);
            // On the first pass, neither 下载 nor 更新 may appear anywhere on screen.
            if (listed.equals("暂无资料")) {   // nothing on the device yet
                assertNull(Screen.shown(manager, "下载"));
                assertNull(Screen.shown(manager, "更新"));
            }
            // Once the sync is done, both of the server's formularies must be listed on either
            // pass.
            TestServer.await(() -> tasks.runAll() >= 0 && manager.items.size() == 2);   // the server's two formularies
            assertNotNull(Screen.shown(manager, "示例中心医院药品目录"));
            // The button's grandparent must be the list itself, which places 下载 inside a list row
            // rather than elsewhere on the screen.
            assertEquals(manager.listView, Screen.shown(manager, "下载").getParent().getParent());   // a row's own button
        }
    }

    @Test
    public void p450TablesPageThroughTheFiveAssetImages() {
        InteractionImagesActivity tables = Robolectric.setupActivity(InteractionImagesActivity.class);
        android.view.View flow = tables.findViewById(R.id.flow), dots = tables.findViewById(R.id.tip);
        // All five tables are paged by ViewFlow without the server being started.
        assertEquals(5, ((com.ky.medical.reference.common.widget.view.ViewFlow) flow).getAdapter().getCount());
        LayoutShapesTest.layOut(tables.getWindow().getDecorView()); // the page dots stand on screen under the table
        // After layout, the dots must be more than 2 pixels tall, end no lower than 1280, and
        // start below the bottom of the table.
        assertTrue(dots.getHeight() > 2 && dots.getBottom() <= 1280 && flow.getBottom() <= dots.getTop());
        // the header's 下载 icon saves the shown table to the gallery
        shadowOf(tables.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.widget.ImageView download = tables.findViewById(R.id.download_btn);
        assertNotNull(download.getDrawable());
        LayoutShapesTest.tap(tables, download);
        assertEquals("图片已经保存到本地相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adverseReactionWarningsLoadPageByPage() {
        TestServer.start();
        AdverseReactionActivity list = Robolectric.setupActivity(AdverseReactionActivity.class);
        TestServer.await(() -> list.items.size() == 2);
        assertEquals("警惕某注射剂的过敏性休克风险", list.items.get(0).title);
        // Two items arrive, and the loading flag must end false.
        assertEquals(false, list.loading); // a short page means no more pages
    }

    @Test
    public void aFailedAdverseReactionLoadHidesItsProgress() {
        TestServer.start();
        AdverseReactionActivity list = Robolectric.setupActivity(AdverseReactionActivity.class);
        // Created with list.new so the task is bound to this activity. Its callbacks are called
        // directly on the test thread instead of executing it, so no request is sent.
        AdverseReactionActivity.AdverseReactionLoadTask load = list.new AdverseReactionLoadTask("load_first");
        load.onPreExecute();
        // onPreExecute is called first, as in a real run. Setting error before onPostExecute(null)
        // stands for the thrown request, and the progress bar must end GONE.
        load.error = new java.io.IOException("connection refused"); // the request threw
        load.onPostExecute(null);
        assertEquals(android.view.View.GONE, list.progressBar.getVisibility());
    }
}
