package com.ky.medical.reference.vip;

/**
 * Checkout: the order is created on the pay service, paid through Ping++, and the Ping++ result
 * (pay_result, error_msg, extra_msg) is handed back to the presenter.
 */
public interface PaymentContract {

    interface PaymentView {
        void showMessage(String amount);

        void showError(String errMsg);

        void showLoading();

        void hideLoading();

        void onPaySuccess();

        void onOrderCreated(String data);
    }

    interface PaymentPresenter {
        ResultCodes RESULT_CODES = new ResultCodes();

        void setPayChannel(String channel);

        void createUnifiedOrder(int goodId, String amount, String appVersion, String deviceId, int num);

        void onPayResult(String payResult, String errorMsg, String extraMsg);
    }

    /** The pay_result values of Ping++. */
    final class ResultCodes {
        public String getSuccessCode() {
            return "success";
        }

        public String getCancelCode() {
            return "cancel";
        }
    }
}
