/*
 * Holds typed references to the views of the account_third_login_inc layout. inflate builds the
 * view tree, bind checks it for the one required child and wraps it, and getRoot returns the
 * tree's top LinearLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AccountThirdLoginIncBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageWechatLogin;

    public AccountThirdLoginIncBinding(@NonNull LinearLayout root,
            @NonNull ImageView imageWechatLogin) {
        this.root = root;
        this.imageWechatLogin = imageWechatLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountThirdLoginIncBinding bind(@NonNull View rootView) {
        int id = R.id.image_wechat_login;
        ImageView imageWechatLogin = ViewBindings.findChildViewById(rootView, id);
        if (imageWechatLogin == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // A missing child fails binding at once, and the message gives the id's resource name
            // rather than its number.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires the tree's top view to be a LinearLayout; any other type throws
        // ClassCastException.
        return new AccountThirdLoginIncBinding((LinearLayout) rootView, imageWechatLogin);
    }

    @NonNull
    public static AccountThirdLoginIncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountThirdLoginIncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params
        // while still returning the layout's own root for bind; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.account_third_login_inc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
