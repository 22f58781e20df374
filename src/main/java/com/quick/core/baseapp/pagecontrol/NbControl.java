package com.quick.core.baseapp.pagecontrol;

import android.app.Activity;
import android.view.View;

import app.binding2.NbStyle1Binding;

/**
 * The page's navigation bar (frm_nb_style1): a back button on the left and the title. A page
 * without a bar gets a control whose calls do nothing.
 */
public class NbControl {
    private final NbStyle1Binding nb;

    public NbControl(final Activity activity, NbStyle1Binding nb) {
        this.nb = nb;
        if (nb != null) {
            nb.leftText1.setVisibility(View.VISIBLE);
            nb.leftText1.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    public NbStyle1Binding getViewHolder() {
        return nb;
    }

    public void show() {
        if (nb != null) {
            nb.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (nb != null) {
            nb.getRoot().setVisibility(View.GONE);
        }
    }

    public boolean isShown() {
        return nb != null && nb.getRoot().getVisibility() == View.VISIBLE;
    }

    public void setTitle(CharSequence title) {
        if (nb != null) {
            nb.title.setText(title);
        }
    }
}
