package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code activity_drug_warnning.xml} layout file.
 */
public final class ActivityDrugWarningBinding implements a_2 {
    @p0_2
    public final LinearLayout root;

    @p0_2
    public final AppHeaderBinding header;

    @p0_2
    public final LinearLayout headerContentTab;

    @p0_2
    public final HorizontalScrollTabView scrollView;

    @p0_2
    public final View viewLine;

    @p0_2
    public final ViewPager viewPager;

    /**
     * Takes the nested header binding as well as plain views. Nothing here is null-checked.
     */
    public ActivityDrugWarningBinding(@p0_2 LinearLayout root, @p0_2 AppHeaderBinding header,
            @p0_2 LinearLayout headerContentTab, @p0_2 HorizontalScrollTabView scrollView,
            @p0_2 View viewLine, @p0_2 ViewPager viewPager) {
        this.root = root;
        this.header = header;
        this.headerContentTab = headerContentTab;
        this.scrollView = scrollView;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @Override
    @p0_2
    public LinearLayout getRoot() {
        return root;
    }

    @p0_2
    public static ActivityDrugWarningBinding inflate(@p0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @p0_2
    public static ActivityDrugWarningBinding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so addView below is the only attach step. A null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_drug_warnning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static ActivityDrugWarningBinding bind(@p0_2 View rootView) {
        // Each null lookup breaks out with id set to the missing view, which skips the
        // constructor.
        int id;
        missingId: {
            id = R.ViewIds.header;
            View header = b_2.a(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The included header is bound on its own root. A view missing inside it throws from
            // AppHeaderBinding.bind before the later ids here are checked.
            AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

            id = R.ViewIds.header_content_tab;
            LinearLayout headerContentTab = (LinearLayout) b_2.a(rootView, id);
            if (headerContentTab == null) {
                break missingId;
            }

            id = R.ViewIds.scroll_view;
            HorizontalScrollTabView scrollView = (HorizontalScrollTabView) b_2.a(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.ViewIds.view_line_1;
            View viewLine = b_2.a(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.ViewIds.view_pager;
            ViewPager viewPager = (ViewPager) b_2.a(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds. A root of another type therefore
            // throws ClassCastException, not the missing-view error.
            return new ActivityDrugWarningBinding((LinearLayout) rootView, binding_header,
                    headerContentTab, scrollView, viewLine, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
