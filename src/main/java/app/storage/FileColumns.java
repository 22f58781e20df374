/*
 * Column names for the file table, implemented by FileRecord. update_time and update_time_sql are
 * separate columns.
 */
package app.storage;

public interface FileColumns {

    String COLUMN_ID = "id";
    String COLUMN_DB_KEY = "db_key";
    String COLUMN_LOCAL_PATH = "local_path";
    String COLUMN_SERVER_PATH = "server_path";
    String COLUMN_DISPLAY_NAME = "display_name";
    String COLUMN_DOWNLOAD_FLAG = "download_flag";
    String COLUMN_DOWNLOAD_TIME = "download_time";
    String COLUMN_UPDATE_TIME = "update_time";
    String COLUMN_UPDATE_TIME_SQL = "update_time_sql";
}
