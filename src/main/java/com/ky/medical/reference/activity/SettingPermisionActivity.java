/*
 * Binds five permission rows to one shared handler and the privacy link to its own, so every row
 * leads to the same system app-details page and only the privacy link opens a web page inside the
 * app.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import app.binding3.SettingPermisionBinding;

/**
 * Permission settings (from SettingActivity): each permission row opens the system page of this
 * app, where the user grants or withdraws it; the privacy link opens the privacy policy.
 */
public class SettingPermisionActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingPermisionBinding binding = SettingPermisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setHeaderTitle("权限设置");
        setHeaderLeftButton();
        binding.layoutCamera.setOnClickListener(this);
        binding.layoutLocation.setOnClickListener(this);
        binding.layoutNotice.setOnClickListener(this);
        binding.layoutPhone.setOnClickListener(this);
        binding.layoutStorage.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            // The privacy address stored in app config wins; when none is stored the string
            // resource is used.
            String url = SharedManager.appConfig.getString("privacy_url", null);
            bundle.putString("url", url != null ? url : getString(R.string.url_privacy_policy));
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Shared by all five rows; the clicked view is not looked at, so each row opens this package's
     * details page in system settings, where its permissions are changed.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
