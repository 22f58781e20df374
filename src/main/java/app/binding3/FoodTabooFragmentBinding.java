/*
 * Binds the food_taboo_fragment layout, whose top view is a LinearLayout holding a ProgressBar and
 * a RecyclerView. inflate builds the tree and hands it to bind, which requires both children and
 * throws a NullPointerException naming the first missing id; getRoot returns the top view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class FoodTabooFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar foodTabooProgress;

    @NonNull
    public final RecyclerView recycler;

    public FoodTabooFragmentBinding(@NonNull LinearLayout root,
            @NonNull ProgressBar foodTabooProgress, @NonNull RecyclerView recycler) {
        this.root = root;
        this.foodTabooProgress = foodTabooProgress;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FoodTabooFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The progress bar is checked first, so if both views are missing the message names
            // food_taboo_progress.
            id = R.id.food_taboo_progress;
            ProgressBar foodTabooProgress = ViewBindings.findChildViewById(rootView, id);
            if (foodTabooProgress == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Requires the top view to be a LinearLayout; otherwise a ClassCastException escapes
            // instead of the missing-view exception.
            return new FoodTabooFragmentBinding((LinearLayout) rootView, foodTabooProgress,
                    recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FoodTabooFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodTabooFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for layout params and adds the view by hand afterwards, so bind
        // always receives the layout's own root. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.food_taboo_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
