/*
 * Corrects a serum calcium value for albumin, with a switch choosing between two unit systems.
 * bindViews looks up the views and calls updateUnits, which sets the unit labels and two
 * conversion factors. bindListeners then hooks the switch to updateUnits and one watcher to all
 * three inputs. onSelectionChanged parses the inputs, and calculateCorrectedCalcium scales them
 * into the units where both factors are 1, applies the correction and scales the calcium back, so
 * the result is in the calcium unit shown.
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

public class CALCU_7 extends MedCalcuBaseFragment {
	public EditText calciumInput;
	/**
	 * Scales the typed calcium into the units the 0.8 correction is applied in: 1 when the switch
	 * is on, 4 otherwise. The corrected sum is divided by it again.
	 */
	public float calciumFactor;
	public String calciumUnit = "";
	public TextView calciumUnitView;
	public TextView correctedView;
	public EditText normalAlbuminInput;
	/**
	 * Applied to both albumin fields: 1 when the switch is on, 0.1 otherwise.
	 */
	public float albuminFactor;
	public String albuminUnit = "";
	public TextView normalAlbuminUnitView;
	public EditText patientAlbuminInput;
	public TextView patientAlbuminUnitView;
	public SwitchButton unitSwitch;
	/**
	 * Shared by all three inputs; only afterTextChanged acts, so the result is redrawn once per
	 * edit.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			CALCU_7.this.onSelectionChanged();
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	private void bindListeners() {
		this.unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
			@Override
			public void onClick(View v) {
				CALCU_7.this.updateUnits();
			}
		});
		this.calciumInput.addTextChangedListener(this.textWatcher);
		this.normalAlbuminInput.addTextChangedListener(this.textWatcher);
		this.patientAlbuminInput.addTextChangedListener(this.textWatcher);
	}

	private void updateUnits() {
		// When on, factors of 1 leave the typed numbers unchanged; when off, albumin is scaled by
		// 0.1 and calcium by 4.
		if (this.unitSwitch.getBlnCurValue()) {
			this.calciumUnit = getResources().getString(R.string.unit_mgdL);
			this.albuminUnit = getResources().getString(R.string.unit_gdL);
			this.albuminFactor = 1.0F;
			this.calciumFactor = 1.0F;
		} else {
			this.calciumUnit = getResources().getString(R.string.unit_mmolL);
			this.albuminUnit = getResources().getString(R.string.unit_gL);
			this.albuminFactor = 0.1F;
			this.calciumFactor = 4.0F;
		}
		this.calciumUnitView.setText(this.calciumUnit);
		this.normalAlbuminUnitView.setText(this.albuminUnit);
		this.patientAlbuminUnitView.setText(this.albuminUnit);
		onSelectionChanged();
	}

	public static CALCU_7 newInstance() {
		return new CALCU_7();
	}

	/**
	 * Relies on the factors set by updateUnits. Example with the switch off: calcium 2.0 and
	 * albumins 40 and 30 give (4.0 − 3.0) × 0.8 + 8.0 = 8.8, and 8.8 / 4 = 2.2. With the switch
	 * on, calcium 8.0 and albumins 4.0 and 3.0 give 8.8 directly.
	 */
	public final float calculateCorrectedCalcium(float calcium, float normalAlbumin, float patientAlbumin) {
		// (normalAlbumin - patientAlbumin) * 0.8 + calcium
		float f = ((normalAlbumin * this.albuminFactor - patientAlbumin * this.albuminFactor) * 0.8F + calcium * this.calciumFactor) / this.calciumFactor;
		return RoundUtils.round(f, 1);
	}

	public View bindViews(View view) {
		this.unitSwitch = ((SwitchButton) view.findViewById(R.id.sb_unit));
		this.calciumInput = ((EditText) view.findViewById(R.id.calcu_015_et_serum_calcium));
		this.calciumUnitView = ((TextView) view.findViewById(R.id.calcu_015_tv_serum_calcium_unit));
		this.normalAlbuminInput = ((EditText) view.findViewById(R.id.calcu_015_et_normal_albumin));
		this.normalAlbuminUnitView = ((TextView) view.findViewById(R.id.calcu_015_tv_normal_albumin_unit));
		this.patientAlbuminInput = ((EditText) view.findViewById(R.id.calcu_015_et_patient_albumin));
		this.patientAlbuminUnitView = ((TextView) view.findViewById(R.id.calcu_015_tv_patient_albumin_unit));
		this.correctedView = ((TextView) view.findViewById(R.id.calcu_015_tv_corrected_calcium_result));
		this.calciumUnit = getResources().getString(R.string.unit_mgdL);
		this.albuminUnit = getResources().getString(R.string.unit_gdL);
		// Must follow every lookup, because it writes all three unit views and, through
		// onSelectionChanged, the result view; the inputs are empty here, so the blank template
		// appears.
		updateUnits();
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = bindViews(inflater.inflate(R.layout.calcu_015, container, false));
		bindListeners();
		return view;
	}

	@Override
	public void onSelectionChanged() {
		// If any field is empty or does not parse as a float, the blank result template is shown.
		// A patient albumin above the normal value lowers the result.
		if ((TextUtils.isEmpty(this.calciumInput.getText()))
			|| (TextUtils.isEmpty(this.normalAlbuminInput.getText()))
			|| (TextUtils.isEmpty(this.patientAlbuminInput.getText()))) {
			String blankResult = String.format(getResources().getString(R.string.calcu_015_corrected_calcium_result), new Object[]{"", ""});
			this.correctedView.setText(blankResult);
			return;
		}

		float calcium;
		float normalAlbumin;
		float patientAlbumin;
		try {
			calcium = Float.parseFloat(this.calciumInput.getText().toString());
			normalAlbumin = Float.parseFloat(this.normalAlbuminInput.getText().toString());
			patientAlbumin = Float.parseFloat(this.patientAlbuminInput.getText().toString());
		} catch (NumberFormatException e) {
			this.correctedView.setText(String.format(getResources().getString(R.string.calcu_015_corrected_calcium_result), new Object[]{"", ""}));
			return;
		}

		// Paired with calciumUnit, so the result is labelled in the same unit the calcium was
		// typed in.
		String resultText = String.format(getResources().getString(R.string.calcu_015_corrected_calcium_result), new Object[]{
			calculateCorrectedCalcium(calcium, normalAlbumin, patientAlbumin),
			this.calciumUnit
		});
		this.correctedView.setText(resultText);
	}
}
