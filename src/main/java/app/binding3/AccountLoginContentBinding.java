/*
 * Wraps the views of the account_login_content layout so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order, casts the root to ScrollView and
 * stores everything, and getRoot returns that root. A binding is only constructed when all five
 * children are present; otherwise bind throws before any object exists.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AccountLoginContentBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, and bind casts it, so the layout's root must be a
     * ScrollView or a ClassCastException follows.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Bound from R.id.app_header_left.
     */
    @NonNull
    public final ImageView appHeaderLeft;

    @NonNull
    public final LinearLayout editLayout;

    /**
     * Bound from R.id.image1, not R.id.image.
     */
    @NonNull
    public final ImageView image;

    /**
     * Bound from R.id.rl_third.
     */
    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final TextView skipText;

    public AccountLoginContentBinding(@NonNull ScrollView rootView,
        @NonNull ImageView appHeaderLeft, @NonNull LinearLayout editLayout,
        @NonNull ImageView image, @NonNull RelativeLayout thirdLayout,
        @NonNull TextView skipText) {
        this.rootView = rootView;
        this.appHeaderLeft = appHeaderLeft;
        this.editLayout = editLayout;
        this.image = image;
        this.thirdLayout = thirdLayout;
        this.skipText = skipText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountLoginContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountLoginContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when asked to attach, so the parent still supplies
        // layout params while the view is added by hand below. That way bind always receives the
        // layout's own root rather than the parent. A true attachToParent needs a non-null parent,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.account_login_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountLoginContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.app_header_left;
            ImageView appHeaderLeft = ViewBindings.findChildViewById(rootView, id);
            if (appHeaderLeft == null) {
                break missingId;
            }

            id = R.id.edit_ll;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.rl_third;
            RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.text_skip;
            TextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed, so no field of the binding is null.
            return new AccountLoginContentBinding((ScrollView) rootView, appHeaderLeft, editLayout,
                image, thirdLayout, skipText);
        }
        // getResourceName turns the int id into its package:type/entry form. For example, a
        // missing edit_ll leaves id at R.id.edit_ll, and the message ends in "id/edit_ll".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
