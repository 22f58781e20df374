/*
 * Settings screen for the drug reference app. Each row's click is routed through one onClick to a
 * dialog, another screen or a stored preference, and the preferences are saved in
 * DrugrefApplication.configPrefs. The extended-data check runs on an ExpandDataCheckTask. If the
 * user accepts an update, ExpandDataDownloadService is started, and progress comes back as
 * broadcasts to DownloadProgressReceiver. That receiver is registered in onResume and unregistered
 * in onPause. The dialog field is shared by the clear-cache and data-update dialogs, and the task
 * field is cancelled before it is replaced and when the activity is destroyed.
 */
package com.ky.medical.reference.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.ISharedPreferenceNames;
import com.ky.medical.reference.common.constant.MedicalInsuranceCityEnum;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.db.bean.expand.DataVersion;
import com.ky.medical.reference.home.activity.ViewWebActivity;
import com.ky.medical.reference.login.UserPwdUpdActivity;
import com.ky.medical.reference.service.ExpandDataDownloadService;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.drug.DrugPermissionUtil;
import app.http2.AppUtils;
import app.http2.DeviceIdUtil;
import app.http2.DialogHelper;
import app.http2.FileUtils;
import app.http2.StringUtils;
import app.http2.SystemUtil;
import app.update.AppUpdateTask;
import database.CacheDatabase;
import cyvovik.DrugReferenceDao;

public class SettingActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {
	/**
	 * The user token is appended right after the trailing "token=", and onClick then adds the
	 * resource and app_name query parameters.
	 */
	public String cancelAccountUrl = "https://m.vendor.example/helpcenter/app/closeaccount/protocol.php?token=";
	public View expandDataDownloadView;
	public TextView expandDataSizeText;
	public View downloadProgressView;

	/**
	 * Holds the check that is running, if any, so that a new check or onDestroy can cancel it.
	 */
	public ExpandDataCheckTask expandDataCheckTask;

	/**
	 * Shared by every dialog this screen builds. The button listeners read this field when they
	 * are clicked, so they dismiss whichever dialog was assigned to it last.
	 */
	public Dialog dialog;

	public View clearCacheLayout;
	public View versionLayout;
	public View cancellationLayout;
	public View scoreLayout;
	public View pushLayout;
	public View medicareLayout;
	public View pwdChangeLayout;
	public TextView medicareText;
	public TextView cacheSizeText;
	public TextView versionText;
	public LinearLayout aboutLayout;
	public LinearLayout recommendLayout;
	public View logoutLayout;

	/**
	 * Set in onCreate from a non-empty stored user_token. It controls only whether the logout row
	 * is shown.
	 */
	public boolean loggedIn = false;
	public DownloadProgressReceiver downloadReceiver;
	public DrugReferenceDao drugReferenceDao;

	/**
	 * Taken from the launching intent's "from" extra. The value "push" makes back navigation
	 * return to MainTabsActivity.
	 */
	public String from;
	public View headerLeftView;
	public Intent pageIntent;
	public Bundle pageBundle;

	@Override
	public void onClick(View v) {
		// One listener serves every settings row, and the row's view id selects the action.
		int id = v.getId();
		if (id == R.id.layout_clear_cache) {//清除缓存
			showClearCacheDialog();
		} else if (id == R.id.expand_data_download) {// expand_data_download
			startExpandDataCheck();
		} else if (id == R.id.layout_medicare) {// layout_medicare
			showMedicareCityDialog();
		} else if (id == R.id.layout_logout) {//退出登录
			//清空已登录用户信息
			UserUtils.delLoginUser(DrugrefApplication.Instance);
			DrugPermissionUtil.reset();
			setResult(RESULT_OK);
			finish();
		}else if (id == R.id.layout_about) {//关于医学参考
			startActivity(new Intent(this, AboutActivity.class));
		}else if (id == R.id.layout_recommend) {//应用推荐
			startActivity(new Intent(this, MoreAppRecommendActivity.class));
		}else if (id == R.id.layout_agreement) {//使用协议
			Intent mIntent = new Intent(this, ViewWebActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("title", "用户协议");
			mBundle.putString("url", getString(R.string.register_user_protocol));
			mIntent.putExtras(mBundle);
			startActivity(mIntent);
		} else if (id == R.id.layout_policy) {// layout_policy
			pageIntent = new Intent(this, ViewWebActivity.class);
			pageBundle = new Bundle();
			pageBundle.putString("title", "隐私政策");
			// A privacy_url from the app config takes precedence, and the bundled string resource
			// is used only when that key is absent.
			String privacyPolicyUrl = SharedManager.appConfig.getString("privacy_url", null)!=null?SharedManager.appConfig.getString("privacy_url", null):getString(R.string.url_privacy_policy);
			pageBundle.putString("url", privacyPolicyUrl);
			pageIntent.putExtras(pageBundle);
			startActivity(pageIntent);
		} else if (id == R.id.layout_disclaimers) {// layout_disclaimers
			pageIntent = new Intent(this, ViewWebActivity.class);
			pageBundle = new Bundle();
			pageBundle.putString("title", "免责声明");
			pageBundle.putString("url", getString(R.string.url_disclaimers));
			pageIntent.putExtras(pageBundle);
			startActivity(pageIntent);
		} else if (id == R.id.layout_permision) {// 权限设置
			pageIntent = new Intent(this,SettingPermisionActivity.class);
			startActivity(pageIntent);
		} else if (id == R.id.layout_version) {// 版本检测
			// A manual check started from the row. Unlike the check in onCreate, it passes no
			// listener, so the version label is not updated here.
			new AppUpdateTask(this).execute();
		}else if (id == R.id.layout_cancellation) {//注销账号
            pageIntent = new Intent(this, ViewWebActivity.class);
            pageBundle = new Bundle();
            pageBundle.putString("title", "注销账号");
            pageBundle.putString("url", cancelAccountUrl + UserUtils.getUserToken() + "&resource=app&app_name="+Const.DRUG_APP_NAME);
            pageIntent.putExtras(pageBundle);
            startActivity(pageIntent);
		}else if (id == R.id.layout_score) {//软件评分
			AnalyticsTracker.trackEvent(context, "drugs_score","我的-设置-软件评分");
			SystemUtil.openMarket(context, context.getPackageName());
		}else if (id == R.id.layout_push) {//消息推送
			pageIntent = new Intent(this, MessagePushSettingActivity.class);
			startActivity(pageIntent);
		}else if (id == R.id.layout_pwd_change) {//修改密码
			AnalyticsTracker.trackEvent(context, "account_set_passwordchange_click","我的-设置-密码修改点击");
			pageIntent = new Intent(this, UserPwdUpdActivity.class);
			startActivity(pageIntent);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = DrugrefApplication.configPrefs.edit();
		String areaName = null;
		switch (which) {
		case 0:  //北京
			areaName = MedicalInsuranceCityEnum.bj.name();
			break;
		case 1:  //上海
			areaName = MedicalInsuranceCityEnum.sh.name();
			break;
		case 2:  //天津
			areaName = MedicalInsuranceCityEnum.tj.name();
			break;
		case 3:  //广东
			areaName = MedicalInsuranceCityEnum.gd.name();
			break;
		case 4:  //重庆
			areaName = MedicalInsuranceCityEnum.cq.name();
			break;
		case 5:  //浙江
			areaName = MedicalInsuranceCityEnum.zj.name();
			break;
		case 6:  //四川
			areaName = MedicalInsuranceCityEnum.sc.name();
			break;
		case 7:  //取消选择
			areaName = null;
			break;
		default:
			areaName = MedicalInsuranceCityEnum.guojia.name();
			break;
		}
		if(areaName==null){
			// Removing the key, rather than storing an empty string, means refreshMedicareStatus
			// sees its "" default and blanks the label.
			editor.remove(ISharedPreferenceNames.MEDICAL_INSURANCE_CITY);
		}else{
			editor.putString(ISharedPreferenceNames.MEDICAL_INSURANCE_CITY, areaName);
		}
		editor.apply();
		refreshMedicareStatus();
		dialog.dismiss();
	}

	/**
	 * 后台线程启动检查扩展数据任务
	 */
	public final void startExpandDataCheck() {
		// Any earlier check is cancelled first, so two checks cannot both finish and each open an
		// update dialog.
		if (null != expandDataCheckTask) {
			expandDataCheckTask.cancel(true);
			expandDataCheckTask = null;
		}
		expandDataCheckTask = new ExpandDataCheckTask();
		showToast("开始检查服务器数据");
		expandDataCheckTask.execute();
	}

	/**
	 * 显示缓存清除对话框
	 */
	public final void showClearCacheDialog() {
		// The confirm path deletes the server cache directory and then recomputes the size label
		// so it matches the emptied cache.
		dialog = DialogHelper.buildDialog(getContext(), "清除缓存", "确定要清除缓存吗？", "取消", "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				FileUtils.clearServerDir();
				cacheSizeText.setText(FileUtils.getCacheSizeText());
				showToast("缓存清除成功");
			}
		});
		dialog.show();
	}

	/**
	 * An empty or missing stored value shows a blank label. Any other stored value must be the
	 * name of a MedicalInsuranceCityEnum constant, because valueOf throws for an unknown name.
	 */
	public final void refreshMedicareStatus() {
		SharedPreferences configPrefs = DrugrefApplication.configPrefs;
		String medicalInsuranceCity = configPrefs.getString(ISharedPreferenceNames.MEDICAL_INSURANCE_CITY, "");
		if (StringUtils.isEmpty(medicalInsuranceCity)) {
			medicareText.setText("");
		} else {
			MedicalInsuranceCityEnum inSuranceCityEnum = MedicalInsuranceCityEnum.valueOf(medicalInsuranceCity);
			medicareText.setText(inSuranceCityEnum.getDisplayName());
		}
	}

	/**
	 * 显示医保城市选择对话框
	 */
	public final void showMedicareCityDialog() {
		SharedPreferences configPrefs = DrugrefApplication.configPrefs;
		// When nothing is stored, this falls back to guojia. That case shows a plain list, and the
		// stored case shows a single-choice list.
		MedicalInsuranceCityEnum bj = MedicalInsuranceCityEnum.valueOf(configPrefs.getString(ISharedPreferenceNames.MEDICAL_INSURANCE_CITY, MedicalInsuranceCityEnum.guojia.name()));
		if (bj == MedicalInsuranceCityEnum.guojia) {
			new AlertDialog.Builder(this).setTitle("选择医保地区").setItems(R.array.yibao_city, this).show();
		} else {
			// The checked item is the enum ordinal minus one. For example, a constant with ordinal
			// 3 preselects list item 2.
			new AlertDialog.Builder(this).setTitle("选择医保地区").setSingleChoiceItems(R.array.yibao_city, bj.ordinal() - 1, this)
					.show();
		}
	}

	@Override
	public void onBackPressed() {
		// When the screen was opened from a push, the main tabs are brought forward before the
		// default back handling runs.
		if("push".equals(from)){
			Intent intent = new Intent(context,MainTabsActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		setStatusBarLightMode();
		// Assigned before the anonymous listeners below are created, because they use context when
		// they run.
		context = this;
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			from = extras.getString("from");
		}
		downloadProgressView = findViewById(R.id.pb_download_progress);
		expandDataDownloadView = findViewById(R.id.expand_data_download);
		expandDataDownloadView.setOnClickListener(this);

		expandDataSizeText = findViewById(R.id.tv_expand_data_size);

		clearCacheLayout = findViewById(R.id.layout_clear_cache);
		clearCacheLayout.setOnClickListener(this);

		versionLayout = findViewById(R.id.layout_version);
		versionLayout.setOnClickListener(this);
		//注销账号
		cancellationLayout = findViewById(R.id.layout_cancellation);
		cancellationLayout.setOnClickListener(this);
		//软件评分
		scoreLayout = findViewById(R.id.layout_score);
		scoreLayout.setOnClickListener(this);
		//消息推送
		pushLayout = findViewById(R.id.layout_push);
		pushLayout.setOnClickListener(this);

		medicareText = findViewById(R.id.tv_has_medicare);
		medicareLayout = findViewById(R.id.layout_medicare);
		medicareLayout.setOnClickListener(this);
		//密码修改
		pwdChangeLayout = findViewById(R.id.layout_pwd_change);
		pwdChangeLayout.setOnClickListener(this);
		//关于App
		aboutLayout = findViewById(R.id.layout_about);
		//应用推荐
		recommendLayout = findViewById(R.id.layout_recommend);

		versionText = findViewById(R.id.text_version_data);

		aboutLayout.setOnClickListener(this);
		recommendLayout.setOnClickListener(this);
		findViewById(R.id.layout_agreement).setOnClickListener(this);//用户协议
		findViewById(R.id.layout_policy).setOnClickListener(this);
		findViewById(R.id.layout_disclaimers).setOnClickListener(this);
		findViewById(R.id.layout_permision).setOnClickListener(this);

		cacheSizeText = findViewById(R.id.tv_cache_size);
		// 获取药品参考数据库实例
		this.drugReferenceDao = CacheDatabase.getDrugReferenceDao(DrugrefApplication.Instance);
		setHeaderTitle("设置");
		// The password row depends on UserUtils.hasLogin, whereas the logout row below depends on
		// the stored user_token.
		if(UserUtils.hasLogin()){
			pwdChangeLayout.setVisibility(View.VISIBLE);
		}else{
			pwdChangeLayout.setVisibility(View.GONE);
		}

		headerLeftView = findViewById(R.id.app_header_left);
		if(headerLeftView!=null) {
			headerLeftView.setVisibility(View.VISIBLE);
			headerLeftView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if("push".equals(from)){
						Intent intent = new Intent(context,MainTabsActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
					finish();
				}
			});
		}

		CheckBox mCheckBox = findViewById(R.id.cb_no_wifi);
		// Each checkbox starts from its stored flag and writes every change back at once.
		// no_wifi_remind defaults to true, and the other two flags default to false.
		mCheckBox.setChecked(DrugrefApplication.configPrefs.getBoolean("no_wifi_remind", true));
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				SharedPreferences.Editor configPrefsEdit = DrugrefApplication.configPrefs.edit();
				configPrefsEdit.putBoolean("no_wifi_remind", b);
				configPrefsEdit.apply();
			}
		});
		CheckBox mCheckBox2 = findViewById(R.id.cb_no_recommend);
		mCheckBox2.setChecked(DrugrefApplication.configPrefs.getBoolean("no_recommend", false));
		mCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				SharedPreferences.Editor configPrefsEdit = DrugrefApplication.configPrefs.edit();
				configPrefsEdit.putBoolean("no_recommend", b);
				configPrefsEdit.apply();
			}
		});
		CheckBox mCheckBox3 = findViewById(R.id.cb_no_determination);
		mCheckBox3.setChecked(DrugrefApplication.configPrefs.getBoolean("no_determination", false));
		mCheckBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				SharedPreferences.Editor configPrefsEdit = DrugrefApplication.configPrefs.edit();
				configPrefsEdit.putBoolean("no_determination",b);
				configPrefsEdit.apply();
			}
		});
		refreshMedicareStatus();
		String userToken = SharedManager.userConfig.getString("user_token", "");
    	if(!TextUtils.isEmpty(userToken)){
    		this.loggedIn = true;
    	}
        //退出
        this.logoutLayout = findViewById(R.id.layout_logout);
        // The logout row and its separator are shown only for a logged-in user, although the click
        // listener is attached in either case.
        if(this.loggedIn){
        	AnalyticsTracker.trackEvent(context,"account_home_collect_click","药-我的-退出点击");
            this.logoutLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.last_separator).setVisibility(View.VISIBLE);
        }
		this.logoutLayout.setOnClickListener(this);
		// 版本检测
		new AppUpdateTask(this, new AppUpdateTask.UpdateListener() {
			@Override
			public void onVersionLoaded(String currentAppVersion) {
				versionText.setText(currentAppVersion);
			}
		}).execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 如果数据检查进程还在推进
		if (null != expandDataCheckTask) {
			expandDataCheckTask.cancel(true);
			expandDataCheckTask = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// 注销广播接收器
		unregisterReceiver(downloadReceiver);
	}

	/**
	 * The registration below passes Context.RECEIVER_NOT_EXPORTED, which the annotation ties to
	 * API 33.
	 */
	@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
	@Override
	public void onResume() {
		super.onResume();
		// 隐藏进度条
		downloadProgressView.setVisibility(View.GONE);
		// 显示缓存大小
		cacheSizeText.setText(FileUtils.getCacheSizeText());
		// 注册扩展数据下载广播接收器
		if(downloadReceiver==null){
			// The receiver is created once and then registered again on every resume.
			downloadReceiver = new DownloadProgressReceiver();
		}
		// Because the receiver is not exported, it accepts this action only from broadcasts sent
		// inside the app.
		registerReceiver(downloadReceiver, new IntentFilter("com.ky.medical.reference.broadcast.BROADCAST_DOWNLOAD_EXPAND_DATA"),Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * 扩展数据检查异步线程
	 */
	public class ExpandDataCheckTask extends AsyncTask<String, String, JSONObject> {

		@Override
		public JSONObject doInBackground(String...aParams) {
			try {
				String token;
				// The server is identified by the user id when the user is logged in, and by the
				// device id otherwise.
				if(UserUtils.hasLogin()){
					token = UserUtils.getUserId();
				}else{
					token = DeviceIdUtil.INSTANCE.getDeviceId();
				}
				return AppCommonApi.checkExpandData(token, AppUtils.getAppVersion(DrugrefApplication.Instance));
			} catch (JSONException e) {
				// A JSON parse failure returns null, which onPostExecute reports as a network
				// error.
				return null;
			}
		}

		@Override
		public void onPostExecute(JSONObject result) {
			// Results are handled in four cases: no result means a network error, success=false
			// shows the server's msg, an empty or missing data object means the package is already
			// current, and otherwise the remote version is compared with the local one.
			if (null == result) {
				showToast("网络错误");
			} else if (!result.optBoolean("success")) {
				showToast(result.optString("msg"));
			} else {
				JSONObject dv = result.optJSONObject("data");
				if (null == dv || dv.length() == 0) {
					showToast("您已经下载了最新扩展包");
				} else {
					final DataVersion remoteVersion = new DataVersion(dv);
					DataVersion localVersion = null;
					// Any failure while reading the local version is ignored, and localVersion is
					// then null when it is compared with the remote version.
					try {
						localVersion = drugReferenceDao.getDataVersion();
					} catch (Exception e) {
					}
					if (remoteVersion.isNewThan(localVersion)) {
						// 如果当前版本可升级
						String changeLog = "发现新版本\n" + " 版本:" + remoteVersion.dvVersionStr + "\n" + "大小:"
								+ FileUtils.formatFileSize(remoteVersion.dvFileSize);
						dialog = DialogHelper.buildDialog(getContext(), "扩展数据更新", changeLog, "取消", "升级", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The progress view is shown before the service starts, and the
								// service receives the package url as its "url" extra.
								dialog.dismiss();
								// 显示进度条
								downloadProgressView.setVisibility(View.VISIBLE);
								// 开启下载服务
								Intent startDownloadIntent = new Intent(SettingActivity.this, ExpandDataDownloadService.class);
								startDownloadIntent.putExtra("url", remoteVersion.dvUrl);
								startService(startDownloadIntent);
							}
						});
						dialog.show();
					} else {
						showToast("当前是最新的数据");
					}
				}
			}
		}

	}

	/**
	 * Updates the extended-data row from the service's broadcasts, using the "type" extra. A
	 * missing type reads as 0 and changes nothing except the window flag.
	 */
	public class DownloadProgressReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Keeps the screen on from the first progress broadcast onward.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			int type = intent.getIntExtra("type", 0);
			if (type == 1) { // 下载中
				// The row stays disabled while a download or extraction is in progress, so a new
				// check cannot be started on top of it.
				expandDataDownloadView.setEnabled(false);
				downloadProgressView.setVisibility(View.VISIBLE);
				// The "size" extra is shown as a percentage. For example, a size of 42 displays
				// "42%".
				expandDataSizeText.setText(intent.getLongExtra("size", 0) + "%");
			} else if (type == 2) {// 解压缩
				expandDataDownloadView.setEnabled(false);
				downloadProgressView.setVisibility(View.VISIBLE);
				expandDataSizeText.setText("");
				showToast("开始解压缩本地数据库");
			} else if (type == 3) { // 下载成功
				expandDataDownloadView.setEnabled(true);
				downloadProgressView.setVisibility(View.GONE);
				expandDataSizeText.setText("");
				showToast("扩展包下载完成");
				// After a successful download, the region picker opens so the user can choose a
				// region straight away.
				showMedicareCityDialog();
			} else if (type == 4) { // 下载失败或解压缩失败
				expandDataDownloadView.setEnabled(true);
				downloadProgressView.setVisibility(View.GONE);
				// Failure re-enables the row and shows the service's "message" extra, but unlike
				// success it leaves the size text as it was.
				showToast(intent.getStringExtra("message"));
			}
		}

	}

}
