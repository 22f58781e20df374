/*
 * Shows search suggestions for knowledge entries inside KnowledgeAssignSearchActivity. The host
 * calls search with a keyword and a parent id, and the presenter returns results through
 * onRecommendLoaded, which fills the adapter with the list and that keyword or hides the list.
 * Touching the list or tapping a result hides the soft keyboard. A tap also records an analytics
 * event, then either starts login or opens the entry's detail page in a web loader.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.knowledge.activity.KnowledgeAssignSearchActivity;
import com.ky.medical.reference.knowledge.bean.SearchRecommendBean;
import com.ky.medical.reference.knowledge.presenter.SearchRecommendPresenter;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.knowledge.adapter.SearchAdapter;

import app.binding3.SearchRecommendKnowledgeFragmentBinding;

import java.util.HashMap;
import java.util.List;

import contract.SearchRecommendView;

import analytics.AnalyticsTracker;

public class SearchRecommendFragment extends BaseFragment implements SearchRecommendView {

    public SearchRecommendKnowledgeFragmentBinding binding;
    public SearchRecommendPresenter presenter;
    public SearchAdapter adapter;
    public List<SearchRecommendBean.DataBean> results;
    /**
     * Set by search before each request and passed to the adapter together with the results, so it
     * holds the term of the latest search call.
     */
    public String keyword;
    public InputMethodManager inputManager;//软键盘
    /**
     * Cast from getActivity in initView, so the host must be a KnowledgeAssignSearchActivity or
     * the cast throws.
     */
    public KnowledgeAssignSearchActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SearchRecommendKnowledgeFragmentBinding.inflate(getLayoutInflater());
        presenter = new SearchRecommendPresenter(this);
        initView();
        return binding.getRoot();
    }

    //keyWord搜索关键词
    public void search(String keyWord, int parentId) {
        keyword = keyWord;
        presenter = new SearchRecommendPresenter(this);
        presenter.getRecommendData(keyword, parentId);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        activity = (KnowledgeAssignSearchActivity) getActivity();
        initRecyclerView();
        // Returning false lets the list still scroll and receive clicks after the keyboard is
        // hidden.
        binding.rvList.setOnTouchListener((v, event) -> {
            hideKeyboard(inputManager);//隐藏键盘
            return false;
        });
    }

    /**
     * Does nothing when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or when no view
     * has focus, since the window token comes from the focused view.
     */
    public void hideKeyboard(InputMethodManager inputManager) {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {//如果已经隐藏键盘，不再执行
            if (getActivity().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
            }
        }
    }

    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvList.setLayoutManager(manager);
        adapter = new SearchAdapter(getContext());
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchAdapter.OnSearchClickListener() {
            @Override
            public void onItemClick(SearchRecommendBean.DataBean bean) {
                HashMap<String, String> analyticsParam = new HashMap<>();
                analyticsParam.put("title", bean.getWiki_name());
                analyticsParam.put("department", bean.getDept_name());
                // The event is tracked before the login check, so taps by logged-out users are
                // still counted.
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "disease_searchresults_click", "知识库-检索结果点击", analyticsParam);
                //隐藏键盘
                hideKeyboard(inputManager);

                if (!isLoggedIn()) {
                    goLogin("", 12);
                    return;
                }

                //组装需要跳转的地址wiki_id
                Intent intent = new Intent(getContext(), QuickWebLoader.class);
                // The entry id goes into the detail URL, which IntentUtil then adjusts before it
                // is wrapped in a QuickBean.
                String url = IntentUtil.getAppUrl(context, "https://app.example/h5/wiki-detail?wiki_id="+bean.getId());
                url = IntentUtil.addUrlParam(context, url);
                QuickBean quickBean = new QuickBean(url);
                intent.putExtra("bean", quickBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRecommendLoaded(SearchRecommendBean searchRecommendBean) {
        // A failed or empty result hides the previous list.
        if (searchRecommendBean.getErr_code()==0) {
            results = searchRecommendBean.getData();
            if (results != null && results.size() > 0) {
                binding.rvList.setVisibility(View.VISIBLE);
                // The keyword from the latest search call goes to the adapter along with the
                // results.
                adapter.setItemsWithKeyword(results,keyword);
                return;
            }
        }
        // Reached on a nonzero err_code, null data or an empty list.
        binding.rvList.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {

    }

}
