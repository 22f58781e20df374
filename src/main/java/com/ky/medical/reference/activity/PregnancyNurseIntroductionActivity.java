/*
 * Shows a rating guide for drug use in pregnancy or lactation and lets the user resize its text.
 * onCreate applies the stored text size. loadIntroduction then reads the type extra and builds one
 * styled SpannableStringBuilder of level headings and resource text, which it appends to
 * tv_introduction. onNewIntent clears the view before rebuilding, because the builders append
 * rather than replace. The font-size dialog is built once and kept in textSizeDialog; finishing a
 * drag on its seek bar stores the chosen size in SharedManager.userSetting under the key
 * applyTextSize reads, and resizes the text at once.
 */
package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.TextSizeHelper;

/**
 * 妊娠及哺乳期用药分级及说明
 */
public class PregnancyNurseIntroductionActivity extends BaseActivity {


    //放大比例
    public static final float HEADING_SCALE = 1.2f;
    //跳转类型  0妊娠期  1哺乳期
    public static final String INTRODUCTION_TYPE_EXTRA = "introduction_type";
    /**
     * These are the values of INTRODUCTION_TYPE_EXTRA. A missing extra counts as TYPE_PREGNANCY,
     * and any other value leaves the text empty.
     */
    public static final int TYPE_PREGNANCY = 0;
    public static final int TYPE_LACTATION = 1;
    public static final String DRUG_ID_EXTRA = "drug_id";
    public static final String DRUG_EXTRA = "drug";

    public TextView tv_introduction;
    public LinearLayout root;
    /**
     * textSizeDialog is built lazily by showTextSizeDialog; sbar_text_size is found inside it and
     * stays null until that first call.
     */
    public Dialog textSizeDialog;

    public SeekBar sbar_text_size;
    public View ivFontSize;
    public ScrollView sv;

    public int introductionType;
    /**
     * Current content size in sp, shared by applyTextSize and the dialog; the initial 16 stays
     * when the stored size maps to none of levels 1 to 5.
     */
    public float textSize = 16;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy_introduction);
        setStatusBarLightMode();
        tv_introduction = findViewById(R.id.tv_introduction);
        root = findViewById(R.id.root);
        ivFontSize = findViewById(R.id.iv_font_size);
        sv = findViewById(R.id.sv);
        ivFontSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextSizeDialog();
            }
        });
        // setTextSize sets the size for the whole TextView, so applying it before the text is
        // built still affects all of it.
        applyTextSize();
        loadIntroduction();
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes loadIntroduction read the new type extra instead of the one that first
        // started the activity.
        setIntent(intent);
        // Clearing is required because both show methods append to the TextView; without it the
        // new guide would follow the old one.
        tv_introduction.setText("");
        loadIntroduction();
    }

    /**
     * Maps the stored label to a level with TextSizeHelper, then maps the level to sp: level n
     * gives 12+2n, so level 1 is 14 and level 5 is 22. The default label is used when nothing is
     * stored.
     */
    private void applyTextSize() {
        String selectedSize = SharedManager.userSetting.getString(
                "user_content_text_size", "小号字");
        int curSelectedSizeValue = TextSizeHelper.getIntTextSize(selectedSize);
        switch (curSelectedSizeValue) {
            case 1:
                textSize = 14;
                break;
            case 2:
                textSize = 16;
                break;
            case 3:
                textSize = 18;
                break;
            case 4:
                textSize = 20;
                break;
            case 5:
                textSize = 22;
                break;
            default:
                break;
        }
        tv_introduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void loadIntroduction() {
        // The extra is read on each call, so after onNewIntent it sees the replacing intent. For
        // an unknown type, neither the text nor the title changes.
        introductionType = getIntent().getIntExtra(INTRODUCTION_TYPE_EXTRA, 0);

        switch (introductionType) {
            case TYPE_PREGNANCY:
                showPregnancyIntroduction();
                setTopTitle("妊娠分级及说明");
                break;
            case TYPE_LACTATION:
                showLactationIntroduction();
                setTopTitle("哺乳分级及说明");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the intro line followed by the larger, bold L1-L5 range and a blank line. Each level
     * L1 to L5 then gets a bold heading at 1.2 times the size, a colon, a line break and its text
     * from resources. A blank line separates the levels, with none after L5.
     */
    public final void showLactationIntroduction() {

        SpannableStringBuilder ssb = new SpannableStringBuilder("哺乳期用药危险性等级分为  ");

        //分级范围 L1--L5
        SpannableString range = new SpannableString("L1-L5");
        //设置标题文本
        SpannableString L1String = new SpannableString("L1最安全");
        SpannableString L2String = new SpannableString("L2较安全");
        SpannableString L3String = new SpannableString("L3中等安全");
        SpannableString L4String = new SpannableString("L4可能危险");
        SpannableString L5String = new SpannableString("L5禁忌");

        //设置分级文本
        SpannableString L1Content = new SpannableString(getString(R.string.nurse_L1_content));
        SpannableString L2Content = new SpannableString(getString(R.string.nurse_L2_content));
        SpannableString L3Content = new SpannableString(getString(R.string.nurse_L3_content));
        SpannableString L4Content = new SpannableString(getString(R.string.nurse_L4_content));
        SpannableString L5Content = new SpannableString(getString(R.string.nurse_L5_content));

        //字体放大
        range.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, range.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L1String.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, L1String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L2String.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, L2String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L3String.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, L3String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L4String.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, L4String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L5String.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, L5String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //加粗
        range.setSpan(new StyleSpan(Typeface.BOLD), 0, range.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L1String.setSpan(new StyleSpan(Typeface.BOLD), 0, L1String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L2String.setSpan(new StyleSpan(Typeface.BOLD), 0, L2String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L3String.setSpan(new StyleSpan(Typeface.BOLD), 0, L3String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L4String.setSpan(new StyleSpan(Typeface.BOLD), 0, L4String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        L5String.setSpan(new StyleSpan(Typeface.BOLD), 0, L5String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending a SpannableString into the builder carries its spans along, so the styling set
        // above appears in the result.
        ssb.append(range).append("\n\n");

        ssb.append(L1String).append(": ")
                .append("\n")
                .append(L1Content)
                .append("\n\n")
                .append(L2String).append(": ")
                .append("\n")
                .append(L2Content)
                .append("\n\n")
                .append(L3String).append(": ")
                .append("\n")
                .append(L3Content)
                .append("\n\n")
                .append(L4String).append(": ")
                .append("\n")
                .append(L4Content)
                .append("\n\n")
                .append(L5String).append(": ")
                .append("\n")
                .append(L5Content);
        tv_introduction.append(ssb);
    }

    /**
     * Uses the same layout as the lactation guide, except that the header lists the five levels A
     * to X separated by 、, each styled as a heading. The same five strings then reappear as the
     * per-level headings.
     */
    public final void showPregnancyIntroduction() {


        //用SpannbleStringBuilder类，开头为分级范围 A--X 的说明
        SpannableStringBuilder ssb = new SpannableStringBuilder("妊娠期用药危险性等级分为: ");


        //设置标题文本
        SpannableString A = new SpannableString("A级");
        SpannableString B = new SpannableString("B级");
        SpannableString C = new SpannableString("C级");
        SpannableString D = new SpannableString("D级");
        SpannableString X = new SpannableString("X级");

        //设置分级文本
        SpannableString AContent = new SpannableString(getString(R.string.pregnancy_a_content));
        SpannableString BContent = new SpannableString(getString(R.string.pregnancy_b_content));
        SpannableString CContent = new SpannableString(getString(R.string.pregnancy_c_content));
        SpannableString DContent = new SpannableString(getString(R.string.pregnancy_d_content));
        SpannableString XContent = new SpannableString(getString(R.string.pregnancy_x_content));

        //字体放大
        A.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, A.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // All five headings are two characters long, so A.length() equals each string's own
        // length, 2.
        B.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, A.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        C.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, A.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        D.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, A.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        X.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, A.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //加粗加粗
        A.setSpan(new StyleSpan(Typeface.BOLD), 0, A.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        B.setSpan(new StyleSpan(Typeface.BOLD), 0, B.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        C.setSpan(new StyleSpan(Typeface.BOLD), 0, C.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        D.setSpan(new StyleSpan(Typeface.BOLD), 0, D.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        X.setSpan(new StyleSpan(Typeface.BOLD), 0, X.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The header reads the intro text and then A级、B级、C级、D级、X级, each heading enlarged and bold.
        ssb.append(A).append("、").append(B).append("、").append(C).append("、").append(D).append("、").append(X).append("\n\n");


        //字体放大
        A.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, A.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        B.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, B.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        C.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, C.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        D.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, D.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        X.setSpan(new RelativeSizeSpan(HEADING_SCALE), 0, X.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //加粗
        A.setSpan(new StyleSpan(Typeface.BOLD), 0, A.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        B.setSpan(new StyleSpan(Typeface.BOLD), 0, B.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        C.setSpan(new StyleSpan(Typeface.BOLD), 0, C.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        D.setSpan(new StyleSpan(Typeface.BOLD), 0, D.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        X.setSpan(new StyleSpan(Typeface.BOLD), 0, X.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(A).append(": ")
                .append("\n")
                .append(AContent)
                .append("\n\n")
                .append(B).append(": ")
                .append("\n")
                .append(BContent)
                .append("\n\n")
                .append(C).append(": ")
                .append("\n")
                .append(CContent)
                .append("\n\n")
                .append(D).append(": ")
                .append("\n")
                .append(DContent)
                .append("\n\n")
                .append(X).append(": ")
                .append("\n")
                .append(XContent);
        tv_introduction.append(ssb);
    }

    /**
     * 设置字体大小
     */
    public void showTextSizeDialog() {
        final SharedPreferences us = SharedManager.userSetting;
        final SharedPreferences.Editor editor = us.edit();
        final TextView tv_size_1, tv_size_2, tv_size_3, tv_size_4, tv_size_5, tv_cancel;
        String selectedSize = us.getString("user_content_text_size",
                "小号字");
        // current is the stored level from TextSizeHelper; it drives both the first highlight and
        // the seek bar position.
        int current = TextSizeHelper.getIntTextSize(selectedSize);

        // The views and listeners are created only on the first opening. The highlight and
        // textSize set in this switch therefore run once, and afterwards the drag handler keeps
        // them current.
        if (textSizeDialog == null) {
            textSizeDialog = new Dialog(context, R.style.dialog_translucent);
            View view = LayoutInflater.from(context).inflate(
                    R.layout.learning_pop_text_size_chooser, root, false);
            sbar_text_size = (SeekBar) view.findViewById(R.id.sbar_text_size);

            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_size_1 = (TextView) view.findViewById(R.id.tv_size_1);
            tv_size_2 = (TextView) view.findViewById(R.id.tv_size_2);
            tv_size_3 = (TextView) view.findViewById(R.id.tv_size_3);
            tv_size_4 = (TextView) view.findViewById(R.id.tv_size_4);
            tv_size_5 = (TextView) view.findViewById(R.id.tv_size_5);
            switch (current) {
                case 1:
                    tv_size_1.setSelected(true);
                    textSize = 14;
                    break;
                case 2:
                    tv_size_2.setSelected(true);
                    textSize = 16;
                    break;
                case 3:
                    tv_size_3.setSelected(true);
                    textSize = 18f;
                    break;
                case 4:
                    tv_size_4.setSelected(true);
                    textSize = 20f;
                    break;
                case 5:
                    tv_size_5.setSelected(true);
                    textSize = 22f;
                    break;
                default:
                    break;
            }
            // A max of 4 gives five positions, 0 to 4, one per size level; adding 1 to the
            // progress converts it back to a level.
            sbar_text_size.setMax(4);
            sbar_text_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Example: dragging to the middle gives progress 2 and level 3, which is
                    // stored as that level's label, highlighted on tv_size_3 and applied as 18sp.
                    int status = seekBar.getProgress() + 1;
                    String sizeString = TextSizeHelper.getStrTextSize(status);
                    // The choice is stored under the key applyTextSize reads, so it is kept when
                    // the activity is reopened.
                    editor.putString("user_content_text_size", sizeString);
                    editor.apply();
                    // All five labels are cleared first so that only the new level stays
                    // highlighted; status is always 1 to 5 here, since progress is 0 to 4.
                    tv_size_1.setSelected(false);
                    tv_size_2.setSelected(false);
                    tv_size_3.setSelected(false);
                    tv_size_4.setSelected(false);
                    tv_size_5.setSelected(false);
                    switch (status) {
                        case 1:
                            tv_size_1.setSelected(true);
                            textSize = 14;
                            break;
                        case 2:
                            tv_size_2.setSelected(true);
                            textSize = 16;
                            break;
                        case 3:
                            tv_size_3.setSelected(true);
                            textSize = 18f;
                            break;
                        case 4:
                            tv_size_4.setSelected(true);
                            textSize = 20f;
                            break;
                        case 5:
                            tv_size_5.setSelected(true);
                            textSize = 22f;
                            break;
                        default:
                            break;
                    }
                    // Applied immediately. The heading spans are relative, so they scale with the
                    // new size, for example 1.2 times 22sp is 26.4sp.
                    tv_introduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only hides the dialog; it stays in textSizeDialog for reuse.
                    textSizeDialog.dismiss();
                }
            });
            textSizeDialog.setContentView(view);
            textSizeDialog.setCanceledOnTouchOutside(true);
        }
        // Runs on every opening to sync the bar with the stored level; level 3 puts it at position
        // 2.
        sbar_text_size.setProgress(current - 1);
        textSizeDialog.show();

        // On each opening the window is stretched to full width at the bottom with no decor
        // padding, so the chooser sits along the screen's bottom edge.
        Window dialogWindow = textSizeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        textSizeDialog.getWindow().getDecorView()
                .setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }
}
