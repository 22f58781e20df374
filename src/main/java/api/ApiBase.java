/*
 * Shared base for the API classes: holds base URLs and reads the current user id from preferences.
 */
package api;

import app.util.AppPrefs;

public class ApiBase {

    public static final String NAME = "x2.a";
    public static final String BASE_URL = "http://api.apphost-dev.example";
    public static String UPLOAD_URL = BASE_URL + "/upload.ajax.php";

    public static String getUserId() {
        // Falls back to "0" when no user_id is stored.
        return AppPrefs.userPrefs.getString("user_id", "0");
    }

}
