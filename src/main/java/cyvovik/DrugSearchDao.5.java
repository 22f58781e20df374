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

import app.common.ResultObserver;
import app.database.DatabaseHelper2;
import app.http2.CryptoUtils;
import app.http2.TextCheckUtils;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugErrorColumns;
import drug.model.DrugItem;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import datasource.DrugDataSource;

import search.SearchSource;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns {

    public SQLiteDatabase database;
    public ResultCallback listener;
    public DatabaseHelper2 dbHelper;

    public interface ResultCallback {
        public void onResult(List<DrugItem> list);
    }

    /**
     * Keeps only the drugs whose preparations have a route in one of the selected route groups
     * (oral, injection, other).
     */
    public final List<DrugItem> filterByRoute(List<DrugItem> list, Integer isOral, Integer isInjection, Integer isOther) {

        // A null or empty list is returned as the same reference rather than a new list.
        if (list == null || list.size() == 0) {
            return list;
        }

        List<DrugItem> drugItemList = new ArrayList<>();

        StringBuilder idBuilder = new StringBuilder();
        for (DrugItem item : list) {
            idBuilder.append(item.getGeneralIdText()).append(",");
        }
        String idStr = idBuilder.toString();
        // Removes the trailing comma. The list is non-empty here, so at least one comma exists:
        // "3,7," becomes "3,7".
        idStr = idStr.substring(0, idStr.length() - 1);

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT general_id" + " FROM ")
                .append("(SELECT cp_general_id AS general_id,cp_routes AS routes FROM ").append("chem_preparation").append(" UNION ")
                .append("SELECT hp_general_id AS general_id,hp_routes AS routes FROM ").append("herb_preparation").append(")")
                .append(" AS drug_preparation ")
                .append(" WHERE general_id IN (" + idStr + ")")
                .append(" AND ");

        if (isOral != null) {
            queryBuilder.append("(routes LIKE '%口服%' OR routes LIKE '%冲服%' OR routes LIKE '%与餐同服%' OR routes LIKE '%管饲喂养%' " +
                    "OR routes LIKE '%咀嚼%' OR routes LIKE '%含漱%' OR routes LIKE '%嚼服%' OR routes LIKE '%顿服%' " +
                    "OR routes LIKE '%管道喂养%' OR routes LIKE '%口腔喷雾%' OR routes LIKE '%口含%' OR routes LIKE '%舌下给药%' " +
                    "OR routes LIKE '%舌上溶解%' OR routes LIKE '%舌下含%' OR routes LIKE '%淡盐水送服%' OR routes LIKE '%水煎服%' " +
                    "OR routes LIKE '%泡服%' OR routes LIKE '%含服%' OR routes LIKE '%吹敷%' OR routes LIKE '%烊化%' OR routes LIKE '%煎服%' " +
                    "OR routes LIKE '%黄酒送服%' OR routes LIKE '%隔水炖%' OR routes LIKE '%炖服%')")
                    .append(" OR ");
        }

        if (isInjection != null) {
            queryBuilder.append(" (routes LIKE '%注射%' OR routes LIKE '%静脉滴注%' OR routes LIKE '%静脉推注%' OR routes LIKE '%静脉输液%' " +
                    "OR routes LIKE '%膀胱灌注%' OR routes LIKE '%静脉持续泵入%' OR routes LIKE '%局麻%' OR routes LIKE '%静脉团注%' OR routes LIKE '%眼科注入后房%' " +
                    "OR routes LIKE '%腹腔内注入%' OR routes LIKE '%专用注入器注入%' OR routes LIKE '%静脉输注%' OR routes LIKE '%直肠灌注%' " +
                    "OR routes LIKE '%胃管内注入%')")
                    .append(" OR ");
        }

        if (isOther != null) {
            queryBuilder.append("(routes LIKE '%外用%' OR routes LIKE '%阴道给药%' OR routes LIKE '%滴眼%' OR routes LIKE '%喷患处%' " +
                    "OR routes LIKE '%外用，涂于患处%' OR routes LIKE '%保留灌肠%' OR routes LIKE '%置肛%' OR routes LIKE '%雾化吸入%' " +
                    "OR routes LIKE '%直肠%' OR routes LIKE '%喷鼻%' OR routes LIKE '%吸入%' OR routes LIKE '%喷%' " +
                    "OR routes LIKE '%依指示方法用%' OR routes LIKE '%滴耳%' OR routes LIKE '%舌下含服%' OR routes LIKE '%涂眼睑%' " +
                    "OR routes LIKE '%皮下植下%' OR routes LIKE '%外敷%' OR routes LIKE '%阴道冲洗%' OR routes LIKE '%涂眼膏%' " +
                    "OR routes LIKE '%坐浴%' OR routes LIKE '%阴道%' OR routes LIKE '%贴敷%' OR routes LIKE '%灌肠%' " +
                    "OR routes LIKE '%眼浴%' OR routes LIKE '%口腔吸入%' OR routes LIKE '%涂口腔%' OR routes LIKE '%喷雾给药%' " +
                    "OR routes LIKE '%气管内入%' OR routes LIKE '%外洗%' OR routes LIKE '%局部给药%' OR routes LIKE '%滴鼻%' " +
                    "OR routes LIKE '%局部外用%' OR routes LIKE '%外涂%' OR routes LIKE '%涂眼%' OR routes LIKE '%腹腔灌注%'" +
                    " OR routes LIKE '%滴双鼻%' OR routes LIKE '%涂于眼睑内%' OR routes LIKE '%滴双眼%' OR routes LIKE '%冲洗%' " +
                    "OR routes LIKE '%皮下植入%' OR routes LIKE '%腹腔内给药%' OR routes LIKE '%区域使用%' OR routes LIKE '%直肠给药%' " +
                    "OR routes LIKE '%点眼%' OR routes LIKE '%滴双耳%' OR routes LIKE '%喷口腔%' OR routes LIKE '%原料%' " +
                    "OR routes LIKE '%穴位敷贴%' OR routes LIKE '%湿敷%' OR routes LIKE '%穴位封闭%' OR routes LIKE '%足浴%' " +
                    "OR routes LIKE '%吹鼻%' OR routes LIKE '%鼻饲%' OR routes LIKE '%制成药捻插入疮口%' OR routes LIKE '%创腔冲洗%' " +
                    "OR routes LIKE '%贴口腔%' OR routes LIKE '%阴道检查%' OR routes LIKE '%超声雾化%')");
        }

        String delRelatedSQL = queryBuilder.toString();

        // Drops the " OR " left after the oral or injection group when no later group follows it.
        // The other-route group adds no trailing " OR ", so this only trims when that group is
        // absent.
        if (delRelatedSQL.endsWith(" OR ")) {
            delRelatedSQL = delRelatedSQL.substring(0, delRelatedSQL.length() - 4);
        }

        // Starts with a comma so every id is wrapped in commas, and the contains check below
        // matches whole ids only. With ",12,3,", searching ",1," finds nothing, while a bare "1"
        // would wrongly match inside "12".
        StringBuilder generalIdsBuilder = new StringBuilder(",");
        // Uses the database field as last assigned by another method; it is not opened here.
        Cursor cursor = database.rawQuery(delRelatedSQL, null);
        while (cursor.moveToNext()) {
            generalIdsBuilder.append(cursor.getInt(0)).append(",");
        }
        cursor.close();

        String delIdsText = generalIdsBuilder.toString();

        // Only items from the input list are kept, in their input order, whatever extra ids the
        // query returns. An item with a repeated general id is kept each time it appears.
        for (DrugItem item : list) {
            if (delIdsText.contains("," + item.getGeneralIdText() + ",")) {
                drugItemList.add(item);
            }
        }

        return drugItemList;

    }


    /**
     * Emits one list of drugs whose fieldName column or dexedrine_name equals the value. fieldName
     * becomes part of the SQL text; only the value is bound.
     */
    public Flowable<List<DrugItem>> queryByField(String fieldName, String value) {
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> e) throws Exception {
                database = dbHelper.getReadableDatabase();
                // The left join keeps drugs with no chemical preparation row. Rows are ordered by
                // cp_yuanyanyaotag descending, then is_fufang ascending.
                StringBuffer querySQL = new StringBuffer()
                        .append("SELECT ")
                        .append("id").append(",")
                        .append("general_id").append(",")
                        .append("trade_name").append(",")
                        .append("generic_name").append(",")
                        .append("dexedrine_name").append(",")
                        .append("corporation").append(",")
                        .append("corporation_en").append(",")
                        .append("drug_type").append(",")
                        .append("locked").append(",")
                        .append("cp_yuanyanyaotag")
                        .append(" from ").append("drug_search").append(" as ds")
                        .append(" left join ").append("chem_preparation").append(" as cpa ")
                        .append("on ").append("ds.").append("id")
                        .append(" = ").append("cpa.").append("cp_id")
                        .append(" WHERE ").append("ds.").append(fieldName).append(" = ?")
                        .append(" or ").append("ds.").append("dexedrine_name").append(" = ?")
                        .append(" order by ").append("cpa.").append("cp_yuanyanyaotag").append(" desc,is_fufang");


                // The same string is bound to both placeholders. A null value becomes the text
                // "null".
                String valueArg = String.valueOf(value);
                Cursor cursor = database.rawQuery(querySQL.toString(), new String[]{valueArg, valueArg});
                List<DrugItem> drugItemList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
                    String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
                    String generalName = cursor.getString(cursor.getColumnIndex("generic_name"));
                    String dexedrineName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
                    String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
                    // Falls back to the English corporation name when the Chinese one is null or
                    // empty.
                    if (TextUtils.isEmpty(corporation)) {
                        corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    }
                    boolean isLocked = (cursor.getInt(cursor.getColumnIndex("locked")) == 1);

                    int isYuanyan = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));

                    String drugName = "";

                    // The display name is "trade-generic", else "dexedrine-generic", else just the
                    // generic name.
                    if (tradeName != null && !TextUtils.isEmpty(tradeName)) {
                        drugName = String.format("%s-%s", tradeName, generalName);
                    } else if (!TextUtils.isEmpty(dexedrineName)) {
                        drugName = String.format("%s-%s", dexedrineName, generalName);
                    } else {
                        drugName = generalName;
                    }

                    String drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
                    DrugItem drugItem = new DrugItem(id, generalId, drugName, corporation, drugType, isLocked, isYuanyan, 0);
                    drugItemList.add(drugItem);

                }
                e.onNext(drugItemList);
                e.onComplete();

            }
        }, BackpressureStrategy.BUFFER);

    }


    /**
     * Emits the distinct, non-empty trade names whose alphabet form contains the given text.
     */
    public final void searchTradeNames(String name, final FlowableEmitter emitter) throws Exception {

        database = dbHelper.getWritableDatabase();
        List<String> list = new ArrayList<>();

        // Grouping by trade_name gives one row per distinct name. The keyword may appear anywhere
        // in the alphabet form.
        Cursor cursor = database.query("drug_search", new String[]{"trade_name"}, "trade_name_alphabet like ?", new String[]{"%" + name + "%"}
                , "trade_name",
                null, null
        );
        while (cursor.moveToNext()) {
            String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
            if (!TextUtils.isEmpty(tradeName)) {
                list.add(tradeName);
            }
        }

        emitter.onNext(list);
        emitter.onComplete();

        cursor.close();

    }


    /**
     * Keeps the drugs whose general id passes the chemical preparation condition, then appends
     * those passing the herb condition. cpSql and hpSql are inserted into the WHERE clauses as
     * they are.
     */
    public final List<DrugItem> filterByPreparation(List<DrugItem> list, String cpSql, String hpSql) {

        if (list == null || list.size() == 0) {
            return list;
        }

        List<DrugItem> drugItemList = new ArrayList<>();

        StringBuilder idBuilder = new StringBuilder();
        for (DrugItem item : list) {
            idBuilder.append(item.getGeneralIdText()).append(",");
        }
        String idStr = idBuilder.toString();
        idStr = idStr.substring(0, idStr.length() - 1);

        //chemical generalId
        StringBuilder builder = new StringBuilder();
        String cpQuerySQL = "SELECT " +
                "cp_general_id AS general_id" + " FROM " + "chem_preparation" + " WHERE " + cpSql + "" + " AND general_id IN (" + idStr + ")";
        builder.append(",");
        Cursor cursor = database.rawQuery(cpQuerySQL, null);
        while (cursor.moveToNext()) {
            builder.append(cursor.getInt(0)).append(",");
        }
        cursor.close();

        String idText = builder.toString();

        // Longer than the single leading comma means at least one id came back.
        if (idText.length() > 1) {
            for (DrugItem item : list) {
                if (idText.contains("," + item.getGeneralIdText() + ",")) {
                    drugItemList.add(item);
                }
            }
        }

        //herb generalId
        StringBuilder builder1 = new StringBuilder();
        // With no herb condition, only the chemical matches are returned. An item matching both
        // conditions is added once for each.
        if (!TextUtils.isEmpty(hpSql)) {
            String hpQuerySQL = "SELECT " +
                    "hp_general_id AS general_id" + " FROM " + "herb_preparation" + " WHERE " + hpSql + "" + " AND general_id IN (" + idStr + ")";
            builder1.append(",");
            Cursor cursor1 = database.rawQuery(hpQuerySQL, null);
            while (cursor1.moveToNext()) {
                builder1.append(cursor1.getInt(0)).append(",");
            }
            cursor1.close();

            String idText1 = builder1.toString();

            if (idText1.length() > 1) {
                for (DrugItem item : list) {
                    if (idText1.contains("," + item.getGeneralIdText() + ",")) {
                        drugItemList.add(item);
                    }
                }
            }

        }

        return drugItemList;

    }

    /**
     * Returns null, not an empty list, when no alias matches. generalQuerySQL must end where the "
     * as ds" alias can follow.
     */
    public final List<DrugSearchBean> queryAliasDrugs(String keyword, String generalQuerySQL, String orderBySql,
                                                      SQLiteDatabase database, boolean isChinese) {
        String aliasCol;
        // Chinese input is compared with the Chinese alias; other input is compared with the
        // alphabet abbreviation. Both are exact matches.
        if (isChinese) aliasCol = "da_name_chinese";
        else aliasCol = "da_name_alphabet_ab";

        generalQuerySQL += " as ds " +
                "inner join " + "drug_alias" + " as da " +
                "on " + "da." + aliasCol + "=?" + " and " +
                "ds." + "general_id" + "=" + "da." + "general_id" +
                " order by " + orderBySql;

        Cursor cursor = database.rawQuery(generalQuerySQL, new String[]{String.valueOf(keyword)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return null;
        }

        List<DrugSearchBean> searchBeans = new ArrayList<>();
        while (cursor.moveToNext()) {
            DrugSearchBean drugSearchBean = readDrugSearchBean(cursor, true);
            drugSearchBean.isFromCF = true;
            searchBeans.add(drugSearchBean);
        }
        cursor.close();
        return searchBeans;
    }


    /**
     * Chinese input is matched on the generic name, other input on the phonetic alphabet;
     * exact matches come first, then prefix matches, then matches further inside.
     */
    public final void searchCrudeDrugs(String keyword, final FlowableEmitter emitter) throws Exception {
        // Keeps the order in which rows were added across the three queries. A repeat row is
        // dropped only when the objects built from it compare equal.
        LinkedHashSet<Object> linkedHashSet = new LinkedHashSet<>();

        database = dbHelper.getReadableDatabase();

        if (TextCheckUtils.isChinese(keyword)) {
            Cursor cursor = database.query("herb_crude_drug", null,
                    "genericName=?", new String[]{keyword}, null, null, null);
            while (cursor.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor));
            }
            cursor.close();

            Cursor cursor2 = database.query("herb_crude_drug", null,
                    "genericName like ?", new String[]{keyword + "_%"}, null, null, null);
            while (cursor2.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor2));
            }
            cursor2.close();

            Cursor cursor3 = database.query("herb_crude_drug", null,
                    "genericName like ?", new String[]{"_%" + keyword + "%"}, null, null, null);
            while (cursor3.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor3));
            }
            cursor3.close();

        } else {

            // Input is upper-cased and compared with the abbreviation and with the full alphabet
            // form with spaces removed.
            Cursor cursor = database.query("herb_crude_drug", null,
                    "chinesePhoneticAlphabetAB=? or replace(chinesePhoneticAlphabet,' ','')=?",
                    new String[]{keyword.toUpperCase(), keyword.toUpperCase()}, null, null, null);
            while (cursor.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor));

            }
            cursor.close();

            Cursor cursor2 = database.query("herb_crude_drug", null,
                    "chinesePhoneticAlphabetAB like ? or replace(chinesePhoneticAlphabet,' ','') like ?",
                    new String[]{keyword.toUpperCase() + "_%", keyword.toUpperCase() + "_%"}, null, null, null);
            while (cursor2.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor2));
            }
            cursor2.close();

            Cursor cursor3 = database.query("herb_crude_drug", null,
                    "chinesePhoneticAlphabetAB like ? or replace(chinesePhoneticAlphabet,' ','') like ?",
                    new String[]{"_%" + keyword.toUpperCase() + "_%",
                            "_%" + keyword.toUpperCase() + "_%"}, null, null, null);
            while (cursor3.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor3));
            }
            cursor3.close();


        }

        // Emits the set itself, not a list, before the database is closed.
        emitter.onNext(linkedHashSet);
        emitter.onComplete();

        database.close();

    }


    /**
     * Splits the drugs by whether their id is among the instruction ids returned by the server,
     * and passes the unmatched ones (when isOTCContain is set) or the matched ones to the callback.
     */
    public final void splitByInstructions(final List<DrugItem> list, Integer isOTCContain,
                                          ResultCallback c) {

        listener = c;

        final List<DrugItem> otcDrugsIncluded = new ArrayList<>();
        final List<DrugItem> otcDrugsExcluded = new ArrayList<>();

        final Map<String, Object> signMap = new HashMap<>();
        signMap.put("from", Const.DRUG_APP_NAME_NEW);
        // The signature covers the seconds timestamp, a 10-character nonce and the user token
        // under the app name.
        signMap.put("timestamp", System.currentTimeMillis() / 1000L);
        signMap.put("nonce", CryptoUtils.randomAlphanumeric(10));
        signMap.put("token", UserUtils.getUserToken());

        final String sign = SignatureUtil.createSignByHmacSHA1(signMap);

        DrugApi.getInstructionsId(Const.DRUG_APP_NAME_NEW, System.currentTimeMillis() / 1000L,
                CryptoUtils.randomAlphanumeric(10), sign, new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String t) {

                        if (TextCheckUtils.isEmpty(t)) {
                            return;
                        }

                        try {
                            final String json = app.util.CryptoUtils.decrypt(t, "bnpxN3EwRmg0N09kcFhzRQ");

                            final JSONObject responseObj = new JSONObject(json);
                            // When success is false or data is missing, both lists stay empty and
                            // the callback gets an empty list.
                            if (responseObj.optBoolean("success")) {
                                final JSONObject dataJson = responseObj.optJSONObject("data");
                                if (dataJson != null) {
                                    final JSONArray jsonArray = dataJson.optJSONArray("items");
                                    // Matching is on the drug id, not the general id, and takes
                                    // list size times item count comparisons. A drug whose id
                                    // appears twice in items is added twice to otcDrugsExcluded.
                                    for (int x = 0; x < list.size(); x++) {
                                        int cnt = 0;
                                        for (int y = 0; y < jsonArray.length(); y++) {
                                            final JSONObject object = jsonArray.getJSONObject(y);
                                            final String id = object.getString("id");
                                            if (id.equals("" + list.get(x).getDrugIdText())) {
                                                otcDrugsExcluded.add(list.get(x));
                                                cnt++;
                                            }
                                        }
                                        // No matching instruction id means the drug goes to
                                        // otcDrugsIncluded, the list returned when isOTCContain is
                                        // non-null.
                                        if (cnt == 0) {
                                            otcDrugsIncluded.add(list.get(x));
                                        }
                                    }
                                }
                            }

                            if (listener != null)
                                listener.onResult(isOTCContain != null ? otcDrugsIncluded : otcDrugsExcluded);

                        } catch (final Exception e) {
                            Log.e(getTag(), e.toString());
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

}
