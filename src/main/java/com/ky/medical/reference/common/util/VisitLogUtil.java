/*
 * Turns a response object into VisitLog entries, one per element of its data_list array, and stops
 * with an exception when the response carries an error message.
 */
package com.ky.medical.reference.common.util;

import android.text.TextUtils;

import com.ky.medical.reference.bean.VisitLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VisitLogUtil {

    /**
     * 从 json数据 转化为 List<VisitLog>
     */
    public static ArrayList<VisitLog> getVisitLogListFromJson(JSONObject jsonObject) throws Exception {
        // A non-empty err_msg aborts parsing, and its text becomes the exception message.
        String err_msg = jsonObject.optString("err_msg");
        if (!TextUtils.isEmpty(err_msg)) {
            throw new Exception(err_msg);
        }

        // Stays null, not an empty list, when data_list is missing or empty, so callers must check
        // for null.
        ArrayList<VisitLog> visitLogs = null;
        JSONArray data_list = jsonObject.optJSONArray("data_list");
        if (data_list != null && data_list.length() != 0) {
            visitLogs = new ArrayList<>();
            for (int i = 0; i < data_list.length(); i++) {
                JSONObject logJson = data_list.getJSONObject(i);
                VisitLog visitLog = new VisitLog(logJson);
                visitLogs.add(visitLog);
            }
        }
        return visitLogs;
    }
}
