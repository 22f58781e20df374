package com.ky.medical.reference.receiver.oppo;

import android.util.Log;

import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;

import app.drugref.module.main.push.task.PushTokenUploader;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OPPO push callback; on successful registration the register id is reported.
 */
public class OppoPushCallBack implements PushCallback {

    @Override
    public void onRegister(int responseCode, String registerId) {
        // This runs before the status check, so failed attempts are also logged with their code
        // and id.
        Log.d("oppo", "状态" + responseCode + "   id=" + registerId);
        // Only a response code of 0 sends the register id on; any other code ends the method after
        // the log call.
        if (responseCode == 0) {
            Map<String, String> params = new HashMap<>();
            // The id goes under the single key "oppo_regid".
            params.put("oppo_regid",registerId);
            try {
                // Both checked exceptions from PushTokenUploader.upload are caught here, so onRegister
                // never throws them.
                PushTokenUploader.upload(params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUnRegister(int responseCode) {

    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {

    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {

    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {

    }

    @Override
    public void onGetUserAccounts(int responseCode, List<SubscribeResult> list) {

    }

    @Override
    public void onSetUserAccounts(int responseCode, List<SubscribeResult> list) {

    }

    @Override
    public void onUnsetUserAccounts(int responseCode, List<SubscribeResult> list) {

    }

    @Override
    public void onGetTags(int responseCode, List<SubscribeResult> list) {

    }

    @Override
    public void onSetTags(int responseCode, List<SubscribeResult> list) {

    }

    @Override
    public void onUnsetTags(int responseCode, List<SubscribeResult> list) {

    }

    @Override
    public void onGetAliases(int responseCode, List<SubscribeResult> list) {

    }

    @Override
    public void onSetAliases(int responseCode, List<SubscribeResult> list) {

    }

    @Override
    public void onUnsetAliases(int responseCode, List<SubscribeResult> list) {

    }
}
