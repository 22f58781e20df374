/*
 * Estimates creatinine clearance from age, weight, serum creatinine and sex with the
 * Cockcroft-Gault formula, and redraws the result as the user types. onCreateView inflates the
 * layout, bindViews looks up the views and calls applyUnits, and setListeners then attaches the
 * switch and text listeners. applyUnits sets the unit labels and the conversion-factor fields from
 * the unit switch, then recalculates. Every edit, sex toggle or unit toggle ends in
 * onSelectionChanged, which reads the three fields together with the factor fields last written by
 * applyUnits.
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

import app.http2.RoundUtils;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.SwitchButton;

/**
 * @desc Cockcroft-Gault方程估算肌酐清除率
 */

public class CALCU_8 extends MedCalcuBaseFragment {

	public TextView resultView;
	public SwitchButton unitSwitch,sexSwitch;
	
	/**
	 * Written by applyUnits and read by onSelectionChanged. weightFactor converts pounds to
	 * kilograms and creatinineFactor converts umol/L to mg/dL, so the formula always works in kg
	 * and mg/dL. resultFactor is 1 in both modes. sexFactor is reassigned on every calculation
	 * before it is used.
	 */
	public float weightFactor,creatinineFactor,resultFactor,sexFactor;
	/**
	 * Label strings taken from resources. The weight and creatinine labels change with the unit
	 * mode; clearanceUnit is the same in both modes.
	 */
	public String weightUnit,creatinineUnit,clearanceUnit;
	public EditText ageInput,weightInput,creatinineInput;
	public TextView weightUnitView,creatinineUnitView;
	
	// 输入变化时重新计算
	public TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			// This runs once per edit, after the Editable has changed, so onSelectionChanged
			// parses the new text.
			onSelectionChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
	};
	
	/**
	 * No arguments are set; all state is built in onCreateView.
	 */
	public static CALCU_8 newInstance() {
		CALCU_8 fragment = new CALCU_8();
        return fragment;
    }	
	
	/** 
     * 绑定视图Binding Views
     * */  
    private View bindViews(View view){
    	unitSwitch=(SwitchButton)view.findViewById(R.id.calcu_022_sb_unit);
        sexSwitch=(SwitchButton)view.findViewById(R.id.calcu_022_sb_sex);
        ageInput=(EditText)view.findViewById(R.id.calcu_022_et_age);
        weightInput=(EditText)view.findViewById(R.id.calcu_022_et_weight);
        weightUnitView=(TextView)view.findViewById(R.id.calcu_022_tv_weight_unit);
        creatinineInput=(EditText)view.findViewById(R.id.calcu_022_et_serum_creatinine);
        creatinineUnitView=(TextView)view.findViewById(R.id.calcu_022_tv_serum_creatinine_unit);
        resultView=(TextView)view.findViewById(R.id.calcu_022_tv_creatinine_clearance_result);
        
        
        // Called last because it needs unitSwitch and both unit label views already bound. It also
        // runs before setListeners, so the factors are non-zero before any listener can start a
        // calculation; here the inputs are empty and nothing is computed.
        applyUnits();
                
        return  view;
    }
    
    /** Setting On Listeners 设置事件*/  
    private void setListeners(){  
          
        // Toggling re-runs applyUnits. The numbers already typed are not converted, so they are
        // read in the new units and the result is recalculated with the new factors.
        unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {			
			@Override
			public void onClick(View view) {				
				onUnitToggled(CALCU_8.this);		
			}
		});
          
        // Only a recalculation is needed because onSelectionChanged reads the sex switch every
        // time.
        sexSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {
			
			@Override
			public void onClick(View view) {				
				onSelectionChanged();				
			}
		});
          
        ageInput.addTextChangedListener(textWatcher);
        weightInput.addTextChangedListener(textWatcher);
        creatinineInput.addTextChangedListener(textWatcher);
        
    }
    
    /**
     * Chooses labels and factors from the unit switch, shows the labels, then recalculates so the
     * displayed result matches the current mode.
     */
    private void applyUnits() {      
    	//单位选择-美制  
        if (unitSwitch.getBlnCurValue()) {
           
        	weightUnit=getResources().getString(R.string.unit_lbs);
        	creatinineUnit=getResources().getString(R.string.unit_mgdL);
        	// For example, 154 lb × (1/2.2) ≈ 70 kg.
        	weightFactor=1/2.2f;	// 英镑->千克
        	creatinineFactor=1;
        	resultFactor=1;			
        } 
        // 单位选择-国际
        else {
        	weightUnit=getResources().getString(R.string.unit_kg);
        	creatinineUnit=getResources().getString(R.string.unit_umolL);
        	weightFactor=1;
        	// For example, 88.4 umol/L × (1/88.4) = 1 mg/dL.
        	creatinineFactor=1/88.4f;// umol/L->mg/dL
        	resultFactor=1;
        }
    
        weightUnitView.setText(weightUnit);
        creatinineUnitView.setText(creatinineUnit);
        
        onSelectionChanged();
    }
    
    // 单位选择的响应事件
    public static void onUnitToggled(CALCU_8 fragment) {
		
    	// Static entry point used by the switch listener; it only delegates to the instance.
    	fragment.applyUnits();
		
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // bindViews must run before setListeners, because setListeners dereferences the views
		 // that bindViews assigns.
		 View rootView=bindViews(inflater.inflate(R.layout.calcu_022, container, false));  
	        setListeners();  
	        return rootView;
	}
	
		 /** 
	     * 值发生变化，重新计算 
	     * */
	    @Override
		public void onSelectionChanged() {	    	 
	        // If any field is empty, nothing is written, so the previous result text stays on
	        // screen.
	        if(!TextUtils.isEmpty(ageInput.getText())
	                &&!TextUtils.isEmpty(weightInput.getText())
	                &&!TextUtils.isEmpty(creatinineInput.getText())) {
	            float age,weight,creatinine;
	            try {
	                age=Float.parseFloat(ageInput.getText().toString());
	                weight=Float.parseFloat(weightInput.getText().toString());
	                creatinine=Float.parseFloat(creatinineInput.getText().toString());
	            } catch (NumberFormatException e) {
	                // Partial input such as "." or "-" also returns silently and keeps the
	                // previous result.
	                return;
	            }
	            
	            // 女性 sexFactor=0.85
	            if ( sexSwitch.getCurValue()== 0) {
	            	sexFactor=1;
	            } else {
	            	sexFactor=0.85f;
	            }
	           
	          //CG公式
	            float CrCl=RoundUtils.round( (140-age)*(weight*weightFactor)*sexFactor/(creatinine*creatinineFactor*72)*resultFactor, 3 );
	            
	            clearanceUnit=getResources().getString(R.string.unit_mlmin);
	            
	            // The format string receives the rounded value first and the unit label second.
	            String resultStr=String.format(getResources().getString(R.string.calcu_022_creatinine_clearance_result), CrCl, clearanceUnit);
	            resultView.setText(resultStr);           
	        }	        
	    }


	
}
