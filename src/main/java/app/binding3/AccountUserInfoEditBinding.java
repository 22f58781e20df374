/*
 * Builds the view holder for the account_user_info_edit layout. inflate creates the view tree and
 * passes its root to bind. bind checks that the required ClearableEditText (us_edit_text) exists
 * below the root, then stores the root and that child in final fields. The root LinearLayout is
 * stored twice, as rootView and as container, so getRoot, rootView and container all return the
 * same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

public final class AccountUserInfoEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ClearableEditText editText;

    public AccountUserInfoEditBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ClearableEditText editText) {
        // The constructor does no checks of its own and keeps the references exactly as given;
        // bind is what guarantees they exist.
        this.rootView = rootView;
        this.container = container;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater only uses parent to build layout params. The
        // view is added separately below. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        final View root = inflater.inflate(R.layout.account_user_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountUserInfoEditBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // If the layout root is not a LinearLayout, this cast throws ClassCastException before
            // any child lookup.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.us_edit_text;
            // findChildViewById searches only below rootView, not rootView itself, so the id must
            // belong to a descendant.
            ClearableEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new AccountUserInfoEditBinding((LinearLayout) rootView, container, editText);
        }
        // id still holds the last id tried, so the message names the missing child, here
        // us_edit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
