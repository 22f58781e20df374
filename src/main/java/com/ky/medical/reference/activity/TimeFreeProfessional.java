/*
 * Shows a fixed screen for getting the professional version, using the swipe-back base with a
 * light status bar, a header title and the header's back button.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;

public class TimeFreeProfessional extends SwipeBackActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_free_professional);
        setStatusBarLightMode();
        setHeaderTitle("获得专业版");
        setHeaderLeftButton();
    }
}
