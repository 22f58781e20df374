/*
 * Plain holder for one event entry. The EVENT_KEY constants give one key per field, plus "click"
 * and "show", which have no matching field.
 */
package app.storage;

public class EventRecord {

    public static final String EVENT_KEY_ID = "id";
    public static final String EVENT_KEY_TYPE = "type";
    public static final String EVENT_KEY_DATA = "data";
    public static final String EVENT_KEY_TIME = "time";
    public static final String EVENT_KEY_USER_ID = "userid";
    public static final String EVENT_KEY_CLICK = "click";
    public static final String EVENT_KEY_SHOW = "show";
    public String id;
    public String type;
    public String data;
    public String userId;
    public long time;

}
