/*
 * Lets the user attach a photo of a student card and submit student certification. The user comes
 * from the "dorvebex_user" intent extra, or UserInfoTask fetches it with the stored token. Tapping
 * the image opens a bottom dialog that offers the camera or the gallery. onActivityResult then
 * stores the chosen file in imagePath and shows a preview. The commit button starts
 * CertifyCommitTask only once both imagePath and user are set. That task uploads them and, unless
 * the account is already certified, opens UserCertifySuccessActivity and closes this screen.
 */
package com.ky.medical.reference.activity.userinfo.certify;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.drug.DrugPermissionUtil;
import app.user.UserInfo;
import app.http2.FileUtils;
import app.http2.FileUtils2;
import app.http2.ImageUtils;
import app.http2.SystemUtil;

/**
 * 上传学生证两步走，证件拍照
 */
public class StudentLicenceEditActivity extends BaseActivity {

	/**
	 * Kept in a field so the commit handler can tell whether a fetch is still running before it
	 * starts another one.
	 */
	public UserInfoTask userInfoTask;
	public UserInfo user;
	public String token;
	public ProgressBar progressBar;
	/**
	 * Absolute path of the chosen image. It stays empty until onActivityResult accepts a file, and
	 * the commit button refuses to submit while it is empty.
	 */
	public String imagePath;

	public TextView selectIdentityText;
	public TextView editUserInfoText;
	public ImageView identityImage;
	public Button commitButton;

	// 拍照功能
	// 创建File对象，用于存储拍照核心数据
	public File photoFile;
	/**
	 * Static, so it is resolved once for the class; startCameraCapture creates the directory on
	 * demand before writing into it.
	 */
	public static final File photoDir = FileUtils2.getImageDir();
	public Dialog selectSourceDialog;
	public static final int REQUEST_PICK_IMAGE = 1001; // 请求码（系统相册）
	public static final int REQUEST_CAPTURE_IMAGE = 1002; // 请求码（系统相机）
	public static final int REQUEST_CAMERA_PERMISSION = 0x0B; // 请求码（拍照权限）
	public static final int REQUEST_STORAGE_PERMISSION = 0x0C; // 请求码（相册存储权限）
	/**
	 * Passed to requestPermissions when the camera permission has not been granted yet.
	 */
	public static final String CAMERA_PERMISSIONS[] = new String[] {
			Manifest.permission.CAMERA
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_certify_student_two);
		context = this;
		// An empty string is used when no token is stored; the same token is sent with both the
		// user-info fetch and the upload.
		token = SharedManager.userConfig.getString("user_token", "");

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			user = (UserInfo) extras.getSerializable("dorvebex_user");
		}

		//如果信息不全的话，需要请求用户信息
		if (user == null) {
			userInfoTask = new UserInfoTask();
			userInfoTask.execute();
		}
		// Must come before setListeners, because the listeners are attached to the view fields
		// that initViews assigns.
		initViews();
		setListeners();
	}

	private void setListeners() {
		identityImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showImageSourceDialog();
			}
		});

		commitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order, image first: with no image the toast is "信息不完整" even if
				// user is also null.
				if (TextUtils.isEmpty(imagePath)) {
					showToast("信息不完整");
				} else if (user == null) {
					showToast("网络异常");
					// A new fetch starts only when none exists or the last one finished, so
					// repeated taps during a pending fetch do not launch duplicates.
					if (userInfoTask == null || userInfoTask.getStatus() == AsyncTask.Status.FINISHED) {
						userInfoTask = new UserInfoTask();
						userInfoTask.execute();
					}
				} else {
					new CertifyCommitTask().execute();
					AnalyticsTracker.trackEvent(DrugrefApplication.Instance,
							"certify_submit_click", "药-认证-提交认证点击");
				}
			}
		});

		//跳转到选择身份界面
		selectIdentityText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserCertifyActivity.class);
				startActivity(intent);
				// Finishing here keeps this screen off the back stack once the user switches to
				// another step.
				finish();
			}
		});

		//跳转到认证页面2
		editUserInfoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						StudentCertifyUserInfoEditActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	private void initViews() {
		setHeaderTitle("认证学生");
		setHeaderLeftButton();

		setStatusBarLightMode();

		identityImage = (ImageView) findViewById(R.id.iv_add);
		commitButton = (Button) findViewById(R.id.btn_commit);
		progressBar = (ProgressBar) findViewById(R.id.progress);

		selectIdentityText = (TextView) findViewById(R.id.user_info_certify_1);
		editUserInfoText = (TextView) findViewById(R.id.user_info_certify_2);
	}

	/**
	 * 显示选择图片来源弹窗
	 */
	private void showImageSourceDialog() {
		selectSourceDialog = new Dialog(context, R.style.dialog_translucent);
		RelativeLayout rootLayout = findViewById(R.id.root);
		// rootLayout only supplies layout parameters; attachToRoot is false, so the inflated view
		// is not added to the activity and goes into the dialog instead.
		View sourceView = LayoutInflater.from(context).inflate(R.layout.group_pop_select_img_source, rootLayout, false);
		TextView cancelView = sourceView.findViewById(R.id.tv_cancel);
		TextView selectCameraView = sourceView.findViewById(R.id.tv_select_camera);
		TextView selectGalleryView = sourceView.findViewById(R.id.tv_select_gallery);

		//取消按钮
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectSourceDialog.dismiss();
			}
		});

		//拍照
		selectCameraView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectSourceDialog.dismiss();
				// The camera path writes the photo under photoDir, so it is offered only when
				// external storage is mounted.
				if (SystemUtil.isExternalStorageMounted()) {
					startCameraCapture(StudentLicenceEditActivity.this);
				} else {
					showToast(SystemUtil.getSdCardStateMessage());
				}

			}
		});

		//从相册选择
		selectGalleryView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectSourceDialog.dismiss();

				// From API 34 the picker is ACTION_GET_CONTENT filtered to image MIME types; older
				// versions use ACTION_PICK on the external MediaStore images. Both report back
				// under REQUEST_PICK_IMAGE.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(intent, REQUEST_PICK_IMAGE);
				} else {
					Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, REQUEST_PICK_IMAGE);
				}

			}
		});

		//设置图片来源选择弹窗
		selectSourceDialog.setContentView(sourceView);
		selectSourceDialog.setCanceledOnTouchOutside(true);
		Window window = selectSourceDialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Full width and bottom gravity make the dialog sit along the bottom edge of the screen;
		// the attributes are applied before show().
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		window.setAttributes(attributes);
		selectSourceDialog.show();
	}

	/**
	 * 显示从相册选择或拍摄的图片
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_PICK_IMAGE:
				// data is null when the picker is closed without a choice, so nothing changes.
				if (data == null) {
					return;
				}
				Uri imageUri = data.getData();

				//根据uri获取绝对路径
				String imagePath = FileUtils.uriToFilePath(imageUri);
				if (TextUtils.isEmpty(imagePath)) {
					//当获取是为null 说明授权没成功 再次申请权限有可能成功 再次申请一次 如果还不行就不处理了
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
						return;
					}
					imagePath = FileUtils.getPathFromUri(this, imageUri);
				}

				// The extension is mapped to a media type, and only "photo" is accepted. Any other
				// type shows a toast and leaves the earlier image in place.
				String targetFileExt = FileUtils.getFileExtension(imagePath);
				String targetFileType = FileUtils.getMediaType(targetFileExt);
				if (!"photo".equals(targetFileType)) {
					Toast.makeText(context, "请选择图片文件。", Toast.LENGTH_SHORT).show();
					return;
				}

				// The local value is copied into the field only after validation, so a rejected
				// pick never replaces an image that was accepted before.
				this.imagePath = imagePath;
				Bitmap photoBitmap = ImageUtils.decodeSampledBitmap(imagePath, 200, 200);
				// Clearing the padding lets the preview fill the view; 200 and 200 are the target
				// size passed for decoding the preview.
				identityImage.setPadding(0, 0, 0, 0);
				identityImage.setImageBitmap(photoBitmap);
				AnalyticsTracker.trackEvent(context, "certify_upload", "药-认证-上传身份图片附件");
				break;

			case REQUEST_CAPTURE_IMAGE:
				// 取消拍照时不使用未生成的照片
				if (resultCode != RESULT_OK) {
					return;
				}
				// photoFile was assigned in startCameraCapture just before the camera was
				// launched; this branch depends on that order.
				this.imagePath = photoFile.getAbsolutePath();
				photoBitmap = ImageUtils.decodeSampledBitmap(this.imagePath, 200, 200);
				identityImage.setPadding(0, 0, 0, 0);
				identityImage.setImageBitmap(photoBitmap);
				break;
			default:
				break;
		}
	}

	/**
	 * 启动系统相机，并传递保存功能
	 */
	public void startCameraCapture(Activity activity) {
		// Without the camera permission, a request is made and no capture starts in this call.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			if (!photoDir.exists()) {
				photoDir.mkdirs();
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
			String timestamp = format.format(new Date());
			String photoName = timestamp + ".jpg";
			// The name is the pattern yyyyMMdd_HHmmss plus ".jpg", so two captures within the same
			// second map to the same file.
			photoFile = new File(photoDir, photoName);

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The authority must match a FileProvider declared for package name plus
			// ".fileprovider"; otherwise getUriForFile throws IllegalArgumentException.
			Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", photoFile);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Grant flags cover the intent data and ClipData URIs, not extras, so the output URI
			// is also placed in ClipData for the camera app to receive write access.
			intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
		} else {
			ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
		}
	}

	/**
	 * 用户认证信息提交
	 */
	public class CertifyCommitTask extends AsyncTask<Object, Integer, String> {

		/**
		 * Set on the background thread and read in onPostExecute, where it takes precedence over
		 * any result.
		 */
		public Exception exception;

		@Override
		public void onPreExecute() {
			// Disabling the button blocks a second submission while the upload runs; every exit
			// path of onPostExecute enables it again.
			commitButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public String doInBackground(Object... args) {
			String result = null;
			try {
				// This sets the field on the activity's shared user object before it is passed to
				// the upload.
				user.certifyType = "student";
				result = DorvebexUserApi.userCertifyCommit(token, user, imagePath);

			} catch (Exception e) {
				this.exception = e;
			}
			return result;
		}

		@Override
		public void onPostExecute(String result) {

			Map<String, String> eventResult = new HashMap<String, String>();
			progressBar.setVisibility(View.GONE);
			commitButton.setEnabled(true);

			// Results are handled in this order: exception, empty body, non-empty err_msg, then
			// the data object. Each of the failure cases reports event_result "0".
			if (exception != null) {
				showToast(exception.getMessage());
				eventResult.put("event_result", "0");
				AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance,
						"certify_submit_result", "药-认证-提交认证结果", eventResult);
				return;
			}

			if (TextUtils.isEmpty(result)) {
				showToast("网络异常");
				eventResult.put("event_result", "0");
				AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance,
						"certify_submit_result", "药-认证-提交认证结果", eventResult);
				return;
			}

			try {
				JSONObject json = new JSONObject(result);
				String err_msg = json.optString("err_msg");
				if (!TextUtils.isEmpty(err_msg)) {
					showToast(err_msg);
					eventResult.put("event_result", "0");
					AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance,
							"certify_submit_result", "药-认证-提交认证结果", eventResult);
					return;
				}
				// If "data" is missing, getJSONObject throws and the catch only prints the trace,
				// leaving the screen open with the button enabled.
				JSONObject data = json.getJSONObject("data");
				String isComplete = data.optString("is_complete");
				String isCertifing = data.optString("is_certifing");
				//已认证过
				String certifyFlag = data.optString("certify_flg");
				// When certify_flg is "Y" the code shows a toast, reports event_result "1" and
				// returns without finishing. Any other value marks the account as certifying and
				// opens the success screen with type "student".
				if (certifyFlag.equals("Y")) {
					showToast("已通过认证");
					eventResult.put("event_result", "1");
					AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance,
							"certify_submit_result", "药-认证-提交认证结果", eventResult);
					return;
				} else {
					showToast("提交成功");
					//标记已提交认证
					UserUtils.saveCertifying();
					Bundle bundle = new Bundle();
					bundle.putString("type","student");
					Intent intent = new Intent(context, UserCertifySuccessActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				// Only the non-"Y" branch reaches this call, because the "Y" branch has already
				// returned.
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 请求用户信息
	 */
	public class UserInfoTask extends AsyncTask<Object, Integer, String> {

		public Exception exception;

		@Override
		public String doInBackground(Object... arg0) {
			String result = null;
			try {
				result = DorvebexUserApi.getUserInfo(token, null);
			} catch (Exception e) {
				this.exception = e;
			}
			return result;
		}

		@Override
		public void onPostExecute(String result) {
			// On failure user stays null, so a later commit tap shows "网络异常" and starts the fetch
			// again.
			if (exception != null) {
				showToast(exception.getMessage());
				return;
			}
			if (TextUtils.isEmpty(result)) {
				return;
			}
			try {
				JSONObject json = new JSONObject(result);
				// When result_code is "20002", the code shows the server message, deletes the
				// stored login, resets DrugPermissionUtil and calls login2, returning without
				// setting user.
				if (json.optString("result_code").equals("20002")) {
					showToast(json.optString("err_msg"));
					UserUtils.delLoginUser(DrugrefApplication.Instance);
					DrugPermissionUtil.reset();
					login2("", -1);
					return;
				}
				user = new UserInfo(json.optJSONObject("data"));
			} catch (Exception e) {
				showToast("网络错误");
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//关闭选择图片来源弹窗
		if (selectSourceDialog != null) {
			selectSourceDialog.dismiss();
			selectSourceDialog = null;
		}
	}
}
