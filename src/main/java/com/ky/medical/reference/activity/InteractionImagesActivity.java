/*
 * Shows five bundled interaction chart images in a swipeable ViewFlow with a circle indicator,
 * each as a zoomable PhotoView loaded through Universal Image Loader. The switch listener records
 * the current page index. The download button requests storage permission through
 * StoragePermissionKt, and the activity forwards the permission result back to it.
 * saveImageToGallery, marked @NeedsPermission for WRITE_EXTERNAL_STORAGE, decodes the asset for
 * the current index. It writes the file into the public Pictures directory and broadcasts a media
 * scan so the gallery picks it up.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import analytics.AnalyticsTracker;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.TouchImageView;
import com.ky.medical.reference.common.widget.view.CircleFlowIndicator;
import com.ky.medical.reference.common.widget.view.ViewFlow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import uk.co.senab.photoview.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

@RuntimePermissions
public final class InteractionImagesActivity extends BaseActivity implements View.OnClickListener {
    public ViewFlow viewFlow;
    public DisplayImageOptions displayOptions;
    /**
     * The current page, updated by the ViewFlow switch listener. It starts at 0, matching the
     * initial position given to setAdapter.
     */
    public int selectedIndex;
    public final String[] imageAssets = {"assets://interaction_1.jpg", "assets://interaction_2.jpg", "assets://interaction_3.jpg", "assets://interaction_4.jpg", "assets://interaction_5.png"};
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    public TouchImageView touchImage;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.download_btn) {
            StoragePermissionKt.requestStoragePermission(this);
            // The click is tracked before, and independent of, the permission outcome.
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "interact_pic_download_click", "药-作用图-下载点击");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.interaction_images);
        setStatusBarLightMode();
        setTopTitle("P450药物相互作用表");
        // Images are cached in memory and faded in over 300 ms.
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory().displayer(new FadeInBitmapDisplayer(300)).build();
        ViewFlow flow = (ViewFlow) findViewById(R.id.flow);
        this.viewFlow = flow;
        // The second argument, 0, opens the flow at the first image.
        flow.setAdapter(new ImageAdapter(this), 0);
        viewFlow.setOnViewSwitchListener((view1, i) -> selectedIndex = i);
        CircleFlowIndicator circleFlowIndicator = (CircleFlowIndicator) findViewById(R.id.tip);
        viewFlow.setFlowIndicator(circleFlowIndicator);
        View downloadButton = findViewById(R.id.download_btn);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        // Passes the request code and grant results on, so the storage permission helper can
        // decide whether to run the save.
        StoragePermissionKt.onStoragePermissionResult(this, i, grantResults);
    }

    public final Bitmap getAssetBitmap(String name) {
        AssetManager assets = getResources().getAssets();
        Bitmap bitmap = null;
        try {
            InputStream stream = assets.open(name);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public final DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }

    public final TouchImageView getTouchImage() {
        return touchImage;
    }

    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public final void saveImageToGallery() {
        try {
            int index = this.selectedIndex;
            Bitmap bitmap;
            String fileName;
            // This chain must stay in step with imageAssets; for example, index 4 reads
            // interaction_5.png and saves it as 诱导剂.png. Any other index yields a null bitmap and
            // the failure toast.
            if (index == 0) {
                bitmap = getAssetBitmap("interaction_1.jpg");
                fileName = "底物_1.jpg";
            } else if (index == 1) {
                bitmap = getAssetBitmap("interaction_2.jpg");
                fileName = "底物_2.jpg";
            } else if (index == 2) {
                bitmap = getAssetBitmap("interaction_3.jpg");
                fileName = "抑制剂1.jpg";
            } else if (index == 3) {
                bitmap = getAssetBitmap("interaction_4.jpg");
                fileName = "抑制剂2.jpg";
            } else if (index == 4) {
                bitmap = getAssetBitmap("interaction_5.png");
                fileName = "诱导剂.png";
            } else {
                fileName = "";
                bitmap = null;
            }
            if (bitmap == null) {
                showToast("图片保存失败");
                return;
            }
            // Creates the Pictures directory if it is missing; FileOutputStream then overwrites
            // any existing file with the same name.
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!externalStoragePublicDirectory.exists()) {
                externalStoragePublicDirectory.mkdirs();
            }
            File file = new File(externalStoragePublicDirectory, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Encodes at JPEG quality 100 and flushes before closing the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The media scanner broadcast lets the gallery index the newly written file.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            showToast("图片已经保存到本地相册");
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void setDisplayOptions(DisplayImageOptions displayImageOptions) {
        this.displayOptions = displayImageOptions;
    }

    public final void setTouchImage(TouchImageView touchImageView) {
        this.touchImage = touchImageView;
    }

    // Rethrows any exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, so the compiler allows rethrowing checked
        // exceptions. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Items and ids are simply the positions. The context argument is ignored, and the outer
     * activity is used instead.
     */
    public final class ImageAdapter extends BaseAdapter {
        public ImageAdapter(Context context) {
        }

        @Override
        public int getCount() {
            return InteractionImagesActivity.this.imageAssets.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            // Builds a new PhotoView on each call rather than reusing the recycled view;
            // ImageLoader then loads the asset for position i into it asynchronously.
            PhotoView photoView = new PhotoView(InteractionImagesActivity.this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            InteractionImagesActivity.this.imageLoader.displayImage(InteractionImagesActivity.this.imageAssets[i], photoView, InteractionImagesActivity.this.getDisplayOptions());
            return photoView;
        }
    }
}
