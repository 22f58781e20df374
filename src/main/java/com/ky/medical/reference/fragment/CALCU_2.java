/*
 * Anion gap calculator. Sodium, chloride and bicarbonate fields share a TextWatcher that calls
 * onSelectionChanged on each edit, and it writes the anion gap and the delta gap to two result
 * views. The unit switch, through updateUnits, changes only the unit text beside the fields and in
 * the results. Numbers are never converted, since for these single-charge ions the figure is the
 * same in mEq/L and mmol/L. bindViews ends with updateUnits, so the first blank results appear
 * while the view is built.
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

import app.http2.HtmlSpanUtils;

public class CALCU_2 extends MedCalcuBaseFragment {

    // View
    public SwitchButton unitSwitch;

    public EditText sodiumInput;
    public TextView sodiumUnitView;
    public EditText chlorideInput;
    public TextView chlorideUnitView;
    public TextView bicarbonateLabel;
    public EditText bicarbonateInput;
    public TextView bicarbonateUnitView;

    public TextView anionGapResult;
    public TextView deltaGapResult;

    // Unit
    public String unit = "";


    public static CALCU_2 newInstance() {

        CALCU_2 fragment = new CALCU_2();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_008, container, false);
        bindViews(view);
        bindListeners();

        return view;
    }

    @Override
    public void onSelectionChanged() {

        // If any field is empty, both result templates are filled with empty strings.
        if (TextUtils.isEmpty(sodiumInput.getText()) ||
                TextUtils.isEmpty(chlorideInput.getText()) ||
                TextUtils.isEmpty(bicarbonateInput.getText())) {

            String result = String.format(getResources()
                    .getString(R.string.calcu_008_anion_gap_result), "", "");
            anionGapResult.setText(result);

            result = String.format(getResources()
                    .getString(R.string.calcu_008_delta_gap_result), "", "");
            deltaGapResult.setText(result);

        } else {
            float sodium;
            float chloride;
            float bicarbonate;
            try {
                sodium = Float.parseFloat(sodiumInput.getText().toString());
                chloride = Float.parseFloat(chlorideInput.getText()
                        .toString());
                bicarbonate = Float.parseFloat(bicarbonateInput.getText()
                        .toString());
            } catch (NumberFormatException e) {
                anionGapResult.setText(String.format(getResources()
                        .getString(R.string.calcu_008_anion_gap_result), "", ""));
                deltaGapResult.setText(String.format(getResources()
                        .getString(R.string.calcu_008_delta_gap_result), "", ""));
                return;
            }

            // Example: Na 140, Cl 104 and HCO3 24 give an anion gap of 12. The gap goes negative
            // when chloride plus bicarbonate exceeds sodium.
            float anionGap = sodium - chloride - bicarbonate;

            // Show result
            String anionGapStr = String.format(getResources()
                    .getString(R.string.calcu_008_anion_gap_result), anionGap + "", unit);

            anionGapResult.setText(anionGapStr);

            // The delta gap subtracts a fixed 12, so the example above gives 0. Unlike the anion
            // gap, it is passed to the format as a float rather than as text.
            String deltaGapStr = String.format(getResources()
                    .getString(R.string.calcu_008_delta_gap_result), anionGap - 12, unit);
            deltaGapResult.setText(deltaGapStr);
        }
    }

    private void bindListeners() {

        unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
            @Override
            public void onClick(View view) {

                updateUnits();
            }
        });

        sodiumInput.addTextChangedListener(textWatcher);
        chlorideInput.addTextChangedListener(textWatcher);
        bicarbonateInput.addTextChangedListener(textWatcher);
    }

    private void updateUnits() {

        if (unitSwitch.getBlnCurValue()) {  // US
            unit = getResources().getString(R.string.unit_mEqL);

        } else {
            unit = getResources().getString(R.string.unit_mmolL);
        }

        chlorideUnitView.setText(unit);
        bicarbonateUnitView.setText(unit);
        sodiumUnitView.setText(unit);

        onSelectionChanged();
    }

    private View bindViews(View view) {

        unitSwitch = view.findViewById(R.id.sb_unit);

        sodiumInput = view.findViewById(R.id.calcu_008_et_Na);
        sodiumUnitView = view.findViewById(R.id.calcu_008_tv_Na_unit);
        chlorideInput = view.findViewById(R.id.calcu_008_et_Cl);
        chlorideUnitView = view.findViewById(R.id.calcu_008_tv_Cl_unit);

        bicarbonateLabel = view
                .findViewById(R.id.calcu_008_tv_HCO3);
        // The bicarbonate label is built from an HTML string resource through
        // HtmlSpanUtils.fromHtml rather than set as plain text.
        bicarbonateLabel.setText(HtmlSpanUtils.fromHtml(getText(R.string.calcu_008_tv_HCO3_name).toString()));
        bicarbonateInput = view
                .findViewById(R.id.calcu_008_et_HCO3);
        bicarbonateUnitView = view
                .findViewById(R.id.calcu_008_tv_HCO3_unit);

        anionGapResult = view
                .findViewById(R.id.calcu_008_tv_anion_gap_result);
        deltaGapResult = view
                .findViewById(R.id.calcu_008_tv_delta_gap_result);

        // Every unit view and both result views must be found before this call, since it writes
        // units and triggers onSelectionChanged.
        updateUnits();

        return view;
    }


    /**
     * Declared last but created as a field initializer with the fragment, so it exists before
     * onCreateView calls bindListeners.
     */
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
