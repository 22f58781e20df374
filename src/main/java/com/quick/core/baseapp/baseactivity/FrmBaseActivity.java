package com.quick.core.baseapp.baseactivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding2.FrmBaseBinding;
import app.binding2.NbStyle1Binding;

import com.quick.core.baseapp.pagecontrol.PageControl;

/**
 * Base page of the framework: a navigation bar above the content area (frm_base, baseContent).
 * Subclasses put their layout into the content area with setLayout.
 */
public class FrmBaseActivity extends AppCompatActivity {
    protected PageControl pageControl;
    protected FrmBaseBinding baseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseBinding = FrmBaseBinding.inflate(getLayoutInflater());
        NbStyle1Binding nb = NbStyle1Binding.inflate(getLayoutInflater(), baseBinding.container, false);
        baseBinding.container.addView(nb.getRoot(), 0);
        super.setContentView(baseBinding.getRoot());
        pageControl = new PageControl(this, nb);
    }

    public PageControl getPageControl() {
        return pageControl;
    }

    /** Inflates a layout into the content area below the navigation bar. */
    public void setLayout(int layoutId) {
        getLayoutInflater().inflate(layoutId, baseBinding.baseContent, true);
    }

    public void setLayout(View view) {
        baseBinding.baseContent.addView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (pageControl != null) {
            pageControl.getNbBar().setTitle(title);
        }
    }
}
