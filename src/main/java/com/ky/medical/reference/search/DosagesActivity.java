/*
 * Shows one ingredient's dosage forms. The name extra becomes the header title, and together with
 * the id extra it drives the search that fills a DosagesFragment.
 */
package com.ky.medical.reference.search;

import android.os.Bundle;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import app.binding3.ActivityDosagesBinding;

/**
 * Dosage forms of one ingredient (extras "id" and "name"), listed by DosagesFragment.
 */
public class DosagesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDosagesBinding binding = ActivityDosagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarLightMode();
        String name = getIntent().getStringExtra("name");
        setHeaderTitle(name);
        setHeaderLeftButton();
        DosagesFragment fragment = DosagesFragment.newInstance(0L);
        // commitNow attaches the fragment synchronously, so it is added before search is called on
        // it.
        getSupportFragmentManager().beginTransaction().add(R.id.cat_drug_list_container, fragment).commitNow();
        String id = getIntent().getStringExtra("id");
        // Missing extras become empty strings. The first and last arguments are passed empty, and
        // the fourth is passed as 0.
        fragment.search("", name == null ? "" : name, id == null ? "" : id, 0, "");
    }
}
