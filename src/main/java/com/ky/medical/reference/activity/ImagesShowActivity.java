/*
 * Shows the unfiltered photo list as a waterfall of thumbnails in three columns, and opens a
 * tapped thumbnail full screen in a zoomable popup. At startup it shows the cached list, then
 * ImageLoadTask fetches page 1. handleImages caches a fresh first page, rebuilds the waterfall and
 * passes the parsed entries to addThumbnails. Each thumbnail loads asynchronously; once loaded it
 * is scaled to the column width and placed in the shortest column. loadedCount counts finished
 * loads, and onBottom fetches the next page only after the whole current page has settled.
 */
package com.ky.medical.reference.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.ImageBean;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.constant.ISharedPreferenceNames;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;
import com.ky.medical.reference.common.widget.TouchImageView;
import com.youxilua.waterfall.WaterFallOption;
import com.youxilua.waterfall.WaterFallView;
import com.youxilua.waterfall.item.FlowView;

import app.usercache.UserCacheEntry;
import cyvovik.UserCacheStore;
import database.CacheDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImagesShowActivity extends BaseActivity implements WaterFallView.OnScrollListener, View.OnClickListener {
	public LinearLayout container;//瀑布流
	public ProgressBar progressBar;
	public WaterFallView waterFall;
	public WaterFallOption waterFallOption;
	/**
	 * columnWidth is the display width split evenly, e.g. 1080 px over 3 columns gives 360.
	 */
	public int columnWidth, columns = 3;
	public int pageSize = 100;
	/**
	 * loadedCount counts thumbnails of the current page whose load finished, whether it succeeded
	 * or failed. It is reset when a new page is requested or the waterfall is rebuilt.
	 */
	public int loadedCount = 0, totalCount = 0,page = 1;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions imageOptions;
	public ImageLoadTask loadTask = null;
	public TouchImageView zoomView = null;
	/**
	 * The popup is built on the first tap and reused afterwards; zoomView is replaced on every
	 * tap.
	 */
	public PopupWindow popup;//放大 缩小
	public UserCacheStore cacheDao;
	
	/**
	 * The cache key is the fixed "1" with the general image-list type, the same pair handleImages
	 * stores; a missing or unparsable entry goes straight to the request.
	 */
	private void loadCachedThenRefresh(){
		cacheDao = CacheDatabase.getUserCacheStore(DrugrefApplication.Instance);
		UserCacheEntry entry = cacheDao.findCache("1", UserCacheTypeEnum.image_list);
		if (entry != null){
			try {
				JSONArray array = new JSONArray(entry.content);
				handleImages(array, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		loadTask = new ImageLoadTask();
		loadTask.execute();
	}
	
	/**
	 * Resets both load counters and creates a new WaterFallOption. Thumbnail callbacks compare the
	 * option they captured with this field, so loads begun before a rebuild are ignored
	 * afterwards.
	 */
	public final void setupWaterFall(){
		loadedCount = 0;	//已加载的数量
		waterFall = (WaterFallView) findViewById(R.id.waterfall_scroll);
		waterFall.loaded_count = 0;
		waterFall.setOnScrollListener(this);
		waterFallOption = new WaterFallOption(container, columnWidth, columns);//适配器
		waterFall.commitWaterFall(waterFallOption, waterFall);
	}
	
	@Override
	public void onAutoScroll(int arg0, int arg1, int arg2, int arg3) {}
	
	@Override
	public void onTop() {}

	@Override
	public void onScroll() {}
	
	@Override
	public void onBottom() {
		Log.d("OnScrollListener", "hasLoaded "+loadedCount);
		Log.d("OnScrollListener", "page * num4Page:"+ page * pageSize);
		Log.d("OnScrollListener", "totalCount:"+totalCount);
		// 当前页已全部加载、还有更多且不超过1000条时，加载下一页
		if(page * pageSize < totalCount	&& loadedCount == pageSize && page * pageSize <= 1000) {
			Log.d("OnScrollListener", "new load:");
			loadedCount = 0;
			page++;
			loadTask = new ImageLoadTask();
			loadTask.execute();
		}
	}
	
	//把图片列表加到瀑布流
	private void handleImages(JSONArray array, boolean hasCached){
		// Only a fresh server page 1 is cached and clears the waterfall; the cached list and later
		// pages are appended. reload leaves the views in place, so old thumbnails stay until this
		// response arrives.
		if(page == 1 && !hasCached){//第一页，服务端请求下来的
			UserCacheEntry entry = new UserCacheEntry();
			entry.fid = "1";
			entry.type = UserCacheTypeEnum.image_list.name();
			entry.content = array.toString();
			cacheDao.putCache(entry, true);
		
			container.removeAllViews();
			setupWaterFall();
		}
		
		List<ImageBean> dataList = new ArrayList<ImageBean>();
		for(int i = 0; i < array.length(); i++){		try {
				// Unparsable entries are skipped, so fewer than pageSize thumbnails can be added.
				// loadedCount then stays below pageSize and onBottom stops paging.
				dataList.add(new ImageBean(array.getJSONObject(i)));			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		addThumbnails(dataList);
	}
	
	public class ImageLoadTask extends AsyncTask<Object, Integer, JSONObject> {
		@Override
		public void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);//显示loading效果
		}
		@Override
		public JSONObject doInBackground(Object... params) {
			// Offset is (page - 1) * pageSize, e.g. page 2 starts at item 100; both filter
			// arguments are null.
			JSONObject json = DrugrefImagesApi.list((page - 1) * pageSize, pageSize, null, null);
			return json;
		}
		
		@Override
		public void onPostExecute(JSONObject json) {
			progressBar.setVisibility(View.GONE);
			if(!json.optBoolean("success")){//加载失败的处理
				return;
			}
			totalCount = json.optInt("number");
			// On success the total, user_number and the check time go into the config preferences
			// before the list is handled; commit writes synchronously.
			SharedPreferences.Editor edit = DrugrefApplication.configPrefs.edit();
			edit.putLong(ISharedPreferenceNames.PIC_NUM_CHECK_TIME, System.currentTimeMillis());
			edit.putInt(ISharedPreferenceNames.PIC_NUM_SP_NAME, totalCount);
			edit.putInt(ISharedPreferenceNames.PIC_USER_NUM_SP_NAME, json.optInt("user_number"));
			edit.commit();
			JSONArray info = json.optJSONArray("info");
			// A missing or empty info array adds nothing and leaves the waterfall as it is.
			if (info != null && info.length() != 0) {
				handleImages(info, false);
			}
		}

		@Override
		public void onCancelled() {
			progressBar.setVisibility(View.GONE);
		}
	}

	public final void addThumbnail(String src, int row, int id, String path){
		// Counted when the load starts, so addThumbnails has the running total when it computes
		// the next row index.
		waterFall.loaded_count++;
		final WaterFallOption option = waterFallOption;
		FlowView imageView = new FlowView(ImagesShowActivity.this);
		imageView.setPadding(2, 2, 2, 2);
		imageView.setRowIndex(row);
		imageView.setId(id);
		// The tag holds the full-size path that onClick loads into the popup.
		imageView.setTag(path);
		imageView.setOnClickListener(this);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		imageLoader.displayImage(src, imageView, imageOptions, new ImageLoadingListener(){
			@Override
			public void onLoadingStarted(String imageUri, View view) {}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// Callbacks from a waterfall that setupWaterFall has since replaced neither count
				// nor insert anything.
				if (option != waterFallOption) {
					return;
				}
				// A failed thumbnail still counts as settled, so one bad image does not block
				// paging.
				loadedCount = loadedCount + 1;
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (option != waterFallOption) {
					return;
				}
				loadedCount = loadedCount + 1;
				Log.d("onLoadingComplete:", "" + id);
				int width = loadedImage.getWidth();
				int height = loadedImage.getHeight();
				//等比缩放
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Keeps the aspect ratio at the column width, e.g. a 200x300 bitmap in a 360 px
				// column becomes 360x540.
				params.height = height * columnWidth / width;
				params.width = columnWidth;
				imageView.setLayoutParams(params);		
				imageView.bitmap = loadedImage;
				// 插入已有图片最少的列的下方
				int column = findShortestColumn(ImagesShowActivity.this.waterFall.column_height);
				imageView.setColumnIndex(column);
				waterFall.column_height[column] += loadedImage.getHeight();
				
				ImagesShowActivity.this.waterFall.pins.put(id, "test");
				ImagesShowActivity.this.waterFall.iviews.put(id, imageView);
				ImagesShowActivity.this.waterFall.waterfall_items.get(column).addView(imageView);
				
				// For each column, lineIndex counts items, pin_mark maps each item index to the
				// column height after it, and bottomIndex copies the last index; all three are
				// updated together here.
				ImagesShowActivity.this.waterFall.lineIndex[column]++;
				ImagesShowActivity.this.waterFall.pin_mark[column].put(ImagesShowActivity.this.waterFall.lineIndex[column],ImagesShowActivity.this.waterFall.column_height[column]);
				ImagesShowActivity.this.waterFall.bottomIndex[column] = ImagesShowActivity.this.waterFall.lineIndex[column];
				
				imageView.setFileName("test");
				imageView.setItemWidth(ImagesShowActivity.this.columnWidth);
			}
			@Override
			public void onLoadingCancelled(String imageUri, View view) {}
		});
	}
	
	public final void addThumbnails(List<ImageBean> datas){
		//按已加入的图片数计算行号
		for(ImageBean data : datas){
			// The row is ceil(loaded_count / columns), taken before each add. With 3 columns the
			// first image gets row 0, the next three row 1 and the fifth row 2.
			int rowIndex = (int) Math.ceil((double) waterFall.loaded_count / columns);
			addThumbnail(data.thumbPath, rowIndex, data.id, data.serverPath);
		}
	}
		
	//寻找最小的列
	public final int findShortestColumn(int[] columns){
		// The strict comparison keeps the lowest index on ties, e.g. heights {500, 300, 300} give
		// 1; an empty array gives 0.
		int index = 0;
		int length = columns.length;
		for (int mark = 0; mark < length; mark++) {
			if (columns[mark] < columns[index]) {
				index = mark;
			}
		}
		return index;
	}
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
        // The capture screen and my-photos both use request code 1; a positive result code reloads
        // the list.
        if(requestCode == 1 && resultCode > 0){
        	reload();
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.images_show);
		setStatusBarLightMode();
		progressBar = (ProgressBar) findViewById(R.id.progress);
		setTopTitle("大家都在拍");//左上角-标题
		findViewById(R.id.btn_container).getBackground().setAlpha(200);
		
			findViewById(R.id.take_image_btn).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(ImagesShowActivity.this).setTitle("选择照片来源").setItems(R.array.images_type, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												Intent intent = new Intent(ImagesShowActivity.this, ImagesTakeActivity.class);
												switch (which) {
												case 0:
													intent.putExtra("type", 1);
													startActivityForResult(intent,1);
													break;
												case 1:
													intent.putExtra("type", 2);
													startActivityForResult(intent,1);
													break;
												}
											}
										}).show();
					}
				});
		
		container = (LinearLayout) findViewById(R.id.waterfall_container);
		columnWidth = getWindowManager().getDefaultDisplay().getWidth() / columns;
		// Thumbnails and full-size images share these options, which cache to disk.
		imageOptions = new DisplayImageOptions.Builder()
		.cacheOnDisc().build();			
		
		// The waterfall has to exist before the cached list is added, because addThumbnails reads
		// its counters and columns.
		setupWaterFall();
		loadCachedThenRefresh();
		
		findViewById(R.id.refresh_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.refresh_btn).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				reload();
			}
		});
		
		findViewById(R.id.my_btn).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(ImagesShowActivity.this, MyImagesActivity.class),1);
			}
		});
		
	}

	/**
	 * Unlike startup, no cache is read here; page goes back to 1 and the current thumbnails stay
	 * until the new first page replaces them.
	 */
	private void reload() {
		if(loadTask != null){
			loadTask.cancel(true);
		}
		page = 1;
		loadTask = new ImageLoadTask();
		loadTask.execute();
	}

	@Override
	public void onClick(final View clickView) {		//获取当前图片路径，全屏显示图片
		// A new zoom view on each tap. In a reused popup it replaces the old one and stays hidden
		// until onLoadingComplete shows it.
		zoomView = new TouchImageView(this);
		zoomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) );
		// The first tap builds the popup with a transparent background, dismissal on outside
		// touch, and the inflated overlay at alpha 200 holding the zoom view.
		if(popup == null){
			popup = new PopupWindow(this);
			ColorDrawable dw = new ColorDrawable(0x00000000);
			popup.setBackgroundDrawable(dw);
			popup.setOutsideTouchable(true);
			popup.setFocusable(true);

			final ViewGroup parent = (ViewGroup) getLayoutInflater().inflate(R.layout.image_show, null);
			parent.getBackground().setAlpha(200);
			parent.addView(zoomView);
			popup.setContentView(parent);
		}else{
			ViewGroup parent = (ViewGroup) popup.getContentView();
			parent.removeAllViews();
			parent.addView(zoomView);
			zoomView.setVisibility(View.GONE);
		}
		
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		String imageUri = (String)clickView.getTag();	//获取图片路径，全屏
		imageLoader.displayImage(imageUri, zoomView, this.imageOptions, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// A failed or cancelled full-size load closes the popup if it is showing.
				if(popup.isShowing()){
					popup.dismiss();
				}
			}
			@Override
			public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {//加载成功完成时
				view.setVisibility(View.VISIBLE);
			}
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				if(popup.isShowing()){
					popup.dismiss();
				}
			}
		});
		// Set to fill the screen, and shown anchored to the root view, shifted left and up by the
		// screen width and height.
		popup.showAsDropDown(clickView.getRootView(), -getWindowManager().getDefaultDisplay().getWidth(), -getWindowManager().getDefaultDisplay().getHeight());
		// Tapping the zoomed image closes the popup.
		zoomView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(popup.isShowing()){
					popup.dismiss();
				}
			}
		});
	}
	
	@Override
	public void onDestroy() {
		// Cancels the request and stops the shared image loader, but only if a task was ever
		// created.
		if (loadTask != null) {
			loadTask.cancel(true);
			imageLoader.stop();
		}
		super.onDestroy();
	}
}
