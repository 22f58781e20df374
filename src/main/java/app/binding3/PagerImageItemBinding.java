/*
 * Holds a FrameLayout root that contains an ImageView and a ProgressBar. Both inflate methods pass
 * the new root to bind. bind finds the two children by id in order, image then loading, and builds
 * the holder only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ky.medical.reference.R;

/**
 * View Binding 实现
 */
public final class PagerImageItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView image;

    /**
     * A ProgressBar found under the loading id. It shares the FrameLayout with image.
     */
    @NonNull
    public final ProgressBar loading;

    public PagerImageItemBinding(@NonNull FrameLayout root, @NonNull ImageView image,
            @NonNull ProgressBar loading) {
        this.root = root;
        this.image = image;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so a given parent contributes only layout parameters. When
        // attachToParent is true, the root is added explicitly, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_pager_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerImageItemBinding bind(@NonNull View rootView) {
        // id records each id just before its lookup. Because image is tried first, a layout
        // missing both children reports the image id.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The root is cast to FrameLayout after both children are found. A root of a different
            // class throws ClassCastException here instead of the missing-view error.
            return new PagerImageItemBinding((FrameLayout) rootView, image, loading);
        }
        // The failing numeric id is turned into its full resource name, in the form
        // package:id/entry, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
