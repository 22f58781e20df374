package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.ActionMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import app.http2.DebugLog;
import app.http2.StringUtils;
import app.http2.SystemUtil;
import app.storage.FavoriteRecord;
import analytics.AnalyticsTracker;
import reference.ui.MedCaseListener;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.CatalogueBean;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.util.AppUtil;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.UserFavoriteNetHandler;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.promotion.Ad;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

@MLinkRouter(keys = "detail")
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {

    public String drugName2;

    public View contentView;
    public ActionMode actionMode;
    public int tabIndex;
    public ProgressBar progressBar;
    public JSONObject drugInfoJson = null;
    public CustomActionWebView webView;
    public boolean expanded;
    public Serializable drugBean;

    public LinearLayout bottomLayout3;
    public ImageView backIcon2;
    public JSONObject drugJson;
    public int[] tabIds = new int[]{R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i, R.id.tab_rb_photo, R.id.tab_rb_f};
    public Context context9;
    public FrameLayout contentFrame;
    public String drugId, drugNameEn, company, drugName, drugPrice;
    public StringBuilder contentBuilder=new StringBuilder();
    public StringBuilder htmlBuilder = new StringBuilder();
    public List<Incompatibility> incompatibilityList = new ArrayList<>();
    public boolean interactionLoaded = false;
    public Ad ad;
    public boolean fromSearch2;

    public List<CatalogueBean> catalogueList=new ArrayList<>();
    public ListView catalogListView;
    public PopupWindow catalogPopup2;
    public int pageSize=20;
    public String drugTitle;
    public String detailUrl=null;

    /**
     * 跳转到Html页面查看
     *
     * @param givenUrl
     */
    public final void openWebLoader(String givenUrl) {
        // The URL is wrapped in a QuickBean under the extra key "bean", which is where
        // QuickWebLoader receives it.
        Intent i = new Intent(context9, QuickWebLoader.class);
        QuickBean bean = new QuickBean(givenUrl);
        i.putExtra("bean", bean);
        startActivity(i);
    }

    public void bindTabClickListeners() {
        for (int i = 0; i < tabIds.length; i++) {
            // All six tabs share one listener, so it has to tell them apart by view id.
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
        contentView.setVisibility(View.GONE);

        boolean showPicture = false;
        // showPicture is true only when getNetworkType returns 1, and it is passed to every
        // filter4View call below.
        if (SystemUtil.getNetworkType(context9) == 1) {
            showPicture = true;
        }
        StringBuilder contentHtml = new StringBuilder();
        StringBuilder catalogHtml=new StringBuilder();
        String updatedDate = "";
        if (drugs != null) {
            contentHtml.append("<div class=\"infor_box newContent_box\">");

            //药品 目录- 确保不会重复添加
            catalogueList.clear();
            int mPos=0;
            for (int i = 0; i < drugs.size(); i++) {
                DrugDetailValueHolder holder = drugs.get(i);
                String value = holder.value;
                // Values that are empty or the literal text "null" are skipped entirely and get
                // neither a catalogue entry nor an anchor.
                if (StringUtils.isNotEmpty(value) && !"null".equals(value)) {
                    // drugPrice is overwritten with the generic block for every non-empty entry,
                    // but it is appended only in the final else branch.
                    drugPrice=(" <div class='infor_block '><div class='tit'><div class='flex-box'><div class='flex-item bold tit-title item_title'>【${item_title}】</div>" +
                            "</div></div><div class='usage_con usage_conc_nes'>${item_content}</div></div>").replace("${item_title}",holder.key)
                            .replace("${item_content}", AppUtil.filter4View(value, showPicture));

                    // The date entry is kept out of the catalogue and rendered only as the footer
                    // date. Its key is Chinese when fromSearch2 is set and English otherwise, and
                    // the same choice recurs in every key test below.
                    if (!(fromSearch2 ? "更新日期".equals(holder.key) : "UPDATED".equals(holder.key))){
                        CatalogueBean bean=new CatalogueBean();
                        bean.setmPos(mPos);
                        bean.setTitle(holder.key);
                        catalogueList.add(bean);
                        catalogHtml.append("<a id='a_").append(mPos).append("' name='a_").append(mPos).append("'></a>");
                        // mPos grows only for entries added to the catalogue, so catalogue entry n
                        // always pairs with anchor a_n, which onCatalogItemClick passes to
                        // scrollToItem.
                        mPos=mPos+1;
                    }

                    if (fromSearch2 ? "更新日期".equals(holder.key) : "UPDATED".equals(holder.key)) {
                        updatedDate = (fromSearch2 ? "更新日期" : "updated：") + value;
                    } else if (fromSearch2 ? "黑框警告".equals(holder.key) : "BOXED WARNING".equals(holder.key)) {
                        catalogHtml.append("<div class=\"infor_block\">");
                        catalogHtml.append("<div class=\"tit\">");
                        catalogHtml.append("<div class=\"flex-box item_title\">");
                        catalogHtml.append("<div class='flex-item bold tit-title'>【" + (fromSearch2 ? "黑框警告" : "BOXED WARNING") + "】</div>");
                        String string = Html.fromHtml(value).toString();
                        // The expand button is added only when the plain text of the warning is
                        // not short.
                        if (!StringUtils.isShortText(string, context9)) {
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
                    } else if (fromSearch2 ? "活性成分".equals(holder.key) : "ACTIVE INGREDIENT".equals(holder.key)){
                        catalogHtml.append("<div class=\"infor_block newOpen_block\">");
                        catalogHtml.append("<div class='tit'>");
                        catalogHtml.append("<div class='flex-box item_title'>");
                        catalogHtml.append("<div class='flex-item bold tit-title '>【" + (fromSearch2 ? "活性成分" : "ACTIVE INGREDIENT") + "】</div>");
                        String string = Html.fromHtml(value).toString();
                        // The ingredient block also gets the expand button whenever the raw value
                        // contains "http", even if its text is short.
                        if (!StringUtils.isShortText(string, context9) || value.contains("http")) {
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

            // In expanded mode detailUrl replaces the catalogue HTML, the side popup is not built,
            // and the catalogue click and favorite bindings below are skipped too.
            if (expanded) {
                bottomLayout3.setVisibility(View.GONE);
                contentHtml.append(detailUrl);
            }else {
                createSideTitlesPopup(catalogueList);
                contentHtml.append(catalogHtml);
            }

            //此处定义药品内容缓冲区
            contentBuilder.setLength(0);
            // With no ad the image src is empty, but the img tag is still written.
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
            // readLine strips line endings and none are added back, so the whole template is
            // joined into a single line.
            while ((line = reader.readLine()) != null) {
                if (line.contains("${content}")) {
                    line = line.replace("${content}", contentBuilder.toString());
                }
                builder.append(line);
            }
            // A null base URL means relative paths in the template have no base to resolve
            // against.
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
            catalogListView.setOnItemClickListener(this::handleCatalogItemClick);
            new UserFavoriteNetHandler(this, backIcon2,
                    new FavoriteRecord(drugId, UserFavoriteTypeEnum.drug,
                            drugName + (StringUtils.isNotEmpty(company) ? ("-" + company) : ""), drugTitle, company)).setOnViewClickListener(this::handleCollectClick);
        }
        logVisit();

        if (drugJson != null) {
            try {
                // drugName is written into drugJson itself, so the stored object keeps it after
                // logging.
                drugJson.put("drugName", drugName2);
                DebugLog.logInfo(className, drugJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        uploadSearchStat();
    }

    public final void hideLoadingView() {
        contentView.setVisibility(View.GONE);
    }

    /**
     * 药品目录点击 展示对应的详情
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    public final void onCatalogItemClick(AdapterView<?> parent, View view, int position, long id){
        catalogPopup2.dismiss();
        //药品详情-目录点击
        AnalyticsTracker.trackEvent("d_brief_catalog_list_click");
        String title = catalogueList.get(position).getTitle();
        int anchor = catalogueList.get(position).getmPos();
        //神策统计
        Map<String, String> datas=new HashMap<>();
        datas.put("detail",title);
        AnalyticsTracker.trackSensorsEventWithProperties(DrugrefApplication.instance2, "drug_details_catalogue_detail_click","药-详情-目录点击",datas);

        // An empty title dismisses the popup and sends analytics but does not scroll. History is
        // cleared before scrolling to the anchor.
        if (!"".equals(title)) {
            webView.clearHistory();
            scrollToItem(anchor);
        }
    }

    /**
     * The click is tracked whether or not the user is logged in. When not logged in it starts
     * login and returns false.
     */
    public final boolean checkCollectLogin() {
        //神策统计
        AnalyticsTracker.trackSensorsEvent(DrugrefApplication.instance2, "detail_collects_click", "药-详情-收藏点击");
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
        // Only the mode recorded in onActionModeStarted is cleared. Any other mode leaves
        // actionMode untouched.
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

    @Override
    public void onBackPressed() {
        // 由推送或链接进入时，返回主界面
        if (("push".equals(drugNameEn) || "link".equals(drugNameEn))) {
            Intent intent = new Intent(context9, MainTabsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();
    }
}
