/*
 * Runs QQ and WeChat sign-in through ShareSDK, then trades the platform identity for an app
 * session. A button click, after an agreement dialog if the box is unchecked, calls
 * authorizePlatform. The platform callbacks are turned into Messages and sent through UIHandler to
 * handleMessage, which does the UI work. For QQ, QzoneUnionidTask first looks up the unionid with
 * the access token, while WeChat goes straight to bindThirdAccount. Both paths end in
 * ThirdLoginTask, which either saves the user and finishes, or passes the bind data to the
 * subclass's onThirdLoginNotBound.
 */
package com.ky.medical.reference.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.UserThirdBind;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.StatEvents;
import app.http2.DeviceIdUtil;
import app.http2.DialogHelper;
import app.http2.SystemUtil;
import app.storage.UserInfo;
import analytics.AnalyticsTracker;

public abstract class AbstractLoginActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {
	/**
	 * Message codes passed from the platform callbacks and bindThirdAccount to handleMessage.
	 * MSG_NO_UNIONID has no case there, so it only hides the busy dialog.
	 */
	public static final int MSG_NO_UNIONID = 2;
	public static final int MSG_AUTH_CANCEL = 3;
	public static final int MSG_AUTH_ERROR = 4;
	public static final int MSG_AUTH_COMPLETE = 5;
	public View qqLoginView;
	public View wechatLoginView;
	public CheckBox agreeCheckBox;
	/**
	 * Set by ThirdLoginTask when the account's activation-code presence differs from the app's,
	 * and read in onDestroy to decide on the broadcast.
	 */
	public boolean activateChanged;
	public String loginType;
	public Dialog loadingDialog;
	/**
	 * At most one task of each kind is tracked, because starting a new one cancels the one held
	 * here.
	 */
	public ThirdLoginTask thirdLoginTask;
	public QzoneUnionidTask qzoneUnionidTask;

	/**
	 * A null platform is ignored. showUser asks the platform for the current user's profile, which
	 * comes back through onComplete with ACTION_USER_INFOR.
	 */
	public final void startPlatformAuth(Platform platform) {
		if (platform == null) {
			return;
		}
		platform.setPlatformActionListener(this);
		platform.SSOSetting(false);
		platform.showUser(null);
	}

	/**
	 * Applies only when loginType is "quick" and a stored token exists. The token is returned as
	 * the "resultData" extra with RESULT_OK. A true result means the activity is already
	 * finishing, so the caller must stop.
	 */
	public boolean finishWithQuickLogin() {
		if ("quick".equals(this.loginType)) {
			String userToken = UserUtils.getUserToken();
			if (!TextUtils.isEmpty(userToken)) {
				Bundle bundle = new Bundle();
				bundle.putString("resultData", userToken);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(Activity.RESULT_OK, intent);
				finish();
				return true;
			}
		}
		return false;
	}

	/**
	 * The busy dialog shown here is hidden by handleMessage when the next callback message
	 * arrives.
	 */
	public void authorizePlatform(String platformName) {
		startPlatformAuth(ShareSDK.getPlatform(platformName));
		showBusyDialog();
	}

	/**
	 * An empty unionid or a null profile posts MSG_NO_UNIONID carrying the platform name.
	 * Otherwise a "unionid" entry in the profile replaces the passed id, and the platform name is
	 * lowercased into auth_type, so "Wechat" becomes "wechat".
	 */
	public final void bindThirdAccount(String platformName, String unionid, HashMap<String, Object> userInfo) {
		if (TextUtils.isEmpty(unionid) || userInfo == null) {
			Message message = new Message();
			message.what = MSG_NO_UNIONID;
			message.obj = platformName;
			UIHandler.sendMessage(message, this);
			return;
		}
		String authType = platformName.toLowerCase();
		String userInfoUnionid = (String) userInfo.get("unionid");
		if (!TextUtils.isEmpty(userInfoUnionid)) {
			unionid = userInfoUnionid;
		}

		if (!TextUtils.isEmpty(unionid)) {
			String sessionKey = DeviceIdUtil.INSTANCE.getDeviceId();
			UserThirdBind bindInfo = new UserThirdBind();
			bindInfo.auth_type = authType;
			bindInfo.unionid = unionid;
			bindInfo.third_nick = (String) userInfo.get("nickname");
			// The avatar is copied only when the profile has a "headimgurl" key, so figureUrl may
			// stay unset.
			if (userInfo.containsKey("headimgurl"))
				bindInfo.figureUrl = (String) userInfo.get("headimgurl");
			if (thirdLoginTask != null) {
				thirdLoginTask.cancel(true);
			}
			thirdLoginTask = new ThirdLoginTask(sessionKey, bindInfo);
			thirdLoginTask.execute();
		}

	}

	/**
	 * Must run after a layout holding these ids is set, since the listeners are attached straight
	 * to the found views. A missing checkbox counts as agreement.
	 */
	public void initThirdLoginViews() {
		this.qqLoginView = findViewById(R.id.image_qq_login);
		this.wechatLoginView = findViewById(R.id.image_wechat_login);
		this.agreeCheckBox = (CheckBox) findViewById(R.id.re_checkbox);
		this.wechatLoginView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (agreeCheckBox != null && !agreeCheckBox.isChecked()) {
					// The agreement dialog is kept in loadingDialog so its confirm button can
					// dismiss it. Confirming ticks the box and then starts authorization, just as
					// a click with the box already ticked would.
					loadingDialog = DialogHelper.createAgreementDialog(context, 0, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							AnalyticsTracker.trackEvent(context, StatEvents.loginThirdWechatClick, "登录-第三方登录-微信登录点击");
							agreeCheckBox.setChecked(true);
							authorizePlatform(Wechat.NAME);
							loadingDialog.dismiss();
						}
					});
					loadingDialog.show();
				} else {
					AnalyticsTracker.trackEvent(context, StatEvents.loginThirdWechatClick, "登录-第三方登录-微信登录点击");
					authorizePlatform(Wechat.NAME);
				}
			}
		});
		this.qqLoginView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (agreeCheckBox != null && !agreeCheckBox.isChecked()) {
					loadingDialog = DialogHelper.createAgreementDialog(context, 0, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							AnalyticsTracker.trackEvent(context, StatEvents.loginThirdQqClick, "登录-第三方登录-qq登录点击");
							agreeCheckBox.setChecked(true);
							authorizePlatform(QQ.NAME);
							loadingDialog.dismiss();
						}
					});
					loadingDialog.show();
				} else {
					AnalyticsTracker.trackEvent(context, StatEvents.loginThirdQqClick, "登录-第三方登录-qq登录点击");
					authorizePlatform(QQ.NAME);
				}
			}
		});
	}

	/**
	 * The busy dialog is hidden first for every message code. The false return leaves the message
	 * unconsumed.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		hideBusyDialog();
		switch (msg.what) {
			case MSG_AUTH_CANCEL: {
				onAuthFailed("取消授权");
				break;
			}
			case MSG_AUTH_ERROR: {
				onAuthFailed(getString(R.string.auth_error));
				break;
			}
			case MSG_AUTH_COMPLETE: {
				showToast(R.string.auth_complete);
				// msg.obj is the two-element array built in onComplete: the platform, then the
				// profile map.
				Object[] objs = (Object[]) msg.obj;
				Platform platform = (Platform) objs[0];
				HashMap<String, Object> userInfo = (HashMap<String, Object>) objs[1];
				// QQ needs a separate unionid lookup with the access token. The other platforms
				// use the PlatformDb user id, which bindThirdAccount may replace with the
				// profile's unionid.
				if (QQ.NAME.equals(platform.getName())) {
					if (qzoneUnionidTask != null) {
						qzoneUnionidTask.cancel(true);
					}
					qzoneUnionidTask = new QzoneUnionidTask(platform, userInfo);
					qzoneUnionidTask.execute();
				} else {
					PlatformDb platformDb = platform.getDb();
					bindThirdAccount(platform.getName(), platformDb.getUserId(), userInfo);
				}
			}
			default:
				break;
		}
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message message = new Message();
		message.what = MSG_AUTH_CANCEL;
		UIHandler.sendMessage(message, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> userInfo) {
		// Completions of any action other than the user-info request are ignored.
		if (action == Platform.ACTION_USER_INFOR) {
			Message message = new Message();
			message.what = MSG_AUTH_COMPLETE;
			message.obj = new Object[] { platform, userInfo };
			UIHandler.sendMessage(message, this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Lets other screens react once a login has changed whether an activation code is present.
		if (this.activateChanged) {
			sendBroadcast(new Intent("com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE"));
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		Message message = new Message();
		message.what = MSG_AUTH_ERROR;
		UIHandler.sendMessage(message, this);
	}

	/**
	 * Subclass hooks: an auth failure reports a readable message, and an unbound third-party
	 * account receives the prepared bind data.
	 */
	public abstract void onAuthFailed(String msg);

	public abstract void onLoginAborted();

	public abstract void onThirdLoginNotBound(UserThirdBind bindInfo);

	/**
	 * Fetches the QQ unionid in the background, then builds the QQ bind data and starts
	 * ThirdLoginTask. Without a network connection no request is made, the result stays null, and
	 * nothing further happens.
	 */
	public class QzoneUnionidTask extends AsyncTask<String, Integer, String> {
		public Exception taskException;
		public boolean networkAvailable;
		public String token;
		public Platform platform;
		public HashMap<String, Object> userInfo;

		public QzoneUnionidTask(Platform platform, HashMap<String, Object> userInfo) {
			this.networkAvailable = false;
			this.platform = platform;
			this.userInfo = userInfo;
		}

		@Override
		public String doInBackground(String... params) {
			String dataJson = null;
			try {
				// The token is set only in onPreExecute when a network was found, so both fields
				// are checked together here.
				if (networkAvailable) {
					dataJson = DorvebexUserCountSyncApi.getQzoneUnionid(token);
				}
			} catch (Exception e) {
				taskException = e;
			}
			return dataJson;
		}

		@Override
		public void onPostExecute(String result) {
			// A request failure shows its message and stops before any parsing.
			if (taskException != null) {
				showToast(taskException.getMessage());
				return;
			}
			try {
				if (!TextUtils.isEmpty(result)) {
					// The response wraps the JSON object, so cut it out first
					String jsonText = result.substring(result.indexOf("{"), result.indexOf("}") + 1);
					JSONObject jsonObject = new JSONObject(jsonText);
					String unionid = jsonObject.optString("unionid");
					String sessionKey = DeviceIdUtil.INSTANCE.getDeviceId();
					UserThirdBind bindInfo = new UserThirdBind();
					bindInfo.auth_type = "qq";
					// When the response has no unionid, the QQ user id from PlatformDb is used
					// instead.
					if (!TextUtils.isEmpty(unionid)) {
						bindInfo.unionid = unionid;
					} else {
						bindInfo.unionid = this.platform.getDb().getUserId();
					}
					bindInfo.third_nick = this.platform.getDb().getUserName();
					// Avatar preference runs from figureurl_qq_2 to figureurl_2, then the
					// PlatformDb icon, skipping empty values.
					if (this.userInfo.containsKey("figureurl_qq_2") && !TextUtils.isEmpty((String) this.userInfo.get("figureurl_qq_2"))) {
						bindInfo.figureUrl = (String) this.userInfo.get("figureurl_qq_2");
					} else if (this.userInfo.containsKey("figureurl_2") && !TextUtils.isEmpty((String) this.userInfo.get("figureurl_2"))) {
						bindInfo.figureUrl = (String) this.userInfo.get("figureurl_2");
					} else {
						bindInfo.figureUrl = this.platform.getDb().getUserIcon();
					}
					if (thirdLoginTask != null) {
						thirdLoginTask.cancel(true);
					}
					thirdLoginTask = new ThirdLoginTask(sessionKey, bindInfo);
					thirdLoginTask.execute();
				}
			} catch (Exception e) {
				// malformed response: ignored
			}
		}

		@Override
		public void onPreExecute() {
			// A network type of 0 is treated as no connection.
			this.networkAvailable = 0 != SystemUtil.getNetworkType(context);
			if (networkAvailable) {
				token = this.platform.getDb().getToken();
			}
		}
	}

	/**
	 * Posts the device id, auth type and unionid to the server in the background, then acts on the
	 * JSON reply on the UI thread.
	 */
	public class ThirdLoginTask extends AsyncTask<String, Integer, String> {
		public boolean networkAvailable = false;
		public Exception taskException;
		public String sessionKey;
		public UserThirdBind bindInfo;

		public ThirdLoginTask(String sessionKey, UserThirdBind bindInfo) {
			this.sessionKey = sessionKey;
			this.bindInfo = bindInfo;
		}

		@Override
		public String doInBackground(String... params) {
			String loginResult = null;
			try {
				if (this.networkAvailable) {
					loginResult = DorvebexUserCountSyncApi.userLoginThird(sessionKey, bindInfo.auth_type, bindInfo.unionid,
							Const.DRUG_APP_NAME);
				}
			} catch (Exception e) {
				this.taskException = e;
			}
			// An empty reply with a working network and no exception is turned into a "server
			// busy" error, so onPostExecute never parses an empty body on that path.
			if (this.networkAvailable && this.taskException == null && TextUtils.isEmpty(loginResult)) {
				this.taskException = new Exception("服务器繁忙，请稍后再试");
			}
			return loginResult;
		}

		@Override
		public void onPostExecute(String result) {
			String errorMessage = null;
			try {
				if (this.networkAvailable && this.taskException == null) {
					TextUtils.isEmpty(result);
				}
				JSONObject jsonObject = new JSONObject(result);
				errorMessage = jsonObject.optString("err_msg");
				TextUtils.isEmpty(errorMessage);
			} catch (Exception e) {

			}

			// Checks run in order: no network, then a stored exception, then parsing. Each earlier
			// case shows a toast and skips the rest.
			if (!this.networkAvailable) {
				showToast("网络连接不可用，请稍后再试");
			} else if (this.taskException != null) {
				showToast(this.taskException.getMessage());
			} else {
				try {
					JSONObject jsonResult = new JSONObject(result);
					errorMessage = jsonResult.optString("err_msg");
					// A non-empty err_msg is shown to the user and ends the login.
					if (!TextUtils.isEmpty(errorMessage)) {
						errorMessage = jsonResult.getString("err_msg");
						showToast(errorMessage);
					} else {
						UserInfo userInfo = new UserInfo(jsonResult);
						String token = userInfo.token;
						boolean thirdlogin = jsonResult.optBoolean("third_login_success", false);
						// third_login_success set to false means the account is not bound yet, so
						// the subclass takes over. A success flag with an empty token does
						// nothing.
						if (thirdlogin) {
							if (!TextUtils.isEmpty(token)) {
								String appActivateCode = UserUtils.getProductActivationCode();
								String userActivateCode = userInfo.activationCode;
								// Only a change in whether a code is present counts. An app with
								// no code and a user code "A1" gives true, while codes on both
								// sides give false even when they differ.
								if (TextUtils.isEmpty(appActivateCode) && !TextUtils.isEmpty(userActivateCode)) {
									activateChanged = true;
								} else if (!TextUtils.isEmpty(appActivateCode) && TextUtils.isEmpty(userActivateCode)) {
									activateChanged = true;
								} else {
									activateChanged = false;
								}
								// Runs before finishWithQuickLogin, which reads the token back
								// through UserUtils.
								UserUtils.saveLoginUser(userInfo, token, AbstractLoginActivity.this);
								if (finishWithQuickLogin()) {
									return;
								}
								setResult(Activity.RESULT_OK);
								finish();
							}
						} else {
							onThirdLoginNotBound(bindInfo);
						}
					}
				} catch (JSONException e) {
					showToast("服务器繁忙，请稍后再试");
				} catch (Exception e) {
					showToast(e.getMessage());
				}
			}
		}

		@Override
		public void onPreExecute() {
			// Read again on each run, and doInBackground skips the request when this is false.
			this.networkAvailable = SystemUtil.getNetworkType(context) != 0;
		}
	}

}
