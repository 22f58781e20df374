/*
 * Binds the catalogue_list_item layout, a LinearLayout holding a divider View and two TextViews,
 * to typed fields. inflate produces the tree and hands it to bind, which checks the three children
 * in the order line, tv_name, tv_title and throws on the first one that is missing.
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

public final class CatalogueListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * line is typed as a plain View, so only View methods such as setVisibility are available on
     * it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    public CatalogueListItemBinding(@NonNull LinearLayout rootLayout, @NonNull View line,
            @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.line = line;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CatalogueListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatalogueListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the row correct layout parameters and
        // leaves the attaching to the caller.
        View root = inflater.inflate(R.layout.catalogue_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogueListItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that the shared throw after the block reports which of
        // the three IDs was absent.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root and throws ClassCastException otherwise.
            return new CatalogueListItemBinding((LinearLayout) rootView, line, tvName, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
