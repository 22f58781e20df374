/*
 * Wraps the corporation_detail_list_item layout, a LinearLayout holding a title and a content
 * TextView, in a holder with final fields. inflate builds the views and calls bind. bind looks up
 * corporation_list_content first, then corporation_list_title, and fails on the first one absent.
 * Only after both are found is the root cast to LinearLayout and the holder built.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class CorporationListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under corporation_list_content. The lookup order in bind puts it first.
     */
    @NonNull
    public final TextView listContent;

    @NonNull
    public final TextView listTitle;

    public CorporationListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView listContent,
            @NonNull TextView listTitle) {
        this.rootView = rootView;
        this.listContent = listContent;
        this.listTitle = listTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CorporationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CorporationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still lets parent supply layout params. Adding the view
        // afterwards needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.corporation_detail_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CorporationListItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // Because this lookup runs first, a row missing both children reports
            // corporation_list_content, not corporation_list_title.
            id = R.id.corporation_list_content;
            TextView listContent = ViewBindings.findChildViewById(rootView, id);
            if (listContent == null) {
                break missingId;
            }

            id = R.id.corporation_list_title;
            TextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A non-LinearLayout root that has
            // both children fails here with ClassCastException rather than the missing-view
            // exception.
            return new CorporationListItemBinding((LinearLayout) rootView, listContent,
                    listTitle);
        }
        // Reached only through a break, with id set to the id of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
