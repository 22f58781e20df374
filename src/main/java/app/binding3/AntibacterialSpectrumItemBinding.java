/*
 * Inflates the antibacterial_spectrum_item layout and binds its title TextView and arrow ImageView
 * to typed fields, alongside the RelativeLayout root. inflate builds the view tree, optionally
 * adds it to a parent, then calls bind. bind checks the two children in a fixed order and throws
 * on the first one that is absent. The root is stored twice, as rootView and as container.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AntibacterialSpectrumItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView arrowView;

    /**
     * bind assigns this the very same object as rootView, so code may use either name for the root
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    public AntibacterialSpectrumItemBinding(@NonNull RelativeLayout rootView,
                                             @NonNull TextView titleText, @NonNull ImageView arrowView,
                                             @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.arrowView = arrowView;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AntibacterialSpectrumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AntibacterialSpectrumItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout gets matching LayoutParams; attaching happens
        // separately below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.antibacterial_spectrum_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AntibacterialSpectrumItemBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out here with id still set, so the exception reports
        // that view's resource name.
        missingId: {
            id = R.id.base_list_item_str;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Checked only after the title has been found, so if both views are absent the error
            // names base_list_item_str, not iv_arrow.
            id = R.id.iv_arrow;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            // container is not looked up by ID. It is the root itself cast a second time, so it
            // cannot be missing, but a non-RelativeLayout root throws ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            return new AntibacterialSpectrumItemBinding((RelativeLayout) rootView, titleText, arrowView, container);
        }
        // Reached only through a break, and id then holds the first ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
