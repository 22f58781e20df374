/*
 * Binds item_clinical_pathway, a LinearLayout with two text views for a date and a title.
 * inflate(inflater) uses no parent, while the three-argument form inflates against a parent and
 * optionally adds the result. Both finish in bind, which resolves textDate and then textTitle and
 * throws naming the first one that is missing.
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

public final class ClinicalPathwayItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.textDate.
     */
    @NonNull
    public final TextView dateText;

    /**
     * Bound from R.id.textTitle.
     */
    @NonNull
    public final TextView titleText;

    public ClinicalPathwayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClinicalPathwayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClinicalPathwayItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; adding to it is done explicitly below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_clinical_pathway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClinicalPathwayItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.textDate;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ClinicalPathwayItemBinding((LinearLayout) rootView, dateText, titleText);
        }
        // Example: if textDate is missing, the block breaks before textTitle is searched, and the
        // message names textDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
