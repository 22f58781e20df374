/*
 * Lets the user take one photo with the camera or pick one from the gallery, previews it, and on
 * save compresses and uploads it, returning result code 1 when the server reports success.
 * onCreate opens the picker through openImagePicker, which asks for camera permission first if
 * needed; the grant comes back through onRequestPermissionsResult, which calls openImagePicker
 * again. The chosen image arrives in onActivityResult, which sets imagePath and shows it. Tapping
 * save runs uploadImage, a chain through prepareImageFile, compressImage and buildUploadRequest.
 * imagePath is kept in the saved state so that a recreated screen shows the same image without
 * opening the picker again.
 */
package com.ky.medical.reference.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.common.util.UserUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;
import app.common.RxHelper;
import app.http2.DeviceIdUtil;
import app.http2.FileUtils2;
import app.http2.HtmlTextCleaner;
import permissions.dispatcher.PermissionUtils;
import app.http2.SystemUtil;
import app.network.ApiManager2;
import app.network.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImagesTakeActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Shared loader singleton; showPreview uses it with imageOptions, which onCreate builds.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions imageOptions;

    public Bitmap bitmap;
    public ImageView imageView;
    public View saveView;
    public Button qualityDownButton, sizeButton;

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * Path of the image being previewed and uploaded. It is null until onActivityResult sets it or
     * onCreate restores it from saved state.
     */
    public String imagePath;

    // 拍照输出的图片路径
    public String userPicPath = FileUtils2.getImageDir() + "/user_pic.jpg";
    /**
     * Stays null unless the intent carries "drugId". buildUploadRequest sends it through
     * String.valueOf, so a null value goes out as the text "null".
     */
    public Integer drugId = null;
    // true 表示是手机拍照，false表示从本地相册选取
    public boolean cameraMode = true;
    /**
     * These request codes let onActivityResult and onRequestPermissionsResult tell the picker,
     * camera and permission results apart.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 3;
    public static final int REQUEST_CODE_TAKE_PHOTO = 4;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 11;
    /**
     * Each tap on qua_btn lowers this by 5; for example, three taps take it from 100 to 85.
     */
    public int quality = 100;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_CANCELED is checked first so that a cancel from either the camera or the
        // gallery closes this screen.
        if (resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE && data == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // The camera app wrote to userPicPath, which was passed as its output extra, so the
            // result intent is not needed here.
            imagePath = userPicPath;
            showPreview(imagePath);
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // The gallery returns a content Uri; FileUtils2 turns it into a file path that
            // showPreview and the upload can use.
            imagePath = FileUtils2.resolvePath(this, data.getData());
            showPreview(imagePath);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_btn) {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            // Uploads whatever imagePath holds at the moment save is tapped.
            uploadImage(imagePath);
        } else if (id == R.id.qua_btn) {
            try {
                quality = quality - 5;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_take);
        setStatusBarLightMode();
        setTopTitle("随手拍");

        imageView = (ImageView) findViewById(R.id.image);
        saveView = findViewById(R.id.save_btn);
        qualityDownButton = (Button) findViewById(R.id.qua_btn);
        sizeButton = (Button) findViewById(R.id.size_btn);
        saveView.setOnClickListener(this);
        qualityDownButton.setOnClickListener(this);
        sizeButton.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("drugId")) {
            // The default 0 is never used, because hasExtra was checked first.
            drugId = intent.getIntExtra("drugId", 0);
        }
        if (intent != null && intent.hasExtra("type")) {
            // Only type 2 switches to gallery mode; any other value, or no extra, keeps camera
            // mode.
            int type = intent.getIntExtra("type", 1);
            if (type == 2) {
                cameraMode = false;
            }
        }

        imageOptions = new DisplayImageOptions.Builder().build();

        // After recreation the picker is not reopened. The saved path, if any, is shown again
        // instead.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
            if (imagePath != null) {
                showPreview(imagePath);
            }
        } else if (cameraMode) {
            // In camera mode the external storage must be mounted. If it is not, only a toast is
            // shown and no picker opens.
            if (SystemUtil.isExternalStorageMounted()) {
                openImagePicker();
            } else {
                showToast(SystemUtil.getSdCardStateMessage());
            }
        } else {
            openImagePicker();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the chosen path across recreation, for example when the activity is rebuilt while
        // the camera app is in front.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_PERMISSION:
                // If denied, a toast is shown and nothing opens. If granted, openImagePicker runs
                // again and now passes its permission check.
                if (!PermissionUtils.verifyPermissions(grantResults)) {
                    showToast(R.string.permission_camera_denied);
                    return;
                } else {
                    openImagePicker();
                    return;
                }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 拍照或从相册选取图片，未授予相机权限时先申请权限
     */
    public void openImagePicker() {
        // 0 is PERMISSION_GRANTED. Camera permission is required before either the camera or the
        // gallery is opened.
        int permissionCheck = ContextCompat.checkSelfPermission(this, CAMERA_PERMISSIONS[0]);
        if (permissionCheck == 0) {
            if (cameraMode) {
                File outputImage = new File(userPicPath);
                File outputFolder = outputImage.getParentFile();
                // Creates the parent folder so that the camera app has somewhere to write the
                // output file.
                if (outputFolder != null && !outputFolder.exists()) {
                    outputFolder.mkdirs();
                }
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // 通过FileProvider获取拍照输出文件的Uri
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputImage);
                // The grant flags apply to the Uri placed in ClipData, which lets the camera app
                // write to the file. "output" is the key that MediaStore uses for EXTRA_OUTPUT.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setClipData(ClipData.newRawUri("output", imageUri));
                intent.putExtra("output", imageUri);
                startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                }
            }

        } else {
            // The answer comes back to onRequestPermissionsResult under
            // REQUEST_CODE_CAMERA_PERMISSION.
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    /**
     * 准备压缩后图片
     */
    public final Observable<File> prepareImageFile(String path) {
        // The path is wrapped in an Observable, so the Luban compression runs only when the chain
        // is subscribed, not when this method is called.
        return Observable.just(path)
                .map(this::compressImage)
                .compose(RxHelper.ioToMainObservable())
                //压缩后返回的是个集合，取第一个就好
                .map(files -> files.get(0));
    }

    /**
     * 压缩图片
     */
    public final List<File> compressImage(String path) throws Exception {
        // Luban's get() compresses synchronously and returns one file per loaded path. Any
        // exception it throws becomes an onError in the Rx chain.
        return Luban.with(this).load(path).get();
    }

    /**
     * 生成上传的分部请求
     */
    public final ObservableSource<String> buildUploadRequest(File imageFile) throws Exception {

        // The same timestamp is sent as "time" and used as the input to generateKey, so both
        // fields come from one value.
        long time = System.currentTimeMillis();

        MultipartBody imageBody = new MultipartBody.Builder().setType(MediaType.parse("multipart/form-data"))
                .addFormDataPart("files", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile))
                .addFormDataPart("userid", UserUtils.hasLogin() ? UserUtils.getUserId() : DeviceIdUtil.INSTANCE.getDeviceId())
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("key", HtmlTextCleaner.generateKey(time + ""))
                .addFormDataPart("drugId", String.valueOf(drugId))
                .addFormDataPart("from", "1")
                .build();

        //执行上传请求
        return ApiManager2.getDrugStringService().uploadDrugImageBody(imageBody);
    }

    /**
     * 显示照片预览
     */
    public final void showPreview(String path) {
        imageLoader.displayImage("file://" + path, imageView, imageOptions);
    }

    /**
     * 上传照片
     */
    public final void uploadImage(String path) {
        // Save stays disabled while the request is in flight, which stops double uploads.
        // onSuccess and onFinish enable it again.
        saveView.setEnabled(false);
        prepareImageFile(path)
                .observeOn(Schedulers.io())
                .flatMap(this::buildUploadRequest)
                .compose(RxHelper.ioToMainObservable())
                // 随页面生命周期自动解除订阅
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        saveView.setEnabled(true);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Success needs a true "success" key. Otherwise the server's "message"
                            // is shown and the screen stays open so the user can try again.
                            if (jsonObject.has("success") && jsonObject.optBoolean("success")) {
                                // Result code 1 tells the caller that the upload went through.
                                setResult(1);
                                showToast("图片上传成功。");
                                finish();
                            } else {
                                showToast(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Shown when the response body cannot be parsed as JSON.
                            showToast("图片上传失败。");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onFinish() {
                        saveView.setEnabled(true);
                    }
                });
    }

}
