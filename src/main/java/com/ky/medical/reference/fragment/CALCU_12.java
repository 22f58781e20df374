/*
 * Computes an ideal body weight from height and a sex switch, then multiplies it by a per-kilogram
 * volume to give a total tidal volume. bindViews finds the widgets, loads the unit labels and runs
 * calcu_unit and calcu_gender once, so the conversion factor and genderType hold values before any
 * listener exists. bindListeners then sends switch clicks and every text edit into
 * onSelectionChanged. heightAndInch and genderType are the shared state that onSelectionChanged
 * reads on each recalculation.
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
 * 潮气量计算器
 */
public class CALCU_12 extends MedCalcuBaseFragment {
    public SwitchButton unitSwitch;//单位
    public SwitchButton genderSwitch;//性别
    public EditText heightEdittext;//身高数据录入框
    public TextView heightUnit;//身高单位
    public EditText tidalVolumeEdittext;//每公斤隐含的潮气量数据录入框
    public TextView tidalVolumeUnit;//每公斤隐含的潮气量单位
    public TextView tv_ideal_body_weight_result;//理想体重
    public TextView tv_tidal_volume_per_kg_result;//每公斤隐含的潮气量
    public float heightAndInch;// 身高换算成英寸的系数
    /**
     * Read from genderSwitch.getCurValue(). onSelectionChanged acts only on 0 and 1; any other
     * value leaves the ideal weight at 0.
     */
    public int genderType;  //性别参数
    public String heightUnitStr;// 单位cm，英寸
    public String heightVolumeString;// 潮气量单位 ml/kg
    public String leftBodyWeight;// 理想体重单位
    public String perTidalVolume;// 每公斤隐含的潮气量单位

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

        // Only afterTextChanged does any work, so each edit to either watched field triggers a
        // full recalculation. The other two callbacks are empty because the interface requires
        // them.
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
                calcu_gender();
            }
        });
        heightEdittext.addTextChangedListener(textWatcher);
        tidalVolumeEdittext.addTextChangedListener(textWatcher);
    }

    /**
     * 切换身高单位：英寸 / cm
     */
    private void calcu_unit() {
        // The switch state picks both the height label and heightAndInch; the volume label is the
        // same in both branches. Off means centimetres, and 0.394 turns them into inches, so 170
        // cm becomes about 66.98 in.
        if (unitSwitch.getBlnCurValue()) {
            heightUnitStr = getResources().getString(R.string.unit_inches);
            heightVolumeString = getResources().getString(R.string.unit_mLkg);
            heightAndInch = (float) 1;
        } else {
            heightUnitStr = getResources().getString(R.string.unit_cm);
            heightVolumeString = getResources().getString(R.string.unit_mLkg);
            heightAndInch = (float) 0.394;
        }
        heightUnit.setText(heightUnitStr);
        tidalVolumeUnit.setText(heightVolumeString);
        // Recalculating here keeps the shown results in step with the new factor instead of
        // waiting for the next edit.
        onSelectionChanged();
    }

    // 绑定控件
    private View bindViews(View view) {
        unitSwitch = (SwitchButton) view.findViewById(R.id.calcu_039_sb_unit);
        genderSwitch = (SwitchButton) view.findViewById(R.id.calcu_039_sb_gender);
        heightEdittext = (EditText) view.findViewById(R.id.calcu_039_et_height);
        heightUnit = (TextView) view.findViewById(R.id.calcu_039_tv_height_unit);
        tidalVolumeEdittext = (EditText) view.findViewById(R.id.calcu_039_et_desired_tidal_volume);
        tidalVolumeUnit = (TextView) view.findViewById(R.id.calcu_039_tv_desired_tidal_volume_unit);
        tv_ideal_body_weight_result = (TextView) view.findViewById(R.id.calcu_039_tv_ideal_body_weight_result);
        tv_tidal_volume_per_kg_result = (TextView) view.findViewById(R.id.calcu_039_tv_tidal_volume_per_kg_result);
        // These labels are overwritten at once by calcu_unit below, which chooses them from the
        // switch state.
        heightUnitStr = getResources().getString(R.string.unit_inches);// 首次单位默认为英寸
        heightVolumeString = getResources().getString(R.string.unit_mLkg);// 首次单位 设置ml/kg
        leftBodyWeight = getResources().getString(R.string.unit_kg);
        perTidalVolume = getResources().getString(R.string.unit_mL);
        // Both calls end in onSelectionChanged, which reads the widgets found above, so they must
        // follow the lookups. They also run before bindListeners attaches any listener.
        calcu_unit();
        calcu_gender();
        return view;
    }

    // 用于性别方式切换
    public final void calcu_gender() {
        // genderType changes only here, so onSelectionChanged uses the value captured at the last
        // click or at setup.
        genderType = genderSwitch.getCurValue();
        onSelectionChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_039, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    @Override
    public void onSelectionChanged() {// 计算理想体重和潮气量
        // Both fields must be non-empty; otherwise nothing is recalculated and both result views
        // keep whatever text they last showed.
        if (TextUtils.isEmpty(heightEdittext.getText()) == false && TextUtils.isEmpty(tidalVolumeEdittext.getText()) == false) {
            float heightFoot;
            float heightCentimetre = 0, perKg = 0, leftWeight = 0, totalWeight = 0;
            try {
                heightFoot = heightAndInch * Float.parseFloat(heightEdittext.getText().toString());// 获得身高数据
                perKg = Float.parseFloat(tidalVolumeEdittext.getText().toString());
            } catch (NumberFormatException e) {
                // Unparseable text such as "." returns early, again leaving the previous results
                // on screen.
                return;
            }
            // Only inches above 60 add weight. At or below 60 inches heightCentimetre stays 0, so
            // the ideal weight is just the base value.
            if (heightFoot > 60.0f) { // 计算理想体重
                heightCentimetre = heightFoot - 60.0f;
            }
            // Worked example: 170 cm with the switch off gives 66.98 in, which is 6.98 over 60.
            // Value 0 yields 50 + 2.3 × 6.98 ≈ 66.05 kg, and value 1 yields 45.5 + 16.05 ≈ 61.55
            // kg.
            if (genderType == 1) { // 计算理想体重分男女
                leftWeight = 45.5f + 2.3f * heightCentimetre;
            }
            if (genderType == 0) {
                leftWeight = 50.0f + 2.3f * heightCentimetre;
            }
            // The total volume is the ideal weight times the typed per-kg figure, so 66.05 kg × 8
            // is about 528.4, shown with the mL label.
            totalWeight = leftWeight * perKg;
            String idealBodyWeightResult = String.format(getResources().getString(R.string.calcu_039_ideal_body_weight_result), RoundUtils.round(leftWeight, 1), leftBodyWeight);
            String tidalVolumePerKgResult = String.format(getResources().getString(R.string.calcu_039_tidal_volume_per_kg_result), RoundUtils.round(totalWeight, 1), perTidalVolume);
            tv_ideal_body_weight_result.setText(idealBodyWeightResult);
            tv_tidal_volume_per_kg_result.setText(tidalVolumePerKgResult);

        }
    }
}
