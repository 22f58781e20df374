/*
 * Plain holder for one logged event. The LOG_KEY constants give one string key per field, for
 * example "userid" for userId.
 */
package app.storage;

public class EventLog {

    public static final String LOG_KEY_ID = "id";
    public static final String LOG_KEY_TYPE = "type";
    public static final String LOG_KEY_DATA = "data";
    public static final String LOG_KEY_TIME = "time";
    public static final String LOG_KEY_USER_ID = "userid";
    public String id;
    public String type;
    public String data;
    public String userId;
    public long time;

}
