/*
 * Row model for the columns named in DataColumns, turned into ContentValues for either an insert
 * or an update.
 */
package app.storage;

import android.content.ContentValues;

import com.ky.medical.reference.common.constant.DataTypeEnum;

public class DataRecord implements DataColumns {
    public int id;
    public String dataType;
    public String dataSubType;
    public String updateType;
    public String serverVersion;
    public long createTime;
    public long updateTime;
    public String remark;

    /**
     * Both timestamps get the same current epoch-millisecond value.
     */
    public static DataRecord create() {
        DataRecord dataRecord = new DataRecord();
        long time = System.currentTimeMillis();
        dataRecord.createTime = time;
        dataRecord.updateTime = time;
        return dataRecord;
    }


    /**
     * With insert false, only the mutable columns are written, so type, sub-type and creation time
     * keep their stored values. id is never written.
     */
    public ContentValues toContentValues(boolean insert) {
        ContentValues values = new ContentValues();
        if (insert) {
            values.put(COLUMN_DATA_TYPE, this.dataType);
            values.put(COLUMN_DATA_SUB_TYPE, this.dataSubType);
            values.put(COLUMN_CREATE_TIME, this.createTime);
        }
        values.put(COLUMN_UPDATE_TIME2, this.updateTime);
        values.put(COLUMN_UPDATE_TYPE, this.updateType);
        values.put(COLUMN_SERVER_VERSION, this.serverVersion);
        values.put(COLUMN_REMARK, this.remark);
        return values;
    }

    /**
     * Enum.valueOf throws if dataType is null or is not an exact constant name.
     */
    public DataTypeEnum getDataType() {
        return DataTypeEnum.valueOf(this.dataType);
    }
}
