/*
 * Binds herb_crude_drug_item, a LinearLayout row with two TextViews. inflate creates the row and
 * calls bind. bind looks up herb_crude_name_tv and then herb_crude_tv below the root, throws
 * NullPointerException naming the first one absent, and otherwise casts the root and stores the
 * three views.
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

public final class HerbCrudeDrugItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Taken from herb_crude_name_tv, the first lookup in bind.
     */
    @NonNull
    public final TextView crudeNameText;

    /**
     * Taken from herb_crude_tv, the second lookup.
     */
    @NonNull
    public final TextView crudeText;

    /**
     * Both TextView parameters share a type, so passing them in swapped order would compile. bind
     * passes the name view first.
     */
    public HerbCrudeDrugItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView crudeNameText, @NonNull TextView crudeText) {
        this.rootView = rootView;
        this.crudeNameText = crudeNameText;
        this.crudeText = crudeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HerbCrudeDrugItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HerbCrudeDrugItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only shapes layout params. A true attachToParent
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.herb_crude_drug_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HerbCrudeDrugItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // If both ids are missing, this lookup fails first, and the message reports
            // herb_crude_name_tv.
            id = R.id.herb_crude_name_tv;
            TextView crudeNameText = ViewBindings.findChildViewById(rootView, id);
            if (crudeNameText == null) {
                break missingId;
            }

            id = R.id.herb_crude_tv;
            TextView crudeText = ViewBindings.findChildViewById(rootView, id);
            if (crudeText == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a wrong root class surfaces as
            // ClassCastException only when both children exist.
            return new HerbCrudeDrugItemBinding((LinearLayout) rootView, crudeNameText, crudeText);
        }
        // The resource name is looked up only on the failure path, using the id of the child not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
