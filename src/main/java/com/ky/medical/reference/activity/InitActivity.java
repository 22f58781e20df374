package com.ky.medical.reference.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.activity.loadingbanner.activity.LoadingAdActivity;
import com.ky.medical.reference.common.constant.SharedManager;

import app.binding3.InitBinding;

/**
 * Start screen after the launcher: asks for the policy consent until it has been stored, then
 * shows the splash ad when one was handed over in the extras (url_loading_ad_img and the other
 * LoadingAdActivity keys), otherwise opens the main tabs. A refused consent leaves the app.
 */
public class InitActivity extends BaseActivity {

    public static final int REQUEST_POLICY = 1;

    public InitBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        binding = InitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A recreated screen is already waiting for the consent result.
        if (savedInstanceState != null) {
            return;
        }
        if (SharedManager.appConfig.getBoolean("policy_agreed", false)) {
            openNext();
        } else {
            startActivityForResult(new Intent(this, PolicyDialogActivity.class), REQUEST_POLICY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_POLICY) {
            return;
        }
        // PolicyDialogActivity answers RESULT_OK only after storing the consent.
        if (resultCode == Activity.RESULT_OK) {
            DrugrefApplication application = DrugrefApplication.getInstance();
            if (application != null) {
                application.policyAgreed = true;
            }
            openNext();
        } else {
            finish();
        }
    }

    /**
     * Splash ad when its image URL is known, else straight to the main tabs.
     */
    public final void openNext() {
        Bundle extras = getIntent().getExtras();
        Intent intent;
        if (extras != null && !TextUtils.isEmpty(extras.getString("url_loading_ad_img"))) {
            intent = new Intent(this, LoadingAdActivity.class);
            intent.putExtras(extras);
        } else {
            intent = new Intent(this, MainTabsActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
