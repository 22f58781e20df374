/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView and a ProgressBar into final fields.
 * inflate creates the layout and hands its root to bind. bind looks up both children by id,
 * checking each for null, and throws naming the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code antibacterial_spectrum_fragment.xml} layout file.
 */
public final class AntibacterialSpectrumFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView catListView;

    /**
     * Filled from the food_taboo_progress id; the field name and the id differ, so search by the
     * id when editing the layout file.
     */
    @NonNull
    public final ProgressBar progressBar;

    public AntibacterialSpectrumFragmentBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView catListView, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.catListView = catListView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AntibacterialSpectrumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AntibacterialSpectrumFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens below so that the returned
        // view is the layout root.
        View root = inflater.inflate(R.layout.antibacterial_spectrum_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AntibacterialSpectrumFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups share this block; the first null breaks out with id set to that view's id.
        missingId: {
            id = R.id.cat_list_view;
            RecyclerView catListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (catListView == null) {
                break missingId;
            }

            id = R.id.food_taboo_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast last; a root of another class throws ClassCastException rather than
            // the missing-view error.
            return new AntibacterialSpectrumFragmentBinding((LinearLayout) rootView, catListView,
                    progressBar);
        }
        // Reached only through a break, so id names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
