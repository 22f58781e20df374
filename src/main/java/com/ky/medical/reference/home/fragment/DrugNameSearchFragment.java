/*
 * Shows a paged list of warning news articles, optionally narrowed to the ingredient names of a
 * drug passed in the hosting activity's intent, with local message items and promotion banners
 * merged into the same adapter. onCreateView first shows cached news, then requests the first news
 * page through an Rx call. Depending on login it starts MrAdTask, which in turn starts
 * PromotionAdTask with the remaining slots, or it starts PromotionAdTask directly.
 * Pull-to-refresh, scroll-to-bottom paging and the retry view all lead back into loadNews and the
 * ad tasks. These share the page counters, the hasMore flags and the news, message and banner
 * lists held in fields. Item clicks and visible banners are resolved by position in the adapter's
 * merged item array, and banner clicks and impressions are counted once per ad and user id through
 * the stat store.
 */
package com.ky.medical.reference.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.PackageHelper;

import drug.ui.NewsAdapter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.DorvebexMrSyncApi;
import com.ky.medical.reference.common.api.DorvebexNewsSyncApi;
import com.ky.medical.reference.common.api.DorvebexPromotionApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.NewsTypeEnum;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;
import com.ky.medical.reference.common.task.PromotionAdClickStatTask;
import com.ky.medical.reference.common.task.PromotionAdShowStatTask;
import com.ky.medical.reference.common.util.PromotionAdvertisementUtil;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.PullToRefreshListView;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.home.activity.MessageDetailActivity;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.promotion.Ad;
import com.seltavel.PagingListView;
import com.seltavel.PullToRefreshPagingListView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import cyvovik.DrugSearchDao;
import cyvovik.UserDao;
import cyvovik.UserCacheStore;

import database.CacheDatabase;

import app.model.Article;
import app.model.Banner;
import app.model.Message2;
import app.model.ProductItem;

import app.network.ApiManager2;

import app.common.RxHelper;
import app.common.ResultObserver;

import app.http2.SystemUtil;

import app.usercache.UserCacheEntry;

import app.loading.LoadingCallback;
import app.loading.LoadingManager;

import reference.ui.AdvertisingOpener;

import com.uber.autodispose.AutoDispose;

//首页药物搜索
public class DrugNameSearchFragment extends BaseFragment {

    /**
     * Page length for news requests: the offset is page times this value, and a returned page with
     * at least this many articles sets hasMore, e.g. 20 articles mean another page can be asked
     * for, while 13 end paging.
     */
    public final static int PAGE_SIZE = 20;
    public final static String HOT_DRUG_KEY = "hot_drug";
    public final static String DRUG_CACHE_KEY = "drug_cache";

    /**
     * Creates the fragment without arguments; the drug to filter by is read from the hosting
     * activity's intent extras in onCreateView, not from fragment arguments.
     */
    public static DrugNameSearchFragment newInstance() {
        DrugNameSearchFragment fragment = new DrugNameSearchFragment();
        return fragment;
    }

    /**
     * Set in initViews; onActivityCreated wraps it in the loading manager, so it must exist before
     * that callback, which the fragment lifecycle gives since onCreateView runs first.
     */
    private PullToRefreshPagingListView listView;
    private LoadingManager statusView;
    /**
     * Up to three local message items from MrAdTask, replaced on every response it parses; null
     * until then, which the click and scroll handlers count as zero.
     */
    private ArrayList<ProductItem> messages;
    /**
     * Stat store for banner click and show logs; it stays null if the database lookup in
     * onCreateView throws, and the click and scroll handlers then skip counting.
     */
    private UserDao promotionStatStore;
    private Context context;

    /**
     * Number of news pages already appended; reset to 0 when a first load or pull refresh parses,
     * and incremented after each non-empty page.
     */
    private int page = 0;
    private boolean hasMore = false;

    /**
     * Number of banner pages appended since the last pull refresh; PromotionAdTask uses it to
     * choose the expected page size when setting adHasMore.
     */
    private int adPage = 0;
    private boolean adHasMore = false; //标记有无更多广告

    /**
     * Read from the intent extra fromType; a value of 1 tags the analytics event for an article
     * click as drug_notice_news, any other value as drug_clinical_tab.
     */
    private int fromType = 2; // 内容类型

    private MrAdTask mrAdTask;
    private PromotionAdTask promotionAdTask;
    private NewsTask newsTask; //所有新闻的的AsyncTask

    /**
     * Banner list handed to the adapter through setAdItems; first and refresh loads clear or
     * create it, load_more appends, and its size is the offset of the next load_more ad request.
     */
    private ArrayList<Banner> promotionAds; //全部广告

    /**
     * Ingredient names of the drug from the intent, or null; when set, news come from the
     * drug-specific list endpoint with this as keyword.
     */
    private String drugName;
    private PromotionAdClickStatTask adClickTask;
    private PromotionAdShowStatTask adShowTask;
    private NewsAdapter warningAdapter, yaopinAdapter;
    UserCacheStore cacheStore;
    /**
     * Single list instance kept for the fragment's lifetime; it is cleared and refilled rather
     * than replaced, since the warning adapter is built over it in loadCachedNews.
     */
    private ArrayList<Article> warningNews = new ArrayList<Article>();
    private ArrayList<Article> yaopinNews;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wraps the list view in a loading manager and starts in the loading state; cached or
        // fetched content later switches it with showContent, showEmpty or showRetry.
        statusView = LoadingManager.create(listView, new LoadingCallback() {
            @Override
            public void onLoadingClick(View v) {
                super.onLoadingClick(v);
            }

            @Override
            public void onRetryClick(View v) {
                //修改文字
                TextView textView = (TextView) v.findViewById(R.id.text_hint);
                // In the retry state the hint text is changed and a click listener is attached to
                // the retry view that reruns refreshList, reloading news and ads from the first
                // page.
                textView.setText("网络错误,点击重试");

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshList();
                    }
                });

            }
        });
        //显示加载中状态
        statusView.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity context kept for adapters, stat tasks, network checks and intents; later
        // methods use it without a null check.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.drug_name_search_fragment, container, false);


        // Both stores come from the cache database; an exception here is only logged, leaving the
        // fields null.
        try {
            promotionStatStore = CacheDatabase.getUserDao(context);
            this.cacheStore = CacheDatabase.getUserCacheStore(context);
        } catch (Exception e) {
            Log.e(className, e.getMessage());
        }
        Bundle bundle = getActivity().getIntent().getExtras();
        // Only an extras bundle that carries a drugId selects a drug.
        if (bundle != null && bundle.containsKey("drugId") && bundle.getInt("drugId") >= 0) {
            int drugId = bundle.getInt("drugId");
            //表示跳转来源
            fromType = bundle.getInt("fromType");
            DrugSearchDao drugStore = CacheDatabase.getDrugSearchDao(getContext());
            // The ids' string form is stripped of surrounding square brackets and wrapped in
            // parentheses, e.g. "[3, 7]" becomes "(3, 7)" for the name lookup, whose result is
            // stripped of its brackets in turn, giving a string such as "A, B".
            drugName = StringsKt.trim(drugStore.findIngredientNames("(" + StringsKt.trim(drugStore.loadIngredientIds(drugId).toString(), '[', ']') + ")").toString(), '[', ']');

        }


        // Order matters: initViews sets listView, which loadCachedNews needs for setAdapter, and
        // setupListeners relies on the adapter built there for merged-item lookups.
        this.initViews(view);
        this.loadCachedNews();
        this.setupListeners();


        // Marks paging as finished with no items until the first network page decides hasMore.
        listView.onLoadComplete(false, null);
        // The network load runs alongside the ad request; the cached articles stay visible until a
        // parsed response replaces them.
        loadNews("load_first");
        // Logged-in users get local message items first, and MrAdTask then starts the promotion
        // request itself; anonymous users request six promotion banners directly.
        if (UserUtils.hasLogin()) {
            //登录状态，请求本地广告
            if (mrAdTask != null) {
                mrAdTask.cancel(true);
            }
            mrAdTask = new MrAdTask(UserUtils.getUserToken(), "load_first");
            mrAdTask.execute();
        } else {
            //匿名状态，请求促销广告
            promotionAdTask = new PromotionAdTask("load_first", 6);
            promotionAdTask.execute();
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels each AsyncTask still pending so none posts results to a destroyed view; the Rx
        // news request is instead disposed through its AutoDispose lifecycle binding.
        if (mrAdTask != null) {
            mrAdTask.cancel(true);
            mrAdTask = null;
        }
        if (newsTask != null) {
            newsTask.cancel(true);
            newsTask = null;
        }
        if (promotionAdTask != null) {
            promotionAdTask.cancel(true);
            promotionAdTask = null;
        }
        if (adClickTask != null) {
            adClickTask.cancel(true);
            adClickTask = null;
        }
        if (adShowTask != null) {
            adShowTask.cancel(true);
            adShowTask = null;
        }
    }

    /**
     * Returns the paging list view, null before onCreateView has run initViews.
     */
    public ListView getListView() {
        return listView;
    }

    private void initViews(View view) {

        listView = (PullToRefreshPagingListView) view.findViewById(R.id.paging_list_view);


    }

    protected final void showEmpty() {
        // Shows the empty state only when no warning article is held; with articles present the
        // current state is kept.
        if (warningNews.size() == 0) {
            statusView.showEmpty();
        }
    }


    protected final void showError() {
        // With no articles the retry view is shown; otherwise a failure keeps the existing list
        // visible as content.
        if (warningNews.size() == 0) {
            statusView.showRetry();
        } else {
            statusView.showContent();
        }
    }


    /**
     * 处理结果数据（表列）
     */
    private ArrayList<Article> parseNewsList(String result) throws Exception {
        // An empty response yields null, as does an empty data_list; callers treat null as no
        // articles.
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            JSONObject json = new JSONObject(result);
            // A non-empty err_msg is raised as an exception carrying the server text, which
            // callers turn into a toast and the error state.
            String err = json.optString("err_msg"); //获取错误信息
            if (!TextUtils.isEmpty(err)) {
                throw new Exception(err);
            }
            // getJSONArray throws a JSONException when data_list is missing, so such a response is
            // reported as a parse failure rather than an empty page.
            JSONArray jsonArr = json.getJSONArray("data_list");
            if (jsonArr == null || jsonArr.length() == 0) {
                return null;
            } else {
                int len = jsonArr.length();
                ArrayList<Article> list = new ArrayList<Article>();
                for (int i = 0; i < len; i++) {
                    list.add(new Article(jsonArr.getJSONObject(i)));
                }
                return list;
            }
        }
    }


    /**
     * 读取缓存新闻数据，展示在界面上
     */
    private void loadCachedNews() {
        //读取缓存
        warningNews.clear();
        // Cached warning articles go into the shared list so the adapter has content before the
        // network returns; a cache entry that fails to parse is logged and leaves the list empty.
        UserCacheEntry warningCache = this.cacheStore.findCache(NewsTypeEnum.WARNING.cacheId, UserCacheTypeEnum.news);
        if (warningCache != null) {
            try {
                ArrayList<Article> articles = this.parseNewsList(warningCache.content);
                if (articles != null) {
                    warningNews.addAll(articles);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // yaopinNews is replaced by the parsed list and stays null when the cache entry is
        // missing, empty or unparseable.
        UserCacheEntry yaopinCache = this.cacheStore.findCache(NewsTypeEnum.yaopin.cacheId, UserCacheTypeEnum.news);
        if (yaopinCache != null) {
            try {
                yaopinNews = this.parseNewsList(yaopinCache.content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //展示数据
        warningAdapter = new NewsAdapter(context, warningNews, null);
        warningAdapter.setShowViewCount(true);
        // Only the warning adapter is set on the list view; message items and banners are added to
        // it later through setTextItems and setAdItems.
        listView.setAdapter(warningAdapter);

        yaopinAdapter = new NewsAdapter(context, yaopinNews, null);
        yaopinAdapter.setShowViewCount(true);

    }

    /**
     * 设置列表的点击、分页、滚动和刷新监听
     */
    private void setupListeners() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Converts the list position to an adapter position by removing header rows, e.g.
                // with one header a tap on row 4 maps to index 3.
                position = position - listView.getHeaderViewsCount();
                //新闻条数
                int newsCount = warningNews != null ? warningNews.size() : 0;
                //广告条数
                int messageCount = messages != null ? messages.size() : 0;
                int adCount = promotionAds != null ? promotionAds.size() : 0;
                // Taps on headers, or past the combined count of articles, message items and
                // banners, are ignored.
                if (position < 0 || position >= newsCount + messageCount + adCount) {
                    return;
                }


                Article article = null;
                ProductItem productItem = null;
                Banner promotionAd = null;

                // The merged array holds the three kinds in the adapter's own order, so each
                // item's kind is found by instanceof rather than from ranges of the counts.
                Object[] items = warningAdapter.getMergedItems();

                if (items != null && items.length > position) {
                    Object object = items[position];
                    if (object instanceof Article) {
                        //新闻
                        article = (Article) object;
                    } else if (object instanceof Banner) {
                        //广告
                        promotionAd = (Banner) object;
                    } else if (object instanceof ProductItem) {
                        //本地广告
                        productItem = (ProductItem) object;
                    }
                }
                // Message items open the message detail screen with a Message2 carrying only the
                // item id, plus the item's from value.
                if (productItem != null) {
                    Bundle bundle = new Bundle();
                    Message2 message = new Message2();
                    message.id = productItem.id;
                    bundle.putSerializable("data", message);
                    bundle.putString("from", productItem.from);
                    Intent intent = new Intent(context, MessageDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (article != null) {
                    //新闻
                    Map<String, String> event = new HashMap<>();
                    // Records the click with the fromType-based detail before opening the news
                    // detail with the article id and the type warning.
                    event.put("detail", fromType == 1 ? "drug_notice_news" : "drug_clinical_tab");
                    AnalyticsTracker.onEvent(DrugrefApplication.Instance, "drug_clinical", "临床用药", event);

                    String newsType = "warning";
                    startActivity(NewsDetailActivity.newIntent(getContext(), article.id + "", newsType));

                } else if (promotionAd != null) {
                    // Banners that require login send anonymous users to login and return before
                    // the click is counted.
                    if (promotionAd.loginFlag == 1 && !UserUtils.hasLogin()) {
                        goLogin("", -1);
                        return;
                    } else {
                        // activity_normal banners are copied field by field into an Ad for the
                        // advertising opener; other biz types get an intent from
                        // PromotionAdvertisementUtil, and nothing opens when it returns null.
                        if (promotionAd.bizType.equals("activity_normal")) {
                            Ad ad = new Ad((int) promotionAd.id, (int) promotionAd.placeId, promotionAd.branch + "",
                                    promotionAd.advertTitle, promotionAd.description, promotionAd.advertImg, promotionAd.advertBanner,
                                    promotionAd.url, promotionAd.realUrl, promotionAd.openType, promotionAd.bizType,
                                    promotionAd.bizId + "", promotionAd.viewType, promotionAd.payMailiNumber, promotionAd.loginFlag + "",
                                    promotionAd.miniprogram, promotionAd.userid);
                            AdvertisingOpener.openAd(ad, getActivity());
                        } else {
                            final Intent intent = PromotionAdvertisementUtil.getDetailIntent(context, promotionAd);
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }
                    //促销广告 点击计数
                    SharedPreferences userPrefs = SharedManager.userConfig;
                    // Click counting keys on the logged-in user id, falling back to the promotion
                    // user id that PromotionAdTask stores from the first banner of a response;
                    // either may be null.
                    String userId = userPrefs.getString("user_id", null);
                    if (userId == null) {
                        SharedPreferences appPrefs = SharedManager.appConfig;
                        userId = appPrefs.getString("promotion_ad_userid", null);
                    }
                    // The stat store's click log decides whether this ad and user were already
                    // counted; a new click task replaces any previous one, which is cancelled
                    // first.
                    if (promotionStatStore != null && !promotionStatStore.hasPromotionAdLog("click", String.valueOf(promotionAd.id), userId)) {
                        //避免重复计数
                        if (adClickTask != null) {
                            adClickTask.cancel(true);
                        }
                        adClickTask = new PromotionAdClickStatTask(context, promotionStatStore,
                                promotionAd);
                        adClickTask.execute();
                    }
                }
            }
        });

        /** 列表向下滚动加载更多 */
        listView.setPagingableListener(new PagingListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With hasMore false the footer is just closed; otherwise the next news page is
                // requested from offset page times PAGE_SIZE.
                if (hasMore) {
                    //取消网络请求
                    if (newsTask != null) {
                        newsTask.cancel(true);
                    }
                    //重设参数，重新刷标题
                    loadNews("load_more");
                    // More ads are only requested while the last ad page was full. Each later page
                    // asks for the 5 ads that load_more checks against.
                    if (adHasMore) {
                        if (promotionAdTask != null) {
                            promotionAdTask.cancel(true);
                        }
                        promotionAdTask = new PromotionAdTask("load_more", 5);
                        promotionAdTask.execute();
                    }
                } else {
                    listView.onLoadComplete(false, null);
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                //记录广告的展示次数
                int newsCount = warningNews != null ? warningNews.size() : 0;
                int messageCount = messages != null ? messages.size() : 0;
                int adCount = promotionAds != null ? promotionAds.size() : 0;
                // Visible positions are shifted down by 2 before indexing the merged items; the
                // block runs only when the first shifted position is not negative and the last
                // shifted one is below the combined count of articles, messages and banners.
                if (listView.getFirstVisiblePosition() - 2 >= 0 &&
                        listView.getLastVisiblePosition() - 2 < newsCount + messageCount + adCount) {
                    int i = firstVisibleItem - 2;
                    // For example, firstVisibleItem 5 and visibleItemCount 4 check merged indexes
                    // 3 to 6; this runs on every scroll callback, so the stat log check below
                    // keeps each banner from being counted again.
                    for (; i < firstVisibleItem + visibleItemCount - 2; i++) {
                        Banner ad = null;
                        Object[] items = warningAdapter.getMergedItems();
                        if (items != null && items.length > i) {
                            Object object = items[i];
                            if (object instanceof Banner) {
                                ad = (Banner) object;
                                String userId = SharedManager.userConfig.getString("user_id", null);
                                if (userId == null) {
                                    SharedPreferences appPref = SharedManager.appConfig;
                                    userId = appPref.getString("promotion_ad_userid", null);
                                }
                                // A show task starts only when the stat store has no show log for
                                // this ad and user; starting one cancels the previous show task,
                                // if any.
                                if (DrugNameSearchFragment.this.promotionStatStore != null &&
                                        !DrugNameSearchFragment.this.promotionStatStore.hasPromotionAdLog("show", String.valueOf(ad.id), userId)) {
                                    //记录广告的展示次数
                                    if (adShowTask != null) {
                                        adShowTask.cancel(true);
                                    }
                                    adShowTask = new PromotionAdShowStatTask(context,
                                            DrugNameSearchFragment.this.promotionStatStore, ad);
                                    adShowTask.execute();
                                }
                            }
                        }
                    }
                }
            }
        });

        // 下拉刷新
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh shares refreshList with the retry view.
                refreshList();
            }
        });

    }

    private void loadNews(String loadType) {
        // The load_more offset comes from page, e.g. page 2 gives start 40; first and pull-refresh
        // loads always start at 0 whatever page holds.
        int offset = page * PAGE_SIZE;
        int start = "load_first".equals(loadType) || "load_pull_refresh".equals(loadType) ? 0 : offset;
        String url;
        // A drug name switches to the drug-specific list endpoint; drugName is passed as the
        // keyword either way, null when no drug was chosen.
        if (!TextUtils.isEmpty(drugName)) {
            url = "https://api.news-service.example/cms/get_list_info_drug.php";
        } else {
            url = "https://api.news-service.example/cms/get_list_info.php";
        }
        // Start time and keyword are captured so the error log can report the request's duration
        // and parameters.
        long startTime = System.currentTimeMillis();
        String keyword = drugName;
        // RxHelper delivers results on the main thread, and AutoDispose ties the subscription to
        // this fragment's lifecycle so a late response is dropped after teardown.
        ApiManager2.getDrugStringService().getNewsList(url, drugName, start, PAGE_SIZE, "warning")
                .compose(RxHelper.ioToMainObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Pull-refresh completes the header before parsing. The old list is only
                        // dropped once the new result has parsed.
                        if ("load_pull_refresh".equals(loadType)) {
                            listView.onRefreshComplete();
                        }
                        ArrayList<Article> list;
                        try {
                            list = parseNewsList(result);
                        } catch (Exception e) {
                            // On a parse failure, including an err_msg reply, the article list and
                            // page are left unchanged.
                            showToast("网络异常");
                            showError();
                            return;
                        }
                        //首次加载时替换缓存中的数据
                        if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                            // First and refresh loads drop the old articles and page only here,
                            // after a successful parse.
                            warningNews.clear();
                            page = 0;
                        }
                        if (list != null && list.size() > 0) {
                            // A full page sets hasMore and moves page on; an empty page ends
                            // paging without changing page.
                            hasMore = list.size() >= PAGE_SIZE;
                            warningNews.addAll(list);
                            page++;
                            listView.setHasMoreItems(hasMore);
                            listView.onLoadComplete(hasMore, list);
                        } else {
                            hasMore = false;
                            listView.setHasMoreItems(false);
                        }

                        warningAdapter.setArticles(warningNews);
                        warningAdapter.notifyDataSetChanged();
                        // Content is shown even when the list is empty; for first and refresh
                        // loads showEmpty then switches to the empty state.
                        statusView.showContent();

                        if (("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) && warningNews.size() == 0) {
                            showEmpty();
                        }
                        //首页第一页新闻缓存到硬盘
                        if (!"load_more".equals(loadType)) {
                            UserCacheEntry cache = new UserCacheEntry();
                            cache.content = result;
                            cache.fid = NewsTypeEnum.WARNING.cacheId;
                            cache.type = UserCacheTypeEnum.news.name();
                            DrugNameSearchFragment.this.cacheStore.putCache(cache, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log line records elapsed time, request parameters and network type
                        // for any failure passed to onError.
                        long costMs = System.currentTimeMillis() - startTime;
                        Log.e(DrugNameSearchFragment.this.className,
                                "getNewsList timeout. loadType=" + loadType + ", url=" + url + ", keyword=" + keyword
                                        + ", start=" + start + ", limit=20, costMs=" + costMs + ", networkState="
                                        + SystemUtil.getNetworkType(context), e);
                        super.onError(e);
                        // Closes whichever indicator this request opened: the refresh header for
                        // pull refresh, or the paging footer with the current hasMore for
                        // load_more; first loads have neither.
                        if ("load_pull_refresh".equals(loadType)) {
                            listView.onRefreshComplete();
                        } else if ("load_more".equals(loadType)) {
                            listView.onLoadComplete(hasMore, null);
                        }
                        showError();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public boolean isNetworkAvailable(Context context) {
        // Returns false for a null context or when there is no active network; otherwise the
        // active network's availability.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }


    private void refreshList() {
        // Puts the loading view up, then reloads news from offset 0 and restarts whichever ad
        // request fits the login state, cancelling a pending task of the same kind first.
        statusView.showLoading();

        if (newsTask != null) {
            newsTask.cancel(true);
        }
        loadNews("load_pull_refresh");

        if (UserUtils.hasLogin()) {
            //登录状态，请求本地广告
            if (mrAdTask != null) {
                mrAdTask.cancel(true);
            }
            mrAdTask = new MrAdTask(UserUtils.getUserToken(), "load_pull_refresh");
            mrAdTask.execute();
        } else {
            //匿名状态，请求促销广告
            if (promotionAdTask != null) {
                promotionAdTask.cancel(true);
            }
            promotionAdTask = new PromotionAdTask("load_pull_refresh", 6);
            promotionAdTask.execute();
        }
    }

    /**
     * 异步请求所有新闻列表
     */
    private class NewsTask extends AsyncTask<Object, Integer, String> {
        /**
         * Network check result from onPreExecute; when false nothing is fetched and onPostExecute
         * reports the connection as unavailable.
         */
        private boolean enabled = false;
        private Exception error;

        String loadType;

        NewsTask(String loadType) {
            this.loadType = loadType;
        }

        @Override
        protected void onPreExecute() {
            enabled = SystemUtil.getNetworkType(context) != 0;
            if (enabled) {
                // page is reset here, before the fetch, so the background request uses offset 0
                // for first and refresh loads.
                if ("load_first".equals(loadType)) {
                    page = 0;
                }
                if ("load_pull_refresh".equals(loadType)) {
                    page = 0;
                }
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            String result = null;
            try {
                if (enabled) {
                    // Fetches one warning page at offset page times PAGE_SIZE; page is read on the
                    // background thread.
                    result = DorvebexNewsSyncApi.getNewsList(drugName, null,
                            page * PAGE_SIZE, PAGE_SIZE, NewsTypeEnum.WARNING);
                }
            } catch (Exception e) {
                error = e;
            }
            // A blank response with no exception becomes a server-busy error, so the user sees a
            // message instead of an empty list.
            if (enabled && error == null && TextUtils.isEmpty(result)) {
                error = new Exception("服务器繁忙，请稍后再试");
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!enabled) {
                showToast("网络连接不可用，请稍后再试");
                showError();
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                showError();
                return;
            }
            if ("load_pull_refresh".equals(loadType)) {
                listView.onRefreshComplete();
            }
            ArrayList<Article> list = null;
            try {
                // Here a parse failure only shows a toast and leaves the loading state and the
                // article list as they are.
                list = parseNewsList(result);
            } catch (Exception e) {
                showToast("网络异常");
                return;
            }
            //数据加载正常
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                warningNews.clear();
            }
            if (list != null && list.size() > 0) {
                hasMore = list.size() >= PAGE_SIZE;
                warningNews.addAll(list);
                page++;
                listView.setHasMoreItems(hasMore);
                listView.onLoadComplete(hasMore, list);
            } else {
                hasMore = false;
                listView.setHasMoreItems(false);
            }

            warningAdapter.setArticles(warningNews);
            warningAdapter.notifyDataSetChanged();

            if (("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) && warningNews.size() == 0) {
                showEmpty();
            }
            //首页第一页新闻缓存到硬盘
            if (!"load_more".equals(loadType)) {
                UserCacheEntry cache = new UserCacheEntry();
                cache.content = result;
                cache.fid = NewsTypeEnum.WARNING.cacheId;
                cache.type = UserCacheTypeEnum.news.name();
                DrugNameSearchFragment.this.cacheStore.putCache(cache, true);
            }
        }
    }

    /**
     * 在线读取推广广告信息
     */
    private class PromotionAdTask extends AsyncTask<Object, Integer, String> {

        private boolean enabled = false;
        /**
         * Number of banners requested: 6 for first and refresh loads, 5 for load_more, or 6 minus
         * the local message items when started from MrAdTask, e.g. 2 messages give 4.
         */
        private int limit;
        private String loadType;
        private Exception error;
        private String keyword;

        PromotionAdTask(String loadType, int limit) {
            this.loadType = loadType;
            this.limit = limit;
        }

        @Override
        protected void onPreExecute() {
            enabled = SystemUtil.getNetworkType(context) != 0;
            // Only pull refresh resets adPage; a load_first run keeps the current value.
            if (enabled && "load_pull_refresh".equals(loadType)) {
                adPage = 0;
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                if (enabled) {
                    String appKey = Const.DRUG_APP_NAME;
                    Context context = getActivity().getApplicationContext();
                    String appVersion = PackageHelper.getVersionName(context);
                    // The offset is the number of banners already held for load_more, e.g. 6 held
                    // gives offset 6, and 0 for other load types.
                    String result = DorvebexPromotionApi.getAdList("drug_app_index_popup", 99, UserUtils.getUserId(),
                            "load_more".equals(loadType) ? promotionAds.size() : 0, limit, appKey, appVersion);
                    return result;
                }
            } catch (Exception e) {
                error = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The early returns for no network, an exception, a blank reply or an error field
            // leave the banner list, adPage and adHasMore untouched.
            if (!enabled) {
                return;
            }
            if (error != null) {
                Log.e(className, String.valueOf(error.getMessage()));
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                JSONObject jsonObj = new JSONObject(result);
                String err = jsonObj.optString("error");
                if (!TextUtils.isEmpty(err)) {
                    Log.e(className, err);
                    return;
                }
                // A missing data array makes the loop throw, which ends in the network toast at
                // the bottom.
                JSONArray promotionAdsArr = jsonObj.optJSONArray("data");
                ArrayList<Banner> list = new ArrayList<Banner>();
                for (int i = 0; i < promotionAdsArr.length(); i++) {
                    JSONObject itemObj = promotionAdsArr.optJSONObject(i);
                    list.add(new Banner(itemObj));
                }
                // First and refresh responses replace the banner list and load_more appends; the
                // clear happens before the size check, so an empty refresh response leaves the
                // list empty.
                if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                    if (promotionAds != null) {
                        promotionAds.clear();
                    } else {
                        promotionAds = new ArrayList<Banner>();
                    }
                }

                if (list.size() > 0) {
                    //首页按请求条数判断是否还有更多广告
                    int realLimit = adPage == 0 ? !TextUtils.equals(loadType, "load_first") && !TextUtils.equals(loadType, "load_pull_refresh") ? 6 : limit : 5;
                    adHasMore = list.size() >= realLimit;
                    promotionAds.addAll(list);
                    adPage++;
                } else {
                    adHasMore = false;
                }

                // The adapter receives the list only when it holds banners.
                if (promotionAds != null && promotionAds.size() > 0) {
                    warningAdapter.setAdItems(promotionAds);
                    warningAdapter.notifyDataSetChanged();
                }

                // The first banner's userid is kept as the fallback id for click and show stats,
                // only when keyword is null and no id is stored yet.
                if (keyword == null && list.size() > 0 && TextUtils.isEmpty(SharedManager.appConfig.getString("promotion_ad_userid", null))) {
                    SharedPreferences.Editor editor = SharedManager.appConfig.edit();
                    editor.putString("promotion_ad_userid", list.get(0).userid);
                    editor.apply();
                }
            } catch (Exception e) {
                showToast("网络异常");
            }
        }
    }

    /**
     * 读取在线管理推广广告信息
     */
    private class MrAdTask extends AsyncTask<Object, Integer, String> {
        private boolean enabled = false;
        private Exception error;
        private String token;
        private String source;

        MrAdTask(String token, String source) {
            this.token = token;
            this.source = source;
        }

        @Override
        protected void onPreExecute() {
            // The network state is read on the main thread before the background call;
            // doInBackground skips the request when it is off.
            enabled = SystemUtil.getNetworkType(context) != 0;
        }

        @Override
        protected String doInBackground(Object... objs) {
            try {
                if (enabled) {
                    String result = DorvebexMrSyncApi.getMrAd(token);
                    return result;
                }
            } catch (Exception e) {
                error = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Without network, on an exception, on a blank reply or when success is false, the
            // method returns before the promotion request below, so no banners are requested in
            // that run.
            if (!enabled) {
                return;
            }
            if (error != null) {
                Log.e(className, String.valueOf(error.getMessage()));
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                JSONObject jsonObj = new JSONObject(result);
                if (!jsonObj.optBoolean("success")) {
                    String err = jsonObj.optString("msg");
                    Log.e(className, err);
                    return;
                }
                JSONArray mrAdArr = jsonObj.optJSONArray("datalist");
                // messages is replaced by a new list before parsing, so a reply that fails midway
                // leaves only the items read so far.
                DrugNameSearchFragment.this.messages = new ArrayList<ProductItem>();
                for (int i = 0; i < mrAdArr.length(); i++) {
                    final JSONObject itemObj = mrAdArr.optJSONObject(i);
                    ProductItem productItem = new ProductItem(itemObj);
                    DrugNameSearchFragment.this.messages.add(productItem);
                    // The loop stops after index 2, keeping at most three items.
                    if (i == 2) {
                        break;//最多展示3条
                    }
                }
                if (DrugNameSearchFragment.this.messages != null && DrugNameSearchFragment.this.messages.size() > 0) {
                    warningAdapter.setTextItems(DrugNameSearchFragment.this.messages);
                    warningAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                showToast("网络异常");
            }
            // After a reply handled above, including one whose parsing threw, the promotion
            // request fills the rest of six slots, e.g. three items give limit 3 and none give 6;
            // source is passed on as its load type.
            try {
                //关闭未执行的异步
                if (DrugNameSearchFragment.this.promotionAdTask != null) {
                    DrugNameSearchFragment.this.promotionAdTask.cancel(true);
                }
                int mrAdCount = DrugNameSearchFragment.this.messages == null ? 0 : DrugNameSearchFragment.this.messages.size();
                DrugNameSearchFragment.this.promotionAdTask = new PromotionAdTask(source, 6 - mrAdCount);
                DrugNameSearchFragment.this.promotionAdTask.execute();
            } catch (Exception e) {
                Log.e(className, e.getMessage());
            }
        }

    }
}
