package com.quick.jsbridge.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quick.core.baseapp.baseactivity.FrmBaseActivity;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;

import quick.com.jsbridge.R;

/**
 * The web container screen: opens the QuickBean given as extra "bean" in a QuickFragment below the
 * navigation bar, whose title follows the page. pageStyle 1 shows the bar; orientation 1 keeps the
 * page in portrait. Back goes back in the page before it closes the screen.
 */
public class QuickWebLoader extends FrmBaseActivity {
    private static final String TAG_FRAGMENT = "quick_fragment";
    public QuickBean bean;
    public QuickFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (QuickBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        if (bean.orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (bean.pageStyle != 1) {
            pageControl.getNbBar().hide();
        }
        setLayout(R.layout.quick_activity);
        Fragment existing = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (existing instanceof QuickFragment) {
            fragment = (QuickFragment) existing;
        } else {
            fragment = QuickFragment.newInstance(bean, getIntent().getStringExtra(IntentUtil.EXTRA_CERTIFY_FROM_SPREAD), false, false, null);
            getSupportFragmentManager().beginTransaction().replace(R.id.frgContent, fragment, TAG_FRAGMENT).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null && fragment.getWebloaderControl() != null) {
            fragment.getWebloaderControl().onChooseFileResult(resultCode, requestCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
