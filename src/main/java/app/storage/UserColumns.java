/*
 * Column names for the user table, each carrying the ui_ prefix.
 */
package app.storage;

public interface UserColumns {

    String COLUMN_UI_USERID = "ui_userid";
    String COLUMN_UI_NICK = "ui_nick";
    String COLUMN_UI_EMAIL = "ui_email";
    String COLUMN_UI_TOKEN = "ui_token";
    String COLUMN_UI_TOKEN_SECRET = "ui_token_secret";
    String COLUMN_UI_IS_CURRENT = "ui_is_current";
    String COLUMN_UI_TIME = "ui_time";
    String COLUMN_UI_ID = "ui_id";
}
