package cyvovik;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.ky.medical.reference.bean.DrugSearchBean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import app.data.DrugDataSource;

import app.http2.StringUtils;
import app.reference.entry.CategoryNode2;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugErrorColumns;
import drug.model.AliasItem;
import drug.model.DrugItem;
import drug.model.DrugTrade;
import app.database.DatabaseHelper2;
import app.search.SearchSource;

public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns {
    public DrugSearchDao parent;
    public DrugFilterListener filterListener;
    public DatabaseHelper2 dbHelper;
    public SQLiteDatabase database;

    public interface DrugListListener {
        void onDrugsLoaded(List<DrugItem> list);
    }

    public interface DrugFilterListener {
        void onDrugsFiltered(List<DrugItem> list);
    }

    /**
     * Returns null for a null cursor. Otherwise it reads the cursor's current row, which must have
     * general_id, da_name_chinese and generic_name.
     */
    public final AliasItem toGenericDrugInfo(Cursor cursor) {
        AliasItem alias = null;
        if (cursor != null) {
            alias = new AliasItem(cursor.getInt(cursor.getColumnIndex("general_id")), cursor.getString(cursor.getColumnIndex("da_name_chinese")), cursor.getString(cursor.getColumnIndex("generic_name")));
        }
        return alias;
    }

    /**
     * tableName is the start of the statement and has " where ..." appended directly. columns is
     * appended after the length ordering as extra sort terms.
     */
    public final List<DrugSearchBean> queryDrugsByName(String drugKeyword, String tableName, String columns, SQLiteDatabase database, boolean flag) {
        StringBuilder sql = new StringBuilder(tableName);
        String columnKey;
        String keywordArg;
        // flag true matches generic_name as a substring. flag false matches the pinyin-initials
        // column exactly. Both put shorter names first.
        if (flag) {
            columnKey = "generic_name";
            sql.append(" where ");
            sql.append(columnKey + " LIKE ?");
            keywordArg = "%" + drugKeyword + "%";
            sql.append(" order by LENGTH(" + columnKey + ") asc");
            sql.append(",").append(columns);
        } else {
            columnKey = "generic_name_alphabet_ab";
            sql.append(" where ");
            sql.append(columnKey + " = ?");
            keywordArg = String.valueOf(drugKeyword);
            sql.append(" order by LENGTH(" + columnKey + ") asc");
            sql.append(",").append(columns);

        }
        // The keyword is bound as a parameter. In the LIKE branch, % and _ inside it still act as
        // wildcards.
        Cursor cursor = database.rawQuery(sql.toString(), new String[]{keywordArg});
        if (cursor.getCount() > 0) {
            ArrayList<DrugSearchBean> drugs = new ArrayList();
            while (cursor.moveToNext()) {
                DrugSearchBean bean= readDrugSearchBean(cursor, false);
                // Every bean from this query is marked isFromCF.
                bean.isFromCF = true;
                drugs.add(bean);
            }
            cursor.close();
            return drugs;
        } else {
            cursor.close();
        }
        // Returns null, not an empty list, when no rows match, so callers must check.
        return null;
    }

    // Collects preparations whose trade name matches the keyword; Chinese keywords match the
    // trade and detail names, others the pinyin initials, full pinyin and English trade names.
    public final void emitTradeNameMatches(String keyword, FlowableEmitter emitter) throws Exception {
        // LinkedHashSet keeps first-insertion order and drops any DrugTrade equal to one already
        // added, so results from earlier queries keep their rank and a later query cannot add the
        // same entry again.
        AbstractCollection collection = new LinkedHashSet<>();
        // Assigns the shared database field and leaves it open.
        database = dbHelper.getReadableDatabase();
        String selectSql = "SELECT id,general_id,generic_name,trade_name,dexedrine_name,corporation,corporation_en,cp_yuanyanyaotag"
                + " FROM drug_search as ds  inner join chem_preparation as cpa on ds.id = cpa.cp_id where ";
        if (StringUtils.containsChinese(keyword)) {
            String upperKeyword = keyword.toUpperCase();
            // group by generic_name keeps one row per generic name. Ordering is the tag
            // descending, then shorter trade names first, then the LIKE test ascending (0 before
            // 1, so names with that prefix follow others of equal length), then trade_weight
            // descending.
            Cursor cursor = database.rawQuery(selectSql
                    + "trade_name like ? or dexedrine_name like ? group by generic_name order by"
                    + " cp_yuanyanyaotag DESC, LENGTH(trade_name) ASC, trade_name LIKE '\u5361\u535a\u5e73%',trade_weight DESC",
                    new String[]{upperKeyword + "%", upperKeyword + "%"});
            while (cursor.moveToNext()) {
                DrugTrade trade = readDrugPreparation(cursor);
                if (trade != null) {
                    collection.add(trade);
                }
            }
            cursor.close();
            // Same ordering as the first query, except that plain trade_name order replaces the
            // prefix test as the third key.
            Cursor cursor1 = database.rawQuery(selectSql
                    + "trade_name like ? or dexedrine_name like ? group by generic_name order by"
                    + " cp_yuanyanyaotag DESC,LENGTH(trade_name) ASC,trade_name,trade_weight DESC",
                    new String[]{"_%" + upperKeyword + "%", "_%" + upperKeyword + "%"});
            while (cursor1.moveToNext()) {
                DrugTrade trade = readDrugPreparation(cursor1);
                if (trade != null) {
                    collection.add(trade);
                }
            }
            cursor1.close();
        } else {
            // Non-Chinese keywords run three prefix queries in this order: pinyin initials, full
            // pinyin, English trade name. Their order in the set follows that order.
            String orderSql = " group by generic_name order by"
                    + " cp_yuanyanyaotag DESC, LENGTH(trade_name) ASC , trade_name LIKE '\u5361\u535a\u5e73%',trade_weight DESC";
            Cursor cursor = database.rawQuery(selectSql + "trade_name_alphabet_ab like ?" + orderSql,
                    new String[]{keyword.toUpperCase() + "%"});
            while (cursor.moveToNext()) {
                DrugTrade trade = readDrugPreparation(cursor);
                if (trade != null) {
                    collection.add(trade);
                }
            }
            cursor.close();
            Cursor cursor1 = database.rawQuery(selectSql + "trade_name_alphabet like ?" + orderSql,
                    new String[]{keyword.toUpperCase() + "%"});
            while (cursor1.moveToNext()) {
                DrugTrade trade = readDrugPreparation(cursor1);
                if (trade != null) {
                    collection.add(trade);
                }
            }
            cursor1.close();
            Cursor cursor2 = database.rawQuery(selectSql + "trade_name_english like ?" + orderSql,
                    new String[]{keyword + "%"});
            while (cursor2.moveToNext()) {
                DrugTrade trade = readDrugPreparation(cursor2);
                if (trade != null) {
                    collection.add(trade);
                }
            }
            cursor2.close();
        }
        // The whole set goes out as one item, followed by completion. Nothing is emitted until all
        // queries have finished.
        emitter.onNext(collection);
        emitter.onComplete();
    }

    @Override
    public List<String> searchCorporations(String corporation) {
        String sql = "%" + corporation + "%";
        String sql1 = "%" + corporation + "%";
        String sql2 = "%" + corporation + "%";
        database =  dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT corporation FROM drug_search WHERE "
                + "corporation LIKE ? OR "
                + "corporation_ab LIKE ? OR "
                + "corporation_en_ab LIKE ?"
                + " GROUP by corporation", new String[]{sql, sql1, sql2});
       List<String> displayLists = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null&&!cursor.getString(0).isEmpty()) {
                    String mRecWord = cursor.getString(0);
                    displayLists.add(mRecWord);
                }

            }
            cursor.close();
        }
        return displayLists;

    }

    @Override
    public Flowable<List<DrugItem>> searchDrugsFiltered(String indication, HashMap<String, Object> tags) {
        // The writable handle is taken at call time. Inside subscribe it is replaced by a readable
        // one, and the query runs only on subscription.
        this.database = this.dbHelper.getWritableDatabase();
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> emitter) throws Exception {

                List<DrugItem> drugItemList = new ArrayList<>();
                setDatabase(DrugSearchDao.this, DrugSearchDao.this.dbHelper.getReadableDatabase());

                String str = indication.toUpperCase();
                String str2 = indication.toUpperCase();
                String str3 = indication.toUpperCase();
                Cursor query= null;
                // LEFT JOIN keeps drugs that have no chem_preparation row. The tag sort puts
                // tagged rows first, then generic names alphabetically. The keyword is matched
                // anywhere in any of the three indication columns.
                query = getDatabase(DrugSearchDao.this).rawQuery("SELECT id,general_id,trade_name,generic_name,dexedrine_name,corporation,corporation_en,indications,effects_and_indications,pharmacology_and_indication,locked,drug_type,cp_yuanyanyaotag FROM drug_search AS ds LEFT JOIN chem_preparation AS cpa  ON ds.id=cpa.cp_id WHERE indications LIKE ? OR effects_and_indications LIKE ? OR pharmacology_and_indication LIKE ? ORDER BY cp_yuanyanyaotag DESC,generic_name ASC", new String[]{"%" + str + "%", "%" + str2 + "%", "%" + str3 + "%"});
                while (query.moveToNext()) {
                    int drugId = query.getInt(query.getColumnIndex("id"));
                    int generalId = query.getInt(query.getColumnIndex("general_id"));
                    String tradeName = query.getString(query.getColumnIndex("trade_name"));
                    String genericName = query.getString(query.getColumnIndex("generic_name"));
                    String dexedrineName = query.getString(query.getColumnIndex("dexedrine_name"));
                    String corporation = query.getString(query.getColumnIndex("corporation"));
                    // A drug is locked only when the column is exactly 1.
                    boolean locked = query.getInt(query.getColumnIndex("locked")) == 1 ? true : false;
                    // Falls back to the English corporation when the Chinese one is null or empty.
                    if (TextUtils.isEmpty(corporation)) {
                        corporation = query.getString(query.getColumnIndex("corporation_en"));
                    }
                    // Display name is "trade-generic", else "dexedrine-generic", else generic
                    // alone. For example, trade "A" with generic "B" gives "A-B".
                    String displayName = (tradeName != null && !TextUtils.isEmpty(tradeName)) ? String.format("%s-%s", tradeName, genericName) : (!TextUtils.isEmpty(dexedrineName) ? String.format("%s-%s", dexedrineName, genericName) : genericName);
                    String drugType = query.getString(query.getColumnIndex("drug_type"));
                    int yuanyanTag = query.getInt(query.getColumnIndex("cp_yuanyanyaotag"));
                    drugItemList.add(new DrugItem(drugId, generalId, displayName, corporation, drugType, locked, yuanyanTag, 0));
                }
                query.close();
                // Tag filters run only when there are results and a non-empty map. An absent key
                // applies no filter. Values are cast to String or Integer, so a value of another
                // type throws inside subscribe, and Flowable.create delivers that as onError.
                if (drugItemList.size() > 0 && tags != null && !tags.isEmpty()) {
                    String drugType = (String) tags.get("drugType");
                    Integer insuranceTag = (Integer) tags.get("insuranceTag");
                    Integer insuranceJiaTag = (Integer) tags.get("insuranceJiaTag");
                    Integer insuranceYiTag = (Integer) tags.get("insuranceYiTag");
                    Integer yuanyanTag = (Integer) tags.get("yuanyanTag");
                    Integer essentialTag = (Integer) tags.get("essentialTag");
                    Integer highRiskTag = (Integer) tags.get("highRiskTag");
                    Integer infectionTag = (Integer) tags.get("infectionTag");
                    Integer otcTag = (Integer) tags.get("otcTag");
                    Integer rxTag = (Integer) tags.get("rxTag");
                    Integer bannedSubstancesTag = (Integer) tags.get("bannedSubstancesTag");
                    Integer drug_route_oral = (Integer) tags.get("drug_route_oral");
                    Integer drug_route_injection = (Integer) tags.get("drug_route_injection");
                    Integer drug_route_part = (Integer) tags.get("drug_route_part");
                    Integer special_pregnancy = (Integer) tags.get("special_pregnancy");
                    Integer special_breastfeeding = (Integer) tags.get("special_breastfeeding");
                    Integer special_elderly = (Integer) tags.get("special_elderly");
                    Integer special_children = (Integer) tags.get("special_children");
                    Integer special_liver = (Integer) tags.get("special_liver");
                    Integer special_renal = (Integer) tags.get("special_renal");
                    Integer special_available = (Integer) tags.get("special_available");
                    Integer special_disable = (Integer) tags.get("special_disable");
                    Integer special_careful = (Integer) tags.get("special_careful");
                    Integer special_unknown = (Integer) tags.get("special_unknown");

                    Integer instructionsTag = (Integer) tags.get("instructionsTag");
                    Integer instructions_yes = (Integer) tags.get("instructions_yes");
                    Integer instructions_no = (Integer) tags.get("instructions_no");
                    // Each filter narrows the result of the previous one, so the steps combine as
                    // AND across tags.
                    if (!TextUtils.isEmpty(drugType)) {
                        drugItemList = filterListByName(DrugSearchDao.this, drugItemList, drugType);
                    }
                    if (insuranceTag != null && insuranceTag.intValue() == 1) {
                        drugItemList = filterByKey(DrugSearchDao.this, drugItemList, null);
                    }
                    if (insuranceTag != null && insuranceTag.intValue() == 1) {
                        drugItemList = filterByKey(DrugSearchDao.this, drugItemList, null);
                    }

                    // This keeps the union of key "1" and key "2" matches taken from the current
                    // list, in that order.
                    if (insuranceJiaTag != null && insuranceJiaTag.intValue() == 1) {
                        List<DrugItem> list8 = filterByKey(DrugSearchDao.this, drugItemList, "1");
                        list8.addAll(filterByKey(DrugSearchDao.this, drugItemList, "2"));
                        drugItemList = list8;
                    }
                    if (insuranceYiTag != null && insuranceYiTag.intValue() == 1) {
                        List<DrugItem> list9 = filterByKey(DrugSearchDao.this, drugItemList, "3");
                        list9.addAll(filterByKey(DrugSearchDao.this, drugItemList, "4"));
                        drugItemList = list9;
                    }
                    // Filters in memory on the item's own tag and runs no query.
                    if (yuanyanTag != null && yuanyanTag.intValue() == 1) {
                        List<DrugItem> list10 = new ArrayList<>();
                        for (DrugItem item : drugItemList) {
                            if (item.getYuanyanText() == 1) {
                                list10.add(item);
                            }
                        }
                        drugItemList = list10;
                    }
                    if (essentialTag != null && essentialTag.intValue() == 1) {
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_essential_tag=1", "hp_essential_tag=1");
                    }
                    if (highRiskTag != null && highRiskTag.intValue() == 1) {
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_high_risk_tag=1", null);
                    }
                    if (infectionTag != null && infectionTag.intValue() == 1) {
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_infection_drug_tag=1", null);
                    }
                    if (otcTag != null && otcTag.intValue() == 1) {
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_otc_tag>0", "hp_otc_tag>0");
                    }
                    if (rxTag != null && rxTag.intValue() == 1) {
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_otc_tag=0", "hp_otc_tag=0");
                    }
                    if (bannedSubstancesTag != null && bannedSubstancesTag.intValue() == 1) {
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_banned_substances_tag=1", "hp_banned_substances_tag");
                    }
                    // Route filtering runs when any route key is present, even with value 0. Other
                    // tags need the value 1.
                    if (drug_route_oral != null || drug_route_injection != null || drug_route_part != null) {
                        drugItemList = sliceList(DrugSearchDao.this, drugItemList, drug_route_oral, drug_route_injection, drug_route_part);
                    }
                    // Any special-population flag equal to 1 sends the list through
                    // filterAndNotify, and emission then happens in the listener. The mapToText
                    // result is split on "-" and two pieces are read, so it must hold a "-" with
                    // text after it, or split[1] throws.
                    if ((special_pregnancy != null && special_pregnancy.intValue() == 1) || ((special_breastfeeding != null && special_breastfeeding.intValue() == 1) || ((special_elderly != null && special_elderly.intValue() == 1) || ((special_children != null && special_children.intValue() == 1) || ((special_liver != null && special_liver.intValue() == 1) || ((special_renal != null && special_renal.intValue() == 1) || ((special_available != null && special_available.intValue() == 1) || ((special_disable != null && special_disable.intValue() == 1) || ((special_careful != null && special_careful.intValue() == 1) || (special_unknown != null && special_unknown.intValue() == 1)))))))))) {
                        String[] split = mapToText(DrugSearchDao.this, tags).split("-");
                        filterAndNotify(DrugSearchDao.this, drugItemList, split[0], split[1], new DrugFilterListener() {
                            @Override
                            public void onDrugsFiltered(List<DrugItem> list) {
                                // When emitPaged returns true, emission is left to it. Only on
                                // false is the filtered list emitted here.
                                if (!emitPaged(DrugSearchDao.this, list, instructionsTag, instructions_yes, instructions_no, emitter)) {
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }
                        });
                        // Returns here so the onNext/onComplete at the end does not fire as well.
                        // The listener emits and completes instead.
                        return;
                    } else if (emitPaged(DrugSearchDao.this, drugItemList, instructionsTag, instructions_yes, instructions_no, emitter)) {
                        return;
                    }
                }
                emitter.onNext(drugItemList);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

    }

    /**
     * Returns null rather than an empty list when there are no children. Closes the shared
     * database before returning, so other methods must reopen it.
     */
    public synchronized List<CategoryNode2> loadCategoryTree(String str) {
        DrugSearchDao.this.database = DrugSearchDao.this.dbHelper.getReadableDatabase();
        String str2 = "select * from drug_category_tree where dct_drug_category_tree_code like ? order by dct_drug_category_tree_code";
        // Appending "__" matches codes exactly two characters longer than str, which are the
        // direct children only. For example, "01" matches "0101" but not "010101".
        Cursor rawQuery = DrugSearchDao.this.database.rawQuery(str2, new String[]{str + "__"});
        if (!rawQuery.moveToFirst()) {
            rawQuery.close();
            DrugSearchDao.this.database.close();
            return null;
        }
        List<CategoryNode2> nodes = new ArrayList<>();
        do {
            CategoryNode2 node = new CategoryNode2();
            List<CategoryNode2> nodes2 = nodes;
            node.categoryId = rawQuery.getInt(rawQuery.getColumnIndex("dct_drug_category_id"));
            node.id =  rawQuery.getInt(rawQuery.getColumnIndex("dct_id"));
            node.name = rawQuery.getString(rawQuery.getColumnIndex("dct_drug_category_name"));
            node.treeCode = rawQuery.getString(rawQuery.getColumnIndex("dct_drug_category_tree_code"));
            // hasSubCategories runs while the database is still open, before the close below.
            node.hasNextLevel = hasSubCategories(node.treeCode, DrugSearchDao.this.database);
            nodes2.add(node);
            // After the node with category id 1500600, a node carrying only a name is inserted.
            // Its other fields keep their defaults, so consumers must handle a node with no
            // treeCode.
            if (node.categoryId == 1500600) {
                CategoryNode2 node2= new CategoryNode2();
                node2.name="疾病相关药物分类";
                nodes2.add(node2);
            }
        } while (rawQuery.moveToNext());
        rawQuery.close();
        DrugSearchDao.this.database.close();
        return nodes;
    }


    @Override
    public List<String> searchGenericNames(String genericName) {

        String sql = "%" + genericName + "%";
        String sql1 = "%" + genericName + "%";
        String sql2 = "%" + genericName + "%";
        String sql3 = "%" + genericName + "%";
        String sql4 = "%" + genericName + "%";
        database =  dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT generic_name FROM drug_search WHERE "
                + "generic_name LIKE ? OR "
                + "generic_name LIKE ? OR "
                + "generic_name_alphabet LIKE ? OR "
                + "generic_name_alphabet_ab LIKE ? OR "
                + "generic_name_english LIKE ?"
                + " GROUP by generic_name", new String[]{sql, sql1, sql2, sql3, sql4});
        List<String> displayLists = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null&&!cursor.getString(0).isEmpty()) {
                    String mRecWord = cursor.getString(0);
                    displayLists.add(mRecWord);
                }

            }
            cursor.close();
        }
        return displayLists;

    }


    @Override
    public Flowable<List<DrugItem>> searchDrugsByIndication2(String str2) {
        // Only keywords containing Chinese are searched. Any other keyword emits one empty list.
        if (StringUtils.containsChinese(str2)) {
            DrugSearchDao.this.database = dbHelper.getWritableDatabase();
            return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
                @Override
                public void subscribe(FlowableEmitter<List<DrugItem>> emitter) throws Exception {
                    List<DrugItem> drugItemList = new ArrayList<>();
                    // Results are ordered by corporation_weight ascending and matched anywhere in
                    // indications.
                    Cursor cursor = getDatabase(DrugSearchDao.this).query("drug_search",new String[]{"id","general_id","trade_name","generic_name","dexedrine_name","corporation","drug_type"},"indications LIKE ?",new String[]{"%"+str2+"%"},null,null,"corporation_weight");
                    while (cursor.moveToNext()) {
                        int drugId = cursor.getInt(cursor.getColumnIndex("id"));
                        int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
                        String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
                        String genericName = cursor.getString(cursor.getColumnIndex("generic_name"));
                        String dexedrineName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
                        String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
                        // Here the fallback is "generic-dexedrine", the reverse of
                        // searchDrugsFiltered. Items are always unlocked, with tags 0.
                        String displayName = (tradeName != null && !TextUtils.isEmpty(tradeName)) ? String.format("%s-%s", tradeName, genericName) : (!TextUtils.isEmpty(dexedrineName) ? String.format("%s-%s", genericName, dexedrineName) : genericName);
                        String drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
                        drugItemList.add(new DrugItem(drugId, generalId, displayName, corporation,drugType,false,0,0));
                    }
                    cursor.close();
                    emitter.onNext(drugItemList);
                    emitter.onComplete();
                }
            }, BackpressureStrategy.BUFFER);
        }else{
            return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
                @Override
                public void subscribe(FlowableEmitter<List<DrugItem>> emitter) throws Exception {
                    emitter.onNext(new ArrayList<DrugItem>());
                    emitter.onComplete();
                }
            }, BackpressureStrategy.BUFFER);
        }
    }


    @Override
    public List<String> loadIngredientIds(int preparationId) {
        // preparationId is an int, so the text joined into the SQL is always a number.
        String IngredientIdSql = "select ingredient_ids from drug_search" +
                " where id="+preparationId;
        database =  dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(IngredientIdSql, null);
        List<String> ingredientIdBeans = new ArrayList<>();
        // Adds one entry per row, with the stored value as is. A null column gives a null entry.
        while (cursor.moveToNext()) {
            String IngredientIds =cursor.getString(cursor.getColumnIndex("ingredient_ids"));
            ingredientIdBeans.add(IngredientIds);
        }
        cursor.close();
        // Closes the shared database. Later calls reopen it through dbHelper.
        database.close();
        return ingredientIdBeans;
    }

    @Override
    public List<String> searchTradeNames(String tradeName) {
        String sql = "%" + tradeName + "%";
        String sql1 = "%" + tradeName + "%";
        String sql2 = "%" + tradeName + "%";
        String sql4 = "%" + tradeName + "%";
        database =  dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT trade_name FROM drug_search WHERE "
                + "trade_name LIKE ? OR "
                + "trade_name_alphabet LIKE ? OR "
                + "trade_name_alphabet_ab LIKE ? OR "
                + "trade_name_english LIKE ?"
                + " GROUP by trade_name", new String[]{sql, sql1, sql2, sql4});
        List<String> displayLists = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null&&!cursor.getString(0).isEmpty()) {
                    String mRecWord = cursor.getString(0);
                    displayLists.add(mRecWord);
                }

            }
            cursor.close();
        }
        return displayLists;

    }
}
