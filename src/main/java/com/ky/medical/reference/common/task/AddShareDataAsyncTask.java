/*
 * Reports a share, or a return visit through a share, to the server in the background. Each
 * constructor fills the request map and then signs it with ApiSigner, so the signature covers
 * exactly those entries. doInBackground sends map and signature through AppCommonApi.addShare, and
 * onPostExecute only logs the exception message or the response.
 */
package com.ky.medical.reference.common.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.http2.StringUtils;

import api.auth.ApiSigner;

public class AddShareDataAsyncTask extends AsyncTask<JSONObject, Integer, JSONObject> {

    private static final String TAG = AddResultClickHistoryAsyncTask.class.getName();
    private Exception mException;
    private HashMap<String, Object> map = new HashMap<String, Object>();
    /**
     * Computed once at the end of each constructor from the finished map; an entry added after
     * signing would not be covered by it.
     */
    private final String authorizationSign;

    @Override
    public JSONObject doInBackground(JSONObject... p) {
        JSONObject jsonObject = null;
        try {
            jsonObject = AppCommonApi.addShare(map, authorizationSign);
        } catch (Exception e) {
            mException = e;
        }
        return jsonObject;
    }

    @Override
    public void onPostExecute(JSONObject jsonObject) {
        if (null != mException) {
            Log.e(TAG, String.valueOf(mException.getMessage()));
        } else if (jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())) {
            Log.e(TAG, jsonObject.toString());
        }
    }

    /**
     * Records the current user sharing something: share_userid is the logged-in user and
     * share_datetime is epoch seconds, e.g. 1700000000123 ms / 1000 = 1700000000 by integer
     * division.
     */
    public AddShareDataAsyncTask(String s_type, String biz_type, String biz_id, String title, String share_way) {
        map.put("app_id", "YOUR_APP_ID");
        map.put("share_resource", "app");
        map.put("share_app_name", Const.DRUG_APP_NAME);
        map.put("share_userid", UserUtils.getUserId());

        map.put("s_type", s_type);
        map.put("biz_type", biz_type);
        map.put("biz_id", biz_id);
        map.put("title", title);
        map.put("share_way", share_way);
        map.put("share_datetime", System.currentTimeMillis()/1000);

        authorizationSign = ApiSigner.getInstance().sign(map);
    }

    /**
     * Records the current user arriving back through someone else's share: the share_* fields
     * describe the sharer from the arguments, the back_* fields describe this app and user, and
     * the title passes through StringUtils.sanitize first.
     */
    public AddShareDataAsyncTask(String s_type, String biz_type, String biz_id, String title, String from, String share_app_name, String share_resource) {
        map.put("app_id", "YOUR_APP_ID");
        map.put("share_resource", share_resource);
        map.put("share_app_name", share_app_name);
        map.put("share_userid", from);

        map.put("back_resource", "app");
        map.put("back_app_name", Const.DRUG_APP_NAME);
        map.put("back_userid", UserUtils.getUserId());

        map.put("s_type", s_type);
        map.put("biz_type", biz_type);
        map.put("biz_id", biz_id);
        map.put("title", StringUtils.sanitize(title));
        map.put("back_datetime", System.currentTimeMillis()/1000);

        authorizationSign = ApiSigner.getInstance().sign(map);
    }
}
