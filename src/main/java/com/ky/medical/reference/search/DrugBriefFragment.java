/*
 * Runs a keyword drug search and shows the results in up to ten category groups, plus a keyword ad
 * banner. search() cancels any running SearchTask, empties the shared category lists through
 * resetSections, requests ads and starts a new SearchTask. The task fetches JSON off the main
 * thread, and onPostExecute passes its "items" object to one parser per category. Each parser
 * appends to a list that an ExpandableGroup already wraps, so the groups and the sections list
 * shared with SearchTabPagerAdapter see the new rows without being rebuilt. When any group or the
 * ad list is non-empty, setupTabsWithSelection builds tab titles from the non-empty groups and
 * binds the pager; otherwise the no-result layout with a feedback button is shown.
 */
package com.ky.medical.reference.search;

import com.uber.autodispose.ObservableSubscribeProxy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbPrescriptionDrugBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.promotion.Ad;
import com.ky.medical.reference.search.banner.BannerViewPager2;

import app.adapter.SearchTabPagerAdapter;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.binding3.FragmentSearchBinding;
import app.binding3.LayoutSearchDrugBriefNoResultBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.reference.entry.CategoryNode2;
import app.reference.entry.KnowledgeItem;

import drug.model.DiseaseItem;
import drug.model.DrugInstructionNet;
import drug.model.DrugItem2;
import drug.model.DrugNoticeNet;
import drug.model.Group;
import drug.model.IngredientNet;
import drug.model.InstructionItem;
import drug.model.SpecialColumn;

import banner.AdBannerBinder;

import app.ui.tree.ExpandableGroup;
import app.ui.tree.SearchResultAdapter;

import reference.ui.AdvertisingOpener;

import analytics.AnalyticsTracker;

import app.network.ApiManager2;
import app.network.BaseObserver;

import app.common.RxHelper;

import database.CacheDatabase;

import cyvovik.UserCacheStore;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;

/**
 * onCreateView sets the binding and onActivityCreated creates the pager adapter. If search results
 * arrive before the adapter exists, setupTabsWithSelection skips the adapter update.
 */
public final class DrugBriefFragment extends BaseFragment {
    /**
     * Set in onCreateView. Most methods null-check it, but showBanner and the non-empty branch of
     * onPostExecute use it directly, so those paths need the view to exist.
     */
    public FragmentSearchBinding binding;
    /**
     * Receives the summed count from dispatchTotals; when it is null, the total is not reported.
     */
    public TotalCountListener totalListener;
    /**
     * Last keyword passed to search(); read by the ad request and handed to the pager adapter.
     * SearchTask keeps its own copy for the search log.
     */
    public String keyword;
    /**
     * Filled once in onActivityCreated, and only while it is still null.
     */
    public UserCacheStore adManager;
    public SearchResultAdapter.OnExtraListener tabListener;
    public ItemClickListener itemClickListener;
    public SearchTabPagerAdapter pagerAdapter;
    /**
     * Holds the nine groups shown as tabs, in the fixed order set by resetSections. The
     * special-column group is kept out and passed separately as the selected group. The pager
     * adapter receives this same instance, so it is refilled in place and never replaced.
     */
    public final List<ExpandableGroup<Group, DrugItem2>> sections = new ArrayList<>();
    /**
     * Latest ad list stored by loadAds. onPostExecute counts it when deciding whether the search
     * found nothing, so ads alone are enough to skip the no-result layout.
     */
    public final List<Ad> ads = new ArrayList<>();
    public final List<DrugItem2> parentDrugs = new ArrayList<>();
    /**
     * Each list below is wrapped by one of the ExpandableGroup fields, which are built from these
     * instances. Parsers and resetSections must therefore add to and clear the lists rather than
     * assign new ones, or the group would keep showing the old list.
     */
    public List<DrugItem2> instructions = new ArrayList<>();
    public List<DrugItem2> fdaInstructions = new ArrayList<>();
    public List<DrugItem2> notices = new ArrayList<>();
    public final List<DrugItem2> indications = new ArrayList<>();
    public List<DrugItem2> formulae = new ArrayList<>();
    public final List<DrugItem2> herbCrudeDrugs = new ArrayList<>();
    public final List<DrugItem2> categoryTree = new ArrayList<>();
    public final List<DrugItem2> specialColumns = new ArrayList<>();
    public final List<DrugItem2> indicationEntries = new ArrayList<>();
    // Group(name, icon, collapsed, dataSize)
    public final ExpandableGroup<Group, DrugItem2> instructionSection = new ExpandableGroup<>(new Group("说明书", R.mipmap.ic_search_item_alias, false, 0), this.instructions);
    /**
     * Every group starts with a data size of 0. Its parser later sets the size from the server's
     * count field, which can differ from the number of rows the group actually holds.
     */
    public final ExpandableGroup<Group, DrugItem2> fdaSection = new ExpandableGroup<>(new Group("FDA说明书", R.mipmap.ic_search_item_alias, false, 0), this.fdaInstructions);
    public final ExpandableGroup<Group, DrugItem2> noticeSection = new ExpandableGroup<>(new Group("用药须知", R.mipmap.ic_search_item_alias, false, 0), this.notices);
    public final ExpandableGroup<Group, DrugItem2> indicationSection = new ExpandableGroup<>(new Group("适应症", R.mipmap.ic_search_item_disease, false, 0), this.indications);
    public final ExpandableGroup<Group, DrugItem2> parentDrugSection = new ExpandableGroup<>(new Group("成分", R.mipmap.ic_search_item_ingredient, false, 0), this.parentDrugs);
    public ExpandableGroup<Group, DrugItem2> formulaSection = new ExpandableGroup<>(new Group("方剂", R.mipmap.ic_crude, false, 0), this.formulae);
    public final ExpandableGroup<Group, DrugItem2> herbCrudeSection = new ExpandableGroup<>(new Group("中药材", R.mipmap.ic_crude, false, 0), this.herbCrudeDrugs);
    public final ExpandableGroup<Group, DrugItem2> categorySection = new ExpandableGroup<>(new Group("药类", R.mipmap.ic_crude, false, 0), this.categoryTree);
    public final ExpandableGroup<Group, DrugItem2> specialColumnSection = new ExpandableGroup<>(new Group("专栏", R.mipmap.ic_crude, false, 0), this.specialColumns);
    /**
     * Its title is mapped to the analytics code "knowledge" in trackTabSelected, and it sits at
     * index 2 of sections.
     */
    public final ExpandableGroup<Group, DrugItem2> indicationEntrySection = new ExpandableGroup<>(new Group("知识库", R.mipmap.ic_crude, false, 0), this.indicationEntries);
    /**
     * Taken from the response's "tipci" field and forwarded to the pager adapter. It is null when
     * the request returned no response.
     */
    public String tipText;
    /**
     * Rebuilt on each setupTabsWithSelection call; index i is the title of pager page i, and index
     * 0 is "全部" whenever any title exists. It is null before the first build.
     */
    public List<String> tabTitles;
    /**
     * Starts as "NO". onPostExecute sets it to "No" for an empty result or "YES" otherwise, and
     * then sends it with the search log.
     */
    public String adStatus = "NO";
    /**
     * The last task started by search(). It is cancelled when the next search begins.
     */
    private SearchTask currentTask;

    /**
     * Requests up to ten promotion ads for the current keyword. The response is mapped to an Ad
     * list and delivered on the main thread. AutoDispose ends the subscription at the matching
     * lifecycle event of this fragment, so callbacks do not reach a torn-down view.
     */
    private final void loadAds() {
        Map params = new HashMap(9);
        params.put("place", "drug_app_keywords");
        // Sends "0" when the user profession branch has never been stored.
        params.put("branch", String.valueOf(SharedManager.userConfig.getInt("user_profession_branchid", 0)));
        params.put("start", "");
        params.put("number", "10");
        params.put("userid", UserUtils.getUserId());
        params.put("add_log_flg", "Y");
        params.put("app_name", Const.DRUG_APP_NAME);
        params.put("device_type", "android");
        params.put("is_need_mini", "Y");
        // search() assigns keyword before calling loadAds, so the new keyword is sent here.
        params.put("keywords", this.keyword);
        ((ObservableSubscribeProxy) ApiManager2.getDrugStringService().getPromotionAd(params).compose(RxHelper.ioToMainObservable())
                .map(Ad.Companion.listMapper())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(new BaseObserver<List<Ad>>() {
            @Override
            public void onSuccess(List<Ad> list) {
                // The list is cleared first, so a null or empty response leaves ads empty, and the
                // no-result check in onPostExecute then sees no ads.
                DrugBriefFragment.this.ads.clear();
                if (list != null && list.size() > 0) {
                    DrugBriefFragment.this.ads.addAll((Collection) list);
                    FragmentSearchBinding searchBinding = DrugBriefFragment.this.getBinding();
                    if (searchBinding != null) {
                        View bannerLayout = searchBinding.layoutBanner;
                        if (bannerLayout != null) {
                            bannerLayout.setVisibility(View.VISIBLE);
                        }

                        View adBannerPager = searchBinding.layoutAdBanner;
                        if (adBannerPager != null) {
                            adBannerPager.setVisibility(View.VISIBLE);
                        }

                        View indicatorView = searchBinding.indicatorView;
                        if (indicatorView != null) {
                            indicatorView.setVisibility(View.VISIBLE);
                        }

                        // Hides the no-result layout, because a non-empty ad list counts as a
                        // search result.
                        LayoutSearchDrugBriefNoResultBinding emptyLayout = searchBinding.layoutEmpty;
                        if (emptyLayout != null) {
                            View container = emptyLayout.container;
                            if (container != null) {
                                container.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Starts the banner with the same list that was just stored in ads.
                    DrugBriefFragment.showBannerAds(DrugBriefFragment.this, list);
                } else {
                    // With no ads, only the banner views are hidden; whether to show the no-result
                    // layout is left to onPostExecute.
                    FragmentSearchBinding searchBinding = DrugBriefFragment.this.getBinding();
                    if (searchBinding != null) {
                        View bannerLayout = searchBinding.layoutBanner;
                        if (bannerLayout != null) {
                            bannerLayout.setVisibility(View.GONE);
                        }

                        View adBannerPager = searchBinding.layoutAdBanner;
                        if (adBannerPager != null) {
                            adBannerPager.setVisibility(View.GONE);
                        }

                        View indicatorView = searchBinding.indicatorView;
                        if (indicatorView != null) {
                            indicatorView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request the banner views are hidden before the base observer's error
                // handling runs.
                FragmentSearchBinding searchBinding = DrugBriefFragment.this.getBinding();
                if (searchBinding != null) {
                    View bannerLayout = searchBinding.layoutBanner;
                    if (bannerLayout != null) {
                        bannerLayout.setVisibility(View.GONE);
                    }

                    View adBannerPager = searchBinding.layoutAdBanner;
                    if (adBannerPager != null) {
                        adBannerPager.setVisibility(View.GONE);
                    }

                    View indicatorView = searchBinding.indicatorView;
                    if (indicatorView != null) {
                        indicatorView.setVisibility(View.GONE);
                    }
                }

                super.onError(e);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Clears all ten category lists, re-syncs each group from its now-empty list, and refills
     * sections with nine groups. The special-column group is left out of sections. The order set
     * here is the tab order, and onPostExecute writes the same groups back to indices 0 to 8 with
     * set(), which needs at least nine entries to exist.
     */
    public final void resetSections() {
        this.instructions.clear();
        this.notices.clear();
        this.indications.clear();
        this.parentDrugs.clear();
        this.formulae.clear();
        this.herbCrudeDrugs.clear();
        this.specialColumns.clear();
        this.categoryTree.clear();
        this.indicationEntries.clear();
        this.fdaInstructions.clear();
        // Each group is re-synced after its list is cleared, the same step every parser runs after
        // appending.
        this.instructionSection.syncAllFromVisible();
        this.fdaSection.syncAllFromVisible();
        this.noticeSection.syncAllFromVisible();
        this.indicationSection.syncAllFromVisible();
        this.parentDrugSection.syncAllFromVisible();
        this.formulaSection.syncAllFromVisible();
        this.herbCrudeSection.syncAllFromVisible();
        this.categorySection.syncAllFromVisible();
        this.specialColumnSection.syncAllFromVisible();
        this.indicationEntrySection.syncAllFromVisible();
        // Indices 0 to 8 here must match the set(0..8) calls in onPostExecute and the tab order
        // seen by the pager adapter.
        this.sections.clear();
        this.sections.add(this.instructionSection);
        this.sections.add(this.fdaSection);
        this.sections.add(this.indicationEntrySection);
        this.sections.add(this.noticeSection);
        this.sections.add(this.indicationSection);
        this.sections.add(this.parentDrugSection);
        this.sections.add(this.formulaSection);
        this.sections.add(this.herbCrudeSection);
        this.sections.add(this.categorySection);
    }

    public final void setBinding(FragmentSearchBinding binding) {
        this.binding = binding;
    }

    public final void setTabListener(SearchResultAdapter.OnExtraListener listener) {
        this.tabListener = listener;
    }

    public final void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void setTotalListener(TotalCountListener listener) {
        this.totalListener = listener;
    }

    public final void setTabListenerNonNull(SearchResultAdapter.OnExtraListener listener) {
        this.tabListener = listener;
    }

    public final void setItemClickListenerNonNull(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void setAdStatus(String status) {
        this.adStatus = status;
    }

    public final void setTotalListenerNonNull(TotalCountListener listener) {
        this.totalListener = listener;
    }

    /**
     * Binds the ad list to the banner pager, attaches the indicator and item binder, and starts
     * it. The binding is used directly, so it must be non-null; loadAds checks it before calling.
     * A page click passes its position to onAdClick together with this same list, so the position
     * indexes into it.
     */
    public final void showBanner(List<Ad> ads) {
        FragmentSearchBinding searchBinding = this.binding;
        BannerViewPager2 bannerPager = searchBinding.layoutAdBanner;
        FragmentSearchBinding indicatorBinding = this.binding;
        bannerPager.setIndicator(indicatorBinding.indicatorView).setItemView(new AdBannerBinder()).setItems(ads)
                .setOnPageClickListener(position -> onAdClick(ads, this, position)).start();
    }

    /**
     * Builds tab titles only from groups that have children, inserting "全部" once before the first
     * such group. It then hands every section, including empty ones, to the pager adapter together
     * with the selected group, keyword, titles and tip text, and finally binds and shows the
     * pager.
     */
    public final void setupTabsWithSelection(List<? extends ExpandableGroup<Group, DrugItem2>> sections, ExpandableGroup<Group, DrugItem2> selected) {
        this.tabTitles = new ArrayList<>();
        for (ExpandableGroup<Group, DrugItem2> section : sections) {
            // Example: with three instructions, two notices and nothing else, the titles become
            // "全部", "说明书" and "用药须知", in sections order.
            if (section.getChildren().size() > 0) {
                List<String> titles = this.tabTitles;
                if (titles.size() == 0) {
                    titles.add("全部");
                }

                titles.add(section.getParent().getName());
            }
        }

        // Reports the initial "全部" tab. It reads only tabTitles, which was filled just above.
        this.trackTabSelected(0);
        FragmentSearchBinding searchBinding = this.binding;
        if (searchBinding != null) {
            MyHorizontalScrollTabView tabView = searchBinding.scrollView;
            if (tabView != null) {
                tabView.showBottomLine(true);
            }
        }

        searchBinding = this.binding;
        if (searchBinding != null) {
            MyHorizontalScrollTabView tabView = searchBinding.scrollView;
            if (tabView != null) {
                tabView.setViewPager(searchBinding != null ? searchBinding.viewPager : null);
            }
        }

        searchBinding = this.binding;
        if (searchBinding != null) {
            MyHorizontalScrollTabView tabView = searchBinding.scrollView;
            if (tabView != null) {
                tabView.setAnim(true);
            }
        }

        searchBinding = this.binding;
        if (searchBinding != null) {
            MyHorizontalScrollTabView tabView = searchBinding.scrollView;
            if (tabView != null) {
                tabView.setAllTitle(this.tabTitles);
            }
        }

        searchBinding = this.binding;
        if (searchBinding != null) {
            MyHorizontalScrollTabView tabView = searchBinding.scrollView;
            if (tabView != null) {
                // Each later tab click is reported through trackTabSelected with the clicked
                // position.
                tabView.setOnItemClick(position -> onTabItemClick(this, position));
            }
        }

        // The adapter is null if onActivityCreated has not run yet. The update is then skipped,
        // and the pager below receives a null adapter.
        SearchTabPagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.updateAll((List) sections, selected, this.keyword, this.tabTitles, this.tipText);
        }

        searchBinding = this.binding;
        if (searchBinding != null) {
            ViewPager viewPager = searchBinding.viewPager;
            if (viewPager != null) {
                // The adapter is attached after updateAll, so the pager reads the refreshed groups
                // and titles when it binds.
                viewPager.setAdapter(this.pagerAdapter);
            }
        }

        searchBinding = this.binding;
        if (searchBinding != null) {
            View viewPager = searchBinding.viewPager;
            if (viewPager != null) {
                viewPager.setVisibility(View.VISIBLE);
            }
        }

        // Only instructions found: open their tab directly instead of "all"
        if (this.instructionSection.getChildren().size() > 0 && this.fdaSection.getChildren().size() == 0 && this.noticeSection.getChildren().size() == 0 && this.indicationSection.getChildren().size() == 0 && this.parentDrugSection.getChildren().size() == 0 && this.formulaSection.getChildren().size() == 0 && this.herbCrudeSection.getChildren().size() == 0 && this.categorySection.getChildren().size() == 0 && this.indicationEntrySection.getChildren().size() == 0) {
            // Page 1 is the first tab after "全部". When only instructions are present, the titles
            // are "全部" and "说明书", so page 1 is the instructions tab. The special-column group is
            // not part of this check.
            searchBinding = this.binding;
            if (searchBinding != null) {
                ViewPager viewPager = searchBinding.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            }
        }
    }

    /**
     * Maps the title at the given position to a fixed analytics code and sends it as the "detail"
     * parameter. A null title list or an unknown title sends "". Example: with titles "全部" and
     * "方剂", position 1 sends "formula". When tabTitles is set, the position must be below its
     * size.
     */
    public final void trackTabSelected(int position) {
        List<String> titles = this.tabTitles;
        String title;
        if (titles != null) {
            title = titles.get(position);
        } else {
            title = null;
        }

        String detail;
        if (title != null) {
            switch (title) {
                case "全部":
                    detail = "all";
                    break;
                case "成分":
                    detail = "component";
                    break;
                case "方剂":
                    detail = "formula";
                    break;
                case "药类":
                    detail = "category";
                    break;
                case "中药材":
                    detail = "Chinese_drug";
                    break;
                case "知识库":
                    detail = "knowledge";
                    break;
                case "说明书":
                    detail = "drug_details";
                    break;
                case "适应症":
                    detail = "disease";
                    break;
                case "用药须知":
                    detail = "drug_notice";
                    break;
                case "FDA说明书":
                    detail = "FDA";
                    break;
                default:
                    detail = "";
                    break;
            }
        } else {
            detail = "";
        }

        Map<String, String> param = new LinkedHashMap<>();
        param.put("detail", detail);
        AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "home_searchtabs_click", "首页-搜索-Tab栏点击", param);
    }

    /**
     * Entry point for a new query. The keyword is stored first so loadAds sends it. The previous
     * task is cancelled before the lists are reset, so its results cannot land in the cleared
     * lists. The ad request and the search then run concurrently.
     */
    @SuppressLint({"CheckResult"})
    public final void search(String keyword, int searchType) {
        this.keyword = keyword;
        FragmentSearchBinding searchBinding = this.binding;
        if (searchBinding != null) {
            LayoutSearchDrugBriefNoResultBinding emptyLayout = searchBinding.layoutEmpty;
            if (emptyLayout != null) {
                View container = emptyLayout.container;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }
        }

        // When an AsyncTask is cancelled, Android calls onCancelled instead of onPostExecute. A
        // stale response therefore never parses into the lists that resetSections is about to
        // clear.
        if (this.currentTask != null) {
            this.currentTask.cancel(true);
        }
        this.resetSections();
        this.loadAds();
        SearchTask searchTask = this.new SearchTask(keyword, searchType);
        this.currentTask = searchTask;
        // No parameters are passed; doInBackground reads keyword and searchType from the task's
        // fields instead.
        searchTask.execute(new Object[0]);
    }

    /**
     * Adds one to skip the leading "全部" page. Example: index 0 selects page 1, the first category
     * tab.
     */
    public final void selectPage(int index) {
        FragmentSearchBinding searchBinding = this.binding;
        if (searchBinding != null) {
            ViewPager viewPager = searchBinding.viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(index + 1);
            }
        }
    }

    public final FragmentSearchBinding getBinding() {
        return this.binding;
    }

    /**
     * Throws NullPointerException when the binding is null. onCreateView calls it right after
     * inflating.
     */
    public final FragmentSearchBinding requireBinding() {
        FragmentSearchBinding searchBinding = this.binding;
        Objects.requireNonNull(searchBinding);
        return searchBinding;
    }

    public final SearchResultAdapter.OnExtraListener getTabListener() {
        return this.tabListener;
    }

    public final ItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final TotalCountListener getTotalListener() {
        return this.totalListener;
    }

    public final String getAdStatus() {
        return this.adStatus;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = this.getContext();
        // The store is created only once, even if onActivityCreated runs again on the same
        // fragment instance.
        if (this.adManager == null) {
            this.adManager = CacheDatabase.getUserCacheStore(DrugrefApplication.Instance);
        }

        // The adapter gets the child fragment manager, this fragment and the shared sections list
        // that resetSections refills in place.
        this.pagerAdapter = new SearchTabPagerAdapter(this.getChildFragmentManager(), 0, this.sections, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment framework
        // adds the returned root view itself.
        this.binding = FragmentSearchBinding.inflate(inflater, container, false);
        LinearLayout root = this.requireBinding().getRoot();
        return root;
    }

    /**
     * Sums nine per-category counts and reports the total. optInt gives 0 for a missing key.
     * Example: noticeNum 2 and instructionNum 5 with the other keys absent reports 7.
     */
    public final void dispatchTotals(JSONObject items) {
        int noticeNum = items.optInt("noticeNum");
        int herbCrudeDrugNum = items.optInt("herbCrudeDrugNum");
        int indicationNum = items.optInt("indicationNum");
        int parentDrugNum = items.optInt("parentDrugNum");
        int instructionNum = items.optInt("instructionNum");
        int drugCategoryTreeNum = items.optInt("drugCategoryTreeNum");
        int herbFormulaeNum = items.optInt("herbFormulaeNum");
        int drugSpecialColumnNum = items.optInt("drugSpecialColumnNum");
        int indicationEntryNum = items.optInt("indicationEntryNum");
        TotalCountListener listener = this.totalListener;
        if (listener != null) {
            listener.onTotalCount(noticeNum + herbCrudeDrugNum + indicationNum + parentDrugNum + instructionNum + drugCategoryTreeNum + herbFormulaeNum + drugSpecialColumnNum + indicationEntryNum);
        }
    }

    /**
     * The static forwarders from here through getAds give SearchTask, the ad observer and the
     * click lambdas access to this fragment's members.
     */
    public static final void notifyTotals(DrugBriefFragment fragment, JSONObject object) {
        fragment.dispatchTotals(object);
    }

    public static final void parseCategoryTree(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseCategoryTreeItems(object);
    }

    public static final void parseHerbCrudeDrugs(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseHerbCrudeDrugItems(object);
    }

    public static final void parseIndications(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseIndicationItems(object);
    }

    public static final void parseInstructions(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseInstructionItems(object);
    }

    public static final void parseFdaInstructions(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseFdaInstructionItems(object);
    }

    public static final void parseIndicationEntries(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseIndicationEntryItems(object);
    }

    public static final void parseNotices(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseNoticeItems(object);
    }

    public static final void parseParentDrugs(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseParentDrugItems(object);
    }

    public static final void parseFormulae(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseFormulaeItems(object);
    }

    public static final void parseSpecialColumns(DrugBriefFragment fragment, JSONObject object) {
        fragment.parseSpecialColumnItems(object);
    }

    public static final void setupTabs(DrugBriefFragment fragment, List sections, ExpandableGroup selected) {
        fragment.setupTabsWithSelection(sections, selected);
    }

    public static final void onTabItemClick(DrugBriefFragment fragment, int position) {
        fragment.trackTabSelected(position);
    }

    public static final void showBannerAds(DrugBriefFragment fragment, List ads) {
        fragment.showBanner(ads);
    }

    public static final void setTipText(DrugBriefFragment fragment, String tipText) {
        fragment.tipText = tipText;
    }

    /**
     * Returns the live list, not a copy, so changes made through it also change what the pager
     * adapter holds.
     */
    public static final List getSections(DrugBriefFragment fragment) {
        return fragment.sections;
    }

    public static final ExpandableGroup getInstructionSection(DrugBriefFragment fragment) {
        return fragment.instructionSection;
    }

    public static final ExpandableGroup getSpecialColumnSection(DrugBriefFragment fragment) {
        return fragment.specialColumnSection;
    }

    public static final ExpandableGroup getFormulaSection(DrugBriefFragment fragment) {
        return fragment.formulaSection;
    }

    public static final ExpandableGroup getIndicationSection(DrugBriefFragment fragment) {
        return fragment.indicationSection;
    }

    public static final ExpandableGroup getParentDrugSection(DrugBriefFragment fragment) {
        return fragment.parentDrugSection;
    }

    public static final ExpandableGroup getNoticeSection(DrugBriefFragment fragment) {
        return fragment.noticeSection;
    }

    public static final ExpandableGroup getCategorySection(DrugBriefFragment fragment) {
        return fragment.categorySection;
    }

    public static final ExpandableGroup getHerbCrudeSection(DrugBriefFragment fragment) {
        return fragment.herbCrudeSection;
    }

    public static final ExpandableGroup getFdaSection(DrugBriefFragment fragment) {
        return fragment.fdaSection;
    }

    public static final ExpandableGroup getIndicationEntrySection(DrugBriefFragment fragment) {
        return fragment.indicationEntrySection;
    }

    public static final List getAds(DrugBriefFragment fragment) {
        return fragment.ads;
    }

    /**
     * Records the banner click event, then opens the ad at position i of the list the banner was
     * built from.
     */
    public static final void onAdClick(List ads, DrugBriefFragment fragment, int i) {
        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_tanchuang_click", "G-搜索-搜索广告点击");
        AdvertisingOpener.openAd((Ad) ads.get(i), fragment.getActivity());
    }

    /**
     * Follows the pattern shared by every parser. It reads one array, builds one item per element
     * with page 1 and pos set to the array index, and collects them in a LinkedHashSet, which
     * drops items equal to earlier ones while keeping their order. It then appends them, sets the
     * group's data size from the count key and re-syncs the group. A missing array ends in the
     * catch: nothing is appended, but the data size is still set.
     */
    public final void parseCategoryTreeItems(JSONObject items) {
        Collection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("drugCategoryTreeItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.optString("id");
                String parentCode = jsonObject.optString("categoryTreeCode");
                String parentName = jsonObject.optString("categoryTreeParentName");
                String name = jsonObject.optString("genericName");
                // A missing flag reads as false, so the node is treated as a non-leaf.
                boolean isLeaf = jsonObject.optBoolean("categoryTreeLeafNode");
                CategoryNode2 node = new CategoryNode2();
                node.detailId = id;
                // Example: a parent name of "X" and a generic name of "Y" give the title "X>Y".
                node.title = parentName + ">" + name;
                node.name = name;
                node.code = parentCode;
                node.leafNode = isLeaf;
                node.page = 1;
                node.pos = i;
                result.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Elements parsed before a failing one are still appended, because the catch only stops
        // the loop. resetSections has already emptied the list, so it ends up holding only this
        // response's rows.
        this.categoryTree.addAll(result);
        this.categorySection.getParent().setDataSize(items.optInt("drugCategoryTreeNum"));
        this.categorySection.syncAllFromVisible();
    }

    /**
     * Maps each element's id and genericName to a crude-drug bean, using the same page and
     * position pattern.
     */
    public final void parseHerbCrudeDrugItems(JSONObject items) {
        Collection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("herbCrudeDrugItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String genericId = jsonObject.optString("id");
                String genericName = jsonObject.optString("genericName");
                HerbCurdeDrugBean crudeDrug = new HerbCurdeDrugBean();
                crudeDrug.genericId = genericId;
                crudeDrug.genericName = genericName;
                crudeDrug.page = 1;
                crudeDrug.pos = i;
                result.add(crudeDrug);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.herbCrudeDrugs.addAll(result);
        this.herbCrudeSection.getParent().setDataSize(items.optInt("herbCrudeDrugNum"));
        this.herbCrudeSection.syncAllFromVisible();
    }

    /**
     * This array holds plain disease names rather than objects, so each element is read with
     * optString and wrapped in a DiseaseItem.
     */
    public final void parseIndicationItems(JSONObject items) {
        Collection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("indicationItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                String diseaseName = jsonArray.optString(i);
                DiseaseItem diseaseItem = new DiseaseItem(diseaseName, "", 1, 1, i);
                result.add(diseaseItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.indications.addAll(result);
        this.indicationSection.getParent().setDataSize(items.optInt("indicationNum"));
        this.indicationSection.syncAllFromVisible();
    }

    /**
     * Builds instruction rows from the id, trade name, generic name, company, spec and tag.
     * yuanYanTag reads as 0 when it is absent.
     */
    public final void parseInstructionItems(JSONObject items) {
        AbstractCollection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("instructionItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String drugRefId = jsonObject.optString("id");
                String marketName = jsonObject.optString("trademarkName");
                String drugName = jsonObject.optString("genericName");
                String company = jsonObject.optString("corporationName");
                int tag = jsonObject.optInt("yuanYanTag");
                String spec = jsonObject.optString("specificationSimple");
                DrugInstructionNet instruction = new DrugInstructionNet(drugRefId, marketName, "", drugName, "", company, spec, tag, 1, i);
                result.add(instruction);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.instructions.addAll(result);
        this.instructionSection.getParent().setDataSize(items.optInt("instructionNum"));
        this.instructionSection.syncAllFromVisible();
    }

    /**
     * Reads the FDA array and its own count key. These rows carry no specification field, unlike
     * the regular instructions.
     */
    public final void parseFdaInstructionItems(JSONObject items) {
        AbstractCollection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("instructionFdaItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String drugRefId = jsonObject.optString("id");
                String marketName = jsonObject.optString("trademarkName");
                String drugName = jsonObject.optString("genericName");
                String company = jsonObject.optString("corporationName");
                int tag = jsonObject.optInt("yuanYanTag");
                InstructionItem instruction = new InstructionItem(drugRefId, marketName, "", drugName, "", company, tag, 1, i);
                result.add(instruction);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.fdaInstructions.addAll(result);
        this.fdaSection.getParent().setDataSize(items.optInt("instructionFdaNum"));
        this.fdaSection.syncAllFromVisible();
    }

    /**
     * The department goes into title and entryId into sortIndex, which is 0 when the key is
     * absent. level is fixed at 1, and rank holds the array index.
     */
    public final void parseIndicationEntryItems(JSONObject items) {
        AbstractCollection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("indicationEntryItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.optString("name");
                String section = jsonObject.optString("department");
                int id = jsonObject.optInt("entryId");
                KnowledgeItem knowledge = new KnowledgeItem();
                knowledge.name = name;
                knowledge.title = section;
                knowledge.sortIndex = id;
                knowledge.level = 1;
                knowledge.rank = i;
                result.add(knowledge);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.indicationEntries.addAll(result);
        this.indicationEntrySection.getParent().setDataSize(items.optInt("indicationEntryNum"));
        this.indicationEntrySection.syncAllFromVisible();
    }

    /**
     * Each notice row keeps only its id and generic name.
     */
    public final void parseNoticeItems(JSONObject items) {
        Collection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("noticeItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String drugNoticeRefId = jsonObject.optString("id");
                String drugName = jsonObject.optString("genericName");
                DrugNoticeNet note = new DrugNoticeNet(drugNoticeRefId, drugName, 1, i);
                result.add(note);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.notices.addAll(result);
        this.noticeSection.getParent().setDataSize(items.optInt("noticeNum"));
        this.noticeSection.syncAllFromVisible();
    }

    /**
     * Each ingredient row keeps its id and generic name.
     */
    public final void parseParentDrugItems(JSONObject items) {
        AbstractCollection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("parentDrugItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.optString("id");
                String name = jsonObject.optString("genericName");
                IngredientNet ingredient = new IngredientNet(id, name, 1, i);
                result.add(ingredient);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.parentDrugs.addAll(result);
        this.parentDrugSection.getParent().setDataSize(items.optInt("parentDrugNum"));
        this.parentDrugSection.syncAllFromVisible();
    }

    /**
     * Formula rows use the same bean fields and page and position pattern as the crude-drug
     * parser.
     */
    public final void parseFormulaeItems(JSONObject items) {
        Collection result = new LinkedHashSet();

        try {
            JSONArray jsonArray = items.getJSONArray("herbFormulaeItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String genericId = jsonObject.optString("id");
                String genericName = jsonObject.optString("genericName");
                HerbPrescriptionDrugBean formula = new HerbPrescriptionDrugBean();
                formula.genericId = genericId;
                formula.genericName = genericName;
                formula.page = 1;
                formula.pos = i;
                result.add(formula);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.formulae.addAll(result);
        this.formulaSection.getParent().setDataSize(items.optInt("herbFormulaeNum"));
        this.formulaSection.syncAllFromVisible();
    }

    /**
     * Special-column rows carry a url and name but no position. This group is never placed in
     * sections; it is only passed to the pager adapter as the selected group.
     */
    public final void parseSpecialColumnItems(JSONObject items) {
        AbstractCollection result = new LinkedHashSet<DrugItem2>();

        try {
            JSONArray jsonArray = items.getJSONArray("drugSpecialColumnItems");
            int i = 0;

            for (int k = jsonArray.length(); i < k; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String url = jsonObject.optString("url");
                String name = jsonObject.optString("name");
                SpecialColumn specialColumn = new SpecialColumn(url, name, 1);
                result.add(specialColumn);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.specialColumns.addAll(result);
        this.specialColumnSection.getParent().setDataSize(items.optInt("drugSpecialColumnNum"));
        this.specialColumnSection.syncAllFromVisible();
    }

    /**
     * Inner task bound to this fragment. doInBackground runs the blocking search request on a
     * background thread, and onPostExecute applies the result on the main thread.
     */
    public final class SearchTask extends AsyncTask<Object, Integer, JSONObject> {
        public final String keyword;
        public final int searchType;

        @Override
        public void onPreExecute() {
        }

        @Override
        public JSONObject doInBackground(Object... objects) {
            try {
                return AppCommonApi.getSearchData(UserUtils.getUserId(), this.keyword, 0, 10, 1, this.searchType);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {
            try {
                // getJSONObject throws when "items" is missing. The outer catch rethrows that
                // exception unchanged.
                JSONObject items = null;
                if (result != null) {
                    items = result.getJSONObject("items");
                }

                // optString returns "" when "tipci" is absent, so tipText is null only when there
                // was no response at all.
                DrugBriefFragment.this.tipText = result != null ? result.optString("tipci") : null;
                if (items != null) {
                    // Totals are reported from the raw counts before any list is parsed.
                    DrugBriefFragment.notifyTotals(DrugBriefFragment.this, items);
                    // Each parser touches only its own list and group, so the order of these calls
                    // does not change the result.
                    DrugBriefFragment.parseSpecialColumns(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseInstructions(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseNotices(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseIndications(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseParentDrugs(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseFormulae(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseHerbCrudeDrugs(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseCategoryTree(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseIndicationEntries(DrugBriefFragment.this, items);
                    DrugBriefFragment.parseFdaInstructions(DrugBriefFragment.this, items);
                    // Counts the nine tab groups plus ads; the special-column group is not
                    // checked. The ads come from a separate concurrent request, so this reads
                    // whatever loadAds has stored by this moment.
                    if (DrugBriefFragment.getInstructionSection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getFdaSection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getNoticeSection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getIndicationSection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getParentDrugSection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getFormulaSection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getHerbCrudeSection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getCategorySection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getIndicationEntrySection(DrugBriefFragment.this).getChildren().size() <= 0 && DrugBriefFragment.getAds(DrugBriefFragment.this).size() <= 0) {
                        FragmentSearchBinding searchBinding = DrugBriefFragment.this.binding;
                        if (searchBinding != null) {
                            LayoutSearchDrugBriefNoResultBinding emptyLayout = searchBinding.layoutEmpty;
                            if (emptyLayout != null) {
                                View container = emptyLayout.container;
                                if (container != null) {
                                    container.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        searchBinding = DrugBriefFragment.this.binding;
                        if (searchBinding != null) {
                            LayoutSearchDrugBriefNoResultBinding emptyLayout = searchBinding.layoutEmpty;
                            if (emptyLayout != null) {
                                View submitDrug = emptyLayout.submitDrug;
                                if (submitDrug != null) {
                                    // Re-registering replaces the earlier click listener. The
                                    // feedback screen is started with request code 200, so its
                                    // result goes back to the host activity.
                                    submitDrug.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ComponentActivity activity = DrugBriefFragment.this.getActivity();
                                            if (activity != null) {
                                                activity.startActivityForResult(new Intent(DrugBriefFragment.this.getActivity(), SearchFeedbackActivity.class), 200);
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        DrugBriefFragment.this.setAdStatus("No");
                    } else {
                        // The binding and its layouts are used directly in this branch, so the
                        // view must still exist when a non-empty result arrives.
                        FragmentSearchBinding searchBinding = DrugBriefFragment.this.binding;
                        searchBinding.layoutEmpty.container.setVisibility(View.GONE);
                        DrugBriefFragment.this.setAdStatus("YES");
                        // set() replaces entries instead of adding, so sections stays at nine
                        // entries in the order resetSections created. This relies on resetSections
                        // having run for the current search.
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(0, DrugBriefFragment.getInstructionSection(DrugBriefFragment.this));
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(1, DrugBriefFragment.getFdaSection(DrugBriefFragment.this));
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(2, DrugBriefFragment.getIndicationEntrySection(DrugBriefFragment.this));
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(3, DrugBriefFragment.getNoticeSection(DrugBriefFragment.this));
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(4, DrugBriefFragment.getIndicationSection(DrugBriefFragment.this));
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(5, DrugBriefFragment.getParentDrugSection(DrugBriefFragment.this));
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(6, DrugBriefFragment.getFormulaSection(DrugBriefFragment.this));
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(7, DrugBriefFragment.getHerbCrudeSection(DrugBriefFragment.this));
                        DrugBriefFragment.getSections(DrugBriefFragment.this).set(8, DrugBriefFragment.getCategorySection(DrugBriefFragment.this));
                        // The special-column group is passed as the selected group.
                        DrugBriefFragment.setupTabs(DrugBriefFragment.this, DrugBriefFragment.getSections(DrugBriefFragment.this), DrugBriefFragment.getSpecialColumnSection(DrugBriefFragment.this));
                    }

                    DrugApi.Companion companion = DrugApi.Companion;
                    String status = DrugBriefFragment.this.getAdStatus();
                    String searchKeyword = this.keyword;
                    DrugrefApplication app = DrugrefApplication.Instance;
                    // The search is logged with the ad status chosen above and the keyword this
                    // task was created with.
                    companion.searchLog("0", status, searchKeyword, "", "", app);
                }

                // The progress view is hidden after every completed task, including one whose
                // response was null.
                FragmentSearchBinding searchBinding = DrugBriefFragment.this.binding;
                if (searchBinding != null) {
                    View progressBar = searchBinding.progress;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            } catch (Throwable e) {
                // Any throwable, checked ones included, is rethrown unchecked, so it propagates
                // out of onPostExecute on the main thread.
                throw sneak(e);
            }
        }

        public final int getSearchType() {
            return this.searchType;
        }

        /**
         * Captures the keyword and search type when search() starts the task, so later changes to
         * the fragment's keyword do not affect it.
         */
        public SearchTask(String keyword, int searchType) {
            super();
            this.keyword = keyword;
            this.searchType = searchType;
        }

        // Rethrows any throwable, checked ones included, without declaring it
        private <T extends Throwable> RuntimeException sneak(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Receives the sum of the nine per-category counts computed by dispatchTotals.
     */
    public interface TotalCountListener {
        void onTotalCount(int total);
    }

    public interface ItemClickListener {
        void onItemClick(DrugItem2 item, String tabName, String keyword);
    }
}
