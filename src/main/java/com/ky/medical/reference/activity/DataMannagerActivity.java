/*
 * Settings screen that checks the server for a newer expansion data pack, follows its download
 * through broadcasts, clears the cache, picks a medical insurance region, toggles reminders and
 * news push, and logs out. onCreate wires the views and reads config and user preferences.
 * onResume registers the download receiver and onPause unregisters it, so progress updates reach
 * the screen only while it is in the foreground. A tap on the download row runs UpdateCheckTask,
 * whose result may open a confirm dialog, and a type 3 broadcast opens the region picker. The
 * picker writes the chosen region to config preferences and refreshes the status text.
 */
package com.ky.medical.reference.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import app.http2.AppUtils;
import app.http2.DialogHelper;
import app.http2.FileUtils;
import app.http2.SystemUtil;
import app.http2.StringUtils;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.UserSession;
import com.ky.medical.reference.common.api.ApiClient;
import com.ky.medical.reference.common.api.StatsUploader;
import app.util.AppPrefs;
import com.ky.medical.reference.constant.PrefKeys;
import com.ky.medical.reference.constant.Region;
import com.ky.medical.reference.data.DataAccess;
import com.ky.medical.reference.data.entity.expand.UpdateInfo;
import com.ky.medical.reference.data.store.DataStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扩展数据管理
 *
 */
public class DataMannagerActivity extends BaseActivity implements DialogInterface.OnClickListener, OnClickListener {

	// 扩展数据
	private View expandDataButton;
	/**
	 * Refilled with the current cache size on every onResume, so it is current whenever the screen
	 * comes back.
	 */
	TextView cacheSizeText;
	private TextView expandDataSizeText;
	/**
	 * Visible while the receiver reports states 1 or 2; hidden on states 3 and 4 and on each
	 * resume.
	 */
	View downloadProgress;
	// 清除缓存
	private View clearCacheLayout;
	/**
	 * Holds whichever confirm dialog was shown last, either clear-cache or expansion update.
	 */
	Dialog dialog;
	/**
	 * True only when a non-empty user_token was stored at onCreate; it decides whether the logout
	 * row is shown.
	 */
	private boolean loggedIn = false;
	private View logoutLayout;
	//医保地区
	private View medicareLayout;
	private TextView medicareStatusText;
	
	/**
	 * Created on the first onResume and then reused, so the instance onPause unregisters is the
	 * one that was registered.
	 */
	private DownloadProgressReceiver downloadReceiver;
	/**
	 * At most one check runs: a new tap cancels the previous task, and onDestroy cancels whatever
	 * is left.
	 */
	private UpdateCheckTask checkTask;
	private DataStore dataStore;

	LocalBroadcastManager localBroadcastManager;
	StatsTask statsTask;

	/**
	 * Request code passed to requestPermissions; onRequestPermissionsResult does not branch on it.
	 */
	private final int permissionRequestCode = 127;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.data_manager);
		initHeader();

		// Runtime permissions exist only from API 23. READ_PHONE_STATE is requested only when it
		// is not granted and no rationale is due, so once the system wants a rationale after a
		// denial, no new request is made.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ArrayList<String> requestPermissions = new ArrayList<String>();
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
					&& !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
				requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
			}
			if (requestPermissions.size() > 0) {
				requestPermissions(requestPermissions.toArray(new String[requestPermissions.size()]), permissionRequestCode);
			}
		}

		downloadProgress = findViewById(R.id.pb_download_progress);
		expandDataButton = findViewById(R.id.expand_data_download);
		expandDataButton.setOnClickListener(this);
		expandDataSizeText = (TextView) findViewById(R.id.tv_expand_data_size);
		clearCacheLayout = findViewById(R.id.layout_clear_cache);
		clearCacheLayout.setOnClickListener(this);
		medicareStatusText = (TextView) findViewById(R.id.tv_has_medicare);
		medicareLayout = findViewById(R.id.layout_medicare); 
		medicareLayout.setOnClickListener(this);
		cacheSizeText = (TextView) findViewById(R.id.tv_cache_size);

		// Kept for UpdateCheckTask, which reads the installed pack's version info from it.
		dataStore = DataAccess.getDataStore(DrugrefApplication.Instance);

		showBackButton();
		setHeaderTitle("设置");
		CheckBox noWifiCheckBox = (CheckBox) findViewById(R.id.cb_no_wifi);
		// Both switches read as on when their config key has never been written.
		noWifiCheckBox.setChecked(DrugrefApplication.configPrefs.getBoolean("no_wifi_remind", true));
		noWifiCheckBox.setOnCheckedChangeListener(new NoWifiRemindChangeListener(this));

		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		CheckBox newsPushCheckBox = (CheckBox) findViewById(R.id.cb_news_push);
		// A one-element array gives the listener a mutable boolean shared with this method, which
		// a plain local variable could not provide.
		final boolean[] checked = { DrugrefApplication.configPrefs.getBoolean("is_news_visible", true) };
		newsPushCheckBox.setChecked(checked[0]);
		newsPushCheckBox.setOnCheckedChangeListener(new NewsPushChangeListener(this, checked));
		
		refreshMedicareStatus();
		
		// A missing token reads as an empty string, so the user then counts as logged out.
		if (!TextUtils.isEmpty(AppPrefs.userPrefs.getString("user_token", ""))) {
			loggedIn = true;
		}
		// The row stays hidden unless the user is logged in; its click listener is set either way,
		// but a hidden row gets no taps.
		logoutLayout = findViewById(R.id.layout_logout); 
		if (loggedIn) {
			logoutLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.last_separator).setVisibility(View.VISIBLE);
		}
		logoutLayout.setOnClickListener(this);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
	}

	// 启动统计上报任务
	void startStatsTask() {
		// Kept in a field so onDestroy can cancel it.
		statsTask = new StatsTask();
		statsTask.execute();
	}
	
	//刷新保险
	private void refreshMedicareStatus() {
		// Region.valueOf throws IllegalArgumentException if the stored name is not a Region
		// constant; an empty or missing value shows blank text instead.
		String regionName = DrugrefApplication.configPrefs.getString(PrefKeys.REGION, "");
		if (StringUtils.isEmpty(regionName)) {
			medicareStatusText.setText("");
		} else {
			medicareStatusText.setText(Region.valueOf(regionName).getDisplayName());
		}
	}
	@Override
	protected void onResume() {
		super.onResume();

		downloadProgress.setVisibility(View.GONE);
		cacheSizeText.setText(FileUtils.getCacheSizeText());
		if (downloadReceiver == null) {
			downloadReceiver = new DownloadProgressReceiver();
		}
		// Only broadcasts with this action reach the receiver; registering here and unregistering
		// in onPause keeps the pair balanced across the lifecycle.
		registerReceiver(downloadReceiver, new IntentFilter("com.ky.medical.reference.broadcast.BROADCAST_DOWNLOAD_EXPAND_DATA"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(downloadReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// A cancelled AsyncTask calls onCancelled instead of onPostExecute, so neither task
		// updates the views of a destroyed activity.
		if (checkTask != null) {
			checkTask.cancel(true);
			checkTask = null;
		}

		if (statsTask != null) {
			statsTask.cancel(true);
			statsTask = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.expand_data_download:
			if (checkTask != null) {
				checkTask.cancel(true);
				checkTask = null;
			}
			checkTask = new UpdateCheckTask();
			showToast("开始检查服务器数据");
			checkTask.execute(); // 检查服务器是否有新的扩展数据
			return;
		case R.id.layout_clear_cache:
			dialog = DialogHelper.createConfirmDialog(this, "清除缓存", "确定要清除缓存吗？", "取消", "确定", new ClearCacheCancelListener(this), new ClearCacheConfirmListener(this));
			dialog.show();
			return;
		case R.id.layout_medicare:
			showRegionPicker();
			return;
		case R.id.layout_logout:
			DrugrefApplication application = DrugrefApplication.Instance;
			// If user_id is missing, null is passed to the favourite store's logout.
			String userId = AppPrefs.userPrefs.getString("user_id", null);
			DataAccess.getFavoriteStore(application).logout(userId);
			//清除偏好
			SharedPreferences prefer = AppPrefs.userPrefs;
			Editor editor = prefer.edit();
			// Removes every user preference, token included. commit writes synchronously, so the
			// logged-out state is on disk before finish.
			editor.clear();
			editor.commit();
			// RESULT_OK tells the calling screen that a logout happened.
			this.setResult(RESULT_OK);
			this.finish();
		}
	}

	private void showRegionPicker() {
		DataAccess.getDataStore(DrugrefApplication.Instance);
		// The region is only offered once the expansion pack is present; without it a toast is
		// shown and no picker opens.
		if (!DataStore.isExpansionDownloaded()) {
			showToast("没有下载扩展包");
			return;
		}
		// A missing key reads as guojia, which is also the state left after the picker's last row
		// removes the key.
		Region currentRegion = Region.valueOf(DrugrefApplication.configPrefs.getString(PrefKeys.REGION, Region.guojia.name()));
		// For guojia no row is preselected. For any other region the checked row is its ordinal
		// minus one. The round trip therefore holds only if the constant that
		// onClick(DialogInterface, int) assigns to row i has ordinal i plus one.
		if (currentRegion == Region.guojia) {
			// 全国，显示列表
			new AlertDialog.Builder(this)//
					.setTitle("选择医保地区")//
					.setItems(R.array.yibao_city, this)//
					.show();
		} else {
			// 有地区，显示选择界面
			new AlertDialog.Builder(this)//
					.setTitle("选择医保地区")//
					.setSingleChoiceItems(R.array.yibao_city, currentRegion.ordinal()-1, this)//
					.show();
		}
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Maps the tapped row to a Region name: rows 0 to 6 pick a region, row 7 clears it, and
		// any other index falls back to guojia. Example: which 3 stores "gd"; which 7 removes the
		// key, so the status text goes blank and the picker later treats the region as guojia.
		Editor editor = DrugrefApplication.configPrefs.edit();
		String regionName = Region.guojia.name();
		switch (which) {
		case 0:
			regionName = Region.bj.name();
			break;
		case 1:
			regionName = Region.sh.name();
			break;
		case 2:
			regionName = Region.tj.name();
			break;
		case 3:
			regionName = Region.gd.name();
			break;
		case 4:
			regionName = Region.cq.name();
			break;
		case 5:
			regionName = Region.zj.name();
			break;
		case 6:
			regionName = Region.sc.name();
			break;
		case 7:
			regionName = null;
			break;
			
		}
		if (regionName == null) {
			editor.remove(PrefKeys.REGION);
		} else {
			editor.putString(PrefKeys.REGION, regionName);
		}
		// commit is synchronous, so refreshMedicareStatus below already reads the new value.
		editor.commit();
		refreshMedicareStatus();
		// Needed for the single-choice dialog, which does not close on a tap by itself; the plain
		// list dialog closes anyway.
		dialog.dismiss();
	}

	/**
	 * 向服务器发送设备统计信息
	 *
	 */
	private final class StatsTask extends AsyncTask<Object, Object, Object> {

		/**
		 * Filled in onPreExecute on the UI thread and only read later in doInBackground.
		 */
		private boolean connected = false;
		/**
		 * Read when the task is constructed; an empty id skips the upload.
		 */
		private String deviceId = DrugrefApplication.configPrefs.getString("deviceId", "");
		private String bindUserId = null;
		/**
		 * Sent as 1 only when is_news_visible is stored as true; a missing key counts as 0 here.
		 */
		private int newsFlag = 0;

		@Override
		protected final Object doInBackground(Object[] params) {
			// Uploads nothing when offline or without a device id; the task result is always null.
			if (connected && !deviceId.isEmpty()) {
				StatsUploader.upload(deviceId, newsFlag, bindUserId);
			}
			return null;
		}

		@Override
		protected final void onPreExecute() {
			// A network type of 0 means no connection.
			connected = SystemUtil.getNetworkType(DataMannagerActivity.this.context) != 0;
			if (UserSession.isLoggedIn()) {
				// When logged out, bindUserId stays null and is passed to the uploader as null.
				bindUserId = UserSession.getUserId();
			}
			if (DrugrefApplication.configPrefs.getBoolean("is_news_visible", false)) {
				newsFlag = 1;
			}
		}
	}

	/**
	 * 接收下载扩展包的不同状态
	 *
	 */
	private final class DownloadProgressReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Set on every broadcast, whatever its type, and cleared when the download is done or fails.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// A missing type reads as 0, which matches no branch, so only the screen-on flag is
			// set.
			int state = intent.getIntExtra("type", 0);
			if (state == 1) {// 显示下载进度
				expandDataButton.setEnabled(false);
				downloadProgress.setVisibility(View.VISIBLE);
				// The size extra carries a percentage: 42 shows "42%", and a missing extra shows
				// "0%".
				expandDataSizeText.setText(intent.getLongExtra("size", 0) + "%");
			} else if (state == 2) {// 解压缩中
				expandDataButton.setEnabled(false);
				downloadProgress.setVisibility(View.VISIBLE);
				expandDataSizeText.setText("");
				showToast("开始解压缩本地数据库");
			} else if (state == 3) {// 下载解压缩完成
				// States 3 and 4 end the download, so the screen may sleep again and the button is
				// re-enabled.
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				expandDataButton.setEnabled(true);
				downloadProgress.setVisibility(View.GONE);
				expandDataSizeText.setText("");
				showToast("扩展包下载完成");
				// After a pack arrives the user is asked for a region right away; showRegionPicker
				// checks again that the pack is present.
				showRegionPicker();
			} else if (state == 4) {// 状态错误
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				expandDataButton.setEnabled(true);
				downloadProgress.setVisibility(View.GONE);
				showToast(intent.getStringExtra("message"));
			}
		}
	}

	/**
	 * 获取扩展包更新信息
	 *
	 */
	final class UpdateCheckTask extends AsyncTask<Object, Integer, Object> {

		@Override
		protected final Object doInBackground(Object[] params) {
			// Runs the network call off the UI thread; a null result means the response could not
			// be parsed.
			return fetchUpdateInfo();
		}

		@Override
		protected final void onPostExecute(Object result) {
			// Decides in order: a null result means a network error, success false shows the
			// server's msg, and an empty or missing data object means nothing new. Otherwise the
			// server version is compared with the local one.
			JSONObject jsonObj = (JSONObject) result;
			if (jsonObj == null) {
				DataMannagerActivity.this.showToast("网络错误");
			} else {
				if (!jsonObj.optBoolean("success")) {
					DataMannagerActivity.this.showToast(jsonObj.optString("msg"));
				} else {
					JSONObject data = jsonObj.optJSONObject("data");
					if (data == null || data.length() == 0) {
						DataMannagerActivity.this.showToast("您已经下载了最新扩展包");
					} else {
						final UpdateInfo updateInfo = new UpdateInfo(data);
						UpdateInfo localInfo = null;
						// Any exception here is swallowed, and localInfo stays null when passed to
						// isNewerThan.
						try {
							localInfo = dataStore.getLocalInfo();
						} catch (Exception e) {
							// 读取本地信息失败时按没有扩展包处理
						}
						if (updateInfo.isNewerThan(localInfo)) {
							// The message shows the server version and the size formatted by
							// FileUtils; the confirm listener receives updateInfo.
							dialog = DialogHelper.createConfirmDialog(//
									DataMannagerActivity.this, //
									"扩展数据更新", //
									"发现新版本\n 版本:" + updateInfo.version + "\n大小:" + FileUtils.formatFileSize(updateInfo.size), //
									"取消", //
									"升级", //
									new ExpandUpdateCancelListener(this), //
									new ExpandUpdateConfirmListener(this, updateInfo));
							dialog.show();
						} else {
							DataMannagerActivity.this.showToast("当前是最新的数据");
						}
					}
				}
			}
		}

		private JSONObject fetchUpdateInfo() {
			try {
				// Identifies the caller by user id when logged in, otherwise by device id, and
				// also sends the distribution channel.
				return ApiClient.fetchUpdate(
						UserSession.isLoggedIn() ? UserSession.getUserId() : AppUtils.getDeviceId(DrugrefApplication.Instance),
						AppUtils.getChannel(DrugrefApplication.Instance));
			} catch (JSONException e) {
				// 解析失败时返回 null
			}
			return null;
		}
	}
}
