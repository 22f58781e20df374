/*
 * Handles MiPush callbacks by keeping the latest topic, alias, account, registration id and accept
 * window on instance fields and logging each event. A successful register command passes the id to
 * PushTokenUploader under "mi_regid". When a notification arrives, getParameter combines a task_id
 * read from the message content with the app, user and registration ids. The result is encoded
 * with TextEncoder and posted through PostRequestTask as an arrival report. Pass-through and click
 * callbacks only log and record the topic or alias.
 */
package com.ky.medical.reference.receiver.mi;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.MiPushClient;
import android.util.Log;
import http2.TextEncoder;
import app.config.AppConstants;
import com.ky.medical.reference.common.UserSession;
import app.drugref.module.main.push.task.PushTokenUploader;
import app.task2.PostRequestTask;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushMessageReceiver extends PushMessageReceiver {

	public static final String TAG = MiPushMessageReceiver.class.getSimpleName();

	/**
	 * Filled by successful register results, or fetched from MiPushClient.getRegId on arrival when
	 * still empty. getParameter includes it in the report.
	 */
	public String mRegId;
	public String mAlias;
	public String mTopic;
	public String mAccount;
	public String mStartTime;
	public String mEndTime;

	/**
	 * Builds a five-key JSON object, encodes its text with TextEncoder.encode, and returns a map
	 * whose single "info" key holds the result. Android's JSONObject.put removes a key whose value
	 * is null, so a null registration id is left out of the object.
	 */
	public HashMap<String, Object> getParameter(String taskId) {
		HashMap<String, Object> map = new HashMap<>();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("app_id", AppConstants.drugAndroidName);
			jsonObject.put("deveice_type", "android");
			jsonObject.put("user_id", UserSession.getUserId());
			jsonObject.put("mi_regid", mRegId);
			jsonObject.put("task_id", taskId);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}
		String mobileencry = TextEncoder.encode(jsonObject.toString());
		map.put("info", mobileencry);
		return map;
	}

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		Log.i(TAG, "onReceivePassThroughMessage is called. " + message.toString());
		String log = message.getContent();
		Log.i(TAG, "onReceivePassThroughMessage: " + log);
		// The topic wins when both are set. These message callbacks never record the account.
		if(!TextUtils.isEmpty(message.getTopic())){
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		Log.i(TAG, "onNotificationMessageArrived is called. " + message.toString());
		String log = message.getContent();
		Log.i(TAG, "onNotificationMessageArrived: " + log);
		if(!TextUtils.isEmpty(message.getTopic())){
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		// Here the task id comes from getContent() parsed as JSON. Non-JSON content or a missing "task_id"
		// key is logged, and no report is sent.
		String jsonP = message.getContent();
		if (jsonP != null) {
			try {
				JSONObject jsonObject = new JSONObject(jsonP);
				// getString also accepts a number, so content {"task_id":42} yields "42".
				String task_id = jsonObject.getString("task_id");
				// This receiver instance may not have seen a register result, so the id is taken
				// from the SDK before the report is built.
				if (TextUtils.isEmpty(mRegId)) {
					mRegId = MiPushClient.getRegId(context);
				}
				HashMap<String, Object> map = getParameter(task_id);
				// 到达 统计 发送
				new PostRequestTask(map).execute();
			} catch (Exception e) {
				Log.e(TAG, "获取小米task_id参数错误");
			}
		}
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		Log.i(TAG, "onNotificationMessageClicked is called. " + message.toString());
		String log = message.getContent();
		Log.i(TAG, "onNotificationMessageClicked: " + log);
		if(!TextUtils.isEmpty(message.getTopic())){
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		Log.i(TAG, "onCommandResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// A null or empty argument list gives null arguments instead of an exception.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		String log;
		if ("register".equals(command)) {
			if (message.getResultCode() == 0) {
				mRegId = cmdArg1;
				log = "Register push success and regId is:" + mRegId;
				// Upload failures from encoding or interruption are only printed. The success log
				// is still written.
				Map<String, String> params = new HashMap<>();
				params.put("mi_regid", mRegId);
				try {
					PushTokenUploader.upload(params);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				log = "Register push fail.";
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				mAlias = cmdArg1;
				log = "Set alias success.";
			} else {
				log = "Set alias fail.";
			}
		} else if ("unset-alias".equals(command)) {
			// Unsetting also stores the returned argument in the field, the same as setting.
			if (message.getResultCode() == 0) {
				mAlias = cmdArg1;
				log = "Unset alias success.";
			} else {
				// Failures on every command except register and set-alias include getReason() in the log
				// text.
				log = "Unset alias fail for " + message.getReason();
			}
		} else if ("set-account".equals(command)) {
			if (message.getResultCode() == 0) {
				mAccount = cmdArg1;
				log = "Set account success.";
			} else {
				log = "Set account fail for " + message.getReason();
			}
		} else if ("unset-account".equals(command)) {
			if (message.getResultCode() == 0) {
				mAccount = cmdArg1;
				log = "Unset account success.";
			} else {
				log = "Unset account fail for " + message.getReason();
			}
		} else if ("subscribe-topic".equals(command)) {
			if (message.getResultCode() == 0) {
				mTopic = cmdArg1;
				log = "Subscribe topic success.";
			} else {
				log = "Subscribe topic fail for " + message.getReason();
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.getResultCode() == 0) {
				mTopic = cmdArg1;
				log = "UnSubscribe topic success.";
			} else {
				log = "UnSubscribe topic fail for " + message.getReason();
			}
		} else if ("accept-time".equals(command)) {
			// Both arguments are kept unparsed as the start and end strings.
			if (message.getResultCode() == 0) {
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
				log = "Set accept time success.";
			} else {
				log = "Unset accept time fail for " + message.getReason();
			}
		} else {
			// An unrecognised command logs only the SDK's reason text.
			log = message.getReason();
		}
		Log.i(TAG, "onCommandResult: " + log);
	}

	/**
	 * Stores the id on success, but unlike onCommandResult it does not upload it.
	 */
	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		Log.i(TAG, "onReceiveRegisterResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String log;
		if ("register".equals(command)) {
			if (message.getResultCode() == 0) {
				mRegId = cmdArg1;
				log = "Register push success.";
			} else {
				log = "Register push fail.";
			}
		} else {
			log = message.getReason();
		}
		Log.i(TAG, "onReceiveRegisterResult: " + log);
	}

}
