/*
 * Shows the check results for several drugs (ids, names and a solvent name) passed in the intent,
 * one ViewPager page per result. LoadDetailTask fetches the list through
 * AppCommonApi.getMoreDrugNameCheck off the UI thread and appends it to incompatibilities. It then
 * builds the page fragments and adds dot indicators when there is more than one result. The
 * optional "type" extra sets the header title and the empty-state text. onDestroy cancels the task
 * if it is still running.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.IncompatibilityListDetailFragment;

import cyvovik.UserCacheStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class IncompatibilityListDetailActivity extends
		SwipeBackActivity {
	
	public ProgressBar progressBar;

	public ViewPager viewPager;
	
	public LoadDetailTask detailTask;
	
	public TextView noResultText;
	
	/**
	 * The default label for the header and the empty text when the intent has no "type" extra.
	 */
	public String type = "配伍禁忌";
	
	public LinearLayout imageContainer;
	
	public ImageView[] indicators;
	
	/**
	 * Created empty in onCreate before initData runs, so that the task's onPreExecute can clear
	 * it.
	 */
	public List<Incompatibility> incompatibilities;
	
	/**
	 * Read from the "isAddRecord" extra (default false) and passed unchanged to the API call.
	 */
	public boolean addRecord;//判断是否添加到用药记录
	
	public UserCacheStore config;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incompatibility_list_detail_activity);
		setStatusBarLightMode();
		config = new UserCacheStore(getApplicationContext());
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		progressBar = (ProgressBar) findViewById(R.id.search_progress);
		noResultText = (TextView) findViewById(R.id.no_result);
		imageContainer = (LinearLayout) findViewById(R.id.img_layout);
		incompatibilities = new ArrayList<Incompatibility>();
		initData();
	}
	
	public void initData() {
		Intent intent = getIntent();
		if(intent.hasExtra("type")){
			type = intent.getStringExtra("type");
		}
		noResultText.setText("没有药物的"+type+"信息");
		setHeaderTitle(type);
		setHeaderLeftButton();
		// Without a "drugs" extra no task runs, the pager stays empty and the listeners below are
		// not set.
		if (!intent.hasExtra("drugs"))
			return;

		String[] drugIds = intent.getStringArrayExtra("drugs");
		String[] drugNames = intent.getStringArrayExtra("drugNames");
		String solventName = intent.getStringExtra("solventNames");
		addRecord = intent.getBooleanExtra("isAddRecord",false);

		detailTask = new LoadDetailTask();
		// The argument order matters: doInBackground casts args[0] and args[1] to String[] and
		// args[2] to String.
		detailTask.execute(drugIds,drugNames,solventName);

		// A negative margin of 42dp converted to pixels pulls neighbouring pages closer so they
		// overlap. For example, at density 2.0 the margin is -84 px.
		int offset = -(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 42, getResources()
						.getDisplayMetrics());
		viewPager.setPageMargin(offset);

		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Highlights only the dot at the selected position; the indicators array is filled
				// by createIndicators after the results arrive.
				for (int i = 0; i < indicators.length; i++) {
					indicators[i].setImageResource((position == i) ? R.mipmap.ic_select : R.mipmap.ic_unselect);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

		});
	}

	public final void createIndicators() {
		int iconWidthHeight = -2;// WRAP_CONTENT
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
				iconWidthHeight, iconWidthHeight);
		lllp.setMargins(10, 0, 10, 0);
		// Creates one dot per result. It is only called when there are at least two results, so
		// the dot count matches the page count.
		indicators = new ImageView[incompatibilities.size()];
		for (int i = 0; i < incompatibilities.size(); i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setLayoutParams(lllp);
			imageView.setImageResource(R.mipmap.ic_unselect);
			if (i == 0) {
				imageView.setSelected(true);
			} else {
				imageView.setSelected(false);
			}
			indicators[i] = imageView;
			indicators[0].setImageResource(R.mipmap.ic_select);
			imageContainer.addView(indicators[i]);
		}
	}
	
	@SuppressLint("StaticFieldLeak")
	public class LoadDetailTask extends AsyncTask<Object, Integer, List<Incompatibility>> {

		/**
		 * Set only in doInBackground's catch block, and read later in onPostExecute on the UI
		 * thread.
		 */
		private boolean loadFailed;

		@Override
		public void onPreExecute() {
			incompatibilities.clear();
			progressBar.setVisibility(View.VISIBLE);
			noResultText.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			super.onPreExecute();
		}

		@Override
		public void onCancelled() {
			progressBar.setVisibility(View.GONE);
			noResultText.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			super.onCancelled();
		}

		@Override
		public List<Incompatibility> doInBackground(Object... args) {
			try {
				return AppCommonApi.getMoreDrugNameCheck((String[]) args[0],(String[])args[1],(String) args[2],config,addRecord);
			} catch (JSONException e) {
				loadFailed = true;
				e.printStackTrace();
			}
			// A JSONException yields null and marks the load as failed, so onPostExecute shows a
			// failure message instead of the no-result text.
			return null;
		}

		@Override
		public void onPostExecute(List<Incompatibility> result) {
			progressBar.setVisibility(View.GONE);
			if (result != null)
				incompatibilities.addAll(result);
			
			// An empty list shows the no-result text; after a failed load, that text is first
			// replaced by a retry message.
			if(incompatibilities.size() == 0){
				if (loadFailed)
					noResultText.setText("加载失败，请稍后重试");
				noResultText.setVisibility(View.VISIBLE);
				
			}else{
				viewPager.setVisibility(View.VISIBLE);
			}
			List<Fragment> datas = new ArrayList<>();
			for(int i=0;i<incompatibilities.size();i++){
				// The second newInstance argument is 0 for the last page, or for a single result,
				// and 1 for every other page. For example, 3 results give 1, 1, 0.
				if(incompatibilities.size() == 1){
					datas.add(IncompatibilityListDetailFragment.newInstance(incompatibilities.get(i),0));
				}else{
					if(i != incompatibilities.size()-1){
						datas.add(IncompatibilityListDetailFragment.newInstance(incompatibilities.get(i),1));
					}else{
						datas.add(IncompatibilityListDetailFragment.newInstance(incompatibilities.get(i),0));
					}
				}
			}
			FragmentListPagerAdapter adapter;
			adapter = new FragmentListPagerAdapter(getSupportFragmentManager(),datas);
			// The adapter is set even for an empty list, replacing any earlier adapter.
			viewPager.setAdapter(adapter);
			if(incompatibilities.size() > 1)
				createIndicators();
		}
	}

	@Override
	public void onDestroy() {
		// Cancels only a running task; cancel(true) may interrupt the background thread.
		if(detailTask != null && detailTask.getStatus().equals(AsyncTask.Status.RUNNING)){
			detailTask.cancel(true);
		}
		super.onDestroy();
	}

}
