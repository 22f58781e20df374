package share;

import java.io.Serializable;

/**
 * What one share sends: title, text or description, the link and its image, the site it comes
 * from, the WeChat mini-program target (wxUserName, wxPath) and the shared resource for the
 * statistics (id/type, resourceId/resourceType, source).
 */
public class ShareContent implements Serializable {
    public String id;
    public String type;
    public String resourceId;
    public String resourceType;
    public String source;
    /** Statistics category of the shared page, e.g. disease_wiki. */
    public String category;
    /** The share type the page asked for (share_type). */
    public Integer shareType;
    public String title;
    public String titleUrl;
    public String text;
    public String description;
    public String url;
    public String imageUrl;
    public String site;
    public String siteName;
    public String siteUrl;
    public String wxUserName;
    public String wxPath;

    /** The text to send: text, or the description when there is no text. */
    public String getShareText() {
        return text != null && !text.isEmpty() ? text : description;
    }
}
