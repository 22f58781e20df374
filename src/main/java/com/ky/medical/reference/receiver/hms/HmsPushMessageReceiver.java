/*
 * Handles Huawei push callbacks. Opened notifications and notification buttons cancel the matching
 * notification, while pass-through messages and the connection state are only logged. Each new
 * token is passed to PushTokenUploader.upload under the "hw_token" key.
 */
package com.ky.medical.reference.receiver.hms;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.drugref.module.main.push.task.PushTokenUploader;

import com.huawei.hms.support.api.push.PushReceiver;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class HmsPushMessageReceiver extends PushReceiver {
    public static final String TAG = HmsPushMessageReceiver.class.getSimpleName();
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        System.out.println("Event:" + event.toString());

        super.onEvent(context, event, extras);

        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing id reads as 0, which is treated as nothing to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String content = "receive extented notification message: " + extras.getString("pushMsg");
            Log.d(TAG, content);
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The bytes are decoded as UTF-8. A decoding failure is printed, and the method still
            // returns false.
            String content = "Receive a Push pass-by message： " + new String(msg, "UTF-8");
            Log.d(TAG, content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        try {
            String content = "The current push status： " + (pushState ? "Connected" : "Disconnected");
            Log.d(TAG, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // belongId is used only in the log text.
        String belongId = extras.getString("belongId");
        String content = "get token and belongId successful, token = " + token + ",belongId = " + belongId;
        Map<String, String> params = new HashMap<>();
        params.put("hw_token", token);
        try {
            // Encoding or interruption failures are printed and not retried. The token is still
            // logged afterwards.
            PushTokenUploader.upload(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.d(TAG, content);
    }


}
