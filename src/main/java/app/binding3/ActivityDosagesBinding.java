/*
 * Binds the dosages screen layout to typed view references. The inflate overloads load
 * R.layout.activity_dosages and hand its root to bind. bind finds the drug-list container and the
 * header, then wraps the header in a nested HeaderBinding. An instance exists only if every lookup
 * succeeded, so all fields are non-null once one is returned.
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

public final class ActivityDosagesBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout catDrugListContainer;

    /**
     * Nested binding for the header subtree, built by HeaderBinding.bind rather than stored as a
     * raw View.
     */
    @NonNull
    public final HeaderBinding header;

    public ActivityDosagesBinding(@NonNull RelativeLayout rootLayout,
                                  @NonNull FrameLayout catDrugListContainer,
                                  @NonNull HeaderBinding header) {
        this.rootLayout = rootLayout;
        this.catDrugListContainer = catDrugListContainer;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDosagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDosagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dosages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDosagesBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so a break leaves it naming the first missing view for the
        // exception message.
        int id;
        missingId: {
            id = R.id.cat_drug_list_container;
            FrameLayout catDrugListContainer = ViewBindings.findChildViewById(rootView, id);
            if (catDrugListContainer == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderBinding binding_header = HeaderBinding.bind(header);

            // The cast runs only after both lookups, so a root of the wrong type fails with
            // ClassCastException rather than the missing-view error.
            return new ActivityDosagesBinding((RelativeLayout) rootView, catDrugListContainer,
                    binding_header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
