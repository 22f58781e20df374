/*
 * Builds the home screen: a news list whose header holds a paged grid of feature tabs, a hot-drug
 * row and a scrolling ad banner. onCreateView wires the views, fills the list from the local news
 * cache, then fetches hot drugs and the first news page. onResume reloads the ads each time.
 * NewsLoadTask appends pages to the list shared with NewsAdapter and caches the first page.
 * AdLoadTask fills the banner titles and a parallel Ad list, which banner clicks and show tracking
 * index by position. Static accessors let the inner tasks and listeners reach the fragment's
 * fields.
 */
package com.ky.medical.reference.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drug.ui.HeaderTabAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.DrugNoticeListActivity;
import com.ky.medical.reference.activity.HotDrugActivity;
import com.ky.medical.reference.activity.NewsListActivity;
import com.ky.medical.reference.activity.SpecialPopulationsListActivity;
import com.ky.medical.reference.common.api.DorvebexNewsSyncApi;
import com.ky.medical.reference.common.api.DorvebexPromotionApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.NewsTypeEnum;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;
import com.ky.medical.reference.common.util.DividerDecoration;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.faq.FaqsActivity;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.home.util.HorizontalPageLayoutManager;
import com.ky.medical.reference.presenter.HomePresenter;
import com.ky.medical.reference.promotion.Ad;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.annotation.NonNull;

import app.adapter.NewsAdapter;
import app.adapter.OnItemActionListener;

import app.helper.PagerHelper;

import app.model.Article;
import app.model.Banner;
import app.model.DrugInfo;
import app.common.ResultObserver;
import app.common.RxHelper;
import app.network.ApiManager2;

import app.config.AppConstants;
import app.http2.SystemUtil;
import app.http2.UrlIntents;
import app.usercache.UserCacheEntry;
import app.util.PackageHelper;

import api.auth.UrlParams;

import cyvovik.UserCacheStore;

import database.CacheDatabase;

import analytics.AnalyticsTracker;

import reference.ui.AdvertisingOpener;

import com.superluo.textbannerlibrary.interfaces.ITextBannerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {


    /**
     * Assigned in onCreate from getActivity(). It serves as the Context for preferences, network
     * checks, WeChat, web and drug-detail intents.
     */
    public Context activity;
    public HomePresenter presenter;

    /**
     * Assigned only if the store lookup in onCreateView does not throw. loadCachedNews reads from
     * it, and NewsLoadTask writes the first news page into it.
     */
    public UserCacheStore cacheManager;
    public final static String  DRUG_CACHE_KEY = "drug_cache";
    /**
     * Used as the SharedPreferences file name for the raw hot-drug response. The entry inside it
     * is written under the literal "drug_cache", which has the same value as DRUG_CACHE_KEY.
     */
    public final static String  HOT_DRUG_KEY = "hot_drug";


    public XRecyclerView newsRecycler;   // 新闻资讯的recy
    public RecyclerView hotDrugRecycler;
    public NewsAdapter newsAdapter;
    public TextView moreText,hotDrugOldText;// 文章更多点击事件
    public View arrowNew,arrowOld;
    public LinearLayout tabImageLayout,newHotLayout,oldHotLayout;
    public TextBannerView hotDrugBanner;//热门药品跑马灯

    public PagerHelper pagerHelper;
    public ImageView[] tabIcons;//  图标

    /**
     * This same list instance is handed to NewsAdapter. Clearing or appending here and then
     * calling notifyDataSetChanged is how the list on screen changes.
     */
    public ArrayList<Article> newsList = new ArrayList<Article>(); //资讯集合
    /**
     * Sent as the page length with every news request made by NewsLoadTask.
     */
    public int pageSize = 10;   //新闻 每页展示多少条


    /**
     * Replaced on each successful loadHotDrugs. Only element 0 is shown in hotDrugOldText and
     * opened by the old-hot arrow.
     */
    public List<DrugInfo> drugList = new ArrayList<DrugInfo>(); //用药列表

    /**
     * Guard so the banner layout listener is added once per fragment instance, even though
     * AdLoadTask runs again on every onResume.
     */
    public int layoutListenerAttached = 0;
    /**
     * Counts banner layout changes across all ad loads. AdLayoutChangeListener compares it with
     * the title count to decide whether to record an ad show.
     */
    public int adLayoutCount=0;


    /**
     * Holds the most recent ad task so that loadAds can cancel it before starting a new one.
     */
    public AdLoadTask adTask;

    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. initViews must create the adapter and the header views before
        // loadCachedNews notifies the adapter and before bindListeners sets listeners on them.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        try {
            // The cache store must exist before loadCachedNews and before NewsLoadTask caches page
            // 0.
            cacheManager = CacheDatabase.getUserCacheStore(DrugrefApplication.Instance);
        } catch (Exception e) {
            Log.e(className, e.getMessage());
        }
        presenter = new HomePresenter();
        initViews(rootView);
        loadCachedNews(); //加载用药缓存数据
        bindListeners();
        loadHotDrugs();
        // Offset 0 marks the first page, so a successful result replaces the cached items and is
        // written back to the cache.
        new NewsLoadTask(0).execute();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads are fetched again on every resume. loadAds cancels any task still running.
        loadAds();
        hotDrugBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startViewAnimator in onResume, so the banner only scrolls while the fragment
        // is visible.
        hotDrugBanner.stopViewAnimator();
    }

    private void initViews(View rootView){//找控件
        newsRecycler = (XRecyclerView) rootView.findViewById(R.id.recyclerView);//资讯集合
        newsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRecycler.addItemDecoration(new DividerDecoration(getActivity(), 1));//分割线
        newsRecycler.setRefreshProgressStyle(22);
        newsRecycler.setLoadingMoreEnabled(true);
        // Only load-more is enabled, so of the listener set in bindListeners, only onLoadMore is
        // triggered.
        newsRecycler.setPullRefreshEnabled(false);// 下拉刷新关闭

        newsAdapter = new NewsAdapter(getActivity(), newsList, true);
        newsAdapter.setBackgroundColorRes(R.color.white);
        newsRecycler.setAdapter(newsAdapter);

        // Inflated with newsRecycler as the parent so it gets layout params, but it is not
        // attached. It becomes the list header at the end of this method.
        LinearLayout llMessageHistory = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.home_hearder,newsRecycler, false);

        moreText = (TextView) llMessageHistory.findViewById(R.id.tv_more);//药品资讯更多
        arrowNew = llMessageHistory.findViewById(R.id.icArrow);
        arrowOld = llMessageHistory.findViewById(R.id.icArrowOld);

        hotDrugBanner = (TextBannerView) llMessageHistory.findViewById(R.id.textHotDrug);//跑马灯
        hotDrugOldText = (TextView) llMessageHistory.findViewById(R.id.textHotDrugOld);

        newHotLayout = (LinearLayout)llMessageHistory.findViewById(R.id.ll_new_hot);
        oldHotLayout = (LinearLayout)llMessageHistory.findViewById(R.id.ll_old_Hot);

        // This lookup runs inside the header, so it finds the tab grid and not the outer news
        // list, which uses the same id.
        hotDrugRecycler = (RecyclerView) llMessageHistory.findViewById(R.id.recyclerView);


        tabImageLayout = (LinearLayout) llMessageHistory.findViewById(R.id.img_layout);

        pagerHelper = new PagerHelper();

        // Created here but set on hotDrugRecycler only after the tab icons are added.
        // refreshLayoutManager and scrollToPage(0) follow that call.
        HorizontalPageLayoutManager mLayoutManager = new HorizontalPageLayoutManager(2,4);
        pagerHelper.attachToRecyclerView(hotDrugRecycler);
        // 设置切换时item的监听
        pagerHelper.setOnPageSelectedListener(new PagerHelper.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // Walks the icons in order and marks only the one whose index equals the selected
                // page. For example, page 1 shows the second icon as selected and the first as
                // unselected.
                int  i=0;
                for (ImageView image: //改变了数据  就会刷新
                        getTabIcons(HomeFragment.this)) {
                    image.setImageResource(i == position ? R.mipmap.ic_tab_select : R.mipmap.ic_tab_unselect);
                    i++;
                }
            }
        });

         // Must run before any page selection, because the listener above iterates tabIcons.
         addTabIcons();
        hotDrugRecycler.setLayoutManager(mLayoutManager);
        pagerHelper.refreshLayoutManager();
        pagerHelper.scrollToPage(0);// 设置到某页
        hotDrugRecycler.setHorizontalScrollBarEnabled(true);
        HeaderTabAdapter tabAdapter = new HeaderTabAdapter(getActivity());//适配器

        hotDrugRecycler.setAdapter(tabAdapter);

        tabAdapter.setListener(new HeaderTabAdapter.TabClickListener() {
            @Override
            public void onItemClick(int click) {
                // Tab indices 0 to 7 map to: FAQ, drug notices, special populations (pregnancy),
                // off-label notices, WeChat mini program, lab web page, smart Q&A web page, and
                // the e-messenger web page.
                if (0 == click) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_home_hot_qa_click","首页-用药问答点击");
                    // Tabs 0, 5, 6 and 7 require login. When the user is not logged in, they call
                    // goLogin with request code 12 and stop.
                    if (!isLoggedInForFaq(HomeFragment.this)) {
                        requestLoginForFaq(HomeFragment.this, "", 12);
                        return;
                    }
                    Intent intent = new Intent(HomeFragment.this.getActivity(), FaqsActivity.class);
                    HomeFragment.this.startActivity(intent);
                } else if (1 == click) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_drug_notice_click","首页-用药须知点击");
                    startActivity(DrugNoticeListActivity.createIntent(HomeFragment.this.getActivity(), ""));
                } else if (2 == click) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_special_group_click","首页-首页-特殊人群点击");
                    startActivity(SpecialPopulationsListActivity.newIntent(HomeFragment.this.getActivity(), "specialPopulations-pregnancy"));
                } else if (3 == click) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_off_label_click","首页-超说明书点击");
                    startActivity(DrugNoticeListActivity.createIntent(HomeFragment.this.getActivity(), "offLabelMedication"));
                } else if (4 == click) {
                    // Builds a mini-program launch request through the WeChat open SDK and sends
                    // it. There is no login check for this tab.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivityRef(HomeFragment.this), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = "/pages/index/index";
                    req.miniprogramType = 0;
                    api.sendReq(req);
                    //跳转微信小程序
                } else if (5 == click) {
                    if (!isLoggedInForLab(HomeFragment.this)) {
                        requestLoginForLab(HomeFragment.this, "", 12);
                        return;
                    }
                    AnalyticsTracker.trackUserEvent(DrugrefApplication.Instance, "home_labscience_click","首页-医学检验点击");
                    // Auth params are appended to the URL. When UrlIntents returns no intent,
                    // nothing is started.
                    Intent intent = UrlIntents.createOpenUrlIntent(getContext(), UrlParams.appendAuthParams("https://lab.clinicportal.example/sel-list-by-type"));
                    if (intent != null)
                        startActivity(intent);
                } else if (6 == click) {
                    // This presenter call comes before the login check, so it runs even for
                    // logged-out users.
                    presenter.postMedseekerStore("金刚区","drug_function");
                    if (!isLoggedInForMedSeeker(HomeFragment.this)) {
                        requestLoginForMedSeeker(HomeFragment.this, "", 12);
                        return;
                    }
                    AnalyticsTracker.trackUserEvent(DrugrefApplication.Instance, "home_MedSeeker_click","首页-智能问答点击");
                    // User params are appended to the URL. The page then opens in QuickWebLoader,
                    // passed as a QuickBean under the "bean" extra.
                    String currentUrl = UrlIntents.appendUserParams(getActivityRef(HomeFragment.this),  "https://ai.clinicportal.example/m/?from=" + AppConstants.drugAndroidName+ "&section=drug_function&section_title=金刚区");
                    Intent intent = new Intent(getActivityRef(HomeFragment.this), QuickWebLoader.class);
                    intent.putExtra("bean", new QuickBean(currentUrl));
                    startActivity(intent);
                }else if (7 == click) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_emr_click","首页-e信使点击");
                    if (!isLoggedInForEmr(HomeFragment.this)) {
                        requestLoginForEmr(HomeFragment.this, "", 12);
                        return;
                    }
                    // The user token is concatenated straight into the query string.
                    String url="https://mr.clinicportal.example/mobile?"+ "token="+ UserUtils.getUserToken();
                    Intent intent = UrlIntents.createOpenUrlIntent(getContext(),url);
                    if (intent!=null)
                        startActivity(intent);
                }
            }
        });

        // Added last, after every header view has been found and wired.
        newsRecycler.addHeaderView(llMessageHistory);
    }

    /*
     * 加载广告数据
     */
    public final void loadAds() {
        // Cancelling the old task keeps two ad loads from updating the banner at once after quick
        // resumes.
        if (adTask != null) {
            adTask.cancel(true);
        }
        adTask = new AdLoadTask();
        adTask.execute();
    }

    /**
     * 加载热门药品：答复存为热门药品页的缓存（hot_drug/drug_cache），并填充drugList和热门药品文字
     */
    public final void loadHotDrugs() {
        ApiManager2.getDrugStringService().getHotDrugs(new HashMap<String, Object>())
                .compose(RxHelper.ioToMainObservable())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            // Parsing comes first, so a body without a "data" array throws before
                            // it is written to preferences or clears drugList.
                            JSONArray data = new JSONObject(body).getJSONArray("data");
                            activity.getSharedPreferences(HOT_DRUG_KEY, Context.MODE_PRIVATE).edit().putString("drug_cache", body).apply();
                            // Cleared only after the parse succeeds. If a single item fails to
                            // build, the list keeps the items added before it.
                            drugList.clear();
                            for (int i = 0; i < data.length(); i++) {
                                drugList.add(new DrugInfo(data.getJSONObject(i)));
                            }
                            // When the array is empty, the label keeps its previous text.
                            if (!drugList.isEmpty()) {
                                hotDrugOldText.setText(drugList.get(0).generalName);
                            }
                        } catch (Exception e) {
                            Log.e(className, String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void onHotDrugClick(View v) {
        startActivity(new Intent(getActivity(), HotDrugActivity.class));
    }

    private void onHotDrugItemClick(View v) {
        // With no hot drugs loaded, a click does nothing and records no events.
        if (drugList.isEmpty()) {
            return;
        }
        AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drugs_home_drugs_click","首页-热门药品点击");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("detail","drugs_home_drugs_click");
        AnalyticsTracker.trackEventWithParams(DrugrefApplication.getInstance(), "drug_details","药物详情",hashMap);
        // Only the first hot drug is opened. Its id is turned into a string for the detail intent.
        openDrugDetail(String.valueOf(drugList.get(0).drugId));
    }

    public final void onNewsItemClick(Article article, int position) {
        // An index equal to newsList.size() is one past the last article and opens the full news
        // list. For example, with 10 articles, index 10 opens the list.
        if(position == newsList.size()){
            openNewsList();
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_information_more_see", "首页-药品资讯查看更多内容点击");
        }else {
            Article model = newsList.get(position);
            // The numeric id is turned into a string by concatenation. The article type is passed
            // along for the detail screen.
            Intent intent = NewsDetailActivity.newIntent(getContext(), model.id + "", model.type);
            startActivity(intent);
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_information", "首页-药品资讯内容点击");
        }
    }

    public final void onInformationMoreClick(View v){
        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_information_more", "首页-药品资讯更多点击");
        openNewsList();
    }

    /**
     * 打开新闻列表
     */
    public final void openNewsList(){
            startActivity(new Intent(getContext(), NewsListActivity.class));
    }

    private void bindListeners() {
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInformationMoreClick(v);
            }
        });
        arrowNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHotDrugClick(v);
            }
        });

        arrowOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHotDrugItemClick(v);
            }
        });

        //下拉刷新和加载更多
        newsRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Passes the number of articles already loaded as pageIndex, for example 10 after
                // the first page. Only 0 clears the list and rewrites the cache.
                new NewsLoadTask(newsList.size()).execute();
            }
        });
        newsAdapter.setOnItemClickListener(new OnItemActionListener<Article>() {
            @Override
            public void onItemAction(Article article, int index) {
                HomeFragment.this.onNewsItemClick(article,index);
            }
        });

    }

    //加载   药品资讯列表缓存
    private void loadCachedNews() {
        // The news cache is keyed by the drug-news cacheId together with the news cache type. No
        // entry means the list stays empty until the network page arrives.
        UserCacheEntry cacheEntry = cacheManager.findCache(NewsTypeEnum.yaopin.cacheId, UserCacheTypeEnum.news);
        if (cacheEntry != null) {
            try {
                ArrayList<Article> newList  = parseNews(cacheEntry.content);
                if(newList !=null){
                    newsList.addAll(newList);
                }
                // Runs even when parseNews returns null. A parse exception is caught and printed,
                // which leaves the list as it was.
                newsAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 异步请求新闻
     */
    public class NewsLoadTask extends AsyncTask<Object, Integer, String>{
        /**
         * Set in onPreExecute on the UI thread and read later in doInBackground and onPostExecute.
         */
        public boolean hasNetwork = false;
        /**
         * Holds the request exception, or an exception created when the body comes back empty.
         * onPostExecute shows its message.
         */
        public Exception loadError;
        /**
         * Passed to the API as is. A value of 0 makes onPostExecute replace the list and cache the
         * response.
         */
        public int pageIndex;

        public NewsLoadTask(int pageIndex){
            this.pageIndex = pageIndex;
        }

        @Override
        public String doInBackground(Object... voids) {
            String jsonBody = null;
            try {
                // Without a network, no request is made and the body stays null.
                if (hasNetwork)
                    jsonBody = DorvebexNewsSyncApi.getNewsList("", null, pageIndex, pageSize, NewsTypeEnum.DRUG_INFO);
            } catch (Exception e) {
                loadError = e;
            }

            // A successful call that returns an empty body is still treated as a failure, so the
            // user sees a busy message instead of an empty list.
            if (hasNetwork && loadError == null) {
                if (TextUtils.isEmpty(jsonBody))
                    loadError = new Exception("服务器繁忙，请稍后再试");
            }
            return jsonBody;
        }

        @Override
        public void onPreExecute() {
            int networkStatus = SystemUtil.getNetworkType(getActivityRef(HomeFragment.this));
            // A network type of 0 is treated as offline.
            hasNetwork = networkStatus != 0;
        }

        @Override
        public void onPostExecute(String jsonBody) {
            // Called before any early return, so the load-more footer always stops spinning.
            getNewsRecycler(HomeFragment.this).loadMoreComplete();

            if(!hasNetwork){
                showToast("网络连接不可用，请稍后再试");
                return;
            }

            // The order of checks is: offline first, then request error, then parse error. Each
            // shows one toast and leaves the list unchanged.
            if(loadError != null) {
                showToast(loadError.getMessage());
                return;
            }
            ArrayList<Article> articles = null;
            try {
                // parseNews throws on an "err_msg" field or a missing "data_list", which lands in
                // the "网络异常" toast and skips caching.
                articles = parseNewsFrom(HomeFragment.this, jsonBody);
            } catch (Exception e) {
                showToast("网络异常");
                return;
            }
            if(articles!=null && articles.size() > 0) {
                // Page 0 clears old items, such as the cached ones, only when it brings at least
                // one article. An empty first page leaves the cached items on screen.
                if(pageIndex == 0){
                    getNewsList(HomeFragment.this).clear();
                }
                getNewsList(HomeFragment.this).addAll(articles);
            }
            getNewsAdapter(HomeFragment.this).notifyDataSetChanged();
            // For page 0, the raw body is cached even when it held no articles, because null
            // articles do not block this step.
            if(pageIndex == 0){
                //缓存
                UserCacheEntry cacheEntry = new UserCacheEntry();
                cacheEntry.content = jsonBody;
                cacheEntry.fid = NewsTypeEnum.yaopin.cacheId;
                cacheEntry.type = UserCacheTypeEnum.news.name();
                getCacheManager(HomeFragment.this).putCache(cacheEntry, true);
            }
        }
    }

    public class AdLoadTask extends AsyncTask<Object, Integer, String> {
        public boolean hasNetwork = false;
        public Exception loadError;

        @Override
        public void onPreExecute() {
            int networkStatus = SystemUtil.getNetworkType(getActivityRef(HomeFragment.this));
            hasNetwork = networkStatus != 0;
        }

        @Override
        public String doInBackground(Object... params) {
            String jsonBody = null;
            try {
                if (hasNetwork)
                    jsonBody = DorvebexPromotionApi.getAdList("drug_app_index_mid",
                            0,UserUtils.getUserId(), 0, 10, Const.DRUG_APP_NAME,
                            PackageHelper.getVersionName(getActivity().getApplicationContext()));
            } catch (Exception e) {
                loadError = e;
            }
            return jsonBody;
        }

        @Override
        public void onPostExecute(String jsonBody) {
            // Offline: the banner area keeps whatever visibility and content it already had.
            if(!hasNetwork){
                return;
            }

            // Request failures hide the banner row.
            if (loadError != null) {
                Log.e(getLogTag(HomeFragment.this),String.valueOf(loadError.getMessage()));
                getNewHotLayout(HomeFragment.this).setVisibility(View.GONE);

            } else {
                if (TextUtils.isEmpty(jsonBody)){
                    getNewHotLayout(HomeFragment.this).setVisibility(View.GONE);
                }else {
                    try {
                        List<String> title = new ArrayList<>();

                        ArrayList<Ad> ads=new ArrayList<>();

                        JSONObject jsonBodyObj = new JSONObject(jsonBody);
                        String error = jsonBodyObj.optString("error");
                        // A non-empty "error" field hides the row and empties the banner titles.
                        if (!TextUtils.isEmpty(error)) {
                            Log.e(getAdLogTag(HomeFragment.this),error);
                            getNewHotLayout(HomeFragment.this).setVisibility(View.GONE);
                            getHotDrugBanner(HomeFragment.this).setDatas(title);
                            return;
                        }
                        // A missing "data" array makes jsonArray null, so the loop throws and
                        // lands in the catch below. The catch hides the row.
                        JSONArray jsonArray = jsonBodyObj.optJSONArray("data");
                        for (int i= 0;i<jsonArray.length();i++){
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            Banner bannerCheLiang=new Banner(jsonObject);
                            // The numeric id and place id are narrowed to int; branch, biz id and
                            // login flag are passed as strings.
                            Ad ad = new Ad((int)bannerCheLiang.id,(int)bannerCheLiang.placeId,bannerCheLiang.branch+"",bannerCheLiang.advertTitle,bannerCheLiang.description,bannerCheLiang.advertImg,
                                    bannerCheLiang.advertBanner,bannerCheLiang.url,bannerCheLiang.realUrl,bannerCheLiang.openType,bannerCheLiang.bizType,bannerCheLiang.bizId+"",
                                    bannerCheLiang.viewType,bannerCheLiang.payMailiNumber,bannerCheLiang.loginFlag+"",bannerCheLiang.miniprogram,bannerCheLiang.userid);
                            // ads and title are filled in the same order, so a banner position
                            // also indexes the matching Ad.
                            ads.add(ad);
                            title.add(ad.getTitle());
                        }
                                getHotDrugBanner(HomeFragment.this).setDatasWithDrawableIcon(title, getResources().getDrawable(R.mipmap.ic_drug_hot), 15, 3);
                         getHotDrugBanner(HomeFragment.this).setItemOnClickListener(new ITextBannerItemClickListener() {
                             @Override
                             public void onItemClick(String clickedTitle, int position) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("detail",clickedTitle);
                            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_mid_ad_click", "首页-中间广告点击");
                                 // The position from the banner indexes ads, which relies on the
                                 // two lists being built in parallel.
                                 Ad ad=ads.get(position);
                                if(ad.getRealUrl().contains("http://drugid=")){  //直接进入药物详情页
                                    String drugId = ad.getRealUrl().replace("http://drugid=", "");

                                    // Click tracking runs on its own thread, so the detail screen
                                    // opens without waiting for it.
                                    Thread trackClickThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdvertisingOpener.trackClick(ad);
                                        }
                                    });
                                    trackClickThread.start();
                                    startActivity(DrugDetailMoreNetActivity.newIntent(getActivity(),drugId,false,""));

                                }else {
                                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_tanchuang_click","首页-首页推广位广告");
                                    // Any other link is opened by AdvertisingOpener with the
                                    // hosting activity.
                                    AdvertisingOpener.openAd(ad, getActivity());
                                }
                             }
                         });

                       // After the first load, later ad loads do not add another listener. The
                       // attached listener keeps the title and ads lists of the first successful
                       // load.
                       if(layoutListenerAttached==0) { //只让他执行一次 子布局改变
                           layoutListenerAttached++;
                           getHotDrugBanner(HomeFragment.this).addOnLayoutChangeListener(new AdLayoutChangeListener(this,title,ads));
                       }
                        // The row is shown only after titles, the click listener and tracking are
                        // all set up.
                        getNewHotLayout(HomeFragment.this).setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        // Any JSON or building error hides the row and shows a generic network
                        // toast.
                        getNewHotLayout(HomeFragment.this).setVisibility(View.GONE);
                        showToast("网络异常");
                    }

                }


            }
        }

        /**
         * 跑马灯布局每变化一次，记录一次对应广告的展示，最多记录广告条数次。
         */
        public class  AdLayoutChangeListener implements View.OnLayoutChangeListener{

            /**
             * Keeps the creating task and the parallel title and ads lists of the load that
             * attached it.
             */
            public final AdLoadTask adTask;
            public final List title ;
            public  final ArrayList ads;
            public AdLayoutChangeListener(AdLoadTask adLoadTask,List title,ArrayList ads) {
                this.adTask=adLoadTask;
                this.title=title;
                this.ads=ads;
            }

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The counter lives on the fragment, so it keeps growing across every layout
                    // pass and is never reset here.
                    adLayoutCount++;
                    // Records a show only while the count has not passed the number of titles.
                    // With 3 ads, the first three layout changes track ads 0, 1 and 2, and later
                    // changes track nothing.
                    if(adLayoutCount<=title.size()){
                        Thread trackShowThread = new Thread(new AdShowRunnable(this));
                        trackShowThread.start();
                        Log.d("mHotDrug","---OpenAdvertisingUtil--pos---"+adLayoutCount);
                    }


            }

            public class AdShowRunnable implements Runnable{
                public final AdLayoutChangeListener  layoutListener;
                /**
                 * Computed when the runnable is built on the UI thread, just after the increment,
                 * so later increments do not change which ad this thread tracks.
                 */
                private final int adIndex = adLayoutCount - 1;

                public AdShowRunnable(AdLayoutChangeListener adLayoutChangeListener) {
                    this.layoutListener=adLayoutChangeListener;
                }

                @Override
                public void run() {

                    AdvertisingOpener.trackShow((Ad)layoutListener.ads.get(adIndex));
                }
            }
        }
    }







    //添加选择图标
    private void addTabIcons() {
        // One params object is shared by both icons, giving each a 10-pixel horizontal margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,0,10,0);
        // Two icons are made, which matches the two pages the selection listener can report.
        tabIcons = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(layoutParams);
            image.setImageResource(R.mipmap.ic_tab_unselect);
            if(i == 0){
                image.setSelected(true);
            }else {
                image.setSelected(false);
            }
            tabIcons[i]=image;
            // Re-applied on every pass so the first icon always starts as the selected one.
            tabIcons[0].setImageResource(R.mipmap.ic_tab_select);

            tabImageLayout.addView(image);
        }
    }
    public void scrollToTop(){
        // Guarded because the list exists only after onCreateView has run.
        if(newsRecycler!=null){
            newsRecycler.scrollToPosition(0);
        }
    }


    private void openDrugDetail(String drugId){
        // Uses the Context saved in onCreate rather than calling getActivity() again.
        Intent intent = DrugDetailMoreNetActivity.newIntent(activity, drugId, false,"");
        startActivity(intent);
    }

    /**
     * Static accessors let the anonymous listeners and inner tasks read fragment fields through an
     * explicit fragment argument.
     */
    public static UserCacheStore getCacheManager(HomeFragment homeFragment)
    {
        return homeFragment.cacheManager;
    }
    public static ImageView[] getTabIcons(HomeFragment homeFragment)
    {
        return homeFragment.tabIcons;
    }
    public static int getPageSize(HomeFragment homeFragment)
    {
        return homeFragment.pageSize;
    }
    public static LinearLayout getNewHotLayout(HomeFragment homeFragment)
    {
        return homeFragment.newHotLayout;
    }
    public static NewsAdapter getNewsAdapter(HomeFragment homeFragment)
    {
        return homeFragment.newsAdapter;
    }
    public static Context getActivityRef(HomeFragment homeFragment)
    {
        return homeFragment.activity;
    }
    public static TextBannerView getHotDrugBanner(HomeFragment homeFragment)
    {
        return homeFragment.hotDrugBanner;
    }
    public static XRecyclerView getNewsRecycler(HomeFragment homeFragment)
    {
        return homeFragment.newsRecycler;
    }
    public static HomePresenter getPresenter(HomeFragment homeFragment)
    {
        return homeFragment.presenter;
    }
    public static ArrayList getNewsList(HomeFragment homeFragment)
    {
        return homeFragment.newsList;}
    public static ArrayList<Article> parseNewsFrom(HomeFragment homeFragment, String s) throws Exception
    {
        return homeFragment.parseNews(s);
    }
    /**
     * The four login checks and four login requests below all delegate to the inherited isLoggedIn
     * and goLogin. They differ only in which tab uses them.
     */
    public static boolean isLoggedInForFaq(HomeFragment homeFragment)
    {
        return homeFragment.isLoggedIn();
    }
     public static void requestLoginForFaq(HomeFragment homeFragment,String s, int i)
     {
         homeFragment.goLogin(s, i);
     }

    public static boolean isLoggedInForLab(HomeFragment homeFragment)
    {
        return homeFragment.isLoggedIn();
    }
    public static void requestLoginForLab(HomeFragment homeFragment,String s, int i)
    {
        homeFragment.goLogin(s, i);
    }
    public static boolean isLoggedInForMedSeeker(HomeFragment homeFragment)
    {
        return homeFragment.isLoggedIn();
    }
    public static void requestLoginForMedSeeker(HomeFragment homeFragment,String s, int i)
    {
        homeFragment.goLogin(s, i);
    }
    public static boolean isLoggedInForEmr(HomeFragment homeFragment)
    {
        return homeFragment.isLoggedIn();
    }
    public static void requestLoginForEmr(HomeFragment homeFragment,String s, int i)
    {
        homeFragment.goLogin(s, i);
    }
    /**
     * Both log-tag accessors return the inherited className.
     */
    public static String getLogTag(HomeFragment homeFragment)
    {
        return homeFragment.className;
    }
    public static String getAdLogTag(HomeFragment homeFragment)
    {
        return homeFragment.className;
    }

    /*
     * 解析文章列表
     */
    private ArrayList<Article> parseNews(String jsonBody) throws Exception {
        // An empty or null body returns null and does not throw. Callers treat that as "no
        // articles".
        if(TextUtils.isEmpty(jsonBody)){
            return null;
        }
        JSONObject jsonBodyObj = new JSONObject(jsonBody);
        // A non-empty "err_msg" is turned into an exception whose message is that text.
        String error = jsonBodyObj.optString("err_msg");
        if (!TextUtils.isEmpty(error)) {
            throw new Exception(error);
        }
        // getJSONArray throws when "data_list" is missing. In NewsLoadTask that becomes the
        // generic network toast.
        JSONArray articleDataArray = jsonBodyObj.getJSONArray("data_list");
        // An empty array returns null rather than an empty list, so callers see the same result as
        // for an empty body.
        if (articleDataArray != null && articleDataArray.length() != 0) {
            ArrayList<Article> articles = new ArrayList<Article>();
            for (int i=0; i<articleDataArray.length(); i++) {
                JSONObject articleObj = articleDataArray.getJSONObject(i);
                Article article = new Article(articleObj);
                articles.add(article);
            }
            return articles;
        }
        return null;
    }

}
