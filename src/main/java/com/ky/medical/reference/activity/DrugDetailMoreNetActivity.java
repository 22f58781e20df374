package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.BaseDrugNetFDA;
import com.ky.medical.reference.bean.CatalogueBean;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.presenter.DrugCasePresenter;
import com.ky.medical.reference.promotion.Ad;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import analytics.AnalyticsTracker;
import cyvovik.UserCacheStore;
import app.reference.entry.FoodTaboo;
import io.reactivex.functions.Consumer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import reference.ui.MedCaseListener;
import drug.model.DrugNet;
import org.json.JSONObject;
import share.ShareContent;
import share.ShareDialog;

/**
 * Deep links routed with the key "detail" open this screen, so changing the key changes which
 * links land here.
 */
@MLinkRouter(keys = "detail")
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {

    public static final String MIME_TYPE = "text/html";

    public static final String ENCODING = "utf-8";

    /**
     * This marker is replaced with the generated body HTML, so it must stay a string that never
     * occurs in real content.
     */
    public static final String CONTENT_PLACEHOLDER = "${content}";

    public static final String ITEM_TITLE_PLACEHOLDER = "${item_title}";

    public static final String ITEM_CONTENT_PLACEHOLDER = "${item_content}";

    /**
     * The prefix ends in "detailId=", so the id is appended directly with no separator. For
     * example, id 42 gives "...drug_info.do?detailId=42".
     */
    public static final String DETAIL_URL_PREFIX = "https://drugs.example/mobile/drug_info.do?detailId=";

    /**
     * The literal ${item_title} and ${item_content} markers must match ITEM_TITLE_PLACEHOLDER and
     * ITEM_CONTENT_PLACEHOLDER exactly. If they differ, replacement leaves raw markers in the
     * page.
     */
    public static final String ITEM_TEMPLATE = " <div class='infor_block '><div class='tit'><div class='flex-box'><div class='flex-item bold tit-title item_title'>\u3010${item_title}\u3011</div></div></div><div class='usage_con usage_conc_nes'>${item_content}</div></div>";

    public ProgressBar progressBar;

    public String detailId;

    public String drugName;

    public String drugAlias;

    public String drugType;

    public int itemPosition;

    public String genericName;

    public String selectedTitle;

    public String companyName;

    public String guideTitle;

    public BaseDrugNet.GuideScheme guideScheme;

    public List<String> keywordList;

    public int textSizeLevel;

    public View contentView;

    public ImageView closeIcon;

    public Dialog loadingDialog;

    public LinearLayout guideLayout;

    public SeekBar fontSeekBar;

    public LinearLayout caseLayout;

    public RelativeLayout findBarLayout;

    public LinearLayout interactionLayout;

    public LinearLayout incompatibilityLayout;

    public String searchText;

    public boolean guideShown;

    public boolean fromSearch;

    public TextView catalogTitleView;

    public boolean loaded;

    public ImageView shareIcon;

    public ImageView collectIcon;

    public JSONObject detailJson;

    public ImageView backIcon;

    public View tabView;

    public ImageView correctIcon;

    public View findBarView;

    public ImageView feedbackIcon;

    public View maskView;

    public boolean collected;

    public View emptyView;

    public boolean fdaLoaded;

    public View errorView;

    public boolean translating;

    public View loadingView;

    public ActionMode actionMode;

    public ClearableEditText searchEdit;

    public EditText findEdit;

    public int scrollY;

    public BaseDrugNetFDA fdaDrug;

    public String fdaHtml;

    public boolean translateOn;

    public int fdaTabIndex;

    public JSONObject fdaJson;

    public JSONObject fdaChineseJson;

    public int tabIndex;

    public TextView tipView;

    public DrugCasePresenter casePresenter;

    public BaseDrugNet drugBean;

    public Ad ad;

    public long lastClickTime;

    public Serializable drugData;

    public InputMethodManager inputMethodManager;

    public List<List<BaseDrugNet.ListCateData>> catalogueGroups;

    public String shareUrl;

    public ShareDialog shareDialog;

    public ImageView moreIcon;

    public LinearLayout bottomLayout;

    public FrameLayout contentFrame;

    public LoadDetailTask loadTask;

    public ShareContent shareContent;

    public String shareTitle;

    public LinearLayout chemLayout;

    public Context context;

    public UserCacheStore userCacheStore;

    public Dialog progressDialog;

    public String drugId;

    public PopupWindow morePopup;

    public ImageView searchIcon;

    public String drugTitle;

    public CustomActionWebView webView;

    public PopupWindow catalogPopup;

    public ListView catalogListView;

    /**
     * These ids follow the bottom tab order, and tabClickListener dispatches on the same ids.
     */
    public int[] tabIds = {R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i, R.id.tab_rb_photo,
            R.id.tab_rb_f};

    public JSONObject resultJson = null;

    public boolean expanded = false;

    public StringBuilder htmlBuilder = new StringBuilder();

    /**
     * This starts as an empty sequence rather than null, so reading it before any text is selected
     * needs no null check.
     */
    public CharSequence selectedText = "";

    public boolean loginValid = true;

    public List<DrugNet> similarDrugList = new ArrayList<>();

    public StringBuilder contentBuilder = new StringBuilder();

    public boolean hasContent = false;

    public List<InteractionDetailBean> interactionList = new ArrayList<>();

    public List<Incompatibility> incompatibilityList = new ArrayList<>();

    public List<FoodTaboo> foodTabooList = new ArrayList<>();

    public boolean dataLoaded = false;

    public boolean firstLoad = true;

    public boolean interactionLoaded = false;

    public boolean incompatibilityLoaded = false;

    public boolean foodTabooLoaded = false;

    public boolean caseLoaded = false;

    public boolean guideLoaded = false;

    public boolean detailLoaded = false;

    public boolean fdaShown = false;

    public boolean paused = false;

    public boolean tracked = false;

    /**
     * These texts start empty rather than null, so appending them into HTML never inserts the
     * literal text "null".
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
     * Paging is 1-based with 20 rows per page, so page 1 covers rows 1 to 20 and page 2 covers
     * rows 21 to 40.
     */
    public int pageNo = 1;

    public int pageSize = 20;

    /**
     * These stay null until set, so callers must check them before use.
     */
    public String anchorName = null;

    public String guideHtml = null;

    public String detailUrl = null;

    public String searchQuery = null;

    public String placeholderUrl = null;

    public List<CatalogueBean> catalogueList = new ArrayList<>();

    public List<CatalogueBean> fdaCatalogueList = new ArrayList<>();

    public List<CatalogueBean> guideCatalogueList = new ArrayList<>();

    public List<CatalogueBean> caseCatalogueList = new ArrayList<>();

    public List<CatalogueBean> interactionCatalogueList = new ArrayList<>();

    public List<CatalogueBean> incompatibilityCatalogueList = new ArrayList<>();

    /**
     * Only a completed share is recorded. Each known platform maps to its own event id and name,
     * and any other platform still sends an event, with an empty id and name.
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
            AnalyticsTracker.trackEvent(DrugDetailMoreNetActivity.getActivityContext(DrugDetailMoreNetActivity.this),
                    eventId, eventName);
        }

        @Override
        public void onError(Platform platform, int action, Throwable error) {
            // A failed share is only logged, and the user gets no message from here.
            error.printStackTrace();
        }
    };

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tab_rb_photo) {
                AnalyticsTracker.trackEvent(DrugrefApplication.appContext, "drug_details_guide_click",
                        "\u836f\u7269\u8be6\u60c5-\u7528\u836f\u6307\u5357\u70b9\u51fb");
                // The guide tab needs a valid login. If there is none, checkLogin starts the login
                // flow and returns false, so the materials screen is not opened.
                if (!DrugDetailMoreNetActivity.checkLoginState(DrugDetailMoreNetActivity.this)) {
                    return;
                }
                // Extras travel by string key, so these names must match the keys
                // DrugRelevantMaterialsActivity reads.
                Bundle bundle = new Bundle();
                bundle.putString("ingredientData", DrugDetailMoreNetActivity.getIngredientData(DrugDetailMoreNetActivity.this));
                bundle.putString("kosId", DrugDetailMoreNetActivity.getKosId(DrugDetailMoreNetActivity.this));
                bundle.putLong("kosIdForDrugSubstance",
                        DrugDetailMoreNetActivity.getKosIdForDrugSubstance(DrugDetailMoreNetActivity.this));
                bundle.putBoolean("isCaseShow", DrugDetailMoreNetActivity.isCaseShow(DrugDetailMoreNetActivity.this));
                bundle.putBoolean("isGuideShow", DrugDetailMoreNetActivity.isGuideShow(DrugDetailMoreNetActivity.this));
                Intent intent = new Intent(DrugDetailMoreNetActivity.getActivityContext(DrugDetailMoreNetActivity.this),
                        DrugRelevantMaterialsActivity.class);
                intent.putExtras(bundle);
                DrugDetailMoreNetActivity.this.startActivity(intent);
            } else if (id == R.id.tab_rb_d) {
                AnalyticsTracker.trackEvent(DrugrefApplication.appContext, "drug_details_lookup",
                        "\u836f\u7269\u8be6\u60c5-\u67e5\u627e\u70b9\u51fb");
                // The find bar is shown before the keyboard is requested, so that the edit text is
                // visible when the input method is asked to focus it.
                DrugDetailMoreNetActivity.showFindBar(DrugDetailMoreNetActivity.this);
                CommonUtil.showInputKeyboard(DrugDetailMoreNetActivity.getFindEdit(DrugDetailMoreNetActivity.this),
                        DrugDetailMoreNetActivity.getActivityContext(DrugDetailMoreNetActivity.this));
            } else if (id == R.id.tab_rb_n) {
                DrugDetailMoreNetActivity.this.showShareDialog();
            } else if (id == R.id.tab_rb_i) {
                AnalyticsTracker.trackEvent(DrugrefApplication.appContext, "drug_details_catalogue",
                        "\u836f\u7269\u8be6\u60c5-\u76ee\u5f55\u70b9\u51fb");
                AnalyticsTracker.track("d_brief_catalog_click");
                // With no popup window created yet, a tap on the catalogue tab does nothing. With
                // one, each tap toggles it between shown and dismissed.
                if (DrugDetailMoreNetActivity.getPopupWindow(DrugDetailMoreNetActivity.this) != null) {
                    if (DrugDetailMoreNetActivity.getPopupWindow(DrugDetailMoreNetActivity.this).isShowing()) {
                        DrugDetailMoreNetActivity.getPopupWindow(DrugDetailMoreNetActivity.this).dismiss();
                    } else {
                        DrugDetailMoreNetActivity.showCatalogPopup(DrugDetailMoreNetActivity.this);
                    }
                }
            } else if (id == R.id.tab_rb_f) {
                AnalyticsTracker.trackClick(DrugrefApplication.appContext, "drug_details_translate_click",
                        "\u836f\u7269\u8be6\u60c5-\u7ffb\u8bd1\u70b9\u51fb");
                DrugDetailMoreNetActivity.getTranslateIcon(DrugDetailMoreNetActivity.this).isSelected();
                DrugDetailMoreNetActivity.getTranslateIcon(DrugDetailMoreNetActivity.this).isClickable();
                DrugDetailMoreNetActivity activity = DrugDetailMoreNetActivity.this;
                // The click count goes up on every tap of this tab, in either direction of the
                // toggle.
                DrugDetailMoreNetActivity.setTranslateClickCount(activity,
                        DrugDetailMoreNetActivity.getTranslateClickCount(activity) + 1);
                // Keep the reading position on the catalogue entry with the current title
                if (!TextUtils.isEmpty(DrugDetailMoreNetActivity.getCurrentTitle(DrugDetailMoreNetActivity.this))) {
                    // The loop does not stop at the first match, so if several catalogue entries
                    // share the current title, the position of the last one is the one kept.
                    for (int i = 0; i < DrugDetailMoreNetActivity.this.catalogueList.size(); i++) {
                        String title = DrugDetailMoreNetActivity.this.catalogueList.get(i).getTitle();
                        int getmPos = DrugDetailMoreNetActivity.this.catalogueList.get(i).getmPos();
                        if (DrugDetailMoreNetActivity.getCurrentTitle(DrugDetailMoreNetActivity.this).equals(title)) {
                            // This records the catalogue position of the current title, so the
                            // reading spot survives the language switch.
                            DrugDetailMoreNetActivity.setScrollPosition(DrugDetailMoreNetActivity.this, getmPos);
                        }
                    }
                }
                // A selected icon means translation is currently on, so this branch switches it
                // off, and the else branch switches it on.
                if (DrugDetailMoreNetActivity.getTranslateIcon(DrugDetailMoreNetActivity.this).isSelected()) {
                    DrugDetailMoreNetActivity.getTranslateTipView(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                    DrugDetailMoreNetActivity.getTranslateIcon(DrugDetailMoreNetActivity.this).setSelected(false);
                    DrugDetailMoreNetActivity.getTranslateIcon(DrugDetailMoreNetActivity.this)
                            .setImageResource(R.drawable.ic_fanyi_unsel);
                    DrugDetailMoreNetActivity.setTranslateOn(DrugDetailMoreNetActivity.this, false);
                    // Turning translation off redraws the FDA view only when Chinese data was
                    // loaded before. Otherwise only the icon, the tip and the translateOn flag
                    // change.
                    if (DrugDetailMoreNetActivity.getChineseFdaJson(DrugDetailMoreNetActivity.this) != null) {
                        DrugDetailMoreNetActivity.getDetailLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                        DrugDetailMoreNetActivity.getInteractionLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                        DrugDetailMoreNetActivity.getGuideLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                        DrugDetailMoreNetActivity.getFdaLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                        DrugDetailMoreNetActivity activity1 = DrugDetailMoreNetActivity.this;
                        DrugDetailMoreNetActivity.applyMoreDetailObject(activity1,
                                DrugDetailMoreNetActivity.isChineseMode(activity1)
                                ? DrugDetailMoreNetActivity.getChineseFdaJson(DrugDetailMoreNetActivity.this)
                                : DrugDetailMoreNetActivity.getFdaJson(DrugDetailMoreNetActivity.this));
                        List<DrugDetailValueHolder> list;
                        if (DrugDetailMoreNetActivity.isChineseMode(DrugDetailMoreNetActivity.this)) {
                            list = DrugDetailMoreNetActivity.getFdaDrug(DrugDetailMoreNetActivity.this).toChineseFDAList();
                        } else {
                            list = DrugDetailMoreNetActivity.getFdaDrug(DrugDetailMoreNetActivity.this).toFDAList();
                        }
                        // Sections are ordered ascending by getSortFDA, and the list comes from
                        // fdaDrug. fdaDrug must therefore be set whenever the Chinese FDA JSON is
                        // set, or this path throws.
                        Collections.sort(list, (holder, other) -> holder.getSortFDA() - other.getSortFDA());
                        DrugDetailMoreNetActivity.applyHolderList(DrugDetailMoreNetActivity.this, list);
                    }
                } else {
                    DrugDetailMoreNetActivity.getTranslateTipView(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                    DrugDetailMoreNetActivity.getTranslateIcon(DrugDetailMoreNetActivity.this).setSelected(true);
                    DrugDetailMoreNetActivity.getTranslateIcon(DrugDetailMoreNetActivity.this)
                            .setImageResource(R.drawable.ic_fanyi_sel);
                    DrugDetailMoreNetActivity.setTranslateOn(DrugDetailMoreNetActivity.this, true);
                    // Turning translation on fetches the Chinese FDA data only the first time.
                    // After that, the cached JSON is redrawn without any network call.
                    if (DrugDetailMoreNetActivity.getChineseFdaJson(DrugDetailMoreNetActivity.this) == null) {
                        // The task runs off the click, and the view refreshes once the Chinese
                        // data arrives.
                        new TranslateTask().execute();
                    } else {
                        DrugDetailMoreNetActivity.getDetailLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                        DrugDetailMoreNetActivity.getInteractionLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                        DrugDetailMoreNetActivity.getGuideLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                        DrugDetailMoreNetActivity.getFdaLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
                        DrugDetailMoreNetActivity activity1 = DrugDetailMoreNetActivity.this;
                        // This branch always loads the Chinese FDA JSON, while the section list
                        // below still follows isChineseMode. The page object and the item list can
                        // therefore come from different languages if that mode is off.
                        DrugDetailMoreNetActivity.applyMoreDetailObject(activity1,
                                DrugDetailMoreNetActivity.getChineseFdaJson(activity1));
                        List<DrugDetailValueHolder> list;
                        if (DrugDetailMoreNetActivity.isChineseMode(DrugDetailMoreNetActivity.this)) {
                            list = DrugDetailMoreNetActivity.getFdaDrug(DrugDetailMoreNetActivity.this).toChineseFDAList();
                        } else {
                            list = DrugDetailMoreNetActivity.getFdaDrug(DrugDetailMoreNetActivity.this).toFDAList();
                        }
                        // This is the same ascending getSortFDA order as the translate-off path,
                        // so both languages list their sections in one order.
                        Collections.sort(list, (holder, other) -> holder.getSortFDA() - other.getSortFDA());
                        DrugDetailMoreNetActivity.applyHolderList(DrugDetailMoreNetActivity.this, list);
                    }
                }
            }
        }
    };

    public static boolean isFromSearch(DrugDetailMoreNetActivity activity) {
        return activity.fromSearch;
    }

    public static void setAdverseText(DrugDetailMoreNetActivity activity, String adverseText) {
        activity.adverseText = adverseText;
    }

    /**
     * This returns the same tag field as getPageTag and getActivityTag, and the three are
     * interchangeable.
     */
    public static String getTag(DrugDetailMoreNetActivity activity) {
        return activity.tag;
    }

    public static LinearLayout getBottomLayout(DrugDetailMoreNetActivity activity) {
        return activity.bottomLayout;
    }

    public static void setContext(DrugDetailMoreNetActivity activity, Context context) {
        activity.context = context;
    }

    public static String getPageTag(DrugDetailMoreNetActivity activity) {
        return activity.tag;
    }

    public static EditText getFindEdit(DrugDetailMoreNetActivity activity) {
        return activity.findEdit;
    }

    public static void setLoadTask(DrugDetailMoreNetActivity activity, LoadDetailTask loadTask) {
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

    public static void startLogin(DrugDetailMoreNetActivity activity, String text, int requestCode) {
        activity.toLogin(text, requestCode);
    }

    public static LoadDetailTask getLoadTask(DrugDetailMoreNetActivity activity) {
        return activity.loadTask;
    }

    public static void setFdaJson(DrugDetailMoreNetActivity activity, JSONObject fdaJson) {
        activity.fdaJson = fdaJson;
    }

    /**
     * requestWithCallback, executeWithCallback and startWithCallback all delegate to
     * runWithCallback in the same way.
     */
    public static void requestWithCallback(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.runWithCallback(consumer);
    }

    public static View getErrorView(DrugDetailMoreNetActivity activity) {
        return activity.errorView;
    }

    public static void setFdaChineseJson(DrugDetailMoreNetActivity activity, JSONObject fdaChineseJson) {
        activity.fdaChineseJson = fdaChineseJson;
    }

    /**
     * This has the same effect as hideLoading, since both call dismissLoading.
     */
    public static void closeLoading(DrugDetailMoreNetActivity activity) {
        activity.dismissLoading();
    }

    public static TextView getCatalogTitleView(DrugDetailMoreNetActivity activity) {
        return activity.catalogTitleView;
    }

    public static void setItemPosition(DrugDetailMoreNetActivity activity, int position) {
        activity.itemPosition = position;
    }

    public static void executeWithCallback(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.runWithCallback(consumer);
    }

    public static String getSearchText(DrugDetailMoreNetActivity activity) {
        return activity.searchText;
    }

    public static void setSelectedTitle(DrugDetailMoreNetActivity activity, String title) {
        activity.selectedTitle = title;
    }

    public static void hideLoading(DrugDetailMoreNetActivity activity) {
        activity.dismissLoading();
    }

    private void openMiniProgram(String path) {
        // A new request and a new API handle are built on each call, so nothing is kept between
        // launches.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 0 opens the release version of the mini program
        req.miniprogramType = 0;
        // This uses the activity's context field, so it must be set before a mini program can be
        // opened.
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").sendReq(req);
    }

    /**
     * The raw List type leaves element checks to the caller, and the list holds
     * BaseDrugNetFDA.FdaData items.
     */
    public static List getFdaChineseDataList(DrugDetailMoreNetActivity activity) {
        return activity.fdaChineseDataList;
    }

    public static void setTranslateOn(DrugDetailMoreNetActivity activity, boolean translateOn) {
        activity.translateOn = translateOn;
    }

    public static void startWithCallback(DrugDetailMoreNetActivity activity, Consumer consumer) {
        activity.runWithCallback(consumer);
    }

    private void scrollToItem(int position) {
        // The integer position goes straight into a javascript: URL that calls scroll2Item in the
        // loaded page. The page must define that function, or the call has no effect.
        String script = "javascript:scroll2Item(" + position + ")";
        webView.loadUrl(script);
    }

    public static Ad getAd(DrugDetailMoreNetActivity activity) {
        return activity.ad;
    }

    public static Serializable getDrugData(DrugDetailMoreNetActivity activity) {
        return activity.drugData;
    }

    /**
     * The caller's list object is stored as-is, and no copy is made, so later changes to it show
     * here.
     */
    public static void setFoodTabooList(DrugDetailMoreNetActivity activity, List foodTabooList) {
        activity.foodTabooList = foodTabooList;
    }

    // HTML label for the drug's restriction level (1, 2 or 3); empty for other values
    private String getLevelLabel(int level) {
        StringBuilder builder = new StringBuilder();
        // Levels 1, 2 and 3 each give one fixed floating label span. Any other level, including 0
        // or a negative value, gives an empty string, so no label is drawn.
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

    public static BaseDrugNet getDrugBean(DrugDetailMoreNetActivity activity) {
        return activity.drugBean;
    }

    public static ProgressBar getProgressBar(DrugDetailMoreNetActivity activity) {
        return activity.progressBar;
    }

    /**
     * This is the static entry point the click listener uses to run the same login check.
     */
    public static boolean checkLoginState(DrugDetailMoreNetActivity activity) {
        return activity.checkLogin();
    }

    /**
     * loginValid starts as true, so this check passes until something clears the flag. When it
     * fails, login starts with request code 12 and the caller gets false.
     */
    private boolean checkLogin() {
        if (!loginValid) {
            toLogin("", 12);
        }
        return loginValid;
    }

    /**
     * Only flag 1 produces the label. Any other value, including 0, gives an empty string.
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
}
