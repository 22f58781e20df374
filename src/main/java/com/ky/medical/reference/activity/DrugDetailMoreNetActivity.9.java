package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.presenter.DrugCasePresenter;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import actionmenu.ActionSelectListener;
import analytics.AnalyticsTracker;
import cyvovik.UserCacheStore;
import database.CacheDatabase;
import io.reactivex.functions.Consumer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import reference.ui.MedCaseListener;
import share.ShareContent;
import share.ShareDialog;
import app.feedback.ToastUtils;
import tools.ClipboardUtils;
import app.http2.DateUtils;
import app.http2.DebugLog;
import app.http2.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MLinkRouter(keys = { "detail" })
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {
    public String drugId;
    public JSONObject drugJson;
    public UserCacheStore cacheManager;
    public boolean fromSearch;
    public String drugNameEn;
    public Context context9;
    public CustomActionWebView webView;
    public View contentView;
    public ProgressBar progressBar;
    public FrameLayout contentFrame;
    public LinearLayout fdaContainer;
    public LinearLayout catalogLayout;
    public LinearLayout bottomLayout2;
    public LinearLayout bottomLayout;
    public LinearLayout bottomLayout3;
    public RelativeLayout rootLayout;
    public ImageView backIcon;
    public ImageView backIcon2;
    public ImageView jianImage;
    public ImageView noteTabIcon;
    public ImageView cnInstructionTag;
    public ImageView fdaInstructionTag;

    public DrugCasePresenter casePresenter;
    public List<CatalogueBean> catalogueList = new ArrayList<>();

    public List<List<BaseDrugNet.ListCateData>> catalogueGroups;

    public TextView emptyView;

    public Serializable serializableExtra;
    public String extraString;
    public ShareContent shareContent;
    public ShareDialog shareDialog;
    public int[] tabIds = {R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i, R.id.tab_rb_photo,
            R.id.tab_rb_f};

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_detail_more);
        this.setStatusBarLightMode();
        // 16 is SOFT_INPUT_ADJUST_RESIZE and 2 is SOFT_INPUT_STATE_HIDDEN, so the window resizes
        // for the keyboard and the keyboard starts hidden.
        this.getWindow().setSoftInputMode(16 | 2);
        CommonUtil.setWindowStatusBarColor(this, R.color.white);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the activity finishes right away, and every field below stays null or at
        // its default.
        if (bundle == null) {
            ToastUtils.showShortToast(this.getString(R.string.text_no_drug_info));
            this.finish();
        } else {
            casePresenter = new DrugCasePresenter(this);
            this.drugId = bundle.getString("detealId");
            // The id is read from the "detealId" extra first and falls back to "detailId" only
            // when the first is null or empty; both keys spellings must stay as they are.
            if (TextUtils.isEmpty(this.drugId))
                this.drugId = this.getIntent().getStringExtra("detailId");
            this.fromSearch = bundle.getBoolean("from_search");
            this.drugNameEn = bundle.getString("from");
            this.context9 = this;
            this.cacheManager = CacheDatabase.getInstance(this.getApplicationContext());
            this.setCyvoVikTitle("药物详情");
            View backButton = this.findViewById(R.id.app_header_left);
            if (backButton != null) {
                backButton.setVisibility(0);
                backButton.setOnClickListener((v) -> {
                    this.onBackClick(v);
                });
            }

            emptyView = findViewById(R.id.tv_fanyi_tip);
            rootLayout = findViewById(R.id.root);

            contentView = this.findViewById(R.id.layout_mask);
            bottomLayout3 = findViewById(R.id.drug_detail_bottom_view);
            contentFrame = this.findViewById(R.id.layout_search);

            backIcon2 = findViewById(R.id.drug_collect_iv);
            backIcon = findViewById(R.id.img_fanyi);
            fdaContainer = findViewById(R.id.tab_rb_photo);
            catalogLayout = findViewById(R.id.tab_rb_f);
            bottomLayout2 = findViewById(R.id.tab_rb_n);
            jianImage = findViewById(R.id.img_jian);
            noteTabIcon = findViewById(R.id.img_xiang);
            bottomLayout = findViewById(R.id.layout_toggle);
            cnInstructionTag = findViewById(R.id.img_fda);
            fdaInstructionTag = findViewById(R.id.img_nmpa);

            // 打开FDA版本详情
            cnInstructionTag.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UnsafeIntentLaunch")
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackEvent(getContext2(DrugDetailMoreNetActivity.this), "drug_details_FDA_click", "药物详情-FDA点击");
                    // Opens this same activity for the first entry's detail id, so the list must
                    // not be empty when the tag is tapped.
                    startActivity(DrugDetailMoreNetActivity.newIntent(getContext2(DrugDetailMoreNetActivity.this), ((BaseDrugNet.FdaData) getFdaDataList(DrugDetailMoreNetActivity.this).get(0)).getDetailId(), false, ""));
                }
            });

            // 打开NMPA版本详情
            fdaInstructionTag.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UnsafeIntentLaunch")
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackEvent(getContext2(DrugDetailMoreNetActivity.this), "drug_details_NMPA_click", "药物详情-NMPA点击");
                    // Same as above with the second list; get(0) needs at least one entry.
                    startActivity(DrugDetailMoreNetActivity.newIntent(getContext2(DrugDetailMoreNetActivity.this), ((BaseDrugNetFDA.FdaData) getFdaChineseList(DrugDetailMoreNetActivity.this).get(0)).getDetailId(), false, ""));
                }
            });

            // 精简与详细切换
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This flips the state, and the check after it reads the new state, so the
                    // icons and the tracked event follow the state after the flip.
                    if (isSearchOpen(DrugDetailMoreNetActivity.this)) {
                        setExpanded(DrugDetailMoreNetActivity.this, false);
                    } else {
                        setExpanded(DrugDetailMoreNetActivity.this, true);
                    }
                    if (isSearchOpen(DrugDetailMoreNetActivity.this)) {
                        AnalyticsTracker.trackEvent(getContext2(DrugDetailMoreNetActivity.this), "drug_details_brief_click", "药物详情-简点击");
                        getRightIcon(DrugDetailMoreNetActivity.this).setImageDrawable(getResources().getDrawable(R.mipmap.img_jian_sel));
                        getClearIcon(DrugDetailMoreNetActivity.this).setImageDrawable(getResources().getDrawable(R.mipmap.img_xiang_unsel));
                    } else {
                        AnalyticsTracker.trackEvent(getContext2(DrugDetailMoreNetActivity.this), "drug_details_detailed_click", "药物详情-详点击");
                        getRightIcon(DrugDetailMoreNetActivity.this).setImageDrawable(getResources().getDrawable(R.mipmap.img_jian_unsel));
                        getClearIcon(DrugDetailMoreNetActivity.this).setImageDrawable(getResources().getDrawable(R.mipmap.img_xiang_sel));
                    }

                    List<DrugDetailValueHolder> holders = getDrugBean(DrugDetailMoreNetActivity.this).toList();
                    // Holders are rendered in ascending getSort() order.
                    Collections.sort(holders, (o1, o2) -> o1.getSort() - o2.getSort());
                    renderHolders(DrugDetailMoreNetActivity.this, holders);
                }
            });
            this.initViews();

            this.progressBar = this.findViewById(R.id.detail_more_progress);
            WebView.setWebContentsDebuggingEnabled(true);
            webView = this.findViewById(R.id.wv_drug_detail_more);

            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(true);
            // File URLs may not reach other file URLs or other origins from page scripts.
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            // Later calls win, so built-in zoom is on but the on-screen zoom buttons end up
            // hidden.
            settings.setDisplayZoomControls(false);

            webView.linkJSInterface();
            // Compatibility mode lets a secure page load some insecure subresources such as
            // images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // The app name and a slash are appended to the default user agent so pages can tell
            // they run inside the app.
            settings.setUserAgentString(settings.getUserAgentString() + " " + Const.DRUG_APP_NAME + "/");
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The script returns the text of the first '.tit-title' element lying wholly
                    // inside the viewport, or '' when none does.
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

                    // This runs on every scroll event, so the callback must stay cheap.
                    getWebView(DrugDetailMoreNetActivity.this).evaluateJavascript(jsCode, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String firstVisibleModuleTitle) {
                            // evaluateJavascript hands back the result JSON-encoded, so an empty
                            // JS string arrives as the two characters "".
                            if (firstVisibleModuleTitle == null || firstVisibleModuleTitle.isEmpty() || firstVisibleModuleTitle.equals("\"\"")) {
                                return;
                            }
                            // Remove the surrounding quotes and brackets from the returned string

                            firstVisibleModuleTitle = firstVisibleModuleTitle.replace("\"【", "").replace("】\"", "").trim();

                            if (firstVisibleModuleTitle.isEmpty()) {
                                return;
                            }

                            // The title is set only when it changes, so repeated scroll events
                            // over one section do nothing.
                            if (firstVisibleModuleTitle.equals(DrugDetailMoreNetActivity.getDrugCode2(DrugDetailMoreNetActivity.this))) {
                                return;
                            }
                            String msg = String.format("%s", firstVisibleModuleTitle);

                            // 在Log中打印
                            android.util.Log.d("FirstVisibleModuleTitle", "First Visible Module Title: " + msg);

                            setDrugCode(DrugDetailMoreNetActivity.this, firstVisibleModuleTitle);
                        }
                    });
                }
            });

            // Page scripts reach this bridge under the name "drugListener".
            this.webView.addJavascriptInterface(new DrugDetailMoreNetActivity.DrugDetailJsBridge(this.context9, null), "drugListener");
            String json = bundle.getString("json");
            if (!TextUtils.isEmpty(json)) {
                try {
                    // If the JSON is malformed, drugJson stays null and the hash step in
                    // onPageFinished is skipped.
                    this.drugJson = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.webView.linkJSInterface();
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AnalyticsTracker.trackEvent(getContext2(DrugDetailMoreNetActivity.this), "drug_details_floatingmenu_show", "药物详情-悬浮菜单曝光");
                    // Returning false leaves the long press to the default handling, so text
                    // selection still starts.
                    return false;
                }
            });


            webView.setActionSelectListener(new ActionSelectListener() {
                @Override
                public void onActionSelected(String title, String text) {
                    // Menu titles are matched against these exact literals.
                    if (title.equals("复制")) {
                        // Offline, nothing is copied and the daily count is left unchanged.
                        if (!isNetReady(DrugDetailMoreNetActivity.this))
                            return;

                        AnalyticsTracker.trackEvent(getContext2(DrugDetailMoreNetActivity.this), "drug_details_floatingmenu_copy_click", "药物详情-悬浮菜单-复制点击");

                        // The daily copy quota is 500 characters, counted by String.length() and
                        // keyed to a yyyy-MM-dd date.
                        int copyNumber = SharedManager.appConfig.getInt("copy_number", 0);
                        String copyNumberDate = SharedManager.appConfig.getString("copy_date", "");

                        boolean canCopy = true;

                        // With no stored date, the stored count is used as is; with a date from
                        // another day, the count resets to 0 and today is stored.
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
                            // Once the quota is used up, the clipboard is overwritten with an
                            // empty string instead of the selection.
                            ClipboardUtils.copy(getContext2(DrugDetailMoreNetActivity.this), "");
                            return;
                        }

                        // Suppose 450 characters were copied today. An 80-character selection is
                        // cut to 50 and the count becomes 500, while a 30-character selection is
                        // copied whole and the count becomes 480.
                        int _sub = 500 - copyNumber;
                        int _len = text.length();
                        int _new = 500;

                        if (_sub > _len) {
                            _new = _len + copyNumber;
                        } else if (_sub < _len) {
                            text = text.substring(0, _sub);
                            _new = _sub + copyNumber;
                        } else {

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
                        SharedPreferences.Editor editor = SharedManager.appConfig.edit();
                        editor.putInt("copy_number", _num);
                        editor.putString("copy_date", DateUtils.formatNow("yyyy-MM-dd"));
                        // commit() writes synchronously, so the new count is stored before the
                        // clipboard is set.
                        editor.commit();

                        ClipboardUtils.copy(getContext2(DrugDetailMoreNetActivity.this), text);
                    } else {
                        if (title.equals("纠错")) {
                            // These two events are tracked before the network check, so they count
                            // taps made offline too.
                            AnalyticsTracker.trackAppEvent(DrugrefApplication.instance2, "drug_details_error", "药物详情-纠错点击");
                            AnalyticsTracker.trackEventId("d_brief_error_click");

                            if (!isNetReady(DrugDetailMoreNetActivity.this)) {
                                return;
                            }

                            AnalyticsTracker.trackEvent(getContext2(DrugDetailMoreNetActivity.this), "drug_details_floatingmenu_error_click", "药物详情-悬浮菜单-纠错点击");
                            // The reported id is the substance id alone, or "substanceId-company"
                            // when a company is present.
                            startActivity(SubmitDrugErrorActivity.createIntent(DrugDetailMoreNetActivity.this, DrugDetailMoreNetActivity.getTitle2(DrugDetailMoreNetActivity.this), TextUtils.isEmpty(getCompany(DrugDetailMoreNetActivity.this)) ? getDrugSubstanceId(DrugDetailMoreNetActivity.this) : getDrugSubstanceId(DrugDetailMoreNetActivity.this) + "-" + getCompany(DrugDetailMoreNetActivity.this), text));
                        }
                    }

                }
            });

            this.webView.setWebViewClient(new WebViewClient() {
                public final void loadMechanismCate(Boolean isSuccess) throws Exception {
                    if (isSuccess) getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:openMechanismCate()");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Horizontal scrolling of the page body is turned off after each load.
                    String jsCode = "javascript:(function() { " +
                            "document.body.style.overflowX = 'hidden'; " +
                            "})()";
                    view.loadUrl(jsCode);
                    // This applies only to "fda" sources with a drug code set and a tab above 0.
                    // It selects every catalogue entry whose position equals the page index and
                    // clears history, so back does not return to the page state before the load.
                    if (getDrugSource(DrugDetailMoreNetActivity.this).equals("fda") && !TextUtils.isEmpty(getDrugCode2(DrugDetailMoreNetActivity.this)) && getSelectedTab(DrugDetailMoreNetActivity.this) > 0) {
                        DrugDetailMoreNetActivity.setFlipIndex(DrugDetailMoreNetActivity.this, 0);

                        for (int i = 0; i < DrugDetailMoreNetActivity.this.catalogueList.size(); ++i) {
                            CatalogueBean bean = (CatalogueBean) DrugDetailMoreNetActivity.this.catalogueList.get(i);
                            int pos = bean.getmPos();
                            if (getPageIndex(DrugDetailMoreNetActivity.this) == pos) {
                                getWebView(DrugDetailMoreNetActivity.this).clearHistory();
                                selectTab(DrugDetailMoreNetActivity.this, pos);
                            }
                        }
                    }

                    view.evaluateJavascript("adjustImageWidth('.usage_con')", (ValueCallback) null);
                    // 打开所属种类
                    observeConsumer(DrugDetailMoreNetActivity.this, (Consumer<Boolean>) isSuccess -> {
                        loadMechanismCate(isSuccess);
                    });


                    // With noticeUrl present and no search running, setDrugNoticeAndCheckInvisible
                    // is called. With noticeUrl present during a search, setDrugNoticeInvisible is
                    // called. Without noticeUrl and no search, setDrugCheckInvisible is called.
                    // Without noticeUrl during a search, nothing is called.
                    if (getDrugBean(DrugDetailMoreNetActivity.this) != null && !StringUtils.isEmpty(getDrugBean(DrugDetailMoreNetActivity.this).noticeUrl) && !isSearching(DrugDetailMoreNetActivity.this)) {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugNoticeAndCheckInvisible()");
                    } else {
                        if (getDrugBean(DrugDetailMoreNetActivity.this) != null && !StringUtils.isEmpty(getDrugBean(DrugDetailMoreNetActivity.this).noticeUrl)) {
                            DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugNoticeInvisible()");
                        } else {
                            if (!isSearching(DrugDetailMoreNetActivity.this)) {
                                DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugCheckInvisible()");
                            }
                        }
                    }

                    // The special-crowd section is hidden only when all six name and link fields
                    // are empty.
                    if (TextUtils.isEmpty(getTradeName(DrugDetailMoreNetActivity.this)) && TextUtils.isEmpty(getGenericNameText(DrugDetailMoreNetActivity.this)) && TextUtils.isEmpty(getDrugName2(DrugDetailMoreNetActivity.this)) && TextUtils.isEmpty(getDrugLink(DrugDetailMoreNetActivity.this)) && TextUtils.isEmpty(getDrugAlias(DrugDetailMoreNetActivity.this)) && TextUtils.isEmpty(getEnglishName(DrugDetailMoreNetActivity.this))) {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setSpecialCrowdInvisible()");
                    }

                    String result;
                    if (DrugDetailMoreNetActivity.getExtraParams(DrugDetailMoreNetActivity.this) != null) {
                        try {
                            JSONArray specArr = DrugDetailMoreNetActivity.getExtraParams(DrugDetailMoreNetActivity.this).getJSONArray("items");
                            result = "";

                            // Items are joined with "、" and the trailing one is removed, so
                            // ["10mg","20mg"] becomes "10mg、20mg" and an empty array gives "".
                            for (int i = 0; i < specArr.length(); ++i) {
                                result = result + specArr.get(i) + "、";
                            }

                            // 去掉末尾的分隔符
                            if (!result.isEmpty()) {
                                result = result.substring(0, result.length() - 1);
                            }
                            // JSONObject.quote escapes the text so it forms a valid JS string
                            // literal inside the call.
                            DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugSpecification(" + JSONObject.quote(result) + ")");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The section is shown whenever the extra params are non-null, even when
                        // reading "items" failed.
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugSpecificationShow()");
                    } else {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugSpecificationHide()");
                    }

                    if (DrugDetailMoreNetActivity.getGuideScheme(DrugDetailMoreNetActivity.this) != null) {
                        result = String.valueOf(DrugDetailMoreNetActivity.getGuideScheme(DrugDetailMoreNetActivity.this).getPeople());
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setGuideScheme(" + JSONObject.quote(result) + ")");
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setGuideSchemeShow()");
                    } else {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setGuideSchemeHide()");
                    }

                    // The dyn section is shown only when the count is exactly 1.
                    if (DrugDetailMoreNetActivity.getFdaPageCount(DrugDetailMoreNetActivity.this) == 1) {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugDyn('')");
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugDynShow()");
                    } else {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setDrugDynHide()");
                    }

                    // setCateButton is called only when there is exactly one catalogue group.
                    if (DrugDetailMoreNetActivity.this.catalogueGroups != null && DrugDetailMoreNetActivity.this.catalogueGroups.size() == 1) {
                        DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).loadUrl("javascript:setCateButton()");
                    }


                    if (DrugDetailMoreNetActivity.getDrugJson(DrugDetailMoreNetActivity.this) != null) {
                        String hash = DrugDetailMoreNetActivity.getDrugJson(DrugDetailMoreNetActivity.this).optString("hash");
                        if (!TextUtils.isEmpty(hash)) {
                            // This selects the first index whose catalogue entry equals(hash) and
                            // then stops; with no match, no tab is selected.
                            int i = 0;

                            while (true) {
                                if (i < DrugDetailMoreNetActivity.this.catalogueList.size()) {
                                    if (!DrugDetailMoreNetActivity.this.catalogueList.get(i).equals(hash)) {
                                        ++i;
                                        continue;
                                    }
                                    selectTab(DrugDetailMoreNetActivity.this, i);
                                }

                                return;
                            }
                        }
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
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
                    DebugLog.logInfo(DrugDetailMoreNetActivity.getPageTitle(DrugDetailMoreNetActivity.this), message);
                    // The alert is confirmed at once and true is returned, so no dialog appears,
                    // the page script continues, and the message is only logged.
                    result.confirm();
                    return true;
                }
            });
            this.webView.setFindListener(new WebView.FindListener() {
                @Override
                public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                    // The ordinal is zero-based, so the first of 3 matches shows "1/3"; zero
                    // matches show a toast naming the search text.
                    if (numberOfMatches <= 0) {
                        ToastUtils.showShortToast("没有搜索到" + DrugDetailMoreNetActivity.getSearchEditText(DrugDetailMoreNetActivity.this).getText().toString() + "关键字");
                    } else {
                        DrugDetailMoreNetActivity.closeInputMethod(DrugDetailMoreNetActivity.this, DrugDetailMoreNetActivity.getInputManager(DrugDetailMoreNetActivity.this));
                        DrugDetailMoreNetActivity.getFdaTitle(DrugDetailMoreNetActivity.this).setText((activeMatchOrdinal + 1) + "/" + numberOfMatches);
                    }

                }
            });

            // Listeners are bound first, but the tabs are disabled right after, so they get no
            // clicks until enabled again.
            this.bindTabClickListeners();
            int[] titles = this.tabIds;

            for (int i = 0; i < titles.length; ++i) {
                int tabId = titles[i];
                this.findViewById(tabId).setEnabled(false);
            }

            (new DrugDetailMoreNetActivity.FdaLoadTask()).execute();
            (new DrugDetailMoreNetActivity.DrugDetailLoadTask()).execute();
        }
    }
}
