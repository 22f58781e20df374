/*
 * Inflates the activity_related_instructions layout and binds a screen with a title bar, a
 * recycler view, a progress bar and four ImageViews: font size, price, search and text_first.
 * inflate builds the tree and calls bind. bind checks seven child IDs in a fixed order and throws
 * on the first one missing. container is not looked up but is the root itself, so rootView and
 * container always refer to the same RelativeLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelatedInstructionsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, cast once more in bind.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView fontSizeView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the view with ID price.
     */
    @NonNull
    public final ImageView priceView;

    @NonNull
    public final AppRecyclerView recyclerView;

    /**
     * Holds the view with ID rlTitle, a RelativeLayout inside the root.
     */
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * searchView comes from ID search_1, and textFirstView from ID text_first, which is bound as
     * an ImageView.
     */
    @NonNull
    public final ImageView searchView;    @NonNull
    public final ImageView textFirstView;

    /**
     * The constructor takes fontSizeView before container, unlike the field order, and bind passes
     * its arguments in this parameter order; reordering either side would silently swap the two
     * views.
     */
    public RelatedInstructionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fontSizeView,
                                       @NonNull RelativeLayout container, @NonNull ProgressBar progressBar,
                                       @NonNull ImageView priceView, @NonNull AppRecyclerView recyclerView,
                                       @NonNull RelativeLayout titleBar, @NonNull ImageView searchView
                                       ,@NonNull ImageView textFirstView) {
        this.rootView = rootView;
        this.container = container;
        this.fontSizeView = fontSizeView;
        this.progressBar = progressBar;
        this.priceView = priceView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.searchView = searchView;
        this.textFirstView = textFirstView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent is passed only for LayoutParams, since attachToRoot is false; the next step
        // attaches the root when requested.
        View root = inflater.inflate(R.layout.activity_related_instructions, parent, false);
        // This requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedInstructionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is fontSize, pb, price, recyclerView, rlTitle, search_1, text_first. For
        // example, with both price and rlTitle missing, the error names price.
        missingId: {
            id = R.id.fontSize;
            ImageView fontSize = ViewBindings.findChildViewById(rootView, id);
            if (fontSize == null) {
                break missingId;
            }

            // This cast sits between lookups, so a non-RelativeLayout root fails with
            // ClassCastException only after fontSize has been found.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.price;
            ImageView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // A view under recyclerView that is not an AppRecyclerView would fail with
            // ClassCastException at this assignment, not with the missing-view error.
            AppRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.search_1;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.text_first;
            ImageView text_first = ViewBindings.findChildViewById(rootView, id);
            if (text_first == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, fontSize then container, not the
            // field order.
            return new RelatedInstructionsBinding((RelativeLayout) rootView, fontSize, container, pb, price, recyclerView, rlTitle, search , text_first);
        }
        // Only a break reaches this line, and id then holds the first of the seven IDs that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
