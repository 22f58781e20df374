/*
 * Wraps the inc_loading_progress layout, whose root is itself the ProgressBar, so there are no
 * child views to look up and bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorvebex.emrandroid.R;

public final class IncLoadingProgressBinding implements ViewBinding {
    @NonNull
    public final ProgressBar rootView;

    public IncLoadingProgressBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static IncLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inc_loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncLoadingProgressBinding bind(@NonNull View rootView) {
        // The null check runs even though the parameter is annotated non-null, so a null from Java
        // callers fails here with the message rootView; a root of any other class fails at the
        // cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncLoadingProgressBinding((ProgressBar) rootView);
    }
}
