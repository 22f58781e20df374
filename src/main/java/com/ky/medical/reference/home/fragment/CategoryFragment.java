/*
 * Shows a drug category screen with two tabs, western and Chinese medicine, each page a
 * DrugCatListFragment built with the code "H" or "Z". onCreateView inflates the binding and
 * onActivityCreated wires the tab strip, the pager and the search bar through requireBinding. The
 * titles and fragments lists are filled in the same order, so tab i, title i and page i line up,
 * and the pager adapter reads pages straight from the fragments list. A tab click sends an
 * analytics event, and the search bar opens the drug search screen.
 */
package com.ky.medical.reference.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.fragment.DrugCatListFragment;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.search.DrugSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding3.CategoryFragmentBinding;

import analytics.AnalyticsTracker;

public final class CategoryFragment extends BaseFragment {
    
    @Nullable
    public CategoryFragmentBinding binding;
    
    @NonNull
    public final ArrayList<DrugCatListFragment> fragments = new ArrayList<>();
    @NonNull
    public final List<String> titles = new ArrayList<>();
    
    @Nullable
    public CategoryPagerAdapter pagerAdapter;
    
    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        binding = CategoryFragmentBinding.inflate(inflater,  container, false);
        return requireBinding().getRoot();
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    
        initViews();
    }
    
    private void initViews() {
        requireBinding().headerTitle.setText("分类");
    
        // Both lists are cleared before filling, so a second call after the view is recreated does
        // not add duplicate tabs or pages.
        titles.clear();
        titles.add("西药");
        titles.add("中药");
    
        requireBinding().scrollView.setViewPager(requireBinding().viewPager);
        requireBinding().scrollView.setAnim(true);
        requireBinding().scrollView.showBottomLine(true);
        requireBinding().scrollView.setAllTitle(titles);
    
        fragments.clear();
        fragments.add(DrugCatListFragment.newInstance("H"));
        fragments.add(DrugCatListFragment.newInstance("Z"));
    
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        requireBinding().viewPager.setAdapter(pagerAdapter);
    
        requireBinding().scrollView.setOnItemClick(CategoryFragment::reportCategoryClick);
    
        requireBinding().drugSearch.setOnClickListener(this::openSearch);
    }
    
    /**
     * Only positions 0 and 1 send an event; any other position is ignored.
     */
    private static void reportCategoryClick(int pos) {
        switch (pos) {
            case 0:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_classification_western_medicine", "分类-西药");
                break;
            case 1:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_classification_Chinese_patent_medicine", "分类-中药");
                break;
        }
    }
    
    private void openSearch(View view) {
        startActivity(new Intent(context, DrugSearchActivity.class));
    }
    
    public final class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Constructor.
         *
         * @param fm The {@link FragmentManager} that will be used to manage the {@link Fragment}s.
         */
        public CategoryPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }
    
        @Override
        public int getCount() {
            // Fixed at 2 to match the two fragments added in initViews; getItem indexes that list
            // directly, so a change to the count needs a matching change to the list.
            return 2;
        }
    
        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    
        // -2: the position of every page may have changed
        @Override
        public int getItemPosition(@NonNull Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every page is removed
            // and rebuilt through getItem.
            return -2;
        }
    }
    
    @Nullable
    public CategoryFragmentBinding getBinding() {
        return binding;
    }
    
    @NonNull
    public CategoryFragmentBinding requireBinding() {
        // Throws NullPointerException when called before onCreateView has set the binding.
        return Objects.requireNonNull(binding);
    }
    
    public void setBinding(@Nullable CategoryFragmentBinding binding) {
        this.binding = binding;
    }
}
