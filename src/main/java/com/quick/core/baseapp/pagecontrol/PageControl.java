package com.quick.core.baseapp.pagecontrol;

import android.app.Activity;
import android.content.Context;

import app.binding2.NbStyle1Binding;

/**
 * What a page (activity or web fragment) offers to the code running in it: its activity, its
 * context and its navigation bar.
 */
public class PageControl {
    private final Activity activity;
    private final NbControl nbControl;

    public PageControl(Activity activity, NbStyle1Binding nb) {
        this.activity = activity;
        this.nbControl = new NbControl(activity, nb);
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public NbControl getNbBar() {
        return nbControl;
    }
}
