package com.ky.medical.reference.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.magicwindow.mlink.annotation.MLinkRouter;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.CatalogueBean;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.util.AppUtil;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.UserFavoriteNetHandler;
import com.ky.medical.reference.promotion.Ad;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.storage.FavoriteRecord;
import app.http2.DebugLog;
import app.http2.StringUtils;
import app.http2.SystemUtil;
import reference.ui.MedCaseListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

@MLinkRouter(keys = "detail")
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {
    public CustomActionWebView webView;
    public TextView emptyView;
    public ProgressBar progressBar;
    public ImageView backIcon2;
    public Context context9;
    public LinearLayout bottomLayout3;
    public View contentView;

    public String drugTitle;
    public String drugPrice;
    public Serializable drugBean;

    public String drugId;
    public String drugName;
    public String drugName2;
    public BaseDrugNet cnDrug;
    public String company;
    /*分类*/
    public List<List<BaseDrugNet.ListCateData>> catalogueGroups;

    public JSONObject drugInfoJson = null;
    public StringBuilder contentBuilder = new StringBuilder();
    public StringBuilder htmlBuilder = new StringBuilder();
    public JSONObject drugJson;
    public boolean interactionLoaded = false;
    public ListView catalogListView;

    public int pageSize = 20;
    public String searchQuery = null;
    public String catalogKeyword = null;
    public String detailUrl = null;
    public String guideHtml = null;
    public String anchorName = null;

    public List<CatalogueBean> catalogueList = new ArrayList<>();
    public List<CatalogueBean> catalogMiddleItems = new ArrayList<>();
    public List<CatalogueBean> catalogBottomItems = new ArrayList<>();
    public List<CatalogueBean> catalogSideItems = new ArrayList<>();
    public List<CatalogueBean> catalogExtraItems = new ArrayList<>();

    public int[] tabIds = {R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i, R.id.tab_rb_photo, R.id.tab_rb_f};

    public String cateTitle;

    public boolean isExpanded;
    public boolean expanded;
    public Ad ad;
    public int tabIndex;


    /**
     * Builds the detail page HTML from the key/value entries, fills the side catalogue, and loads
     * the result into webView through the asset template. Block order follows the order of holder.
     * Each visible block is preceded by a numbered anchor that the catalogue entries point to.
     */
    private void fillContent(List<DrugDetailValueHolder> holder) {
        boolean mobileConnected;

        // All tabs are re-enabled on every load.
        for (int i : tabIds) {
            findViewById(i).setEnabled(true);
        }

        setToolbarTitle("");
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        // This result is passed to filter4View for every value rendered in this call.
        mobileConnected = SystemUtil.getNetworkType(context9) == 1;

        // searchQuery is rebuilt only for this drug type. For other types it keeps its earlier
        // value, and the interaction section below appends it only when it is non-null.
        if (cnDrug.type.equals("化药")) {

            searchQuery = buildInforHtml();
        }

        StringBuilder DrugInforHtmlBuilder = new StringBuilder();
        StringBuilder outerBuilder = new StringBuilder();
        if (holder != null) {
            String reviseDate = "";
            int i = 0;
            int safetyTag = 0, specialTag = 0, drugInfoTag = 0, otherTag = 0;
            String approveDate = "";

            outerBuilder.append("<div class=\"infor_box newContent_box\">");

            // The htmlBuilder header is included only in the non-expanded layout.
            if (!isExpanded) {
                outerBuilder.append(htmlBuilder.toString());
            }

            // These lists are refilled on every call, so clearing them first keeps repeated loads
            // from duplicating catalogue entries.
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
                        // Approval and revision dates get no anchor and no block. They are
                        // collected separately and passed to buildDetailHtml.
                        boolean isAchngeDate = "核准日期".equals(copy.key);
                        if (!isAchngeDate && !"修订日期".equals(copy.key)) {
                            // drugPrice is overwritten on every entry with the rendered block for
                            // the current key. It is appended only in the fallback branch below.
                            drugPrice = " <div class='infor_block '><div class='tit'><div class='flex-box'><div class='flex-item bold tit-title item_title'>【${item_title}】</div></div></div><div class='usage_con usage_conc_nes'>${item_content}</div></div>".replace("${item_title}", copy.key).replace("${item_content}", AppUtil.filter4View(value, mobileConnected));
                            // The classification, mechanism, pharmacovigilance and drug name
                            // entries never get an anchor, so they must never add a catalogue
                            // entry that relies on i.
                            if ("药物分类".equals(copy.key) || "机制分类".equals(copy.key) || "药物警戒".equals(copy.key) || "药品名称".equals(copy.key)) {
                                //skip
                            } else {
                                if (isExpanded) {
                                    if (copy.key.equals("成份") || copy.key.equals("处方组成") || copy.key.equals("适应症") || copy.key.equals("功能主治") || copy.key.equals("规格") || copy.key.equals("用法用量") || copy.key.equals("禁忌") || copy.key.equals("贮藏") || copy.key.equals("上市许可持有人") || copy.key.equals("境内联系机构") || copy.key.equals("使用说明")) {
                                        // Anchors are numbered a_0, a_1, … in the order blocks
                                        // appear in the page. In expanded mode only the listed
                                        // keys get an anchor, so every catalogue entry added in
                                        // that mode has a matching anchor and a title.
                                        DrugInforHtmlBuilder.append("<a id='a_").append(i).append("' name='a_").append(i).append("'></a>");
                                        i++;
                                    }
                                } else {
                                    DrugInforHtmlBuilder.append("<a id='a_").append(i).append("' name='a_").append(i).append("'></a>");
                                    i++;
                                }
                            }
                        }

                        if ("修订日期".equals(copy.key)) {
                            reviseDate = copy.key + value;
                        } else if (isAchngeDate) {
                            approveDate = copy.key + value;

                        } else if ("药物分类".equals(copy.key)) {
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
                            if (!isExpanded) {
                                DrugInforHtmlBuilder.append("<div class=\"infor_block\">");
                                DrugInforHtmlBuilder.append("<div class=\"tit\">");
                                DrugInforHtmlBuilder.append("<div class=\"flex-box item_title\">");
                                DrugInforHtmlBuilder.append("<div class='flex-item bold tit-title'>【警示语】</div>");
                                if (!StringUtils.isShortText(Html.fromHtml(value).toString(), context9)) {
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
                                // Each catalogue group keeps its own counter, so setIsNewTag
                                // numbers entries 1, 2, 3… within drug info, special populations,
                                // safety and other separately.
                                cat.setIsNewTag(++drugInfoTag);
                                // setmPos points the catalogue entry at the anchor just emitted
                                // for this entry (index i - 1), so tapping it scrolls to this
                                // block. When no anchor has been emitted yet (i is 0), no position
                                // is set. The same rule applies to every setmPos call below.
                                if (i > 0) {
                                    cat.setmPos(i - 1);
                                }
                                catalogueList.add(cat);
                            }

                        } else if ("成份".equals(copy.key)) {
                            DrugInforHtmlBuilder.append("<div class=\"infor_block newOpen_block\">");
                            DrugInforHtmlBuilder.append("<div class='tit'>");
                            DrugInforHtmlBuilder.append("<div class='flex-box item_title'>");
                            DrugInforHtmlBuilder.append("<div class='flex-item bold tit-title '>【成份】</div>");
                            String s = Html.fromHtml(value).toString();
                            /*值含链接时也显示展开按钮*/
                            boolean isPdfUrl = value.contains("http");
                            if (!StringUtils.isShortText(s, context9) || isPdfUrl) {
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
                            // In expanded mode, a key outside the listed set leaves cat without a
                            // title. No group branch adds such an entry, because each
                            // expanded-mode subset is drawn from that listed set.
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

                    // This runs outside the non-empty check, so the keyword and guide HTML follow
                    // the indication block even when the indication value itself is empty. The
                    // extra anchor and the off-label catalogue entry are added only when both
                    // catalogKeyword and drugInfoJson are present.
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
                    if ("药物相互作用".equals(copy.key)) {
                        if (searchQuery != null) {
                            if (!isExpanded) {
                                DrugInforHtmlBuilder.append(searchQuery);
                            }
                        }

                    }
                    if ("药代动力学".equals(copy.key)) {
                        if (!isExpanded) {
                            DrugInforHtmlBuilder.append(anchorName);
                        }
                    }
                }
            }

            // The catalogue is ordered by group (warning and ingredients first, then drug info,
            // special populations, safety, other), not by page order. mPos is what maps each entry
            // back to its block.
            catalogueList.addAll(catalogMiddleItems);
            catalogueList.addAll(catalogBottomItems);
            catalogueList.addAll(catalogSideItems);
            catalogueList.addAll(catalogExtraItems);

            // With expanded set, the page body is detailUrl alone and the bottom bar is hidden.
            // The catalogue lists are still built, but no side popup is created.
            if (expanded) {
                bottomLayout3.setVisibility(View.GONE);
                outerBuilder.append(detailUrl);
            } else {
                createSideTitlesPopup(catalogueList);
                outerBuilder.append(DrugInforHtmlBuilder);
            }

            // Reset before rebuilding. When holder is null this is skipped, and the previous
            // content is loaded into the page again.
            contentBuilder.setLength(0);
            contentBuilder.append("<div class='drug_box'>").append(buildDetailHtml(outerBuilder, reviseDate, approveDate)).append("<img id='advertising_open'  src='")
                    .append(ad != null ? ad.getAdImg() : "") // 图片资源设置
                    .append("' style= 'width: 100%;vertical-align: top;'>").append("</a>").append("</div>");
            contentBuilder.append("</div>");
            contentBuilder.append("</body>");
        }


        InputStreamReader assReader = null;
        BufferedReader iBufer = null;
        try {
            assReader = new InputStreamReader(getResources().getAssets().open("drug_detail_more_new.html"));
            iBufer = new BufferedReader(assReader);
            String HTMLString = "";
            StringBuilder sb = new StringBuilder();
            // readLine strips line breaks, so template lines are joined with no separator. The
            // placeholder is replaced only if it sits whole on one line.
            while ((HTMLString = iBufer.readLine()) != null) {

                if (HTMLString.contains("${content}"))
                    HTMLString = HTMLString.replace("${content}", contentBuilder.toString()); // 使用的时候手动替换
                sb.append(HTMLString);
            }
            // A null base URL means relative references in the template are not resolved against
            // any site.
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

        // The catalogue click handler and the favourite button are wired only in the non-expanded
        // layout.
        if (!expanded) {

            catalogListView.setOnItemClickListener((parent, view, position, catalogueId) -> onCatalogueItemClick(parent, view, position, catalogueId));

            // The favourite title is the drug name with "-company" appended only when a company is
            // present.
            new UserFavoriteNetHandler(this, backIcon2, new FavoriteRecord(drugId, UserFavoriteTypeEnum.drug,
                    drugName + ((StringUtils.isNotEmpty(company) ? "-" + company : "")),
                    drugTitle,
                    company))
                    .setOnViewClickListener(() -> checkLoginForFavorite());
        }


        logVisit();

        // This writes drugName into the shared drugJson object itself before logging it.
        if (drugJson != null) {
            try {
                drugJson.put("drugName", drugName2);
                DebugLog.logInfo(className, drugJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Called last, after the page load has been started and favourites are set up.
        onDetailLoaded();
    }


}
