/*
 * Maps one article record from a JSON object into public fields for display and for counters. The
 * JSON constructor reads each key with opt methods, so a missing key leaves an empty string, zero
 * or the stated default instead of throwing. A null object yields an all-default instance, like
 * the no-argument constructor. The click total, the like and collect flags and the two image lists
 * are derived rather than copied.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文章
 */
public class Article implements Serializable {

    public long id;

    public String type;

    public String tag;

    public String title;

    public String webUrl;

    public String content;

    public String description;

    public String username;

    public String copyfrom;

    public String thumb;

    public long sortOrder;

    /**
     * 药品适应症
     */
    public String drugsIndication;

    public int inputTime;

    public String mobileVideoUrl;

    public String mobileVideoThumb;

    /**
     * 评论次数
     */
    public int commentCount;

    /**
     * 总点击数
     */
    public int hitsCount;

    /**
     * 点赞次数
     */
    public int zanCount;

    /**
     * 是否被自己点过赞
     */
    public int isZan;

    /**
     * 分享次数
     */
    public int shareCount;

    /**
     * 是否被自己收藏过
     */
    public int isCollect;

    /**
     * 收藏次数
     */
    public int collectCount;

    /**
     * "图片新闻"图片
     */
    public ArrayList<String> images;

    /**
     * 文章类型
     */
    public int newsType;

    /**
     * 病例类型
     */
    public String caseType;

    /**
     * 图片列表（最多三张）
     */
    public ArrayList<String> imgList;

    public Article() {

    }

    /**
     * Fields are only filled when json is non-null; images and imgList stay null unless their
     * arrays have at least one element.
     */
    public Article(JSONObject json) {

        if (json != null) {

            // The id comes from the contentid key, not from id.
            id = json.optLong("contentid");

            title = json.optString("title");

            content = json.optString("content");

            inputTime = json.optInt("inputtime");

            thumb = json.optString("thumb");

            commentCount = json.optInt("comment_count");

            description = json.optString("description");

            webUrl = json.optString("web_url");

            username = json.optString("username");

            copyfrom = json.optString("copyfrom");

            drugsIndication = json.optString("drugs_indication");

            shareCount = json.optInt("share_count");

            int app_hits = json.optInt("app_hits", 0);
            int hits_count = json.optInt("hits_count", 0);

            int view_count = json.optInt("view_count", 0);
            int appview_count = json.optInt("appview_count", 0);
            // Hit count prefers view_count plus appview_count; e.g. 5 and 7 give 12. Only when
            // that sum is zero or less does it fall back to hits_count plus app_hits, e.g. 3 and 4
            // give 7.
            hitsCount = view_count + appview_count;

            if (hitsCount <= 0) {
                hitsCount = hits_count + app_hits;
            }

            newsType = json.optInt("news_type");

            caseType = json.optString("case_type");

            mobileVideoUrl = json.optString("mobile_video_url");
            mobileVideoThumb = json.optString("mobile_video_thumb");

            zanCount = json.optInt("zan_count", 0);

            collectCount = json.optInt("collect_count", 0);

            // The flag is 0 only for the text N or a missing key; any other value, including an
            // empty string, gives 1.
            isZan = json.optString("is_zan", "N").equals("N") ? 0 : 1;

            // Same rule as isZan: N or absent means 0, anything else means 1.
            isCollect = json.optString("is_collect", "N").equals("N") ? 0 : 1;

            type = json.optString("type");

            json.optInt("branchid", 0);

            JSONArray jsonImages = json.optJSONArray("images");

            // Each element is expected to be an object whose url value is kept, in array order.
            if (jsonImages != null && jsonImages.length() > 0) {

                images = new ArrayList<String>();

                for (int j = 0; j < jsonImages.length(); j++) {

                    JSONObject jsonObjectImages = jsonImages.optJSONObject(j);

                    images.add(jsonObjectImages.optString("url"));

                }
            }

            JSONArray jsonRelatedInfo = json.optJSONArray("related_info");

            if (jsonRelatedInfo != null) {

                for (int k = 0; k < jsonRelatedInfo.length(); k++) {

                }

            }

            // img_list holds plain strings; the loop stops after index 2, so e.g. five entries
            // keep only the first three.
            JSONArray array = json.optJSONArray("img_list");

            if (array != null && array.length() > 0) {

                imgList = new ArrayList<String>();

                for (int a = 0; a < array.length(); a++) {

                    imgList.add(array.optString(a));

                    if (2 == a) {
                        break;
                    }
                }
            }
        }
    }

}
