package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.CatalogueBean;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.TextSizeHelper;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.promotion.Ad;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import analytics.AnalyticsTracker;
import app.http2.AppUtils;
import app.drug.DrugPermissionUtil;
import reference.ui.AdvertisingOpener;
import reference.ui.MedCaseListener;
import app.util.SnackbarUtils;
import api.auth.UrlParams;

import io.reactivex.functions.Consumer;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * 展示药物详情信息
 */
@MLinkRouter(keys = "detail")
public class DrugDetailMoreNetActivity extends BaseActivity implements ScreenAutoTracker, MedCaseListener {

    public String drugTitle;

    public boolean expanded;

    public List<String> chemParentDrugIds;
    public String company;

    public String chemNamesText;
    public String drugPrice;
    public JSONObject drugInfoJson = null;
    public List<CatalogueBean> catalogueList = new ArrayList<>();
    public Dialog loadingDialog;
    public String drugName2;

    public Serializable drugBean;
    public Ad ad;
    public PopupWindow catalogPopup2;
    public View closePopView;
    public ListView catalogListView;
    public RelativeLayout rootLayout;

    /**
     * 供详情页网页调用的 JS 接口
     */
    public class DrugDetailJsBridge {

        /**
         * 指南方案
         */
        @JavascriptInterface
        public void guideSchemeClick() {
            // The click is logged before the checks below, so it is counted even when nothing
            // opens.
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2, "drug_details_indication_guidescheme_click", "药物详情-适应症-指南方案点击");
            // Nothing opens when getGuideScheme returns null.
            if (DrugDetailMoreNetActivity.getGuideScheme(DrugDetailMoreNetActivity.this) == null) return;
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;
            // The drug code, token and version name are concatenated without URL encoding, so they
            // must already be URL-safe.
            String url = "https://drugs.example/v2/native/guideMedicationProtocol/detail?"
                    + "id=" + DrugDetailMoreNetActivity.getDrugCode(DrugDetailMoreNetActivity.this) + "&app_name=" + Const.DRUG_APP_NAME
                    + "&token=" + UserUtils.getUserToken() + "&app_version="
                    + AppUtils.getVersionName(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this));
            // This method runs on the WebView's JavaBridge thread rather than the main thread.
            // Only showDrugName is called here, with no runOnUiThread.
            DrugDetailMoreNetActivity.showDrugName(DrugDetailMoreNetActivity.this, url);
        }

        /**
         * 超药品说明书用药点击
         */
        @JavascriptInterface
        public void drugSpecificationClick() {
            // The click is logged before the checks below.
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2, "drug_details_indication_off_label_click", "药物详情-适应症-超药品说明书用药点击");
            if (DrugDetailMoreNetActivity.getExtraParams(DrugDetailMoreNetActivity.this) == null) return;
            // When isNetReady is false, the VIP-checked state is reset before returning.
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) {
                DrugPermissionUtil.resetVipChecked();
                return;
            }
            // All methods annotated with @JavascriptInterface are invoked off the main thread, so
            // the permission check is posted to the UI thread.
            runOnUiThread(this::checkOffLabelPermission);
        }

        @JavascriptInterface
        public void interactJavascript() {
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;
            // An empty map is handed to checkDrugReview.
            HashMap<String, String> map = new HashMap<>();
            runOnUiThread(() -> checkDrugReview(map));
        }

        /**
         * 妊娠期用药提醒
         */
        @JavascriptInterface
        public void pragnacyJavascript() {
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;
            // An empty or null trade name shows the "no material yet" snackbar instead of the
            // notice.
            if (TextUtils.isEmpty(DrugDetailMoreNetActivity.getTradeName(DrugDetailMoreNetActivity.this))) {
                SnackbarUtils.show(DrugDetailMoreNetActivity.this, "暂无相关资料说明，如有新进展，我们将会及时更新");
            } else {
                HashMap<String, String> map = new HashMap<>();
                runOnUiThread(() -> checkPregnancyNotice(map));
            }

        }

        /**
         * 儿童/老年用药提醒
         */
        @JavascriptInterface
        public void oldAndYoungJavascript() {
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;
            // The snackbar shows only when both alias and English name are empty. Either one being
            // non-empty is enough to continue.
            if (TextUtils.isEmpty(DrugDetailMoreNetActivity.getDrugAlias(DrugDetailMoreNetActivity.this))
                    && TextUtils.isEmpty(DrugDetailMoreNetActivity.getEnglishName(DrugDetailMoreNetActivity.this))) {
                SnackbarUtils.show(DrugDetailMoreNetActivity.this, "暂无相关资料说明，如有新进展，我们将会及时更新");
            } else {
                HashMap<String, String> map = new HashMap<>();
                runOnUiThread(() -> checkChildrenElderlyNotice(map));
            }

        }

        /**
         * 护理要点
         */
        @JavascriptInterface
        public void nurseJavascript() {
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;
            // An empty or null generic name text shows the snackbar instead of the nursing notice.
            if (TextUtils.isEmpty(DrugDetailMoreNetActivity.getGenericNameText(DrugDetailMoreNetActivity.this)))
                SnackbarUtils.show(DrugDetailMoreNetActivity.this, "暂无相关资料说明，如有新进展，我们将会及时更新");
            else {
                HashMap<String, String> map = new HashMap<>();
                runOnUiThread(() -> checkNurseNotice(map));
            }
        }

        /**
         * 相互作用
         */
        @JavascriptInterface
        public void moreInteractionClick1(String type) {
            // The activity starts first, and the tracking is then posted to the UI thread.
            Intent intent = new Intent(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this), DrugInteractEachOtherActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("drugBean", DrugDetailMoreNetActivity.getSerializableData(DrugDetailMoreNetActivity.this));
            bundle.putSerializable("type", type);
            intent.putExtras(bundle);
            startActivity(intent);

            // checkInteractionTrack runs on the UI thread even though startActivity above was
            // called from the bridge thread.
            runOnUiThread(() -> checkInteractionTrack());
        }

        /**
         * 配伍禁忌
         */
        @JavascriptInterface
        public void moreInteractionClick2(String type) {
            Intent intent = new Intent(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this), IncompatibilityListActivity.class);
            Bundle bundle = new Bundle();
            // The value returned by getTitle2 is passed under the "detailId" key.
            bundle.putString("detailId", DrugDetailMoreNetActivity.getTitle2(DrugDetailMoreNetActivity.this));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 肝损伤提醒
         */
        @JavascriptInterface
        public void liverDamageTip() {
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2, "drug_brief_liver_click", "药物详情-肝损伤提醒");
            // The click is logged before the network check, so it is counted even offline.
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;
            runOnUiThread(this::checkLiverDamage);
        }

        /**
         * 肾损伤提醒
         */
        @JavascriptInterface
        public void kidneyDamageTip() {
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2, "drug_brief_kidney_click", "药物详情-肾损伤提醒");
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;
            runOnUiThread(this::checkKidneyDamage);

        }

        /**
         * 作用机制
         */
        @JavascriptInterface
        public void isVip() {
            // Unlike most bridge methods, this one has no isNetReady check.
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2, "brief_mechanism_click", "药-简介-机制点击");
            runOnUiThread(this::checkMechanismCategory);
        }

        /**
         * 用药须知
         */
        @JavascriptInterface
        public void intentDrugNotice() {
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;

            // getDrugBean must return a non-null bean here, because its id is read directly.
            String url = UrlParams.appendAuthParams("https://drugs.example/v2/native/notice/home_index?id="
                    + DrugDetailMoreNetActivity.getDrugBean(DrugDetailMoreNetActivity.this).id);
            DrugDetailMoreNetActivity.showDrugName(DrugDetailMoreNetActivity.this, url);

            HashMap<String, String> map = new HashMap<>();
            map.put("detail", "drug_details");
            AnalyticsTracker.trackCustomEvent(DrugrefApplication.instance2, "drug_notice", "用药须知", map);
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2, "drug_details_Medication", "药物详情-用药须知点击");
        }

        /**
         * 进入药物警戒页的入口
         */
        @JavascriptInterface
        public void intentDrugWarning(int id) {
            // The int id from the page is converted to a string for the intent. The empty third
            // argument differs from drugIndicationListClick, which passes "newdrug_info".
            Intent intent = NewsDetailActivity.newIntent(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this), id + "", "");
            startActivity(intent);

            HashMap<String, String> map = new HashMap<>();
            map.put("detail", "drugalert");
            // The clicked item's id is sent under this key, the same key that
            // drugIndicationListClick uses.
            map.put("dorvebex_userid", id + "");
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.instance2, "drug_details_news_click", "药物详情-动态消息点击", map);
        }

        @JavascriptInterface
        public void eMessengerClick() {
            Intent intent = new Intent(DrugDetailMoreNetActivity.this, DrugFeedListActivity.class);
            intent.putExtra("drugId", DrugDetailMoreNetActivity.getTitle2(DrugDetailMoreNetActivity.this));
            startActivity(intent);
        }

        @JavascriptInterface
        public void entryTagClick(String id) {
            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;
            if (id != null && !TextUtils.isEmpty(id)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // id must be decimal integer text. Otherwise Integer.parseInt throws
                        // NumberFormatException on the UI thread. Example: "42" starts
                        // EntryTagTask(42).
                        new EntryTagTask(Integer.parseInt(id)).execute();
                    }
                });
            }
        }

        /**
         * 文本中目录文字跳转
         */
        @JavascriptInterface
        public void handleClick(String type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // catalogueList is read on the UI thread. Every entry whose title equals type
                    // triggers selectTab, so with duplicate titles the last match wins.
                    for (int i = 0; i < catalogueList.size(); i++) {
                        String sTitle = catalogueList.get(i).getTitle();
                        int pos = catalogueList.get(i).getmPos();
                        if (type.equals(sTitle)) {
                            // The WebView history is cleared before each tab switch.
                            DrugDetailMoreNetActivity.getWebView(DrugDetailMoreNetActivity.this).clearHistory();
                            DrugDetailMoreNetActivity.selectTab(DrugDetailMoreNetActivity.this, pos);
                        }
                    }
                    // The jump is logged whether or not any title matched.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("detail", type);
                    AnalyticsTracker.trackEventWithProps(DrugrefApplication.instance2, "drug_details_cataloguetext_jump_click", "药物详情-药物详情-文本中目录文字跳转点击", map);
                }
            });
        }

        /**
         * 成分
         */
        @JavascriptInterface
        public void ingredientClick() {
            String state;

            // When isCyvoVikLoaded is true, this click is logged as "retract" and setReady receives
            // false. Otherwise it is logged as "expand" and setReady receives true.
            if (DrugDetailMoreNetActivity.isCyvoVikLoaded(DrugDetailMoreNetActivity.this)) {
                DrugDetailMoreNetActivity.setReady(DrugDetailMoreNetActivity.this, false);
                state = "retract";
            } else {
                DrugDetailMoreNetActivity.setReady(DrugDetailMoreNetActivity.this, true);
                state = "expand";

            }
            HashMap<String, String> map = new HashMap<>();
            map.put("detail", state);
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.instance2, "drug_details_component_expandretract_click", "药物详情-成分-展开收起点击", map);
        }

        /**
         * 查看大图
         */
        @JavascriptInterface
        public void openImage(String imageUrl) {
            Bundle bundle = new Bundle();
            bundle.putString("url", imageUrl);
            Intent intent = new Intent(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this), ViewImageActivity.class);
            intent.putExtras(bundle);
            DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this).startActivity(intent);
        }

        /**
         * 适应症药物跳转动态消息
         */
        @JavascriptInterface
        public void drugIndicationListClick(int id) {
            Intent intent = NewsDetailActivity.newIntent(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this), id + "", "newdrug_info");
            startActivity(intent);

            HashMap<String, String> map = new HashMap<>();
            map.put("detail", "indication");
            map.put("dorvebex_userid", id + "");
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.instance2, "drug_details_news_click", "药物详情-动态消息点击", map);
        }


        /**
         * 药品分类展开收起
         */
        @JavascriptInterface
        public void drugSortClick() {
            String detail;
            // This works the same way as ingredientClick. isRatingLoaded decides between "retract"
            // (setLoading false) and "expand" (setLoading true).
            if (DrugDetailMoreNetActivity.isRatingLoaded(DrugDetailMoreNetActivity.this)) {
                DrugDetailMoreNetActivity.setLoading(DrugDetailMoreNetActivity.this, false);
                detail = "retract";
            } else {
                DrugDetailMoreNetActivity.setLoading(DrugDetailMoreNetActivity.this, true);
                detail = "expand";

            }
            HashMap<String, String> map = new HashMap<>();
            map.put("detail", detail);
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.instance2, "drug_details_drugclassification_expandretract_click", "药物详情-药品分类-展开收起点击", map);
        }

        /**
         * 警示语展开收起
         */
        @JavascriptInterface
        public void warningClick() {
            String detail;
            // This works the same way as ingredientClick. isCatalogLoaded decides between
            // "retract" (setScrollable false) and "expand" (setScrollable true).
            if (DrugDetailMoreNetActivity.isCatalogLoaded(DrugDetailMoreNetActivity.this)) {
                DrugDetailMoreNetActivity.setScrollable(DrugDetailMoreNetActivity.this, false);
                detail = "retract";

            } else {
                DrugDetailMoreNetActivity.setScrollable(DrugDetailMoreNetActivity.this, true);
                detail = "expand";

            }
            HashMap<String, String> map = new HashMap<>();
            map.put("detail", detail);
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.instance2, "drug_details_warning_expandretract_click", "药物详情-警示语-展开收起点击", map);
        }

        @JavascriptInterface
        public int getTextSize() {
            // When no size has been saved, "小号字" is used. TextSizeHelper maps the setting to the
            // int returned to the page.
            String sizeString = SharedManager.userSetting.getString("user_content_text_size", "小号字");
            return TextSizeHelper.getIntTextSize(sizeString);
        }

        @JavascriptInterface
        public void relatedInstructionsClick(String id) {
            DrugDetailMoreNetActivity activity = DrugDetailMoreNetActivity.this;
            // This opens another instance of this activity for the given id, with false and an
            // empty string as the other arguments.
            activity.startActivity(DrugDetailMoreNetActivity.newIntent(DrugDetailMoreNetActivity.getContext2(activity), id, false, ""));
        }

        @JavascriptInterface
        public void zuoyongClick1(String text, int index) {
            // Note that the argument order is swapped: index comes first and text second.
            runOnUiThread(() -> handleEffectClick(index, text));
        }

        /**
         * 药食禁忌
         */
        @JavascriptInterface
        public void yaoShiClick(String id) {
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2, "drug_detail_drugfood_click", "药物详情-药食禁忌点击");
            Intent intent = new Intent(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this), FoodTabooDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onMoreNewsClick() {
            AnalyticsTracker.trackContextEvent(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this), "drug_details_news_more_click", "药物详情-动态消息-更多点击");
            Intent intent = new Intent(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this), DrugWarningAndIndicationListActivity.class);
            intent.putExtra("ids", DrugDetailMoreNetActivity.getDrugType(DrugDetailMoreNetActivity.this));
            startActivity(intent);
        }

        @JavascriptInterface
        public void openAdvertising() {
            // With no ad, the method returns before logging, so no click is recorded.
            if (DrugDetailMoreNetActivity.getAdPromotion(DrugDetailMoreNetActivity.this) == null) return;
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2, "home_tanchuang_click", "G-药物详情-底部广告点击");
            AdvertisingOpener.openAd(DrugDetailMoreNetActivity.getAdPromotion(DrugDetailMoreNetActivity.this), DrugDetailMoreNetActivity.this);
        }

        @JavascriptInterface
        public void drugDynClick() {
            AnalyticsTracker.trackEvent(DrugrefApplication.instance2,
                    "drug_details_pharmacokinetics_more_click",
                    "药物详情-药代动力学-更多药动力学数据点击");

            // A page count of 0 means there is no extra pharmacokinetics data, and nothing opens.
            if (DrugDetailMoreNetActivity.getFdaPageCount(DrugDetailMoreNetActivity.this) == 0) return;

            if (!DrugDetailMoreNetActivity.isNetReady(DrugDetailMoreNetActivity.this)) return;

            String url;
            try {
                // Only the drug code is URL-encoded. The token and version name are appended as
                // they are.
                url = "https://drugs.example/v2/native/notice/home_index?"
                        + "id=" + URLEncoder.encode(DrugDetailMoreNetActivity.getDrugCode(DrugDetailMoreNetActivity.this), "UTF-8")
                        + "&app_name=" + Const.DRUG_APP_NAME
                        + "&token=" + UserUtils.getUserToken() + "&app_version="
                        + AppUtils.getVersionName(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this))
                        + "&hash=pharmacokineticsHash";
            } catch (UnsupportedEncodingException e) {
                // "UTF-8" is always supported by the JVM, so this branch does not occur in
                // practice. It only satisfies the checked exception.
                throw new RuntimeException(e);
            }
            DrugDetailMoreNetActivity.showDrugName(DrugDetailMoreNetActivity.this, url);
        }

        /**
         * 肝/肾损伤点击处理，按是否有权限打开特殊人群页面或免费内容
         */
        public final void onLiverKidneyResult(HashMap map, Boolean hasPermission) throws Exception {
            // Tab 5 is used when the liver tip is non-empty, whether or not the kidney tip is. Tab
            // 6 is used only when the liver tip is empty. For example, liver "" with kidney "x"
            // gives "kidney" and tab 6. Both empty also falls into the "kidney" and tab 6 branch.
            boolean empty = TextUtils.isEmpty(DrugDetailMoreNetActivity.getLiverDamageTip(DrugDetailMoreNetActivity.this));
            int tabNum = 5;
            if (!empty && !TextUtils.isEmpty(DrugDetailMoreNetActivity.getKidneyDamageTip(DrugDetailMoreNetActivity.this))) {
                map.put("detail", "liver_kidney");
            } else if (!TextUtils.isEmpty(DrugDetailMoreNetActivity.getLiverDamageTip(DrugDetailMoreNetActivity.this))) {
                map.put("detail", "liver");
            } else {
                map.put("detail", "kidney");
                tabNum = 6;
            }
            // hasPermission is unboxed here, so a null Boolean throws NullPointerException.
            if (hasPermission) {
                // Paid users open the special-populations page at the tab chosen above. Others get
                // the free content and no URL.
                map.put("detail_from", "pay");
                String url = "https://drugs.example/v2/native/notice/specialPopulations?id="
                        + DrugDetailMoreNetActivity.getDrugCode(DrugDetailMoreNetActivity.this) + "&spicialTabNum=" + tabNum
                        + "&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() + "&app_version="
                        + AppUtils.getVersionName(DrugDetailMoreNetActivity.getContext2(DrugDetailMoreNetActivity.this));
                DrugDetailMoreNetActivity.showDrugName(DrugDetailMoreNetActivity.this, url);
            } else {
                map.put("detail_from", "free");
                DrugDetailMoreNetActivity.showFreeLiverKidneyContent(DrugDetailMoreNetActivity.this);
            }
            // One event is logged per click, and detail and detail_from are both filled in above.
            AnalyticsTracker.trackEventWithProps(DrugrefApplication.instance2, "drug_liver_kidney_click",
                    "药物详情-肝/肾损伤点击", map);
        }

        /**
         * 肝/肾损伤点击，先查询权限
         */
        public final void liverAlert(HashMap map) {
            // The permission result is delivered to onLiverKidneyResult. Consumer.accept may throw
            // Exception, which is why that method declares throws Exception.
            DrugDetailMoreNetActivity.observeConsumer3(DrugDetailMoreNetActivity.this,
                    (Consumer<Boolean>) isPerm -> onLiverKidneyResult(map, isPerm));
        }

    }

}
