/*
 * Turns an array of layout ids into a full-size ViewPager of fragments, with a row of image dots
 * pinned bottom-centre above it. setUpViews must run before viewPager is used; each call rebuilds
 * everything, finds the hosting FragmentActivity by unwrapping context wrappers, and registers
 * this view as the page listener. Each page selection then repaints every dot from onRes and
 * offRes, so both resources are stored before the first repaint.
 */
package com.ky.medical.reference.mytab.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager of the invite screen: one PageFragment per layout, with a row of dots at the bottom
 * showing the current page (onRes for the current page, offRes for the others). Must sit in a
 * FragmentActivity.
 */
public class PageFrameLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public final List<ImageView> dots = new ArrayList<>();
    public int onRes, offRes;

    public PageFrameLayout(Context context) {
        super(context);
    }

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the pages from the layouts; each page gets the arguments index, layoutId and count. */
    public void setUpViews(int[] layoutIds, int onRes, int offRes) {
        this.onRes = onRes;
        this.offRes = offRes;
        // Clearing the children and dots first lets a second call replace the old pager rather
        // than stack a new one on top of it.
        removeAllViews();
        dots.clear();
        final List<PageFragment> pages = new ArrayList<>();
        for (int i = 0; i < layoutIds.length; i++) {
            PageFragment page = new PageFragment();
            Bundle args = new Bundle();
            args.putInt("index", i);
            args.putInt("layoutId", layoutIds[i]);
            // Each fragment gets its own position and the total; for example, three layouts give
            // index 0, 1 and 2, each with count 3.
            args.putInt("count", layoutIds.length);
            page.setArguments(args);
            pages.add(page);
        }
        viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter names its fragments from the pager's id, so the new pager needs a
        // unique id.
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout dotLayout = new LinearLayout(getContext());
        // 5dp converted to pixels, for example 15 px at density 3. It is the gap on each side of a
        // dot, and doubled it is the dot row's bottom margin.
        int margin = (int) (getResources().getDisplayMetrics().density * 5);
        for (int i = 0; i < layoutIds.length; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dotLayout.addView(dot, lp);
            dots.add(dot);
        }
        LayoutParams dotParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = margin * 2;
        addView(dotLayout, dotParams);

        Context context = getContext();
        // A themed or otherwise wrapped context is unwrapped layer by layer until a
        // FragmentActivity is found; if none is found, the cast below throws ClassCastException.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        viewPager.addOnPageChangeListener(this);
        // Paints the dots for page 0 at once, so the indicator is correct before any swipe.
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.size(); i++) {
            // Only the dot at position gets onRes; every other dot gets offRes.
            dots.get(i).setImageResource(i == position ? onRes : offRes);
        }
    }

    /**
     * Only selection matters; scroll progress and scroll state are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
