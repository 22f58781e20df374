/*
 * Reads pregnancy and lactation records for one drug from the drug_pregnancy_suckle table in
 * system.db. The constructor creates a DatabaseHelper for that file at schema version 1.
 * getPregnancySuckleList gets a readable database from the helper and selects every row with the
 * given general id. It copies each row's columns into a new PregnancySuckleInfo and collects them
 * in a list.
 */
package cyvovik;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import pregnancy.PregnancySuckleDao;
import pregnancy.PregnancySuckleInfo;

/**
 * 读取孕妇、哺乳期用药数据库
 */
public class PregnancySuckleStore implements PregnancySuckleDao {

    /**
     * Created once in the constructor; each lookup asks it for a readable database instead of
     * keeping one open in a field.
     */
    public DatabaseHelper helper;

    public static final String SYSTEM_DB_NAME = "system.db";
    public static final String TABLE_PREGNANCY_SUCKLE = "drug_pregnancy_suckle";

    public PregnancySuckleStore(Context context) {
        helper = new DatabaseHelper(context, SYSTEM_DB_NAME, null, 1);
    }

    /***
     * 根据药品general id 查询获取孕妇哺乳相关信息
     * **/
    public List<PregnancySuckleInfo> getPregnancySuckleList(int generalId) {
        PregnancySuckleInfo pregnancySuckleInfo;
        List<PregnancySuckleInfo> list = new ArrayList<>();
        SQLiteDatabase database = helper.getReadableDatabase();
        // generalId is an int and is concatenated directly, so 42 gives "select * from
        // drug_pregnancy_suckle where general_id = 42".
        String sql= "select * from "+TABLE_PREGNANCY_SUCKLE+ " where general_id = "+generalId;
        Cursor cursor = database.rawQuery(sql,null);
        // Each matching row becomes one entry, in cursor order; when no row matches, the method
        // returns an empty list rather than null.
        while(cursor.moveToNext()){
             pregnancySuckleInfo = new PregnancySuckleInfo();
            // The reads rely on these exact column names; getColumnIndex returns -1 for a name the
            // table lacks.
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String fdaPregnancyGrade =  cursor.getString(cursor.getColumnIndex("fda_pregnancy_grade"));
            String pregnancyGrade = cursor.getString(cursor.getColumnIndex("pregnancy_grade"));
            String pregnancyOrigin = cursor.getString(cursor.getColumnIndex("pregnancy_origin"));
            String pregnancyDescription = cursor.getString(cursor.getColumnIndex("pregnancy_description"));
            String suckleGrade = cursor.getString(cursor.getColumnIndex("suckle_grade"));
            String suckleOrigin = cursor.getString(cursor.getColumnIndex("suckle_origin"));
            String suckleDescription = cursor.getString(cursor.getColumnIndex("suckle_description"));
            pregnancySuckleInfo.id = id;
            pregnancySuckleInfo.fdaPregnancyGrade = fdaPregnancyGrade;
            pregnancySuckleInfo.pregnancyGrade = pregnancyGrade;
            pregnancySuckleInfo.pregnancyOrigin = pregnancyOrigin;
            pregnancySuckleInfo.pregnancyDescription = pregnancyDescription;
            pregnancySuckleInfo.suckleGrade = suckleGrade;
            pregnancySuckleInfo.suckleOrigin = suckleOrigin;
            pregnancySuckleInfo.suckleDescription = suckleDescription;
            list.add(pregnancySuckleInfo);
        }
        // Only the cursor is closed here; the database obtained from the helper is not closed by
        // this method.
        cursor.close();
        return list;
    }

}
