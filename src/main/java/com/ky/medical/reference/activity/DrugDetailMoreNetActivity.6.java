package com.ky.medical.reference.activity;

import android.text.TextUtils;

import cn.magicwindow.mlink.annotation.MLinkRouter;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.BaseDrugNetFDA;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import app.reference.entry.FoodTaboo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import reference.ui.MedCaseListener;
import drug.model.DrugNet;
import org.json.JSONArray;
import org.json.JSONObject;
import app.drug.RouteUtil;
import app.http2.StringUtils;

@MLinkRouter(keys = "detail")
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {
    /**
     * Set only by buildInforHtml, and only ever to true there.
     */
    public boolean hasContent = false;

    /**
     * Empty means none is known. The build methods replace an empty value with "暂无" in place.
     */
    public String company;

    public boolean fromSearch2;

    public Serializable drugBean;

    public BaseDrugNet cnDrug;
    public BaseDrugNetFDA fdaDrug;

    public List<DrugNet> interactionItems = new ArrayList<>();
    public boolean hasLoaded = false;

    public List<InteractionDetailBean> interactionDetails = new ArrayList<>();
    public List<Incompatibility> incompatibilities = new ArrayList<>();
    public List<FoodTaboo> fdaItemList = new ArrayList<>();
    /**
     * Tile texts are checked only for emptiness here. Each one decides whether its tile half is
     * active or greyed.
     */
    public String genericNameText = "";
    public String indicationText = "";
    public String dosageText = "";
    public String adverseText = "";
    public String childInfo = "";
    public String elderlyInfo = "";

    public String buildDetailHtml(StringBuilder scriptsBuilder, String content1, String content2) {
        // Returns "" without touching company when cnDrug is null.
        if (cnDrug == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Empty or null tags fall back to "-1" so that the parseInt calls below always get a
        // number. How -1 is shown is left to each build...Label method.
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
        // Title fallback order: a paired name first (dexedrineName, then trademarkFormat, each
        // joined with genericName, then with englishNameFormat), then genericName alone, then
        // englishNameFormat alone. Example: dexedrineName "A" with genericName "B" gives "A-B". If
        // every name is empty, the title stays "".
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

        // Each tag must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on anything else. An empty or null tag has already been replaced
        // by "-1" above, so a missing tag never reaches parseInt as empty text.
        String yuanYanYaoHtml = buildOriginatorLabel(Integer.parseInt(yyy));
        String jiBenYaoYaoHtml = buildEssentialLabel(Integer.parseInt(yiyaoshebeizuxi));
        String yiZhiXingHtml = buildConsistencyLabel(Integer.parseInt(yizhixing));
        String jingShenYaoHtml = buildPsychotropicLabel(Integer.parseInt(jingshen));
        String cihuYaoHtml = buildAthleteBanLabel(Integer.parseInt(cihuborduan));
        String maiYiHtml = buildNarcoticLabel(Integer.parseInt(maiyizhiluan));
        String fangYaoHtml = buildRadioactiveLabel(Integer.parseInt(fangsheyaopin));
        String ji2HtmL = buildToxicLabel(Integer.parseInt(jipinduxing));
        String gaoWeiHtml = buildHighAlertLabel(Integer.parseInt(gaowei));
        String kangJunHtml = buildAntiInfectionLabel(Integer.parseInt(kangjunyao));
        String zhongDianHtml = buildKeyMonitorLabel(Integer.parseInt(zhongdianjiankong));
        String yiBaoHtml = buildInsuranceLabel(Integer.parseInt(medicalInsurance));
        String xianZhiHtml = buildRestrictionLabel(Integer.parseInt(xianzhichengfen));
        String otcHtml = buildDrugCategoryLabel(Integer.parseInt(otc));
        String waiYongHtml = buildExternalUseLabel(Integer.parseInt(waiyongyao));

        // This writes the field, not a local. After the first call, company stays "暂无", and
        // buildFdaDetailHtml sees that value too.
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
        builder.append(ji2HtmL);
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
        // priceRange is appended as it is. StringBuilder.append writes the text "null" for a null
        // String.
        String price = cnDrug.priceRange;
        builder.append(price);
        builder.append("</p>");
        builder.append("</div>");
        // The English-name row is added only when englishNameFormat is non-empty, even if it
        // already appears in the title.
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
        // The e信使 badge is shown only after hasLoaded is set.
        if (hasLoaded) {
            builder.append("<div class=\"e_msg_sign\">\n" +
                    "\t\t\t\te信使\n" +
                    "\t\t\t</div>");
        }
        builder.append("</div>");
        builder.append("<div class=\"dis flex-between\">");
        builder.append("<div class=\"flex1\">");
        builder.append(content1);
        // The full-width separator appears only when both parts are non-empty. A null content1 or
        // content2 still passes to append, which writes "null".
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
        // cnDrug.type must be non-null here, since equals is called on it. The whole
        // special-population tile row is skipped for type "中成药".
        if (!cnDrug.type.equals("中成药")) {
            builder.append("<div class=\"special_box_wrap boxSizing\">");
            builder.append("<div class=\"special_box alter_instruction_iconBox\">");
            builder.append("<div class=\"flex flex-wrap\">");
            // The pregnancy tile is driven by indicationText. When it is empty, the tile is greyed
            // out but keeps its pregnancyClick() handler.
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
            // The nursing tile is driven by genericNameText. It stays clickable when greyed out,
            // just like the pregnancy tile.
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

            // When both childInfo and elderlyInfo are empty, the tile is fully grey. Otherwise
            // each half, icon and label alike, is greyed on its own.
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
            // dosageText drives the liver half and adverseText drives the kidney half. When both
            // are empty, the whole tile is grey.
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

            // These close the three wrappers opened at the start of this if block, so they must
            // stay inside it.
            builder.append("</div>");
            builder.append("</div>");
            builder.append("</div>");
        }
        // These close label_box and newTop_box. drug_box and body remain open in the returned
        // text.
        builder.append("</div>");
        builder.append("</div>");
        builder.append(scriptsBuilder);
        return builder.toString();
    }

    /**
     * 生成FDA说明书头部
     */
    public String buildFdaDetailHtml(StringBuilder scriptsBuilder, String content1, String content2) {
        // Returns "" without touching company when fdaDrug is null.
        if (fdaDrug == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(company)) {
            company = "暂无";
        }
        String total_name = "";
        // fromSearch2 flips the preference. From search, the generic-name pairings and genericName
        // come first. Otherwise the English-name pairings and englishNameFormat come first. The
        // dexedrineName-before-trademarkFormat order is the same in both branches.
        if (fromSearch2) {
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
        // fdaCategory and fdaMarketingStatus are concatenated directly, so a null value shows up
        // as the text "null" in the label.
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
            builder.append("<div class=\"e_msg_sign\">\n" +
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
        // The FDA header keeps an empty label_box and has no notice menu or special-population
        // tiles.
        builder.append("<div class=\"label_box\">");
        builder.append("</div>");
        // This closes newTop_box. As in buildDetailHtml, drug_box and body stay open in the
        // returned text.
        builder.append("</div>");
        builder.append(scriptsBuilder);
        return builder.toString();
    }

    @Override
    public void onContentUpdated(String title) {

    }

    public final String buildInforHtml() {
        boolean routeAllowed = RouteUtil.isRouteAllowed(drugBean);
        StringBuilder builder = new StringBuilder();
        // The wrapper div is emitted even when every list is empty or null, so the result is never
        // an empty string.
        builder.append("<div class='infor_block'>");

        // hasContent is only ever set to true in this method, because each assignment sits inside
        // its own size() > 0 guard. A false value left from earlier stays false only if all three
        // lists are empty or null.
        if (interactionDetails != null && interactionDetails.size() > 0) {
            hasContent = interactionDetails.size() > 0;
            builder.append(buildInteractionHtml2("相互作用", interactionDetails));
        }
        // routeAllowed gates only the incompatibility section. Interactions and food taboos render
        // whatever RouteUtil returns.
        if (incompatibilities != null && incompatibilities.size() > 0 && routeAllowed) {
            hasContent = incompatibilities.size() > 0;
            builder.append(buildInteractionHtml("配伍禁忌", incompatibilities));
        }
        if (fdaItemList != null && fdaItemList.size() > 0) {
            hasContent = fdaItemList.size() > 0;
            builder.append(buildInteractionHtml3("药食禁忌", fdaItemList));
        }

        builder.append("</div>");
        return builder.toString();
    }

    public final List<FoodTaboo> parseFoodTaboos(JSONArray infoList) {
        // An empty infoList gives an empty list. The order of the elements is kept.
        List<FoodTaboo> parseList = new ArrayList<>();
        for (int i = 0; i < infoList.length(); i++) {
            // optJSONObject returns null for an element that is not a JSON object, and
            // object.optString would then throw. Every element of infoList must be an object, and
            // infoList itself must be non-null.
            JSONObject object = infoList.optJSONObject(i);
            FoodTaboo interactionBean = new FoodTaboo();
            // optString yields an empty string for a missing key, so absent fields end up as ""
            // rather than null.
            interactionBean.chemParentDrugName = object.optString("chemParentDrugName");
            interactionBean.drugFoodTabooId = object.optString("drugFoodTabooId");
            interactionBean.chemParentDrugName = object.optString("chemParentDrugName");
            interactionBean.dftFood = object.optString("dftFood");
            parseList.add(interactionBean);
        }
        return parseList;
    }
}
