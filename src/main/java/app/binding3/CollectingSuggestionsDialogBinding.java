/*
 * Inflates the dialog_collecting_suggestions_layout layout and binds its consign CheckBox, submit
 * Button and question TextView under a LinearLayout root. inflate and bind work as a pair: inflate
 * only builds and optionally attaches the tree, while bind does the lookups. bind fails with a
 * NullPointerException that names the first required view not found, so a binding is either
 * complete or never created.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollectingSuggestionsDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the view with ID cb_consign.
     */
    @NonNull
    public final CheckBox consignCheckBox;

    /**
     * Filled from the view with ID submit.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Filled from the view with ID text_question.
     */
    @NonNull
    public final TextView questionText;

    public CollectingSuggestionsDialogBinding(@NonNull LinearLayout rootView,
                                               @NonNull CheckBox consignCheckBox, @NonNull Button submitButton,
                                               @NonNull TextView questionText) {
        this.rootView = rootView;
        this.consignCheckBox = consignCheckBox;
        this.submitButton = submitButton;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectingSuggestionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectingSuggestionsDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to create LayoutParams, because attachToRoot is false; adding the
        // root to parent is left to the check below.
        View root = inflater.inflate(R.layout.dialog_collecting_suggestions_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectingSuggestionsDialogBinding bind(@NonNull View rootView) {
        int id;
        // The checks go in this order: cb_consign, then submit, then text_question. The break from
        // the first failed check skips the rest and carries that ID to the error path.
        missingId: {
            id = R.id.cb_consign;
            CheckBox cbConsign = ViewBindings.findChildViewById(rootView, id);
            if (cbConsign == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.text_question;
            TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
            if (textQuestion == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException instead of the missing-view error.
            return new CollectingSuggestionsDialogBinding((LinearLayout) rootView, cbConsign,
                    submit, textQuestion);
        }
        // id here is the ID of the lookup that just failed; it is turned into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
