/*
 * Binds the incompatibility_detail_activity layout to typed references: a nested HeaderBinding, a
 * LinearLayout and seven TextViews, all under a LinearLayout root. inflate builds the tree and
 * passes its root to bind, which looks each child up by id in a fixed order and wraps the header
 * subtree in its own binding. bind calls the constructor only once every lookup has succeeded. The
 * first id not found ends bind with a NullPointerException naming it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class IncompatibilityDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Holds the binding made from the view with id header, not that view.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final LinearLayout layoutIncompatibility;

    /**
     * Fields drop the tv prefix of their ids: drug1 comes from tvDrug1, drug2 from tvDrug2, and
     * incompatibleDrug from tvIncompatibilityDrug.
     */
    @NonNull
    public final TextView drug1;

    @NonNull
    public final TextView drug2;

    @NonNull
    public final TextView incompatibleDrug;

    @NonNull
    public final TextView incompatibilityStatus;

    @NonNull
    public final TextView incompatibilityType;

    @NonNull
    public final TextView relevantInstructions;

    @NonNull
    public final TextView solvent;

    public IncompatibilityDetailBinding(@NonNull LinearLayout root, @NonNull HeaderBinding header,
            @NonNull LinearLayout layoutIncompatibility, @NonNull TextView drug1,
            @NonNull TextView drug2, @NonNull TextView incompatibleDrug,
            @NonNull TextView incompatibilityStatus, @NonNull TextView incompatibilityType,
            @NonNull TextView relevantInstructions, @NonNull TextView solvent) {
        this.root = root;
        this.header = header;
        this.layoutIncompatibility = layoutIncompatibility;
        this.drug1 = drug1;
        this.drug2 = drug2;
        this.incompatibleDrug = incompatibleDrug;
        this.incompatibilityStatus = incompatibilityStatus;
        this.incompatibilityType = incompatibilityType;
        this.relevantInstructions = relevantInstructions;
        this.solvent = solvent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncompatibilityDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The header is checked first, so a missing header is reported even when other views
            // are absent too.
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // HeaderBinding.bind runs before any later lookup, so an exception it raises leaves
            // this method before layoutIncompatibility is checked.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = R.id.layoutIncompatibility;
            LinearLayout layoutIncompatibility = ViewBindings.findChildViewById(rootView, id);
            if (layoutIncompatibility == null) {
                break missingId;
            }

            id = R.id.tvDrug1;
            TextView drug1 = ViewBindings.findChildViewById(rootView, id);
            if (drug1 == null) {
                break missingId;
            }

            id = R.id.tvDrug2;
            TextView drug2 = ViewBindings.findChildViewById(rootView, id);
            if (drug2 == null) {
                break missingId;
            }

            id = R.id.tvIncompatibilityDrug;
            TextView incompatibleDrug = ViewBindings.findChildViewById(rootView, id);
            if (incompatibleDrug == null) {
                break missingId;
            }

            id = R.id.tvIncompatibilityStatus;
            TextView incompatibilityStatus = ViewBindings.findChildViewById(rootView, id);
            if (incompatibilityStatus == null) {
                break missingId;
            }

            id = R.id.tvIncompatibilityType;
            TextView incompatibilityType = ViewBindings.findChildViewById(rootView, id);
            if (incompatibilityType == null) {
                break missingId;
            }

            id = R.id.tvRelevantInstructions;
            TextView relevantInstructions = ViewBindings.findChildViewById(rootView, id);
            if (relevantInstructions == null) {
                break missingId;
            }

            id = R.id.tvSolvent;
            TextView solvent = ViewBindings.findChildViewById(rootView, id);
            if (solvent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type throws ClassCastException
            // rather than the missing-view exception.
            return new IncompatibilityDetailBinding((LinearLayout) rootView, binding_header,
                    layoutIncompatibility, drug1, drug2, incompatibleDrug, incompatibilityStatus,
                    incompatibilityType, relevantInstructions, solvent);
        }
        // Reached only through a break; getResourceName turns the failed id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncompatibilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncompatibilityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource name differs from the class name. Passing parent without attaching
        // keeps the parent's layout params while returning the layout's own root.
        View root = inflater.inflate(R.layout.incompatibility_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
