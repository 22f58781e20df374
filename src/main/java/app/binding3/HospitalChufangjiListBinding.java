/*
 * Inflates the hospital_chufangji_list layout and binds its ListView, ProgressBar and included
 * header under a RelativeLayout root. The header is not kept as a plain View: bind finds it by ID
 * and wraps it through IncludeTopBinding.bind, so callers reach its children through the nested
 * binding. Lookups run in a fixed order, and the first absent view aborts binding with a
 * NullPointerException naming it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HospitalChufangjiListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the view with ID chufangji_list_view.
     */
    @NonNull
    public final ListView listView;

    /**
     * Holds the view with ID chufangji_progress.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * header holds a nested binding, not the View itself. That binding is built from the view
     * found under R.id.header.
     */
    @NonNull
    public final IncludeTopBinding header;

    public HospitalChufangjiListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
                                         @NonNull ProgressBar progressBar,
                                         @NonNull IncludeTopBinding header) {
        this.rootView = rootView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HospitalChufangjiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HospitalChufangjiListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes LayoutParams; any attaching happens in the
        // next step.
        View root = inflater.inflate(R.layout.hospital_chufangji_list, parent, false);
        // This requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HospitalChufangjiListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is list view, progress bar, then header, and the first missing one is the
            // one the error names.
            id = R.id.chufangji_list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.chufangji_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The null check here covers only the header's own root view; problems inside the
            // included layout are left to IncludeTopBinding.bind.
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs only after the list and progress views have been found, and anything it throws
            // passes straight out of this method.
            IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

            // The cast needs the layout's top element to be a RelativeLayout.
            return new HospitalChufangjiListBinding((RelativeLayout) rootView, listView,
                    progressBar, binding_header);
        }
        // Only a break reaches this line, with id holding the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
