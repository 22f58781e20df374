/*
 * Shows the detail page for a herbal crude drug or a herbal formula. It reads the name, id and
 * tree code from the launching intent. It then fetches and decrypts the detail JSON on a
 * background task. Each titled section becomes a native row in contentContainer and also an HTML
 * block spliced into an asset page loaded into the WebView. A tree code containing "Z01" selects
 * the crude-drug bean and any other code the formula bean; both supply an ordered title-to-content
 * map and the titles for the side directory popup. The tabs stay disabled until content is filled.
 * The search tab drives the WebView's find-in-page, and the directory tab opens a popup that
 * scrolls to the chosen section.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbFormulaeBean;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.util.AppUtil;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.UserFavoriteNetHandler;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.search.DrugSearchActivity;

import app.adapter.SideTitleAdapter;
import analytics.AnalyticsTracker;
import app.util.CryptoUtils;
import app.feedback.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ky.medical.reference.common.widget.account.SettingsUtil;
import app.storage.FavoriteRecord;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：中药生药 & 中药方剂
 */
public class HerbCrudeDrugDetailActivity extends BaseActivity {
    /**
     * 药物id
     */
    public String drugId;
    /**
     * 药物名
     */
    public String drugName;
    /**
     * 药物类型
     */
    public String treeCode;

    /**
     * 内容容器
     */
    public LinearLayout contentContainer;
    /**
     * 目录按钮
     */
    public View directoryView;
    /**
     * Null until showSideTitles runs after a successful load; onDirectoryClick and the tab
     * listener check for null before using it.
     */
    public PopupWindow popupWindow;
    public ScrollView scrollView;
    /**
     * Dim overlay shown while the directory popup is open and hidden again by onPopupDismiss.
     */
    public View maskView;

    /**
     * 顶部返回按钮
     */
    public View headerBackView;

    public View picView;
    public LinearLayout detailBottomView;
    public FrameLayout searchLayout;

    /**
     * Find-in-page bar; while it is visible, detailBottomView is hidden.
     */
    public View searchPopView;

    public ClearableEditText searchEditText;

    /**
     * Shown only while the search text is non-empty; tapping it runs the search.
     */
    public View findTextView;

    public View closePopView;
    public View nextButton;
    public View previousButton;
    
    /**
     * Holds the next and previous match buttons; shown when the query is empty or after a find has
     * started.
     */
    public LinearLayout flipOverLayout;
    public WebView webView;
    /**
     * Marker in the asset page; the line containing it is replaced with every HTML block collected
     * so far.
     */
    public static final String PLACEHOLDER_CONTENT = "${content}";
    /**
     * html模板
     */
    public static final String ITEM_TEMPLATE = " <div class=\"block\">\n" +
            "   <div class=\"sml_tit\">\n" +
            "${item_title}" +
            "   </div>\n" +
            "   <div class=\"txt\">\n" +
            "${item_content}" +
            "   </div>\n" +
            " </div> ";
    /**
     * Replaced in a fresh copy of ITEM_TEMPLATE for each section, the title raw and the content
     * after AppUtil.filter4View.
     */
    public static final String PLACEHOLDER_ITEM_TITLE = "${item_title}";
    public static final String PLACEHOLDER_ITEM_CONTENT = "${item_content}";
    public static final String MIME_HTML = "text/html";
    public static final String ENCODING_UTF8 = "utf-8";
    /**
     * Accumulates blocks across all fillIntroduction calls, so the page loaded after the western
     * introduction holds both the Chinese and western sections.
     */
    public StringBuilder contentBuilder = new StringBuilder();
    public InputMethodManager inputMethodManager;
    /**
     * Starts true and is refreshed from UserUtils in onResume; checkLoggedIn reads this cached
     * value, not the live state.
     */
    public boolean loggedIn = true;
    /**
     * Set on the first setupSearchBar call so the text, layout, editor and button listeners are
     * registered only once.
     */
    private boolean searchBarBound = false;

    /**
     * 所有tab的id（中药生药和中药方剂详情一样）
     */
    public int[] tabIds = {
            R.id.tab_rb_d,
            R.id.tab_rb_c,
            R.id.tab_rb_n,
            R.id.tab_rb_i,
            R.id.tab_rb_photo
    };
    /***********************************************
     * 重写方法和自定义方法
     ***********************************************/
    public HerbCrudeDrugDetailActivity() {
    }

    /**
     * When the cached flag is false, starts login through login2 with argument 12 and returns
     * false, so callers abandon their action.
     */
    private boolean checkLoggedIn() {
        if (!loggedIn) {
            login2("", 12);
        }
        return loggedIn;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.herb_crude_drug);
        // View setup, listener binding and loading all happen only when the intent carries extras;
        // without them the layout shows but the fields stay null.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                this.drugName = bundle.getString("name");
                this.drugId = bundle.getString("detealId");
                this.treeCode = bundle.getString("treeCode");

                // setupContent must run before bindListeners, which uses picView and directoryView
                // found there; findViews supplies the search views used later by setupSearchBar.
                setupContent();
                findViews();
                bindListeners();

                // 数据加载完成前禁用所有tab
                for (int tabId : tabIds) {
                    // Re-enabled in fillIntroduction, so search and the directory can't be used
                    // before content exists; a failed load leaves them disabled.
                    findViewById(tabId).setEnabled(false);
                }

                // 执行异步任务，加载详情数据
                new HerbCrudeDrugDetailActivity.DrugDetailLoader().execute();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read every time the screen returns to the foreground, for example after the login
        // screen closes.
        this.loggedIn = UserUtils.hasLogin();
    }

    /**
     * 找到控件
     */
    private void findViews() {
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        searchPopView = findViewById(R.id.search_pop);
        searchEditText = (ClearableEditText) findViewById(R.id.edit_search_key);
        findTextView = findViewById(R.id.text_find);
        closePopView = findViewById(R.id.close_pop);

        nextButton = findViewById(R.id.nexts);
        previousButton = findViewById(R.id.previews);
        flipOverLayout = (LinearLayout) findViewById(R.id.layout_flip_over);
    }

    /**
     * 初始化侧边标题弹框
     */
    private void showSideTitles(List<String> validTitles) {
        // Builds the directory popup around the given titles. Width wraps the list and height
        // fills the screen. A transparent background plus focusability lets the popup take focus
        // and be dismissed.
        View popwinView = LayoutInflater.from(DrugrefApplication.Instance).inflate(R.layout.side_titles_pop_win, this.contentContainer, false);
        ListView listView = (ListView) popwinView.findViewById(R.id.side_win_list_view);
        listView.setAdapter(new SideTitleAdapter(this, validTitles));

        this.popupWindow = new PopupWindow(popwinView);
        // Dismissing the popup hides maskView again.
        this.popupWindow.setOnDismissListener(this::onPopupDismiss);
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setFocusable(true);
        this.popupWindow.setAnimationStyle(R.style.animation_fade);

        // A chosen title scrolls the content to that section and closes the popup.
        listView.setOnItemClickListener(this::onSideTitleClick);
    }

    /**
     * 更多按钮点击-进入图谱界面
     */
    private void onMoreClick(View view) {
        // Logs the analytics event, then opens the image screen with the id and name under the
        // keys "drugId" and "name".
        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_details_more", "药物详情-更多…");
        String drugId = HerbCrudeDrugDetailActivity.this.drugId;
        String drugName = HerbCrudeDrugDetailActivity.this.drugName;
        Bundle bundle = new Bundle();
        bundle.putString("drugId", drugId);
        bundle.putString("name", drugName);
        Intent intent = new Intent(HerbCrudeDrugDetailActivity.this, ImagesShow4DrugActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 绑定事件监听器
     */
    public void bindListeners() {
        // Opens the general drug search screen; this is separate from the find-in-page bar on
        // tab_rb_d.
        this.findViewById(R.id.search_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DrugSearchActivity.class);
                startActivity(intent);
            }
        });

        // Reporting an error requires login; checkLoggedIn starts login and the click stops there
        // when the cached flag is false.
        this.findViewById(R.id.img_correct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLoggedIn()) {
                    return;
                }
                Intent intent = SubmitDrugErrorActivity.createIntent(context, drugId, drugName, "");
                startActivity(intent);
            }
        });

        /* ***********************************************
         * 中药相关的属性和方法
         * ***********************************************/
        for (int tabId : this.tabIds) {
            // All five tabs share one listener that branches on the view id.
            this.findViewById(tabId).setOnClickListener(this.tabClickListener);
        }
        // Binds the favourite toggle on the collect icon to a record built from the id, the drug
        // favourite type and the name. Its click callback returns the result of checkCollectLogin,
        // so a logged-out user gets the login flow instead.
        new UserFavoriteNetHandler(this.context, (ImageView) HerbCrudeDrugDetailActivity.this.findViewById(R.id.drug_collect_iv), new FavoriteRecord(this.drugId, UserFavoriteTypeEnum.drug, this.drugName)).setOnViewClickListener(new UserFavoriteNetHandler.OnViewClick() {
            @Override
            public boolean viewClick() {
                return HerbCrudeDrugDetailActivity.this.checkCollectLogin();
            }
        });
        this.picView.setOnClickListener(this::onMoreClick);
        this.directoryView.setOnClickListener(this::onDirectoryClick);
    }

    /**
     * Checks the live login state through UserUtils rather than the cached loggedIn flag, logs a
     * click event, and starts login with argument 0 when logged out.
     */
    public final boolean checkCollectLogin() {
        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "detail_collects_click", "药-详情-收藏点击");
        if (UserUtils.hasLogin()) {
            return true;
        } else {
            this.login2("", 0);
            return false;
        }
    }

    /**
     * Does nothing until loading has built the popup.
     */
    public final void onDirectoryClick(View view) {
        if (this.popupWindow == null) {
            return;
        }
        showPopupWindow();
    }

    /**
     * 显示目录弹框
     */
    private void showPopupWindow() {
        // Anchored at the top-right of the window holding contentContainer, with the mask shown
        // behind it.
        this.popupWindow.showAtLocation(this.contentContainer, Gravity.TOP | Gravity.RIGHT, 0, 0);
        this.maskView.setVisibility(View.VISIBLE);
    }

    public final void onPopupDismiss() {
        this.maskView.setVisibility(View.GONE);
    }

    /**
     * Finds the section by content description; fillIntroduction and addImages set each title
     * TextView's description to its title text. The offset is the row's Y within its container
     * minus the current scroll, e.g. a row at Y 1200 with scrollY 300 gives smoothScrollBy(0,
     * 900).
     */
    public final void onSideTitleClick(AdapterView<?> parent, View itemView, int position, long id) {
        String searchText = (String) parent.getItemAtPosition(position);
        ArrayList<View> titleViews = new ArrayList<>();
        this.scrollView.findViewsWithText(titleViews, searchText, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // With no matching view the popup stays open and nothing scrolls.
        if (titleViews.size() == 0) {
            return;
        }
        View titleView = titleViews.get(0);
        // Cast relies on the title TextView sitting directly inside the inflated LinearLayout row.
        LinearLayout parentView = (LinearLayout) titleView.getParent();
        int scrollOffset = (int) (parentView.getY() - this.scrollView.getScrollY());
        this.scrollView.smoothScrollBy(0, scrollOffset);
        this.popupWindow.dismiss();
    }



    /**
     * 初始化内容
     */
    public void setupContent() {
        // 设置标题
        this.setToolbarTitle(this.drugName);
        // The views found here are reused by bindListeners and by the popup, scroll and search
        // code.
        this.setStatusBarLightMode();
        this.contentContainer = this.findViewById(R.id.ll_herb_crude);
        this.directoryView = this.findViewById(R.id.text_directory);
        this.maskView = this.findViewById(R.id.layout_mask);
        this.scrollView = this.findViewById(R.id.sv);
        this.headerBackView = this.findViewById(R.id.app_header_left);
        this.picView = this.findViewById(R.id.rlPic);
        this.detailBottomView = this.findViewById(R.id.drug_detail_bottom_view);
        this.searchLayout = this.findViewById(R.id.layout_search);
        // The header back button just closes the screen.
        headerBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 说明书详情
         */
        this.webView = (WebView) findViewById(R.id.wv_detail);

        /* ***********************************************
         * 中药相关的属性和方法
         * ***********************************************/
        this.webView.setFindListener(new WebView.FindListener() {
            @Override
            public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                // Called as findAllAsync counts matches. A count of zero shows a toast naming the
                // query; any match hides the keyboard so the highlights can be seen.
                if (numberOfMatches <= 0) {
                    ToastUtils.showShortToast("没有搜索到" + searchEditText.getText().toString() + "关键字");
                } else {
                    hideKeyboard(inputMethodManager);
                }
            }
        });
        /**************** end   **************************/
    }


    /**
     * Fetches on a background thread and parses on the UI thread. Exceptions are stored in error
     * and leave the result null, and onPostExecute then returns without changing the UI.
     */
    public class DrugDetailLoader extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public String doInBackground(Object... params) {
            String response = null;
            try {
                String resJsonStr = DorvebexDrugApi.getDrugDetail(drugId, false);
                // An empty or null response skips decryption and yields null.
                if (!TextUtils.isEmpty(resJsonStr)) {
                    // The response arrives encrypted and is decrypted with a fixed key string
                    // before being parsed as JSON.
                    response = CryptoUtils.decrypt(resJsonStr, "bnpxN3EwRmg0N09kcFhzRQ");
                }
            } catch (Exception e) {
                this.error = e;
            }
            return response;
        }

        @Override
        public void onPostExecute(String resJsonStr) {
            // Null means a failed or empty fetch; the page stays empty and the tabs stay disabled.
            if (null == resJsonStr) {
                return;
            }

            JSONObject resJson = null;
            // 处理数据，更新UI
            try {
                // A parse failure is printed and resJson stays null, which the next check treats
                // like a failed fetch.
                resJson = new JSONObject(resJsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (resJson == null) {
                return;
            }

            // The "data" object is mapped to a bean type chosen by treeCode in parseDetailBean.
            JSONObject dataJson = resJson.optJSONObject("data");
            Serializable detailBean = parseDetailBean(dataJson);

            /* ***********************************************
             * 中药相关的属性和方法-加载简介信息
             * ***********************************************/
            if (detailBean instanceof HerbCurdeDrugBean) {
                // Crude drugs show the Chinese introduction first; when a western one exists, a
                // divider and that section follow before the directory is built.
                HerbCurdeDrugBean herbCurdeDrugBean = (HerbCurdeDrugBean) detailBean;
                fillIntroduction(herbCurdeDrugBean.getChineseIntroduction());
                if (herbCurdeDrugBean.hasWesternIntroduction()) {
                    addDividerView();
                    fillIntroduction(herbCurdeDrugBean.getWesternIntroduction());
                }
                showSideTitles(herbCurdeDrugBean.getValidTitles());
            } else {
                // Any result that isn't a crude-drug bean is handled as a formula, with a single
                // map.
                HerbFormulaeBean herbFormulaeBean = (HerbFormulaeBean) detailBean;
                fillIntroduction(herbFormulaeBean.getHerbCrudeMap());
                showSideTitles(herbFormulaeBean.getValidTitles());
            }
            /**************** end   **************************/
        }
    }

    /**
     * 中药生药说明书
     */
    public final void fillIntroduction(LinkedHashMap<String, String> chineseIntroductionMap) {
        // Content is arriving, so the tabs disabled in onCreate become usable.
        for (int tabId : this.tabIds) {
            findViewById(tabId).setEnabled(true);
        }
        Set<String> titles = chineseIntroductionMap.keySet();
        // Filter mode 1 sets the flag passed to AppUtil.filter4View; it affects only the HTML
        // blocks, not the native rows.
        boolean isHtCenter = SettingsUtil.getFilterMode(context) == 1;
        String itemTitle = null;
        // LinkedHashMap keys iterate in insertion order, so rows and HTML blocks follow the order
        // of the parsed data.
        for (Iterator iterator = titles.iterator(); iterator.hasNext(); ) {
            itemTitle = (String) iterator.next();

            LinearLayout innerView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.herb_crude_drug_item, this.contentContainer, false);
            TextView titleTv = (TextView) innerView.findViewById(R.id.herb_crude_tv);
            TextView nameTv = (TextView) innerView.findViewById(R.id.herb_crude_name_tv);
            titleTv.setText(itemTitle);

            // The content description lets onSideTitleClick locate this row by its title.
            titleTv.setContentDescription(itemTitle);
            // An entry with a non-empty title but empty content is skipped entirely, with no row
            // and no HTML block. An empty title still adds a row with no body text and an HTML
            // block with an empty title.
            if (!TextUtils.isEmpty(itemTitle)) {
                String itemContent = chineseIntroductionMap.get(itemTitle);
                if (TextUtils.isEmpty(itemContent)) {
                    continue;
                }
                nameTv.setText(Html.fromHtml(itemContent));
            }

            this.contentContainer.addView(innerView);

            // 构造html
            String itemTemplateClone = ITEM_TEMPLATE;
            // Each section works on its own copy of the template, so placeholders are replaced
            // once per block.
            itemTemplateClone = itemTemplateClone.replace(PLACEHOLDER_ITEM_TITLE, itemTitle);
            itemTemplateClone = itemTemplateClone.replace(PLACEHOLDER_ITEM_CONTENT, AppUtil.filter4View(chineseIntroductionMap.get(itemTitle), isHtCenter));
            contentBuilder.append(itemTemplateClone);
        }


        // 填充模板、刷新说明书
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try {
            // The asset page is read line by line and readLine drops the line breaks. Only the
            // line holding the placeholder is changed, and it receives the whole builder content.
            inputStreamReader = new InputStreamReader(getResources().getAssets().open("herb_crude_detail.html"));
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder pageBuilder = new StringBuilder();
            String currentLine = null;
            while ((currentLine = bufferedReader.readLine()) != null) {
                if (currentLine.contains(PLACEHOLDER_CONTENT)) {
                    currentLine = currentLine.replace(PLACEHOLDER_CONTENT, this.contentBuilder.toString());
                }
                pageBuilder.append(currentLine);
            }
            // Loaded with a null base URL and null history URL as UTF-8 HTML.
            this.webView.loadDataWithBaseURL(null, pageBuilder.toString(), MIME_HTML, ENCODING_UTF8, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Both readers are closed in finally; close failures are printed and otherwise
            // ignored.
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Separates the Chinese and western introductions in the native container; the HTML page gets
     * no divider.
     */
    public final void addDividerView() {
        View view = this.getLayoutInflater().inflate(R.layout.herb_crude_drug_divider, this.contentContainer, false);
        this.contentContainer.addView(view);
    }

    /**************** end   **************************/

    /**
     * 添加图片
     */
    public final void addImages(List<String> drugImgs) {
        // Builds a section titled with the image string resource. Its content description is set
        // the same way as the text sections, so the directory can reach it.
        LinearLayout outerLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.herb_crude_drug_item, this.contentContainer, false);
        TextView titleView = (TextView) outerLayout.findViewById(R.id.herb_crude_tv);
        titleView.setText(R.string.text_herb_crude_drug_img);
        titleView.setContentDescription(this.getString(R.string.text_herb_crude_drug_img));
        // A null or empty list shows a text prompt in place of images.
        if (drugImgs == null || drugImgs.isEmpty()) {
            TextView nameView = (TextView) outerLayout.findViewById(R.id.herb_crude_name_tv);
            nameView.setText(this.getString(R.string.text_update_img_by_ssp));
        } else {
            for (String drugImg : drugImgs) {
                // One ImageView per file name, full width with 10 px top and bottom margins.
                // ImageLoader fetches each image asynchronously from a fixed address prefix plus
                // the name.
                ImageView imgView = new ImageView(this.context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = 10;
                params.bottomMargin = 10;
                imgView.setLayoutParams(params);
                ImageLoader.getInstance().displayImage("https://images.example/res/resource/" + drugImg, imgView);
                outerLayout.addView(imgView);
            }
        }

        this.contentContainer.addView(outerLayout);
    }

    /****************************************
     * 解析详情数据
     ***************************************/
    public final Serializable parseDetailBean(JSONObject json) {
        Gson gson = new Gson();
        // Tree codes containing "Z01" parse as crude drugs; every other code parses as a formula,
        // which onPostExecute relies on when it casts.
        if (this.treeCode.contains("Z01")) {
            // 中草药生药
            return gson.fromJson(json.toString(), HerbCurdeDrugBean.class);
        }
        // 中草药方剂
        return gson.fromJson(json.toString(), HerbFormulaeBean.class);

    }

    /*------------start----------------相关的方法和类----------*/
    /**
     * 关闭搜索框叠加层
     *
     * @param view 触发事件的view
     */
    public final void onCloseSearchClick(View view) {
        // Hides the keyboard, closes the bar, restores the bottom view and clears the WebView's
        // match highlights.
        CommonUtil.hideInput(HerbCrudeDrugDetailActivity.this);
        searchPopView.setVisibility(View.GONE);
        detailBottomView.setVisibility(View.VISIBLE);
        webView.clearMatches();

    }

    /**
     * 监听键盘输入的
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs the search; other actions return false so default
        // handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String queryText = HerbCrudeDrugDetailActivity.this.searchEditText.getText().toString();
            webView.findAllAsync(queryText);
            CommonUtil.hideInput(HerbCrudeDrugDetailActivity.this);
            return true;
        }
        return false;
    }

    public final void onNextClick(View view) {
        // Moves to the next highlighted match, wrapping after the last.
        HerbCrudeDrugDetailActivity.this.webView.findNext(true);
    }

    /**
     * 处理设置搜索条的序列
     */
    private void setupSearchBar() {
        // Every call shows the bar and hides the bottom view; the close listener is simply
        // reassigned each time, while the rest below runs only once.
        this.searchPopView.setVisibility(View.VISIBLE);
        this.detailBottomView.setVisibility(View.GONE);
        // 退出
        closePopView.setOnClickListener(this::onCloseSearchClick);
        if (this.searchBarBound) {
            return;
        }
        this.searchBarBound = true;

        // 监听切换搜索按钮的显示与隐藏
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the previous/next buttons; any text shows the find button
                // instead, so a new query must be confirmed first.
                if (s.toString().isEmpty()) {
                    flipOverLayout.setVisibility(View.VISIBLE);
                    findTextView.setVisibility(View.GONE);
                } else {
                    flipOverLayout.setVisibility(View.GONE);
                    findTextView.setVisibility(View.VISIBLE);
                }
            }
        });

        /**
         * 监听键盘显示与隐藏
         */
        final View decorView = this.getWindow().getDecorView();
        // Detects the keyboard by comparing the root height with the bottom of the visible frame.
        // Example: root 2000 and visible bottom 1200 give a diff of 800, which exceeds 2000/3, so
        // the keyboard counts as shown and the search layout is padded by 800. On the first
        // callback lastRootHeight is 0, so any positive diff counts as shown.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean keyboardVisible = false;
            private int lastRootHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int heightDiff = decorView.getRootView().getHeight() - rect.bottom;
                if (heightDiff > lastRootHeight / 3) {

                    //键盘显示
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                        detailBottomView.setVisibility(View.GONE);
                        // Padding by the keyboard height keeps the search bar above the keyboard.
                        searchLayout.setPadding(0, 0, 0, heightDiff);
                    }
                } else {
                    //键盘收起
                    if (keyboardVisible) {
                        keyboardVisible = false;
                        detailBottomView.setVisibility(View.VISIBLE);
                        // When the keyboard hides, the padding returns to a fixed 120 and the
                        // bottom view reappears.
                        searchLayout.setPadding(0, 0, 0, 120);
                    }
                }
                // Saved for the next layout pass's threshold comparison.
                lastRootHeight = decorView.getRootView().getHeight();
            }
        };
        // Registered only once thanks to the searchBarBound guard, and it stays attached to the
        // decor view afterwards.
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // 监听输入完成后触发的Action
        this.searchEditText.setOnEditorActionListener(this::onEditorAction);
        this.nextButton.setOnClickListener(this::onNextClick);
        this.previousButton.setOnClickListener(this::onPreviousClick);
        this.findTextView.setOnClickListener(this::onFindClick);
    }

    private void onPreviousClick(View view) {
            // Moves to the previous highlighted match.
            this.webView.findNext(false);
    }

    /**
     * 点击搜索按钮-在详情中查找关键字
     */
    private void onFindClick(View view) {
            // Switches the bar to navigation mode and starts the search; match counts arrive
            // through the FindListener set in setupContent.
            this.flipOverLayout.setVisibility(View.VISIBLE);
            this.findTextView.setVisibility(View.GONE);
            this.webView.findAllAsync(this.searchEditText.getText().toString());
    }

    /**
     * 响应tab点击
     * 1、显示搜索条
     * 2、显示/隐藏目录弹框
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // tab_rb_d opens the find bar and the keyboard; tab_rb_i toggles the directory popup
            // once it exists. The other tab ids fall through with no action here.
            int viewId = v.getId();
            // 响应搜索事件
            if (R.id.tab_rb_d == viewId) {
                HerbCrudeDrugDetailActivity.this.setupSearchBar();
                CommonUtil.showInputKeyboard(HerbCrudeDrugDetailActivity.this.searchEditText, HerbCrudeDrugDetailActivity.this.context);

            }

            // 响应目录事件
            if (R.id.tab_rb_i == viewId && null != HerbCrudeDrugDetailActivity.this.popupWindow) {

                if (HerbCrudeDrugDetailActivity.this.popupWindow.isShowing()) {
                    HerbCrudeDrugDetailActivity.this.popupWindow.dismiss();
                } else {
                    HerbCrudeDrugDetailActivity.this.showPopupWindow();
                }

            }
        }
    };
    /*------------end----------------相关的方法和类----------*/
}
