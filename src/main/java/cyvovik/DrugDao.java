/*
 * Reads drug reference data from the "data" table of a SQLite file named after the database key
 * under the shared databases directory. The three tree-name methods walk up to three category
 * levels (tree_1, tree_2, tree_3) within one drug type. When a level has no non-empty names they
 * fall back to queryDrugs with the levels chosen so far, so callers get either a list of names, a
 * list of DrugInfo, or null. Each query method stores a fresh readable handle in the shared db
 * field and closes it together with its cursor before returning.
 */
package cyvovik;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ky.medical.reference.common.constant.DrugTypeEnum;

import java.util.ArrayList;
import java.util.List;

import database.DrugDbHelper;
import app.model.DrugInfo;
import drug.DrugQuery;
import search.SearchSource;
import app.http2.FileUtils;
import app.http2.HtmlTextCleaner;
import app.http2.StringUtils;

public class DrugDao implements SearchSource, DrugQuery {

	/**
	 * Version handed to the helper for every drug database opened through this class.
	 */
	public static int DB_VERSION = 1;

	public static String DB_DIR = FileUtils.DATABASES_DIR;

	public SQLiteDatabase db;
	public DrugDbHelper helper;

	/**
	 * The file path is DB_DIR + dbName + ".db", so dbName "abc" opens DB_DIR + "abc.db";
	 * databaseExists builds the same path and the two must stay in step.
	 */
	public DrugDao(Context context, String dbName) {
		helper = new DrugDbHelper(context, DB_DIR + dbName + ".db", null, DB_VERSION);
	}

	public static boolean databaseExists(String dbName) {
		return FileUtils.fileExists(DB_DIR + dbName + ".db");
	}

	/**
	 * Returns null when no row has this id; the title column fills displayName and the content
	 * column is passed through HtmlTextCleaner.clean before being returned.
	 */
	public DrugInfo getDrug(int id) {
		db = helper.getReadableDatabase();
		String sql = "select * from data where id=" + id;
		Cursor c = db.rawQuery(sql, null);

		if (!c.moveToFirst()) {
			c.close();
			db.close();
			return null;
		}

		DrugInfo drug = new DrugInfo();
		drug.displayName = c.getString(c.getColumnIndex("title"));
		drug.id = c.getInt(c.getColumnIndex("id"));
		drug.content = HtmlTextCleaner.clean(c.getString(c.getColumnIndex("content")));
		c.close();
		db.close();

		return drug;
	}

	/**
	 * Distinct non-null, non-empty tree_1 values for the given drug type; the return type is
	 * List<?> because the fallback returns DrugInfo rows or null instead of names.
	 */
	public List<?> getTree1Names(DrugTypeEnum catg) {
		db = helper.getReadableDatabase();
		Cursor c = db.query(true, "data", new String[] { "tree_1" }, "drug_type=? and tree_1 is not null and tree_1!=?", new String[] { catg.name(), "" }, null, null, null, null);
		if (!c.moveToFirst()) {
			c.close();
			db.close();
			// No category level here: list the drugs directly
			return queryDrugs(null, null, null, catg);
		}

		List<String> list = new ArrayList<String>();
		do {
			String name = c.getString(0);
			if (StringUtils.isNotEmpty(name)) {
				list.add(name);
			}

		} while (c.moveToNext());
		c.close();
		db.close();
		return list;
	}

	/**
	 * Same pattern one level down: distinct tree_2 values under the given tree_1 and drug type,
	 * falling back to the drugs filed directly under tree_1.
	 */
	public List<?> getTree2Names(String tree_1, DrugTypeEnum catg) {
		db = helper.getReadableDatabase();
		Cursor c = db.query(true, "data", new String[] { "tree_2" }, "tree_1=? and drug_type=? and tree_2 is not null and tree_2!=?", new String[] { tree_1, catg.name(), "" }, null,
				null, null, null);
		if (!c.moveToFirst()) {
			c.close();
			db.close();
			// No sub-category level here: list the drugs directly
			return queryDrugs(tree_1, null, null, catg);
		}

		List<String> list = new ArrayList<String>();
		do {
			String name = c.getString(0);
			if (StringUtils.isNotEmpty(name)) {
				list.add(name);
			}

		} while (c.moveToNext());
		c.close();
		db.close();
		return list;
	}

	/**
	 * Third level: distinct tree_3 values under tree_1 and tree_2, falling back to the drugs filed
	 * under both.
	 */
	public List<?> getTree3Names(String tree_1, String tree_2, DrugTypeEnum catg) {
		db = helper.getReadableDatabase();
		Cursor c = db.query(true, "data", new String[] { "tree_3" }, "tree_1=? and tree_2=? and drug_type=? and tree_3 is not null and tree_3 !=?", new String[] { tree_1, tree_2,
				catg.name(), "" }, null, null, null, null);
		if (!c.moveToFirst()) {
			c.close();
			db.close();
			// No third level here: list the drugs directly
			return queryDrugs(tree_1, tree_2, null, catg);
		}

		List<String> list = new ArrayList<String>();
		do {
			String name = c.getString(0);
			if (StringUtils.isNotEmpty(name)) {
				list.add(name);
			}

		} while (c.moveToNext());
		c.close();
		db.close();
		return list;
	}

	/**
	 * Every row's id and title, with the title stored in name rather than displayName; returns
	 * null, not an empty list, when the table is empty.
	 */
	public List<DrugInfo> listDrugTitles() {
		db = helper.getReadableDatabase();
		Cursor c = db.query(false, "data", new String[] { "id", "title" }, null, null, null, null, null, null);
		if (!c.moveToFirst()) {
			c.close();
			db.close();
			return null;
		}

		List<DrugInfo> list = new ArrayList<DrugInfo>();
		do {
			DrugInfo drug = new DrugInfo();
			drug.id = c.getInt(c.getColumnIndex("id"));
			drug.name = c.getString(c.getColumnIndex("title"));
			list.add(drug);
		} while (c.moveToNext());
		c.close();
		db.close();

		return list;
	}

	/**
	 * Each tree filter is added only while the level above it is non-null, so ("A", null, "C",
	 * type) gives "drug_type=? and tree_1=?" with args [type, "A"] and tree_3 is ignored. Returns
	 * null when nothing matches.
	 */
	public List<DrugInfo> queryDrugs(String tree_1, String tree_2, String tree_3, DrugTypeEnum catg) {
		db = helper.getReadableDatabase();

		List<String> argList = new ArrayList<String>();
		argList.add(catg.name());
		String selection = "drug_type=?";
		if (tree_1 != null) {
			selection += " and tree_1=?";
			argList.add(tree_1);

			if (tree_2 != null) {
				selection += " and tree_2=?";
				argList.add(tree_2);

				if (tree_3 != null) {
					selection += " and tree_3=?";
					argList.add(tree_3);
				}
			}
		}
		// Distinct query over all columns, with the argument array order matching the order in
		// which the placeholders were appended.
		Cursor c = db.query(true, "data", null, selection, argList.toArray(new String[argList.size()]), null, null, null, null);
		if (!c.moveToFirst()) {
			c.close();
			db.close();
			return null;
		}

		List<DrugInfo> list = new ArrayList<DrugInfo>();
		do {
			DrugInfo drug = new DrugInfo();

			drug.drugName = c.getString(c.getColumnIndex("display_name"));
			drug.insurance = c.getString(c.getColumnIndex("yibao"));
			drug.specification = c.getString(c.getColumnIndex("guige"));
			drug.price = c.getString(c.getColumnIndex("jiage"));
			drug.drugId = c.getInt(c.getColumnIndex("drug_id"));
			// the reference drugs the row links to (drug_id 0 links none)
			drug.count = drug.drugId > 0 ? 1 : 0;
			drug.drugType = c.getString(c.getColumnIndex("drug_type"));
			drug.generalId = c.getInt(c.getColumnIndex("general_id"));
			drug.content = c.getString(c.getColumnIndex("remark"));

			list.add(drug);
		} while (c.moveToNext());
		c.close();
		db.close();

		return list;
	}
}
