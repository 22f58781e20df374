/*
 * Sends push-related logs and an app-start call to fixed endpoints, passing the caller's parameter
 * map straight to HttpUtil2 together with the stored user id. Delivery and open logs go by POST,
 * and the app-start call goes by GET with parameters. Any exception is logged under TAG and
 * rethrown.
 */
package api;

import android.util.Log;

import app.util.HttpUtil2;

import java.util.HashMap;

/**
 * 推送信息接口
 */
public class PushApi extends ApiBase {

    public static final String TAG = "x2.e";

    public static final String DELIVERY_LOG_URL = "https://api.apphost.example/apppush/add_delivery_log.php";

    public static final String OPEN_LOG_URL = "https://api.apphost.example/apppush/add_open_log.php";

    public static final String APP_START_URL = "https://api.apphost.example/app/start.php";

    public static String addDeliveryLog(HashMap<String, Object> deliveryParam) throws Exception {
        try {
            return HttpUtil2.httpPost(DELIVERY_LOG_URL, deliveryParam, getUserId());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }
    }


    public static String addOpenLog(HashMap<String, Object> openLogParam) throws Exception {
        try {
            return HttpUtil2.httpPost(OPEN_LOG_URL, openLogParam, getUserId());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }
    }

    /**
     * Although the parameter is named openLogParam, the map is sent as query parameters to
     * APP_START_URL, not to the open-log endpoint.
     */
    public static String appStart(HashMap<String, Object> openLogParam) throws Exception {
        try {
            return HttpUtil2.httpGetWithParams(APP_START_URL, openLogParam, getUserId());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }
    }

}
