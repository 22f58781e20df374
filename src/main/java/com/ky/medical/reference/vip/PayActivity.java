/*
 * Runs the checkout screen for buying a VIP item. It reads the item and a type from the launching
 * intent and shows the price. It lets the user pick one of two payment channels and asks the
 * presenter to create an order. The presenter answers through the PaymentView callbacks:
 * onOrderCreated hands the returned payload to Pingpp, whose outcome comes back in
 * onActivityResult and is forwarded to the presenter. The two checkboxes are the shared selection
 * state, which the row handlers keep to one choice and onConfirmClick reads. Analytics events are
 * sent on confirm and on each payment result.
 */
package com.ky.medical.reference.vip;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsTracker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.binding3.PayBinding;
import app.http2.DeviceIdUtil;
import app.drug.DrugPermissionUtil;
import app.network.ApiManager2;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import rx.lifecycle.LifecycleUtilsKt;
import app.util.PackageHelper;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.VipItem;
import com.pingplusplus.android.Pingpp;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements the view side of PaymentContract. mPresenter, binding, item and type are all set
 * during onCreate, and every handler below relies on onCreate having finished.
 */
public final class PayActivity extends BaseActivity implements PaymentContract.PaymentView {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Built in onCreate from a repository over the two VIP services of ApiManager2. Each handler
     * throws UninitializedPropertyAccessException through Intrinsics if it is still null.
     */
    public PaymentContract.PaymentPresenter mPresenter;

    public PayBinding binding;
    /**
     * Comes from the "type" extra and is passed unchanged to createUnifiedOrder. loadIntentData
     * checks only item, so a missing type is caught later by checkNotNull in onConfirmClick.
     */
    public @Nullable Integer type;
    /**
     * The item being bought. Its id and price feed both the analytics events and the order
     * request.
     */
    public @Nullable VipItem item;

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructor) {
            this();
        }

        public Companion() {
        }

        @NotNull
        public final Intent newIntent(@NotNull Context context, @NotNull VipItem item, int type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("item", item);
            intent.putExtra("type", type);
            return intent;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindClickListeners touches the rows. The presenter must
        // exist before the default WeChat click calls setPayChannel, so the order of these steps
        // matters.
        PayBinding inflate = PayBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setStatusBarLightMode();
        this.mPresenter = new PaymentPresenterImpl(this, VipRepositoryImpl.FACTORY.create(ApiManager2.Companion.getVipService(), ApiManager2.Companion.getVipStringService()));
        setToolbarTitle("结算中心");
        bindClickListeners();
        // Runs last and may finish the activity at once when the intent carries no item.
        loadIntentData();
    }

    private final void bindClickListeners() {
        PayBinding payBinding = this.binding;
        if (payBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            payBinding = null;
        }
        // Each row handler is a static method taking the activity, so the listeners only forward
        // the click.
        payBinding.wechatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PayActivity.onWechatRowClick(PayActivity.this, view);
            }
        });
        PayBinding alipayRowBinding = this.binding;
        if (alipayRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            alipayRowBinding = null;
        }
        alipayRowBinding.alipayRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PayActivity.onAlipayRowClick(PayActivity.this, view);
            }
        });
        // This simulated click comes after the WeChat listener is set, so it reaches
        // onWechatRowClick and tells the presenter the starting channel.
        PayBinding defaultRowBinding = this.binding;
        if (defaultRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultRowBinding = null;
        }
        // WeChat Pay is the default channel
        defaultRowBinding.wechatRow.performClick();
        PayBinding confirmBinding = this.binding;
        if (confirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            confirmBinding = null;
        }
        confirmBinding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PayActivity.onConfirmClick(PayActivity.this, view);
            }
        });
    }

    /**
     * Makes WeChat the only selected channel. It checks its box if needed, clears the Alipay box,
     * and tells the presenter. Repeated clicks leave the same state.
     */
    public static final void onWechatRowClick(final PayActivity activity, View view) {
        PayBinding payBinding = activity.binding;
        PaymentContract.PaymentPresenter paymentPresenter = null;
        if (payBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            payBinding = null;
        }
        if (!payBinding.wechatCheckBox.isChecked()) {
            PayBinding wechatBinding = activity.binding;
            if (wechatBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wechatBinding = null;
            }
            wechatBinding.wechatCheckBox.setChecked(true);
        }
        PayBinding alipayBinding = activity.binding;
        if (alipayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            alipayBinding = null;
        }
        alipayBinding.alipayCheckBox.setChecked(false);
        PaymentContract.PaymentPresenter currentPresenter = activity.mPresenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        } else {
            paymentPresenter = currentPresenter;
        }
        paymentPresenter.setPayChannel("wechat");
    }

    /**
     * Mirror of onWechatRowClick: it makes Alipay the only checked box and sets the presenter
     * channel to "alipay".
     */
    public static final void onAlipayRowClick(final PayActivity activity, View view) {
        PayBinding payBinding = activity.binding;
        PaymentContract.PaymentPresenter paymentPresenter = null;
        if (payBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            payBinding = null;
        }
        if (!payBinding.alipayCheckBox.isChecked()) {
            PayBinding alipayBinding = activity.binding;
            if (alipayBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                alipayBinding = null;
            }
            alipayBinding.alipayCheckBox.setChecked(true);
        }
        PayBinding wechatBinding = activity.binding;
        if (wechatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wechatBinding = null;
        }
        wechatBinding.wechatCheckBox.setChecked(false);
        PaymentContract.PaymentPresenter currentPresenter = activity.mPresenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        } else {
            paymentPresenter = currentPresenter;
        }
        paymentPresenter.setPayChannel("alipay");
    }

    /**
     * Checks that a channel is selected and logs the choice. It then asks the presenter for an
     * order using the item id and price, the app version name, the device id and the type.
     */
    public static final void onConfirmClick(final PayActivity activity, View view) {
        PayBinding payBinding = activity.binding;
        PaymentContract.PaymentPresenter paymentPresenter = null;
        if (payBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            payBinding = null;
        }
        // When neither box is checked, a toast is shown and neither the analytics event nor the
        // order request is sent.
        if (!payBinding.wechatCheckBox.isChecked()) {
            PayBinding alipayBinding = activity.binding;
            if (alipayBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                alipayBinding = null;
            }
            if (!alipayBinding.alipayCheckBox.isChecked()) {
                LifecycleUtilsKt.showToast(activity, "请选择支付方式");
                return;
            }
        }
        PayBinding channelBinding = activity.binding;
        if (channelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            channelBinding = null;
        }
        // WeChat is chosen when its box is checked. Otherwise the check above has already shown
        // that Alipay is checked.
        String channel = channelBinding.wechatCheckBox.isChecked() ? "wechat" : "alipay";
        VipItem vipItem = activity.item;
        // checkNotNull throws NullPointerException if item is null at the time of the click.
        Intrinsics.checkNotNull(vipItem);
        String valueOf = String.valueOf(vipItem.getId());
        VipItem reportPriceItem = activity.item;
        Intrinsics.checkNotNull(reportPriceItem);
        // The item id is logged as order_id, and this happens before the order request is made.
        activity.reportPayChannelClick(channel, valueOf, reportPriceItem.getPrice());
        PaymentContract.PaymentPresenter currentPresenter = activity.mPresenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        } else {
            paymentPresenter = currentPresenter;
        }
        VipItem orderIdItem = activity.item;
        Intrinsics.checkNotNull(orderIdItem);
        int id = orderIdItem.getId();
        VipItem orderPriceItem = activity.item;
        Intrinsics.checkNotNull(orderPriceItem);
        String price = orderPriceItem.getPrice();
        // The version name and the device id go into the order request along with the item data.
        String verName = PackageHelper.getVerName(activity.context);
        Intrinsics.checkNotNullExpressionValue(verName, "getVerName(...)");
        String deviceId = DeviceIdUtil.INSTANCE.getDeviceId();
        Integer num = activity.type;
        // Throws if the "type" extra was missing, because createUnifiedOrder receives it as is.
        Intrinsics.checkNotNull(num);
        paymentPresenter.createUnifiedOrder(id, price, verName, deviceId, num);
    }

    private final void loadIntentData() {
        // Both extras are read as Serializable. type stays null when its extra is absent.
        this.item = (VipItem) getIntent().getSerializableExtra("item");
        this.type = (Integer) getIntent().getSerializableExtra("type");
        // Without an item there is nothing to buy, so the screen closes before any price is shown.
        if (this.item == null) {
            finish();
            return;
        }
        VipItem vipItem = this.item;
        Intrinsics.checkNotNull(vipItem);
        showMessage(vipItem.getPrice());
    }

    @Override
    public void showMessage(@NotNull String amount) {
        // Formats amount through the text_rmb string resource. The result is appended to whatever
        // amountText already holds rather than replacing it.
        Intrinsics.checkNotNullParameter(amount, "amount");
        PayBinding payBinding = this.binding;
        if (payBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            payBinding = null;
        }
        StringCompanionObject amountFormatter = StringCompanionObject.INSTANCE;
        String string = getString(R.string.text_rmb);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(string, Arrays.copyOf(new Object[]{amount}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        payBinding.amountText.append(format);
    }

    @Override
    public void showError(@Nullable String errMsg) {
        LifecycleUtilsKt.showToast(this, errMsg);
    }

    @Override
    public void showLoading() {
        showBusyDialog();
    }

    @Override
    public void hideLoading() {
        hideBusyDialog();
    }

    @Override
    public void onPaySuccess() {
        // -1 is Activity.RESULT_OK, so the caller can tell the purchase succeeded.
        // DrugPermissionUtil.reset is called before the screen closes.
        setResult(-1);
        DrugPermissionUtil.reset();
        finish();
    }

    @Override
    public void onOrderCreated(@NotNull String data) {
        // data is the payload that came back from order creation. Pingpp starts the payment flow
        // with it, and the outcome returns to onActivityResult.
        Intrinsics.checkNotNullParameter(data, "data");
        Pingpp.createPayment(this, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.INSTANCE.getREQUEST_CODE_PAYMENT() && data != null && resultCode == -1) {
            BaseBundle extras = data.getExtras();
            if (extras != null) {
                String string = extras.getString("pay_result");
                String string2 = extras.getString("error_msg");
                String string3 = extras.getString("extra_msg");
                PaymentContract.PaymentPresenter paymentPresenter = this.mPresenter;
                if (paymentPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    paymentPresenter = null;
                }
                // Each missing string extra is replaced by "" for the presenter. reportPayResult
                // gets the raw pay_result, which may be null.
                paymentPresenter.onPayResult(string == null ? "" : string, string2 == null ? "" : string2, string3 == null ? "" : string3);
                VipItem vipItem = this.item;
                Intrinsics.checkNotNull(vipItem);
                reportPayResult(string, String.valueOf(vipItem.getId()));
            }
        }
    }

    public final void reportPayChannelClick(String channel, String id, String sum) {
        // A LinkedHashMap keeps the keys in the order channel, sum, order_id when the map is
        // handed to the tracker.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("channel", channel);
        map.put("sum", sum);
        map.put("order_id", id);
        AnalyticsTracker.track("pay_channel_click", map);
    }

    public final void reportPayResult(String result, String id) {
        Map<String, String> map = new LinkedHashMap<>();
        // Intrinsics.areEqual accepts null, so a null or any non-matching result is reported as
        // "fail". Only the presenter's success code counts as "success".
        map.put("result", Intrinsics.areEqual(result, PaymentContract.PaymentPresenter.RESULT_CODES.getSuccessCode()) ? "success" : "fail");
        map.put("order_id", id);
        AnalyticsTracker.track("pay_result", map);
    }
}
