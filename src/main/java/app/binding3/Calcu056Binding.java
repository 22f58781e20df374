/*
 * Inflates the calcu_056 layout and binds the views of one calculator screen: three EditText
 * inputs, a SwitchButton for units, five TextViews including the oxygenation index result, and a
 * DampScrollView root. inflate creates the tree and then passes it to bind. bind looks up each of
 * the nine children in turn and stops at the first that is missing, so a partly broken layout
 * never yields a binding. The class only holds the references; reading inputs and writing the
 * result are done by whatever code uses these fields.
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

public final class Calcu056Binding implements ViewBinding {
    @NonNull
    public final DampScrollView rootView;

    /**
     * Field names differ from the layout IDs: fioEdit holds the view with ID calcu_056_et_fio, and
     * the other fields follow the same pattern.
     */
    @NonNull
    public final EditText fioEdit;

    @NonNull
    public final EditText meanAirwayPressureEdit;

    @NonNull
    public final EditText parterialEdit;

    @NonNull
    public final SwitchButton unitSwitch;

    @NonNull
    public final TextView fioText;

    @NonNull
    public final TextView meanAirwayPressureUnitText;

    /**
     * Holds the view under calcu_056_tv_oxygenation_index_result, the TextView meant for showing
     * the computed result.
     */
    @NonNull
    public final TextView oxygenationIndexText;

    @NonNull
    public final TextView parterialText;

    @NonNull
    public final TextView parterialUnitText;

    /**
     * Parameter order must match the argument order in bind, because nine of the parameters share
     * only two types and a swap would still compile.
     */
    public Calcu056Binding(@NonNull DampScrollView rootView, @NonNull EditText fioEdit,
                            @NonNull EditText meanAirwayPressureEdit, @NonNull EditText parterialEdit,
                            @NonNull SwitchButton unitSwitch, @NonNull TextView fioText,
                            @NonNull TextView meanAirwayPressureUnitText,
                            @NonNull TextView oxygenationIndexText, @NonNull TextView parterialText,
                            @NonNull TextView parterialUnitText) {
        this.rootView = rootView;
        this.fioEdit = fioEdit;
        this.meanAirwayPressureEdit = meanAirwayPressureEdit;
        this.parterialEdit = parterialEdit;
        this.unitSwitch = unitSwitch;
        this.fioText = fioText;
        this.meanAirwayPressureUnitText = meanAirwayPressureUnitText;
        this.oxygenationIndexText = oxygenationIndexText;
        this.parterialText = parterialText;
        this.parterialUnitText = parterialUnitText;
    }

    @Override
    @NonNull
    public DampScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Calcu056Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Calcu056Binding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps inflation from adding the root to parent; parent only
        // shapes its LayoutParams here.
        View root = inflater.inflate(R.layout.calcu_056, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Calcu056Binding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run in the order written, and the first null one decides which ID the
        // error reports. For example, if both calcu_056_sb_unit and calcu_056_tv_fio are missing,
        // the message names calcu_056_sb_unit.
        missingId: {
            id = R.id.calcu_056_et_fio;
            EditText calcu056EtFio = ViewBindings.findChildViewById(rootView, id);
            if (calcu056EtFio == null) {
                break missingId;
            }

            id = R.id.calcu_056_et_mean_airway_pressure;
            EditText calcu056EtMeanAirwayPressure = ViewBindings.findChildViewById(rootView, id);
            if (calcu056EtMeanAirwayPressure == null) {
                break missingId;
            }

            id = R.id.calcu_056_et_parterial;
            EditText calcu056EtParterial = ViewBindings.findChildViewById(rootView, id);
            if (calcu056EtParterial == null) {
                break missingId;
            }

            id = R.id.calcu_056_sb_unit;
            // SwitchButton is a custom widget; findChildViewById returns it through a generic
            // type, so a view of a different class under this ID would fail with
            // ClassCastException here, not with the missing-view error.
            SwitchButton calcu056SbUnit = ViewBindings.findChildViewById(rootView, id);
            if (calcu056SbUnit == null) {
                break missingId;
            }

            id = R.id.calcu_056_tv_fio;
            TextView calcu056TvFio = ViewBindings.findChildViewById(rootView, id);
            if (calcu056TvFio == null) {
                break missingId;
            }

            id = R.id.calcu_056_tv_mean_airway_pressure_unit;
            TextView calcu056TvMeanAirwayPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (calcu056TvMeanAirwayPressureUnit == null) {
                break missingId;
            }

            id = R.id.calcu_056_tv_oxygenation_index_result;
            TextView calcu056TvOxygenationIndexResult = ViewBindings.findChildViewById(rootView, id);
            if (calcu056TvOxygenationIndexResult == null) {
                break missingId;
            }

            id = R.id.calcu_056_tv_parterial;
            TextView calcu056TvParterial = ViewBindings.findChildViewById(rootView, id);
            if (calcu056TvParterial == null) {
                break missingId;
            }

            id = R.id.calcu_056_tv_parterial_unit;
            TextView calcu056TvParterialUnit = ViewBindings.findChildViewById(rootView, id);
            if (calcu056TvParterialUnit == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a DampScrollView.
            return new Calcu056Binding((DampScrollView) rootView, calcu056EtFio, calcu056EtMeanAirwayPressure, calcu056EtParterial, calcu056SbUnit, calcu056TvFio, calcu056TvMeanAirwayPressureUnit, calcu056TvOxygenationIndexResult, calcu056TvParterial, calcu056TvParterialUnit);
        }
        // This line runs only after a break, with id holding the first ID whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
