/*
 * Holds typed references to the children of one inflated layout, so callers reach those views
 * through final fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves each required child by id and stops at the first one it
 * cannot find, throwing with that id's resource name. When every child is found, bind passes all
 * the views to the constructor. The instance keeps nothing but these references, so it stays
 * usable for as long as the caller keeps the view tree.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;
import com.ky.medical.reference.common.widget.SwitchButton;

public final class Calcu014Binding implements ViewBinding {
    @NonNull
    public final DampScrollView rootView;

    @NonNull
    public final EditText heightEdit;

    @NonNull
    public final EditText weightEdit;

    @NonNull
    public final TextView bmiResult;

    @NonNull
    public final TextView bsaResult;

    @NonNull
    public final TextView heightUnit;

    @NonNull
    public final TextView weightUnit;

    @NonNull
    public final SwitchButton unitSwitch;

    public Calcu014Binding(@NonNull DampScrollView rootView, @NonNull EditText heightEdit,
                           @NonNull EditText weightEdit, @NonNull TextView bmiResult,
                           @NonNull TextView bsaResult, @NonNull TextView heightUnit,
                           @NonNull TextView weightUnit, @NonNull SwitchButton unitSwitch) {
        this.rootView = rootView;
        this.heightEdit = heightEdit;
        this.weightEdit = weightEdit;
        this.bmiResult = bmiResult;
        this.bsaResult = bsaResult;
        this.heightUnit = heightUnit;
        this.weightUnit = weightUnit;
        this.unitSwitch = unitSwitch;
    }

    @Override
    @NonNull
    public DampScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Calcu014Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Calcu014Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested, because inflating with true
        // would return the parent instead of the layout root, and bind needs the layout root. The
        // parent is still passed so that its layout params are applied to the root.
        View root = inflater.inflate(R.layout.calcu_014, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Calcu014Binding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so when a step breaks out of this block, id still
        // names the view that was not found. The checks run in field order, and the first missing
        // view decides the message.
        missingId: {
            id = R.id.calcu_014_et_height;
            EditText heightEdit = ViewBindings.findChildViewById(rootView, id);
            if (heightEdit == null) {
                break missingId;
            }

            id = R.id.calcu_014_et_weight;
            EditText weightEdit = ViewBindings.findChildViewById(rootView, id);
            if (weightEdit == null) {
                break missingId;
            }

            id = R.id.calcu_014_tv_bmi_result;
            TextView bmiResult = ViewBindings.findChildViewById(rootView, id);
            if (bmiResult == null) {
                break missingId;
            }

            id = R.id.calcu_014_tv_bsa_result;
            TextView bsaResult = ViewBindings.findChildViewById(rootView, id);
            if (bsaResult == null) {
                break missingId;
            }

            id = R.id.calcu_014_tv_height_unit;
            TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
            if (heightUnit == null) {
                break missingId;
            }

            id = R.id.calcu_014_tv_weight_unit;
            TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
            if (weightUnit == null) {
                break missingId;
            }

            id = R.id.sb_unit;
            SwitchButton unitSwitch = ViewBindings.findChildViewById(rootView, id);
            if (unitSwitch == null) {
                break missingId;
            }

            return new Calcu014Binding((DampScrollView) rootView, heightEdit, weightEdit, bmiResult,
                    bsaResult, heightUnit, weightUnit, unitSwitch);
        }
        // Turns the failing numeric id into its package:type/entry resource name, which is used
        // only to build the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
