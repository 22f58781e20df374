/*
 * Creates the four cache.db tables. onUpgrade reruns the same guarded statements, so only tables
 * that are missing get created. Tables that already exist keep their layout.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens cache.db: search, interaction and herb search histories and the JSON cache. An upgrade
 * adds the tables an older file lacks.
 */
public class DrugHistoryDbHelper extends SQLiteOpenHelper {
    public DrugHistoryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key or unique constraint. The schema allows duplicate rows for
        // the same id, so any deduplication has to happen in the queries that write it.
        db.execSQL("CREATE TABLE IF NOT EXISTS drug_search_history (id TEXT, dsName TEXT, dsHistoryType INTEGER, update_time INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS drug_interaction_search_history (id INTEGER PRIMARY KEY AUTOINCREMENT, generalIds TEXT, names TEXT,"
                + " solventNames TEXT, type INTEGER, time INTEGER)");
        // Like the search history, this table has no key. Rows are distinguished only by their
        // column values.
        db.execSQL("CREATE TABLE IF NOT EXISTS drug_search_herb_history (hid INTEGER, name TEXT, type INTEGER, sort INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cache (id INTEGER PRIMARY KEY AUTOINCREMENT, fid TEXT, type TEXT, content TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each statement uses IF NOT EXISTS, so existing tables are left intact.
        onCreate(db);
    }
}
