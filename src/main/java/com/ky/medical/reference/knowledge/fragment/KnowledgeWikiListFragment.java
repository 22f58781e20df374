/*
 * Shows knowledge-base entries for one category in two modes: an alphabetical expandable list with
 * a side index, and an expandable list grouped by specialty. onCreateView builds the views and
 * adapters, then asks the presenter for letter data, and for specialty data too when entryType is
 * 1. Results come back through onLetterListLoaded and onSpecialtyListLoaded, which copy them into
 * letterItems and specialtyItems and switch which list is visible. tabType records the active mode
 * and decides what pull-to-refresh requests. Tapping any entry records an analytics event, then
 * either starts login or opens the entry's detail page in a web loader.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.knowledge.bean.KnowledgeLetterBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeSpecialtyBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;
import com.ky.medical.reference.knowledge.presenter.KnowledgePresenter;
import com.ky.medical.reference.knowledge.widget.IndexView;
import com.ky.medical.reference.view.FastIndexView;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.knowledge.adapter.KnowledgeExpandAdapter;
import app.knowledge.adapter.SpecialtyAdapter;

import analytics.AnalyticsTracker;

import org.jetbrains.annotations.NotNull;

import contract.DetailLoader;

import app.binding3.FragmentKnowledgeWikiListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.http2.StringUtils;

// 知识库-词条列表fragment
public class KnowledgeWikiListFragment extends BaseFragment implements DetailLoader, View.OnClickListener, IndexView.OnWordsChangeListener {
    /**
     * Assigned in onCreateView before initView runs, and every init method and callback reads
     * views through it.
     */
    public FragmentKnowledgeWikiListBinding binding;
    /**
     * Built with this fragment as its view, so load results arrive through onLetterListLoaded,
     * onSpecialtyListLoaded or onError.
     */
    public KnowledgePresenter presenter;
    /**
     * Passed unchanged to every presenter request; when it is 0, a letter load also sets the side
     * index labels.
     */
    public int categoryId;
    /**
     * Only the value 1 makes loadData prefetch the specialty list alongside the letter list.
     */
    public int entryType;

    public KnowledgeExpandAdapter letterAdapter;
    public SpecialtyAdapter specialtyAdapter;

    /**
     * Raw data from the latest successful response, copied into letterItems and specialtyItems
     * below.
     */
    public List<KnowledgeLetterBean.DataBean> letterList;
    public List<KnowledgeSpecialtyBean.DataBean> specialtyList;

    //侧栏右侧列表分组、子项扁平化集合
    public int tabType = 1;//默认选择字母列表 tab类型（1=字母排序，2=专科分类）
    /**
     * Non-empty group names in group order, e.g. groups "A", "", "B" give ["A", "B"]; syncIndex
     * indexes into it by position.
     */
    public List<String> groupNames = new ArrayList<>();
    /**
     * Flattened list holding each non-empty group name followed by that group's non-empty entry
     * initials.
     */
    public List<String> initials = new ArrayList<>();
    /**
     * Set by onIndexChanged; syncIndex compares it with the group scrolled to the top.
     */
    public int selectedGroup;
    /**
     * The fragment's own copy, handed to the adapter and reused by onHiddenChanged and the back
     * button without a new request.
     */
    public List<KnowledgeLetterBean.DataBean> letterItems = new ArrayList<>();
    /**
     * When non-empty, tapping the classify tab shows this data without a request.
     */
    public List<KnowledgeSpecialtyBean.DataBean> specialtyItems = new ArrayList<>();

    public boolean pendingRefresh = false;
    /**
     * Stays true until the first specialty result arrives, so the prefetch from loadData fills the
     * adapter but keeps the letter list on screen.
     */
    public boolean firstSpecialtyLoad = true;

    /**
     * Concatenation of the non-empty group names, e.g. "A", "", "B" give "AB"; it is empty until a
     * letter load succeeds.
     */
    public String indexText = "";


    /**
     * With this constructor categoryId and entryType stay 0, so the letter request is for category
     * 0 and no specialty prefetch runs.
     */
    public KnowledgeWikiListFragment() {
    }

    public KnowledgeWikiListFragment(int categoryId, int entryType) {
        this.categoryId = categoryId;
        this.entryType = entryType;
    }

    /**
     * Creates both adapters here; onCreateView calls this before loadData, so the load callbacks
     * and onHiddenChanged find them already set.
     */
    private void initView() {
        binding.imgClassifyBack.setOnClickListener(this);
        binding.tvClassify.setOnClickListener(this);
        initLetterList();
        initSpecialtyList();
        initRefresh();
    }

    /**
     * tabType is reset to 1 here, so the first call loads the letter list. The specialty prefetch
     * passes 2 directly.
     */
    private void loadData() {
        tabType = 1;
        presenter.getLetterListData(categoryId, tabType);//获取字母列表
        // firstSpecialtyLoad is still true here, so this result only fills the specialty adapter
        // and does not switch the view.
        if (entryType == 1) {//同时加载专科分类数据
            presenter.getSpecialtyListData(categoryId, 2);
        }
    }

    /**
     * The position the index view reports is used directly as a group index of the letter list.
     */
    private void initIndexListener() {
        //最右侧索引触摸事件监听
        binding.indexView.setWordListener(new FastIndexView.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                binding.letterListView.setSelectedGroup(position);
            }
        });
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the presenter, views and index listener are set up below.
        binding = FragmentKnowledgeWikiListBinding.inflate(getLayoutInflater());
        presenter = new KnowledgePresenter(this);
        initView();
        loadData();
        initIndexListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 重新显示时切回字母列表
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            binding.letterBar.setVisibility(View.VISIBLE);
            binding.imgClassifyBack.setVisibility(View.GONE);
            binding.letterListView.setVisibility(View.VISIBLE);
            binding.specialtyListView.setVisibility(View.GONE);
            // tabType is reset here, so a later pull to refresh reloads the letter list shown.
            tabType = 1;
            // Reapplies the stored letter data; the index text and groupNames are left as the last
            // load built them.
            letterAdapter.setData(letterItems);
        }
    }

    /**
     * Pull-to-refresh re-requests whichever list tabType selects; every load callback and onError
     * calls finishRefresh so the header stops.
     */
    public void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (tabType == 1) {
                    presenter.getLetterListData(categoryId, tabType);//1字母排序 2专科分类
                } else {
                    presenter.getSpecialtyListData(categoryId, tabType);
                }
            }
        });
    }

    @Override
    public void onWikiLoaded(KnowledgeWikeBean bean) {

    }

    @Override
    public void onError(String message) {
        // Only ends the refresh animation; both lists keep the data they already had.
        SmartRefreshLayout layout = binding.refreshLayout;
        if (layout != null) {
            layout.finishRefresh();
        }
    }

    /**
     * Scrolls the letter list to the chosen group and remembers it for syncIndex.
     */
    @Override
    public void onIndexChanged(int position) {
        selectedGroup = position;
        binding.letterListView.setSelectedGroup(position);
        if (groupNames.size() > 0) {
            groupNames.size();
        }
    }


    // 获取字母索引侧栏数据
    @Override
    public void onLetterListLoaded(KnowledgeLetterBean knowledgeLetterBean) {
        // Refresh ends before err_code is checked, so it also ends on a failed response.
        SmartRefreshLayout layout = binding.refreshLayout;
        if (layout != null) {
            layout.finishRefresh();
        }
        // A nonzero err_code, null data or an empty list leaves the current lists and visibility
        // as they were.
        if (knowledgeLetterBean.getErr_code() == 0) {
            letterList = knowledgeLetterBean.getData();
            if (letterList != null && letterList.size() > 0) {
                // Copying into letterItems keeps one list object for the adapter across reloads.
                letterItems.clear();
                letterItems.addAll(letterList);

                binding.letterBar.setVisibility(View.VISIBLE);
                binding.imgClassifyBack.setVisibility(View.GONE);
                binding.letterListView.setVisibility(View.VISIBLE);
                binding.specialtyListView.setVisibility(View.GONE);

                letterAdapter.setData(letterItems);

                // Cleared first so repeated loads and refreshes do not pile up old entries.
                initials.clear();
                groupNames.clear();
                indexText = "";
                // E.g. groups "A" (entries with initials "AB", "AC") and "B" (one entry "BD") give
                // initials [A, AB, AC, B, BD], groupNames [A, B] and indexText "AB".
                for (int i = 0; i < letterItems.size(); i++) {
                    // getList() must not be null for any group, since its size is read below.
                    List<KnowledgeLetterBean.DataBean.ListBean> item = letterItems.get(i).getList();
                    if (!TextUtils.isEmpty(letterItems.get(i).getName())) {
                        initials.add(letterItems.get(i).getName());
                        groupNames.add(letterItems.get(i).getName());
                        indexText += letterItems.get(i).getName();
                    }

                    for (int j = 0; j < item.size(); j++) {
                        if (!TextUtils.isEmpty(item.get(j).getInitials())) {
                            initials.add(item.get(j).getInitials());//扁平化，all集合
                        }
                    }
                    // Every group is expanded, and group clicks are consumed in initLetterList, so
                    // groups cannot be collapsed by tapping.
                    binding.letterListView.expandGroup(i);//控制字母列表默认展开
                }
                binding.indexLayout.setVisibility(View.VISIBLE);
                // For other categories the index labels are left unchanged here; updateIndexName
                // can apply indexText later.
                if (categoryId == 0 && StringUtils.isNotEmpty(indexText)) {
                    binding.indexView.setIndexName(indexText);
                }
            }
        }
    }

    /**
     * Applies indexText without the categoryId check; before any successful letter load indexText
     * is empty and nothing changes.
     */
    public void updateIndexName() {
        if (binding.indexView != null && StringUtils.isNotEmpty(indexText)) {
            binding.indexView.setIndexName(indexText);
        }
    }

    // 获取专科分类侧栏数据
    @Override
    public void onSpecialtyListLoaded(KnowledgeSpecialtyBean knowledgeSpecialtyBean) {
        SmartRefreshLayout layout = binding.refreshLayout;
        if (layout != null) {
            layout.finishRefresh();
        }
        if (knowledgeSpecialtyBean.getErr_code() == 0) {
            specialtyList = knowledgeSpecialtyBean.getData();
            if (specialtyList != null && specialtyList.size() > 0) {
                specialtyItems.clear();
                specialtyItems.addAll(specialtyList);
                // The adapter is filled even on the first, silent load, so a later tab tap can
                // show it without a request.
                specialtyAdapter.setGroups(specialtyItems);

                if (firstSpecialtyLoad) {//首次加载不切换到专科列表
                    firstSpecialtyLoad = false;
                } else {
                    binding.letterBar.setVisibility(View.GONE);
                    binding.imgClassifyBack.setVisibility(View.VISIBLE);
                    binding.letterListView.setVisibility(View.GONE);
                    binding.specialtyListView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The group indicator is removed and group clicks return true, which stops ExpandableListView
     * from collapsing the letter groups.
     */
    public final void initLetterList() {
        letterAdapter = new KnowledgeExpandAdapter(getContext());
        binding.letterListView.setAdapter(letterAdapter);
        binding.letterListView.setGroupIndicator(null);
        binding.letterListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;// 禁止分组点击事件
            }
        });

        // Group rows are entries themselves, so both group and child taps open the same detail
        // flow using that row's id.
        letterAdapter.setOnWikiClickListener(new KnowledgeExpandAdapter.OnWikiClickListener() {
            @Override
            public void onChildClick(KnowledgeLetterBean.DataBean.ListBean.SonListBean bean, int childPosition, int groupPosition) {
                HashMap<String, String> analyticsParam = new HashMap<>();
                analyticsParam.put("title", bean.getWiki_name());
                // The department comes from a static field on KnowledgeFragment, shared by every
                // list that reports this event.
                analyticsParam.put("department", KnowledgeFragment.selectedDepartmentName);
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "disease_listdetail_click", "知识库-词条列表详情点击", analyticsParam);

                // The event is tracked before the login check, so taps by logged-out users are
                // still counted.
                if (!isLoggedIn()) {
                    goLogin("", 12);
                    return;
                }
                Intent intent = new Intent(getContext(), QuickWebLoader.class);
                // The entry id is appended to the detail URL, then passed through IntentUtil
                // before being wrapped in a QuickBean for the web loader.
                String url = IntentUtil.getAppUrl(context, "https://app.example/h5/wiki-detail?wiki_id=" + bean.getId());
                url = IntentUtil.addUrlParam(context, url);
                QuickBean quickBean = new QuickBean(url);
                intent.putExtra("bean", quickBean);
                startActivity(intent);
            }

            @Override
            public void onGroupClick(KnowledgeLetterBean.DataBean.ListBean bean, int groupPosition) {
                HashMap<String, String> analyticsParam = new HashMap<>();
                analyticsParam.put("title", bean.getWiki_name());
                analyticsParam.put("department", KnowledgeFragment.selectedDepartmentName);
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "disease_listdetail_click", "知识库-词条列表详情点击", analyticsParam);

                if (!isLoggedIn()) {
                    goLogin("", 12);
                    return;
                }
                Intent intent = new Intent(getContext(), QuickWebLoader.class);
                String url = IntentUtil.getAppUrl(context, "https://app.example/h5/wiki-detail?wiki_id=" + bean.getId());
                url = IntentUtil.addUrlParam(context, url);
                QuickBean quickBean = new QuickBean(url);
                intent.putExtra("bean", quickBean);
                startActivity(intent);
            }
        });

        // 添加滚动监听并在滚动时主动更新右侧索引选中
        binding.letterListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ExpandableListView expandableListView = (ExpandableListView) view;
                // The flat position of the row at the list's top-left corner is converted to a
                // packed position so its group index can be extracted.
                long packedPosition = expandableListView.getExpandableListPosition(view.pointToPosition(0,0));
                // 获取当前组的索引值
                int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);

                Log.d("visibility", groupPosition + "----" + firstVisibleItem + "----" + visibleItemCount + "----" + totalItemCount);

                // 更新右侧索引的选中项
                syncIndex(groupPosition);
            }
        });
    }

    // 同步右侧索引选中状态与列表可视区域对应的组
    public void syncIndex(int groupPosition) {
        if (groupNames.size() > 0) {
            if (groupNames.size() > 0 && this.selectedGroup > 0 && !groupNames.get(selectedGroup).equals(groupNames.get(groupPosition))) {
                this.selectedGroup = 0;
            } else {
                binding.indexView.setSelectedName(groupPosition);
            }
        }
    }

    /**
     * Group clicks here record the new expanded state in the adapter and return false, so
     * ExpandableListView then toggles the group itself.
     */
    public final void initSpecialtyList() {
        specialtyAdapter = new SpecialtyAdapter(getContext());
        binding.specialtyListView.setAdapter(specialtyAdapter);
        binding.specialtyListView.setGroupIndicator(null);
        binding.specialtyListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The group's state before the click decides the flag: an expanded group is marked
                // collapsed and the reverse.
                if (parent.isGroupExpanded(groupPosition)) {
                    specialtyAdapter.setExpandedGroup(false, groupPosition);
                } else {
                    specialtyAdapter.setExpandedGroup(true, groupPosition);
                }
                return false;
            }
        });

        // This listener carries both group and child taps, and both open the detail page for that
        // row's id.
        specialtyAdapter.setOnChildClickListener(new SpecialtyAdapter.OnChildClickListener() {
            @Override
            public void onGroupClick(KnowledgeSpecialtyBean.DataBean.ListBean bean, int groupPosition) {
                HashMap<String, String> analyticsParam = new HashMap<>();
                analyticsParam.put("title", bean.getWiki_name());
                analyticsParam.put("department", KnowledgeFragment.selectedDepartmentName);
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "disease_listdetail_click", "知识库-词条列表详情点击", analyticsParam);

                if (!isLoggedIn()) {
                    goLogin("", 12);
                    return;
                }
                Intent intent = new Intent(getContext(), QuickWebLoader.class);
                String url = IntentUtil.getAppUrl(context, "https://app.example/h5/wiki-detail?wiki_id=" + bean.getId());
                url = IntentUtil.addUrlParam(context, url);
                QuickBean quickBean = new QuickBean(url);
                intent.putExtra("bean", quickBean);
                startActivity(intent);
            }

            @Override
            public void onChildClick(KnowledgeSpecialtyBean.DataBean.ListBean.SonListBean bean, int childPosition, int groupPosition) {
                HashMap<String, String> analyticsParam = new HashMap<>();
                analyticsParam.put("title", bean.getWiki_name());
                analyticsParam.put("department", KnowledgeFragment.selectedDepartmentName);
                // As in the letter list, tracking happens before the login check.
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "disease_listdetail_click", "知识库-词条列表详情点击", analyticsParam);

                if (!isLoggedIn()) {
                    goLogin("", 12);
                    return;
                }
                Intent intent = new Intent(getContext(), QuickWebLoader.class);
                String url = IntentUtil.getAppUrl(context, "https://app.example/h5/wiki-detail?wiki_id=" + bean.getId());
                url = IntentUtil.addUrlParam(context, url);
                QuickBean quickBean = new QuickBean(url);
                intent.putExtra("bean", quickBean);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The classify tab switches to specialties, showing cached data when present and otherwise
        // requesting it.
        if (view.getId() == R.id.tv_classify) {
            tabType = 2;
            if (specialtyItems.size() > 0) {//有数据，不需要重新请求
                binding.letterBar.setVisibility(View.GONE);
                binding.imgClassifyBack.setVisibility(View.VISIBLE);
                binding.letterListView.setVisibility(View.GONE);
                binding.specialtyListView.setVisibility(View.VISIBLE);
                specialtyAdapter.setGroups(specialtyItems);
            } else {
                // Cleared so that onSpecialtyListLoaded switches to the specialty list when this
                // request returns.
                firstSpecialtyLoad = false;
                presenter.getSpecialtyListData(categoryId, tabType);//专科分类
            }

        } else if (view.getId() == R.id.img_classify_back) {
            // Switches back to letters. The rebuild below repeats onLetterListLoaded and must be
            // kept in step with it.
            tabType = 1;
            if (letterItems.size() > 0) {
                binding.letterBar.setVisibility(View.VISIBLE);
                binding.imgClassifyBack.setVisibility(View.GONE);
                binding.letterListView.setVisibility(View.VISIBLE);
                binding.specialtyListView.setVisibility(View.GONE);

                letterAdapter.setData(letterItems);

                initials.clear();
                groupNames.clear();
                indexText = "";
                for (int i = 0; i < letterItems.size(); i++) {
                    List<KnowledgeLetterBean.DataBean.ListBean> item = letterItems.get(i).getList();
                    if (!TextUtils.isEmpty(letterItems.get(i).getName())) {
                        initials.add(letterItems.get(i).getName());
                        groupNames.add(letterItems.get(i).getName());
                        indexText += letterItems.get(i).getName();
                    }

                    for (int j = 0; j < item.size(); j++) {
                        if (!TextUtils.isEmpty(item.get(j).getInitials())) {
                            initials.add(item.get(j).getInitials());//扁平化，all集合
                        }
                    }
                    binding.letterListView.expandGroup(i);//控制字母列表默认展开
                }
                binding.indexLayout.setVisibility(View.VISIBLE);
                if (categoryId == 0 && StringUtils.isNotEmpty(indexText)) {
                    binding.indexView.setIndexName(indexText);
                }
            } else {
                // With no letter data cached it requests again, and onLetterListLoaded then shows
                // the letter list and rebuilds the index.
                presenter.getLetterListData(categoryId, tabType);//字母列表
            }
        }

    }
}
