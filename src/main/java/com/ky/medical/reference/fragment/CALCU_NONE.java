/*
 * Placeholder calculator page that only shows a formula's Chinese name, English name and class
 * name passed in as arguments. newInstance packs the values into a Bundle, onCreate copies them
 * into fields, and onCreateView writes those fields into three TextViews. onSelectionChanged does
 * nothing because the page has no inputs.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.MedCalculateBean;

/**
 * @desc 模板Calcu
 */

public class CALCU_NONE extends MedCalcuBaseFragment {

	/**
	 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
	 */
	public final static String KEY_NAME_CN="FORMULA_NAME_CN";
	public final static String KEY_NAME_EN="FORMULA_NAME_EN";
	public final static String KEY_CLASS_NAME="FORMULA_CLASS_NAME";
	
	public String nameCn,nameEn,className;
	
	public static CALCU_NONE newInstance(MedCalculateBean NONE) {
	
		CALCU_NONE fragment = new CALCU_NONE();
		
		Bundle bundle = new Bundle();
   	  	// Only the Chinese name and the class name are put into the Bundle here.
   	  	bundle.putString(KEY_NAME_CN, NONE.getNAME_CN());    	  	
   	  	bundle.putString(KEY_CLASS_NAME, NONE.getCLASS_NAME());
	  	    		
   	  	fragment.setArguments(bundle);  
   	
        return fragment;
    }	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	   
	    // Reading the arguments in onCreate makes the fields available before onCreateView runs.
	    Bundle args = getArguments();	    
	    nameCn=args.getString(KEY_NAME_CN);
	    nameEn=args.getString(KEY_NAME_EN);
	    className=args.getString(KEY_CLASS_NAME);	    	
				
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The view is inflated without attaching it; the fragment framework adds it to the
		// container.
		View rootView = inflater.inflate(R.layout.calcu_none, container, false);
	    
	    TextView textViewCn = (TextView) rootView.findViewById(R.id.tvNameCn);
	    TextView textViewEn = (TextView) rootView.findViewById(R.id.tvNameEn);
	    TextView textViewClassName = (TextView) rootView.findViewById(R.id.tvClassName);
	    	
	    textViewCn.setText(nameCn);	    
	    textViewEn.setText(nameEn);	    
	    textViewClassName.setText(className);
	    
	    return rootView;
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();    
	    
	}
	 
	 /** 
     * 值发生变化，重新计算 
     * */
	 @Override
	public void onSelectionChanged() {		
	
	}
	
}
