/*
 * Estimates LDL cholesterol in the Friedewald form: total cholesterol minus HDL minus one fifth of
 * triglycerides, from three typed lab values. calcu_unit sets one shared unit label and the
 * multipliers cholestroString and trigString from the switch. onSelectionChanged applies those
 * multipliers to the parsed inputs before calling caclu_ldl. bindViews runs calcu_unit once so the
 * factors are set before bindListeners makes the switch and the three fields recalculate on every
 * change. Missing or unparseable input blanks the result rather than leaving a stale number.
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

/**
 * 低密度脂蛋白计算器-------------------------------------------------
 */
public class CALCU_13 extends MedCalcuBaseFragment {
    public SwitchButton unitSwitch;
    public EditText total_cholestero;
    public TextView total_cholestero_unit;
    public EditText hdl_cholestrol;
    public TextView hdl_cholestrol_unit;
    public EditText triglycerides;
    public TextView triglycerides_unit;
    public TextView tv_calculated_ldl_result;
    public String cholestroUnit;// 总胆固醇单位
    public float cholestroString;// 总胆固醇换算的。参数
    public float trigString;// 甘油三酯换算参数

    /**
     * ontext相关的 监听器
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Each edit in any of the three fields recomputes through afterTextChanged; the other two
        // callbacks do nothing.
        @Override
        public void afterTextChanged(Editable s) {
            onSelectionChanged();
        }
    };

    /**
     * 有关单位切换的。功能： 切换实验室数据的常用单位
     * mg/dl  ，是/否，         否mmol/L；
     */
    private void calcu_unit() {
        // Switch on selects mg/dL with factors of 1. Off selects mmol/L: cholesterol stays as
        // typed, and triglycerides are taken to mg/dL (/0.01129) and the fifth of them back to
        // cholesterol mmol/L (x0.02586), i.e. TG/2.18 in mmol/L.
        if (unitSwitch.getBlnCurValue()) {
            cholestroUnit = getResources().getString(R.string.unit_mgdL);
            cholestroString = (float) 1;
            trigString = (float) 1;
        } else {
            cholestroUnit = getResources().getString(R.string.unit_mmolL);
            cholestroString = (float) 1;
            // The cholesterol factor is 1 in both branches, so only triglycerides are rescaled.
            // This ratio is about 2.2905, so a typed 1.7 becomes about 3.89 before the division by
            // 5.
            trigString = (float) (0.02586 / 0.01129);

        }
        // All three unit labels share cholestroUnit, and the same label is appended to the result.
        total_cholestero_unit.setText(cholestroUnit);
        hdl_cholestrol_unit.setText(cholestroUnit);
        triglycerides_unit.setText(cholestroUnit);
        onSelectionChanged();
    }

    private View bindViews(View view) {
        unitSwitch = (SwitchButton) view.findViewById(R.id.calcu_042_sb_unit);
        total_cholestero = (EditText) view.findViewById(R.id.calcu_42_et_total_cholestero);
        total_cholestero_unit = (TextView) view.findViewById(R.id.calcu_042_tv_total_cholestero_unit);
        hdl_cholestrol = (EditText) view.findViewById(R.id.calcu_042_et_hdl);
        hdl_cholestrol_unit = (TextView) view.findViewById(R.id.calcu_042_tv_hdl_unit);
        triglycerides = (EditText) view.findViewById(R.id.calcu_042_et_triglycerides);
        triglycerides_unit = (TextView) view.findViewById(R.id.calcu_042_tv_triglycerides_unit);
        tv_calculated_ldl_result = (TextView) view.findViewById(R.id.calcu_042_tv_calculated_ldl_result);
        // This runs after every widget is found, because calcu_unit ends by calling
        // onSelectionChanged, which reads the fields.
        calcu_unit();
        return view;
    }

    private void bindListeners() {
        unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
            @Override
            public void onClick(View v) {
                calcu_unit();
            }
        });
        total_cholestero.addTextChangedListener(textWatcher);
        hdl_cholestrol.addTextChangedListener(textWatcher);
        triglycerides.addTextChangedListener(textWatcher);
    }

    /**
     * Creates the fragment with no arguments; nothing is put in a bundle.
     */
    public static CALCU_13 newInstance() {
        CALCU_13 fragment = new CALCU_13();
        return fragment;
    }

    /**
     * Worked example in mg/dL: 200 total, 50 HDL and 150 triglycerides give 200 − 50 − 30 = 120.
     * The inputs arrive already multiplied by the unit factors, and the difference goes through
     * RoundUtils.round with precision 1.
     */
    public final float caclu_ldl(float total_cholestero_num, float hdl_cholestrol_num, float triglycerides_num) {
        return RoundUtils.round(total_cholestero_num - hdl_cholestrol_num - (triglycerides_num / (float) 5), 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_042, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    @Override
    public void onSelectionChanged() {
        float total_cholestero_num, hdl_cholestrol_num, triglycerides_num;
        // All three fields must be non-empty; otherwise the else branch formats the template with
        // two empty strings to clear the result.
        if (TextUtils.isEmpty(total_cholestero.getText()) == false && TextUtils.isEmpty(hdl_cholestrol.getText()) == false && TextUtils.isEmpty(triglycerides.getText()) == false) {
            try {
                total_cholestero_num = Float.parseFloat(total_cholestero.getText().toString()) * cholestroString;
                hdl_cholestrol_num = Float.parseFloat(hdl_cholestrol.getText().toString()) * cholestroString;
                triglycerides_num = Float.parseFloat(triglycerides.getText().toString()) * trigString;
            } catch (NumberFormatException e) {
                // A parse failure clears the result the same way, so a half-typed number never
                // leaves an old value showing.
                String calculated_ldl_result = String.format(getResources().getString(R.string.calcu_042_tv_calculated_ldl_result), "", "");
                tv_calculated_ldl_result.setText(calculated_ldl_result);
                return;
            }

            // The value from caclu_ldl is shown with the current cholestroUnit label.
            String calculated_ldl_result = String.format(getResources().getString(R.string.calcu_042_tv_calculated_ldl_result), caclu_ldl(total_cholestero_num, hdl_cholestrol_num, triglycerides_num), cholestroUnit);
            tv_calculated_ldl_result.setText(calculated_ldl_result);
        }else{
            String calculated_ldl_result = String.format(getResources().getString(R.string.calcu_042_tv_calculated_ldl_result),"","");
            tv_calculated_ldl_result.setText(calculated_ldl_result);
        }
    }

}
