/*
 * Estimates a bicarbonate deficit from weight and serum HCO3, recomputing on each edit or unit
 * switch click. bindViews looks up the views, renders the HCO3 label from HTML and sets the
 * opening US-unit state directly. bindListeners then attaches the switch listener and one watcher
 * shared by both inputs. The switch listener sets the weight factor and unit strings before
 * calling onSelectionChanged, which works in kilograms and prints the result with the HCO3 unit.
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

public class CALCU_5 extends MedCalcuBaseFragment {

	public TextView deficitView;
	public TextView hco3Label;
	/**
	 * Also printed after the computed deficit, so the result carries the same unit string as the
	 * HCO3 field.
	 */
	public String hco3Unit = "";
	public EditText hco3Input;
	public TextView hco3UnitView;
	public SwitchButton unitSwitch;
	public EditText weightInput;
	public float weightFactor;
	public String weightUnit = "";
	public TextView weightUnitView;
	/**
	 * Shared by both inputs; only afterTextChanged acts, so each edit triggers one recomputation.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			CALCU_5.this.onSelectionChanged();
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	public static CALCU_5 newInstance() {
		return new CALCU_5();
	}

	private void bindListeners() {
		this.unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
			@Override
			public void onClick(View v) {
				// When true, weight is read in pounds. Example: 154 typed becomes 154 × 0.45454547
				// ≈ 70 kg in the formula.
				if (CALCU_5.this.unitSwitch.getBlnCurValue()) {
					CALCU_5.this.weightUnit = CALCU_5.this.getResources().getString(R.string.unit_lbs);
					CALCU_5.this.hco3Unit = CALCU_5.this.getResources().getString(R.string.unit_mEqL);
					CALCU_5.this.weightFactor = 0.45454547F;
				} else {
					CALCU_5.this.weightUnit = CALCU_5.this.getResources().getString(R.string.unit_kg);
					CALCU_5.this.hco3Unit = CALCU_5.this.getResources().getString(R.string.unit_mmolL);
					CALCU_5.this.weightFactor = 1.0F;
				}
				CALCU_5.this.weightUnitView.setText(CALCU_5.this.weightUnit);
				CALCU_5.this.hco3UnitView.setText(CALCU_5.this.hco3Unit);
				// Recomputes so the numbers already typed are reread under the new factor and
				// unit.
				CALCU_5.this.onSelectionChanged();
			}
		});
		this.weightInput.addTextChangedListener(this.textWatcher);
		this.hco3Input.addTextChangedListener(this.textWatcher);
	}

	private View bindViews(View view) {
		this.unitSwitch = ((SwitchButton) view.findViewById(R.id.sb_unit));
		this.weightInput = ((EditText) view.findViewById(R.id.calcu_013_et_patient_weight));
		this.weightUnitView = ((TextView) view.findViewById(R.id.calcu_013_tv_patient_weight_unit));
		this.hco3Label = ((TextView) view.findViewById(R.id.calcu_013_tv_patient_hco3));
		// The label resource holds HTML, so it is converted to styled text rather than set as raw
		// markup.
		this.hco3Label.setText(HtmlSpanUtils.fromHtml(getText(R.string.calcu_013_tv_patient_hco3).toString()));
		this.hco3Input = ((EditText) view.findViewById(R.id.calcu_013_et_patient_hco3));
		this.hco3UnitView = ((TextView) view.findViewById(R.id.calcu_013_tv_hco3_unit));
		this.deficitView = ((TextView) view.findViewById(R.id.calcu_013_tv_bicarbonate_defict_result));
		// The switch opens on US units, so until it is first clicked weight is read in pounds and
		// the labels and result show lbs and mEq/L.
		this.weightFactor = 0.45454547F;
		this.hco3Unit = getResources().getString(R.string.unit_mEqL);
		this.weightUnitView.setText(R.string.unit_lbs);
		this.hco3UnitView.setText(this.hco3Unit);
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = bindViews(inflater.inflate(R.layout.calcu_013, container, false));
		bindListeners();
		return view;
	}

	@Override
	public void onSelectionChanged() {
		if ((TextUtils.isEmpty(this.weightInput.getText())) || (TextUtils.isEmpty(this.hco3Input.getText()))) {
			String blankResult = String.format(getResources().getString(R.string.calcu_013_bicarbonate_defict_result), new Object[]{"", ""});
			this.deficitView.setText(blankResult);
			return;
		}
		float f1;
		float f2;
		try {
			f1 = Float.parseFloat(this.weightInput.getText().toString());
			f2 = Float.parseFloat(this.hco3Input.getText().toString());
		} catch (NumberFormatException e) {
			this.deficitView.setText(String.format(getResources().getString(R.string.calcu_013_bicarbonate_defict_result), new Object[]{"", ""}));
			return;
		}
		// deficit = weight * 0.4 * (24 - HCO3)
		float f3 = RoundUtils.round((float) (f1 * weightFactor * 0.4 * (24.0F - f2)), 1);
		String resultText = String.format(getResources().getString(R.string.calcu_013_bicarbonate_defict_result), new Object[]{Float.valueOf(f3), this.hco3Unit});
		this.deficitView.setText(resultText);
	}
}
