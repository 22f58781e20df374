package com.ky.medical.reference.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.BaseDrugNetFDA;
import com.ky.medical.reference.bean.CatalogueBean;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.promotion.Ad;
import com.ky.medical.reference.search.DrugSearchActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.adapter.CatalogueAdapter;
import analytics.AnalyticsTracker;

import io.reactivex.functions.Consumer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import app.common.RxHelper;
import app.common.ResultObserver;
import org.json.JSONObject;
import app.http2.DebugLog;

import app.reference.entry.FoodTaboo;
import app.network.ApiManager2;
import app.network.BaseObserver;
import drug.model.DrugNet;
import reference.ui.MedCaseListener;

@MLinkRouter(keys = {"detail"})
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {
    public View moreView;
    public TextView clearHintText;
    public ClearableEditText searchInput;
    public View findText;
    public View closePopView;
    public View findNextButton;
    public View contentView2;
    public LinearLayout contentLayout;
    public EditText findInput;
    public ImageView clearButton;
    public ImageView correctImage;
    public Context context9;
    public CustomActionWebView webView;
    public LinearLayout bottomLayout3;
    public Serializable drugBean;
    public BaseDrugNet cnDrug;
    public BaseDrugNetFDA fdaDrug;
    public String drugSource;
    public boolean collectEnabled;
    public boolean footprintEnabled;
    public boolean hasContent = false;
    public int fdaSortMode;
    public int tabIndex;
    public List<DrugNet> interactionItems = new ArrayList<>();
    public List<InteractionDetailBean> interactionDetails = new ArrayList<>();
    public List<Incompatibility> incompatibilities = new ArrayList<>();
    public InputMethodManager inputMethodManager;
    public ImageView noteTabIcon;
    public ImageView jianImage;
    public JSONObject drugJson;
    public String keyword = "",childGrpText = "",elderlyGrpText = "";
    // Readiness flags read together by tryRenderList. detailLoaded starts true; the rest start
    // false.
    public boolean interactionLoaded = false, detailLoaded = true, incompatLoaded = false, dataReady = false, translationLoaded = false, isCollected = false, ingredientLoaded = false, isTracked = false, isBackEnabled = false, isPaused = false, extraLoaded = false;
    public PopupWindow catalogPopup,catalogPopup2;
    public RelativeLayout rootLayout;
    public ListView catalogListView;
    public boolean expanded;
    public View findPanel;
    public Ad promotionAd;
    public Dialog loadingDialog;
    public View contentView;
    public boolean cyvoVikLoaded;
    public int[] tabIds = new int[]{R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i, R.id.tab_rb_photo,R.id.tab_rb_f};
    public boolean isExpanded;
    public ProgressBar progressBar;

    private void bindListeners() {
        findPanel.setVisibility(View.VISIBLE);
        bottomLayout3.setVisibility(View.GONE);
        closePopView.setOnClickListener(view -> onClosePopClick(view));

        clearButton.setOnClickListener(view -> onClearSearchClick(view));

        findInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty find box shows the FDA root layout again; any text swaps it for the
                // translation panel and forces the drug image and FDA title visible.
                if (editable.toString().isEmpty()) {
                    getFdaRootLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                    getTranslationPanel(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                } else {
                    getFdaRootLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                    getTranslationPanel(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                    getDrugImage(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                    getFdaTitle(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
        rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Zero bounds are skipped so the first layout pass, where the old bounds are 0,
                // changes nothing. A smaller bottom means the root shrank, as when the soft
                // keyboard opens: the content layout hides and the ad padding drops to 0.
                if (( oldBottom != 0 && bottom != 0 ) && (oldBottom - bottom) > 0) {
                    getContentLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                    getAdContainer(DrugDetailMoreNetActivity.this).setPadding(0, 0, 0, 0);
                } else if ((oldBottom != 0 && bottom != 0) && (bottom - oldBottom) > 0) {
                    getContentLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                    getAdContainer(DrugDetailMoreNetActivity.this).setPadding(0, 0, 0, 120);
                }
            }
        });
        findInput.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));
        findNextButton.setOnClickListener(view -> onFindNextClick(view));
        // contentView2 holds the view with id previews and drives find-previous.
        contentView2.setOnClickListener(view -> onFindPreviousClick(view));
        findText.setOnClickListener(view -> onSearchClick(view));
    }

    private void trackShare(String name){
        Map<String,String> map = new HashMap<>();
        map.put("detail",name);
        AnalyticsTracker.trackEventWithParams(DrugrefApplication.instance2,"drug_details_share","药物详情-分享点击",map);
    }

    private void loadPromotionAd(final List<DrugDetailValueHolder> holders) {
        Map<String, String> data = new HashMap<>(9);
        data.put("place", "drug_app_drug_detail_bottom");
        // The branch falls back to 0 when no profession branch is stored.
        data.put("branch", String.valueOf(SharedManager.userConfig.getInt("user_profession_branchid", 0)));
        // Start 0 with number 1 asks for one ad from the first position; Ad.first() keeps that
        // one.
        data.put("start", "0");
        data.put("number", "1");
        data.put("userid", UserUtils.getUserId());
        data.put("add_log_flg", "Y");
        data.put("app_name", Const.DRUG_APP_NAME);
        data.put("device_type", "android");
        data.put("is_need_mini", "Y");

        ApiManager2.getDrugStringService()
                .getPromotionAd(data)
                .compose(RxHelper.ioToMainObservable())
                .map(Ad.first())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(DrugDetailMoreNetActivity.this)))
                .subscribe(new BaseObserver<Ad>() {

                    @Override
                    public void onSuccess(Ad bean) {
                        setPromotionAd(DrugDetailMoreNetActivity.this, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFinish() {
                        setPaused(DrugDetailMoreNetActivity.this, true);
                        renderList(DrugDetailMoreNetActivity.this, holders);
                    }
                });
    }


    /**
     * 初始化views
     */
    private void initViews() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        findPanel = findViewById(R.id.search_pop);

        View searchView = findViewById(R.id.search_1);
        correctImage = findViewById(R.id.img_correct);
        moreView = findViewById(R.id.more);

        searchInput = findViewById(R.id.edit_search_key);
        findText = findViewById(R.id.text_find);
        closePopView = findViewById(R.id.close_pop);
        findNextButton = findViewById(R.id.nexts);
        contentView2 = findViewById(R.id.previews);
        contentLayout = findViewById(R.id.layout_flip_over);
        findInput = findViewById(R.id.edit_search_key_new);
        clearButton = findViewById(R.id.img_right_clear);
        clearHintText = findViewById(R.id.tv_count);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext2(DrugDetailMoreNetActivity.this), DrugSearchActivity.class);
                startActivity(intent);
            }
        });

        correctImage.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackEvent(DrugrefApplication.instance2,"drug_details_error","药物详情-纠错点击");
                AnalyticsTracker.trackAction("d_brief_error_click");
                // Returns silently without opening the error form when the network check fails.
                if (!isNetReady(DrugDetailMoreNetActivity.this)) {
                    return;
                }
                // The report key is the substance id alone when the company is empty, else id and
                // company joined by "-", e.g. id "123" with company "X" gives "123-X".
                startActivity(SubmitDrugErrorActivity.createIntent(DrugDetailMoreNetActivity.this, getTitle2(DrugDetailMoreNetActivity.this),
                        TextUtils.isEmpty(getCompany(DrugDetailMoreNetActivity.this)) ? getDrugSubstanceId(DrugDetailMoreNetActivity.this) : getDrugSubstanceId(DrugDetailMoreNetActivity.this) + "-" + getCompany(DrugDetailMoreNetActivity.this),
                        ""));
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackEvent(DrugrefApplication.instance2,"drug_details_more","药物详情-更多…");
                // The more button toggles: it closes an open loading dialog instead of opening the
                // text size dialog.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                } else {
                    showTextSizeDialog();
                }
            }
        });
    }

    private void createSideTitlesPopup(List<CatalogueBean> lists) {
        // The view is inflated against webView only so its layout params resolve; attachToRoot is
        // false, so it is not added to webView.
        View view = LayoutInflater.from(DrugrefApplication.instance2).inflate(R.layout.side_titles_pop_win, webView, false);
        catalogListView = view.findViewById(R.id.side_win_list_view);

        CatalogueAdapter catalogAdapter = new CatalogueAdapter(this,lists);
        catalogListView.setAdapter(catalogAdapter);

        // A new popup and adapter are built on every call, replacing catalogPopup2;
        // showSideTitlesPopup needs this to have run first or it throws NullPointerException.
        catalogPopup2 = new PopupWindow(view);
        catalogPopup2.setOnDismissListener(() -> hideLoadingView());
        catalogPopup2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        catalogPopup2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent non-null background together with setFocusable(true) lets outside touches
        // and the back key dismiss the popup on older platform versions.
        ColorDrawable dw = new ColorDrawable(0);
        catalogPopup2.setBackgroundDrawable(dw);
        catalogPopup2.setFocusable(true);
        catalogPopup2.setAnimationStyle(R.style.animation_fade);
    }

    private void showSideTitlesPopup() {
        catalogPopup2.showAtLocation(webView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        // contentView is made visible while the side popup is open; the popup's dismiss listener
        // calls hideLoadingView.
        contentView.setVisibility(View.VISIBLE);
    }

    private void showMorePopup() {
        // The popup is built once and reused. expanded is read only on that first build, so a
        // later change to it does not change the drug_db entry.
        if (catalogPopup == null) {
            View view = LayoutInflater.from(context9).inflate(R.layout.layout_more, rootLayout, false);
            catalogPopup = new PopupWindow(view);
            catalogPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            catalogPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable dw = new ColorDrawable(0);
            catalogPopup.setBackgroundDrawable(dw);
            catalogPopup.setFocusable(true);
            catalogPopup.setAnimationStyle(R.style.animation_fade);
            catalogPopup.setOnDismissListener(() -> hideFindBar());

            TextView dbView = view.findViewById(R.id.drug_db);
            TextView fontView = view.findViewById(R.id.text_font);
            TextView collectView = view.findViewById(R.id.my_collect);
            TextView footprintView = view.findViewById(R.id.look_footprint);

            if (expanded) {
                dbView.setVisibility(View.GONE);
            }

            dbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.instance2,"drug_details_contrast","药物详情-药物对比点击");
                    Intent intent = new Intent(getContext2(DrugDetailMoreNetActivity.this), DrugContrastActivity.class);
                    // With no drug bean the compare screen opens without the "drug" extra.
                    if (getDrugBean(DrugDetailMoreNetActivity.this) != null) {
                        DrugSearchBean drugSearchBean = new DrugSearchBean();
                        drugSearchBean.generic_name = getDrugSubstanceId(DrugDetailMoreNetActivity.this);
                        drugSearchBean.corporation = getCompany(DrugDetailMoreNetActivity.this);
                        drugSearchBean.dsDrugId = getDrugBean(DrugDetailMoreNetActivity.this).detailId;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("drug", drugSearchBean);
                        intent.putExtras(bundle);
                    }
                    startActivity(intent);
                }
            });

            fontView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.instance2,"drug_details_font","药物详情-字体设置点击");
                }
            });

            collectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is required; the collect entry uses navigateWithCode and the footprint
                    // entry uses showAlert, both with 12.
                    if (!UserUtils.hasLogin()) {
                        navigateWithCode(DrugDetailMoreNetActivity.this, "", 12);
                    } else {
                        AnalyticsTracker.trackEvent(DrugrefApplication.instance2,"drug_details_collect_catalog","药物详情-我的收藏点击");
                        Intent intent = new Intent(getContext2(DrugDetailMoreNetActivity.this), FavActivity.class);
                        startActivity(intent);
                    }
                }
            });

            footprintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtils.hasLogin()) {
                        showAlert(DrugDetailMoreNetActivity.this, "", 12);
                    } else {
                        Intent intent = new Intent(getContext2(DrugDetailMoreNetActivity.this), FootPrintActivity.class);
                        startActivity(intent);
                        AnalyticsTracker.trackEvent(DrugrefApplication.instance2,"drug_details_path","药物详情-查看足迹点击");
                    }
                }
            });
        }

        catalogPopup.showAsDropDown(moreView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    private void tryRenderList(List<DrugDetailValueHolder> list) {
        // Calling this early does nothing: content renders and the progress bar hides only once
        // every listed flag is true. drugSource picks the FDA or non-FDA renderer, and a null
        // value throws here.
        if (dataReady && isBackEnabled && incompatLoaded && interactionLoaded && detailLoaded && translationLoaded && isCollected && ingredientLoaded && isTracked && isBackEnabled) {
            progressBar.setVisibility(View.GONE);
            if (drugSource.equals("fda")) {
                renderIfReady(list);
            } else {
                renderNonFdaContent(list);
            }
        }
    }

    // Builds the HTML block listing drug combinations that should not be used together
    private String buildTabooHtml(String title, List<FoodTaboo> list) {
        // Returns "" when the title is empty or the list is null or empty, so callers can append
        // the result unconditionally.
        if (!TextUtils.isEmpty(title) && list != null && !list.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append("<div class='interactionWrapper'>");
            builder.append("<div class='flex-between interaction_top'>");
            builder.append("<div class='bold subTit'>");
            builder.append(title);
            builder.append("</div>");
            builder.append("</div>");
            builder.append("<div class='review_ul alter_height_auto'>");
            for (int i = 0; i < list.size(); i++) {
                FoodTaboo taboo = list.get(i);
                builder.append("<a class='review_li ' href='javascript:void(0)'>");
                // The onClick attribute value is unquoted and the id sits inside a single-quoted
                // JS string, so escapeJsString leaves only letters and digits to keep the id from
                // ending the string or the attribute.
                builder.append("<div class='flex-center' onClick=yaoShiClick('");
                builder.append(escapeJsString(String.valueOf(taboo.clickId)));
                builder.append("');>");
                builder.append("<img class='r_pic' src='file:///android_asset/images/warn2.png' />");
                builder.append("<div class='flex-item overflow-normal' >");
                // Names are HTML-encoded before insertion; String.valueOf turns a null name into
                // the text "null".
                builder.append("不宜合用: " + TextUtils.htmlEncode(String.valueOf(taboo.drugName)) + "-" + TextUtils.htmlEncode(String.valueOf(taboo.targetName)));
                builder.append("</div>");
                builder.append("<img class='r_sign' src='file:///android_asset/images/yongyaocankao_jinru.png' />");
                builder.append("</div>");
                builder.append("</a>");
            }
            // Closes review_ul and then interactionWrapper.
            return builder.append("</div>").append("</div>").toString();
        }
        return "";
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    // Starts the detail loading tasks; Chinese patent medicines skip the first group
    private void startLoadTasks(List<DrugDetailValueHolder> list) {
        // The type comes from fdaDrug when drugSource is "fda" and from cnDrug otherwise, so
        // drugSource and the matching bean must be set first; a null drugSource throws
        // NullPointerException here. For "中成药" the first four tasks are never started, so their
        // flags are set true directly, or tryRenderList would wait forever.
        if (!(drugSource.equals("fda") ? fdaDrug.type : cnDrug.type).equals("中成药")) {
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            new InteractionTask(list).executeOnExecutor(executor);
            new TranslationTask(list).executeOnExecutor(executor);
            new CollectTask(list).executeOnExecutor(executor);
            new IngredientTask(list).executeOnExecutor(executor);
        } else {
            interactionLoaded = true;
            translationLoaded = true;
            isCollected = true;
            ingredientLoaded = true;
        }
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        new IncompatibilityTask(list).executeOnExecutor(executor);
        new DetailTask(list).executeOnExecutor(executor);
        // DrugNetTask runs only when expanded; otherwise isTracked is preset true so the render
        // gate does not depend on it.
        if (expanded) {
            new DrugNetTask(list).executeOnExecutor(executor);
        } else {
            isTracked = true;
        }
        // The ad request also calls renderList from its onFinish, so it is one more path that
        // re-checks the render gate.
        loadPromotionAd(list);
    }

    private void uploadSearchStat() {
        // Does nothing when drugJson is null; the server reply is only logged.
        JSONObject object = drugJson;
        if (object == null) {
            return;
        }
        DrugApi.uploadSearchStat(object.toString(), new ResultObserver<String>() {
            @Override
            public void onSuccess(String result) {
                DebugLog.debug(getLogTag(DrugDetailMoreNetActivity.this), "" + result);
            }

            @Override
            public void onFinish() {}
        });
    }

    // Static accessors that expose fields and private methods to code holding an activity
    // reference. Setters assign the field directly, with no render check.
    public static ImageView getNoteTabIcon(DrugDetailMoreNetActivity activity) {
        return activity.noteTabIcon;
    }

    public static void setPromotionAd(DrugDetailMoreNetActivity activity, Ad ad) {
        activity.promotionAd = ad;
    }

    public static void callTrackShare(DrugDetailMoreNetActivity activity, String name) {
        activity.trackShare(name);
    }

    public static ImageView getJianImage(DrugDetailMoreNetActivity activity) {
        return activity.jianImage;
    }

    public static void setKeyword(DrugDetailMoreNetActivity activity, String keyword) {
        activity.keyword = keyword;
    }

    // The raw List goes to tryRenderList unchecked, so it must hold only DrugDetailValueHolder
    // items.
    public static void renderList(DrugDetailMoreNetActivity activity, List list) {
        activity.tryRenderList(list);
    }

    public static String getDrugSource(DrugDetailMoreNetActivity activity) {
        return activity.drugSource;
    }

    public static void setChildGrpText(DrugDetailMoreNetActivity activity, String text) {
        activity.childGrpText = text;
    }

    public static void callHandleResult(DrugDetailMoreNetActivity activity, String text) {
        activity.handleResult(text);
    }

    public static List getInteractionDetails(DrugDetailMoreNetActivity activity) {
        return activity.interactionDetails;
    }

    // Replaces the list reference; lists fetched earlier through getters are not updated.
    public static void setInteractionItems(DrugDetailMoreNetActivity activity, List list) {
        activity.interactionItems = list;
    }

    // callRunConsumer, invokeRunConsumer, forwardRunConsumer and passRunConsumer all forward to
    // runConsumer and behave identically.
    public static void callRunConsumer(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.runConsumer(consumer);
    }

    public static boolean isExtraLoaded(DrugDetailMoreNetActivity activity) {
        return activity.extraLoaded;
    }

    public static void setElderlyGrpText(DrugDetailMoreNetActivity activity, String text) {
        activity.elderlyGrpText = text;
    }

    public static String getPageName(DrugDetailMoreNetActivity activity) {
        return activity.pageName;
    }

    public static boolean getHasContent(DrugDetailMoreNetActivity activity) {
        return activity.hasContent;
    }

    public static void setFdaSortMode(DrugDetailMoreNetActivity activity, int fdaSortMode) {
        activity.fdaSortMode = fdaSortMode;
    }

    // callFinishLoading, invokeFinishLoading, forwardFinishLoading and passFinishLoading all
    // forward to finishLoading and behave identically.
    public static void callFinishLoading(DrugDetailMoreNetActivity activity) {
        activity.finishLoading();
    }

    public static boolean getIsPaused(DrugDetailMoreNetActivity activity) {
        return activity.isPaused;
    }

    public static void setDrugSource(DrugDetailMoreNetActivity activity, String drugSource) {
        activity.drugSource = drugSource;
    }

    public static void invokeRunConsumer(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.runConsumer(consumer);
    }

    public static boolean getCollectEnabled(DrugDetailMoreNetActivity activity) {
        return activity.collectEnabled;
    }

    public static void setDataReady(DrugDetailMoreNetActivity activity, boolean dataReady) {
        activity.dataReady = dataReady;
    }

    public static void invokeFinishLoading(DrugDetailMoreNetActivity activity) {
        activity.finishLoading();
    }

    public static boolean getCyvoVikLoaded(DrugDetailMoreNetActivity activity) {
        return activity.cyvoVikLoaded;
    }

    public static void setTracked(DrugDetailMoreNetActivity activity, boolean isTracked) {
        activity.isTracked = isTracked;
    }

    public static void forwardRunConsumer(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.runConsumer(consumer);
    }

    public static boolean getIsExpanded(DrugDetailMoreNetActivity activity) {
        return activity.isExpanded;
    }

    public static void setIncompatLoaded(DrugDetailMoreNetActivity activity, boolean incompatLoaded) {
        activity.incompatLoaded = incompatLoaded;
    }

    public static void forwardFinishLoading(DrugDetailMoreNetActivity activity) {
        activity.finishLoading();
    }

    public static boolean getFootprintEnabled(DrugDetailMoreNetActivity activity) {
        return activity.footprintEnabled;
    }

    public static void setInteractionLoaded(DrugDetailMoreNetActivity activity, boolean interactionLoaded) {
        activity.interactionLoaded = interactionLoaded;
    }

    public static void passRunConsumer(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.runConsumer(consumer);
    }

    public static List getIncompatibilities(DrugDetailMoreNetActivity activity) {
        return activity.incompatibilities;
    }

    public static void setIsPaused(DrugDetailMoreNetActivity activity, boolean isPaused) {
        activity.isPaused = isPaused;
    }

    public static void passFinishLoading(DrugDetailMoreNetActivity activity) {
        activity.finishLoading();
    }

}
