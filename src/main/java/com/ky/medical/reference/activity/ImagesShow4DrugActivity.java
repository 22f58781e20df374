/*
 * Lists photos users took of one drug, grouped into one row per formatted date, and lets the user
 * add a photo, refresh, open their own photos, or enlarge one. loadInitialData reads "drugId" from
 * the intent, shows any cached JSON for that drug from the user cache at once, and then starts an
 * ImageListTask to fetch the list from the server. showImages is the single path from JSON into
 * the shared timeImages list that the adapter draws, and it writes a first-page server result back
 * to the cache. Coming back from the take-photo or my-images screens with a positive result code
 * reloads the list.
 */
package com.ky.medical.reference.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.bean.ImageBean;
import com.ky.medical.reference.bean.TimeImagesBean;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;
import com.ky.medical.reference.common.widget.TouchImageView;

import app.adapter.TimeImagesAdapter;
import database.CacheDatabase;
import cyvovik.UserCacheStore;
import app.usercache.UserCacheEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 显示药品的随手拍图片（按日期分组显示）
 */
public class ImagesShow4DrugActivity extends SwipeBackActivity implements
        AdapterView.OnItemClickListener {

    private String drugId;
    private ListView listView;
    private TimeImagesAdapter imageAdapter;
    private List<TimeImagesBean> timeImages;
    /**
     * Together with pageSize this sets the request offset as (page - 1) * pageSize, so page 1 asks
     * from offset 0 and page 2 would ask from 1000.
     */
    private int page = 1;
    private DisplayImageOptions imageLoader;
    private TextView noDataView;
    /**
     * Kept so that reloadImages can cancel a request that is still running before it starts a new
     * one.
     */
    private ImageListTask loadTask = null;
    private int pageSize = 1000;
    private ProgressBar progressBar;
    private TouchImageView previewImage = null;
    private PopupWindow previewPopup;
    private UserCacheStore cacheManager;
    private TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_show_4_drug);
        setStatusBarLightMode();
        setTopTitle("\u968f\u624b\u62cd");

        initViews();
        loadInitialData();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        timeImages = new ArrayList<TimeImagesBean>();
        // The adapter wraps timeImages itself, so showImages and reloadImages change this list in
        // place and then notify the adapter. Assigning a new list object would leave the adapter
        // showing the old one.
        imageAdapter = new TimeImagesAdapter(timeImages, this, this, false);
        listView.setAdapter(imageAdapter);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        noDataView = (TextView) findViewById(R.id.no);
        nameView = (TextView) findViewById(R.id.name);

        // 拍照
        findViewById(R.id.take_image_btn).setOnClickListener(view -> showSourceDialog(view));

        // 刷新
        findViewById(R.id.refresh_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.refresh_btn).setOnClickListener(v -> ImagesShow4DrugActivity.this.onRefreshClick(v));

        // 查看我拍的
        findViewById(R.id.my_btn).setOnClickListener(view -> ImagesShow4DrugActivity.this.onMyImagesClick(view));
    }

    private void showSourceDialog(View view) {
        new AlertDialog.Builder(this).setTitle("\u9009\u62e9\u7167\u7247\u6765\u6e90").setItems(R.array.images_type, (dialogInterface, position) -> onSourceSelected(dialogInterface, position)).show();
    }

    private void loadInitialData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras or a drugId the method returns before cacheManager is set, and no request
        // starts, so the list stays empty.
        if (bundle == null) return;
        if (!bundle.containsKey("drugId")) return;

        drugId = bundle.getString("drugId");

        if (bundle.containsKey("name")) {
            nameView.setText(bundle.getString("name"));
        }

        cacheManager = CacheDatabase.getUserCacheStore(DrugrefApplication.Instance);
        // Cache entries are keyed by the drug id string together with the image_list_4_drug type.
        UserCacheEntry cache = cacheManager.findCache(String.valueOf(drugId), UserCacheTypeEnum.image_list_4_drug);
        if (cache != null) {
            try {
                JSONArray array = new JSONArray(cache.content);
                // Passing true shows cached rows without writing them back into the cache.
                showImages(array, true);
            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable cache content is deleted so later visits skip it; the network load
                // below still runs.
                cacheManager.deleteCacheEntry(String.valueOf(drugId),
                        UserCacheTypeEnum.image_list_4_drug);
            }
        }

        loadTask = new ImageListTask();
        loadTask.execute();
    }

    class ImageListTask extends AsyncTask<Object, Integer, JSONObject> {

        @Override
        protected JSONObject doInBackground(Object... args) {
            // With page 1 and pageSize 1000 this asks for up to 1000 items from offset 0, with
            // null for the third argument.
            return DrugrefImagesApi.list((page - 1) * pageSize, pageSize, null, drugId);
        }

        @Override
        protected void onPostExecute(JSONObject response) {
            progressBar.setVisibility(View.GONE);
            // A response without success true is ignored; the progress bar is already hidden and
            // any cached rows stay on screen.
            boolean success = response.optBoolean("success", false);
            if (!success) return;
            JSONArray array = response.optJSONArray("info");
            // An empty or missing "info" array only shows the no-data view and skips showImages,
            // so the cache is not overwritten. After a refresh the list was already cleared, so
            // only the empty message remains.
            if (array == null || array.length() == 0) {
                noDataView.setVisibility(View.VISIBLE);
                return;
            } else {
                noDataView.setVisibility(View.GONE);
            }
            try {
                showImages(array, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onCancelled() {
            // After cancel(true), onPostExecute is not called, so this is where the progress bar
            // gets hidden.
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * 真正显示图片的逻辑
     *
     * @param array       请求返回的图片集合
     * @param isFromCache 是否来自用户缓存
     * @throws JSONException JSON解析异常
     */
    private void showImages(JSONArray array, boolean isFromCache)
            throws JSONException {
        // Only a first-page server result replaces the cached entry for this drug.
        if (page == 1 && !isFromCache) {
            UserCacheEntry cacheEntry = new UserCacheEntry();
            cacheEntry.fid = String.valueOf(drugId);
            cacheEntry.type = UserCacheTypeEnum.image_list_4_drug.name();
            cacheEntry.content = array.toString();
            cacheManager.putCache(cacheEntry, true);
            timeImages.clear();
        }
        // The map finds an existing date group, while timeImages keeps dates in first-seen order.
        // For example, items dated A, B, A give two rows: A holds items 1 and 3, and B holds item
        // 2.
        Map<String, TimeImagesBean> timeBeans = new HashMap<String, TimeImagesBean>();
        // Clearing on every call makes each call replace the rows rather than append to them, for
        // cached and server data alike.
        timeImages.clear();
        for (int i = 0; i < array.length(); i++) {
            ImageBean bean = new ImageBean(array.getJSONObject(i));
            String date = bean.formatDate();

            if (timeBeans.containsKey(date)) {
                timeBeans.get(bean.formatDate()).addBean(bean);
            } else {
                TimeImagesBean timeBean = new TimeImagesBean(date, bean);
                timeImages.add(timeBean);
                timeBeans.put(date, timeBean);
            }
        }

        imageAdapter.notifyDataSetChanged();
    }

    private void onSourceSelected(DialogInterface dialog, int position) {
        Intent intent = new Intent(ImagesShow4DrugActivity.this,
                ImagesTakeActivity.class);
        // Positions 0 and 1 start the photo screen with type 1 or 2 and the drug id parsed to an
        // int, using request code 1. Any other position does nothing.
        switch (position) {
            case 0:
                intent.putExtra("type", 1);
                intent.putExtra("drugId", Integer.parseInt(drugId));
                startActivityForResult(intent, 1);
                break;
            case 1:
                intent.putExtra("type", 2);
                intent.putExtra("drugId", Integer.parseInt(drugId));
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    private void onRefreshClick(View view) {
        reloadImages();
    }

    private void onMyImagesClick(View view) {
        startActivityForResult(new Intent(ImagesShow4DrugActivity.this,
                MyImagesActivity.class), 1);
    }

    private void reloadImages() {
        if (loadTask != null)
            loadTask.cancel(true);
        page = 1;
        timeImages.clear();
        // Notifying right after the clear removes the old rows while the new request loads.
        imageAdapter.notifyDataSetChanged();
        loadTask = new ImageListTask();
        loadTask.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so only positive result codes set by the
        // started screens trigger a reload.
        if (resultCode > 0)
            reloadImages();
    }

    /**
     * 单击Item放大操作
     *
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, final int position,
                            long id) {

        final Object tag = itemView.getTag();
        // The row's tag is cast to ImageBean further down; rows without a tag do nothing.
        if (tag == null)
            return;
        // A new TouchImageView is made on every click, while the popup is built once and then
        // reused with its content swapped.
        previewImage = new TouchImageView(ImagesShow4DrugActivity.this);
        previewImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (previewPopup == null) {
            previewPopup = new PopupWindow(ImagesShow4DrugActivity.this);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            previewPopup.setBackgroundDrawable(dw);
            previewPopup.setOutsideTouchable(true);
            previewPopup.setFocusable(true);

            ViewGroup layout = (ViewGroup) getLayoutInflater().inflate(
                    R.layout.image_show, null);
            // Sets the background alpha to 200 of 255, so the layout behind the image is only
            // partly opaque.
            layout.getBackground().setAlpha(200);
            layout.addView(previewImage);
            previewPopup.setContentView(layout);

        } else {
            ViewGroup layout = (ViewGroup) previewPopup.getContentView();
            layout.removeAllViews();
            layout.addView(previewImage);
            // On reuse the image stays hidden until onLoadingComplete makes it visible. On the
            // first show it is visible from the start.
            previewImage.setVisibility(View.GONE);
        }
        previewPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        previewPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        ImageLoader.getInstance().displayImage(
                ((ImageBean) tag).serverPath,
                previewImage, imageLoader, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                  FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
                        // 加载完成之后，再显示
                        view.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });

        previewPopup.showAsDropDown(itemView.getRootView(),
                -getWindowManager().getDefaultDisplay().getWidth(),
                -getWindowManager().getDefaultDisplay().getHeight());
        // Tapping the enlarged image closes the popup; touches outside close it too, because the
        // popup was set focusable and outside-touchable.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewPopup.isShowing()) {
                    previewPopup.dismiss();
                }
            }
        });
    }
}
