/*
 * Binds activity_special_populations_list: a LinearLayout screen with a keyword field, a
 * fast-index view, two RecyclerViews, a title bar, a no-data layout and a progress bar. inflate
 * produces the tree and calls bind, which resolves six child ids in order and throws a
 * NullPointerException naming the first one missing. One field, contentLayout, needs no lookup
 * because it is the root itself. It can therefore never be reported missing and always refers to
 * the same object as rootView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.view.FastIndexView;

public final class SpecialPopulationsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.et_keyword; the view there must be a ClearableEditText.
     */
    @NonNull
    public final ClearableEditText etKeyword;

    /**
     * Bound from R.id.fastIndexView.
     */
    @NonNull
    public final FastIndexView fastIndexView;

    /**
     * Bound from R.id.food_taboo_recycler_view.
     */
    @NonNull
    public final RecyclerView foodTabooRecyclerView;

    /**
     * Same object as rootView, typed as LinearLayout; changes made through either field affect the
     * one root view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Bound from R.id.layout_no_data.
     */
    @NonNull
    public final LinearLayout layoutNoData;

    /**
     * Bound from R.id.progress.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * Bound from R.id.rlTitle.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Bound from R.id.special_recycler_view.
     */
    @NonNull
    public final RecyclerView specialRecyclerView;

    /**
     * Takes nine views in a fixed positional order. bind passes the root twice, as rootView and as
     * contentLayout in fifth place, so keep the argument order in step with that call.
     */
    public SpecialPopulationsListBinding(@NonNull LinearLayout rootView,
        @NonNull ClearableEditText etKeyword, @NonNull FastIndexView fastIndexView,
        @NonNull RecyclerView foodTabooRecyclerView, @NonNull LinearLayout contentLayout,
        @NonNull LinearLayout layoutNoData, @NonNull ProgressBar progress,
        @NonNull RelativeLayout titleLayout, @NonNull RecyclerView specialRecyclerView) {
        this.rootView = rootView;
        this.etKeyword = etKeyword;
        this.fastIndexView = fastIndexView;
        this.foodTabooRecyclerView = foodTabooRecyclerView;
        this.contentLayout = contentLayout;
        this.layoutNoData = layoutNoData;
        this.progress = progress;
        this.titleLayout = titleLayout;
        this.specialRecyclerView = specialRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialPopulationsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialPopulationsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the view is attached afterwards if requested,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_special_populations_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpecialPopulationsListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.et_keyword;
            ClearableEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.fastIndexView;
            FastIndexView fastIndexView = ViewBindings.findChildViewById(rootView, id);
            if (fastIndexView == null) {
                break missingId;
            }

            id = R.id.food_taboo_recycler_view;
            RecyclerView foodTabooRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (foodTabooRecyclerView == null) {
                break missingId;
            }

            // No lookup and no id change here: the root is reused directly. A wrong root type
            // fails as a ClassCastException rather than the missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.layout_no_data;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.special_recycler_view;
            RecyclerView specialRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (specialRecyclerView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed.
            return new SpecialPopulationsListBinding((LinearLayout) rootView, etKeyword,
                fastIndexView, foodTabooRecyclerView, contentLayout, layoutNoData, progress,
                titleLayout, specialRecyclerView);
        }
        // Example: with rlTitle absent, id holds R.id.rlTitle, and the message ends in
        // "id/rlTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
