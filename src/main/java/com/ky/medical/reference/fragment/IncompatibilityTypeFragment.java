/*
 * Shows a drug's compatibility data as two switchable pages, one list of incompatible entries and
 * one of compatible entries, driven by two tab labels above a ViewPager. newInstance packs an
 * Incompatibility into the arguments. onCreateView unpacks its ordered type map, binds the views
 * and wires the tab clicks, then hands loadPages to DrugPermissionUtil, whose boolean result
 * decides whether a membership hint is shown before the pages are built. Tab clicks move the pager
 * and page changes click the tabs, so the tab highlight and the visible page stay in step
 * whichever side starts the change.
 */
package com.ky.medical.reference.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;
import app.drug.DrugPermissionUtil;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.fragment.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 配伍禁忌详情页选项卡内容
 */

public class IncompatibilityTypeFragment extends BaseFragment {
    /**
     * Ordered map from category label to its entries. loadPages reads the first key's label to
     * decide which list becomes the first page.
     */
    public LinkedHashMap<String, ArrayList<Incompatibility>> incompatibilityMap;
    /**
     * Holds the map values in the map's iteration order. loadPages clears and rebuilds it on each
     * call.
     */
    public ArrayList<ArrayList<Incompatibility>> pageLists = new ArrayList<>();
    public TextView incompatibilityTab;
    public TextView compatibleTab;
    public TextView vipHintView;
    public ViewPager viewPager;
    /**
     * Inserted into the membership hint text. Nothing in this class assigns it, so it stays empty
     * unless set from outside.
     */
    public String drugName = "";

    /**
     * Static accessors that the listeners below use to reach the outer instance's views.
     */
    public static TextView getCompatibleTab(IncompatibilityTypeFragment IncompatibilityTypeFragment) {
        return IncompatibilityTypeFragment.compatibleTab;
    }

    public static TextView getIncompatibilityTab(IncompatibilityTypeFragment IncompatibilityTypeFragment) {
        return IncompatibilityTypeFragment.incompatibilityTab;
    }

    public static ViewPager getViewPager(IncompatibilityTypeFragment IncompatibilityTypeFragment) {
        return IncompatibilityTypeFragment.viewPager;
    }

    /**
     * Turns swipes into tab clicks: page 0 clicks the incompatible tab and page 1 clicks the
     * compatible tab, which runs the same restyle-and-move code as a tap. Any other position is
     * ignored.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0)
                getIncompatibilityTab(IncompatibilityTypeFragment.this).performClick();
            else if (position == 1)
                getCompatibleTab(IncompatibilityTypeFragment.this).performClick();
        }
    }

    /**
     * Each tab click restyles both tabs first, then moves the pager to that tab's fixed index (0
     * for incompatible, 1 for compatible). Must run after bindViews, because it uses the bound tab
     * fields.
     */
    private void setupTabClicks() {
        incompatibilityTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIncompatibilityTab(IncompatibilityTypeFragment.this);
                getViewPager(IncompatibilityTypeFragment.this).setCurrentItem(0);
            }
        });
        compatibleTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCompatibleTab(IncompatibilityTypeFragment.this);
                getViewPager(IncompatibilityTypeFragment.this).setCurrentItem(1);
            }
        });
    }

    private void bindViews(final View rootView) {
        incompatibilityTab = (TextView) rootView.findViewById(R.id.tv_incompatibility);
        compatibleTab = (TextView) rootView.findViewById(R.id.tv_compatible);
        vipHintView = (TextView) rootView.findViewById(R.id.textVipHint);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
    }

    /**
     * Opens the notice through BaseFragment's showNotice; the clicked view is not used.
     */
    private void onVipHintClick(final View view) {
        showNotice();
    }

    /**
     * Called with the permission result. True hides the hint; false fills it with drugName, shows
     * it and makes it clickable. The map needs at least one entry because its first key is read,
     * and onCreateView returns early on an empty map, so that holds.
     */
    private void loadPages(final Boolean vip) throws Exception {
        if (vip) {
            vipHintView.setVisibility(View.GONE);
        } else {
            vipHintView.setText(String.format(getString(R.string.text_hint_vip_for_interaction), drugName));
            vipHintView.setVisibility(View.VISIBLE);
            vipHintView.setOnClickListener(view -> onVipHintClick(view));
        }
        pageLists.clear();
        for (Map.Entry<String, ArrayList<Incompatibility>> entry : incompatibilityMap.entrySet()) {
            pageLists.add(entry.getValue());
        }
        List<Fragment> mFragments = new ArrayList<>();
        String key = incompatibilityMap.keySet().iterator().next();
        // With two or more lists, only the first two become pages, ordered so the incompatible
        // list sits at index 0. If the first key contains "不可配", map order is kept; otherwise
        // lists 0 and 1 are swapped. For example, a map whose first key lacks the marker puts its
        // second list on page 0.
        if (pageLists.size() > 1) {
            if (key.contains("不可配")) {
                IncompatibilityListFragment listFragment1 = new IncompatibilityListFragment();
                listFragment1.setItems(pageLists.get(0));
                mFragments.add(listFragment1);
                IncompatibilityListFragment listFragment2 = new IncompatibilityListFragment();
                listFragment2.setItems(pageLists.get(1));
                mFragments.add(listFragment2);
            } else {
                IncompatibilityListFragment listFragment1 = new IncompatibilityListFragment();
                listFragment1.setItems(pageLists.get(1));
                mFragments.add(listFragment1);
                IncompatibilityListFragment listFragment2 = new IncompatibilityListFragment();
                listFragment2.setItems(pageLists.get(0));
                mFragments.add(listFragment2);
            }
        } else {
            IncompatibilityListFragment listFragment1 = new IncompatibilityListFragment();
            listFragment1.setItems(pageLists.get(0));
            mFragments.add(listFragment1);
            if (key.contains("不可配")) {

                compatibleTab.setVisibility(View.GONE);
            } else {
                incompatibilityTab.setVisibility(View.GONE);
            }
        }
        // Uses the child fragment manager because the list pages are nested inside this fragment.
        FragmentListPagerAdapter mAdapter = new FragmentListPagerAdapter(
                getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Stores the Parcelable under "typeMap", the key onCreateView reads back. The fragment must be
     * built through this method, because onCreateView assumes the arguments exist.
     */
    public static IncompatibilityTypeFragment newInstance(Incompatibility incompatibility) {
        IncompatibilityTypeFragment pageFragment = new IncompatibilityTypeFragment();
        Bundle b = new Bundle();
        b.putParcelable("typeMap", incompatibility);
        pageFragment.setArguments(b);
        return pageFragment;
    }

    /**
     * The selected tab gets 16sp bold white text with the selected background and the "_s" icon.
     * The other tab gets 14sp normal text, the plain background and the "_n" icon.
     * highlightCompatibleTab is the exact mirror.
     */
    public final void highlightIncompatibilityTab() {
        incompatibilityTab.setTextSize(16);
        incompatibilityTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        incompatibilityTab.setTextColor(getResources().getColor(R.color.white));
        incompatibilityTab.setBackgroundResource(R.drawable.shape_2d6fee_round20_bg);
        incompatibilityTab.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_incompatibility_s, 0, 0, 0);

        compatibleTab.setTextSize(14);
        compatibleTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        compatibleTab.setTextColor(getResources().getColor(R.color.text_color));
        compatibleTab.setBackgroundResource(R.drawable.shape_f1f7ff_round20_bg);
        compatibleTab.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_compatible_n, 0, 0, 0);
    }

    public final void highlightCompatibleTab() {
        compatibleTab.setTextSize(16);
        compatibleTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        compatibleTab.setTextColor(getResources().getColor(R.color.white));
        compatibleTab.setBackgroundResource(R.drawable.shape_2d6fee_round20_bg);
        compatibleTab.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_compatible_s, 0, 0, 0);

        incompatibilityTab.setTextSize(14);
        incompatibilityTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        incompatibilityTab.setTextColor(getResources().getColor(R.color.text_color));
        incompatibilityTab.setBackgroundResource(R.drawable.shape_f1f7ff_round20_bg);
        incompatibilityTab.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_incompatibility_n, 0, 0, 0);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.incompatibility_list_fragment, container, false);

        // Sets BaseFragment's context field before the permission check and page loading use the
        // fragment.
        context = getActivity();
        Bundle arg = getArguments();
        Incompatibility incompatibility = arg.getParcelable("typeMap");
        incompatibilityMap = incompatibility.getTypeMap();
        // An absent or empty map returns before bindViews. The fragment then shows no view and its
        // view fields stay null.
        if (incompatibilityMap == null || incompatibilityMap.size() == 0) {
            return null;
        }
        bindViews(view);
        setupTabClicks();

        // loadPages runs from the callback, not directly here, so the pager stays without pages
        // until DrugPermissionUtil reports a result.
        DrugPermissionUtil.checkPermission(hasPermission -> loadPages(hasPermission), this);
        return view;
    }

    /**
     * Static wrappers that the tab click listeners use to restyle the tabs on the outer instance.
     */
    public static void selectIncompatibilityTab(IncompatibilityTypeFragment IncompatibilityTypeFragment) {
        IncompatibilityTypeFragment.highlightIncompatibilityTab();
    }

    public static void selectCompatibleTab(IncompatibilityTypeFragment IncompatibilityTypeFragment) {
        IncompatibilityTypeFragment.highlightCompatibleTab();
    }
}
