package com.ky.medical.reference.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.util.UserUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import analytics.AnalyticsTracker;
import cyvovik.UserCacheStore;
import java.util.List;
import org.json.JSONObject;
import share.ShareContent;
import share.ShareDialog;
import share.ShareHelper;
import reference.ui.MedCaseListener;

@MLinkRouter(keys = {"detail"})
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {


    public LinearLayout bottomLayout;

    public Context context9;
    public UserCacheStore cacheManager;

    public String drugName2;//通用名
    public String drugAlias;

    public String drugCode2 = "";

    public LinearLayout contentLayout;

    public ImageView backIcon, backIcon2;

    public List<List<BaseDrugNet.ListCateData>> catalogueGroups;

    public boolean isIngredientFlag = false;
    public String cateTitle;

    public FrameLayout contentFrame;

    public JSONObject drugInfoJson = null;
    public String drugPrice;


    public boolean isPausedFlag = false, isSharingFlag = false;
    public LinearLayout bottomLayout3;


    public Dialog collectDialog;
    public BaseDrugNet cnDrug;

    public String dosageText = "";
    public String adverseText = "";

    public long lastClickTime;
    public boolean isExpanded, hasLoaded = false, ingredientLoaded, detailLoaded = true, catalogLoaded, cyvoVikLoaded;

    public Dialog loadingDialog;

    public InputMethodManager inputMethodManager;

    public String drugNameEn;
    public String company;

    public ImageView clearButton;
    public String drugId;
    public ShareContent bottomHelper;

    public ShareDialog cacheStore;

    public boolean isTracked = false;

    public int tabIndex;
    public int pageIndex;

    // When drugNameEn is "push" or "link", the main tabs screen is opened before this screen
    // finishes, so going back lands in the app.
    private void onBackClick(View v) {
        if ("push".equals(drugNameEn) || "link".equals(drugNameEn)) {
            Intent intent = new Intent(context9, MainTabsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }


    public final void onWechatShareClick(View view) {
        // Share content is prepared before the share call reads bottomHelper.
        prepareShareContent();
        trackShare("Wechat");
        ShareHelper.shareToWechat(bottomHelper, shareListener);
        loadingDialog.dismiss();
    }

    public final void onWechatMomentsClick(View view) {
        prepareShareContent();
        trackShare("WechatMoments");
        ShareHelper.shareToWechatMoments(bottomHelper, shareListener);
        loadingDialog.dismiss();
    }

    public final void onCollectClick(View view) {
        //我的收藏
        if (!UserUtils.hasLogin()) {
            // When not logged in, the method returns before dismissing loadingDialog, so the
            // dialog stays open.
            login2("", 12);
            return;
        }
        AnalyticsTracker.onEvent(DrugrefApplication.instance2, "drug_details_collect_catalog", "药物详情-我的收藏点击");
        Intent intent = new Intent(context9, FavActivity.class);
        startActivity(intent);
        loadingDialog.dismiss();
    }

    public final void onFootprintClick(View view) {
        //足迹
        if (!UserUtils.hasLogin()) {
            login2("", 12);
            return;
        }
        Intent intent = new Intent(context9, FootPrintActivity.class);
        startActivity(intent);
        AnalyticsTracker.onEvent(DrugrefApplication.instance2, "drug_details_path", "药物详情-查看足迹点击");
        loadingDialog.dismiss();
    }

    public final void onContrastClick(View view) {
        AnalyticsTracker.onEvent(DrugrefApplication.instance2, "drug_details_contrast", "药物详情-药物对比点击");
        Intent intent = new Intent(context9, DrugContrastActivity.class);
        // Without cnDrug, the comparison screen starts with no drug extra.
        if (cnDrug != null) {
            DrugSearchBean drug = new DrugSearchBean();
            drug.generic_name = drugName2;
            drug.corporation = company;
            drug.dsDrugId = cnDrug.detailId;

            Bundle bundle = new Bundle();
            bundle.putSerializable("drug", drug);
            intent.putExtras(bundle);
        }
        startActivity(intent);
        loadingDialog.dismiss();
    }

    public final void onHomeClick(View view) {
        AnalyticsTracker.onEvent(DrugrefApplication.instance2, "drug_details_headbackhome", "药物详情-回主页点击");
        Intent intent = new Intent(context9, MainTabsActivity.class);
        intent.putExtra("type", "20");
        startActivity(intent);
        loadingDialog.dismiss();
    }

    /**
     * 稍作延迟后让 webView 滚动一个像素
     */
    public final void scrollToTop() {
        // A Handler created here binds to the calling thread's Looper, so this must be called from
        // the UI thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).scrollBy(1, 1);
            }
        }, 10);
    }


    // Renders each catalogue group as a breadcrumb of clickable names joined by " > ". The
    // cateTitle field is overwritten on each item, so it ends up holding the last item's name.
    public String buildCateHtml() {
        StringBuilder sb = new StringBuilder();
        // A null or empty catalogue yields an empty string.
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
                // The code and title go through the JavaScript escape. The visible text is
                // HTML-encoded instead, because it sits in element content.
                sb.append("<a style='color:#4275ff;'  onclick='catesClick(\"" + escapeJsString(code) + "\",\"" + escapeJsString(cateTitle) + "\"," + isEnd + ");'>" + TextUtils.htmlEncode(String.valueOf(cateTitle)) + "</a>");

                // Only the last item of a group gets the spacing div. That is also the item passed
                // to catesClick with isEnd set to true.
                if (i == list.size() - 1) {
                    sb.append("<div style='margin-bottom:10px'></div>");
                } else {
                    sb.append(" > ");
                }
            }
        }
        return sb.toString();
    }

    // Escapes a value so it can sit inside a double-quoted JavaScript string in a single-quoted
    // HTML onclick attribute. A null value becomes the text "null".
    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            // Quotes, backslash, angle brackets, ampersand, slash, control characters and the two
            // JavaScript line separators could each close the string, the attribute or the script.
            // Every one of them is escaped.
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == '&' || c == '/' || c == '\u2028' || c == '\u2029') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * 更多药动数据
     */
    public final String buildDynamicDataHtml() {
        // The onclick calls drugDynClick(), which the page's script must define.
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


}
