/*
 * Hosts a HotDrugFragment inside a plain container layout, under a light status bar and a fixed
 * toolbar title.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.fragment.HotDrugFragment;
import org.jetbrains.annotations.Nullable;

public final class HotDrugActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_fragment_container);

        setStatusBarLightMode();
        setToolbarTitle("\u70ed\u95e8\u836f\u54c1");

        HotDrugFragment fragment = new HotDrugFragment();
        // Uses replace, so whatever fragment is in the container gives way to the new one on every
        // onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
