/*
 * Column names for the user cache table, shared by entries that build ContentValues from them.
 */
package app.usercache;

public interface UserCacheColumns {
    public static final String ID_COLUMN = "id";
    public static final String FID_COLUMN = "fid";
    public static final String TYPE_COLUMN = "type";    //记录类型UserCacheTypeEnum的name
    public static final String CONTENT_COLUMN = "content";
    public static final String TIME_COLUMN = "time";    //时间yyyy-MM-dd
}
