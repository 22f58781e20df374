// Stand-in for ShareSDK's one-tap share panel: no panel and no share; show() reports onError to the callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;
    private String platform;

    public void setTitle(String title) { params.put("title", title); }

    public void setTitleUrl(String url) { params.put("titleUrl", url); }

    public void setText(String text) { params.put("text", text); }

    public void setUrl(String url) { params.put("url", url); }

    public void setImageUrl(String url) { params.put("imageUrl", url); }

    public void setSite(String site) { params.put("site", site); }

    public void setSiteUrl(String url) { params.put("siteUrl", url); }

    public void setComment(String comment) { params.put("comment", comment); }

    public void addHiddenPlatform(String name) { }

    public void disableSSOWhenAuthorize() { }

    public void setSilent(boolean silent) { }

    public void setPlatform(String name) { platform = name; }

    public void setTheme(OnekeyShareTheme theme) { }

    public void setDialogMode(boolean dialogMode) { }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) { }

    /**
     * Opens no panel and shares nothing: it only reports onError, and only when a callback was
     * set, while ShareSDK's OnekeyShare shows its share panel.
     */
    public void show(Context context) {
        if (callback != null) {
            callback.onError(ShareSDK.getPlatform(platform), Platform.ACTION_SHARE, new UnsupportedOperationException("sharing is not available in this build"));
        }
    }
}
