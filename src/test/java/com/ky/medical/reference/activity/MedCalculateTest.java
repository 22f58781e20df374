package com.ky.medical.reference.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calculator list and each calculator's formula, fed through its own input fields (default US units). */
@RunWith(RobolectricTestRunner.class)
public class MedCalculateTest {

    /** Opens calculator n as the list does and returns its view. */
    private static View open(int n) {
        Intent intent = new Intent().putExtra("name", "calc").putExtra("classname", "CALCU_" + n);
        MedCalculateDetailActivity activity = Robolectric.buildActivity(MedCalculateDetailActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.med_calculate_detail_container).getView();
    }

    /** Fills the fields (id, text pairs) and returns the text of the result view. */
    private static String fill(View v, int result, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            ((EditText) v.findViewById((Integer) pairs[i])).setText((String) pairs[i + 1]);
        }
        return ((TextView) v.findViewById(result)).getText().toString();
    }

    private static void check(String what, String text, String expected) {
        assertTrue(what + ": " + text, text.contains(expected));
    }

    @Test
    public void listOpensEachCalculatorByItsClass() {
        MedCalculateListActivity list = Robolectric.setupActivity(MedCalculateListActivity.class);
        ListView lv = list.findViewById(R.id.med_calculate_list_view);
        assertEquals(23, lv.getAdapter().getCount()); // 22 calculators and the download row
        lv.performItemClick(null, 7, 7);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("CALCU_7", next.getStringExtra("classname"));
        assertEquals("校正血钙", next.getStringExtra("name"));
    }

    @Test
    public void gasAndElectrolyteFormulas() {
        View v = open(0); // A-a = 0.21 x (760 - 47) - 40 / 0.8 - 90 = 9.73; normal = 4 + 40 / 4
        check("A-a", fill(v, R.id.tv_result_1, R.id.et_atmos, "760", R.id.et_PaO, "90", R.id.et_PaCO, "40", R.id.et_FiOz, "21", R.id.et_age, "40"), "9.7 mmHg");
        check("A-a normal", fill(v, R.id.tv_result_2), "14.0 mmHg");
        assertEquals("肺泡-动脉氧分压差（A-aDO2）：请填写全部数据", fill(v, R.id.tv_result_1, R.id.et_age, ""));

        v = open(2); // AG = 140 - 100 - 24; delta = AG - 12
        check("AG", fill(v, R.id.calcu_008_tv_anion_gap_result, R.id.calcu_008_et_Na, "140", R.id.calcu_008_et_Cl, "100", R.id.calcu_008_et_HCO3, "24"), "16.0 mEq/L");
        check("delta", fill(v, R.id.calcu_008_tv_delta_gap_result), "4.0 mEq/L");
        assertEquals("阴离子间隙： ", fill(v, R.id.calcu_008_tv_anion_gap_result, R.id.calcu_008_et_Cl, ""));

        v = open(5); // 154 lbs = 70 kg; 70 x 0.4 x (24 - 14)
        check("HCO3 deficit", fill(v, R.id.calcu_013_tv_bicarbonate_defict_result, R.id.calcu_013_et_patient_weight, "154", R.id.calcu_013_et_patient_hco3, "14"), "280.0");
        v = open(7); // (4 - 2) x 0.8 + 8
        check("Ca", fill(v, R.id.calcu_015_tv_corrected_calcium_result, R.id.calcu_015_et_serum_calcium, "8", R.id.calcu_015_et_normal_albumin, "4", R.id.calcu_015_et_patient_albumin, "2"), "9.6");
        v = open(16); // 50 x 15 / 75
        check("OI", fill(v, R.id.calcu_056_tv_oxygenation_index_result, R.id.calcu_056_et_fio, "50", R.id.calcu_056_et_mean_airway_pressure, "15", R.id.calcu_056_et_parterial, "75"), "10.0");
        v = open(19); // 2 x 140 + 14 / 2.8 + 90 / 18 + 0
        check("osm", fill(v, R.id.calcu_069_serum_osmolality_result, R.id.calcu_069_et_Na, "140", R.id.calcu_069_et_bun, "14", R.id.calcu_069_et_glucose, "90", R.id.calcu_069_et_ethanol, "0"), "290.0");
    }

    @Test
    public void bodyAndRenalFormulas() {
        View v = open(3); // male: 66.5 + 13.75 x 70 + 5.003 x 177.8 - 6.775 x 30 = 1715.3
        check("BEE", fill(v, R.id.calcu_011_tv_basal_energy_expenditure_result, R.id.calcu_011_et_weight, "154", R.id.calcu_011_et_height, "70", R.id.calcu_011_et_age, "30"), "1715.0");
        v = open(6); // 70 / 1.778^2; sqrt(177.8 x 70 / 3600)
        check("BMI", fill(v, R.id.calcu_014_tv_bmi_result, R.id.calcu_014_et_weight, "154", R.id.calcu_014_et_height, "70"), "22.1");
        check("BSA", fill(v, R.id.calcu_014_tv_bsa_result), "1.86");
        v = open(8); // (140 - 40) x 70 x 0.85 / (72 x 1)
        check("CrCl", fill(v, R.id.calcu_022_tv_creatinine_clearance_result, R.id.calcu_022_et_age, "40", R.id.calcu_022_et_weight, "154", R.id.calcu_022_et_serum_creatinine, "1"), "82.639");
        v = open(9); // 20 x 1 x 100 / (140 x 100)
        check("FENa", fill(v, R.id.calcu_027_tv_fena_result, R.id.calcu_027_et_serum_na, "140", R.id.calcu_027_et_urine_na, "20", R.id.calcu_027_et_serum_cr, "1", R.id.calcu_027_et_urine_cr, "100"), "0.14");
        v = open(10); // 300 x 1 x 100 / (20 x 100)
        check("FEUrea", fill(v, R.id.calcu_028_tv_feurea_result, R.id.calcu_028_et_serum_bun, "20", R.id.calcu_028_et_urine_urea, "300", R.id.calcu_028_et_serum_cr, "1", R.id.calcu_028_et_urine_cr, "100"), "15.0");
        v = open(12); // ideal 45.5 + 2.3 x (70 - 60); x 8 mL/kg
        check("IBW", fill(v, R.id.calcu_039_tv_ideal_body_weight_result, R.id.calcu_039_et_height, "70", R.id.calcu_039_et_desired_tidal_volume, "8"), "68.5");
        check("VT", fill(v, R.id.calcu_039_tv_tidal_volume_per_kg_result), "548.0");
        v = open(13); // 200 - 50 - 150 / 5
        check("LDL", fill(v, R.id.calcu_042_tv_calculated_ldl_result, R.id.calcu_42_et_total_cholestero, "200", R.id.calcu_042_et_hdl, "50", R.id.calcu_042_et_triglycerides, "150"), "120.0");
        v = open(14); // 175 x 50^-0.203 x 1^-1.154
        check("eGFR", fill(v, R.id.calcu_047_gfr_result, R.id.calcu_047_et_age, "50", R.id.calcu_047_et_serum_creatinine, "1"), "79.1");
        v = open(17); // 2 / (0.2 x 3 + 0.1)
        check("liver", fill(v, R.id.calcu_062_tv_result, R.id.calcu_062_et_inr, "2", R.id.calcu_062_et_serum_bilirubin, "3"), "2.9");
    }

    @Test
    public void dateFormulas() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        com.ky.medical.reference.fragment.CALCU_1 age = (com.ky.medical.reference.fragment.CALCU_1) fragment(1);
        pick(age.datePicker, now.get(java.util.Calendar.YEAR) - 30, 1, 1); // born 1 January, 30 years ago
        assertEquals(String.format("30岁%s个月%s天", now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DAY_OF_MONTH) - 1),
                age.ageResultText.getText().toString());
        pick(age.datePicker, now.get(java.util.Calendar.YEAR) + 1, 1, 1);
        assertEquals("出生日期不能晚于今天", age.ageResultText.getText().toString());

        com.ky.medical.reference.fragment.CALCU_18 pregnancy = (com.ky.medical.reference.fragment.CALCU_18) fragment(18);
        java.util.Calendar lmp = (java.util.Calendar) now.clone();
        lmp.add(java.util.Calendar.DAY_OF_MONTH, -100); // 100 days = 14 weeks 2 days
        pick(pregnancy.datePicker, lmp.get(java.util.Calendar.YEAR), lmp.get(java.util.Calendar.MONTH) + 1, lmp.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals("14周2天", pregnancy.gestationalAgeResult.getText().toString());
        pick(pregnancy.datePicker, now.get(java.util.Calendar.YEAR) + 1, 1, 1);
        assertEquals("末次月经应在今天之前42周以内，请重新选择",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static androidx.fragment.app.Fragment fragment(int n) {
        View v = open(n);
        return androidx.fragment.app.FragmentManager.findFragment(v);
    }

    /** Sets the picker's date and ends a scroll, as the wheels do. */
    private static void pick(com.ky.medical.reference.common.widget.DatePicker picker, int year, int month, int day) {
        picker.setCurYearValue(year);
        picker.setCurMonthValue(month);
        picker.setCurDayOfMonthValue(day);
        try {
            java.lang.reflect.Field listener = picker.getClass().getDeclaredField("onScrollingListener");
            listener.setAccessible(true);
            ((com.ky.medical.reference.common.widget.DatePicker.OnScrollingListener) listener.get(picker)).onScrollingFinished();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cardiacAndDiagnosticFormulas() {
        View v = open(15); // 120 / 3 + 2 x 80 / 3
        check("MAP", fill(v, R.id.calcu_048_tv_map_result, R.id.calcu_048_et_systolic, "120", R.id.calcu_048_et_diastolic, "80"), "93.3");
        v = open(20); // 70 x pi x 2^2 x 20 / 4 / 1000 = 4.398; / BSA 2
        check("CO", fill(v, R.id.calcu_086_tv_result_1, R.id.calcu_086_et_LVOT_Diameter, "2", R.id.calcu_086_et_Time_Velocity_Integral, "20", R.id.calcu_086_et_Heart_Rate, "70", R.id.calcu_086_et_BSA, "2"), "4.4");
        check("CI", fill(v, R.id.calcu_086_tv_result_2), "2.2");
        v = open(21); // 79.9 x (90 - 10) / 5 = 1278.4; (90 - 10) / 5
        String r = fill(v, R.id.calcu_108_tv_result_1, R.id.calcu_108_et_co, "5", R.id.calcu_108_et_map, "90", R.id.calcu_108_et_cvp, "10", R.id.calcu_108_et_bsa, "2");
        check("SVR", r, "1278");
        check("PVR", r, "16.0");
        v = open(11); // third symptom row (value 3) gives grade III
        android.widget.ListView symptoms = v.findViewById(R.id.calcu_038_lv_signs_symptoms);
        symptoms.performItemClick(null, 2, 2);
        android.widget.ListView grade = v.findViewById(R.id.calcu_038_lv_grade);
        assertEquals("分级：III  患者死亡率大约为50%",
                ((app.adapter.FormulaListAdapter) grade.getAdapter()).getItems().get(0).getContent());
        v = open(4); // prevalence 10 %, sens 90 %, spec 80 %, pretest 50 %
        check("post-test", fill(v, R.id.calcu_012_tv_after_test_probability_result, R.id.calcu_012_et_pretest_probability, "50", R.id.calcu_012_et_prevalence, "10", R.id.calcu_012_et_sensitivity, "90", R.id.calcu_012_et_specificity, "80"), "81.8%");
        assertEquals("阳性预测值：33.3%", fill(v, R.id.calcu_012_tv_positive_predictive_value_result));
        check("NPV", fill(v, R.id.calcu_012_tv_negative_predictive_value_result), "98.6%");
        check("LR+", fill(v, R.id.calcu_012_tv_positiv_likelihood_ratio_result), "4.5");
    }
}
