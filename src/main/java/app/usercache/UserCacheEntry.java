/*
 * One user cache row: it turns its fields into ContentValues keyed by the shared column names and
 * maps its type string back to a UserCacheTypeEnum.
 */
package app.usercache;

import android.content.ContentValues;

import com.ky.medical.reference.common.constant.UserCacheTypeEnum;

import app.http2.DateUtils;

public class UserCacheEntry implements UserCacheColumns {

    public int rowId;       //rowid
    public String fid;
    public String type;    //记录类型UserCacheTypeEnum的name
    public String content;
    /**
     * Defaults to the day the entry object is created.
     */
    public String time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");    //时间yyyy-MM-dd

    public ContentValues toContentValues() {

        ContentValues values = new ContentValues();
        // rowId is not put, so inserts and updates built from these values never write the id
        // column.
        values.put(FID_COLUMN, fid);
        values.put(TYPE_COLUMN, type);
        values.put(CONTENT_COLUMN, content);
        values.put(TIME_COLUMN, time);
        return values;
    }

    public UserCacheTypeEnum getTypeEnum() {

        // valueOf throws for a null type or for a name with no matching constant.
        return UserCacheTypeEnum.valueOf(type);
    }
}
