/*
 * Shows the drugs of one category. The "code" and "name" extras set the title and the
 * CatDrugListFragment that lists the category. Codes starting with "Z" also record an analytics
 * event, and all other codes hide the help icon.
 */
package com.ky.medical.reference.activity;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import analytics.AnalyticsTracker;
import app.drugref.module.main.fragment.CatDrugListFragment;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class CatListActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cat_drug_list);
		
		setupViews();
		ImageView help = (ImageView) super.findViewById(R.id.help);

		Bundle b = getIntent().getExtras();
		// Without extras the activity finishes. A missing code returns without finishing, so no
		// fragment or event follows.
		if (b == null) {
			finish();
			return;
		}
		final String code = b.getString("code");
		if (code == null) return;
		String name = b.getString("name");
		if (name != null) {
			setTitleText(name);
		}
		loadData();
		// After recreation the fragment manager restores the fragment, so adding it again would
		// create a second copy.
		if (savedInstanceState == null) {
			// During initial setup, plug in the details fragment.
			CatDrugListFragment details = CatDrugListFragment.newInstance(code);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.cat_drug_list_container, details);
			ft.commit();
		}
		if (!TextUtils.isEmpty(code) && code.startsWith("Z")) {
			Map<String, String> map = new HashMap<>();
			// Each label needs both the name and the code to match. "Z01" under another name, or a
			// code such as "Z02", gets the third label.
			if ("中药材".equals(name) && "Z01".equals(code)) {
				map.put("detail", "中药材");
			} else if ("方剂".equals(name) && "Z03".equals(code)) {
				map.put("detail", "方剂");
			} else {
				map.put("detail", "中成药");
			}
			AnalyticsTracker.onEvent(DrugrefApplication.Instance, "drugs_classification_Chinese_drug_details", "分类-中药材/方剂/中成药", map);
		} else {
			help.setVisibility(View.GONE);
		}
	}

}
