/*
 * Hosts a tab strip linked to a ViewPager for drug search results. onCreateView inflates the
 * layout, and bindViews joins the tab view to the pager and turns on its bottom line and
 * animation. This fragment sets neither a pager adapter nor tab titles.
 */
package com.ky.medical.reference.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.fragment.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrugSearchResultFragment extends BaseFragment {
    public ViewPager viewPager;
    public HorizontalScrollTabView tabView;

    /**
     * The casts assume the layout holds views of these types under these ids. If either id is
     * missing, findViewById returns null and the calls below throw NullPointerException.
     */
    private void bindViews(View view) {
        tabView = (HorizontalScrollTabView) view.findViewById(R.id.scroll_view);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        tabView.showBottomLine(true);
        tabView.setViewPager(viewPager);
        tabView.setAnim(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drug_search_result, container, false);
        bindViews(view);
        return view;
    }
}
