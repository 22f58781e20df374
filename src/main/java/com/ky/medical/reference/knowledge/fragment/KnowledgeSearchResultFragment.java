/*
 * Runs one knowledge search and shows its results as a vertical list, opening a web detail page
 * when a result is tapped. The result type is kept both in a field and in the arguments bundle,
 * and onCreateView reads it back, so a fragment rebuilt through the no-argument constructor keeps
 * its type. Creating the view caches the host search activity, sets up the list and immediately
 * searches with the host's current query text. The presenter returns its results through
 * onSearchResultLoaded.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.knowledge.activity.KnowledgeAssignSearchActivity;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;
import com.ky.medical.reference.knowledge.presenter.KnowledgeSearchResultPresenter;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.feedback.ToastUtils;

import contract.KnowledgeSearchResultView;

import app.binding3.FragmentSearchKnowledgeBinding;

import app.knowledge.adapter.SearchResultAdapter;

public class KnowledgeSearchResultFragment extends BaseFragment implements KnowledgeSearchResultView {
    public int resultType;
    public FragmentSearchKnowledgeBinding binding;
    public KnowledgeSearchResultPresenter presenter;
    public KnowledgeAssignSearchActivity hostActivity;
    public static List<String> recentKeywords = new ArrayList<>();
    public List<KnowledgeSearchResultBean.DataBeanX> results;
    public SearchResultAdapter resultAdapter;

    public KnowledgeSearchResultFragment() {
    }

    /**
     * The arguments bundle survives fragment recreation, unlike the field set here.
     */
    public KnowledgeSearchResultFragment(int resultType) {
        this.resultType = resultType;
        Bundle arguments = new Bundle();
        arguments.putInt("resultType", resultType);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, resultType keeps its field value, which is 0 after the no-argument
        // constructor.
        if (getArguments() != null) {
            resultType = getArguments().getInt("resultType");
        }
        binding = FragmentSearchKnowledgeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        presenter = new KnowledgeSearchResultPresenter(this);
        // Must run before search, which reads the query through hostActivity and expects
        // resultAdapter to exist for the reply.
        initActivity();
        search();
        return view;
    }

    private void initActivity() {
        hostActivity = (KnowledgeAssignSearchActivity) getActivity();
        setupResultList();
    }

    public void search() {
        // The query is the host's search box text at call time, paired with this fragment's result
        // type.
        presenter.getResultData(resultType, hostActivity.binding.contentEdit.getText().toString());
    }

    public final void setupResultList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvList.setLayoutManager(layoutManager);
        resultAdapter = new SearchResultAdapter(getActivity());
        binding.rvList.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int wikiId, String name) {
                // 登录状态检查
                if (!isLoggedIn()) {
                    // When logged out, goLogin is called with an empty string and 12, and no
                    // detail page opens.
                    goLogin("", 12);
                    return;
                }

                Intent intent = new Intent(getContext(), QuickWebLoader.class);
                String url = "https://app.example/h5/wiki-detail?wiki_id=";
                // The detail address gets wikiId appended and goes through IntentUtil.getAppUrl;
                // it then gains the chapter_name parameter with the tapped name, and goes through
                // addUrlParam before being wrapped for the web loader.
                String appUrl = IntentUtil.getAppUrl(context, url + wikiId);
                String targetUrl = appUrl + "&chapter_name=" + name;
                QuickBean quickBean = new QuickBean(IntentUtil.addUrlParam(context, targetUrl));
                // The web loader receives the page under the bean extra.
                intent.putExtra("bean", quickBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSearchResultLoaded(KnowledgeSearchResultBean resultBean) {
        // err_code 0 with data fills the list; 0 with null or empty data shows the empty view; any
        // other code shows err_msg as a toast only when it is non-empty.
        if (resultBean.getErr_code() == 0) {
            results = resultBean.getData();
            if (results != null && results.size() > 0) {
                // 更新适配器数据，传入搜索词
                resultAdapter.updateResults(results, hostActivity.binding.contentEdit.getText().toString());
            } else {
                binding.layoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(resultBean.getErr_msg()))
                ToastUtils.showShortToast(resultBean.getErr_msg());
        }
    }

    @Override
    public void onError(String error) {

    }
}
