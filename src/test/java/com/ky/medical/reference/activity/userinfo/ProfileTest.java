/*
 * Drives the signed-in user's profile screens through Robolectric against the local test server:
 * the profile and its field editor, the pick lists for hospital, school, profession and title, the
 * certification screens, pro activation and the avatar upload. Each test builds its own
 * activities. When one activity starts another, the test takes the started Intent from the shadow
 * and builds the next activity from it, so a flow is followed one screen at a time. Server answers
 * arrive asynchronously, so checks wait on a condition with TestServer.await instead of asserting
 * at once. The helpers text, tapRow, awaitToast, pick and type keep no state of their own.
 */
package com.ky.medical.reference.activity.userinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.UserActivateActivity;
import com.ky.medical.reference.activity.userinfo.certify.DoctorCertifyUserInfoEditActivity;
import com.ky.medical.reference.activity.userinfo.certify.DoctorOccupationLicenceEditActivity;
import com.ky.medical.reference.activity.userinfo.certify.NoSelectEditActivity;
import com.ky.medical.reference.activity.userinfo.certify.SelectActivity;
import com.ky.medical.reference.activity.userinfo.certify.StudentCertifyUserInfoEditActivity;
import com.ky.medical.reference.activity.userinfo.certify.UserCertifyEditActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.util.UserUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.storage.UserInfo;
import app.task.CertifyCheckTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, its editor, certification and pro activation for a signed-in user of the local server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs before every test, so each test starts with the server up and the same user signed in;
     * the expected values below (name 张明, mobile 13800000001, 未认证) belong to that user.
     */
    @Before
    public void signIn() throws Exception {
        // The server has to be running before signIn, which works with the server's answer.
        TestServer.start();
        // what the password login screen does with the server's answer
        TestServer.signIn("13800000001", "drug1234");
    }

    /**
     * Reads a view's current text by id; it throws if the id is missing from that activity or is
     * not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the screen out at 720x1280 and taps the list's row, as a finger on it would. */
    private static void tapRow(android.app.Activity activity, android.widget.ListView list, int position) {
        // A ListView creates its child views only when it is laid out, so without measure and
        // layout getChildAt would return null.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // getChildAt counts visible children, which matches the adapter position here because the
        // freshly built list has not been scrolled.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private static void awaitToast(String text) {
        // Matches only the latest toast's exact text; an older toast with the same text would
        // satisfy the wait at once.
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileShowsTheUserAndAnEditedNameIsSaved() {
        // The controller is kept so that pause().resume() can later make this same profile show
        // saved values again.
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity activity = profile.get();
        // The name comes from the server asynchronously; the mobile and certification texts are
        // checked only after the name has shown.
        TestServer.await(() -> "张明".equals(text(activity, R.id.us_name)));
        assertEquals("13800000001", text(activity, R.id.us_mobile));
        assertEquals("未认证", text(activity, R.id.us_certify));
        // every row reads its field's name on the screen, filled or not
        for (String label : new String[]{"头像", "认证", "姓名", "性别", "学校", "单位", "专业背景", "职称", "邮箱", "手机"}) {
            assertEquals(label, Screen.shown(activity, label).getText().toString());
        }

        LayoutShapesTest.tap(activity, activity.findViewById(R.id.us_name_layout));
        // The tap starts the editor; the Intent is taken from the shadow, and the editor is built
        // from it with the field and current value it carries.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        UserInfoEditActivity editor = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        assertEquals("张明", text(editor, R.id.us_edit_text));
        // one header row at the top: back, the field's name and 保存
        assertEquals("姓名", text(editor, R.id.account_user_info_edit_header_title));
        LayoutShapesTest.oneRowAtTop(editor, editor.findViewById(R.id.account_user_info_edit_header_left),
                editor.findViewById(R.id.account_user_info_edit_header_title), Screen.shown(editor, "保存"));
        ((TextView) editor.findViewById(R.id.us_edit_text)).setText("张晓明");
        LayoutShapesTest.tap(editor, Screen.shown(editor, "保存"));
        // Saving goes to the server, and the editor finishes only after the answer, so the test
        // waits for isFinishing.
        TestServer.await(editor::isFinishing);

        // Pausing and resuming the same profile, rather than building a new one, is what shows the
        // edited name here.
        profile.pause().resume();
        TestServer.await(() -> "张晓明".equals(text(activity, R.id.us_name)));

        // the header's back picture leaves the editor without saving
        UserInfoEditActivity again = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        // A second editor is built from the same Intent, so the back check starts unsaved; the
        // drawable check shows there is a picture to tap.
        ImageView back = again.findViewById(R.id.account_user_info_edit_header_left);
        assertNotNull(back.getDrawable());
        LayoutShapesTest.tap(again, back);
        // Leaving by the back picture gives the result code 99, not RESULT_OK.
        assertEquals(99, shadowOf(again).getResultCode());
    }

    /** A valid mobile number stays on the editor until the server has saved it, like every other field. */
    @Test
    public void aSavedMobileNumberWaitsForTheServersAnswer() {
        // type selects the mobile field, and edit fills the box with a valid number, so the save
        // goes on to the server.
        Intent intent = new Intent().putExtra("type", UserInfoEditActivity.TYPE_MOBILE).putExtra("edit", "13800000001");
        UserInfoEditActivity editor = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        // the request is held until the editor has been looked at, so the look does not race the answer
        java.util.List<Runnable> held = new java.util.ArrayList<>();
        // From here on, each AsyncTask's runnable is added to held instead of run, so after the
        // tap the request has not started.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        LayoutShapesTest.tap(editor, Screen.shown(editor, "保存"));
        assertFalse(editor.isFinishing());
        // Exactly one queued request, with the editor still open, shows that the editor does not
        // close before the answer.
        assertEquals(1, held.size());
        // Running the held runnable sends the request; the toast, the finish and RESULT_OK all
        // follow from the server's answer.
        held.get(0).run();
        awaitToast("修改成功");
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void activationAndCertificationAreRefused() throws Exception {
        UserActivateActivity activate = Robolectric.buildActivity(UserActivateActivity.class).setup().get();
        activate.findViewById(R.id.btn_activate).performClick();
        // An empty code is refused before any request, so the toast is read at once without
        // waiting.
        assertEquals("激活码不能为空!", ShadowToast.getTextOfLatestToast());
        ((TextView) activate.findViewById(R.id.et_activate_code)).setText("AB12CD34");
        activate.findViewById(R.id.btn_activate).performClick();
        awaitToast("激活码无效");
        assertFalse(activate.isFinishing());
        // After a refused code, the stored activation code is still the empty string.
        assertEquals("", UserUtils.getProductActivationCode());

        // the doctor's licence page as the certification flow opens it, with a number and a photo
        JSONObject profile = new JSONObject(DorvebexUserApi.getUserInfo(UserUtils.getUserToken(), null)).getJSONObject("data");
        // The profile JSON is fetched straight from the API with the signed-in token and wrapped
        // as the dorvebex_user extra.
        Intent intent = new Intent().putExtra("dorvebex_user", new app.user.UserInfo(profile));
        DoctorOccupationLicenceEditActivity licence = Robolectric.buildActivity(DoctorOccupationLicenceEditActivity.class, intent).setup().get();
        // the licence photo opens the photo-source sheet, as tall as its entries rather than the screen
        LayoutShapesTest.tap(licence, licence.licenseImage);
        // The sheet is the parent of the camera entry. Measuring it with AT_MOST 1280 lets a
        // wrapping sheet report its entries' height, and under 640 is less than half the screen.
        View sheet = (View) ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_camera).getParent();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        assertTrue(sheet.getMeasuredHeight() < 640);
        // 拍照 and 相册 over 取消, on the sheet's own background; 相册 opens the picture chooser
        Dialog source = ShadowDialog.getLatestDialog();
        assertEquals("拍照 相册 取消", Screen.window(source.getWindow().getDecorView()));
        LayoutShapesTest.tap(source.getWindow().getDecorView(), source.findViewById(R.id.tv_select_gallery));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(licence).getNextStartedActivity().getAction());
        // An 8x8 PNG is written to the cache directory and set as imagePath directly, skipping the
        // chooser's result, so the commit has a real file to send.
        File photo = new File(licence.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        licence.imagePath = photo.getPath();
        ((TextView) licence.findViewById(R.id.et_vocational_number)).setText("110101199001011234");
        // With a number and a photo, the commit reaches the server, which refuses it.
        licence.findViewById(R.id.btn_commit).performClick();
        awaitToast("认证服务暂不可用");
        assertNull(shadowOf(licence).getNextStartedActivity());
        // After the refusal, no further screen has started and the user is not marked as
        // certifying.
        assertFalse(UserUtils.isCertifying());

        // the certification's name editor and typed-hospital editor: their back pictures leave them
        UserCertifyEditActivity name = Robolectric.buildActivity(UserCertifyEditActivity.class,
                new Intent().putExtra("edit", "张明").putExtra("type", 0)).setup().get();
        // This editor is built with type 0 and the name 张明.
        ImageView back = name.findViewById(R.id.account_user_info_edit_header_left);
        assertNotNull(back.getDrawable());
        LayoutShapesTest.tap(name, back);
        assertEquals(99, shadowOf(name).getResultCode());
        // The Intent is a copy of the licence Intent with type 2, so it keeps the same user extra.
        NoSelectEditActivity hospital = Robolectric.buildActivity(NoSelectEditActivity.class, new Intent(intent).putExtra("type", 2)).setup().get();
        back = hospital.findViewById(R.id.account_user_info_edit_header_left);
        assertNotNull(back.getDrawable());
        LayoutShapesTest.tap(hospital, back);
        // Here the back picture starts the doctor form instead of only setting a result.
        assertEquals(DoctorCertifyUserInfoEditActivity.class.getName(), shadowOf(hospital).getNextStartedActivity().getComponent().getClassName());
    }

    // the student's profession list: the header's back picture returns to the student's form
    @Test
    public void studentProfessionListGoesBackToTheStudentForm() {
        // Type 8 with an empty user opens the student profession list.
        Intent intent = new Intent().putExtra("type", 8).putExtra("dorvebex_user", new app.user.UserInfo(new JSONObject()));
        SelectActivity professions = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        LayoutShapesTest.tap(professions, professions.findViewById(R.id.app_header_left));
        assertEquals(StudentCertifyUserInfoEditActivity.class.getName(),
                shadowOf(professions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUncertifiedUserIsSentToCertificationInsteadOfGoingOn() {
        // UserActivateActivity serves only as a host activity for the task and its dialog.
        UserActivateActivity host = Robolectric.buildActivity(UserActivateActivity.class).setup().get();
        View button = new View(host);
        boolean[] passed = {false};
        // passed records whether the task's callback ran.
        new CertifyCheckTask(host, Long.parseLong(UserUtils.getUserId()), button, null, result -> passed[0] = true).execute();
        // The task disables the button at once and enables it again when the answer arrives, so
        // waiting on isEnabled waits for the answer.
        assertFalse(button.isEnabled());
        TestServer.await(button::isEnabled);
        assertFalse(passed[0]);
        // For this uncertified user, a dialog is shown instead of running the callback.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // the option lists of the editors: the top level, then the children of the picked row; a pick saves the title
    @Test
    public void optionListsLeadFromTheTopLevelToTheSavedChoice() {
        // An empty CompanyInfo opens the region list at its top level.
        Intent intent = new Intent().putExtra("company", new app.user.CompanyInfo());
        // without network the list says so, and a touch on the words loads it once the network is back
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored; setting null makes the activity
        // see no network.
        NetworkInfo on = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        UserInfoCompany1Activity regions = Robolectric.buildActivity(UserInfoCompany1Activity.class, intent).setup().get();
        TextView retry = Screen.await(regions, "网络错误,点击重试");
        network.setActiveNetworkInfo(on);
        LayoutShapesTest.tap(regions, retry);
        // The retry loads the two top-level regions from the server; tapping row 1 opens that
        // region's children.
        TestServer.await(() -> regions.regions != null && regions.regions.size() == 2);
        tapRow(regions, regions.listView, 1);
        UserInfoCompany2Activity cities = Robolectric.buildActivity(UserInfoCompany2Activity.class, shadowOf(regions).getNextStartedActivity()).setup().get();
        // That region has one child, 上海市.
        TestServer.await(() -> cities.regions != null && cities.regions.size() == 1);
        assertEquals("上海市", cities.regions.get(0).name);

        UserInfoCarclass1Activity titles = Robolectric.buildActivity(UserInfoCarclass1Activity.class,
                new Intent().putExtra("carclass", new app.user.CarClass())).setup().get();
        // The title list follows the same two steps: two top-level rows, then two levels under row
        // 1.
        TestServer.await(() -> titles.carclassList != null && titles.carclassList.size() == 2);
        tapRow(titles, titles.listView, 1);
        UserInfoCarclass2Activity levels = Robolectric.buildActivity(UserInfoCarclass2Activity.class, shadowOf(titles).getNextStartedActivity()).setup().get();
        TestServer.await(() -> levels.carclassList != null && levels.carclassList.size() == 2);
        assertEquals("主管药师", levels.carclassList.get(0).name);
        // Picking a leaf row saves its title and closes the list.
        tapRow(levels, levels.listView, 0);
        TestServer.await(levels::isFinishing);
        // A newly built profile reads the title back from the server, so the save is confirmed
        // outside the list screens.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestServer.await(() -> text(profile, R.id.us_carclass).contains("主管药师"));
    }

    // the hospital, school and profession editors, opened from the profile's rows: the picked rows show on the profile
    @Test
    public void pickedHospitalSchoolAndProfessionShowOnTheProfile() throws Exception {
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity activity = profile.get();
        // Waiting for the current hospital first means the later check sees a real change from
        // 示例第一医院.
        TestServer.await(() -> "示例第一医院".equals(text(activity, R.id.us_company)));
        // Each text is the row to tap on the next screen; the company path goes through four
        // screens, the school path through two.
        pick(activity, R.id.us_company_layout, "上海", "上海市", "黄浦区", "示例中心医院");
        pick(activity, R.id.us_school_layout, "上海", "示例药科大学");
        pick(activity, R.id.us_profession_layout, "临床医学", "内科学", "心血管内科");
        profile.pause().resume();
        TestServer.await(() -> "示例中心医院".equals(text(activity, R.id.us_company)));
        assertEquals("示例药科大学", text(activity, R.id.us_school));
        assertEquals("心血管内科", text(activity, R.id.us_profession));
        // 其他（手动填写）: the typed names show on the profile
        type(pick(activity, R.id.us_company_layout, "上海", "上海市", "黄浦区", "其他（手动填写）"), "示例社区医院");
        type(pick(activity, R.id.us_school_layout, "上海", "其他（手动填写）"), "示例医学院");
        profile.pause().resume();
        TestServer.await(() -> "示例社区医院".equals(text(activity, R.id.us_company)));
        assertEquals("示例医学院", text(activity, R.id.us_school));
    }

    /** Types the name into the editor that the list's 其他（手动填写） opened, and saves it. */
    private static void type(Activity list, String name) {
        // The Intent is the one the list started for its editor.
        UserInfoEditActivity editor = Robolectric.buildActivity(UserInfoEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((TextView) editor.findViewById(R.id.us_edit_text)).setText(name);
        LayoutShapesTest.tap(editor, Screen.shown(editor, "保存"));
        TestServer.await(editor::isFinishing);
    }

    /** Taps the profile's row, then on each screen it leads to the row showing the next text; the last one saves (or opens the editor) and closes. */
    @SuppressWarnings("unchecked")
    private static Activity pick(Activity profile, int row, String... texts) throws Exception {
        LayoutShapesTest.tap(profile, profile.findViewById(row));
        Activity screen = profile;
        for (String text : texts) {
            Activity from = screen;
            // The next screen may start only after an asynchronous load, so the loop waits; peek
            // leaves the Intent in place for getNextStartedActivity.
            TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            // Building whatever class the Intent names lets the same loop walk lists of different
            // depth and type.
            screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            Screen.tap(Screen.await(screen, text));
        }
        // The last screen finishes either after saving its pick or after opening the editor.
        TestServer.await(screen::isFinishing);
        return screen;
    }

    // the avatar answer gives its big form, which the profile keeps in its middle form; a stale token is refused
    @Test
    public void uploadedAvatarIsKeptInItsMiddleForm() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        File photo = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // imagePath is set directly to the small PNG, so the upload task has a real file.
        activity.imagePath = photo.getPath();
        activity.new AvatarUploadTask().execute();
        awaitToast("头像更新成功");
        // The stored avatar is the user's URL with digits and the _middle ending.
        assertTrue(UserUtils.getUserAvatar().matches("http://img\\.example/avatar/10001_\\d+_middle"));
        // With the activity's token replaced, the next upload is refused with 请先登录.
        activity.token = "tk-stale";
        activity.new AvatarUploadTask().execute();
        awaitToast("请先登录");
    }
}
