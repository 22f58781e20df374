/*
 * Shows one medical calculator. It reads the title and a class name from the intent extras,
 * creates a fragment of that class by reflection under a fixed package prefix, and places it in
 * the detail container. When the class cannot be loaded or instantiated, a CALCU_NONE fragment
 * built from the same bean is shown instead.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.MedCalculateBean;
import com.ky.medical.reference.fragment.CALCU_NONE;
import com.ky.medical.reference.fragment.MedCalcuBaseFragment;

public class MedCalculateDetailActivity extends BaseActivity {
    public MedCalculateBean calculateBean;
    public static final String FRAGMENT_PACKAGE_PREFIX = "com.ky.medical.reference.fragment.";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.med_calculate_detail);
        initCalculateFragment();
    }

    private void initCalculateFragment() {
        this.setStatusBarLightMode();
        calculateBean = new MedCalculateBean();
        String cnName = "";
        Bundle bundle = getIntent().getExtras();
        // Without a "name" extra nothing is placed in the container and the title is not set.
        if (bundle != null && bundle.containsKey("name")) {
            if (bundle.containsKey("name")) {
                cnName = bundle.getString("name");//标题
                calculateBean.setNAME_CN(bundle.getString("name"));
            }
            if (bundle.containsKey("classname")) {
                calculateBean.setCLASS_NAME(bundle.getString("classname"));
            }

            setTopTitle(cnName);

            FragmentManager fragManager = this.getSupportFragmentManager();
            FragmentTransaction tran = fragManager.beginTransaction();
            // A missing "classname" leaves the class name null, which becomes the text "null"
            // after the prefix, fails to load and falls back to CALCU_NONE.
            MedCalcuBaseFragment detailFragment= createCalculateFragment(calculateBean.getCLASS_NAME());
            tran.replace(R.id.med_calculate_detail_container, detailFragment);
            tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Because the fragment is on the back stack, the back press first pops it, and finish
            // then closes the activity in the same press.
            tran.addToBackStack(null);
            tran.commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public final MedCalcuBaseFragment createCalculateFragment(String clazz){
        // Example: class name "CALCUX" resolves to com.ky.medical.reference.fragment.CALCUX.
        String clsFullName = FRAGMENT_PACKAGE_PREFIX + clazz;
        MedCalcuBaseFragment fragment = null;
        try {
            Class<MedCalcuBaseFragment> cls = (Class<MedCalcuBaseFragment>) Class.forName(clsFullName);
            fragment = cls.newInstance();

        } catch (IllegalAccessException e) {
            e.printStackTrace();

        } catch (InstantiationException e) {
            e.printStackTrace();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();

        }

        // Any of the three caught exceptions leaves the fragment null and selects the fallback.
        return fragment ==  null? CALCU_NONE.newInstance(calculateBean) : fragment;

    }

}
