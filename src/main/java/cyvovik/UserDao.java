/*
 * Keeps per-device user state in the SQLite file user.db: saved favorites, user accounts with a
 * current-user flag, formulary download records, a promotion ad log and a per-user recon drug
 * history. Each method takes a handle from the helper into the shared db field, so calls on one
 * instance overwrite the same handle. Several writes check for an existing row first and either
 * skip or update, keeping favorites, formulary ids, ad logs and recon entries from being
 * duplicated. saveUser deletes any row for the user id before inserting, and clears the current
 * flag first when the new user is active.
 */
package cyvovik;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import app.database.AppDbHelper;
import search.SearchSource;
import app.storage.DataColumns;
import app.storage.EventRecord;
import app.storage.FavoriteColumns;
import app.storage.FavoriteRecord;
import app.storage.FileColumns;
import app.storage.FileRecord;
import app.storage.OrderedEntry;
import app.storage.UserColumns;
import app.storage.UserInfo;

public class UserDao implements SearchSource, FavoriteColumns, UserColumns, DataColumns, FileColumns {

	public static String DB_NAME = "user.db";

	/**
	 * Schema version handed to the helper; the helper receives it on every construction.
	 */
	public static int DB_VERSION = 8;

	public SQLiteDatabase db;
	public AppDbHelper helper;

	public UserDao(Context context) {
		helper = new AppDbHelper(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Does nothing when a favorite with the same fid and type already exists; isFavorite opens and
	 * closes its own handle before the writable one is taken here.
	 */
	public void addFavorite(FavoriteRecord item) {
		if (isFavorite(item.fid, item.getType())) {
			return;
		}

		db = helper.getWritableDatabase();
		db.insert("favorite", null, item.toContentValues());
		db.close();
	}

	/**
	 * Deleting first makes a re-save replace the user's row instead of adding a second one; when
	 * the user is active, every row flagged 1 is reset before this row is inserted with
	 * user.status. Returns the insert's row id, which SQLiteDatabase reports as -1 on failure.
	 */
	public long saveUser(UserInfo user) {
		deleteUser(user.userId);
		if (user.isActive()) {
			clearCurrentUser();
		}
		ContentValues task = new ContentValues();
		task.put("ui_email", user.email);
		task.put("ui_is_current", user.status);
		task.put("ui_token", user.token);
		task.put("ui_token_secret", user.tokenSecret);
		task.put("ui_nick", user.nickname);
		task.put("ui_userid", user.userId);
		db = helper.getWritableDatabase();
		long num = db.insert("user_info", null, task);
		db.close();
		return num;
	}

	public void clearCurrentUser() {
		db = helper.getWritableDatabase();
		db.execSQL("UPDATE user_info SET ui_is_current=0 WHERE ui_is_current=1");
		db.close();
	}

	public void removeFavorite(String fid, UserFavoriteTypeEnum type) {
		db = helper.getWritableDatabase();
		db.delete("favorite", "fid=? AND type=?", new String[] { fid, type.name() });
		db.close();
	}

	/**
	 * Returns true when no row with item.id exists; otherwise true only if the delete removed at
	 * least one row.
	 */
	public boolean deleteFormularyState(FileRecord item) {
		db = helper.getWritableDatabase();
		Cursor cursor = db.query("fomulary_state", null, "id=?", new String[] { item.id + "" }, null, null, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			db.close();
			return true;
		}
		cursor.close();
		int result = db.delete("fomulary_state", "id=?", new String[] { item.id + "" });
		if (result > 0) {
			return true;
		} else {
			return false;
		}
	}

	public int deleteUser(String userid) {
		db = helper.getWritableDatabase();
		int result = db.delete("user_info", "ui_userid=?", new String[] { userid });
		db.close();
		return result;
	}

	/**
	 * Takes the first row flagged current, or returns null when none is; ui_id fills flag and
	 * ui_time fills sessionKey.
	 */
	public UserInfo getCurrentUser() {
		db = helper.getReadableDatabase();
		UserInfo result = null;
		Cursor cursor = db.rawQuery("SELECT * FROM user_info WHERE ui_is_current=1", null);

		if (cursor.moveToFirst()) {
			result = new UserInfo();
			result.email = cursor.getString(cursor.getColumnIndex("ui_email"));
			result.flag = cursor.getInt(cursor.getColumnIndex("ui_id"));
			result.status = cursor.getInt(cursor.getColumnIndex("ui_is_current"));
			result.nickname = cursor.getString(cursor.getColumnIndex("ui_nick"));
			result.sessionKey = cursor.getString(cursor.getColumnIndex("ui_time"));
			result.token = cursor.getString(cursor.getColumnIndex("ui_token"));
			result.tokenSecret = cursor.getString(cursor.getColumnIndex("ui_token_secret"));
			result.userId = cursor.getString(cursor.getColumnIndex("ui_userid"));
		}
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * Returns the first log row of this type, or null when there is none.
	 */
	public EventRecord getPromotionAdLog(String type) {
		db = helper.getReadableDatabase();
		Cursor cursor = db.query("promotion_ad_log", null, "type=?", new String[] { type }, null, null, null);
		EventRecord log;

		if (cursor.moveToFirst()) {
			log = new EventRecord();
			log.time = cursor.getLong(cursor.getColumnIndex("id"));
			log.type = cursor.getString(cursor.getColumnIndex("type"));
			log.data = cursor.getString(cursor.getColumnIndex("data"));
			log.userId = cursor.getString(cursor.getColumnIndex("time"));
			log.id = cursor.getString(cursor.getColumnIndex("userid"));
		} else {
			log = null;
		}
		cursor.close();
		return log;
	}

	/**
	 * Reads update_time_sql from the first formulary row, or 0 when the table is empty;
	 * updateFormularyTime writes the same value to every row.
	 */
	public long getFormularyUpdateTime() {
		db = helper.getWritableDatabase();
		Cursor cursor = db.query("fomulary_state", null, null, null, null, null, null);
		long time = cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex("update_time_sql")) : 0L;
		cursor.close();
		return time;
	}

	/**
	 * Returns an empty list rather than null when no users are stored.
	 */
	public ArrayList<UserInfo> getAllUsers() {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		db = helper.getReadableDatabase();
		Cursor cursor = db.query("user_info", null, null, null, null, null, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			db.close();
			return list;
		}

		do {
			UserInfo result = new UserInfo();
			result.email = cursor.getString(cursor.getColumnIndex("ui_email"));
			result.flag = cursor.getInt(cursor.getColumnIndex("ui_id"));
			result.status = cursor.getInt(cursor.getColumnIndex("ui_is_current"));
			result.nickname = cursor.getString(cursor.getColumnIndex("ui_nick"));
			result.sessionKey = cursor.getString(cursor.getColumnIndex("ui_time"));
			result.token = cursor.getString(cursor.getColumnIndex("ui_token"));
			result.tokenSecret = cursor.getString(cursor.getColumnIndex("ui_token_secret"));
			result.userId = cursor.getString(cursor.getColumnIndex("ui_userid"));
			list.add(result);
		} while (cursor.moveToNext());

		cursor.close();
		db.close();
		return list;
	}

	/**
	 * String.valueOf turns a null fid into the text "null", which is then matched literally.
	 */
	public boolean isFavorite(String fid, UserFavoriteTypeEnum type) {
		db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM favorite WHERE fid=? AND type=?",
				new String[] { String.valueOf(fid), type.name() });
		boolean result = c.moveToFirst();
		c.close();
		db.close();
		return result;
	}

	public boolean isUserExists(String userid) {
		db = helper.getReadableDatabase();
		Cursor cursor = db.query("user_info", null, "ui_userid=?", new String[] { userid }, null, null, null);
		boolean result = cursor.moveToFirst();
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * Inserts only when no row has item.id; an existing row is left unchanged and true is
	 * returned. A new row starts with empty local_path, download_flag and download_time, and true
	 * means the insert returned a positive row id.
	 */
	public boolean saveFormulary(FileRecord item) {
		db = helper.getWritableDatabase();
		Cursor cursor = db.query("fomulary_state", null, "id=?", new String[] { item.id + "" }, null, null, null);
		if (cursor.moveToFirst()) {
			cursor.close();
			db.close();
			return true;
		}
		cursor.close();

		ContentValues values = new ContentValues();
		values.put("id", item.id);
		values.put("db_key", item.dbKey);
		values.put("local_path", "");
		values.put("server_path", item.serverPath);
		values.put("display_name", item.displayName);
		values.put("download_flag", "");
		values.put("download_time", "");
		values.put("update_time", item.updateTime);
		long result = db.insert("fomulary_state", null, values);
		if (result > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Nulls in type, data or userId are matched as the text "null" because of String.valueOf.
	 */
	public boolean hasPromotionAdLog(String type, String data, String userId) {
		db = helper.getReadableDatabase();
		Cursor cursor = db.query("promotion_ad_log", new String[] { "id" }, "type=? AND data=? and userid=? ",
				new String[] { String.valueOf(type), String.valueOf(data), String.valueOf(userId) }, null, null, null);
		boolean result = cursor.moveToFirst();
		cursor.close();
		return result;
	}

	/**
	 * Newest first by the stored time column; returns an empty list when there are no favorites of
	 * this type.
	 */
	public List<FavoriteRecord> getFavorites(UserFavoriteTypeEnum type) {
		List<FavoriteRecord> list = new ArrayList<FavoriteRecord>();

		db = helper.getReadableDatabase();
		Cursor c = db.query("favorite", null, "type=?", new String[] { type.name() }, null, null, "time DESC");
		if (!c.moveToFirst()) {
			c.close();
			db.close();
			return list;
		}

		do {
			FavoriteRecord fav = new FavoriteRecord();
			fav.id = c.getInt(c.getColumnIndex("id"));

			fav.fid = c.getString(c.getColumnIndex("fid"));
			fav.type = c.getString(c.getColumnIndex("type"));
			fav.time = c.getString(c.getColumnIndex("time"));
			fav.desc = c.getString(c.getColumnIndex("desc"));
			list.add(fav);
		} while (c.moveToNext());
		c.close();
		db.close();

		return list;
	}

	/**
	 * With downloadedOnly only rows whose download_flag is "y" are read. Returns null when the
	 * query finds no rows, but a non-null empty list when every row is filtered out below.
	 */
	public List<FileRecord> getFormularies(boolean downloadedOnly) {
		db = helper.getReadableDatabase();
		Cursor c;
		if (!downloadedOnly) {
			c = db.query("fomulary_state", null, null, null, null, null, null);
		} else {
			c = db.query("fomulary_state", null, "download_flag is not null and download_flag=?", new String[] { "y" }, null, null, null);
		}
		if (!c.moveToFirst()) {
			c.close();
			db.close();
			return null;
		}

		List<FileRecord> list = new ArrayList<FileRecord>();
		do {
			FileRecord formulary = new FileRecord();
			formulary.id = c.getInt(c.getColumnIndex("id"));
			formulary.dbKey = c.getString(c.getColumnIndex("db_key"));
			formulary.displayName = c.getString(c.getColumnIndex("display_name"));
			formulary.localPath = c.getString(c.getColumnIndex("local_path"));
			formulary.serverPath = c.getString(c.getColumnIndex("server_path"));
			formulary.downloadFlag = c.getString(c.getColumnIndex("download_flag"));
			formulary.downloadTime = c.getLong(c.getColumnIndex("download_time"));
			formulary.updateTime = c.getLong(c.getColumnIndex("update_time"));
			formulary.updateTimeSql = c.getLong(c.getColumnIndex("update_time_sql"));
			// The bjxhyp formulary is only listed for users allowed to see it
			if ("bjxhyp".equals(formulary.dbKey)) {
				if (!UserUtils.isXieheUser(DrugrefApplication.Instance)) {
					// Inside a do-while, continue jumps to the moveToNext() condition, so the
					// skipped row still advances the cursor.
					continue;
				}
			}
			list.add(formulary);
		} while (c.moveToNext());
		c.close();
		db.close();

		return list;
	}

	/**
	 * Lists the current user's recon entries, with item_id carried in the entry's timestamp and
	 * item_type in its value. Any exception is printed and the list built so far is returned.
	 */
	public List<OrderedEntry> getReconDrugs() {
		List<OrderedEntry> list = new ArrayList<OrderedEntry>();
		try {
			db = helper.getWritableDatabase();
			String userId = UserUtils.getUserId();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * ");
			sql.append(" FROM " + "warining_drug_recon_his");
			sql.append(" where user_id = ?");
			Cursor resultSet = db.rawQuery(sql.toString(), new String[] { userId });
			// On a fresh cursor moveToNext lands on the first row, so this only tests for a
			// non-empty result; moveToFirst then restarts the walk explicitly.
			if (resultSet.moveToNext()) {
				resultSet.moveToFirst();
				while (!resultSet.isAfterLast()) {
					OrderedEntry entry = new OrderedEntry();
					entry.setTimestamp(resultSet.getLong(resultSet.getColumnIndex("item_id")));
					entry.setValue(resultSet.getString(resultSet.getColumnIndex("item_type")));
					entry.setName(userId);
					list.add(entry);
					resultSet.moveToNext();
				}
			}
			resultSet.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Ignores a null or zero id, and skips the insert when the same item id, type and user id are
	 * already recorded.
	 */
	public void addReconDrug(Long targetItemId, String itemType) {
		db = helper.getWritableDatabase();

		String userId = UserUtils.getUserId();
		OrderedEntry entry = new OrderedEntry();
		// The null test must come first because comparing the Long with 0 unboxes it.
		if (targetItemId == null || targetItemId == 0) {
			return;
		}

		entry.setName(userId);
		entry.setTimestamp(targetItemId);
		entry.setValue(itemType);
		Cursor resultSet = db.query("warining_drug_recon_his", null, "item_id=? AND item_type=?  AND user_id=?", new String[] { String.valueOf(targetItemId), itemType, userId }, null, null, null);
		if (resultSet.moveToNext()) {
			resultSet.close();
			return;
		}
		resultSet.close();

		ContentValues cvl = new ContentValues();
		cvl.put("item_type", entry.getValue());
		cvl.put("item_id", entry.getTimestamp());
		cvl.put("user_id", userId);

		db.insert("warining_drug_recon_his", null, cvl);
	}

	/**
	 * log.time doubles as the row id: 0 means a new log, inserted only when no row has the same
	 * type, data and user, and the new row id is returned (0 if skipped). A non-zero value updates
	 * that row and is returned as given. The stored time is always the current clock.
	 */
	public long savePromotionAdLog(EventRecord log) {
		long time = System.currentTimeMillis();
		long id = log.time;

		ContentValues values = new ContentValues();
		values.put("type", log.type);
		values.put("data", log.data);
		values.put("time", time);
		values.put("userid", log.id);

		if (log.time == 0) {
			if (!hasPromotionAdLog(log.type, log.data, log.id)) {
				db = helper.getWritableDatabase();
				id = db.insert("promotion_ad_log", null, values);
			}
		} else {
			db = helper.getWritableDatabase();
			db.update("promotion_ad_log", values, "id=?", new String[] { String.valueOf(log.time) });
		}
		return id;
	}

	/**
	 * Inserts a new row exactly like saveFormulary, otherwise updates only db_key, server_path,
	 * display_name and update_time, leaving local path and download fields untouched. True means a
	 * positive row id or at least one updated row.
	 */
	public boolean saveOrUpdateFormulary(FileRecord item) {
		db = helper.getWritableDatabase();
		Cursor cursor = db.query("fomulary_state", null, "id=?", new String[] { item.id + "" }, null, null, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			ContentValues values = new ContentValues();
			values.put("id", item.id);
			values.put("db_key", item.dbKey);
			values.put("local_path", "");
			values.put("server_path", item.serverPath);
			values.put("display_name", item.displayName);
			values.put("download_flag", "");
			values.put("download_time", "");
			values.put("update_time", item.updateTime);
			long result = db.insert("fomulary_state", null, values);
			if (result > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			cursor.close();
			ContentValues values = new ContentValues();
			values.put("db_key", item.dbKey);
			values.put("server_path", item.serverPath);
			values.put("display_name", item.displayName);
			values.put("update_time", item.updateTime);
			int result = db.update("fomulary_state", values, "id=?", new String[] { item.id + "" });
			if (result > 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Overwrites the row with item.id using whatever item.toContentValues supplies.
	 */
	public void updateFormulary(FileRecord item) {
		db = helper.getWritableDatabase();
		db.update("fomulary_state", item.toContentValues(), "id=?", new String[] { String.valueOf(item.id) });
	}

	/**
	 * The null where clause sets update_time_sql on every formulary row.
	 */
	public void updateFormularyTime(long time) {
		db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("update_time_sql", time);
		db.update("fomulary_state", values, null, null);
	}

	/**
	 * Matches on ui_userid and returns the number of rows changed; email and nickname are not
	 * updated.
	 */
	public int updateUser(UserInfo user) {
		ContentValues task = new ContentValues();
		task.put("ui_userid", user.userId);
		task.put("ui_token", user.token);
		task.put("ui_token_secret", user.tokenSecret);
		task.put("ui_is_current", user.status);

		db = helper.getWritableDatabase();
		int num = db.update("user_info", task, "ui_userid=?", new String[] { String.valueOf(user.userId) });
		db.close();
		return num;
	}
}
