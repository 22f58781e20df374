/*
 * Serum osmolality calculator. Four text fields (sodium, BUN, glucose, ethanol) share one
 * TextWatcher that recomputes on every edit, and a unit switch chooses US or SI units. updateUnits
 * sets the unit labels and the factors that onSelectionChanged multiplies BUN, glucose and ethanol
 * by, so computeOsmolality always receives mg/dL; it then recomputes. bindViews calls updateUnits,
 * so units and factors are set before the first calculation runs.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.SwitchButton;

import app.http2.RoundUtils;

public class CALCU_19 extends MedCalcuBaseFragment {

    // Views
    public SwitchButton unitSwitch;

    public EditText sodiumInput;
    public TextView sodiumUnitView;
    public EditText bunInput;
    public TextView bunUnitView;
    public EditText glucoseInput;
    public TextView glucoseUnitView;
    public EditText ethanolInput;
    public TextView ethanolUnitView;

    public TextView resultView;

    // Units
    public String sodiumUnit;
    public String concentrationUnit;
    public String osmolalityUnit;

    // Unit factors
    public float sodiumFactor; // applied to BUN
    public float glucoseFactor; // (mg/dL) = (mmol/L) * [Glu-(mg/dL)]/[Glu-(mmol/L)]
    public float ethanolFactor; // (mg/dL) = (mmol/L) * [EtOH-(mg/dL)]/[EtOH-(mmol/L)]


    public static CALCU_19 newInstance() {

        CALCU_19 fragment = new CALCU_19();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_069, container, false);
        bindViews(view);
        bindListeners();

        return view;
    }

    @Override
    public void onSelectionChanged() {


        // All four fields must be filled, ethanol included, so an ethanol of 0 has to be typed in.
        // Otherwise the result template is filled with empty strings.
        if (TextUtils.isEmpty(sodiumInput.getText()) || TextUtils.isEmpty(bunInput.getText()) ||
                TextUtils.isEmpty(glucoseInput.getText()) || TextUtils.isEmpty(ethanolInput.getText())) {

            String result = String.format(getResources()
                    .getString(R.string.calcu_069_serum_osmolality_result), "", "");
            resultView.setText(result);
        } else {
            float sodium, bun, glucose, ethanol;
            try {
                sodium = Float.parseFloat(sodiumInput.getText().toString());
                bun = Float.parseFloat(bunInput.getText().toString());
                glucose = Float.parseFloat(glucoseInput.getText().toString());
                ethanol = Float.parseFloat(ethanolInput.getText().toString());
            } catch (NumberFormatException e) {
                resultView.setText(String.format(getResources()
                        .getString(R.string.calcu_069_serum_osmolality_result), "", ""));
                return;
            }

            // Sodium is passed unscaled, since its value is the same in mEq/L and mmol/L. The
            // other three are converted to mg/dL by the factors from updateUnits.
            float osmolality =
                    computeOsmolality(sodium, bun * sodiumFactor, glucose * glucoseFactor,
                            ethanol * ethanolFactor);

            // Show result
            String result = String.format(getResources()
                            .getString(R.string.calcu_069_serum_osmolality_result),
                    RoundUtils.round(osmolality, 1), osmolalityUnit);

            resultView.setText(result);
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Nothing need to do.

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Nothing need to do.

        }

        @Override
        public void afterTextChanged(Editable editable) {

            onSelectionChanged();
        }
    };

    /**
     * Serum Osmolality (mOsm/kg) 2*[Na(mEq/L)] + BUN(mg/dL)/2.8 +
     * Glucose(mg/dL)/18 + EtOH(mg/dL)/4.6
     */
    public final float computeOsmolality(float sodium, float bun, float glucose,
                                    float ethanol) {
        // Example in US units: Na 140, BUN 14, glucose 90 and ethanol 0 give 280 + 5 + 5 + 0 =
        // 290. In SI mode, BUN 5 and glucose 5 mmol/L arrive here as about 14.0 and 90.1 mg/dL,
        // giving about 290 as well.
        float osmolality = 2 * sodium + bun / 2.8f + glucose / 18f + ethanol
                / 4.6f;
        return osmolality;
    }

    private void bindListeners() {

        // The switch converts no typed values. It changes units and factors and recomputes, so the
        // same numbers are read in the new units.
        unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
            @Override
            public void onClick(View view) {

                updateUnits();
            }
        });

        sodiumInput.addTextChangedListener(textWatcher);
        bunInput.addTextChangedListener(textWatcher);
        glucoseInput.addTextChangedListener(textWatcher);
        ethanolInput.addTextChangedListener(textWatcher);
    }

    private void updateUnits() {

        // In US mode the inputs are already in mg/dL, so every factor is 1.
        if (unitSwitch.getBlnCurValue()) {  // US
            sodiumUnit = getResources().getString(R.string.unit_mEqL);
            concentrationUnit = getResources().getString(R.string.unit_mgdL);
            osmolalityUnit = getResources().getString(R.string.unit_mosmkg);

            sodiumFactor = 1f;
            glucoseFactor = 1f;
            ethanolFactor = 1f;

        } else {
            sodiumUnit = getResources().getString(R.string.unit_mmolL);
            concentrationUnit = getResources().getString(R.string.unit_mmolL);
            osmolalityUnit = getResources().getString(R.string.unit_mmolkg);

            // Dividing by 0.357, 0.0555 and 0.217 turns mmol/L into mg/dL. The factors are about
            // 2.80 for BUN, 18.02 for glucose and 4.61 for ethanol.
            sodiumFactor = 1 / 0.357f;
            glucoseFactor = 1 / 0.05550f;
            ethanolFactor = 1 / 0.217f;
        }

        sodiumUnitView.setText(sodiumUnit);
        bunUnitView.setText(concentrationUnit);
        glucoseUnitView.setText(concentrationUnit);
        ethanolUnitView.setText(concentrationUnit);

        onSelectionChanged();
    }

    private View bindViews(View view) {

        unitSwitch = view
                .findViewById(R.id.calcu_069_sb_unit);

        sodiumInput = view
                .findViewById(R.id.calcu_069_et_Na);
        sodiumUnitView = view
                .findViewById(R.id.calcu_069_tv_Na_unit);
        bunInput = view
                .findViewById(R.id.calcu_069_et_bun);
        bunUnitView = view
                .findViewById(R.id.calcu_069_tv_bun_unit);
        glucoseInput = view
                .findViewById(R.id.calcu_069_et_glucose);
        glucoseUnitView = view
                .findViewById(R.id.calcu_069_tv_glucose_unit);
        ethanolInput = view
                .findViewById(R.id.calcu_069_et_ethanol);
        ethanolUnitView = view
                .findViewById(R.id.calcu_069_tv_ethanol_unit);

        resultView = view
                .findViewById(R.id.calcu_069_serum_osmolality_result);


        // This call must come after resultView and the unit views are found, because updateUnits
        // writes to them and calls onSelectionChanged. With empty inputs that shows the blank
        // template.
        updateUnits();

        return view;
    }

}
