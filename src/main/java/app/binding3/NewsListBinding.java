/*
 * Holds typed references for one inflated layout whose root is a LinearLayout, combining a nested
 * header binding with the tab strip, its container and a ViewPager. Each inflate overload inflates
 * without attaching, optionally adds the root to the parent, and calls bind. bind resolves the
 * header first, wraps it in AppHeaderBinding, and then checks the remaining ids in order. The
 * first id that cannot be found ends binding with a NullPointerException that names it.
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

public final class NewsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding built from the included header view rather than the raw view.
     */
    @NonNull
    public final AppHeaderBinding header;

    @NonNull
    public final LinearLayout headerContentTab;

    @NonNull
    public final HorizontalScrollTabView scrollView;

    @NonNull
    public final ViewPager viewPager;

    public NewsListBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
                           @NonNull LinearLayout headerContentTab, @NonNull HorizontalScrollTabView scrollView,
                           @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.header = header;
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
    public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot stays false so bind receives the LinearLayout root; with true, inflate
        // would return the parent.
        View root = inflater.inflate(R.layout.activity_news_list, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Any exception from AppHeaderBinding.bind propagates before the tab and pager lookups
            // run.
            AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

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

            return new NewsListBinding((LinearLayout) rootView, binding_header, headerContentTab,
                    scrollView, viewPager);
        }
        // id still holds the value assigned just before the failing lookup, so this names the view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
