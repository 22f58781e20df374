/*
 * Binds activity_indication, a LinearLayout screen made of an included app header, a tab row, a
 * HorizontalScrollTabView and a ViewPager. Both inflate overloads end in bind, which resolves
 * header, header_content_tab, scroll_view and view_pager in that order. The header view is wrapped
 * by AppHeaderBinding.bind immediately. Any absent id aborts with a NullPointerException naming
 * that id, so a constructed binding always holds all four children.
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

public final class IndicationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the view under R.id.header, not the View itself.
     */
    @NonNull
    public final AppHeaderBinding header;

    /**
     * Bound from R.id.header_content_tab.
     */
    @NonNull
    public final LinearLayout headerContentTab;

    /**
     * Bound from R.id.scroll_view. The view under that id must be a HorizontalScrollTabView, or
     * the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final HorizontalScrollTabView scrollView;

    /**
     * Bound from R.id.view_pager, the androidx ViewPager.
     */
    @NonNull
    public final ViewPager viewPager;

    public IndicationBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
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
    public static IndicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; it is attached in the next step, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_indication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            View header;
            id = R.id.header;
            header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs right after the header is found and before the tab row is checked.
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

            // The root must be a LinearLayout for this cast to succeed.
            return new IndicationBinding((LinearLayout) rootView, binding_header, headerContentTab,
                scrollView, viewPager);
        }
        // Example: with the tab row absent, id holds R.id.header_content_tab, and scroll_view and
        // view_pager are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
