/*
 * Stores the user's search history and cached content in cache.db, all opened through one
 * DrugHistoryDbHelper. History is kept in three tables: drug_search_history for keyword and drug
 * searches, drug_interaction_search_history for combined-drug checks, and drug_search_herb_history
 * for herbs. A cache table holds content keyed by type and fid. The save methods call a matching
 * has... check first and then update or insert. The cache-entry methods combine findCache,
 * countCache and evictNewestCache to replace an entry or cap how many a type may hold. Methods
 * share the database field, and some close it when they finish while others leave it open.
 */
package cyvovik;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.ISearch;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.fragment.SearchHerb;

import app.database.DrugHistoryDbHelper;
import app.http2.FileUtils;
import app.http2.StringUtils;
import app.usercache.UserCacheColumns;
import app.usercache.UserCacheEntry;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import search.SearchSource;
import record.SearchRecordStore;

public class UserCacheStore implements SearchSource, UserCacheColumns, SearchRecordStore {
	/**
	 * DB_NAME and DB_VERSION are non-final statics read by the constructor, so changing them
	 * affects only stores created afterwards.
	 */
	public static String DB_NAME = FileUtils.DATABASES_DIR + "cache.db";// 数据库名字
	public static int DB_VERSION = 14;
	/**
	 * Reassigned by each method that touches the database, so it holds whatever the most recent
	 * call got from helper.
	 */
	public SQLiteDatabase database;
	public DrugHistoryDbHelper helper;

	/**
	 * 保存检索历史
	 * @param id 药品id
	 * @param name 药品名字
	 * @param percioSearch 检索历史类型，为2时按名字匹配已有记录
	 */
	public void saveSearchHistory(String id, String name, int percioSearch) {
		// The existence check runs first and closes the database it used, so a new writable
		// database is fetched afterwards.
		boolean hasRecord = hasSearchHistory(id, name, percioSearch);
		database = helper.getWritableDatabase();
		long update_time = System.currentTimeMillis();
		ContentValues values = new ContentValues();
		if (hasRecord) {// 有记录，更新
			values.put("update_time", update_time);
			// The update changes update_time on every row with this name (type 2) or this id,
			// whatever each row's dsHistoryType.
			if (percioSearch == 2) {
				database.update("drug_search_history", values, "dsName=?", new String[]{String.valueOf(name)});
			} else {
				// LIKE with a bound id acts as a case-insensitive match, and any % or _ in the id
				// works as a wildcard.
				database.update("drug_search_history", values, "id LIKE ?", new String[]{String.valueOf(id)});
			}
		} else {// 无记录，插入
			values.put("id", id);
			values.put("dsName", name);
			values.put("update_time", update_time);
			values.put("dsHistoryType", percioSearch);
			// The type is stored so that later lookups and deletes can tell the same id apart by
			// dsHistoryType.
			database.insert("drug_search_history", null, values);
		}
		database.close();
	}
	

	/**
	 * 保存处方联用检索历史
	 * @param id generalIds字符串
	 * @param name 药品名字
	 * @param solventName 溶媒的名字
	 * @param type 处方联用的检索历史类别
	 * @return 是否插入了新记录
	 */
	public boolean saveInteractionHistory(String id, String name, String solventName, int type){
		boolean result = false;
		// Inserts only when no row has the same generalIds string and type; for an existing pair
		// it returns false without touching its time.
		boolean hasHistory = hasInteractionHistory(id, type);
		if (!hasHistory){
			database = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("generalIds", id);
			values.put("names", name);
			values.put("solventNames", solventName);
			values.put("type", type);
			values.put("time", System.currentTimeMillis());
			long status = database.insert("drug_interaction_search_history", null, values);
			// insert returns the new rowid, or -1 on error, so a value above zero means a row was
			// written.
			if (status > 0){
				result = true;
			}
		}
		return result;
	}

	/**
	 * 保存中草药检索历史
	 * @param name 药材的名字
	 * @param herbType 药材的类型
	 */
	public void saveHerbHistory(int hid, String name, int herbType){
		database = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("hid", hid);
		values.put("name", name);
		values.put("type", herbType);
		values.put("sort", System.currentTimeMillis());
		// values already holds the new sort time, so updating an existing hid moves it to the
		// newest position and also overwrites its name and type.
		if(hasHerbHistory(hid)){
			database.update("drug_search_herb_history", values, "hid=?", new String[]{String.valueOf(hid)});
		}else{
			database.insert("drug_search_herb_history", null, values);
		}
	}

	/**
	 * 判断是否存在该条检索历史记录
	 * @param id 药品id
	 * @param name 药品名字
	 * @param percioSearch 检索历史类型
	 * @return 是否存在该检索历史记录
	 */
	public boolean hasSearchHistory(String id, String name, int percioSearch) {
		List<Integer> typeNumbers = new ArrayList<Integer>();
		database = helper.getReadableDatabase();
		Cursor cursor = null;
		// 类型为2时按名字查询，其余按id查询
		if (percioSearch == 2) {
			String sql = "select * from drug_search_history where dsName = ?";
			cursor = database.rawQuery(sql, new String[]{String.valueOf(name)});
		} else {
			String sql = "select * from drug_search_history where id LIKE ?";
			cursor = database.rawQuery(sql, new String[]{String.valueOf(id)});
		}
		// The count is read before iterating; if it is zero, the method returns false after
		// closing.
		int count = cursor.getCount();
		while (cursor.moveToNext()) {
			int typeNumber = cursor.getInt(cursor.getColumnIndex("dsHistoryType"));
			typeNumbers.add(typeNumber);
		}
		cursor.close();
		database.close();
		if(count == 0) {
			return false;
		}
		// A row counts only if its dsHistoryType equals percioSearch. Example: id "12" stored with
		// type 1 gives false for a type 3 lookup, so saveSearchHistory inserts a second row for
		// that id.
		for(int i = 0; i < typeNumbers.size(); i++){
			if(typeNumbers.get(i) == percioSearch){
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否已存在中草药的检索历史
	 * @param id 药品id
	 * @return 布尔值
	 */
	public final boolean hasHerbHistory(int id) {
		// saveHerbHistory calls this after fetching its own writable database; the field is
		// reassigned here and left open.
		database = helper.getWritableDatabase();
		Cursor cursor = database.query("drug_search_herb_history", null, "hid=?", new String[]{String.valueOf(id)}, null, null, null);
		boolean hasHerbId=	(cursor.getCount() > 0);//false:没有读到数据  true:有数据
		cursor.close();
		return hasHerbId;
	}

	/**
	 *
	 * @param id 药品id
	 * @param type 检索历史类型
	 */
	public void deleteSearchHistory(String id, int type) {
		database = helper.getWritableDatabase();
		// The type is concatenated into the clause while the id is bound, and LIKE wildcards in
		// the id apply.
		database.delete("drug_search_history",
				"id LIKE ? AND dsHistoryType=" + type, new String[]{String.valueOf(id)});
		database.close();
	}

	/**
	 * Deletes a searched keyword (type 2), which is kept by its name.
	 */
	public void deleteKeywordHistory(String name) {
		database = helper.getWritableDatabase();
		database.delete("drug_search_history", "dsName=? AND dsHistoryType=2", new String[]{name});
		database.close();
	}

	/**
	 * 清空检索历史
	 */
	public void clearSearchHistory() {
		database = helper.getWritableDatabase();
		database.delete("drug_search_history", null, null);
		database.close();
	}


	/***
	 * 加载本地所有history 记录
	 * ***/
	public synchronized ArrayList<ISearch> loadSearchHistory() {
		ArrayList<ISearch> searchs = new ArrayList<>();
		database = helper.getReadableDatabase();
		String searchHistorySql = "select * from drug_search_history order by update_time desc";
		Cursor cursor = database.rawQuery(searchHistorySql, null);
		while (cursor.moveToNext()) {
			DrugSearchBean drug = new DrugSearchBean();
			drug.dsDrugId = cursor.getString(cursor.getColumnIndex("id"));
			drug.dsName = cursor.getString(cursor.getColumnIndex("dsName"));
			drug.dsHistoryType = cursor.getInt(cursor.getColumnIndex("dsHistoryType"));
			// The emptiness check matters because the pattern in isNumericId also matches an empty
			// string. An empty or null id is kept.
			boolean hasDsDrugId = StringUtils.isNotEmpty(drug.dsDrugId);
			// An id made only of digits, such as "305", is deleted from the table and left out of
			// the result. An id with any other character is returned.
			boolean isDsDrugIdNatural = hasDsDrugId ? isNumericId(drug.dsDrugId) : false;
			// 纯数字id的记录不返回，直接删除
			if (isDsDrugIdNatural == true) {
				deleteSearchHistory(drug.dsDrugId, drug.dsHistoryType);
			}else{
				searchs.add(drug);
			}
		}
		cursor.close();
		database.close();
		return searchs;
	}

	/**
	 * 加载联用历史
	 */
	public List<DrugDrugCheck> loadInteractionHistory(int type){
		// Returns rows of the given type, newest time first; the database is not closed
		// afterwards.
		database = helper.getWritableDatabase();
		List<DrugDrugCheck> drugDrugCheckList = new ArrayList<>();
		String sql = "select * from drug_interaction_search_history where type=" + type + " order by time desc";

		Cursor cursor = database.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			DrugDrugCheck tempDrugDrugCheck = new DrugDrugCheck();
			String generalIdParam = cursor.getString(cursor.getColumnIndex("generalIds"));
			String generalNameParam = cursor.getString(cursor.getColumnIndex("names"));
			String solventNameParam = "";
			// Any exception while reading solventNames is logged and leaves the value empty
			// instead of aborting the whole load.
			try {
				solventNameParam = cursor.getString(cursor.getColumnIndex("solventNames"));
			}catch (Exception e){
				Log.d("报错", e.toString());
			}
			tempDrugDrugCheck.generalIds = generalIdParam;
			tempDrugDrugCheck.dgDrugNames = generalNameParam;
			// typeNames is set only for a non-empty solvent name; otherwise it keeps the value
			// DrugDrugCheck gives it by default.
			if (!TextUtils.isEmpty(solventNameParam)){
				tempDrugDrugCheck.typeNames = solventNameParam;
			}
			drugDrugCheckList.add(tempDrugDrugCheck);
		}
		cursor.close();
		return drugDrugCheckList;
	}

	public UserCacheStore(Context context) {
		helper = new DrugHistoryDbHelper(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * matches() requires the whole string to consist of digits: "123" gives true, "a12" gives
	 * false, "" gives true because * allows zero digits, and null throws.
	 */
	public boolean isNumericId(String id) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(id);
		if (!isNum.matches()){
			return false;
		}
		return true;
	}

	/**
	 * 获取中草药检索历史列表
	 * @param loader
	 * @param type 药材的类型	0：单味药，1：方剂
	 */
	public Observable<List<SearchHerb.SearchHerbItem>> loadHerbHistory(final DrugSearchDao loader, final int type) {
		// Nothing runs until subscription, and each subscriber repeats the query; one list is
		// emitted through onNext.
		return Observable.create(new ObservableOnSubscribe<List<SearchHerb.SearchHerbItem>>() {
			@Override
			public void subscribe(ObservableEmitter<List<SearchHerb.SearchHerbItem>> e) throws Exception {
				database = helper.getWritableDatabase();
				// sort holds the time of the last save, so ascending order lists herbs from the
				// oldest saved to the most recent.
				String sql="select * from drug_search_herb_history where type="+type+" order by sort";
				Cursor cursor=database.rawQuery(sql, null);
				List<SearchHerb.SearchHerbItem> herbs = new ArrayList<SearchHerb.SearchHerbItem>();
				// Ids are joined as "5,8,13," and the trailing comma is removed below. With no
				// rows, the loader is never called and an empty list is emitted.
				StringBuilder ids=new StringBuilder();
				while (cursor.moveToNext()) {
					int herbId = cursor.getInt(cursor.getColumnIndex("hid"));
					ids.append(herbId).append(",");
				}
				if(ids.length()>0){
					ids.deleteCharAt(ids.length()-1);
					// Type 0 resolves the ids as crude drugs and type 1 as formulae; any other
					// type emits an empty list.
					if(type==0){
						herbs.addAll(loader.getHerbCrudeDrugsByIds(ids.toString()));
					}else if(type==1){
						herbs.addAll(loader.getHerbFormulaeByIds(ids.toString()));
					}
				}
				e.onNext(herbs);
				cursor.close();
			}});

	}

	/**
	 * 查询是否包含该generalIds的联用记录
	 * @param generalIds generalIds字符串，须与数据库中已存在的拼接方式相同
	 * @param type 类型
	 * @return true:已存在  false:不存在
	 */
	public final boolean hasInteractionHistory(String generalIds, int type){
		database = helper.getWritableDatabase();
		// type is concatenated into the query, while generalIds is bound and compared with =, so
		// only an identical string matches.
		String sql = "select * from drug_interaction_search_history where generalIds = ? and type=" + type;
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(generalIds)});
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.close();
				return true;
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return false;
	}

	/**
	 * 处方联用删除某类型的所有历史记录
	 * @param type 类型
	 * @return 是否删除了记录
	 */
	public boolean deleteInteractionHistoryByType(int type){
		boolean success = false;
		database = helper.getWritableDatabase();
		// delete returns the number of rows removed, so false means no row had this type.
		int result = database.delete("drug_interaction_search_history", "type=?",new String[]{String.valueOf(type)});
		if(result > 0){
			success = true;
		}
		return success;
	}

	/**
	 * 处方联用通过id和type删除联用记录
	 * @param generalIds 通用名Id
	 * @param type 类型
	 * @return 是否删除了记录
	 */
	public boolean deleteInteractionHistory(String generalIds, int type){
		boolean success = false;
		database = helper.getWritableDatabase();
		int result = database.delete("drug_interaction_search_history", "generalIds=? and type=?",new String[]{String.valueOf(generalIds), String.valueOf(type)});
		if(result > 0){
			success = true;
		}
		return success;
	}

	/**
	 * 通过type删除中草药检索历史
	 * @param type 药材的类型
	 * @return 是否删除了记录
	 */
	public boolean deleteHerbHistoryByType(int type){
		boolean success = false;
		database = helper.getWritableDatabase();
		int result = database.delete("drug_search_herb_history", "type=?",new String[]{String.valueOf(type)});
		if(result > 0){
			success = true;
		}
		return success;
	}
	/**
	 * 根据hid和type删除中草药检索历史
	 */
	public void deleteHerbHistory(int hid, int type){
		database = helper.getWritableDatabase();
		database.delete("drug_search_herb_history", "type=? and hid = ?",new String[]{String.valueOf(type), String.valueOf(hid)});
	}

	/**
	 * 缓存一条数据，并删除同类型中更早的数据
	 * @param type cache类型
	 * @param content 要缓存的数据字符串
	 */
	public void saveCache(String type, String content) {
		// Inserts the new row, then deletes rows of the same type with an earlier time, so
		// normally one row per type remains. A row saved in the same millisecond survives. Any
		// exception is swallowed and the save fails silently.
		try {
			long time = System.currentTimeMillis();
			ContentValues values = new ContentValues();
			values.put("type", type);
			values.put("content", content);
			values.put("time", time);
			database = helper.getWritableDatabase();
			database.insert("cache", null, values);
			database.delete("cache",
					"type=? AND time<?",
					new String[]{type, String.valueOf(time)});
		} catch (Exception ex) {
		}
	}

	/**
	 * 获取某种类型的缓存
	 * @param cacheType 缓存类型
	 * @return 缓存内容，没有时为null
	 */
	public String getCacheContent(String cacheType){
		String result=null;
		try{
			database=helper.getReadableDatabase();
			Cursor cursor=database.query("cache",
					new String[]{"content"},
					"type=?",
					new String[]{cacheType},
					null, null, null);
			// Only the first row the query returns is read; an exception anywhere also yields
			// null.
			if(cursor.moveToFirst()){
				result=cursor.getString(cursor.getColumnIndex("content"));
			}
			cursor.close();
			database.close();
		}catch (Exception e){}
		return result;
	}

	/**
	 * 清空缓存
	 */
	public void clearCache(){
		database=helper.getWritableDatabase();
		database.delete("cache", null, null);
	}

	public int deleteCacheByType(String type){
		database = helper.getWritableDatabase();
		return database.delete("cache",
				"type=?",new String[]{type});
	}

	/**
	 * 统计某种类型的缓存数量
	 * @param type 缓存类型
	 * @return 缓存数量
	 */
	public int countCache(UserCacheTypeEnum type) {
		int result = 0;
		database = helper.getReadableDatabase();
		// Compares against the enum's name(), so stored type strings must equal that name to be
		// counted.
		Cursor cursor = database.rawQuery("select count(*) from cache where type=?", new String[]{type.name()});
		if (cursor.moveToFirst()) {
			result = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		return result;
	}

	public boolean hasCache(String fid, UserCacheTypeEnum type) {
		// Runs a full findCache, which opens and then closes the database.
		return findCache(fid, type) != null;
	}

	public void deleteCacheType(UserCacheTypeEnum type) {
		database = helper.getWritableDatabase();
		database.delete("cache",
				"type=?",new String[]{type.name()});
		database.close();
	}

	/**
	 * 删除一条特定类型的缓存
	 * @param fid 缓存id
	 * @param type 缓存类型
	 */
	public void deleteCacheEntry(String fid, UserCacheTypeEnum type) {
		database = helper.getWritableDatabase();
		database.delete("cache",
				"type=? and fid=?",new String[]{type.name(), fid});
		database.close();
	}

	public UserCacheEntry findCache(String fid, UserCacheTypeEnum type) {
		database = helper.getReadableDatabase();
		// fid goes through String.valueOf, so a null fid is bound as the text "null" rather than
		// as a null value.
		Cursor cursor = database.rawQuery("select * from cache where type=? and fid=?", new String[]{type.name(), String.valueOf(fid)});
		if(cursor.moveToFirst()) {
			UserCacheEntry entry = new UserCacheEntry();
			// rowId comes from the id column and is what the update paths use to target this exact
			// row.
			entry.rowId = cursor.getInt(cursor.getColumnIndex("id"));
			entry.fid=cursor.getString(cursor.getColumnIndex("fid"));
			entry.type=cursor.getString(cursor.getColumnIndex("type"));
			entry.content=cursor.getString(cursor.getColumnIndex("content"));
			entry.time=cursor.getString(cursor.getColumnIndex("time"));
			cursor.close();
			database.close();
			return entry;
		}else {
			cursor.close();
			database.close();
			return null;
		}
	}

	/**
	 * 保存缓存，已存在则更新；同类型数量达到上限时先删除一条
	 */
	public void putCacheWithLimit(UserCacheEntry entry, int limit) {
		// An existing row with the same fid and type is updated in place by its rowId, so it never
		// counts toward the limit.
		UserCacheEntry cacheDrug=findCache(entry.fid,entry.getTypeEnum());
		if(cacheDrug!=null){
			database = helper.getWritableDatabase();
			database.update("cache", entry.toContentValues(), "id="+cacheDrug.rowId, null);
			database.close();
		}else{
			int count=countCache(entry.getTypeEnum());
			// Example: with limit 10 and 10 rows of this type, one row is evicted first, so the
			// insert leaves 10.
			if(count>=limit){
				evictNewestCache(entry.getTypeEnum());
			}
			database = helper.getWritableDatabase();
			database.insert("cache", null, entry.toContentValues());
			database.close();
		}
	}

	/**
	 * 删除该类型中时间最新的一条缓存
	 */
	public void evictNewestCache(UserCacheTypeEnum type) {
		// Sorting by time descending with limit 1 selects the id of the most recently timed row of
		// this type.
		database = helper.getReadableDatabase();
		Cursor cursor=database.query("cache", new String[]{"id"},
				"type=?", new String[]{type.name()}, null, null, "time DESC", "1");
		cursor.moveToFirst();
		int id=cursor.getInt(0);
		cursor.close();
		database.close();
		// The id is read and the cursor closed before a writable database is opened for the
		// delete.
		database = helper.getWritableDatabase();
		database.delete("cache", "id=?",new String[]{String.valueOf(id)});
		database.close();
	}

	public void putCache(UserCacheEntry entry, boolean replace) {
		UserCacheEntry cacheDrug=findCache(entry.fid, entry.getTypeEnum());
		// Inserts when no row exists. When one exists, it is overwritten only if replace is true;
		// otherwise the call changes nothing. The database is not closed.
		if(cacheDrug==null||replace){
			database = helper.getWritableDatabase();
			if(cacheDrug!=null){
				database.update("cache", entry.toContentValues(), "id="+cacheDrug.rowId, null);
			}else{
				database.insert("cache", null, entry.toContentValues());
			}
		}
	}

}
