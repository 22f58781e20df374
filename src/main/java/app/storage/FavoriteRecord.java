/*
 * Row model for a saved favorite. Each constructor chains to the previous one and adds fields, and
 * the chain stamps the creation day; toContentValues produces the row.
 */
package app.storage;

import android.content.ContentValues;

import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;

import app.http2.DateUtils;

public class FavoriteRecord implements FavoriteColumns {
    public int id;
    public String fid;
    public String type;
    public String desc;
    public String time;
    public String remark;
    public String extra1;
    public String extra2;
    public int priority;
    public int status;
    public int count;

    public FavoriteRecord() {
    }

    /**
     * time is a yyyy-MM-dd string, so favorites saved on the same day share it. type holds the
     * enum's name so that getType can restore the enum.
     */
    public FavoriteRecord(String fid, UserFavoriteTypeEnum type) {
        this.fid = fid;
        this.type = type.name();
        this.time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public FavoriteRecord(String fid, UserFavoriteTypeEnum type, String desc) {
        this(fid, type);
        this.desc = desc;
    }

    public FavoriteRecord(String fid, UserFavoriteTypeEnum type, String desc, String extra1, String extra2) {
        this(fid, type, desc);
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    /**
     * Only fid, type, desc and time are written; remark, the extras and the int counters are left
     * out of the row.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_FID, this.fid);
        values.put(COLUMN_TYPE, this.type);
        values.put(COLUMN_DESC, this.desc);
        values.put(COLUMN_TIME, this.time);
        return values;
    }


    public UserFavoriteTypeEnum getType() {
        return UserFavoriteTypeEnum.valueOf(this.type);
    }
}
