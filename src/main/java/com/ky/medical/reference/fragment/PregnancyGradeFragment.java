/*
 * Shows the pregnancy grading, its source and its description for one drug, which is passed in the
 * arguments built by Companion.newInstance. onCreateView inflates the binding and wraps the scroll
 * view in a LoadingManager. onActivityCreated then reads the arguments and binds the drug, so it
 * depends on the binding already existing. The drug must be a BaseDrugNet, because bindDrug casts
 * it, and the submit buttons hand the same drug to the add-grade screen. applyTextScale resizes
 * the labels and values on demand.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.AddGradeActivity;
import com.ky.medical.reference.activity.PregnancyNurseIntroductionActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.binding3.FragmentPregnancyGradeBinding;
import app.loading.LoadingCallback;
import app.loading.LoadingManager;

import java.io.Serializable;
import java.util.Objects;

public final class PregnancyGradeFragment extends BaseFragment {
    public static final PregnancyGradeFragment.Companion Companion = new PregnancyGradeFragment.Companion();
    public FragmentPregnancyGradeBinding binding;
    /**
     * Held as Serializable so it can be put back into an Intent unchanged; bindDrug requires it to
     * be a BaseDrugNet.
     */
    public Serializable drug;
    public int drugId;
    /**
     * Created in onCreateView around the scroll view; its empty state also contains a submit
     * button.
     */
    public LoadingManager loadingManager;
    public String grade;

    private final void bindDrug() {
        BaseDrugNet drug = (BaseDrugNet) this.drug;

        this.binding.tvDrugName.setText(drug.genericName);
        // When grading, origin and description are all empty, the whole content is replaced by the
        // loading manager's empty state through showLoading.
        if (TextUtils.isEmpty(drug.gravidityGrading) && TextUtils.isEmpty(drug.pregnancyOrigin) && TextUtils.isEmpty(drug.pregnancyDescription)) {
            this.showLoading();
        } else {
            // The submit button is offered only when the drug has neither kind of grade, so a user
            // can add one.
            if (TextUtils.isEmpty(drug.gravidityGrading) && TextUtils.isEmpty(drug.pregnancyGrade)) {
                this.binding.submit.setVisibility(View.VISIBLE);
            } else {
                this.binding.submit.setVisibility(View.GONE);
            }

            // gravidityGrading takes precedence over pregnancyGrade, and the FDA row is hidden in
            // every branch.
            if (!TextUtils.isEmpty(drug.gravidityGrading)) {
                this.binding.rlFda.setVisibility(View.GONE);
                // The grading text is HTML, so it is rendered as styled text rather than shown as
                // raw markup.
                this.binding.tvGradeValue.setText(Html.fromHtml(drug.gravidityGrading));
                this.binding.rlCla.setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), PregnancyNurseIntroductionActivity.class);
                    intent.putExtra("introduction_type", 0);
                    startActivity(intent);
                });
            } else if (!TextUtils.isEmpty(drug.pregnancyGrade)) {
                this.binding.rlFda.setVisibility(View.GONE);
                String grade = drug.pregnancyGrade;

                showGradeValue(grade, this.binding.tvGradeValue);
            } else {
                // With neither grade present, both grade rows are hidden, but the source and intro
                // sections are still filled.
                this.binding.rlFda.setVisibility(View.GONE);
                this.binding.rlCla.setVisibility(View.GONE);
            }

            // A fixed default source label, overwritten below when pregnancyOrigin has a value.
            this.binding.tvSourceValue.setText("\u836f\u54c1\u8bf4\u660e\u4e66");
            if (!TextUtils.isEmpty(drug.pregnancyOrigin)) {
                this.binding.tvSourceValue.setText(Html.fromHtml(drug.pregnancyOrigin));
            }

            if (!TextUtils.isEmpty(drug.pregnancyDescription)) {
                this.binding.textIntro.setText(Html.fromHtml(drug.pregnancyDescription));
            } else {
                this.binding.rlIntro.setVisibility(View.GONE);
            }

        }
    }

    private final void loadArguments() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Throws if the arguments lack "drug"; when there are no arguments at all, nothing is
            // bound and the views keep their layout defaults.
            this.drug = Objects.requireNonNull(bundle.getSerializable("drug"));
            // Reads 0 when "drug_id" is absent.
            this.drugId = bundle.getInt("drug_id");
            this.bindDrug();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.loadArguments();
        // The binding is already set here because onCreateView runs before onActivityCreated.
        this.binding.submit.setOnClickListener(view -> onAddGradeButtonClick(view));
    }

    /**
     * An empty or null grade changes nothing; otherwise the grade is added to the view's text and,
     * for one of three recognized grade strings, an icon is placed to the right of it.
     */
    private final void showGradeValue(String grade, TextView tvGradeValue) {
        if (!TextUtils.isEmpty(grade)) {
            if (!grade.equals(tvGradeValue.getText())) {
                // append keeps any text the view already holds and adds the grade after it.
                tvGradeValue.append(grade);
            }

            int iconId = 0;
            if (grade != null) {
                // matched by hash first, then confirmed with equals
                switch (grade.hashCode()) {
                    case 657480:
                        if (grade.equals("\u4e25\u91cd")) {
                            iconId = R.mipmap.ic_yanzhong;
                        }
                        break;
                    case 889127:
                        if (grade.equals("\u6ce8\u610f")) {
                            iconId = R.mipmap.ic_zhuyi;
                        }
                        break;
                    case 1137190:
                        if (grade.equals("\u8c28\u614e")) {
                            iconId = R.mipmap.ic_jinshen;
                        }
                }
            }

            // 0 means the grade matched none of the three cases, so no icon is shown.
            if (iconId == 0) {
                return;
            }

            Drawable drawable = ContextCompat.getDrawable(this.requireContext(), iconId);
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its intrinsic size first; otherwise it could be drawn with empty bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvGradeValue.setCompoundDrawables(null, null, drawable, null);
                tvGradeValue.setCompoundDrawablePadding(10);
            }

        }
    }

    /**
     * Despite its name, this switches the loading manager to its empty state.
     */
    private final void showLoading() {
        this.loadingManager.showEmpty();
    }

    /**
     * Passes the current drug on, so the add-grade screen works on the same object.
     */
    private final void openAddGrade() {
        Intent intent = new Intent(this.getContext(), AddGradeActivity.class);
        intent.putExtra("introduction_type", 0);
        intent.putExtra("drug", this.drug);
        this.startActivity(intent);
    }

    public final FragmentPregnancyGradeBinding getBinding() {
        return this.binding;
    }

    /**
     * Throws NullPointerException when called before onCreateView has set the binding.
     */
    public final FragmentPregnancyGradeBinding requireBinding() {
        return Objects.requireNonNull(this.binding);
    }

    public final void setBinding(FragmentPregnancyGradeBinding binding) {
        this.binding = binding;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToParent is false because the fragment's container attaches the returned root
        // itself.
        this.binding = FragmentPregnancyGradeBinding.inflate(inflater, container, false);

        // The empty-state callback wires that view's own submit button to the same add-grade
        // action; retry clicks do nothing.
        LoadingManager generate = LoadingManager.create(this.binding.scrollView,
                new LoadingCallback() {
                    @Override
                    public void onEmptyClick(View view) {
                        View submit = view.findViewById(R.id.submit);
                        submit.setOnClickListener(v -> onAddGradeButtonClick(v));
                    }

                    @Override
                    public void onRetryClick(View view) {
                    }
                });

        this.loadingManager = generate;
        // Starts in the content state; bindDrug may switch it to the empty state once the
        // arguments are read.
        generate.showContent();
        RelativeLayout root = requireBinding().getRoot();
        return root;
    }

    /**
     * Sizes are in sp. Labels get delta + 2 and values get delta, so a delta of 14 gives 16sp
     * labels and 14sp values. The null checks allow calls before the view exists.
     */
    public final void applyTextScale(float delta) {
        if (this.binding != null && this.binding.tvDrugName != null) {
            this.binding.tvDrugName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2 + delta);
        }

        if (this.binding != null && this.binding.tvGradeKey != null) {
            this.binding.tvGradeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2 + delta);
        }

        if (this.binding != null && this.binding.tvSourceKey != null) {
            this.binding.tvSourceKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2 + delta);
        }

        if (this.binding != null && this.binding.textIntroHint != null) {
            this.binding.textIntroHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2 + delta);
        }

        if (this.binding != null && this.binding.tvDrugGradeType != null) {
            this.binding.tvDrugGradeType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 2 + delta);
        }

        if (this.binding != null && this.binding.tvGradeValue != null) {
            this.binding.tvGradeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, delta);
        }

        if (this.binding != null && this.binding.tvSourceValue != null) {
            this.binding.tvSourceValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, delta);
        }

        if (this.binding != null && this.binding.textIntro != null) {
            this.binding.textIntro.setTextSize(TypedValue.COMPLEX_UNIT_SP, delta);
        }

        if (this.binding != null && this.binding.tvFdaValue != null) {
            this.binding.tvFdaValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, delta);
        }

    }

    /**
     * Shared handler for both the submit button in the layout and the one inside the empty state.
     */
    private void onAddGradeButtonClick(View v) {
        openAddGrade();
    }

    public static final class Companion {
        /**
         * The "drug" and "drug_id" keys must match the ones loadArguments reads back.
         */
        public final PregnancyGradeFragment newInstance(Serializable drug, int drugId) {
            Bundle b = new Bundle();
            b.putSerializable("drug", drug);
            b.putInt("drug_id", drugId);
            PregnancyGradeFragment f = new PregnancyGradeFragment();
            f.setArguments(b);
            return f;
        }

        public Companion() {
        }
    }
}
