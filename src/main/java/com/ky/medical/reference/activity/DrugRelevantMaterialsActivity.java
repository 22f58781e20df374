/*
 * Builds up to two tabs from the launch extras: related guides, shown when "isGuideShow" is set,
 * and classic cases, shown when "isCaseShow" is set. Titles and fragments are added under the same
 * conditions and in the same order, so each tab index matches its page index. The guide page
 * receives "ingredientData" and "kosId", and the case page receives "kosIdForDrugSubstance".
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.MyHorizontalScrollTabView;
import com.ky.medical.reference.fragment.DrugCaseFragment;
import com.ky.medical.reference.fragment.DrugGuideRelatedFragment;

import app.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;

/**
 * 与药品相关的资料
 */
public class DrugRelevantMaterialsActivity extends BaseActivity {

    public MyHorizontalScrollTabView tabView;
    public ViewPager viewPager;
    public FragmentListPagerAdapter pagerAdapter;

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public String ingredientData;
    public String kosId;
    public long kosIdForDrugSubstance;
    public boolean isGuideShow;
    public boolean isCaseShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_relevant_materials);

        setStatusBarLightMode();
        setHeaderLeftButton();

        setupTabs();
    }

    private void setupTabs() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, no views are bound and no adapter is set, so the screen shows only the
        // header.
        if (null == bundle)
            return;
        ingredientData = bundle.getString("ingredientData");
        kosId = bundle.getString("kosId");
        // Missing keys read as 0 for the id and false for both flags, so a missing flag hides its
        // tab.
        kosIdForDrugSubstance = bundle.getLong("kosIdForDrugSubstance");
        isGuideShow = bundle.getBoolean("isGuideShow");
        isCaseShow = bundle.getBoolean("isCaseShow");

        tabView = findViewById(R.id.scroll_view);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        if (isGuideShow) {
            titles.add("相关指南");
        }
        if (isCaseShow) {
            titles.add("经典病例");
        }
        // The bottom line is drawn only when both tabs are present.
        if (isCaseShow && isGuideShow) {
            tabView.showBottomLine(true);
        }

        tabView.setViewPager(viewPager);
        tabView.setAnim(true);
        tabView.setAllTitle(titles, 3, 20);


        // Must stay in the same order as the titles above. Guide comes first, then case, so each
        // page matches its tab.
        if (isGuideShow) {
            DrugGuideRelatedFragment drugGuideRelatedFragment = DrugGuideRelatedFragment.newInstance
                    (ingredientData, kosId);
            fragments.add(drugGuideRelatedFragment);
        }
        if (isCaseShow) {
            DrugCaseFragment caseFragment = DrugCaseFragment.newInstance(kosIdForDrugSubstance);
            fragments.add(caseFragment);
        }

        // If neither flag is set, the adapter gets an empty fragment list.
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

}
