/*
 * Collects a doctor's vocational licence number and a licence photo, then submits both for
 * certification. The user record comes from the launching intent's "dorvebex_user" extra or, when
 * that is absent, from UserInfoLoadTask, which fetches it with the stored token and fills the
 * number field. The photo comes from a bottom dialog offering camera or gallery. onActivityResult
 * stores the chosen path in photoPath and shows a preview. CertifySubmitTask sends user and
 * photoPath together, so both are read at submit time. captureFile survives activity recreation
 * through onSaveInstanceState, so a camera result can still find its file.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ky.core.util.BitmapUtils;
import com.ky.core.util.FileUtils;
import com.ky.core.util.StorageUtils;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.api.ApiClient;
import com.ky.medical.reference.common.UserSession;
import app.util.AppPrefs;
import com.ky.medical.reference.model.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorOccupationLicenceEditActivity extends BaseActivity {

    /**
     * startCapture requests both permissions together whenever either one is missing, and it opens
     * the camera only when both are granted.
     */
    private static final String[] requiredPermissions = { 
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    
    /**
     * Filled from user.vocationalNumber, either in onCreate or when UserInfoLoadTask finishes.
     */
    EditText vocationalNumberEdit;
    ImageView photoView;
    private Button commitButton;
    private ProgressBar progressBar;
    private TextView certifyStep1Text;
    private TextView certifyStep2Text;
    
    /**
     * Created only when no user came in through the intent.
     */
    private UserInfoLoadTask userLoadTask;
    /**
     * Read from AppPrefs, with an empty string when absent, and passed unchanged to both ApiClient
     * calls.
     */
    private String userToken;
    
    /**
     * Null until the intent extra or the load task provides it. CertifySubmitTask writes
     * certifyType into this same object before sending it.
     */
    UserInfo user;
    String pendingKey;
    /**
     * Absolute path of the chosen image. It is set only after a gallery file that is recognised as
     * a photo, or after a successful capture, and it is passed unchanged to submitCertify.
     */
    String photoPath;

    InputMethodManager inputMethodManager;
    
    /**
     * Resolved once when the class loads. startCapture creates the directory on demand.
     */
    private static final File photoDir = StorageUtils.getPhotoDir();
    /**
     * Set before the camera is launched, so the 1002 branch of onActivityResult knows where the
     * full-size image was written.
     */
    private File captureFile;
    
    /**
     * Replaced on each showImageSourceDialog call and dismissed in onDestroy, so no dialog window
     * outlives the activity.
     */
    Dialog sourceDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_certify_doctor_two);
        context = this;
        // The activity can be recreated while the camera app is in front. Without this restore,
        // captureFile would be null and the 1002 branch would drop the photo.
        if ( savedInstanceState != null ) {
            String capturePath = savedInstanceState.getString("capture_file");
            if ( capturePath != null ) {
                captureFile = new File(capturePath);
            }
        }
        
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        userToken = AppPrefs.userPrefs.getString("user_token", "");
        
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null ) {
            user = (UserInfo) bundle.getSerializable("dorvebex_user");
        }
        // Network loading happens only when no user was passed in. A passed user is used as it is.
        if ( user == null ) {
            userLoadTask = new UserInfoLoadTask();
            userLoadTask.execute();
        }
        
        setHeaderTitle("认证医师");
        initHeader();
        initViews();
        
        vocationalNumberEdit = (EditText) findViewById(R.id.et_vocational_number);
        // When user is still null here, the field stays empty until UserInfoLoadTask's
        // onPostExecute fills it.
        if(user!=null){
        	vocationalNumberEdit.setText(user.vocationalNumber);
        }
        photoView = (ImageView) findViewById(R.id.iv_add);
        commitButton = (Button) findViewById(R.id.btn_commit);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        certifyStep1Text = (TextView) findViewById(R.id.user_info_certify_1);
        certifyStep2Text = (TextView) findViewById(R.id.user_info_certify_2);
        
        photoView.setOnClickListener(new AddPhotoClickListener(this));
        
        commitButton.setOnClickListener(new CommitClickListener(this));
        
        certifyStep1Text.setOnClickListener(new CertifyStepOneClickListener(this));
        
        certifyStep2Text.setOnClickListener(new CertifyStepTwoClickListener(this));
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a capture is pending. onCreate treats a missing key as no pending
        // capture.
        if ( captureFile != null ) {
            outState.putString("capture_file", captureFile.getAbsolutePath());
        }
    }
    
    /*
     * 资源释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ( sourceDialog != null ) {
            sourceDialog.dismiss();
            sourceDialog = null;
        }
    }
    
    /**
     * 弹出图片来源选择框（拍照或相册）
     */
    final void showImageSourceDialog() {
        // A new dialog is built on every call, and the field just points at the latest one.
        sourceDialog = new Dialog(context, R.style.dialog_translucent);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root);
        // Passing rootLayout with attachToRoot false lets the layout params in the XML resolve
        // without adding the view to the activity's own layout.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.group_pop_select_img_source, rootLayout, false);
        TextView cancelText = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView cameraText = (TextView) dialogView.findViewById(R.id.tv_select_camera);
        TextView galleryText = (TextView) dialogView.findViewById(R.id.tv_select_gallery);
        cancelText.setOnClickListener(new CancelSourceClickListener(this));
        cameraText.setOnClickListener(new CameraSourceClickListener(this));
        galleryText.setOnClickListener(new GallerySourceClickListener(this));
        sourceDialog.setContentView(dialogView);
        sourceDialog.setCanceledOnTouchOutside(true);
        // Full width and bottom gravity make the dialog appear as a sheet along the bottom edge of
        // the screen.
        Window window = sourceDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        sourceDialog.show();
    }
    
    /**
     * 调用摄像头拍照
     */
	protected final void startCapture(Activity activity) {
        // If either permission is missing, only the permission request with code 11 is made. This
        // call does not open the camera in that case.
        if ( ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ) {
            if ( !photoDir.exists() ) {
                photoDir.mkdirs();
            }
            // The name has the form yyyyMMdd_HHmmss.jpg, so two captures within the same second
            // use the same file. The fixed locale keeps the name the same whatever the device
            // locale is.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
            captureFile = new File(photoDir, fileName);
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT, the camera app writes the full image to this file URI instead of
            // returning a thumbnail in the result intent.
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
            // Request code 1002 matches the capture branch of onActivityResult.
            startActivityForResult(i, 1002);
        } else {
            ActivityCompat.requestPermissions(activity, requiredPermissions, 11);
        }
    }

    /**
     * 认证、相册选择及拍照结果回调
     */
    @Override
    protected void onActivityResult(int resultKey, int resultCode, Intent resultObj) {
        // Branches on the request code, not on resultCode. Branch 1 marks the user certified,
        // returns 101 to the caller and closes, whatever resultCode is.
        switch ( resultKey ) {
        case 1:
            // 认证成功
            user.certifyFlag = "Y";
            setResult(101);
            finish();
            
            break;
        case 1001:
            // 从相册选择结果
            if ( resultObj != null ) {
                Uri uri = resultObj.getData();
                // The single-argument lookup is tried first. Only when it yields an empty path
                // does the code fall back to the context-based lookup, which needs
                // READ_EXTERNAL_STORAGE.
                String pic = FileUtils.getPath(uri);
                if ( TextUtils.isEmpty(pic) ) {
                    if ( ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
                        // After requesting the permission, this pick is abandoned and photoPath
                        // keeps its previous value.
                        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 12);
                        break;
                    }
                    pic = FileUtils.getPath(this, uri);
                }
                // The file extension is mapped to a category, and only the "photo" category is
                // accepted as the licence image.
                String fileType = FileUtils.getExtension(pic);
                String fileTypeStr = FileUtils.getFileType(fileType);
                // 验证所选择是否为图片文件
                if ( "photo".equals(fileTypeStr) ) {
                	photoPath = pic;
                    // Decoded to the view's current size, whereas the capture branch below uses a
                    // fixed 200 by 200.
                    Bitmap b = BitmapUtils.decode(photoPath, photoView.getWidth(), photoView.getHeight());
                    // Removing the padding lets the bitmap fill the whole view.
                    photoView.setPadding(0, 0, 0, 0);
                    photoView.setImageBitmap(b);
                } else {
                    Toast.makeText(context, "请选择图片文件。", Toast.LENGTH_SHORT).show();
                }
            }
            
            break;
        case 1002:
            // 照相结果
            if ( resultCode != RESULT_OK || captureFile == null ) {
                break;
            }
            photoPath = captureFile.getAbsolutePath();
            Bitmap b = BitmapUtils.decode(photoPath, 200, 200);
            photoView.setPadding(0, 0, 0, 0);
            photoView.setImageBitmap(b);
            break;
        }
    }
    
    /**
     * 会员信息更新
     */
    final class UserInfoLoadTask extends AsyncTask<Object, Object, String> {
        
        /**
         * Written on the background thread in fetchUserInfo and read in onPostExecute. AsyncTask
         * runs these one after the other, so the value is visible.
         */
        private Exception error;

        @Override
        protected final String doInBackground(Object... params) {
            return fetchUserInfo();
        }
        
        @Override
        protected final void onPostExecute(String result) {
            // An error takes precedence. An empty result without an error ends silently, leaving
            // user null.
            if ( error != null ) {
                showToast(error.getMessage());
            } else if ( !TextUtils.isEmpty(result) ) {
                JSONObject resObj;
                try {
                    resObj = new JSONObject(result);
                    // optJSONObject gives null when "data" is missing. Anything thrown while
                    // parsing or building UserInfo shows the same network error toast.
                    user = new UserInfo(resObj.optJSONObject("data"));
                    
                    vocationalNumberEdit.setText(user.vocationalNumber);
                    
                } catch ( Exception e ) {
                    showToast("网络错误");
                }
            }
        }
        
        private String fetchUserInfo() {
            String result = null;
            try {
                result = ApiClient.getUserInfo(userToken, null);
            } catch ( Exception e ) {
                error = e;
            }
            return result;
        }
    }
    
    // 认证 提交
    final class CertifySubmitTask extends AsyncTask<Object, Object, String> {

        /**
         * Same handoff as in UserInfoLoadTask: set in submitCertify, read in onPostExecute.
         */
        private Exception error;

        /**
         * 启动提交前：
         * 设置提交按钮不可点击，显示进度条
         */
        @Override
        protected final void onPreExecute() {
            // The button stays disabled while the request is running, so a second tap cannot start
            // another submission.
            commitButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected final String doInBackground(Object... params) {
            return submitCertify();
        }

        /**
         * 提交完毕：隐藏进度条，恢复提交按钮，再根据响应JSON处理结果；
         * 出错时给出提示，未通过认证时转入认证结果页面并结束本页。
         */
        @Override
        protected final void onPostExecute(String result) {
            // The button is restored before the result is handled, so it is usable again after any
            // error toast.
            progressBar.setVisibility(View.GONE);
            commitButton.setEnabled(true);
            if ( error != null ) {
                showToast(error.getMessage());
            } else if ( TextUtils.isEmpty(result) ) {
                showToast("网络异常");
            } else {
                try {
                    JSONObject resObj = new JSONObject(result);
                    // A non-empty err_msg wins, and "data" is then not inspected.
                    String errMsg = resObj.optString("err_msg");
                    if ( !TextUtils.isEmpty(errMsg) ) {
                        showToast(errMsg);
                    } else {
                        // getJSONObject throws when "data" is absent. The catch below then shows
                        // a network error toast.
                        JSONObject respData = resObj.getJSONObject("data");
                        String isComplete = respData.optString("is_complete");
                        String isCertifying = respData.optString("is_certifing");
                        String certifyFlag = respData.optString("certify_flg");
                        
                    	// Only an exact "Y" counts as certified. A missing certify_flg gives ""
                    	// from optString and leads to the submitted branch.
                    	boolean certify_flag = certifyFlag.equals("Y");
                        if ( certify_flag ) {
                            // 已认证成功
                            showToast("已通过认证");
                        } else {
                        	// Any flag other than Y records the submission in UserSession, opens
                        	// the result page with type "doctor" and closes this page.
                        	UserSession.onCertifySubmitted();
                        	Bundle bundle=new Bundle();
                    		bundle.putString("type", "doctor");
                    		Intent intent=new Intent(context,UserCertifySuccessActivity.class);
                    		intent.putExtras(bundle);
                    		startActivity(intent);
                    		finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("网络错误");
                }
            }
        }
        
        private String submitCertify() {
            String result = null;
            try {
                // Marks the shared user object as a doctor certification before it is sent with
                // the token and photo path.
                user.certifyType="doctor";
                result = ApiClient.submitCertify(userToken,user,photoPath);
            } catch (Exception e) {
                error = e;
            }
            return result;
        }
        
    }
    
}
