/*
 * Collects the views of one inflated layout into a single object of final fields: a RelativeLayout
 * root and nine child views found by id. inflate creates the layout and hands its root to bind,
 * and callers can also pass an existing root to bind directly. bind looks the children up in a
 * fixed order and stops at the first one that is absent, throwing an error that names that id. A
 * binding is built only when every lookup succeeds, so an instance returned by bind or inflate
 * holds no null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code account_user_login_quick.xml} layout file.
 */
public final class AccountUserLoginQuickBinding implements ViewBinding {
    /**
     * The layout's top view. bind passes the same rootView object as both root and layout, so in a
     * binding built by bind the two fields refer to one view.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView headerLeft;

    @NonNull
    public final CircleImageView userAvatar;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView reText;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView switchAccountText;

    @NonNull
    public final TextView tvZero;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvLoginUserInfo;

    /**
     * Stores each view as given, with no null or type checks; only bind confirms that each child
     * exists before calling this.
     */
    public AccountUserLoginQuickBinding(@NonNull RelativeLayout root, @NonNull ImageView headerLeft,
            @NonNull CircleImageView userAvatar, @NonNull RelativeLayout layout,
            @NonNull CheckBox checkBox, @NonNull TextView reText, @NonNull TextView skip,
            @NonNull TextView switchAccountText, @NonNull TextView tvZero,
            @NonNull TextView tvContinue, @NonNull TextView tvLoginUserInfo) {
        this.root = root;
        this.headerLeft = headerLeft;
        this.userAvatar = userAvatar;
        this.layout = layout;
        this.checkBox = checkBox;
        this.reText = reText;
        this.skip = skip;
        this.switchAccountText = switchAccountText;
        this.tvZero = tvZero;
        this.tvContinue = tvContinue;
        this.tvLoginUserInfo = tvLoginUserInfo;
    }

    /**
     * Satisfies ViewBinding by returning root, with the return type narrowed to RelativeLayout so
     * callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater builds no LayoutParams for the root from its layout_
     * attributes; use the three-argument form when the container is known.
     */
    @NonNull
    public static AccountUserLoginQuickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountUserLoginQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams that fit it, but
        // attachToRoot is false so inflate returns the layout's own root rather than the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.account_user_login_quick, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added before bind
        // runs, so it stays in the parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated view of this layout; the steps below only find, check and cast
     * existing children, and create no views.
     */
    @NonNull
    public static AccountUserLoginQuickBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw.
        // Lookups run in source order, so when several views are absent only the first is
        // reported: with both civ_user_avatar and re_checkbox gone, the message names the avatar
        // id.
        missingId: {
            id = R.id.app_header_left;
            ImageView headerLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerLeft == null) {
                break missingId;
            }

            id = R.id.civ_user_avatar;
            CircleImageView userAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // The root is used directly, with no lookup or null check. A root that is not a
            // RelativeLayout fails here with a ClassCastException rather than the missing-view
            // error.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.re_checkbox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.re_text;
            TextView reText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reText == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.switch_account_tv;
            TextView switchAccountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (switchAccountText == null) {
                break missingId;
            }

            id = R.id.tv0;
            TextView tvZero = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvZero == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_login_user_info;
            TextView tvLoginUserInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoginUserInfo == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; layout fills both the root and the
            // layout parameters.
            return new AccountUserLoginQuickBinding(layout, headerLeft,
                    userAvatar, layout, checkBox, reText, skip, switchAccountText, tvZero,
                    tvContinue, tvLoginUserInfo);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; it throws its own Resources.NotFoundException if rootView's resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
