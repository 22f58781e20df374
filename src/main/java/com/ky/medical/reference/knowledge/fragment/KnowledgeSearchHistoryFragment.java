/*
 * Lists departments as a three-column grid of selectable items on the search screen and lets the
 * user pick one to narrow the search. Creating the view builds the presenter and caches the host
 * search activity, then requests the department list and wires the grid. The presenter's
 * onWikiLoaded callback turns each department into an item. Tapping an item selects only that
 * item, or clears the selection if the item was already selected, and the host activity's search
 * box hint is rewritten to match.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.knowledge.activity.KnowledgeAssignSearchActivity;
import com.ky.medical.reference.knowledge.bean.KnowledgeDesignatedDepartmentBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;
import com.ky.medical.reference.knowledge.presenter.KnowledgeSearchHistoryPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.knowledge.adapter.DepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

import contract.KnowledgeSearchHistoryView;

import app.binding3.FragmentKnowledgeSearchHistoryBinding;

import decoration.GridSpacingDecoration;

import app.http2.SystemUtil;

public class KnowledgeSearchHistoryFragment extends BaseFragment implements KnowledgeSearchHistoryView {
    public KnowledgeSearchHistoryPresenter presenter;
    public DepartmentAdapter departmentAdapter;
    /**
     * Item state for the grid; this same list, with its select flags, is what the adapter is given
     * on every change.
     */
    public List<KnowledgeDesignatedDepartmentBean> departments = new ArrayList<>();
    /**
     * Id of the selected department, or 0 when none is selected.
     */
    public int selectedDepartmentId;
    public FragmentKnowledgeSearchHistoryBinding binding;
    public KnowledgeAssignSearchActivity hostActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKnowledgeSearchHistoryBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        presenter = new KnowledgeSearchHistoryPresenter(this);
        initActivity();
        setupLayout();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initActivity() {
        // The cast means the host must be KnowledgeAssignSearchActivity; its search box hint is
        // rewritten on every tap.
        hostActivity = (KnowledgeAssignSearchActivity) getActivity();
        setupDepartments();
    }

    private void setupLayout() {

    }

    public final void setupDepartments() {
        presenter.getWikiData();
        //列表默认设置
        int dp16 = SystemUtil.scaleByDensityDpi(context, 16.0F);
        binding.rvAssignList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvAssignList.addItemDecoration(new GridSpacingDecoration(3, dp16, dp16));
        departmentAdapter = new DepartmentAdapter(getContext());
        binding.rvAssignList.setAdapter(departmentAdapter);
        departmentAdapter.setListener(new DepartmentAdapter.DepartmentClickListener() {
            @Override
            public void onDepartmentClick(KnowledgeDesignatedDepartmentBean departmentBean) {
                // A tap on the selected item deselects it; a tap on any other item selects it.
                if (!departmentBean.isSelect()) {
                    selectedDepartmentId = departmentBean.getId();
                } else {
                    selectedDepartmentId = 0;
                }
                // Counts items left selected. With ids 1 to 3, tapping the unselected id 2 selects
                // it and ends with a count of 1; tapping it again clears all three and ends with
                // 0.
                int i = 0;
                for (int j = 0; j < departments.size(); j++) {
                    if (!departmentBean.isSelect() && departments.get(j).getId() == departmentBean.getId()) {
                        departments.get(j).setSelect(true);
                        i = i + 1;
                    } else {
                        departments.get(j).setSelect(false);
                    }
                }
                // A non-zero count means a department is now selected, so the hint names it;
                // otherwise the generic hint is restored.
                if (i > 0) {
                    hostActivity.binding.contentEdit.setHint("搜索"+departmentBean.getName());
                } else {
                    hostActivity.binding.contentEdit.setHint("搜索+所选科室");
                }
                // The adapter receives the same list with the updated flags.
                departmentAdapter.setData(departments);
            }
        });
    }

    @Override
    public void onWikiLoaded(KnowledgeWikeBean knowledgeWikeBean) {
        if (knowledgeWikeBean.getErr_code() == 0) {
            List<KnowledgeWikeBean.DataBean> wikiList = knowledgeWikeBean.getData();
            if (wikiList.size() > 0) {
                // 科室 id 从 1 开始依次编号
                for (int i = 0; i < wikiList.size(); i++) {
                    // Position, not the server entry's own id, supplies the id, which keeps 0 free
                    // for the no-selection value; new items start unselected and are appended
                    // after any already in departments.
                    departments.add(new KnowledgeDesignatedDepartmentBean(wikiList.get(i).getName(), i + 1, false));
                }
                departmentAdapter.setData(departments);
            }
        }
    }

    @Override
    public void onError(String error) {

    }
}
