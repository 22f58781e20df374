/*
 * Shows the user's uploaded images in a grid and lets them add, view full screen and delete
 * images. onCreate runs initViews, which sets up the grid, avatar and buttons, then loadImages,
 * which shows the cached list at once and starts ImageListTask to fetch the current one.
 * ImageListTask refreshes the grid and rewrites the cache; a positive result from
 * ImagesTakeActivity and a successful DeleteImageTask both end by starting a fresh ImageListTask.
 * imageListTask holds the latest list request so a running one can be cancelled before another
 * starts. Requests use the user id when logged in and the device id otherwise.
 */
package com.ky.medical.reference.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.bean.BaseImages;
import com.ky.medical.reference.bean.ImageBean;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.CircleBitmapDisplayer;
import com.ky.medical.reference.common.widget.TouchImageView;
import com.ky.medical.reference.common.widget.view.MyImagesGridView;

import app.adapter.ImageGridAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http2.DeviceIdUtil;
import app.http2.DialogHelper;
import app.usercache.UserCacheEntry;
import database.CacheDatabase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import cyvovik.UserCacheStore;

public class MyImagesActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private MyImagesGridView gridView;
    /**
     * Backing list of the grid adapter; fillImages replaces its contents in place, so the adapter
     * keeps working on the same object.
     */
    private BaseImages images;
    private ImageGridAdapter adapter;
    private View progressView, emptyView;
    /**
     * Most recent list request; refresh, delete and onDestroy cancel it while it is running.
     */
    private ImageListTask imageListTask;
    private TouchImageView zoomImageView = null;
    /**
     * photoOptions shows a placeholder while loading or on failure, caches in memory and on disk,
     * and draws the image as a circle; it is used for the header avatar.
     */
    private DisplayImageOptions thumbOptions, photoOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.photo_defalut)
            .showImageOnFail(R.drawable.photo_defalut)
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new CircleBitmapDisplayer()).build();
    /**
     * Assigned in loadImages and written by ImageListTask on each successful reply.
     */
    private UserCacheStore cacheStore;
    private Dialog dialog;
    /**
     * Created on the first image tap and reused for later taps.
     */
    private PopupWindow popupWindow;

    private void initViews() {
        setStatusBarLightMode();

        emptyView = findViewById(R.id.no);

        progressView = findViewById(R.id.progress);

        gridView = (MyImagesGridView) findViewById(R.id.gridview);
        // Starts empty; the cache or the first request fills it.
        images = new BaseImages(new ArrayList<ImageBean>());

        adapter = new ImageGridAdapter(images, this, false);

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(this);

        gridView.setOnItemLongClickListener(this);

        // The avatar is loaded only when a nickname is set, with the user id in the request URL.
        String userNick = UserUtils.getUserNick();
        if (userNick != null && !userNick.equals("")) {
            ImageView touxiang = (ImageView) findViewById(R.id.top_touxiang);
            ImageLoader.getInstance().displayImage(
                    "http://www.avatar-host.example/api/user/avatar.php?u=" + UserUtils.getUserId() + "&t=big", touxiang,
                    photoOptions);
        } else {
            DeviceIdUtil.INSTANCE.getDeviceId();
        }

        findViewById(R.id.take_image_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Option 0 opens ImagesTakeActivity with type 1 and option 1 with type 2, both
                // under request code 1, so onActivityResult treats either the same way.
                new AlertDialog.Builder(MyImagesActivity.this).setTitle("选择照片来源")
                        .setItems(R.array.images_type, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MyImagesActivity.this, ImagesTakeActivity.class);
                                switch (which) {
                                    case 0:
                                        intent.putExtra("type", 1);

                                        startActivityForResult(intent, 1);
                                        break;

                                    case 1:
                                        intent.putExtra("type", 2);

                                        startActivityForResult(intent, 1);
                                        break;
                                }
                            }
                        }).show();
            }
        });

        // refresh button
        findViewById(R.id.refresh_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.refresh_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running request is cancelled first; a cancelled AsyncTask gets onCancelled
                // instead of onPostExecute, so the older reply cannot overwrite the newer one.
                if (imageListTask != null && imageListTask.getStatus() == AsyncTask.Status.RUNNING) {
                    imageListTask.cancel(true);
                }
                imageListTask = new ImageListTask();
                imageListTask.execute();
            }
        });
    }

    private void loadImages() {
        cacheStore = CacheDatabase.getUserCacheStore(DrugrefApplication.Instance);

        // This list is cached under the fixed id "1" for its cache type.
        UserCacheEntry cache = cacheStore.findCache("1", UserCacheTypeEnum.my_image_list);

        if (cache != null) {
            JSONArray images = null;

            try {
                // Cached JSON is shown before the network reply so the grid is not empty while
                // loading.
                images = new JSONArray(cache.content);
                fillImages(images);
            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable cache is removed so the next start does not fail on it again; the
                // network request below still runs.
                cacheStore.deleteCacheEntry("1", UserCacheTypeEnum.my_image_list);
            }
        }

        // Runs whether or not a cache was found; cacheStore is already set here, which
        // ImageListTask needs when it finishes.
        imageListTask = new ImageListTask();
        imageListTask.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a positive result code reloads the list; RESULT_OK (-1) and RESULT_CANCELED (0)
        // leave the grid as it is.
        if (resultCode > 0) {
            imageListTask = new ImageListTask();
            imageListTask.execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_images);
        setTopTitle("我的说明书");

        initViews();
        loadImages();
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a late onPostExecute from touching views and the cache after the
        // activity is gone.
        if (imageListTask != null && imageListTask.getStatus() == AsyncTask.Status.RUNNING) {
            imageListTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = view.getTag();

        // A cell without a tag holds no image, so tapping it opens ImagesTakeActivity with no type
        // extra instead of the viewer.
        if (tag == null) {
            startActivityForResult(new Intent(this, ImagesTakeActivity.class), 1);
        } else {
            // A new TouchImageView is made on each tap and becomes the popup's only content.
            zoomImageView = new TouchImageView(this);
            zoomImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (popupWindow == null) {
                popupWindow = new PopupWindow(this);
                ColorDrawable dw = new ColorDrawable(0x00000000);
                popupWindow.setBackgroundDrawable(dw);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                ViewGroup pv = (ViewGroup) getLayoutInflater().inflate(R.layout.image_show, null);
                // Alpha 200 of 255 leaves the image_show background partly transparent.
                pv.getBackground().setAlpha(200);
                pv.addView(zoomImageView);
                popupWindow.setContentView(pv);
            } else {
                ViewGroup pv = (ViewGroup) popupWindow.getContentView();
                pv.removeAllViews();
                pv.addView(zoomImageView);
                // On reuse the new view stays hidden until its image has loaded; onLoadingComplete
                // below makes it visible.
                zoomImageView.setVisibility(View.GONE);
            }
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // The full image comes from the bean's serverPath.
            ImageLoader.getInstance().displayImage(((ImageBean) tag).serverPath, zoomImageView, thumbOptions,
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View v) {
                        }

                        @Override
                        public void onLoadingFailed(String s, View v, FailReason r) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View v, Bitmap b) {
                            v.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View v) {
                        }
                    });
            popupWindow.showAsDropDown(view.getRootView(), -getWindowManager().getDefaultDisplay().getWidth(),
                    -getWindowManager().getDefaultDisplay().getHeight());
            // Tapping the image closes the popup.
            zoomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow.isShowing())
                        popupWindow.dismiss();
                }
            });
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is captured now because the dialog's handlers run later.
        final Object tag = view.getTag();

        dialog = DialogHelper.showConfirmDialog(getContext(), "确认删除",
                "确定要删除照片？", "取消", "删除", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A cell without a tag leads to the add-image screen instead of a delete.
                        if (tag == null) {
                            startActivityForResult(new Intent(MyImagesActivity.this, ImagesTakeActivity.class), 1);
                        } else {
                            ImageBean[] image = new ImageBean[]{(ImageBean) tag};
                            // Only the tapped image is sent; DeleteImageTask reads images[0]
                            // alone.
                            new DeleteImageTask().execute(image);
                        }
                        dialog.dismiss();
                    }
                });

        dialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    private void fillImages(JSONArray images) throws JSONException {
        // Clearing first means a JSONException part-way leaves only the entries read before it,
        // without a redraw; the exception goes to the caller.
        this.images.clear();

        for (int i = 0; i < images.length(); i++) {
            ImageBean bean = new ImageBean(images.getJSONObject(i));

            this.images.add(bean);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the owner's full image list and mirrors it into the grid and the cache.
     */
    public class ImageListTask extends AsyncTask<Object, Integer, JSONObject> {
        @Override
        public JSONObject doInBackground(Object... params) {
            if (UserUtils.hasLogin()) {
                return DrugrefImagesApi.list(0, 0, UserUtils.getUserId(), null);
            } else {
                return DrugrefImagesApi.list(0, 0,  DeviceIdUtil.INSTANCE.getDeviceId(), null);
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {
            // The spinner is hidden whatever the outcome; a reply without success true leaves grid
            // and cache unchanged.
            progressView.setVisibility(View.GONE);
            if (!result.optBoolean("success", false)) {
                return;
            }

            JSONArray images = result.optJSONArray("info");
            if (images == null) {
                // A missing info array counts as empty, so the grid is cleared and an empty array
                // is cached.
                images = new JSONArray();
            }
            // The empty view follows the number field, not the length of info.
            int number = result.optInt("number");

            if (number == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

            try {
                fillImages(images);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The cache is rewritten even if fillImages threw, and loadImages reads it on the next
            // start.
            UserCacheEntry entry = new UserCacheEntry();
            entry.content = images.toString();
            entry.fid = "1";
            entry.type = UserCacheTypeEnum.my_image_list.name();

            cacheStore.putCache(entry, true);
        }

        @Override
        public void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes one image on the server for the current owner.
     */
    public class DeleteImageTask extends AsyncTask<ImageBean, Integer, JSONObject> {

        @Override
        public JSONObject doInBackground(ImageBean... images) {
            if (UserUtils.hasLogin()) {
                return DrugrefImagesApi.deleteMyImage(UserUtils.getUserId(), images[0].id);
            } else {
                return DrugrefImagesApi.deleteMyImage(DeviceIdUtil.INSTANCE.getDeviceId(), images[0].id);
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {
            progressView.setVisibility(View.GONE);
            // On failure only the spinner is hidden, with no message.
            if (!result.optBoolean("success", false)) {
                return;
            }
            showToast("图片删除成功");

            // After a successful delete the list is reloaded, cancelling a running load first so
            // its older reply is dropped.
            if (imageListTask != null && imageListTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                imageListTask.cancel(true);
            }

            imageListTask = new ImageListTask();
            imageListTask.execute();
        }

        @Override
        public void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
        }
    }
}
