package app.drugref.module.main.push.task;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import app.http2.SystemUtil;
import app.network.ApiManager2;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a vendor push token (mi_regid, hw_token, oppo_regid, vivo_regid, ...) to the push-info
 * endpoint together with the device parameters. The answer is not used.
 */
public class PushTokenUploader {

    public static final String TAG = "PushTokenUploader";

    public static void upload(Map<String, String> tokens) throws UnsupportedEncodingException, InterruptedException {
        HashMap<String, Object> params = SystemUtil.buildDeviceParams();
        params.putAll(tokens);
        ApiManager2.getDrugStringService().uploadPushInfo(params)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> Log.d(TAG, result), error -> Log.e(TAG, String.valueOf(error.getMessage())));
    }
}
