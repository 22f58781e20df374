/*
 * Calculator fragment for the fractional excretion of urea from four lab values. Each edit, and
 * each toggle of the unit switch, reruns onSelectionChanged. It shows the percentage once all four
 * fields parse and the prompt text otherwise. The switch changes only the unit labels beside the
 * fields; the formula uses the numbers as typed in either mode.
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
 * 计算器:尿素排泄分数
 * 
 */
public class CALCU_10 extends MedCalcuBaseFragment {
	/**
	 * 单位选择开关
	 */
	public SwitchButton unitSwitch;
	/**
	 * 血清尿素氮 - et_serum_bun
	 */
	public EditText bunEdit;
	/**
	 * 尿素氮单位 - tv_serum_bun_unit
	 */
	public TextView bunUnitText;
	/**
	 * 尿尿素 - et_urine_urea
	 */
	public EditText urineUreaEdit;
	/**
	 * 尿尿素单位 - tv_urine_urea_unit
	 */
	public TextView urineUreaUnitText;
	/**
	 * 血清肌酐 - et_serum_cr
	 */
	public EditText crEdit;
	/**
	 * 血清肌酐单位 - tv_serum_cr_unit
	 */
	public TextView crUnitText;
	/**
	 * 尿肌酐 - et_urine_cr
	 */
	public EditText urineCrEdit;
	/**
	 * 尿肌酐单位 - tv_urine_cr_unit
	 */
	public TextView urineCrUnitText;
	/**
	 * 尿素排泄分数 - tv_feurea_result
	 */
	public TextView feureaResultText;
	/**
	 * 尿素单位 - mEq/L 或 mmol/L
	 */
	public String bunUnit;
	/**
	 * 肌酐单位 - mg/dL 或 umol/L
	 */
	public String crUnit;
	/**
	 * 结果单位
	 */
	public String percentUnit;

	public CALCU_10() {
		super();
	}

	/**
	 * 创建计算器.尿素排泄分数Fragment
	 */
	public static CALCU_10 newInstance() {
		CALCU_10 fragment = new CALCU_10();

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.calcu_028, container, false);
		bindViews(view);
		setupListeners();
		return view;
	}

	private void setupListeners() {
		unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
			@Override
			public void onClick(View v) {
				updateUnits();
			}
		});
		
		// All four fields share one watcher, so any edit recomputes from the full set.
		bunEdit.addTextChangedListener(textWatcher);
		urineUreaEdit.addTextChangedListener(textWatcher);
		crEdit.addTextChangedListener(textWatcher);
		urineCrEdit.addTextChangedListener(textWatcher);
	}

	@Override
	public void onSelectionChanged() {
		// Emptiness is checked before parsing. A field that is non-empty but not a number, such as
		// a lone ".", also falls back to the prompt through the catch below.
		if (!TextUtils.isEmpty(bunEdit.getText()) && !TextUtils.isEmpty(urineUreaEdit.getText())
				&& !TextUtils.isEmpty(crEdit.getText()) && !TextUtils.isEmpty(urineCrEdit.getText())) {
			float bunValue, urineUreaValue, crValue, urineCrValue;
			try {
				bunValue = Float.parseFloat(bunEdit.getText().toString());
				urineUreaValue = Float.parseFloat(urineUreaEdit.getText().toString());
				crValue = Float.parseFloat(crEdit.getText().toString());
				urineCrValue = Float.parseFloat(urineCrEdit.getText().toString());
			} catch (NumberFormatException e) {
				feureaResultText.setText(getResources().getString(R.string.calcu_028_feurea_text));
				return;
			}
			// Computes urine urea × serum creatinine × 100 / (serum urea nitrogen × urine
			// creatinine). Example: urine urea 300, creatinine 1.0, BUN 20 and urine creatinine
			// 100 give 30000 / 2000 = 15 before RoundUtils.round with 2.
			float result = RoundUtils.round(urineUreaValue * crValue * 100 / (bunValue * urineCrValue), 2);

			percentUnit = getResources()
					.getString(R.string.unit_percent);
			feureaResultText.setText(String.format(
					getResources().getString(R.string.calcu_028_feurea_result),
					result, percentUnit));
		} else {
			String initString = getResources()
					.getString(R.string.calcu_028_feurea_text);
			feureaResultText.setText(initString);
		}
	}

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

	private View bindViews(View view) {
		unitSwitch = (SwitchButton) view.findViewById(R.id.calcu_028_sb_unit);

		bunEdit = (EditText) view.findViewById(R.id.calcu_028_et_serum_bun);
		bunUnitText = (TextView) view.findViewById(R.id.calcu_028_tv_serum_bun_unit);
		urineUreaEdit = (EditText) view.findViewById(R.id.calcu_028_et_urine_urea);
		urineUreaUnitText = (TextView) view.findViewById(R.id.calcu_028_tv_urine_urea_unit);
		crEdit = (EditText) view.findViewById(R.id.calcu_028_et_serum_cr);
		crUnitText = (TextView) view.findViewById(R.id.calcu_028_tv_serum_cr_unit);
		urineCrEdit = (EditText) view.findViewById(R.id.calcu_028_et_urine_cr);
		urineCrUnitText = (TextView) view.findViewById(R.id.calcu_028_tv_urine_cr_unit);

		feureaResultText = (TextView) view.findViewById(R.id.calcu_028_tv_feurea_result);

		updateUnits();
		
		return view;
	}
	
	/**
	 * Switch on selects mEq/L and mg/dL; off selects mmol/L and umol/L. The two urea fields share
	 * one label and the two creatinine fields the other. The method ends with onSelectionChanged,
	 * so it must only run once all views are bound, which bindViews ensures by calling it last.
	 */
	private void updateUnits() {
		if(unitSwitch.getBlnCurValue()){
			bunUnit = getResources().getString(R.string.unit_mEqL);
			crUnit = getResources().getString(R.string.unit_mgdL);
		}else{
			bunUnit = getResources().getString(R.string.unit_mmolL);
			crUnit = getResources().getString(R.string.unit_umolL);
		}
		
		bunUnitText.setText(bunUnit);
		urineUreaUnitText.setText(bunUnit);
		crUnitText.setText(crUnit);
		urineCrUnitText.setText(crUnit);
	
		// 更新结果
		onSelectionChanged();
	}
}
