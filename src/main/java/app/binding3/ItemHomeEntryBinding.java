/*
 * Inflates the item_home_entry layout and binds its title TextView, keeping the RelativeLayout
 * root under two names. bind is the single point where the tree is checked: tv_title must be
 * present, otherwise a NullPointerException naming it is thrown. inflate only builds the views,
 * optionally adds them to a parent, and then calls bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeEntryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind assigns the root itself here, so container and rootView refer to the same object.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * Holds the view with ID tv_title.
     */
    @NonNull
    public final TextView titleText;

    public ItemHomeEntryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
                                 @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeEntryBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies LayoutParams and attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.item_home_entry, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeEntryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException before tv_title is even checked.
            RelativeLayout container = (RelativeLayout) rootView;

            // tv_title is the only lookup, so it is the only ID the error path can report.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHomeEntryBinding((RelativeLayout) rootView, container, tvTitle);
        }
        // Reached only when tv_title is missing, and the message then gives its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
