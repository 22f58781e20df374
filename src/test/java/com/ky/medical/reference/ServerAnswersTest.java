/*
 * Drives screens and API wrappers against the local server and checks that each reads the answer's
 * shape: the marquee's ads, a drug's warning rows, the text-message number check, grade
 * submission, photo upload and delete, and the signed invite link. Most tests start a screen, wait
 * with TestServer.await while requests finish on background threads and results post to the main
 * looper, then read views, toasts or the next started activity. The photo test signs in first, so
 * a user is saved for it.
 */
package com.ky.medical.reference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;

import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.ImagesTakeActivity;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.MyImagesActivity;
import com.ky.medical.reference.activity.SendSmsActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DorvebexPromotionApi;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.fragment.UntowardEffectFragment;
import com.ky.medical.reference.home.fragment.HomeFragment;
import com.ky.medical.reference.mytab.activity.InvitingFriendActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ApiManager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answers of the local server in the shapes their screens read: promotions, drug warnings, text messages, grades, drug photos, the invite share. */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswersTest {

    /**
     * Application context used to build intents for explicit screens.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        TestServer.start();
    }

    /** Lays the screen out at 720x1280, as a phone shows it, so that taps reach sized views. */
    private static void layOut(Activity activity) {
        // Unlike Screen.shown, this measures and lays out only, without drawing a frame; clicks
        // then land on views with real sizes.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /**
     * Polls, running the main looper between checks, until the most recent toast has exactly this
     * text; an earlier toast with the text no longer counts once another replaces it.
     */
    private static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Drains the started-activity queue in order, dropping entries for other screens, and returns
     * the first one for the given class; the queue is consumed, so a second call finds only later
     * starts.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /**
     * Writes an 8x8 PNG under a fixed name in the cache directory; each call overwrites the file
     * before returning it.
     */
    private static File photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // the hot-drug marquee shows the ads of its place and opens the drug an ad names; another place has its own ads
    @Test
    public void homeMarqueeShowsThePromotionsOfItsPlace() throws Exception {
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        HomeFragment home = main.homePageFragment.homeFragment;
        // The banner's first child holds one text line per ad.
        ViewFlipper lines = (ViewFlipper) home.hotDrugBanner.getChildAt(0);
        // Waits for any line before checking the count, since the ads arrive after setup.
        TestServer.await(() -> lines.getChildCount() > 0);
        assertEquals(2, lines.getChildCount());
        assertEquals("布洛芬缓释胶囊说明书更新", ((TextView) lines.getChildAt(0)).getText().toString());
        // Laying out first gives the flipper a size so the click below reaches it.
        layOut(main);
        lines.performClick();
        // The first ad names drug 1003, which is passed on under the extra key "detealId".
        assertEquals("1003", started(main, DrugDetailMoreNetActivity.class).getStringExtra("detealId"));

        // A different place returns its own list; an empty "error" string marks a good answer.
        JSONObject popup = new JSONObject(DorvebexPromotionApi.getAdList("drug_app_index_popup", 99, "", 0, 5, Const.DRUG_APP_NAME, "1.0"));
        assertEquals("", popup.getString("error"));
        assertEquals("用药参考会员活动", popup.getJSONArray("data").getJSONObject(0).getString("advert_title"));
    }

    // the warning tab lists the news about the drug's ingredients (from the local db), each row with its channel
    @Test
    public void warningRowsFollowTheDrugAndShowTheirChannel() {
        // Each row reads as "title|channel": drug 104 and drug 101 get different pairs of rows, so
        // the rows follow the drug id.
        assertEquals(Arrays.asList("华法林与常用药合用的出血警示|#临床用药", "华法林相关出血不良反应报告|#药物警戒"), warningRows(104));
        assertEquals(Arrays.asList("抗菌药物合理使用要点|#热门资讯", "阿莫西林致过敏性皮疹病例分析|#药物警戒"), warningRows(101));
    }

    private List<String> warningRows(int drugId) {
        // The fragment reads drugId from its host's intent, so a bare FragmentActivity carrying
        // the extra is enough.
        Intent intent = new Intent(context, FragmentActivity.class).putExtra("drugId", drugId);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        UntowardEffectFragment tab = new UntowardEffectFragment();
        // commitNow attaches the fragment before the wait, so its request has started by then.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TestServer.await(() -> tab.getItems().size() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tab.getItems().size(); i++) {
            // A fresh holder is created and bound for each position, whatever rows the list itself
            // has laid out; view type 0 is the only type passed here.
            UntowardEffectFragment.WarningViewHolder row = tab.getAdapter().createViewHolder(tab.requireBinding().recyclerView, 0);
            tab.getAdapter().bindViewHolder(row, i);
            rows.add(row.titleView.getText() + "|" + row.categoryView.getText());
        }
        return rows;
    }

    // a text message goes to a valid mobile number only
    @Test
    public void textMessageNeedsAValidNumber() {
        SendSmsActivity activity = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        layOut(activity);
        ((TextView) activity.findViewById(R.id.et_content)).setText("请按时服药");
        ((TextView) activity.findViewById(R.id.et_contact)).setText("12345");
        activity.findViewById(R.id.btn_send).performClick();
        // Five digits fail the number check, and the screen shows the format toast.
        awaitToast("手机号格式不正确");
        ((TextView) activity.findViewById(R.id.et_contact)).setText("13900000009");
        activity.findViewById(R.id.btn_send).performClick();
        // After a valid number the screen finishes; the toast keeps the first three and last four
        // digits, so 13900000009 gives 139****0009.
        TestServer.await(activity::isFinishing);
        assertEquals("短信已发送至139****0009", ShadowToast.getTextOfLatestToast());
    }

    // a pregnancy or lactation grade with one of its three choices is taken; another kind or choice is refused
    @Test
    public void gradeIsTakenForAKnownKindAndChoiceOnly() throws Exception {
        // The arguments are a user id, a numeric id, the kind and the choice; kind "suckle" with
        // choice 1 is taken.
        assertTrue(AppCommonApi.addGrade("10001", 12, "suckle", 1).getBoolean("success"));
        // No kind at all is refused with the kind message, and "pregnancy" with choice 3 is
        // refused with the choose-a-grade message.
        assertEquals("分级类型无效", AppCommonApi.addGrade("10001", 12, null, 1).getString("msg"));
        assertEquals("请选择分级信息", AppCommonApi.addGrade("10001", 12, "pregnancy", 3).getString("msg"));
    }

    // a drug photo is uploaded, listed among the user's own and deleted by its owner; one without a drug is refused
    @Test
    public void drugPhotoIsUploadedListedAsMineAndDeleted() throws Exception {
        // The photo is listed among the signed-in user's own, so the second account is saved
        // before any screen starts.
        TestServer.signIn("13800000002", "pharm5678");
        ImagesTakeActivity noDrug = Robolectric.buildActivity(ImagesTakeActivity.class,
                new Intent(context, ImagesTakeActivity.class).putExtra("type", 2)).setup().get();
        // Type 2 without a drugId is refused, and the screen shows the server's message as a
        // toast.
        noDrug.uploadImage(photo(noDrug).getPath());
        awaitToast("药品不存在");
        ImagesTakeActivity take = Robolectric.buildActivity(ImagesTakeActivity.class,
                new Intent(context, ImagesTakeActivity.class).putExtra("type", 2).putExtra("drugId", 1003)).setup().get();
        take.uploadImage(photo(take).getPath());
        // With drugId 1003 the upload succeeds and the screen closes itself.
        TestServer.await(take::isFinishing);

        MyImagesActivity mine = Robolectric.buildActivity(MyImagesActivity.class).setup().get();
        GridView grid = mine.findViewById(R.id.gridview);
        // Only the one new photo belongs to this user, so the grid holds exactly one cell.
        TestServer.await(() -> grid.getAdapter().getCount() == 1);
        layOut(mine);
        // A long press on the first cell opens the dialog whose second button deletes.
        mine.onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);  // the dialog's second button
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        awaitToast("图片删除成功");
        // After the delete the grid reloads and shows no photo.
        TestServer.await(() -> grid.getAdapter().getCount() == 0);
        // the data file's photo of another user stays
        assertFalse(DrugrefImagesApi.deleteMyImage("10002", 8001).optBoolean("success"));
    }

    // the invite share gets a link of the user and channel when signed as the app signs; another signature is refused
    @Test
    public void inviteShareLinkNeedsTheAppsSignature() throws Exception {
        InvitingFriendActivity activity = Robolectric.buildActivity(InvitingFriendActivity.class).setup().get();
        // The signature covers the uid, the channel, the "app" value and the app name.
        String sign = activity.buildSignature("10001", "wechat", "app", Const.DRUG_APP_NAME);
        JSONObject shared = new JSONObject(ApiManager2.getDrugStringService().getShareInfo("10001", "wechat", "app", Const.DRUG_APP_NAME, sign).blockingFirst());
        assertTrue(shared.getJSONObject("data").getString("share_log").contains("uid=10001&channel=wechat"));
        // The signature made for "wechat" is sent with "qq", so it no longer matches the values
        // sent and the server answers with its signature error.
        JSONObject refused = new JSONObject(ApiManager2.getDrugStringService().getShareInfo("10001", "qq", "app", Const.DRUG_APP_NAME, sign).blockingFirst());
        assertEquals("签名错误", refused.getString("err_msg"));
    }
}
