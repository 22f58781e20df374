/*
 * Hosts ClinicPathFragment under a toolbar titled for clinical pathways and passes on the branch
 * id it receives. Factory.createIntent writes the id into the "branchId" extra. onCreate reads it
 * back, falls back to 99, and replaces the contents of R.id.container with a fragment for that id.
 */
package com.ky.medical.reference.clinical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

public final class ClinicPathsActivity extends BaseActivity {

    public static final Factory factory = new Factory();

    public static final class Factory {
        public Factory() {
        }

        public final Intent createIntent(Context context, int branchId) {
            Intent intent = new Intent(context, ClinicPathsActivity.class);
            intent.putExtra("branchId", branchId);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_branch);
        setStatusBarLightMode();
        setToolbarTitle("临床路径");
        Intent intent = getIntent();
        // The default 99 matches the fragment's own fallback when it has no arguments.
        int branchId = intent != null ? intent.getIntExtra("branchId", 99) : 99;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ClinicPathFragment.factory.newInstance(branchId), "ClinicPathFragment").commit();
    }
}
