package cyvovik;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import app.database.DatabaseHelper2;
import app.http2.HtmlTextCleaner;
import app.http2.StringUtils;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugErrorColumns;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.ISearch;
import com.ky.medical.reference.common.util.DrugSearchResultHandler;
import io.reactivex.FlowableEmitter;
import java.util.ArrayList;
import java.util.List;

import datasource.DrugDataSource;

import results.ResultItem;

import search.SearchSource;

/**
 * Data access for drug search over drug_search, left-joined to chem_preparation and
 * herb_preparation; each method reopens the shared database field before using it.
 */
public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns{

    public DatabaseHelper2 dbHelper;
    /**
     * Reassigned at the start of every method; searchDrugs closes it, while findIdByName and
     * loadRoutes leave it open.
     */
    public SQLiteDatabase database;

    public interface ResultCallback {
        void onResult(List<ResultItem> items);
    }


    /**
     * Returns the same handler it was given. If all three search terms are empty, or no row
     * matches, handler.list is left untouched; otherwise list and total are replaced. With
     * isUseTradeAndGeneric, both trade and generic name must match; otherwise the keyword alone is
     * used.
     */
    public DrugSearchResultHandler searchDrugs(final DrugSearchResultHandler handler, boolean isUseTradeAndGeneric){
        // The keyword is tested with isBlank, so whitespace alone counts as empty, while the two
        // name fields are tested only for emptiness.
        if(StringUtils.isBlank(handler.keyword) && TextUtils.isEmpty(handler.trade_name) && TextUtils.isEmpty(handler.generic_name))
            return handler;
        database = dbHelper.getReadableDatabase();
        // 搜索词以参数形式传入查询
        String keyword = "%" + handler.keyword + "%";
        String tradeName = "%" + handler.trade_name + "%";
        String genericName = "%" + handler.generic_name + "%";
        // Arguments bind to the ? placeholders in order, so each add must follow the placeholder
        // it fills.
        List<String> selectionArgs = new ArrayList<>();
        StringBuilder commandBuilder = new StringBuilder();
        String SQL_fields = "select * from drug_search AS a LEFT JOIN chem_preparation AS b ON a.general_id = b.cp_general_id"
        +"  LEFT JOIN herb_preparation AS c ON a.general_id = c.hp_general_id"
        +" where ";
        commandBuilder.append(SQL_fields);
        if(isUseTradeAndGeneric){
            commandBuilder.append("(");
            commandBuilder.append("trade_name").append(" like ? ")
                    .append(" and ")
                    .append("generic_name").append(" like ? )");
            selectionArgs.add(tradeName);
            selectionArgs.add(genericName);
        }
        else {
            commandBuilder.append("(");
            if (StringUtils.containsChinese(handler.keyword)) { //不带拼音
                commandBuilder.append("trade_name").append(" like ? ")
                        .append(" or ")
                        .append("dexedrine_name").append(" like ? ")//支持商品别名搜索
                        .append(" or ")
                        .append("trade_remark1").append(" like ? ")//支持商品别名搜索
                        .append(" or ")
                        .append("generic_name").append(" like ? )");
                // Must equal the four placeholders in the Chinese-name clause above.
                for (int i = 0; i < 4; i++) {
                    selectionArgs.add(keyword);
                }
            } else { //带拼音
                // A keyword without Chinese characters is matched against the full pinyin, pinyin
                // initials (_ab), English and remark columns.
                commandBuilder
                        .append("trade_name_alphabet").append(" like ? ")
                        .append(" or ")
                        .append("trade_name_alphabet_ab").append(" like ? ")
                        .append(" or ")
                        .append("generic_name_alphabet").append(" like ? ")
                        .append(" or ")
                        .append("generic_name_alphabet_ab").append(" like ? ")
                        .append(" or ")
                        .append("dexedrine_name_alphabet").append(" like ? ")
                        .append(" or ")
                        .append("dexedrine_name_alphabet_ab").append(" like ? ")
                        .append(" or ")

                        .append("trade_name_english").append(" like ? ")
                        .append(" or ")
                        .append("generic_name_english").append(" like ? ")
                        .append(" or ")

                        .append("trade_remark1").append(" like ? ")

                        .append(" or ")
                        .append("dexedrine_name_english").append(" like ? )");
                // Must equal the ten placeholders in the clause above; adding or removing a column
                // means changing this count.
                for (int i = 0; i < 10; i++) {
                    selectionArgs.add(keyword);
                }

            }
        }
        // 筛选功能
        if (handler.type != null && handler.type.equals("配伍禁忌")) {
            // This clause is literal SQL with no placeholders, so it does not change the argument
            // count. A row passes if its chemical routes or its herbal routes contain none of the
            // listed words. When the left join finds no row, routes are NULL, NOT LIKE yields
            // NULL, and that side cannot pass.
            String SQL_WhereAnd_Ban = " AND (  " +
                    "( b.cp_routes NOT LIKE '%口服%'" +
                    " AND b.cp_routes NOT LIKE '%冲服%'" +
                    " AND b.cp_routes NOT LIKE '%与餐同服%'" +
                    " AND b.cp_routes NOT LIKE '%管饲喂养%'" +
                    " AND b.cp_routes NOT LIKE '%咀嚼%'" +
                    " AND b.cp_routes NOT LIKE '%含漱%'" +
                    " AND b.cp_routes NOT LIKE '%嚼服%'" +
                    " AND b.cp_routes NOT LIKE '%顿服%'" +
                    " AND b.cp_routes NOT LIKE '%管道喂养%'" +
                    " AND b.cp_routes NOT LIKE '%口腔喷雾%'" +
                    " AND b.cp_routes NOT LIKE '%口含%'" +
                    " AND b.cp_routes NOT LIKE '%舌下给药%'" +
                    " AND b.cp_routes NOT LIKE '%舌上溶解%'" +
                    " AND b.cp_routes NOT LIKE '%舌下含%'" +
                    " AND b.cp_routes NOT LIKE '%淡盐水送服%'" +
                    " AND b.cp_routes NOT LIKE '%水煎服%'" +
                    " AND b.cp_routes NOT LIKE '%泡服%'" +
                    " AND b.cp_routes NOT LIKE '%含服%'" +
                    " AND b.cp_routes NOT LIKE '%吹敷%'" +
                    " AND b.cp_routes NOT LIKE '%烊化%'" +
                    " AND b.cp_routes NOT LIKE '%煎服%'" +
                    " AND b.cp_routes NOT LIKE '%黄酒送服%'" +
                    " AND b.cp_routes NOT LIKE '%隔水炖%'" +
                    " AND b.cp_routes NOT LIKE '%炖服%'" +
                    " AND b.cp_routes NOT LIKE '%外用%'" +
                    " AND b.cp_routes NOT LIKE '%阴道给药%'" +
                    " AND b.cp_routes NOT LIKE '%滴眼%'" +
                    " AND b.cp_routes NOT LIKE '%喷患处%'" +
                    " AND b.cp_routes NOT LIKE '%外用，涂于患处%'" +
                    " AND b.cp_routes NOT LIKE '%保留灌肠%'" +
                    " AND b.cp_routes NOT LIKE '%置肛%'" +
                    " AND b.cp_routes NOT LIKE '%雾化吸入%'" +
                    " AND b.cp_routes NOT LIKE '%直肠%'" +
                    " AND b.cp_routes NOT LIKE '%喷鼻%'" +
                    " AND b.cp_routes NOT LIKE '%吸入%'" +
                    " AND b.cp_routes NOT LIKE '%喷%'" +
                    " AND b.cp_routes NOT LIKE '%依指示方法用%'" +
                    " AND b.cp_routes NOT LIKE '%滴耳%'" +
                    " AND b.cp_routes NOT LIKE '%舌下含服%'" +
                    " AND b.cp_routes NOT LIKE '%涂眼睑%'" +
                    " AND b.cp_routes NOT LIKE '%皮下植下%'" +
                    " AND b.cp_routes NOT LIKE '%外敷%'" +
                    " AND b.cp_routes NOT LIKE '%阴道冲洗%'" +
                    " AND b.cp_routes NOT LIKE '%涂眼膏%'" +
                    " AND b.cp_routes NOT LIKE '%坐浴%'" +
                    " AND b.cp_routes NOT LIKE '%阴道%'" +
                    " AND b.cp_routes NOT LIKE '%贴敷%'" +
                    " AND b.cp_routes NOT LIKE '%灌肠%'" +
                    " AND b.cp_routes NOT LIKE '%眼浴%'" +
                    " AND b.cp_routes NOT LIKE '%口腔吸入%'" +
                    " AND b.cp_routes NOT LIKE '%涂口腔%'" +
                    " AND b.cp_routes NOT LIKE '%喷雾给药%'" +
                    " AND b.cp_routes NOT LIKE '%气管内入%'" +
                    " AND b.cp_routes NOT LIKE '%外洗%'" +
                    " AND b.cp_routes NOT LIKE '%局部给药%'" +
                    " AND b.cp_routes NOT LIKE '%滴鼻%'" +
                    " AND b.cp_routes NOT LIKE '%局部外用%'" +
                    " AND b.cp_routes NOT LIKE '%外涂%'" +
                    " AND b.cp_routes NOT LIKE '%涂眼%'" +
                    " AND b.cp_routes NOT LIKE '%腹腔灌注%'" +
                    " AND b.cp_routes NOT LIKE '%滴双鼻%'" +
                    " AND b.cp_routes NOT LIKE '%涂于眼睑内%'" +
                    " AND b.cp_routes NOT LIKE '%滴双眼%'" +
                    " AND b.cp_routes NOT LIKE '%冲洗%'" +
                    " AND b.cp_routes NOT LIKE '%皮下植入%'" +
                    " AND b.cp_routes NOT LIKE '%腹腔内给药%'" +
                    " AND b.cp_routes NOT LIKE '%区域使用%'" +
                    " AND b.cp_routes NOT LIKE '%直肠给药%'" +
                    " AND b.cp_routes NOT LIKE '%点眼%'" +
                    " AND b.cp_routes NOT LIKE '%滴双耳%'" +
                    " AND b.cp_routes NOT LIKE '%喷口腔%'" +
                    " AND b.cp_routes NOT LIKE '%原料%'" +
                    " AND b.cp_routes NOT LIKE '%穴位敷贴%'" +
                    " AND b.cp_routes NOT LIKE '%湿敷%'" +
                    " AND b.cp_routes NOT LIKE '%穴位封闭%'" +
                    " AND b.cp_routes NOT LIKE '%足浴%'" +
                    " AND b.cp_routes NOT LIKE '%吹鼻%'" +
                    " AND b.cp_routes NOT LIKE '%鼻饲%'" +
                    " AND b.cp_routes NOT LIKE '%制成药捻插入疮口%'" +
                    " AND b.cp_routes NOT LIKE '%创腔冲洗%'" +
                    " AND b.cp_routes NOT LIKE '%贴口腔%'" +
                    " AND b.cp_routes NOT LIKE '%阴道检查%'" +
                    " AND b.cp_routes NOT LIKE '%超声雾化%'" +
                    ") OR " +
                    "( c.hp_routes NOT LIKE '%口服%'" +
                    " AND c.hp_routes NOT LIKE '%冲服%'" +
                    " AND c.hp_routes NOT LIKE '%与餐同服%'" +
                    " AND c.hp_routes NOT LIKE '%管饲喂养%'" +
                    " AND c.hp_routes NOT LIKE '%咀嚼%'" +
                    " AND c.hp_routes NOT LIKE '%含漱%'" +
                    " AND c.hp_routes NOT LIKE '%嚼服%'" +
                    " AND c.hp_routes NOT LIKE '%顿服%'" +
                    " AND c.hp_routes NOT LIKE '%管道喂养%'" +
                    " AND c.hp_routes NOT LIKE '%口腔喷雾%'" +
                    " AND c.hp_routes NOT LIKE '%口含%'" +
                    " AND c.hp_routes NOT LIKE '%舌下给药%'" +
                    " AND c.hp_routes NOT LIKE '%舌上溶解%'" +
                    " AND c.hp_routes NOT LIKE '%舌下含%'" +
                    " AND c.hp_routes NOT LIKE '%淡盐水送服%'" +
                    " AND c.hp_routes NOT LIKE '%水煎服%'" +
                    " AND c.hp_routes NOT LIKE '%泡服%'" +
                    " AND c.hp_routes NOT LIKE '%含服%'" +
                    " AND c.hp_routes NOT LIKE '%吹敷%'" +
                    " AND c.hp_routes NOT LIKE '%烊化%'" +
                    " AND c.hp_routes NOT LIKE '%煎服%'" +
                    " AND c.hp_routes NOT LIKE '%黄酒送服%'" +
                    " AND c.hp_routes NOT LIKE '%隔水炖%'" +
                    " AND c.hp_routes NOT LIKE '%炖服%'" +
                    "AND c.hp_routes NOT LIKE '%外用%'" +
                    " AND c.hp_routes NOT LIKE '%阴道给药%'" +
                    " AND c.hp_routes NOT LIKE '%滴眼%'" +
                    " AND c.hp_routes NOT LIKE '%喷患处%'" +
                    " AND c.hp_routes NOT LIKE '%外用，涂于患处%'" +
                    " AND c.hp_routes NOT LIKE '%保留灌肠%'" +
                    " AND c.hp_routes NOT LIKE '%置肛%'" +
                    " AND c.hp_routes NOT LIKE '%雾化吸入%'" +
                    " AND c.hp_routes NOT LIKE '%直肠%'" +
                    " AND c.hp_routes NOT LIKE '%喷鼻%'" +
                    " AND c.hp_routes NOT LIKE '%吸入%'" +
                    " AND c.hp_routes NOT LIKE '%喷%'" +
                    " AND c.hp_routes NOT LIKE '%依指示方法用%'" +
                    " AND c.hp_routes NOT LIKE '%滴耳%'" +
                    " AND c.hp_routes NOT LIKE '%舌下含服%'" +
                    " AND c.hp_routes NOT LIKE '%涂眼睑%'" +
                    " AND c.hp_routes NOT LIKE '%皮下植下%'" +
                    " AND c.hp_routes NOT LIKE '%外敷%'" +
                    " AND c.hp_routes NOT LIKE '%阴道冲洗%'" +
                    " AND c.hp_routes NOT LIKE '%涂眼膏%'" +
                    " AND c.hp_routes NOT LIKE '%坐浴%'" +
                    " AND c.hp_routes NOT LIKE '%阴道%'" +
                    " AND c.hp_routes NOT LIKE '%贴敷%'" +
                    " AND c.hp_routes NOT LIKE '%灌肠%'" +
                    " AND c.hp_routes NOT LIKE '%眼浴%'" +
                    " AND c.hp_routes NOT LIKE '%口腔吸入%'" +
                    " AND c.hp_routes NOT LIKE '%涂口腔%'" +
                    " AND c.hp_routes NOT LIKE '%喷雾给药%'" +
                    " AND c.hp_routes NOT LIKE '%气管内入%'" +
                    " AND c.hp_routes NOT LIKE '%外洗%'" +
                    " AND c.hp_routes NOT LIKE '%局部给药%'" +
                    " AND c.hp_routes NOT LIKE '%滴鼻%'" +
                    " AND c.hp_routes NOT LIKE '%局部外用%'" +
                    " AND c.hp_routes NOT LIKE '%外涂%'" +
                    " AND c.hp_routes NOT LIKE '%涂眼%'" +
                    " AND c.hp_routes NOT LIKE '%腹腔灌注%'" +
                    " AND c.hp_routes NOT LIKE '%滴双鼻%'" +
                    " AND c.hp_routes NOT LIKE '%涂于眼睑内%'" +
                    " AND c.hp_routes NOT LIKE '%滴双眼%'" +
                    " AND c.hp_routes NOT LIKE '%冲洗%'" +
                    " AND c.hp_routes NOT LIKE '%皮下植入%'" +
                    " AND c.hp_routes NOT LIKE '%腹腔内给药%'" +
                    " AND c.hp_routes NOT LIKE '%区域使用%'" +
                    " AND c.hp_routes NOT LIKE '%直肠给药%'" +
                    " AND c.hp_routes NOT LIKE '%点眼%'" +
                    " AND c.hp_routes NOT LIKE '%滴双耳%'" +
                    " AND c.hp_routes NOT LIKE '%喷口腔%'" +
                    " AND c.hp_routes NOT LIKE '%原料%'" +
                    " AND c.hp_routes NOT LIKE '%穴位敷贴%'" +
                    " AND c.hp_routes NOT LIKE '%湿敷%'" +
                    " AND c.hp_routes NOT LIKE '%穴位封闭%'" +
                    " AND c.hp_routes NOT LIKE '%足浴%'" +
                    " AND c.hp_routes NOT LIKE '%吹鼻%'" +
                    " AND c.hp_routes NOT LIKE '%鼻饲%'" +
                    " AND c.hp_routes NOT LIKE '%制成药捻插入疮口%'" +
                    " AND c.hp_routes NOT LIKE '%创腔冲洗%'" +
                    " AND c.hp_routes NOT LIKE '%贴口腔%'" +
                    " AND c.hp_routes NOT LIKE '%阴道检查%'" +
                    " AND c.hp_routes NOT LIKE '%超声雾化%' )" +
                    " )";
            commandBuilder.append(SQL_WhereAnd_Ban);
        }

        // Appended to the SQL without binding, so it must be a column expression. It has to come
        // before ORDER BY to keep the statement valid.
        if(handler.groupByField != null){
            commandBuilder.append(" group by ")
                    .append(handler.groupByField);
        }
        // Rows with the highest corporation_order come first, then non-compound before compound by
        // is_fufang, then general_id as the final tie-break.
        commandBuilder.append(" order by ").append("corporation_order desc")
                .append(" , ").append("is_fufang").append(" asc")
        .append(" , ").append("general_id").append(" asc");
        String sqlQuery_Chem = commandBuilder.toString();

        Cursor cursor = database.rawQuery(sqlQuery_Chem, selectionArgs.toArray(new String[0]));
        // With no rows, both cursor and database are closed before returning, and the handler's
        // existing list is kept.
        if (!cursor.moveToFirst())
        {
            cursor.close();
            database.close();
            return handler; //未查询到
        }

        List<ISearch> items_temp = new ArrayList<>();
        do {
            DrugSearchBean item = new DrugSearchBean();
            String drug_type = cursor.getString(cursor.getColumnIndex("drug_type"));
            // Only the exact value "chem" gives 1; any other value, including null, gives 0.
            item.dsDrugType = "chem".equals(drug_type) ? 1 : 0;
            item.dsGeneralId = cursor.getInt(cursor.getColumnIndex("general_id"));
            item.dsId = cursor.getInt(cursor.getColumnIndex("id"));
            item.trade_name = cursor.getString(cursor.getColumnIndex("trade_name"));
            item.generic_name = cursor.getString(cursor.getColumnIndex("generic_name"));
            item.corporation = cursor.getString(cursor.getColumnIndex("corporation"));
            if(item.corporation == null || item.corporation.isEmpty())
                item.corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
            item.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_ab"));
            if(item.corporation_ab == null || item.corporation_ab.isEmpty())
                item.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_en_ab"));
            // 有商品名时显示“商品名-通用名”，否则显示“通用名-厂家简称”
            if(item.trade_name != null && !TextUtils.isEmpty(item.trade_name)){
                // For example, trade "X" and generic "Y" give "X-Y".
                item.dsName = item.trade_name + "-" + item.generic_name;
            }else{
                if(item.corporation_ab != null && !TextUtils.isEmpty(item.corporation_ab)) {
                    item.dsName = item.generic_name + "-" + item.corporation_ab;
                }else {
                    item.dsName = item.generic_name;
                }
            }
            items_temp.add(item);
        }while (cursor.moveToNext());

        // Rows are deduplicated before the count is taken, so total can be lower than the number
        // of rows the query returned.
        List<ISearch> items = removeDuplicates(items_temp);
        // A fresh list replaces any earlier results instead of appending to them.
        handler.list = new ArrayList<>();
        for(ISearch item : items){
            handler.list.add((DrugSearchBean)item);
        }
        cursor.close();
        // Closing here is why every method calls getReadableDatabase again before it queries.
        database.close();

        handler.total = handler.list.size();
        return handler;
    }


    /**
     * 按通用名在对应的表中查找id，未找到时返回0
     */
    public int findIdByName(String name, String type){
        // type must not be null. Any type other than the two named ones searches drug_search.
        database = dbHelper.getReadableDatabase();
        // A null name becomes the text "null". No wildcards are added, so LIKE compares against
        // the whole name.
        String nameArg = String.valueOf(name);

        String SQL_Find_Id = "SELECT id FROM drug_search WHERE generic_name LIKE ?";
        if(type.equals("中成药"))
            SQL_Find_Id = "SELECT hp_id FROM herb_preparation WHERE hp_generic_name LIKE ?";
        else if(type.equals("化药"))
            SQL_Find_Id = "SELECT cp_id FROM chem_preparation WHERE cp_generic_name LIKE ?";
        Cursor cursor = database.rawQuery(SQL_Find_Id, new String[]{nameArg});


        // Returns the first id greater than zero; 0 if there is no row or no positive id. Only the
        // cursor is closed here.
        int result = 0;
        while(cursor.moveToNext()){
            result = cursor.getInt(0);
            if(result > 0) break;
        }
        cursor.close();
        return result;
    }

    /**
     * Emits exactly one list and then completes, or sends any exception to onError instead of
     * throwing it.
     */
    public final void loadRoutes(int gId, String tName, String gName, FlowableEmitter emitter) throws Exception{
        Cursor cursor = null;
        try{
            database = dbHelper.getReadableDatabase();
            // The filter fixes cp_general_id, and grouping by it leaves at most one row.
            cursor = database.query("chem_preparation", new String[]{"cp_routes"}, "cp_general_id=? AND (cp_trade_name=? OR cp_generic_name = ?)", new String[]{String.valueOf(gId), tName, gName}, "cp_general_id", null, null);
            List<String> routes = new ArrayList<>();
            while (cursor.moveToNext()) {
                String str = cursor.getString(cursor.getColumnIndex("cp_routes"));
                if(!TextUtils.isEmpty(str)){
                    // 给药途径以分号分隔
                    String value = HtmlTextCleaner.clean(str);
                    // Java's split drops trailing empty pieces but keeps inner ones and does not
                    // trim, so "a;;b;" gives "a", "" and "b".
                    String[] values = value.split(";");
                    for(int i = 0 ; values.length > 0 && i < values.length ; i ++){
                        routes.add(values[i]);
                    }
                }
            }
            // An empty list is emitted when nothing matches or every routes value is empty.
            emitter.onNext(routes);
            emitter.onComplete();
        }catch (Exception e){
            emitter.onError(e);
        }finally {
            if(cursor != null)cursor.close();
        }
    }

}
