package com.ky.medical.reference.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NewsAdapter;
import app.adapter.OnItemActionListener;
import app.binding3.FragmentNewsListBinding;
import app.http2.SystemUtil;
import app.loading.LoadingCallback;
import app.loading.LoadingManager;
import app.model.Article;
import app.usercache.UserCacheEntry;

import bk.m0_2;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.DorvebexNewsSyncApi;
import com.ky.medical.reference.common.constant.NewsTypeEnum;
import com.ky.medical.reference.common.util.DividerDecoration;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.home.activity.NewsDetailActivity;

import database.CacheDatabase;

import cyvovik.DrugSearchDao;
import cyvovik.UserCacheStore;

import fp.d_2;
import fp.e_2;

import oo.y_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListFragment extends BaseFragment {
    @e_2
    public FragmentNewsListBinding binding;
    public int page;
    public final int pageSize = 20;
    @d_2
    public final List<Article> newsItems = new ArrayList<>();
    @e_2
    public NewsTypeEnum newsType = NewsTypeEnum.DRUG_INFO;
    public NewsAdapter adapter;
    public LoadingManager statusLayout;
    @d_2
    public String searchKey = "";
    public int fromType = 2;

    @e_2
    public final FragmentNewsListBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@e_2 FragmentNewsListBinding binding) {
        this.binding = binding;
    }

    public static final void setPage(NewsListFragment fragment, int page) {
        fragment.page = page;
    }

    @e_2
    public final NewsTypeEnum getNewsType() {
        return this.newsType;
    }

    public final void setNewsType(@e_2 NewsTypeEnum newsType) {
        this.newsType = newsType;
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        this.newsType = (NewsTypeEnum) (bundle != null ? bundle.getSerializable("") : null);
    }

    @Override
    public void onActivityCreated(@e_2 Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        readArguments();

        // Null safety: Assert binding is not null
        FragmentNewsListBinding binding = this.binding;
        m0_2.m(binding);

        // Generate loading layout
        LoadingManager loadingManager = LoadingManager.generate(binding.recyclerView,
                new LoadingCallback() {
                    @Override
                    public void onLoadingClick(View view) {
                        super.onLoadingClick(view);
                        if (view != null) {
                            NewsListFragment self = NewsListFragment.this;
                            TextView textHint = view.findViewById(R.id.text_hint);
                            TextView submit = view.findViewById(R.id.submit);
                            textHint.setText("\u6682\u65e0\u5185\u5bb9,\u8bf7\u91cd\u8bd5");
                            submit.setText("");
                            submit.setOnClickListener(it -> {
                                FragmentNewsListBinding binding = self.getBinding();
                                m0_2.m(binding);
                                binding.recyclerView.O2();
                                self.getStatusLayout().showLoading();
                            });
                        }
                    }

                    @Override
                    public void onRetryClick(View view) {
                        if (view != null) {
                            NewsListFragment self = NewsListFragment.this;
                            TextView textHint = view.findViewById(R.id.text_hint);
                            textHint.setText("");
                            view.setOnClickListener(it -> {
                                FragmentNewsListBinding binding = self.getBinding();
                                m0_2.m(binding);
                                binding.recyclerView.O2();
                            });
                        }
                    }
                });
        m0_2.o(loadingManager, "generate(...)");
        setStatusLayout(loadingManager);
        getStatusLayout().showLoading();


        // Get binding from initialized property
        FragmentNewsListBinding binding1 = this.binding;
        m0_2.m(binding1);

        // Set up list
        XRecyclerView recyclerView;
        recyclerView = binding1.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));


        FragmentNewsListBinding binding2 = this.binding;
        m0_2.m(binding2);

        binding2.recyclerView.o(new DividerDecoration(this.getContext(), 1, R.drawable.list_divider_white));

        this.setAdapter(new NewsAdapter(this.getContext(),
                (List<Article>) getNewsItems(),
                false));
        this.getAdapter().setBackgroundColorRes(R.color.home_item_bg_color);
        FragmentNewsListBinding binding3 = this.binding;
        m0_2.m(binding3);

        binding3.recyclerView.setAdapter(this.getAdapter());
        FragmentNewsListBinding binding4 = this.binding;
        m0_2.m(binding4);

        binding4.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                NewsListFragment.setPage(NewsListFragment.this, getNewsItems().size());
                loadNews("load_more");
            }

            @Override
            public void onRefresh() {
                NewsListFragment.setPage(NewsListFragment.this, 0);
                loadNews("load_pull_refresh");
            }
        });
        this.getAdapter().setOnItemClickListener(new OnItemActionListener<Article>() {
            @Override
            public void onItemAction(Article data, int position) {
                m0_2.p(data, "data");
                new HashMap<>();
                String type = data.type;
                startActivity(NewsDetailActivity.newIntent(getContext(), String.valueOf(data.id), type));
            }
        });
        FragmentNewsListBinding binding5 = this.binding;
        m0_2.m(binding5);

        binding5.recyclerView.O2();
    }

    @d_2
    public LoadingManager getStatusLayout() {
        LoadingManager loadingManager = this.statusLayout;
        if (loadingManager != null) {
            return loadingManager;
        } else {
            m0_2.S("");
            return null;
        }
    }

    public void setStatusLayout(@d_2 LoadingManager statusLayout) {
        m0_2.p(statusLayout, "<set-?>");
        this.statusLayout = statusLayout;
    }

    @d_2
    public List<Article> getNewsItems() {
        return this.newsItems;
    }

    @d_2
    public NewsAdapter getAdapter() {
        NewsAdapter mAdapter = this.adapter;
        if (mAdapter != null) {
            return mAdapter;
        } else {
            m0_2.S("mAdapter");
            return null;
        }
    }

    public void setAdapter(@d_2 NewsAdapter adapter) {
        m0_2.p(adapter, "<set-?>");
        this.adapter = adapter;
    }

    public final void postNewsEvent(String newsFileName) {
        UserCacheEntry cacheEntry = new UserCacheEntry();
        cacheEntry.content = newsFileName;
        cacheEntry.fid = "";
        cacheEntry.type = "news";
        UserCacheStore dao = CacheDatabase.getUserCacheStore(this.context);
        if (dao != null) dao.putCache(cacheEntry, true);
    }

    @Override
    @e_2
    public View onCreateView(@d_2 LayoutInflater inflater, @e_2 ViewGroup container, @e_2 Bundle savedInstanceState) {
        m0_2.p(inflater, "inflater");
        this.binding = FragmentNewsListBinding.inflate(inflater, container, false);
        LinearLayout root = this.requireBinding().getRoot();
        m0_2.o(root, "getRoot(...)");
        return root;
    }

    public static final void setFromType(NewsListFragment fragment, int fromType) {
        fragment.fromType = fromType;
    }

    public static final void setSearchKey(NewsListFragment fragment, String searchKey) {
        fragment.searchKey = searchKey;
    }

    @d_2
    public final FragmentNewsListBinding requireBinding() {
        FragmentNewsListBinding binding = this.binding;
        m0_2.m(binding);
        return binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentNewsListBinding binding = this.binding;

        if (binding != null && (binding.recyclerView) != null) {
            binding.recyclerView.x2();
        }

    }


    public void loadNews(@d_2 String type) {
        m0_2.p(type, "type");
        (new LoadNewsTask(type)).execute();
    }

    @d_2
    public String requestNewsList() throws Exception {
        String newsList = DorvebexNewsSyncApi.getNewsList(this.searchKey, (String) null,
                this.page, this.pageSize, this.newsType);
        m0_2.o(newsList, "getNewsList(...)");
        return newsList;
    }

    @e_2
    public ArrayList<Article> parseArticles(@e_2 String responseString) {
        try {
            if (TextUtils.isEmpty(responseString)) {
                return null;
            } else {
                JSONObject jsonData = new JSONObject(responseString);
                String errMsg = jsonData.optString("err_msg");
                if (!TextUtils.isEmpty(errMsg)) {
                    throw new Exception(errMsg);
                }
                JSONArray jsonArray = jsonData.optJSONArray("data_list");
                if (jsonArray != null && jsonArray.length() != 0) {
                    ArrayList<Article> articles = new ArrayList<>();
                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                        articles.add(new Article(jsonArray.getJSONObject(i)));
                    }

                    return articles;
                } else {
                    return null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void notifyNewsPosted(NewsListFragment fragment, String newsListString) {
        fragment.postNewsEvent(newsListString);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class LoadNewsTask extends AsyncTask<Object, Integer, String> {
        @d_2
        public final String loadType;
        @e_2
        public Exception e;
        public boolean isConnectionAvailable;

        public LoadNewsTask(@d_2 String mLoadType) {
            super();
            m0_2.p(mLoadType, "mLoadType");
            this.loadType = mLoadType;
        }

        @Override
        @e_2
        public String doInBackground(@d_2 Object... params) {
            m0_2.p(params, "params");
            String responseString = null;

            try {
                if (this.isConnectionAvailable) {
                    Activity activity = getActivity();
                    m0_2.m(activity);
                    Bundle extras = activity.getIntent().getExtras();
                    if (extras != null && extras.getInt("drugId") >= 0) {
                        int drugID = extras.getInt("drugId");
                        NewsListFragment.setFromType(NewsListFragment.this, extras.getInt("fromType"));
                        DrugSearchDao drugDao = CacheDatabase.getDrugSearchDao(NewsListFragment.this.getContext());
                        List<String> iList = drugDao.findIngredientNames("(" + y_2.F2(drugDao.loadIngredientIds(drugID).toString(), "[]") + ")");
                        NewsListFragment.setSearchKey(NewsListFragment.this, y_2.F2(iList.toString(), "[]"));
                    }

                    responseString = NewsListFragment.this.requestNewsList();
                }
            } catch (Exception e) {
                this.e = e;
                responseString = null;
            }

            if (this.isConnectionAvailable && this.e == null && TextUtils.isEmpty(responseString)) {
                this.e = new Exception("");
            }

            return responseString;
        }

        @Override
        public void onPostExecute(@e_2 String newsListString) {
            if (getBinding() == null || getBinding().recyclerView == null) return;
            getBinding().recyclerView.P2();
            getBinding().recyclerView.J2();

            ArrayList<Article> articles = null;
            try {
                articles = parseArticles(newsListString);
            } catch (Exception ex) {
                showToast("");
                return;
            }

            if ("load_pull_refresh".equals(this.loadType)) {
                getNewsItems().clear();
                if (articles == null || articles.isEmpty()) getStatusLayout().showEmpty();

            }

            if (!this.isConnectionAvailable) {
                showToast("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                getStatusLayout().showError();
                return;
            }

            if (this.e != null) {
                showToast(this.e.getMessage());
                getStatusLayout().showError();
                return;
            } else {
                if (articles != null) {
                    getNewsItems().addAll(articles);

                    if ("load_pull_refresh".equals(this.loadType))
                        NewsListFragment.notifyNewsPosted(NewsListFragment.this, newsListString);

                }
                getAdapter().o();
            }
        }

        @Override
        public void onPreExecute() {
            this.isConnectionAvailable = SystemUtil.getNetworkType(NewsListFragment.this.getContext()) != 0;
        }
    }

    @d_2
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        @d_2
        public final NewsListFragment newInstance(@d_2 NewsTypeEnum newsType) {
            m0_2.p(newsType, "");
            NewsListFragment fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("", newsType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
