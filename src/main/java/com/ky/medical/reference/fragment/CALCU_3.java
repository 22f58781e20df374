/*
 * Estimates basal energy use in kcal/day from weight, height, age and sex, and redraws the result
 * after each edit or switch click. onCreateView inflates the layout and calls bindViews, which
 * looks up the views and runs updateUnits once to set the unit labels and factors. bindListeners
 * then attaches the switch listeners and the shared watcher. Every path ends in
 * onSelectionChanged, which scales the typed numbers by the current factors and picks coefficients
 * by the sex field.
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

public class CALCU_3 extends MedCalcuBaseFragment {

	public EditText ageInput;
	public String energyUnit;
	public EditText heightInput;
	public TextView heightUnitView;
	public EditText weightInput;
	/**
	 * Multiplier that turns the typed height into centimetres: 1 in metric mode and 2.54 when the
	 * unit switch selects inches.
	 */
	public float heightFactor;
	public String heightUnit;
	public TextView resultView;
	public SwitchButton sexSwitch;
	/**
	 * Copied from the sex switch on each click, so it keeps its default of 0, the male branch,
	 * until the switch is first clicked; any value other than 0 or 1 leaves the result at 0.
	 */
	public int sex;
	/**
	 * One watcher serves all three inputs, and only afterTextChanged does work, so the result is
	 * recomputed once per edit.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			CALCU_3.this.onSelectionChanged();
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};
	public SwitchButton unitSwitch;
	public TextView weightUnitView;
	public String weightUnit;
	public float weightFactor;

	private void bindListeners() {
		this.unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
			@Override
			public void onClick(View v) {
				CALCU_3.this.updateUnits();
			}
		});
		this.sexSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
			@Override
			public void onClick(View v) {
				CALCU_3.this.sex = CALCU_3.this.sexSwitch.getCurValue();
				CALCU_3.this.onSelectionChanged();
			}
		});
		this.weightInput.addTextChangedListener(this.textWatcher);
		this.heightInput.addTextChangedListener(this.textWatcher);
		this.ageInput.addTextChangedListener(this.textWatcher);
	}

	private void updateUnits() {
		// Example in US mode: a weight of 154 becomes about 70 kg after the 0.45454544 factor, and
		// 69 inches becomes 175.26 cm.
		if (this.unitSwitch.getBlnCurValue()) {
			this.weightUnit = getResources().getString(R.string.unit_lbsh);
			this.heightUnit = getResources().getString(R.string.unit_inchesh);
			this.heightFactor = 2.54f;
			this.weightFactor = 0.45454544F;
		} else {
			this.weightUnit = getResources().getString(R.string.unit_kg);
			this.heightUnit = getResources().getString(R.string.unit_cm);
			this.heightFactor = 1.0f;
			this.weightFactor = 1.f;
		}
		this.weightUnitView.setText(weightUnit);
		this.heightUnitView.setText(heightUnit);
		// Recomputes so the numbers already typed are reread under the new factors.
		onSelectionChanged();
	}

	private View bindViews(View view) {
		unitSwitch = (SwitchButton) view.findViewById(R.id.calcu_011_sb_unit);
		sexSwitch = ((SwitchButton) view.findViewById(R.id.calcu_011_sb_sex));
		weightInput = ((EditText) view.findViewById(R.id.calcu_011_et_weight));
		weightUnitView = (TextView) view.findViewById(R.id.calcu_011_tv_weight_unit);
		heightInput = ((EditText) view.findViewById(R.id.calcu_011_et_height));
		heightUnitView = (TextView) view.findViewById(R.id.calcu_011_tv_height_unit);
		ageInput = ((EditText) view.findViewById(R.id.calcu_011_et_age));
		resultView = ((TextView) view.findViewById(R.id.calcu_011_tv_basal_energy_expenditure_result));
		// Must follow every lookup above, because updateUnits writes both unit views and, through
		// onSelectionChanged, resultView; the inputs are still empty here, so the blank template
		// appears.
		updateUnits();
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = bindViews(inflater.inflate(R.layout.calcu_011, container, false));
		bindListeners();
		return view;
	}

	@Override
	public void onSelectionChanged() {
		// If any field is empty, the result template is shown with a blank value and unit.
		// Non-empty text that does not parse as a float gives the same blank template.
		if ((TextUtils.isEmpty(this.heightInput.getText())) || (TextUtils.isEmpty(this.weightInput.getText())) || (TextUtils.isEmpty(this.ageInput.getText()))) {
			String blankResult = String.format(getResources().getString(R.string.calcu_011_basal_energy_expenditure_result), new Object[] { "", "" });
			this.resultView.setText(blankResult);
			return;
		}
		float f1, f2, f3;
		try {
			f1 = Float.parseFloat(this.weightInput.getText().toString());
			f2 = Float.parseFloat(this.heightInput.getText().toString());
			f3 = Float.parseFloat(this.ageInput.getText().toString());
		} catch (NumberFormatException e) {
			this.resultView.setText(String.format(getResources().getString(R.string.calcu_011_basal_energy_expenditure_result), new Object[] { "", "" }));
			return;
		}


		// Scaling after parsing means the formulas always work in kilograms and centimetres,
		// whatever units were typed.
		float f4 = 0.0F;
		f1 *= weightFactor;
		f2 *= heightFactor;
		// Harris-Benedict equation: 1 uses the female, 0 the male coefficients
		if (this.sex == 1) {
			f4 = 655.1F + 9.563F * f1 + f2 * 1.85F - 4.676F * f3;
		} else if (this.sex == 0) {
			f4 = 66.5F + 13.75F * f1 + 5.003F * f2 - 6.775F * f3;
		}
		// Math.round gives a whole number of kcal, and the unit string is stored in energyUnit as
		// it is passed. Example: a male of 70 kg, 175 cm and 30 years gives 66.5 + 962.5 + 875.525
		// - 203.25 = 1701.275, shown as 1701.
		String resultText = String.format(
			getResources().getString(R.string.calcu_011_basal_energy_expenditure_result),
			Math.round(f4),
			this.energyUnit = getResources().getString(R.string.unit_kcalday)
		);
		this.resultView.setText(resultText);
	}
}
