// Stand-in for a ShareSDK platform: every sign-in or share request is answered with onError.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    /**
     * Calls onError at once and makes no request, whereas ShareSDK runs showUser and share
     * asynchronously and can end in onComplete or onCancel.
     */
    void fail(int action) {
        if (listener != null) listener.onError(this, action, new UnsupportedOperationException(name + " is not available in this build"));
    }

    /** What a share sends; kept as a map of fields. */
    public static class ShareParams extends HashMap<String, Object> {
        public void setTitle(String title) { put("title", title); }

        public void setTitleUrl(String url) { put("titleUrl", url); }

        public void setText(String text) { put("text", text); }

        public void setUrl(String url) { put("url", url); }

        public void setImageUrl(String url) { put("imageUrl", url); }

        public void setShareType(int type) { put("shareType", type); }
    }
}
