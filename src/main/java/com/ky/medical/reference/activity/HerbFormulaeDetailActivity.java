/*
 * Shows one herbal formula's details as label and value rows. onCreate takes the serialized bean
 * from the launching intent's extras, buildSections flattens its fields into an ordered map, and
 * addSections and addRows inflate one row per non-empty value into the container view.
 * populateViews looks up the container before any rows are added, because addRows inflates into it
 * and appends to it.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.HerbFormulaeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HerbFormulaeDetailActivity extends BaseActivity {

    /**
     * Holds the label-to-value maps built by buildSections; each map becomes a run of rows, in
     * list order.
     */
    public List<Map<String, Object>> sections = new ArrayList<Map<String, Object>>();

    public HerbFormulaeBean bean;
    public LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.herb_formulae_detail);
        setStatusBarLightMode();

        if(getIntent() != null){
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                // populateViews runs only when the intent carries extras; with none, the layout
                // keeps no rows.
                bean = (HerbFormulaeBean) bundle.getSerializable("herbFormulaeBean");
                populateViews();
            }
        }
    }

    public void populateViews() {
        setToolbarTitle(bean.getFormuleaName());

        container = findViewById(R.id.ll_herb_crude);

        sections = buildSections(bean);
        addSections(sections);
    }

    public void addSections(List<Map<String, Object>> sections) {
        if (sections == null || sections.size() <= 0) {
            return;
        }

        for (int i = 0; i < sections.size(); i++) {
            addRows(sections.get(i), i);
        }
    }

    public final void addRows(final Map<String, Object> section, final int sectionIndex) {
        // Rows follow the map's iteration order, which for the LinkedHashMap from buildSections is
        // insertion order.
        for (String key : section.keySet()) {
            View v = getLayoutInflater().inflate(R.layout.herb_crude_drug_item, container, false);

            final TextView tvKey = v.findViewById(R.id.herb_crude_tv);
            final TextView tvVal = v.findViewById(R.id.herb_crude_name_tv);

            tvKey.setText(key);

            if (!TextUtils.isEmpty(key)) {
                String val = (String) section.get(key);
                // A null or empty value skips the whole row, so the inflated view is never added;
                // the last entry built in buildSections has an empty value and therefore never
                // appears.
                if (TextUtils.isEmpty(val)) {
                    continue;
                }

                // Subscript tags become spaces, so "H<sub>2</sub>O" shows as "H 2 O".
                tvVal.setText(val.replace("<sub>", " ").replace("</sub>", " "));
            }

            container.addView(v);
        }
    }

    public List<Map<String, Object>> buildSections(HerbFormulaeBean bean) {
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
        if(bean == null){
            return all;
        }

        // The LinkedHashMap keeps these thirteen labels in the order they are put, which is the
        // order they appear on screen.
        Map CauseMap = new LinkedHashMap<String, Object>();
        CauseMap.put("方剂名称",bean.getFormuleaName());
        CauseMap.put("古籍出处",bean.getPaleoOrigin());
        CauseMap.put("组成",bean.getIngredients());
        CauseMap.put("用法",bean.getAdministration());
        CauseMap.put("功效",bean.getEffects());
        CauseMap.put("主治",bean.getIndications());
        CauseMap.put("鉴别",bean.getDifferentiate());
        CauseMap.put("辩证要点",bean.getDifferentialDiagnosis());
        CauseMap.put("加减变化",bean.getModification());
        CauseMap.put("现代运用",bean.getNewIndications());
        CauseMap.put("使用注意",bean.getCautions());
        CauseMap.put("古籍摘要",bean.getPaleoOriginAbstract());
        CauseMap.put("相关方剂","");
        all.add(CauseMap);

        return all;
    }
}
