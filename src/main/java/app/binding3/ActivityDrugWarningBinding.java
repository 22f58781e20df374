/*
 * Gathers the views of a LinearLayout-rooted screen into one object of final fields: a header
 * wrapped in its own nested binding, two containers, a plain View and a ViewPager. inflate
 * inflates the layout and passes the root to bind. bind finds each child by id in a fixed order
 * and throws a missing-view error naming the first id that is absent. A returned instance
 * therefore holds no null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_drug_warnning.xml} layout file.
 */
public final class ActivityDrugWarningBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * A nested binding rather than a view; bind builds it from the view found under the header id.
     */
    @NonNull
    public final AppHeaderBinding header;

    @NonNull
    public final LinearLayout headerContentTab;

    @NonNull
    public final HorizontalScrollTabView scrollView;

    /**
     * Typed only as View, so bind applies no cast, and any view class is accepted for this id.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final ViewPager viewPager;

    public ActivityDrugWarningBinding(@NonNull LinearLayout root, @NonNull AppHeaderBinding header,
            @NonNull LinearLayout headerContentTab, @NonNull HorizontalScrollTabView scrollView,
            @NonNull View viewLine, @NonNull ViewPager viewPager) {
        this.root = root;
        this.header = header;
        this.headerContentTab = headerContentTab;
        this.scrollView = scrollView;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDrugWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrugWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the returned view is the layout root
        // and not the parent; attaching happens by hand next.
        View root = inflater.inflate(R.layout.activity_drug_warnning, parent, false);
        // Requires a non-null parent when true; the view is attached before bind can throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrugWarningBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            // No cast here; the found view is handed whole to AppHeaderBinding.bind.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested binding is made as soon as the header is found, before the remaining
            // lookups, so this step runs even if a later id turns out to be missing.
            AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

            id = R.id.header_content_tab;
            LinearLayout headerContentTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContentTab == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            HorizontalScrollTabView scrollView = (HorizontalScrollTabView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast happens last; a root that is not a LinearLayout throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityDrugWarningBinding((LinearLayout) rootView, binding_header,
                    headerContentTab, scrollView, viewLine, viewPager);
        }
        // id still holds the lookup that failed, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
