/*
 * Drives checkout for a PaymentView. createUnifiedOrder shows loading, asks the repository for an
 * order on the current channel, maps the vip result, and gives the PayInfo to the view as JSON
 * text; loading is hidden in onFinish. onPayResult later turns the Ping++ result string into
 * success, or into a cancel or failure message.
 */
package com.ky.medical.reference.vip;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ky.medical.reference.bean.PayInfo;

import app.common.ApiException;
import app.common.RxHelper;
import app.network.BaseObserver;

/**
 * Creates the order for the chosen item and channel; the charge goes to the view for Ping++.
 * Only a Ping++ "success" result counts as paid.
 */
public class PaymentPresenterImpl implements PaymentContract.PaymentPresenter {

    private final PaymentContract.PaymentView view;
    private final VipRepositoryImpl repository;
    /**
     * Channel for the next order; it stays wechat until setPayChannel changes it.
     */
    private String channel = "wechat";

    public PaymentPresenterImpl(PaymentContract.PaymentView view, VipRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void setPayChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void createUnifiedOrder(int goodId, String amount, String appVersion, String deviceId, int num) {
        view.showLoading();
        repository.createOrder(String.valueOf(goodId), amount, channel, appVersion, deviceId, num)
                .compose(RxHelper.ioToMainObservable())
                .map(RxHelper.<PayInfo>vipResultMapper())
                .subscribe(new BaseObserver<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo) {
                        // PayInfo is serialised with Gson, so the view receives plain JSON text.
                        view.onOrderCreated(new Gson().toJson(payInfo));
                    }

                    @Override
                    public void onError(Throwable error) {
                        // An ApiException carries the server's message; any other error shows its
                        // own message.
                        view.showError(error instanceof ApiException ? ((ApiException) error).message : error.getMessage());
                        // Passes the error on to BaseObserver's own handling as well.
                        super.onError(error);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void onPayResult(String payResult, String errorMsg, String extraMsg) {
        if (TextUtils.equals(payResult, RESULT_CODES.getSuccessCode())) {
            view.onPaySuccess();
        } else if (TextUtils.equals(payResult, RESULT_CODES.getCancelCode())) {
            // The message reads "payment cancelled".
            view.showError("支付已取消");
        } else {
            // Any other result, including null, is a failure. For example, errorMsg "x" shows
            // 支付失败：x, and an empty errorMsg shows only 支付失败.
            view.showError(TextUtils.isEmpty(errorMsg) ? "支付失败" : "支付失败：" + errorMsg);
        }
    }
}
