/*
 * Reads the intent extras and sets up only the header: the "name" extra becomes the title and the
 * back button is set, but when "generalId" is absent it returns first and neither is done.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

/**
 * 根据分类查询生产企业页面
 */
public class CatDrugCorporationsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cat_drug_list);

        Bundle bundle = this.getIntent().getExtras();
        String generalId = bundle.getString("generalId");
        if (!bundle.containsKey("generalId")) {
            return;
        }

        if (bundle.containsKey("name")) {
            String name = bundle.getString("name");
            setHeaderTitle(name);
        }

        setHeaderLeftButton();
    }
}
