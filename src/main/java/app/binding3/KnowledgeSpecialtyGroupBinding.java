/*
 * Binds item_knowledge_specialty_group, a LinearLayout row with an image, a title and two plain
 * views above and below. inflate builds the row and calls bind. bind looks up image, tv_title,
 * view_bottom and view_top in that order and throws for the first missing one; otherwise it casts
 * the root and builds the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class KnowledgeSpecialtyGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.image.
     */
    @NonNull
    public final ImageView image;

    /**
     * Bound from R.id.tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Bound from R.id.view_bottom. It is kept as a plain View, so any view class in the layout
     * fits.
     */
    @NonNull
    public final View bottomView;

    /**
     * Bound from R.id.view_top. The constructor takes bottomView before topView, matching the
     * lookup order.
     */
    @NonNull
    public final View topView;

    public KnowledgeSpecialtyGroupBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView image, @NonNull TextView titleText, @NonNull View bottomView,
        @NonNull View topView) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.bottomView = bottomView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KnowledgeSpecialtyGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowledgeSpecialtyGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sets layout params; the explicit addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_knowledge_specialty_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowledgeSpecialtyGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // Looked up last, so when both edge views are missing the message names view_bottom
            // instead.
            id = R.id.view_top;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout.
            return new KnowledgeSpecialtyGroupBinding((LinearLayout) rootView, image, titleText,
                bottomView, topView);
        }
        // Example: a missing tv_title leaves id at R.id.tv_title, and the message ends in
        // "id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
