/*
 * Activity side of ClinicalContract. onCreate builds the layout, creates the presenter over the
 * guide remote source and asks it for the pathway whose id came in the intent. The presenter then
 * calls back showLoading, showPathway, the hide methods or an error method, each of which only
 * updates views, shows a busy dialog or shows a toast. The preview button reads the presenter's
 * preview URL at click time.
 */
package com.ky.medical.reference.clinical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ky.medical.reference.activity.CommonWebViewActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.ClinicalPathway;
import com.ky.medical.reference.common.api.guide.GuideRemoteSource;
import com.ky.medical.reference.common.util.UserUtils;

import app.binding3.ActivityClinicalPathwayDetailBinding;
import app.network.ApiManager2;

/**
 * One clinical pathway: title, publisher, publish date and brief; the preview button opens its
 * preview page. Reached from ClinicPathFragment with the pathway id.
 */
public class ClinicalDetailActivity extends BaseActivity implements ClinicalContract.ClinicalView {
    /**
     * Static holder of createIntent, which stores the id as a long extra so that onCreate's
     * getLongExtra finds it.
     */
    public static final Companion companion = new Companion();

    public ActivityClinicalPathwayDetailBinding binding;
    public ClinicalContract.ClinicalPresenter presenter;

    public static final class Companion {
        public Intent createIntent(Context context, long id) {
            Intent intent = new Intent(context, ClinicalDetailActivity.class);
            intent.putExtra("id", id);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClinicalPathwayDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarLightMode();
        setToolbarTitle("临床路径");
        binding.btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presenter is assigned further down in onCreate, but clicks only arrive after
                // onCreate returns, so it is set by then; an empty URL makes the click do nothing.
                String url = presenter.getPreviewUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The page title is taken from the text already shown, so it matches what
                    // showPathway set.
                    startActivity(CommonWebViewActivity.createIntent(ClinicalDetailActivity.this, url,
                            binding.pathTitle.getText().toString()));
                }
            }
        });
        presenter = new ClinicalPathwayPresenter(this, GuideRemoteSource.Companion.getInstance(ApiManager2.getGuideService()));
        // Without an id extra the presenter is asked for id 0.
        presenter.loadDetail(getIntent().getLongExtra("id", 0), UserUtils.getUserToken(), "android");
    }

    @Override
    public void showLoading() {
        showBusyDialog();
    }

    @Override
    public void hideLoading() {
        hideBusyDialog();
    }

    @Override
    public void showPathway(ClinicalPathway pathway) {
        // Fills the four texts straight from the pathway; hiding empty date or publisher rows is
        // left to the hide calls.
        binding.pathTitle.setText(pathway.getTitle());
        binding.textPublishValue.setText(pathway.getPublisher());
        binding.textDateValue.setText(pathway.getPublish_date());
        binding.textBriefValue.setText(pathway.getDescription());
    }

    @Override
    public void hideDateInfo() {
        // Hides the label together with its value so no empty row is left.
        binding.textDateKey.setVisibility(View.GONE);
        binding.textDateValue.setVisibility(View.GONE);
    }

    @Override
    public void hidePublishInfo() {
        binding.textPublishKey.setVisibility(View.GONE);
        binding.textPublishValue.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // showError and showFailure both end as a toast of msg.
        showToast(msg);
    }

    @Override
    public void showFailure(String msg) {
        showToast(msg);
    }
}
