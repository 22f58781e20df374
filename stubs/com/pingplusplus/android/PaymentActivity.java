// Stand-in for the Ping++ payment screen: no payment channel exists here, so it returns at once with pay_result "cancel".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "cancel");
        result.putExtra("error_msg", "payment_unavailable");
        result.putExtra("extra_msg", "payment is not available in this build");
        setResult(RESULT_OK, result);
        finish();
    }
}
