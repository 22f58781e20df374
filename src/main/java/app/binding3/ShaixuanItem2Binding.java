/*
 * Wraps the layout_shaixuan_item2 layout, whose only bound view is its LinearLayout root. Both
 * inflate overloads inflate the layout and pass the root to bind, which checks it for null and
 * casts it.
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

/**
 * ViewBinding implementation for R.layout.layout_shaixuan_item2.
 */
public final class ShaixuanItem2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ShaixuanItem2Binding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShaixuanItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root instead of the parent; the
        // root is then added by hand when requested.
        View root = inflater.inflate(R.layout.layout_shaixuan_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShaixuanItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShaixuanItem2Binding bind(@NonNull View rootView) {
        // With no child lookups, this check and the cast below are the only failure paths. A null
        // root throws here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new ShaixuanItem2Binding((LinearLayout) rootView);
    }
}
