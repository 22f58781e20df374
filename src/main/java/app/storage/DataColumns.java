/*
 * Column names for the data-record table; DataRecord implements this interface so it can use them
 * unqualified.
 */
package app.storage;

public interface DataColumns {

    String COLUMN_ID2 = "id";
    String COLUMN_DATA_TYPE = "data_type";
    String COLUMN_DATA_SUB_TYPE = "data_sub_type";
    String COLUMN_UPDATE_TYPE = "update_type";
    String COLUMN_SERVER_VERSION = "server_version";
    String COLUMN_CREATE_TIME = "create_time";
    String COLUMN_UPDATE_TIME2 = "update_time";
    String COLUMN_REMARK = "remark";

}
