/*
 * Calculator fragment for the alveolar–arterial oxygen gradient. Typing in any of the five fields,
 * or toggling the unit switch, reruns onSelectionChanged. That method parses the fields and
 * formats two results: the measured gradient from atmospheric pressure, PaO2, PaCO2 and FiO2, and
 * an age-based expected value. The switch sets both the displayed unit label and the water vapor
 * pressure used in the gradient, so updateUnits has to run before any result is computed.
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
 * 计算器:A-a梯度正常值
 */
public class CALCU_0 extends MedCalcuBaseFragment {
	/**
	 * 大气压 - et_atmos
	 */
	public EditText atmosEdit;
	/**
	 * 氧分压 - et_PaO
	 */
	public EditText paoEdit;
	/**
	 * 二氧化碳分压 - et_PaCO
	 */
	public EditText pacoEdit;
	/**
	 * 吸入氧浓度 - et_FiOz
	 */
	public EditText fiO2Edit;
	/**
	 * 年龄 - et_age
	 */
	public EditText ageEdit;
	/**
	 * 结果1 - tv_result_1
	 */
	public TextView result1Text;
	/**
	 * 结果2 - tv_result_2
	 */
	public TextView result2Text;
	/**
	 * 单位选择开关
	 */
	public SwitchButton unitSwitch;

	/**
	 * 水气压
	 */
	public float waterVaporPressure = 0.0f;
	public TextView atmosUnitText;
	public TextView paoUnitText;
	public TextView pacoUnitText;
	/**
	 * Unit label for the current switch state. It is shown beside the three pressure fields and
	 * also inserted into both result strings.
	 */
	public String unitLabel = "";

	public CALCU_0() {
		super();
	}

	public static CALCU_0 newInstance() {
		CALCU_0 fragment = new CALCU_0();

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.calcu_001, container, false);
		bindViews(view);
		bindListeners();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs after bindViews, so every view it touches has already been looked up.
	 */
	private void bindListeners() {
		unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
			@Override
			public void onClick(View v) {
				updateUnits();
			}
		});

		atmosEdit.addTextChangedListener(textWatcher);
		paoEdit.addTextChangedListener(textWatcher);
		pacoEdit.addTextChangedListener(textWatcher);
		fiO2Edit.addTextChangedListener(textWatcher);
		ageEdit.addTextChangedListener(textWatcher);
	}

	/**
	 * The first two blocks fill each result once its own inputs are present. The third block then
	 * resets both texts to their prompts whenever any of the five fields is empty, so results stay
	 * visible only when all five are filled.
	 */
	@Override
	public void onSelectionChanged() {
		try {
		if (!TextUtils.isEmpty(ageEdit.getText())) {
			float ageValue = Float.parseFloat(ageEdit.getText().toString());
			String result2 = String.format(getResources()
					.getString(R.string.calcu_001_tv_conclusion2),
					calcExpectedPaO2(ageValue),unitLabel);
			result2Text.setText(result2);
		}

		if (!TextUtils.isEmpty(atmosEdit.getText()) && !TextUtils.isEmpty(paoEdit.getText())
				&& !TextUtils.isEmpty(pacoEdit.getText()) && !TextUtils.isEmpty(fiO2Edit.getText())) {
			float atmosValue = Float.parseFloat(atmosEdit.getText().toString());
			float paoValue = Float.parseFloat(paoEdit.getText().toString());
			float pacoValue = Float.parseFloat(pacoEdit.getText().toString());
			float fiO2Value = Float.parseFloat(fiO2Edit.getText().toString());

            String result1 = String.format(getResources()
					.getString(R.string.calcu_001_tv_conclusion1), calcAaGradient(atmosValue, paoValue, pacoValue, fiO2Value),unitLabel);
			result1Text.setText(result1);
		}

		if (TextUtils.isEmpty(atmosEdit.getText()) || TextUtils.isEmpty(paoEdit.getText())
				|| TextUtils.isEmpty(pacoEdit.getText()) || TextUtils.isEmpty(fiO2Edit.getText())
				|| TextUtils.isEmpty(ageEdit.getText())) {
			String initString1 = getResources().getString(R.string.calcu_001_tv_result1);
			result1Text.setText(initString1);

			String initString2 = getResources().getString(R.string.calcu_001_tv_result2);
			result2Text.setText(initString2);
		} else {
			float atmosValue = Float.parseFloat(atmosEdit.getText().toString());
			float paoValue = Float.parseFloat(paoEdit.getText().toString());
			float pacoValue = Float.parseFloat(pacoEdit.getText().toString());
			float fiO2Value = Float.parseFloat(fiO2Edit.getText().toString());
			float ageValue = Float.parseFloat(ageEdit.getText().toString());

			String result1 = String.format(getResources()
					.getString(R.string.calcu_001_tv_conclusion1), calcAaGradient(atmosValue, paoValue, pacoValue, fiO2Value),unitLabel);
			String result2 = String.format(getResources()
                    .getString(R.string.calcu_001_tv_conclusion2),
                    calcExpectedPaO2(ageValue), unitLabel);

			result1Text.setText(result1);
			result2Text.setText(result2);
		}
		} catch (NumberFormatException e) {
			// Partial input such as "." is not a number yet; keep the current texts until more is typed.
		}
	}

	/**
	 * One watcher is shared by all five fields. Only afterTextChanged acts, recomputing from the
	 * full current text of every field.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable arg0) {
			onSelectionChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	/**
	 * Ends with updateUnits, which needs the switch, the unit labels and, through
	 * onSelectionChanged, every field and result view. That is why the call comes after all
	 * lookups.
	 */
	private View bindViews(View view) {
		unitSwitch = (SwitchButton) view.findViewById(R.id.sb_unit);

		atmosEdit = (EditText) view.findViewById(R.id.et_atmos);
        atmosUnitText = (TextView) view.findViewById(R.id.tv_atmos_unit);
		paoEdit = (EditText) view.findViewById(R.id.et_PaO);
        paoUnitText = (TextView) view.findViewById(R.id.tv_PaO_unit);
		pacoEdit = (EditText) view.findViewById(R.id.et_PaCO);
        pacoUnitText = (TextView) view.findViewById(R.id.tv_PaCO_unit);
		fiO2Edit = (EditText) view.findViewById(R.id.et_FiOz);
		ageEdit = (EditText) view.findViewById(R.id.et_age);

		result1Text = (TextView) view.findViewById(R.id.tv_result_1);
		result2Text = (TextView) view.findViewById(R.id.tv_result_2);

		updateUnits();

		return view;
	}

	/**
	 * Switch on means mmHg with 47 as the water vapor pressure; off means kPa with 6.27. Toggling
	 * only relabels units and changes that constant; values already typed are not converted.
	 */
	public final void updateUnits() {
		if(unitSwitch.getBlnCurValue()){
            waterVaporPressure = 47f;
            unitLabel = getResources().getString(R.string.unit_mmHg);
        }else{
            waterVaporPressure = 6.27f;
            unitLabel = getResources().getString(R.string.unit_kpa);
        }

        atmosUnitText.setText(unitLabel);
        paoUnitText.setText(unitLabel);
        pacoUnitText.setText(unitLabel);

		// 更新结果
		onSelectionChanged();
	}

	/**
	 * The expected gradient is 4 + age/4 in mmHg, divided by 7.5 for kPa, then passed to
	 * RoundUtils.round with 2. Example: age 40 gives 14 in mmHg mode, or 14/7.5 ≈ 1.867 before
	 * rounding in kPa mode.
	 */
	public final float calcExpectedPaO2(float ageValue) {
		if(unitSwitch.getBlnCurValue()) {
			return RoundUtils.round((4 + ageValue / 4),2);
		}else{
			return RoundUtils.round(((4 + ageValue / 4)/7.5f),2);
		}
	}

	/**
	 * Computes FiO2/100 × (pressure − water vapor) − PaCO2/0.8 − PaO2, with FiO2 entered as a
	 * percent, then passes the result to RoundUtils.round with 1. Example in mmHg with FiO2 21,
	 * pressure 760, PaCO2 40 and PaO2 90: 0.21 × 713 − 50 − 90 = 9.73.
	 */
	public final float calcAaGradient(float atmosValue, float paoValue,
			float pacoValue, float fiO2Value) {
		return RoundUtils.round(((fiO2Value / 100) * (atmosValue - waterVaporPressure) - (pacoValue / 0.8f) - paoValue),1);
	}
}
