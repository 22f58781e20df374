/*
 * Drives the calculator screens under Robolectric: the list's row count and the intent it starts,
 * each formula's results for two sets of inputs, its unit and option switches, a symptom grade,
 * and the date-based age and pregnancy screens. Every check opens a calculator the way the list
 * would with open, fills its fields through type or its date wheel through pick, and reads what
 * the screen now shows through shown, check and find. Switches are read by the white option text
 * and changed by a real touch that tap sends through a laid-out window. The date test pins
 * Calendar.getInstance to set days so that month and day counting can be checked.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calculator list and each calculator's formula, fed through its own input fields in the units and options its switches show. */
@RunWith(RobolectricTestRunner.class)
public class MedCalculateTest {

    /** Opens calculator n as the list does and returns its view. */
    private static View open(int n) {
        // The extras match the ones the list puts on its intent, so the detail activity picks its
        // fragment from "classname", for example CALCU_7 for row 7.
        Intent intent = new Intent().putExtra("name", "calc").putExtra("classname", "CALCU_" + n);
        // setup() runs create, start and resume, so the fragment is added before the looper runs.
        MedCalculateDetailActivity activity = Robolectric.buildActivity(MedCalculateDetailActivity.class, intent).setup().get();
        // Fragment work is posted to the main looper, so it has to run here before the container
        // holds the fragment's view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.med_calculate_detail_container).getView();
    }

    /** Types the values into the fields, in order. */
    private static void type(View v, int[] fields, String... values) {
        // The number of values sets how many fields are filled, so fields needs at least that many
        // ids and the rest keep their text; each setText fires the field's text watchers, which
        // recompute the result.
        for (int i = 0; i < values.length; i++) {
            ((EditText) v.findViewById(fields[i])).setText(values[i]);
        }
    }

    /** Every text shown (not typed) on the calculator. */
    private static List<String> shown(View view, List<String> texts) {
        // EditText extends TextView, so it is left out on purpose and typed input can never
        // satisfy a check on a result.
        if (view instanceof TextView && !(view instanceof EditText)) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk goes depth-first in child order, and a view that is not a ViewGroup adds only
        // its own text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** Each "|"-separated piece stands in some text on the calculator. */
    private static void check(String what, View v, String expected) {
        // The texts are collected again on every call, so a check sees the screen as it is after
        // the latest input.
        List<String> texts = shown(v, new ArrayList<>());
        // split takes a regex, and "|" alone would match the empty string, so it is escaped; each
        // piece only has to be a substring of one text, and different pieces can fall in different
        // views.
        for (String piece : expected.split("\\|")) {
            assertTrue(what + " " + piece + " in " + texts, texts.stream().anyMatch(t -> t.contains(piece)));
        }
    }

    /**
     * Finds the first view, depth-first, whose whole text equals the given text, or null if none
     * does; EditText is not excluded here.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The option that a switch highlights (white text), given any of its options. */
    private static String highlighted(TextView anyOption) {
        // All children of the option's parent are cast to TextView, so the switch's options must
        // sit alone in one container.
        ViewGroup options = (ViewGroup) anyOption.getParent();
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView o = (TextView) options.getChildAt(i);
            // An option that is hidden or not white is passed over, and null comes back when no
            // visible option is white.
            if (o.getVisibility() == View.VISIBLE && o.getCurrentTextColor() == android.graphics.Color.WHITE) {
                return o.getText().toString();
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the laid-out view. */
    private static void tap(View view) {
        // Views have no size until they are measured and laid out, so the root is given a fixed
        // 720 by 1280 window before its coordinates can be read.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // A view of zero size would get the touch at its corner, where it could land on a
        // neighbour, so the tap is refused instead.
        assertTrue("tapped view has a size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates matches the coordinates the root gets in
        // dispatchTouchEvent; for example a view at (0, 300) that is 360 by 100 is touched at
        // (180, 350).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point make a click, without the hold that
        // a long press needs.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click is handled through the main looper, so it has to run before the caller reads
        // the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Calculator n: the first set of values in the units it opens with (美制单位), the second set after a tap on
     * 国际单位 when it has a unit switch, then the first field emptied.
     */
    private static void calc(int n, int[] fields, String[] first, String expected1, String[] second, String expected2, String emptied) {
        View v = open(n);
        // A field that has neither a hint nor a non-empty label before it fails here; for a field
        // that is its parent's first child getChildAt(-1) returns null, so the hint must be there.
        for (int field : fields) { // each field says what it reads: its hint, or the label just before it
            EditText et = v.findViewById(field);
            ViewGroup parent = (ViewGroup) et.getParent();
            View before = parent.getChildAt(parent.indexOfChild(et) - 1);
            assertTrue("CALCU_" + n + " field " + field, et.getHint() != null && et.getHint().length() > 0
                    || before instanceof TextView && !(before instanceof EditText) && ((TextView) before).getText().length() > 0);
        }
        // Only calculators with a unit switch show "国际单位"; for the rest si is null, and the second
        // set goes in with the same units.
        View si = find(v, "国际单位");
        if (si != null) {
            assertEquals("CALCU_" + n + " opens on", "美制单位", highlighted((TextView) si));
        }
        type(v, fields, first);
        check("CALCU_" + n, v, expected1);
        // The last field gets focus so the key events go to it.
        EditText last = v.findViewById(fields[fields.length - 1]); // the keyboard's letters do not go into a number field
        last.requestFocus();
        // ids just builds an int array, and here it holds key codes, not view ids; only
        // ACTION_DOWN is sent, which is the event that would insert a character.
        for (int code : ids(android.view.KeyEvent.KEYCODE_A, android.view.KeyEvent.KEYCODE_SPACE)) {
            last.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
        }
        // The field must still hold the last value of the first set, and the result must not
        // change.
        assertEquals("CALCU_" + n + " keys", first[first.length - 1], last.getText().toString());
        check("CALCU_" + n, v, expected1);
        if (si != null) {
            tap(si);
        }
        // The second set is typed over every field, so the values left over from the first set
        // cannot mix into it.
        type(v, fields, second);
        check("CALCU_" + n + " second set", v, expected2);
        ((EditText) v.findViewById(fields[0])).setText("");
        // contains on the list needs an exact match, so the blank result has to equal one shown
        // text, trailing space included.
        assertTrue("CALCU_" + n + " emptied: " + shown(v, new ArrayList<>()), shown(v, new ArrayList<>()).contains(emptied));
    }

    /**
     * Varargs helpers that let the test write arrays inline.
     */
    private static int[] ids(int... ids) {
        return ids;
    }

    private static String[] of(String... values) {
        return values;
    }

    @Test
    public void listOpensEachCalculatorByItsClass() {
        MedCalculateListActivity list = Robolectric.setupActivity(MedCalculateListActivity.class);
        ListView lv = list.findViewById(R.id.med_calculate_list_view);
        // A row index selects CALCU_ by that same number, as the next lines check for row 7.
        assertEquals(23, lv.getAdapter().getCount()); // 22 calculators and the download row
        // performItemClick with a null view still calls the list's item click listener with the
        // given position and id.
        lv.performItemClick(null, 7, 7);
        // Robolectric records the started intent instead of opening the activity, so its extras
        // can be read.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("CALCU_7", next.getStringExtra("classname"));
        assertEquals("校正血钙", next.getStringExtra("name"));
    }

    @Test
    public void eachFormulaOnTwoSetsOfValuesAndAnEmptyField() {
        // A-a = FiO2 x (Patm - 47) - PaCO2 / 0.8 - PaO2, normal 4 + age / 4; in kPa water vapour 6.27 and normal / 7.5
        calc(0, ids(R.id.et_atmos, R.id.et_PaO, R.id.et_PaCO, R.id.et_FiOz, R.id.et_age),
                of("760", "90", "40", "21", "40"), "（A-aDO2）：9.7 mmHg|（按年龄）：14.0 mmHg",
                of("101.3", "12", "5.3", "21", "40"), "（A-aDO2）：1.3 kPa|（按年龄）：1.87 kPa", "肺泡-动脉氧分压差（A-aDO2）：请填写全部数据");
        // For example 140 - 100 - 24 = 16, and 16 - 12 = 4.
        calc(2, ids(R.id.calcu_008_et_Na, R.id.calcu_008_et_Cl, R.id.calcu_008_et_HCO3), // AG = Na - Cl - HCO3, delta = AG - 12
                of("140", "100", "24"), "阴离子间隙：16.0 mEq/L|Δ间隙：4.0 mEq/L", of("138", "104", "20"), "阴离子间隙：14.0 mmol/L|Δ间隙：2.0 mmol/L", "阴离子间隙： ");
        calc(3, ids(R.id.calcu_011_et_weight, R.id.calcu_011_et_height, R.id.calcu_011_et_age), // male 66.5 + 13.75 kg + 5.003 cm - 6.775 y
                of("154", "70", "30"), "基础能量消耗：1715 kcal/天", of("60", "160", "50"), "基础能量消耗：1353 kcal/天", "基础能量消耗： ");
        calc(4, ids(R.id.calcu_012_et_pretest_probability, R.id.calcu_012_et_prevalence, R.id.calcu_012_et_sensitivity, R.id.calcu_012_et_specificity),
                of("50", "10", "90", "80"), "验后概率：81.8%|阳性预测值：33.3%|阴性预测值：98.6%|阳性似然比：4.5|阴性似然比：0.1",
                of("20", "20", "80", "90"), "验后概率：66.7%|阳性预测值：66.7%|阴性预测值：94.7%|阳性似然比：8.0|阴性似然比：0.2", "验后概率：");
        calc(5, ids(R.id.calcu_013_et_patient_weight, R.id.calcu_013_et_patient_hco3), // kg x 0.4 x (24 - HCO3); 154 lbs = 70 kg
                of("154", "14"), "碳酸氢盐缺失量：280.0 mEq/L|lbs", of("60", "18"), "碳酸氢盐缺失量：144.0 mmol/L|kg", "碳酸氢盐缺失量： ");
        // 154 lbs is 69.85 kg and 70 in is 1.778 m: 69.85 / 3.161 = 22.1, and sqrt(177.8 x 69.85 /
        // 3600) = 1.86; the second set gives 80 / 3.24 = 24.7 and sqrt(4) = 2.0.
        calc(6, ids(R.id.calcu_014_et_weight, R.id.calcu_014_et_height), // kg / m^2; sqrt(cm x kg / 3600)
                of("154", "70"), "（BMI）：22.1kg/m2|（BSA）：1.86m2", of("80", "180"), "（BMI）：24.7kg/m2|（BSA）：2.0m2", "体重指数（BMI）： ");
        // In SI, 2.0 mmol/L x 4 = 8 mg/dL and the albumins become 4 and 2 g/dL, so 9.6 mg/dL / 4 =
        // 2.4.
        calc(7, ids(R.id.calcu_015_et_serum_calcium, R.id.calcu_015_et_normal_albumin, R.id.calcu_015_et_patient_albumin), // (4 - 2) x 0.8 + 8; SI mmol/L x 4, g/L / 10
                of("8", "4", "2"), "校正血钙：9.6 mg/dL", of("2.0", "40", "20"), "校正血钙：2.4 mmol/L", "校正血钙： ");
        // (140 - 40) x 70 / 72 = 97.222; in SI, 88.4 umol/L is 1 mg/dL, so 80 x 72 / 72 = 80.0.
        calc(8, ids(R.id.calcu_022_et_age, R.id.calcu_022_et_weight, R.id.calcu_022_et_serum_creatinine), // male (140 - age) x kg / (72 x mg/dL); 88.4 umol/L = 1 mg/dL
                of("40", "154", "1"), "肌酐清除率：97.222 mL/min", of("60", "72", "88.4"), "肌酐清除率：80.0 mL/min", "肌酐清除率：80.0 mL/min");
        // 20 x 1 x 100 / (140 x 100) = 0.14, and 40 x 120 x 100 / (135 x 8000) = 0.44.
        calc(9, ids(R.id.calcu_027_et_serum_na, R.id.calcu_027_et_urine_na, R.id.calcu_027_et_serum_cr, R.id.calcu_027_et_urine_cr), // UNa x SCr x 100 / (SNa x UCr)
                of("140", "20", "1", "100"), "（FENa）：0.14 %", of("135", "40", "120", "8000"), "（FENa）：0.44 %", "钠排泄分数（FENa）：");
        // Serum creatinine x urine urea x 100 / (serum urea x urine creatinine): 1 x 300 x 100 /
        // (20 x 100) = 15.0, and 100 x 250 x 100 / (7 x 10000) = 35.71.
        calc(10, ids(R.id.calcu_028_et_serum_bun, R.id.calcu_028_et_urine_urea, R.id.calcu_028_et_serum_cr, R.id.calcu_028_et_urine_cr),
                of("20", "300", "1", "100"), "（FEUrea）：15.0 %", of("7", "250", "100", "10000"), "（FEUrea）：35.71 %", "尿素排泄分数（FEUrea）：");
        calc(12, ids(R.id.calcu_039_et_height, R.id.calcu_039_et_desired_tidal_volume), // male 50 + 2.3 x (in - 60), x mL/kg; 170 cm = 66.98 in
                of("70", "8"), "理想体重：73.0 kg|潮气量：584.0 mL", of("170", "6"), "理想体重：66.1 kg|潮气量：396.3 mL", "理想体重：66.1 kg");
        // 200 - 50 - 150 / 5 = 120; in mmol/L, 5.2 - 1.3 - 1.7 / 2.18 = 3.12, shown as 3.1.
        calc(13, ids(R.id.calcu_42_et_total_cholestero, R.id.calcu_042_et_hdl, R.id.calcu_042_et_triglycerides), // TC - HDL - TG / 5 (mmol/L: TG / 2.18)
                of("200", "50", "150"), "低密度脂蛋白胆固醇：120.0 mg/dL", of("5.2", "1.3", "1.7"), "低密度脂蛋白胆固醇：3.1 mmol/L", "低密度脂蛋白胆固醇： ");
        calc(14, ids(R.id.calcu_047_et_age, R.id.calcu_047_et_serum_creatinine), // 175 x age^-0.203 x mg/dL^-1.154
                of("50", "1"), "估算肾小球滤过率：79.1  mL", of("60", "88.4"), "估算肾小球滤过率：76.2  mL", "估算肾小球滤过率：");
        // 120 / 3 + 160 / 3 = 93.3, and 50 + 60 = 110.0.
        calc(15, ids(R.id.calcu_048_et_systolic, R.id.calcu_048_et_diastolic), // SBP / 3 + 2 DBP / 3
                of("120", "80"), "平均动脉压：93.3 mmHg", of("150", "90"), "平均动脉压：110.0 mmHg", "平均动脉压：");
        // 50 x 15 / 75 = 10.0; in kPa, 8 x 7.5 = 60 mmHg, so 40 x 10 / 60 = 6.7.
        calc(16, ids(R.id.calcu_056_et_fio, R.id.calcu_056_et_mean_airway_pressure, R.id.calcu_056_et_parterial), // FiO2 x MAP / PaO2 (kPa x 7.5)
                of("50", "15", "75"), "氧合指数：10.0", of("40", "10", "8"), "氧合指数：6.7", "氧合指数：");
        calc(17, ids(R.id.calcu_062_et_inr, R.id.calcu_062_et_serum_bilirubin), // value / (0.2 x g/dL + 0.1); SI value x 0.2525, g/L / 10, result / 0.2525
                of("2", "3"), "肌酐清除率：2.9 mg/L", of("40", "30"), "肌酐清除率：57.1 μmol/L", "肌酐清除率：57.1 μmol/L");
        // The SI set adds its values as they are: 2 x 135 + 7 + 10 = 287.
        calc(19, ids(R.id.calcu_069_et_Na, R.id.calcu_069_et_bun, R.id.calcu_069_et_glucose, R.id.calcu_069_et_ethanol), // 2 Na + BUN / 2.8 + Glu / 18 + EtOH / 4.6
                of("140", "14", "90", "0"), "血浆渗透压：290.0 mOsm/kg", of("135", "7", "10", "0"), "血浆渗透压：287.0 mmol/kg", "血浆渗透压： ");
        // pi x (diameter / 2)^2 x VTI x rate, in mL: pi x 1 x 20 x 70 = 4398, so 4.4 L/min and 4.4
        // / 2 = 2.2 per m2; the second set gives 5473, so 5.5 and 3.0.
        calc(20, ids(R.id.calcu_086_et_LVOT_Diameter, R.id.calcu_086_et_Time_Velocity_Integral, R.id.calcu_086_et_Heart_Rate, R.id.calcu_086_et_BSA),
                of("2", "20", "70", "2"), "心输出量：4.4L/min|心指数：2.2L/min/m2", of("2.2", "18", "80", "1.8"), "心输出量：5.5L/min|心指数：3.0L/min/m2", "心输出量：");
        // 79.9 x 80 / 5 = 1278 and 80 / 5 = 16.0, and times BSA 2 these become 2557 and 32.0; the
        // second set gives 79.9 x 15 / 4 = 300 and 3.75.
        calc(21, ids(R.id.calcu_108_et_co, R.id.calcu_108_et_map, R.id.calcu_108_et_cvp, R.id.calcu_108_et_bsa), // 79.9 x (MAP - CVP) / CO, x BSA
                of("5", "90", "10", "2"), "（SVR）：1278 dynes|16.0 mmHg·min/L|（SVRI）：2557 dynes|32.0 mmHg",
                of("4", "25", "10", "1.5"), "（SVR）：300 dynes|3.75 mmHg·min/L|（SVRI）：449 dynes|5.63 mmHg", "体循环血管阻力（SVR）：300 dynes·s/cm5\n          3.75 mmHg·min/L");
    }

    /** A lone "." typed into a number field is not a number yet: the calculator shows its blank result and keeps going. */
    @Test
    public void aLoneDecimalPointShowsTheBlankResult() {
        // Calculator 6 opens on 美制单位, so 154 and 70 give the BMI of 22.1 from the formula test.
        View v = open(6);
        int[] fields = ids(R.id.calcu_014_et_weight, R.id.calcu_014_et_height);
        type(v, fields, "154", "70");
        check("CALCU_6", v, "（BMI）：22.1kg/m2");
        // Only the first field is typed, so height stays 70 and the blank result comes only from
        // weight ".".
        type(v, fields, ".");
        assertTrue("CALCU_6 after \".\": " + shown(v, new ArrayList<>()), shown(v, new ArrayList<>()).contains("体重指数（BMI）： "));
        // Typing a number again after the "." brings the result back, so the screen keeps working
        // after the bad input.
        type(v, fields, "154");
        check("CALCU_6", v, "（BMI）：22.1kg/m2");
    }

    /** What a switch highlights at open is what the result is computed with, and a tap on the other option recomputes. */
    private static void toggles(int n, int[] fields, String[] values, String opens, String expected, String other, String expectedOther) {
        // The values are typed before the switch is touched, so the first result is computed with
        // the option that is highlighted when the screen opens.
        View v = open(n);
        type(v, fields, values);
        // The other option is looked up by its text, and the tap has to switch the highlight to it
        // and recompute from the same typed values.
        TextView option = (TextView) find(v, other);
        assertEquals("CALCU_" + n + " opens on", opens, highlighted(option));
        check("CALCU_" + n + " " + opens, v, expected);
        tap(option);
        assertEquals(other, highlighted(option));
        check("CALCU_" + n + " " + other, v, expectedOther);
    }

    @Test
    public void switchesShowTheOptionComputedWith() {
        // For BEE, 154 and 70 are read as 70 kg and 177.8 cm, as in the formula test.
        toggles(3, ids(R.id.calcu_011_et_weight, R.id.calcu_011_et_height, R.id.calcu_011_et_age), of("154", "70", "30"),
                "男", "基础能量消耗：1715 ", "女", "基础能量消耗：1513 "); // female 655.1 + 9.563 kg + 1.85 cm - 4.676 y
        toggles(8, ids(R.id.calcu_022_et_age, R.id.calcu_022_et_weight, R.id.calcu_022_et_serum_creatinine), of("40", "154", "1"),
                "男", "肌酐清除率：97.222", "女", "肌酐清除率：82.639"); // x 0.85
        // 68.5 x 8 = 548.0, so the tidal volume follows the new ideal weight.
        toggles(12, ids(R.id.calcu_039_et_height, R.id.calcu_039_et_desired_tidal_volume), of("70", "8"),
                "男", "理想体重：73.0 kg", "女", "理想体重：68.5 kg|潮气量：548.0 mL"); // 45.5 + 2.3 x 10
        int[] gfr = ids(R.id.calcu_047_et_age, R.id.calcu_047_et_serum_creatinine);
        toggles(14, gfr, of("50", "1"), "男", "滤过率：79.1", "女", "滤过率：58.7"); // x 0.742
        toggles(14, gfr, of("50", "1"), "非黑人", "滤过率：79.1", "黑人", "滤过率：95.7"); // x 1.21
        toggles(17, ids(R.id.calcu_062_et_inr, R.id.calcu_062_et_serum_bilirubin), of("2", "3"),
                "0.2", "肌酐清除率：2.9", "0.1", "肌酐清除率：5.0"); // 2 / (0.1 x 3 + 0.1)
        // Both options give the same number, 1278, so the check is on the changed names of the
        // input and the result.
        toggles(21, ids(R.id.calcu_108_et_co, R.id.calcu_108_et_map, R.id.calcu_108_et_cvp, R.id.calcu_108_et_bsa), of("5", "90", "10", "2"),
                "SVR/SVRI", "平均动脉压（MAP）|体循环血管阻力（SVR）：1278", "PVR/PVRI", "平均肺动脉压（MPAP）|肺血管阻力（PVR）：1278");
    }

    @Test
    public void gradeFollowsTheSymptomRow() {
        View v = open(11); // third symptom row (value 3) gives grade III
        android.widget.ListView symptoms = v.findViewById(R.id.calcu_038_lv_signs_symptoms);
        // Position 2 is the third row.
        symptoms.performItemClick(null, 2, 2);
        android.widget.ListView grade = v.findViewById(R.id.calcu_038_lv_grade);
        // The grade is read from the adapter's first item rather than from a drawn row.
        assertEquals("分级：III  患者死亡率大约为50%",
                ((app.adapter.FormulaListAdapter) grade.getAdapter()).getItems().get(0).getContent());
    }

    @Test
    public void dateFormulas() {
        // The first age check uses the real clock: born 1 January, the months since then equal
        // Calendar.MONTH, which counts from 0, and the days equal the day of the month minus 1.
        java.util.Calendar now = java.util.Calendar.getInstance();
        com.ky.medical.reference.fragment.CALCU_1 age = (com.ky.medical.reference.fragment.CALCU_1) fragment(1);
        pick(age.datePicker, now.get(java.util.Calendar.YEAR) - 30, 1, 1); // born 1 January, 30 years ago
        assertEquals(String.format("30岁%s个月%s天", now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DAY_OF_MONTH) - 1),
                age.ageResultText.getText().toString());
        // on a set day: counting stops at the first month that does not fit, in this year and across the new year,
        // and February has 28 days in the year after a leap year
        String[][] ages = {{"2027-04-09", "2016-03-10", "11岁0个月30天"}, {"2026-02-07", "2026-01-08", "0岁0个月30天"},
                {"2027-04-09", "2015-12-10", "11岁3个月30天"}, {"2029-04-10", "2016-12-20", "12岁3个月21天"}};
        for (String[] on : ages) {
            // For example, born 2015-12-10 on 2027-04-09: 11 years reach 2026-12-10, then January,
            // February and March the 10th fit, April the 10th does not, and 10 March to 9 April is
            // 30 days.
            java.time.LocalDate today = java.time.LocalDate.parse(on[0]), born = java.time.LocalDate.parse(on[1]);
            // the screen takes today from Calendar.getInstance()
            try (org.mockito.MockedStatic<java.util.Calendar> clock = org.mockito.Mockito.mockStatic(java.util.Calendar.class, org.mockito.Mockito.CALLS_REAL_METHODS)) {
                // CALLS_REAL_METHODS keeps every other Calendar method real, and each call gets a
                // new GregorianCalendar so changes the screen makes to it cannot carry into the
                // next call.
                clock.when(java.util.Calendar::getInstance)
                        .thenAnswer(call -> new java.util.GregorianCalendar(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth()));
                // The pick has to happen inside the try, because closing the static mock puts the
                // real clock back.
                pick(age.datePicker, born.getYear(), born.getMonthValue(), born.getDayOfMonth());
            }
            assertEquals(on[0] + " born " + on[1], on[2], age.ageResultText.getText().toString());
        }
        // 1 January of next year is always after today, so the screen shows its error text instead
        // of an age.
        pick(age.datePicker, now.get(java.util.Calendar.YEAR) + 1, 1, 1);
        assertEquals("出生日期不能晚于今天", age.ageResultText.getText().toString());

        com.ky.medical.reference.fragment.CALCU_18 pregnancy = (com.ky.medical.reference.fragment.CALCU_18) fragment(18);
        java.util.Calendar lmp = (java.util.Calendar) now.clone();
        // 100 = 14 x 7 + 2.
        lmp.add(java.util.Calendar.DAY_OF_MONTH, -100); // 100 days = 14 weeks 2 days
        pick(pregnancy.datePicker, lmp.get(java.util.Calendar.YEAR), lmp.get(java.util.Calendar.MONTH) + 1, lmp.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals("14周2天", pregnancy.gestationalAgeResult.getText().toString());
        // A date in the future falls outside the 42 weeks, and this error comes up in a dialog,
        // not in the result text.
        pick(pregnancy.datePicker, now.get(java.util.Calendar.YEAR) + 1, 1, 1);
        assertEquals("末次月经应在今天之前42周以内，请重新选择",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Each pregnancy result stands under the words that name it, on the laid-out screen. */
    @Test
    public void pregnancyResultsStandUnderTheirNames() {
        // The dates are picked 100 days back from the real clock, as in dateFormulas.
        com.ky.medical.reference.fragment.CALCU_18 pregnancy = (com.ky.medical.reference.fragment.CALCU_18) fragment(18);
        java.util.Calendar lmp = java.util.Calendar.getInstance();
        lmp.add(java.util.Calendar.DAY_OF_MONTH, -100);
        pick(pregnancy.datePicker, lmp.get(java.util.Calendar.YEAR), lmp.get(java.util.Calendar.MONTH) + 1, lmp.get(java.util.Calendar.DAY_OF_MONTH));
        com.ky.medical.reference.LayoutShapesTest.layOut(pregnancy.requireActivity().getWindow().getDecorView());
        TextView[] results = {pregnancy.gestationalAgeResult, pregnancy.estimatedMethodResult, pregnancy.conceptionDateResult};
        String[] names = {"孕周", "预产期", "受孕日期"};
        for (int i = 0; i < results.length; i++) {
            // The name is looked for as the child just before its result in the same parent.
            ViewGroup column = (ViewGroup) results[i].getParent();
            View name = column.getChildAt(column.indexOfChild(results[i]) - 1);
            assertTrue(names[i] + " above its result", name instanceof TextView && names[i].contentEquals(((TextView) name).getText()));
            // getBottom and getTop are both in the parent's coordinates, so this holds the name
            // above its result, and a result that is not empty shows it was filled in.
            assertTrue(names[i], name.isShown() && name.getHeight() > 0 && name.getBottom() <= results[i].getTop() && results[i].length() > 0);
        }
        // lmp is moved only after the pick, so LMP plus 14 days gives the conception date, which
        // is expected at the end of the result as yyyy-MM-dd.
        lmp.add(java.util.Calendar.DAY_OF_MONTH, 14);
        assertTrue(pregnancy.conceptionDateResult.getText().toString().endsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(lmp.getTime())));
    }

    private static androidx.fragment.app.Fragment fragment(int n) {
        View v = open(n);
        // Returns the fragment that owns the calculator's view; callers cast it to the type that
        // calculator number opens.
        return androidx.fragment.app.FragmentManager.findFragment(v);
    }

    /** Sets the picker's date and ends a scroll, as the wheels do. */
    private static void pick(com.ky.medical.reference.common.widget.DatePicker picker, int year, int month, int day) {
        // Month is passed from 1 to 12, as callers add 1 to Calendar.MONTH or use getMonthValue.
        picker.setCurYearValue(year);
        picker.setCurMonthValue(month);
        picker.setCurDayOfMonthValue(day);
        try {
            // The listener is a private field, read through reflection; calling
            // onScrollingFinished is the step that makes the screen read the picker's values and
            // recompute.
            java.lang.reflect.Field listener = picker.getClass().getDeclaredField("onScrollingListener");
            listener.setAccessible(true);
            ((com.ky.medical.reference.common.widget.DatePicker.OnScrollingListener) listener.get(picker)).onScrollingFinished();
        } catch (ReflectiveOperationException e) {
            // A failed lookup of the field is turned into an AssertionError, so the test fails
            // with the cause instead of going on.
            throw new AssertionError(e);
        }
    }
}
