// Stand-in for the Ping++ payment SDK: createPayment opens PaymentActivity, which always answers that nothing was paid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final Pingpp INSTANCE = new Pingpp();
    public static final int REQUEST_CODE_PAYMENT = 241;
    public static boolean DEBUG = false;

    public int getREQUEST_CODE_PAYMENT() {
        return REQUEST_CODE_PAYMENT;
    }

    public static void createPayment(Activity activity, String data) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, data);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
