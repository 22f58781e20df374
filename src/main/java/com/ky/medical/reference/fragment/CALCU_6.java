/*
 * Computes body mass index and body surface area from weight and height, typed in metric or US
 * units. bindViews looks up the views and runs updateUnits, which sets the unit labels and
 * conversion factors and draws the first, blank, results. bindListeners then hooks the unit switch
 * to updateUnits and one watcher to both inputs. onSelectionChanged converts the inputs to
 * kilograms and centimetres before calling calculateBmi and calculateBsa, which expect those
 * units.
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

public class CALCU_6 extends MedCalcuBaseFragment {
	public TextView bmiView;
	public TextView bsaView;
	public EditText heightInput;
	public TextView heightUnitView;
	public EditText weightInput;
	public float heightFactor;
	public String heightUnit;
	public SwitchButton unitSwitch;
	public TextView weightUnitView;
	public float weightFactor;
	public String weightUnit;
	/**
	 * Shared by both inputs; only afterTextChanged acts, so both results are redrawn once per
	 * edit.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			CALCU_6.this.onSelectionChanged();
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
				CALCU_6.this.updateUnits();
			}
		});
		this.weightInput.addTextChangedListener(this.textWatcher);
		this.heightInput.addTextChangedListener(this.textWatcher);
	}

	public static CALCU_6 newInstance() {
		return new CALCU_6();
	}

	private void updateUnits() {
		if (this.unitSwitch.getBlnCurValue()) {
			this.weightUnit = getResources().getString(R.string.unit_lbs);
			this.heightUnit = getResources().getString(R.string.unit_inches);
			// Example in US mode: 154 lb × 0.45454544 ≈ 70 kg, and 69 in × 2.54 = 175.26 cm.
			this.weightFactor = 0.45454544F;
			this.heightFactor = 2.54f;
		} else {
			this.weightUnit = getResources().getString(R.string.unit_kg);
			this.heightUnit = getResources().getString(R.string.unit_cm);
			this.weightFactor = 1.0f;
			this.heightFactor = 1.0F;
		}
		this.weightUnitView.setText(this.weightUnit);
		this.heightUnitView.setText(this.heightUnit);
		// Recomputes so the numbers already typed are reread under the new factors.
		onSelectionChanged();
	}

	/**
	 * Expects kilograms and centimetres; height is turned into metres before squaring. Example: 70
	 * kg and 175 cm give 70 / 3.0625 ≈ 22.86, rounded to 22.9.
	 */
	public final float calculateBmi(float weightKg, float heightCm) {
		// kg / m^2
		return RoundUtils.round((float) (weightKg / Math.pow(heightCm / 100.0F, 2.0)), 1);
	}

	/**
	 * Expects kilograms and centimetres and rounds to two decimals. Example: 175 × 70 / 3600 ≈
	 * 3.403, whose square root, about 1.8447, is shown as 1.84.
	 */
	public final float calculateBsa(float weightKg, float heightCm) {
		// sqrt(cm * kg / 3600)
		return RoundUtils.round((float) Math.pow((heightCm * weightKg) / 3600.0F, 0.5), 2);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = bindViews(inflater.inflate(R.layout.calcu_014, container, false));
		bindListeners();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSelectionChanged() {
		// Both results fall back to blank templates if either field is empty. Non-empty text that
		// does not parse as a float also gives blank templates.
		if ((TextUtils.isEmpty(this.weightInput.getText())) || (TextUtils.isEmpty(this.heightInput.getText()))) {
			String blankBmi = String.format(getResources().getString(R.string.calcu_014_bmi_result), new Object[]{"", ""});
			String blankBsa = String.format(getResources().getString(R.string.calcu_014_bsa_result), new Object[]{"", ""});
			this.bmiView.setText(blankBmi);
			this.bsaView.setText(blankBsa);
			return;
		}
		float weightKg;
		float heightCm;
		try {
			weightKg = Float.parseFloat(this.weightInput.getText().toString());
			heightCm = Float.parseFloat(this.heightInput.getText().toString());
		} catch (NumberFormatException e) {
			this.bmiView.setText(String.format(getResources().getString(R.string.calcu_014_bmi_result), new Object[]{"", ""}));
			this.bsaView.setText(String.format(getResources().getString(R.string.calcu_014_bsa_result), new Object[]{"", ""}));
			return;
		}

		String bmiPrefix = getResources().getString(R.string.calcu_014_bmi_text);
		String bsaPrefix = getResources().getString(R.string.calcu_014_bsa_text);

		// Prefix, value and unit string are joined and then parsed as HTML, so the unit resources
		// can carry markup.
		this.bmiView.setText(HtmlSpanUtils.fromHtml(bmiPrefix + calculateBmi(weightFactor * weightKg, heightFactor * heightCm) + getText(R.string.unit_kgm2).toString()));
		this.bsaView.setText(HtmlSpanUtils.fromHtml(bsaPrefix + calculateBsa(weightKg * weightFactor, heightCm * heightFactor) + getText(R.string.unit_m2).toString()));
	}

	private View bindViews(View view) {
		this.unitSwitch = ((SwitchButton) view.findViewById(R.id.sb_unit));
		this.weightInput = ((EditText) view.findViewById(R.id.calcu_014_et_weight));
		this.weightUnitView = ((TextView) view.findViewById(R.id.calcu_014_tv_weight_unit));
		this.heightInput = ((EditText) view.findViewById(R.id.calcu_014_et_height));
		this.heightUnitView = ((TextView) view.findViewById(R.id.calcu_014_tv_height_unit));
		this.bmiView = ((TextView) view.findViewById(R.id.calcu_014_tv_bmi_result));
		this.bsaView = ((TextView) view.findViewById(R.id.calcu_014_tv_bsa_result));
		// Must follow every lookup above, because updateUnits writes both unit views and, through
		// onSelectionChanged, both result views; the inputs are empty here, so blank templates
		// appear.
		updateUnits();
		return view;
	}
}
