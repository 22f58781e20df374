/*
 * Hosts a CatDrugCorporationsFragment for one generic drug id. It reads "generalId" and "drugName"
 * from the extras, renders the name as HTML in the header title, and adds the fragment with the
 * argument "Z" only on first creation. The header search button opens DrugSearchActivity.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.fragment.CatDrugCorporationsFragment;
import com.ky.medical.reference.search.DrugSearchActivity;

public class DrugListActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cat_drug_list);
		setStatusBarLightMode();
		ImageView searchButton = (ImageView) findViewById(R.id.app_header_right);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setBackgroundResource(R.drawable.ic_search);

		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DrugSearchActivity.class);
				startActivity(intent);
			}
		});
		// 获取参数
		Bundle bundle = getIntent().getExtras();
		// With no extras the activity closes itself.
		if (bundle == null) {
			finish();
			return;
		}

		String generalId = bundle.getString("generalId");
		// A missing generalId returns early, leaving the screen open with an empty container and
		// without the header back button being set.
		if (generalId == null) {
			return;
		}
		String drugName = bundle.getString("drugName");
		TextView titleView = (TextView) findViewById(R.id.app_header_title);
		if (drugName != null) {
			// Html.fromHtml renders any markup contained in the name.
			titleView.setText(Html.fromHtml(drugName));
		}
		setHeaderLeftButton();
		// On recreation the fragment manager restores the existing fragment, so adding it again
		// here would stack a duplicate in the container.
		if (savedInstanceState == null) {
			CatDrugCorporationsFragment fragment = CatDrugCorporationsFragment.newInstance(generalId, "Z");
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.cat_drug_list_container, fragment);
			ft.commit();
		}
	}

}
