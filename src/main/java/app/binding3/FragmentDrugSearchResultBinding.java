/*
 * Gives typed access to the three required children of one inflated layout whose root is a
 * LinearLayout. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then call bind. bind checks the ids in order and returns a new binding when all are
 * present. If one is absent, it throws a NullPointerException naming the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

public final class FragmentDrugSearchResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerContentTab;

    @NonNull
    public final HorizontalScrollTabView scrollView;

    @NonNull
    public final ViewPager viewPager;

    public FragmentDrugSearchResultBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout headerContentTab,
                                           @NonNull HorizontalScrollTabView scrollView,
                                           @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.headerContentTab = headerContentTab;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDrugSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrugSearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; passing true
        // would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.fragment_drug_search_result, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrugSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup share the single error path below, and
        // assigning id before each search makes it identify the missing view.
        missingId: {
            id = R.id.header_content_tab;
            LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
            if (headerContentTab == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            HorizontalScrollTabView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views. The root must be a LinearLayout,
            // or the cast throws ClassCastException.
            return new FragmentDrugSearchResultBinding((LinearLayout) rootView, headerContentTab,
                    scrollView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
