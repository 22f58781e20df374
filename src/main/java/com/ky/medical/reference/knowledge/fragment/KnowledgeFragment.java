/*
 * Shows the knowledge-base screen: a strip of department tabs sits above a container that holds
 * one child list fragment per department. Creating the view builds the presenter and wires the tab
 * adapter and toggle button, then asks the presenter for departments. The presenter answers
 * through onWikiLoaded, which rebuilds the tab items and the child fragments from the same list,
 * so a tab's adapter position is used as the index into fragments. Tapping a tab records the
 * selection, collapses the strip, scrolls to the tab and shows only the matching child. The toggle
 * button switches the strip between a horizontal row and a five-column grid.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.knowledge.activity.KnowledgeAssignSearchActivity;
import com.ky.medical.reference.knowledge.bean.KnowledgeLetterBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeSpecialtyBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;
import com.ky.medical.reference.knowledge.presenter.KnowledgePresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.knowledge.adapter.WikiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.DetailLoader;

import app.binding3.FragmentKnowledgeBinding;

import analytics.AnalyticsTracker;

public class KnowledgeFragment extends BaseFragment implements DetailLoader, View.OnClickListener {
    public KnowledgePresenter presenter;
    /**
     * Department entries shown in the tabs: index 0 is a synthetic "all" entry with id 0, followed
     * by the server list from index 1; rebuilt on each successful load.
     */
    public List<KnowledgeWikeBean.DataBean> wikiList = new ArrayList<>();
    /**
     * Child list fragments kept parallel to wikiList, one per entry at the same index; tab clicks
     * index into this list by adapter position.
     */
    public List<KnowledgeWikiListFragment> fragments = new ArrayList<>();
    public WikiAdapter departmentAdapter;
    /**
     * True while the tabs show as the vertical five-column grid, false for the single horizontal
     * row.
     */
    public boolean expanded = false;
    /**
     * Id of the last tapped department; it is 0 until a tab is clicked, and it is handed to the
     * adapter together with each rebuilt list.
     */
    public int selectedDepartmentId;
    /**
     * Static, so the last selected department name is shared by every instance of this class in
     * the process and outlives this fragment; it starts as the same label as the synthetic all
     * entry.
     */
    public static String selectedDepartmentName = "全部";
    /**
     * Forwarded unchanged to the search screen as the hintData extra.
     */
    public String hintData;
    public FragmentKnowledgeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKnowledgeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        presenter = new KnowledgePresenter(this);
        initView();
        // The request is issued only after initView has created departmentAdapter, which
        // onWikiLoaded writes to.
        loadWikiData();
        return view;
    }

    private void loadWikiData() {
        presenter.getWikiData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //在fragment显示的情况下
            if (wikiList.size() == 0) {
                // Posting with zero delay defers the request to a later pass of the main loop
                // instead of running it inside the hidden-state callback.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getWikiData();
                    }
                }, 0);
            }
        }
    }

    private void initView() {
        binding.layoutSearch.setOnClickListener(this);
        setupDepartmentList();
        binding.layoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Views laid out by the current manager are dropped before that manager is
                // replaced by the new one.
                binding.rvTitleList.getLayoutManager().removeAllViews();
                if (!expanded) {
                    expanded = true;
                    binding.imgButton.setImageResource(R.mipmap.ic_knowledge_up);
                    // Expanded state: five tabs per row, wrapping downward, with the up arrow
                    // shown.
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.rvTitleList.setLayoutManager(layoutManager);
                } else {
                    expanded = false;
                    binding.imgButton.setImageResource(R.mipmap.ic_knowledge_down);
                    // Collapsed state: a single horizontally scrolling row with the down arrow
                    // shown.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.rvTitleList.setLayoutManager(layoutManager);
                }
            }
        });
    }

    /**
     * Forces the collapsed horizontal row whatever the current state, then scrolls to the given
     * tab 500 ms later; unlike the toggle, it never expands the strip.
     */
    public final void collapseAndScrollTo(int position) {
        binding.rvTitleList.getLayoutManager().removeAllViews();
        // 切换回横向滚动列表
        expanded = false;
        binding.imgButton.setImageResource(R.mipmap.ic_knowledge_down);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置为水平方向
        binding.rvTitleList.setLayoutManager(layoutManager);
        // 延迟滚动
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips positions past the end, so with 8 entries a position of 8 does not scroll;
                // the list size is read when the delayed task runs, not when it is posted.
                if (wikiList.size() > position) {
                    // 滑动到指定位置
                    binding.rvTitleList.smoothScrollToPosition(position);
                }
            }
        }, 500);
    }

    /**
     * Installs the horizontal tab strip and its adapter, so the strip starts in the collapsed
     * state that expanded=false describes.
     */
    public final void setupDepartmentList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTitleList.setLayoutManager(layoutManager);
        departmentAdapter = new WikiAdapter(getActivity());
        binding.rvTitleList.setAdapter(departmentAdapter);

        departmentAdapter.setOnItemClickListener(new WikiAdapter.OnWikiClickListener() {
            @Override
            public void onItemClick(int position, KnowledgeWikeBean.DataBean dataBean) {

                // Analytics event carrying the tapped department's name under the department key.
                Map<String, String> map = new HashMap<>();
                map.put("department", dataBean.getName());
                AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "disease_department_click", "知识库-科室点击", map);

                // 获取对应的Fragment
                KnowledgeWikiListFragment targetFragment = fragments.get(position);
                selectedDepartmentId = dataBean.getId();
                selectedDepartmentName = dataBean.getName();
                // The target list's disease area is shown only when is_diseases is 1; INVISIBLE
                // keeps the area's space in the layout rather than removing it.
                if (dataBean.getIs_diseases() == 1) {
                    targetFragment.binding.layoutDisease.setVisibility(View.VISIBLE);
                } else {
                    targetFragment.binding.layoutDisease.setVisibility(View.INVISIBLE);
                }
                // Selection is handed to the adapter by department id, not by position.
                departmentAdapter.setSelectedId(dataBean.getId());

                // 滑动到对应位置并切换显示的Fragment
                collapseAndScrollTo(position);
                // 使用FragmentTransaction切换Fragment
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Every child is hidden and only the tapped one is shown, so one department list
                // is visible after the commit; position indexes fragments the same way it indexed
                // wikiList when both were built.
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.hide(fragments.get(i));
                }
                transaction.show(fragments.get(position));
                // updateIndexName runs before the transaction is committed.
                targetFragment.updateIndexName();
                transaction.commit();
            }
        });
    }

    @Override
    public void onWikiLoaded(KnowledgeWikeBean wikeBean) {
        // A non-zero err_code, or null or empty data, leaves the current tabs and fragments
        // untouched.
        if (wikeBean.getErr_code() == 0) {
            List<KnowledgeWikeBean.DataBean> dataList = wikeBean.getData();
            if (dataList != null && dataList.size() > 0) {
                wikiList.clear();
                wikiList.add(new KnowledgeWikeBean.DataBean(0, "全部"));
                wikiList.addAll(dataList);
                departmentAdapter.setItems(wikiList, selectedDepartmentId);
                // 创建Fragment列表
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Old children are removed in the same transaction that adds the new ones, so a
                // reload replaces the lists rather than stacking them in the container.
                for (KnowledgeWikiListFragment oldFragment : fragments) {
                    transaction.remove(oldFragment);
                }
                fragments.clear();
                for (int i = 0; i < wikiList.size(); i++) {
                    // Each child gets its entry's id and is_diseases flag; the all entry passes id
                    // 0.
                    KnowledgeWikiListFragment fragment = new KnowledgeWikiListFragment(wikiList.get(i).getId(), wikiList.get(i).getIs_diseases());
                    fragments.add(fragment);
                    transaction.add(R.id.layout_fragment, fragments.get(i));
                }
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.hide(fragments.get(i));
                }
                // After any reload, the first entry (all departments) is the one displayed.
                transaction.show(fragments.get(0));
                // commitAllowingStateLoss lets the transaction proceed even if the response
                // arrives after the fragment's state was saved, where commit would throw.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onSpecialtyListLoaded(KnowledgeSpecialtyBean specialtyBean) {

    }

    @Override
    public void onLetterListLoaded(KnowledgeLetterBean letterBean) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onClick(View v) {
        // Only the search area is handled here; tapping it logs an analytics event and opens the
        // search activity.
        switch (v.getId()) {
            //搜索
            case R.id.layout_search:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "disease_searchbox_click", "知识库-搜索框点击");
                Intent intent = new Intent(getContext(), KnowledgeAssignSearchActivity.class);
                intent.putExtra("hintData", this.hintData);
                startActivity(intent);
                break;
        }
    }
}
