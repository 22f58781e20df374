package cyvovik;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import app.database.DatabaseHelper2;
import app.feedback.ToastUtils;
import app.http2.StringUtils;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugDetail;
import app.reference.entry.DrugErrorColumns;
import app.reference.entry.DrugSummary;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.ISearch;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import datasource.DrugDataSource;
import datasource.DrugDetailException;
import drug.model.DrugItem;
import drug.model.GeneralItem;
import io.reactivex.FlowableEmitter;
import search.SearchSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every query method reassigns the shared database field, so calls on one instance must not
 * overlap.
 */
public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns {
    public static String DB_NAME;
    public DatabaseHelper2 dbHelper;
    public SQLiteDatabase database;


    public boolean isDatabaseReady() {
        // The file is checked first because opening through the helper would otherwise create an
        // empty database at this path.
        File file = new File(DB_NAME);
        if (!file.exists()) {
            return false;
        }
        database = dbHelper.getReadableDatabase();
        // Each probe fails with an exception if its table or column is absent, so any missing
        // piece makes the method return false.
        try {
            Cursor cursor = database.query("drug_category_tree", new String[]{"dct_id"}, null, null, null, null, null);
            cursor.close();

            cursor = database.query("drug_search", new String[]{"modify_date"}, null, null, null, null, null);
            cursor.close();
            cursor = database.query("chem_preparation", new String[]{"cp_general_id"}, null, null, null, null, null);
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.close();
        }
        return true;
    }



    // Returns true when no category code extends the given one by two characters.
    public final boolean hasSubCategories(String code, SQLiteDatabase db) {
        String sql = "select count(*) ctn from drug_category_tree " +
                "where dct_drug_category_tree_code like ?";
        // The two underscores are single-character LIKE wildcards, so code "0102" matches "010203"
        // but neither "0102" itself nor "01020304".
        Cursor cursor = db.rawQuery(sql, new String[]{code + "__"});
        // count(*) always yields exactly one row, so moveToFirst cannot land on an empty cursor
        // here.
        cursor.moveToFirst();
        int count = cursor.getInt(cursor.getColumnIndex("ctn"));
        cursor.close();
        return count == 0;
    }

    public final GeneralItem readCorporation(Cursor cursor) {
        // Reads the cursor's current row without moving it; a null cursor gives null.
        if (cursor != null) {
            // 没有厂商中文名就用英文名
            String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
            // An empty or null Chinese name falls back to corporation_en.
            if (TextUtils.isEmpty(corporation)) {
                corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
            }
            return new GeneralItem(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getInt(cursor.getColumnIndex("general_id")),
                    cursor.getString(cursor.getColumnIndex("generic_name")),
                    cursor.getString(cursor.getColumnIndex("trade_name")),
                    cursor.getInt(cursor.getColumnIndex("corporation_order")),
                    corporation
            );
        }
        return null;
    }

    /**
     * Closes the last database handle this object opened, if any, and then the helper.
     */
    public void close2() {
        // database is null until some query has opened it, but the helper is closed either way.
        if (database != null) {
            database.close();
        }
        dbHelper.close();
    }

    public String getGeneralIdById(String id) {
        String generalId = "";
        database = dbHelper.getReadableDatabase();
        String sql = " select general_id from drug_search where id=?";
        Cursor cursor = database.rawQuery(sql, new String[]{id});

        // An unknown id gives the empty string.
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return generalId;
        }

        generalId = cursor.getString(cursor.getColumnIndex("general_id"));

        return generalId;
    }

    public boolean isDrugLocked(int general_id) {
        boolean lock = true;
        database = dbHelper.getWritableDatabase();
        Cursor cursor;
        try {
            // The int argument is matched against the id column, not general_id.
            cursor = database.query("drug_search", new String[]{"locked", "is_new_drug"}, "id = ? ", new String[]{String.valueOf(general_id)}, null, null, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("请升级数据库后重试");
            // A failed query counts as locked, so the drug stays closed until the database is
            // upgraded.
            return true;
        }
        if (cursor == null) return true;
        boolean isLock = false;
        boolean isNew = false;
        // With several matching rows only the last row's flags count; with no rows both stay false
        // and the drug reports as unlocked.
        while (cursor.moveToNext()) {
            isLock = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
            isNew = cursor.getInt(cursor.getColumnIndex("is_new_drug")) == 1;
        }
        // Unlocked only when the row is neither locked nor a new drug.
        if (!isLock && !isNew) {
            lock = false;
        }
        cursor.close();
        return lock;
    }

    /**
     * 根据目录树分类编码查询药品列表
     */
    public List<DrugSearchBean> searchDrugsByCategory(String categoryCode) {
        List<DrugSearchBean> searchResultList = new ArrayList<>();
        Map<Integer, List<DrugSearchBean.ChildBean>> groups = new HashMap<>();

        if (StringUtils.isBlank(categoryCode)) {
            // A blank code gives an empty list, not null.
            return searchResultList;
        }

        database = dbHelper.getReadableDatabase();
        String sql = "select *" +
                " from drug_search" +
                " where cats like ?" +
                " order by ingredient_ids asc";
        // Substring match: code "01" also matches any cats value containing "01" elsewhere, such
        // as "101".
        Cursor cursor = database.rawQuery(sql, new String[]{"%" + categoryCode + "%"});

        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return searchResultList;
        }

        // Rows sharing a general_id fold into one group whose type, name and new-drug flag come
        // from its first row. Groups keep the order in which their first row appears.
        do {
            // 从数据库实体类中获取关键信息
            int isChem = "chem".equals(cursor.getString(cursor.getColumnIndex("drug_type"))) ? 1 : 0;
            int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
            String genericName = cursor.getString(cursor.getColumnIndex("generic_name")); //通用名
            String corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_ab")); //厂商简称
            String tradeName = cursor.getString(cursor.getColumnIndex("trade_name")); //商品名
            int isNewDrug = cursor.getInt(cursor.getColumnIndex("is_new_drug"));
            List<DrugSearchBean.ChildBean> groupChildren;
            // 如果已存在此组药品则加入已有的组中，否则新建一个组添加此药品
            if (groups.containsKey(generalId)) {
                groupChildren = groups.get(generalId);
            } else {
                groupChildren = new ArrayList<>();
                groups.put(generalId, groupChildren);
                // 初始化一组药品
                DrugSearchBean group = new DrugSearchBean();
                group.dsDrugType = isChem;
                group.dsGeneralId = generalId;
                group.generic_name = genericName;
                group.details = groupChildren;
                group.isNewDrug = isNewDrug;
                searchResultList.add(group);
            }
            // 如果商品名存在就加入结果条目名中
            String name = genericName;
            // With a trade name the entry reads "trade-generic", for example "A-B"; otherwise just
            // the generic name.
            if (tradeName != null && !TextUtils.isEmpty(tradeName)) {
                name = tradeName + "-" + genericName;
            }
            // 没有厂商中文名就用英文名
            String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
            // Same fallback as readCorporation: an empty Chinese name gives corporation_en.
            if (corporation == null || corporation.isEmpty())
                corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));

            // 初始化子项药品
            DrugSearchBean.ChildBean child = new DrugSearchBean.ChildBean(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    name,
                    corporation);
            groupChildren.add(child);
        } while (cursor.moveToNext());
        cursor.close();
        database.close();

        return searchResultList;
    }


    public interface ResultCallback {
        void onResult(List<DrugItem> results);
    }


    public final List<ISearch> searchDrugsByKeyword(String keyword) {
        // Returns null, not an empty list, when the upper-cased keyword is not a known ingredient
        // name.
        if (!existsIngredientName(keyword.toUpperCase())) return null;
        List<ISearch> results = new ArrayList<>();
        // Results are appended in trade, ingredient, generic, alias order, and an item found by
        // several indexes appears once per index.
        List<ISearch> list_tradeName = searchIndex(keyword, ISearch.Companion.getKEYWORD_TRADE_NAME());
        if (list_tradeName != null && list_tradeName.size() > 0) {
            results.addAll(list_tradeName);
        }

        List<ISearch> list_ingredientName = searchIndex(keyword, ISearch.Companion.getKEYWORD_INGREDIENT_NAME());
        if (list_ingredientName != null && list_ingredientName.size() > 0)
            results.addAll(list_ingredientName);

        List<ISearch> list_genericName = searchIndex(keyword, ISearch.Companion.getKEYWORD_GENERIC_NAME());
        if (list_genericName != null && list_genericName.size() > 0)
            results.addAll(list_genericName);

        List<ISearch> list_aliasName = searchIndex(keyword, ISearch.Companion.getKEYWORD_ALIAS_NAME());
        if (list_aliasName != null && list_aliasName.size() > 0)
            results.addAll(list_aliasName);

        return results;
    }

    public final void loadChemPreparation(int cpId, DrugReferenceDao referenceDao, FlowableEmitter<DrugDetail> emitter) throws Exception {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from chem_preparation where cp_id=" + cpId;
        Cursor cursor = database.rawQuery(sql, null);

        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            // No matching row ends the stream with an error and emits no item.
            emitter.onError(new Throwable("no drug matches"));
            return;
        }
        // 从数据库查询结果中获取关键信息
        DrugDetail drugDetail = new DrugDetail();
        drugDetail.essentialTag = cursor.getInt(cursor.getColumnIndex("cp_id"));
        drugDetail.remark = cursor.getString(cursor.getColumnIndex("cp_approve_no"));
        drugDetail.dosage = cursor.getString(cursor.getColumnIndex("cp_dosage_administration"));
        drugDetail.englishName = cursor.getString(cursor.getColumnIndex("cp_english_name"));
        drugDetail.topicFlag = cursor.getInt(cursor.getColumnIndex("cp_essential_tag"));
        drugDetail.otcTag = cursor.getInt(cursor.getColumnIndex("cp_general_id"));
        drugDetail.genericName = cursor.getString(cursor.getColumnIndex("cp_generic_name"));
        drugDetail.indications = cursor.getString(cursor.getColumnIndex("cp_indications"));
        drugDetail.instructionsType = cursor.getInt(cursor.getColumnIndex("cp_instructions_type"));
        drugDetail.drugId = cursor.getInt(cursor.getColumnIndex("cp_otc_tag"));
        drugDetail.specification = cursor.getString(cursor.getColumnIndex("cp_specification"));
        drugDetail.generalId = cursor.getInt(cursor.getColumnIndex("cp_topic_tag"));
        drugDetail.tradeName = cursor.getString(cursor.getColumnIndex("cp_trade_name"));
        drugDetail.contraindication = cursor.getString(cursor.getColumnIndex("cp_routes"));
        drugDetail.monitorTag = cursor.getInt(cursor.getColumnIndex("cp_radio_tag"));
        drugDetail.yuanyaoTag = cursor.getInt(cursor.getColumnIndex("cp_narcotic_tag"));
        drugDetail.evaluationTag = cursor.getInt(cursor.getColumnIndex("cp_psychotropic_tag"));
        drugDetail.corporationId = cursor.getInt(cursor.getColumnIndex("cp_banned_substances_tag"));
        drugDetail.approveNo = cursor.getInt(cursor.getColumnIndex("cp_poisonous_tag"));
        // 取得药品所属的机制树分类
        drugDetail.mechanismList = getDrugClassifications(drugDetail.otcTag);
        drugDetail.radioTag = cursor.getInt(cursor.getColumnIndex("cp_high_risk_tag"));
        drugDetail.narcoticTag = cursor.getInt(cursor.getColumnIndex("cp_infection_drug_tag"));
        drugDetail.psychotropicTag = cursor.getInt(cursor.getColumnIndex("cp_antibiosis_grade"));
        drugDetail.bannedTag = cursor.getInt(cursor.getColumnIndex("cp_monitor_drug_tag"));
        drugDetail.poisonousTag = cursor.getInt(cursor.getColumnIndex("cp_yizhixingpingjiatag"));
        drugDetail.highRiskTag = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));
        try {
            List<DrugDetailValueHolder> detailValues = referenceDao.getDetailValues(cpId, null);
            for (int i = 0; i < detailValues.size(); i++) {
                // Keys are matched exactly, and a later entry with the same key overwrites an
                // earlier one.
                if (detailValues.get(i).key.equals("不良反应")) {
                    drugDetail.pregnancyGrade = detailValues.get(i).value;
                }
                if (detailValues.get(i).key.equals("禁忌")) {
                    drugDetail.routes = detailValues.get(i).value;
                }
                if (detailValues.get(i).key.equals("注意事项")) {
                    drugDetail.lactation = detailValues.get(i).value;
                }
            }

        } catch (DrugDetailException ignored) {

        }

        cursor.close();
        database.close();
        // On success the emitter gets exactly one item, then completes.
        emitter.onNext(drugDetail);
        emitter.onComplete();
    }

    /**
     * 根据适应症查询药品列表
     */
    public List<ISearch> searchDrugsByIndication(String indication) {
        if (StringUtils.isBlank(indication)) {
            // Returns null both for blank input and when no row matches.
            return null;
        }

        database = dbHelper.getReadableDatabase();
        // Only input containing Chinese characters is matched against indications.
        boolean byIndication = StringUtils.containsChinese(indication);
        String sql = byIndication ?
                "select * from drug_search where indications like ? "
                : "select * from drug_search where ";
        Cursor cursor = database.rawQuery(sql, byIndication ? new String[]{"%" + indication + "%"} : null);

        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        List<ISearch> searchResultList = new ArrayList<>();
        do {
            DrugSearchBean drugSearchBean = new DrugSearchBean();
            // 从数据库实体类中获取关键信息
            drugSearchBean.dsDrugType = "chem".equals(cursor.getString(cursor.getColumnIndex("drug_type"))) ? 1 : 0;
            drugSearchBean.dsGeneralId = cursor.getInt(cursor.getColumnIndex("general_id"));
            drugSearchBean.dsId = cursor.getInt(cursor.getColumnIndex("id"));
            drugSearchBean.trade_name = cursor.getString(cursor.getColumnIndex("trade_name"));
            drugSearchBean.generic_name = cursor.getString(cursor.getColumnIndex("generic_name"));
            drugSearchBean.corporation = cursor.getString(cursor.getColumnIndex("corporation"));
            drugSearchBean.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_ab"));

            // 如果商品名存在就加入结果条目名中
            String name;
            // Name falls back from "trade-generic" to "generic-corporation_ab" to the generic name
            // alone.
            if (drugSearchBean.trade_name != null &&
                    !TextUtils.isEmpty(drugSearchBean.trade_name)) {
                name = drugSearchBean.trade_name + '-' + drugSearchBean.generic_name;
            } else if (drugSearchBean.corporation_ab != null &&
                    !TextUtils.isEmpty(drugSearchBean.corporation_ab)) {
                name = drugSearchBean.generic_name + '-' + drugSearchBean.corporation_ab;
            } else {
                name = drugSearchBean.generic_name;
            }
            drugSearchBean.dsName = name;

            // 初始化结果条目
            searchResultList.add(drugSearchBean);

        } while (cursor.moveToNext());

        cursor.close();
        database.close();

        return searchResultList;
    }


    public String queryGeneralIdsIn(String ids) {
        // One placeholder per comma-separated item, trimmed; "3, 7" gives "general_id IN (?,?)"
        // with arguments "3" and "7".
        String[] idArgs = ids.split(",");
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < idArgs.length; i++) {
            idArgs[i] = idArgs[i].trim();
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }
        String selectionGeneralIds = " general_id IN (" + placeholders + ")";
        String tables = "SELECT general_id " +
                "FROM (SELECT cp_general_id AS general_id FROM chem_preparation UNION SELECT hp_general_id AS general_id FROM herb_preparation) AS drug_preparation ";
        String sql = tables + " WHERE " + selectionGeneralIds;
        database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(sql, idArgs);
        StringBuilder newGeneralIds = new StringBuilder();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                newGeneralIds.append(cursor.getInt(0)).append(",");
            }
            cursor.close();
        }
        String ret = newGeneralIds.toString();
        // Drops the trailing comma; rows 3 and 7 give "3,7", and no rows give "".
        return ret.length() > 0 ? ret.substring(0, ret.length() - 1) : ret;
    }

    public final void loadHerbPreparation(int hpId, DrugReferenceDao referenceDao, FlowableEmitter<DrugSummary> emitter) throws Exception {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from herb_preparation where hp_id=" + hpId;
        Cursor cursor = database.rawQuery(sql, null);

        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            // As with chemical preparations, a missing row ends the stream with an error and emits
            // no item.
            emitter.onError(new Throwable("no drug matches"));
            return;
        }
        DrugSummary summary = new DrugSummary();
        summary.id = cursor.getInt(cursor.getColumnIndex("hp_id"));
        summary.remark = cursor.getString(cursor.getColumnIndex("hp_approve_no"));
        summary.dosage = cursor.getString(cursor.getColumnIndex("hp_dosage_administration"));
        summary.indication = cursor.getString(cursor.getColumnIndex("hp_effects_indications"));
        summary.otcFlag = cursor.getInt(cursor.getColumnIndex("hp_essential_tag"));
        summary.sortNo = cursor.getInt(cursor.getColumnIndex("hp_general_id"));
        summary.genericName = cursor.getString(cursor.getColumnIndex("hp_generic_name"));
        summary.composition = cursor.getString(cursor.getColumnIndex("hp_ingredients"));
        summary.specification = cursor.getString(cursor.getColumnIndex("hp_specification"));
        summary.englishName = cursor.getString(cursor.getColumnIndex("hp_routes"));
        summary.instructionsType = cursor.getInt(cursor.getColumnIndex("hp_instructions_type"));
        summary.drugId = cursor.getInt(cursor.getColumnIndex("hp_otc_tag"));
        summary.generalId = cursor.getInt(cursor.getColumnIndex("hp_topic_tag"));
        summary.tradeName = cursor.getString(cursor.getColumnIndex("hp_trade_name"));
        summary.monitorTag = cursor.getInt(cursor.getColumnIndex("hp_radio_tag"));
        summary.yuanyaoTag = cursor.getInt(cursor.getColumnIndex("hp_narcotic_tag"));
        summary.pregnancyTag = cursor.getInt(cursor.getColumnIndex("hp_psychotropic_tag"));
        summary.narcoticTag = cursor.getInt(cursor.getColumnIndex("hp_banned_substances_tag"));
        summary.radioTag = cursor.getInt(cursor.getColumnIndex("hp_poisonous_tag"));
        summary.actionClass = cursor.getString(cursor.getColumnIndex("hp_drug_fenlei"));

        try {
            List<DrugDetailValueHolder> detailValues = referenceDao.getDetailValues(hpId, null);
            for (int i = 0; i < detailValues.size(); i++) {
                if (detailValues.get(i).key.equals("不良反应")) {
                    summary.approveNo = detailValues.get(i).value;
                }
                if (detailValues.get(i).key.equals("禁忌")) {
                    summary.routes = detailValues.get(i).value;
                }
                if (detailValues.get(i).key.equals("注意事项")) {
                    summary.storage = detailValues.get(i).value;
                }
            }
        } catch (DrugDetailException e) {

        }

        cursor.close();
        database.close();
        emitter.onNext(summary);
        emitter.onComplete();
    }

}
