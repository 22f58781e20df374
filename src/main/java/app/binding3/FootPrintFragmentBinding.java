/*
 * Holds the fragment_foot_print screen: a RelativeLayout root with a progress bar, a no-data panel
 * and an AppRecyclerView list. inflate builds the tree and calls bind. bind looks up
 * data_list_progress, layout_no_data and ptr in that order and throws on the first absent one.
 * After all three are found, bind casts the root to RelativeLayout and constructs the holder.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class FootPrintFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Located by the id data_list_progress.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * Located by the id layout_no_data.
     */
    @NonNull
    public final LinearLayout noDataLayout;

    /**
     * Located by the id ptr, not by an id named after the list, and typed as AppRecyclerView.
     */
    @NonNull
    public final AppRecyclerView recyclerView;

    public FootPrintFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
            @NonNull LinearLayout noDataLayout, @NonNull AppRecyclerView recyclerView) {
        this.rootView = rootView;
        this.progress = progress;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FootPrintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootPrintFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params at inflation. When attachToParent is true,
        // parent must be non-null for the addView call.
        final View root = inflater.inflate(R.layout.fragment_foot_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FootPrintFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // Order matters for the error: a layout lacking both data_list_progress and ptr
            // reports data_list_progress.
            id = R.id.data_list_progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.ptr;
            // The generic lookup assigns to AppRecyclerView. A view of another class under ptr
            // throws ClassCastException here instead of the missing-view exception.
            AppRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only now. A root of the wrong class with all three children present
            // fails with ClassCastException at this point.
            return new FootPrintFragmentBinding((RelativeLayout) rootView, progress, noDataLayout,
                    recyclerView);
        }
        // id names the child that was not found, because each lookup sets id before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
