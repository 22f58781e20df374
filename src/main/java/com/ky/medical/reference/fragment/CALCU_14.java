/*
 * Estimates glomerular filtration rate from age and serum creatinine, with multipliers set by two
 * yes/no switches. calcu_unit chooses a creatinine unit label and creatinineString, the factor
 * that turns the typed value into mg/dL. The gender and black switch listeners copy their values
 * into genderType and blackType. onSelectionChanged reads all of this state, calls caclu_gfr for
 * the base value and applies the multipliers. Each unit switch change or text edit recomputes
 * immediately.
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

/**
 * 肾小球估计滤过率-----------------------------------------------
 */
public class CALCU_14 extends MedCalcuBaseFragment {
    public SwitchButton unitSwitch;
    public SwitchButton genderSwitch;
    public SwitchButton blackSwitch;
    public EditText age;
    public EditText raw_creatinine;
    public TextView raw_creatinine_unit;
    public TextView gfrResult;
    public String mmolUnits;// 血清肌酐单位
    public float creatinineString;// 换算原始肌酐常量
    /**
     * Starts at 0 and is set only when the switch is clicked. Until then the 0.742 multiplier is
     * not applied, whatever the switch shows.
     */
    public int genderType;  //性别的，参数
    /**
     * Like genderType, this stays 0 until the first click on blackSwitch, so the 1.21 multiplier
     * is skipped before that.
     */
    public int blackType;// 非洲黑人。


    /**ontext相关的 监听器
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only afterTextChanged triggers a recalculation; the other callbacks are empty.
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
        genderSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
            @Override
            public void onClick(View v) {
                genderType = genderSwitch.getCurValue();
                onSelectionChanged();

            }
        });
        blackSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
            @Override
            public void onClick(View v) {
                blackType = blackSwitch.getCurValue();
                onSelectionChanged();
            }
        });
        age.addTextChangedListener(textWatcher);// 年龄
        raw_creatinine.addTextChangedListener(textWatcher);// 血清肌酐
    }

    /**
     * 切换血清肌酐单位 mg/dL / μmol/L
     */
    private void calcu_unit() {
        // Off means μmol/L. The factor 0.011312217 is 1/88.4, so a typed 88.4 μmol/L becomes 1.0
        // mg/dL.
        if (unitSwitch.getBlnCurValue()) {
            mmolUnits = getResources().getString(R.string.unit_mgdL);
            creatinineString = (float) 1;
        } else {
            mmolUnits = getResources().getString(R.string.unit_umolL);
            creatinineString = (float) 0.011312217;
        }
        raw_creatinine_unit.setText(mmolUnits);
        onSelectionChanged();
    }

    // 绑定控件
    public View bindViews(View view) {
        unitSwitch = (SwitchButton) view.findViewById(R.id.calcu_047_sb_unit);
        genderSwitch = (SwitchButton) view.findViewById(R.id.calcu_047_sb_gender);
        blackSwitch = (SwitchButton) view.findViewById(R.id.calcu_047_sb_is_black);
        age = (EditText) view.findViewById(R.id.calcu_047_et_age);
        raw_creatinine = (EditText) view.findViewById(R.id.calcu_047_et_serum_creatinine);
        raw_creatinine_unit = (TextView) view.findViewById(R.id.calcu_047_tv_serum_creatinine_unit);
        gfrResult = (TextView) view.findViewById(R.id.calcu_047_gfr_result);
        // calcu_unit ends in onSelectionChanged, so this call stays after the widget lookups
        // above.
        calcu_unit();
        return view;
    }

    public static CALCU_14 newInstance() {
        CALCU_14 fragment = new CALCU_14();
        return fragment;
    }

    /**
     * 公式===GFR(mL/min/1.73m2) = 175 × 年龄^-0.203 × 血清Scr(mg/dL)^-1.154 (女 × 0.742，黑人 × 1.21)
     */
    public final float caclu_gfr(float age, float raw_creatinine) {
        // Worked example: age 50 and creatinine 1.0 mg/dL give 175 × 50^-0.203 ≈ 175 × 0.452 ≈
        // 79.1. A zero age or creatinine makes Math.pow return infinity, which flows through to
        // the display.
        return (float) (Math.pow(age, -0.203) * Math.pow(raw_creatinine, -1.154) * 175.0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_047, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    @Override
    public void onSelectionChanged() {
        float ag = 0, ca_creatinine = 0, gft_result = 0; //创建年龄，计算公式中的肌酐，计算结果
        String calcu_result;
        // Both fields must be non-empty; otherwise, and also on a parse failure, the result shows
        // the calcu_047_gfr_text placeholder.
        if (TextUtils.isEmpty(age.getText()) == false && TextUtils.isEmpty(raw_creatinine.getText()) == false) {
            try {
                ag = Float.parseFloat(age.getText().toString());
                ca_creatinine = Float.parseFloat(raw_creatinine.getText().toString()) * creatinineString;
            } catch (NumberFormatException e) {
                gfrResult.setText(R.string.calcu_047_gfr_text);
                return;
            }
            gft_result = caclu_gfr(ag, ca_creatinine);
            // The multipliers stack. In the example above, genderType 1 gives 79.1 × 0.742 ≈ 58.7,
            // and blackType 1 as well gives about 71.0.
            if (genderType == 1) {
                gft_result *= 0.742f;
            }
            if (blackType == 1) {
                gft_result *= 1.21f;
            }
            calcu_result = String.format(getResources().getString(R.string.calcu_047_gfr_result), RoundUtils.round(gft_result, 1));
            // The unit text is appended after formatting, and the combined string goes through
            // HtmlSpanUtils.fromHtml before display.
            gfrResult.setText(HtmlSpanUtils.fromHtml(calcu_result + getText(R.string.unit_mlmin_173_m2).toString()));
        } else {
            gfrResult.setText(R.string.calcu_047_gfr_text);
        }
    }
}
