/*
 * Shows the manufacturer list screen by hosting a CorporationListFragment in the
 * corporation_list_fragment container under the title "厂家列表". The fragment is added only when
 * savedInstanceState is null. After recreation the fragment manager restores the fragment already
 * added, so adding it again would stack a duplicate.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.fragment.CorporationListFragment;

public class CorporationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.corporation_list);
        setStatusBarLightMode();
        setTopTitle("厂家列表");

        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            CorporationListFragment fragment = new CorporationListFragment();
            fragmentTransaction.add(R.id.corporation_list_fragment, fragment);
            fragmentTransaction.commit();
        }

    }

}
