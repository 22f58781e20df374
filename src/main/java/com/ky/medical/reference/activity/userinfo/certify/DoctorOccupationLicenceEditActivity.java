/*
 * Collects a practice licence number and a licence photo, then submits both for doctor
 * certification on a background task. onCreate restores the camera output path, takes the user
 * from the extra or starts UserInfoFetchTask, and then builds views and listeners. Tapping the
 * image opens a bottom dialog that starts either the camera, which writes into captureFile through
 * a FileProvider, or a gallery picker. onActivityResult turns the returned file into imagePath and
 * a preview. Submit copies the number into userInfo and runs CertifySubmitTask, whose JSON
 * response decides between a toast and the success screen.
 */
package com.ky.medical.reference.activity.userinfo.certify;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
 * Screen for entering a doctor's practice licence number and attaching a licence photo before
 * submitting certification. User data comes from the "dorvebex_user" extra, or is fetched from the
 * server when that extra is absent.
 */
public class DoctorOccupationLicenceEditActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult switches on. They must stay distinct from each other and
     * from the code 1 that is also handled there.
     */
    public final static int REQUEST_PICK_IMAGE = 1001;
    public final static int REQUEST_CAPTURE_IMAGE = 1002;
    /**
     * Resolved once when the class loads; launchCamera creates the directory if it does not exist
     * yet.
     */
    public static final File imageDir = FileUtils2.getImageDir();

    /**
     * launchCamera passes the literal 11, which equals PERMISSION_CAMERA_REQUEST.
     */
    public static final int PERMISSION_CAMERA_REQUEST = 11;
    public static final int PERMISSION_READ_STORAGE_REQUEST = 12;

    public ImageView licenseImage;
    public Button submitButton;
    public ProgressBar progressBar;
    public TextView userCertifyTab, studentCertifyTab;

    public InputMethodManager inputMethodManager;
    public Dialog imageSourceDialog;
    public EditText numberEdit;

    public String userToken;
    /**
     * Absolute path of the chosen or captured photo. It stays null until onActivityResult sets it,
     * and submit allows it to be null when a licence number is entered.
     */
    public String imagePath;
    public String licenseNumber;

    public UserInfo userInfo;
    public UserInfoFetchTask userInfoFetchTask;
    /**
     * Output file for the camera intent. It is saved in onSaveInstanceState and rebuilt in
     * onCreate, so the REQUEST_CAPTURE_IMAGE result can still find it if the activity is recreated
     * while the camera app is open.
     */
    public File captureFile;

    /**
     * With CAMERA granted, makes sure imageDir exists, names the output yyyyMMdd_HHmmss.jpg from
     * the current time, and starts the capture. Otherwise this call only requests the permission
     * and does not start the camera.
     */
    public void launchCamera(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            File imageFile = imageDir;
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String photoName = dateFormat.format(new Date()) + ".jpg";
            captureFile = new File(imageFile, photoName);
            // The camera app receives a content URI rather than a file path. The authority, the
            // package name plus ".fileprovider", must match the provider declared for this app.
            Uri contentUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", captureFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 授予相机应用对输出文件的临时读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Putting the URI in ClipData as well as in the extra makes the read/write grant flags
            // apply to it.
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, contentUri));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);

        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 11);
        }

    }

    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the path string is restored; the image itself is whatever the camera wrote to that
        // path.
        if (savedInstanceState != null && savedInstanceState.getString("capture_file") != null) {
            captureFile = new File(savedInstanceState.getString("capture_file"));
        }

        setContentView(R.layout.account_certify_doctor_two);
        context = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Empty when no token is stored; both tasks send this value as it is.
        userToken = SharedManager.userConfig.getString("user_token", "");

        // 接收传递过来的用户资料
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            userInfo = (UserInfo) bundle.getSerializable("dorvebex_user");
        }

        // A missing extra leaves userInfo null, which starts the fetch. Until the fetch succeeds,
        // submit shows a network toast instead of sending.
        if (userInfo == null) {
            // 没有传递用户资料，则从服务器获取
            userInfoFetchTask = new UserInfoFetchTask();
            userInfoFetchTask.execute();
        }

        // initViews must run before bindClickListeners, because the listeners are attached to the
        // views it looks up.
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        licenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides any keyboard left open by the number field before the dialog appears.
                hideKeyboardForView(inputMethodManager, licenseImage);
                showImageSourceDialog();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                licenseNumber = numberEdit.getText().toString().trim();
                // Only one of the two is needed. A number alone or a photo alone passes; the tap
                // is rejected only when both are empty.
                if (TextUtils.isEmpty(licenseNumber) && TextUtils.isEmpty(imagePath)) {
                    showToast("信息不完整");
                    return;
                }

                if (userInfo == null) {
                    showToast("网络异常");
                    return;
                }

                // An empty field keeps the existing practiceNumber rather than clearing it.
                if (!TextUtils.isEmpty(licenseNumber)) {
                    userInfo.practiceNumber = licenseNumber;
                }

                // A new task is created on each tap. onPreExecute runs on this thread during
                // execute() and disables the button, which blocks a second submit until the result
                // arrives.
                CertifySubmitTask certifySubmitTask = new CertifySubmitTask();
                certifySubmitTask.execute();

                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "certify_submit_click", "药-认证-提交认证点击");
            }
        });

        userCertifyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs opens the other certification screen and closes this one without
                // passing userInfo.
                Intent intent = new Intent(context, UserCertifyActivity.class);
                startActivity(intent);
                finish();
            }
        });

        studentCertifyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentCertifyUserInfoEditActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initViews() {
        setHeaderTitle("认证医师");
        setHeaderLeftButton();

        setStatusBarLightMode();

        numberEdit = (EditText) findViewById(R.id.et_vocational_number);
        // The field is filled here only when userInfo came in the extra; otherwise
        // UserInfoFetchTask fills it later.
        if (userInfo != null) {
            numberEdit.setText(userInfo.practiceNumber);
        }

        licenseImage = (ImageView) findViewById(R.id.iv_add);

        submitButton = (Button) findViewById(R.id.btn_commit);

        progressBar = (ProgressBar) findViewById(R.id.progress);

        userCertifyTab = (TextView) findViewById(R.id.user_info_certify_1);
        studentCertifyTab = (TextView) findViewById(R.id.user_info_certify_2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on requestCode. resultCode is checked only for the camera case. A cancelled
        // gallery pick arrives with null data and returns early.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data == null) {
                    return;
                }

                Uri selectedImage = data.getData();

                // 1.通过Uri获取文件路径
                String filePath = FileUtils.uriToFilePath(selectedImage);

                // 路径为空时，需要读取权限后再解析
                if (TextUtils.isEmpty(filePath)) {
                    // 如果没有权限，则申请
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                PERMISSION_READ_STORAGE_REQUEST);
                        return;
                    }

                    // 2.如果有权限，则直接获取文件路径
                    filePath = FileUtils.getPathFromUri(this, selectedImage);
                }

                // 3.判断文件类型
                String fileExtension = FileUtils.getFileExtension(filePath);
                String mediaType = FileUtils.getMediaType(fileExtension);
                if (!"photo".equals(mediaType)) {
                    Toast.makeText(context, "请选择图片文件。", Toast.LENGTH_SHORT).show();
                    return;
                }

                imagePath = filePath;

                // Decoded to the view's current pixel size. The view is already laid out at this
                // point because the user tapped it to get here.
                Bitmap chooseBitmap = ImageUtils.decodeSampledBitmap(imagePath, licenseImage.getWidth(), licenseImage.getHeight());
                // Padding is removed so the bitmap fills the whole view.
                licenseImage.setPadding(0, 0, 0, 0);
                licenseImage.setImageBitmap(chooseBitmap);

                AnalyticsTracker.trackEvent(context, "certify_upload", "药-认证-上传身份图片附件");

                break;

            case REQUEST_CAPTURE_IMAGE:
                // A cancelled capture keeps the previous imagePath and preview.
                if (resultCode != RESULT_OK) {
                    break;
                }
                imagePath = captureFile.getAbsolutePath();
                // Uses a fixed sampling target of 200 instead of the view's size.
                int layoutImageSize = 200;
                Bitmap bitmap = ImageUtils.decodeSampledBitmap(imagePath, layoutImageSize, layoutImageSize);
                licenseImage.setPadding(0, 0, 0, 0);
                licenseImage.setImageBitmap(bitmap);
                break;

            // Any result for request code 1, whatever its resultCode, marks userInfo as
            // certifying, returns 101 to the caller and closes this screen.
            case 1:
                userInfo.isCertifying = "Y";
                setResult(101);
                finish();
                break;
        }
    }

    private void showImageSourceDialog() {
        // A new dialog is built on every tap. The field holds the latest one so that onDestroy can
        // dismiss it.
        imageSourceDialog = new Dialog(context, R.style.dialog_translucent);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        // Inflating with root and attach set to false uses root's layout parameters without adding
        // the view to it.
        View imageSourceView = LayoutInflater.from(context).inflate(R.layout.group_pop_select_img_source, root, false);
        TextView cancelButton = (TextView) imageSourceView.findViewById(R.id.tv_cancel);
        TextView takePhotoButton = (TextView) imageSourceView.findViewById(R.id.tv_select_camera);
        TextView selectLocalButton = (TextView) imageSourceView.findViewById(R.id.tv_select_gallery);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSourceDialog.dismiss();
            }
        });

        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSourceDialog.dismiss();
                // The camera writes into imageDir, so external storage must be mounted. Otherwise
                // a toast shows the storage state.
                if (SystemUtil.isExternalStorageMounted()) {
                    launchCamera(DoctorOccupationLicenceEditActivity.this);
                } else {
                    showToast(SystemUtil.getSdCardStateMessage());
                }
            }
        });

        selectLocalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSourceDialog.dismiss();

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

        imageSourceDialog.setContentView(imageSourceView);
        imageSourceDialog.setCanceledOnTouchOutside(true);
        Window window = imageSourceDialog.getWindow();
        // A full-width window anchored at the bottom makes the dialog show as a bottom sheet.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        imageSourceDialog.show();
    }

    /**
     * 提交认证的任务
     */
    public class CertifySubmitTask extends AsyncTask<Object, Integer, String> {
        /**
         * Set on the worker thread and read in onPostExecute. When it is non-null, the call threw
         * and result is null.
         */
        public Exception exception;

        @Override
        public String doInBackground(Object... params) {
            String result = null;
            try {
                // userInfo is the activity's own object, so avatarUrl stays "doctor" after this
                // submission.
                userInfo.avatarUrl = "doctor";

                // imagePath may be null here when only a number was entered.
                result = DorvebexUserApi.userCertifyCommit(userToken, userInfo, imagePath);
            } catch (Exception e) {
                exception = e;
            }

            return result;
        }

        @Override
        public void onPreExecute() {
            submitButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String result) {
            // Every failure path records event_result "0". Success records "1" before the
            // certified flag is checked.
            Map<String, String> analyticsParams = new HashMap<>();

            // The button is re-enabled on every outcome, so the user can retry after a failure.
            progressBar.setVisibility(View.GONE);
            submitButton.setEnabled(true);

            if (exception != null) {
                // inform the user about exception
                String errorMsg = exception.getMessage();

                showToast(errorMsg);

                analyticsParams.put("event_result", "0");
                AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "certify_submit_result", "药-认证-提交认证结果", analyticsParams);

                return;
            }

            if (TextUtils.isEmpty(result)) {
                showToast("网络异常");

                analyticsParams.put("event_result", "0");
                AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "certify_submit_result", "药-认证-提交认证结果", analyticsParams);

                return;
            }

            try {
                JSONObject responseJson = new JSONObject(result);
                // err_msg is checked before data. A non-empty message ends the flow even if data
                // is present.
                String errMsg = responseJson.optString("err_msg");
                if (!TextUtils.isEmpty(errMsg)) {
                    showToast(errMsg);

                    analyticsParams.put("event_result", "0");
                    AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "certify_submit_result", "药-认证-提交认证结果", analyticsParams);

                    return;
                }
                // A missing "data" object throws JSONException, which the catch reports as a
                // failure.
                JSONObject data = responseJson.getJSONObject("data");
                // optString returns "" for a missing key, so the equals("Y") check below is false
                // instead of throwing.
                String isComplete = data.optString("is_complete");
                String isCertifying = data.optString("is_certifing");
                String isCertified = data.optString("certify_flg");

                // 认证提交成功上报埋点
                analyticsParams.put("event_result", "1");
                AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "certify_submit_result", "药-认证-提交认证结果", analyticsParams);

                // 已经认证
                if (isCertified.equals("Y")) {
                    showToast("已通过认证");
                    return;
                }

                // Otherwise the certifying state is saved locally, and the success screen opens
                // with type "doctor" while this one closes.
                UserUtils.saveCertifying();

                Bundle bundle = new Bundle();
                bundle.putString("type", "doctor");
                Intent intent = new Intent(context, UserCertifySuccessActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("网络异常");

                analyticsParams.put("event_result", "0");
                AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "certify_submit_result", "药-认证-提交认证结果", analyticsParams);
            }
        }
    }

    /**
     * Loads the current user when none was passed in. It is started only from onCreate and is
     * cancelled in onDestroy.
     */
    public class UserInfoFetchTask extends AsyncTask<Object, Integer, String> {
        public Exception exception;

        @Override
        public String doInBackground(Object... params) {
            String result = null;
            try {
                result = DorvebexUserApi.getUserInfo(userToken, null);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            if (exception != null) {
                // inform the user about exception
                String errorMsg = exception.getMessage();
                showToast(errorMsg);
                return;
            }

            // An empty response is ignored silently, so userInfo stays null and submit later
            // reports a network error.
            if (TextUtils.isEmpty(result)) {
                return;
            }

            try {
                JSONObject userInfoJson = new JSONObject(result);
                String resultCode = userInfoJson.optString("result_code");
                // For result_code 20002, the message is shown, the stored login user is deleted,
                // DrugPermissionUtil is reset, and login2 is called instead of building a user.
                if (resultCode.equals("20002")) {
                    showToast(userInfoJson.optString("err_msg"));
                    UserUtils.delLoginUser(DrugrefApplication.Instance);
                    DrugPermissionUtil.reset();
                    login2("", -1);
                } else {
                    // optJSONObject returns null when data is absent, and the constructor receives
                    // that null. Any exception it throws is caught below.
                    userInfo = new UserInfo((userInfoJson.optJSONObject("data")));
                    numberEdit.setText(userInfo.practiceNumber);
                }
            } catch (Exception e) {
                showToast("网络错误");
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved only after the camera has been launched at least once.
        if (captureFile != null) {
            outState.putString("capture_file", captureFile.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so numberEdit is not
        // touched after destroy.
        if (userInfoFetchTask != null) {
            userInfoFetchTask.cancel(true);
        }
        // Dismissed so that the dialog's window does not outlive the activity.
        if (imageSourceDialog != null) {
            imageSourceDialog.dismiss();
            imageSourceDialog = null;
        }
    }
}
