/*
 * Runs a background check for a newer app version and, when the server reports one, shows an
 * update dialog directly from the service. Each onStartCommand cancels any running
 * CheckVersionTask and starts a new one; the "is_manual" extra decides whether the once-a-day
 * limit applies and whether toasts report failure or no update. The task saves the check time in
 * shared preferences, fetches and parses the server JSON, and then stops the service in
 * onPostExecute.
 */
package com.ky.medical.reference.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import app.http2.AppUtils;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.ApiClient;
import com.ky.medical.reference.constant.PrefKeys;
import com.ky.medical.reference.bean.VersionInfoBean;

import org.json.JSONObject;

public class CheckNewVersionService extends Service {

	Context context;
	
	private CheckVersionTask checkTask;
	
	/**
	 * A manual check skips the 24-hour limit and reports its outcome by toast; an automatic check
	 * stays silent unless an update is offered.
	 */
	private boolean isManual = false;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (checkTask != null) {
			checkTask.cancel(true);
			checkTask = null;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		
		Bundle extras = intent.getExtras();
		if (extras != null) {
			isManual = extras.getBoolean("is_manual");
		}
		
		// Cancelling the earlier task stops its onPostExecute from running, so only the newest
		// start can show a dialog or toast.
		if (checkTask != null) {
			checkTask.cancel(true);
		}
		
		checkTask = new CheckVersionTask();
		checkTask.execute();
		// START_NOT_STICKY keeps the system from restarting the service after it is killed, so a
		// check interrupted that way is dropped.
		return START_NOT_STICKY;
	}
	
	/** Requests the latest version info; returns null on an empty response, throws on a server error message. */
	private VersionInfoBean fetchVersionInfo() throws Exception {
		String deviceId = AppUtils.getDeviceId(context);
		String packageName = getPackageName();
		int versionCode = AppUtils.getVersionCode(context);
		String channel = AppUtils.getChannel(context);
		String response = ApiClient.checkNewVersion(deviceId, packageName, versionCode, Build.VERSION.RELEASE, channel);
		if (TextUtils.isEmpty(response)) {
			return null;
		}
		JSONObject json = new JSONObject(response);
		if (!TextUtils.isEmpty(json.optString("err_msg"))) {
			throw new Exception(json.getString("err_msg"));
		}
		return new VersionInfoBean(json);
	}
	
	final class CheckVersionTask extends AsyncTask {

		/**
		 * Written in doInBackground and read in onPostExecute on the main thread.
		 */
		VersionInfoBean versionInfo;
		
		boolean checkFailed = false;
		
		@Override
		protected final Object doInBackground(Object... params) {
			return checkVersion();
		}
		
		@Override
		protected final void onPostExecute(Object result) {
			// result is true only when the fetched info has update == 1 and a non-empty url.
			if (versionInfo != null && (Boolean) result) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(context.getResources().getString(R.string.app_name) + "发现新版本");
				builder.setMessage(versionInfo.msg);
				builder.setPositiveButton("马上更新", new UpdateConfirmListener(this));
				builder.setNegativeButton("以后再说", new UpdateCancelListener(this));
				AlertDialog updateDlg = builder.create();
				// The context is the service, not an activity, so the dialog needs a system window
				// type to be shown at all.
				updateDlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				updateDlg.show();
			} else if (isManual && checkFailed) {
				Toast.makeText(context, "检查新版本失败，请稍后重试", Toast.LENGTH_SHORT).show();
			} else if (isManual) {
				Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
			}
			// Every path that reaches onPostExecute ends the service.
			CheckNewVersionService.this.stopSelf();
		}
		
		private Boolean checkVersion() {
			try {
				int networkType = AppUtils.getNetworkType(context);
				// A network type of 0 skips the check, leaving versionInfo null and checkFailed
				// false, so a manual check then says the app is already up to date.
				if (networkType != 0) {
					SharedPreferences sharedPrefs = DrugrefApplication.configPrefs;
					long lastCheckedTime = sharedPrefs.getLong(PrefKeys.KEY_LAST_VERSION_CHECK, 0L);
					// 24 * 60 * 60 * 1000 = 86,400,000 ms. With a last check at time T, an
					// automatic check runs only once the clock passes T + 86,400,000.
					if (isManual || System.currentTimeMillis() - lastCheckedTime > 24 * 60 * 60 * 1000) {
						SharedPreferences.Editor editor = sharedPrefs.edit();
						// The timestamp is saved before the fetch, so a failed fetch still starts
						// a new 24-hour wait for automatic checks.
						editor.putLong(PrefKeys.KEY_LAST_VERSION_CHECK, System.currentTimeMillis());
						editor.commit();
						versionInfo = fetchVersionInfo();
					}
				}
			} catch (Exception e) {
				checkFailed = true;
			}
			// Any exception, including a server err_msg, leaves versionInfo null and marks the
			// check as failed, so a manual check reports the failure.
			return versionInfo != null && versionInfo.update == 1 && !TextUtils.isEmpty(versionInfo.url);
		}
		
	}
}
