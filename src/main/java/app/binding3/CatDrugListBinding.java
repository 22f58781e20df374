/*
 * Binds the cat_drug_list layout, which nests a second binding. Besides a FrameLayout container,
 * it finds the included header view and wraps it with AppHeaderBinding.bind. inflate creates the
 * tree and delegates to bind, which returns a binding only when both ids resolve and otherwise
 * throws with the missing id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class CatDrugListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from R.id.cat_drug_list_container.
     */
    @NonNull
    public final FrameLayout catDrugListContainer;

    /**
     * A nested binding built from the view found under R.id.header, not a View itself.
     */
    @NonNull
    public final AppHeaderBinding header;

    public CatDrugListBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout catDrugListContainer, @NonNull AppHeaderBinding header) {
        this.rootView = rootView;
        this.catDrugListContainer = catDrugListContainer;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatDrugListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatDrugListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches manually after inflating so that bind always wraps the inflated root; asking to
        // attach with a null parent throws at addView.
        View root = inflater.inflate(R.layout.cat_drug_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatDrugListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cat_drug_list_container;
            FrameLayout catDrugListContainer = ViewBindings.findChildViewById(rootView, id);
            if (catDrugListContainer == null) {
                break missingId;
            }

            id = R.id.header;
            // Typed as a plain View because only its presence is checked here; the header's own
            // children are handled by AppHeaderBinding.bind on the next line.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Called only once the header view has been found, so it never receives null.
            AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

            return new CatDrugListBinding((RelativeLayout) rootView, catDrugListContainer,
                binding_header);
        }
        // Example: with the container absent, id still holds R.id.cat_drug_list_container, and the
        // header is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
