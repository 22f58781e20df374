/*
 * Opens a promotion Ad in the way its open type selects, and reports ad clicks and impressions to
 * the promotion API. openAd picks the system browser, a WeChat mini program or the in-app
 * QuickWebLoader page, then calls trackClick on a new thread. trackClick and trackShow each build
 * a string map from the Ad and the current user token. Both send it through the same
 * promotionAdClicked service method, differing only in the endpoint constant and the fields sent,
 * and the response is only logged.
 */
package reference.ui;

import kotlin.Pair;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ky.medical.reference.common.api.DorvebexPromotionApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.promotion.Ad;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.network.ApiManager2;
import app.network.BaseObserver;

import app.http2.DebugLog;

import java.util.HashMap;

public class AdvertisingOpener {

    /**
     * Log tag for every message here; it is a public non-final static, so any caller can change
     * it, and getTag reads the current value.
     */
    public static String TAG = "OpenAdvertisingUtil";

    public static String getTag() {
        return TAG;
    }

    public static void trackClick(final Ad ad) {

        HashMap<String, String> params = new HashMap<>();
        params.put("url_to", ad.getRealUrl());
        params.put("place_id", ad.getPlaceId() + "");
        params.put("advert_id", ad.getId() + "");
        // An empty or null branch falls back to the place id, so an ad with place id 12 and no
        // branch sends branch "12".
        if (TextUtils.isEmpty(ad.getBranch()))
            params.put("branch", ad.getPlaceId() + "");
        else
            params.put("branch", ad.getBranch());
        params.put("userid", ad.getUserId());
        params.put("user_token", UserUtils.getUserToken());
        params.put("app_name", Const.DRUG_APP_NAME);
        params.put("is_redirect_flg", "N");

        // No caller is told the outcome; success only logs the raw response body, and onFinish
        // logs a fixed marker.
        ApiManager2.getDrugStringService().promotionAdClicked(DorvebexPromotionApi.URL_PROMOTION_AD_ADCLICK, params)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String raw) {
                        DebugLog.logInfo(getTag(), raw + "");
                    }

                    @Override
                    public void onFinish() {
                        DebugLog.logInfo(getTag(), "onFinish");
                    }
                });
    }

    /**
     * Unlike trackClick, it sends the branch unchanged with no place id fallback and names the
     * token field "token" instead of "user_token". It also omits url_to and is_redirect_flg.
     */
    public static void trackShow(final Ad ad) {

        HashMap<String, String> params = new HashMap<>();
        params.put("advert_id", ad.getId() + "");
        params.put("place_id", ad.getPlaceId() + "");
        params.put("branch", ad.getBranch());
        params.put("userid", ad.getUserId());
        params.put("token", UserUtils.getUserToken());
        params.put("app_name", Const.DRUG_APP_NAME);

        ApiManager2.getDrugStringService().promotionAdClicked(DorvebexPromotionApi.URL_PROMOTION_AD_ADSHOW, params)
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(String raw) {
                        DebugLog.logInfo(getTag(), raw + "");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public static void openAd(final Ad ad, Activity activity) {
        if (TextUtils.equals("browser", ad.getOpenType())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The browser and webview paths add the current user token to the ad URL as a token
            // parameter; the mini program path does not.
            intent.setData(Uri.parse(ad.getUrlWithParams(new Pair<>("token", UserUtils.getUserToken()))));
            activity.startActivity(intent);
        } else if (TextUtils.equals("miniprogram", ad.getOpenType())) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.path = ad.getRealUrl();
            req.userName = ad.getMiniprogramId();
            // Launches the release build of the mini program whose id comes from the ad, at the
            // path given by getRealUrl.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID");
            api.sendReq(req);
        } else { // webview
            // Any open type other than browser or miniprogram, including null, lands here.
            Intent mIntent = new Intent(activity, QuickWebLoader.class);
            String mUrl = IntentUtil.addUrlParam(activity, IntentUtil.getAppUrl(activity, ad.getUrlWithParams(new Pair<>("token", UserUtils.getUserToken()))));
            QuickBean mBean = new QuickBean(mUrl);
            mIntent.putExtra("bean", mBean);
            activity.startActivity(mIntent);
        }
        // Click tracking starts only after the chosen open call has returned, and it runs on a new
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                trackClick(ad);
            }
        }).start();
    }
}
