/*
 * Shows a static layout under the "等级说明" header with a back button; it loads no data and handles
 * no input.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

public class ReviewLevelThatActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_level_that);
        setStatusBarLightMode();
        setHeaderTitle("等级说明");
        setHeaderLeftButton();
    }
}
