/*
 * Binds the report-comment layout, R.layout.report_comment_layout, exposing a submit button, a
 * text input, a list, a title bar and a search text under a LinearLayout root. inflate builds the
 * view tree and passes it to bind. bind resolves each child ID in declaration order and throws on
 * the first miss. Callers use these fields directly, so the layout must keep all five IDs.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ReportCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button btnSubmit;

    /**
     * Bound from feedback_et_content, not an et_content ID; SubmitDrugErrorBinding uses the same
     * ID for its input.
     */
    @NonNull
    public final EditText etContent;

    /**
     * Plain RecyclerView reference; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView textSearch;

    public ReportCommentBinding(@NonNull LinearLayout rootLayout,
                                @NonNull Button btnSubmit,
                                @NonNull EditText etContent,
                                @NonNull RecyclerView recycler,
                                @NonNull RelativeLayout rlTitle,
                                @NonNull TextView textSearch) {
        this.rootLayout = rootLayout;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.recycler = recycler;
        this.rlTitle = rlTitle;
        this.textSearch = textSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false so bind receives the layout's own root rather
     * than parent; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ReportCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportCommentBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id still set to that lookup's ID. For example, if
        // recycler is absent, btnSubmit and feedback_et_content have passed and the message names
        // recycler.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.feedback_et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.text_search;
            TextView textSearch = ViewBindings.findChildViewById(rootView, id);
            if (textSearch == null) {
                break missingId;
            }

            return new ReportCommentBinding((LinearLayout) rootView, btnSubmit, etContent,
                    recycler, rlTitle, textSearch);
        }
        // Reached only through a break, since the block otherwise returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
