/*
 * Immutable value for one promotion ad, built from adlist JSON through Banner and used in RxJava
 * streams. parseList turns a body into ads in server order. first() and Companion.listMapper()
 * wrap it as mapping Functions, so a parse error surfaces as a stream error, and so does an empty
 * list under first(). getUrlWithParams builds the outgoing link from url, falling back to realUrl.
 */
package com.ky.medical.reference.promotion;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.model.Banner;
import io.reactivex.functions.Function;
import kotlin.Pair;

/** A promotion ad (adlist answer {error, data:[…]}, keys as read by app.model.Banner). */
public class Ad implements Serializable {
    /**
     * Single shared instance, which gives callers the Ad.Companion.listMapper() form.
     */
    public static final Companion Companion = new Companion();

    private final int id;
    private final int placeId;
    private final String branch;
    private final String title;
    private final String description;
    private final String adImg;
    private final String advertBanner;
    private final String url;
    private final String realUrl;
    private final String openType;
    private final String bizType;
    private final String bizId;
    private final String viewType;
    private final int payMailiNumber;
    private final String loginFlag;
    private final String miniprogramId;
    private final String userId;

    public Ad(int id, int placeId, String branch, String title, String description, String adImg,
              String advertBanner, String url, String realUrl, String openType, String bizType, String bizId,
              String viewType, int payMailiNumber, String loginFlag, String miniprogramId, String userId) {
        this.id = id;
        this.placeId = placeId;
        this.branch = branch;
        this.title = title;
        this.description = description;
        this.adImg = adImg;
        this.advertBanner = advertBanner;
        this.url = url;
        this.realUrl = realUrl;
        this.openType = openType;
        this.bizType = bizType;
        this.bizId = bizId;
        this.viewType = viewType;
        this.payMailiNumber = payMailiNumber;
        this.loginFlag = loginFlag;
        this.miniprogramId = miniprogramId;
        this.userId = userId;
    }

    static Ad fromJson(JSONObject json) {
        Banner b = new Banner(json);
        // The (int) casts narrow Banner's id and placeId. String.valueOf turns branch, bizId and
        // loginFlag into text, and a null object becomes the text "null".
        return new Ad((int) b.id, (int) b.placeId, String.valueOf(b.branch), b.advertTitle, b.description, b.advertImg,
                b.advertBanner, b.url, b.realUrl, b.openType, b.bizType, String.valueOf(b.bizId), b.viewType,
                b.payMailiNumber, String.valueOf(b.loginFlag), b.miniprogram, b.userid);
    }

    /** The ads of an adlist answer, in server order; empty when there is no data array. */
    static List<Ad> parseList(String body) throws Exception {
        List<Ad> ads = new ArrayList<>();
        // new JSONObject throws JSONException on a body that is not a JSON object, which is one
        // reason the method declares Exception. A missing or non-array data key gives an empty
        // list.
        JSONArray data = new JSONObject(body).optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array.
                if (item != null) {
                    ads.add(fromJson(item));
                }
            }
        }
        return ads;
    }

    /** Maps an adlist answer to its first ad; an answer without ads ends the stream with an error. */
    public static Function<String, Ad> first() {
        return body -> {
            List<Ad> ads = parseList(body);
            if (ads.isEmpty()) {
                // Thrown inside an RxJava map, this ends the stream through onError instead of
                // emitting a value.
                throw new NoSuchElementException("no ad");
            }
            return ads.get(0);
        };
    }

    public static final class Companion {
        private Companion() {
        }

        public Function<String, List<Ad>> listMapper() {
            // An empty list is passed on as a normal value here, unlike in first().
            return Ad::parseList;
        }
    }

    /** The ad's link with the given query parameters added. */
    @SafeVarargs
    public final String getUrlWithParams(Pair<String, String>... params) {
        // url is used when it is non-empty, otherwise realUrl. If both are empty, that empty or
        // null value is returned unchanged with no parameters added.
        String link = TextUtils.isEmpty(url) ? realUrl : url;
        if (TextUtils.isEmpty(link)) {
            return link;
        }
        Uri.Builder builder = Uri.parse(link).buildUpon();
        for (Pair<String, String> p : params) {
            // Uri.Builder encodes each value, and a null value becomes an empty parameter. For
            // example, the pairs (uid, 7) and (src, null) add uid=7&src= after any query the link
            // already has.
            builder.appendQueryParameter(p.getFirst(), p.getSecond() == null ? "" : p.getSecond());
        }
        return builder.build().toString();
    }

    public int getId() {
        return id;
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getBranch() {
        return branch;
    }

    public String getTitle() {
        return title;
    }

    public String getAdImg() {
        return adImg;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public String getOpenType() {
        return openType;
    }

    public String getMiniprogramId() {
        return miniprogramId;
    }

    public String getUserId() {
        return userId;
    }
}
