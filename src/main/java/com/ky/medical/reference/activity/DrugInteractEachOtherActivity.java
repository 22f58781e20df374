/*
 * Shows a drug's interaction records grouped by severity in a tabbed pager. onCreate reads the
 * drug bean and a type from the extras, and initView binds the views, starts InteractionTask and
 * asks DrugPermissionUtil for access, which reports back through onPermissionResult. The task
 * fetches a JSON object for the generic name and type, parseInteractions turns each of four arrays
 * into InteractionDetailBean lists, and each non-empty list becomes one
 * DrugInteractEachOtherFragment tab in a fixed order: contraindications, serious, cautious,
 * attention. A null response or four empty lists show the empty layout in place of the content.
 */
package com.ky.medical.reference.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.fragment.DrugInteractEachOtherFragment;

import app.adapter.FragmentListPagerAdapter;
import app.drug.DrugPermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrugInteractEachOtherActivity extends BaseActivity {

	public ViewPager					viewPager;
	public HorizontalScrollTabView		tabView;
	/**
	 * Titles and icons are matched by index, since every tab added in onPostExecute appends one
	 * entry to each.
	 */
	public List<String>					tabTitles	= new ArrayList<>();
	public List<Integer>				tabIcons	= new ArrayList<>();
	public String						drugName	= "";
	/**
	 * Overwritten in onCreate by the "type" extra, which is then used as the header title, the
	 * query parameter and the hint text.
	 */
	public String						type		= "相互作用";
	public ProgressBar					progressBar;
	public View							eachOtherLayout;
	public View							contentEachOther;
	public TextView						vipHint;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interact_each_other);
		context = this;
		// Neither the extras nor the "drugBean" entry is null-checked, so both must be supplied by
		// the caller.
		Bundle bundle = getIntent().getExtras();
		BaseDrugNet baseDrugBean = (BaseDrugNet) bundle.getSerializable("drugBean");
		type = bundle.getString("type");
		drugName = baseDrugBean.genericName;
		initView();
	}

	private void initView() {
		setStatusBarLightMode();
		setHeaderTitle(type);
		setHeaderLeftButton();
		progressBar = (ProgressBar) findViewById(R.id.drug_cat_progress);
		//非vip提示
		vipHint = (TextView) findViewById(R.id.textVipHint);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		tabView = (HorizontalScrollTabView) findViewById(R.id.scroll_view);
		tabView.showBottomLine(true);
		eachOtherLayout = findViewById(R.id.layout_each_other);
		contentEachOther = findViewById(R.id.content_each_other);
		new InteractionTask().execute();
		// The access result is delivered to onPermissionResult through the method reference.
		DrugPermissionUtil.checkPermission(this::onPermissionResult, this);
	}

	//获取药品相互作用
	public class InteractionTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		public JSONObject doInBackground(Void... voids) {
			try {
				// A JSONException yields null, which onPostExecute handles like an empty response.
				return AppCommonApi.getSingleDrugNameCheck(drugName, type);
			} catch (JSONException e) {
				return null;
			}
		}

		@Override
		public void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPostExecute(JSONObject jsonObject) {
			super.onPostExecute(jsonObject);
			if (jsonObject != null) {
				// seriousList：严重，cautiousList：谨慎，attentionList：注意，contraindicationsList：禁忌
				JSONArray seriousArray = jsonObject.optJSONArray("seriousList");
				JSONArray cautiousArray = jsonObject.optJSONArray("cautiousList");
				JSONArray attentionArray = jsonObject.optJSONArray("attentionList");
				JSONArray contraindicationsArray = jsonObject.optJSONArray("contraindicationsList");
				List<InteractionDetailBean> contraindications = parseInteractions(contraindicationsArray);
				List<InteractionDetailBean> serious = parseInteractions(seriousArray);
				List<InteractionDetailBean> cautious = parseInteractions(cautiousArray);
				List<InteractionDetailBean> attention = parseInteractions(attentionArray);
				tabTitles = new ArrayList<>();
				List<Fragment> listFragment = new ArrayList<>();
				// Tabs are appended in this order so each fragment's pager position matches its
				// title and icon. For example, if only serious and attention have entries, "严重" is
				// tab 0 and "注意" is tab 1.
				if (contraindications.size() > 0) {
					DrugInteractEachOtherFragment fragment = new DrugInteractEachOtherFragment();
					fragment.updateData(contraindications, type);
					listFragment.add(fragment);
					tabTitles.add("禁忌");
					tabIcons.add(R.drawable.ic_taboo);
				}
				if (serious.size() > 0) {
					DrugInteractEachOtherFragment fragment = new DrugInteractEachOtherFragment();
					fragment.updateData(serious, type);
					listFragment.add(fragment);
					tabTitles.add("严重");
					tabIcons.add(R.drawable.ic_serious);
				}
				if (cautious.size() > 0) {
					DrugInteractEachOtherFragment fragment2 = new DrugInteractEachOtherFragment();
					fragment2.updateData(cautious, type);
					tabTitles.add("谨慎");
					tabIcons.add(R.drawable.ic_cautious);
					listFragment.add(fragment2);
				}
				if (attention.size() > 0) {
					DrugInteractEachOtherFragment fragment3 = new DrugInteractEachOtherFragment();
					fragment3.updateData(attention, type);
					tabTitles.add("注意");
					tabIcons.add(R.drawable.ic_notice);
					listFragment.add(fragment3);
				}

				// The adapter is set even when listFragment is empty.
				FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), listFragment);

				viewPager.setAdapter(adapter);
				if (tabTitles.size() > 0) {
					tabView.setAllTitle(tabTitles, tabIcons);
					tabView.setViewPager(viewPager);
					tabView.setAnim(true);
				} else {
					eachOtherLayout.setVisibility(View.VISIBLE);
					contentEachOther.setVisibility(View.GONE);
				}
			} else {
				eachOtherLayout.setVisibility(View.VISIBLE);
				contentEachOther.setVisibility(View.GONE);
			}
			// Reached on every path, so the progress bar is always hidden once the task finishes.
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * When access is granted the hint is hidden; otherwise it shows the formatted message with the
	 * type, and a tap calls onVipHintClick.
	 */
	public final void onPermissionResult(Boolean isPermissioned) throws Exception {
		if (isPermissioned) {
			vipHint.setVisibility(View.GONE);
		} else {
			vipHint.setText(String.format(getString(R.string.text_hint_vip_for_interaction), type));
			vipHint.setVisibility(View.VISIBLE);
			vipHint.setOnClickListener(v -> onVipHintClick(v));
		}
	}

	/**
	 * A null array fails the loop condition at once and yields an empty list. Type 0 entries read
	 * two drug ids and names; any other type reads the food taboo id and name. getInt and
	 * getString throw on a missing key, and because the catch sits outside the loop, parsing stops
	 * there and the entries parsed so far are returned. For example, if the third entry lacks
	 * "drugName", the list holds two items.
	 */
	public final List<InteractionDetailBean> parseInteractions(JSONArray array) {
		List<InteractionDetailBean> items = new ArrayList<>();
		try {
			for (int j = 0; array != null && j < array.length(); j++) {
				JSONObject jsonObject = array.optJSONObject(j);
				//0:药物相互作用 1：药物。饮食忌讳
				InteractionDetailBean item = new InteractionDetailBean();
				DrugDrugCheck itemInteract = new DrugDrugCheck();
				itemInteract.type = jsonObject.getInt("type");
				if (itemInteract.type == 0) {
					itemInteract.dgDrugOneIdStr = jsonObject.getString("drugCheckId");
					itemInteract.dgDrugTwoIdStr = jsonObject.getString("drugId");
					itemInteract.dgDrugOneName = jsonObject.getString("drugCheckName");
					itemInteract.dgDrugTwoName = jsonObject.getString("drugName");
				} else {
					itemInteract.drugFoodTabooId = jsonObject.getString("drugFoodTabooId");
					itemInteract.drugFoodTabooName = jsonObject.getString("drugFoodTabooName");
				}
				item.base = itemInteract;
				items.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}

	public final void onVipHintClick(View view) {
		showNetworkTip();
	}
}
