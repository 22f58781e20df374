/*
 * Reads a local SQLite drug reference database through a DatabaseHelper and maps its rows to
 * beans: the data version, drug detail fields and values, a drug lookup by ingredient, drug-drug
 * checks with their references, paged corporations, corporation details and medical insurance
 * entries. Every query method first assigns a handle from helper.getReadableDatabase() to the
 * shared database field and then reads from it, closing each cursor before it returns. Most
 * methods call checkState first and let its DrugDetailException pass to the caller, while
 * getDataVersion turns that exception into a null result. loadDetails wraps getDetailValues in a
 * Flowable through emitDetails, and getDetailValues depends on getDetailFieldNames for the field
 * ids it queries and the titles it attaches.
 */
package cyvovik;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.constant.MedicalInsuranceCityEnum;
import com.ky.medical.reference.common.util.BaseKeyValueHolder;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.ICorporationTitles;
import com.ky.medical.reference.db.bean.expand.DataVersion;
import com.ky.medical.reference.db.bean.expand.DrugCorporation;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheckRefs;
import com.ky.medical.reference.db.bean.expand.MedicalInsurance;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.http2.FileUtils;
import app.http2.HtmlTextCleaner;
import app.http2.StringUtils;

import app.database.DatabaseHelper;

import drug.model.DrugItem;
import dao.DataAccess;
import datasource.DrugDetailException;
import search.SearchSource;
import paging.Page;

public class DrugReferenceDao implements SearchSource, DataAccess {

    /**
     * Passed to the helper's constructor; because it is static and not final, a new value only
     * affects DAOs built after the change.
     */
    public static int DATABASE_VERSION = 1;

    /**
     * Built once per DAO in the constructor; every method that queries gets its database handle
     * from this helper.
     */
    public DatabaseHelper helper;

    /**
     * Shared across methods and overwritten at the start of most queries with a fresh handle from
     * the helper, so whatever it held before a call is not relied on.
     */
    public SQLiteDatabase database;

    /**
     * Built once, when the class loads, from FileUtils.DATABASES_DIR plus the file name; both the
     * helper and databaseExists use this same path.
     */
    public static String DATABASE_PATH = FileUtils.DATABASES_DIR + "system.db";

    /**
     * Only builds the helper; no query runs here.
     */
    public DrugReferenceDao(Context context) {
        helper = new DatabaseHelper(context, DATABASE_PATH, null, DATABASE_VERSION);
    }

    // Availability check hook; does nothing here.
    public void checkState() throws DrugDetailException {
    }

    /**
     * Returns the most recently updated data_version row, or null when checkState throws or the
     * table has no rows.
     */
    public DataVersion getDataVersion() {
        try {
            checkState();
        } catch (DrugDetailException e) {
            return null;
        }
        database = helper.getReadableDatabase();
        // Distinct query ordered by dv_update_time descending with limit "1", so the cursor holds
        // at most the newest row.
        Cursor c = database.query(true, "data_version", null, null, null, null, null,
                "dv_update_time DESC", "1");
        if (c.moveToFirst()) {
            DataVersion data = new DataVersion();
            data.dvId = c.getInt(c.getColumnIndex("dv_id"));
            data.dvCreateTime = c.getLong(c.getColumnIndex("dv_create_time"));
            data.dvFileSize = c.getLong(c.getColumnIndex("dv_file_size"));
            data.dvMd5 = c.getString(c.getColumnIndex("dv_md5"));
            data.dvRemark = c.getString(c.getColumnIndex("dv_remark"));
            data.dvUpdateTime = c.getLong(c.getColumnIndex("dv_update_time"));
            data.dvVersion = c.getInt(c.getColumnIndex("dv_version"));
            data.dvVersionStr = c.getString(c.getColumnIndex("dv_version_str"));
            data.dvUrl = c.getString(c.getColumnIndex("dv_url"));
            c.close();
            return data;
        } else {
            // The cursor is closed on both branches before returning.
            c.close();
        }
        return null;
    }

    /**
     * Maps each drug_detail_field id, read as a string, to its ddf_name; the LinkedHashMap keeps
     * the order the cursor returns, and a repeated id keeps its first position but takes the last
     * name read.
     */
    public final LinkedHashMap<String, String> getDetailFieldNames() throws
            DrugDetailException {
        checkState();

        database = helper.getReadableDatabase();

        String sql = "select distinct " +
                "ddf.ddf_position," +
                "ddf.id," +
                "ddf.ddf_name" +
                " from drug_detail_field as ddf";

        Cursor c = database.rawQuery(sql, null);

        LinkedHashMap<String, String> columns = new LinkedHashMap<>();

        while (c.moveToNext()) {
            columns.put(c.getString(c.getColumnIndex("id")), c.getString(c.getColumnIndex("ddf_name")));
        }
        c.close();
        return columns;
    }

    @Override
    public Flowable<List<DrugDetailValueHolder>> loadDetails(int drugId, List<DrugDetailValueHolder> details) {
        // Each subscription runs the query again on the subscribing thread and emits one list
        // before completing; an exception thrown by emitDetails reaches the subscriber as onError,
        // and the BUFFER strategy matters little for a single item.
        return Flowable.create((FlowableEmitter<List<DrugDetailValueHolder>> emitter) ->
                emitDetails(drugId, details, emitter), BackpressureStrategy.BUFFER);
    }

    /**
     * Returns a handle straight from the helper without assigning the database field.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getReadableDatabase();
    }

    /**
     * Emits whatever getDetailValues returns: the caller's list with rows appended, that list
     * unchanged when no row matches, or a new list when details was null and rows were found.
     */
    public final void emitDetails(int drugId, List<DrugDetailValueHolder> details, FlowableEmitter<List<DrugDetailValueHolder>> emitter) throws Exception {
        emitter.onNext(getDetailValues(drugId, details));
        emitter.onComplete();
    }

    @Override
    public List<DrugItem> searchDrugsByIngredients(String ing1, String ing2) {
        database = helper.getReadableDatabase();
        StringBuffer bf1 = new StringBuffer();
        // Keeps drug_search rows whose general_id has an active ingredient with exactly the given
        // name; the left join keeps drugs that have no chem_preparation row, and the ordering puts
        // the highest cp_yuanyanyaotag first, then generic names in descending order.
        bf1.append("select ")
                .append("id").append(",")
                .append("general_id").append(",")
                .append("trade_name").append(",")
                .append("generic_name").append(",")
                .append("dexedrine_name").append(",")
                .append("corporation").append(",")
                .append("corporation_en").append(",")
                .append("drug_type").append(",")
                .append("cp_yuanyanyaotag").append(",")
                .append("locked")
                .append(" from ").append("drug_search").append(" as ds")
                .append(" inner join ").append("drug_active_ingredients").append(" as dai ")
                .append(" on dai.dai_ingredient_name").append(" = ").append("?")
                .append(" and dai.dai_preparation_id").append(" = ").append("ds.general_id")
                .append(" left join ").append("chem_preparation").append(" as cpa ")
                .append("on ds.id").append(" = ").append("cpa.cp_id")
                .append(" order by ").append("cp_yuanyanyaotag DESC , generic_name desc LIMIT 1");

        Cursor cursor = database.rawQuery(bf1.toString(), new String[]{String.valueOf(ing1)});
        List<DrugItem> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            int detailId = cursor.getInt(cursor.getColumnIndex("id"));
            int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
            String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
            String genericName = cursor.getString(cursor.getColumnIndex("generic_name"));
            String dexedrineName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
            String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
            boolean locked = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
            // A null or empty corporation falls back to corporation_en.
            if (TextUtils.isEmpty(corporation)) {
                corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
            }
            // Display name rule: with a trade name it is "trade-generic", so trade "A" and generic
            // "B" give "A-B"; without one it is "generic-dexedrine" when dexedrine_name is
            // non-empty, and otherwise the generic name alone.
            if (tradeName == null || TextUtils.isEmpty(tradeName)) {
                if (!TextUtils.isEmpty(dexedrineName)) {
                    genericName = String.format("%s-%s", genericName, dexedrineName);
                }
            } else {
                genericName = String.format("%s-%s", tradeName, genericName);
            }
            String drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
            int cpyuanyanyaoTag = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));
            DrugItem item = new DrugItem(detailId, generalId, genericName, corporation, drugType, locked, cpyuanyanyaoTag, 0);
            list.add(item);
        }
        cursor.close();

        // Same query text as the first, bound to ing2; if both ingredients select the same drug,
        // that drug is added twice.
        StringBuffer bf2 = new StringBuffer();
        bf2.append("select ")
                .append("id").append(",")
                .append("general_id").append(",")
                .append("trade_name").append(",")
                .append("generic_name").append(",")
                .append("dexedrine_name").append(",")
                .append("corporation").append(",")
                .append("corporation_en").append(",")
                .append("drug_type").append(",")
                .append("cp_yuanyanyaotag").append(",")
                .append("locked")
                .append(" from ").append("drug_search").append(" as ds")
                .append(" inner join ").append("drug_active_ingredients").append(" as dai ")
                .append(" on dai.dai_ingredient_name").append(" = ").append("?")
                .append(" and dai.dai_preparation_id").append(" = ").append("ds.general_id")
                .append(" left join ").append("chem_preparation").append(" as cpa ")
                .append("on ds.id").append(" = ").append("cpa.cp_id")
                .append(" order by ").append("cp_yuanyanyaotag DESC , generic_name desc LIMIT 1");
        Cursor cursor2 = database.rawQuery(bf2.toString(), new String[]{String.valueOf(ing2)});
        while (cursor2.moveToNext()) {
            int detailId = cursor2.getInt(cursor2.getColumnIndex("id"));
            int generalId = cursor2.getInt(cursor2.getColumnIndex("general_id"));
            String tradeName = cursor2.getString(cursor2.getColumnIndex("trade_name"));
            String genericName = cursor2.getString(cursor2.getColumnIndex("generic_name"));
            String dexedrineName = cursor2.getString(cursor2.getColumnIndex("dexedrine_name"));
            String corporation = cursor2.getString(cursor2.getColumnIndex("corporation"));
            boolean locked = cursor2.getInt(cursor2.getColumnIndex("locked")) == 1;
            if (TextUtils.isEmpty(corporation)) {
                corporation = cursor2.getString(cursor2.getColumnIndex("corporation_en"));
            }
            if (tradeName == null || TextUtils.isEmpty(tradeName)) {
                if (!TextUtils.isEmpty(dexedrineName)) {
                    genericName = String.format("%s-%s", genericName, dexedrineName);
                }
            } else {
                genericName = String.format("%s-%s", tradeName, genericName);
            }
            String drugType = cursor2.getString(cursor2.getColumnIndex("drug_type"));
            int cpyuanyanyaoTag = cursor2.getInt(cursor2.getColumnIndex("cp_yuanyanyaotag"));
            DrugItem item = new DrugItem(detailId, generalId, genericName, corporation, drugType, locked, cpyuanyanyaoTag, 0);
            list.add(item);
        }
        cursor2.close();
        return list;
    }

    /**
     * Only checks that the file exists at DATABASE_PATH; the database is not opened.
     */
    public boolean databaseExists() {
        return new File(DATABASE_PATH).exists();
    }

    /**
     * Returns false for a null name without opening the database; otherwise the trimmed name is
     * counted among table entries in sqlite_master, so " drug_detail " is looked up as
     * "drug_detail".
     */
    @Deprecated
    public boolean tableExists(String tableName) {
        if (tableName == null) {
            return false;
        }
        database = helper.getReadableDatabase();
        boolean exist = false;
        String sql = "select count(1) as c from sqlite_master where type ='table' and name = ? ";
        Cursor cursor = database.rawQuery(sql, new String[]{tableName.trim()});
        if (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            if (count > 0) {
                exist = true;
            }
        }
        cursor.close();
        return exist;
    }

    @Override
    public List<InteractionDetailBean> getInteractions(Set<Integer> drugIds1, Set<Integer> drugIds2, String interactionType) throws DrugDetailException {
        checkState();

        // Each id is appended with a comma, and the regex then removes the trailing one, so {3, 7}
        // gives "in(3,7)" and an empty set gives "in()", which SQLite accepts as matching no row.
        String cls1 = "in(";
        Iterator iterator = drugIds1.iterator();
        while (iterator.hasNext()) {
            cls1 += iterator.next() + ",";
        }
        cls1 = cls1.replaceAll(",$", "") + ")";

        String cls2 = "in(";
        Iterator iterator1 = drugIds2.iterator();
        while (iterator1.hasNext()) {
            cls2 += iterator1.next() + ",";
        }
        cls2 = cls2.replaceAll(",$", "") + ")";

        database = helper.getReadableDatabase();
        // The check type is bound as a parameter, while the id lists are written into the SQL
        // text; the sets hold Integer values.
        String sql = "select * from drug_drug_check where ((dg_drug_one_id " + cls1 + " and dg_drug_two_id " + cls2 + ") or (dg_drug_one_id " + cls2 + " and dg_drug_two_id " + cls1 + ")) and dg_check_type=?";
        Cursor interactionsCursor = database.rawQuery(sql, new String[]{String.valueOf(interactionType)});
        if (!interactionsCursor.moveToFirst()) {
            interactionsCursor.close();
            return new ArrayList<>();
        }

        List<InteractionDetailBean> list = new ArrayList<>();
        do {
            InteractionDetailBean interactionDetailBean = new InteractionDetailBean();
            DrugDrugCheck interaction = new DrugDrugCheck();
            interaction.dgCheckId = interactionsCursor.getInt(interactionsCursor.getColumnIndex("dg_check_id"));
            interaction.dgClinicalGuide = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_clinical_guide"));
            interaction.dgDrugOneId = interactionsCursor.getInt(interactionsCursor.getColumnIndex("dg_drug_one_id"));
            interaction.dgDrugOneName = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_drug_one_name"));
            interaction.dgDrugTwoId = interactionsCursor.getInt(interactionsCursor.getColumnIndex("dg_drug_two_id"));
            interaction.dgDrugTwoName = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_drug_two_name"));
            // Notes and remark go through HtmlTextCleaner, while the other text columns are stored
            // as read; the grade is taken from the dg_add2 column.
            interaction.dgNotes = HtmlTextCleaner.clean(interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_notes")));
            interaction.dgRemark = HtmlTextCleaner.clean(interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_remark")));
            interaction.dgDataOrigin = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_data_origin"));
            interaction.dgGrade = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_add2"));

            interactionDetailBean.base = interaction;

            // Runs one extra query per check row for its references; when there are none, refs is
            // left unassigned on the bean.
            String refsSql = " select * from drug_drug_check_refs where ddcr_drug_check_id=" + interaction.dgCheckId;
            Cursor refsCursor = database.rawQuery(refsSql, null);
            if (refsCursor.moveToFirst()) {
                List<DrugDrugCheckRefs> refs = new ArrayList<>();
                do {
                    DrugDrugCheckRefs ref = new DrugDrugCheckRefs();
                    ref.ddcrSource = refsCursor.getString(refsCursor.getColumnIndex("ddcr_source"));
                    refs.add(ref);
                } while (refsCursor.moveToNext());
                interactionDetailBean.refs = refs;
            }
            list.add(interactionDetailBean);
            refsCursor.close();
        } while (interactionsCursor.moveToNext());
        interactionsCursor.close();
        return list;
    }

    @Override
    public List<InteractionDetailBean> getInteractionsByDrug(Set<Integer> drugIds, String listName,String interactionType) throws DrugDetailException {
        checkState();

        String cls = "in(";
        Iterator iterator = drugIds.iterator();
        while (iterator.hasNext()) {
            cls += iterator.next() + ",";
        }
        cls = cls.replaceAll(",$", "") + ")";

        database = helper.getReadableDatabase();
        String interactionsSql = "select * from drug_drug_check where ((dg_drug_one_id " + cls + ") or (dg_drug_two_id " + cls + ")) and dg_check_type=?";
        // Only for the type "相互作用" are rows with an empty or NULL dg_add2 dropped, since NULL
        // fails the <> comparison; rows of other types may still have no grade.
        if ("相互作用".equals(interactionType)) {
            interactionsSql += " and dg_add2 <> ''";
        }
        Cursor interactionsCursor = database.rawQuery(interactionsSql, new String[]{String.valueOf(interactionType)});
        List<InteractionDetailBean> list = new ArrayList<>();
        while (interactionsCursor.moveToNext()) {
            InteractionDetailBean interactionDetailBean = new InteractionDetailBean();
            DrugDrugCheck interaction = new DrugDrugCheck();
            interaction.dgCheckId = interactionsCursor.getInt(interactionsCursor.getColumnIndex("dg_check_id"));
            interaction.dgClinicalGuide = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_clinical_guide"));
            interaction.dgDrugOneId = interactionsCursor.getInt(interactionsCursor.getColumnIndex("dg_drug_one_id"));
            interaction.dgDrugOneName = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_drug_one_name"));
            interaction.dgDrugTwoId = interactionsCursor.getInt(interactionsCursor.getColumnIndex("dg_drug_two_id"));
            interaction.dgDrugTwoName = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_drug_two_name"));
            interaction.dgNotes = HtmlTextCleaner.clean(interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_notes")));
            interaction.dgRemark = HtmlTextCleaner.clean(interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_remark")));
            interaction.dgDataOrigin = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_data_origin"));
            interaction.dgGrade = interactionsCursor.getString(interactionsCursor.getColumnIndex("dg_add2"));
            // Fallback grade "严重" for an empty dg_add2; with the filter above, this only happens
            // for types other than "相互作用".
            if (TextUtils.isEmpty(interaction.dgGrade)) {
                interaction.dgGrade = "严重";
            }
            interactionDetailBean.base = interaction;

            // Reference lookup as in getInteractions, one query per check row.
            String refsSql = " select * from drug_drug_check_refs where ddcr_drug_check_id=" + interaction.dgCheckId;
            Cursor refsCursor = database.rawQuery(refsSql, null);
            if (refsCursor.moveToFirst()) {
                List<DrugDrugCheckRefs> refs = new ArrayList<>();
                do {
                    DrugDrugCheckRefs ref = new DrugDrugCheckRefs();
                    ref.ddcrSource = refsCursor.getString(refsCursor.getColumnIndex("ddcr_source"));
                    refs.add(ref);
                } while (refsCursor.moveToNext());
                interactionDetailBean.refs = refs;
            }
            list.add(interactionDetailBean);
            refsCursor.close();
        }
        interactionsCursor.close();
        return list;
    }

    @Override
    public Page<DrugCorporation> getCorporations(Page<DrugCorporation> page, String keyword) throws DrugDetailException {
        checkState();

        database = helper.getReadableDatabase();
        //count
        if (page.total == 0) {
            String countSql = "select count(*) from drug_corporation where (dc_name!='' or dc_en_name!='') ";
            String[] countArgs = null;
            if (StringUtils.isNotEmpty(keyword)) {
                countSql = "select count(*) from drug_corporation where (dc_name!='' or dc_en_name!='')  and dc_name like ? ";
                countSql += " or dc_en_name like ? ";
                countArgs = new String[]{"%" + keyword + "%", "%" + keyword + "%"};
            }
            Cursor countCursor = database.rawQuery(countSql, countArgs);
            countCursor.moveToFirst();
            page.total = countCursor.getInt(0);
            countCursor.close();
        }

        // A page past the end is pulled back to the last full page: total 25, limit 10, offset 30
        // gives offset 15; with total below limit it is the first page, offset 0.
        if (page.offset >= page.total) {
            page.offset = Math.max(0, page.total - page.pageSize);
        }
        String sql = "select dc_id,dc_name_ab,dc_en_name_ab from drug_corporation where (dc_name!='' or dc_en_name!='') ";
        String[] args = null;
        if (StringUtils.isNotEmpty(keyword)) {
            sql = "select dc_id,dc_name_ab,dc_en_name_ab from drug_corporation where (dc_name!='' or dc_en_name!='')  and dc_name like ? ";
            sql += " or dc_en_name like ? ";
            args = new String[]{"%" + keyword + "%", "%" + keyword + "%"};
        }
        // Sorted by dc_type and then dc_sort; the limit is written as "offset,count", so offset 20
        // with pageSize 10 gives "limit 20,10", the 21st to 30th rows.
        sql += "  order by dc_type ASC,dc_sort ";
        sql += " limit " + page.offset + "," + page.pageSize;
        Cursor cursor = database.rawQuery(sql, args);
        List<DrugCorporation> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            DrugCorporation instruction = new DrugCorporation();
            // Columns are read by position, in the order of the select list: dc_id, dc_name_ab,
            // dc_en_name_ab.
            instruction.dcId = cursor.getInt(0);
            instruction.dcNameAb = cursor.getString(1);
            instruction.dcEnNameAb = cursor.getString(2);
            list.add(instruction);
        }
        cursor.close();
        page.items = list;
        return page;
    }

    @Override
    public List<DrugDrugCheck> getDrugChecks(Set<Integer> detailIds) throws DrugDetailException {
        checkState();
        // Builds "(id,id)" without the "in" prefix, which the query adds, so {4, 9} gives "(4,9)".
        String drugCls = "(";
        Iterator iterator = detailIds.iterator();
        while (iterator.hasNext()) {
            drugCls += iterator.next() + ",";
        }
        drugCls = drugCls.replaceAll(",$", "") + ")";

        database = helper.getReadableDatabase();
        // Checks between two drugs of the set; the list holds only Integer ids.
        Cursor cursor = database.rawQuery("select * from drug_drug_check where dg_drug_one_id in" + drugCls
                + " and dg_drug_two_id in" + drugCls, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        List<DrugDrugCheck> list = new ArrayList<>();
        do {
            DrugDrugCheck interaction = new DrugDrugCheck();
            interaction.dgCheckId = cursor.getInt(cursor.getColumnIndex("dg_check_id"));
            interaction.dgDrugOneId = cursor.getInt(cursor.getColumnIndex("dg_drug_one_id"));
            interaction.dgDrugOneName = cursor.getString(cursor.getColumnIndex("dg_drug_one_name"));
            interaction.dgDrugTwoId = cursor.getInt(cursor.getColumnIndex("dg_drug_two_id"));
            interaction.dgDrugTwoName = cursor.getString(cursor.getColumnIndex("dg_drug_two_name"));
            list.add(interaction);
        } while (cursor.moveToNext());

        cursor.close();
        return list;
    }

    @Override
    public List<BaseKeyValueHolder> getCorporationDetails(int corporationId) throws DrugDetailException {
        checkState();
        List<BaseKeyValueHolder> list = new ArrayList<>();
        database = helper.getReadableDatabase();
        String corporationSql = "select * from drug_corporation where dc_id=" + corporationId;
        Cursor cursor = database.rawQuery(corporationSql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return list;
        }
        for (String key : ICorporationTitles.TITLES.keySet()) {
            // Each key is a column name; the title shown is the value TITLES maps that key to.
            String value = cursor.getString(cursor.getColumnIndex(key));
            if (value == null || value.equals("")) continue;
            list.add(new BaseKeyValueHolder(ICorporationTitles.TITLES.get(key), value));
        }
        cursor.close();

        return list;
    }

    @Override
    public List<DrugDetailValueHolder> getDetailValues(int drugId, List<DrugDetailValueHolder> details) throws DrugDetailException {
        checkState();

        database = helper.getReadableDatabase();
        // Repeats checkState and opens a handle again inside, then supplies both the id list for
        // the IN clause and the id-to-title lookup used below.
        LinkedHashMap<String, String> titles = getDetailFieldNames();
        StringBuffer bf = new StringBuffer();
        if (titles != null && titles.size() > 0) {
            for (Map.Entry<String, String> entry : titles.entrySet()) {
                bf.append(entry.getKey());
                bf.append(",");
            }
        }
        // Removes the comma after the last id, so keys "1" and "5" give "1,5".
        bf.deleteCharAt(bf.length() - 1);
        String sql = "select distinct dd.dd_field_id," +
                "dd_value" +
                " from drug_detail as dd" +
                " where " + "dd.dd_drug_id =" + drugId +
                " and " + "dd.dd_field_id in (" + bf + ")";
        Cursor cursor = database.rawQuery(sql, null);
        // With no matching rows the caller's list is returned as it is, which may be null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return details;
        }
        if (details == null) {
            details = new ArrayList<>();
        }
        do {
            // Text is cleaned before the emptiness check, so a value that cleans down to nothing
            // is skipped.
            String value = HtmlTextCleaner.clean(cursor.getString(1));
            if (!TextUtils.isEmpty(value)) {
                details.add(new DrugDetailValueHolder(titles.get(cursor.getString(0)), value));
            }
        } while (cursor.moveToNext());
        cursor.close();
        return details;
    }

    @Override
    public MedicalInsurance getMedicalInsurance(int drugId, MedicalInsuranceCityEnum miCity) throws DrugDetailException {
        checkState();
        database = helper.getReadableDatabase();
        // The drug id is bound as its decimal text, for example 42 as "42".
        Cursor miCursor = database.query("medical_insurance", null,
                "mi_drug_id=? and mi_city=?",
                new String[]{"" + drugId, miCity.name()}, null, null, null);
        if (!miCursor.moveToFirst()) {
            miCursor.close();
            return null;
        }
        MedicalInsurance instruction = new MedicalInsurance();
        instruction.miId = miCursor.getInt(miCursor.getColumnIndex("mi_id"));
        instruction.miDrugId = miCursor.getInt(miCursor.getColumnIndex("mi_drug_id"));
        instruction.miCity = miCursor.getString(miCursor.getColumnIndex("mi_city"));
        instruction.miType = miCursor.getString(miCursor.getColumnIndex("mi_type"));
        miCursor.close();
        return instruction;
    }
}
