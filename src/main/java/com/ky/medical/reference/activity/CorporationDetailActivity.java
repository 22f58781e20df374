/*
 * Shows a manufacturer detail screen by placing a CorporationDetailFragment, built from the
 * launching intent's dcId and optional name extras, into the header container.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.fragment.CorporationDetailFragment;

public class CorporationDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.corporation_detail);
        setStatusBarLightMode();
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // already added.
        if (savedInstanceState == null) {

            Bundle bundle = getIntent().getExtras();
            // Without a dcId extra, no fragment is added and the screen shows only its layout. A
            // missing name falls back to an empty string.
            if (null != bundle && bundle.containsKey("dcId")) {
                int dcId = bundle.getInt("dcId");
                String name = "";
                if (bundle.containsKey("name")) {
                    name = bundle.getString("name");
                }

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();

                CorporationDetailFragment fragment = CorporationDetailFragment.newInstance(dcId, name);
                fragmentTransaction.add(R.id.header, fragment);
                fragmentTransaction.commit();

            }
        }
    }
}
