/*
 * Inflates the account_action_check_dialog layout and keeps typed references to its LinearLayout
 * root and the Vivo5FixedWebView registered under wv_content. Both inflate overloads end in bind.
 * Callers that already hold a view tree can call bind on it directly. Either way, bind is the one
 * place where the required child is looked up and checked, and its fields are final, so they are
 * set once.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.Vivo5FixedWebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountActionCheckDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Vivo5FixedWebView webView;

    public AccountActionCheckDialogBinding(@NonNull LinearLayout rootView,
                                            @NonNull Vivo5FixedWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActionCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the new root takes no layout params from a
        // parent and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActionCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies LayoutParams; the addView
        // below does any attaching, which means parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.account_action_check_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActionCheckDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path, and id
        // still holds the ID that was not found.
        missingId: {
            id = R.id.wv_content;
            Vivo5FixedWebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
            return new AccountActionCheckDialogBinding((LinearLayout) rootView, wvContent);
        }
        // getResourceName returns the full package:type/entry name, so the exception message names
        // exactly which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
