/*
 * Computes one result from two typed values and a switch-selected coefficient: the first value
 * divided by (coefficient × second value + 0.1). calcu_unit sets three unit labels and the
 * multipliers inrString and bilirubinString, and the clearance switch listener stores
 * clearanceType. onSelectionChanged parses both fields and applies the multipliers. It then picks
 * 0.1 or 0.2 from clearanceType and shows the result with creatininUnit. bindViews runs calcu_unit
 * once before bindListeners makes the switches and fields recompute on each change.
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
 * 失代偿期慢性肝病患者计算器
 */
public class CALCU_17 extends MedCalcuBaseFragment {
    public SwitchButton unitSwitch, clearanceSwitch;
    public EditText inr;
    public TextView inr_unit;
    public EditText bilirubin;
    public TextView bilirubin_unit;
    public TextView result;
    /**
     * Stays 0 until the clearance switch is first clicked, so the 0.2 coefficient is used until
     * then. bindViews never reads this switch.
     */
    public int clearanceType;
    public String inrUnit;// inr单位
    public String bilirubinUnit;// 总胆红素单位
    public String creatininUnit;  // 结果单位


    public float inrString;// inr换算常量
    public float bilirubinString;// 总胆红素常量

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

        // Only afterTextChanged recalculates; the other two callbacks do nothing.
        @Override
        public void afterTextChanged(Editable s) {
            onSelectionChanged();
        }
    };

    /**
     * 绑定开关和输入框的监听
     */
    private void bindListeners() {

        unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
            @Override
            public void onClick(View v) {
                calcu_unit();
            }
        });
        clearanceSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
            @Override
            public void onClick(View v) {
                clearanceType = clearanceSwitch.getCurValue();
                onSelectionChanged();
            }
        });
        inr.addTextChangedListener(textWatcher);// INR
        bilirubin.addTextChangedListener(textWatcher);// 总胆红素
    }


    /**
     * 绑定控件
     */
    private View bindViews(View view) {
        unitSwitch = (SwitchButton) view.findViewById(R.id.calcu_062_sb_unit);
        clearanceSwitch = (SwitchButton) view.findViewById(R.id.calcu_062_sb_patient_calculated_creatinine_clearance);
        inr = (EditText) view.findViewById(R.id.calcu_062_et_inr);
        inr_unit = (TextView) view.findViewById(R.id.calcu_062_tv_inr_unit);
        bilirubin = (EditText) view.findViewById(R.id.calcu_062_et_serum_bilirubin);
        bilirubin_unit = (TextView) view.findViewById(R.id.calcu_062_tv_serum_bilirubin_unit);
        result = (TextView) view.findViewById(R.id.calcu_062_tv_result);
        calcu_unit();
        return view;
    }

    /**
     * 判断测量单位计量方式
     */
    private void calcu_unit() {

        // On uses factors of 1. Off scales the second input by 0.1 and the first by 0.25252524,
        // and changes all three labels. One of these labels, creatininUnit, appears only in the
        // result.
        if (unitSwitch.getBlnCurValue()) {
            inrUnit = getResources().getString(R.string.unit_mgL);
            bilirubinUnit = getResources().getString(R.string.unit_gdL);
            creatininUnit = getResources().getString(R.string.unit_mgl);
            inrString = (float) 1;
            bilirubinString = (float) 1;
        } else {
            inrUnit = getResources().getString(R.string.unit_umolL);
            bilirubinUnit = getResources().getString(R.string.unit_gL);
            creatininUnit = getResources().getString(R.string.unit_umolL);
            inrString = (float) 0.25252524;
            bilirubinString = (float) 0.1;
        }
        inr_unit.setText(inrUnit);
        bilirubin_unit.setText(bilirubinUnit);
        // Recomputes so the shown result matches the new factors and label.
        onSelectionChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_062, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    @Override
    public void onSelectionChanged() {
        float inrNum, BilirubiNum;
        // Empty or unparseable input returns without touching the result, so the last shown value
        // stays.
        if (TextUtils.isEmpty(inr.getText()) == false && TextUtils.isEmpty(bilirubin.getText()) == false) {
            try {
                inrNum = Float.parseFloat(inr.getText().toString()) * inrString;
                BilirubiNum = Float.parseFloat(bilirubin.getText().toString()) * bilirubinString;
            } catch (NumberFormatException e) {
                return;
            }
            float clearanceNum = 0.1f;

            // Value 1 selects 0.1; every other value, including the default 0, selects 0.2.
            if (clearanceType == 1) {
                clearanceNum = 0.1f;
            } else {
                clearanceNum = 0.2f;
            }

            // 结果换算回所选单位
            float calcuclearRate = (float) (inrNum / (clearanceNum * BilirubiNum + 0.1)) / inrString;
            // inrNum already carries inrString, so dividing by it again leaves the result as the
            // raw first input over the denominator. Worked example with the switch on: 2 and 3
            // with clearanceType 1 give 2 / (0.1 × 3 + 0.1) = 5.0, and with 0 they give 2 / 0.7 ≈
            // 2.86. With the switch off, a second input of 30 gives the same 5.0, since 30 × 0.1 =
            // 3.
            String resultString = String.format(getResources().getString(R.string.calcu_062_final_result), RoundUtils.round(calcuclearRate , 1), creatininUnit);
            result.setText(resultString);

        }
    }
}
