/*
 * Grading table fragment with two single-choice lists, one for signs and symptoms and one for
 * grades. onSelectionChanged reads the selected symptom row's id and maps ids 1 to 5 to a Roman
 * numeral grade and a mortality text. It writes both into the first row of the grade list.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.FormulaLvItemBean;
import com.ky.medical.reference.common.widget.CornerListView;

import app.adapter.FormulaListAdapter;

import java.util.List;

/**
 * 计算器:分级标准
 * 
 */
public class CALCU_11 extends MedCalcuBaseFragment {
	/**
	 * 疾病症状体征 - lv_signs_symptoms
	 */
	public CornerListView symptomsListView;
	/**
	 * 分级和病死率 - lv_grade
	 */
	public CornerListView gradeListView;

	/**
	 * 创建计算器.分级标准Fragment
	 */
	public static CALCU_11 newInstance() {
		CALCU_11 fragment = new CALCU_11();

		return fragment;
	}

	public CALCU_11() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.calcu_038, container, false);
		bindViews(view);
		setupListeners();
		return view;
	}

	@Override
	public void onSelectionChanged() {
		// Any id outside 1 to 5 leaves grade and deathRate empty, so the first row shows only its
		// base label levels[0].
		long removeID = ((FormulaListAdapter) symptomsListView.getAdapter()).getSelectedId();
		String grade = "";
		String deathRate = "";
		String[] levels = resources.getStringArray(R.array.calcu_038_grade_show);
		FormulaListAdapter adapter = (FormulaListAdapter) gradeListView.getAdapter();
		List<FormulaLvItemBean> selectListData = adapter.getItems();

		// TODO 尝试使用switch
		if (removeID == 1) {
			grade = "I";
			deathRate = "患者死亡率大约为30%";
		}
		
		if (removeID == 2) {
			grade = "II";
			deathRate = "患者死亡率大约为40%";
			
		}
		
		if (removeID == 3) {
			grade = "III";
			deathRate = "患者死亡率大约为50%";
			
		}
		
		if (removeID == 4) {
			grade = "IV";
			deathRate = "患者死亡率大约为80%";
			
		}
		
		if (removeID == 5) {
			grade = "V";
			deathRate = "患者死亡率大约为90%";
			
		}
		
		// Only the first grade row is rewritten; notifyDataSetChanged redraws the list to show it.
		selectListData.get(0).setContent(levels[0] + grade + "  " + deathRate);
		
        adapter.notifyDataSetChanged();
	}
	
	private void setupListeners() {
		// Both lists use the same singleChoiceListener for row clicks.
		symptomsListView.setOnItemClickListener(singleChoiceListener);
		gradeListView.setOnItemClickListener(singleChoiceListener);
	}
	
	private View bindViews(View view) {
		symptomsListView = (CornerListView) view.findViewById(R.id.calcu_038_lv_signs_symptoms);
		// The symptom list is built from paired value and display arrays; the grade list is built
		// from the same display array that onSelectionChanged reads as levels.
		symptomsListView.setAdapter(new FormulaListAdapter(getActivity(),
				buildSelectableItems(R.array.calcu_038_signs_symptoms_value, R.array.calcu_038_signs_symptoms_show)));
		
		gradeListView = (CornerListView) view.findViewById(R.id.calcu_038_lv_grade);
		gradeListView.setAdapter(new FormulaListAdapter(getActivity(), 
				buildItemsFromStrings(R.array.calcu_038_grade_show, false, false)));
		
		return view;
	}
}
