/*
 * Binds fragment_search_tab, a LinearLayout holding an empty-state include, a ProgressBar and an
 * AppRecyclerViewNoLine list, to typed fields. bind first resolves the include and wraps it in its
 * own LayoutSearchDrugBriefNoResultBinding, then finds the progress bar and the list. As a result,
 * emptyLayout gives typed access to the views of that sub-layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerViewNoLine;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchTabBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds a nested binding object, built from the layout_empty child, rather than a raw View.
     */
    @NonNull
    public final LayoutSearchDrugBriefNoResultBinding emptyLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppRecyclerViewNoLine recyclerView;

    public FragmentSearchTabBinding(@NonNull LinearLayout rootLayout,
            @NonNull LayoutSearchDrugBriefNoResultBinding emptyLayout,
            @NonNull ProgressBar progress, @NonNull AppRecyclerViewNoLine recyclerView) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_empty;
            // layout_empty is first found as a plain View and only then bound, so a missing
            // include is reported here under its own ID.
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates directly, not through the missingId
            // break.
            LayoutSearchDrugBriefNoResultBinding binding_emptyLayout = LayoutSearchDrugBriefNoResultBinding.bind(emptyLayout);

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            AppRecyclerViewNoLine recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast expects a LinearLayout top element.
            return new FragmentSearchTabBinding((LinearLayout) rootView, binding_emptyLayout,
                    progress, recyclerView);
        }
        // Reached only by a break, with id still set to the resource that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
