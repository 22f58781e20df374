/*
 * Shows the signed-in user's profile, reloads it from the server on every resume, and lets the
 * user change the avatar or open an editor for each profile field. onCreate checks for a stored
 * token, finds the views and attaches the row click handlers. onResume starts UserInfoLoadTask,
 * whose onPostExecute stores the parsed userInfo and fills the rows, and every handler reads that
 * userInfo to decide whether editing is allowed. Picking a new avatar goes from
 * showAvatarSourceDialog to the camera or gallery, then to onActivityResult, which sets imagePath
 * and starts AvatarUploadTask. That task compresses the image into cropPath before uploading it.
 * Permission prompts go through showPermissionDialog, and onRequestPermissionsResult resumes the
 * step that was waiting for the permission.
 */
package com.ky.medical.reference.activity.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import com.ky.medical.reference.common.widget.view.CircleImageView;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import app.user.CarClass;
import app.user.CertifyStatus;
import app.user.CompanyInfo;
import app.user.ProfessionInfo;
import app.user.SchoolInfo;
import app.user.UserInfo;
import app.drug.DrugPermissionUtil;
import app.http2.DialogHelper;
import app.http2.FileUtils;
import app.http2.FileUtils2;
import app.http2.ImageUtils;
import permissions.dispatcher.PermissionUtils;
import app.http2.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {
    /**
     * Passed to showPermissionDialog when openCamera finds the camera permission missing, so a
     * later grant arrives under REQUEST_CAMERA_PERMISSION.
     */
    public static final String[] CAMERA_PERMISSIONS = {android.Manifest.permission.CAMERA};
    /**
     * Computed once when the class loads; openCamera creates the directory on demand before
     * writing the capture into it.
     */
    public static final File PHOTO_DIR = FileUtils2.getImageDir();
    /**
     * The codes 12 and 11 come back through onRequestPermissionsResult, while 4 and 3 come back
     * through onActivityResult, so each value only has to differ from the others in its own group.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 12;
    public static final int REQUEST_CAMERA_PERMISSION = 11;
    public static final int REQUEST_CAMERA = 4;
    public static final int REQUEST_GALLERY = 3;
    public static final int REQUEST_CERTIFY = 1;
    public static final int RESULT_CERTIFIED_CODE = 101;

    public static final String IMAGE_FILE_NAME = "img.jpg";
    /**
     * A fixed name means each capture overwrites the previous one, and onActivityResult can
     * rebuild the same File if cameraFile is null when the camera result arrives.
     */
    public static final String FACE_FILE_NAME = "face.jpg";

    /**
     * Both dialogs are kept in fields so that onDestroy can dismiss whichever instance was created
     * last.
     */
    public Dialog sourceDialog;
    public Dialog editDialog;

    public Context context;
    /**
     * Read in onCreate and read again in every onResume; both background tasks send it with their
     * requests.
     */
    public String token;
    /**
     * Path of the image to upload; the gallery, camera or storage-permission result sets it, and a
     * successful upload clears it.
     */
    public String imagePath;
    /**
     * Compressed copy of imagePath made in AvatarUploadTask.onPreExecute; when it is non-empty,
     * the upload sends it in place of imagePath.
     */
    public String cropPath;
    public File cameraFile;  // 照相图片文件
    public Uri pickedUri;    // 从图库选择相片路径

    public CircleImageView avatarView;
    public View avatarLayout;
    public TextView certifyText;
    public View certifyLayout;
    public TextView nameText;
    public View nameLayout;
    public TextView genderText;
    public View genderLayout;
    public TextView schoolText;
    public View schoolLayout;
    public TextView companyText;
    public View companyLayout;
    public TextView professionText;
    public View professionLayout;
    public TextView carclassText;
    public View carclassLayout;
    public TextView emailText;
    public View emailLayout;
    public TextView mobileText;
    public View mobileLayout;

    /**
     * Kept so that onDestroy can cancel the tasks, and so that each new avatar upload cancels the
     * previous one first.
     */
    public UserInfoLoadTask loadTask;
    public AvatarUploadTask avatarUploadTask;

    /**
     * Stays null until the first successful load; every row handler checks it and shows a
     * network-error toast while it is null.
     */
    public UserInfo userInfo;

    /**
     * Replaced on every showPermissionDialog call; the two button handlers act on whatever
     * instance this field holds at that moment.
     */
    public Dialog permissionDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info);
        context = UserInfoActivity.this;
        token = SharedManager.userConfig.getString("user_token", "");
        // Without a token the screen sends the user to login and returns before the views are
        // looked up, so no listener is attached and no load task runs.
        if (TextUtils.isEmpty(token)){
            login2("", -1);
            finish();
            return;
        }
        // initViews must run first, because bindClickListeners attaches handlers to the layout
        // fields that it fills.
        initViews();
        bindClickListeners();
    }

    /**
     * 出现提示信息框
     *
     * @param message 提示信息内容
     */
    public final void showMessageDialog(String message) {
        // Each call builds a new dialog and overwrites editDialog, so onDestroy can only dismiss
        // the one shown most recently.
        editDialog = DialogHelper.createDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.account_user_info_edit_dialog, null);
        editDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_account_user_info_dialog_bg);

        Button ok = view.findViewById(R.id.us_dialog_btn_ok);
        TextView dialogMessage = view.findViewById(R.id.us_dialog_message);
        dialogMessage.setText(message);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        editDialog.setContentView(view);
        editDialog.show();
    }

    /**
     * Most row handlers follow the same gate: a null userInfo shows a toast, a CERTIFYING or
     * CERTIFIED status shows a blocking message, and any other status opens an editor with the
     * current value.
     */
    private void bindClickListeners() {
        // 点击头像上传头像
        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarSourceDialog();
            }
        });

        // 点击我要认证跳转到认证界面
        certifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    showToast("网络错误");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFYING) {
                    showMessageDialog("正在认证中，无法修改");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFIED) {
                    showMessageDialog("已认证，无法修改");
                } else {
                    // Opens the certification page in the in-app web loader; the user's token is
                    // appended to the query, and IntentUtil builds the app URL and then adds
                    // further parameters.
                    Intent intent = new Intent(context, QuickWebLoader.class);
                    String url = IntentUtil.getAppUrl(context,
                            "https://m.portal.example/certify?from_spread=activity_tanchuang221108&resource=app&app_name=drug_android&token="
                            + UserUtils.getUserToken());
                    String urlWithParams = IntentUtil.addUrlParam(context, url);
                    intent.putExtra("bean", new QuickBean(urlWithParams));
                    startActivity(intent);
                }
            }
        });
        nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    showToast("网络错误");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFYING) {
                    showMessageDialog("姓名正在认证中，无法修改");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFIED) {
                    showMessageDialog("姓名已认证，无法修改");
                } else {
                    Bundle bundle = new Bundle();
                    // The name, email and mobile rows all open UserInfoEditActivity with the
                    // current text, and they differ only in this "type" value: 2, 3 and 4.
                    bundle.putInt("type", 2);
                    bundle.putString("edit", userInfo.name);
                    Intent intent = new Intent(context, UserInfoEditActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender is the only row without the certification check, so it stays editable
                // even after certification.
                if (userInfo == null) {
                    showToast("网络错误");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("edit", userInfo.gender);
                Intent intent = new Intent(context, UserInfoRadioActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        schoolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null){
                    showToast("网络错误");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFYING) {
                    showMessageDialog("学校正在认证中，无法修改");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFIED) {
                    showMessageDialog("学校已认证，无法修改");
                } else {
                    Bundle bundle = new Bundle();
                    // Only the name is copied into a fresh SchoolInfo, so the editor receives the
                    // current name and none of the other school fields.
                    SchoolInfo schoolInfo = new SchoolInfo();
                    schoolInfo.name = userInfo.school.name;
                    bundle.putSerializable("school", schoolInfo);
                    Intent intent = new Intent(context, UserInfoSchool1Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null){
                    showToast("网络错误");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFYING) {
                    showMessageDialog("单位正在认证中，无法修改");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFIED) {
                    showMessageDialog("单位已认证，无法修改");
                } else {
                    Bundle bundle = new Bundle();
                    CompanyInfo companyInfo = new CompanyInfo();
                    companyInfo.name = userInfo.company.name;
                    bundle.putSerializable("company", companyInfo);
                    Intent intent = new Intent(context, UserInfoCompany1Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        professionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null){
                    showToast("网络错误");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFYING) {
                    showMessageDialog("专业背景正在认证中，无法修改");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFIED) {
                    showMessageDialog("专业背景已认证，无法修改");
                } else {
                    Bundle bundle = new Bundle();
                    ProfessionInfo professionInfo = new ProfessionInfo();
                    professionInfo.name = userInfo.profession.name;
                    bundle.putSerializable("profession", professionInfo);
                    Intent intent = new Intent(context, UserInfoProfession1Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        carclassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null){
                    showToast("网络错误");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFYING) {
                    showMessageDialog("职称正在认证中，无法修改");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFIED) {
                    showMessageDialog("职称已认证，无法修改");
                } else {
                    Bundle bundle = new Bundle();
                    CarClass carClass = new CarClass();
                    // Uses carClass2 when it is non-empty and carClass otherwise, the same rule
                    // onPostExecute uses to fill carclassText, so the editor starts from the value
                    // the row shows.
                    if (!TextUtils.isEmpty(userInfo.carClassInfo.carClass2)){
                        carClass.name = userInfo.carClassInfo.carClass2;
                    } else {
                        carClass.name = userInfo.carClassInfo.carClass;
                    }
                    bundle.putSerializable("carclass", carClass);
                    Intent intent = new Intent(context, UserInfoCarclass1Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null){
                    showToast("网络错误");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFYING) {
                    showMessageDialog("邮箱正在认证中，无法修改");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFIED) {
                    showMessageDialog("邮箱已认证，无法修改");
                } else if (userInfo.isBind == 1){
                    showMessageDialog("邮箱已绑定，无法修改");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("edit", userInfo.email);
                    Intent intent = new Intent(context, UserInfoEditActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null){
                    showToast("网络错误");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFYING) {
                    showMessageDialog("手机号码正在认证中，无法修改");
                } else if (userInfo.certifyStatus == CertifyStatus.CERTIFIED) {
                    showMessageDialog("手机号码已认证，无法修改");
                } else if (userInfo.isMobileBind == 1){
                    showMessageDialog("手机号码已绑定，无法修改");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    bundle.putString("edit", userInfo.mobile);
                    Intent intent = new Intent(context, UserInfoEditActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 打开相机
     */
    public void openCamera(Activity activity) {
        // Without the camera permission, this shows the consent dialog instead; after a grant,
        // onRequestPermissionsResult calls this method again.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();// 创建照片的存储目录
            }
            cameraFile = new File(PHOTO_DIR, FACE_FILE_NAME);


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 从文件中创建uri
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Putting the Uri into the ClipData lets the read and write grant flags cover it, so
            // the camera app is allowed to write the output file.
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            showPermissionDialog(CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * 请求权限并关闭dialog
     */
    public final void requestPermissionsAndDismiss(final String[] permissions,
                                              final int requestCode, final View v) {
        permissionDialog.cancel();
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * 按拒绝权限，关闭dialog
     */
    public final void dismissPermissionDialog(final View v) {
        permissionDialog.dismiss();
    }

    public final void showPermissionDialog(final String[] permissions,
                                      final int requestCode) {
        // The lambdas capture this call's permissions and request code, so agreeing requests
        // exactly what the caller passed in.
        View.OnClickListener l1 = v -> requestPermissionsAndDismiss(permissions, requestCode,v);
        View.OnClickListener l2 = v -> dismissPermissionDialog(v);
        // 每次重新创建，使按钮请求的是本次传入的权限
        permissionDialog = DialogHelper.createConfirmDialog(context,
                "为了您上传用户资料，我们需要向您申请相片、相机权限和存储权限",
                "同意","不同意", l1, l2);
        permissionDialog.show();
    }

    /**
     * 出现照相，图库或者取消的选择弹窗
     */
    public final void showAvatarSourceDialog() {
        // Builds a bottom-anchored, full-width sheet offering camera, gallery or cancel; every
        // choice dismisses the sheet before acting.
        sourceDialog = new Dialog(context, R.style.dialog_translucent);
        // The root layout is passed only so the inflated view gets its layout params; attachToRoot
        // is false, so the view is not added to the activity.
        RelativeLayout userMainActivity = (RelativeLayout) findViewById(R.id.root);
        View view = LayoutInflater.from(context).inflate(R.layout.group_pop_select_img_source, userMainActivity, false);
        TextView tvSelectCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSelectCamera = (TextView) view.findViewById(R.id.tv_select_camera);
        TextView tvSelectGallery = (TextView) view.findViewById(R.id.tv_select_gallery);
        tvSelectCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sourceDialog.dismiss();
            }
        });
        tvSelectCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sourceDialog.dismiss();
                // The camera path requires mounted external storage, because the capture is
                // written into PHOTO_DIR; otherwise it shows a toast describing the storage state.
                if (SystemUtil.isExternalStorageMounted()) {
                    openCamera(UserInfoActivity.this);
                } else {
                    showToast(SystemUtil.getSdCardStateMessage());
                }
            }
        });
        tvSelectGallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sourceDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, REQUEST_GALLERY);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_GALLERY);
                }
            }
        });
        sourceDialog.setContentView(view);
        sourceDialog.setCanceledOnTouchOutside(true);
        Window window = sourceDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        sourceDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GALLERY:       // 获取相册图片
                // A null Intent means nothing was returned, so nothing is uploaded.
                if (data == null) {
                    return;
                }
                // Kept in a field because, if storage permission has to be requested,
                // onRequestPermissionsResult resolves this same Uri after the grant.
                pickedUri = data.getData();
                // 优先从Uri获取真实路径
                String pickedPath = FileUtils.uriToFilePath(pickedUri);
                // The direct Uri-to-path conversion is tried first, without any permission; only
                // when it yields nothing is READ_EXTERNAL_STORAGE checked. If that permission is
                // missing, the method asks for it and returns, and the upload continues in
                // onRequestPermissionsResult.
                if (TextUtils.isEmpty(pickedPath)) {
                    // 获取不到时需要文件读取权限
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDialog(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                        return;
                    }
                    pickedPath = FileUtils.getPathFromUri(context, pickedUri);
                }

                // The extension decides the media type, and only "photo" is accepted; any other
                // type shows a toast and is not uploaded.
                String fileExt = FileUtils.getFileExtension(pickedPath);
                String mediaType = FileUtils.getMediaType(fileExt);
                if ("photo".equals(mediaType)) {
                    imagePath = pickedPath;
                } else {
                    Toast.makeText(context, "请选择图片文件。", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Any running upload is cancelled before the field is replaced, so only the newest
                // task can finish and update the avatar.
                if (avatarUploadTask != null) {
                    avatarUploadTask.cancel(true);
                }
                avatarUploadTask = new AvatarUploadTask();
                avatarUploadTask.execute();
                break;
            case REQUEST_CAMERA:        // 拍照照片
                // Only RESULT_OK is handled. If the expected file does not exist, nothing is
                // uploaded and no message is shown.
                if (resultCode == RESULT_OK) {
                    if (cameraFile == null) {
                        cameraFile = new File(PHOTO_DIR, FACE_FILE_NAME);
                    }
                    imagePath = cameraFile.getAbsolutePath();
                    if (new File(imagePath).exists()) {
                        if (avatarUploadTask != null) {
                            avatarUploadTask.cancel(true);
                        }
                        avatarUploadTask = new AvatarUploadTask();
                        avatarUploadTask.execute();
                    }
                }
                break;
            case REQUEST_CERTIFY:
                // A result of 101 marks the profile as certifying locally and updates the label,
                // without reloading from the server.
                if (resultCode == RESULT_CERTIFIED_CODE) {
                    userInfo.isCertifying = "Y";
                    userInfo.certifyStatus = CertifyStatus.CERTIFYING;
                    certifyText.setText(userInfo.certifyStatus.getName());
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // 判断权限结果
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // The camera case calls openCamera again, which now finds the permission granted
                // and launches the capture.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    openCamera(this);
                } else {
                    showToast(R.string.permission_camera_denied);
                }
                break;
            case REQUEST_STORAGE_PERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Resolves the Uri kept from the gallery result, using the permission just
                    // granted, and uploads that path straight away.
                    imagePath = FileUtils.getPathFromUri(context, pickedUri);
                    if (avatarUploadTask != null) {
                        avatarUploadTask.cancel(true);
                    }
                    avatarUploadTask = new AvatarUploadTask();
                    avatarUploadTask.execute();
                } else {
                    showToast("存储权限被拒绝");
                }
                break;
            default:
                // Request codes this screen does not own are passed on to BaseActivity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新Token
        token = SharedManager.userConfig.getString("user_token", "");
        // 更新头像
        String nick = SharedManager.userConfig.getString("user_nick", "");
        String avatarUrl = SharedManager.userConfig.getString("user_avatar", null);
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Keeps everything up to and including the last underscore and appends "small":
            // "…/a_middle" becomes "…/a_small". If there is no underscore, lastIndexOf returns -1
            // and the result is just "small".
            String avatarSmall = avatarUrl.substring(0, avatarUrl.lastIndexOf("_") + 1) + "small";
            ImageLoader.getInstance().displayImage(avatarSmall, avatarView);
        }
        // Unlike onCreate, this check also requires a stored nickname; missing either one sends
        // the user to login and closes the screen.
        if (token.equals("") || nick.equals("")) {
            login2("", -1);
            finish();
        } else {
            // A new load starts on every resume, which refreshes the rows after an editor screen
            // closes; earlier load tasks are only cancelled in onDestroy.
            loadTask = new UserInfoLoadTask();
            loadTask.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tasks and nulls the fields so that no callback touches views after
        // destruction, then dismisses the dialogs so their windows do not outlive the activity.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (avatarUploadTask != null) {
            avatarUploadTask.cancel(true);
            avatarUploadTask = null;
        }
        if (editDialog != null) {
            editDialog.dismiss();
            editDialog = null;
        }
        if (sourceDialog != null) {
            sourceDialog.dismiss();
            sourceDialog = null;
        }
    }

    private void initViews() {
        // These header helpers come from BaseActivity and must run after setContentView, which
        // onCreate calls first.
        setStatusBarLightMode();
        setHeaderTitle("个人信息");
        setHeaderLeftButton();

        avatarView = (CircleImageView) findViewById(R.id.us_avatar);
        avatarLayout = findViewById(R.id.us_avatar_layout);
        certifyText = (TextView) findViewById(R.id.us_certify);
        certifyLayout = findViewById(R.id.us_certify_layout);
        nameText = (TextView) findViewById(R.id.us_name);
        nameLayout = findViewById(R.id.us_name_layout);
        genderText = (TextView) findViewById(R.id.us_gender);
        genderLayout = findViewById(R.id.us_gender_layout);
        schoolText = (TextView) findViewById(R.id.us_school);
        schoolLayout = findViewById(R.id.us_school_layout);
        companyText = (TextView) findViewById(R.id.us_company);
        companyLayout = findViewById(R.id.us_company_layout);
        professionText = (TextView) findViewById(R.id.us_profession);
        professionLayout = findViewById(R.id.us_profession_layout);
        carclassText = (TextView) findViewById(R.id.us_carclass);
        carclassLayout = findViewById(R.id.us_carclass_layout);
        emailText = (TextView) findViewById(R.id.us_email);
        emailLayout = findViewById(R.id.us_email_layout);
        mobileText = (TextView) findViewById(R.id.us_mobile);
        mobileLayout = findViewById(R.id.us_mobile_layout);
    }

    /**
     * Network state is sampled on the UI thread before the fetch, the server JSON is fetched in
     * the background, and the UI is updated on the UI thread afterward.
     */
    public class UserInfoLoadTask extends AsyncTask<Object, Integer, String> {
        /**
         * Written in onPreExecute and read in onPostExecute. The fetch itself runs whatever this
         * flag says, but its result is ignored when the flag is false.
         */
        public boolean networkAvailable = false;
        public Exception error;

        @Override
        public String doInBackground(Object... param) {
            String json = null;
            try {
                json = DorvebexUserApi.getUserInfo(token, null);
            } catch (Exception e) {
                // The exception is stored, not thrown, so that onPostExecute can show its message
                // on the UI thread.
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(String result) {
            if (!networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            try {
                JSONObject jo = new JSONObject(result);
                String err_code = jo.optString("result_code");
                // A result code of "20002" deletes the stored login, resets the drug permissions
                // and opens login. This screen stays open, and userInfo keeps its previous value.
                if (err_code.equals("20002")) {
                    showToast(jo.optString("err_msg"));
                    UserUtils.delLoginUser(DrugrefApplication.Instance);
                    DrugPermissionUtil.reset();
                    login2("", -1);
                } else {
                    JSONObject data = jo.optJSONObject("data");
                    // Replacing userInfo here is what the row click handlers read afterward.
                    userInfo = new UserInfo(data);
                    // 认证状态信息
                    certifyText.setText(userInfo.certifyStatus.getName());
                    // An isCertifying value of "N" turns the label red and clears the saved
                    // certifying flag; any other value saves the flag. Any exception in this
                    // block, including a missing field, ends in the generic network-error toast.
                    if (userInfo.isCertifying.equals("N")) {
                        certifyText.setTextColor(getResources().getColor(R.color.red));
                        UserUtils.clearCertifying();
                    } else {
                        UserUtils.saveCertifying();
                    }
                    nameText.setText(userInfo.name);
                    genderText.setText(userInfo.gender);
                    // For both school and company, a non-empty remark is shown in place of the
                    // name.
                    if (!TextUtils.isEmpty(userInfo.school.schoolRemark)){
                        schoolText.setText(userInfo.school.schoolRemark);
                    } else {
                        schoolText.setText(userInfo.school.name);
                    }
                    if (!TextUtils.isEmpty(userInfo.company.remark)){
                        companyText.setText(userInfo.company.remark);
                    } else {
                        companyText.setText(userInfo.company.name);
                    }
                    professionText.setText(userInfo.profession.name);
                    if (!TextUtils.isEmpty(userInfo.carClassInfo.carClass2)){
                        carclassText.setText(userInfo.carClassInfo.carClass2);
                    } else {
                        carclassText.setText(userInfo.carClassInfo.carClass);
                    }
                    emailText.setText(userInfo.email);
                    mobileText.setText(userInfo.mobile);
                }
            } catch (Exception e) {
                showToast("网络错误");
            }
        }

        @Override
        public void onPreExecute() {
            // A network type of 0 counts as no network, which makes onPostExecute show the
            // unavailable toast and skip parsing.
            networkAvailable = SystemUtil.getNetworkType(context) != 0;
        }
    }

    /**
     * Compresses the image on the UI thread in onPreExecute, uploads it in doInBackground, then
     * updates the avatar and the stored URL on success.
     */
    public class AvatarUploadTask extends AsyncTask<Object, Integer, String> {
        public boolean networkAvailable = false;
        public Exception error;

        @Override
        public String doInBackground(Object... param) {
            String json = null;
            try {
                // Without network nothing is sent and json stays null; onPostExecute then returns
                // through its own network check.
                if (networkAvailable) {
                    // Uses the compressed copy when compression produced one, and otherwise the
                    // original file at imagePath.
                    if (!TextUtils.isEmpty(cropPath)) {
                        json = DorvebexUserApi.userAvatarEdit(token, cropPath);
                    } else {
                        json = DorvebexUserApi.userAvatarEdit(token, imagePath);
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(String result) {
            // onPreExecute disables avatarView only when the network is available, so returning
            // here leaves it enabled.
            if (!networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            // Re-enabled before the error checks, so a failed or empty upload still leaves the
            // avatar clickable.
            avatarView.setEnabled(true);
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                JSONObject jo = new JSONObject(result);
                String err_msg = jo.optString("err_msg");
                // Any non-empty err_msg counts as failure; its text is shown, and imagePath and
                // cropPath are kept.
                if (!TextUtils.isEmpty(err_msg)) {
                    showToast(err_msg);
                    return;
                }
                JSONObject data = jo.optJSONObject("data");
                if (data != null) {
                    String avatarUrl = data.optString("avatar_url");
                    // The URL is stored with its last part replaced by "middle": "…/x_big" becomes
                    // "…/x_middle", and onResume later shows "…/x_small" from the same stored
                    // value.
                    String avatarSmall = avatarUrl.substring(0, avatarUrl.lastIndexOf("_") + 1) + "middle";
                    ImageLoader.getInstance().displayImage(avatarSmall, avatarView);
                    SharedPreferences.Editor editor = SharedManager.userConfig.edit();
                    editor.putString("user_avatar", avatarSmall);
                    editor.apply();
                }
                showToast("头像更新成功");
                // Clearing both paths means a later upload run only sends a newly chosen image.
                imagePath = null;
                cropPath = null;
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            networkAvailable = SystemUtil.getNetworkType(context) != 0;
            if (networkAvailable) {
                avatarView.setEnabled(false);
                // Reset first, so a compressed file from an earlier run is never sent for a new
                // image.
                cropPath = null;
                if (!TextUtils.isEmpty(imagePath)) {
                    try {
                        // The timestamp gives each compressed copy a new file name; the 75 is
                        // passed through to ImageUtils.compressImage. A failure leaves cropPath
                        // null, so the original image is uploaded instead.
                        String cropName = System.currentTimeMillis() + "_s.jpg";
                        cropPath = ImageUtils.compressImage(context, imagePath, cropName, 75);
                    } catch (Exception e) {
                        // 裁切图片失败
                        cropPath = null;
                    }
                }
            }
        }
    }
}
