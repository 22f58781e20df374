package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.google.gson.Gson;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.BaseDrugNetFDA;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.MedCase;
import com.ky.medical.reference.bean.MedCaseBean;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.TextSizeHelper;
import com.ky.medical.reference.presenter.DrugCasePresenter;
import com.ky.medical.reference.promotion.Ad;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.http2.StringUtils;
import cyvovik.UserCacheStore;
import reference.ui.MedCaseListener;
import share.ShareContent;
import share.ShareDialog;
import share.ShareHelper;

/**
 * Drug detail screen, routed by the mLink key "detail". It supplies analytics page properties and
 * reacts to case-list results from DrugCasePresenter.
 */
@MLinkRouter(keys = {"detail"})
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {
    public BaseDrugNet cnDrug;

    public DrugCasePresenter casePresenter;
    public String drugTitle;
    public Serializable drugBean;
    public String drugSource;
    public String drugName;
    public String drugName2;
    public String drugAlias;
    public String drugId;
    public String guideHtml = null;
    public String drugCode;

    public int pageNo = 1;
    public int pageSize = 20;

    public List<List<BaseDrugNet.ListCateData>> catalogueGroups;
    public boolean expanded;
    public UserCacheStore cacheManager;
    public List<String> chemParentDrugIds;
    public String headerHtml = null;
    public String footerHtml = null;
    public String company;
    public LinearLayout fdaContainer;
    public ShareContent bottomHelper;
    public ImageView cnInstructionTag;
    public ImageView fdaInstructionTag;
    public boolean recordHistory;
    public BaseDrugNetFDA fdaDrug;
    public BaseDrugNet.GuideScheme guideScheme;
    public ShareDialog mShareDialog;

    public Ad ad;
    public boolean footprintEnabled = false;
    public boolean collectEnabled = false;
    public CustomActionWebView webView;
    public List<BaseDrugNet.FdaData> fdaDataList = new ArrayList<>();
    public List<BaseDrugNetFDA.FdaData> fdaChineseList = new ArrayList<>();
    public String drugCode3;
    public long lastClickTime;
    public Dialog loadingDialog;
    public int fdaPageCount;
    public int tabIndex;
    public CharSequence englishName = "";//英文名称
    public String chemNamesText;//化学名称（多个，逗号分开）
    public SeekBar fontSeekBar;
    public RelativeLayout rootLayout;
    // Radio button ids of the detail tabs, in tab order.
    public int[] tabIds = {R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i,R.id.tab_rb_photo, R.id.tab_rb_f};
    public Context context;

    @Override
    public void onMedCaseSelected(MedCaseBean medCaseBean) {
        // A null response or null data leaves the container's visibility unchanged. An empty or
        // null case list counts as "no cases".
        if (medCaseBean != null) {
            MedCaseBean.DataBean data = medCaseBean.getData();
            if (data != null) {
                ArrayList<MedCase> list = data.list;
                if (list != null && list.size() > 0) {
                    collectEnabled = true;
                } else {
                    collectEnabled = false;
                }

                // The container is hidden only when neither cases nor footprint content exist.
                // Either one alone keeps it visible.
                if (!collectEnabled && !footprintEnabled) {
                    fdaContainer.setVisibility(View.GONE);
                } else {
                    fdaContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Parses the Chinese-source detail and derives all names and codes from it. cnInstructionTag,
    // fdaInstructionTag and casePresenter must already be set, because they are dereferenced here.
    public final void parseCnDrug(JSONObject jsonObject) {
        Gson gson = new Gson(); //解析json数据
        cnDrug = gson.fromJson(jsonObject.toString(), BaseDrugNet.class);

        lastClickTime = cnDrug.kosIdForDrugSubstance;
        guideScheme = cnDrug.guideMedicationProtocol;

        fdaPageCount = cnDrug.pharmacokineticsParentDataFlag;
        drugAlias = cnDrug.kosId;
        drugCode3 = cnDrug.id;
        drugName = cnDrug.genericName;
        // Company fallback order: clientCorpName, then corporationName, then packageCorpName if
        // the result is still empty.
        company = TextUtils.isEmpty(cnDrug.clientCorpName) ? cnDrug.corporationName : cnDrug.clientCorpName;
        if (TextUtils.isEmpty(company)) {
            company = cnDrug.packageCorpName;
        }
        drugTitle = StringUtils.isNotEmpty(cnDrug.trademarkFormat) ? cnDrug.trademarkFormat : "";//商品名称
        englishName = cnDrug.englishNameFormat;
        chemParentDrugIds = cnDrug.chemParentDrugIdList;
        List<String> chemParentNameList = cnDrug.chemParentNameList;
        fdaDataList = cnDrug.fdaRelatedInstructionList;

        if (fdaDataList != null && fdaDataList.size() > 0) {
            cnInstructionTag.setVisibility(View.VISIBLE);   //设置中文说明书标签状态

        } else {
            fdaInstructionTag.setVisibility(View.GONE);
        }
        catalogueGroups = cnDrug.listCate;
        expanded = cnDrug.instructionsType != null && cnDrug.instructionsType.equals("simple");
        // drugCode is the parent drug ids followed by this drug's own id, comma-joined. The
        // leading comma is dropped by substring(1). Example: parents ["12","34"] and id "56" give
        // "12,34,56"; no parents gives "56".
        StringBuilder codes = new StringBuilder();
        if (chemParentDrugIds != null) {
            for (String drugId : chemParentDrugIds) {
                codes.append(",").append(drugId);
            }
        }
        codes.append(",").append(drugCode3);
        drugCode = codes.substring(1);

        StringBuilder codeN = new StringBuilder();

        // Parent chemical names are joined the same way. When the name list is null, the generic
        // name is used instead. Example: ["A","B"] gives "A,B".
        if (chemParentNameList != null) {
            for (String chemName : chemParentNameList) {
                codeN.append(",").append(chemName);
            }
            chemNamesText = codeN.toString();
        } else {
            chemNamesText = codeN.append(",").append(drugName).toString();
        }
        chemNamesText = chemNamesText.substring(1);

        // A separate, reduced bean holding only the pregnancy/lactation grading, routes, parent
        // ids and detail id. It is stored in the Serializable drugBean field, not in cnDrug.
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


        // Display name is "tradeName-genericName", or the generic name alone when there is no
        // trade name.
        if (TextUtils.isEmpty(drugTitle)) {
            drugName2 = drugName;
        } else {
            drugName2 = drugTitle + "-" + drugName;
        }


        GuidelineTask geiGuidelineTask = new GuidelineTask();
        geiGuidelineTask.execute();

        // lastClickTime is assigned from the parsed drug above, so this request must stay after
        // parsing.
        casePresenter.getWikiData(lastClickTime, pageNo, pageSize);

    }

    // Parses the FDA-source detail. It uses the same company fallback as parseCnDrug. drugSource
    // must be non-null, since equals is called on it below.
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
        if (fdaChineseList != null && fdaChineseList.size() > 0) {
            fdaInstructionTag.setVisibility(View.VISIBLE);  //设置FDA中文说明书标签状态
        } else {
            cnInstructionTag.setVisibility(View.GONE);
        }
        // Display-name priority: trade + English name (FDA source only), trade + generic, trade
        // alone, dexedrineName, generic, then an empty string.
        if (!TextUtils.isEmpty(fdaDrug.trademarkFormat) && !TextUtils.isEmpty(fdaDrug.englishNameFormat) && drugSource.equals("fda")) {
            drugName2 = fdaDrug.trademarkFormat + "-" + fdaDrug.englishNameFormat;
        } else if (!TextUtils.isEmpty(fdaDrug.trademarkFormat) && !TextUtils.isEmpty(fdaDrug.genericName)) {
            drugName2 = fdaDrug.trademarkFormat + "-" + fdaDrug.genericName;
        } else if (!TextUtils.isEmpty(fdaDrug.trademarkFormat)) {
            drugName2 = fdaDrug.trademarkFormat;
        } else if (!TextUtils.isEmpty(fdaDrug.dexedrineName)) {
            drugName2 = fdaDrug.dexedrineName;
        } else if (!TextUtils.isEmpty(fdaDrug.genericName)) {
            drugName2 = fdaDrug.genericName;
        } else {
            drugName2 = "";
        }

    }

    /**
     * 记录浏览、加载公告，并生成各部分网页内容后显示
     */
    public final void refreshContent(List<DrugDetailValueHolder> data) {
        // The browse record uses drugId and the display name drugName2, so both must be set before
        // this runs.
        if (recordHistory) {
            cacheManager.addBrowseRecord(drugId, drugName2, 0);
        }
        // cnDrug is dereferenced here, so the Chinese detail must have been parsed first.
        if (StringUtils.isNotEmpty(cnDrug.noticeUrl)) {
            loadNotice(cnDrug.id);
        }
        // Header, guide and footer HTML are assigned before showContent runs.
        headerHtml = buildHeaderHtml();
        guideHtml = buildGuideSchemeHtml();
        footerHtml = buildFooterHtml();
        showContent(data);
    }

    /**
     * 显示分享弹出框
     */
    public void showShareDialog() {
        AnalyticsTracker.onEvent(DrugrefApplication.instance, "brief_share_click", "药-简介-分享药品点击");


        // Share content is built once and reused. Later changes to drugId or drugName2 do not
        // reach it.
        if (bottomHelper == null) {
            //分享跳转详情的url路径
            String shareUrl = "https://drugs.example/mobile/drug_info.do?detailId=" + drugId;

            //标题
            String titleStr = "";
            // A "--" separated name becomes "first(second)-说明书". Example: "X--Y" gives "X(Y)-说明书".
            if (drugName2.contains("--")) {
                String[] split = drugName2.split("--");
                titleStr = split[0] + "(" + split[1] + ")-说明书";
            } else {
                titleStr = drugName2 + "-说明书";
            }

            bottomHelper = new ShareContent();
            bottomHelper.objectId = drugId;
            bottomHelper.objectType = "drug_instruct";

            bottomHelper.title = titleStr;
            bottomHelper.text = "用药参考-最全的药品说明书\n快速查询适应症、用法用量、不良反应等，助您安全合理用药~" + shareUrl;
            bottomHelper.url = shareUrl;
            bottomHelper.imageUrl = "https://drugs.example/res/app/shareLogo.png";
            bottomHelper.siteName = getString(R.string.app_name);
            bottomHelper.siteUrl = getString(R.string.site_url);

        }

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
                // Position 0 shares to WeChat friends and 1 to Moments. Any other position only
                // closes the dialog.
                switch (position) {
                    case 0:
                        //微信好友
                        shareDrug(DrugDetailMoreNetActivity.this, "Wechat");
                        ShareHelper.shareToWechat(bottomHelper, shareListener);
                        break;
                    case 1:
                        //朋友圈
                        shareDrug(DrugDetailMoreNetActivity.this, "WechatMoments");
                        ShareHelper.shareToWechatMoments(bottomHelper, shareListener);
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
        AnalyticsTracker.onEvent(DrugrefApplication.instance, "brief_share_click", "药-简介-分享药品点击");

        // Builds the same share content as showShareDialog, but shows no dialog. It does nothing
        // if the content already exists.
        if (bottomHelper == null) {
            //分享跳转详情的url路径
            String shareUrl = "https://drugs.example/mobile/drug_info.do?detailId=" + drugId;

            //标题
            String titleStr = "";
            if (drugName2.contains("--")) {
                String[] split = drugName2.split("--");
                titleStr = split[0] + "(" + split[1] + ")-说明书";
            } else {
                titleStr = drugName2 + "-说明书";
            }

            bottomHelper = new ShareContent();
            bottomHelper.objectId = drugId;
            bottomHelper.objectType = "drug_instruct";

            bottomHelper.title = titleStr;
            bottomHelper.text = "用药参考-最全的药品说明书\n快速查询适应症、用法用量、不良反应等，助您安全合理用药~" + shareUrl;
            bottomHelper.url = shareUrl;
            bottomHelper.imageUrl = "https://drugs.example/res/app/shareLogo.png";
            bottomHelper.siteName = getString(R.string.app_name);
            bottomHelper.siteUrl = getString(R.string.site_url);
        }

    }

    /**
     * 相互作用
     */
    public final String buildInteractionHtml(String key, List<Incompatibility> data) {
        // Empty key or no items yields an empty string, so callers can append the result
        // unconditionally.
        if (TextUtils.isEmpty(key) || data == null || data.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<div class='interactionWrapper'>");
        sb.append("<div class='flex-between interaction_top'>");
        String keyText = TextUtils.htmlEncode(key);
        // The click argument is JS-escaped first and HTML-encoded second. The attribute value is
        // HTML-decoded before the script runs, so swapping the order would leave quotes in the key
        // able to end the string literal.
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

        // Only the first two items are rendered. The index passed to zuoyongClick2 is the item's
        // position in the full list.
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
            // patibility must be non-null. A value containing "不可配" gets the incompatible icon;
            // anything else gets the compatible icon.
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

    // Escapes a value for a quoted JS string literal, in either quote style. U+2028/U+2029 are
    // escaped because JS treats them as line terminators, which break a literal. A null argument
    // throws.
    private static String escapeJsString(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * 指南方案
     */
    public final String buildGuideSchemeHtml() {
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

    // Loads the fixed asset page with its "${content}" placeholder emptied. On a read failure the
    // error is printed and nothing is loaded.
    public final void loadNoDrugDetailHtml() {
        InputStreamReader in = null;
        BufferedReader br = null;
        try {
            in = new InputStreamReader(getResources().getAssets().open("simple_no_drug_detail.html"));
            br = new BufferedReader(in);// 网页内容是固定的，用webView显示即可
            String line;
            StringBuilder builder = new StringBuilder();
            // Lines are joined without newlines. The asset must not depend on line breaks; for
            // example, a // comment in inline script would swallow the following lines.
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
        // Text size is stored as a label (default "小号字") and mapped by TextSizeHelper to a level
        // used as 1..5.
        SharedPreferences userSetting = SharedManager.userSetting; //获取SharedPreferences
        SharedPreferences.Editor editor = userSetting.edit();//获取编辑器
        String textSize = SharedManager.userSetting.getString("user_content_text_size", "小号字");
        int strTextSize = TextSizeHelper.getIntTextSize(textSize);

        // The dialog is built once and reused. The fda check on the share row and compare icon
        // therefore applies only to the first build.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.dialog_translucent);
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

            // A level outside 1..5 leaves no size label selected.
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
            // Seek positions 0..4 map to levels 1..5. Example: position 2 stores the label for
            // level 3.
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
                    int progress = seekBar.getProgress();
                    int i = progress + 1;
                    String strTextSize = TextSizeHelper.getStrTextSize(i);
                    // apply() writes to disk asynchronously but updates the in-memory preferences
                    // at once, so setTextSize() below can already see the new value.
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

            loadingDialog.setContentView(v);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        // Progress is re-synced from preferences on every show. setProgress does not trigger
        // onStopTrackingTouch, so this never writes the setting back.
        fontSeekBar.setProgress(strTextSize - 1);
        loadingDialog.show();

        // Window layout is applied on every show: full width, anchored to the bottom, with decor
        // padding removed so the content reaches the screen edges.
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public String getScreenUrl() {
        return "";
    }

    // Page properties for the analytics SDK. type is "FDA" only when drugSource is "fda",
    // otherwise "other". drugSource must be non-null.
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("title", drugName2);
        properties.put("product_id",drugId);

        if (drugSource.equals("fda")) {
            properties.put("type","FDA");
        }else {
            properties.put("type","other");
        }
        return properties;
    }
}
