/*
 * Robolectric tests for the My tab of MainTabsActivity and the screens reached from it, run
 * against TestServer for a reader signed in before each test. After each test the membership that
 * LocalServer may have granted is revoked and DrugPermissionUtil is reset, so a member test does
 * not carry into the next. The main screen starts other activities of its own, so the helpers
 * drain the started intents until one of the wanted class appears. Several tests first seed the
 * server with the same API calls that the app's screens make, then open a list screen and wait for
 * the seeded row.
 */
package com.ky.medical.reference.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.AboutActivity;
import com.ky.medical.reference.activity.FavActivity;
import com.ky.medical.reference.activity.FeedbackActivity;
import com.ky.medical.reference.activity.FootPrintActivity;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.MessagePushSettingActivity;
import com.ky.medical.reference.activity.RedeemActivity;
import com.ky.medical.reference.activity.SettingActivity;
import com.ky.medical.reference.activity.SettingPermisionActivity;
import com.ky.medical.reference.activity.UserActivateActivity;
import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.task.InviteInfoTask;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.FavNetFragment;
import com.ky.medical.reference.fragment.FootPrintFragment;
import com.ky.medical.reference.mytab.activity.InvitingFriendActivity;
import com.ky.medical.reference.mytab.activity.InvitingRuleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.drug.DrugPermissionUtil;
import app.http2.AppUtils;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab and the screens it opens, for a signed-in user of the local server. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * The server has to be started before the sign-in request can reach it.
     */
    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn("13800000001", "drug1234");
    }

    /**
     * Runs after every test, failed ones included, so a membership granted in one test never shows
     * in another.
     */
    @After
    public void noMember() {
        LocalServer.revokeVip(UserUtils.getUserId());
        DrugPermissionUtil.reset();
    }

    /**
     * Throws if the id is missing or its view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next started activity of that class (the main screen starts others of its own). */
    private static Intent started(Activity activity, Class<?> cls) {
        // Intents of other classes are consumed on the way, so a later call can no longer find
        // them.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(cls.getName() + " was not started");
    }

    private static MainTabsActivity myTab() {
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        // Switches to the My tab with performClick, without laying the screen out first.
        main.findViewById(R.id.tab_rb_m).performClick();
        // The nick appears only once the profile has loaded, so the tab's signed-in state is ready
        // when this returns.
        TestServer.await(() -> main.findViewById(R.id.tv_user_nick) != null && "张医生".equals(text(main, R.id.tv_user_nick)));
        return main;
    }

    @Test
    public void myTabShowsTheUserAsNoMemberAndOpensRedeem() {
        MainTabsActivity main = myTab();
        // rl_vip shown together with layout_vip_new gone is the tab's state for a reader who is
        // not a member.
        TestServer.await(() -> main.findViewById(R.id.rl_vip).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.layout_vip_new).getVisibility() == View.GONE);
        LayoutShapesTest.tap(main, main.findViewById(R.id.redeemVip));
        started(main, RedeemActivity.class);
    }

    @Test
    public void getProfessionalEntryOpensActivationForAnUncertifiedUser() {
        MainTabsActivity main = myTab();
        LayoutShapesTest.tap(main, main.findViewById(R.id.layout_update));
        started(main, UserActivateActivity.class);
    }

    @Test
    public void contactServiceDialogDialsTheServiceLineAndCloses() {
        MainTabsActivity main = myTab();
        LayoutShapesTest.tap(main, main.findViewById(R.id.layout_connection));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        LayoutShapesTest.tap(window, dialog.findViewById(R.id.ll_telephone));
        Intent dial;
        // Drains starts until the dial intent; if none was started, the queue returns null and
        // getAction throws.
        while (!Intent.ACTION_DIAL.equals((dial = shadowOf(main).getNextStartedActivity()).getAction())) {
        }
        assertEquals("tel:01000000000", dial.getDataString());
        LayoutShapesTest.tap(window, dialog.findViewById(R.id.img_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void myTabShowsTheMembershipOfAMemberTheTestMakes() {
        // Granted before the screen is built so its first load already sees the membership;
        // noMember takes it back.
        LocalServer.grantVip(UserUtils.getUserId());
        MainTabsActivity main = myTab();
        TestServer.await(() -> "用药会员".equals(text(main, R.id.tv_drug)));
        // Only the start of the text is checked, since more may follow the date.
        assertTrue(text(main, R.id.tv_drug_date).startsWith("2099-12-31"));
    }

    @Test
    public void favouritesListTheStarredInstructionAndALongPressDeletesIt() throws Exception {
        // what the instruction screen sends when its star is tapped
        AppCommonApi.addCollect(UserUtils.getUserId(), "1001", "阿莫西林胶囊-联邦制药", "阿莫仙", "联邦制药", 12, 1);
        FavActivity activity = Robolectric.buildActivity(FavActivity.class).setup().get();
        // Page 0 of the pager is the instruction favourites.
        FavNetFragment instructions = (FavNetFragment) activity.pagerAdapter.getItem(0);
        // other tests share the server and may have starred more for this user
        TestServer.await(() -> instructions.favorites != null && starred(instructions) >= 0);
        int row = starred(instructions);
        // The list position is row + 1, so the list is taken to have one row ahead of the data.
        instructions.pagingListView.getOnItemLongClickListener().onItemLongClick(instructions.pagingListView, null, row + 1, 0);
        // In this delete dialog the tv_cancel button is the one that leads to the delete, as the
        // toast awaited next shows.
        instructions.dialog.findViewById(R.id.tv_cancel).performClick();
        TestServer.await(() -> "删除收藏数据成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once deleted, the row is gone from favorites and the search returns -1.
        assertEquals(-1, starred(instructions));
        // a tab without favourites says so
        Screen.tap(Screen.await(activity, "用药须知"));
        Screen.await(activity, "暂无结果");
    }

    @Test
    public void footprintListsTheVisitedInstructions() throws Exception {
        // what the drug detail screen reports when it is opened
        VisitLog log = new VisitLog();
        log.userId = UserUtils.getUserId();
        log.type = VisitLog.VISIT_LOG_TYPE_DRUG_DETAIL;
        log.id = "1001";
        log.title = "阿莫西林胶囊";
        // Seeds the visit as the drug detail screen would report it, so the footprint list has a
        // row for this reader.
        DorvebexDrugApi.addVisitLog(log);
        FootPrintActivity activity = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        FootPrintFragment instructions = (FootPrintFragment) activity.fragments.get(0);
        // Waits for the adapter to hold rows before visitLogs is read.
        TestServer.await(() -> instructions.adapter != null && instructions.adapter.getItemCount() > 0);
        assertTrue(instructions.visitLogs.stream().anyMatch(v -> "阿莫西林胶囊".equals(v.title)));
        // shown returns null when no view showing that text is present.
        assertNull(Screen.shown(activity, "暂无结果"));
        // a tab without visits says so
        Screen.tap(Screen.await(activity, "资讯"));
        Screen.await(activity, "暂无结果");
    }

    @Test
    public void settingsCheckTheVersionOpenPermissionsAndLogoutSignsOut() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version row shows the installed version name once the screen has filled it in.
        TestServer.await(() -> AppUtils.getVerName(activity).equals(text(activity, R.id.text_version_data)));
        // the check sends the device parameters (no push id is registered here)
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.layout_version));
        TestServer.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.layout_permision));
        SettingPermisionActivity permissions = Robolectric.buildActivity(SettingPermisionActivity.class,
                started(activity, SettingPermisionActivity.class)).setup().get();
        // each permission row opens the app's system page
        for (int row : new int[]{R.id.layout_camera, R.id.layout_location, R.id.layout_notice, R.id.layout_phone, R.id.layout_storage}) {
            LayoutShapesTest.tap(permissions, permissions.findViewById(row));
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(permissions).getNextStartedActivity().getAction());
        }
        // Logout empties the token, sets RESULT_OK and finishes, all within the tap.
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.layout_logout));
        assertEquals("", UserUtils.getUserToken());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushSettingsListTheServerSwitchesAndKeepOneSwitchedOff() {
        ActivityController<MessagePushSettingActivity> screen = Robolectric.buildActivity(MessagePushSettingActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.lv_push_list);
        // The server sends two switches, both shown in the list.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_push_switch)).performClick();
        TestServer.await(() -> !((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_push_switch)).isChecked());
        // Pausing and resuming stands for a return from another screen; the switch must still be
        // off afterwards.
        screen.pause().resume(); // back from another screen
        assertFalse(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_push_switch)).isChecked());
    }

    @Test
    public void aboutShowsTheInstalledVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label is the prefix with a full-width colon and a space, followed by the version
        // name.
        assertEquals("软件版本： " + AppUtils.getVersionName(activity), text(activity, R.id.soft_version));
    }

    @Test
    public void feedbackNeedsContentAndPhoneAndIsSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Validation checks the content first and the phone second, so each empty field gives its
        // own toast in that order.
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("意见内容不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.feedback_et_content)).setText("说明书的用法用量字体太小");
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.feedback_et_contact_info)).setText("13800000001");
        activity.findViewById(R.id.btn_commit).performClick();
        // Sending finishes the form asynchronously, so the test waits for it before reading the
        // toast.
        TestServer.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // the header's back leaves the form
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        LayoutShapesTest.tap(again, again.findViewById(R.id.header).findViewById(R.id.app_header_left));
        assertTrue(again.isFinishing());
    }

    @Test
    public void inviteShowsNoCountWithoutInvitesAndOpensTheRules() {
        InvitingFriendActivity activity = Robolectric.buildActivity(InvitingFriendActivity.class).setup().get();
        // the server counts no invites for this user, so the count line is hidden
        TestServer.await(() -> activity.findViewById(R.id.drugref_content).getVisibility() == View.GONE);
        // below the banner, each share button starts its share on a touch
        for (int id : new int[]{R.id.wechat_tv, R.id.wechatmoments_tv, R.id.qq_tv, R.id.qzone_tv}) {
            // Each share tap replaces busyDialog, so comparing the references shows that the tap
            // started its share.
            Object busy = activity.busyDialog;
            LayoutShapesTest.tap(activity, activity.findViewById(id));
            assertTrue(busy != activity.busyDialog);
        }
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.detail_rules_tv));
        started(activity, InvitingRuleActivity.class);
    }

    @Test
    public void inviteShowsTheRegisteredAndTheCertifiedCount() {
        InvitingFriendActivity activity = Robolectric.buildActivity(InvitingFriendActivity.class).setup().get();
        // Drives InviteInfoTask by hand with a fixed response, calling onPreExecute first as the
        // task's normal order would.
        InviteInfoTask task = new InviteInfoTask(activity, activity.inviteHandler);
        task.onPreExecute();
        // With drug_invite_cnt 3 and drug_be_invited_cnt 2, the text shows 3 + 2 = 5 registered,
        // of whom 3 are certified.
        task.onPostExecute("{\"err_msg\":\"\",\"data\":{\"drug_invite_cnt\":3,\"drug_be_invited_cnt\":2}}");
        TestServer.await(() -> activity.findViewById(R.id.drugref_content).getVisibility() == View.VISIBLE);
        assertTrue(activity.drugrefContent.getText().toString().startsWith("已邀请 5 人注册，其中 3 人已成功认证"));
    }

    /**
     * Returns the index of the first favourite whose desc equals the brand name joined to the drug
     * name, or -1 when there is none.
     */
    private static int starred(FavNetFragment instructions) {
        for (int i = 0; i < instructions.favorites.size(); i++) {
            if ("阿莫仙-阿莫西林胶囊".equals(instructions.favorites.get(i).desc)) {
                return i;
            }
        }
        return -1;
    }
}
