package cyvovik;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbFormulaeBean;
import com.ky.medical.reference.bean.ISearch;

import annotation.NonNull;
import io.reactivex.FlowableEmitter;
import io.reactivex.SingleEmitter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import datasource.DrugDataSource;

import app.http2.StringUtils;
import app.http2.HtmlTextCleaner;

import drug.model.DrugItem;
import drug.model.DrugTrade;

import app.reference.entry.AntibacterialEntry;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugErrorColumns;
import app.reference.entry.SubCategory;

import app.database.DatabaseHelper2;

import search.SearchSource;

/**
 * Drug search and lookup queries over the local drug database. Each query method fetches its own
 * handle from dbHelper into the shared database field. Some methods close that handle when done
 * and some leave it open.
 */
public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns {
    public DatabaseHelper2 dbHelper;

    public SQLiteDatabase database;
    /**
     * Static, so it is shared by every instance. A non-empty value stored under an upper-cased,
     * trimmed keyword makes searchDrugs skip the ingredient stage for that keyword.
     */
    public static final Map<String, String> cache = new HashMap<>();

    public interface ResultCallback{
        void onResult(List<DrugItem> drugItemList);
    }

    @Override
    public List<ISearch> searchDrugs(String keyword, boolean isHerbDrug) {
        if (StringUtils.isBlank(keyword)) {
            return null;
        }
        List<ISearch> queryDrugs = new ArrayList<>();
        System.currentTimeMillis();

        database = dbHelper.getReadableDatabase();
        // Keywords are matched upper-cased and trimmed, and the cache is looked up with this same
        // form.
        keyword = keyword.toUpperCase().trim();
        boolean isEnglish = StringUtils.isEnglish(keyword);
        // For non-English input, any hit from searchDrugsByKeyword ends the search at once. None
        // of the stages below run, and the result is not passed through removeDuplicates.
        if (!isEnglish) {
            List<ISearch> tempList = searchDrugsByKeyword(keyword);
            if (tempList != null && tempList.size() > 0) {
                queryDrugs.addAll(tempList);
                return queryDrugs;
            }
        }

        final String SQL_SEARCH_DEXEDRINE_PART = "select * from drug_search";
        final String SQL_ORDER_BY_PART = "corporation_order desc ," +
                "trade_order desc , is_fufang asc ,ingredient_ids asc, general_id asc";

        //先尝试从商品名信息检索
        List<DrugSearchBean> drugSearchBeans = findDrugsByTradeName(keyword,
                SQL_SEARCH_DEXEDRINE_PART, SQL_ORDER_BY_PART, database, isEnglish);
        if (drugSearchBeans == null || drugSearchBeans.size() == 0) {
            drugSearchBeans = queryTradeNameLike(keyword, SQL_SEARCH_DEXEDRINE_PART,
                    SQL_ORDER_BY_PART, database, isEnglish);
            if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                queryDrugs.addAll(drugSearchBeans);
            } else {
                // Prefix matching is tried only for non-English keywords. English input stops
                // after the LIKE query.
                if (!isEnglish) {
                    drugSearchBeans = queryTradeNamePrefix(keyword, SQL_SEARCH_DEXEDRINE_PART,
                            SQL_ORDER_BY_PART, database);
                    if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                        queryDrugs.addAll(drugSearchBeans);
                    }
                }
            }
        } else {
            queryDrugs.addAll(drugSearchBeans);
        }

        //先尝试从成份信息检索
        if (TextUtils.isEmpty(cache.get(keyword))) {
            drugSearchBeans = queryIngredientExact(keyword, SQL_SEARCH_DEXEDRINE_PART,
                    SQL_ORDER_BY_PART, database, isEnglish);
            if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                queryDrugs.addAll(drugSearchBeans);
            } else {
                drugSearchBeans = queryIngredientPrefix(keyword, SQL_SEARCH_DEXEDRINE_PART,
                        SQL_ORDER_BY_PART, null, database, isEnglish);
                if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                    queryDrugs.addAll(drugSearchBeans);
                } else {
                    if (!isEnglish) {
                        drugSearchBeans = queryIngredientAlphabetPrefix(keyword,
                                SQL_SEARCH_DEXEDRINE_PART, SQL_ORDER_BY_PART, null, database);
                        if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                            queryDrugs.addAll(drugSearchBeans);
                        }
                    }
                }
            }
        }
        // The dexedrine-name stage always runs, whatever the earlier stages found.
        drugSearchBeans = queryDrugsByDexedrineName(keyword, SQL_SEARCH_DEXEDRINE_PART,
                SQL_ORDER_BY_PART, database, isEnglish);
        if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
            queryDrugs.addAll(drugSearchBeans);
        }

        drugSearchBeans = queryGenericNameLike(keyword, SQL_SEARCH_DEXEDRINE_PART,
                SQL_ORDER_BY_PART, database, isEnglish);
        if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
            queryDrugs.addAll(drugSearchBeans);
        } else {
            if (!isEnglish) {
                drugSearchBeans = queryGenericNamePrefix(keyword, SQL_SEARCH_DEXEDRINE_PART, SQL_ORDER_BY_PART, database);
                if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                    queryDrugs.addAll(drugSearchBeans);
                }
            }
        }

        drugSearchBeans = queryAliasDrugs(keyword, SQL_SEARCH_DEXEDRINE_PART,
                SQL_ORDER_BY_PART, database, isEnglish);
        if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
            queryDrugs.addAll(drugSearchBeans);
        } else {
            drugSearchBeans = queryAliasMatchesByLanguage(keyword, SQL_SEARCH_DEXEDRINE_PART,
                    SQL_ORDER_BY_PART, database, isEnglish);
            if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                queryDrugs.addAll(drugSearchBeans);
            } else {
                if (!isEnglish) {
                    drugSearchBeans = queryAliasMatches(keyword, SQL_SEARCH_DEXEDRINE_PART,
                            SQL_ORDER_BY_PART, database);
                    if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                        queryDrugs.addAll(drugSearchBeans);
                    }
                }
            }
        }

        database.close();
        // Different stages can return the same drug, so the merged list is de-duplicated last.
        return removeDuplicates(queryDrugs);
    }

    @Override
    public synchronized int countIngredients(Integer substanceId) {
        database = dbHelper.getReadableDatabase();
        int number = 0;
        StringBuilder select = new StringBuilder();
        select.append(" select * from ")
                .append("drug_search")
                .append(" where id=")
                .append(substanceId);

        Cursor cursor = database.rawQuery(select.toString(), null);

        if (cursor.moveToFirst()) {
            String ingredientIds = cursor.getString(cursor.getColumnIndex("ingredient_ids"));
            if (!TextUtils.isEmpty(ingredientIds)) {
                String[] ids = ingredientIds.split(",");
                if (ids.length > 0) {
                    number = ids.length;
                }
            }
        }
        cursor.close();

        return number;
    }

    /**
     * Grouping by hp_general_id, which the WHERE clause already fixes, yields at most one row. Its
     * HTML-cleaned routes are split on ';', so "oral;topical" becomes ["oral", "topical"]. No
     * match emits an empty list. Failures go to onError, and the cursor is closed either way.
     */
    public final void queryHerbRoutes(int generalId, String tradeName, String genericName, FlowableEmitter emitter) throws Exception {
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            cursor = database.query("herb_preparation", new String[]{"hp_routes"},
                    "hp_general_id=? and (hp_trade_name=? or hp_generic_name = ?)",
                    new String[]{String.valueOf(generalId), tradeName, genericName},
                    "hp_general_id", null, null);
            List<String> routes = new ArrayList<>();
            while (cursor.moveToNext()) {
                String route = cursor.getString(cursor.getColumnIndex("hp_routes"));
                if (!TextUtils.isEmpty(route)) {
                    route = HtmlTextCleaner.clean(route);

                    String[] routeSplit = route.split(";");
                    for (int i = 0; routeSplit.length > 0 && i < routeSplit.length; i++) {
                        routes.add(routeSplit[i]);
                    }
                }
            }
            emitter.onNext(routes);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    @Override
    public List<HerbCurdeDrugBean> queryCrudeHerbs(String cats) {
        List<HerbCurdeDrugBean> list = new ArrayList<>();
        try {
            if (StringUtils.isBlank(cats)) {
                return list;
            }
            database = dbHelper.getReadableDatabase();
            String sql = "select * from herb_crude_drug where cats like ?";
            Cursor cursor = database.rawQuery(sql, new String[]{"%" + cats + "%"});
            String[] columnNames = cursor.getColumnNames();

            for (int i = 0; i < columnNames.length; i++) {
                String columnName = columnNames[i];
                System.out.print(columnName);
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                database.close();
                return list;
            }
            do {
                HerbCurdeDrugBean herbBean = cursorToCrudeDrug(cursor);
                list.add(herbBean);
            } while (cursor.moveToNext());
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String getParentDrugIds(String substanceId) {
        database = dbHelper.getReadableDatabase();

        StringBuilder select = new StringBuilder();
        select.append(" select * from ")
                .append("drug_search")
                .append(" where id=")
                .append(substanceId);

        Cursor cursor = database.rawQuery(select.toString(), null);

        StringBuilder parentDrugIds = new StringBuilder();

        if (cursor.moveToFirst()) {
            String ingredientIds = cursor.getString(cursor.getColumnIndex("ingredient_ids"));
            if (!TextUtils.isEmpty(ingredientIds)) {
                StringBuilder sql = new StringBuilder();
                sql.append("select cs_parent_drug_id from chem_substance where cs_id")
                        .append(" in(").append(ingredientIds).append(")");

                Cursor parentCursor = database.rawQuery(sql.toString(), null);

                while (parentCursor != null && parentCursor.moveToNext()) {
                    String id = parentCursor.getString(parentCursor.getColumnIndex("cs_parent_drug_id"));
                    if (!TextUtils.isEmpty(id)) {
                        parentDrugIds.append(id).append(",");
                    }
                }
                if (parentCursor != null) {
                    parentCursor.close();
                }
            }
        }
        cursor.close();
        database.close();

        return parentDrugIds.toString();
    }

    /**
     * Looks up crude-drug names through drug_active_ingredients, using ingredientId as
     * dai_preparation_id. Empty names are dropped, and no match emits an empty list.
     */
    public final void queryIngredientNames(int ingredientId, FlowableEmitter emitter) throws Exception {
        Cursor cursor = null;
        try {
            database = dbHelper.getReadableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("select genericName from herb_crude_drug where herbCrudeId in (select dai_ingredients_id")
                    .append(" from drug_active_ingredients where dai_preparation_id=")
                    .append(ingredientId).append(")");

            cursor = database.rawQuery(sql.toString(), null);

            List<String> names = new ArrayList<>();

            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("genericName"));
                if (!TextUtils.isEmpty(name)) {
                    names.add(name);
                }
            }
            emitter.onNext(names);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public List<HerbFormulaeBean> queryHerbFormulae(String cats) {
        List<HerbFormulaeBean> list = new ArrayList<>();
        try {
            if (StringUtils.isBlank(cats)) {
                return list;
            }
            database = dbHelper.getReadableDatabase();
            String sql = "select * from herb_formulae where cats like ?";
            Cursor cursor = database.rawQuery(sql, new String[]{"%" + cats + "%"});

            while (cursor.moveToNext()) {
                HerbFormulaeBean herbBean = cursorToFormulae(cursor);
                list.add(herbBean);
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    @NonNull
    public final DrugSearchBean readDrugSearchBean(Cursor cursor, boolean isEnglish) {
        DrugSearchBean searchBean = new DrugSearchBean();
        searchBean.isFuFang = cursor.getInt(cursor.getColumnIndex("is_fufang")) == 1;//是否是复方药品
        searchBean.corporationOrder = cursor.getInt(cursor.getColumnIndex("corporation_order"));
        // Only the exact text "chem" maps to 1; every other value, including null, maps to 0.
        searchBean.dsDrugType = "chem".equals(cursor.getString(cursor.getColumnIndex("drug_type"))) ? 1 : 0;
        searchBean.dsGeneralId = cursor.getInt(cursor.getColumnIndex("general_id"));
        searchBean.dsId = cursor.getInt(cursor.getColumnIndex("id"));
        searchBean.trade_name = cursor.getString(cursor.getColumnIndex("trade_name"));
        searchBean.dexedrine_name = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
        searchBean.generic_name = cursor.getString(cursor.getColumnIndex("generic_name"));
        searchBean.corporation = cursor.getString(cursor.getColumnIndex("corporation"));
        searchBean.ingredientIds = cursor.getString(cursor.getColumnIndex("ingredient_ids"));
        searchBean.generalId = cursor.getString(cursor.getColumnIndex("general_id"));

        // Chinese corporation names take precedence, and the English column is read only when the
        // Chinese one is null or empty.
        if (searchBean.corporation == null || searchBean.corporation.isEmpty()) {
            searchBean.corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
        }
        searchBean.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_ab"));
        if (searchBean.corporation_ab == null || searchBean.corporation_ab.isEmpty()) {
            searchBean.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_en_ab"));
        }
        // alias_name exists only in some result sets, so it is read only when the column is
        // present and the search is English.
        if (cursor.getColumnIndex("alias_name") != -1) {
            if (isEnglish) {
                searchBean.aliaName = cursor.getString(cursor.getColumnIndex("alias_name"));
            }
        }
        // The display name takes the first non-empty of trade name and dexedrine name, joined to
        // the generic name. For example, trade "A" and generic "B" give "A--B". With neither, it
        // is the generic name plus corporation_ab, or the generic name alone.
        String tempFName;
        if (!TextUtils.isEmpty(searchBean.trade_name)) {
            tempFName = searchBean.trade_name + "--" + searchBean.generic_name;
        } else if (!TextUtils.isEmpty(searchBean.dexedrine_name)) {
            tempFName = searchBean.dexedrine_name + "--" + searchBean.generic_name;
        } else {
            if (searchBean.corporation_ab != null && !TextUtils.isEmpty(searchBean.corporation_ab)) {
                tempFName = searchBean.generic_name + "--" + searchBean.corporation_ab;
            } else {
                tempFName = searchBean.generic_name;
            }

        }
        // English searches show the alias, when present, in place of that name, for example
        // "Alias--B".
        if (isEnglish) {
            if (!TextUtils.isEmpty(searchBean.aliaName)) {
                searchBean.dsName = searchBean.aliaName + "--" + searchBean.generic_name;
            } else {
                searchBean.dsName = tempFName;
            }
        } else {
            searchBean.dsName = tempFName;
        }

        return searchBean;
    }


    /**
     * Grouping by dai_ingredient_name returns each matching name once. The alphabet is matched
     * anywhere in dai_ingredient_alphabet, not only as a prefix.
     */
    public final void queryIngredientsByAlphabet(String alphabet, FlowableEmitter emitter) throws Exception {
        database = dbHelper.getWritableDatabase();
        List<String> names = new ArrayList<>();
        Cursor cursor = database.query("drug_active_ingredients",
                new String[]{"dai_ingredient_name"},
                "dai_ingredient_alphabet like ?",
                new String[]{"%" + alphabet + "%"},
                "dai_ingredient_name", null, null);

        while (cursor.moveToNext()) {
            String ingredientName = cursor.getString(cursor.getColumnIndex("dai_ingredient_name"));
            if (!TextUtils.isEmpty(ingredientName)) {
                names.add(ingredientName);
            }
        }
        emitter.onNext(names);
        emitter.onComplete();
        cursor.close();
    }

    /**
     * Returns true when at least one filter is set. The result is then emitted later, from the
     * callback. Returns false without emitting anything, which leaves the emitter to the caller.
     * Only distributionTag is passed on; the dose bounds only decide whether filtering happens at
     * all.
     */
    public final boolean filterAndEmit(List<DrugItem> drugItems, Integer minimunDose, Integer maximunDose, Integer distributionTag,
                                  FlowableEmitter<List<DrugItem>> emitter) {
        if (!(minimunDose == null && maximunDose == null && distributionTag == null)) {
            splitByInstructions(drugItems, distributionTag, new ResultCallback() {
                @Override
                public void onResult(List<DrugItem> drugItems) {
                    emitter.onNext(drugItems);
                    emitter.onComplete();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null cursor. An empty trade name falls back to dexedrine_name, and an
     * empty corporation falls back to corporation_en.
     */
    public final DrugTrade readDrugPreparation(Cursor cursor) {
        if (cursor != null) {
            String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
            String corp = cursor.getString(cursor.getColumnIndex("corporation"));
            if (TextUtils.isEmpty(corp)) {
                corp = cursor.getString(cursor.getColumnIndex("corporation_en"));
            }
            if (TextUtils.isEmpty(tradeName)) {
                tradeName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
            }

            int yuanyan = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));

            int drugId = cursor.getInt(cursor.getColumnIndex("id"));
            int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
            String genericName = cursor.getString(cursor.getColumnIndex("generic_name"));

            return new DrugTrade(drugId, generalId, genericName, tradeName, corp, yuanyan);
        }
        return null;
    }


    /**
     * An empty city matches every city. When several rows match, the last one read wins, and
     * SQLite guarantees no order without ORDER BY. No match emits 0.
     */
    public final void queryInsuranceType(String city, int drugId, FlowableEmitter emitter) throws Exception {
        database = dbHelper.getReadableDatabase();
        Cursor cursor;
        if (TextUtils.isEmpty(city)) {
            cursor = database.query("medical_insurance",
                    new String[]{"mi_type"},
                    "mi_drug_id=?",
                    new String[]{String.valueOf(drugId)}, null, null, null);
        } else {
            cursor = database.query("medical_insurance",
                    new String[]{"mi_type"},
                    "mi_drug_id=? AND mi_city=?",
                    new String[]{String.valueOf(drugId), city}, null, null, null);
        }
        int type = 0;
        while (cursor.moveToNext()) {
            type = cursor.getInt(cursor.getColumnIndex("mi_type"));
        }
        cursor.close();

        emitter.onNext(type);
        emitter.onComplete();
    }

    /**
     * Keeps items whose drug name equals generateName exactly, which is case-sensitive. Null or
     * empty input is returned as is, so null stays null.
     */
    public final List<DrugItem> filterByName(List<DrugItem> data, String generateName) {
        if (data != null && data.size() != 0) {
            List<DrugItem> samedose_allDrugs = new ArrayList<>();
            int maxRange = data.size();
            for (int i = 0; i < maxRange; i++) {
                if (data.get(i).getDrugName().equals(generateName)) {
                    samedose_allDrugs.add(data.get(i));
                }
            }
            return samedose_allDrugs;
        } else {
            return data;
        }
    }

    @Override
    public List<SubCategory> queryAntibacterialSpectrum(String drug) {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from antibacterial_spectrum" +
                " where drug_type = ?" +
                " GROUP BY bacteria_name ORDER BY bacteria_type DESC";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(drug)});
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }

        List<AntibacterialEntry> dataList = new ArrayList<>();
        do {
            AntibacterialEntry spectrum = new AntibacterialEntry();
            spectrum.id = cursor.getInt(cursor.getColumnIndex("id"));
            spectrum.drugName = cursor.getString(cursor.getColumnIndex("drug_name"));
            spectrum.drugPid = cursor.getInt(cursor.getColumnIndex("drug_pid"));
            spectrum.drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
            spectrum.bacteriaName = cursor.getString(cursor.getColumnIndex("bacteria_name"));
            spectrum.bacteriaType = cursor.getString(cursor.getColumnIndex("bacteria_type"));
            spectrum.dbValue = cursor.getString(cursor.getColumnIndex("db_value"));
            dataList.add(spectrum);
        } while (cursor.moveToNext());
        cursor.close();

        // Distinct bacteria types, in the same descending order, serve as the group keys passed to
        // groupByKey.
        String parentSql = "select bacteria_type" +
                " from antibacterial_spectrum" +
                " where drug_type = ?" +
                " GROUP BY bacteria_type ORDER BY bacteria_type DESC";
        Cursor parentCursor = database.rawQuery(parentSql, new String[]{String.valueOf(drug)});
        List<String> parentList = new ArrayList<>();
        while (parentCursor.moveToNext()) {
            String type = parentCursor.getString(parentCursor.getColumnIndex("bacteria_type"));
            parentList.add(type);
        }
        parentCursor.close();
        database.close();

        List<SubCategory> mSubCategoryList = groupByKey(dataList, parentList);
        return mSubCategoryList;
    }

    public final void emitCategoryIds(int id, SingleEmitter emitter) throws Exception {
        emitter.onSuccess(findSubstanceIds(id));
    }
}
