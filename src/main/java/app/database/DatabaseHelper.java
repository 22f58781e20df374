package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens the bundled drug database system.db. No code downloads or copies it, so the first open
 * builds it from the script assets/system.sql (schema and data, one statement per ';' at a line
 * end, '--' lines skipped).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String SCRIPT = "system.sql";

    public final Context context;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(SCRIPT), StandardCharsets.UTF_8))) {
            run(db, reader);
        } catch (IOException e) {
            throw new SQLiteException("cannot read " + SCRIPT + ": " + e);
        }
    }

    /** Runs a script of that form (system.sql, or a downloaded extension package) on the database. */
    public static void run(SQLiteDatabase db, BufferedReader reader) throws IOException {
        StringBuilder sql = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().startsWith("--")) continue;
            sql.append(line).append('\n');
            if (line.trim().endsWith(";")) {
                db.execSQL(sql.toString());
                sql.setLength(0);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
