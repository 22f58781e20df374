/*
 * Receives Baidu push callbacks for binding, unbinding, tag changes, pass-through messages and
 * notification arrival and clicks. Each override only writes its own name to the debug log under
 * the tag "PushReceiver" and ignores all of its arguments, including error codes and message
 * content. Because every method is final, a subclass cannot change this behaviour.
 */
package com.ky.medical.reference;

import android.content.Context;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

/**
 * 百度推送消息receiver
 */
public class PushReceiver extends PushMessageReceiver {

	@Override
	public final void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		// errorCode, appid, userId and channelId are not stored anywhere, so the rest of the app
		// cannot read the bind result from this receiver.
		Log.d("PushReceiver", "onBind");
	}

	@Override
	public final void onUnbind(Context context, int errorCode, String requestId) {
		Log.d("PushReceiver", "onUnbind");
		
	}

	@Override
	public final void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
		Log.d("PushReceiver", "onSetTags");
		
	}

	@Override
	public final void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
		Log.d("PushReceiver", "onDelTags");
		
	}

	@Override
	public final void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
		Log.d("PushReceiver", "onListTags");
		
	}

	@Override
	public final void onMessage(Context context, String message, String customContentString) {
		Log.d("PushReceiver", "onMessage");
		
	}

	@Override
	public final void onNotificationClicked(Context context, String title, String description, String customContentString) {
		Log.d("PushReceiver", "onNotificationClicked");
		
	}

	@Override
	public final void onNotificationArrived(Context context, String title, String description, String customContentString) {
		Log.d("PushReceiver", "onNotificationArrived");
		
	}

}
