/*
 * Shows the photos for one drug in a swipeable pager with a position counter, plus buttons to add
 * a photo, refresh the list and open the user's own photos. On creation it reads the drug id from
 * the intent extras, shows any list cached for that drug, then fetches page 1 in a
 * DrugImageLoadTask. Each result goes through appendImages into the shared images list behind the
 * pager adapter. Swiping onto the last loaded image fetches the next page. page, totalCount and
 * loadTask are shared by the pager listener, the task and reload.
 */
package com.ky.medical.reference.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.ImageBean;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;

import app.adapter.ImagePagerAdapter;
import app.usercache.UserCacheEntry;
import cyvovik.UserCacheStore;
import database.CacheDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片浏览，底部有操作按钮。
 */
public class ImagesShow4DrugActivityBack extends BaseActivity {
	/**
	 * page is 1-based and names the page the next or running request fetches. totalCount is the
	 * server total for this drug and stays 0 until the first successful response.
	 */
	public int page = 1, totalCount = 0, drugId;
	public TextView numberText;
	public ProgressBar progressBar;
	public DrugImageLoadTask loadTask = null;
	public ViewPager pager;
	public int pageSize = 100;
	public UserCacheStore cacheDao;
	public ImagePagerAdapter adapter;//滑动浏览
	/**
	 * The adapter holds this list from construction and is only notified of changes, so the list
	 * is changed in place and never reassigned.
	 */
	public List<ImageBean> images = new ArrayList<ImageBean>();

	public final void setPositionText(int pos){
		// Shows a 1-based position over the server total, e.g. pos 0 with 250 images gives
		// "1/250".
		numberText.setText(pos + 1 + "/" + totalCount);
	}

	/**
	 * hasCached is true for a list restored from the local cache. A fresh server page 1 is first
	 * stored in the cache under the drug id and the drug image-list type, then replaces everything
	 * shown, including cached entries.
	 */
	public final void appendImages(JSONArray array, boolean hasCached) {
		if(page == 1 && !hasCached){
			UserCacheEntry entry = new UserCacheEntry();
			entry.fid = String.valueOf(drugId);
			entry.type = UserCacheTypeEnum.image_list_4_drug.name();
			entry.content = array.toString();

			cacheDao.putCache(entry,true);
			images.clear();
		}
		for(int i = 0; i < array.length(); i++){
			try {
				// An entry that fails to parse is skipped, so the list can be shorter than the
				// array.
				images.add(new ImageBean(array.getJSONObject(i)));//图片的列表
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
		// Later pages only append and keep the user's position; the cached list and page 1 jump
		// back to the first image.
		if(page == 1 || hasCached){
			pager.setCurrentItem(0);//当前展示第一页
			setPositionText(0);
		}
	}
	
	/**
	 * Cached content is shown first so the pager is not empty while the request runs; a missing or
	 * unparsable entry goes straight to the request.
	 */
	public final void loadCachedThenRefresh(){
		cacheDao = CacheDatabase.getUserCacheStore(DrugrefApplication.Instance);
		UserCacheEntry entry = cacheDao.findCache(String.valueOf(drugId), UserCacheTypeEnum.image_list_4_drug);
		if (entry != null){
			try {
				JSONArray array = new JSONArray(entry.content);
				appendImages(array, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		loadTask = new DrugImageLoadTask();
		loadTask.execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.images_show_4_drug_back);
		setTopTitle("随手拍");
		findViewById(R.id.btn_container).getBackground().setAlpha(200);
		numberText = (TextView)findViewById(R.id.number);
		numberText.getBackground().setAlpha(200);
		progressBar = (ProgressBar)findViewById(R.id.progress);
		pager = (ViewPager)findViewById(R.id.pager);
		// Without extras nothing is wired up and nothing loads. The adapter is set before the
		// drugId check, so the pager has one even when that extra is missing.
		if(this.getIntent() != null && this.getIntent().getExtras() != null){
			adapter = new ImagePagerAdapter(images, this);//适配器
			pager.setAdapter(adapter);
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {}
				@Override
				public void onPageSelected(int arg0) {
					setPositionText(arg0);
					// 翻到已加载的最后一张且还有更多时，加载下一页
					if(totalCount != 0){
						if(images.size() != 0){
							if(arg0 == images.size() - 1){
								if(arg0 < totalCount - 1){
									if(loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING){return;}
										page++;
										loadTask = new DrugImageLoadTask();
										loadTask.execute();
									}
								}
							}
						}
					}
				});
			
			Bundle bundle = getIntent().getExtras();
			if(!bundle.containsKey("drugId")){return;}
			drugId = bundle.getInt("drugId");
			((LinearLayout) findViewById(R.id.take_image_btn)).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
						new AlertDialog.Builder(ImagesShow4DrugActivityBack.this).setTitle("选择照片来源").setItems(R.array.images_type,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												Intent intent = new Intent(ImagesShow4DrugActivityBack.this,ImagesTakeActivity.class);
												// Item 0 opens the capture screen with type 1, item
												// 1 with type 2, both carrying this drug id and
												// request code 1.
												switch (which) {
												case 0:
													intent.putExtra("type", 1);
													intent.putExtra("drugId", drugId);
													startActivityForResult(intent,1);
													break;
												case 1:
													intent.putExtra("type", 2);
													intent.putExtra("drugId", drugId);
													startActivityForResult(intent,1);
													break;
												}
											}
										}).show();
					}
				});

			findViewById(R.id.refresh_btn).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					reload();
				}
			});
			
			findViewById(R.id.my_btn).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					startActivityForResult(new Intent(ImagesShow4DrugActivityBack.this, MyImagesActivity.class),1);
				}
			});
									
			loadCachedThenRefresh();
		}
	}

	/**
	 * Cancels any running request, goes back to page 1 and empties the pager at once, so the first
	 * response fills it from scratch.
	 */
	private void reload() {
		if(loadTask != null){
			loadTask.cancel(true);
		}
		page = 1;
		images.clear();
		adapter.notifyDataSetChanged();
		loadTask = new DrugImageLoadTask();
		loadTask.execute();		//执行任务
	}

	public class DrugImageLoadTask extends AsyncTask<Object, Integer, JSONObject> {
		@Override
		public void onPreExecute() {
			progressBar.setVisibility(android.view.View.VISIBLE);
        }
		@Override
		public JSONObject doInBackground(Object... params){
			// Offset is (page - 1) * pageSize, e.g. page 3 with 100 per page starts at item 200.
			JSONObject json = DrugrefImagesApi.list((page - 1) * ImagesShow4DrugActivityBack.this.pageSize, ImagesShow4DrugActivityBack.this.pageSize,
				  null, String.valueOf(drugId));
			return json;
		}

		@Override
		public void onPostExecute(JSONObject json) {
			progressBar.setVisibility(View.GONE);
			// A response without success true leaves the list, totals and empty-state text
			// unchanged.
			if(!json.optBoolean("success")){
				return;
			}
			totalCount = json.optInt("number");
			JSONArray array = json.optJSONArray("info");
			// The empty-state text follows the latest response only: an empty page shows it and a
			// non-empty one hides it.
			if(array == null || array.length() == 0){
				findViewById(R.id.no_text).setVisibility(android.view.View.VISIBLE);
			}else{
				findViewById(R.id.no_text).setVisibility(android.view.View.GONE);
				appendImages(array, false);
			}
		}

		@Override
		public void onCancelled() {
			progressBar.setVisibility(View.GONE);
		}
	}
}
