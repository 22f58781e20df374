/*
 * Vascular resistance calculator. A systemic/pulmonary switch chooses which labels are shown, and
 * four text fields (cardiac output, a mean pressure, a second pressure, body surface area) share a
 * TextWatcher. Every edit or switch click runs onSelectionChanged. It first sets the input and
 * result labels for the current switch position, then, if all fields parse, writes the resistance
 * and its BSA-indexed value. Both switch positions use the same arithmetic; only the wording
 * differs.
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
import app.http2.RoundUtils;

public class CALCU_21 extends MedCalcuBaseFragment {

    // View
    public SwitchButton systemicPulmonarySwitch;
    public EditText cardiacOutputInput;
    public TextView mapLabelView;
    public EditText mapInput;
    public TextView cvpLabelView;
    public EditText cvpInput;
    public EditText bsaInput;
    public TextView bsaUnitView;
    public TextView result1View;
    public TextView result2View;


    public static CALCU_21 newInstance() {

        CALCU_21 fragment = new CALCU_21();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_108, container, false);
        bindViews(view);
        bindListeners();

        return view;
    }

    @Override
    public void onSelectionChanged() {

        String text1;
        String text2;

        // Labels are updated before any input check, so flipping the switch relabels the inputs
        // even while fields are empty.
        if (systemicPulmonarySwitch.getCurValue() == 0) {  // SVR/SVRI
            mapLabelView.setText(getText(R.string.calcu_108_tv_map));
            cvpLabelView.setText(getText(R.string.calcu_108_tv_cvp));
            text1 = getText(R.string.calcu_108_tv_result_svr).toString();
            text2 = getText(R.string.calcu_108_tv_result_svri).toString();
        } else {    // PVR/PVRI
            mapLabelView.setText(getText(R.string.calcu_108_tv_mpp));
            cvpLabelView.setText(getText(R.string.calcu_108_tv_wp));
            text1 = getText(R.string.calcu_108_tv_result_pvr).toString();
            text2 = getText(R.string.calcu_108_tv_result_pvri).toString();
        }

        // If any field is empty, or below if any fails to parse, the method returns and the result
        // views keep what they showed before. That can include values computed under the other
        // switch position.
        if (TextUtils.isEmpty(cardiacOutputInput.getText()) || TextUtils.isEmpty(mapInput.getText()) ||
                TextUtils.isEmpty(cvpInput.getText()) || TextUtils.isEmpty(bsaInput.getText())) return;


        float co, map, cvp, bsa;
        try {
            co = Float.parseFloat(cardiacOutputInput.getText().toString());
            map = Float.parseFloat(mapInput.getText().toString());
            cvp = Float.parseFloat(cvpInput.getText().toString());
            bsa = Float.parseFloat(bsaInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Cardiac output and both pressures must be above zero. BSA is not checked here, so a zero
        // or negative BSA reaches the branch below.
        if (co <= 0 || map <= 0 || cvp <= 0) {
            result1View.setText(text1);
            result2View.setText(text2);

        } else {

            // Example: pressures 90 and 5 with output 5 give pvrTempVal = 85 / 5 = 17. svr is then
            // 1358.3, shown as 1358 after rounding to zero places.
            float svr = 79.9f * (map - cvp) / co;
            // Indexed values multiply by BSA. With BSA 1.8, 1358.3 becomes about 2444.9 and 17
            // becomes 30.6.
            float svri = svr * bsa;
            float pvrTempVal = (map - cvp) / co;

            String result;

            // Each result line carries two forms: the 79.9-scaled value with unit_dynes_s_cm5, and
            // the unscaled pressure difference per output, to two places, with unit_mmHg_min_L.
            result = text1 + (int) RoundUtils.round(svr, 0) + " " +
                    getText(R.string.unit_dynes_s_cm5).toString() + "\n          " +
                    RoundUtils.round(pvrTempVal, 2) + " " + getText(R.string.unit_mmHg_min_L);

            result1View.setText(HtmlSpanUtils.fromHtml(result));

            // A BSA of zero or below leaves only the index label, while the first result is still
            // shown.
            if (bsa <= 0) {
                result2View.setText(text2);
            } else {
                result = text2 + (int) RoundUtils.round(svri, 0) + " " +
                        getText(R.string.unit_dynes_s_cm5_m2).toString() + "\n          " +
                        RoundUtils.round(pvrTempVal * bsa, 2) + " "+
                        getText(R.string.unit_mmHg_min_L_m2).toString();
                result2View.setText(HtmlSpanUtils.fromHtml(result));
            }
        }
    }

    private void bindListeners() {

        cardiacOutputInput.addTextChangedListener(textWatcher);
        mapInput.addTextChangedListener(textWatcher);
        cvpInput.addTextChangedListener(textWatcher);
        bsaInput.addTextChangedListener(textWatcher);

        systemicPulmonarySwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
            @Override
            public void onClick(View view) {
                onSelectionChanged();
            }
        });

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

    private View bindViews(View view) {

        systemicPulmonarySwitch = view.findViewById(R.id.sb_systemic_pulmonary);
        cardiacOutputInput = view.findViewById(R.id.calcu_108_et_co);
        mapInput = view.findViewById(R.id.calcu_108_et_map);
        mapLabelView = view.findViewById(R.id.calcu_108_tv_map);
        cvpInput = view.findViewById(R.id.calcu_108_et_cvp);
        cvpLabelView = view.findViewById(R.id.calcu_108_tv_cvp);
        bsaInput = view.findViewById(R.id.calcu_108_et_bsa);
        bsaUnitView = view.findViewById(R.id.calcu_108_tv_bsa_unit);
        bsaUnitView.setText(HtmlSpanUtils.fromHtml(getText(R.string.unit_m2).toString()));

        result1View = view.findViewById(R.id.calcu_108_tv_result_1);
        // The initial labels are the systemic ones. onSelectionChanged replaces them once an input
        // or the switch changes.
        result1View.setText(getText(R.string.calcu_108_tv_result_svr));

        result2View = view.findViewById(R.id.calcu_108_tv_result_2);
        result2View.setText(getText(R.string.calcu_108_tv_result_svri));

        return view;
    }

}
