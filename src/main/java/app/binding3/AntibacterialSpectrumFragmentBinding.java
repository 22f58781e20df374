package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code antibacterial_spectrum_fragment.xml} layout file.
 */
public final class AntibacterialSpectrumFragmentBinding implements a_2 {
    @p0_2
    public final LinearLayout root;

    @p0_2
    public final RecyclerView catListView;

    @p0_2
    public final ProgressBar progressBar;

    public AntibacterialSpectrumFragmentBinding(@p0_2 LinearLayout root,
            @p0_2 RecyclerView catListView, @p0_2 ProgressBar progressBar) {
        this.root = root;
        this.catListView = catListView;
        this.progressBar = progressBar;
    }

    @Override
    @p0_2
    public LinearLayout getRoot() {
        return root;
    }

    @p0_2
    public static AntibacterialSpectrumFragmentBinding inflate(@p0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @p0_2
    public static AntibacterialSpectrumFragmentBinding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.antibacterial_spectrum_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static AntibacterialSpectrumFragmentBinding bind(@p0_2 View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.cat_list_view;
            RecyclerView catListView = (RecyclerView) b_2.a(rootView, id);
            if (catListView == null) {
                break missingId;
            }

            // The field name differs from its id. Renaming the id in the layout means changing
            // this lookup, or bind throws.
            id = R.ViewIds.food_taboo_progress;
            ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws after both lookups pass.
            return new AntibacterialSpectrumFragmentBinding((LinearLayout) rootView, catListView,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
