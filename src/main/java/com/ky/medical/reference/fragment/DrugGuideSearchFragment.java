/*
 * Runs a keyword search for drug guidelines and lists the results. search stores kosId and
 * keywords and calls loadGuidelines. loadGuidelines shows the progress view and passes the two
 * values, the app's version name, page and pageSize to DrugApi's guideline, with a ResultObserver
 * handling the reply. A reply with a non-empty data_list replaces the list's adapter with a
 * GuidelineAdapter given the keywords, an empty one shows a toast, and a parse failure goes to
 * onError. The binding is created in onCreateView, and the callbacks read it again through
 * getBinding, skipping view updates when it or a view is null.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.bean.GuidelineBean;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.fragment.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.GuidelineAdapter;
import app.binding3.DrugSearchListBinding;
import app.common.ResultObserver;
import app.feedback.ToastUtils;
import app.http2.AppUtils;

import java.util.List;
import java.util.Objects;

/**
 * 搜药品指南 Fragment
 */
public final class DrugGuideSearchFragment extends BaseFragment {
    /**
     * Empty until search is called, and an empty value makes loadGuidelines return without sending
     * a request.
     */
    @Nullable
    public String keywords = "";
    @Nullable
    public String kosId = "";
    /**
     * Both values are sent unchanged with every request; nothing here advances page, so each
     * search asks for page 1 with 20 items.
     */
    public int page = 1;
    public int pageSize = 20;
    @Nullable
    public DrugSearchListBinding binding;

    /**
     * Both values are replaced before loading, so each call sends a new request with the new pair.
     */
    public final void search(@NonNull String kosId, @NonNull String keywords) {
        this.keywords = keywords;
        this.kosId = kosId;
        loadGuidelines();
    }

    public final void loadGuidelines() {
        DrugSearchListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            View loadingView = currentBinding.drugGuideProgress;
            if (loadingView != null) {
                // The progress view is shown only when a request will follow.
                loadingView.setVisibility(TextUtils.isEmpty(this.keywords) ? View.GONE : View.VISIBLE);
            }
        }
        // Nothing to search for
        if (TextUtils.isEmpty(this.keywords)) {
            DrugSearchListBinding emptyBinding = this.binding;
            if (emptyBinding != null) {
                XRecyclerView recyclerView = emptyBinding.drugGuideList;
                if (recyclerView != null) {
                    // Ends any pull-to-refresh indicator, since no request will arrive to end it.
                    recyclerView.refreshComplete();
                }
            }
            return;
        }
        // Both values are normally set by search, whose parameters are marked non-null;
        // requireNonNull throws NullPointerException if either is null.
        String searchKosId = Objects.requireNonNull(this.kosId);
        String searchKeywords = Objects.requireNonNull(this.keywords);
        String versionName = AppUtils.getVerName(this.context);
        DrugApi.Companion.guideline(searchKosId, searchKeywords, versionName, page, pageSize, new ResultObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result leaves every view as it is.
                if (result != null) {
                    DrugGuideSearchFragment fragment = DrugGuideSearchFragment.this;
                    // Gson's fromJson throws JsonSyntaxException on a malformed body; it is handled as an error.
                    List<GuidelineBean.DataListBean> dataList;
                    try {
                        dataList = new Gson().fromJson(result, GuidelineBean.class).getData_list();
                    } catch (JsonParseException e) {
                        onError(e);
                        return;
                    }
                    // A reply without items keeps the previous adapter and only shows a toast.
                    if (dataList != null && dataList.size() > 0) {
                        RecyclerView.Adapter<GuidelineAdapter.GuidelineViewHolder> adapter = new GuidelineAdapter(fragment.context, dataList,
                                fragment.keywords);
                        // The binding is read again at each step, so a binding cleared through
                        // setBinding(null) before the reply arrives only skips these view updates.
                        DrugSearchListBinding layoutBinding = fragment.getBinding();
                        if (layoutBinding != null) {
                            XRecyclerView recyclerView = layoutBinding.drugGuideList;
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
                            }
                        }
                        DrugSearchListBinding adapterBinding = fragment.getBinding();
                        if (adapterBinding != null) {
                            XRecyclerView recyclerView = adapterBinding.drugGuideList;
                            if (recyclerView != null) {
                                recyclerView.setAdapter(adapter);
                            }
                        }
                        // A new adapter is built for every successful search instead of updating
                        // the old one.
                        adapter.notifyDataSetChanged();
                        DrugSearchListBinding loadedBinding = fragment.getBinding();
                        if (loadedBinding != null) {
                            View loadingView = loadedBinding.drugGuideProgress;
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        DrugSearchListBinding emptyBinding = fragment.getBinding();
                        if (emptyBinding != null) {
                            View loadingView = emptyBinding.drugGuideProgress;
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                        }
                        // Shown only when the response parses but contains no items.
                        ToastUtils.show("\u6682\u65e0\u76f8\u5173\u641c\u7d22\u6570\u636e");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs ResultObserver's own error handling first, then hides the progress view;
                // the JSON parse failure above also arrives here.
                super.onError(e);
                DrugSearchListBinding errorBinding = DrugGuideSearchFragment.this.getBinding();
                if (errorBinding != null) {
                    View loadingView = errorBinding.drugGuideProgress;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish() {}
        });
    }

    @Nullable
    public final DrugSearchListBinding getBinding() {
        return binding;
    }

    @NonNull
    public final DrugSearchListBinding requireBinding() {
        // Throws NullPointerException when called before onCreateView has set the binding.
        return Objects.requireNonNull(binding);
    }

    public final void setBinding(@Nullable DrugSearchListBinding binding) {
        this.binding = binding;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the field so that search and its callbacks can reach the views after the root is
        // returned.
        binding = DrugSearchListBinding.inflate(inflater, container, false);
        RelativeLayout root = requireBinding().getRoot();
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
