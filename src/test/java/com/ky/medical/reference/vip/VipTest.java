/*
 * Robolectric tests that drive the app's membership screens against a local test server: the plan
 * list, checkout, code redemption, orders, the PC edition page, the home popup ad and the
 * membership check. Before each test the server starts and a fixed account signs in. After each
 * test the server revokes that user's membership and DrugPermissionUtil is reset, so a test that
 * grants membership cannot carry it into the next one. Results that depend on a server reply are
 * waited for with TestServer.await, while reactions that happen on the click itself, such as a
 * refusal toast, are asserted at once.
 */
package com.ky.medical.reference.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.RedeemActivity;
import com.ky.medical.reference.bean.VipItem;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.ViewWebActivity;
import com.ky.medical.reference.promotion.Ad;
import com.ky.medical.reference.promotion.AdDialogActivity;
import com.pingplusplus.android.Pingpp;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.drug.DrugPermissionUtil;
import app.network.ApiManager2;
import reference.ui.VipBuyDialog;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership plans, checkout, redeem, PC edition, popup ads and the VIP check, for a signed-in user of the local server. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Runs before each test, so every test starts with the server up and this account signed in;
     * one test switches to a second account part way through.
     */
    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn("13800000001", "drug1234");
    }

    /**
     * JUnit runs this after each test even when the test fails, so membership granted in the last
     * test and the state DrugPermissionUtil keeps are both undone.
     */
    @After
    public void noMember() {
        LocalServer.revokeVip(UserUtils.getUserId());
        DrugPermissionUtil.reset();
    }

    /**
     * Reads the text of the view with this id; it throws ClassCastException if that view is not a
     * TextView, and NullPointerException if the id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest toast is compared, so a matching toast that another toast has already
     * replaced does not satisfy the wait.
     */
    private static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives the activity
     * started after it; when nothing was started it returns null and this throws.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void plansAreListedAndTheChosenOneGoesToCheckoutOnceTheAgreementIsAccepted() {
        VipItemsActivity activity = Robolectric.buildActivity(VipItemsActivity.class).setup().get();
        LinearLayout items = activity.findViewById(R.id.llVipItems);
        // Both plans and the package price arrive from the server, hence the wait; after it the
        // pay button names the first plan's price, 30, and a later click sends the plan with id 1.
        TestServer.await(() -> items.getChildCount() == 2 && "50".equals(text(activity, R.id.tvPackagePrice)));
        assertEquals("1个月", ((TextView) items.getChildAt(0).findViewById(R.id.textTitle)).getText().toString());
        assertEquals("立即购买用药会员\u00a530", text(activity, R.id.btnPay));
        TestServer.await(() -> "尚未开通VIP服务".equals(text(activity, R.id.textVipStatus)));
        // on the first screen, top to bottom: the user and the status, the plans, the buy button, its box, the agreement
        assertTrue(LayoutShapesTest.topToBottom(activity, R.id.textUserName, R.id.textVipStatus, R.id.llVipItems, R.id.btnPay,
                R.id.cb_consign, R.id.tv_vip_agreement) < 1280);
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.layout_duihuan));
        awaitToast("兑换服务暂不可用");
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.privilege));
        // The intent is read right after the tap, so the privilege entry must start its screen on
        // the click itself; reading it here also leaves no stale intent for the checkout check
        // below.
        Intent privileges = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipPrivilegeActivity.class.getName(), privileges.getComponent().getClassName());
        // the privileges screen lists its rows under its title
        Activity list = Robolectric.buildActivity(VipPrivilegeActivity.class, privileges).setup().get();
        Screen.await(list, "会员特权");
        Screen.await(list, list.getString(R.string.vip_instruction));

        activity.findViewById(R.id.btnPay).performClick();
        // With the agreement box unticked, the click only toasts and starts nothing, so the next
        // started activity below can only be checkout.
        assertEquals("请先同意《会员服务协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.cb_consign)).setChecked(true);
        activity.findViewById(R.id.btnPay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Id 1 ties checkout to the first listed plan, the one whose price the button showed.
        assertEquals(1, ((VipItem) pay.getSerializableExtra("item")).getId());
        // the header's back picture, beside the title, leaves the plans
        ImageView back = activity.findViewById(R.id.img_back);
        assertTrue(back.getDrawable() != null && "返回".contentEquals(back.getContentDescription()));
        LayoutShapesTest.tap(activity, back);
        // Equal top edges keep the back image on the same header row as the title.
        assertEquals(back.getTop(), activity.findViewById(R.id.drug_db_title).getTop());
        // isFinishing becomes true once finish has been called, so this shows the tap closed the
        // plan screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theKnowledgeMembershipCardOpensThePlansScrolledDown() {
        // the My tab's 知识库 card opens the plans with from = 2; the page then scrolls down by itself
        VipItemsActivity activity = Robolectric.buildActivity(VipItemsActivity.class, new Intent().putExtra("from", 2)).setup().get();
        TestServer.await(() -> ((LinearLayout) activity.findViewById(R.id.llVipItems)).getChildCount() == 2);
        View window = activity.getWindow().getDecorView();
        // Twenty rounds of 50 ms move the main looper on by one second in all. Each round lays out
        // and draws the window so the delayed scroll can run and take effect. The 720 by 1280
        // bitmap matches the height the first test's layout check stays under.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LayoutShapesTest.layOut(window);
            window.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        }
        // Any positive offset passes; the exact scroll distance is not pinned.
        assertTrue(activity.findViewById(R.id.sv).getScrollY() > 0);
    }

    @Test
    public void checkoutIsRefusedByThePayServiceAndAnUnpaidPaymentLeavesTheUserUnpaid() {
        Intent intent = PayActivity.companion.newIntent(DrugrefApplication.Instance, new VipItem(1, "30.00", "40.00", "用药会员1个月", 1), 1);
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The amount is the plan's 30.00 behind a yuan sign; trim drops any padding spaces around
        // it.
        assertEquals("\u00a530.00", activity.binding.amountText.getText().toString().trim());
        assertNotNull(Screen.shown(activity, "结算中心"));
        // a touch on a row, or on its box, picks that channel alone
        LayoutShapesTest.tap(activity, activity.binding.alipayRow);
        assertTrue(activity.binding.alipayCheckBox.isChecked() && !activity.binding.wechatCheckBox.isChecked());
        LayoutShapesTest.tap(activity, activity.binding.wechatCheckBox);
        assertTrue(activity.binding.wechatCheckBox.isChecked() && !activity.binding.alipayCheckBox.isChecked());
        // Confirming asks the pay service for a charge; this server refuses it, so only the toast
        // follows and no payment screen opens.
        activity.binding.confirmText.performClick();
        awaitToast("支付服务暂不可用");
        // what the payment screen answers when nothing was paid
        Intent answer = new Intent().putExtra("pay_result", "cancel").putExtra("error_msg", "").putExtra("extra_msg", "");
        // Calls onActivityResult directly with Ping++'s request code, as a returning payment
        // screen would. A pay_result of cancel must give the cancelled toast and leave checkout
        // open.
        activity.onActivityResult(Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, answer);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // the header's up arrow leaves checkout
        LayoutShapesTest.tap(activity, LayoutShapesTest.up(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redeemNeedsACodeAndAnUnknownCodeIsRefused() {
        RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        // An empty field is refused on the click itself, which is why the toast is read without
        // waiting.
        activity.findViewById(R.id.btnCommit).performClick();
        assertEquals("请输入正确内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.content)).setText("VIP-2024");
        activity.findViewById(R.id.btnCommit).performClick();
        // An unknown code fails through a dialog rather than a toast, and the redeem screen stays
        // open afterwards.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("兑换失败", shadowOf(dialog).getTitle().toString());
        assertEquals("兑换码无效", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ordersShowTheEmptyHintToAUserWhoNeverPaidAndListThePaidOnes() throws Exception {
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        assertNotNull(Screen.shown(activity, "我的订单"));
        // The empty view belongs to the list's layout manager; it is waited for because the order
        // list loads only after setup.
        View empty = activity.mLayoutMgr.layout.getEmptyView();
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", ((TextView) empty.findViewById(R.id.text_hint)).getText().toString());

        TestServer.signIn("13800000002", "pharm5678"); // two orders
        // The second screen is built after the switch, so it loads this account's orders;
        // Screen.await then looks for one plan name and one price among them.
        OrdersActivity paid = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        Screen.await(paid, "用药会员12个月");
        Screen.await(paid, "¥50.00");
    }

    @Test
    public void pcEditionOpensTheProductPage() {
        PCActivity activity = Robolectric.buildActivity(PCActivity.class).setup().get();
        LayoutShapesTest.tap(activity, activity.findViewById(R.id.rlOnline));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewWebActivity.class.getName(), page.getComponent().getClassName());
        // Only the goods_detail.do part of the address is checked, not the host.
        assertTrue(page.getStringExtra("url").contains("goods_detail.do"));
    }

    @Test
    public void homePopupAdComesFromTheAdServerAndOpensItsPage() {
        // the request the main screen makes for its popup ad
        Map<String, String> map = new HashMap<>();
        map.put("place", "drug_app_index_popup");
        map.put("userid", UserUtils.getUserId());
        // Asks the ad service itself, as the main screen does, and keeps the first ad through
        // Ad.first(). blockingFirst waits on the test thread and throws if the reply fails or
        // holds no item.
        Ad ad = ApiManager2.getDrugStringService().getPromotionAd(map).map(Ad.first()).blockingFirst();
        AdDialogActivity activity = Robolectric.buildActivity(AdDialogActivity.class,
                AdDialogActivity.newIntent(DrugrefApplication.Instance, ad, true)).setup().get();
        // Both the opened page and the ad screen's closing are checked right after the click, so
        // the tap must do both at once.
        activity.findViewById(R.id.imgAd).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickWebLoader.class.getName(), page.getComponent().getClassName());
        assertTrue(((QuickBean) page.getSerializableExtra("bean")).pageUrl.contains("activity/vip.html"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vipCheckGatesANonMemberAndOpensForAMemberTheTestMakes() {
        RedeemActivity host = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        // The answer comes through the callback, possibly later, so answers are collected in a
        // list and their count is awaited; for a non-member the first answer is false.
        host.checkPermission(answers::add);
        TestServer.await(() -> answers.size() == 1);
        assertFalse(answers.get(0));
        // the upsell a gated screen shows leads to the plans
        new VipBuyDialog(host).vipText.performClick();
        assertEquals(VipItemsActivity.class.getName(), next(host));

        LocalServer.grantVip(UserUtils.getUserId());
        // This reset runs between the grant and the second check so the new membership can be
        // seen; the teardown's revoke and full reset undo both.
        DrugPermissionUtil.resetVipChecked();
        host.checkPermission(answers::add);
        TestServer.await(() -> answers.size() == 2);
        // The second answer lands at index 1, after the earlier false, and is true now that the
        // server has granted membership.
        assertTrue(answers.get(1));
    }
}
