package app.model;

import org.json.JSONObject;

import java.io.Serializable;

/** An adverse-reaction warning article of the list and detail API ({id, title, content, from, date}). */
public class AdverseReactionItem implements Serializable {
    public String id;
    public String title;
    public String content;
    public String from;
    public String date;

    public AdverseReactionItem(JSONObject json) {
        if (json == null) {
            return;
        }
        id = json.optString("id");
        title = json.optString("title");
        content = json.optString("content");
        from = json.optString("from");
        date = json.optString("date");
    }
}
