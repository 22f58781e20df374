/*
 * Computes an oxygenation index from FiO2, mean airway pressure and arterial oxygen partial
 * pressure. calcu_unit picks the pressure unit label and PartialPressureUnit, the multiplier that
 * turns the typed pressure into mmHg. onSelectionChanged applies that multiplier to the pressure
 * before dividing. bindViews also renders three labels through HtmlSpanUtils.fromHtml and calls
 * calcu_unit once, after which bindListeners makes the switch and the three fields recompute on
 * every change.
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
 * 氧合指数计算
 * 氧合指数(OI) = (FiO2(%)×平均气道压MAP(cmH2O))/PaO2(mmHg)
 */

public class CALCU_16 extends MedCalcuBaseFragment {
    public SwitchButton unitSwitch;
    public EditText fio_et;
    public TextView fio_tv;
    public EditText mean_airway_pressure_et;
    public TextView mean_airway_pressure_tv;
    public EditText parterial_et;
    public TextView parterial_tv;
    public TextView parterial_unit;
    public TextView oxygenation_index_result;
    public String PartialPressure;// 动脉血氧分压单位 mmHg / kPa
    public float PartialPressureUnit;// 换算成mmHg的系数


    /**输入框文本变化监听器
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only afterTextChanged triggers the recalculation; the other callbacks are empty.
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
        fio_et.addTextChangedListener(textWatcher);// FiO2
        mean_airway_pressure_et.addTextChangedListener(textWatcher);// 平均气道压
        parterial_et.addTextChangedListener(textWatcher);// 动脉血氧分压
    }

    /**
     * 切换血氧分压单位 mmHg / kPa
     */
    private void calcu_unit() {
        // On keeps mmHg with factor 1. Off treats the input as kPa and multiplies by 7.500617 mmHg
        // per kPa, so 8 kPa becomes about 60.0 mmHg.
        if (unitSwitch.getBlnCurValue()) {
            PartialPressure = getResources().getString(R.string.unit_mmHg);
            PartialPressureUnit = (float) 1.0;
        } else {
            PartialPressure = getResources().getString(R.string.unit_kpa);
            PartialPressureUnit = (float) 7.500617;
        }
        parterial_unit.setText(PartialPressure);
        onSelectionChanged();// 更新计算结果
    }

    // 绑定控件
    private View bindViews(View view) {
        unitSwitch = (SwitchButton) view.findViewById(R.id.calcu_056_sb_unit);
        fio_et = (EditText) view.findViewById(R.id.calcu_056_et_fio);
        fio_tv = (TextView) view.findViewById(R.id.calcu_056_tv_fio);
        // The resource text is fetched with getText and passed as a string to
        // HtmlSpanUtils.fromHtml, which converts any markup in it for display.
        fio_tv.setText(HtmlSpanUtils.fromHtml(getText(R.string.calcu_056_tv_fio).toString()));
        mean_airway_pressure_et = (EditText) view.findViewById(R.id.calcu_056_et_mean_airway_pressure);
        mean_airway_pressure_tv = (TextView) view.findViewById(R.id.calcu_056_tv_mean_airway_pressure_unit);
        mean_airway_pressure_tv.setText(HtmlSpanUtils.fromHtml(getText(R.string.unit_cmh2o).toString()));
        parterial_et = (EditText) view.findViewById(R.id.calcu_056_et_parterial);
        parterial_tv = (TextView) view.findViewById(R.id.calcu_056_tv_parterial);
        parterial_tv.setText(HtmlSpanUtils.fromHtml(getText(R.string.calcu_056_tv_parterial).toString()));
        parterial_unit = (TextView) view.findViewById(R.id.calcu_056_tv_parterial_unit);
        oxygenation_index_result = (TextView) view.findViewById(R.id.calcu_056_tv_oxygenation_index_result);
        // calcu_unit ends by calling onSelectionChanged, so it must run after every field above is
        // found.
        calcu_unit();// 初始化单位
        return view;
    }

    public static CALCU_16 newInstance() {
        CALCU_16 fragment = new CALCU_16();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_056, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    @Override
    public void onSelectionChanged() {
        float fio, mapcm, PartialPressurePa;
        String oxygenation_index_String;
        // All three fields must be non-empty; otherwise, or when parsing fails, the placeholder
        // text is shown.
        if (TextUtils.isEmpty(fio_et.getText()) == false && TextUtils.isEmpty(mean_airway_pressure_et.getText()) == false && TextUtils.isEmpty(parterial_et.getText()) == false) {
            try {
                fio = Float.parseFloat(fio_et.getText().toString());
                mapcm = Float.parseFloat(mean_airway_pressure_et.getText().toString());
                PartialPressurePa = Float.parseFloat(parterial_et.getText().toString());
            } catch (NumberFormatException e) {
                oxygenation_index_result.setText(getResources().getString(R.string.calcu_056_oxygenation_index_text));
                return;
            }
            // FiO2 is used exactly as typed, with no percent scaling. Worked example: 60 × 15
            // cmH2O / 60 mmHg = 15.0, while entering 0.6 instead gives 0.15. A zero pressure
            // divides by zero in float, giving infinity or NaN.
            float oxygenationIndex = RoundUtils.round((fio * mapcm) / (PartialPressurePa * PartialPressureUnit), 1);
            // The second format argument is an empty string, so no unit is added after the index.
            oxygenation_index_String = String.format(getResources().getString(R.string.calcu_056_oxygenation_index_result), oxygenationIndex, "");
            oxygenation_index_result.setText(oxygenation_index_String);
        } else {
            oxygenation_index_String = getResources().getString(R.string.calcu_056_oxygenation_index_text);
            oxygenation_index_result.setText(oxygenation_index_String);
        }
    }

}
