/*
 * Binds the drug-error submission screen, R.layout.activity_submit_drug_error, to eighteen typed
 * child views plus its RelativeLayout root, which is held twice, as rootLayout and rlContainer.
 * inflate loads the layout and calls bind. bind resolves the header title, the input, three
 * images, several row and section layouts and nine text views one by one, failing on the first
 * absent ID. Screen code reads and writes these fields directly; the binding keeps no other state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class SubmitDrugErrorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Comes from app_header_title, which bind looks up first, so its absence is reported before
     * any other.
     */
    @NonNull
    public final TextView appHeaderTitle;

    /**
     * Bound from feedback_et_content, the same ID ReportCommentBinding uses for its input.
     */
    @NonNull
    public final EditText etContent;

    /**
     * Not a child lookup: bind assigns rootView here, so it is the same object as rootLayout.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final ImageView imgBack;

    /**
     * imgBox and imgMonthBox are separate ImageViews from img_box and img_month_box; both must
     * exist.
     */
    @NonNull
    public final ImageView imgBox;

    @NonNull
    public final ImageView imgMonthBox;

    /**
     * llNewInstruction and textNewInstruction are separate lookups, ll_new_instruction and
     * text_new_instruction, so the layout must define both.
     */
    @NonNull
    public final LinearLayout llNewInstruction;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final RelativeLayout rlMonth;

    /**
     * Bound from rlTitle, the camel-case ID also used by ReportCommentBinding.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlYear;

    /**
     * Declared as TextView though named submit; a layout element of another view class under
     * R.id.submit fails the typed assignment in bind with ClassCastException.
     */
    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView textDrugName;

    @NonNull
    public final TextView textInstructionError;

    @NonNull
    public final TextView textIntroduction;

    /**
     * Found by searching down from rootView rather than inside rlMonth; if the ID repeated, the
     * first match in traversal order would be bound.
     */
    @NonNull
    public final TextView textMonth;

    @NonNull
    public final TextView textNewInstruction;

    @NonNull
    public final TextView textSelect;

    @NonNull
    public final TextView textYear;

    /**
     * Parameters follow the field order, and bind passes rootView for both rootLayout and
     * rlContainer.
     */
    public SubmitDrugErrorBinding(@NonNull RelativeLayout rootLayout,
                                  @NonNull TextView appHeaderTitle,
                                  @NonNull EditText etContent,
                                  @NonNull RelativeLayout rlContainer,
                                  @NonNull ImageView imgBack,
                                  @NonNull ImageView imgBox,
                                  @NonNull ImageView imgMonthBox,
                                  @NonNull LinearLayout llNewInstruction,
                                  @NonNull LinearLayout llType,
                                  @NonNull RelativeLayout rlMonth,
                                  @NonNull RelativeLayout rlTitle,
                                  @NonNull RelativeLayout rlYear,
                                  @NonNull TextView submit,
                                  @NonNull TextView textDrugName,
                                  @NonNull TextView textInstructionError,
                                  @NonNull TextView textIntroduction,
                                  @NonNull TextView textMonth,
                                  @NonNull TextView textNewInstruction,
                                  @NonNull TextView textSelect,
                                  @NonNull TextView textYear) {
        this.rootLayout = rootLayout;
        this.appHeaderTitle = appHeaderTitle;
        this.etContent = etContent;
        this.rlContainer = rlContainer;
        this.imgBack = imgBack;
        this.imgBox = imgBox;
        this.imgMonthBox = imgMonthBox;
        this.llNewInstruction = llNewInstruction;
        this.llType = llType;
        this.rlMonth = rlMonth;
        this.rlTitle = rlTitle;
        this.rlYear = rlYear;
        this.submit = submit;
        this.textDrugName = textDrugName;
        this.textInstructionError = textInstructionError;
        this.textIntroduction = textIntroduction;
        this.textMonth = textMonth;
        this.textNewInstruction = textNewInstruction;
        this.textSelect = textSelect;
        this.textYear = textYear;
    }

    /**
     * Returns rootLayout, the same object as rlContainer.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for a detached inflate with no parent, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static SubmitDrugErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params for the root
     * without attaching it. The addView below attaches it only on request, and then requires a
     * non-null parent.
     */
    @NonNull
    public static SubmitDrugErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_submit_drug_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubmitDrugErrorBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.app_header_title;
            TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (appHeaderTitle == null) {
                break missingId;
            }

            id = R.id.feedback_et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            // The cast sits between lookups: a root that is not a RelativeLayout throws
            // ClassCastException only after app_header_title and feedback_et_content were found,
            // and before the remaining IDs are checked.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_box;
            ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
            if (imgBox == null) {
                break missingId;
            }

            id = R.id.img_month_box;
            ImageView imgMonthBox = ViewBindings.findChildViewById(rootView, id);
            if (imgMonthBox == null) {
                break missingId;
            }

            id = R.id.ll_new_instruction;
            LinearLayout llNewInstruction = ViewBindings.findChildViewById(rootView, id);
            if (llNewInstruction == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.rl_month;
            RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
            if (rlMonth == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_year;
            RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
            if (rlYear == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.text_drug_name;
            TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
            if (textDrugName == null) {
                break missingId;
            }

            id = R.id.text_instruction_error;
            TextView textInstructionError = ViewBindings.findChildViewById(rootView, id);
            if (textInstructionError == null) {
                break missingId;
            }

            id = R.id.text_introduction;
            TextView textIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (textIntroduction == null) {
                break missingId;
            }

            // With both text_month and text_year absent, the message names text_month, since
            // lookups run in this fixed order.
            id = R.id.text_month;
            TextView textMonth = ViewBindings.findChildViewById(rootView, id);
            if (textMonth == null) {
                break missingId;
            }

            id = R.id.text_new_instruction;
            TextView textNewInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textNewInstruction == null) {
                break missingId;
            }

            id = R.id.text_select;
            TextView textSelect = ViewBindings.findChildViewById(rootView, id);
            if (textSelect == null) {
                break missingId;
            }

            id = R.id.text_year;
            TextView textYear = ViewBindings.findChildViewById(rootView, id);
            if (textYear == null) {
                break missingId;
            }

            // rootView is passed once cast for rootLayout and once more through rlContainer, so
            // both fields point to the same view.
            return new SubmitDrugErrorBinding((RelativeLayout) rootView, appHeaderTitle, etContent,
                    rlContainer, imgBack, imgBox, imgMonthBox, llNewInstruction, llType, rlMonth,
                    rlTitle, rlYear, submit, textDrugName, textInstructionError, textIntroduction,
                    textMonth, textNewInstruction, textSelect, textYear);
        }
        // getResourceName gives the failed ID's full package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
