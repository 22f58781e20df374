/*
 * Loads the incompatibility data for one drug id taken from the intent extras, on a background
 * task. It parses the nested JSON "items" object into a two-level map, keyed first by injection
 * type and then by solvent name. It builds one IncompatibilityTypeFragment per injection type and
 * shows the fragments in a ViewPager, with a matching tab title for each. When there are no types,
 * the empty-state layout is shown instead. The views must be found before the task starts, because
 * its callbacks use them.
 */
package com.ky.medical.reference.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;
import com.ky.medical.reference.fragment.IncompatibilityTypeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配伍禁忌列表
 */
public class IncompatibilityListActivity extends BaseActivity{

	/**
	 * Read from the "detailId" extra in onCreate and passed to the API call in doInBackground.
	 */
	public String detailId = "";
	
	public MyHorizontalScrollTabView tabView;
	
	public ViewPager viewPager;
	
	public ProgressBar progressBar;
	
	public View layoutEachOther,contentEachOther;
	
	/**
	 * Holds injection type → (solvent name → entries). LinkedHashMap keeps insertion order, which
	 * follows the order the JSON keys are iterated.
	 */
	public LinkedHashMap<String,Map<String,ArrayList<Incompatibility>>> incompatibilityMap = new LinkedHashMap<String,Map<String,ArrayList<Incompatibility>>>();
	
	/**
	 * Holds one title per injection type, added in step with the fragments list so that tab i
	 * matches page i.
	 */
	public List<String> titles = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incompatibility_list_activity);
		context = this;
		Bundle data = getIntent().getExtras();
		detailId = data.getString("detailId");
		// initViews starts the load task, so detailId must already be set at this point.
		initViews();
	}

	private void initViews(){
		setStatusBarLightMode();
		setHeaderTitle("配伍禁忌");
		setHeaderLeftButton();
		progressBar = findViewById(R.id.drug_cat_progress);
		viewPager = findViewById(R.id.view_pager);
		tabView = findViewById(R.id.scroll_view);
		tabView.showBottomLine(true);
		layoutEachOther = findViewById(R.id.layout_each_other);
		contentEachOther = findViewById(R.id.content_each_other);
		// Started last because onPreExecute and onPostExecute touch the views found above.
		new LoadIncompatibilityTask().execute();
	}

	/**
	 * 获取禁忌数据
	 */
	public class LoadIncompatibilityTask extends AsyncTask<Void, Void, JSONObject>{

		@Override
		public void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public JSONObject doInBackground(Void... params) {
			// Stays null if the API throws JSONException; onPostExecute then skips parsing and
			// never sets a pager adapter.
			JSONObject jsonObject = null;
			try {
				jsonObject = AppCommonApi.getIncompatibilityList(detailId);
			} catch (JSONException e) {
			}

			return jsonObject;
		}

		@Override
		public void onPostExecute(JSONObject jsonObject) {
			super.onPostExecute(jsonObject);
			progressBar.setVisibility(View.GONE);

			// Resetting the map and titles keeps a repeated run from appending to earlier results.
			incompatibilityMap.clear();
			titles = new ArrayList<String>();
			List<Fragment> datas = new ArrayList<Fragment>();
			if(jsonObject != null){
				//解析json，存入Map
				try {
					JSONObject items = jsonObject.optJSONObject("items");
					Iterator<String> keys_0 = items.keys();
					while(keys_0.hasNext()){
						String injectType = keys_0.next();
						JSONObject itemObject = (JSONObject) items.get(injectType);
						Iterator<String> keys = itemObject.keys();
						LinkedHashMap<String,ArrayList<Incompatibility>> incompatibilityItems = new LinkedHashMap<String,ArrayList<Incompatibility>>();
						while(keys.hasNext()){
							String solventName = keys.next();
							// Each solvent maps to a JSON array. For example, items {A: {B: [x,
							// y]}} yields A → {B → [Incompatibility(x), Incompatibility(y)]}.
							JSONArray jsonArray = (JSONArray) itemObject.get(solventName);
							ArrayList<Incompatibility> incompatibilities = new ArrayList<Incompatibility>();
							for(int i = 0;i < jsonArray.length();i++){
								JSONObject item = jsonArray.optJSONObject(i);
								Incompatibility incompatibility = new Incompatibility(item);
								incompatibilities.add(incompatibility);
							}
							incompatibilityItems.put(solventName, incompatibilities);
						}
						incompatibilityMap.put(injectType, incompatibilityItems);

						// A wrapper Incompatibility carries this type's solvent map into its
						// fragment.
						Incompatibility incompatibility = new Incompatibility();
						incompatibility.setTypeMap(incompatibilityItems);
						datas.add(IncompatibilityTypeFragment.newInstance(incompatibility));
						titles.add(injectType);
					}

					FragmentListPagerAdapter adapter;
					adapter = new FragmentListPagerAdapter(getSupportFragmentManager(),datas);
					viewPager.setAdapter(adapter);
					// With zero types the pager gets an empty adapter, and the empty-state layout
					// replaces the tab content.
					if (titles.size() > 0) {
						tabView.setAllTitle(titles);
						tabView.setViewPager(viewPager);
						tabView.setAnim(true);
					} else {
						layoutEachOther.setVisibility(View.VISIBLE);
						contentEachOther.setVisibility(View.GONE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
