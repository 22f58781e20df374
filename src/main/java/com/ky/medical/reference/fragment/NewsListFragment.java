/*
 * Shows a paged list of news articles in an XRecyclerView and fetches each page on a background
 * task. onCreateView inflates the binding; onActivityCreated then reads the news type from the
 * arguments, sets up the loading-state layout, the adapter and the listeners, and calls refresh to
 * fetch the first page. Pull-to-refresh resets page to 0, and load-more sets it to the number of
 * items already shown. LoadNewsTask checks the network, may derive the search key from a drug id
 * in the activity's intent and requests the list. On the main thread it then parses the JSON,
 * updates newsItems and the status layout, and caches the raw first-page response.
 */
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

import kotlin.jvm.internal.Intrinsics;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListFragment extends BaseFragment {
    @Nullable
    public FragmentNewsListBinding binding;
    /**
     * Offset sent as the page argument of the request. It is 0 on refresh; on load-more it is the
     * current item count, for example 40 after two full pages of 20.
     */
    public int page;
    public final int pageSize = 20;
    @NotNull
    public final List<Article> newsItems = new ArrayList<>();
    @Nullable
    public NewsTypeEnum newsType = NewsTypeEnum.DRUG_INFO;
    public NewsAdapter adapter;
    public LoadingManager statusLayout;
    /**
     * Passed as the search text. It is empty unless the task fills it from a drug's ingredient
     * names.
     */
    @NotNull
    public String searchKey = "";
    /**
     * Set from the intent's fromType extra when a drug id is present.
     */
    public int fromType = 2;

    @Nullable
    public final FragmentNewsListBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@Nullable FragmentNewsListBinding binding) {
        this.binding = binding;
    }

    /**
     * Static setters that the inner listener and task use to write the outer fragment's fields.
     */
    public static final void setPage(NewsListFragment fragment, int page) {
        fragment.page = page;
    }

    @Nullable
    public final NewsTypeEnum getNewsType() {
        return this.newsType;
    }

    public final void setNewsType(@Nullable NewsTypeEnum newsType) {
        this.newsType = newsType;
    }

    /**
     * Reads the type under the empty key that Companion.newInstance writes. With no arguments the
     * type becomes null, replacing the DRUG_INFO default.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        this.newsType = (NewsTypeEnum) (bundle != null ? bundle.getSerializable("") : null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, which must already have set binding; each step below re-asserts
        // that it is non-null. Order matters at the end: the loading listener and the adapter are
        // in place before refresh starts the first load.
        super.onActivityCreated(savedInstanceState);

        readArguments();

        // Null safety: Assert binding is not null
        FragmentNewsListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // Generate loading layout
        LoadingManager loadingManager = LoadingManager.create(binding.recyclerView,
                new LoadingCallback() {
                    // When given a view, sets the hint text and blanks the submit label. It then
                    // wires submit to refresh the list and show the loading state again.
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
                                Intrinsics.checkNotNull(binding);
                                binding.recyclerView.refresh();
                                self.getStatusLayout().showLoading();
                            });
                        }
                    }

                    // Makes the whole retry view the tap target; a tap refreshes the list, which
                    // starts a new load.
                    @Override
                    public void onRetryClick(View view) {
                        if (view != null) {
                            NewsListFragment self = NewsListFragment.this;
                            TextView textHint = view.findViewById(R.id.text_hint);
                            textHint.setText("");
                            view.setOnClickListener(it -> {
                                FragmentNewsListBinding binding = self.getBinding();
                                Intrinsics.checkNotNull(binding);
                                binding.recyclerView.refresh();
                            });
                        }
                    }
                });
        Intrinsics.checkNotNullExpressionValue(loadingManager, "generate(...)");
        setStatusLayout(loadingManager);
        getStatusLayout().showLoading();


        // Get binding from initialized property
        FragmentNewsListBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);

        // Set up list
        XRecyclerView recyclerView;
        recyclerView = binding1.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));


        FragmentNewsListBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);

        binding2.recyclerView.addItemDecoration(new DividerDecoration(this.getContext(), 1, R.drawable.list_divider_white));

        this.setAdapter(new NewsAdapter(this.getContext(),
                getNewsItems(),
                false));
        this.getAdapter().setBackgroundColorRes(R.color.home_item_bg_color);
        FragmentNewsListBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);

        binding3.recyclerView.setAdapter(this.getAdapter());
        FragmentNewsListBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);

        // Both kinds of load go through loadNews. Refresh uses page 0 and the "load_pull_refresh"
        // type, which onPostExecute checks to clear the list first. Load-more appends after the
        // items already held.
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
        // Opens the detail screen with the article id as text, plus the article's type.
        this.getAdapter().setOnItemClickListener(new OnItemActionListener<Article>() {
            @Override
            public void onItemAction(Article data, int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                new HashMap<>();
                String type = data.type;
                startActivity(NewsDetailActivity.newIntent(getContext(), String.valueOf(data.id), type));
            }
        });
        FragmentNewsListBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);

        // Starts the first load through the onRefresh listener set above, so this call must come
        // after setLoadingListener.
        binding5.recyclerView.refresh();
    }

    /**
     * Lateinit-style accessor: it throws if called before setStatusLayout, so the return of null
     * is never reached.
     */
    @NotNull
    public LoadingManager getStatusLayout() {
        LoadingManager loadingManager = this.statusLayout;
        if (loadingManager != null) {
            return loadingManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
            return null;
        }
    }

    public void setStatusLayout(@NotNull LoadingManager statusLayout) {
        Intrinsics.checkNotNullParameter(statusLayout, "<set-?>");
        this.statusLayout = statusLayout;
    }

    @NotNull
    public List<Article> getNewsItems() {
        return this.newsItems;
    }

    /**
     * Same pattern for the adapter. It is set in onActivityCreated, so calls before that throw.
     */
    @NotNull
    public NewsAdapter getAdapter() {
        NewsAdapter mAdapter = this.adapter;
        if (mAdapter != null) {
            return mAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            return null;
        }
    }

    public void setAdapter(@NotNull NewsAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    /**
     * Saves the raw response text as a user cache entry of type "news". Nothing is saved when no
     * store is returned.
     */
    public final void postNewsEvent(String newsFileName) {
        UserCacheEntry cacheEntry = new UserCacheEntry();
        cacheEntry.content = newsFileName;
        cacheEntry.fid = "";
        cacheEntry.type = "news";
        UserCacheStore dao = CacheDatabase.getUserCacheStore(this.context);
        if (dao != null) dao.putCache(cacheEntry, true);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding created here is kept until the fragment is destroyed; onActivityCreated
        // depends on it.
        this.binding = FragmentNewsListBinding.inflate(inflater, container, false);
        LinearLayout root = this.requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final void setFromType(NewsListFragment fragment, int fromType) {
        fragment.fromType = fromType;
    }

    public static final void setSearchKey(NewsListFragment fragment, String searchKey) {
        fragment.searchKey = searchKey;
    }

    @NotNull
    public final FragmentNewsListBinding requireBinding() {
        FragmentNewsListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public void onDestroy() {
        // Releases the recycler view through its destroy call, but only if the view was ever
        // created.
        super.onDestroy();
        FragmentNewsListBinding binding = this.binding;

        if (binding != null && (binding.recyclerView) != null) {
            binding.recyclerView.destroy();
        }

    }


    /**
     * Starts a fresh LoadNewsTask carrying the load type, which later decides whether the results
     * replace the list or extend it.
     */
    public void loadNews(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        (new LoadNewsTask(type)).execute();
    }

    @NotNull
    public String requestNewsList() throws Exception {
        String newsList = DorvebexNewsSyncApi.getNewsList(this.searchKey, (String) null,
                this.page, this.pageSize, this.newsType);
        Intrinsics.checkNotNullExpressionValue(newsList, "getNewsList(...)");
        return newsList;
    }

    /**
     * Returns null for empty input, or when data_list is absent or empty; otherwise it returns one
     * Article per array element. A non-empty err_msg throws an exception carrying that message.
     * Every failure is rethrown unchecked, so the caller's catch still receives it.
     */
    @Nullable
    public ArrayList<Article> parseArticles(@Nullable String responseString) {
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
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Runs one fetch. onPreExecute records network availability on the main thread. doInBackground
     * resolves the search key and performs the request, storing any failure in e instead of
     * throwing. onPostExecute applies the outcome to the list.
     */
    public final class LoadNewsTask extends AsyncTask<Object, Integer, String> {
        @NotNull
        public final String loadType;
        /**
         * Failure from the background step, read by onPostExecute. Null means success, or that no
         * request was attempted.
         */
        @Nullable
        public Exception e;
        public boolean isConnectionAvailable;

        public LoadNewsTask(@NotNull String mLoadType) {
            super();
            Intrinsics.checkNotNullParameter(mLoadType, "mLoadType");
            this.loadType = mLoadType;
        }

        @Override
        @Nullable
        public String doInBackground(@NotNull Object... params) {
            Intrinsics.checkNotNullParameter(params, "params");
            String responseString = null;

            try {
                // Without a connection no request is made: the result is null and e stays null,
                // and onPostExecute reports the missing network instead.
                if (this.isConnectionAvailable) {
                    Activity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    Bundle extras = activity.getIntent().getExtras();
                    // A drug id of 0 or more in the host activity's extras replaces the search key
                    // with that drug's ingredient names. The id list's text "[3, 7]" is trimmed
                    // and wrapped as "(3, 7)" for the name lookup, and names such as [A, B] become
                    // the key "A, B".
                    if (extras != null && extras.containsKey("drugId") && extras.getInt("drugId") >= 0) {
                        int drugID = extras.getInt("drugId");
                        NewsListFragment.setFromType(NewsListFragment.this, extras.getInt("fromType"));
                        DrugSearchDao drugDao = CacheDatabase.getDrugSearchDao(NewsListFragment.this.getContext());
                        List<String> iList = drugDao.findIngredientNames("(" + StringsKt.trim(drugDao.loadIngredientIds(drugID).toString(), '[', ']') + ")");
                        NewsListFragment.setSearchKey(NewsListFragment.this, StringsKt.trim(iList.toString(), '[', ']'));
                    }

                    responseString = NewsListFragment.this.requestNewsList();
                }
            } catch (Exception e) {
                this.e = e;
                responseString = null;
            }

            // A connected request that raised no error but returned empty text is still treated as
            // a failure, with an empty message.
            if (this.isConnectionAvailable && this.e == null && TextUtils.isEmpty(responseString)) {
                this.e = new Exception("");
            }

            return responseString;
        }

        @Override
        public void onPostExecute(@Nullable String newsListString) {
            // The view may be gone by the time the task ends; in that case nothing is updated.
            if (getBinding() == null || getBinding().recyclerView == null) return;
            // Stops both the refresh and load-more indicators, whichever kind of load this was.
            getBinding().recyclerView.refreshComplete();
            getBinding().recyclerView.loadMoreComplete();

            ArrayList<Article> articles = null;
            // A parse failure, including a server err_msg, shows a toast and returns before the
            // list is touched, so the list and status layout stay as they were.
            try {
                articles = parseArticles(newsListString);
            } catch (Exception ex) {
                showToast("");
                return;
            }

            // Refresh clears the old items before anything is appended. When nothing was parsed,
            // the empty state is shown.
            if ("load_pull_refresh".equals(this.loadType)) {
                getNewsItems().clear();
                getAdapter().notifyDataSetChanged();
                if (articles == null || articles.isEmpty()) getStatusLayout().showEmpty();

            }

            // These checks come after the clearing step, so a failed refresh leaves an empty list
            // behind the retry state.
            if (!this.isConnectionAvailable) {
                showToast("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                getStatusLayout().showRetry();
                return;
            }

            if (this.e != null) {
                showToast(this.e.getMessage());
                getStatusLayout().showRetry();
                return;
            } else {
                // Only a non-empty parse result is appended. For a refresh, the raw response text
                // is also cached. A load-more that returns nothing leaves the list unchanged.
                if (articles != null) {
                    getNewsItems().addAll(articles);
                    getStatusLayout().showContent();

                    if ("load_pull_refresh".equals(this.loadType))
                        NewsListFragment.notifyNewsPosted(NewsListFragment.this, newsListString);

                }
                getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground. Any network type other than 0 counts
            // as connected.
            this.isConnectionAvailable = SystemUtil.getNetworkType(NewsListFragment.this.getContext()) != 0;
        }
    }

    /**
     * Static holder playing the role of a Kotlin companion object; callers use
     * NewsListFragment.Companion.newInstance.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final NewsListFragment newInstance(@NotNull NewsTypeEnum newsType) {
            // Stores the type under the empty key that readArguments reads back.
            Intrinsics.checkNotNullParameter(newsType, "");
            NewsListFragment fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("", newsType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
