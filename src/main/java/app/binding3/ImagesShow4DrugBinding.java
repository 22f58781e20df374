/*
 * Binds images_show_4_drug: a RelativeLayout root with an included top header, a ListView, two
 * text views and a progress bar. inflate produces the tree and calls bind. bind checks the ids in
 * the order header, list_view, name, no, progress, stopping at the first one missing and throwing
 * with its resource name. The header is turned into an IncludeTopBinding as soon as it is found,
 * before the remaining children are looked up, and that nested binding is stored in place of the
 * header view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ImagesShow4DrugBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Nested binding for the view under R.id.header.
     */
    @NonNull
    public final IncludeTopBinding header;

    @NonNull
    public final ListView listView;

    /**
     * Bound from R.id.name.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Bound from R.id.no.
     */
    @NonNull
    public final TextView noText;

    /**
     * Bound from R.id.progress. Other layouts here use the same id, but each binding searches only
     * under its own root.
     */
    @NonNull
    public final ProgressBar progressBar;

    public ImagesShow4DrugBinding(@NonNull RelativeLayout rootView,
        @NonNull IncludeTopBinding header, @NonNull ListView listView, @NonNull TextView nameText,
        @NonNull TextView noText, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.header = header;
        this.listView = listView;
        this.nameText = nameText;
        this.noText = noText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagesShow4DrugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagesShow4DrugBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so bind always sees this layout's root; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.images_show_4_drug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagesShow4DrugBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            View header;
            id = R.id.header;
            header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Built before list_view is checked, so IncludeTopBinding.bind runs even when a later
            // lookup then fails.
            IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.no;
            TextView noText = ViewBindings.findChildViewById(rootView, id);
            if (noText == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ImagesShow4DrugBinding((RelativeLayout) rootView, binding_header, listView,
                nameText, noText, progressBar);
        }
        // Example: if only the progress bar is absent, id still holds R.id.progress, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
