package com.ky.medical.reference.activity;

import android.os.Bundle;

import com.ky.medical.reference.activity.base.BaseActivity;

import app.binding3.ActivityLevelThatBinding;

/**
 * Static screen explaining the antibacterial activity levels of the spectrum tables
 * (activity_level_that under a header); it loads no data.
 */
public class LevelThatActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLevelThatBinding.inflate(getLayoutInflater()).getRoot());
        setStatusBarLightMode();
        setHeaderTitle("等级说明");
        setHeaderLeftButton();
    }
}
