/*
 * Column names for the favorites table, implemented by FavoriteRecord.
 */
package app.storage;

public interface FavoriteColumns {

    String COLUMN_ID3 = "id";
    String COLUMN_FID = "fid";
    String COLUMN_TYPE = "type";
    String COLUMN_DESC = "desc";
    String COLUMN_TIME = "time";
}
