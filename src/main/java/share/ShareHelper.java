/*
 * Turns a ShareContent into ShareSDK share parameters and sends them to one platform. Every
 * per-platform and per-position method ends in share, which builds the parameters with
 * buildParams, marks them as a web page and passes them to send. shareMiniProgram builds the same
 * parameters but marks them as a WeChat mini program and adds the target. buildShareUrl is
 * separate: it only appends the sharer's id to a link.
 */
package share;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Sends a ShareContent to one platform through ShareSDK; the listener hears the outcome. The
 * share dialog's items are, in order, WeChat, Moments, QQ, QZone and Weibo.
 */
public class ShareHelper {
    /** ShareSDK share types: a web page, a WeChat mini program. */
    public static final int SHARE_WEBPAGE = 4;
    /**
     * These share types are passed to setShareType: web pages for the normal shares, mini programs
     * for shareMiniProgram.
     */
    public static final int SHARE_WXMINIPROGRAM = 11;

    private ShareHelper() {
    }

    public static void shareToWechat(ShareContent content, PlatformActionListener listener) {
        share(Wechat.NAME, content, listener);
    }

    public static void shareToWechatMoments(ShareContent content, PlatformActionListener listener) {
        share(WechatMoments.NAME, content, listener);
    }

    public static void shareToQQ(ShareContent content, PlatformActionListener listener) {
        share(QQ.NAME, content, listener);
    }

    public static void shareToQZone(ShareContent content, PlatformActionListener listener) {
        share(QZone.NAME, content, listener);
    }

    public static void shareToSinaWeibo(ShareContent content, PlatformActionListener listener) {
        share(SinaWeibo.NAME, content, listener);
    }

    /**
     * Positions in the dialog map to these methods in order: first is WeChat, second Moments,
     * third QQ, fourth QZone and fifth Weibo.
     */
    public static void shareFromFirstItem(ShareContent content, PlatformActionListener listener) {
        shareToWechat(content, listener);
    }

    public static void shareFromSecondItem(ShareContent content, PlatformActionListener listener) {
        shareToWechatMoments(content, listener);
    }

    public static void shareFromThirdItem(ShareContent content, PlatformActionListener listener) {
        shareToQQ(content, listener);
    }

    public static void shareFromFourthItem(ShareContent content, PlatformActionListener listener) {
        shareToQZone(content, listener);
    }

    public static void shareFromFifthItem(ShareContent content, PlatformActionListener listener) {
        shareToSinaWeibo(content, listener);
    }

    /** Shares to a WeChat friend as the mini program wxUserName at wxPath, the url as fallback. */
    public static void shareMiniProgram(ShareContent content, PlatformActionListener listener) {
        // With null content nothing is sent, and the listener hears nothing.
        if (content == null) {
            return;
        }
        Platform.ShareParams params = buildParams(content);
        // The mini-program type is set after buildParams, so the url and other fields still travel
        // with it as the fallback.
        params.setShareType(SHARE_WXMINIPROGRAM);
        params.put("wxUserName", content.wxUserName);
        params.put("wxPath", content.wxPath);
        send(Wechat.NAME, params, listener);
    }

    /** The url with the sharing user's id added (userid), for a signed-in user (userId > 0). */
    public static String buildShareUrl(long userId, String url) {
        // The url is returned unchanged if the user is signed out, the url is empty, or it already
        // carries userid, so the id is never added twice.
        if (userId <= 0 || TextUtils.isEmpty(url) || url.contains("?userid=") || url.contains("&userid=")) {
            return url;
        }
        // With userId 42, page becomes page?userid=42, and page?b=1 becomes page?b=1&userid=42.
        return url + (url.contains("?") ? "&" : "?") + "userid=" + userId;
    }

    private static void share(String platform, ShareContent content, PlatformActionListener listener) {
        if (content == null) {
            return;
        }
        Platform.ShareParams params = buildParams(content);
        params.setShareType(SHARE_WEBPAGE);
        send(platform, params, listener);
    }

    private static Platform.ShareParams buildParams(ShareContent content) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(content.title);
        // When titleUrl is empty, the share url is used as the title link.
        params.setTitleUrl(TextUtils.isEmpty(content.titleUrl) ? content.url : content.titleUrl);
        // The text is the content's text, or its description when there is no text.
        params.setText(content.getShareText());
        params.setUrl(content.url);
        params.setImageUrl(content.imageUrl);
        // When site is empty, siteName is used instead.
        params.put("site", TextUtils.isEmpty(content.site) ? content.siteName : content.site);
        params.put("siteUrl", content.siteUrl);
        return params;
    }

    private static void send(String platformName, Platform.ShareParams params, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // If ShareSDK knows no platform by that name, the share is dropped and the listener is not
        // called.
        if (platform == null) {
            return;
        }
        // The listener is set before share so that it hears the outcome of this share.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
