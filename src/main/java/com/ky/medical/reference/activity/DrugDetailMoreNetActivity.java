/*
 * Shows one drug's package insert in a WebView. In onCreate, DrugDetailTask fetches and decrypts
 * the detail JSON, and its instructionsType picks either the NMPA path (parseCnDrug, then
 * refreshContent) or the FDA path (parseFdaDrug); both paths end in startLoadTasks. startLoadTasks
 * starts AsyncTasks for interactions, incompatibilities, food taboos, warnings, special-population
 * flags, articles and recommendations, plus an ad request. Each task sets one boolean and calls
 * renderList, and tryRenderList builds HTML only when every flag is true, through fillContent or
 * renderDetailContent, which fill the ${content} line of an asset template and load it. The page
 * calls back through the DrugDetailJsBridge registered as "drugListener", whose methods open other
 * screens, often after a login check and checkPermission.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.BaseDrugNetFDA;
import com.ky.medical.reference.bean.CatalogueBean;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.DrugWarnBean;
import com.ky.medical.reference.bean.GuidelineBean;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.bean.MedCase;
import com.ky.medical.reference.bean.MedCaseBean;
import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.util.AppUtil;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.SignatureUtil;
import com.ky.medical.reference.common.util.TextSizeHelper;
import com.ky.medical.reference.common.util.UserFavoriteNetHandler;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.fragment.CatDrugTabActivity;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.home.activity.ViewWebActivity;
import com.ky.medical.reference.presenter.DrugCasePresenter;
import com.ky.medical.reference.promotion.Ad;
import com.ky.medical.reference.search.DrugSearchActivity;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.shuyu.action.web.ActionSelectListener;
import analytics.AnalyticsTracker;
import api.auth.UrlParams;
import app.adapter.CatalogueAdapter;
import app.common.ResultObserver;
import app.common.RxHelper;
import app.drug.DrugPermissionUtil;
import app.drug.RouteUtil;
import app.feedback.ToastUtils;
import app.http2.AppUtils;
import app.http2.CryptoUtils;
import app.http2.DateUtils;
import app.http2.DebugLog;
import app.http2.DeviceIdUtil;
import app.http2.StringUtils;
import app.http2.SystemUtil;
import app.network.ApiManager2;
import app.network.BaseObserver;
import app.reference.entry.FoodTaboo;
import app.storage.FavoriteRecord;
import app.util.SnackbarUtils;
import cyvovik.UserCacheStore;
import database.CacheDatabase;
import drug.model.DrugNet;
import io.reactivex.functions.Consumer;
import reference.ui.AdvertisingOpener;
import reference.ui.MedCaseListener;
import share.ShareContent;
import share.ShareDialog;
import share.ShareHelper;
import tools.ClipboardUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MLinkRouter annotation registers this screen with the link router under the key "detail".
 * Besides BaseActivity, the class answers ScreenAutoTracker through getScreenUrl and
 * getTrackProperties. It answers MedCaseListener through onMedCaseSelected; the presenter that
 * fetches case data is created with this activity and queried in parseCnDrug.
 */
@MLinkRouter(keys = "detail")
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {

    /**
     * MIME_TYPE and ENCODING match the arguments that fillContent, renderDetailContent and
     * loadNoDrugDetailHtml pass to loadDataWithBaseURL. Those methods use literals, so editing
     * these constants alone does not change page loading.
     */
    public static final String MIME_TYPE = "text/html";

    public static final String ENCODING = "utf-8";

    /**
     * The three placeholders are also matched literally elsewhere: ${content} in the asset page,
     * and ${item_title} and ${item_content} in the per-item template that fillContent and
     * renderDetailContent write inline instead of reading ITEM_TEMPLATE.
     */
    public static final String CONTENT_PLACEHOLDER = "${content}";

    public static final String ITEM_TITLE_PLACEHOLDER = "${item_title}";

    public static final String ITEM_CONTENT_PLACEHOLDER = "${item_content}";

    /**
     * Share links are built from this same prefix followed by drugId, written inline in
     * showShareDialog and prepareShareContent.
     */
    public static final String DETAIL_URL_PREFIX = "https://drugs.example/mobile/drug_info.do?detailId=";

    /**
     * One label section: the key in 【】 as a bold title and the filtered value below it. The render
     * methods substitute the key and the filter4View output with String.replace, title first.
     */
    public static final String ITEM_TEMPLATE = " <div class='infor_block '><div class='tit'><div class='flex-box'><div class='flex-item bold tit-title item_title'>\u3010${item_title}\u3011</div></div></div><div class='usage_con usage_conc_nes'>${item_content}</div></div>";

    /**
     * Shown by DrugDetailTask.onPreExecute. Hidden again by tryRenderList, by both render methods
     * and by the no-detail branch of DrugDetailTask.
     */
    public ProgressBar progressBar;

    public String detailId;

    public String drugName;

    /**
     * Copied from cnDrug.kosId by parseCnDrug. Sent as the kosId extra to the related-materials
     * screen and as the first argument of the guideline request.
     */
    public String drugAlias;

    public String drugType;

    public int itemPosition;

    public String genericName;

    public String selectedTitle;

    public String companyName;

    public String guideTitle;

    /**
     * Taken from cnDrug.guideMedicationProtocol. When it is null, onPageFinished hides the
     * guide-scheme block and guideSchemeClick returns at once; otherwise its getPeople value is
     * written into the block.
     */
    public BaseDrugNet.GuideScheme guideScheme;

    public List<String> keywordList;

    public int textSizeLevel;

    /**
     * Dimming layer over the page. showSideTitlesPopup shows it; the side popup's dismiss
     * listener, the more menu's dismiss listener and both render methods hide it again.
     */
    public View maskLayout;

    public ImageView closeIcon;

    /**
     * Bottom sheet with text-size, share and navigation entries. It is built the first time
     * showTextSizeDialog runs and reused afterwards. The share, collect, footprint, contrast, home
     * and close handlers all dismiss it, so they rely on it having been built.
     */
    public Dialog moreDialog;

    public LinearLayout guideLayout;

    /**
     * Created together with moreDialog and capped at 4, so progress 0..4 stands for text sizes
     * 1..5.
     */
    public SeekBar fontSeekBar;

    public LinearLayout caseLayout;

    public RelativeLayout findBarLayout;

    public LinearLayout interactionLayout;

    public LinearLayout incompatibilityLayout;

    public String searchText;

    public boolean guideShown;

    /**
     * Read from the from_search extra. It is passed to the detail request and picks extraJson and
     * the Chinese FDA item list in DrugDetailTask. It also selects Chinese or English keys in
     * renderDetailContent, reorders the FDA title rule, and controls search-history saving and the
     * notice/check visibility after load.
     */
    public boolean fromSearch;

    public TextView catalogTitleView;

    /**
     * Toggled by drugSortClick on each tap of the classification expand button; only the logged
     * value "expand" or "retract" depends on it.
     */
    public boolean loaded;

    public ImageView shareIcon;

    public ImageView collectIcon;

    /**
     * The "data" object of the decrypted detail response, set by DrugDetailTask. When it stays
     * null the no-drug page is shown and nothing else loads. The translate tab parses it again
     * when translation is switched off.
     */
    public JSONObject detailJson;

    public ImageView translateIcon;

    public View tabView;

    public ImageView correctIcon;

    public View findBarView;

    public ImageView feedbackIcon;

    public View maskView;

    public boolean collected;

    /**
     * Tip shown while translation is on and hidden when the translate tab switches it off.
     */
    public TextView translateTipView;

    public boolean fdaLoaded;

    public View errorView;

    public boolean translating;

    public View loadingView;

    /**
     * The text-selection action mode currently on screen. onActionModeStarted stores it, and
     * onActionModeFinished clears it only for that same mode, scrolling the page first when
     * webView.checkIpone returns true.
     */
    public ActionMode actionMode;

    public ClearableEditText searchEdit;

    public EditText findEdit;

    public int scrollY;

    /**
     * FDA label parsed by parseFdaDrug. startLoadTasks reads its type when drugSource is "fda",
     * and the translate tab and TranslateTask build the item list from it.
     */
    public BaseDrugNetFDA fdaDrug;

    public String fdaHtml;

    /**
     * Language chosen for an FDA label. The translate tab and TranslateTask pick toChineseFDAList
     * when it is true and toFDAList when it is false.
     */
    public boolean translateOn;

    /**
     * Incremented on every translate-tab tap. onPageFinished restores the reading position only
     * while it is above zero and resets it to 0 when it does, so an ordinary reload does not jump.
     */
    public int fdaTabIndex;

    public JSONObject fdaJson;

    /**
     * The "data" object of the Chinese FDA detail fetched by TranslateTask, kept for later taps.
     * While it is null, switching translation on starts TranslateTask, and switching it off
     * changes only the icon and tip.
     */
    public JSONObject fdaChineseJson;

    /**
     * Holds the "count" field of the incompatibility reply. buildInteractionHtml prints it in the
     * "more" link, so the link shows the server total while the block lists at most two rows.
     */
    public int tabIndex;

    public TextView tipView;

    /**
     * Created in onCreate before DrugDetailTask starts. parseCnDrug asks it for page pageNo, of
     * size pageSize, of case data for kosIdForDrugSubstance.
     */
    public DrugCasePresenter casePresenter;

    /**
     * Reduced bean that parseCnDrug builds from the pregnancy, nursing, route and id fields of
     * cnDrug. RouteUtil.isRouteAllowed checks it before incompatibilities are shown, and it
     * travels as "drugBean" to the review and interaction screens.
     */
    public BaseDrugNet drugBean;

    /**
     * Bottom promotion from loadPromotionAd. Its image URL fills the advertising_open image in
     * both render methods. While it is null that image has an empty src and openAdvertising
     * returns at once.
     */
    public Ad ad;

    /**
     * Substance id from the NMPA label, passed to the related-materials screen and to
     * casePresenter.getWikiData.
     */
    public long kosIdForDrugSubstance;

    public Serializable drugData;

    public InputMethodManager inputMethodManager;

    /**
     * Classification paths from cnDrug.listCate; each inner list is one path that buildCateHtml
     * renders as a breadcrumb. A non-empty value also keeps the 药物分类 item in fillContent, and
     * exactly one path makes onPageFinished call setCateButton.
     */
    public List<List<BaseDrugNet.ListCateData>> catalogueGroups;

    public String shareUrl;

    public ShareDialog shareDialog;

    public ImageView moreIcon;

    public LinearLayout toggleLayout;

    public FrameLayout contentFrame;

    /**
     * The FeedbackTask last started by the collect dialog's submit button; each submit replaces it
     * with a new one.
     */
    public FeedbackTask loadTask;

    public ShareContent shareContent;

    public String shareTitle;

    public LinearLayout chemLayout;

    /**
     * Set to this activity in onCreate and set again, to the same object, by the
     * DrugDetailJsBridge constructor. Intents, dialogs and network-type checks use it.
     */
    public Context context;

    public UserCacheStore userCacheStore;

    public Dialog progressDialog;

    /**
     * Read from the detealId extra, with the detailId extra as fallback. It keys the detail,
     * incompatibility, article and feedback requests, the share link, visit logs, the favorite
     * record and the e信使 list.
     */
    public String drugId;

    public PopupWindow morePopup;

    public ImageView searchIcon;

    public String drugTitle;

    /**
     * Custom WebView that shows the whole page. Its action-select menu, linkJSInterface and
     * checkIpone come from CustomActionWebView, and onCreate adds the "drugListener" bridge to it.
     */
    public CustomActionWebView webView;

    /**
     * More menu built once by showMorePopup. invokeDismissPopup dismisses it and so needs it to
     * exist.
     */
    public PopupWindow moreMenuPopup;

    /**
     * List inside the side catalogue popup, replaced by every createSideTitlesPopup call. The
     * render methods set its item listener only in the full layout, right after the popup was
     * created.
     */
    public ListView catalogListView;

    /**
     * Bottom tab ids. onCreate attaches tabClickListener to each tab and disables them;
     * fillContent or renderDetailContent re-enables them, so no tab reacts before the first
     * render.
     */
    public int[] tabIds = {R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i, R.id.tab_rb_photo,
            R.id.tab_rb_f};

    public JSONObject resultJson = null;

    public boolean expanded = false;

    /**
     * Header HTML appended by DrugWarningTask (news block) and UntowardTask (one adverse-reaction
     * row). fillContent puts its current text first in the content box unless isExpanded is true;
     * renderDetailContent does not read it.
     */
    public StringBuilder htmlBuilder = new StringBuilder();

    public CharSequence selectedText = "";

    /**
     * Cached login state, refreshed from UserUtils.hasLogin in onResume. checkLogin reads only
     * this value, so a login completed elsewhere counts once this screen resumes.
     */
    public boolean loginValid = true;

    public List<DrugNet> similarDrugList = new ArrayList<>();

    /**
     * Page body built by fillContent or renderDetailContent. It is cleared, filled with the
     * header, sections and ad image, and then spliced into the ${content} line of the asset
     * template.
     */
    public StringBuilder contentBuilder = new StringBuilder();

    /**
     * Set to true by buildInforHtml when it appends an interaction, incompatibility or food-taboo
     * block; nothing in this class sets it back to false.
     */
    public boolean hasContent = false;

    public List<InteractionDetailBean> interactionList = new ArrayList<>();

    public List<Incompatibility> incompatibilityList = new ArrayList<>();

    public List<FoodTaboo> foodTabooList = new ArrayList<>();

    public boolean dataLoaded = false;

    public boolean firstLoad = true;

    /**
     * Render-gate flag. It is set when GestationalLactationTask finishes, or preset by
     * startLoadTasks for 中成药, where that task does not run.
     */
    public boolean interactionLoaded = false;

    public boolean incompatibilityLoaded = false;

    public boolean foodTabooLoaded = false;

    public boolean caseLoaded = false;

    public boolean guideLoaded = false;

    // Only tryRenderList reads this and nothing clears it, so it starts true.
    public boolean detailLoaded = true;

    public boolean fdaShown = false;

    public boolean paused = false;

    public boolean tracked = false;

    /**
     * Special-population URLs stored by GestationalLactationTask: indicationText holds the
     * pregnancy URL, dosageText the liver one and adverseText the kidney one. An empty value greys
     * out that icon in buildDetailHtml and makes its click show the no-data message.
     */
    public String indicationText = "";

    public String dosageText = "";

    public String adverseText = "";

    public String childText = "";

    public String elderlyText = "";

    public String pregnancyText = "";

    public String catalogTitle = "";

    public List<BaseDrugNet.FdaData> fdaDataList = new ArrayList<>();

    public List<BaseDrugNetFDA.FdaData> fdaChineseDataList = new ArrayList<>();

    /**
     * The case request in parseCnDrug asks for page 1 with 20 entries.
     */
    public int pageNo = 1;

    public int pageSize = 20;

    /**
     * Output of buildDynamicDataHtml, set by refreshContent and inserted by fillContent after the
     * 药代动力学 item.
     */
    public String anchorName = null;

    /**
     * Output of buildGuideSchemeHtml, set by refreshContent and inserted after the 适应症 item in the
     * full layout.
     */
    public String guideHtml = null;

    /**
     * Related-instructions HTML, built when DrugRecommendTask finishes. When expanded is true it
     * replaces the section list in both render methods; otherwise it is not read.
     */
    public String detailUrl = null;

    /**
     * Interaction, incompatibility and food-taboo block from buildInforHtml. fillContent rebuilds
     * it for 化药 and inserts it after the 药物相互作用 item in the full layout. For other types it keeps
     * its previous value, null at first.
     */
    public String searchQuery = null;

    public String placeholderUrl = null;

    /**
     * Side catalogue entries in display order. Each entry's mPos is the index N of an a_N anchor
     * written into the page, which scrollToItem passes to scroll2Item. Both render methods clear
     * and refill the list, and the scroll-restore, hash and handleClick code look titles up in it.
     */
    public List<CatalogueBean> catalogueList = new ArrayList<>();

    public List<CatalogueBean> fdaCatalogueList = new ArrayList<>();

    public List<CatalogueBean> guideCatalogueList = new ArrayList<>();

    public List<CatalogueBean> caseCatalogueList = new ArrayList<>();

    public List<CatalogueBean> interactionCatalogueList = new ArrayList<>();

    public List<CatalogueBean> incompatibilityCatalogueList = new ArrayList<>();

    /**
     * Share-result callback handed to every ShareHelper call. onComplete logs one analytics event
     * for the platform; a cancel does nothing and errors are only printed.
     */
    public PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onCancel(Platform platform, int action) {}

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
            Message message = new Message();
            message.what = 1;
            message.obj = platform.getName();
            String name = platform.getName();
            String eventId;
            String eventName;
            // Each known platform maps to its own event id and name; any other platform logs empty
            // strings for both.
            if (QQ.NAME.equals(name)) {
                eventId = "PackageInsert_Share_QQ";
                eventName = "\u5206\u4eab\u836f\u54c1\u8bf4\u660e\u4e66\u5230QQ";
            } else if (Wechat.NAME.equals(name)) {
                eventId = "PackageInsert_Share_Wechat";
                eventName = "\u5206\u4eab\u836f\u54c1\u8bf4\u660e\u4e66\u5230\u5fae\u4fe1";
            } else if (WechatMoments.NAME.equals(name)) {
                eventId = "PackageInsert_Share_Moment";
                eventName = "\u5206\u4eab\u836f\u54c1\u8bf4\u660e\u4e66\u5230\u670b\u53cb\u5708";
            } else if (QZone.NAME.equals(name)) {
                eventId = "PackageInsert_Share_QQSpace";
                eventName = "\u5206\u4eab\u836f\u54c1\u8bf4\u660e\u4e66\u5230QQ\u7a7a\u95f4";
            } else if (SinaWeibo.NAME.equals(name)) {
                eventId = "PackageInsert_Share_Weibo";
                eventName = "\u5206\u4eab\u836f\u54c1\u8bf4\u660e\u4e66\u5230\u5fae\u535a";
            } else {
                eventId = "";
                eventName = "";
            }
            AnalyticsTracker.trackEvent(context,
                    eventId, eventName);
        }

        @Override
        public void onError(Platform platform, int action, Throwable error) {
            error.printStackTrace();
        }
    };

    /**
     * Handles the bottom tabs by view id. The tabs stay disabled until a render method has run, so
     * these branches run only after content has been rendered.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Guide tab. After the login check it opens the related-materials screen with the drug
            // code, kosId and substance id. isCaseShow carries collectEnabled (cases found) and
            // isGuideShow carries footprintEnabled (guidelines found).
            if (id == R.id.tab_rb_photo) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_details_guide_click",
                        "\u836f\u7269\u8be6\u60c5-\u7528\u836f\u6307\u5357\u70b9\u51fb");
                if (!DrugDetailMoreNetActivity.checkLoginState(DrugDetailMoreNetActivity.this)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ingredientData", getDrugCode(DrugDetailMoreNetActivity.this));
                bundle.putString("kosId", drugAlias);
                bundle.putLong("kosIdForDrugSubstance",
                        kosIdForDrugSubstance);
                bundle.putBoolean("isCaseShow", getCollectEnabled(DrugDetailMoreNetActivity.this));
                bundle.putBoolean("isGuideShow", getFootprintEnabled(DrugDetailMoreNetActivity.this));
                Intent intent = new Intent(context,
                        DrugRelevantMaterialsActivity.class);
                intent.putExtras(bundle);
                DrugDetailMoreNetActivity.this.startActivity(intent);
            } else if (id == R.id.tab_rb_d) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_details_lookup",
                        "\u836f\u7269\u8be6\u60c5-\u67e5\u627e\u70b9\u51fb");
                // Find tab. It shows the find panel in place of the bottom bar, binding the
                // panel's listeners on first use, and raises the keyboard on the find box.
                bindListeners();
                CommonUtil.showInputKeyboard(DrugDetailMoreNetActivity.getFindEdit(DrugDetailMoreNetActivity.this),
                        context);
            } else if (id == R.id.tab_rb_n) {
                DrugDetailMoreNetActivity.this.showShareDialog();
            } else if (id == R.id.tab_rb_i) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_details_catalogue",
                        "\u836f\u7269\u8be6\u60c5-\u76ee\u5f55\u70b9\u51fb");
                AnalyticsTracker.track("d_brief_catalog_click");
                // The side popup exists only after a full-layout render has called
                // createSideTitlesPopup; before that this tab does nothing. Once it exists, each
                // tap toggles it.
                if (getSideTitlesPopup(DrugDetailMoreNetActivity.this) != null) {
                    if (getSideTitlesPopup(DrugDetailMoreNetActivity.this).isShowing()) {
                        getSideTitlesPopup(DrugDetailMoreNetActivity.this).dismiss();
                    } else {
                        showSideTitlesPopup();
                    }
                }
            } else if (id == R.id.tab_rb_f) {
                // Translate tab, visible only for FDA labels. A tap logs the click, bumps
                // fdaTabIndex so onPageFinished restores the position, records which catalogue
                // entry the reader is on, and then flips translation.
                AnalyticsTracker.trackClick(DrugrefApplication.getInstance(), "drug_details_translate_click",
                        "\u836f\u7269\u8be6\u60c5-\u7ffb\u8bd1\u70b9\u51fb");
                translateIcon.isSelected();
                translateIcon.isClickable();
                DrugDetailMoreNetActivity activity = DrugDetailMoreNetActivity.this;
                activity.fdaTabIndex = activity.fdaTabIndex + 1;
                // Keep the reading position on the catalogue entry with the current title
                if (!TextUtils.isEmpty(currentModuleTitle)) {
                    // pageIndex takes the mPos of the last entry whose title equals
                    // currentModuleTitle; with no match it keeps its previous value.
                    for (int i = 0; i < DrugDetailMoreNetActivity.this.catalogueList.size(); i++) {
                        String title = DrugDetailMoreNetActivity.this.catalogueList.get(i).getTitle();
                        int getmPos = DrugDetailMoreNetActivity.this.catalogueList.get(i).getmPos();
                        if (currentModuleTitle.equals(title)) {
                            pageIndex = getmPos;
                        }
                    }
                }
                // A selected icon means translation is on, so this branch switches it off. With a
                // cached Chinese copy the page is re-rendered from detailJson, since translateOn
                // is false by then; without one only the icon and tip change.
                if (translateIcon.isSelected()) {
                    getTranslateTipView(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                    translateIcon.setSelected(false);
                    translateIcon
                            .setImageResource(R.drawable.ic_fanyi_unsel);
                    DrugDetailMoreNetActivity.setTranslateOn(DrugDetailMoreNetActivity.this, false);
                    if (fdaChineseJson != null) {
                        toggleLayout.setVisibility(View.GONE);
                        shareTab.setVisibility(View.GONE);
                        guideTab.setVisibility(View.GONE);
                        translateTab.setVisibility(View.VISIBLE);
                        activity.parseFdaDrug(activity.translateOn
                                ? fdaChineseJson
                                : detailJson);
                        List<DrugDetailValueHolder> list;
                        if (translateOn) {
                            list = DrugDetailMoreNetActivity.getFdaDrug(DrugDetailMoreNetActivity.this).toChineseFDAList();
                        } else {
                            list = DrugDetailMoreNetActivity.getFdaDrug(DrugDetailMoreNetActivity.this).toFDAList();
                        }
                        // Items are ordered by getSortFDA ascending; the comparator subtracts the
                        // two sort values.
                        Collections.sort(list, (holder, other) -> holder.getSortFDA() - other.getSortFDA());
                        startLoadTasks(list);
                    }
                } else {
                    // Switching translation on. The first time, TranslateTask fetches the Chinese
                    // label and renders it; later taps reuse fdaChineseJson.
                    getTranslateTipView(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                    translateIcon.setSelected(true);
                    translateIcon
                            .setImageResource(R.drawable.ic_fanyi_sel);
                    DrugDetailMoreNetActivity.setTranslateOn(DrugDetailMoreNetActivity.this, true);
                    if (fdaChineseJson == null) {
                        new TranslateTask().execute();
                    } else {
                        toggleLayout.setVisibility(View.GONE);
                        shareTab.setVisibility(View.GONE);
                        guideTab.setVisibility(View.GONE);
                        translateTab.setVisibility(View.VISIBLE);
                        // This branch always loads the Chinese FDA JSON, while the section list
                        // below still follows translateOn. The page object and the item list can
                        // therefore come from different languages if that mode is off.
                        activity.parseFdaDrug(activity.fdaChineseJson);
                        List<DrugDetailValueHolder> list;
                        if (translateOn) {
                            list = DrugDetailMoreNetActivity.getFdaDrug(DrugDetailMoreNetActivity.this).toChineseFDAList();
                        } else {
                            list = DrugDetailMoreNetActivity.getFdaDrug(DrugDetailMoreNetActivity.this).toFDAList();
                        }
                        Collections.sort(list, (holder, other) -> holder.getSortFDA() - other.getSortFDA());
                        startLoadTasks(list);
                    }
                }
            }
        }
    };
    /**
     * Publisher name: clientCorpName, else corporationName, else packageCorpName. The header
     * builders write 暂无 into this field when it is empty, and companyRelatedInstructionsClick
     * ignores that value.
     */
    public String company;
    /**
     * switch_flg of the 说明书关注更新 switch, read by SwitchListTask; 1 pre-checks the box when the
     * collect dialog is first built. switchKey is that switch's key, which OpenSwitchTask sends
     * back.
     */
    public int consignState;
    public String switchKey;
    public LinearLayout shareTab;
    public LinearLayout bottomBar;
    public LinearLayout translateTab;
    /**
     * Name used in logs, history, shares and tracking. parseCnDrug sets the trade name plus "-"
     * plus the generic name, or the generic name alone; parseFdaDrug uses its own order.
     */
    public String drugDisplayName;//药品名称
    public int fdaSortMode;
    /**
     * Set together with detailJson, to the same object, when the screen comes from search; the FDA
     * branch of DrugDetailTask then parses this object.
     */
    public JSONObject extraJson;
    public JSONObject caseJson;
    public ImageView backImage;
    public LinearLayout guideTab;
    public Dialog collectDialog;
    /**
     * Comma list of the parent chemical ids followed by the drug's own id, built by parseCnDrug.
     * Most content requests and the special-population URLs send it.
     */
    public String drugCode;
    /**
     * Side catalogue popup, recreated by every full-layout render and null until the first one.
     */
    public PopupWindow sideTitlesPopup;

    //相关说明书列表
    public List<DrugNet> interactionItems = new ArrayList<>();

    /**
     * Set when MrArticleTask finds at least one article. Both header builders then add the e信使
     * badge, which calls eMessengerClick.
     */
    public boolean hasLoaded = false;

    /**
     * Food-taboo rows from DrugFoodTask, rendered by buildTabooHtml inside buildInforHtml.
     */
    public List<FoodTaboo> fdaItemList = new ArrayList<>();
    /**
     * childInfo and elderlyInfo hold the child and elderly URLs from GestationalLactationTask; an
     * empty value greys out that half of the 儿童/老人 icon.
     */
    public String childInfo = "";
    /**
     * Parent chemical names joined with commas by parseCnDrug, or the generic name when the list
     * is empty.
     */
    public String chemNamesText = "";
    public String elderlyInfo = "";

    public View moreView;
    /**
     * Shows the current match and the total, such as 1/5, from the WebView find listener.
     */
    public TextView matchCountText;
    public ClearableEditText searchInput;
    /**
     * Find-bar parts wired by bindListeners. findText starts a search, closePopView closes the
     * bar, findNextButton and findPreviousButton step through matches, flipOverLayout holds the
     * stepping controls and findInput is the query box.
     */
    public View findText;
    public View closePopView;
    public View findNextButton;
    public View findPreviousButton;
    public LinearLayout flipOverLayout;
    public EditText findInput;
    public ImageView clearButton;
    public ImageView correctImage;
    /**
     * Full NMPA label, parsed by parseCnDrug with Gson. fillContent, buildDetailHtml,
     * refreshContent and several bridge methods read it, and getDrugBean returns it.
     */
    public BaseDrugNet cnDrug;
    /**
     * instructionsType of the detail JSON, set by DrugDetailTask. "fda" selects parseFdaDrug and
     * renderDetailContent, and any other value selects the NMPA path. Several methods call equals
     * on it, so they must not run before DrugDetailTask has set it.
     */
    public String drugSource;
    /**
     * collectEnabled is true when the case list has entries and footprintEnabled is true when the
     * guideline list does; the guide tab is visible while either is true.
     */
    public boolean collectEnabled;
    public boolean footprintEnabled;
    /**
     * Interaction rows from InteractionTask, in the order serious, cautious, attention,
     * contraindication. zuoyongClick1 indexes into this list.
     */
    public List<InteractionDetailBean> interactionDetails = new ArrayList<>();
    /**
     * Incompatibility rows from IncompatibilityTask; zuoyongClick2 indexes into this list.
     */
    public List<Incompatibility> incompatibilities = new ArrayList<>();
    public ImageView xiangImage;
    public ImageView jianImage;
    /**
     * Optional JSON from the json extra. After each render it gets a drugName field and is
     * uploaded by uploadSearchStat. Its hash field names a catalogue title that onPageFinished
     * scrolls to.
     */
    public JSONObject drugJson;
    public String keyword = "",childGrpText = "",elderlyGrpText = "";
        /**
         * Render-gate flags read by tryRenderList. incompatLoaded is set by DrugWarningTask,
         * dataReady by MrArticleTask, translationLoaded by UntowardTask, isCollected by
         * InteractionTask, ingredientLoaded by DrugFoodTask, isTracked by DrugRecommendTask and
         * isBackEnabled by IncompatibilityTask. isPaused is set when the ad request finishes and
         * is not part of the gate.
         */
        public boolean incompatLoaded = false;
    public boolean dataReady = false;
    public boolean translationLoaded = false;
    public boolean isCollected = false;
    public boolean ingredientLoaded = false;
    public boolean isTracked = false;
    public boolean isBackEnabled = false;
    public boolean isPaused = false;
    public boolean extraLoaded = false;
    /**
     * Root view. bindListeners watches its layout changes to react when the keyboard opens or
     * closes.
     */
    public RelativeLayout rootLayout;
    /**
     * Find panel that replaces the bottom bar while a search is open.
     */
    public View findPanel;
    public Ad promotionAd;
    /**
     * Toggled by ingredientClick; only its logged value depends on it.
     */
    public boolean cyvoVikLoaded;
    /**
     * Brief mode, chosen with the 简/详 toggle. When it is true, fillContent keeps only a fixed set
     * of sections and leaves out the header news, classification, warning and extra blocks.
     */
    public boolean isExpanded;
    public ImageView favoriteIcon;
    /**
     * Scratch value holding the last section rendered through the item template in fillContent or
     * renderDetailContent; the section is appended to the page from here.
     */
    public String drugPrice;

    /**
     * Decrypted "data" of the specification request from fetchDrugSpecification. When it is set,
     * fillContent adds the 超说明书用药 catalogue entry, onPageFinished fills the block from its items
     * array and drugSpecificationClick goes on.
     */
    public JSONObject drugInfoJson = null;
    /**
     * Off-label entry HTML from buildOffLabelUseHtml, inserted after 适应症 in the full layout;
     * onPageFinished shows or hides it.
     */
    public String catalogKeyword = null;
    /**
     * Catalogue groups collected during fillContent and appended to catalogueList in this order:
     * drug information, special populations, safety, other.
     */
    public List<CatalogueBean> catalogMiddleItems = new ArrayList<>();
    public List<CatalogueBean> catalogBottomItems = new ArrayList<>();
    public List<CatalogueBean> catalogSideItems = new ArrayList<>();
    public List<CatalogueBean> catalogExtraItems = new ArrayList<>();

    /**
     * Last tree name written by buildCateHtml.
     */
    public String cateTitle;
    /**
     * User cache store; its saveSearchHistory records drugs opened from search.
     */
    public UserCacheStore cacheManager;

    /**
     * Title of the first section heading fully inside the viewport, kept current by the WebView
     * scroll listener. The translate tab uses it to find the section to return to after
     * re-rendering.
     */
    public String currentModuleTitle = "";

    public boolean isIngredientFlag = false;


    public boolean isPausedFlag = false, isSharingFlag = false;
        public boolean catalogLoaded;

    /**
     * Holds the from extra. The values "push" and "link" make back navigation open
     * MainTabsActivity before finishing.
     */
    public String drugNameEn;
    /**
     * Share content built once by showShareDialog or prepareShareContent and reused for every
     * later share.
     */
    public ShareContent drugShareContent;

    public ShareDialog cacheStore;
    /**
     * mPos of the section the reader was on when the translate tab was tapped; onPageFinished
     * scrolls back to it.
     */
    public int pageIndex;
    /**
     * Breastfeeding URL from GestationalLactationTask. An empty value greys out the nursing icon
     * and makes nurseJavascript show the no-data message. The related-instructions text also
     * embeds this value.
     */
    public String genericNameText = "";
    public List<String> chemParentDrugIds;
    /**
     * cnInstructionTag holds the img_fda view and opens the first related FDA label;
     * fdaInstructionTag holds img_nmpa and opens the first related Chinese label.
     */
    public ImageView cnInstructionTag;
    public ImageView fdaInstructionTag;
    public ShareDialog mShareDialog;
    /**
     * Related Chinese labels of an FDA drug, from parseFdaDrug; fdaInstructionTag opens its first
     * entry.
     */
    public List<BaseDrugNetFDA.FdaData> fdaChineseList = new ArrayList<>();
    public String cnDrugId;
    /**
     * pharmacokineticsParentDataFlag of the NMPA label. 1 makes onPageFinished show the
     * more-pharmacokinetics block, and 0 makes drugDynClick return at once.
     */
    public int fdaPageCount;
    public CharSequence englishName = "";//英文名称

    public Serializable serializableExtra;
    public String extraString;
    public View overlayView;

    /**
     * Each static method below takes the activity as a parameter and reads or writes one field or
     * calls one method. The inner tasks and the bridge call them instead of touching the fields
     * directly.
     */
    public static boolean isFromSearch(DrugDetailMoreNetActivity activity) {
        return activity.fromSearch;
    }

    public static void setAdverseText(DrugDetailMoreNetActivity activity, String adverseText) {
        activity.adverseText = adverseText;
    }

    /**
     * getTag, getPageTag, getActivityTag and getPageName all return the same inherited tag field.
     */
    public static String getTag(DrugDetailMoreNetActivity activity) {
        return activity.tag;
    }

    public static LinearLayout getToggleLayout(DrugDetailMoreNetActivity activity) {
        return activity.toggleLayout;
    }

    public static void setContext(DrugDetailMoreNetActivity activity, Context context) {
        activity.context = context;
    }

    public static String getPageTag(DrugDetailMoreNetActivity activity) {
        return activity.tag;
    }

    // The find-in-page box is the one initViews keeps in findInput.
    public static EditText getFindEdit(DrugDetailMoreNetActivity activity) {
        return activity.findInput;
    }

    public static void setLoadTask(DrugDetailMoreNetActivity activity, FeedbackTask loadTask) {
        activity.loadTask = loadTask;
    }

    public static String getActivityTag(DrugDetailMoreNetActivity activity) {
        return activity.tag;
    }

    public static JSONObject getDetailJson(DrugDetailMoreNetActivity activity) {
        return activity.detailJson;
    }

    public static void setDosageText(DrugDetailMoreNetActivity activity, String dosageText) {
        activity.dosageText = dosageText;
    }

    /**
     * Forwards to login2 with the given text and request code.
     */
    public static void startLogin(DrugDetailMoreNetActivity activity, String text, int requestCode) {
        activity.login2(text, requestCode);
    }

    public static FeedbackTask getLoadTask(DrugDetailMoreNetActivity activity) {
        return activity.loadTask;
    }

    public static void setFdaJson(DrugDetailMoreNetActivity activity, JSONObject fdaJson) {
        activity.fdaJson = fdaJson;
    }

    /**
     * requestWithCallback, executeWithCallback and startWithCallback all delegate to
     * checkPermission in the same way.
     */
    public static void requestWithCallback(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.checkPermission(consumer);
    }

    public static View getErrorView(DrugDetailMoreNetActivity activity) {
        return activity.errorView;
    }

    public static void setFdaChineseJson(DrugDetailMoreNetActivity activity, JSONObject fdaChineseJson) {
        activity.fdaChineseJson = fdaChineseJson;
    }

    /**
     * This has the same effect as hideLoading, since both call dismissProgressDialog.
     */
    public static void closeLoading(DrugDetailMoreNetActivity activity) {
        activity.dismissProgressDialog();
    }

    public static TextView getCatalogTitleView(DrugDetailMoreNetActivity activity) {
        return activity.catalogTitleView;
    }

    public static void setItemPosition(DrugDetailMoreNetActivity activity, int position) {
        activity.itemPosition = position;
    }

    public static void executeWithCallback(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.checkPermission(consumer);
    }

    public static String getSearchText(DrugDetailMoreNetActivity activity) {
        return activity.searchText;
    }

    public static void setSelectedTitle(DrugDetailMoreNetActivity activity, String title) {
        activity.selectedTitle = title;
    }

    public static void hideLoading(DrugDetailMoreNetActivity activity) {
        activity.dismissProgressDialog();
    }

    /**
     * Opens a WeChat mini program page at path through the open SDK, using the mini program id and
     * app id written here. EntryTagTask calls it for applet jumps.
     */
    private void openMiniProgram(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 0 opens the release version of the mini program
        req.miniprogramType = 0;
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").sendReq(req);
    }

    public static List getFdaChineseDataList(DrugDetailMoreNetActivity activity) {
        return activity.fdaChineseDataList;
    }

    public static void setTranslateOn(DrugDetailMoreNetActivity activity, boolean translateOn) {
        activity.translateOn = translateOn;
    }

    public static void startWithCallback(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.checkPermission(consumer);
    }

    /**
     * Calls the page's scroll2Item with an anchor index. Callers pass mPos values, which are the N
     * of the a_N anchors the render methods write, so the index must come from the catalogueList
     * of the page on screen.
     */
    private void scrollToItem(int position) {
        String script = "javascript:scroll2Item(" + position + ")";
        webView.loadUrl(script);
    }

    public static Ad getAd(DrugDetailMoreNetActivity activity) {
        return activity.ad;
    }

    public static Serializable getDrugData(DrugDetailMoreNetActivity activity) {
        return activity.drugData;
    }

    public static void setFoodTabooList(DrugDetailMoreNetActivity activity, List foodTabooList) {
        activity.foodTabooList = foodTabooList;
    }

    // HTML label for the drug's restriction level (1, 2 or 3); empty for other values
    private String getLevelLabel(int level) {
        StringBuilder builder = new StringBuilder();
        // Example: 1 gives the 非限制级 label, 3 gives 特殊级, and the -1 default from buildDetailHtml
        // gives an empty string.
        if (level != 1) {
            if (level != 2) {
                if (level != 3) {
                    return "";
                }
                return builder.append("<span class='label' style='float:left;display: inline-block;'>\u7279\u6b8a\u7ea7</span>")
                        .toString();
            }
            return builder.append("<span class='label' style='float:left;display: inline-block;'>\u9650\u5236\u7ea7</span>")
                    .toString();
        }
        return builder.append("<span class='label' style='float:left;display: inline-block;'>\u975e\u9650\u5236\u7ea7</span>")
                .toString();
    }

    // The full label is parsed into cnDrug; drugBean holds only the reduced bean handed to other screens.
    public static BaseDrugNet getDrugBean(DrugDetailMoreNetActivity activity) {
        return activity.cnDrug;
    }

    public static ProgressBar getProgressBar(DrugDetailMoreNetActivity activity) {
        return activity.progressBar;
    }

    /**
     * Login gate used by the tabs, the error report, the copy menu and most bridge methods.
     */
    public static boolean checkLoginState(DrugDetailMoreNetActivity activity) {
        return activity.checkLogin();
    }

    /**
     * Returns the cached loginValid. When it is false, this also starts login with request code 12
     * and still returns false, so the caller stops.
     */
    private boolean checkLogin() {
        if (!loginValid) {
            login2("", 12);
        }
        return loginValid;
    }

    /**
     * 1 gives the 一致性评价 label; any other value gives an empty string.
     */
    private String getConsistencyLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>\u4e00\u81f4\u6027\u8bc4\u4ef7</span>");
        }
        return builder.toString();
    }

    public static BaseDrugNetFDA getFdaDrug(DrugDetailMoreNetActivity activity) {
        return activity.fdaDrug;
    }

    public static int getTextSizeLevel(DrugDetailMoreNetActivity activity) {
        return activity.textSizeLevel;
    }

    public static void openCollectDialog(DrugDetailMoreNetActivity activity) {
        activity.showCollectDialog();
    }

    /**
     * Sends one switch state to the server in the background. onPostExecute parses the reply and
     * compares result_code with "00000", but no state changes either way; a null reply or bad JSON
     * returns early.
     */
    public class OpenSwitchTask extends AsyncTask<Object, Integer, String> {

        public String switchId;
        public int switchFlag;
        public Exception error;

        public OpenSwitchTask(String switchId, int switchFlag) {
            this.switchId = switchId;
            this.switchFlag = switchFlag;
        }

        @Override
        public String doInBackground(Object... params) {

            String result = null;
            try {
                result = DorvebexDrugApi.openSwitch(switchId, switchFlag);

            } catch (Exception err) {
                this.error = err;
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            if (result == null) {
                return;
            }

            final String requestSuccessCode = "00000";
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                return;
            }
            String responseCode = jsonObject.optString("result_code");
            if (responseCode.equals(requestSuccessCode)) {

            }
        }
    }

    /**
     * Builds the collect-suggestion dialog the first time and shows the same dialog again
     * afterwards. Its text and checkbox are set only at that first build, so later changes to
     * drugDisplayName, company or consignState do not reach it.
     */
    private void showCollectDialog() {
        if (collectDialog == null) {
            collectDialog = new Dialog(context, R.style.dialog_translucent);
            Window dialogWindow = collectDialog.getWindow();
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.dialog_collecting_suggestions_layout, null);
            TextView questionView = (TextView) view.findViewById(R.id.text_question);
            final CheckBox consignCheckBox = view.findViewById(R.id.cb_consign);
            if (consignState == 1) {
                consignCheckBox.setChecked(true);
            } else {
                consignCheckBox.setChecked(false);
            }

            // Every tap sends the checkbox's new state (1 checked, 0 unchecked) under the switch
            // key from SwitchListTask.
            consignCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new OpenSwitchTask(DrugDetailMoreNetActivity.getSwitchKey(DrugDetailMoreNetActivity.this),
                            consignCheckBox.isChecked() ? 1 : 0).execute();
                }
            });
            collectDialog.setContentView(view);

// 设置窗口的位置和大小
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);


            view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh FeedbackTask is created on every submit because an AsyncTask
                    // instance can be executed only once.
                    DrugDetailMoreNetActivity.setLoadTask(DrugDetailMoreNetActivity.this, new FeedbackTask());
                    DrugDetailMoreNetActivity.getLoadTask(DrugDetailMoreNetActivity.this).execute();
                }
            });

            // The dialog text names the drug and, when known, its company.
            String text = drugDisplayName + " " + (StringUtils.isNotEmpty(company) ? company : "") + "说明书的收集建议将会反馈至后台，感谢您的建议！";
            questionView.setText(text);


        }
        collectDialog.show();
    }

    /**
     * 1 gives the 外用 label; any other value gives an empty string. The other single-label builders
     * below follow the same rule for their own label.
     */
    private String externalLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>外用</span>");
        }
        return builder.toString();
    }

    public static LinearLayout getGuideTab(DrugDetailMoreNetActivity activity) {
        return activity.guideTab;
    }

    public static PopupWindow getSideTitlesPopup(DrugDetailMoreNetActivity activity) {
        return activity.sideTitlesPopup;
    }

    public static String invokeBuildRelatedInstructionsHtml(DrugDetailMoreNetActivity activity) {
        return activity.buildRelatedInstructionsHtml();
    }

    /**
     * 记录访问记录
     */
    private void logVisit() {
        String userId = UserUtils.getUserId();
        // Guests are not logged. A visit is type 2, with drugId in both id and add1 and the
        // display name as title, and LogVisitTask sends it off the main thread. Both render
        // methods call this on every render.
        if (!TextUtils.isEmpty(userId)) {
            VisitLog visitLog = new VisitLog();
            visitLog.userId = userId;
            visitLog.type = 2;
            visitLog.id = drugId;
            visitLog.title = drugDisplayName;
            visitLog.add1 = drugId;
            visitLog.company = company;
            LogVisitTask task = new LogVisitTask(visitLog);
            task.execute();
        }
    }

    private String toxicLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>医疗用毒性</span>");
        }
        return builder.toString();
    }

    public static String getIndicationText(DrugDetailMoreNetActivity activity) {
        return activity.indicationText;
    }

    public static String getChildInfo(DrugDetailMoreNetActivity activity) {
        return activity.childInfo;
    }

    public static List invokeParseFoodTaboos(DrugDetailMoreNetActivity activity, JSONArray array) {
        return activity.parseFoodTaboos(array);
    }

    private String essentialDrugLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>基药</span>");
        }
        return builder.toString();
    }

    public static String getDrugName(DrugDetailMoreNetActivity activity) {
        return activity.drugName;
    }

    public static StringBuilder getHtmlBuilder(DrugDetailMoreNetActivity activity) {
        return activity.htmlBuilder;
    }

    public static List invokeParseInteractionsWithGrade(DrugDetailMoreNetActivity activity, JSONArray array, String dgGrade) {
        return activity.parseInteractionsWithGrade(array, dgGrade);
    }

    private String radioactiveLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>放射性药品</span>");
        }
        return builder.toString();
    }

    public static String getChemNamesText(DrugDetailMoreNetActivity activity) {
        return activity.chemNamesText;
    }

    public static JSONObject getExtraJson(DrugDetailMoreNetActivity activity) {
        return activity.extraJson;
    }

    public static void invokeApplyDrugJson(DrugDetailMoreNetActivity activity, JSONObject json) {
        activity.parseCnDrug(json);
    }

    /**
     * Any count above zero gives the 高警示 label; zero or the -1 default gives an empty string.
     */
    private String highAlertLabel(int count) {
        StringBuilder builder = new StringBuilder();
        if (count > 0) {
            return builder.append("<span class='label' style='float:left;display: inline-block;'>高警示</span>")
                    .toString();
        }
        return "";
    }

    public static String getCompany(DrugDetailMoreNetActivity activity) {
        return activity.company;
    }

    public static JSONObject getCaseJson(DrugDetailMoreNetActivity activity) {
        return activity.caseJson;
    }

    public static void invokeApplyFdaDrugJson(DrugDetailMoreNetActivity activity, JSONObject json) {
        activity.parseFdaDrug(json);
    }

    // 超药品说明书用药入口
    private String buildOffLabelUseHtml() {
        // The itemsContext span is left empty here. onPageFinished fills it through
        // setDrugSpecification and shows or hides the block depending on drugInfoJson.
        return new StringBuilder().append("<div class='infor_block' >").append("<div class='drug_specification'>")
                .append("<div class='check_moreBox'  onclick=drugSpecificationClick()>")
                .append("<div class='flex-between'>")
                .append("<p class='flex1 overflow-normal'>超药品说明书用药：")
                .append("<span class='itemsContext'>").append("</span>").append("</p>")
                .append("<img class='box_right_icon' src='file:///android_asset/images/right_icon.png' />")
                .append("</div>").append("</div>").append("</div>").append("</div>").toString();
    }

    private String antiInfectiveLabel(int count) {
        StringBuilder builder = new StringBuilder();
        if (count > 0) {
            return builder.append("<span class='label' style='float:left;display: inline-block;'>抗感染</span>")
                    .toString();
        }
        return "";
    }

    public static String getElderlyInfo(DrugDetailMoreNetActivity activity) {
        return activity.elderlyInfo;
    }

    public static String getSwitchKey(DrugDetailMoreNetActivity activity) {
        return activity.switchKey;
    }

    public static void invokeRenderValueHolders(DrugDetailMoreNetActivity activity, List list) {
        activity.fillContent(list);
    }

    private String psychotropicLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>精神药品</span>");
        }
        return builder.toString();
    }

    public static int getFdaSortMode(DrugDetailMoreNetActivity activity) {
        return activity.fdaSortMode;
    }

    public static LinearLayout getBottomBar(DrugDetailMoreNetActivity activity) {
        return activity.bottomBar;
    }

    /**
     * Starts a new DrugDetailTask, which re-runs the whole loading chain.
     */
    public static void invokeRefreshDetail(DrugDetailMoreNetActivity activity) {
        activity.new DrugDetailTask().execute();
    }

    // 相关说明书列表
    private String buildRelatedInstructionsHtml() {
        // The 说明书上线提醒 button, which calls collectingSuggestionsClick, is always present. The
        // sentence about other makers and the rows appear only when interactionItems has entries.
        // Each row calls relatedInstructionsClick with the item id, shows a 原研 tag or an icon, and
        // gets （FDA） appended when its instructions type is fda.
        StringBuilder builder = new StringBuilder();
        builder.append("<div class=\"infor_block infor_block_new\">");
        builder.append("<div class=\"drug_tipWrapper\">");
        builder.append("<div class=\"reminder_box\">\n <div class=\"reminder_top\">\n  <button class=\"btn_reminder\" onclick='drugListener.collectingSuggestionsClick();'>说明书上线提醒</button>\n </div>");
        if (interactionItems.size() > 0) {
            builder.append(" \n<div class=\"reminder_btm\">\n 用药参考同时收录了其他厂家的"
                    + genericNameText + "说明书，供您参考。 </div>\n");
        }
        builder.append("<div class=\"\">");
        builder.append("<div class=\"instructions-list\">");
        for (int i = 0; i < interactionItems.size(); i++) {
            DrugNet item = interactionItems.get(i);
            builder.append("<div class=\"instructions-li flex-box\" onclick=relatedInstructionsClick('");
            builder.append(item.getId());
            builder.append("')>");
            if (item.getYuanyan() == 1) {
                builder.append("<div class=\"instructions-li-type\">原研</div>");
            } else {
                builder.append("<img class=\"instructions-li-icon\" src=\"file:///android_asset/images/ic_associated.png\" />");
            }
            String name = item.getName();
            builder.append("<div class=\"instructions-li-txt flex1\">");
            builder.append("<div class=\"instructions-li-name overflow-two\">");
            if (item.getInstructionsType().equals("fda")) {
                name = name + "（FDA）";
            }
            builder.append(name);
            builder.append("</div>");
            builder.append("<div class=\"instructions-li-from overflow-two\">");
            builder.append(item.getCorporation());
            builder.append("</div>");
            builder.append("</div></div>");
        }
        return builder.append("</div>").append("</div>").toString();
    }

    private String narcoticLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>麻醉药品</span>");
        }
        return builder.toString();
    }

    public static List getFdaDataList(DrugDetailMoreNetActivity activity) {
        return activity.fdaDataList;
    }

    public static LinearLayout getTranslateTab(DrugDetailMoreNetActivity activity) {
        return activity.translateTab;
    }

    public static void invokeRenderCatalog(DrugDetailMoreNetActivity activity, List list) {
        activity.createSideTitlesPopup(list);
    }

    // 1、2 为医保甲，3、4 为医保乙
    private String insuranceLabel(int type) {
        StringBuilder builder = new StringBuilder();
        // Example: 2 gives 医保甲, 4 gives 医保乙, and 0 or the -1 default gives an empty string.
        if (type != 1 && type != 2) {
            if (type != 3 && type != 4) {
                return "";
            }
            return builder.append("<span class='label' style='float:left;display: inline-block;'>医保乙</span>")
                    .toString();
        }
        return builder.append("<span class='label' style='float:left;display: inline-block;'>医保甲</span>")
                .toString();
    }

    public static String getDrugCode(DrugDetailMoreNetActivity activity) {
        return activity.drugCode;
    }

    public static LinearLayout getShareTab(DrugDetailMoreNetActivity activity) {
        return activity.shareTab;
    }

    public static void invokeRenderTabs(DrugDetailMoreNetActivity activity, List list) {
        activity.fillContent(list);
    }

    /**
     * Signed request for the off-label specification data. SignatureUtil signs the parameter map
     * (from, id, a timestamp in seconds, a 10-character nonce and the user token) with HMAC-SHA1.
     * The reply is decrypted, and its data is stored in drugInfoJson only when success is true;
     * any failure leaves drugInfoJson unchanged. Nothing waits for this request, so the result is
     * used only if it arrives before fillContent and onPageFinished read it.
     */
    private void fetchDrugSpecification(String drugid) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", Const.DRUG_APP_NAME_NEW);
        params.put("id", drugid);
        long timestamp = System.currentTimeMillis() / 1000L;
        params.put("timestamp", timestamp);
        String nonce = CryptoUtils.randomAlphanumeric(10);
        params.put("nonce", nonce);
        params.put("token", UserUtils.getUserToken());
        String signature = SignatureUtil.createSignByHmacSHA1(params);
        DrugApi.getDrugSpecification(Const.DRUG_APP_NAME_NEW, drugid, timestamp,
                nonce, signature, new ResultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (data != null && !StringUtils.isEmpty(data)) {
                    try {
                        // The same fixed key is used by the detail, visit-log and translation
                        // requests.
                        String result = app.util.CryptoUtils.decrypt(data, "bnpxN3EwRmg0N09kcFhzRQ");
                        JSONObject json = new JSONObject(result);
                        if (json.optBoolean("success")) {
                            drugInfoJson = json.optJSONObject("data");
                        }
                    } catch (Exception err) {
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private String keyMonitorLabel(int count) {
        StringBuilder builder = new StringBuilder();
        if (count > 0) {
            return builder.append("<span class='label' style='float:left;display: inline-block;'>重点监控药</span>")
                    .toString();
        }
        return "";
    }

    public static String getGenericNameText(DrugDetailMoreNetActivity activity) {
        return activity.genericNameText;
    }

    public static void invokeLoadWebPage(DrugDetailMoreNetActivity activity, String path) {
        activity.openWebLoader(path);
    }

    /**
     * Builds an intent for this screen. The id goes under detealId, which onCreate reads first,
     * together with the from_search flag and the json string that onCreate parses into drugJson.
     */
    public static Intent newIntent(Context context, String drugId, boolean fromSearch, String json) {
        Intent intent = new Intent(context, DrugDetailMoreNetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("detealId", drugId);
        bundle.putBoolean("from_search", fromSearch);
        bundle.putString("json", json);
        intent.putExtras(bundle);
        return intent;
    }

    private String originalResearchLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>原研</span>");
        }
        return builder.toString();
    }

    public static BaseDrugNet.GuideScheme getGuideScheme(DrugDetailMoreNetActivity activity) {
        return activity.guideScheme;
    }

    public static TextView getTranslateTipView(DrugDetailMoreNetActivity activity) {
        return activity.translateTipView;
    }

    public static void invokeSelectTab(DrugDetailMoreNetActivity activity, int index) {
        activity.scrollToItem(index);
    }

    /**
     * Type 0 rows become drug-drug pairs and other types become food-taboo rows, each tagged with
     * dgGrade. A null array gives an empty list. getInt and getString throw on a missing key; the
     * catch then ends the loop, and the rows parsed so far are kept.
     */
    private List<InteractionDetailBean> parseInteractionsWithGrade(JSONArray jsonArray, String dgGrade) {
        List<InteractionDetailBean> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                InteractionDetailBean bean = new InteractionDetailBean();
                DrugDrugCheck check = new DrugDrugCheck();
                check.type = jsonObject.getInt("type");
                if (check.type == 0) {
                    check.dgDrugOneIdStr = jsonObject.getString("drugCheckId");
                    check.dgDrugTwoIdStr = jsonObject.getString("drugId");
                    check.dgDrugOneName = jsonObject.getString("drugCheckName");
                    check.dgDrugTwoName = jsonObject.getString("drugName");
                } else {
                    check.drugFoodTabooId = jsonObject.getString("drugFoodTabooId");
                    check.drugFoodTabooName = jsonObject.getString("drugFoodTabooName");
                    check.drugFoodTabooParentDrugName = jsonObject.getString("drugFoodTabooParentDrugName");
                }
                check.dgGrade = dgGrade;
                bean.base = check;
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    // 0 为处方药，1~4 为各类非处方药
    private String prescriptionTypeLabel(int type) {
        StringBuilder builder = new StringBuilder();
        // Example: 0 gives Rx, 2 gives OTC 乙, 4 gives 甲双跨, and the -1 default gives an empty
        // string.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type == 4) {
                            builder.append("<span class='label' style='float:left;display: inline-block;'>甲双跨</span>");
                        }
                    } else {
                        builder.append("<span class='label' style='float:left;display: inline-block;'>乙双跨</span>");
                    }
                } else {
                    builder.append("<span class='label' style='float:left;display: inline-block;'>OTC 乙</span>");
                }
            } else {
                builder.append("<span class='label' style='float:left;display: inline-block;'>OTC 甲</span>");
            }
        } else {
            builder.append("<span class='label' style='float:left;display: inline-block;'>Rx</span>");
        }
        return builder.toString();
    }

    public static String getDrugTitle(DrugDetailMoreNetActivity activity) {
        return activity.drugTitle;
    }

    public static CustomActionWebView getWebView(DrugDetailMoreNetActivity activity) {
        return activity.webView;
    }

    public static void invokeShowPopup(DrugDetailMoreNetActivity activity) {
        activity.showMorePopup();
    }

    private String athleteBannedLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>运动员禁用</span>");
        }
        return builder.toString();
    }

    public static ImageView getBackImage(DrugDetailMoreNetActivity activity) {
        return activity.backImage;
    }

    public static List getFdaItemList(DrugDetailMoreNetActivity activity) {
        return activity.fdaItemList;
    }

    public static void invokeDismissPopup(DrugDetailMoreNetActivity activity) {
        activity.moreMenuPopup.dismiss();
    }

    // 相互作用分组，最多展示前两条
    private String buildInteractionHtml2(String title, List<InteractionDetailBean> list) {
        // An empty title or list gives an empty string. The header shows the total group count and
        // links to moreInteractionClick1. At most two rows follow, each calling zuoyongClick1 with
        // the title and its index so the bridge can look the row up in interactionDetails;
        // food-taboo rows use the warn2 icon and the parent drug and food names.
        if (!TextUtils.isEmpty(title) && list != null && !list.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append("<div class='interactionWrapper'>");
            builder.append("<div class='flex-between interaction_top'>");
            builder.append("<div class='bold subTit'>");
            builder.append(title);
            builder.append("</div>");
            builder.append("<div class='review_more' onclick=moreInteractionClick1('");
            builder.append(title);
            builder.append("')><span class='r_more'>");
            builder.append("共" + list.size() + "组，查看更多");
            builder.append(title);
            builder.append("</span>");
            builder.append("</div>");
            builder.append("</div>");
            builder.append("<div class='review_ul alter_height_auto'>");
            for (int i = 0; i < list.size() && i < 2; i++) {
                InteractionDetailBean bean = list.get(i);
                builder.append("<a class='review_li ' href='javascript:void(0)'>");
                builder.append("<div class='flex-center' onClick=zuoyongClick1('");
                builder.append(title);
                builder.append("',");
                builder.append(i);
                builder.append(");>");
                if (bean.base.type == 1) {
                    builder.append("<img class='r_pic' src='file:///android_asset/images/warn2.png' />");
                } else {
                    builder.append("<img class='r_pic' src='file:///android_asset/images/warn.png' />");
                }
                builder.append("<div class='flex-item overflow-normal' >");
                if (bean.base.type == 1) {
                    builder.append(bean.base.dgGrade + ": " + bean.base.drugFoodTabooParentDrugName + "-"
                            + bean.base.drugFoodTabooName);
                } else {
                    builder.append(bean.base.dgGrade + ": " + bean.base.dgDrugOneName + "-" + bean.base.dgDrugTwoName);
                }
                builder.append("</div>");
                builder.append("<img class='r_sign' src='file:///android_asset/images/yongyaocankao_jinru.png' />");
                builder.append("</div>");
                builder.append("</a>");
            }
            return builder.append("</div>").append("</div>").toString();
        }
        return "";
    }

    /**
     * Pinyin, generic, trade and English name keys; fillContent skips these holders completely.
     */
    private boolean isSearchableNameType(String nameType) {
        return ("汉语拼音".equals(nameType) || "通用名".equals(nameType) || "商品名".equals(nameType)
                || "英文名".equals(nameType));
    }

    /**
     * Set by the first bindListeners call so the listeners are attached only once; later calls
     * only show the panel.
     */
    private boolean findListenersBound;

    /**
     * Shows the find panel in place of the bottom bar. On the first call only, it also wires the
     * close, clear, text, layout, search-key, next, previous and find actions.
     */
    private void bindListeners() {
        findPanel.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.GONE);
        if (findListenersBound) {
            return;
        }
        findListenersBound = true;
        closePopView.setOnClickListener(view -> onCloseSearchClick(view));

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
                // An empty query shows the find label and hides the stepping controls; any text
                // shows the controls, the clear button and the match count.
                if (editable.toString().isEmpty()) {
                    findText.setVisibility(View.VISIBLE);
                    flipOverLayout.setVisibility(View.GONE);
                } else {
                    findText.setVisibility(View.GONE);
                    flipOverLayout.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                    matchCountText.setVisibility(View.VISIBLE);
                }
            }
        });
        rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Zero bounds are skipped so the first layout pass, where the old bounds are 0,
                // changes nothing. A smaller bottom means the root shrank, as when the soft
                // keyboard opens: the flip-over layout hides and the ad padding drops to 0.
                if (( oldBottom != 0 && bottom != 0 ) && (oldBottom - bottom) > 0) {
                    flipOverLayout.setVisibility(View.GONE);
                    contentFrame.setPadding(0, 0, 0, 0);
                } else if ((oldBottom != 0 && bottom != 0) && (bottom - oldBottom) > 0) {
                    flipOverLayout.setVisibility(View.VISIBLE);
                    contentFrame.setPadding(0, 0, 0, 120);
                }
            }
        });
        findInput.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));
        findNextButton.setOnClickListener(view -> onFindNextClick(view));
        // findPreviousButton holds the view with id previews and drives find-previous.
        findPreviousButton.setOnClickListener(view -> onFindPreviousClick(view));
        findText.setOnClickListener(view -> onSearchClick(view));
    }

    /**
     * Logs the drug_details_share event with the chosen platform under "detail".
     */
    private void trackShare(String name){
        Map<String,String> map = new HashMap<>();
        map.put("detail",name);
        AnalyticsTracker.trackEventWithParams(DrugrefApplication.getInstance(),"drug_details_share","药物详情-分享点击",map);
    }

    /**
     * Requests one promotion for the drug-detail bottom slot, keyed by the user's profession
     * branch (0 when unset). AutoDispose binds the subscription to this activity's lifecycle.
     * onSuccess stores the ad, and onFinish sets isPaused and calls renderList with the same
     * holders. No gate flag waits for the ad, so that renderList call re-renders the page with the
     * ad only once every gate flag is already set.
     */
    private void loadPromotionAd(final List<DrugDetailValueHolder> holders) {
        Map<String, String> data = new HashMap<>(9);
        data.put("place", "drug_app_drug_detail_bottom");
        data.put("branch", String.valueOf(SharedManager.userConfig.getInt("user_profession_branchid", 0)));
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
                        setIsPaused(DrugDetailMoreNetActivity.this, true);
                        renderList(DrugDetailMoreNetActivity.this, holders);
                    }
                });
    }


    /**
     * 初始化views
     */
    private void initViews() {
        // Looks up the toolbar and find-bar views and wires the search, error-report and more
        // buttons. onCreate calls it before the WebView is set up.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        findPanel = findViewById(R.id.search_pop);

        View searchView = findViewById(R.id.search_1);
        correctImage = findViewById(R.id.img_correct);
        moreView = findViewById(R.id.more);

        searchInput = findViewById(R.id.edit_search_key);
        findText = findViewById(R.id.text_find);
        closePopView = findViewById(R.id.close_pop);
        findNextButton = findViewById(R.id.nexts);
        findPreviousButton = findViewById(R.id.previews);
        flipOverLayout = findViewById(R.id.layout_flip_over);
        findInput = findViewById(R.id.edit_search_key_new);
        clearButton = findViewById(R.id.img_right_clear);
        matchCountText = findViewById(R.id.tv_count);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drug search screen.
                Intent intent = new Intent(context, DrugSearchActivity.class);
                startActivity(intent);
            }
        });

        correctImage.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(),"drug_details_error","药物详情-纠错点击");
                AnalyticsTracker.trackAction("d_brief_error_click");
                // The error report needs login. Its title is "name-company", or the name alone
                // when no company is known.
                if (!checkLoginState(DrugDetailMoreNetActivity.this)) {
                    return;
                }
                startActivity(SubmitDrugErrorActivity.createIntent(DrugDetailMoreNetActivity.this, drugId,
                        TextUtils.isEmpty(getCompany(DrugDetailMoreNetActivity.this)) ? getDrugName(DrugDetailMoreNetActivity.this) : getDrugName(DrugDetailMoreNetActivity.this) + "-" + getCompany(DrugDetailMoreNetActivity.this),
                        ""));
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(),"drug_details_more","药物详情-更多…");
                // The more button toggles: it closes an open more dialog instead of opening the
                // text size dialog.
                if (moreDialog != null && moreDialog.isShowing()) {
                    moreDialog.dismiss();
                } else {
                    showTextSizeDialog();
                }
            }
        });
    }

    private void createSideTitlesPopup(List<CatalogueBean> lists) {
        // The layout is inflated with the application context, with webView as parent but not
        // attached to it.
        View view = LayoutInflater.from(DrugrefApplication.getInstance()).inflate(R.layout.side_titles_pop_win, webView, false);
        catalogListView = view.findViewById(R.id.side_win_list_view);

        CatalogueAdapter catalogAdapter = new CatalogueAdapter(this,lists);
        catalogListView.setAdapter(catalogAdapter);

        // A new popup and adapter are built on every call, replacing sideTitlesPopup;
        // showSideTitlesPopup needs this to have run first or it throws NullPointerException.
        sideTitlesPopup = new PopupWindow(view);
        // Closing the popup hides the dimming layer shown by showSideTitlesPopup.
        sideTitlesPopup.setOnDismissListener(() -> hideLoadingView());
        sideTitlesPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        sideTitlesPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0);
        sideTitlesPopup.setBackgroundDrawable(dw);
        sideTitlesPopup.setFocusable(true);
        sideTitlesPopup.setAnimationStyle(R.style.animation_fade);
    }

    private void showSideTitlesPopup() {
        sideTitlesPopup.showAtLocation(webView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        // maskLayout is made visible while the side popup is open; the popup's dismiss listener
        // calls hideLoadingView.
        maskLayout.setVisibility(View.VISIBLE);
    }

    private void showMorePopup() {
        // Built and wired on the first call only, then shown below the more button on each call.
        // In the simple layout (expanded true) the contrast entry is hidden, and dismissing the
        // popup hides the dimming layer.
        if (moreMenuPopup == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_more, rootLayout, false);
            moreMenuPopup = new PopupWindow(view);
            moreMenuPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            moreMenuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable dw = new ColorDrawable(0);
            moreMenuPopup.setBackgroundDrawable(dw);
            moreMenuPopup.setFocusable(true);
            moreMenuPopup.setAnimationStyle(R.style.animation_fade);
            moreMenuPopup.setOnDismissListener(() -> hideFindBar());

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
                    AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(),"drug_details_contrast","药物详情-药物对比点击");
                    // The contrast screen gets the current drug's name, company and detail id when
                    // an NMPA label is loaded; otherwise it opens without a drug.
                    Intent intent = new Intent(context, DrugContrastActivity.class);
                    if (getDrugBean(DrugDetailMoreNetActivity.this) != null) {
                        DrugSearchBean drugSearchBean = new DrugSearchBean();
                        drugSearchBean.generic_name = getDrugName(DrugDetailMoreNetActivity.this);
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
                    AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(),"drug_details_font","药物详情-字体设置点击");
                }
            });

            collectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The collect and footprint entries send guests to login with request code 12
                    // instead of opening their lists.
                    if (!UserUtils.hasLogin()) {
                        login2("", 12);
                    } else {
                        AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(),"drug_details_collect_catalog","药物详情-我的收藏点击");
                        Intent intent = new Intent(context, FavActivity.class);
                        startActivity(intent);
                    }
                }
            });

            footprintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtils.hasLogin()) {
                        login2("", 12);
                    } else {
                        Intent intent = new Intent(context, FootPrintActivity.class);
                        startActivity(intent);
                        AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(),"drug_details_path","药物详情-查看足迹点击");
                    }
                }
            });
        }

        moreMenuPopup.showAsDropDown(moreView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Renders only when every gate flag is true. Each task calls this when it finishes, so the
     * call made after the last flag is set renders the page, and any later call renders it again.
     * FDA labels go to renderDetailContent and others to fillContent.
     */
    private void tryRenderList(List<DrugDetailValueHolder> list) {
        if (dataReady && isBackEnabled && incompatLoaded && interactionLoaded && detailLoaded && translationLoaded && isCollected && ingredientLoaded && isTracked && isBackEnabled) {
            progressBar.setVisibility(View.GONE);
            if (drugSource.equals("fda")) {
                renderDetailContent(list);
            } else {
                fillContent(list);
            }
        }
    }

    // Builds the HTML block listing drug combinations that should not be used together
    private String buildTabooHtml(String title, List<FoodTaboo> list) {
        // An empty title or list gives an empty string. Each row calls yaoShiClick with the
        // JS-escaped taboo id and shows the HTML-encoded parent drug and food names.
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
                builder.append("<div class='flex-center' onClick=yaoShiClick('");
                builder.append(escapeJsString(String.valueOf(taboo.drugFoodTabooId)));
                builder.append("');>");
                builder.append("<img class='r_pic' src='file:///android_asset/images/warn2.png' />");
                builder.append("<div class='flex-item overflow-normal' >");
                builder.append("不宜合用: " + TextUtils.htmlEncode(String.valueOf(taboo.chemParentDrugName)) + "-" + TextUtils.htmlEncode(String.valueOf(taboo.dftFood)));
                builder.append("</div>");
                builder.append("<img class='r_sign' src='file:///android_asset/images/yongyaocankao_jinru.png' />");
                builder.append("</div>");
                builder.append("</a>");
            }
            return builder.append("</div>").append("</div>").toString();
        }
        return "";
    }

    // Leaves only letters and digits; every other char becomes a backslash-u hex escape, so the
    // result is safe in a quoted JS string and in an unquoted onClick attribute. A null value
    // becomes "null".
    private static String escapeJsString(String value) {
        // Example: "id 7" keeps i, d and 7 and turns the space into a backslash, u, 0020.
        value = String.valueOf(value);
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
        // Only 中成药 skips the interaction, pregnancy/lactation, adverse-reaction and food-taboo
        // tasks. Their four gate flags are preset to true so the gate does not wait for them.
        if (!(drugSource.equals("fda") ? fdaDrug.type : cnDrug.type).equals("中成药")) {
            // All tasks run on the shared thread pool, so they overlap and finish in any order;
            // their onPostExecute calls still run on the main thread, one at a time.
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            new InteractionTask(list).executeOnExecutor(executor);
            new GestationalLactationTask(list).executeOnExecutor(executor);
            new UntowardTask(list).executeOnExecutor(executor);
            new DrugFoodTask(list).executeOnExecutor(executor);
        } else {
            interactionLoaded = true;
            translationLoaded = true;
            isCollected = true;
            ingredientLoaded = true;
        }
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        // The incompatibility, warning and article tasks run for every drug type.
        new IncompatibilityTask(list).executeOnExecutor(executor);
        new DrugWarningTask(list).executeOnExecutor(executor);
        new MrArticleTask(list).executeOnExecutor(executor);
        // DrugRecommendTask runs only when expanded; otherwise isTracked is preset true so the render
        // gate does not depend on it.
        if (expanded) {
            new DrugRecommendTask(list).executeOnExecutor(executor);
        } else {
            isTracked = true;
        }
        // The ad request starts last; its onFinish also calls renderList.
        loadPromotionAd(list);
    }

    /**
     * Does nothing without a json extra. Otherwise it uploads drugJson, which the render method
     * has just given a drugName field, and only logs the reply.
     */
    private void uploadSearchStat() {
        JSONObject object = drugJson;
        if (object == null) {
            return;
        }
        DrugApi.uploadSearchStat(object.toString(), new ResultObserver<String>() {
            @Override
            public void onSuccess(String result) {
                DebugLog.logDebug(getTag(DrugDetailMoreNetActivity.this), "" + result);
            }

            @Override
            public void onFinish() {}
        });
    }

    public static ImageView getXiangImage(DrugDetailMoreNetActivity activity) {
        return activity.xiangImage;
    }

    public static void setPromotionAd(DrugDetailMoreNetActivity activity, Ad ad) {
        activity.ad = ad;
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
        activity.showToast(text);
    }

    public static List getInteractionDetails(DrugDetailMoreNetActivity activity) {
        return activity.interactionDetails;
    }

    public static void setInteractionItems(DrugDetailMoreNetActivity activity, List list) {
        activity.interactionItems = list;
    }

    // callRunConsumer, invokeRunConsumer, forwardRunConsumer and passRunConsumer all forward to
    // checkPermission and behave identically.
    public static void callRunConsumer(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.checkPermission(consumer);
    }

    public static boolean isExtraLoaded(DrugDetailMoreNetActivity activity) {
        return activity.extraLoaded;
    }

    public static void setElderlyGrpText(DrugDetailMoreNetActivity activity, String text) {
        activity.elderlyGrpText = text;
    }

    public static String getPageName(DrugDetailMoreNetActivity activity) {
        return activity.tag;
    }

    public static boolean getHasContent(DrugDetailMoreNetActivity activity) {
        return activity.hasContent;
    }

    public static void setFdaSortMode(DrugDetailMoreNetActivity activity, int fdaSortMode) {
        activity.fdaSortMode = fdaSortMode;
    }

    // callFinishLoading, invokeFinishLoading, forwardFinishLoading and passFinishLoading all
    // forward to hideLoadingView and behave identically.
    public static void callFinishLoading(DrugDetailMoreNetActivity activity) {
        activity.hideLoadingView();
    }

    public static boolean getIsPaused(DrugDetailMoreNetActivity activity) {
        return activity.isPaused;
    }

    public static void setDrugSource(DrugDetailMoreNetActivity activity, String drugSource) {
        activity.drugSource = drugSource;
    }

    public static void invokeRunConsumer(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.checkPermission(consumer);
    }

    public static boolean getCollectEnabled(DrugDetailMoreNetActivity activity) {
        return activity.collectEnabled;
    }

    public static void setDataReady(DrugDetailMoreNetActivity activity, boolean dataReady) {
        activity.dataReady = dataReady;
    }

    public static void invokeFinishLoading(DrugDetailMoreNetActivity activity) {
        activity.hideLoadingView();
    }

    public static boolean getCyvoVikLoaded(DrugDetailMoreNetActivity activity) {
        return activity.cyvoVikLoaded;
    }

    public static void setTracked(DrugDetailMoreNetActivity activity, boolean isTracked) {
        activity.isTracked = isTracked;
    }

    public static void forwardRunConsumer(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.checkPermission(consumer);
    }

    public static boolean getIsExpanded(DrugDetailMoreNetActivity activity) {
        return activity.isExpanded;
    }

    public static void setIncompatLoaded(DrugDetailMoreNetActivity activity, boolean incompatLoaded) {
        activity.incompatLoaded = incompatLoaded;
    }

    public static void forwardFinishLoading(DrugDetailMoreNetActivity activity) {
        activity.hideLoadingView();
    }

    public static boolean getFootprintEnabled(DrugDetailMoreNetActivity activity) {
        return activity.footprintEnabled;
    }

    public static void setInteractionLoaded(DrugDetailMoreNetActivity activity, boolean interactionLoaded) {
        activity.interactionLoaded = interactionLoaded;
    }

    public static void passRunConsumer(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.checkPermission(consumer);
    }

    public static List getIncompatibilities(DrugDetailMoreNetActivity activity) {
        return activity.incompatibilities;
    }

    public static void setIsPaused(DrugDetailMoreNetActivity activity, boolean isPaused) {
        activity.isPaused = isPaused;
    }

    public static void passFinishLoading(DrugDetailMoreNetActivity activity) {
        activity.hideLoadingView();
    }


    /**
     * Renders an NMPA label from the sorted holders. It rebuilds the catalogue groups and writes
     * one a_N anchor per listed section. It then places the header from buildDetailHtml, the extra
     * blocks and the ad image into contentBuilder and loads the filled asset template. It is
     * called by tryRenderList once all tasks are done, and directly by the 简/详 toggle and the
     * static invoke helpers.
     */
    private void fillContent(List<DrugDetailValueHolder> holder) {
        boolean mobileConnected;

        // Re-enables the tabs that onCreate disabled.
        for (int i : tabIds) {
            findViewById(i).setEnabled(true);
        }

        setToolbarTitle("");
        progressBar.setVisibility(View.GONE);
        maskLayout.setVisibility(View.GONE);
        // Network type 1 sets the flag passed to filter4View, the same flag that
        // renderDetailContent names showPicture.
        mobileConnected = SystemUtil.getNetworkType(context) == 1;

        // For 化药 the interaction, incompatibility and food-taboo block is rebuilt here from the
        // lists the tasks filled.
        if (cnDrug.type.equals("化药")) {

            searchQuery = buildInforHtml();
        }

        StringBuilder DrugInforHtmlBuilder = new StringBuilder();
        StringBuilder outerBuilder = new StringBuilder();
        if (holder != null) {
            String reviseDate = "";
            // i numbers the anchors. Example: the first anchored section writes a_0 and i becomes
            // 1, so its catalogue entry gets mPos i - 1 = 0, the anchor just written.
            int i = 0;
            int safetyTag = 0, specialTag = 0, drugInfoTag = 0, otherTag = 0;
            String approveDate = "";

            outerBuilder.append("<div class=\"infor_box newContent_box\">");

            // The brief layout leaves out the news and adverse-reaction header held in
            // htmlBuilder.
            if (!isExpanded) {
                outerBuilder.append(htmlBuilder.toString());
            }

            // The lists are cleared so that a re-render does not duplicate entries.
            catalogueList.clear();
            catalogMiddleItems.clear();
            catalogBottomItems.clear();
            catalogSideItems.clear();
            catalogExtraItems.clear();

            for (DrugDetailValueHolder copy : holder) {
                String value = copy.value;
                if (!isSearchableNameType(copy.key)) {
                    // 有值的条目、药品名称，或有分类数据时的药物分类
                    if ((StringUtils.isNotEmpty(value) && !"null".equals(value)) || "药品名称".equals(copy.key) || ("药物分类".equals(copy.key) && (catalogueGroups != null && !catalogueGroups.isEmpty()))) {
                        // Approval and revision dates get no anchor and no section; they are
                        // collected below for the header's date line.
                        boolean isAchngeDate = "核准日期".equals(copy.key);
                        if (!isAchngeDate && !"修订日期".equals(copy.key)) {
                            drugPrice = " <div class='infor_block '><div class='tit'><div class='flex-box'><div class='flex-item bold tit-title item_title'>【${item_title}】</div></div></div><div class='usage_con usage_conc_nes'>${item_content}</div></div>".replace("${item_title}", copy.key).replace("${item_content}", AppUtil.filter4View(value, mobileConnected));
                            if ("药物分类".equals(copy.key) || "机制分类".equals(copy.key) || "药物警戒".equals(copy.key) || "药品名称".equals(copy.key)) {
                                //skip
                            } else {
                                // In the brief layout only the listed keys get an anchor; 药物分类,
                                // 机制分类, 药物警戒 and 药品名称 get none in either layout.
                                if (isExpanded) {
                                    if (copy.key.equals("成份") || copy.key.equals("处方组成") || copy.key.equals("适应症") || copy.key.equals("功能主治") || copy.key.equals("规格") || copy.key.equals("用法用量") || copy.key.equals("禁忌") || copy.key.equals("贮藏") || copy.key.equals("上市许可持有人") || copy.key.equals("境内联系机构") || copy.key.equals("使用说明")) {
                                        DrugInforHtmlBuilder.append("<a id='a_").append(i).append("' name='a_").append(i).append("'></a>");
                                        i++;
                                    }
                                } else {
                                    DrugInforHtmlBuilder.append("<a id='a_").append(i).append("' name='a_").append(i).append("'></a>");
                                    i++;
                                }
                            }
                        }

                        // The dates become key-plus-value strings and go to buildDetailHtml as its
                        // two date arguments.
                        if ("修订日期".equals(copy.key)) {
                            reviseDate = copy.key + value;
                        } else if (isAchngeDate) {
                            approveDate = copy.key + value;

                        } else if ("药物分类".equals(copy.key)) {
                            // The classification section exists only in the full layout; its body
                            // is the breadcrumb HTML from buildCateHtml.
                            if (!isExpanded) {
                                DrugInforHtmlBuilder.append("<div class=\"infor_block newOpen_block\">");
                                DrugInforHtmlBuilder.append("<div class='tit'>");
                                DrugInforHtmlBuilder.append("<div class='flex-box item_title'>");
                                DrugInforHtmlBuilder.append("<div class='flex-item bold tit-title '>【药品分类】</div>");
                                DrugInforHtmlBuilder.append("<button id='op_open' class=\"open_btn\" onclick='drugSortClick()' style='float: right; font-size: 12px; color: #4B75FD;'>+展开</button>");
                                DrugInforHtmlBuilder.append("</div>");
                                DrugInforHtmlBuilder.append("</div>");
                                DrugInforHtmlBuilder.append("<div class=\"newOpen_cont usage_con\">");
                                DrugInforHtmlBuilder.append(buildCateHtml());
                                DrugInforHtmlBuilder.append("</div>");
                                DrugInforHtmlBuilder.append("</div>");

                            }
                        } else if ("警示语".equals(copy.key)) {
                            // The warning section exists only in the full layout; the expand
                            // button is added when the text is not short.
                            if (!isExpanded) {
                                DrugInforHtmlBuilder.append("<div class=\"infor_block\">");
                                DrugInforHtmlBuilder.append("<div class=\"tit\">");
                                DrugInforHtmlBuilder.append("<div class=\"flex-box item_title\">");
                                DrugInforHtmlBuilder.append("<div class='flex-item bold tit-title'>【警示语】</div>");
                                if (!StringUtils.isShortText(Html.fromHtml(value).toString(), context)) {
                                    DrugInforHtmlBuilder.append("<button id='tip_open' class=\"showSign\"  onclick='warningClick()' style='float: right; font-size: 12px; color: #4B75FD;' data-type=\"drug-newStyle-btn\">+展开</button>");
                                }
                                DrugInforHtmlBuilder.append("</div>");
                                DrugInforHtmlBuilder.append("</div>");
                                DrugInforHtmlBuilder.append("<div class=\"infor_txt_cont boxSizing\">");
                                DrugInforHtmlBuilder.append("<div class=\"infor_txt_text usage_con usage_p noWrap-one\">").append(AppUtil.filter4View(value, mobileConnected)).append("</div>");
                                DrugInforHtmlBuilder.append("</div>");
                                DrugInforHtmlBuilder.append("</div>");

                                CatalogueBean cat = new CatalogueBean();
                                cat.setTypeName("药物信息");
                                cat.setTitle(copy.key);
                                cat.setIsNewTag(++drugInfoTag);
                                if (i > 0) {
                                    cat.setmPos(i - 1);
                                }
                                catalogueList.add(cat);
                            }

                        } else if ("成份".equals(copy.key)) {
                            // The ingredient section is written in both layouts; a value
                            // containing http also gets the expand button.
                            DrugInforHtmlBuilder.append("<div class=\"infor_block newOpen_block\">");
                            DrugInforHtmlBuilder.append("<div class='tit'>");
                            DrugInforHtmlBuilder.append("<div class='flex-box item_title'>");
                            DrugInforHtmlBuilder.append("<div class='flex-item bold tit-title '>【成份】</div>");
                            String s = Html.fromHtml(value).toString();
                            /*值含链接时也显示展开按钮*/
                            boolean isPdfUrl = value.contains("http");
                            if (!StringUtils.isShortText(s, context) || isPdfUrl) {
                                DrugInforHtmlBuilder.append("<button id='ope_open' class='open_btn' onclick='ingredientClick()' style='float: right; font-size: 12px; color: #4B75FD;'>+展开</button>");
                            }
                            DrugInforHtmlBuilder.append("</div>");
                            DrugInforHtmlBuilder.append("</div>");
                            DrugInforHtmlBuilder.append("<div class=\"newOpen_cont usage_con\">");
                            DrugInforHtmlBuilder.append(AppUtil.filter4View(value, mobileConnected));
                            DrugInforHtmlBuilder.append("</div>");
                            DrugInforHtmlBuilder.append("</div>");

                            CatalogueBean cat = new CatalogueBean();
                            cat.setTypeName("药物信息");
                            cat.setTitle(copy.key);
                            cat.setIsNewTag(++drugInfoTag);
                            if (i > 0) {
                                cat.setmPos(i - 1);
                            }
                            catalogueList.add(cat);
                        } else if ("机制分类".equals(copy.key) || "药品名称".equals(copy.key)) {
                            // skip
                        } else {
                            // Any other key is written with the item template. In the brief layout
                            // only the listed keys are written and get a title, and an untitled
                            // entry is not added to any group.
                            CatalogueBean cat = new CatalogueBean();
                            if (isExpanded) {
                                if (copy.key.equals("成份") || copy.key.equals("处方组成") || copy.key.equals("适应症") || copy.key.equals("功能主治") || copy.key.equals("规格") || copy.key.equals("用法用量") || copy.key.equals("禁忌") || copy.key.equals("贮藏") || copy.key.equals("上市许可持有人") || copy.key.equals("境内联系机构") || copy.key.equals("使用说明")) {
                                    DrugInforHtmlBuilder.append(drugPrice);
                                    cat.setTitle(copy.key);
                                }
                            } else {
                                DrugInforHtmlBuilder.append(drugPrice);
                                cat.setTitle(copy.key);
                            }

                            // Each key goes into one of four catalogue groups, and each group
                            // numbers its entries for setIsNewTag with its own counter starting at
                            // 1. In the brief layout each group keeps only some keys.
                            if (copy.key.equals("警示语") || copy.key.equals("成份") || copy.key.equals("性状") || copy.key.equals("规格") || copy.key.equals("适应症") || copy.key.equals("超说明书用药") || copy.key.equals("用法用量") || copy.key.equals("功能主治") || copy.key.equals("使用说明")) {
                                if (isExpanded) {
                                    if (copy.key.equals("成份") || copy.key.equals("规格") || copy.key.equals("适应症") || copy.key.equals("功能主治") || copy.key.equals("用法用量") || copy.key.equals("使用说明")) {
                                        cat.setIsNewTag(++drugInfoTag);
                                        cat.setTypeName("药物信息");
                                        if (i > 0) {
                                            cat.setmPos(i - 1);
                                        }
                                        catalogMiddleItems.add(cat);
                                    }
                                } else {
                                    cat.setIsNewTag(++drugInfoTag);
                                    cat.setTypeName("药物信息");
                                    if (i > 0) {
                                        cat.setmPos(i - 1);
                                    }
                                    catalogMiddleItems.add(cat);
                                }
                            } else if (copy.key.equals("孕妇及哺乳期妇女用药") || copy.key.equals("儿童用药") || copy.key.equals("老年患者用药")) {
                                // Special-population entries go into the catalogue only in the
                                // full layout.
                                if (isExpanded) {

                                } else {
                                    cat.setIsNewTag(++specialTag);
                                    cat.setTypeName("特殊人群信息");
                                    if (i > 0) {
                                        cat.setmPos(i - 1);
                                    }
                                    catalogBottomItems.add(cat);
                                }

                            } else if (copy.key.equals("禁忌") || copy.key.equals("注意事项") || copy.key.equals("不良反应") || copy.key.equals("药物相互作用")
                                    || copy.key.equals("药物过量")
                            ) {
                                // Safety entries; the brief layout keeps 禁忌 only.
                                if (isExpanded) {
                                    if (copy.key.equals("禁忌")) {
                                        cat.setIsNewTag(++safetyTag);
                                        cat.setTypeName("用药安全");
                                        if (i > 0) {
                                            cat.setmPos(i - 1);
                                        }
                                        catalogSideItems.add(cat);
                                    }
                                } else {
                                    cat.setIsNewTag(++safetyTag);
                                    cat.setTypeName("用药安全");
                                    if (i > 0) {
                                        cat.setmPos(i - 1);
                                    }
                                    catalogSideItems.add(cat);
                                }
                            } else if (copy.key.equals("药理毒理") || copy.key.equals("药代动力学") || copy.key.equals("临床试验") || copy.key.equals("贮藏") || copy.key.equals("包装") || copy.key.equals("有效期") || copy.key.equals("执行标准") || copy.key.equals("批准文号")
                                    || copy.key.equals("生产企业") || copy.key.equals("上市许可持有人") || copy.key.equals("境内联系机构")) {
                                // Other entries; the brief layout keeps 贮藏, 上市许可持有人 and 境内联系机构.
                                if (isExpanded) {
                                    if (copy.key.equals("贮藏") || copy.key.equals("上市许可持有人") || copy.key.equals("境内联系机构")) {
                                        cat.setIsNewTag(++otherTag);
                                        cat.setTypeName("其他");
                                        if (i > 0) {
                                            cat.setmPos(i - 1);
                                        }
                                        catalogExtraItems.add(cat);
                                    }
                                } else {
                                    cat.setIsNewTag(++otherTag);
                                    cat.setTypeName("其他");
                                    if (i > 0) {
                                        cat.setmPos(i - 1);
                                    }
                                    catalogExtraItems.add(cat);
                                }
                            }
                        }
                    }

                    // These three insertions run for their key even when its value is empty. After
                    // 适应症, the full layout adds the off-label anchor and entry when drugInfoJson
                    // is set, then the off-label block and the guide-scheme block, which
                    // onPageFinished shows or hides.
                    if ("适应症".equals(copy.key)) {
                        if (!isExpanded) {
                            if (!TextUtils.isEmpty(catalogKeyword)) {
                                if (drugInfoJson != null) {
                                    DrugInforHtmlBuilder.append("<a id='a_").append(i).append("' name='a_").append(i).append("'></a>");
                                    i++;
                                    CatalogueBean cat = new CatalogueBean();
                                    cat.setIsNewTag(++drugInfoTag);
                                    cat.setTypeName("药物信息");
                                    cat.setTitle("超说明书用药");
                                    if (i > 0) {
                                        cat.setmPos(i - 1);
                                    }
                                    catalogMiddleItems.add(cat);

                                }
                            }
                            DrugInforHtmlBuilder.append(catalogKeyword);
                            DrugInforHtmlBuilder.append(guideHtml);
                        }
                    }
                    // The interaction block follows 药物相互作用 in the full layout when buildInforHtml
                    // has produced it.
                    if ("药物相互作用".equals(copy.key)) {
                        if (searchQuery != null) {
                            if (!isExpanded) {
                                DrugInforHtmlBuilder.append(searchQuery);
                            }
                        }

                    }
                    // The more-pharmacokinetics block follows 药代动力学 in the full layout.
                    if ("药代动力学".equals(copy.key)) {
                        if (!isExpanded) {
                            DrugInforHtmlBuilder.append(anchorName);
                        }
                    }
                }
            }

            // Catalogue order: the warning and ingredient entries first, then drug information,
            // special populations, safety and other.
            catalogueList.addAll(catalogMiddleItems);
            catalogueList.addAll(catalogBottomItems);
            catalogueList.addAll(catalogSideItems);
            catalogueList.addAll(catalogExtraItems);

            // expanded comes from instructionsType "simple". Such labels hide the bottom bar and
            // show only the related-instructions HTML; other labels build the side popup from the
            // catalogue and show the sections.
            if (expanded) {
                bottomBar.setVisibility(View.GONE);
                outerBuilder.append(detailUrl);
            } else {
                createSideTitlesPopup(catalogueList);
                outerBuilder.append(DrugInforHtmlBuilder);
            }

            contentBuilder.setLength(0);
            // The body wraps the header from buildDetailHtml, which already ends with the
            // sections, followed by the ad image.
            contentBuilder.append("<div class='drug_box'>").append(buildDetailHtml(outerBuilder, reviseDate, approveDate)).append("<img id='advertising_open'  src='")
                    .append(ad != null ? ad.getAdImg() : "") // 图片资源设置
                    .append("' style= 'width: 100%;vertical-align: top;'>").append("</a>").append("</div>");
            contentBuilder.append("</div>");
            contentBuilder.append("</body>");
        }


        InputStreamReader assReader = null;
        BufferedReader iBufer = null;
        try {
            // The asset page is read line by line, and every line holding ${content} gets the
            // body. The lines are joined without line breaks.
            assReader = new InputStreamReader(getResources().getAssets().open("drug_detail_more_new.html"));
            iBufer = new BufferedReader(assReader);
            String HTMLString = "";
            StringBuilder sb = new StringBuilder();
            while ((HTMLString = iBufer.readLine()) != null) {

                if (HTMLString.contains("${content}"))
                    HTMLString = HTMLString.replace("${content}", contentBuilder.toString()); // 使用的时候手动替换
                sb.append(HTMLString);
            }
            webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (assReader != null) {
                    assReader.close();
                }
                if (iBufer != null) {
                    iBufer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Catalogue clicks and the favorite button are wired only in the full layout, where
        // catalogListView was just created.
        if (!expanded) {

            catalogListView.setOnItemClickListener((parent, view, position, catalogueId) -> onCatalogItemClick(parent, view, position, catalogueId));

            new UserFavoriteNetHandler(this, favoriteIcon, new FavoriteRecord(drugId, UserFavoriteTypeEnum.drug,
                    drugName + ((StringUtils.isNotEmpty(company) ? "-" + company : "")),
                    drugTitle,
                    company))
                    .setOnViewClickListener(() -> checkCollectLogin());
        }


        // Runs on every render, so a re-render logs another visit.
        logVisit();

        if (drugJson != null) {
            try {
                drugJson.put("drugName", drugDisplayName);
                DebugLog.logInfo(tag, drugJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        uploadSearchStat();
    }

    /**
     * Back-button handler. Arriving from a push or link opens the main tabs first; the screen
     * finishes either way.
     */
    private void onBackClick(View v) {
        if ("push".equals(drugNameEn) || "link".equals(drugNameEn)) {
            Intent intent = new Intent(context, MainTabsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }


    /**
     * Share entry of the more dialog. It builds the content if needed, logs the platform, shares,
     * and closes the dialog.
     */
    public final void onWechatShareClick(View view) {
        // Share content is prepared before the share call reads drugShareContent.
        prepareShareContent();
        trackShare("Wechat");
        ShareHelper.shareToWechat(drugShareContent, shareListener);
        moreDialog.dismiss();
    }

    public final void onWechatMomentsClick(View view) {
        prepareShareContent();
        trackShare("WechatMoments");
        ShareHelper.shareToWechatMoments(drugShareContent, shareListener);
        moreDialog.dismiss();
    }

    public final void onCollectClick(View view) {
        //我的收藏
        if (!UserUtils.hasLogin()) {
            // When not logged in, the method returns before dismissing moreDialog, so the
            // dialog stays open.
            login2("", 12);
            return;
        }
        AnalyticsTracker.onEvent(DrugrefApplication.getInstance(), "drug_details_collect_catalog", "药物详情-我的收藏点击");
        Intent intent = new Intent(context, FavActivity.class);
        startActivity(intent);
        moreDialog.dismiss();
    }

    /**
     * Same login rule as onCollectClick: guests go to login and the dialog stays open.
     */
    public final void onFootprintClick(View view) {
        //足迹
        if (!UserUtils.hasLogin()) {
            login2("", 12);
            return;
        }
        Intent intent = new Intent(context, FootPrintActivity.class);
        startActivity(intent);
        AnalyticsTracker.onEvent(DrugrefApplication.getInstance(), "drug_details_path", "药物详情-查看足迹点击");
        moreDialog.dismiss();
    }

    /**
     * Opens the contrast screen; the current drug is passed only when an NMPA label is loaded.
     */
    public final void onContrastClick(View view) {
        AnalyticsTracker.onEvent(DrugrefApplication.getInstance(), "drug_details_contrast", "药物详情-药物对比点击");
        Intent intent = new Intent(context, DrugContrastActivity.class);
        if (cnDrug != null) {
            DrugSearchBean drug = new DrugSearchBean();
            drug.generic_name = drugDisplayName;
            drug.corporation = company;
            drug.dsDrugId = cnDrug.detailId;

            Bundle bundle = new Bundle();
            bundle.putSerializable("drug", drug);
            intent.putExtras(bundle);
        }
        startActivity(intent);
        moreDialog.dismiss();
    }

    /**
     * Opens the main tabs with type "20".
     */
    public final void onHomeClick(View view) {
        AnalyticsTracker.onEvent(DrugrefApplication.getInstance(), "drug_details_headbackhome", "药物详情-回主页点击");
        Intent intent = new Intent(context, MainTabsActivity.class);
        intent.putExtra("type", "20");
        startActivity(intent);
        moreDialog.dismiss();
    }

    /**
     * 稍作延迟后让 webView 滚动一个像素
     */
    public final void scrollToTop() {
        // Scrolls the WebView by one pixel 10 ms later on this thread's looper.
        // onActionModeFinished calls it when checkIpone returns true.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).scrollBy(1, 1);
            }
        }, 10);
    }


    /**
     * One breadcrumb per path in catalogueGroups. Each level is a link calling catesClick with the
     * escaped tree code, the escaped name and whether it is the last level; levels are joined by "
     * > ", and a spacer follows each path. Example: path [A, B] gives A > B, with only B flagged
     * as the last level. Null or empty groups give an empty string.
     */
    public String buildCateHtml() {
        StringBuilder sb = new StringBuilder();
        if (catalogueGroups == null || catalogueGroups.isEmpty()) {
            return sb.toString();
        }
        for (int j = 0; j < catalogueGroups.size(); j++) {
            List<BaseDrugNet.ListCateData> list = catalogueGroups.get(j);
            for (int i = 0; i < list.size(); i++) {
                cateTitle = list.get(i).getTreeName();
                String code = "";
                // 每组的最后一项标记为末级目录
                boolean isEnd = false;
                if (i < list.size() - 1) {
                    code = list.get(i).getTreeCode();
                } else {
                    code = code + list.get(i).getTreeCode();
                    isEnd = true;
                }
                sb.append("<a style='color:#4275ff;'  onclick='catesClick(\"" + escapeJsString(code) + "\",\"" + escapeJsString(cateTitle) + "\"," + isEnd + ");'>" + TextUtils.htmlEncode(String.valueOf(cateTitle)) + "</a>");

                if (i == list.size() - 1) {
                    sb.append("<div style='margin-bottom:10px'></div>");
                } else {
                    sb.append(" > ");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 更多药动数据
     */
    public final String buildDynamicDataHtml() {
        // Fixed block whose click calls drugDynClick; onPageFinished shows it only when
        // fdaPageCount is 1.
        StringBuilder sb = new StringBuilder();
        sb.append("<div class='infor_block' >");
        sb.append(
                "<div class='drug_dyn'>" +
                        "<div class='check_moreBox'  onclick=drugDynClick()>" +
                        "<div class='flex-between'>" +
                        "<p class='flex1 overflow-normal'>更多药动学数据</p>" +
                        "<img class='box_right_icon' src='file:///android_asset/images/right_icon.png' />" +
                        "</div>" +
                        "</div>" +
                        "</div>");
        sb.append("</div>");
        return sb.toString();
    }

    /**
     * Header for NMPA labels, followed by scriptsBuilder; returns an empty string when no label is
     * parsed. content1 and content2 are the revision and approval date strings, joined by ｜ when
     * both are present.
     */
    public String buildDetailHtml(StringBuilder scriptsBuilder, String content1, String content2) {
        if (cnDrug == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Each tag defaults to "-1" when empty and then goes through Integer.parseInt, so a
        // non-numeric tag throws NumberFormatException and stops the render.
        String yyy = StringUtils.isNotEmpty(cnDrug.yuanYanYaoTag) ? cnDrug.yuanYanYaoTag : "-1";
        String yiyaoshebeizuxi = StringUtils.isNotEmpty(cnDrug.essentialDrugsTag) ? cnDrug.essentialDrugsTag : "-1";
        String yizhixing = StringUtils.isNotEmpty(cnDrug.yiZhiXingPingJiaTag) ? cnDrug.yiZhiXingPingJiaTag : "-1";
        String jingshen = StringUtils.isNotEmpty(cnDrug.psychotropicTag) ? cnDrug.psychotropicTag : "-1";
        String cihuborduan = StringUtils.isNotEmpty(cnDrug.bannedSubstancesTag) ? cnDrug.bannedSubstancesTag : "-1";
        String maiyizhiluan = StringUtils.isNotEmpty(cnDrug.narcoticTag) ? cnDrug.narcoticTag : "-1";
        String fangsheyaopin = StringUtils.isNotEmpty(cnDrug.radioTag) ? cnDrug.radioTag : "-1";
        String jipinduxing = StringUtils.isNotEmpty(cnDrug.poisonousTag) ? cnDrug.poisonousTag : "-1";
        String gaowei = StringUtils.isNotEmpty(cnDrug.highRiskTag) ? cnDrug.highRiskTag : "-1";
        String kangjunyao = StringUtils.isNotEmpty(cnDrug.infectionDrugTag) ? cnDrug.infectionDrugTag : "-1";
        String zhongdianjiankong = StringUtils.isNotEmpty(cnDrug.monitorDrugTag) ? cnDrug.monitorDrugTag : "-1";
        String medicalInsurance = StringUtils.isNotEmpty(cnDrug.insuranceTag) ? cnDrug.insuranceTag : "-1";
        String xianzhichengfen = StringUtils.isNotEmpty(cnDrug.antibiosisGrade) ? cnDrug.antibiosisGrade : "-1";
        String otc = StringUtils.isNotEmpty(cnDrug.otcTag) ? cnDrug.otcTag : "-1";
        String waiyongyao = StringUtils.isNotEmpty(cnDrug.topicTag) ? cnDrug.topicTag : "-1";

        String dexedrineName = cnDrug.dexedrineName;
        String genericName = cnDrug.genericName;
        String trademarkFormat = cnDrug.trademarkFormat;
        String englishNameFormat = cnDrug.englishNameFormat;
        String title_name = "";
        // The title pairs a trade name with a generic or English name. Example: dexedrineName X
        // and genericName Y give X-Y; with only englishNameFormat E the title is E; with nothing
        // set it stays empty.
        if (!TextUtils.isEmpty(dexedrineName) && !TextUtils.isEmpty(genericName)) {
            title_name = dexedrineName + "-" + genericName;
        } else if (!TextUtils.isEmpty(trademarkFormat) && !TextUtils.isEmpty(genericName)) {
            title_name = trademarkFormat + "-" + genericName;
        } else if (!TextUtils.isEmpty(dexedrineName) && !TextUtils.isEmpty(englishNameFormat)) {
            title_name = dexedrineName + "-" + englishNameFormat;
        } else if (!TextUtils.isEmpty(trademarkFormat) && !TextUtils.isEmpty(englishNameFormat)) {
            title_name = trademarkFormat + "-" + englishNameFormat;
        } else if (!TextUtils.isEmpty(genericName)) {
            title_name = genericName;
        } else if (!TextUtils.isEmpty(englishNameFormat)) {
            title_name = englishNameFormat;
        }

        String yuanYanYaoHtml = originalResearchLabel(Integer.parseInt(yyy));
        String jiBenYaoYaoHtml = essentialDrugLabel(Integer.parseInt(yiyaoshebeizuxi));
        String yiZhiXingHtml = getConsistencyLabel(Integer.parseInt(yizhixing));
        String jingShenYaoHtml = psychotropicLabel(Integer.parseInt(jingshen));
        String cihuYaoHtml = athleteBannedLabel(Integer.parseInt(cihuborduan));
        String maiYiHtml = narcoticLabel(Integer.parseInt(maiyizhiluan));
        String fangYaoHtml = radioactiveLabel(Integer.parseInt(fangsheyaopin));
        String toxicHtml = toxicLabel(Integer.parseInt(jipinduxing));
        String gaoWeiHtml = highAlertLabel(Integer.parseInt(gaowei));
        String kangJunHtml = antiInfectiveLabel(Integer.parseInt(kangjunyao));
        String zhongDianHtml = keyMonitorLabel(Integer.parseInt(zhongdianjiankong));
        String yiBaoHtml = insuranceLabel(Integer.parseInt(medicalInsurance));
        String xianZhiHtml = getLevelLabel(Integer.parseInt(xianzhichengfen));
        String otcHtml = prescriptionTypeLabel(Integer.parseInt(otc));
        String waiYongHtml = externalLabel(Integer.parseInt(waiyongyao));

        // Writes 暂无 into the company field itself, so later readers see that value.
        if (TextUtils.isEmpty(company)) {
            company = "暂无";
        }
        builder.append("<body class=\"drug-newStyle\">");
        builder.append("<div class=\"drug_box alter_detailBox\">");
        builder.append("<div class=\"newTop_box\">");
        builder.append("<div class=\"drug_tit pbtm4\">");
        builder.append("<div class=\"flex-box\">");
        builder.append("<div class=\"flex-item\">");
        builder.append("<div class=\"label_cont\">");
        builder.append(yuanYanYaoHtml);
        builder.append(jiBenYaoYaoHtml);
        builder.append(yiZhiXingHtml);
        builder.append(jingShenYaoHtml);
        builder.append(cihuYaoHtml);
        builder.append(maiYiHtml);
        builder.append(fangYaoHtml);
        builder.append(toxicHtml);
        builder.append(gaoWeiHtml);
        builder.append(kangJunHtml);
        builder.append(zhongDianHtml);
        builder.append(yiBaoHtml);
        builder.append(xianZhiHtml);
        builder.append(otcHtml);
        builder.append(waiYongHtml);
        builder.append("</div>");
        builder.append(" </div>");
        builder.append(" </div>");
        builder.append("<div class=\"tit flex-between\">");
        builder.append("<p class=\"flex1\">");
        builder.append("<strong>");
        builder.append(title_name);
        builder.append("</strong>");
        builder.append("</p>");
        builder.append("<p class=\"price_text\">");
        String price = cnDrug.priceRange;
        builder.append(price);
        builder.append("</p>");
        builder.append("</div>");
        if (StringUtils.isNotEmpty(cnDrug.englishNameFormat)) {
            builder.append("<div class=\"dis flex-between\">");
            builder.append("<div class=\"flex1\">");
            builder.append(cnDrug.englishNameFormat);
            builder.append("</div>");
            builder.append("</div>");
        }
        builder.append("<div class=\"dis flex-between\">");
        builder.append("<div style='color: #4B75FD;' onclick='companyRelatedInstructionsClick();'>");
        builder.append(company);
        builder.append("</div>");
        // The e信使 badge appears once MrArticleTask has found articles.
        if (hasLoaded) {
            builder.append("<div class=\"e_msg_sign\" onclick='drugListener.eMessengerClick();'>\n" +
                    "\t\t\t\te信使\n" +
                    "\t\t\t</div>");
        }
        builder.append("</div>");
        builder.append("<div class=\"dis flex-between\">");
        builder.append("<div class=\"flex1\">");
        builder.append(content1);
        if (!TextUtils.isEmpty(content1) && !TextUtils.isEmpty(content2)) {
            builder.append("｜");
        }
        builder.append(content2);
        builder.append("</div>");
        builder.append("</div>");
        builder.append("</div>");
        builder.append("<div class=\"label_box\">");
        builder.append("<div class=\"drug_menu_wrap\">");
        builder.append("<div class=\"drug_menu_box flex flex-between flex-center\">");
        builder.append("<div class=\"flex-between drug_noticeBox flex1\">");
        builder.append("<div class='flex-box flex1' onclick='drugNoticeClick();'>");
        builder.append("<img src='file:///android_asset/images/drug.png' alt=\"\" class=\"noticeIcon\">");
        builder.append("<h2 class=\"notice_title bold\">用药须知</h2>");
        builder.append("</div>");
        builder.append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt=\"\" class=\"drug_arrow\">");
        builder.append("</div>");
        builder.append("<div class=\"drug_menu_bar\"></div>");
        builder.append("<div class=\"flex-between drug_checkBox flex1\">");
        builder.append("<div class='flex-box flex1' onclick='interactClick();'>");
        builder.append("<img src='file:///android_asset/images/group_104_1.png' alt=\"\" class=\"noticeIcon\">");
        builder.append("<h2 class=\"notice_title bold\">用药审查</h2>");
        builder.append("</div>");
        builder.append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt=\"\" class=\"drug_arrow\">");
        builder.append("</div>");
        builder.append("</div>");
        builder.append("</div>");
        // The special-population icons appear for every type except 中成药. Each icon is greyed when
        // its URL is empty: pregnancy uses indicationText, nursing genericNameText, child and
        // elderly childInfo and elderlyInfo, liver dosageText and kidney adverseText.
        if (!cnDrug.type.equals("中成药")) {
            builder.append("<div class=\"special_box_wrap boxSizing\">");
            builder.append("<div class=\"special_box alter_instruction_iconBox\">");
            builder.append("<div class=\"flex flex-wrap\">");
            if (!TextUtils.isEmpty(indicationText)) {
                builder.append("<div class='special_block' onclick='pregnancyClick();'>");
                builder.append("<div class=\"special_block_lines\">");
                builder.append("<div class='pic'>");
                builder.append("<img src='file:///android_asset/images/renshenfenji.png'>");
                builder.append("</div>");
                builder.append("<div class=\"txt\">妊娠</div>");
                builder.append("</div>");
                builder.append("</div>");
            } else {
                builder.append("<div class='special_block' onclick='pregnancyClick();'>");
                builder.append("<div class=\"special_block_lines\">");
                builder.append("<div class='pic'>");
                builder.append("<img src='file:///android_asset/images/renshenfenji_enabled.png'>");
                builder.append("</div>");
                builder.append("<div class='txt' style='color: #B6BAC0;'>妊娠</div>");
                builder.append("</div>");
                builder.append("</div>");
            }
            if (!TextUtils.isEmpty(genericNameText)) {
                builder.append("<div class='special_block' onclick='nurseClick();'>");
                builder.append("<div class=\"special_block_lines\">");
                builder.append("<div class='pic'>");
                builder.append("<img src='file:///android_asset/images/burufenji.png'>");
                builder.append("</div>");
                builder.append("<div class=\"txt\">哺乳</div>");
                builder.append("</div>");
                builder.append("</div>");
            } else {
                builder.append("<div class='special_block' onclick='nurseClick();'>");
                builder.append("<div class=\"special_block_lines\">");
                builder.append("<div class='pic'>");
                builder.append("<img src='file:///android_asset/images/burufenji_enabled.png'>");
                builder.append("</div>");
                builder.append("<div class='txt' style='color: #B6BAC0;'>哺乳</div>");
                builder.append("</div>");
                builder.append("</div>");
            }

            // Child and elderly share one cell. When both are empty the whole cell is grey;
            // otherwise each half is greyed on its own.
            if (TextUtils.isEmpty(childInfo) && TextUtils.isEmpty(elderlyInfo)) {
                builder.append("<div class='special_block' onclick='oldAndYoungClick();'>");
                builder.append("<div class=\"special_block_lines\">");
                builder.append("<div class=\"pic_line\">");
                builder.append("<img  class='sml_pic' src=file:///android_asset/images/xiaohai_unsel.png>");
                builder.append("<div class=\"txt gray_color\"> / </div>");
                builder.append("<img  class='sml_pic' src=file:///android_asset/images/laoren_unsel.png>");
                builder.append("</div>");
                builder.append("<div class=\"txt gray_color\">儿童/老人</div>");
                builder.append("</div>");
                builder.append("</div>");
            } else {

                builder.append("<div class='special_block' onclick='oldAndYoungClick();'>");
                builder.append("<div class=\"special_block_lines\">");
                builder.append("<div class='pic_line'>");
                if (TextUtils.isEmpty(childInfo)) {
                    builder.append("<img  class='sml_pic' src=file:///android_asset/images/xiaohai_unsel.png>");
                } else {
                    builder.append("<img  class='sml_pic' src=file:///android_asset/images/xiaohai.png>");
                }
                builder.append("/");
                if (TextUtils.isEmpty(elderlyInfo)) {
                    builder.append("<img  class='sml_pic' src=file:///android_asset/images/laoren_unsel.png>");
                } else {
                    builder.append("<img  class='sml_pic' src=file:///android_asset/images/laoren.png>");
                }
                builder.append("</div>");
                builder.append("<div class=\"txt\">");
                if (TextUtils.isEmpty(childInfo)) {
                    builder.append("<span class='txt_value gray_color'>儿童</span>");
                } else {
                    builder.append("<span class='txt_value '>儿童</span>");
                }
                builder.append("/");
                if (TextUtils.isEmpty(elderlyInfo)) {
                    builder.append("<span class='txt_value gray_color'>老人</span>");
                } else {
                    builder.append("<span class='txt_value '>老人</span>");
                }
                builder.append("</div>");

                builder.append("</div>");
                builder.append("</div>");
            }
            // Liver and kidney share one cell in the same way.
            if (TextUtils.isEmpty(dosageText) && TextUtils.isEmpty(adverseText)) {
                builder.append("<div class='special_block' onclick='damageClick();'>");
                builder.append("<div class=\"special_block_lines\">");
                builder.append("<div class=\"pic_line\">");
                builder.append("<img  class='sml_pic' src=file:///android_asset/images/gan_unsel.png>");
                builder.append("<div class=\"txt gray_color\"> / </div>");
                builder.append("<img  class='sml_pic' src=file:///android_asset/images/shen_unsel.png>");
                builder.append("</div>");
                builder.append("<div class=\"txt gray_color\">肝/肾损</div>");
                builder.append("</div>");
                builder.append("</div>");
            } else {
                builder.append("<div class='special_block' onclick='damageClick();'>");
                builder.append("<div class=\"special_block_lines\">");
                builder.append("<div class='pic_line'>");
                if (TextUtils.isEmpty(dosageText)) {
                    builder.append("<img  class='sml_pic' src=file:///android_asset/images/gan_unsel.png>");
                } else {
                    builder.append("<img  class='sml_pic' src=file:///android_asset/images/gan.png>");
                }
                builder.append("/");
                if (TextUtils.isEmpty(adverseText)) {
                    builder.append("<img  class='sml_pic' src=file:///android_asset/images/shen_unsel.png>");
                } else {
                    builder.append("<img  class='sml_pic' src=file:///android_asset/images/shen.png>");
                }
                builder.append("</div>");
                builder.append("<div class='txt ' >");
                if (TextUtils.isEmpty(dosageText)) {
                    builder.append("<span class='txt_value gray_color'>肝</span>");
                } else {
                    builder.append("<span class='txt_value '>肝</span>");
                }
                builder.append("/");
                if (TextUtils.isEmpty(adverseText)) {
                    builder.append("<span class='txt_value gray_color'>肾损伤</span>");
                } else {
                    builder.append("<span class='txt_value '>肾损伤</span>");
                }
                builder.append("</div>");
                builder.append("</div>");
                builder.append("</div>");
            }

            builder.append("</div>");
            builder.append("</div>");
            builder.append("</div>");
        }
        builder.append("</div>");
        builder.append("</div>");
        // The section HTML follows the header.
        builder.append(scriptsBuilder);
        return builder.toString();
    }

    /**
     * 生成FDA说明书头部
     */
    public String buildFdaDetailHtml(StringBuilder scriptsBuilder, String content1, String content2) {
        // Header for FDA labels: category and marketing-status labels printed as given, the name
        // chosen below, the price, the company, the e信使 badge and the updated date in content1.
        // Returns an empty string when no FDA label is parsed.
        if (fdaDrug == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(company)) {
            company = "暂无";
        }
        String total_name = "";
        // fromSearch flips the preference. From search, the generic-name pairings and genericName
        // come first. Otherwise the English-name pairings and englishNameFormat come first. The
        // dexedrineName-before-trademarkFormat order is the same in both branches.
        if (fromSearch) {
            if (!TextUtils.isEmpty(fdaDrug.dexedrineName) && !TextUtils.isEmpty(fdaDrug.genericName)) {
                total_name = fdaDrug.dexedrineName + "-" + fdaDrug.genericName;
            } else if (!TextUtils.isEmpty(fdaDrug.trademarkFormat) && !TextUtils.isEmpty(fdaDrug.genericName)) {
                total_name = fdaDrug.trademarkFormat + "-" + fdaDrug.genericName;
            } else if (!TextUtils.isEmpty(fdaDrug.dexedrineName) && !TextUtils.isEmpty(fdaDrug.englishNameFormat)) {
                total_name = fdaDrug.dexedrineName + "-" + fdaDrug.englishNameFormat;
            } else if (!TextUtils.isEmpty(fdaDrug.trademarkFormat) && !TextUtils.isEmpty(fdaDrug.englishNameFormat)) {
                total_name = fdaDrug.trademarkFormat + "-" + fdaDrug.englishNameFormat;
            } else if (!TextUtils.isEmpty(fdaDrug.genericName)) {
                total_name = fdaDrug.genericName;
            } else if (!TextUtils.isEmpty(fdaDrug.englishNameFormat)) {
                total_name = fdaDrug.englishNameFormat;
            }


        } else {
            if (!TextUtils.isEmpty(fdaDrug.dexedrineName) && !TextUtils.isEmpty(fdaDrug.englishNameFormat)) {
                total_name = fdaDrug.dexedrineName + "-" + fdaDrug.englishNameFormat;
            } else if (!TextUtils.isEmpty(fdaDrug.trademarkFormat) && !TextUtils.isEmpty(fdaDrug.englishNameFormat)) {
                total_name = fdaDrug.trademarkFormat + "-" + fdaDrug.englishNameFormat;
            } else if (!TextUtils.isEmpty(fdaDrug.dexedrineName) && !TextUtils.isEmpty(fdaDrug.genericName)) {
                total_name = fdaDrug.dexedrineName + "-" + fdaDrug.genericName;
            } else if (!TextUtils.isEmpty(fdaDrug.trademarkFormat) && !TextUtils.isEmpty(fdaDrug.genericName)) {
                total_name = fdaDrug.trademarkFormat + "-" + fdaDrug.genericName;
            } else if (!TextUtils.isEmpty(fdaDrug.englishNameFormat)) {
                total_name = fdaDrug.englishNameFormat;
            } else if (!TextUtils.isEmpty(fdaDrug.genericName)) {
                total_name = fdaDrug.genericName;
            }
        }
        builder.append("<body class=\"drug-newStyle\">");
        builder.append("<div class=\"drug_box alter_detailBox\">");
        builder.append("<div class=\"newTop_box\">");
        builder.append("<div class=\"drug_tit pbtm4\">");
        builder.append("<div class=\"flex-box\">");
        builder.append("<div class=\"flex-item\">");
        builder.append("<div class=\"label_cont\">");
        builder.append("<span class='label' style='float:left;display: inline-block;'>" + fdaDrug.fdaCategory + "</span>");
        builder.append("<span class='label' style='float:left;display: inline-block;'>" + fdaDrug.fdaMarketingStatus + "</span>");
        builder.append("</div>");
        builder.append(" </div>");
        builder.append(" </div>");
        builder.append("<div class=\"tit flex-between\">");
        builder.append("<p class=\"flex1\">");
        builder.append("<strong>");
        builder.append(total_name);
        builder.append("</strong>");
        builder.append("</p>");
        builder.append("<p class=\"price_text\">");
        String price = fdaDrug.priceRange;
        builder.append(price);
        builder.append("</p>");
        builder.append("</div>");
        builder.append("<div class=\"dis flex-between\">");
        builder.append("<div style='color: #4B75FD;' onclick='companyRelatedInstructionsClick();'>");
        builder.append(company);
        builder.append("</div>");
        if (hasLoaded) {
            builder.append("<div class=\"e_msg_sign\" onclick='drugListener.eMessengerClick();'>\n" +
                    "\t\t\t\te信使\n" +
                    "\t\t\t</div>");
        }
        builder.append("</div>");

        builder.append("<div class=\"dis flex-between\">");
        builder.append("<div class=\"flex1\">");
        builder.append(content1);
        if (!TextUtils.isEmpty(content1) && !TextUtils.isEmpty(content2)) {
            builder.append("｜");
        }
        builder.append(content2);
        builder.append("</div>");
        builder.append("</div>");

        builder.append("</div>");
        builder.append("<div class=\"label_box\">");
        builder.append("</div>");
        builder.append("</div>");
        builder.append(scriptsBuilder);
        return builder.toString();
    }

    @Override
    public void onLoadError(String message) {

    }

    /**
     * Joins up to three blocks inside one wrapper. Incompatibilities also need
     * RouteUtil.isRouteAllowed on drugBean. Each appended block sets hasContent to true.
     */
    public final String buildInforHtml() {
        boolean routeAllowed = RouteUtil.isRouteAllowed(drugBean);
        StringBuilder builder = new StringBuilder();
        builder.append("<div class='infor_block'>");

        if (interactionDetails != null && interactionDetails.size() > 0) {
            hasContent = interactionDetails.size() > 0;
            builder.append(buildInteractionHtml2("相互作用", interactionDetails));
        }
        if (incompatibilities != null && incompatibilities.size() > 0 && routeAllowed) {
            hasContent = incompatibilities.size() > 0;
            builder.append(buildInteractionHtml("配伍禁忌", incompatibilities));
        }
        if (fdaItemList != null && fdaItemList.size() > 0) {
            hasContent = fdaItemList.size() > 0;
            builder.append(buildTabooHtml("药食禁忌", fdaItemList));
        }

        builder.append("</div>");
        return builder.toString();
    }

    /**
     * One FoodTaboo per element; optString gives an empty string for a missing key. The caller
     * passes a non-null array.
     */
    public final List<FoodTaboo> parseFoodTaboos(JSONArray infoList) {
        List<FoodTaboo> parseList = new ArrayList<>();
        for (int i = 0; i < infoList.length(); i++) {
            JSONObject object = infoList.optJSONObject(i);
            FoodTaboo taboo = new FoodTaboo();
            taboo.chemParentDrugName = object.optString("chemParentDrugName");
            taboo.drugFoodTabooId = object.optString("drugFoodTabooId");
            taboo.chemParentDrugName = object.optString("chemParentDrugName");
            taboo.dftFood = object.optString("dftFood");
            parseList.add(taboo);
        }
        return parseList;
    }

    /**
     * A case list with entries sets collectEnabled. The guide tab then shows when either
     * collectEnabled or footprintEnabled from GuidelineTask is true. A null bean or data changes
     * nothing.
     */
    @Override
    public void onMedCaseSelected(MedCaseBean medCaseBean) {
        if (medCaseBean != null) {
            MedCaseBean.DataBean data = medCaseBean.getData();
            if (data != null) {
                ArrayList<MedCase> list = data.list;
                if (list != null && list.size() > 0) {
                    collectEnabled = true;
                } else {
                    collectEnabled = false;
                }

                if (!collectEnabled && !footprintEnabled) {
                    guideTab.setVisibility(View.GONE);
                } else {
                    guideTab.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Maps the NMPA detail JSON to BaseDrugNet and derives the ids, names, company and flags the
     * rest of the screen reads. It also starts GuidelineTask and the case request, so
     * casePresenter must already exist.
     */
    public final void parseCnDrug(JSONObject jsonObject) {
        Gson gson = new Gson(); //解析json数据
        cnDrug = gson.fromJson(jsonObject.toString(), BaseDrugNet.class);

        kosIdForDrugSubstance = cnDrug.kosIdForDrugSubstance;
        guideScheme = cnDrug.guideMedicationProtocol;

        fdaPageCount = cnDrug.pharmacokineticsParentDataFlag;
        drugAlias = cnDrug.kosId;
        cnDrugId = cnDrug.id;
        drugName = cnDrug.genericName;
        // Company: clientCorpName, then corporationName, then packageCorpName.
        company = TextUtils.isEmpty(cnDrug.clientCorpName) ? cnDrug.corporationName : cnDrug.clientCorpName;
        if (TextUtils.isEmpty(company)) {
            company = cnDrug.packageCorpName;
        }
        drugTitle = StringUtils.isNotEmpty(cnDrug.trademarkFormat) ? cnDrug.trademarkFormat : "";//商品名称
        englishName = cnDrug.englishNameFormat;
        chemParentDrugIds = cnDrug.chemParentDrugIdList;
        List<String> chemParentNameList = cnDrug.chemParentNameList;
        fdaDataList = cnDrug.fdaRelatedInstructionList;

        // Related FDA labels make cnInstructionTag (img_fda) visible.
        if (fdaDataList != null && fdaDataList.size() > 0) {
            cnInstructionTag.setVisibility(View.VISIBLE);   //设置中文说明书标签状态

        } else {
            fdaInstructionTag.setVisibility(View.GONE);
        }
        catalogueGroups = cnDrug.listCate;
        // "simple" labels use the related-instructions layout in both render methods.
        expanded = cnDrug.instructionsType != null && cnDrug.instructionsType.equals("simple");
        // Example: parents [p1, p2] and id d give "p1,p2,d"; with no parents the code is just "d".
        // substring(1) cuts off the leading comma.
        StringBuilder codes = new StringBuilder();
        if (chemParentDrugIds != null) {
            for (String drugId : chemParentDrugIds) {
                codes.append(",").append(drugId);
            }
        }
        codes.append(",").append(cnDrugId);
        drugCode = codes.substring(1);

        StringBuilder codeN = new StringBuilder();

        // Parent chemical names are joined the same way. When the name list is null or empty, the
        // generic name is used instead. Example: ["A","B"] gives "A,B".
        if (chemParentNameList != null && !chemParentNameList.isEmpty()) {
            for (String chemName : chemParentNameList) {
                codeN.append(",").append(chemName);
            }
            chemNamesText = codeN.toString();
        } else {
            chemNamesText = codeN.append(",").append(drugName).toString();
        }
        chemNamesText = chemNamesText.substring(1);

        // Reduced bean for other screens: drugBean keeps it, while cnDrug keeps the full label.
        BaseDrugNet drugBean = new BaseDrugNet();
        drugBean.genericName = cnDrug.genericName;
        drugBean.nursingGrading = cnDrug.nursingGrading;
        drugBean.gravidityGrading = cnDrug.gravidityGrading;
        drugBean.pregnancyOrigin = cnDrug.pregnancyOrigin;
        drugBean.pregnancyDescription = cnDrug.pregnancyDescription;
        drugBean.suckleOrigin = cnDrug.suckleOrigin;
        drugBean.suckleDescription = cnDrug.suckleDescription;
        drugBean.pregnancyGrade = cnDrug.pregnancyGrade;
        drugBean.suckleGrade = cnDrug.suckleGrade;
        drugBean.routes = cnDrug.getRoute();
        drugBean.chemParentDrugIdList = cnDrug.chemParentDrugIdList;
        drugBean.detailId = cnDrug.id;

        this.drugBean = drugBean;


        // Example: trade name T and generic name G give "T-G"; without a trade name, the generic
        // name alone.
        if (TextUtils.isEmpty(drugTitle)) {
            drugDisplayName = drugName;
        } else {
            drugDisplayName = drugTitle + "-" + drugName;
        }


        GuidelineTask guidelineTask = new GuidelineTask();
        guidelineTask.execute();

        // kosIdForDrugSubstance is assigned from the parsed drug above, so this request must stay after
        // parsing.
        casePresenter.getWikiData(kosIdForDrugSubstance, pageNo, pageSize);

    }

    /**
     * Maps an FDA JSON to BaseDrugNetFDA and sets the title, company, name and display name;
     * unlike parseCnDrug it starts no tasks. The display name tries trade-English (only when
     * drugSource is fda), then trade-generic, trade, dexedrineName and generic, else empty, so
     * drugSource must be set first.
     */
    public final void parseFdaDrug(JSONObject jsonObject) {
        Gson gson = new Gson();
        fdaDrug = gson.fromJson(jsonObject.toString(), BaseDrugNetFDA.class);
        drugTitle = StringUtils.isNotEmpty(fdaDrug.trademarkFormat) ? fdaDrug.trademarkFormat : "";
        if (TextUtils.isEmpty(fdaDrug.clientCorpName)) {
            company = fdaDrug.corporationName;
        } else {
            company = fdaDrug.clientCorpName;
        }
        if (TextUtils.isEmpty(company)) {
            company = fdaDrug.packageCorpName;
        }
        drugName = fdaDrug.genericName;
        fdaChineseList = fdaDrug.fdaRelatedInstructionList;
        // Related Chinese labels make fdaInstructionTag (img_nmpa) visible.
        if (fdaChineseList != null && fdaChineseList.size() > 0) {
            fdaInstructionTag.setVisibility(View.VISIBLE);  //设置FDA中文说明书标签状态
        } else {
            cnInstructionTag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fdaDrug.trademarkFormat) && !TextUtils.isEmpty(fdaDrug.englishNameFormat) && drugSource.equals("fda")) {
            drugDisplayName = fdaDrug.trademarkFormat + "-" + fdaDrug.englishNameFormat;
        } else if (!TextUtils.isEmpty(fdaDrug.trademarkFormat) && !TextUtils.isEmpty(fdaDrug.genericName)) {
            drugDisplayName = fdaDrug.trademarkFormat + "-" + fdaDrug.genericName;
        } else if (!TextUtils.isEmpty(fdaDrug.trademarkFormat)) {
            drugDisplayName = fdaDrug.trademarkFormat;
        } else if (!TextUtils.isEmpty(fdaDrug.dexedrineName)) {
            drugDisplayName = fdaDrug.dexedrineName;
        } else if (!TextUtils.isEmpty(fdaDrug.genericName)) {
            drugDisplayName = fdaDrug.genericName;
        } else {
            drugDisplayName = "";
        }

    }

    /**
     * 记录浏览、加载公告，并生成各部分网页内容后显示
     */
    public final void refreshContent(List<DrugDetailValueHolder> data) {
        // The browse record uses drugId and the display name drugDisplayName, so both must be set before
        // this runs.
        if (fromSearch) {
            // Saves the drug in search history only when the screen was opened from search.
            cacheManager.saveSearchHistory(drugId, drugDisplayName, 0);
        }
        // The specification request runs only when the label has a noticeUrl.
        if (StringUtils.isNotEmpty(cnDrug.noticeUrl)) {
            fetchDrugSpecification(cnDrug.id);
        }
        // Header, guide and footer HTML are assigned before startLoadTasks runs.
        catalogKeyword = buildOffLabelUseHtml();
        guideHtml = buildGuideSchemeHtml();
        anchorName = buildDynamicDataHtml();
        startLoadTasks(data);
    }

    /**
     * 显示分享弹出框
     */
    public void showShareDialog() {
        // Builds the share content on the first call. It then creates a share dialog whose item 0
        // shares to WeChat friends and item 1 to Moments; any item tap and the close button
        // dismiss it.
        AnalyticsTracker.onEvent(DrugrefApplication.getInstance(), "brief_share_click", "药-简介-分享药品点击");


        // Share content is built once and reused. Later changes to drugId or drugDisplayName do not
        // reach it.
        if (drugShareContent == null) {
            //分享跳转详情的url路径
            String shareUrl = "https://drugs.example/mobile/drug_info.do?detailId=" + drugId;

            //标题
            String titleStr = "";
            // Example: "A--B" gives the title "A(B)-说明书", and "A--B--C" keeps only A and B. A name
            // without "--" just gets "-说明书" appended.
            if (drugDisplayName.contains("--")) {
                String[] split = drugDisplayName.split("--", -1);
                titleStr = split[0] + "(" + split[1] + ")-说明书";
            } else {
                titleStr = drugDisplayName + "-说明书";
            }

            drugShareContent = new ShareContent();
            drugShareContent.id = drugId;
            drugShareContent.type = "drug_instruct";

            drugShareContent.title = titleStr;
            drugShareContent.text = "用药参考-最全的药品说明书\n快速查询适应症、用法用量、不良反应等，助您安全合理用药~" + shareUrl;
            drugShareContent.url = shareUrl;
            drugShareContent.imageUrl = "https://drugs.example/res/app/shareLogo.png";
            drugShareContent.siteName = getString(R.string.app_name);
            drugShareContent.siteUrl = getString(R.string.site_url);

        }

        // A new dialog and new listeners are created on every call.
        mShareDialog = new ShareDialog(context);
        mShareDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        mShareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //微信好友
                        trackShare("Wechat");
                        ShareHelper.shareToWechat(drugShareContent, shareListener);
                        break;
                    case 1:
                        //朋友圈
                        trackShare("WechatMoments");
                        ShareHelper.shareToWechatMoments(drugShareContent, shareListener);
                        break;
                }
                mShareDialog.dismiss();
            }
        });
    }

    /**
     * 准备分享内容
     */
    public void prepareShareContent() {
        // Logs the same event as showShareDialog and builds the same content; whichever runs first
        // fixes the content for the rest of the screen's life.
        AnalyticsTracker.onEvent(DrugrefApplication.getInstance(), "brief_share_click", "药-简介-分享药品点击");

        if (drugShareContent == null) {
            //分享跳转详情的url路径
            String shareUrl = "https://drugs.example/mobile/drug_info.do?detailId=" + drugId;

            //标题
            String titleStr = "";
            if (drugDisplayName.contains("--")) {
                String[] split = drugDisplayName.split("--", -1);
                titleStr = split[0] + "(" + split[1] + ")-说明书";
            } else {
                titleStr = drugDisplayName + "-说明书";
            }

            drugShareContent = new ShareContent();
            drugShareContent.id = drugId;
            drugShareContent.type = "drug_instruct";

            drugShareContent.title = titleStr;
            drugShareContent.text = "用药参考-最全的药品说明书\n快速查询适应症、用法用量、不良反应等，助您安全合理用药~" + shareUrl;
            drugShareContent.url = shareUrl;
            drugShareContent.imageUrl = "https://drugs.example/res/app/shareLogo.png";
            drugShareContent.siteName = getString(R.string.app_name);
            drugShareContent.siteUrl = getString(R.string.site_url);
        }

    }

    /**
     * 相互作用
     */
    public final String buildInteractionHtml(String key, List<Incompatibility> data) {
        // Builds the incompatibility block. The key is HTML-encoded for display, and JS-escaped
        // then HTML-encoded for the onclick arguments. The "more" link shows tabIndex, the server
        // count. At most two rows follow; each calls zuoyongClick2 with the key and its index, and
        // its icon depends on whether patibility contains 不可配.
        if (TextUtils.isEmpty(key) || data == null || data.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<div class='interactionWrapper'>");
        sb.append("<div class='flex-between interaction_top'>");
        String keyText = TextUtils.htmlEncode(key);
        String keyArg = TextUtils.htmlEncode(escapeJsString(key));
        sb.append("<div class='bold subTit'>")
                .append(keyText)
                .append("</div>");
        sb.append("<div class='review_more' onclick=\"moreInteractionClick2('")
                .append(keyArg)
                .append("')\"><span class='r_more'>")
                .append("共" + tabIndex + "组，查看更多")
                .append(keyText)
                .append("</span>")
                .append("</div>");
        sb.append("</div>");

        sb.append("<div class='review_ul alter_height_auto'>");

        for (int i = 0; i < data.size(); i++) {
            //最多显示两条
            if (i >= 2) {
                continue;
            }

            Incompatibility item = data.get(i);
            sb.append("<a class='review_li ' href='javascript:void(0)'>");
            sb.append("<div class='flex-center' onClick=\"zuoyongClick2('")
                    .append(keyArg)
                    .append("',")
                    .append(i)
                    .append(");\">");
            if (item.patibility.contains("不可配")) {
                sb.append("<img class='r_pic' src='file:///android_asset/images/ic_incompatibility.png' />");
            } else {
                sb.append("<img class='r_pic' src='file:///android_asset/images/ic_compatible.png' />");
            }
            sb.append("<div class='flex-item overflow-normal' >")
                    .append(TextUtils.htmlEncode(item.patibility + ": " + item.type + "-" + item.showName))
                    .append("</div>");
            sb.append("<img class='r_sign' src='file:///android_asset/images/yongyaocankao_jinru.png' />");
            sb.append("</div>");
            sb.append("</a>");
        }

        sb.append("</div>").append("</div>");
        return sb.toString();

    }

    /**
     * 指南方案
     */
    public final String buildGuideSchemeHtml() {
        // Fixed block whose click calls guideSchemeClick. After load, setGuideScheme fills the
        // guideItemsContext span with the scheme's getPeople value.
        StringBuilder sb = new StringBuilder();
        sb.append("<div class='infor_block' >");
        sb.append("<div class='guide_scheme'>");

        sb.append("<div class='check_moreBox'  onclick=guideSchemeClick()>");
        sb.append("<div class='flex-between'>");
        sb.append("<p class='flex1 overflow-normal'>")
                .append("指南方案：")
                .append("<span class='guideItemsContext'>")
                .append("</span>")
                .append("</p>");
        sb.append("<img class='box_right_icon' src='file:///android_asset/images/right_icon.png' />");

        sb.append("</div>").append("</div>");
        sb.append("</div>");
        sb.append("</div>");
        return sb.toString();

    }

    /**
     * Loads the fixed no-drug page with ${content} removed, using the same read-and-replace loop
     * as the render methods.
     */
    public final void loadNoDrugDetailHtml() {
        InputStreamReader in = null;
        BufferedReader br = null;
        try {
            in = new InputStreamReader(getResources().getAssets().open("simple_no_drug_detail.html"));
            br = new BufferedReader(in);// 网页内容是固定的，用webView显示即可
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                if (line.contains("${content}")) {
                    line = line.replace("${content}", "");
                }
                builder.append(line);
            }

            webView.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8",
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 字号设置与更多操作弹出框
     */
    public void showTextSizeDialog() {
        // The size name stored under user_content_text_size (小号字 by default) becomes a number 1 to
        // 5 through TextSizeHelper.
        SharedPreferences userSetting = SharedManager.userSetting; //获取SharedPreferences
        SharedPreferences.Editor editor = userSetting.edit();//获取编辑器
        String textSize = SharedManager.userSetting.getString("user_content_text_size", "小号字");
        int strTextSize = TextSizeHelper.getIntTextSize(textSize);

        if (moreDialog == null) {
            moreDialog = new Dialog(context, R.style.dialog_translucent);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.drug_notice_more_dialog, rootLayout, false);
            fontSeekBar = (SeekBar) v.findViewById(R.id.sbar_text_size);
            LinearLayout layoutShareMore = (LinearLayout) v.findViewById(R.id.layout_share_more);
            ImageView imgClose = (ImageView) v.findViewById(R.id.img_close);
            TextView tvShareWx = (TextView) v.findViewById(R.id.tv_share_wx);
            TextView tvSharePyq = (TextView) v.findViewById(R.id.tv_share_pyq);
            ImageView imgCollect = (ImageView) v.findViewById(R.id.img_collect);
            ImageView imgFoot = (ImageView) v.findViewById(R.id.img_foot);
            ImageView imgCompare = (ImageView) v.findViewById(R.id.img_compare);
            ImageView imgHome = (ImageView) v.findViewById(R.id.img_home);

            // The dialog is built only once, so drugSource at the first opening decides whether
            // the share row and contrast icon show; FDA labels hide both.
            if (drugSource.equals("fda")) {
                layoutShareMore.setVisibility(View.GONE);
                imgCompare.setVisibility(View.GONE);
            } else {
                layoutShareMore.setVisibility(View.VISIBLE);
                imgCompare.setVisibility(View.VISIBLE);
            }

            TextView size1 = (TextView) v.findViewById(R.id.tv_size_1);
            TextView size2 = (TextView) v.findViewById(R.id.tv_size_2);
            TextView size3 = (TextView) v.findViewById(R.id.tv_size_3);
            TextView size4 = (TextView) v.findViewById(R.id.tv_size_4);
            TextView size5 = (TextView) v.findViewById(R.id.tv_size_5);

            // Highlights the stored size; the slider listener later clears all five and highlights
            // the new one.
            switch (strTextSize) {
                case 1:
                    size1.setSelected(true);
                    break;
                case 2:
                    size2.setSelected(true);
                    break;
                case 3:
                    size3.setSelected(true);
                    break;
                case 4:
                    size4.setSelected(true);
                    break;
                case 5:
                    size5.setSelected(true);
                    break;
            }
            fontSeekBar.setMax(4);
            fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Example: the slider at 2 means size 3. Its name from getStrTextSize(3) is
                    // stored and the page's setTextSize is run; the bridge's getTextSize returns
                    // the stored size as a number.
                    int progress = seekBar.getProgress();
                    int i = progress + 1;
                    String strTextSize = TextSizeHelper.getStrTextSize(i);
                    editor.putString("user_content_text_size", strTextSize);
                    editor.apply(); //提交数据
                    size1.setSelected(false);
                    size2.setSelected(false);
                    size3.setSelected(false);
                    size4.setSelected(false);
                    size5.setSelected(false);
                    switch (i) {
                        case 1:
                            size1.setSelected(true);
                            break;
                        case 2:
                            size2.setSelected(true);
                            break;
                        case 3:
                            size3.setSelected(true);
                            break;
                        case 4:
                            size4.setSelected(true);
                            break;
                        case 5:
                            size5.setSelected(true);
                            break;
                    }
                    getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setTextSize()");
                }
            });

            imgClose.setOnClickListener(v1 -> dismissMoreDialog(v1));
            tvShareWx.setOnClickListener(v1 -> onWechatShareClick(v1));
            tvSharePyq.setOnClickListener(v1 -> onWechatMomentsClick(v1));
            imgCollect.setOnClickListener(v1 -> onCollectClick(v1));
            imgFoot.setOnClickListener(v1 -> onFootprintClick(v1));
            imgCompare.setOnClickListener(v1 -> onContrastClick(v1));
            imgHome.setOnClickListener(v1 -> onHomeClick(v1));

            moreDialog.setContentView(v);
            moreDialog.setCanceledOnTouchOutside(true);
        }
        // The slider is reset from the stored size every time the dialog opens.
        fontSeekBar.setProgress(strTextSize - 1);
        moreDialog.show();

        // The window is made full width and placed at the bottom after show.
        Window window = moreDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public String getScreenUrl() {
        // The screen URL reported is empty.
        return "";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Tracking properties: the title, the product id, and "FDA" or "other" depending on
        // drugSource.
        JSONObject properties = new JSONObject();
        properties.put("title", drugDisplayName);
        properties.put("product_id",drugId);

        if (drugSource.equals("fda")) {
            properties.put("type","FDA");
        }else {
            properties.put("type","other");
        }
        return properties;
    }

    /**
     * 跳转到Html页面查看
     *
     * @param givenUrl
     */
    public final void openWebLoader(String givenUrl) {
        // Opens QuickWebLoader with the URL wrapped in a QuickBean.
        Intent i = new Intent(context, QuickWebLoader.class);
        QuickBean bean = new QuickBean(givenUrl);
        i.putExtra("bean", bean);
        startActivity(i);
    }

    /**
     * Attaches tabClickListener to all six tabs.
     */
    public void bindTabClickListeners() {
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setOnClickListener(tabClickListener);
        }
    }

    /**
     * 展示药品数据
     *
     * @param drugs      药品数据
     */
    public final void renderDetailContent(List<DrugDetailValueHolder> drugs) {
        //用户可点击Tab按钮。
        for (int id : tabIds) {
            findViewById(id).setEnabled(true);
        }
        setToolbarTitle("");
        progressBar.setVisibility(View.GONE);
        maskLayout.setVisibility(View.GONE);

        boolean showPicture = false;
        // Network type 1 enables images in filter4View.
        if (SystemUtil.getNetworkType(context) == 1) {
            showPicture = true;
        }
        // contentHtml wraps the sections collected in catalogHtml. Unlike fillContent, every item
        // with a value except the date gets an anchor and a catalogue entry, in item order. The
        // boxed warning and active ingredient get expandable sections and the rest use the item
        // template.
        StringBuilder contentHtml = new StringBuilder();
        StringBuilder catalogHtml=new StringBuilder();
        String updatedDate = "";
        if (drugs != null) {
            contentHtml.append("<div class=\"infor_box newContent_box\">");

            //药品 目录- 确保不会重复添加
            catalogueList.clear();
            // mPos counts anchors from 0; each entry's mPos is the anchor written with it.
            int mPos=0;
            for (int i = 0; i < drugs.size(); i++) {
                DrugDetailValueHolder holder = drugs.get(i);
                String value = holder.value;
                if (StringUtils.isNotEmpty(value) && !"null".equals(value)) {
                    drugPrice=(" <div class='infor_block '><div class='tit'><div class='flex-box'><div class='flex-item bold tit-title item_title'>【${item_title}】</div>" +
                            "</div></div><div class='usage_con usage_conc_nes'>${item_content}</div></div>").replace("${item_title}",holder.key)
                            .replace("${item_content}", AppUtil.filter4View(value, showPicture));

                    // The date entry is kept out of the catalogue and rendered only as the footer
                    // date. Its key is Chinese when fromSearch is set and English otherwise, and
                    // the same choice recurs in every key test below.
                    if (!(fromSearch ? "更新日期".equals(holder.key) : "UPDATED".equals(holder.key))){
                        CatalogueBean bean=new CatalogueBean();
                        bean.setmPos(mPos);
                        bean.setTitle(holder.key);
                        catalogueList.add(bean);
                        catalogHtml.append("<a id='a_").append(mPos).append("' name='a_").append(mPos).append("'></a>");
                        mPos=mPos+1;
                    }

                    // The date becomes "更新日期" or "updated：" plus the value and is shown in the
                    // header.
                    if (fromSearch ? "更新日期".equals(holder.key) : "UPDATED".equals(holder.key)) {
                        updatedDate = (fromSearch ? "更新日期" : "updated：") + value;
                    } else if (fromSearch ? "黑框警告".equals(holder.key) : "BOXED WARNING".equals(holder.key)) {
                        catalogHtml.append("<div class=\"infor_block\">");
                        catalogHtml.append("<div class=\"tit\">");
                        catalogHtml.append("<div class=\"flex-box item_title\">");
                        catalogHtml.append("<div class='flex-item bold tit-title'>【" + (fromSearch ? "黑框警告" : "BOXED WARNING") + "】</div>");
                        String string = Html.fromHtml(value).toString();
                        if (!StringUtils.isShortText(string, context)) {
                            catalogHtml.append("<button id='tip_open' class=\"showSign\"  onclick='warningClick()' style='float: right; font-size: 12px; color: #4B75FD;' data-type=\"drug-newStyle-btn\">+展开</button>");
                        }
                        catalogHtml.append("</div>");
                        catalogHtml.append("</div>");
                        catalogHtml.append("<div class=\"infor_txt_cont boxSizing\">");
                        catalogHtml.append("<div class=\"infor_txt_text usage_con usage_p noWrap-one\">");
                        catalogHtml.append(AppUtil.filter4View(value, showPicture));
                        catalogHtml.append("</div>");
                        catalogHtml.append("</div>");
                        catalogHtml.append("</div>");
                    } else if (fromSearch ? "活性成分".equals(holder.key) : "ACTIVE INGREDIENT".equals(holder.key)){
                        catalogHtml.append("<div class=\"infor_block newOpen_block\">");
                        catalogHtml.append("<div class='tit'>");
                        catalogHtml.append("<div class='flex-box item_title'>");
                        catalogHtml.append("<div class='flex-item bold tit-title '>【" + (fromSearch ? "活性成分" : "ACTIVE INGREDIENT") + "】</div>");
                        String string = Html.fromHtml(value).toString();
                        // A value containing http also gets the expand button.
                        if (!StringUtils.isShortText(string, context) || value.contains("http")) {
                            catalogHtml.append("<button id='ope_open' class='open_btn' onclick='ingredientClick()' style='float: right; font-size: 12px; color: #4B75FD;'>+展开</button>");
                        }
                        catalogHtml.append("</div>");
                        catalogHtml.append("</div>");
                        catalogHtml.append("<div class=\"newOpen_cont usage_con\">");
                        catalogHtml.append(AppUtil.filter4View(value, showPicture));
                        catalogHtml.append("</div>");
                        catalogHtml.append("</div>");
                    } else {
                        catalogHtml.append(drugPrice);
                    }
                }
            }

            // Simple labels show the related-instructions HTML instead of the sections; other
            // labels get the side popup.
            if (expanded) {
                bottomBar.setVisibility(View.GONE);
                contentHtml.append(detailUrl);
            }else {
                createSideTitlesPopup(catalogueList);
                contentHtml.append(catalogHtml);
            }

            //此处定义药品内容缓冲区
            contentBuilder.setLength(0);
            // Body with the FDA header, the sections and the ad image; the date goes in as
            // content1.
            contentBuilder.append("<div class='drug_box'>").append(buildFdaDetailHtml(contentHtml, updatedDate, ""))
                    .append("<img id='advertising_open'  src='")
                    .append(ad != null ? ad.getAdImg() : "").append("' style= 'width: 100%;vertical-align: top;'>").append("</a>")
                    .append("</div>");
            contentBuilder.append("</div>");
            contentBuilder.append("</body>");
        }

        // 从 assets 读取页面模板，并把 ${content} 替换为药品内容
        InputStreamReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new InputStreamReader(getResources().getAssets().open(
                    "drug_detail_more_new.html"));
            reader = new BufferedReader(fileReader);
            String line = "";
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                if (line.contains("${content}")) {
                    line = line.replace("${content}", contentBuilder.toString());
                }
                builder.append(line);
            }
            webView.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 设置目录点击与收藏
        if (!expanded) {
            catalogListView.setOnItemClickListener(this::onCatalogItemClick);
            new UserFavoriteNetHandler(this, favoriteIcon,
                    new FavoriteRecord(drugId, UserFavoriteTypeEnum.drug,
                            drugName + (StringUtils.isNotEmpty(company) ? ("-" + company) : ""), drugTitle, company)).setOnViewClickListener(this::checkCollectLogin);
        }
        logVisit();

        if (drugJson != null) {
            try {
                drugJson.put("drugName", drugDisplayName);
                DebugLog.logInfo(tag, drugJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        uploadSearchStat();
    }

    /**
     * Hides only the dimming layer.
     */
    public final void hideLoadingView() {
        maskLayout.setVisibility(View.GONE);
    }

    /**
     * 药品目录点击 展示对应的详情
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    public final void onCatalogItemClick(AdapterView<?> parent, View view, int position, long id){
        // Closes the popup, logs the chosen title, clears history and scrolls to the entry's
        // anchor; an empty title skips the scroll.
        sideTitlesPopup.dismiss();
        //药品详情-目录点击
        AnalyticsTracker.trackEvent("d_brief_catalog_list_click");
        String title = catalogueList.get(position).getTitle();
        int anchor = catalogueList.get(position).getmPos();
        //神策统计
        Map<String, String> datas=new HashMap<>();
        datas.put("detail",title);
        AnalyticsTracker.trackSensorsEventWithProperties(DrugrefApplication.getInstance(), "drug_details_catalogue_detail_click","药-详情-目录点击",datas);

        if (!"".equals(title)) {
            webView.clearHistory();
            scrollToItem(anchor);
        }
    }

    /**
     * Handed to UserFavoriteNetHandler as its click check. Logged-in users get true; guests are
     * sent to login with request code 0 and get false.
     */
    public final boolean checkCollectLogin() {
        //神策统计
        AnalyticsTracker.trackSensorsEvent(DrugrefApplication.getInstance(), "detail_collects_click", "药-详情-收藏点击");
        if (UserUtils.hasLogin()) {
            return true;
        } else {
            login2("", 0);
            return false;
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        // Only the mode stored by onActionModeStarted is cleared.
        if (mode == actionMode) {
            if (webView.checkIpone()) {
                scrollToTop();
            }
            actionMode = null;
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        actionMode = mode;
    }

    /**
     * Arriving from a push or link opens the main tabs and finishes; super.onBackPressed runs in
     * both cases.
     */
    @Override
    public void onBackPressed() {
        // 由推送或链接进入时，返回主界面
        if (("push".equals(drugNameEn) || "link".equals(drugNameEn))) {
            Intent intent = new Intent(context, MainTabsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Sets up the window and views, reads the extras, and configures the WebView with its bridge
     * and listeners. It then disables the tabs and starts SwitchListTask and DrugDetailTask, the
     * start of the whole loading chain. Without extras it shows a toast and finishes before any of
     * that.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_detail_more);
        this.setStatusBarLightMode();
        // The window resizes for the keyboard and the keyboard starts hidden.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        CommonUtil.setWindowStatusBarColor(this, R.color.white);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            ToastUtils.showShortToast(this.getString(R.string.text_no_drug_info));
            this.finish();
        } else {
            casePresenter = new DrugCasePresenter(this);
            // The id comes from the detealId bundle entry, with a detailId string extra as
            // fallback.
            this.drugId = bundle.getString("detealId");
            if (TextUtils.isEmpty(this.drugId))
                this.drugId = this.getIntent().getStringExtra("detailId");
            this.fromSearch = bundle.getBoolean("from_search");
            this.drugNameEn = bundle.getString("from");
            this.context = this;
            this.cacheManager = CacheDatabase.getUserCacheStore(this.getApplicationContext());
            this.setCyvoVikTitle("药物详情");
            View backButton = this.findViewById(R.id.app_header_left);
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener((v) -> {
                    this.onBackClick(v);
                });
            }

            translateTipView = findViewById(R.id.tv_fanyi_tip);
            rootLayout = findViewById(R.id.root);

            maskLayout = this.findViewById(R.id.layout_mask);
            bottomBar = findViewById(R.id.drug_detail_bottom_view);
            contentFrame = this.findViewById(R.id.layout_search);

            favoriteIcon = findViewById(R.id.drug_collect_iv);
            translateIcon = findViewById(R.id.img_fanyi);
            guideTab = findViewById(R.id.tab_rb_photo);
            translateTab = findViewById(R.id.tab_rb_f);
            shareTab = findViewById(R.id.tab_rb_n);
            jianImage = findViewById(R.id.img_jian);
            xiangImage = findViewById(R.id.img_xiang);
            toggleLayout = findViewById(R.id.layout_toggle);
            cnInstructionTag = findViewById(R.id.img_fda);
            fdaInstructionTag = findViewById(R.id.img_nmpa);

            // 打开FDA版本详情
            cnInstructionTag.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UnsafeIntentLaunch")
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackEvent(context, "drug_details_FDA_click", "药物详情-FDA点击");
                    // Opens the first related FDA label; parseCnDrug makes this tag visible when
                    // that list has entries.
                    startActivity(DrugDetailMoreNetActivity.newIntent(context, ((BaseDrugNet.FdaData) getFdaDataList(DrugDetailMoreNetActivity.this).get(0)).getDetailId(), false, ""));
                }
            });

            // 打开NMPA版本详情
            fdaInstructionTag.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UnsafeIntentLaunch")
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackEvent(context, "drug_details_NMPA_click", "药物详情-NMPA点击");
                    // Opens the first related Chinese label of an FDA drug.
                    startActivity(DrugDetailMoreNetActivity.newIntent(context, ((BaseDrugNetFDA.FdaData) fdaChineseList.get(0)).getDetailId(), false, ""));
                }
            });

            // 精简与详细切换
            toggleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips isExpanded and swaps the 简/详 icons. It re-renders right away through
                    // fillContent, not through the gate, reusing the task results already stored.
                    // This toggle is hidden for FDA labels.
                    if (getIsExpanded(DrugDetailMoreNetActivity.this)) {
                        isExpanded = false;
                    } else {
                        isExpanded = true;
                    }
                    if (getIsExpanded(DrugDetailMoreNetActivity.this)) {
                        AnalyticsTracker.trackEvent(context, "drug_details_brief_click", "药物详情-简点击");
                        jianImage.setImageDrawable(getResources().getDrawable(R.mipmap.img_jian_sel));
                        xiangImage.setImageDrawable(getResources().getDrawable(R.mipmap.img_xiang_unsel));
                    } else {
                        AnalyticsTracker.trackEvent(context, "drug_details_detailed_click", "药物详情-详点击");
                        jianImage.setImageDrawable(getResources().getDrawable(R.mipmap.img_jian_unsel));
                        xiangImage.setImageDrawable(getResources().getDrawable(R.mipmap.img_xiang_sel));
                    }

                    List<DrugDetailValueHolder> holders = getDrugBean(DrugDetailMoreNetActivity.this).toList();
                    Collections.sort(holders, (o1, o2) -> o1.getSort() - o2.getSort());
                    fillContent(holders);
                }
            });
            this.initViews();

            this.progressBar = this.findViewById(R.id.detail_more_progress);
            // Debuggable builds allow remote WebView debugging.
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            webView = this.findViewById(R.id.wv_drug_detail_more);

            WebSettings settings = webView.getSettings();

            // JavaScript is needed for the bridge and the page functions, and file URLs may not
            // read other origins. The later zoom settings override the earlier ones, so zoom works
            // without on-screen controls.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(true);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);

            webView.linkJSInterface();
            // Mixed content follows the WebView's compatibility mode.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // The app name is appended to the user agent.
            settings.setUserAgentString(settings.getUserAgentString() + " " + Const.DRUG_APP_NAME + "/");
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // On each scroll, page script returns the text of the first .tit-title element
                    // that lies fully inside the viewport, or an empty string.
                    String jsCode = "(function() {" +
                            "var elements = document.querySelectorAll('.tit-title');" +
                            "for (var i = 0; i < elements.length; i++) {" +
                            "    var rect = elements[i].getBoundingClientRect();" +
                            "    if (rect.top >= 0 && rect.bottom <= window.innerHeight) {" +
                            "        return elements[i].innerText;" +
                            "    }" +
                            "}" +
                            "return '';" +
                            "})()";

                    getWebView(DrugDetailMoreNetActivity.this).evaluateJavascript(jsCode, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String firstVisibleModuleTitle) {
                            // evaluateJavascript delivers the result JSON-encoded. Example: a
                            // title arrives as a quoted 【用法用量】, and the replacements strip the
                            // quote-bracket pairs to leave 用法用量. An empty result arrives as two
                            // quote marks and is ignored.
                            if (firstVisibleModuleTitle == null || firstVisibleModuleTitle.isEmpty() || firstVisibleModuleTitle.equals("\"\"")) {
                                return;
                            }
                            // Remove the surrounding quotes and brackets from the returned string

                            firstVisibleModuleTitle = firstVisibleModuleTitle.replace("\"【", "").replace("】\"", "").trim();

                            if (firstVisibleModuleTitle.isEmpty()) {
                                return;
                            }

                            if (firstVisibleModuleTitle.equals(currentModuleTitle)) {
                                return;
                            }
                            String msg = String.format("%s", firstVisibleModuleTitle);

                            // 在Log中打印
                            android.util.Log.d("FirstVisibleModuleTitle", "First Visible Module Title: " + msg);

                            currentModuleTitle = firstVisibleModuleTitle;
                        }
                    });
                }
            });

            // The page calls the bridge as drugListener, the name used in onclick handlers such as
            // drugListener.eMessengerClick.
            this.webView.addJavascriptInterface(new DrugDetailMoreNetActivity.DrugDetailJsBridge(this.context), "drugListener");
            String json = bundle.getString("json");
            // A malformed json extra is only printed and leaves drugJson null.
            if (!TextUtils.isEmpty(json)) {
                try {
                    this.drugJson = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.webView.linkJSInterface();
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AnalyticsTracker.trackEvent(context, "drug_details_floatingmenu_show", "药物详情-悬浮菜单曝光");
                    return false;
                }
            });


            webView.setActionSelectListener(new ActionSelectListener() {
                @Override
                public void onClick(String title, String text) {
                    // Copying needs login and is limited to 500 characters per day. copy_number
                    // counts the characters copied on copy_date, and a new day resets it to 0.
                    if (title.equals("复制")) {
                        if (!checkLoginState(DrugDetailMoreNetActivity.this))
                            return;

                        AnalyticsTracker.trackEvent(context, "drug_details_floatingmenu_copy_click", "药物详情-悬浮菜单-复制点击");

                        int copyNumber = SharedManager.appConfig.getInt("copy_number", 0);
                        String copyNumberDate = SharedManager.appConfig.getString("copy_date", "");

                        boolean canCopy = true;

                        if (!TextUtils.isEmpty(copyNumberDate)) {
                            canCopy = DateUtils.isSameDay(DateUtils.parseDate(copyNumberDate, "yyyy-MM-dd"), DateUtils.currentDate());

                            if (!canCopy) {
                                SharedPreferences.Editor _editor = SharedManager.appConfig.edit();
                                _editor.putInt("copy_number", 0);
                                _editor.putString("copy_date", DateUtils.formatNow("yyyy-MM-dd"));
                                _editor.commit();
                                copyNumber = 0;
                                canCopy = true;
                            }
                        }

                        // 超过每日复制字数上限
                        if (copyNumber >= 500 || !canCopy) {
                            // At the limit the clipboard receives an empty string.
                            ClipboardUtils.copy(context, "");
                            return;
                        }

                        // Example: with 420 characters copied today and 100 selected, _sub is 80,
                        // so the first 80 characters are copied and the count becomes 500. With
                        // 100 copied and 50 selected, all 50 are copied and the count becomes 150.
                        int _sub = 500 - copyNumber;
                        int _len = text.length();
                        int _new = 500;

                        if (_sub > _len) {
                            _new = _len + copyNumber;
                        } else if (_sub < _len) {
                            text = text.substring(0, _sub);
                            _new = _sub + copyNumber;
                        } else {

                            // When the selection exactly fills the remainder, the text is copied
                            // whole and the count ends at 500 in every sub-branch.
                            if (_sub + _len >= 500) {

                                if (_sub + _len == 500) {
                                    _new = _sub + _len;
                                }

                                text = text.substring(0, _sub + _len - _sub);

                            } else {
                                _new = _sub + copyNumber;
                            }
                        }

                        final int _num = _new;
                        // The new count and today's date are committed before the copy.
                        SharedPreferences.Editor editor = SharedManager.appConfig.edit();
                        editor.putInt("copy_number", _num);
                        editor.putString("copy_date", DateUtils.formatNow("yyyy-MM-dd"));
                        editor.commit();

                        ClipboardUtils.copy(context, text);
                    } else {
                        // 纠错 needs login and opens the error report with the selected text.
                        if (title.equals("纠错")) {
                            AnalyticsTracker.trackAppEvent(DrugrefApplication.getInstance(), "drug_details_error", "药物详情-纠错点击");
                            AnalyticsTracker.trackEventId("d_brief_error_click");

                            if (!checkLoginState(DrugDetailMoreNetActivity.this)) {
                                return;
                            }

                            AnalyticsTracker.trackEvent(context, "drug_details_floatingmenu_error_click", "药物详情-悬浮菜单-纠错点击");
                            startActivity(SubmitDrugErrorActivity.createIntent(DrugDetailMoreNetActivity.this, drugId, TextUtils.isEmpty(getCompany(DrugDetailMoreNetActivity.this)) ? getDrugName(DrugDetailMoreNetActivity.this) : getDrugName(DrugDetailMoreNetActivity.this) + "-" + getCompany(DrugDetailMoreNetActivity.this), text));
                        }
                    }

                }
            });

            this.webView.setWebViewClient(new WebViewClient() {
                // Runs the page's openMechanismCate when the permission check passes.
                public final void loadMechanismCate(Boolean isSuccess) throws Exception {
                    if (isSuccess) getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:openMechanismCate()");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    String jsCode = "javascript:(function() { " +
                            "document.body.style.overflowX = 'hidden'; " +
                            "})()";
                    // Keeps the page from scrolling sideways.
                    view.loadUrl(jsCode);
                    // After a translate-tab re-render, scrolls back to the section recorded in
                    // pageIndex and resets fdaTabIndex so that later loads do not scroll.
                    if (getDrugSource(DrugDetailMoreNetActivity.this).equals("fda") && !TextUtils.isEmpty(currentModuleTitle) && fdaTabIndex > 0) {
                        fdaTabIndex = 0;

                        for (int i = 0; i < DrugDetailMoreNetActivity.this.catalogueList.size(); ++i) {
                            CatalogueBean bean = (CatalogueBean) DrugDetailMoreNetActivity.this.catalogueList.get(i);
                            int pos = bean.getmPos();
                            if (pageIndex == pos) {
                                getWebView(DrugDetailMoreNetActivity.this).clearHistory();
                                scrollToItem(pos);
                            }
                        }
                    }

                    view.evaluateJavascript("adjustImageWidth('.usage_con')", (ValueCallback) null);
                    // 打开所属种类
                    checkPermission((Consumer<Boolean>) isSuccess -> {
                        loadMechanismCate(isSuccess);
                    });


                    // With a noticeUrl and not from search, setDrugNoticeAndCheckInvisible runs;
                    // with a noticeUrl from search, setDrugNoticeInvisible runs. Without a label
                    // or noticeUrl and not from search, setDrugCheckInvisible runs; from search
                    // without a noticeUrl, none of them runs.
                    if (getDrugBean(DrugDetailMoreNetActivity.this) != null && !StringUtils.isEmpty(getDrugBean(DrugDetailMoreNetActivity.this).noticeUrl) && !isFromSearch(DrugDetailMoreNetActivity.this)) {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugNoticeAndCheckInvisible()");
                    } else {
                        if (getDrugBean(DrugDetailMoreNetActivity.this) != null && !StringUtils.isEmpty(getDrugBean(DrugDetailMoreNetActivity.this).noticeUrl)) {
                            DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugNoticeInvisible()");
                        } else {
                            if (!isFromSearch(DrugDetailMoreNetActivity.this)) {
                                DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugCheckInvisible()");
                            }
                        }
                    }

                    // When all six special-population URLs are empty, the whole special-population
                    // row is hidden.
                    if (TextUtils.isEmpty(getIndicationText(DrugDetailMoreNetActivity.this)) && TextUtils.isEmpty(getGenericNameText(DrugDetailMoreNetActivity.this)) && TextUtils.isEmpty(dosageText) && TextUtils.isEmpty(adverseText) && TextUtils.isEmpty(getChildInfo(DrugDetailMoreNetActivity.this)) && TextUtils.isEmpty(getElderlyInfo(DrugDetailMoreNetActivity.this))) {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setSpecialCrowdInvisible()");
                    }

                    String result;
                    // Example: items ["A", "B"] give "A、B". The trailing separator is cut, and the
                    // text is quoted with JSONObject.quote before it goes into script. The block
                    // is shown even if reading items failed.
                    if (drugInfoJson != null) {
                        try {
                            JSONArray specArr = drugInfoJson.getJSONArray("items");
                            result = "";

                            for (int i = 0; i < specArr.length(); ++i) {
                                result = result + specArr.get(i) + "、";
                            }

                            // 去掉末尾的分隔符
                            if (!result.isEmpty()) {
                                result = result.substring(0, result.length() - 1);
                            }
                            DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugSpecification(" + JSONObject.quote(result) + ")");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugSpecificationShow()");
                    } else {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugSpecificationHide()");
                    }

                    // The guide scheme's getPeople text is quoted the same way.
                    if (DrugDetailMoreNetActivity.getGuideScheme(DrugDetailMoreNetActivity.this) != null) {
                        result = String.valueOf(DrugDetailMoreNetActivity.getGuideScheme(DrugDetailMoreNetActivity.this).getPeople());
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setGuideScheme(" + JSONObject.quote(result) + ")");
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setGuideSchemeShow()");
                    } else {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setGuideSchemeHide()");
                    }

                    if (fdaPageCount == 1) {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugDyn('')");
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugDynShow()");
                    } else {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugDynHide()");
                    }

                    // A single classification path gets setCateButton.
                    if (DrugDetailMoreNetActivity.this.catalogueGroups != null && DrugDetailMoreNetActivity.this.catalogueGroups.size() == 1) {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setCateButton()");
                    }


                    if (drugJson != null) {
                        String hash = drugJson.optString("hash");
                        if (!TextUtils.isEmpty(hash)) {
                            // This selects the first catalogue entry whose title equals hash and
                            // then stops; with no match, no tab is selected.
                            int i = 0;

                            while (true) {
                                if (i < DrugDetailMoreNetActivity.this.catalogueList.size()) {
                                    if (!hash.equals(DrugDetailMoreNetActivity.this.catalogueList.get(i).getTitle())) {
                                        ++i;
                                        continue;
                                    }
                                    scrollToItem(DrugDetailMoreNetActivity.this.catalogueList.get(i).getmPos());
                                }

                                return;
                            }
                        }
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // Every request falls through to the default handling.
                    String urlString = request.getUrl().toString();
                    if (!urlString.endsWith(".js")) {
                        urlString.endsWith(".css");
                    }
                    return super.shouldInterceptRequest(view, request);
                }
            });
            this.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // Alerts are logged and confirmed at once, so the page shows no alert dialog.
                    DebugLog.logInfo(getTag(DrugDetailMoreNetActivity.this), message);
                    result.confirm();
                    return true;
                }
            });
            this.webView.setFindListener(new WebView.FindListener() {
                @Override
                public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                    // Zero matches shows a toast naming the query. Otherwise the keyboard is
                    // hidden and the count shows ordinal plus one over the total, such as 1/5 for
                    // the first of five.
                    if (numberOfMatches <= 0) {
                        ToastUtils.showShortToast("没有搜索到" + findInput.getText().toString() + "关键字");
                    } else {
                        hideKeyboard(inputMethodManager);
                        matchCountText.setText((activeMatchOrdinal + 1) + "/" + numberOfMatches);
                    }

                }
            });

            this.bindTabClickListeners();
            // All tabs stay disabled until the first render re-enables them.
            int[] titles = this.tabIds;

            for (int i = 0; i < titles.length; ++i) {
                int tabId = titles[i];
                this.findViewById(tabId).setEnabled(false);
            }

            (new DrugDetailMoreNetActivity.SwitchListTask()).execute();
            (new DrugDetailMoreNetActivity.DrugDetailTask()).execute();
        }
    }


    @Override
    public void onDestroy() {
        // Dismisses cacheStore when it is set.
        super.onDestroy();

        if (cacheStore != null) {
            cacheStore.dismiss();
            cacheStore = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cached login state that checkLogin reads.
        loginValid = UserUtils.hasLogin();
    }


    public final void onFindPreviousClick(View view) {
        // findNext(false) steps back to the previous match.
        webView.findNext(false);
    }

    public final void onSearchClick(View view) {
        flipOverLayout.setVisibility(View.VISIBLE);
        findText.setVisibility(View.GONE);
        // findAllAsync searches without blocking and highlights every match of the typed text. The
        // flip-over layout is shown and the find label hidden before the search starts.
        webView.findAllAsync(findInput.getText().toString());
    }

    public final void onCloseSearchClick(View view) {
        // Closing the search hides the keyboard and the panel, restores the bottom bar and clears
        // the highlights.
        CommonUtil.hideInput(this);
        findPanel.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
        webView.clearMatches();
    }

    public final void onClearSearchClick(View view) {
        // Clears the query and hides the clear button and the count.
        findInput.setText("");
        clearButton.setVisibility(View.GONE);
        matchCountText.setVisibility(View.GONE);
    }

    public final boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search key searches the page and hides the keyboard; other actions return
        // false and are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            webView.findAllAsync(findInput.getText().toString());
            CommonUtil.hideInput(this);
            return true;
        }
        return false;
    }

    public final void onFindNextClick(View view) {
        // findNext(true) steps to the next match.
        webView.findNext(true);
    }


    public final void hideFindBar() {
        maskLayout.setVisibility(View.GONE);
    }

    public final void dismissMoreDialog(View view) {
        moreDialog.dismiss();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
        // clause.
        throw (T) thrown;
    }


    /**
     * Bridge registered as drugListener. Methods marked JavascriptInterface run on the WebView's
     * bridge thread, and most hand the permission check to runOnUiThread. Methods without the
     * annotation are Java helpers: each checkX asks checkPermission, and the matching openX opens
     * the paid page when the answer is true and calls showNetworkTip when it is false.
     */
    public class DrugDetailJsBridge {

        /**
         * The constructor stores the given context in the activity's context field.
         */
        public DrugDetailJsBridge(Context appContext) {
            setContext(DrugDetailMoreNetActivity.this, appContext);
        }

        /**
         * Opens a news article by id.
         */
        @JavascriptInterface
        public void commonNewsClick(int id) {
            Intent intent = NewsDetailActivity.newIntent(context, id + "", "");
            startActivity(intent);
        }

        /**
         * Opens a revision notice by id and logs it as revision_bulletins.
         */
        @JavascriptInterface
        public void amendmentNoticeClick(int id) {
            Intent intent = NewsDetailActivity.newIntent(context, id + "", "");
            startActivity(intent);

            Map<String, String> map = new HashMap<>();
            map.put("detail", "revision_bulletins");
            map.put("dorvebex_userid", id + "");
            AnalyticsTracker.trackProperties(DrugrefApplication.getInstance(), "drug_details_news_click", "药物详情-动态消息点击", map);
        }

        /**
         * Called from the breadcrumb links of buildCateHtml; opens the category screen with the
         * code, name and last-level flag.
         */
        @JavascriptInterface
        public void catesJavascript(String cateCode, String name, boolean isLeaf) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, CatDrugTabActivity.class);
            bundle.putString("code", cateCode);
            bundle.putBoolean("isLeaf", isLeaf);
            bundle.putString("name", name);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void collectingSuggestionsClick() {
            // Opens the collect-suggestion dialog; called from the related-instructions block.
            openCollectDialog(DrugDetailMoreNetActivity.this);

        }



        @JavascriptInterface
        public void companyRelatedInstructionsClick() {
            // 暂无, which the header builders write when no company is known, does not open the
            // company list.
            if (StringUtils.isNotEmpty(getCompany(DrugDetailMoreNetActivity.this)) && !getCompany(DrugDetailMoreNetActivity.this).equals("暂无")) {
                startActivity(CompanyRelatedInstructionsActivity.createIntent(context, getCompany(DrugDetailMoreNetActivity.this)));
            }
        }

        @JavascriptInterface
        public void damageJavascript() {
            // Needs login. When either the liver or the kidney URL exists, liverAlert runs on the
            // UI thread; otherwise a no-data message shows.
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            if (!TextUtils.isEmpty(dosageText) || !TextUtils.isEmpty(adverseText)) {
                HashMap<String, String> map = new HashMap<>();
                runOnUiThread(() -> {
                    liverAlert(map);
                });
            } else {
                SnackbarUtils.show(DrugDetailMoreNetActivity.this, "暂无相关资料说明，如有新进展，我们将会及时更新");
            }
        }

        /**
         * 肝功能损伤用药调整指导按钮点击
         */
        public final void checkLiverDamage() {
            // Not callable from the page; liverDamageTip reaches it through runOnUiThread.
            checkPermission((Consumer<Boolean>) s -> {
                openLiverDamage(s);
            });
        }

        public final void openLiverDamage(Boolean s) throws Exception {
            if (s) {
                // Opens the liver screen with the drug name and the hepatotoxicity field of
                // cnDrug.
                startActivity(DrugLiverKidneyDamageActivity.createLiverIntent(context, 0, getDrugName(DrugDetailMoreNetActivity.this), getDrugBean(DrugDetailMoreNetActivity.this).hepatotoxicity));
            } else {
                showNetworkTip();
            }
        }

        /**
         * 肾功能损伤用药调整指导按钮点击
         */
        public final void checkKidneyDamage() {
            checkPermission((Consumer<Boolean>) s -> {
                openKidneyDamage(s);
            });
        }

        public final void openKidneyDamage(Boolean s) throws Exception {
            if (s) {
                // Opens the kidney screen with the drug name and the nephrotoxicity field of
                // cnDrug.
                startActivity(DrugLiverKidneyDamageActivity.createKidneyIntent(context, 0, getDrugName(DrugDetailMoreNetActivity.this), getDrugBean(DrugDetailMoreNetActivity.this).nephrotoxicity));
            } else {
                showNetworkTip();
            }
        }


        public final void checkInteractionTrack() {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                trackInteractionClick(aBoolean);
            });
        }

        public static void trackInteractionClick(Boolean aBoolean) throws Exception {
            Map<String, String> map = new HashMap<>();
            // Logs the interaction click as "pay" when permitted and as "free" otherwise.
            if (aBoolean) {
                map.put("detail_from", "pay");

            } else {
                map.put("detail_from", "free");
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.getInstance(), "drug_detail_Interaction", "药物详情-相互作用点击", map);
        }

        public final void checkInteractionDetail(int pos, String title) {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                openInteractionDetail(pos, title, aBoolean);
            });
        }

        public final void openInteractionDetail(int pos, String title, Boolean aBoolean) throws Exception {
            Map<String, String> map = new HashMap<>();
            if (aBoolean) {
                // pos indexes interactionDetails, whose order matches the rows of
                // buildInteractionHtml2, so indexes 0 and 1 are the two rows shown. Food-taboo
                // rows open the taboo detail, and pairs open the pair screen with both ids and
                // names.
                InteractionDetailBean item = (InteractionDetailBean) getInteractionDetails(DrugDetailMoreNetActivity.this).get(pos);
                map.put("detail_from", "pay");
                DrugDrugCheck base = item.base;
                if (base.type == 1) {
                    Intent intent = new Intent(context, FoodTabooDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.base.drugFoodTabooId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    String[] idArr = new String[]{base.dgDrugOneIdStr, base.dgDrugTwoIdStr};
                    String[] nameArr = new String[]{base.dgDrugOneName, base.dgDrugTwoName};
                    Intent myIntent = new Intent(context, ZuoyongDetailActivity.class);
                    myIntent.putExtra("drugs", idArr);
                    myIntent.putExtra("drugNames", nameArr);
                    myIntent.putExtra("type", title);
                    startActivity(myIntent);
                }
            } else {
                map.put("detail_from", "free");
                showNetworkTip();
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.getInstance(), "drug_detail_Interaction", "药物详情-相互作用点击", map);
        }

        public final void checkIncompatibilityDetail(Incompatibility incompatibility) {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                openIncompatibilityDetail(incompatibility, aBoolean);
            });
        }

        public final void openIncompatibilityDetail(Incompatibility incompatibility, Boolean aBoolean) throws Exception {
            if (aBoolean) {
                Bundle bundle = new Bundle();
                Intent intent;
                // An empty or "null" detailId opens the "more" screen with the raw fields;
                // otherwise the detail screen opens by id.
                if (TextUtils.isEmpty(incompatibility.detailId) || incompatibility.detailId.equals("null")) {
                    intent = new Intent(context, IncompatibilityDetailMoreActivity.class);
                    bundle.putString("patibilityId", incompatibility.patibilityId);
                    bundle.putString("solution", incompatibility.solution);
                    bundle.putString("patibility", incompatibility.patibility);
                    bundle.putString("type", incompatibility.type);
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, IncompatibilityDetailActivity.class);
                    bundle.putString("detailId", incompatibility.detailId);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            } else {
                showNetworkTip();
            }

        }

        public final void checkLactationNotice(HashMap<String, String> map) {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                openLactationNotice(map, aBoolean);
            });
        }

        public final void openLactationNotice(HashMap<String, String> map, Boolean aBoolean) throws Exception {
            if (aBoolean) {
                map.put("detail_from", "pay");
                // Lactation is tab 2 of the special-populations page; pregnancy is tab 1,
                // children/elderly is 3 or 4, and liver/kidney is 5 or 6.
                String url = "https://drugs.example/v2/native/notice/specialPopulations?id=" + getDrugCode(DrugDetailMoreNetActivity.this) + "&spicialTabNum=2&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() + "&app_version=" + AppUtils.getVersionName(context);
                openWebLoader(url);
            } else {
                map.put("detail_from", "free");
                showNetworkTip();
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.getInstance(), "drug_details_lactation", "药物详情-哺乳分级点击", map);

        }

        public final void checkPregnancyNotice(HashMap<String, String> map) {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                openPregnancyNotice(map, aBoolean);
            });
        }

        public final void openPregnancyNotice(HashMap<String, String> map, Boolean aBoolean) throws Exception {
            if (aBoolean) {
                map.put("detail_from", "pay");
                // Pregnancy opens tab 1.
                String url = "https://drugs.example/v2/native/notice/specialPopulations?id=" + getDrugCode(DrugDetailMoreNetActivity.this) + "&spicialTabNum=1&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() + "&app_version=" + AppUtils.getVersionName(context);
                openWebLoader(url);
            } else {
                map.put("detail_from", "free");
                showNetworkTip();
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.getInstance(), "drug_details_gestation", "药物详情-妊娠分级点击", map);
        }


        public final void checkChildrenElderlyNotice(HashMap<String, String> map) {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                openChildrenElderlyNotice(map, aBoolean);
            });

        }

        public final void openChildrenElderlyNotice(HashMap<String, String> map, Boolean aBoolean) throws Exception {
            int tabNum = 3;
            // Both child and elderly data give tab 4 with detail children_old; child only gives
            // tab 4 with children; elderly only gives tab 3 with old.
            if (!(TextUtils.isEmpty(getChildInfo(DrugDetailMoreNetActivity.this)) || TextUtils.isEmpty(getElderlyInfo(DrugDetailMoreNetActivity.this)))) {
                tabNum = 4;
                map.put("detail", "children_old");
            } else if (!TextUtils.isEmpty(getChildInfo(DrugDetailMoreNetActivity.this))) {
                tabNum = 4;
                map.put("detail", "children");
            } else {
                tabNum = 3;
                map.put("detail", "old");
            }
            if (aBoolean) {
                map.put("detail_from", "pay");
                String url = "https://drugs.example/v2/native/notice/specialPopulations?id=" + getDrugCode(DrugDetailMoreNetActivity.this) + "&spicialTabNum=" + tabNum + "&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() + "&app_version=" + AppUtils.getVersionName(context);
                openWebLoader(url);
            } else {
                map.put("detail_from", "free");

                showNetworkTip();
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.getInstance(), "drug_children_old_click", "药物详情-儿童/老人点击", map);
        }

        public final void checkMechanismCategory() {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                openMechanismCategory(aBoolean);
            });
        }

        public final void openMechanismCategory(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                // Calls the page's openMechanismCate.
                getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:openMechanismCate()");
            } else {
                showNetworkTip();
            }
        }

        public final void checkDrugReview(HashMap<String, String> map) {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                openDrugReview(map, aBoolean);
            });
        }

        public final void openDrugReview(HashMap<String, String> map, Boolean aBoolean) throws Exception {
            if (aBoolean) {
                map.put("detail_from", "pay");
                Intent intent = new Intent(context, DrugReviewActivity.class);
                Bundle bundle = new Bundle();
                // The drug travels as a Serializable under "drugBean", so the object returned by
                // drugBean must be serializable throughout.
                bundle.putSerializable("drugBean", drugBean);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                map.put("detail_from", "free");

                showNetworkTip();
            }
            AnalyticsTracker.trackProperties(DrugrefApplication.getInstance(), "drug_details_lInteraction", "药物详情-用药审查", map);
        }

        public final void checkOffLabelPermission() {
            checkPermission((Consumer<Boolean>) aBoolean -> {
                openOffLabelMedication(aBoolean);
            });
        }

        public final void openOffLabelMedication(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                // Off-label page for the label id, with scene parameters appended by UrlParams.
                String url = UrlParams.appendSceneParams("https://drugs.example/v2/native/notice/offLabelMedication?id=" + getDrugBean(DrugDetailMoreNetActivity.this).id);
                Intent intent = new Intent(context, QuickWebLoader.class);
                QuickBean bean = new QuickBean(url);
                intent.putExtra("bean", bean);
                startActivity(intent);
            } else {
                showNetworkTip();
            }
        }


        /**
         * 指南方案
         */
        @JavascriptInterface
        public void guideSchemeClick() {
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_details_indication_guidescheme_click", "药物详情-适应症-指南方案点击");
            // Returns when there is no guide scheme or no login.
            if (DrugDetailMoreNetActivity.getGuideScheme(DrugDetailMoreNetActivity.this) == null) return;
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            String url = "https://drugs.example/v2/native/guideMedicationProtocol/detail?"
                    + "id=" + DrugDetailMoreNetActivity.getDrugCode(DrugDetailMoreNetActivity.this) + "&app_name=" + Const.DRUG_APP_NAME
                    + "&token=" + UserUtils.getUserToken() + "&app_version="
                    + AppUtils.getVersionName(context);
            // This method runs on the WebView's JavaBridge thread rather than the main thread.
            // Only openWebLoader is called here, with no runOnUiThread.
            openWebLoader(url);
        }

        /**
         * 超药品说明书用药点击
         */
        @JavascriptInterface
        public void drugSpecificationClick() {
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_details_indication_off_label_click", "药物详情-适应症-超药品说明书用药点击");
            if (drugInfoJson == null) return;
            // When checkLoginState is false, the VIP-checked state is reset before returning.
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) {
                DrugPermissionUtil.resetVipChecked();
                return;
            }
            // The permission check runs on the UI thread.
            runOnUiThread(this::checkOffLabelPermission);
        }

        @JavascriptInterface
        public void interactJavascript() {
            // Needs login; opens the drug review screen through the permission check.
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            HashMap<String, String> map = new HashMap<>();
            runOnUiThread(() -> checkDrugReview(map));
        }

        /**
         * 妊娠期用药提醒
         */
        @JavascriptInterface
        public void pragnacyJavascript() {
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            // indicationText holds the pregnancy URL; an empty value shows the no-data message.
            if (TextUtils.isEmpty(getIndicationText(DrugDetailMoreNetActivity.this))) {
                SnackbarUtils.show(DrugDetailMoreNetActivity.this, "暂无相关资料说明，如有新进展，我们将会及时更新");
            } else {
                HashMap<String, String> map = new HashMap<>();
                runOnUiThread(() -> checkPregnancyNotice(map));
            }

        }

        /**
         * 儿童/老年用药提醒
         */
        @JavascriptInterface
        public void oldAndYoungJavascript() {
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            // Shows the no-data message only when both child and elderly data are missing.
            if (TextUtils.isEmpty(getChildInfo(DrugDetailMoreNetActivity.this))
                    && TextUtils.isEmpty(getElderlyInfo(DrugDetailMoreNetActivity.this))) {
                SnackbarUtils.show(DrugDetailMoreNetActivity.this, "暂无相关资料说明，如有新进展，我们将会及时更新");
            } else {
                HashMap<String, String> map = new HashMap<>();
                runOnUiThread(() -> checkChildrenElderlyNotice(map));
            }

        }

        /**
         * 护理要点
         */
        @JavascriptInterface
        public void nurseJavascript() {
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            // genericNameText holds the breastfeeding URL.
            if (TextUtils.isEmpty(DrugDetailMoreNetActivity.getGenericNameText(DrugDetailMoreNetActivity.this)))
                SnackbarUtils.show(DrugDetailMoreNetActivity.this, "暂无相关资料说明，如有新进展，我们将会及时更新");
            else {
                HashMap<String, String> map = new HashMap<>();
                runOnUiThread(() -> checkLactationNotice(map));
            }
        }

        /**
         * 相互作用
         */
        @JavascriptInterface
        public void moreInteractionClick1(String type) {
            Intent intent = new Intent(context, DrugInteractEachOtherActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("drugBean", drugBean);
            bundle.putSerializable("type", type);
            intent.putExtras(bundle);
            startActivity(intent);

            // The list screen opens at once; the click is logged after the permission check, as
            // pay or free.
            runOnUiThread(() -> checkInteractionTrack());
        }

        /**
         * 配伍禁忌
         */
        @JavascriptInterface
        public void moreInteractionClick2(String type) {
            Intent intent = new Intent(context, IncompatibilityListActivity.class);
            Bundle bundle = new Bundle();
            // drugId is passed under the "detailId" key.
            bundle.putString("detailId", drugId);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 肝损伤提醒
         */
        @JavascriptInterface
        public void liverDamageTip() {
            // Needs login; the liver check runs on the UI thread.
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_brief_liver_click", "药物详情-肝损伤提醒");
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            runOnUiThread(this::checkLiverDamage);
        }

        /**
         * 肾损伤提醒
         */
        @JavascriptInterface
        public void kidneyDamageTip() {
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_brief_kidney_click", "药物详情-肾损伤提醒");
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            runOnUiThread(this::checkKidneyDamage);

        }

        /**
         * 作用机制
         */
        @JavascriptInterface
        public void isVip() {
            // Unlike most bridge methods, this one has no checkLoginState check.
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "brief_mechanism_click", "药-简介-机制点击");
            runOnUiThread(this::checkMechanismCategory);
        }

        /**
         * 用药须知
         */
        @JavascriptInterface
        public void intentDrugNotice() {
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;

            // Drug notice page for the label id, with auth parameters; the click is logged under
            // two events.
            String url = UrlParams.appendAuthParams("https://drugs.example/v2/native/notice/home_index?id="
                    + DrugDetailMoreNetActivity.getDrugBean(DrugDetailMoreNetActivity.this).id);
            openWebLoader(url);

            HashMap<String, String> map = new HashMap<>();
            map.put("detail", "drug_details");
            AnalyticsTracker.trackCustomEvent(DrugrefApplication.getInstance(), "drug_notice", "用药须知", map);
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_details_Medication", "药物详情-用药须知点击");
        }

        /**
         * 进入药物警戒页的入口
         */
        @JavascriptInterface
        public void intentDrugWarning(int id) {
            // Opens a drug-alert article by id and logs it as drugalert.
            Intent intent = NewsDetailActivity.newIntent(context, id + "", "");
            startActivity(intent);

            HashMap<String, String> map = new HashMap<>();
            map.put("detail", "drugalert");
            map.put("dorvebex_userid", id + "");
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.getInstance(), "drug_details_news_click", "药物详情-动态消息点击", map);
        }

        @JavascriptInterface
        public void eMessengerClick() {
            // Opens the e信使 feed for drugId.
            Intent intent = new Intent(DrugDetailMoreNetActivity.this, DrugFeedListActivity.class);
            intent.putExtra("drugId", drugId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void entryTagClick(String id) {
            // Needs login. A non-empty id is parsed as an int on the UI thread and fetched by
            // EntryTagTask; a non-numeric id throws there.
            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;
            if (id != null && !TextUtils.isEmpty(id)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new EntryTagTask(Integer.parseInt(id)).execute();
                    }
                });
            }
        }

        /**
         * 文本中目录文字跳转
         */
        @JavascriptInterface
        public void handleClick(String type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // catalogueList is read on the UI thread. Every entry whose title equals type
                    // triggers scrollToItem, so with duplicate titles the last match wins.
                    for (int i = 0; i < catalogueList.size(); i++) {
                        String sTitle = catalogueList.get(i).getTitle();
                        int pos = catalogueList.get(i).getmPos();
                        if (type.equals(sTitle)) {
                            DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).clearHistory();
                            scrollToItem(pos);
                        }
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("detail", type);
                    AnalyticsTracker.trackEventWithProps(DrugrefApplication.getInstance(), "drug_details_cataloguetext_jump_click", "药物详情-药物详情-文本中目录文字跳转点击", map);
                }
            });
        }

        /**
         * 成分
         */
        @JavascriptInterface
        public void ingredientClick() {
            String state;

            // When cyvoVikLoaded is true, this click is logged as "retract" and cyvoVikLoaded becomes
            // false. Otherwise it is logged as "expand" and cyvoVikLoaded becomes true.
            if (getCyvoVikLoaded(DrugDetailMoreNetActivity.this)) {
                cyvoVikLoaded = false;
                state = "retract";
            } else {
                cyvoVikLoaded = true;
                state = "expand";

            }
            HashMap<String, String> map = new HashMap<>();
            map.put("detail", state);
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.getInstance(), "drug_details_component_expandretract_click", "药物详情-成分-展开收起点击", map);
        }

        /**
         * 查看大图
         */
        @JavascriptInterface
        public void openImage(String imageUrl) {
            // Opens the full-size image viewer for the given URL.
            Bundle bundle = new Bundle();
            bundle.putString("url", imageUrl);
            Intent intent = new Intent(context, ViewImageActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * 适应症药物跳转动态消息
         */
        @JavascriptInterface
        public void drugIndicationListClick(int id) {
            // Opens a new-indication article, tagged newdrug_info.
            Intent intent = NewsDetailActivity.newIntent(context, id + "", "newdrug_info");
            startActivity(intent);

            HashMap<String, String> map = new HashMap<>();
            map.put("detail", "indication");
            map.put("dorvebex_userid", id + "");
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.getInstance(), "drug_details_news_click", "药物详情-动态消息点击", map);
        }


        /**
         * 药品分类展开收起
         */
        @JavascriptInterface
        public void drugSortClick() {
            String detail;
            // This works the same way as ingredientClick. loaded decides between "retract"
            // (loaded becomes false) and "expand" (loaded becomes true).
            if (loaded) {
                loaded = false;
                detail = "retract";
            } else {
                loaded = true;
                detail = "expand";

            }
            HashMap<String, String> map = new HashMap<>();
            map.put("detail", detail);
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.getInstance(), "drug_details_drugclassification_expandretract_click", "药物详情-药品分类-展开收起点击", map);
        }

        /**
         * 警示语展开收起
         */
        @JavascriptInterface
        public void warningClick() {
            String detail;
            // This works the same way as ingredientClick. catalogLoaded decides between
            // "retract" (catalogLoaded becomes false) and "expand" (true).
            if (catalogLoaded) {
                catalogLoaded = false;
                detail = "retract";

            } else {
                catalogLoaded = true;
                detail = "expand";

            }
            HashMap<String, String> map = new HashMap<>();
            map.put("detail", detail);
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.getInstance(), "drug_details_warning_expandretract_click", "药物详情-警示语-展开收起点击", map);
        }

        @JavascriptInterface
        public int getTextSize() {
            // Returns the stored text size as 1 to 5, the same conversion showTextSizeDialog uses.
            String sizeString = SharedManager.userSetting.getString("user_content_text_size", "小号字");
            return TextSizeHelper.getIntTextSize(sizeString);
        }

        @JavascriptInterface
        public void relatedInstructionsClick(String id) {
            DrugDetailMoreNetActivity activity = DrugDetailMoreNetActivity.this;
            // Opens another label in a new instance of this screen, by id.
            activity.startActivity(DrugDetailMoreNetActivity.newIntent(activity.context, id, false, ""));
        }

        @JavascriptInterface
        public void zuoyongClick1(String text, int index) {
            // Interaction-row tap from buildInteractionHtml2; the detail opens after the
            // permission check.
            runOnUiThread(() -> checkInteractionDetail(index, text));
        }

        /**
         * 药食禁忌
         */
        @JavascriptInterface
        public void yaoShiClick(String id) {
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_detail_drugfood_click", "药物详情-药食禁忌点击");
            // Opens the food-taboo detail for the id written by buildTabooHtml.
            Intent intent = new Intent(context, FoodTabooDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onMoreNewsClick() {
            AnalyticsTracker.trackContextEvent(context, "drug_details_news_more_click", "药物详情-动态消息-更多点击");
            // Opens the news list for all ids in the drug code.
            Intent intent = new Intent(context, DrugWarningAndIndicationListActivity.class);
            intent.putExtra("ids", getDrugCode(DrugDetailMoreNetActivity.this));
            startActivity(intent);
        }

        @JavascriptInterface
        public void openAdvertising() {
            // Ignored until an ad has loaded.
            if (ad == null) return;
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "home_tanchuang_click", "G-药物详情-底部广告点击");
            AdvertisingOpener.openAd(ad, DrugDetailMoreNetActivity.this);
        }

        @JavascriptInterface
        public void drugDynClick() {
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(),
                    "drug_details_pharmacokinetics_more_click",
                    "药物详情-药代动力学-更多药动力学数据点击");

            // 0 means there is no further pharmacokinetic data, so the click is only logged.
            if (fdaPageCount == 0) return;

            if (!checkLoginState(DrugDetailMoreNetActivity.this)) return;

            String url;
            try {
                url = "https://drugs.example/v2/native/notice/home_index?"
                        + "id=" + URLEncoder.encode(DrugDetailMoreNetActivity.getDrugCode(DrugDetailMoreNetActivity.this), "UTF-8")
                        + "&app_name=" + Const.DRUG_APP_NAME
                        + "&token=" + UserUtils.getUserToken() + "&app_version="
                        + AppUtils.getVersionName(context)
                        + "&hash=pharmacokineticsHash";
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this branch only satisfies the checked exception.
                throw new RuntimeException(e);
            }
            openWebLoader(url);
        }

        /**
         * 肝/肾损伤点击处理，按是否有权限打开特殊人群页面或免费内容
         */
        public final void onLiverKidneyResult(HashMap map, Boolean hasPermission) throws Exception {
            // Both liver and kidney data give detail liver_kidney and tab 5; liver only gives
            // liver and tab 5; kidney only gives kidney and tab 6.
            boolean empty = TextUtils.isEmpty(dosageText);
            int tabNum = 5;
            if (!empty && !TextUtils.isEmpty(adverseText)) {
                map.put("detail", "liver_kidney");
            } else if (!TextUtils.isEmpty(dosageText)) {
                map.put("detail", "liver");
            } else {
                map.put("detail", "kidney");
                tabNum = 6;
            }
            if (hasPermission) {
                map.put("detail_from", "pay");
                String url = "https://drugs.example/v2/native/notice/specialPopulations?id="
                        + DrugDetailMoreNetActivity.getDrugCode(DrugDetailMoreNetActivity.this) + "&spicialTabNum=" + tabNum
                        + "&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() + "&app_version="
                        + AppUtils.getVersionName(context);
                openWebLoader(url);
            } else {
                map.put("detail_from", "free");
                showNetworkTip();
            }
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.getInstance(), "drug_liver_kidney_click",
                    "药物详情-肝/肾损伤点击", map);
        }

        /**
         * 肝/肾损伤点击，先查询权限
         */
        public final void liverAlert(HashMap map) {
            // Asks checkPermission and passes its answer to onLiverKidneyResult.
            checkPermission((Consumer<Boolean>) isPerm -> onLiverKidneyResult(map, isPerm));
        }

        // 配伍禁忌点击
        @JavascriptInterface
        public void zuoyongClick2(String pName, int pLen) {

            final int arrIndex = pLen;
            // pLen is the row index written by buildInteractionHtml; it is looked up in
            // incompatibilities on the bridge thread, before the UI-thread permission check.
            Incompatibility incompatibility = (Incompatibility) getIncompatibilities(DrugDetailMoreNetActivity.this).get(arrIndex);
            AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(),
                    "drug_detail_Incompatibility", "药物详情-配伍禁忌点击");
            runOnUiThread(() -> checkIncompatibilityDetail(incompatibility)); 
        }

    }


    /**
     * Fetches the drug detail, decrypts it and starts the rest of the load. onPostExecute picks
     * the FDA or NMPA path from instructionsType.
     */
    public class DrugDetailTask extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public String doInBackground(Object... params) {
            String result = null;
            try {
                // fromSearch selects the request variant; a non-empty reply is decrypted with the
                // shared key.
                String resultJsonString = DorvebexDrugApi.getDrugDetail(
                        drugId, isFromSearch(DrugDetailMoreNetActivity.this)); 
                if (!TextUtils.isEmpty(resultJsonString)) { 
                    result = app.util.CryptoUtils.decrypt(resultJsonString, "bnpxN3EwRmg0N09kcFhzRQ");
                }
                
            } catch (Exception e) {
                error = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String resultString) {
            // An empty or failed reply closes the screen.
            if (!StringUtils.isNotEmpty(resultString)) {
                finish();
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(resultString);
                // A non-zero code shows its message, but parsing still continues.
                if (jsonObject.optInt("code") != 0) {
                    ToastUtils.showShortToast(jsonObject.optString("msg"));
                }

                // Opened from search the answer is the Chinese text, which the FDA branch reads as
                // extraJson.
                if (isFromSearch(DrugDetailMoreNetActivity.this)) {
                    detailJson = extraJson = jsonObject
                            .optJSONObject("data");
                } else {
                    detailJson = jsonObject
                            .optJSONObject("data");
                } 
            } catch (JSONException e) {

                e.printStackTrace();

            }

            // Without data the no-drug page is shown and no task starts.
            if (getDetailJson(DrugDetailMoreNetActivity.this) == null) {
                loadNoDrugDetailHtml();
                flipOverLayout.setVisibility(View.GONE);
                getProgressBar(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                return;
            }
            setDrugSource(DrugDetailMoreNetActivity.this, getDetailJson(DrugDetailMoreNetActivity.this).optString("instructionsType"));
            // FDA labels hide the 简/详 toggle and the guide and share tabs, and show the translate
            // tab.
            if (getDrugSource(DrugDetailMoreNetActivity.this).equals("fda")) {
                getToggleLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                guideTab.setVisibility(View.GONE);
                shareTab.setVisibility(View.GONE);
                translateTab.setVisibility(View.VISIBLE);
                parseFdaDrug(isFromSearch(DrugDetailMoreNetActivity.this) ? getExtraJson(DrugDetailMoreNetActivity.this)
                                : getDetailJson(DrugDetailMoreNetActivity.this));
                 
                List<DrugDetailValueHolder> list;
                // From search the Chinese item list is used.
                if (isFromSearch(DrugDetailMoreNetActivity.this)) {
                    list = getFdaDrug(DrugDetailMoreNetActivity.this).toChineseFDAList();
                } else {
                    list = getFdaDrug(DrugDetailMoreNetActivity.this).toFDAList();
                }
                Collections.sort(list,
                        (lhs, rhs) -> lhs.getSortFDA() - rhs.getSortFDA());
                // Search history is saved only when the screen was opened from search, before the
                // list is applied.
                if (isFromSearch(DrugDetailMoreNetActivity.this)) {
                    cacheManager.saveSearchHistory(
                            drugId, getDrugName(DrugDetailMoreNetActivity.this), 0);
                }
                startLoadTasks(list);
            } else {
                // NMPA labels show the toggle and the guide and share tabs; the sorted item list
                // goes through refreshContent.
                getToggleLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                guideTab.setVisibility(View.VISIBLE);
                shareTab.setVisibility(View.VISIBLE);
                translateTab.setVisibility(View.GONE);
                parseCnDrug(getDetailJson(DrugDetailMoreNetActivity.this));
                List<DrugDetailValueHolder> list = getDrugBean(DrugDetailMoreNetActivity.this).toList();
                Collections.sort(list,
                        (lhs, rhs) -> lhs.getSort() - rhs.getSort());
                refreshContent(list);
            }
        }

        @Override
        public void onPreExecute() {
            getProgressBar(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one visit record in the background. The decrypted reply is returned but not read, and
     * errors are only logged.
     */
    public class LogVisitTask extends AsyncTask<Object, Integer, String> {
        public VisitLog log;

        public LogVisitTask(VisitLog log) {
            this.log = log;
        }

        @Override
        public String doInBackground(Object... params) {
            String data = null;
            try {

                String result = DorvebexDrugApi.addVisitLog(log);
                if (!TextUtils.isEmpty(result)) {
                    data = app.util.CryptoUtils.decrypt(result, "bnpxN3EwRmg0N09kcFhzRQ");
                } 
            } catch (Exception e) {
                DebugLog.logInfo(getTag(DrugDetailMoreNetActivity.this), e);
            }

            return data;
        }

    }

    /**
     * Fetches which special-population notes exist for the drug code. onPostExecute sets the
     * interactionLoaded gate flag, stores the URL of each section whose flag is 1, and renders.
     */
    public class GestationalLactationTask extends
            AsyncTask<Void, Void, JSONObject> {

        public boolean networkAvailable = false;
        
        public Exception error;
        public List<DrugDetailValueHolder> holders;

        public GestationalLactationTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            try {

                return AppCommonApi
                        .getGestationalLactationDataNew(getDrugCode(DrugDetailMoreNetActivity.this));

            } catch (Exception e) {
                e.printStackTrace();
                error = e;
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {
            // The gate flag is set before any early return, so another task's renderList can still
            // pass the gate.
            setInteractionLoaded(DrugDetailMoreNetActivity.this, true);

            // Being offline shows a toast, and a failed request returns silently. Neither renders
            // here, and the URLs keep their previous values.
            if (!networkAvailable) {

                showToast("请检查您的网络");
                return;
            }
            if (error != null) {
                return;
            } 
            if (result != null) {
                try {

                    int breastfeedingFlag = result.optInt("breastfeedingFlag");
                    int pregnancyFlag = result.optInt("pregnancyFlag");
                    int liverFunctionFlag = result.optInt("liverFunctionFlag");
                    int kidneyFunctionFlag = result.optInt("kidneyFunctionFlag");
                    int childFlag = result.optInt("childFlag");
                    int elderlyFlag = result.optInt("elderlyFlag");

                    // Only flags equal to 1 store a URL; other values leave the field as it was.
                    if (breastfeedingFlag == 1) {
                        genericNameText = result.optString("breastfeedingUrl");

                    }
                    if (pregnancyFlag == 1) {
                        indicationText = result.optString("pregnancyUrl");

                    }
                    if (liverFunctionFlag == 1) {
                        setDosageText(DrugDetailMoreNetActivity.this, result.optString("liverFunctionUrl"));

                    }
                    if (kidneyFunctionFlag == 1) {
                        setAdverseText(DrugDetailMoreNetActivity.this, result.optString("kidneyFunctionUrl"));

                    }
                    if (childFlag == 1) {
                        childInfo = result.optString("childUrl");

                    } 
                    if(elderlyFlag == 1) {
                        elderlyInfo = result.optString("elderlyUrl");

                    }
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            renderList(DrugDetailMoreNetActivity.this, holders);
        }

        @Override
        public void onPreExecute() {
            // A network type of 0 means no connection
            networkAvailable = SystemUtil.getNetworkType(context) != 0;
        }
    }

    /**
     * Checks interactions by generic name with the 相互作用 type and sets the isCollected gate flag.
     */
    public class InteractionTask extends AsyncTask<Void, Void, JSONObject> {
        public List<DrugDetailValueHolder> holders;

        public InteractionTask(List<DrugDetailValueHolder> holders) {
            super();
            this.holders = holders;
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            try {
                return AppCommonApi.getSingleDrugNameCheck(
                        getDrugName(DrugDetailMoreNetActivity.this), "相互作用");
            } catch (JSONException e) {
                return null;
            }

        }

        @Override
        public void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            // The list is cleared first, so a failed request leaves it empty.
            getInteractionDetails(DrugDetailMoreNetActivity.this).clear();

            if (result != null) {
                JSONArray seriousList = result.optJSONArray("seriousList");
                JSONArray cautiousList = result.optJSONArray("cautiousList");
                JSONArray attentionList = result
                        .optJSONArray("attentionList");
                JSONArray contraindicationsList = result
                        .optJSONArray("contraindicationsList");
                List listc = invokeParseInteractionsWithGrade(DrugDetailMoreNetActivity.this, contraindicationsList, "禁忌");
                List lists = invokeParseInteractionsWithGrade(DrugDetailMoreNetActivity.this, seriousList, "严重");
                List listl = invokeParseInteractionsWithGrade(DrugDetailMoreNetActivity.this, cautiousList, "谨慎");
                List lista = invokeParseInteractionsWithGrade(DrugDetailMoreNetActivity.this, attentionList, "注意");

                // Order: serious, cautious, attention, then contraindications.
                getInteractionDetails(DrugDetailMoreNetActivity.this).addAll(lists);
                getInteractionDetails(DrugDetailMoreNetActivity.this).addAll(listl);
                getInteractionDetails(DrugDetailMoreNetActivity.this).addAll(lista);
                getInteractionDetails(DrugDetailMoreNetActivity.this).addAll(listc);
            }

            isCollected = true;
            renderList(DrugDetailMoreNetActivity.this, holders);

        }
    }

    /**
     * Fetches incompatibilities for drugId and sets the isBackEnabled gate flag.
     */
    public class IncompatibilityTask extends AsyncTask<Void, Void, JSONObject> {
        public List<DrugDetailValueHolder> holders;

        public IncompatibilityTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            try {
                return AppCommonApi.getIncompatibilityList(drugId);
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            getIncompatibilities(DrugDetailMoreNetActivity.this).clear();
            if (result != null) {
                try {
                    // The count is kept for the "more" link.
                    tabIndex = result.optInt("count");
                    JSONObject items = result.optJSONObject("items");
                    // items maps groups to objects of arrays; a missing items object gives an
                    // empty iterator.
                    Iterator<?> iterator = items != null ? items.keys() : Collections.emptyIterator();
                    while (iterator.hasNext()) {
                        JSONObject group = (JSONObject) items.get((String) iterator.next());
                        Iterator<?> groupIterator = group.keys();
                        while (groupIterator.hasNext()) {
                            JSONArray array = (JSONArray) group.get((String) groupIterator.next());
                            // Example: arrays of 3, 2 and 4 items add 2, 1 and 1 rows, 4 in all,
                            // because each array stops once the list holds more than one row.
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject item = array.optJSONObject(j);
                                Incompatibility inc = new Incompatibility(item);
                                getIncompatibilities(DrugDetailMoreNetActivity.this).add(inc);
                                // Stop reading this array once more than one item has been collected
                                if (getIncompatibilities(DrugDetailMoreNetActivity.this).size() > 1) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            isBackEnabled = true;
            renderList(DrugDetailMoreNetActivity.this, holders);
        }
    }

    /**
     * Fetches food taboos for the drug code and sets the ingredientLoaded gate flag.
     */
    public class DrugFoodTask extends AsyncTask<Void, Void, JSONArray> {
        public List<DrugDetailValueHolder> holders;

        public DrugFoodTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public JSONArray doInBackground(Void... params) {
            try {
                return AppCommonApi.getDrugFoodListForGeneralId(getDrugCode(DrugDetailMoreNetActivity.this));
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONArray result) {
            super.onPostExecute(result);
            getFdaItemList(DrugDetailMoreNetActivity.this).clear();
            if (result != null) {
                // The parsed list replaces the field; a failed request leaves the cleared list in
                // place.
                fdaItemList = invokeParseFoodTaboos(DrugDetailMoreNetActivity.this, result);
            }
            ingredientLoaded = true;
            renderList(DrugDetailMoreNetActivity.this, holders);
        }
    }

    /**
     * Reads the switch list; the 说明书关注更新 entry supplies consignState and switchKey for the collect
     * dialog. data_list is read from the top-level object, and only when data is present too.
     */
    public class SwitchListTask extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public String doInBackground(Object... params) {
            String jsonString = null;
            try {
                jsonString = DorvebexDrugApi.getSwitchList();
            } catch (Exception e) {
                error = e;
            }
            return jsonString;
        }

        @Override
        public void onPostExecute(String resultJson) {
            if (resultJson == null) {
                return;
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(resultJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                return;
            }

            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject != null) {
                dataObject.optString("initial");
                JSONObject dataListObject = jsonObject
                        .optJSONObject("data_list");

                if (dataListObject != null) {

                    Iterator<?> iterator = dataListObject.keys();

                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        JSONArray list = dataListObject.optJSONArray(key.toString());
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.optJSONObject(i);
                            String name = item.optString("switch_name");
                            if(name.equals("说明书关注更新")) {
                                consignState = item.optInt("switch_flg");
                                switchKey = item.optString("switch_key");
                            }
                                
                        }
                    }

                }

            } 

        }

    }

    /**
     * Builds the news block in htmlBuilder from up to two items and sets the incompatLoaded gate
     * flag. Every path, including offline and failure, sets the flag and renders.
     */
    public class DrugWarningTask extends AsyncTask<Void, Void, JSONObject> {
        public boolean connected = false;
        public Exception error;
        public List<DrugDetailValueHolder> holders;

        public DrugWarningTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public void onPreExecute() {
            int type = SystemUtil.getNetworkType(context);
            connected = type != 0;
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            JSONObject json = null;
            try {
                json = DrugrefImagesApi.getDrugWarnList(getDrugCode(DrugDetailMoreNetActivity.this), 0, 10, 0, null);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(JSONObject drug_type_list) {

            DebugLog.logInfo(getTag(DrugDetailMoreNetActivity.this), "DrugWarningTask");

            if (!connected) {
                setIncompatLoaded(DrugDetailMoreNetActivity.this, true);
                renderList(DrugDetailMoreNetActivity.this, holders);
                showToast("请检查您的网络");
                return;
            }
            if (error != null) {
                setIncompatLoaded(DrugDetailMoreNetActivity.this, true);
                renderList(DrugDetailMoreNetActivity.this, holders);
                return;
            }

            try {
                if (drug_type_list != null) {
                    String err_msg = (String) drug_type_list.opt("err_msg");
                    if (TextUtils.isEmpty(err_msg)) {
                        JSONArray data_list = drug_type_list.optJSONArray("data_list");
                        if (data_list != null && data_list.length() != 0) {
                            StringBuilder htmlBuilder = getHtmlBuilder(DrugDetailMoreNetActivity.this);
                            htmlBuilder.append("<div class=\"infor_message\">");
                            htmlBuilder.append("<div class=\"message-head flex flex-between \">")
                                    .append("<div class=\"message-title item_title\"><strong>动态消息</strong></div>")
                                    .append("<div class=\"message-more-btn\" onclick='onMoreNewsClick();'>");
                            // More than two items shows 更多.
                            if (data_list.length() > 2) {
                                htmlBuilder.append("<p>更多</p>").append("<img class=\"box_right_icon\" src='file:///android_asset/images/ic_blue_right_icon.png'  alt=\"\"/>");
                            }
                            htmlBuilder.append("</div>")
                            .append("</div>");
                            htmlBuilder.append("<div class=\"message-ul\">");
                            boolean isAddBlfy = false;
                            boolean isOtherItem = false;
                            // Example: items [blfy, blfy, xynew] give a single alert row, because
                            // only the first two items are read and the second blfy is skipped.
                            for (int i = 0; i < (data_list.length()>2? 2: data_list.length()); i++) {
                                JSONObject jsonObject = data_list.getJSONObject(i);
                                DrugWarnBean warnBean = new DrugWarnBean(jsonObject);
                                if (warnBean.type.equals("blfy")){//不良反应
                                    if (!isAddBlfy){
                                        htmlBuilder.append("<div class='message-li flex' onclick='drugWarningListClick("+warnBean.contentid+");'>")
                                                .append("<div class=\"message-text overflow-normal flex1 usage_con\">")
                                                .append("药物警戒："+TextUtils.htmlEncode(warnBean.title))
                                                .append("</div>")
                                                .append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt=\"\" class=\"drug_arrow\">")
                                                .append("</div>");
                                        isAddBlfy = true;
                                    }

                                }else {
                                    // At most one row of another type: new indication, revision
                                    // notice or general news, each calling its bridge method with
                                    // contentid.
                                    if (!isOtherItem){
                                        if (warnBean.type.equals("xynew")){//适应症
                                            htmlBuilder.append("<div class='message-li flex' flex-between onclick='drugIndicationListClick("+warnBean.contentid+");'>")
                                                    .append("<div class=\"message-text overflow-normal flex1 usage_con\">")
                                                    .append("新适应症："+TextUtils.htmlEncode(warnBean.title))
                                                    .append("</div>")
                                                    .append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt=\"\" class=\"drug_arrow\">")
                                                    .append("</div>");
                                        }else if (warnBean.type.equals("revision")){//修订公告
                                            htmlBuilder.append("<div class='message-li flex' flex-between onclick='amendmentNoticeClick("+warnBean.contentid+");'>")
                                                    .append("<div class=\"message-text overflow-normal flex1 usage_con\">")
                                                    .append("修订公告："+TextUtils.htmlEncode(warnBean.title))
                                                    .append("</div>")
                                                    .append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt=\"\" class=\"drug_arrow\">")
                                                    .append("</div>");
                                        }else {//其他
                                            htmlBuilder.append("<div class='message-li flex' flex-between onclick='commonNewsClick("+warnBean.contentid+");'>")
                                                    .append("<div class=\"message-text overflow-normal flex1 usage_con\">")
                                                    .append(TextUtils.htmlEncode(warnBean.title))
                                                    .append("</div>")
                                                    .append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt=\"\" class=\"drug_arrow\">")
                                                    .append("</div>");
                                        }

                                        isOtherItem = true;
                                    }else {
                                        continue;
                                    }
                                }
                            }
                            htmlBuilder.append("</div>");
                            htmlBuilder.append("</div>");
                        } else {
                            setIncompatLoaded(DrugDetailMoreNetActivity.this, true);
                            renderList(DrugDetailMoreNetActivity.this, holders);
                            return;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setIncompatLoaded(DrugDetailMoreNetActivity.this, true);
            renderList(DrugDetailMoreNetActivity.this, holders);
        }
    }

    // Fetches articles for drugId only to decide hasLoaded (the e-messenger badge). No HTML is written.
    public class MrArticleTask extends AsyncTask<Void, Void, String> {

        public boolean connected = false;
        public Exception error;
        public List<DrugDetailValueHolder> holders;

        public MrArticleTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public void onPreExecute() {
            int type = SystemUtil.getNetworkType(context);
            connected = type != 0;
        }

        @Override
        public String doInBackground(Void... params) {
            String json = null;
            try {
                json = DrugrefImagesApi.getDoMrArticle(drugId, 1, 10);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(String json) {
            try {
                if (json != null) {
                    JSONObject object = new JSONObject(json);
                    JSONObject data = object.optJSONObject("data");
                    // A body without "data" or "list" throws here. That is caught below, so
                    // hasLoaded only ever changes when the list is non-empty.
                    JSONArray array = data.optJSONArray("list");
                    if (array.length() > 0){
                        hasLoaded = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The list is marked ready and rendered after hasLoaded is decided and before
            // connectivity is checked, so this section never holds up the page.
            setDataReady(DrugDetailMoreNetActivity.this, true);
            renderList(DrugDetailMoreNetActivity.this, holders);
            DebugLog.logInfo(getTag(DrugDetailMoreNetActivity.this), "DoMrArticleTask");
            if (!connected) {
                showToast("请检查您的网络");
            }
        }
    }

    /**
     * Fetches the first adverse-reaction entry for the drug code and sets the translationLoaded
     * gate flag.
     */
    public class UntowardTask extends AsyncTask<Void, Void, JSONObject> {
        public boolean connected = false;
        public Exception error;
        public List<DrugDetailValueHolder> holders;

        public UntowardTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public void onPreExecute() {
            int type = SystemUtil.getNetworkType(context);
            connected = type != 0;
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            JSONObject json  = null;
            try {
                json = DrugrefImagesApi.getUntowardList(getDrugCode(DrugDetailMoreNetActivity.this),0, 1, 0);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(JSONObject drug_type_list) {
            translationLoaded = true;
            // renderList runs on every outcome, including no network and a failed request, and
            // again once the adverse-reaction row below is appended.
            renderList(DrugDetailMoreNetActivity.this, holders);
            DebugLog.logInfo(getTag(DrugDetailMoreNetActivity.this), "UntowardTask");
            if (!connected) {
                showToast("请检查您的网络");
                return;
            }
            if (error != null) {
                return;
            }

            try {
                if (drug_type_list != null) {
                    String err_msg = (String) drug_type_list.opt("err_msg");
                    if (TextUtils.isEmpty(err_msg)) {
                        JSONArray data_list = drug_type_list.optJSONArray("data_list");
                        if (data_list != null && data_list.length() != 0) {
                            // Only the first entry is used. The row is skipped when the title is
                            // empty.
                            JSONObject jsonObject = data_list.getJSONObject(0);
                            DrugWarnBean warnBean = new DrugWarnBean(jsonObject);
                            if (!TextUtils.isEmpty(warnBean.title)){
                                getHtmlBuilder(DrugDetailMoreNetActivity.this)
                                        .append("<div class='drug_tipItem flex-between' onclick='drugWarningListClick("+warnBean.contentid+");'>")
                                        .append("<div class='flex1 drug_tip_lf flex-box'>")
                                        .append("<span class='drug_tip_sign harmful'>不良反应</span>")
                                        .append("<div class='flex1 overflow-normal item_content'>")
                                        .append(TextUtils.htmlEncode(warnBean.title))
                                        .append("</div>")
                                        .append("</div>")
                                        .append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt='' class='drug_arrow'>")
                                        .append("</div>");
                                // The row is added to htmlBuilder after the first renderList call,
                                // so it appears only through this second call or a later one.
                                renderList(DrugDetailMoreNetActivity.this, holders);
                            }

                        } else {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only in the simple layout. It fetches related labels for the drug code, builds
     * detailUrl from them and sets the isTracked gate flag.
     */
    public class DrugRecommendTask extends AsyncTask<Void, Void, List<DrugNet>> {

        public List<DrugDetailValueHolder> holders;

        public DrugRecommendTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public List<DrugNet> doInBackground(Void... params) {
            List<DrugNet> drugNetList;
            try {
                String drugCode = getDrugCode(DrugDetailMoreNetActivity.this);
                drugNetList = AppCommonApi.getDrugRecommend(drugCode);
            } catch (JSONException e) {
                return null;
            }

            return drugNetList;
        }

        @Override
        public void onPostExecute(List<DrugNet> drugNetList) {
            super.onPostExecute(drugNetList);
            // A failed request keeps the previous interactionItems; detailUrl is rebuilt either
            // way.
            if (drugNetList != null) {
                setInteractionItems(DrugDetailMoreNetActivity.this, drugNetList);
            }
            detailUrl = invokeBuildRelatedInstructionsHtml(DrugDetailMoreNetActivity.this);
            isTracked = true;
            renderList(DrugDetailMoreNetActivity.this, holders);
        }
    }

    /**
     * Fetches guidelines for the kosId and drug code, sets footprintEnabled and updates the guide
     * tab.
     */
    public class GuidelineTask extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public String doInBackground(Object... params) {
            String json = null;
            try {
                json = DorvebexDrugApi.guideline(drugAlias, getDrugCode(DrugDetailMoreNetActivity.this));
            } catch (Exception ex) {
                error = ex;
            }
            return json;
        }

        @Override
        public void onPostExecute(String result) {
            // A failed request leaves the tab as it was, an empty reply hides it, and unparsable
            // JSON returns without changes.
            if (error != null) {
                return;
            }
            if (TextUtils.isEmpty(result)) {
                guideTab.setVisibility(View.GONE);
                return;
            }

            Gson gson = new Gson();
            GuidelineBean mData;
            try {
                mData = gson.fromJson(result, GuidelineBean.class);
            } catch (JsonParseException e) {
                return;
            }
            if (mData.getData_list() != null && mData.getData_list().size() > 0){
                footprintEnabled = true;
            }else {
                footprintEnabled = false;
            }

            if (getCollectEnabled(DrugDetailMoreNetActivity.this) || getFootprintEnabled(DrugDetailMoreNetActivity.this)){
                guideTab.setVisibility(View.VISIBLE);
            }else {
                guideTab.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled() {

        }

        @Override
        public void onPreExecute() {

        }
    }

    /**
     * Looks up an entry tag by id and follows its first tag: "app" jumps open this screen or a web
     * page, and "applet" jumps open the mini program.
     */
    public class EntryTagTask extends AsyncTask<Void, Void, String> {

        public boolean connected = false;
        public Exception error;
        public int entryId;

        @Override
        public void onPreExecute() {
            int type = SystemUtil.getNetworkType(context);
            connected = type != 0;
        }

        public EntryTagTask(int entryId) {
            this.entryId = entryId;
        }

        @Override
        public String doInBackground(Void... params) {
            String json = null;
            try {
                json = DrugrefImagesApi.getEntryTag(entryId);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(String json) {
            // Being offline shows a toast; a failed request returns silently.
            if (!connected) {
                showToast("请检查您的网络");
                return;
            }
            if (error != null) {
                return;
            }

            try {
                if (json != null) {
                    JSONObject object = new JSONObject(json);
                    String success = object.optString("success_msg");
                    if (success.equals("success")) {
                        JSONArray array = object.optJSONArray("data");
                        if (array != null && array.length() > 0) {
                            JSONObject firstTag = array.optJSONObject(0);
                            if (firstTag == null) {
                                return;
                            }
                            String jump_type = firstTag.optString("jump_type");
                            String jump_url = firstTag.optString("jump_url");
                            String tag_type = firstTag.optString("tag_type");
                            if (jump_type == null) {
                                return;
                            }
                            if (jump_type.equals("app")) {
                                Intent intentPlay = new Intent();
                                Bundle bundlePlay = new Bundle();
                                // Example: jump_url "x?detailId=123" gives detealId "123". A URL
                                // without detailId= throws, and the catch only prints it.
                                if (tag_type.equals("药品词")) {//若为药品名称则跳转本界面
                                    intentPlay.setClass(context, DrugDetailMoreNetActivity.class);
                                    String[] split = jump_url.split("detailId=");
                                    String detealId = split[1];
                                    bundlePlay.putString("detealId", detealId);
                                } else {
                                    intentPlay.setClass(context, ViewWebActivity.class);
                                    // Other app tags open the web page with the scene and token
                                    // appended.
                                    bundlePlay.putString("url", jump_url + "&scene=" + "yy_app&token=" + UserUtils.getUserToken());
                                }

                                intentPlay.putExtras(bundlePlay);
                                startActivity(intentPlay);
                            } else if (jump_type.equals("applet")) {//小程序进入
                                openMiniProgram(jump_url);
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the "搜不到说明书" feedback for this drug, identified by the user id (or device id) and
     * "simple-name-company".
     */
    public class FeedbackTask extends AsyncTask<Object, Integer, JSONObject> {

        public FeedbackTask() {
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            String reason = "搜不到说明书";
            String billId = UserUtils.getUserId();
            if (billId == null) {
                billId = DeviceIdUtil.INSTANCE.getDeviceId();
            }
            String lexiconId = getDrugName(DrugDetailMoreNetActivity.this) + '-' + getCompany(DrugDetailMoreNetActivity.this);
            lexiconId = "simple-" + lexiconId;
            return AppCommonApi.drugFeedback(billId, reason, lexiconId, drugId, context);
        }

        @Override
        public void onPostExecute(JSONObject result) {
            try {
                // A missing or empty err_msg counts as success. The collect dialog is dismissed
                // only on success, so after an error message it stays up.
                if (result.isNull("err_msg") || TextUtils.isEmpty(result.getString("err_msg"))) {
                    showToast("提交成功");
                    DrugDetailMoreNetActivity.this.setResult(Activity.RESULT_OK);
                    collectDialog.dismiss();
                } else {
                    showToast(result.getString("err_msg"));
                }
            } catch (Exception ex) {
                showToast(ex.getMessage());
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    // Fetches the Chinese FDA label the first time translation is switched on, then shows it the
    // way the translate tab shows the cached copy.
    public class TranslateTask extends AsyncTask<Object, Integer, String> {

        @Override
        public String doInBackground(Object... params) {
            try {
                // true selects the variant that DrugDetailTask uses when fromSearch is set, whose
                // reply is read as the Chinese label.
                String result = DorvebexDrugApi.getDrugDetail(drugId, true);
                return TextUtils.isEmpty(result) ? null : app.util.CryptoUtils.decrypt(result, "bnpxN3EwRmg0N09kcFhzRQ");
            } catch (Exception e) {
                DebugLog.logInfo(tag, e);
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            try {
                fdaChineseJson = result == null ? null : new JSONObject(result).optJSONObject("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Without an answer the icon stays on and the next tap on the tab asks again.
            if (fdaChineseJson == null) {
                return;
            }
            toggleLayout.setVisibility(View.GONE);
            shareTab.setVisibility(View.GONE);
            guideTab.setVisibility(View.GONE);
            translateTab.setVisibility(View.VISIBLE);
            parseFdaDrug(fdaChineseJson);
            // translateOn is true when this task is started from the translate tab, so the Chinese
            // list is chosen.
            List<DrugDetailValueHolder> list = translateOn ? fdaDrug.toChineseFDAList() : fdaDrug.toFDAList();
            Collections.sort(list, (holder, other) -> holder.getSortFDA() - other.getSortFDA());
            startLoadTasks(list);
        }
    }
}
