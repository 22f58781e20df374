/*
 * Shows two drugs side by side in a WebView. onCreate sets up the WebView and its JavaScript
 * bridge, reads the two drug ids from the launching intent, then starts one background task per
 * drug. Each task fetches and decrypts the drug detail, parses its "data" object and copies the
 * fields into its own slot. When both slots are filled, the pair is recorded in the user cache and
 * the bundled HTML template is filled in and loaded. Image taps in the page come back through the
 * bridge and open an image viewer.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import app.usercache.UserCacheEntry;
import app.util.CryptoUtils;
import database.CacheDatabase;
import cyvovik.UserCacheStore;

import com.google.gson.Gson;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;
import com.ky.medical.reference.common.handler.ShowTostHandler;
import com.ky.medical.reference.common.util.AppUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 对比结果详情
 */
public class DrugContrastDetailActivity extends BaseActivity {
    private WebView webView;
    private ShowTostHandler toastHandler;
    private UserCacheStore cacheManager;
    /**
     * Set as the header title in readIntentExtras; it is public and non-final so a subclass can
     * replace it before that call.
     */
    public String topTitle = "药物对比";

    public static final String MIME_TYPE_HTML = "text/html";
    public static final String ENCODING_UTF8 = "utf-8";
    /**
     * Tokens in the asset drug_contrast_result.html that loadResultPage swaps for field values:
     * ONE tokens take drug A's values, TWO tokens take drug B's.
     */
    public static final String PLACEHOLDER_ONE_NAME = "${oneName}";
    public static final String PLACEHOLDER_TWO_NAME = "${twoName}";
    public static final String PLACEHOLDER_ONE_JIXING = "${one_jixing}";
    public static final String PLACEHOLDER_TWO_JIXING = "${two_jixing}";

    public static final String PLACEHOLDER_ONE_GUIGE = "${one_guige}";
    public static final String PLACEHOLDER_TWO_GUIGE = "${two_guige}";

    public static final String PLACEHOLDER_ONE_INDICATIONS = "${one_Indications}";
    public static final String PLACEHOLDER_TWO_INDICATIONS = "${two_Indications}";

    public static final String PLACEHOLDER_ONE_USE = "${one_use}";
    public static final String PLACEHOLDER_TWO_USE = "${two_use}";

    public static final String PLACEHOLDER_ONE_JINJI = "${one_jinji}";
    public static final String PLACEHOLDER_TWO_JINJI = "${two_jinji}";

    public static final String PLACEHOLDER_ONE_ZUOYONG = "${one_zuoyong}";
    public static final String PLACEHOLDER_TWO_BAOZHUANG = "${two_baozhuang}";
    public static final String PLACEHOLDER_TWO_ZUOYONG = "${two_zuoyong}";
    public static final String PLACEHOLDER_ONE_BAOZHUANG = "${one_baozhuang}";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_contrast_detail);
        setHeaderLeftBackButton();
        setCyvoVikTitle("药物对比");
        setStatusBarLightMode();
        WebView.setWebContentsDebuggingEnabled(true);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this object as the global drugListener; only methods marked
        // @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(new ImageJsInterface(context), "drugListener");
        // The cache store must be ready before the tasks start, because the task that completes
        // the pair calls saveContrastHistory.
        cacheManager = CacheDatabase.getUserCacheStore(getApplicationContext());
        // Ids must be read before loadDrugDetails, since each task copies its id when it is
        // constructed.
        readIntentExtras();
        loadDrugDetails();
    }
    /**
     * Bridge object called from the comparison page's scripts.
     */
    public class ImageJsInterface {
        public ImageJsInterface(Context context) {
            DrugContrastDetailActivity.this.context = context;
        }
        // 获取 h5 传过来的图片链接，并打开图片查看页
        @JavascriptInterface
        public void openImage(String imgUrl) {
            // The page passes the image address, which reaches ViewImageActivity under the key
            // "url".
            Bundle bundle = new Bundle();
            bundle.putString("url", imgUrl);
            Intent intent = new Intent(DrugContrastDetailActivity.this.context, ViewImageActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Sets the title first, then reads oneId and twoId only when the "oneId" extra is present;
     * otherwise both ids keep their current values.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        setTopTitle(topTitle);
        if (!intent.hasExtra("oneId")) {
            return;
        }
        oneId = intent.getStringExtra("oneId");
        twoId = intent.getStringExtra("twoId");
    }
    /**
     * Holds the latest parsed response; each task copies its fields out at once, so the slot
     * values do not depend on it afterwards.
     */
    private BaseDrugNet drugNet;
    private String oneId, twoId;
    // 正文
    private CharSequence oneGenericName = "", twoGenericName = "";
    private CharSequence oneCorpName = "", twoCorpName = "";
    private CharSequence oneSpecification = "", twoSpecification = "";
    private CharSequence oneIndications = "", twoIndications = "";
    private CharSequence oneDosage = "", twoDosage = "";
    private String oneContraindications = "", twoContraindications = "";
    private String oneOverdosage = "", twoOverdosage = "";
    private String oneToxicological = "", twoToxicological = "";
    private String onePackage = "", twoPackage = "";

    /**
     * Each drug is fetched separately; the page waits on the oneLoaded and twoLoaded flags instead
     * of on the order the tasks finish in.
     */
    private void loadDrugDetails() {
        // 药物详情
        new DrugDetailTask(oneId, 1).execute();
        new DrugDetailTask(twoId, 2).execute();
    }

    /**
     * Fetches one drug's detail off the UI thread and stores it in the slot named by slotIndex.
     */
    public class DrugDetailTask extends AsyncTask<Object, Integer, String> {
        String drugId;
        int slotIndex; // 1 药物 A, 2 药物 B

        public DrugDetailTask(String drugId, int slotIndex) {
            this.drugId = drugId;
            this.slotIndex = slotIndex;
        }

        /**
         * Returns the decrypted response text, or null when the response is empty or any step
         * throws; null is the failure signal for onPostExecute.
         */
        @Override
        public String doInBackground(Object... params) {
            try {
                String result = DorvebexDrugApi.getDrugDetail(drugId, false);
                if (!TextUtils.isEmpty(result)) {
                    String decryptString = CryptoUtils.decrypt(result, "bnpxN3EwRmg0N09kcFhzRQ");
                    return decryptString;
                } else {
                    return null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Null result, unparsable JSON and a missing "data" object each show the same error
            // toast and leave this slot unloaded.
            if (null == result) {
                showLoadError();
                return;
            }
            JSONObject strResponse = null;
            try {
                strResponse = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
                showLoadError();
                return;
            }
            JSONObject dataJson = strResponse.optJSONObject("data");
            if (dataJson == null) {
                showLoadError();
                return;
            }
            drugNet = new Gson().fromJson(
                    dataJson.toString(),
                    BaseDrugNet.class);
            // Slot 1 fills drug A's fields; any other value fills drug B's.
            if (slotIndex == 1) {
                oneLoaded = true;
                oneGenericName = drugNet.genericName;
                // The client company name wins when it is non-empty; for example, an empty
                // clientCorpName falls back to corporationName.
                if (!TextUtils.isEmpty(drugNet.clientCorpName)) {
                    oneCorpName = drugNet.clientCorpName;
                } else {
                    oneCorpName = drugNet.corporationName;
                }
                oneSpecification = drugNet.specification;
                oneIndications = drugNet.indications;
                oneDosage = drugNet.dosageAndAdministration;
                oneOverdosage = drugNet.overdosage;
                oneContraindications = drugNet.contraindications;
                oneToxicological = drugNet.toxicological;
                onePackage = drugNet.m_package;
            } else {
                twoLoaded = true;
                twoGenericName = drugNet.genericName;
                if (!TextUtils.isEmpty(drugNet.clientCorpName)) {
                    twoCorpName = drugNet.clientCorpName;
                } else {
                    twoCorpName = drugNet.corporationName;
                }
                twoSpecification = drugNet.specification;
                twoIndications = drugNet.indications;
                twoDosage = drugNet.dosageAndAdministration;
                twoOverdosage = drugNet.overdosage;
                twoContraindications = drugNet.contraindications;
                twoToxicological = drugNet.toxicological;
                twoPackage = drugNet.m_package;
            }
            // True only for the second successful task. If either task fails, its flag stays
            // false, so neither the history nor the page is produced.
            if (oneLoaded && twoLoaded) {
                saveContrastHistory();
                loadResultPage();
            }
        }
    }
    /**
     * Set once per slot in onPostExecute; together they mark that both drugs are ready.
     */
    private boolean oneLoaded = false, twoLoaded = false;
    private void showLoadError() {
        Toast.makeText(DrugContrastDetailActivity.this, "获取药物详情失败", Toast.LENGTH_SHORT).show();
    }
    /**
     * Records the pair as "oneId-oneName-twoId-twoName" in a comma-separated list stored under fid
     * "1" and type drug_contrast_ids. New pairs go first, so a stored "a,b" plus new "c" becomes
     * "c,a,b". A pair that is already listed causes no write.
     */
    private void saveContrastHistory() {
        String newContent = oneId + "-" + oneGenericName + "-" + twoId + "-" + twoGenericName;
        boolean saveCache = false;
        UserCacheEntry userCache = cacheManager.findCache("1",
                UserCacheTypeEnum.drug_contrast_ids);
        if (userCache != null) {
            String content = userCache.content;
            if (!content.isEmpty()) {
                // Wrapping both sides in commas matches whole entries only, so "5-x-6-y" is not
                // found inside "15-x-6-y".
                if (!("," + content + ",").contains("," + newContent + ",")) {
                    content = newContent + "," + content;
                    saveCache = true;
                }
            } else {
                // 原来为空
                content = newContent;
                saveCache = true;
            }
            userCache.content = content;
        } else {
            // No record exists yet, so a new one is created with this pair as its only entry.
            saveCache = true;
            userCache = new UserCacheEntry();
            userCache.fid = "1";
            userCache.type = UserCacheTypeEnum.drug_contrast_ids.name();
            userCache.content = newContent;
        }
        if (saveCache) {
            cacheManager.putCache(userCache, true);
        }
    }
    /**
     * Escapes HTML special characters; String.valueOf turns a null value into the text "null"
     * instead of failing.
     */
    private static String htmlText(CharSequence text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Reads the template line by line and replaces at most one kind of token per line, since the
     * checks form an else-if chain. Each template line must therefore hold only one kind of token.
     * readLine strips line breaks, so the filled lines are joined without them.
     */
    private void loadResultPage() {
        InputStreamReader isr = null;
        BufferedReader br = null;
        String line = null;
        try {
            isr = new InputStreamReader(getResources().getAssets().open("drug_contrast_result.html"));
            br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            while((line = br.readLine()) != null){
                if (line.contains(PLACEHOLDER_ONE_NAME)) {
                    // The generic name and company are escaped, with the company in parentheses on
                    // a new line, e.g. "X<br/>(Y)".
                    line = line.replace(PLACEHOLDER_ONE_NAME, (htmlText(oneGenericName) + "<br/>(" + htmlText(oneCorpName) + ")"));
                } else if (line.contains(PLACEHOLDER_TWO_NAME)) {
                    line = line.replace(PLACEHOLDER_TWO_NAME, (htmlText(twoGenericName) + "<br/>(" + htmlText(twoCorpName) + ")"));
                } else if (line.contains(PLACEHOLDER_ONE_GUIGE)) {
                    // A null field is written into the page as the literal text "null"; the same
                    // rule holds for the other fields below.
                    if (null != oneSpecification) {
                        line = line.replace(PLACEHOLDER_ONE_GUIGE, oneSpecification);
                    } else {
                        line = line.replace(PLACEHOLDER_ONE_GUIGE, "null");
                    }
                } else if (line.contains(PLACEHOLDER_TWO_GUIGE)) {
                    if (null != twoSpecification) {
                        line = line.replace(PLACEHOLDER_TWO_GUIGE, twoSpecification);
                    } else {
                        line = line.replace(PLACEHOLDER_TWO_GUIGE, "null");
                    }
                } else if (line.contains(PLACEHOLDER_ONE_INDICATIONS)) {
                    if (null != oneIndications) {
                        // Indications, contraindications and the toxicology text pass through
                        // AppUtil.filter4View before insertion; specification, dosage and package
                        // text go in unchanged.
                        line = line.replace(PLACEHOLDER_ONE_INDICATIONS, AppUtil.filter4View(oneIndications.toString(),true));
                    } else {
                        line = line.replace(PLACEHOLDER_ONE_INDICATIONS, "null");
                    }
                } else if (line.contains(PLACEHOLDER_TWO_INDICATIONS)) {
                    if (null != twoIndications) {
                        line = line.replace(PLACEHOLDER_TWO_INDICATIONS, AppUtil.filter4View(twoIndications.toString(),true));
                    } else {
                        line = line.replace(PLACEHOLDER_TWO_INDICATIONS, "null");
                    }
                } else if (line.contains(PLACEHOLDER_ONE_USE)) {
                    if (null != oneDosage) {
                        line = line.replace(PLACEHOLDER_ONE_USE, oneDosage);
                    } else {
                        line = line.replace(PLACEHOLDER_ONE_USE, "null");
                    }
                } else if (line.contains(PLACEHOLDER_TWO_USE)) {
                    if (null != twoDosage) {
                        line = line.replace(PLACEHOLDER_TWO_USE, twoDosage);
                    } else {
                        line = line.replace(PLACEHOLDER_TWO_USE, "null");
                    }

                } else if (line.contains(PLACEHOLDER_ONE_JINJI)) {
                    if (null != oneContraindications) {
                        line = line.replace(PLACEHOLDER_ONE_JINJI, AppUtil.filter4View(oneContraindications,true));
                    } else {
                        line = line.replace(PLACEHOLDER_ONE_JINJI, "null");
                    }
                } else if (line.contains(PLACEHOLDER_TWO_JINJI)) {
                    if (null != twoContraindications) {
                        line = line.replace(PLACEHOLDER_TWO_JINJI, AppUtil.filter4View(twoContraindications,true));
                    } else {
                        line = line.replace(PLACEHOLDER_TWO_JINJI, "null");
                    }
                } else if (line.contains(PLACEHOLDER_ONE_ZUOYONG)) {
                    // Unlike the other fields, this check also treats an empty string as missing,
                    // so an empty value shows as "null".
                    if (!TextUtils.isEmpty(oneToxicological)) {
                        line = line.replace(PLACEHOLDER_ONE_ZUOYONG, AppUtil.filter4View(oneToxicological,true));
                    } else {
                        line = line.replace(PLACEHOLDER_ONE_ZUOYONG, "null");
                    }
                } else if (line.contains(PLACEHOLDER_TWO_ZUOYONG)) {
                    if (null != twoToxicological) {
                        line = line.replace(PLACEHOLDER_TWO_ZUOYONG, AppUtil.filter4View(twoToxicological,true));
                    } else {
                        line = line.replace(PLACEHOLDER_TWO_ZUOYONG, "null");
                    }
                } else if (line.contains(PLACEHOLDER_ONE_BAOZHUANG)) {
                    if (null != onePackage) {
                        line = line.replace(PLACEHOLDER_ONE_BAOZHUANG, onePackage);
                    } else {
                        line = line.replace(PLACEHOLDER_ONE_BAOZHUANG, "null");
                    }
                } else if (line.contains(PLACEHOLDER_TWO_BAOZHUANG)) {
                    if (null != twoPackage) {
                        line = line.replace(PLACEHOLDER_TWO_BAOZHUANG, twoPackage);
                    } else {
                        line = line.replace(PLACEHOLDER_TWO_BAOZHUANG, "null");
                    }
                }
                sb.append(line);
            }
            // The filled HTML is loaded from the string directly, with no base URL.
            webView.loadDataWithBaseURL(null, sb.toString(), MIME_TYPE_HTML, ENCODING_UTF8, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Both readers wrap the same asset stream, so it is closed by whichever close call
            // runs first.
            try {
                if (isr != null) {
                    isr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
