/*
 * Turns pretest probability, prevalence, sensitivity and specificity, all typed as percentages,
 * into a post-test probability, positive and negative predictive values, and both likelihood
 * ratios. onCreateView binds the nine views, then one watcher is added to all four inputs, so
 * every edit reruns onSelectionChanged. That method either restores the plain label texts through
 * showLabelTexts, when an input is empty or unparsable, or fills all five result views. There is
 * no unit switch.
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

public class CALCU_4 extends MedCalcuBaseFragment {
	/**
	 * Shared by all four inputs; only afterTextChanged acts, so each edit triggers one full
	 * recomputation.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			CALCU_4.this.onSelectionChanged();
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};
	public TextView afterTestView;
	public EditText pretestInput;
	public EditText prevalenceInput;
	public TextView positiveLrView;
	public TextView negativeLrView;
	public EditText sensitivityInput;
	public EditText specificityInput;
	public TextView ppvView;
	public TextView npvView;

	private void bindListeners() {
		this.pretestInput.addTextChangedListener(this.textWatcher);
		this.prevalenceInput.addTextChangedListener(this.textWatcher);
		this.sensitivityInput.addTextChangedListener(this.textWatcher);
		this.specificityInput.addTextChangedListener(this.textWatcher);
	}

	public static CALCU_4 newInstance() {
		return new CALCU_4();
	}

	/**
	 * Nothing is computed here, so the result views keep their layout text until the first edit.
	 */
	private View bindViews(View view) {
		pretestInput = (EditText) view.findViewById(R.id.calcu_012_et_pretest_probability);
		prevalenceInput = ((EditText) view.findViewById(R.id.calcu_012_et_prevalence));
		sensitivityInput = ((EditText) view.findViewById(R.id.calcu_012_et_sensitivity));
		specificityInput = ((EditText) view.findViewById(R.id.calcu_012_et_specificity));
		afterTestView = ((TextView) view.findViewById(R.id.calcu_012_tv_after_test_probability_result));
		ppvView = ((TextView) view.findViewById(R.id.calcu_012_tv_positive_predictive_value_result));
		npvView = ((TextView) view.findViewById(R.id.calcu_012_tv_negative_predictive_value_result));
		positiveLrView = ((TextView) view.findViewById(R.id.calcu_012_tv_positiv_likelihood_ratio_result));
		negativeLrView = ((TextView) view.findViewById(R.id.calcu_012_tv_negative_likelihood_ratio_result));
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = bindViews(inflater.inflate(R.layout.calcu_012, container, false));
		bindListeners();
		return view;
	}

	/**
	 * Shown in place of results; each view gets its label string with no number.
	 */
	private void showLabelTexts() {
		this.afterTestView.setText(getResources().getString(R.string.calcu_012_after_test_probability_text));
		this.ppvView.setText(getResources().getString(R.string.calcu_012_positive_predictive_value_text));
		this.npvView.setText(getResources().getString(R.string.calcu_012_negative_predictive_value_text));
		this.positiveLrView.setText(getResources().getString(R.string.calcu_012_positiv_likelihood_ratio_text));
		this.negativeLrView.setText(getResources().getString(R.string.calcu_012_negative_likelihood_ratio_text));
	}

	@Override
	public void onSelectionChanged() {
		if ((TextUtils.isEmpty(this.pretestInput.getText())) ||
			(TextUtils.isEmpty(this.prevalenceInput.getText())) ||
			(TextUtils.isEmpty(this.sensitivityInput.getText())) ||
			(TextUtils.isEmpty(this.specificityInput.getText()))) {
			showLabelTexts();
			return;
		}
		// Text that does not parse as a float, such as a lone ".", also restores the label texts.
		float f1, f2, f3, f4;
		try {
			f1 = Float.parseFloat(this.pretestInput.getText().toString());
			f2 = Float.parseFloat(this.prevalenceInput.getText().toString());
			f3 = Float.parseFloat(this.sensitivityInput.getText().toString());
			f4 = Float.parseFloat(this.specificityInput.getText().toString());
		} catch (NumberFormatException e) {
			showLabelTexts();
			return;
		}
		// 流行率
		f2 /= 100.0F;
		// 敏感度
		f3 /= 100.0F;
		// 特异性
		f4 /= 100.0F;
		// 检验前概率
		f1 /= 100.0F;
		// 阳性预测值 = 流行率 * 敏感度 / (流行率 * 敏感度 + (1 - 流行率) * (1 - 特异性))
		float f5 = (1.0F - f2) * (1.0F - f4) + f2 * f3;
		// Example with prevalence 10%, sensitivity 90% and specificity 80%: the denominator is 0.9
		// × 0.2 + 0.1 × 0.9 = 0.27, so PPV = 0.09 / 0.27 × 100 = 33.3 after rounding to one
		// decimal.
		f5 = RoundUtils.round(f2 * f3 / f5 * 100.0F, 1);
		// 阴性预测值 = (1 - 流行率) * 特异性 / (流行率 * (1 - 敏感度) + (1 - 流行率) * 特异性)
		float f6 = f2 * (1.0F - f3) + (1.0F - f2) * f4;
		// Same inputs: the denominator is 0.1 × 0.1 + 0.9 × 0.8 = 0.73, so NPV = 0.72 / 0.73 × 100
		// ≈ 98.6. The likelihood ratios that follow are 0.9 / 0.2 = 4.5 and 0.1 / 0.8 = 0.125
		// before rounding.
		f6 = RoundUtils.round((1.0F - f2) * f4 / f6 * 100.0F, 1);
		// 阳性似然比 = 敏感度 / (1 - 特异性)
		float f7 = RoundUtils.round(f3 / (1.0F - f4), 1);
		// 试后比值 = 检验前概率 / (1 - 检验前概率) * 阳性似然比
		float f9 = f1 / (1.0F - f1) * f7;
		// 阴性似然比 = (1 - 敏感度) / 特异性
		float f8 = RoundUtils.round((1.0F - f3) / f4, 1);
		// 试后概率 = 试后比值 / (1 + 试后比值)
		f1 = RoundUtils.round(f9 / (1.0F + f9) * 100.0F, 1);
		// The post-test probability uses the already rounded positive likelihood ratio and the
		// pretest input, not prevalence. Example: a pretest of 20% gives odds of 0.25; times 4.5
		// that is 1.125, and 1.125 / 2.125 × 100 ≈ 52.9, shown with "%".
		this.afterTestView.setText(String.format(getResources().getString(R.string.calcu_012_after_test_probability_result), new Object[]{Float.valueOf(f1), "%"}));
		// Unlike the other four results, this line is the label text with the value and "%"
		// appended, not a result template filled by String.format.
		this.ppvView.setText(getResources().getString(R.string.calcu_012_positive_predictive_value_text) + Float.valueOf(f5) + "%");
		this.npvView.setText(String.format(getResources().getString(R.string.calcu_012_negative_predictive_value_result), new Object[]{Float.valueOf(f6), "%"}));
		// Likelihood ratios have no unit, so an empty string fills the template's second slot.
		this.positiveLrView.setText(String.format(getResources().getString(R.string.calcu_012_positiv_likelihood_ratio_result), new Object[]{Float.valueOf(f7), ""}));
		this.negativeLrView.setText(String.format(getResources().getString(R.string.calcu_012_negative_likelihood_ratio_result), new Object[]{Float.valueOf(f8), ""}));
	}
}
