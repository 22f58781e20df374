/*
 * Binds the base_str_list_item layout, a RelativeLayout root holding a text view and an arrow
 * image, and exposes them as final fields. inflate builds the tree and passes it to bind. bind
 * finds both children by id, throws naming the first absent one, and otherwise casts the root and
 * constructs the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class BaseStrListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView baseListItemStr;

    /**
     * Bound from R.id.iv_arrow.
     */
    @NonNull
    public final ImageView arrowIcon;

    public BaseStrListItemBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView baseListItemStr, @NonNull ImageView arrowIcon) {
        this.rootView = rootView;
        this.baseListItemStr = baseListItemStr;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseStrListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseStrListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens in the next step so
        // that bind gets the inflated root itself. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.base_str_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseStrListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked before iv_arrow, so when both are missing the message names
            // base_list_item_str.
            id = R.id.base_list_item_str;
            TextView baseListItemStr = ViewBindings.findChildViewById(rootView, id);
            if (baseListItemStr == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new BaseStrListItemBinding((RelativeLayout) rootView, baseListItemStr, arrowIcon);
        }
        // Example: if only iv_arrow is absent, id still holds R.id.iv_arrow, and the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
