/*
 * Computes mean arterial pressure from typed systolic and diastolic values in mmHg, with no unit
 * switch. bindListeners attaches one shared watcher to both fields, so every edit runs
 * onSelectionChanged. That method shows a placeholder until both fields parse as numbers.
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

import app.http2.RoundUtils;

/**
 * 平均动脉压计算器
 * 收缩压；
 * 舒张压。
 */
public class CALCU_15 extends MedCalcuBaseFragment {
    public String mmHgUnit;// 单位 mmHg
    public EditText systolic_et;
    public EditText diastolic_et;
    public TextView mapResult;


    /**输入框文本变化监听器
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only afterTextChanged recalculates; the other two callbacks are empty.
        @Override
        public void afterTextChanged(Editable s) {
            onSelectionChanged();
        }
    };


    private void bindListeners() {
        systolic_et.addTextChangedListener(textWatcher);// 收缩压
        diastolic_et.addTextChangedListener(textWatcher);// 舒张压
    }


    // 绑定控件
    private View bindViews(View view) {
        systolic_et = (EditText) view.findViewById(R.id.calcu_048_et_systolic);
        diastolic_et = (EditText) view.findViewById(R.id.calcu_048_et_diastolic);
        mapResult = (TextView) view.findViewById(R.id.calcu_048_tv_map_result);
        // No calculation runs here, so the result view keeps its layout text until the first edit.
        return view;
    }

    public static CALCU_15 newInstance() {
        CALCU_15 fragment = new CALCU_15();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_048, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    @Override
    public void onSelectionChanged() {
        float systolicBloodPress, diastoicBloodPrsse;
        // If either field is empty or fails to parse, the calcu_048_map_text placeholder is shown.
        if (TextUtils.isEmpty(systolic_et.getText()) == false && TextUtils.isEmpty(diastolic_et.getText()) == false) {
            try {
                systolicBloodPress = Float.parseFloat(systolic_et.getText().toString());
                diastoicBloodPrsse = Float.parseFloat(diastolic_et.getText().toString());
            } catch (NumberFormatException e) {
                mapResult.setText(getResources().getString(R.string.calcu_048_map_text));
                return;
            }
            // 平均动脉压 = 收缩压 / 3 + 2 × 舒张压 / 3
            float map = RoundUtils.round(systolicBloodPress / 3 + (2 * diastoicBloodPrsse) / 3, 1);
            // Worked example: 120 over 80 gives 40 + 53.33 ≈ 93.3. The mmHg label is reloaded here
            // on every pass.
            mmHgUnit = getResources().getString(R.string.unit_mmHg);
            String mapResultString = String.format(getResources().getString(R.string.calcu_048_map_result), map, mmHgUnit);
            mapResult.setText(mapResultString);
        } else {
            String mapResultString = getResources().getString(R.string.calcu_048_map_text);
            mapResult.setText(mapResultString);
        }
    }
}
