/*
 * Binds the special_populations_list_item layout into fields for a divider line, a container, and
 * a name text view. bind finds line and text_name by ID and passes the root LinearLayout as both
 * rootView and container, so those two fields refer to the same object. Both inflate paths end in
 * bind.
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

public final class SpecialPopulationsListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    /**
     * line is typed as a plain View, so any view class with that ID is accepted without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView textName;

    @NonNull
    public final LinearLayout rootView;

    public SpecialPopulationsListItemBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.line = view;
        this.container = linearLayout2;
        this.textName = textView;
    }

    @NonNull
    public static SpecialPopulationsListItemBinding bind(@NonNull View view) {
        // line is checked first; if it is missing, the message names line and text_name is never
        // looked up.
        int id = R.id.line;
        View lineView = ViewBindings.findChildViewById(view, id);
        if (lineView != null) {
            // The root layout also serves as the container.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.text_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // linearLayout is passed twice, so changes made through container also change the
                // root.
                return new SpecialPopulationsListItemBinding(linearLayout, lineView, linearLayout, textView);
            }
        }
        // The message names whichever of line or text_name was last assigned to id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SpecialPopulationsListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static SpecialPopulationsListItemBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached; when attachToParent is true, viewGroup must not be
        // null, because it receives the view.
        View inflate = layoutInflater.inflate(R.layout.special_populations_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
