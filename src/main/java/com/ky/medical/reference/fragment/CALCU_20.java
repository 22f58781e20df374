/*
 * Cardiac output calculator. Four text fields share a TextWatcher, and every edit reruns
 * onSelectionChanged, which reads all fields through RoundUtils.toFloat. It writes cardiac output
 * to one result view and, when a body surface area is given, the cardiac index to the second. Each
 * view shows its label string, and the value and unit are appended only when the inputs allow.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;

import app.http2.HtmlSpanUtils;
import app.http2.RoundUtils;

public class CALCU_20 extends MedCalcuBaseFragment {

    // View
    public EditText lvotDiameterInput;
    public EditText velocityTimeIntegralInput;
    public EditText heartRateInput;
    public EditText bsaInput;
    public TextView bsaUnitView;

    public TextView result1View;
    public TextView result2View;


    public static CALCU_20 newInstance() {

        CALCU_20 fragment = new CALCU_20();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_086, container, false);
        bindViews(view);
        bindListeners();

        return view;
    }

    @Override
    public void onSelectionChanged() {

       String text1 = getText(R.string.calcu_086_tv_result_1).toString();
       String text2 = getText(R.string.calcu_086_tv_result_2).toString();

        float lvotDiameter = RoundUtils.toFloat(lvotDiameterInput.getText().toString());
        float velTimeInteg = RoundUtils.toFloat(velocityTimeIntegralInput.getText().toString());
        float heartRate = RoundUtils.toFloat(heartRateInput.getText().toString());
        float bsa = RoundUtils.toFloat(bsaInput.getText().toString());

        // Diameter, velocity-time integral and heart rate are required. If any is zero or below,
        // both views show only their labels.
        if (lvotDiameter <= 0 || velTimeInteg <= 0 || heartRate <= 0) {

            result1View.setText(text1);

            result2View.setText(text2);

        } else {

            // CO = HR * PI * (LVOT Diam)^2 * LVOT VTI / 4
            float co = heartRate * 3.1415927f * lvotDiameter * lvotDiameter * velTimeInteg / 4.0f;
            // Dividing by 1000 gives the figure shown with the unit_lmin label. Example: diameter
            // 2, integral 20 and heart rate 70 give 70 × π × 4 × 20 / 4 ≈ 4398, shown as 4.4 after
            // rounding to one place.
            double result = co / 1000.0f;

            // BSA is optional. At zero or below only the index label is shown, but cardiac output
            // is still reported.
            if (bsa <= 0) {
                result2View.setText(text2);
            } else {
                // The index is output divided by BSA, so the example above with BSA 2.0 gives 2.2.
                // It is rendered through HtmlSpanUtils.fromHtml, like the BSA unit label, while
                // result1 is set as plain text.
                String result2 = text2 + RoundUtils.round((float) (result / (double) bsa), 1) +
                        getText(R.string.unit_lminm2).toString();
                result2View.setText(HtmlSpanUtils.fromHtml(result2));
            }

            String result1 = text1 + RoundUtils.round((float) result, 1) +
                    getText(R.string.unit_lmin);
            result1View.setText(result1);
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

    private void bindListeners() {

        lvotDiameterInput.addTextChangedListener(textWatcher);
        velocityTimeIntegralInput.addTextChangedListener(textWatcher);
        heartRateInput.addTextChangedListener(textWatcher);
        bsaInput.addTextChangedListener(textWatcher);
    }

    private View bindViews(View view) {

        lvotDiameterInput = view.findViewById(R.id.calcu_086_et_LVOT_Diameter);
        velocityTimeIntegralInput = view.findViewById(R.id.calcu_086_et_Time_Velocity_Integral);
        heartRateInput = view.findViewById(R.id.calcu_086_et_Heart_Rate);
        bsaInput = view.findViewById(R.id.calcu_086_et_BSA);
        bsaUnitView = view.findViewById(R.id.calcu_086_tv_BSA_unit);
        bsaUnitView.setText(HtmlSpanUtils.fromHtml(getText(R.string.unit_m2).toString()));

        result1View = view.findViewById(R.id.calcu_086_tv_result_1);
        // Both result views start with their bare labels before any input.
        result1View.setText(R.string.calcu_086_tv_result_1);

        result2View = view.findViewById(R.id.calcu_086_tv_result_2);
        result2View.setText(R.string.calcu_086_tv_result_2);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
