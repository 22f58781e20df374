/*
 * Computes the fractional excretion of sodium from serum and urine sodium and creatinine, and
 * recomputes it on every edit. It follows the same flow: bindViews, then applyUnits, then
 * setListeners, with each change routed to onSelectionChanged. The unit switch changes only the
 * labels and applies no conversion factor. The ratio stays unit-free because both sodium values
 * share one unit and both creatinine values share another, so the units cancel. Whenever any field
 * is empty or unparseable, a fixed placeholder text replaces the result.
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
 * @desc 钠排泄分数（FENa）
 */

public class CALCU_9 extends MedCalcuBaseFragment {

	public TextView resultView;
	public SwitchButton unitSwitch;
	
	/**
	 * Unit labels next to the four inputs. The two sodium labels always show naUnit and the two
	 * creatinine labels always show crUnit.
	 */
	public TextView serumNaUnitView,urineNaUnitView,serumCrUnitView,urineCrUnitView;
	public EditText serumNaInput,urineNaInput,serumCrInput,urineCrInput;
	public String naUnit,crUnit,percentUnit;
	
	// 输入变化时重新计算
	public TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			onSelectionChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
	};
	
	public static CALCU_9 newInstance() {
		CALCU_9 fragment = new CALCU_9();
        return fragment;
    }	
	
	/** 
     * 绑定视图Binding Views
     * */  
    private View bindViews(View view){
    	unitSwitch=(SwitchButton)view.findViewById(R.id.calcu_027_sb_unit);
    	serumNaInput=(EditText)view.findViewById(R.id.calcu_027_et_serum_na);
    	serumNaUnitView=(TextView)view.findViewById(R.id.calcu_027_tv_serum_na_unit);
    	urineNaInput=(EditText)view.findViewById(R.id.calcu_027_et_urine_na);
    	urineNaUnitView=(TextView)view.findViewById(R.id.calcu_027_tv_urine_na_unit);
    	serumCrInput=(EditText)view.findViewById(R.id.calcu_027_et_serum_cr);
    	serumCrUnitView=(TextView)view.findViewById(R.id.calcu_027_tv_serum_cr_unit);
    	urineCrInput=(EditText)view.findViewById(R.id.calcu_027_et_urine_cr);
    	urineCrUnitView=(TextView)view.findViewById(R.id.calcu_027_tv_urine_cr_unit);
    	
        resultView=(TextView)view.findViewById(R.id.calcu_027_tv_fena_result);
                
        // At this point all inputs are empty, so this call also fills resultView with the
        // placeholder text.
        applyUnits();
                
        return  view;
    }
    
    /** Setting On Listeners 设置事件*/  
    private void setListeners(){  
          
        // Toggling relabels the fields and recalculates. With no conversion factors, the same
        // numbers produce the same result.
        unitSwitch.setOnClickSBListener(new SwitchButton.OnClickSBListener() {			
			@Override
			public void onClick(View view) {				
				onUnitToggled(CALCU_9.this);		
			}
		});
          
        
        // One watcher is shared by all four fields; any edit triggers a full recalculation.
        serumNaInput.addTextChangedListener(textWatcher);
        urineNaInput.addTextChangedListener(textWatcher);
        serumCrInput.addTextChangedListener(textWatcher);
        urineCrInput.addTextChangedListener(textWatcher);
        
    }
    
    /**
     * The same unit is given to both sodium labels and to both creatinine labels, which is what
     * keeps the ratio independent of the mode.
     */
    private void applyUnits() {      
    	//单位选择-美制  
        if (unitSwitch.getBlnCurValue()) {
        	naUnit=getResources().getString(R.string.unit_mEqL);
        	crUnit=getResources().getString(R.string.unit_mgdL);
        } 
        // 单位选择-国际
        else {
        	naUnit=getResources().getString(R.string.unit_mmolL);
        	crUnit=getResources().getString(R.string.unit_umolL);
        }
    
        serumNaUnitView.setText(naUnit);
        urineNaUnitView.setText(naUnit);
        serumCrUnitView.setText(crUnit);
        urineCrUnitView.setText(crUnit);
        
        onSelectionChanged();
    }
    
    // 单位选择的响应事件
    public static void onUnitToggled(CALCU_9 fragment) {		
    	// Static entry point used by the switch listener; it only delegates to the instance.
    	fragment.applyUnits();		
    }
    
    

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    // bindViews must run before setListeners, because setListeners uses the bound views.
	    View rootView=bindViews(inflater.inflate(R.layout.calcu_027, container, false));  
        setListeners();  
        return rootView;
	}
	
	
		 /** 
	     * 值发生变化，重新计算 
	     * */
	    @Override
		public void onSelectionChanged() {	    	 
	        // All four values are required; otherwise the else branch shows the placeholder.
	        if(!TextUtils.isEmpty(serumNaInput.getText())
	                &&!TextUtils.isEmpty(urineNaInput.getText())
	                &&!TextUtils.isEmpty(serumCrInput.getText())
	                &&!TextUtils.isEmpty(urineCrInput.getText())) {	    	    
	          //FE公式
	            float FE;
	            try {
	                // FE% = (urine Na × serum Cr × 100) / (serum Na × urine Cr), rounded to 2
	                // decimals. Example: urine Na 20, serum Cr 1.0, serum Na 140, urine Cr 100
	                // gives 2000/14000 ≈ 0.14. Parsing happens inside this expression, so any bad
	                // field throws. A zero in the denominator gives Infinity or NaN instead of an
	                // exception.
	                FE=RoundUtils.round(Float.parseFloat(urineNaInput.getText().toString())*Float.parseFloat(serumCrInput.getText().toString())*100	/(Float.parseFloat(serumNaInput.getText().toString())*Float.parseFloat(urineCrInput.getText().toString())), 2);
	            } catch (NumberFormatException e) {
	                // Unparseable input shows the placeholder rather than keeping a stale result.
	                resultView.setText(getResources().getString(R.string.calcu_027_fena_text));
	                return;
	            }
	            
	            percentUnit=getResources().getString(R.string.unit_percent);
	            
	            // The format string receives the rounded value first and the percent label second.
	            String resultStr=String.format(getResources().getString(R.string.calcu_027_fena_result), FE, percentUnit);
	            resultView.setText(resultStr);
	        }
	        else{
	        	 String resultStr=getResources().getString(R.string.calcu_027_fena_text);
	             resultView.setText(resultStr);
	        	
	        }	        
	    }
	
}
