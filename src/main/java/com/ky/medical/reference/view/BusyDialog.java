/*
 * Shows an indeterminate progress dialog as a DialogFragment. Both show overloads add the fragment
 * in a transaction committed with commitAllowingStateLoss, and dismiss swallows
 * IllegalStateException, so showing or hiding does not throw over saved host state; onCreateDialog
 * builds the spinner when a Context exists.
 */
package com.ky.medical.reference.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ky.medical.reference.R;

public class BusyDialog extends DialogFragment {
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        if (getContext() != null) {
            // progress(true, 0) asks MaterialDialog for an indeterminate spinner, and the
            // background is set to R.color.white.
            return new MaterialDialog.Builder(getContext()).progress(true, 0).backgroundColor(ContextCompat.getColor(getContext(), R.color.white)).build();
        }
        // Falls back to the base dialog when the fragment has no Context.
        return super.onCreateDialog(bundle);
    }
}
