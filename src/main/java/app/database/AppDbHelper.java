/*
 * Creates five tables in user.db, each with CREATE TABLE IF NOT EXISTS. onUpgrade simply reruns
 * onCreate. On an older file this adds only the tables that are absent. Existing tables keep their
 * columns and rows, so a column added to an existing table here reaches only newly created files.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens user.db: favorites, signed-in users, hospital formulary downloads, promotion ad log and
 * the warning-drug history. An upgrade adds the tables an older file lacks.
 */
public class AppDbHelper extends SQLiteOpenHelper {

    public AppDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // desc is quoted because DESC is an SQL keyword. Without the quotes the statement would
        // not parse.
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, fid TEXT, type TEXT, \"desc\" TEXT, time TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_info (ui_id INTEGER PRIMARY KEY AUTOINCREMENT, ui_userid TEXT, ui_nick TEXT, ui_email TEXT,"
                + " ui_token TEXT, ui_token_secret TEXT, ui_is_current INTEGER, ui_time TEXT)");
        // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT. It aliases the rowid, so
        // inserts may supply their own id or let SQLite pick the next one.
        db.execSQL("CREATE TABLE IF NOT EXISTS fomulary_state (id INTEGER PRIMARY KEY, db_key TEXT, local_path TEXT, server_path TEXT,"
                + " display_name TEXT, download_flag TEXT, download_time INTEGER, update_time INTEGER, update_time_sql INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS promotion_ad_log (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, data TEXT, time INTEGER, userid TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS warining_drug_recon_his (id INTEGER PRIMARY KEY AUTOINCREMENT, item_id INTEGER, item_type TEXT, user_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rerunning onCreate is safe on any version because every statement is guarded by IF NOT
        // EXISTS.
        onCreate(db);
    }
}
