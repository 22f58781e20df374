package com.ky.medical.reference.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.CatalogueBean;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.fragment.CatDrugTabActivity;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.promotion.Ad;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import analytics.AnalyticsTracker;
import app.http2.AppUtils;
import app.http2.StringUtils;
import app.util.SnackbarUtils;
import api.auth.UrlParams;
import share.ShareDialog;
import drug.model.DrugNet;
import reference.ui.MedCaseListener;

import io.reactivex.functions.Consumer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 药品详情H5
 *
 */
@MLinkRouter(keys = {"detail"})
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {
    public CustomActionWebView webView;
    public StringBuilder htmlBuilder = new StringBuilder();
    public boolean isLogin = true;

    public CharSequence englishName = "";
    public String drugName2;
    public String drugCode;
    public String drugTitle;
    public String company;
    public String drugName;
    public String drugAlias;

    public Serializable drugBean;
    public PopupWindow catalogPopup2;
    public List<CatalogueBean> catalogueList = new ArrayList<>();
    public ListView catalogListView;

    public PopupWindow catalogPopup;

    public boolean fromSearch;


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialog is released and the reference dropped, so the destroyed activity no longer
        // holds it. A repeat call skips the release.
        if (cacheStore != null) {
            cacheStore.release();
            cacheStore = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login or logout completed in another screen is reflected
        // when the user returns. Until the first resume, the field holds its default true.
        isLogin = UserUtils.hasLogin();
    }

    // Catalog row handler. The popup is closed first, then the click is tracked with the row
    // title. Only a title that is not the empty string leads to a jump. Before scrolling to the
    // row's stored position, the WebView back history is cleared.
    public final void onCatalogItemClick(AdapterView<?> parent, View view, int position, long id) {
        catalogPopup2.dismiss();
        AnalyticsTracker.trackEvent("d_brief_catalog_list_click");
        String detail = catalogueList.get(position).getTitle();
        int pos = catalogueList.get(position).getmPos();
        Map<String, String> map = new HashMap<>();
        map.put("detail", detail);
        AnalyticsTracker.trackDetail(DrugrefApplication.instance2, "drug_details_catalogue_detail_click", "药-详情-目录点击", map);
        if (!"".equals(detail)) {
            webView.clearHistory();
            scrollToItem(pos);
        }
    }


    // Returns true only when a user is logged in. Otherwise it starts login and returns false so
    // the caller drops the collect action. The click is tracked either way.
    public final boolean checkCollectLogin() {
        AnalyticsTracker.trackClick(DrugrefApplication.instance2, "detail_collects_click", "药-详情-收藏点击");

        if (UserUtils.hasLogin()) return true;
        login2("", 0);
        return false;
    }


    public boolean expanded;
    public RelativeLayout rootLayout;
    public FrameLayout contentFrame;
    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public View contentView;
    public SeekBar fontSeekBar;
    public Dialog loadingDialog;


    public Ad ad;
    public ShareDialog cacheStore;



    public List<DrugNet> interactionItems = new ArrayList<>();
    public LinearLayout bottomLayout3;
    public View closePopView;
    public View overlayView;


    // findNext(false) steps backward through the matches found by findAllAsync; the forward button
    // passes true.
    public final void onFindPreviousClick(View view) {
        webView.findNext(false);
    }

    public final void onSearchClick(View view) {
        contentLayout.setVisibility(View.VISIBLE);
        findText.setVisibility(View.GONE);
        // findAllAsync searches without blocking and highlights every match of the typed text. The
        // content layout is shown and the find label hidden before the search starts.
        webView.findAllAsync(findInput.getText().toString());
    }

    public final void onCloseSearchClick(View view) {
        CommonUtil.hideInput(this);
        findPanel.setVisibility(View.GONE);
        bottomLayout3.setVisibility(View.VISIBLE);
        // Clearing matches removes highlights left in the page once the find panel closes, and the
        // bottom bar is shown again in its place.
        webView.clearMatches();
    }

    public final void onClearSearchClick(View view) {
        findInput.setText("");
        clearButton.setVisibility(View.GONE);
        clearHintText.setVisibility(View.GONE);
    }

    // Only the IME search action is consumed. Returning false for other actions leaves their
    // default handling to the system.
    public final boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            webView.findAllAsync(findInput.getText().toString());
            CommonUtil.hideInput(this);
            return true;
        }
        return false;
    }

    public final void onFindNextClick(View view) {
        webView.findNext(true);
    }


    public final void hideFindBar() {
        contentView.setVisibility(View.GONE);
    }

    public List<String> chemParentDrugIds;

    public final void dismissMoreDialog(View view) {
        loadingDialog.dismiss();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public View findPanel;
    public View findNextButton;
    public ImageView clearButton;
    public EditText findInput;
    public TextView clearHintText;
    public View findText;


    // Bridge object handed to the page's JavaScript. On API 17 and later the page can call only
    // methods annotated with @JavascriptInterface, so the check and open pairs below are not
    // exposed to it. Calls from the page arrive off the main thread.
    public class DrugDetailJsBridge {

        public DrugDetailJsBridge(Context appContext) {
            setAppContext(DrugDetailMoreNetActivity.this, appContext);
        }

        @JavascriptInterface
        public void commonNewsClick(int id) {
            // The numeric id is passed on as a string, and the third argument is left empty.
            Intent intent = NewsDetailActivity.newIntent(getContext(DrugDetailMoreNetActivity.this), id + "", "");
            startActivity(intent);
        }

        @JavascriptInterface
        public void amendmentNoticeClick(int id) {
            Intent intent = NewsDetailActivity.newIntent(getContext(DrugDetailMoreNetActivity.this), id + "", "");
            startActivity(intent);

            Map<String, String> map = new HashMap<>();
            map.put("detail", "revision_bulletins");
            map.put("dorvebex_userid", id + "");
            AnalyticsTracker.trackProperties(DrugrefApplication.instance2, "drug_details_news_click", "药物详情-动态消息点击", map);
        }

        @JavascriptInterface
        public void catesJavascript(String cateCode, String name, boolean isLeaf) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getContext(DrugDetailMoreNetActivity.this), CatDrugTabActivity.class);
            bundle.putString("code", cateCode);
            bundle.putBoolean("isLeaf", isLeaf);
            bundle.putString("name", name);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void collectingSuggestionsClick() {
            showCollectingSuggestions(DrugDetailMoreNetActivity.this);

        }



        @JavascriptInterface
        public void companyRelatedInstructionsClick() {
            // Opens the company's related instructions only for a real company name. An empty
            // value or the placeholder "暂无" does nothing.
            if (StringUtils.isNotEmpty(getCompany(DrugDetailMoreNetActivity.this)) && !getCompany(DrugDetailMoreNetActivity.this).equals("暂无")) {
                startActivity(CompanyRelatedInstructionsActivity.createIntent(getContext(DrugDetailMoreNetActivity.this), getCompany(DrugDetailMoreNetActivity.this)));
            }
        }

        @JavascriptInterface
        public void damageJavascript() {
            // Returns without feedback when the network is not ready. The request needs at least
            // one of the second drug name or the drug link; with neither, a snackbar is shown
            // instead.
            if (!isNetReady(DrugDetailMoreNetActivity.this)) return;
            if (!TextUtils.isEmpty(getDrugName2(DrugDetailMoreNetActivity.this)) || !TextUtils.isEmpty(getDrugLink(DrugDetailMoreNetActivity.this))) {
                HashMap<String, String> map = new HashMap<>();
                // JavascriptInterface methods are invoked on a WebView background thread, not the
                // main thread, so the notice request is posted to the UI thread before it can
                // touch views.
                runOnUiThread(() -> {
                    requestLiverKidneyNotice(map);
                });
            } else {
                SnackbarUtils.show(DrugDetailMoreNetActivity.this, "暂无相关资料说明，如有新进展，我们将会及时更新");
            }
        }

        /**
         * 肝功能损伤用药调整指导按钮点击
         */
        public final void checkLiverDamage() {
            // Each check method hands a Consumer<Boolean> to a subscribe helper. RxJava 2's
            // Consumer.accept may throw, which is why the open methods declare throws Exception.
            // In every pair, true takes the full path and false takes the reload path. Where
            // tracking is done, these are tagged "pay" and "free".
            subscribeCatalog(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) s -> {
                openLiverDamage(s);
            });
        }

        public final void openLiverDamage(Boolean s) throws Exception {
            if (s) {
                startActivity(DrugLiverKidneyDamageActivity.createLiverIntent(getContext(DrugDetailMoreNetActivity.this), 0, getDrugSubstanceId(DrugDetailMoreNetActivity.this), getDrugBean(DrugDetailMoreNetActivity.this).hepatotoxicity));
            } else {
                refreshContent(DrugDetailMoreNetActivity.this);
            }
        }

        /**
         * 肾功能损伤用药调整指导按钮点击
         */
        public final void checkKidneyDamage() {
            subscribeFda(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) s -> {
                openKidneyDamage(s);
            });
        }

        public final void openKidneyDamage(Boolean s) throws Exception {
            if (s) {
                startActivity(DrugLiverKidneyDamageActivity.createKidneyIntent(getContext(DrugDetailMoreNetActivity.this), 0, getDrugSubstanceId(DrugDetailMoreNetActivity.this), getDrugBean(DrugDetailMoreNetActivity.this).nephrotoxicity));
            } else {
                reloadPage2(DrugDetailMoreNetActivity.this);
            }
        }


        public final void checkInteractionTrack() {
            subscribeFav(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                trackInteractionClick(aBoolean);
            });
        }

        /**
         * Tracking only. The Boolean picks "pay" or "free", and nothing is opened or reloaded.
         */
        public static void trackInteractionClick(Boolean aBoolean) throws Exception {
            Map<String, String> map = new HashMap<>();
            if (aBoolean) {
                map.put("detail_from", "pay");

            } else {
                map.put("detail_from", "free");
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.instance2, "drug_detail_Interaction", "药物详情-相互作用点击", map);
        }

        public final void checkInteractionDetail(int pos, String title) {
            subscribeShare(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                openInteractionDetail(pos, title, aBoolean);
            });
        }

        public final void openInteractionDetail(int pos, String title, Boolean aBoolean) throws Exception {
            Map<String, String> map = new HashMap<>();
            if (aBoolean) {
                // pos indexes the interaction detail list, and the element is cast to
                // InteractionDetailBean. An out-of-range pos or a different element type throws
                // here.
                InteractionDetailBean item = (InteractionDetailBean) getInteractionDetails(DrugDetailMoreNetActivity.this).get(pos);
                map.put("detail_from", "pay");
                DrugDrugCheck base = item.base;
                // Type 1 opens the food-taboo screen keyed by drugFoodTabooId. Any other type is
                // treated as a drug pair passed as two parallel arrays: index 0 is drug one and
                // index 1 is drug two in both.
                if (base.type == 1) {
                    Intent intent = new Intent(getContext(DrugDetailMoreNetActivity.this), FoodTabooDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.base.drugFoodTabooId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    String[] idArr = new String[]{base.dgDrugOneIdStr, base.dgDrugTwoIdStr};
                    String[] nameArr = new String[]{base.dgDrugOneName, base.dgDrugTwoName};
                    Intent myIntent = new Intent(getContext(DrugDetailMoreNetActivity.this), ZuoyongDetailActivity.class);
                    myIntent.putExtra("drugs", idArr);
                    myIntent.putExtra("drugNames", nameArr);
                    myIntent.putExtra("type", title);
                    startActivity(myIntent);
                }
            } else {
                map.put("detail_from", "free");
                reloadDrugInfo(DrugDetailMoreNetActivity.this);
            }
            // The event fires after both branches, so each click is recorded once with detail_from
            // already set.
            AnalyticsTracker.trackProperties(DrugrefApplication.instance2, "drug_detail_Interaction", "药物详情-相互作用点击", map);
        }

        public final void checkIncompatibilityDetail(Incompatibility incompatibility) {
            subscribeSearch(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                openIncompatibilityDetail(incompatibility, aBoolean);
            });
        }

        public final void openIncompatibilityDetail(Incompatibility incompatibility, Boolean aBoolean) throws Exception {
            if (aBoolean) {
                Bundle bundle = new Bundle();
                Intent intent;
                // The literal text "null" counts as no detail id. Such an item opens the fallback
                // screen with the fields carried on the item itself, not the screen keyed by
                // detailId.
                if (TextUtils.isEmpty(incompatibility.detailId) || incompatibility.detailId.equals("null")) {
                    intent = new Intent(getContext(DrugDetailMoreNetActivity.this), IncompatibilityDetailMoreActivity.class);
                    bundle.putString("patibilityId", incompatibility.patibilityId);
                    bundle.putString("solution", incompatibility.solution);
                    bundle.putString("patibility", incompatibility.patibility);
                    bundle.putString("type", incompatibility.type);
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(getContext(DrugDetailMoreNetActivity.this), IncompatibilityDetailActivity.class);
                    bundle.putString("detailId", incompatibility.detailId);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            } else {
                reloadSidebar(DrugDetailMoreNetActivity.this);
            }

        }

        public final void checkLactationNotice(HashMap<String, String> map) {
            subscribeLactation(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                openLactationNotice(map, aBoolean);
            });
        }

        public final void openLactationNotice(HashMap<String, String> map, Boolean aBoolean) throws Exception {
            if (aBoolean) {
                map.put("detail_from", "pay");
                // spicialTabNum selects the special-population tab: 2 here for lactation, 1 for
                // pregnancy, and 3 or 4 for children and elderly. The drug code, app name, token
                // and version are concatenated into the query as they are.
                String url = "https://drugs.example/v2/native/notice/specialPopulations?id=" + getDrugCode(DrugDetailMoreNetActivity.this) + "&spicialTabNum=2&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() + "&app_version=" + AppUtils.getVersionName(getContext(DrugDetailMoreNetActivity.this));
                showDrugName(DrugDetailMoreNetActivity.this, url);
            } else {
                map.put("detail_from", "free");
                reloadContent(DrugDetailMoreNetActivity.this);
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.instance2, "drug_details_lactation", "药物详情-哺乳分级点击", map);

        }

        public final void checkPregnancyNotice(HashMap<String, String> map) {
            subscribePregnancy(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                openPregnancyNotice(map, aBoolean);
            });
        }

        public final void openPregnancyNotice(HashMap<String, String> map, Boolean aBoolean) throws Exception {
            if (aBoolean) {
                map.put("detail_from", "pay");
                String url = "https://drugs.example/v2/native/notice/specialPopulations?id=" + getDrugCode(DrugDetailMoreNetActivity.this) + "&spicialTabNum=1&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() + "&app_version=" + AppUtils.getVersionName(getContext(DrugDetailMoreNetActivity.this));
                showDrugName(DrugDetailMoreNetActivity.this, url);
            } else {
                map.put("detail_from", "free");
                reloadHeader(DrugDetailMoreNetActivity.this);
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.instance2, "drug_details_gestation", "药物详情-妊娠分级点击", map);
        }


        public final void checkChildrenElderlyNotice(HashMap<String, String> map) {
            subscribeElderly(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                openChildrenElderlyNotice(map, aBoolean);
            });

        }

        public final void openChildrenElderlyNotice(HashMap<String, String> map, Boolean aBoolean) throws Exception {
            int tabNum = 3;
            // Tab selection by case: alias and English name both set gives tab 4 with
            // "children_old". Alias only gives tab 4 with "children". English name only, or
            // neither, gives tab 3 with "old". The initial 3 is always overwritten.
            if (!(TextUtils.isEmpty(getDrugAlias(DrugDetailMoreNetActivity.this)) || TextUtils.isEmpty(getEnglishName(DrugDetailMoreNetActivity.this)))) {
                tabNum = 4;
                map.put("detail", "children_old");
            } else if (!TextUtils.isEmpty(getDrugAlias(DrugDetailMoreNetActivity.this))) {
                tabNum = 4;
                map.put("detail", "children");
            } else {
                tabNum = 3;
                map.put("detail", "old");
            }
            if (aBoolean) {
                map.put("detail_from", "pay");
                String url = "https://drugs.example/v2/native/notice/specialPopulations?id=" + getDrugCode(DrugDetailMoreNetActivity.this) + "&spicialTabNum=" + tabNum + "&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() + "&app_version=" + AppUtils.getVersionName(getContext(DrugDetailMoreNetActivity.this));
                showDrugName(DrugDetailMoreNetActivity.this, url);
            } else {
                map.put("detail_from", "free");

                reloadPage5(DrugDetailMoreNetActivity.this);
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.instance2, "drug_children_old_click", "药物详情-儿童/老人点击", map);
        }

        public final void checkMechanismCategory() {
            subscribeResult(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                openMechanismCategory(aBoolean);
            });
        }

        public final void openMechanismCategory(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                // With true, the page's own openMechanismCate JavaScript function is invoked.
                // Nothing is tracked for this entry.
                getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:openMechanismCate()");
            } else {
                refreshPage(DrugDetailMoreNetActivity.this);
            }
        }

        public final void checkDrugReview(HashMap<String, String> map) {
            subscribeLoad(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                openDrugReview(map, aBoolean);
            });
        }

        public final void openDrugReview(HashMap<String, String> map, Boolean aBoolean) throws Exception {
            if (aBoolean) {
                map.put("detail_from", "pay");
                Intent intent = new Intent(getContext(DrugDetailMoreNetActivity.this), DrugReviewActivity.class);
                Bundle bundle = new Bundle();
                // The drug travels as a Serializable under "drugBean", so the object returned by
                // getSerializableData must be serializable throughout.
                bundle.putSerializable("drugBean", getSerializableData(DrugDetailMoreNetActivity.this));
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                map.put("detail_from", "free");

                reloadPage3(DrugDetailMoreNetActivity.this);
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.getInstance(), "drug_details_lInteraction", "药物详情-用药审查", map);
        }

        public final void checkOffLabelPermission() {
            subscribeDetail(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) aBoolean -> {
                openOffLabelMedication(aBoolean);
            });
        }

        public final void openOffLabelMedication(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                // The drug id is appended before the scene parameters are added, and the resulting
                // URL opens in the QuickWebLoader screen wrapped in a QuickBean.
                String url = UrlParams.appendSceneParams("https://drugs.example/v2/native/notice/offLabelMedication?id=" + getDrugBean(DrugDetailMoreNetActivity.this).id);
                Intent intent = new Intent(getContext(DrugDetailMoreNetActivity.this), QuickWebLoader.class);
                QuickBean bean = new QuickBean(url);
                intent.putExtra("bean", bean);
                startActivity(intent);
            } else {
                handleOffLabelUnpaid(DrugDetailMoreNetActivity.this);
            }
        }


    }




}
