package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.http2.CryptoUtils;
import app.http2.DebugLog;
import app.http2.StringUtils;
import app.common.ResultObserver;
import app.reference.entry.FoodTaboo;
import drug.model.DrugNet;
import reference.ui.MedCaseListener;
import cn.magicwindow.mlink.annotation.MLinkRouter;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.SignatureUtil;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品信息界面
 */
@MLinkRouter(keys = {"detail"})
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {

    public String genericNameText;
    public String company;
    public int consignState;
    public String drugTitle;
    public String switchKey;
    public String drugName;
    public BaseDrugNet.GuideScheme guideScheme;
    public LinearLayout bottomLayout2;
    public LinearLayout bottomLayout3;
    public LinearLayout catalogLayout;
    public String drugName2;//药品名称
    public boolean fromSearch2;
    public int fdaSortMode;
    public JSONObject extraJson;
    public JSONObject caseJson;
    public TextView emptyView;
    public Serializable drugBean;//药品bean
    public ImageView backImage;
    public LinearLayout fdaContainer;
    public Context context;
    public Dialog collectDialog;
    public String drugId;
    public String drugCode;
    public CustomActionWebView webView;
    public PopupWindow catalogPopup2;

    public int[] tabIds = {R.id.tab_rb_d, R.id.tab_rb_c, R.id.tab_rb_n, R.id.tab_rb_i, R.id.tab_rb_photo, R.id.tab_rb_f};//各tab对应的id

    //相关说明书列表
    public List<DrugNet> interactionItems = new ArrayList<>();

    public StringBuilder htmlBuilder = new StringBuilder();

    public boolean hasLoaded = false;

    public List<FoodTaboo> fdaItemList = new ArrayList<>();

    public String indicationText = "";
    public String childInfo = "";
    public String chemNamesText = "";
    public String elderlyInfo = "";

    public List<BaseDrugNet.FdaData> fdaDataList = new ArrayList<>();

    // Sends the visit log off the main thread. Returns the decrypted response, or null when the
    // response is empty or the call fails.
    public class LogVisitTask extends AsyncTask<Object, Integer, String> {

        public VisitLog visitLog;

        public LogVisitTask(VisitLog visitLog) {
            this.visitLog = visitLog;
        }

        @Override
        public String doInBackground(Object... params) {
            String decryptedResult = null;
            try {
                String result = DorvebexDrugApi.addVisitLog(visitLog);
                // An empty response skips decryption and the task returns null.
                if (!TextUtils.isEmpty(result)) {
                    decryptedResult = app.util.CryptoUtils.decrypt(result, "YOUR_DECRYPT_KEY");
                }
            } catch (Exception e) {
                DebugLog.logInfo(DrugDetailMoreNetActivity.getLogTag(DrugDetailMoreNetActivity.this), e);
            }
            return decryptedResult;
        }
    }

    // Sends the consign switch state, 1 for on and 0 for off, for the given switch key.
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
                // The exception is kept on the task instead of being rethrown, so doInBackground
                // returns null.
                this.error = err;
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            // A null result, whether from an exception or no response, ends quietly. So does a
            // response that cannot be parsed as JSON.
            if (result == null) {
                return;
            }

            // Success is signalled only by result_code equal to "00000".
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

    private void showCollectDialog() {
        // The dialog is built only on the first call and reused afterwards. Its question text and
        // checkbox state therefore keep the values from that first build.
        if (collectDialog == null) {
            collectDialog = new Dialog(context, R.style.dialog_translucent);
            Window dialogWindow = collectDialog.getWindow();
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.dialog_collecting_suggestions_layout, null);
            TextView questionView = (TextView) view.findViewById(R.id.text_question);
            final CheckBox consignCheckBox = view.findViewById(R.id.cb_consign);
            // Only state 1 starts the box checked; any other value, including 0, starts it
            // unchecked.
            if (consignState == 1) {
                consignCheckBox.setChecked(true);
            } else {
                consignCheckBox.setChecked(false);
            }

            consignCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By the time the click listener runs, the box has already toggled. A click
                    // that checks it sends 1, and a click that unchecks it sends 0.
                    new OpenSwitchTask(DrugDetailMoreNetActivity.getSwitchKey(DrugDetailMoreNetActivity.this),
                            consignCheckBox.isChecked() ? 1 : 0).execute();
                }
            });
            collectDialog.setContentView(view);

// 设置窗口的位置和大小
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window is centered and sized to its content. This runs after setContentView so
            // the content view is already attached.
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);


            view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh LoadDetailTask is created on every submit because an AsyncTask
                    // instance can be executed only once.
                    DrugDetailMoreNetActivity.setLoadTask(DrugDetailMoreNetActivity.this, new LoadDetailTask());
                    DrugDetailMoreNetActivity.getLoadTask(DrugDetailMoreNetActivity.this).execute();
                }
            });

            // An empty or null company is left out, so the text becomes just the drug name
            // followed by the thank-you message.
            String text = drugName2 + " " + (StringUtils.isNotEmpty(company) ? company : "") + "说明书的收集建议将会反馈至后台，感谢您的建议！";
            questionView.setText(text);


        }
        collectDialog.show();
    }

    // Only flag 1 produces the label; 0, 2 or any other value returns an empty string.
    private String externalLabel(int flag) {
        StringBuilder builder = new StringBuilder();
        if (flag == 1) {
            builder.append("<span class='label' style='float:left;display: inline-block;'>外用</span>");
        }
        return builder.toString();
    }

    public static LinearLayout getFdaContainer(DrugDetailMoreNetActivity activity) {
        return activity.fdaContainer;
    }

    public static PopupWindow getCatalogPopup(DrugDetailMoreNetActivity activity) {
        return activity.catalogPopup2;
    }

    public static String invokeBuildRelatedInstructionsHtml(DrugDetailMoreNetActivity activity) {
        return activity.buildRelatedInstructionsHtml();
    }

    /**
     * 记录访问记录
     */
    private void logVisit() {
        // A visit is recorded only for a signed-in user with a non-empty id. Visitors who are not
        // signed in send nothing.
        String userId = UserUtils.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            VisitLog visitLog = new VisitLog();
            visitLog.userId = userId;
            // Type 2 marks the visit as a drug detail view. The drug id goes into both id and
            // add1.
            visitLog.type = 2;
            visitLog.id = drugId;
            visitLog.title = drugName2;
            visitLog.add1 = drugId;
            visitLog.company = company;
            LogVisitTask task = new LogVisitTask(visitLog);
            task.execute();
        }
    }

    // Only flag 1 produces the label; any other value returns an empty string.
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

    // Only flag 1 produces the label; any other value returns an empty string.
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

    // Only flag 1 produces the label; any other value returns an empty string.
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
        activity.applyDrugJson(json);
    }

    // This label and the other count-based ones show for any count above zero. The flag-based
    // labels show only for exactly 1.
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
        activity.applyFdaDrugJson(json);
    }

    // 超药品说明书用药入口
    private String buildOffLabelUseHtml() {
        // This is fixed markup whose click calls drugSpecificationClick in the page. The
        // itemsContext span is written empty.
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
        activity.renderValueHolders(list);
    }

    // Only flag 1 produces the label; any other value returns an empty string.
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

    public static LinearLayout getBottomLayout3(DrugDetailMoreNetActivity activity) {
        return activity.bottomLayout3;
    }

    public static void invokeRefreshDetail(DrugDetailMoreNetActivity activity) {
        activity.refreshDetail();
    }

    // 相关说明书列表
    private String buildRelatedInstructionsHtml() {
        StringBuilder builder = new StringBuilder();
        builder.append("<div class=\"infor_block infor_block_new\">");
        builder.append("<div class=\"drug_tipWrapper\">");
        builder.append("<div class=\"reminder_box\">\n <div class=\"reminder_top\">\n  <button class=\"btn_reminder\">说明书上线提醒</button>\n </div>");
        // The explanatory line appears only when there are other instructions. The header button
        // is always written.
        if (interactionItems.size() > 0) {
            builder.append(" \n<div class=\"reminder_btm\">\n 用药参考同时收录了其他厂家的"
                    + genericNameText + "说明书，供您参考。 </div>\n");
        }
        builder.append("<div class=\"\">");
        builder.append("<div class=\"instructions-list\">");
        for (int i = 0; i < interactionItems.size(); i++) {
            DrugNet item = interactionItems.get(i);
            // The item id goes inside single quotes as the argument of relatedInstructionsClick.
            builder.append("<div class=\"instructions-li flex-box\" onclick=relatedInstructionsClick('");
            builder.append(item.getId());
            builder.append("')>");
            // Originator drugs (original type 1) get a text badge; all others get the associated
            // icon.
            if (item.getOriginalType() == 1) {
                builder.append("<div class=\"instructions-li-type\">原研</div>");
            } else {
                builder.append("<img class=\"instructions-li-icon\" src=\"file:///android_asset/images/ic_associated.png\" />");
            }
            String name = item.getName();
            builder.append("<div class=\"instructions-li-txt flex1\">");
            builder.append("<div class=\"instructions-li-name overflow-two\">");
            // The FDA suffix is added only when the source is exactly "fda", lower case.
            if (item.getSource().equals("fda")) {
                name = name + "（FDA）";
            }
            builder.append(name);
            builder.append("</div>");
            builder.append("<div class=\"instructions-li-from overflow-two\">");
            builder.append(item.getCompany());
            builder.append("</div>");
            builder.append("</div></div>");
        }
        return builder.append("</div>").append("</div>").toString();
    }

    // Only flag 1 produces the label; any other value returns an empty string.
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

    public static LinearLayout getCatalogLayout(DrugDetailMoreNetActivity activity) {
        return activity.catalogLayout;
    }

    public static void invokeRenderCatalog(DrugDetailMoreNetActivity activity, List list) {
        activity.renderCatalog(list);
    }

    // 1、2 为医保甲，3、4 为医保乙
    private String insuranceLabel(int type) {
        StringBuilder builder = new StringBuilder();
        // Types 1 and 2 map to 医保甲 and types 3 and 4 map to 医保乙. Any other value, including 0,
        // gives an empty label.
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

    public static LinearLayout getBottomLayout2(DrugDetailMoreNetActivity activity) {
        return activity.bottomLayout2;
    }

    public static void invokeRenderTabs(DrugDetailMoreNetActivity activity, List list) {
        activity.renderTabs(list);
    }

    private void fetchDrugSpecification(String drugid) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", Const.DRUG_APP_NAME_NEW);
        params.put("id", drugid);
        // The timestamp is in whole seconds. For example, 1234567890123 ms becomes 1234567890.
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        // The nonce is 10 random alphanumeric characters.
        params.put("nonce", CryptoUtils.randomAlphanumeric(10));
        params.put("token", UserUtils.getUserToken());
        // The signature is an HMAC-SHA1 over the parameter map built above.
        String signature = SignatureUtil.createSignByHmacSHA1(params);
        DrugApi.getDrugSpecification(Const.DRUG_APP_NAME_NEW, drugid, System.currentTimeMillis() / 1000L,
                CryptoUtils.randomAlphanumeric(10), signature, new ResultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Extra parameters are applied only when the response decrypts and parses, and its
                // "success" is true. Any failure leaves them as they were.
                if (data != null && !StringUtils.isEmpty(data)) {
                    try {
                        String result = app.util.CryptoUtils.decrypt(data, "YOUR_DECRYPT_KEY");
                        JSONObject json = new JSONObject(result);
                        if (json.optBoolean("success")) {
                            // optJSONObject gives null when "data" is absent or is not an object,
                            // so null can be passed on here.
                            DrugDetailMoreNetActivity.invokeSetExtraParams(DrugDetailMoreNetActivity.this, json.optJSONObject("data"));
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

    public static boolean isFromSearch(DrugDetailMoreNetActivity activity) {
        return activity.fromSearch2;
    }

    public static void invokeLoadWebPage(DrugDetailMoreNetActivity activity, String path) {
        activity.loadWebPage(path);
    }

    // These key names, including the spelling "detealId", must match what the activity reads from
    // its extras.
    public static Intent newIntent(Context context, String drugId, boolean fromSearch, String json) {
        Intent intent = new Intent(context, DrugDetailMoreNetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("detealId", drugId);
        bundle.putBoolean("from_search", fromSearch);
        bundle.putString("json", json);
        intent.putExtras(bundle);
        return intent;
    }

    // Only flag 1 produces the label; any other value returns an empty string.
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

    public static TextView getEmptyView(DrugDetailMoreNetActivity activity) {
        return activity.emptyView;
    }

    public static void invokeSelectTab(DrugDetailMoreNetActivity activity, int index) {
        activity.selectTab(index);
    }

    private List<InteractionDetailBean> parseInteractionsWithGrade(JSONArray jsonArray, String dgGrade) {
        List<InteractionDetailBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                InteractionDetailBean bean = new InteractionDetailBean();
                DrugDrugCheck check = new DrugDrugCheck();
                check.type = jsonObject.getInt("type");
                // Type 0 reads the drug-drug keys and any other type reads the food-taboo keys. A
                // missing key makes getString throw. Because the catch is outside the loop,
                // parsing then stops and the items already built are returned.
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
                // Every item from one array shares the grade passed in. Callers group the array by
                // grade before calling.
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
        // The mapping is 0 → Rx, 1 → OTC 甲, 2 → OTC 乙, 3 → 乙双跨 and 4 → 甲双跨. A value outside 0–4
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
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
        activity.showPopup();
    }

    // Only flag 1 produces the label; any other value returns an empty string.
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
        activity.dismissPopup();
    }

    // 相互作用分组，最多展示前两条
    private String buildInteractionHtml(String title, List<InteractionDetailBean> list) {
        // A section is produced only when it has a title and at least one item. Otherwise the
        // empty string adds nothing to the page.
        if (!TextUtils.isEmpty(title) && list != null && !list.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append("<div class='interactionWrapper'>");
            builder.append("<div class='flex-between interaction_top'>");
            builder.append("<div class='bold subTit'>");
            builder.append(title);
            builder.append("</div>");
            // The title acts as the group key for both page click handlers, so it must match the
            // key the page uses to look the group up.
            builder.append("<div class='review_more' onclick=moreInteractionClick1('");
            builder.append(title);
            builder.append("')><span class='r_more'>");
            // The count covers the whole list, not just the rows drawn. For example, 5 groups
            // gives "共5组，查看更多" plus the title, while only 2 rows appear.
            builder.append("共" + list.size() + "组，查看更多");
            builder.append(title);
            builder.append("</span>");
            builder.append("</div>");
            builder.append("</div>");
            builder.append("<div class='review_ul alter_height_auto'>");
            // Only the first two groups are drawn as rows. The index passed to zuoyongClick1 is
            // the position in the full list, so the page handler can look up the same item.
            for (int i = 0; i < list.size() && i < 2; i++) {
                InteractionDetailBean bean = list.get(i);
                builder.append("<a class='review_li ' href='javascript:void(0)'>");
                builder.append("<div class='flex-center' onClick=zuoyongClick1('");
                builder.append(title);
                builder.append("',");
                builder.append(i);
                builder.append(");>");
                // Only type 1 gets the warn2 icon and the food-taboo text. Every other type gets
                // the drug-drug icon and drug-drug names.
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

    // Matches only these four exact labels. A null or any other string returns false, since equals
    // is called on the literal.
    private boolean isSearchableNameType(String nameType) {
        return ("汉语拼音".equals(nameType) || "通用名".equals(nameType) || "商品名".equals(nameType)
                || "英文名".equals(nameType));
    }
}
