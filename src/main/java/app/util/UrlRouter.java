/*
 * Turns an http or https URL into an Intent: portal URLs open one of the app's web activities, and
 * any other URL gets an implicit VIEW intent for the system to resolve. For portal URLs, guide
 * links are parsed into sub_type and guideline ID extras, an https URL gets the stored user token
 * appended when it has none, and the type argument picks the target activity. isPortalHost decides
 * which of the two paths a URL takes.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dorvebex.emrandroid.emractivity.ViewWebActivity;
import cn.dorvebex.emrandroid.mr.activity.MrWebViewActivity;

import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Intent路由器
 * <p>
 * 创建Intent其内部拥有相同规则的匹配
 */
public class UrlRouter {

    /**
     * Values for the type argument of buildIntentForType; any other value, including null, selects
     * ViewWebActivity.
     */
    public static final String TYPE_MR = "mr";
    public static final String TYPE_QUICK = "quick";

    /**
     * In every pattern group 1 is the scheme; in the info and case patterns groups 2 and 3 are the
     * two numbers in show-N_M.html, while in the cms, topic and user patterns group 2 is the ID.
     */
    public static final String INFO_NEWS_URL_REGEX =
            "^(http|https)://news.portal.example/[^<>]+/info-news/show-(\\d+)_(\\d+)(.html)$";
    public static final String CMS_NEWS_URL_REGEX = "^(http|https)://m.portal.example/cms/news/(\\d+)(.*?)$";
    public static final String INFO_PROGRESS_URL_REGEX =
            "^(http|https)://news.portal.example/[^<>]+/info-progress/show-(\\d+)_(\\d+)(.html)$";
    public static final String CMS_RESEARCH_URL_REGEX =
            "^(http|https)://m.portal.example/cms/research/(\\d+)(.*?)$";
    public static final String CMS_CLASSICAL_URL_REGEX =
            "^(http|https)://m.portal.example/cms/classical/(\\d+)(.*?)$";
    public static final String CASE_ARTICLE_URL_REGEX =
            "^(http|https)://case.portal.example/[^<>]+/case-article/show-(\\d+)_(\\d+)(.html)$";
    public static final String GUIDE_URL_REGEX =
            "^(http|https)://guide.portal.example/(guideline|guidelinesub)/(\\d+)(.*?)$";
    public static final String M_GUIDE_URL_REGEX =
            "^(http|https)://m.portal.example/guide/(\\d+)/(\\d+)(.*?)$";
    public static final String GROUP_TOPIC_URL_REGEX =
            "^(http|https)://group.portal.example/topic/(\\d+)(.*?)$";
    public static final String M_GROUP_TOPIC_URL_REGEX =
            "^(http|https)://m.portal.example/group/topic/(\\d+)(.*?)$";
    /**
     * Group 2 is the optional path variant (m/, app/ or blank) and group 3 the case set ID.
     */
    public static final String CASEBOOK_URL_REGEX =
            "^(http|https)://casebook.portal.example/(m/|app/|\\s*)caseset/(\\d+)(.*?)$";
    public static final String USER_URL_REGEX =
            "^(http|https)://i.portal.example/user/(\\d+)(.*?)$";
    public static final String GIFT_URL_REGEX =
            "^(http|https)://gift.portal.example/(m|gift)/gift_detail.do\\?giftid=(\\d+)(.*?)$";

    /**
     * Compiled once when the class loads; the two guide patterns are instead compiled on each
     * call.
     */
    public static Pattern INFO_NEWS_PATTERN = Pattern.compile(INFO_NEWS_URL_REGEX);
    public static Pattern CMS_NEWS_PATTERN = Pattern.compile(CMS_NEWS_URL_REGEX);
    public static Pattern INFO_PROGRESS_PATTERN = Pattern.compile(INFO_PROGRESS_URL_REGEX);
    public static Pattern CMS_RESEARCH_PATTERN = Pattern.compile(CMS_RESEARCH_URL_REGEX);
    public static Pattern CASE_ARTICLE_PATTERN = Pattern.compile(CASE_ARTICLE_URL_REGEX);
    public static Pattern CMS_CLASSICAL_PATTERN = Pattern.compile(CMS_CLASSICAL_URL_REGEX);
    public static Pattern GROUP_TOPIC_PATTERN = Pattern.compile(GROUP_TOPIC_URL_REGEX);
    public static Pattern M_GROUP_TOPIC_PATTERN = Pattern.compile(M_GROUP_TOPIC_URL_REGEX);

    public UrlRouter() {
    }

    /**
     * Same as buildIntentForType with a null type, so portal URLs open ViewWebActivity.
     */
    public static Intent buildIntent(Context context, String url) {
        return buildIntentForType(null, context, url);
    }

    /**
     * 统一Intent创建
     */
    public static Intent buildIntentForType(String type, Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return null;
        }

        Intent intent;
        // The contains() tests below look at the whole URL string, not only the host that
        // isPortalHost checked.
        if (isPortalHost(url)) {
            // Stays null unless a guide URL yields a positive ID; only then are guide extras added
            // to the intent.
            Bundle guideBundle = null;
            // 处理指南相关的url跳转规则
            if (url.contains("gift.portal.example")) {
                // 礼品详情
            } else if (url.contains("i.portal.example")) {
                // 个人主页
            } else if (url.contains("casebook.portal.example")) {
                // 病历
            } else {
                if (url.contains("guide.portal.example") || url.contains("m.portal.example/guide/")) {
                    long guideline_id = 0;
                    long guideline_sub_id = 0;
                    Pattern guidePattern = Pattern.compile(GUIDE_URL_REGEX);
                    Pattern mGuidePattern = Pattern.compile(M_GUIDE_URL_REGEX);
                    Matcher guideMatcher = guidePattern.matcher(url);
                    Matcher mGuideMatcher = mGuidePattern.matcher(url);
                    // 匹配不同guide url，获得不同的请求参数，否则传0
                    int sub_type = 1;
                    // 移动端指南url的匹配规则优先，不要调换顺序
                    if (mGuideMatcher.find()) {
                        // These parse calls are not inside a try block, so digits too large for
                        // int or long throw NumberFormatException out of this method.
                        sub_type = Integer.parseInt(mGuideMatcher.group(2));
                        guideline_id = Long.parseLong(mGuideMatcher.group(3));
                    } else if (guideMatcher.find()) {
                        // The desktop form gives sub_type 2 for guidelinesub and 1 for guideline.
                        sub_type = "guidelinesub".equals(guideMatcher.group(2)) ? 2 : 1;
                        guideline_id = Long.parseLong(guideMatcher.group(3));
                    }
                    // Any sub type other than 1 moves the ID to guideline_sub_id: /guide/2/123
                    // gives sub_type 2, guideline_id 0, guideline_sub_id 123, while /guideline/45
                    // keeps guideline_id 45.
                    if (sub_type != 1) {
                        guideline_sub_id = guideline_id;
                        guideline_id = 0;
                    }
                    // If neither pattern matched, both IDs stay 0 and no guide extras are built.
                    if (guideline_id > 0 || guideline_sub_id > 0) {
                        Bundle bundle = new Bundle();
                        // 赋值子领域ID或指南ID
                        bundle.putInt("sub_type", sub_type);
                        bundle.putLong("guideline_id", guideline_id);
                        bundle.putLong("guideline_sub_id", guideline_sub_id);
                        guideBundle = bundle;
                    }
                } else if (url.contains("group.portal.example") || url.contains("m.portal.example/group/")) {
                    // 医学圈，帖子详情
                    Matcher topicMatcher = GROUP_TOPIC_PATTERN.matcher(url);
                    Matcher mTopicMatcher = M_GROUP_TOPIC_PATTERN.matcher(url);
                    // 移动端url的匹配规则优先于其他域名规则
                    if (mTopicMatcher.find()) {
                        try {
                            Long.parseLong(mTopicMatcher.group(2));
                        } catch (Exception e) {
                            // 忽略无效ID
                        }
                    } else if (topicMatcher.find()) {
                        try {
                            Long.parseLong(topicMatcher.group(2));
                        } catch (Exception e) {
                            // 忽略无效ID
                        }
                    }
                } else {
                    // 资讯 、 病例
                    Matcher infoNewsMatcher = INFO_NEWS_PATTERN.matcher(url);
                    Matcher cmsNewsMatcher = CMS_NEWS_PATTERN.matcher(url);

                    Matcher infoProgressMatcher = INFO_PROGRESS_PATTERN.matcher(url);
                    Matcher cmsResearchMatcher = CMS_RESEARCH_PATTERN.matcher(url);
                    Matcher caseArticleMatcher = CASE_ARTICLE_PATTERN.matcher(url);
                    Matcher cmsClassicalMatcher = CMS_CLASSICAL_PATTERN.matcher(url);

                    // 尝试解析文章ID
                    if (cmsNewsMatcher.find()) {
                        try {
                            Long.parseLong(cmsNewsMatcher.group(2));
                        } catch (Exception e) {
                            // 忽略无效ID
                        }
                    } else if (infoNewsMatcher.find()) {
                        try {
                            Long.parseLong(infoNewsMatcher.group(2));
                        } catch (Exception e) {
                            // 忽略无效ID
                        }
                    } else if (cmsResearchMatcher.find()) {
                        try {
                            Long.parseLong(cmsResearchMatcher.group(2));
                        } catch (Exception e) {
                            // 忽略无效ID
                        }
                    } else if (cmsResearchMatcher.find() || infoProgressMatcher.find()) {
                        try {
                            Long.parseLong(infoProgressMatcher.group(2));
                        } catch (Exception e) {
                            // 忽略无效ID
                        }
                    } else if (cmsClassicalMatcher.find()) {
                        try {
                            Long.parseLong(cmsClassicalMatcher.group(2));
                        } catch (Exception e) {
                            // 忽略无效ID
                        }
                    } else if (caseArticleMatcher.find()) {
                        try {
                            Long.parseLong(caseArticleMatcher.group(2));
                        } catch (Exception e) {
                            // 忽略无效ID
                        }
                    }
                }
            }

            // 当前登录用户的token值是否存在于URL中，不存在进行拼接
            if (url.startsWith("https://") && !url.contains("?token=") && !url.contains("&token=")) {
                // Only https URLs without a token parameter get one, and an empty stored token
                // leaves the URL unchanged.
                String token = AppPrefs.userPrefs.getString("user_token", "");
                if (!TextUtils.isEmpty(token)) {
                    // Appends with ? when the URL has no query yet and & otherwise: .../guide/1/9
                    // becomes .../guide/1/9?token=abc, and .../topic/5?a=1 becomes
                    // .../topic/5?a=1&token=abc.
                    url = !url.contains("?") ? url + "?token=" + token : url + "&token=" + token;
                }
            }
            // The quick loader receives the URL wrapped in a QuickBean under "bean"; the other two
            // activities read it from the "url" string extra.
            if (TYPE_QUICK.equals(type)) {
                intent = new Intent(context, QuickWebLoader.class);
                intent.putExtra("bean", new QuickBean(url));

            } else if (TYPE_MR.equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                intent = new Intent(context, MrWebViewActivity.class);
                intent.putExtras(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                intent = new Intent(context, ViewWebActivity.class);
                intent.putExtras(bundle);
            }
            // Guide extras are merged into the same extras as url, so the activity finds sub_type
            // and both IDs next to it.
            if (guideBundle != null) {
                intent.putExtras(guideBundle);
            }

        } else {
            // An implicit VIEW intent has no component, so the system picks the handler for the
            // URL, such as a browser.
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
        }

        return intent;
    }

    /**
     * Accepts only URLs whose host ends with .portal.example, whose encoded authority contains no
     * backslash and which carry no user info; a missing host or authority also fails.
     */
    private static boolean isPortalHost(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String authority = uri.getEncodedAuthority();
        return host != null && authority != null && authority.indexOf('\\') < 0
                && uri.getEncodedUserInfo() == null
                && host.toLowerCase(Locale.ROOT).endsWith(".portal.example");
    }
}
