/*
 * Binds the four TextViews of a LinearLayout-rooted dialog layout into final fields. inflate
 * inflates the layout and hands the root to bind. bind finds each TextView by id in a fixed order
 * and throws naming the first id that is absent. No listeners or text are set here; the binding
 * only holds references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_agreement.xml} layout file.
 */
public final class DialogAgreementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * A TextView, not a Button; this class attaches no click handling to it or to confirm.
     */
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    public DialogAgreementBinding(@NonNull LinearLayout root, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView title) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes LayoutParams only; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks to the throw below, skipping the constructor call.
        missingId: {
            id = R.id.tv_cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // A view under tv_title that is not a TextView fails this cast with
            // ClassCastException, not the missing-view error.
            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Built only when all four are found; the root is cast to LinearLayout here.
            return new DialogAgreementBinding((LinearLayout) rootView, cancel, confirm, content,
                    title);
        }
        // The message names the full resource entry of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
