/*
 * Binds the calcu_001 layout, whose root is a DampScrollView, to eleven typed child views: five
 * EditText inputs, one SwitchButton and five TextViews. inflate builds the tree and hands it to
 * bind, which resolves every child in a fixed order and fails on the first one that is absent. The
 * constructor only stores the references, and getRoot returns the scroll view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;
import com.ky.medical.reference.common.widget.SwitchButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalcuBinding implements ViewBinding {

    @NonNull
    public final DampScrollView scrollRoot;

    @NonNull
    public final EditText etAge;

    @NonNull
    public final EditText etAtmos;

    @NonNull
    public final EditText etFiOz;

    @NonNull
    public final EditText etPaCO;

    @NonNull
    public final EditText etPaO;

    @NonNull
    public final SwitchButton sbUnit;

    @NonNull
    public final TextView tvAtmosUnit;

    @NonNull
    public final TextView tvPaCOUnit;

    @NonNull
    public final TextView tvPaOUnit;

    @NonNull
    public final TextView tvResult1;

    @NonNull
    public final TextView tvResult2;

    /**
     * All twelve arguments are stored as given. bind only calls this after each lookup has
     * returned non-null, so anyone calling the constructor directly must meet the same rule.
     */
    public CalcuBinding(@NonNull DampScrollView scrollRoot, @NonNull EditText etAge,
            @NonNull EditText etAtmos, @NonNull EditText etFiOz, @NonNull EditText etPaCO,
            @NonNull EditText etPaO, @NonNull SwitchButton sbUnit,
            @NonNull TextView tvAtmosUnit, @NonNull TextView tvPaCOUnit,
            @NonNull TextView tvPaOUnit, @NonNull TextView tvResult1,
            @NonNull TextView tvResult2) {
        this.scrollRoot = scrollRoot;
        this.etAge = etAge;
        this.etAtmos = etAtmos;
        this.etFiOz = etFiOz;
        this.etPaCO = etPaCO;
        this.etPaO = etPaO;
        this.sbUnit = sbUnit;
        this.tvAtmosUnit = tvAtmosUnit;
        this.tvPaCOUnit = tvPaCOUnit;
        this.tvPaOUnit = tvPaOUnit;
        this.tvResult1 = tvResult1;
        this.tvResult2 = tvResult2;
    }

    @Override
    @NonNull
    public DampScrollView getRoot() {
        return scrollRoot;
    }

    @NonNull
    public static CalcuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalcuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to build layout parameters. The optional addView below
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.calcu_001, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalcuBinding bind(@NonNull View rootView) {
        // id holds the resource ID of the lookup in progress, so after a break it names exactly
        // the missing view. For example, if et_age and et_atmos are found but et_FiOz is not, the
        // message reports et_FiOz and the later IDs are never checked.
        int id;
        // Each null lookup breaks out of this labeled block to the shared error path after it.
        // Only a complete set of views reaches the constructor call.
        missingId: {
            id = R.id.et_age;
            EditText etAge = ViewBindings.findChildViewById(rootView, id);
            if (etAge == null) {
                break missingId;
            }

            id = R.id.et_atmos;
            EditText etAtmos = ViewBindings.findChildViewById(rootView, id);
            if (etAtmos == null) {
                break missingId;
            }

            id = R.id.et_FiOz;
            EditText etFiOz = ViewBindings.findChildViewById(rootView, id);
            if (etFiOz == null) {
                break missingId;
            }

            id = R.id.et_PaCO;
            EditText etPaCO = ViewBindings.findChildViewById(rootView, id);
            if (etPaCO == null) {
                break missingId;
            }

            id = R.id.et_PaO;
            EditText etPaO = ViewBindings.findChildViewById(rootView, id);
            if (etPaO == null) {
                break missingId;
            }

            id = R.id.sb_unit;
            SwitchButton sbUnit = ViewBindings.findChildViewById(rootView, id);
            if (sbUnit == null) {
                break missingId;
            }

            id = R.id.tv_atmos_unit;
            TextView tvAtmosUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAtmosUnit == null) {
                break missingId;
            }

            id = R.id.tv_PaCO_unit;
            TextView tvPaCOUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPaCOUnit == null) {
                break missingId;
            }

            id = R.id.tv_PaO_unit;
            TextView tvPaOUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPaOUnit == null) {
                break missingId;
            }

            id = R.id.tv_result_1;
            TextView tvResult1 = ViewBindings.findChildViewById(rootView, id);
            if (tvResult1 == null) {
                break missingId;
            }

            id = R.id.tv_result_2;
            TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
            if (tvResult2 == null) {
                break missingId;
            }

            // The cast assumes the top element of calcu_001 is a DampScrollView. A root of any
            // other type throws ClassCastException here.
            return new CalcuBinding((DampScrollView) rootView, etAge, etAtmos, etFiOz, etPaCO,
                    etPaO, sbUnit, tvAtmosUnit, tvPaCOUnit, tvPaOUnit, tvResult1, tvResult2);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
