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

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code account_user_login_quick.xml} layout file.
 */
public final class AccountUserLoginQuickBinding implements a_2 {
    /**
     * All fields are final and set once in the constructor. When the binding is built by bind,
     * root and layout hold the same view.
     */
    @p0_2
    public final RelativeLayout root;

    @p0_2
    public final ImageView headerLeft;

    @p0_2
    public final CircleImageView userAvatar;

    @p0_2
    public final RelativeLayout layout;

    @p0_2
    public final CheckBox checkBox;

    @p0_2
    public final TextView reText;

    @p0_2
    public final TextView skip;

    @p0_2
    public final TextView switchAccountText;

    @p0_2
    public final TextView tvZero;

    @p0_2
    public final TextView tvContinue;

    @p0_2
    public final TextView tvLoginUserInfo;

    /**
     * Stores the given views without any checks. Only bind guarantees that every one was actually
     * found.
     */
    public AccountUserLoginQuickBinding(@p0_2 RelativeLayout root, @p0_2 ImageView headerLeft,
            @p0_2 CircleImageView userAvatar, @p0_2 RelativeLayout layout,
            @p0_2 CheckBox checkBox, @p0_2 TextView reText, @p0_2 TextView skip,
            @p0_2 TextView switchAccountText, @p0_2 TextView tvZero,
            @p0_2 TextView tvContinue, @p0_2 TextView tvLoginUserInfo) {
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

    @Override
    @p0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @p0_2
    public static AccountUserLoginQuickBinding inflate(@p0_2 LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_* attributes are dropped.
        return inflate(inflater, null, false);
    }

    @p0_2
    public static AccountUserLoginQuickBinding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is left to
        // addView below. A null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.account_user_login_quick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static AccountUserLoginQuickBinding bind(@p0_2 View rootView) {
        // Holds the last id tried, so the exception names the first required view that came back
        // null. The lookup order decides which id is reported.
        int id;
        missingId: {
            id = R.ViewIds.app_header_left;
            ImageView headerLeft = (ImageView) b_2.a(rootView, id);
            if (headerLeft == null) {
                break missingId;
            }

            id = R.ViewIds.civ_user_avatar;
            CircleImageView userAvatar = (CircleImageView) b_2.a(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // The root fills the layout field without a lookup, so it can never be the missing id.
            // A root that is not a RelativeLayout throws ClassCastException here, after the first
            // two lookups.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.ViewIds.re_checkbox;
            CheckBox checkBox = (CheckBox) b_2.a(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.ViewIds.re_text;
            TextView reText = (TextView) b_2.a(rootView, id);
            if (reText == null) {
                break missingId;
            }

            id = R.ViewIds.skip;
            TextView skip = (TextView) b_2.a(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.ViewIds.switch_account_tv;
            TextView switchAccountText = (TextView) b_2.a(rootView, id);
            if (switchAccountText == null) {
                break missingId;
            }

            id = R.ViewIds.tv0;
            TextView tvZero = (TextView) b_2.a(rootView, id);
            if (tvZero == null) {
                break missingId;
            }

            id = R.ViewIds.tv_continue;
            TextView tvContinue = (TextView) b_2.a(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.ViewIds.tv_login_user_info;
            TextView tvLoginUserInfo = (TextView) b_2.a(rootView, id);
            if (tvLoginUserInfo == null) {
                break missingId;
            }

            return new AccountUserLoginQuickBinding(layout, headerLeft,
                    userAvatar, layout, checkBox, reText, skip, switchAccountText, tvZero,
                    tvContinue, tvLoginUserInfo);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException if the
        // id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
