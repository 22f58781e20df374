/*
 * Holds typed references to the views of the activity_interact_each_other layout. These are a tab
 * strip in a horizontal scroll view, a view pager, a progress bar, a hint text, two content
 * containers and three included layouts, each exposed as its own binding. Both inflate overloads
 * inflate the layout and hand its root to bind. bind finds each required child by ID, binds the
 * included layouts and returns the instance. The first child that cannot be found aborts with a
 * NullPointerException naming its ID, so every field of a returned binding is non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

/**
 * ViewBinding implementation for R.layout.activity_interact_each_other.
 * <p>Views:</p>
 * <ul>
 * 	<li>R.id.header (AppHeaderBinding)</li>
 * 	<li>R.id.content_each_other (LinearLayout)</li>
 * 	<li>R.id.layout_each_other (EmptyNoInteractEachOtherIncBinding)</li>
 * 	<li>R.id.textVipHint (TextView)</li>
 * 	<li>R.id.header_content_tab (LinearLayout)</li>
 * 	<li>R.id.empty_external_use_inc (EmptyExternalUseIncBinding)</li>
 * 	<li>R.id.drug_cat_progress (ProgressBar)</li>
 * 	<li>R.id.view_pager (ViewPager)</li>
 * 	<li>R.id.scroll_view (HorizontalScrollTabView)</li>
 * </ul>
 */
public final class ActivityInteractEachOtherBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout contentEachOther;

    @NonNull
    public final ProgressBar progress;

    /**
     * Binding for the layout included under ID empty_external_use_inc; its inner views are reached
     * through this object.
     */
    @NonNull
    public final EmptyExternalUseIncBinding emptyExternalUse;

    /**
     * Binding for the included header layout; its views are not duplicated as fields here.
     */
    @NonNull
    public final AppHeaderBinding header;

    @NonNull
    public final LinearLayout headerContentTab;

    /**
     * Binding for the layout included under ID layout_each_other.
     */
    @NonNull
    public final EmptyNoInteractEachOtherIncBinding layoutEachOther;

    /**
     * The app's own tab strip view, found under ID scroll_view and cast to
     * HorizontalScrollTabView, so a different view type there throws ClassCastException.
     */
    @NonNull
    public final HorizontalScrollTabView scrollView;

    /**
     * Found under ID textVipHint; the field name drops the "text" prefix.
     */
    @NonNull
    public final TextView vipHint;

    @NonNull
    public final ViewPager viewPager;

    public ActivityInteractEachOtherBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout contentEachOther, @NonNull ProgressBar progress,
            @NonNull EmptyExternalUseIncBinding emptyExternalUse, @NonNull AppHeaderBinding header,
            @NonNull LinearLayout headerContentTab,
            @NonNull EmptyNoInteractEachOtherIncBinding layoutEachOther,
            @NonNull HorizontalScrollTabView scrollView, @NonNull TextView vipHint,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.contentEachOther = contentEachOther;
        this.progress = progress;
        this.emptyExternalUse = emptyExternalUse;
        this.header = header;
        this.headerContentTab = headerContentTab;
        this.layoutEachOther = layoutEachOther;
        this.scrollView = scrollView;
        this.vipHint = vipHint;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityInteractEachOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so layout params are resolved, but never attaches there.
        // That way the inflater returns the layout root itself, which bind requires, and attaching
        // happens only when asked.
        View root = inflater.inflate(R.layout.activity_interact_each_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInteractEachOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInteractEachOtherBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so its ID can be reported.
        int id;
        // Lookups run in alphabetical ID order, and id is updated before each one so a break
        // leaves the missing view's ID in it. For example, if both scroll_view and view_pager are
        // absent, the loop stops at scroll_view and only that name is reported.
        missingId: {
            id = R.id.content_each_other;
            LinearLayout contentEachOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentEachOther == null) {
                break missingId;
            }

            id = R.id.drug_cat_progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // An included layout is looked up as a plain View by its include ID and only then
            // bound, so the included layout's own children are validated by its binding.
            id = R.id.empty_external_use_inc;
            View emptyExternalUse = ViewBindings.findChildViewById(rootView, id);
            if (emptyExternalUse == null) {
                break missingId;
            }
            EmptyExternalUseIncBinding binding_emptyExternalUse = EmptyExternalUseIncBinding.bind(emptyExternalUse);

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

            id = R.id.header_content_tab;
            LinearLayout headerContentTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContentTab == null) {
                break missingId;
            }

            id = R.id.layout_each_other;
            View layoutEachOther = ViewBindings.findChildViewById(rootView, id);
            if (layoutEachOther == null) {
                break missingId;
            }
            // Binding the include here means a missing view inside it fails during this bind call,
            // not later.
            EmptyNoInteractEachOtherIncBinding binding_layoutEachOther = EmptyNoInteractEachOtherIncBinding.bind(layoutEachOther);

            id = R.id.scroll_view;
            HorizontalScrollTabView scrollView = (HorizontalScrollTabView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textVipHint;
            TextView vipHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vipHint == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityInteractEachOtherBinding((RelativeLayout) rootView,
                    contentEachOther, progress, binding_emptyExternalUse, binding_header,
                    headerContentTab, binding_layoutEachOther, scrollView, vipHint, viewPager);
        }
        // getResourceName yields the full resource name in package:type/entry form, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
