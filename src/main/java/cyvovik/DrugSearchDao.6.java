package cyvovik;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.SignatureUtil;
import com.ky.medical.reference.common.util.UserUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import datasource.DrugDataSource;

import org.json.JSONArray;
import org.json.JSONObject;

import app.http2.StringUtils;
import util.CryptoUtils;
import cipher.CipherUtils;
import app.reference.entry.CategoryNode2;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugErrorColumns;

import app.feedback.Logger2;
import app.common.ResultObserver;
import app.database.DatabaseHelper2;
import search.SearchSource;

import drug.model.DrugItem;
import drug.model.DrugItem2;
import drug.model.GeneralItem;
import drug.model.DrugInstruction;
import drug.model.Ingredient;

/**
 * 检索数据接口
 */
public class DrugSearchDao implements SearchSource,DrugDataSource,DaColumns,DrugErrorColumns {
    public static final String logTag;

    public static String DB_NAME;
    public SQLiteDatabase mDatabase;
    public DrugFilterListener filterListener;
    public DatabaseHelper2 mDBHelper;

    public ResultCallback listener;
    public static final Map<String, String> cache = new HashMap<>();

    public Flowable<LinkedHashSet<DrugItem2>> searchDrugsByKeyword2(final String keyword) {
        if (StringUtils.containsChinese(keyword)) {
            mDatabase = mDBHelper.getWritableDatabase();
            return Flowable.create((FlowableEmitter<LinkedHashSet<DrugItem2>> emitter) -> {
                LinkedHashSet<DrugItem2> arrayList = new LinkedHashSet<>();
                Cursor query = getDatabase(DrugSearchDao.this).query("drug_search", new String[]{"general_id", "generic_name", "trade_name"}, "generic_name LIKE ?", new String[]{'%' + keyword.toUpperCase() + '%'}, null, null, "generic_weight DESC");
                while (query.moveToNext()) {
                    GeneralItem cursorToItem = cursorToItem(DrugSearchDao.this, query);
                    if (cursorToItem != null) {
                        arrayList.add(cursorToItem);
                    }
                }
                Cursor query2 = getDatabase(DrugSearchDao.this).query("drug_category_tree", null, "dct_drug_category_name LIKE ?", new String[]{'%' + keyword + '%'}, null, null, null);
                while (query2.moveToNext()) {
                    CategoryNode2 categoryNode2 = new CategoryNode2();
                    categoryNode2.categoryId = query2.getInt(query2.getColumnIndex("dct_drug_category_id"));
                    categoryNode2.id = query2.getInt(query2.getColumnIndex("dct_id"));
                    categoryNode2.categoryName = query2.getString(query2.getColumnIndex("dct_drug_category_name"));
                    String string = query2.getString(query2.getColumnIndex("dct_drug_category_tree_code"));
                    categoryNode2.treeCode = string;
                    categoryNode2.exists = checkExists(DrugSearchDao.this, string, getDatabase(DrugSearchDao.this));
                    arrayList.add(categoryNode2);
                }
                if (query2.getCount() == 0) {
                    Cursor rawQuery = getDatabase(DrugSearchDao.this).query("drug_search", new String[]{"id", "general_id", "trade_name", "generic_name", "dexedrine_name", "corporation", "drug_type"}, "indications LIKE ?", new String[]{'%' + keyword + '%'}, null, null, "corporation_weight");
                    while (rawQuery.moveToNext()) {
                        int i = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                        int i2 = rawQuery.getInt(rawQuery.getColumnIndex("general_id"));
                        String string2 = rawQuery.getString(rawQuery.getColumnIndex("trade_name"));
                        String string3 = rawQuery.getString(rawQuery.getColumnIndex("generic_name"));
                        String string4 = rawQuery.getString(rawQuery.getColumnIndex("dexedrine_name"));
                        String string5 = rawQuery.getString(rawQuery.getColumnIndex("corporation"));
                        if (string2 != null && !TextUtils.isEmpty(string2)) {
                            string4 = String.format("%s-%s", string2, string3);
                        } else if (!TextUtils.isEmpty(string4)) {
                            string4 = String.format("%s-%s", string3, string4);
                        } else {
                            string4 = string3;
                        }
                        String string6 = rawQuery.getString(rawQuery.getColumnIndex("drug_type"));
                        DrugItem drugItem = new DrugItem(i, i2, string4, string5, string6, false, 0, 0);

                        arrayList.add(drugItem);
                    }
                    rawQuery.close();
                }
                emitter.onNext(arrayList);
                emitter.onComplete();
                query.close();
                query2.close();
            }, BackpressureStrategy.BUFFER);
        }
        return Flowable.create((FlowableOnSubscribe<LinkedHashSet<DrugItem2>>) emitter -> {
            emitter.onNext(new LinkedHashSet<>());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }


    public interface ResultCallback {
        void onResult(List<DrugItem> list);
    }

    public interface  DrugFilterListener {
        void onDrugsFiltered(List<DrugItem> list);
    }

    public final void searchDrugsEmit(String keyword, FlowableEmitter emitter) throws Exception {
        List<GeneralItem> localItems = new ArrayList<>();
        String[] columns = new String[]{"id", "general_id", "generic_name", "trade_name", "corporation_order", "corporation", "corporation_en"};
        mDatabase = mDBHelper.getReadableDatabase();
        Cursor cursor;
        if (StringUtils.containsChinese(keyword)) {
            cursor = mDatabase.query("drug_search", columns, "generic_name LIKE ?", new String[]{(keyword.toUpperCase() + '%')}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    localItems.add(gi);
                }
            }
            cursor.close();
            //支持包含搜索
            cursor = mDatabase.query("drug_search", columns, "generic_name LIKE ?", new String[]{"_%" + keyword.toUpperCase() + '%'}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    localItems.add(gi);
                }
            }
            cursor.close();
        } else {
            cursor = mDatabase.query("drug_search", columns, "generic_name_alphabet_ab LIKE ?", new String[]{(keyword.toUpperCase() + '%')}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    localItems.add(gi);
                }
            }
            cursor.close();
            //支持包含搜索
            if (keyword.length() >= 2) {
                cursor = mDatabase.query("drug_search", columns, "generic_name_alphabet_ab LIKE ? AND pinyin_baohan_pipei=1", new String[]{"_%" + keyword.toUpperCase() + '%'}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
                while (cursor.moveToNext()) {
                    GeneralItem gi = readCorporation(cursor);
                    if (gi != null) {
                        localItems.add(gi);
                    }
                }
                cursor.close();
            }

            cursor = mDatabase.query("drug_search", columns, "generic_name_alphabet LIKE ?", new String[]{(keyword.toUpperCase() + '%')}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    localItems.add(gi);
                }
            }
            cursor.close();
            //支持包含搜索
            if (keyword.length() >= 2) {
                cursor = mDatabase.query("drug_search", columns, "generic_name_alphabet LIKE ? AND pinyin_baohan_pipei=1", new String[]{"_%" + keyword.toUpperCase() + '%'}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
                while (cursor.moveToNext()) {
                    GeneralItem gi = readCorporation(cursor);
                    if (gi != null) {
                        localItems.add(gi);
                    }
                }
                cursor.close();
            }

            //英文查询
            cursor = mDatabase.query("drug_search", columns, "generic_name_english LIKE ?", new String[]{keyword + "%"}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    localItems.add(gi);
                }
            }
            cursor.close();

        }
        // group the items by general name, keeping the first item of each group as its head
        Map<String, LinkedHashSet<DrugItem2>> tempMap = new LinkedHashMap<>();
        Map<String, GeneralItem> allItemMap = new LinkedHashMap<>();
        for (GeneralItem localItem : localItems) {
            LinkedHashSet<DrugItem2> tempSet = tempMap.get(localItem.getGeneralName());
            if (tempSet == null) {
                tempSet = new LinkedHashSet<>();
                tempMap.put(localItem.getGeneralName(), tempSet);
                allItemMap.put(localItem.getGeneralName(), localItem);
            }
            tempSet.add(localItem);
        }

        LinkedHashSet<DrugItem2> resultSet = new LinkedHashSet<>();
        for (Map.Entry<String, LinkedHashSet<DrugItem2>> itemEntry : tempMap.entrySet()) {
            LinkedHashSet<DrugItem2> tempSet = itemEntry.getValue();
            allItemMap.get(itemEntry.getKey()).setItems(tempSet);
        }

        for (Map.Entry<String, GeneralItem> itemEntry : allItemMap.entrySet()) {
            resultSet.add(itemEntry.getValue());
        }

        emitter.onNext(resultSet);
        emitter.onComplete();
    }

    public final List<DrugItem> filterByInsurance(List<DrugItem> items_, String type) {
        if (null == items_ || items_.size() == 0) {
            return items_;
        }

        StringBuilder idBuilder = new StringBuilder();
        for (DrugItem item : items_) {
            idBuilder.append(item.getGeneralIdText()).append(",");
        }
        String ids = idBuilder.toString();
        ids = ids.substring(0, ids.length() - 1);

        StringBuilder builder = new StringBuilder(",");
        String sql = "SELECT mi_drug_id FROM medical_insurance WHERE mi_drug_id IN (" + ids + ")";
        String[] sqlArgs = null;
        if (!TextUtils.isEmpty(type)) {
            sql += " AND mi_type=?";
            sqlArgs = new String[]{type};
        }
        Cursor insCursor = mDatabase.rawQuery(sql, sqlArgs);
        while (insCursor.moveToNext()) {
            int id = insCursor.getInt(0);
            builder.append(id).append(",");
        }
        insCursor.close();
        String data = builder.toString();
        if (data.length() > 1) {
            for (DrugItem item : items_) {
                if (data.contains("," + item.getGeneralIdText() + ",")) {
                    item.setInsurance(1);
                } else {
                    item.setInsurance(0);
                }
            }
        }
        List<DrugItem> items = new ArrayList<>();
        for (DrugItem item : items_) {
            if (item.getInsuranceText() == 1) {
                items.add(item);
            }
        }
        return items;
    }


    public final List<DrugSearchBean> queryDrugsByDexedrineName(String keyword, String field, String order, SQLiteDatabase dbReader, boolean isExact) {
        // escape quotes for the SQL string literals below
        if (keyword != null) {
            keyword = keyword.replace("'", "''");
        }
        String signName = isExact ? "dexedrine_name" : "dexedrine_name_alphabet_ab";
        StringBuilder sql = new StringBuilder();
        sql.append(field);
        sql.append(" where ");
        sql.append(signName);
        sql.append(" = ");
        sql.append("'");
        sql.append(keyword);
        sql.append("'");
        if (!isExact) {
            sql.append(" or ");
            sql.append("dexedrine_name_alphabet");
            sql.append("='");
            sql.append(keyword);
            sql.append("'");
        }
        sql.append(" order by LENGTH(");
        sql.append(signName);
        sql.append(") asc");
        sql.append(",");
        sql.append(order);
        Cursor result = dbReader.rawQuery(sql.toString(), null);
        if (result.getCount() > 0) {
            List<DrugSearchBean> finds = new ArrayList<>();
            while (result.moveToNext()) {
                DrugSearchBean bean = readDrugSearchBean(result, false);
                bean.isFromCF = true;
                finds.add(bean);
            }
            result.close();
            return finds;
        }
        result.close();
        return null;
    }

    public final void searchIngredients(String keyword, Integer type, FlowableEmitter emitter) throws Exception {
        mDatabase = mDBHelper.getWritableDatabase();
        LinkedHashSet<Ingredient> items = new LinkedHashSet<>();

        Cursor cursor;
        String name = keyword.toUpperCase();
        Ingredient ingredient = null;
        if (StringUtils.containsChinese(keyword)) {
            String selection = "dai_ingredient_name LIKE ?";
            String[] selectionArgs = new String[]{name + "%"};
            String[] selectionArgs2 = new String[]{"_%" + name + '%'};

            if (null != type) {
                selection = selection + " AND dai_detail_flag=?";
                selectionArgs = new String[]{name + "%", String.valueOf(type)};
                selectionArgs2 = new String[]{"_%" + name + '%', String.valueOf(type)};
            }

            cursor = mDatabase.query("drug_active_ingredients", new String[0], selection, selectionArgs, null, null, "dai_weight DESC");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
            //支持包含搜索
            cursor = mDatabase.query("drug_active_ingredients", new String[0], selection, selectionArgs2, null, null, "dai_weight DESC");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
        } else {
            String selection = "dai_ingredient_alphabet_ab LIKE ?";
            String[] selectionArgs = new String[]{name + "%"};
            String[] selectionArgs2 = new String[]{"_%" + name + '%'};

            if (null != type) {
                selection = selection + " AND dai_detail_flag=?";
                selectionArgs = new String[]{name + "%", String.valueOf(type)};
                selectionArgs2 = new String[]{"_%" + name + '%', String.valueOf(type)};
            }
            cursor = mDatabase.query("drug_active_ingredients", new String[0], selection, selectionArgs, null, null, "dai_weight DESC");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
            //支持包含搜索
            cursor = mDatabase.query("drug_active_ingredients", new String[0], selection, selectionArgs2, null, null, "dai_weight DESC");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();

            selection = "dai_ingredient_alphabet LIKE ?";
            selectionArgs = new String[]{name + "%"};
            selectionArgs2 = new String[]{"_%" + name + '%'};
            if (null != type) {
                selection = selection + " AND dai_detail_flag=?";
                selectionArgs = new String[]{name + "%", String.valueOf(type)};
                selectionArgs2 = new String[]{"_%" + name + '%', String.valueOf(type)};
            }
            cursor = mDatabase.query("drug_active_ingredients", null, selection, selectionArgs, "dai_ingredient_name", null, "dai_weight");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
            //支持包含搜索
            cursor = mDatabase.query("drug_active_ingredients", null, selection, selectionArgs2, "dai_ingredient_name", null, "dai_weight");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
        }
        Logger2.logDebug(logTag, ingredient);
        emitter.onNext(items);
        emitter.onComplete();
    }


    public final void filterDrugsBySpecialGeneralId(final List<DrugItem> items, String drugName, String corporation, DrugFilterListener listener) {
        filterListener = listener;
        if (!drugName.isEmpty() && !corporation.isEmpty()) {
            List<DrugItem> result = new ArrayList<>();
            Map<String, Object> params = new HashMap<>();
            params.put("from", Const.DRUG_APP_NAME_NEW);
            params.put("timestamp", System.currentTimeMillis() / 1000);
            params.put("nonce", CryptoUtils.randomAlphanumeric(10));
            params.put("token", UserUtils.getUserToken());
            String sign = SignatureUtil.createSignByHmacSHA1(params);
            DrugApi.getSpecialGeneralId(Const.DRUG_APP_NAME, drugName, corporation, System.currentTimeMillis() / 1000, CryptoUtils.randomAlphanumeric(10), sign, new ResultObserver<String>() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(String data) {
                    if (StringUtils.isEmpty(data)) {
                        return;
                    }
                    try {
                        data = CipherUtils.decrypt(data, "bnpxN3EwRmg0N09kcFhzRQ");
                        JSONObject json = new JSONObject(data);
                        boolean success = json.optBoolean("success");
                        if (success) {
                            JSONObject dataJson = json.optJSONObject("data");
                            if (dataJson != null) {
                                JSONArray cardArray = dataJson.optJSONArray("items");
                                for (DrugItem item : items) {
                                    if (cardArray.toString().contains(item.getGeneralIdText() + "")) {
                                        result.add(item);
                                    }
                                }
                            }
                        }
                        if (getListCallback(DrugSearchDao.this) != null) {
                            getListCallback(DrugSearchDao.this).onDrugsFiltered(result);
                        }
                    } catch (Exception e) {
                        Log.e(getTag(), e.toString());
                    }
                }
            });
            return;
        }
        if (filterListener != null) {
            filterListener.onDrugsFiltered(items);
        }
    }


    public final List<DrugSearchBean> queryDrugsByGenericName(String keyword, String field, String order, SQLiteDatabase dbReader, boolean isExact) {
        // escape quotes for the SQL string literal below
        if (keyword != null) {
            keyword = keyword.replace("'", "''");
        }
        String signName = "generic_name";
        StringBuilder sql = new StringBuilder();
        sql.append(field);
        sql.append(" where ");
        sql.append(signName);
        sql.append(" LIKE ");
        sql.append("'");
        sql.append(keyword);
        sql.append("'");
        sql.append(" order by LENGTH(");
        sql.append(signName);
        sql.append(") asc");
        sql.append(",");
        sql.append(order);
        Cursor result = dbReader.rawQuery(sql.toString(), null);
        if (result.getCount() > 0) {
            List<DrugSearchBean> finds = new ArrayList<>();
            while (result.moveToNext()) {
                DrugSearchBean bean = readDrugSearchBean(result, false);
                bean.isFromCF = true;
                finds.add(bean);
            }
            result.close();
            return finds;
        }
        result.close();
        return null;

    }


    public final void searchDrugsFullText(String keywords, FlowableEmitter emitter) throws Exception {

        LinkedHashSet<DrugInstruction> items = new LinkedHashSet<>();
        mDatabase = mDBHelper.getReadableDatabase();
        // escape quotes for the SQL string literals below
        keywords = keywords.replace("'", "''");

        StringBuffer sql = new StringBuffer();
        sql.append("SELECT ");
        sql.append("a.").append("id");
        sql.append(",");
        sql.append(" a.").append("drug_type");
        sql.append(",");
        sql.append(" a.").append("general_id");
        sql.append(",");
        sql.append(" b.").append("cp_general_id").append(" as bId");
        sql.append(",");
        sql.append(" c.").append("general_id").append(" as cId");
        sql.append(",");
        sql.append(" a.").append("trade_name");
        sql.append(",");
        sql.append(" a.").append("generic_name");
        sql.append(",");
        sql.append(" a.").append("dexedrine_name");
        sql.append(",");
        sql.append(" a.").append("alias_name");
        sql.append(",");
        sql.append(" c.").append("da_name_chinese").append(" as '别名'").append(",");
        sql.append(" a.").append("corporation");
        sql.append(",");
        sql.append(" a.").append("corporation_en");
        sql.append(",");
        sql.append(" b.").append("cp_yuanyanyaotag").append(",");
        sql.append(" a.").append("dexedrine_name");
        sql.append(",");
        sql.append(" b.").append("cp_specification");
        sql.append(",");
        sql.append(" b.").append("cp_instructions_type");
        sql.append(" FROM (");
        sql.append("drug_search");
        sql.append(" as a ");
        sql.append(" LEFT JOIN ");
        sql.append("chem_preparation");
        sql.append(" as b ");
        sql.append("on a.").append("id").append(" = ").append("b.").append("cp_id");
        sql.append(" ) ");
        sql.append(" LEFT JOIN ");
        sql.append("drug_alias");
        sql.append(" as c ");
        sql.append("on a.").append("general_id").append(" = ").append("c.").append("general_id");
        sql.append(" where ");
        sql.append(" a.").append("trade_name").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("trade_name_english").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("trade_name_alphabet").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("corporation").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("corporation_ab").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("corporation_en").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("corporation_en_ab").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("trade_name_alphabet_ab").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("generic_name").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("generic_name_english").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("generic_name_alphabet").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("generic_name_alphabet_ab").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("dexedrine_name").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("dexedrine_name_english").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("dexedrine_name_alphabet").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or a.").append("dexedrine_name_alphabet_ab").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or c.").append("da_name_chinese").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or c.").append("da_name_alphabet").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" or c.").append("da_name_alphabet_ab").append(" like'%").append(keywords.toUpperCase()).append("%'");
        sql.append(" group by");
        sql.append(" a.").append("id");
        sql.append(" order by");
        sql.append(" b.").append("cp_yuanyanyaotag");
        sql.append(" DESC ,");
        sql.append(" a.").append("generic_weight");
        sql.append(" DESC ,");
        sql.append(" a.").append("modify_date");
        sql.append(" DESC");

        Cursor cursor = mDatabase.rawQuery(sql.toString(), null);
        DrugInstruction instruction;
        while (cursor.moveToNext()) {
            instruction = readDrugInfo(cursor);
            if (instruction != null) {
                items.add(instruction);
            }
        }

        cursor.close();
        StringBuffer sql2 = new StringBuffer();
        sql2.append("SELECT *");
        sql2.append(" FROM ");
        sql2.append("chem_preparation");
        sql2.append(" LEFT JOIN ");
        sql2.append("drug_corporation");
        sql2.append(" on ");
        sql2.append("cp_corporation_id");
        sql2.append(" = ");
        sql2.append("dc_id");
        sql2.append(" where ");
        sql2.append("( ").append("cp_generic_name").append(" LIKE '%").append(keywords.toUpperCase() + "%'");
        sql2.append(" OR ").append("cp_trade_name").append(" LIKE '%").append(keywords.toUpperCase() + "%'");
        sql2.append(" OR ").append("cp_english_name").append(" LIKE '%").append(keywords.toUpperCase() + "%' ) ");

        sql2.append("AND ").append("cp_instructions_type").append(" = ").append(2);
        sql2.append(" ORDER BY RANDOM() LIMIT ").append(3);

        Cursor cursor2 = mDatabase.rawQuery(sql2.toString(), null);
        while (cursor2.moveToNext()) {
            instruction = toPreparation(cursor2);
            if (instruction != null) {
                items.add(instruction);
            }
        }
        cursor2.close();

        emitter.onNext(items);
        emitter.onComplete();
    }

}
