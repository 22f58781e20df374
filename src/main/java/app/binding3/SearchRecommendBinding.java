/*
 * Binds fragment_search_recommend, a LinearLayout with an empty-state layout, a progress bar and a
 * RecyclerView. inflate creates the view tree and delegates to bind. bind resolves layoutEmpty,
 * progress and recyclerView in order and throws with the first missing id's resource name. Only
 * when all three exist does it cast the root and construct the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class SearchRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.layoutEmpty.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Bound from R.id.progress.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given without checks; bind is the path that guarantees none is missing.
     */
    public SearchRecommendBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout emptyLayout, @NonNull ProgressBar progressBar,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then attaches by hand, so bind receives the fragment layout's
        // root; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRecommendBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.layoutEmpty;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The view under this id must be an androidx RecyclerView, or the assignment throws a
            // ClassCastException.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SearchRecommendBinding((LinearLayout) rootView, emptyLayout, progressBar,
                recyclerView);
        }
        // Example: if layoutEmpty is absent, the block breaks at once and the message names
        // layoutEmpty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
