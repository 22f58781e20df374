package com.ky.medical.reference.activity;

import android.os.Bundle;

import com.ky.medical.reference.activity.base.SwipeBackActivity;

import app.binding3.InteractionDocBinding;

/**
 * The drug-interaction document tile of the treasure chest: a titled page with a web view
 * (interaction_doc) showing the asset page interaction_doc.html.
 */
public class InterqactionDocActivity extends SwipeBackActivity {
    public InteractionDocBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InteractionDocBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarLightMode();
        setTopTitle("药物相互作用");
        binding.content.loadUrl("file:///android_asset/interaction_doc.html");
    }
}
