/*
 * Shared plumbing for the API classes. params turns name/value varargs into an ordered map, encode
 * URL-encodes the values, and get and post send them through HttpUtil2, converting any exception
 * into JSONException. json, data, dataArray, ok and list turn the body into JSON objects or
 * Gson-parsed lists. Every helper is static and package-private.
 */
package com.ky.medical.reference.common.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.HttpUtil2;

/**
 * Request helpers shared by the API classes of this package: parameters are URL-encoded here (HttpUtil2
 * writes them as given), network failures surface as JSONException with the user-facing message.
 */
final class ApiRequest {

    /**
     * One Gson instance for all parsing done by list.
     */
    static final Gson GSON = new Gson();

    private ApiRequest() {
    }

    /** Name/value pairs; null values are left out. */
    static Map<String, Object> params(Object... nameValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps over pairs: a trailing name without a value is dropped, and so is any pair with a
        // null value. For example, params("a", 1, "b", null, "c") gives {a=1}. LinkedHashMap keeps
        // the call order in the query.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            if (nameValues[i + 1] != null) {
                map.put(String.valueOf(nameValues[i]), nameValues[i + 1]);
            }
        }
        return map;
    }

    static String get(String url, Object... nameValues) throws JSONException {
        return get(url, params(nameValues));
    }

    static String get(String url, Map<String, ?> params) throws JSONException {
        try {
            return HttpUtil2.httpGetWithParams(url, encode(params), HttpUtil2.CHARSET_NAME);
        } catch (Exception e) {
            // The caught exception's message becomes the JSONException message and may be null.
            throw new JSONException(e.getMessage());
        }
    }

    static String post(String url, Object... nameValues) throws JSONException {
        return post(url, params(nameValues));
    }

    static String post(String url, Map<String, ?> params) throws JSONException {
        try {
            return HttpUtil2.httpPost(url, encode(params), HttpUtil2.CHARSET_NAME);
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Keys are sent as given; each non-null value is turned into a string and URL-encoded in
     * UTF-8, so "a b&c" goes out as "a+b%26c". A null map gives an empty one, and the caller's map
     * is not changed.
     */
    static Map<String, Object> encode(Map<String, ?> params) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    try {
                        map.put(e.getKey(), URLEncoder.encode(String.valueOf(e.getValue()), "utf-8"));
                    } catch (java.io.UnsupportedEncodingException ex) {
                        map.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return map;
    }

    static JSONObject json(String body) throws JSONException {
        // A null or blank body gives null instead of throwing; any other text must be a JSON
        // object or JSONException is thrown.
        return body == null || body.trim().isEmpty() ? null : new JSONObject(body);
    }

    /** The "data" object of a {success, msg, data} answer; a refused answer throws with its msg. */
    static JSONObject data(String body) throws JSONException {
        JSONObject root = json(body);
        if (root == null) {
            return null;
        }
        // An answer without success counts as accepted; only an explicit false throws.
        if (!root.optBoolean("success", true)) {
            throw new JSONException(root.optString("msg"));
        }
        return root.optJSONObject("data");
    }

    static JSONArray dataArray(String body) throws JSONException {
        JSONObject root = json(body);
        if (root == null) {
            return null;
        }
        if (!root.optBoolean("success", true)) {
            throw new JSONException(root.optString("msg"));
        }
        return root.optJSONArray("data");
    }

    /** True for {success:true} answers and for answers with an empty err_msg. */
    static boolean ok(JSONObject root) {
        if (root == null) {
            return false;
        }
        // success decides when present, so {success:false, err_msg:""} is false; without success
        // an empty err_msg means true, and {} is false.
        if (root.has("success")) {
            return root.optBoolean("success");
        }
        return root.has("err_msg") && root.optString("err_msg").isEmpty();
    }

    static <T> List<T> list(JSONArray array, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            // Goes through a string so Gson can build List<type>; a null array gives an empty
            // mutable list.
            List<T> parsed = GSON.fromJson(array.toString(), TypeToken.getParameterized(List.class, type).getType());
            if (parsed != null) {
                list.addAll(parsed);
            }
        }
        return list;
    }

    static String join(String[] values) {
        // {"12","34"} becomes "12,34"; null becomes an empty string.
        return values == null ? "" : String.join(",", values);
    }
}
