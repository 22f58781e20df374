package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a hospital formulary file (&lt;db_key&gt;.db). The file is downloaded; a file opened
 * before that holds an empty data table.
 */
public class DrugDbHelper extends SQLiteOpenHelper {

    public DrugDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS data (id INTEGER PRIMARY KEY, title TEXT, content TEXT, tree_1 TEXT, tree_2 TEXT, tree_3 TEXT,"
                + " drug_type TEXT, display_name TEXT, yibao TEXT, guige TEXT, jiage TEXT, drug_id INTEGER, general_id INTEGER, remark TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
