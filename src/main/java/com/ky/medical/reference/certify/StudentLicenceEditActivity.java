/*
 * Second step of student certification: the user picks a photo of the licence from the gallery or
 * the camera, sees a preview, and submits it together with userInfo. showImageSourceDialog starts
 * either the gallery (request 1001) or takePhoto (request 1002), and onActivityResult sets
 * imagePath and the preview from whichever one returns. The commit button needs both userInfo and
 * imagePath; SubmitLicenceTask then uploads them. Unless the server reports the user as already
 * certified, the task opens UserCertifySuccessActivity and closes this screen. Two hint dialogs
 * lead back to the info-editing step with userInfo.
 */
package com.ky.medical.reference.certify;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

import com.ky.lib.util.BitmapUtil;
import com.ky.lib.util.FileUtil;
import com.ky.lib.util.StorageUtil;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.UserSession;
import app.util.AppPrefs;
import com.ky.medical.reference.model.UserInfo;
import com.ky.medical.reference.network.ApiClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**  
 * 学生证   or   工作证
 */
public class StudentLicenceEditActivity extends BaseActivity {
	
	private ProgressBar progressBar;
	Dialog sourceDialog;
	
	/**
	 * Index 0 is storage and index 1 is the camera. takePhoto checks each by index and requests
	 * both together.
	 */
	private final static String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA };
	/**
	 * Resolved once when the class loads. takePhoto creates the directory when it is missing.
	 */
	private final static File photoDir = StorageUtil.getPhotoDir();
	/**
	 * Target file for the current camera shot. onSaveInstanceState saves its path so the file is
	 * still known if the activity is recreated while the camera app is in front.
	 */
	private File photoFile;
	
	/**
	 * Path of the picture to upload. It stays null until a gallery pick or a successful shot sets
	 * it, and commit refuses to submit while it is null.
	 */
	String imagePath;	//上传图片
	
	private ImageView licencePreview;
	private Button commitButton;
	private String userToken;
	
	private UserInfo userInfo;
	private LoadUserTask loadUserTask;
	
	private TextView certifyHintView, certifyHintView2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_certify_student_two);
		context = this;
		
		// Restores the camera target so request 1002 can still read photoFile after recreation.
		if (savedInstanceState != null) {
			String savedPhotoPath = savedInstanceState.getString("photo_file");
			if (savedPhotoPath != null) {
				photoFile = new File(savedPhotoPath);
			}
		}
		userToken = AppPrefs.userPrefs.getString("user_token", "");
		
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			userInfo = (UserInfo) extras.getSerializable("dorvebex_user");
		}
		
		// Until this load finishes, userInfo is null and a commit only shows the missing-info
		// toast.
		if(userInfo == null){
			loadUserTask = new LoadUserTask();
			loadUserTask.execute();
		}
		
		setHeaderTitle("认证学生");
		initHeader();
		initHeaderRight();
		
		licencePreview = (ImageView) findViewById(R.id.iv_add);
		commitButton = (Button) findViewById(R.id.btn_commit);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		certifyHintView = (TextView) findViewById(R.id.user_info_certify_1);
		certifyHintView2 = (TextView) findViewById(R.id.user_info_certify_2);
		
		licencePreview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showImageSourceDialog();
			}
		});
		commitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(userInfo == null){
					showToast("您还没有填写用户信息。");
					return;
				}
				if(imagePath == null){
					showToast("请选择要上传的证书图片。");
					return;
				}
				// A new task on each tap. Its onPreExecute disables the button, so another tap
				// cannot start a second upload while one is running.
				SubmitLicenceTask submitLicenceTask = new SubmitLicenceTask();
				submitLicenceTask.execute();
			}
		});
		certifyHintView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog on each tap; either button closes it.
				final Dialog dialog = new Dialog(context);
				dialog.show();
				Window window = dialog.getWindow();
				window.setContentView(R.layout.mine_user_certify_doctor_dialog_system);
				WindowManager.LayoutParams lp = window.getAttributes();
				WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.88);
				lp.alpha = 1.0f; // 设置本身透明度
				lp.dimAmount = 0.35f; // 黑暗度
				window.setAttributes(lp);
				Button mineCertifyDoctorInfo = (Button) window.findViewById(R.id.btn_dialog_doctor);
				// The layout's first button is relabelled and serves as a way back to the info
				// step.
				mineCertifyDoctorInfo.setText("修改信息");
				Button mineCertifyDoctorConfirm = (Button) window.findViewById(R.id.btn_dialog_confirm);
				mineCertifyDoctorInfo.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, StudentCertifyUserInfoEditActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("dorvebex_user", userInfo);
						intent.putExtras(bundle);
						// Reopens the info step under request 100. onActivityResult here has no
						// case for 100, so whatever that screen returns is ignored.
						startActivityForResult(intent, 100);
						dialog.dismiss();
					}
				});
				mineCertifyDoctorConfirm.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});
		certifyHintView2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(context);
				dialog.show();
				Window window = dialog.getWindow();
				window.setContentView(R.layout.mine_user_certify_doctor_dialog_system);
				WindowManager.LayoutParams lp = window.getAttributes();
				WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.88);
				lp.alpha = 1.0f; // 设置本身透明度
				lp.dimAmount = 0.35f; // 黑暗度
				window.setAttributes(lp);
				Button mineCertifyDoctorInfo = (Button) window.findViewById(R.id.btn_dialog_doctor);
				// Same dialog as the first hint with a different label; its button also returns to
				// the info step.
				mineCertifyDoctorInfo.setText("已上传权威证书，无需重启");
				Button mineCertifyDoctorConfirm = (Button) window.findViewById(R.id.btn_dialog_confirm);
				mineCertifyDoctorInfo.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, StudentCertifyUserInfoEditActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("dorvebex_user", userInfo);
						intent.putExtras(bundle);
						startActivityForResult(intent, 100);

						dialog.dismiss();
					}
				});
				mineCertifyDoctorConfirm.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});
	}
	
	/**
	 * 底部弹出拍照/相册选择框
	 */
	private void showImageSourceDialog() {
		// Rebuilt on every tap. onDestroy dismisses the latest one.
		sourceDialog = new Dialog(context, R.style.dialog_translucent);
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root);
		// The root layout is passed only for layout parameters, because attachToRoot is false. The
		// inflated view then becomes the dialog content.
		View view = LayoutInflater.from(context).inflate(R.layout.group_pop_select_img_source, rootLayout, false);
		TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
		TextView cameraView = (TextView) view.findViewById(R.id.tv_select_camera);
		TextView galleryView = (TextView) view.findViewById(R.id.tv_select_gallery);
		cancelView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sourceDialog.dismiss();
			}
		});
		cameraView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sourceDialog.dismiss();
				takePhoto(StudentLicenceEditActivity.this);
			}
		});
		galleryView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sourceDialog.dismiss();
				
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				startActivityForResult(photoPickerIntent, 1001);
			}
		});
		sourceDialog.setContentView(view);
		sourceDialog.setCanceledOnTouchOutside(true);
		Window window = sourceDialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Full width plus bottom gravity places the dialog as a sheet along the bottom of the
		// screen.
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		window.setAttributes(attributes);
		sourceDialog.show();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photo_file", photoFile.getAbsolutePath());
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed so its window does not outlive the activity.
		if(sourceDialog != null){
			sourceDialog.dismiss();
			sourceDialog = null;
		}
	}
	
	/**
	 * Needs both storage and camera permission. Without them it only requests them with code 11
	 * and does not open the camera.
	 */
	protected final void takePhoto(Activity context) {
		if (ContextCompat.checkSelfPermission(context, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
			if (!photoDir.exists()) {
				photoDir.mkdirs();
			}
			// The name is built from the current time to the second, so two shots within the same
			// second get the same file name.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
			String photoName = timeStamp + ".jpg";
			photoFile = new File(photoDir, photoName);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera app writes the image into photoFile. The result intent itself is never
			// read; only RESULT_OK for request 1002 is checked.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(intent, 1002);
		} else {
			ActivityCompat.requestPermissions(context, PERMISSIONS, 11);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Unlike the info screen, this screen switches on the request code.
		switch (requestCode) {
			case 1001:
				if (null != data) {
			        Uri imageUri = data.getData();
			        // First tries to resolve the path from the URI alone. If that yields nothing,
			        // the context-aware lookup runs only once read permission is held. Otherwise
			        // it asks with code 12 and leaves imagePath unchanged.
			        String filePath = FileUtil.getPathFromUri(imageUri);
			        if (TextUtils.isEmpty(filePath)) {
						if (ContextCompat.checkSelfPermission(this,
								android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							ActivityCompat.requestPermissions(this,
									new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE }, 12);
							break;
						}
						filePath = FileUtil.getPathFromUri(this, imageUri);
					}
                    String fileName = FileUtil.getFileName(filePath);
                    String type = FileUtil.getFileType(fileName);
                    // Only files that FileUtil classes as "photo" are accepted. Anything else
                    // keeps the previous imagePath and shows a toast.
                    if ("photo".equals(type)) {
                        imagePath = filePath;
                        Bitmap bitmap = BitmapUtil.decodeBitmap(imagePath, 200, 200);
                        // Padding is cleared so the picked image fills the view.
                        licencePreview.setPadding(0, 0, 0, 0);
                        licencePreview.setImageBitmap(bitmap);
                    } else {
                    	Toast.makeText(context, "请选择图片文件。", Toast.LENGTH_SHORT).show();
                    }
			    }
				break;
			case 1002: 
				// 取消拍照时没有生成图片文件
				if (resultCode == RESULT_OK) {
					// photoFile is the file set in takePhoto, or the one restored in onCreate.
					imagePath = photoFile.getAbsolutePath();
					Bitmap bitmap = BitmapUtil.decodeBitmap(imagePath, 200, 200);
					licencePreview.setPadding(0, 0, 0, 0);
					licencePreview.setImageBitmap(bitmap);
				}
				break;
		}
	}
	
	@SuppressWarnings("rawtypes")
	final class SubmitLicenceTask extends AsyncTask {

		private Exception error;

		@Override
		protected final Object doInBackground(Object... params) {
			return submitLicence();
		}

		@Override
		protected final void onPreExecute() {
			commitButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected final void onPostExecute(Object result) {
			String response = (String) result;
			// The button and progress bar are restored before any outcome is handled, so a failed
			// upload can be retried.
			progressBar.setVisibility(View.GONE);
			commitButton.setEnabled(true);
			if (error != null) {
				showToast(error.getMessage());
			} else {
				// Outcomes are tested in order: a thrown error's message, then an empty response,
				// then a non-empty err_msg from the server, then the data object.
				if (TextUtils.isEmpty(response)) {
					showToast("网络异常");
				} else {
					try {
						JSONObject respObj = new JSONObject(response);
						String errMsg = respObj.optString("err_msg");
						if (!TextUtils.isEmpty(errMsg)) {
							showToast(errMsg);
						} else {
							// Throws when "data" is missing; that falls into the JSONException
							// catch, which logs and shows a message.
							JSONObject dataObj = respObj.getJSONObject("data");
							dataObj.optString("is_complete");
							dataObj.optString("is_certifing");
							String certifyFlag = dataObj.optString("certify_flg");
							// certify_flg "Y" means the user is already certified; only a toast
							// appears and the screen stays open. Any other value counts as a fresh
							// submission, including a missing flag, for which optString gives "".
							if(certifyFlag.equals("Y")){
								showToast("已通过认证");
							}else{
								showToast("提交成功");
								UserSession.invalidateUser();
								Bundle bundle = new Bundle();
								// Tells the success screen which role was submitted.
								bundle.putString("type", "student");
								Intent intent = new Intent(context, UserCertifySuccessActivity.class);
								intent.putExtras(bundle);
								startActivity(intent);
								finish();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						showToast("网络异常");
					}
				}
			}
		}

		/**
		 * Runs on the background thread. It sets certifyType to "student" on the shared userInfo
		 * and then uploads userInfo with imagePath; the commit click has already checked that both
		 * are non-null.
		 */
		private String submitLicence() {
			String response = null;
			try {
				userInfo.certifyType = "student";
				response = ApiClient.submitCertify(userToken, userInfo, imagePath);
			} catch (Exception e) {
				error = e;
			}
			return response;
		}
	}
	
	/**
	 * Same fetch as on the info screen, but it only sets userInfo because this screen has no
	 * fields to refill.
	 */
	@SuppressWarnings("rawtypes")
	final class LoadUserTask extends AsyncTask {

		private Exception error;

		@Override
		protected final Object doInBackground(Object... params) {
			return loadUser();
		}

		@Override
		@SuppressWarnings("unchecked")
		protected final void onPostExecute(Object result) {
			String result1 = (String) result;
			if (error != null) {
				showToast(error.getMessage());
			} else {
				if (!TextUtils.isEmpty(result1)) {
					try {
						JSONObject jsonObject = new JSONObject(result1);
						userInfo = new UserInfo(jsonObject.optJSONObject("data"));
					} catch (Exception e) {
						showToast("网络错误");
					}
				}
			}
		}

		private String loadUser() {
			String result = null;
			try {
				result = ApiClient.getUserInfo(userToken, null);
			} catch (Exception e) {
				error = e;
			}
			return result;
		}
	}
}
