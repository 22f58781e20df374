/*
 * Ties the views of the account_name_email_edit layout to typed fields. inflate creates the view
 * tree and passes it to bind, which looks up the single ClearableEditText child and wraps the
 * root, so callers read etNameEmail directly and hand getRoot to the screen.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountNameEmailEditBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ClearableEditText etNameEmail;

    @NonNull
    public final LinearLayout container;

    /**
     * bind sets rootLayout and container from the same root view, so both fields refer to one
     * LinearLayout object.
     */
    public AccountNameEmailEditBinding(@NonNull LinearLayout rootLayout,
            @NonNull ClearableEditText etNameEmail, @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.etNameEmail = etNameEmail;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AccountNameEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountNameEmailEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply only layout parameters; attaching is done by
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.account_name_email_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountNameEmailEditBinding bind(@NonNull View rootView) {
        int id = R.id.et_name_email;
        ClearableEditText etNameEmail = ViewBindings.findChildViewById(rootView, id);
        // A layout without et_name_email fails here, and the message carries the resource name,
        // instead of failing later on a null field.
        if (etNameEmail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout container = (LinearLayout) rootView;

        return new AccountNameEmailEditBinding((LinearLayout) rootView, etNameEmail, container);
    }
}
