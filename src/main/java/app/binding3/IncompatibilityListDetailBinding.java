/*
 * Wraps one inflated layout whose root is a LinearLayout, exposing its children as typed fields
 * and an included header as a nested AppHeaderBinding. Both inflate overloads pass the new root to
 * bind. bind finds the header first and wraps it, then checks the remaining ids in order. It
 * either constructs the binding or throws a NullPointerException naming the first id that returned
 * null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;

public final class IncompatibilityListDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the included header, created in bind from the view found under the header
     * id.
     */
    @NonNull
    public final AppHeaderBinding header;

    @NonNull
    public final LinearLayout imgLayout;

    @NonNull
    public final TextView noResult;

    @NonNull
    public final ProgressBar searchProgress;

    @NonNull
    public final ViewPager viewPager;

    public IncompatibilityListDetailBinding(@NonNull LinearLayout rootView,
                                            @NonNull AppHeaderBinding header,
                                            @NonNull LinearLayout imgLayout,
                                            @NonNull TextView noResult,
                                            @NonNull ProgressBar searchProgress,
                                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.header = header;
        this.imgLayout = imgLayout;
        this.noResult = noResult;
        this.searchProgress = searchProgress;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncompatibilityListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncompatibilityListDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, reaches bind; attaching is a
        // separate step.
        View root = inflater.inflate(R.layout.incompatibility_list_detail_activity, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncompatibilityListDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it names the missing view.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header binding is built before any other child is checked, so an exception
            // inside AppHeaderBinding.bind propagates and skips the remaining lookups.
            AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

            id = R.id.img_layout;
            LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
            if (imgLayout == null) {
                break missingId;
            }

            id = R.id.no_result;
            TextView noResult = ViewBindings.findChildViewById(rootView, id);
            if (noResult == null) {
                break missingId;
            }

            id = R.id.search_progress;
            ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
            if (searchProgress == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All five lookups succeeded. The root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new IncompatibilityListDetailBinding((LinearLayout) rootView, binding_header,
                    imgLayout, noResult, searchProgress, viewPager);
        }
        // Converts the failing id into its resource name so the exception identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
