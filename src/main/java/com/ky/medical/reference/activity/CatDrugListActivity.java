/*
 * Shows a list for the category code in the "code" extra, hosting one fragment in the container.
 * Codes containing "Z03" or "Z01" get a herbal formula list. Any other code, or none, gets a drug
 * list whose pick listener swaps in the picked drug's preparations. That listener is not kept
 * across recreation, so on restore the tagged list fragment is found and given it again.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.fragment.CatDrugListFragment;
import com.ky.medical.reference.fragment.ClassifyLastClassFragment;
import com.ky.medical.reference.fragment.HerbFormulaeListFragment;

/**
 * 根据分类查询药单页面
 */
public class CatDrugListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cat_drug_list);

        Bundle bundle = this.getIntent().getExtras();

        if (bundle.containsKey("name")) {
            String name = bundle.getString("name");
            setHeaderTitle(name);
        }
        setHeaderLeftButton();

        String type = bundle.getString("code");
        if (null != savedInstanceState) {
            // The restored list does not keep its listener, so give it one again.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(DRUG_LIST_TAG);
            if (restored instanceof CatDrugListFragment) {
                attachListener((CatDrugListFragment) restored);
            }
        }
        if (null == savedInstanceState) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // && binds tighter than ||, so this reads as "non-empty and contains Z03" or
            // "non-empty and contains Z01": "Z0301" takes the herbal branch, while "H01" or a null
            // code gets the drug list.
            if (!TextUtils.isEmpty(type) && type.contains("Z03") || !TextUtils.isEmpty(type) && type.contains("Z01")) {
                transaction.add(R.id.cat_drug_list_container, HerbFormulaeListFragment.newInstance(type));
            } else {
                CatDrugListFragment drugList = CatDrugListFragment.newInstance(type, 0);
                attachListener(drugList);
                // The tag lets the restore path find this fragment; the herbal list is added
                // untagged because it takes no listener.
                transaction.add(R.id.cat_drug_list_container, drugList, DRUG_LIST_TAG);
            }

            transaction.commit();
        }
    }

    private static final String DRUG_LIST_TAG = "cat_drug_list";

    private void attachListener(CatDrugListFragment drugList) {
        // A picked drug's preparations take the list's place, as the next tab does in CatDrugTabActivity.
        drugList.setListener((drugName, drugId, tabIndex, parentCode) -> {
            setHeaderTitle(drugName);
            // The preparations page is added to the back stack, so back returns to the category
            // list.
            getSupportFragmentManager().beginTransaction().replace(R.id.cat_drug_list_container,
                    ClassifyLastClassFragment.newInstance(drugId, parentCode, null, null, null, null, null, null)).addToBackStack(null).commit();
        });
    }
}
