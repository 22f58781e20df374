package cyvovik;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.ky.medical.reference.bean.DrugSearchBean;

import app.database.DatabaseHelper2;
import app.http2.DebugLog;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import datasource.DrugDataSource;
import search.SearchSource;
import app.reference.entry.CategoryNode2;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugErrorColumns;
import entity.DrugGroup;
import entity.DrugGroupItem;

import drug.model.DrugInstruction;
import drug.model.DrugItem;
import drug.model.DrugItem2;

public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns {
    public static final Map<String, String> cache = new HashMap<>();
    public static final String logTag;

    public SQLiteDatabase database;
    public ResultCallback listener;
    public DatabaseHelper2 dbHelper;

    public interface ResultCallback {
        void onResult(List<DrugItem> result);
    }

    public interface DrugFilterListener {
        void onDrugsFiltered(List<DrugItem> result);
    }

    /**
     * Reads the row the cursor is already on and never moves or closes it. It returns null only
     * for a null cursor. Both empty-string arguments are always blank here.
     */
    public final DrugInstruction readDrugInfo(Cursor cursor) {
        if (cursor == null) return null;
        int id = cursor.getInt(cursor.getColumnIndex("cp_id"));
        int generalId = cursor.getInt(cursor.getColumnIndex("cp_general_id"));
        String tradeName = cursor.getString(cursor.getColumnIndex("cp_trade_name"));
        String genericName = cursor.getString(cursor.getColumnIndex("cp_generic_name"));
        String dcName = cursor.getString(cursor.getColumnIndex("dc_name"));
        // fall back to the English name when the Chinese one is empty
        String categoryName = dcName.isEmpty() ? cursor.getString(cursor.getColumnIndex("dc_en_name")) : dcName;
        String specification = cursor.getString(cursor.getColumnIndex("cp_specification"));
        int originalDrugTag = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));
        int instructionsType = cursor.getInt(cursor.getColumnIndex("cp_instructions_type"));

        return new DrugInstruction(id, generalId, tradeName, "", genericName, "", categoryName, specification,
                originalDrugTag, instructionsType);
    }

    /**
     * queryColumns must end at the table name, because " where " is appended straight after it.
     * orderBy must not be empty, because it follows a comma. Returns null rather than an empty
     * list when nothing matches.
     */
    public final List<DrugSearchBean> queryGenericNameLike(String text, String queryColumns, String orderBy,
                                                    SQLiteDatabase db, boolean isChinese) {
        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);
        String pattern;
        // Chinese input matches anywhere in the name ("%text%"). Letter input matches only at the
        // start of the abbreviation ("text%").
        if (isChinese) {
            builder.append(" where ");
            builder.append("generic_name" + " LIKE ?");
            pattern = "%" + text + "%";

            // Shorter names sort first, so for "ab" the name "ab" ranks above "abc".
            builder.append(" order by LENGTH(" + "generic_name" + ") asc");
            builder.append(",");
            builder.append(orderBy);
        }
        else {
            builder.append(" where ");
            builder.append("generic_name_alphabet_ab" + " LIKE ?");
            pattern = text + "%";

            builder.append(" order by LENGTH(" + "generic_name_alphabet_ab" + ") asc");
            builder.append(",");
            builder.append(orderBy);
        }

        Cursor cursor = db.rawQuery(builder.toString(), new String[]{pattern}); // 查询
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> searchBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean drugSearchBean = readDrugSearchBean(cursor, false);
                // Every row from these queries is flagged isFromCF.
                drugSearchBean.isFromCF = true;
                searchBeans.add(drugSearchBean);
            }
            cursor.close();
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    /**
     * " as ds " is appended to queryColumns, so queryColumns must end with the bare table name.
     * Its select list may refer to the ds and dai aliases.
     */
    public final List<DrugSearchBean> queryIngredientExact(String text, String queryColumns, String orderBy,
                                                    SQLiteDatabase db, boolean isChinese) {
        long s1 = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);
        builder.append(" as ds ");
        builder.append("inner join drug_active_ingredients as dai ");
        builder.append("on dai.");
        if (isChinese) {
            builder.append("dai_ingredient_name");
        }
        else {
            builder.append("dai_ingredient_alphabet_ab");
        }
        // This is an exact equality, not LIKE, so case and full spelling must match the stored
        // ingredient.
        builder.append("=");
        builder.append("?");
        builder.append(" and ");
        builder.append("dai.");
        builder.append("dai_preparation_id");
        builder.append("=");
        builder.append("ds.");
        builder.append("general_id");

        builder.append(" order by ");
        builder.append(orderBy);

        Cursor cursor = db.rawQuery(builder.toString(), new String[]{String.valueOf(text)}); // 查询
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> searchBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean drugSearchBean = readDrugSearchBean(cursor, false);
                drugSearchBean.isFromCF = true;
                searchBeans.add(drugSearchBean);
            }
            cursor.close();
            long s2 = System.currentTimeMillis();
            // Timing is logged only when rows were found.
            DebugLog.logDebug(logTag, "成分名全匹配：" + (s2 -s1));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryIngredientPrefix(String text, String queryColumns,
        String orderBy, String groupBy, SQLiteDatabase db, boolean isChinese) {

        long s1 = System.currentTimeMillis();
        // Chooses which ingredient column is matched. The sort below always uses the abbreviation
        // column's length, even for Chinese input.
        String lableText = isChinese ? "dai_ingredient_name" :
                "dai_ingredient_alphabet_ab";

        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);
        builder.append(" as ds ");
        builder.append("inner join drug_active_ingredients as dai ");
        builder.append("on dai.");
        builder.append(lableText);
        builder.append(" LIKE ");
        builder.append("?");
        builder.append(" and");
        builder.append(" dai.");
        builder.append("dai_preparation_id");
        builder.append("=");
        builder.append("ds.");
        builder.append("general_id");

        // group by has to come before order by in SQL. Because of that, it is appended first and
        // only when non-empty.
        if (!TextUtils.isEmpty(groupBy)) {
            builder.append(" group by ");
            builder.append(groupBy);
        }

        builder.append(" order by LENGTH(" + "dai_ingredient_alphabet_ab" + ") asc");
        builder.append(",");
        builder.append(orderBy);

        Cursor cursor = db.rawQuery(builder.toString(), new String[]{text + "%"}); // 查询
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> searchBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean drugSearchBean = readDrugSearchBean(cursor, false);
                drugSearchBean.isFromCF = true;
                searchBeans.add(drugSearchBean);
            }
            cursor.close();
            long s2 = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "成分名前缀匹配：" + (s2 - s1));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryIngredientFullPinyinPrefix(String text, String queryColumns,
        String orderBy, String groupBy, SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);

        long s1 = System.currentTimeMillis();

        builder.append(" as ds ");
        builder.append("inner join drug_active_ingredients as dai ");
        builder.append("on dai.");
        builder.append("dai_ingredient_alphabet");
        builder.append(" LIKE ");
        builder.append("?");
        builder.append(" and ");
        builder.append("dai.");
        builder.append("dai_preparation_id");
        builder.append("=");
        builder.append("ds.");
        builder.append("general_id");

        if (!TextUtils.isEmpty(groupBy)) {
            builder.append(" group by ");
            builder.append(groupBy);
        }

        builder.append(" order by LENGTH(" + "dai_ingredient_alphabet" + ") asc");
        builder.append(",");
        builder.append(orderBy);

        Cursor cursor = db.rawQuery(builder.toString(), new String[]{text + "%"}); // 查询
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> searchBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean drugSearchBean = readDrugSearchBean(cursor, false);
                drugSearchBean.isFromCF = true;
                searchBeans.add(drugSearchBean);
            }
            cursor.close();
            long s2 = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "成分名全拼前缀匹配：" + (s2 - s1));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryTradeNameLike(String text, String queryColumns, String orderBy,
                                                   SQLiteDatabase db, boolean isChinese) {
        // Despite the method name, both columns match by prefix (text + "%").
        String lableText = isChinese? "trade_name": "trade_name_alphabet_ab";

        long s1 = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);

            builder.append(" where ");
            builder.append(lableText + " LIKE ? ");

            builder.append("order by LENGTH(" + lableText + ") asc");
            builder.append(",");
            builder.append(orderBy);

        Cursor cursor = db.rawQuery(builder.toString(), new String[]{text + "%"}); // 查询
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> searchBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean drugSearchBean = readDrugSearchBean(cursor, false);
                drugSearchBean.isFromCF = true;
                searchBeans.add(drugSearchBean);
            }
            cursor.close();
            long s2 = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "商品名前缀匹配：" + (s2 - s1));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryGenericNamePrefix(String text, String queryColumns, String orderBy,
                                                   SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);

        builder.append(" where ");
        // Matches the full-pinyin generic name. The results are then sorted by trade_name length
        // and then dexedrine_name length, not by the matched column.
        builder.append("generic_name_alphabet" + " LIKE ?");

        builder.append(" order by LENGTH(" + "trade_name" + ") asc");
        builder.append(",LENGTH(" + "dexedrine_name" + ") asc");
        builder.append(",");
        builder.append(orderBy);

        Cursor cursor = db.rawQuery(builder.toString(), new String[]{text + "%"}); // 查询
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> searchBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean drugSearchBean = readDrugSearchBean(cursor, false);
                drugSearchBean.isFromCF = true;
                searchBeans.add(drugSearchBean);
            }
            cursor.close();
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryTradeNamePrefix(String text, String queryColumns, String orderBy,
                                                     SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);

        long s1 = System.currentTimeMillis();

        builder.append(" where ");
        builder.append("trade_name_alphabet" + " LIKE ?");

        builder.append(" order by LENGTH(" + "trade_name" + ") asc");
        builder.append(",");
        builder.append(orderBy);

        Cursor cursor = db.rawQuery(builder.toString(), new String[]{text + "%"}); // 查询
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> searchBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean drugSearchBean = readDrugSearchBean(cursor, false);
                drugSearchBean.isFromCF = true;
                searchBeans.add(drugSearchBean);
            }
            cursor.close();
            long s2 = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "商品名全拼前缀匹配：" + (s2 - s1));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    /**
     * Returns "" for a null map. Otherwise it always contains one "-": the flags set to 1 among
     * the first six keys come before it, and those among the last four come after it. Each value
     * must be an Integer or absent, or the cast throws.
     */
    public final String buildSpecialCrowdCode(HashMap<String, Object> map) {
        if (map == null) return "";

        Integer pregnancy = (Integer) map.get("special_pregnancy");    //1
        Integer breastfeeding = (Integer) map.get("special_breastfeeding");  //2
        Integer elderly = (Integer) map.get("special_elderly");     //3
        Integer children = (Integer) map.get("special_children");    //4
        Integer liver = (Integer) map.get("special_liver");      //5
        Integer renal = (Integer) map.get("special_renal");      //6

        Integer available = (Integer) map.get("special_available");
        Integer disable = (Integer) map.get("special_disable");
        Integer careful = (Integer) map.get("special_careful");
        Integer unknown = (Integer) map.get("special_unknown");

        String num1 = "";
        String num2 = "";

        // Each code is prepended, so the later flags come first. With pregnancy, liver and renal
        // set, this gives "6,5,1,", and the trim below turns it into "6,5,1".
        if (pregnancy != null && pregnancy == 1) {
            num1 = "1," + num1;
        }
        if (breastfeeding != null && breastfeeding == 1) {
            num1 = "2," + num1;
        }
        if (elderly != null && elderly == 1) {
            num1 = "3," + num1;
        }
        if (children != null && children == 1) {
            num1 = "4," + num1;
        }
        if (liver != null && liver == 1) {
            num1 = "5," + num1;
        }
        if (renal != null && renal == 1) {
            num1 = "6," + num1;
        }

        // The string can only end with a trailing comma, so removing one character is enough. If
        // no flags are set, num1 stays "".
        if (!num1.isEmpty() && String.valueOf(num1.charAt(num1.length()-1)).equals(",")) {
            num1 = num1.substring(0, num1.length()-1);
        }

        if (available != null && available == 1) {
            num2 = "1," + num2;
        }
        if (disable != null && disable == 1) {
            num2 = "2," + num2;
        }
        if (careful != null && careful == 1) {
            num2 = "3," + num2;
        }
        if (unknown != null && unknown == 1) {
            num2 = "4," + num2;
        }
        if (!num2.isEmpty() && String.valueOf(num2.charAt(num2.length()-1)).equals(",")) {
            num2 = num2.substring(0, num2.length()-1);
        }

        // No flags at all gives "-". Only pregnancy plus careful gives "1-3".
        return num1 + "-" + num2;
    }

    /**
     * Reassigns the shared database field. Returns an empty list, never null, when nothing
     * matches. The generic name must match exactly.
     */
    public  List<DrugItem2> findPreparationsByGeneric(String text) {
        database = dbHelper.getWritableDatabase();
        List<DrugItem2> result = new ArrayList<>();
        StringBuffer builder = new StringBuffer();
        builder.append("SELECT *");
        builder.append(" FROM ");
        builder.append("drug_search");
        builder.append(" AS a ,");

        builder.append("chem_preparation");
        builder.append(" AS b ");


        builder.append(" where a.");
        builder.append("generic_name");

        builder.append(" = ?");
        builder.append(" AND a.id = b.cp_id ");
        // Rows with a higher cp_yuanyanyaotag come first.
        builder.append(" ORDER BY b.cp_yuanyanyaotag DESC");
        Cursor cursor = database.rawQuery(builder.toString(), new String[]{String.valueOf(text)});
        while (cursor.moveToNext()) {
            DrugInstruction chemPreperation = readChemPreparation(cursor);
            if (chemPreperation != null) {
                result.add(chemPreperation);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Nothing runs until subscription. Each subscriber triggers a fresh query.
     */
    public Single<Set<Integer>> queryIdSet(int id) {
        return Single.create(emitter -> emitIdSet(id, emitter));
    }

    public Flowable<List<String>> searchNames(String text) {
        // BUFFER keeps every emitted list until the subscriber takes it.
        return Flowable.create(emitter -> emitNames(text, emitter), BackpressureStrategy.BUFFER);
    }

    /**
     * Consumes the cursor from its current position to the end and leaves it open. hasChildren is
     * looked up through the database field, which must be open at this point.
     */
    public final List<CategoryNode2> readCategoryNodes(Cursor cursor) {
        List<CategoryNode2> nodes = new ArrayList<>();
        while (cursor.moveToNext()) {
            CategoryNode2 node = new CategoryNode2();
            node.categoryId = cursor.getInt(cursor.getColumnIndex("dct_drug_category_id"));
            node.id = cursor.getInt(cursor.getColumnIndex("dct_id"));
            node.name = cursor.getString(cursor.getColumnIndex("dct_drug_category_name"));
            node.treeCode = cursor.getString(cursor.getColumnIndex("dct_drug_category_tree_code"));
            node.hasChildren = hasSubCategories(node.treeCode, database);
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Groups follow the order of keys. A key with no matching items produces no group. A repeated
     * key produces a repeated group. Items whose category is not in keys are dropped.
     */
    public final List<DrugGroup> groupByCategory(List<DrugGroupItem> items, List<String> keys) {
        List<DrugGroup> groups = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            List<DrugGroupItem> matched = new ArrayList<>();
            for (int j = 0; j < items.size(); j++) {
                if (keys.get(i).equals(items.get(j).category)) {
                    matched.add(items.get(j));
                }
            }
            if (matched.size() > 0) {
                DrugGroup group = new DrugGroup();
                group.items = matched;
                group.name = keys.get(i);
                groups.add(group);
            }
        }
        return groups;
    }

    public Flowable<List<List<CategoryNode2>>> loadCategoryTrees(final int drugId) {
        return Flowable.create(new FlowableOnSubscribe<List<List<CategoryNode2>>>() {
            @Override
            public void subscribe(FlowableEmitter<List<List<CategoryNode2>>> e) throws Exception {
                List<List<CategoryNode2>> nodes = new ArrayList<>();
                // The database is opened when a subscriber arrives, not when loadCategoryTrees is
                // called.
                DrugSearchDao.this.database = DrugSearchDao.this.dbHelper.getReadableDatabase();
                String sql2 = "select cats from drug_search where id = "+drugId;
                Cursor cursor = database.rawQuery(sql2, null);
                // If drugId has no drug_search row, the getString below throws. Flowable.create
                // then delivers that as onError instead of a result.
                cursor.moveToFirst();

                String cats = cursor.getString(cursor.getColumnIndex("cats"));
                cursor.close();
                // A null or empty cats value emits a single empty list.
                if (cats != null && !cats.equals("")) {
                    //拆分
                    String[] split = cats.split(",");
                    // Builds one list per entry in cats, in cats order. Entries with no
                    // drug_category_tree row are skipped, so the result can be shorter than cats.
                    // Each entry is placed unquoted into the SQL as a dct_id value.
                    for (int i = 0; i < split.length; i++) {
                        List<CategoryNode2> siblings = new ArrayList<>();
                        String sql3 = "select "+"dct_drug_category_tree_code"
                                +" from "+"drug_category_tree"
                                +" where "+"dct_id"+" = "+split[i];
                        Cursor c3 = database.rawQuery(sql3, null);
                        c3.moveToFirst();
                        if (c3.getCount() == 0) { //没有查询到
                            continue;
                        }
                        String code = c3.getString(c3.getColumnIndex("dct_drug_category_tree_code"));
                        int len = code.length();
                        c3.close();

                        StringBuilder builder = new StringBuilder(128);
                        builder.append(" select ");
                        builder.append("dct_id");    //0
                        builder.append(",");
                        builder.append("dct_drug_category_id"); // 1
                        builder.append(",");
                        builder.append("dct_drug_category_name");   // 2
                        builder.append(", ");
                        builder.append("dct_drug_category_tree_code");  // 3
                        builder.append(" from ");
                        builder.append("drug_category_tree");
                        builder.append(" where ");

                        builder.append("dct_drug_category_tree_code");
                        builder.append(" = '");
                        builder.append(code);
                        builder.append("' ");
                        // also select every ancestor code, two characters shorter per level
                        while ((len = (len-2)) > 1) {
                            builder.append(" or "+"dct_drug_category_tree_code");
                            builder.append(" = '");
                            builder.append(code.substring(0, len));
                            builder.append("'");
                        }
                        // A prefix sorts before any longer code that starts with it. So each list
                        // runs from the top ancestor down to the drug's own category.
                        builder.append(" order by ");
                        builder.append("dct_drug_category_tree_code ");

                        Cursor c4 = database.rawQuery(builder.toString(), null);
                        while (c4.moveToNext()) {
                            CategoryNode2 node = new CategoryNode2();
                            node.treeCode = c4.getString(c4.getColumnIndex("dct_drug_category_tree_code"));
                            node.name = c4.getString(c4.getColumnIndex("dct_drug_category_name"));
                            node.id = c4.getInt(c4.getColumnIndex("dct_id"));
                            node.categoryId = c4.getInt(c4.getColumnIndex("dct_drug_category_id"));
                            siblings.add(node);
                        }
                        c4.close();

                        nodes.add(siblings);
                    }
                }
                //加载分类完毕
                DrugSearchDao.this.database.close();
                e.onNext(nodes);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Same grouping as groupByCategory, but it matches on subCategory.
     */
    public final List<DrugGroup> groupBySubCategory(List<DrugGroupItem> items, List<String> keys) {
        List<DrugGroup> groups = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            List<DrugGroupItem> matched = new ArrayList<>();
            for (int j = 0; j < items.size(); j++) {
                if (keys.get(i).equals(items.get(j).subCategory)) {
                    matched.add(items.get(j));
                }
            }
            if (matched.size() > 0) {
                DrugGroup group = new DrugGroup();
                group.items = matched;
                group.name = keys.get(i);
                groups.add(group);
            }
        }
        return groups;
    }
}
