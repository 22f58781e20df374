/*
 * Wraps the custom_menu_layout root, a LinearLayout, without binding any children. bind only
 * checks for null and casts. The inflate paths inflate the layout and pass it through bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;

public final class CustomMenuLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public CustomMenuLayoutBinding(@NonNull LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @NonNull
    public static CustomMenuLayoutBinding bind(@NonNull View view) {
        // With no children to look up, the only checks are this null test and the cast to
        // LinearLayout.
        if (view != null) {
            return new CustomMenuLayoutBinding((LinearLayout) view);
        }
        // Unlike the other bindings, the message is the fixed text rootView and not a resource
        // name.
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static CustomMenuLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static CustomMenuLayoutBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without being attached; if attachToParent is true, viewGroup must
        // not be null, because it receives the view.
        View inflate = layoutInflater.inflate(R.layout.custom_menu_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
