/*
 * Hosts either a breastfeeding-grade or a pregnancy-grade fragment for a drug, chosen by the
 * "introduction_type" extra, and lets the user change the content text size from a bottom dialog.
 * Extras are read in onCreate and again in onNewIntent; each time the fragment in the container is
 * replaced and recorded in currentFragment. The chosen size is stored as a string in the user
 * settings and converted to a level by TextSizeHelper. Levels 1 to 5 map to 14 to 22 in steps of
 * 2, and the result is pushed through applyFontSize to whichever fragment is current.
 */
package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.TextSizeHelper;
import com.ky.medical.reference.fragment.NurseGradeFragment;
import com.ky.medical.reference.fragment.PregnancyGradeFragment;

import java.io.Serializable;

public class DrugGradeActivity extends BaseActivity {

    /**
     * 1 selects the breastfeeding fragment and 0 the pregnancy one; other values add no fragment
     * and leave currentFragment unchanged.
     */
    public int introductionType = 0;
    public int drugId;
    /**
     * Passed unchanged, together with drugId, to the fragment factory; drug is null and drugId is
     * 0 when their extras are missing.
     */
    public Serializable drug;

    public View backButton;
    public TextView titleText;
    public Fragment currentFragment;

    public View fontSizeButton;
    public Dialog textSizeDialog;
    public LinearLayout rootLayout;
    public SeekBar textSizeSeekBar;
    /**
     * Font size sent to the fragment; it keeps its previous value when the stored level is outside
     * 1 to 5.
     */
    public float textSize = 16;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_grade);
        setStatusBarLightMode();
        initViews();
        fontSizeButton.setOnClickListener(v -> onFontSizeClick(v));
        loadIntentExtras();
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that loadIntentExtras reads the new extras rather than the
        // launching ones; the stored size is then reapplied to the new fragment.
        setIntent(intent);
        loadIntentExtras();
        refreshTextSize();
    }
    private void initViews() {
        rootLayout = findViewById(R.id.root);
        fontSizeButton = findViewById(R.id.iv_font_size);
        backButton = findViewById(R.id.main_back_btn);
        backButton.setOnClickListener(v -> this.onBackClicked(v));
        titleText = findViewById(R.id.main_title_text);
    }
    private void loadIntentExtras() {
        Intent intent = this.getIntent();

        introductionType = intent.getIntExtra("introduction_type", 0);
        drugId = intent.getIntExtra("drug_id", 0);
        drug = intent.getSerializableExtra("drug");

        setupFragment();
    }
    private void onFontSizeClick(View v) {
        showTextSizeDialog();
    }
    public final void closeTextSizeDialog(View v) {
        this.textSizeDialog.dismiss();
    }
    /**
     * The dialog is built once and reused; later calls only move the seek bar to the stored level
     * and show the dialog again.
     */
    public void showTextSizeDialog() {
        SharedPreferences.Editor editor = SharedManager.userSetting.edit();
        // The stored setting string, defaulting to "小号字", is converted to a numeric level; the
        // switches below handle levels 1 to 5 only.
        int intTextSize = TextSizeHelper.getIntTextSize(SharedManager.userSetting.getString("user_content_text_size", "小号字"));
        if (this.textSizeDialog == null) {
            this.textSizeDialog = new Dialog(this, R.style.dialog_translucent);
            View view = LayoutInflater.from(this).inflate(R.layout.learning_pop_text_size_chooser, this.rootLayout, false);
            View findViewById = view.findViewById(R.id.sbar_text_size);
            this.textSizeSeekBar = (SeekBar) findViewById;
            View textViewById = view.findViewById(R.id.tv_cancel);
            TextView textView = (TextView) textViewById;
            final TextView textSizeOne = (TextView) view.findViewById(R.id.tv_size_1);
            final TextView textSizeTwo = (TextView) view.findViewById(R.id.tv_size_2);
            final TextView textSizeThree = (TextView) view.findViewById(R.id.tv_size_3);
            final TextView textSizeFour = (TextView) view.findViewById(R.id.tv_size_4);
            final TextView textSizeFive = (TextView) view.findViewById(R.id.tv_size_5);
            // Runs only when the dialog is first built. It marks the matching size label and sets
            // textSize; for example, level 3 selects the third label and gives 18.
            switch (intTextSize) {
                case 1:
                    textSizeOne.setSelected(true);
                    this.textSize = 14;
                    break;
                case 2:
                    textSizeTwo.setSelected(true);
                    this.textSize = 16;
                    break;
                case 3:
                    textSizeThree.setSelected(true);
                    this.textSize = 18;
                    break;
                case 4:
                    textSizeFour.setSelected(true);
                    this.textSize = 20;
                    break;
                case 5:
                    textSizeFive.setSelected(true);
                    this.textSize = 22;
            }
            // Progress 0 to 4 maps to levels 1 to 5.
            this.textSizeSeekBar.setMax(4);
            this.textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only the end of a drag is handled, so the setting is saved and applied once
                    // per gesture rather than on every progress step. For example, progress 2
                    // gives level 3, which is stored as its string and applied as 18.
                    int textSizeLevel = seekBar.getProgress() + 1;

                    String textSizeLevelString = TextSizeHelper.getStrTextSize(textSizeLevel);
                    editor.putString("user_content_text_size", textSizeLevelString);
                    editor.apply();

                    // All labels are cleared first so that only the new level's label stays
                    // selected.
                    textSizeOne.setSelected(false);
                    textSizeTwo.setSelected(false);
                    textSizeThree.setSelected(false);
                    textSizeFour.setSelected(false);
                    textSizeFive.setSelected(false);

                    switch (textSizeLevel) {
                        case 1:
                            textSizeOne.setSelected(true);
                            textSize = 14;
                            break;
                        case 2:
                            textSizeTwo.setSelected(true);
                            textSize = 16;
                            break;
                        case 3:
                            textSizeThree.setSelected(true);
                            textSize = 18;
                            break;
                        case 4:
                            textSizeFour.setSelected(true);
                            textSize = 20;
                            break;
                        case 5:
                            textSizeFive.setSelected(true);
                            textSize = 22;
                    }
                    applyFontSize(textSize);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }
            });
            textView.setOnClickListener(v -> this.closeTextSizeDialog(v));
            this.textSizeDialog.setContentView(view);
            this.textSizeDialog.setCanceledOnTouchOutside(true);
        }
        // Reset on every show so the bar reflects the currently stored level.
        this.textSizeSeekBar.setProgress(intTextSize - 1);
        this.textSizeDialog.show();
        Window window = this.textSizeDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog spans the full width at the bottom of the screen. The zero padding removes the
        // window's inset.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }
    public final void applyFontSize(float textSize) {
        // The cast must match the fragment that setupFragment created for the same
        // introductionType; for any other type nothing is applied.
        switch (this.introductionType) {
            case 1:
                ((NurseGradeFragment)currentFragment).applyTextSize(textSize);
                break;
            case 0:
                ((PregnancyGradeFragment)currentFragment).applyTextScale(textSize);
                break;
        }
    }
    public final void refreshTextSize() {
        SharedPreferences userSetting = SharedManager.userSetting;
        // Uses the same level-to-size mapping as the dialog, but without touching the dialog's
        // labels.
        int size = TextSizeHelper.getIntTextSize(userSetting.getString("user_content_text_size", "小号字"));
        switch (size) {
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
        }
        applyFontSize(textSize);
    }

    private void setupFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The title and fragment are chosen in the same branch, so the title matches the grade
        // type shown.
        switch (this.introductionType) {
            case 1:
                this.titleText.setText("哺乳分级及说明");
                NurseGradeFragment nurseGradeFragment = NurseGradeFragment.NurseGradeFactory.newInstance(this.drug, this.drugId);
                ft.replace(R.id.container, nurseGradeFragment, "");
                this.currentFragment = nurseGradeFragment;
                break;
            case 0:
                this.titleText.setText("妊娠分级及说明");
                PregnancyGradeFragment pregnancyGradeFragment = PregnancyGradeFragment.Companion.newInstance(this.drug, this.drugId);
                ft.replace(R.id.container, pregnancyGradeFragment, "");
                this.currentFragment = pregnancyGradeFragment;
                break;
        }
        // commitAllowingStateLoss lets the replacement go through even when it runs after the
        // state has been saved, as can happen from onNewIntent, at the cost of that change not
        // being kept in the saved state.
        ft.commitAllowingStateLoss();
    }

    public final void onBackClicked(View view) {
        finish();
    }
}
