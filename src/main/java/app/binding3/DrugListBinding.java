/*
 * Holds the views of the drug_list screen: a filter icon, a nested empty-state binding, a progress
 * bar, a recycler list, a related-disease row, tabs and a divider-like TextView. inflate builds
 * the tree and passes the root to bind. bind casts the root to LinearLayout, then looks up each
 * child in a fixed order and stops at the first missing one. The layoutEmpty view is not stored as
 * a raw View. It is handed to SearchDrugListNoResultBinding.bind, and that nested holder is what
 * the emptyLayout field keeps.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class DrugListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView; bind reuses the cast root for this field.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView filterIcon;

    /**
     * A binding object rather than a view, built by SearchDrugListNoResultBinding.bind from the
     * layoutEmpty child.
     */
    @NonNull
    public final SearchDrugListNoResultBinding emptyLayout;

    @NonNull
    public final ProgressBar progress;

    /**
     * findChildViewById is generic, so the stored type comes from the field. If the view under
     * recyclerView has a different class, assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppRecyclerView recyclerView;

    @NonNull
    public final LinearLayout relateDisease;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView viewLine;

    public DrugListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ImageView filterIcon, @NonNull SearchDrugListNoResultBinding emptyLayout,
            @NonNull ProgressBar progress, @NonNull AppRecyclerView recyclerView,
            @NonNull LinearLayout relateDisease, @NonNull TabLayout tabLayout,
            @NonNull TextView viewLine) {
        this.rootView = rootView;
        this.container = container;
        this.filterIcon = filterIcon;
        this.emptyLayout = emptyLayout;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.relateDisease = relateDisease;
        this.tabLayout = tabLayout;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrugListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrugListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params (attachToRoot false). Attaching happens below,
        // so attachToParent true with a null parent throws NullPointerException.
        final View root = inflater.inflate(R.layout.drug_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrugListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // The root cast comes first, so a non-LinearLayout root fails with ClassCastException
            // before any child is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.iv_filter;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            // The lookup is typed as View because the child is only passed on to the nested bind,
            // not kept directly.
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. Any
            // exception it raises for its own children propagates out of this bind unchanged.
            SearchDrugListNoResultBinding binding_emptyLayout = SearchDrugListNoResultBinding.bind(emptyLayout);

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            AppRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relate_disease;
            LinearLayout relateDisease = ViewBindings.findChildViewById(rootView, id);
            if (relateDisease == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Last of seven lookups. If only view_line is absent, the six earlier ones succeed and
            // the message names view_line.
            id = R.id.view_line;
            TextView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order. relateDisease and container share a
            // type, and so do the other same-typed slots, so a swap would compile silently.
            return new DrugListBinding((LinearLayout) rootView, container, filterIcon,
                    binding_emptyLayout, progress, recyclerView, relateDisease, tabLayout, viewLine
            );
        }
        // The name comes from whichever id was assigned just before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
