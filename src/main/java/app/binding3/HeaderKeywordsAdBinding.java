/*
 * Binds the two required children of one inflated layout whose root is a ConstraintLayout. Each
 * inflate overload inflates without attaching, optionally adds the root to the given parent, and
 * calls bind. bind resolves the ids in order and throws a NullPointerException with the resource
 * name of the first one it does not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.search.banner.BannerViewPager2;
import com.ky.medical.reference.search.banner.IndicatorView;

public final class HeaderKeywordsAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final BannerViewPager2 bannerPager;

    public HeaderKeywordsAdBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull IndicatorView indicatorView,
                                   @NonNull BannerViewPager2 bannerPager) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderKeywordsAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Omits the parent, so the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderKeywordsAdBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the ConstraintLayout root and not the parent. A
        // supplied parent only contributes layout params until the addView below.
        View root = inflater.inflate(R.layout.hearder_keywords_ad, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderKeywordsAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The indicator is checked first, so if both views are missing, the message names this
            // id.
            id = R.id.indicatorView;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.layout_ad_banner;
            BannerViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            return new HeaderKeywordsAdBinding((ConstraintLayout) rootView, indicatorView,
                    bannerPager);
        }
        // id holds whichever lookup broke out of the block, because each step assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
