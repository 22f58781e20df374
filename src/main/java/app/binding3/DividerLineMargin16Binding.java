/*
 * Wraps the divider_line_margin16 layout, whose root is the only view exposed, so bind does no
 * child lookups and just stores the view it is given.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;

public final class DividerLineMargin16Binding implements ViewBinding {
    /**
     * Typed as a plain View, so the layout's root may be any view class without a cast.
     */
    @NonNull
    public final View rootView;

    public DividerLineMargin16Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerLineMargin16Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerLineMargin16Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches manually after inflating so that the returned binding wraps the inflated view,
        // not the parent.
        View root = inflater.inflate(R.layout.divider_line_margin16, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerLineMargin16Binding bind(@NonNull View rootView) {
        // Explicit check, since no lookup would otherwise touch rootView; the exception message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DividerLineMargin16Binding(rootView);
    }
}
