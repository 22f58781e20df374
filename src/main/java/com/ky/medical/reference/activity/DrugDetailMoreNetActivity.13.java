package com.ky.medical.reference.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.magicwindow.mlink.annotation.MLinkRouter;
import com.google.gson.Gson;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DrugWarnBean;
import com.ky.medical.reference.bean.GuidelineBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.ViewWebActivity;
import com.ky.medical.reference.promotion.Ad;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import app.http2.DebugLog;
import app.http2.DeviceIdUtil;
import app.http2.SystemUtil;
import drug.model.DrugNet;
import reference.ui.MedCaseListener;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deep links with the key "detail" are routed to this screen.
 */
@MLinkRouter(keys = {"detail"})
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {

    public ImageView backIcon;
    public ImageView backIcon2;
    public String detailUrl = null;
    public Ad ad;

    // Loads the drug-warning news box and appends its HTML to the shared builder. Every completion
    // path renders the holders.
    public class DrugWarningTask extends AsyncTask<Void, Void, JSONObject> {
        public boolean connected = false;
        public Exception error;
        public List<DrugDetailValueHolder> holders;

        public DrugWarningTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public void onPreExecute() {
            // A network type of 0 is taken as offline. It is read here on the UI thread before
            // doInBackground starts.
            int type = SystemUtil.getNetworkType(getContext2(DrugDetailMoreNetActivity.this));
            connected = type != 0;
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            JSONObject json = null;
            try {
                json = DrugrefImagesApi.getDrugWarnList(getDrugType(DrugDetailMoreNetActivity.this), 0, 10, 0, null);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(JSONObject drug_type_list) {

            DebugLog.logInfo(getBaseSubtitle(DrugDetailMoreNetActivity.this), "DrugWarningTask");

            // connected was sampled on the UI thread before the request, so the request still ran.
            // Its result is dropped here, and the list is rendered without the warning box.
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
                        // An empty or missing data_list renders without opening any markup, so no
                        // half-built box is left in the builder.
                        if (data_list != null && data_list.length() != 0) {
                            StringBuilder htmlBuilder = getHtmlBuilder(DrugDetailMoreNetActivity.this);
                            htmlBuilder.append("<div class=\"infor_message\">");
                            htmlBuilder.append("<div class=\"message-head flex flex-between \">")
                                    .append("<div class=\"message-title item_title\"><strong>动态消息</strong></div>")
                                    .append("<div class=\"message-more-btn\" onclick='onMoreNewsClick();'>");
                            // The "更多" label and arrow appear only when the server returned more
                            // than the two entries that can be shown. The click handler on the
                            // wrapper is written either way.
                            if (data_list.length() > 2) {
                                htmlBuilder.append("<p>更多</p>").append("<img class=\"box_right_icon\" src='file:///android_asset/images/ic_blue_right_icon.png'  alt=\"\"/>");
                            }
                            htmlBuilder.append("</div>")
                            .append("</div>");
                            htmlBuilder.append("<div class=\"message-ul\">");
                            boolean isAddBlfy = false;
                            boolean isOtherItem = false;
                            // Only the first two entries are read, and at most one row of each
                            // kind is written. The first "blfy" entry gives the warning row, and
                            // the first entry of any other type gives the second row. With entries
                            // [blfy, blfy, xynew], only index 0 is shown, because index 2 is never
                            // reached.
                            for (int i = 0; i < (data_list.length()>2? 2: data_list.length()); i++) {
                                JSONObject jsonObject = data_list.getJSONObject(i);
                                DrugWarnBean warnBean = new DrugWarnBean(jsonObject);
                                if (warnBean.type.equals("blfy")){//不良反应
                                    if (!isAddBlfy){
                                        // contentid goes unquoted into the JavaScript call, so the
                                        // page gets it as a bare literal. Titles are HTML-encoded
                                        // before they go into the markup.
                                        htmlBuilder.append("<div class='message-li flex' onclick='drugWarningListClick("+warnBean.contentid+");'>")
                                                .append("<div class=\"message-text overflow-normal flex1 usage_con\">")
                                                .append("药物警戒："+TextUtils.htmlEncode(warnBean.title))
                                                .append("</div>")
                                                .append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt=\"\" class=\"drug_arrow\">")
                                                .append("</div>");
                                        isAddBlfy = true;
                                    }

                                }else {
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
                                        // A second non-"blfy" entry within the first two is
                                        // skipped, so the box never holds two news rows.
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
            // Every path that doesn't return early ends here: empty err_msg with data rows, a
            // non-empty err_msg, a null body, or a parse exception. Each one marks this section
            // loaded and renders exactly once.
            setIncompatLoaded(DrugDetailMoreNetActivity.this, true);
            renderList(DrugDetailMoreNetActivity.this, holders);
        }
    }

    // Fetches articles for getTitle2 only to decide setFirstLoad. No HTML is written.
    public class MrArticleTask extends AsyncTask<Void, Void, String> {

        public boolean connected = false;
        public Exception error;
        public List<DrugDetailValueHolder> holders;

        public MrArticleTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public void onPreExecute() {
            int type = SystemUtil.getNetworkType(getContext2(DrugDetailMoreNetActivity.this));
            connected = type != 0;
        }

        @Override
        public String doInBackground(Void... params) {
            String json = null;
            try {
                json = DrugrefImagesApi.getDoMrArticle(getTitle2(DrugDetailMoreNetActivity.this), 1, 10);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(String json) {
            // The list is marked ready and rendered before connectivity and errors are checked, so
            // this section never holds up the page.
            setDataReady(DrugDetailMoreNetActivity.this, true);
            renderList(DrugDetailMoreNetActivity.this, holders);
            DebugLog.logInfo(getBaseFooter(DrugDetailMoreNetActivity.this), "DoMrArticleTask");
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
                    JSONObject object1 = object.optJSONObject("data");
                    // A body without "data" or "list" throws here. That is caught below, so
                    // setFirstLoad only ever changes when the list is non-empty.
                    JSONArray array = object1.optJSONArray("list");
                    if (array.length() > 0){
                        setFirstLoad(DrugDetailMoreNetActivity.this, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Fetches one adverse-reaction entry and appends a single tip row for it.
    public class UntowardTask extends AsyncTask<Void, Void, JSONObject> {
        public boolean connected = false;
        public Exception error;
        public List<DrugDetailValueHolder> holders;

        public UntowardTask(List<DrugDetailValueHolder> holders) {
            this.holders = holders;
        }

        @Override
        public void onPreExecute() {
            int type = SystemUtil.getNetworkType(getContext2(DrugDetailMoreNetActivity.this));
            connected = type != 0;
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            JSONObject json  = null;
            try {
                json = DrugrefImagesApi.getUntowardList(getDrugType(DrugDetailMoreNetActivity.this),0, 1, 0);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return json;
        }

        @Override
        public void onPostExecute(JSONObject drug_type_list) {
            setUntowardVisible(DrugDetailMoreNetActivity.this, true);
            // renderList runs before the adverse-reaction row below is appended, and it runs on
            // every outcome, including no network and a failed request.
            renderList(DrugDetailMoreNetActivity.this, holders);
            DebugLog.logInfo(getBaseTitle(DrugDetailMoreNetActivity.this), "UntowardTask");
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
                            // Only the first entry is used. Its onclick always passes 1, whatever
                            // that entry's contentid is. The row is skipped when the title is
                            // empty.
                            JSONObject jsonObject = data_list.getJSONObject(0);
                            DrugWarnBean warnBean = new DrugWarnBean(jsonObject);
                            if (!TextUtils.isEmpty(warnBean.title)){
                                getHtmlBuilder(DrugDetailMoreNetActivity.this)
                                        .append("<div class='drug_tipItem flex-between' onclick='drugWarningListClick(1);'>")
                                        .append("<div class='flex1 drug_tip_lf flex-box'>")
                                        .append("<span class='drug_tip_sign harmful'>不良反应</span>")
                                        .append("<div class='flex1 overflow-normal item_content'>")
                                        .append(TextUtils.htmlEncode(warnBean.title))
                                        .append("</div>")
                                        .append("</div>")
                                        .append("<img src='file:///android_asset/images/yongyaocankao_jinru2.png' alt='' class='drug_arrow'>")
                                        .append("</div>");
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

    // Loads recommended drugs for getDrugCode, then renders with the related-instructions URL.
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
                // Only JSONException is caught. A null result leaves the existing result list
                // untouched, and the page is still rendered below.
                return null;
            }

            return drugNetList;
        }

        @Override
        public void onPostExecute(List<DrugNet> drugNetList) {
            super.onPostExecute(drugNetList);
            if (drugNetList != null) {
                setResultList(DrugDetailMoreNetActivity.this, drugNetList);
            }
            // This runs whether or not recommendations arrived, so detailUrl and the promo flag
            // are always set once this task finishes.
            detailUrl = getRelatedInstructionsHtml(DrugDetailMoreNetActivity.this);
            setPromoLoaded(DrugDetailMoreNetActivity.this, true);
            renderList(DrugDetailMoreNetActivity.this, holders);
        }
    }

    public class OpenSwitchTask extends AsyncTask<Object, Integer, String> {
        public int switchFlag;
        public String switchId;
        public Exception error;

        public OpenSwitchTask(String switchId, int switchFlag) {
            this.switchId = switchId;
            this.switchFlag = switchFlag;
        }

        @Override
        public String doInBackground(Object... params) {
            String json = null;
            try {
                json = DorvebexDrugApi.openSwitch(switchId, switchFlag);

            } catch (Exception ex) {
                error = ex;
            }
            return json;
        }

        @Override
        public void onPostExecute(String result) {
            if (result == null) {
                return;
            }
            JSONObject obj = null;
            try {
                obj = new JSONObject(result);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            if (obj == null) {
                return;
            }
            String o = obj.optString("result_code");
            if (o.equals("00000")) {
            }

        }
    }

    // Fetches guidelines for the alias and manufacturer, and sets footprint state and
    // warning-layout visibility from the result.
    public class GuidelineTask extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public String doInBackground(Object... params) {
            String json = null;
            try {
                json = DorvebexDrugApi.guideline(getDrugAlias2(DrugDetailMoreNetActivity.this), getManufacturer(DrugDetailMoreNetActivity.this));
            } catch (Exception ex) {
                error = ex;
            }
            return json;
        }

        @Override
        public void onPostExecute(String result) {
            // On a failed request the warning layout keeps its current visibility. It is hidden
            // only when the call succeeded with an empty body.
            if (error != null) {
                return;
            }
            if (TextUtils.isEmpty(result)) {
                getWarningLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
                return;
            }

            Gson gson = new Gson();
            GuidelineBean mData = gson.fromJson(result, GuidelineBean.class);
            if (mData.getData_list() != null && mData.getData_list().size() > 0){
                setFootprintEnabled(DrugDetailMoreNetActivity.this, true);
            }else {
                setFootprintEnabled(DrugDetailMoreNetActivity.this, false);
            }

            // The layout stays visible if collecting is enabled, even when the guideline list is
            // empty.
            if (isCollectEnabled(DrugDetailMoreNetActivity.this) || isFootprintEnabled(DrugDetailMoreNetActivity.this)){
                getWarningLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
            }else {
                getWarningLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled() {

        }

        @Override
        public void onPreExecute() {

        }
    }

    // Looks up the jump target for one entry tag and opens it.
    public class EntryTagTask extends AsyncTask<Void, Void, String> {

        public boolean connected = false;
        public Exception error;
        public int entryId;

        @Override
        public void onPreExecute() {
            int type = SystemUtil.getNetworkType(getContext2(DrugDetailMoreNetActivity.this));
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
                            // Only the first tag entry is acted on, and only when success_msg is
                            // exactly "success".
                            JSONObject object1 = array.optJSONObject(0);
                            if (object1 == null) {
                                return;
                            }
                            String jump_type = object1.optString("jump_type");
                            String jump_url = object1.optString("jump_url");
                            String tag_type = object1.optString("tag_type");
                            if (jump_type == null) {
                                return;
                            }
                            if (jump_type.equals("app")) {
                                Intent intentPlay = new Intent();
                                Bundle bundlePlay = new Bundle();
                                // A drug-name tag opens another instance of this screen for that
                                // drug. Any other tag opens the web view.
                                if (tag_type.equals("药品词")) {//若为药品名称则跳转本界面
                                    intentPlay.setClass(getContext2(DrugDetailMoreNetActivity.this), DrugDetailMoreNetActivity.class);
                                    // The id is the text after the first "detailId=". For
                                    // "...?detailId=123" this gives "123". If the marker is
                                    // missing, split[1] throws, the outer catch takes it, and
                                    // nothing is opened.
                                    String[] split = jump_url.split("detailId=");
                                    String detealId = split[1];
                                    // The key "detealId" is spelled this way, and the receiving
                                    // screen must read the same key.
                                    bundlePlay.putString("detealId", detealId);
                                } else {
                                    intentPlay.setClass(getContext2(DrugDetailMoreNetActivity.this), ViewWebActivity.class);
                                    // The suffix starts with "&", so jump_url is expected to carry
                                    // a query already. For example, "p?id=5" becomes
                                    // "p?id=5&scene=yy_app&token=" plus the user token.
                                    bundlePlay.putString("url", jump_url + "&scene=" + "yy_app&token=" + UserUtils.getUserToken());
                                }

                                intentPlay.putExtras(bundlePlay);
                                startActivity(intentPlay);
                            } else if (jump_type.equals("applet")) {//小程序进入
                                // Tags of type "applet" go to loadContentPath. Any other jump_type
                                // does nothing.
                                loadContentPath(DrugDetailMoreNetActivity.this, jump_url);
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Posts the fixed reason "搜不到说明书" as feedback for this drug.
    public class FeedbackTask extends AsyncTask<Object, Integer, JSONObject> {

        public FeedbackTask() {
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            String reason = "搜不到说明书";
            String billId = UserUtils.getUserId();
            // Without a logged-in user id, the device id identifies who sent the feedback.
            if (billId == null) {
                billId = DeviceIdUtil.INSTANCE.getDeviceId();
            }
            // Substance id "12" and company "X" give "simple-12-X".
            String lexiconId = getDrugSubstanceId(DrugDetailMoreNetActivity.this) + '-' + getCompany(DrugDetailMoreNetActivity.this);
            lexiconId = "simple-" + lexiconId;
            return AppCommonApi.drugFeedback(billId, reason, lexiconId, getTitle2(DrugDetailMoreNetActivity.this), getContext2(DrugDetailMoreNetActivity.this));
        }

        @Override
        public void onPostExecute(JSONObject result) {
            try {
                // A missing or empty err_msg counts as success. The loading dialog is dismissed
                // only on success, so after an error message it stays up.
                if (result.isNull("err_msg") || TextUtils.isEmpty(result.getString("err_msg"))) {
                    showToast("提交成功");
                    DrugDetailMoreNetActivity.this.setResult(Activity.RESULT_OK);
                    getLoadingDialog(DrugDetailMoreNetActivity.this).dismiss();
                } else {
                    showToast(result.getString("err_msg"));
                }
            } catch (Exception ex) {
                // This catch also covers a null result, whose dereference above throws.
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
}
