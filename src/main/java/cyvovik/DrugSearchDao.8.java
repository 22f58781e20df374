package cyvovik;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.constant.FoodNameEnum;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.db.bean.system.DrugPrice;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.BiConsumer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.DatabaseHelper2;
import app.reference.entry.AntibacterialEntry;
import app.reference.entry.CategoryList;
import app.reference.entry.CategoryNode;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugDetail;
import app.reference.entry.DrugErrorColumns;
import app.reference.entry.DrugGuide;
import app.reference.entry.DrugSummary;
import app.reference.entry.FoodTaboo;
import app.reference.entry.SubCategory;
import drug.model.DrugItem;
import drug.model.DrugItem2;
import drug.model.GeneralItem;
import datasource.DrugDataSource;
import datasource.DrugDetailException;
import search.SearchSource;

public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns {
    public DatabaseHelper2 dbHelper;
    public SQLiteDatabase database;

    public interface ResultCallback {
        void onResult(List<DrugItem> drugItems);
    }

    /**
     * 筛选出 isCorporationOrderNine 为 true 的通用名条目
     */
    public final LinkedHashSet<DrugItem2> filterEnabled(LinkedHashSet<? extends DrugItem2> list) {
        // The result is never null. Null or empty input gives an empty set, and input order is
        // kept.
        final LinkedHashSet<DrugItem2> enabledList = new LinkedHashSet<>();
        if (list == null || list.size() == 0) {
            return enabledList;
        }
        for (DrugItem2 item : list) {
            if (item instanceof GeneralItem && ((GeneralItem) item).isCorporationOrderNine()) {
                enabledList.add(item);
            }
        }
        return enabledList;
    }

    /**
     * 收集 isCorporationOrderNine 为 true 的通用名条目，
     * 并取其余通用名条目中的第一个作为默认选中项，一并交给 biConsumer
     */
    public final void partitionByEnabled(
            final LinkedHashSet<? extends DrugItem2> list,
            BiConsumer<LinkedHashSet<DrugItem2>, GeneralItem> biConsumer) {
        final LinkedHashSet<DrugItem2> enabledList = new LinkedHashSet<>();
        // On null or empty input biConsumer is never called.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Stays null when every GeneralItem is enabled or none exist, and biConsumer then receives
        // null.
        GeneralItem defaultSelectedDrugItem = null;
        for (DrugItem2 item : list) {
            if (item instanceof GeneralItem) {
                GeneralItem generalItem = (GeneralItem) item;
                if (generalItem.isCorporationOrderNine()) {
                    enabledList.add(item);
                } else {
                    if (defaultSelectedDrugItem == null) {
                        defaultSelectedDrugItem = generalItem;
                    }
                }
            }
        }
        // Any exception from biConsumer is printed and not rethrown.
        try {
            biConsumer.accept(enabledList, defaultSelectedDrugItem);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public final List<DrugSearchBean> findDrugsByTradeName(String tradeName, String sqlRaw, String order, SQLiteDatabase database, boolean isOriginalString) {
        // With isOriginalString, trade_name must equal the input exactly. Otherwise
        // trade_name_alphabet_ab or trade_name_english may match.
        String fieldName = isOriginalString ? "trade_name" : "trade_name_alphabet_ab";
        StringBuilder sb = new StringBuilder(sqlRaw);
        // sqlRaw must be a select with no WHERE clause, because one is appended here. order is
        // appended unescaped and must be a valid ORDER BY expression.
        sb.append(" where ");
        sb.append(fieldName + " = ");
        // String.valueOf turns a null tradeName into the text 'null', not SQL NULL.
        sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(tradeName)));
        if (!isOriginalString) {
            sb.append(" or ");
            sb.append("trade_name_english");
            sb.append("=");
            sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(tradeName)));
        }
        sb.append(" order by ").append(order);
        String sql = sb.toString();
        Cursor cursor = database.rawQuery(sql, null);
        List<DrugSearchBean> beans = null;
        // Returns null, not an empty list, when nothing matches.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return null;
        }
        beans = new ArrayList<>();
        DrugSearchBean bean;
        while (cursor.moveToNext()) {
            bean = this.readDrugSearchBean(cursor, false);
            // Every row found here is flagged isFromCF.
            bean.isFromCF = true;
            beans.add(bean);
        }
        cursor.close();
        return beans;
    }

    /**
     * 依据通用名查成分id
     * @param sql   通用名
     * @return 成分id列表
     */
    public List<String> findIngredientIdsByGenericName(String sql){
        // The argument is a generic name matched with LIKE, so % or _ in it act as wildcards. The
        // result is an empty list when nothing matches.
        database = dbHelper.getReadableDatabase();
        String ingredientIds = "select ingredient_ids from drug_search where generic_name LIKE " + DatabaseUtils.sqlEscapeString(String.valueOf(sql));
        Cursor cursor = database.rawQuery(ingredientIds, null);
        List<String> ingredientList = new ArrayList();
        while (cursor.moveToNext()) {
            String ingredient = cursor.getString(cursor.getColumnIndex("ingredient_ids"));    //成分id
            ingredientList.add(ingredient);
        }
        cursor.close();
        database.close();
        return ingredientList;
    }

    /**
     * type must be non-null, since equals is called on it. Returns null when
     * antibacterial_spectrum has no rows.
     */
    public CategoryList loadAntibacterialSpectrum(final String type) {
        database = dbHelper.getReadableDatabase();
        // In 药物 mode nulls sort last: `drug_pinyin is null` is 0 for rows with pinyin and 1 for
        // rows without, so ASC puts rows with pinyin first. Other types get no WHERE, GROUP BY or
        // ORDER BY.
        final String sql = "select * from antibacterial_spectrum" + (type.equals("药物") ? " GROUP BY drug_name ORDER BY drug_pinyin is null, drug_pinyin ASC " : "");
        final Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        List<AntibacterialEntry> childs = new ArrayList();
        final List<CategoryNode> groups = new ArrayList<>();
        boolean hasTheCode = false;
        boolean hasTheCodeGroup;
        do {
            AntibacterialEntry antibacterialListEntry = new AntibacterialEntry();
            antibacterialListEntry.id = cursor.getInt(cursor.getColumnIndex("id"));
            antibacterialListEntry.drugName = cursor.getString(cursor.getColumnIndex("drug_name"));
            antibacterialListEntry.drugPid = cursor.getInt(cursor.getColumnIndex("drug_pid"));
            antibacterialListEntry.drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
            antibacterialListEntry.bacteriaName = cursor.getString(cursor.getColumnIndex("bacteria_name"));
            antibacterialListEntry.bacteriaType = cursor.getString(cursor.getColumnIndex("bacteria_type"));
            antibacterialListEntry.dbValue = cursor.getString(cursor.getColumnIndex("db_value"));
            // hasTheCode is true when the current child list already has an entry with the same
            // bacteria type and name. Only the current list is searched, so duplicates are dropped
            // within one group.
            for (int i = 0; i < childs.size(); i++) {
                if (childs.get(i).bacteriaType.equals(antibacterialListEntry.bacteriaType) && childs.get(i).bacteriaName.equals(antibacterialListEntry.bacteriaName)) {
                    hasTheCode = true;
                }
            }
            // true when no group exists yet for this bacteria type
            hasTheCodeGroup = true;
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getName().equals(antibacterialListEntry.bacteriaType)) {
                    hasTheCodeGroup = false;
                }
            }
            // Outside 药物 mode a new group starts the first time a bacteria_type appears, and
            // childs is swapped for that group's fresh list. Each later entry therefore lands in
            // the most recently created group.
            if (hasTheCodeGroup && !type.equals("药物")) {
                childs = new ArrayList<>();
                CategoryNode group = new CategoryNode();
                group.setName(cursor.getString(cursor.getColumnIndex("bacteria_type")));
                group.setChildren(childs);
                group.setChecked(false);
                groups.add(group);
                childs.clear();
            }
            antibacterialListEntry.checked = false;
            // In 药物 mode no groups are built and no duplicate check applies. The query's GROUP BY
            // drug_name already gives one row per drug.
            if (!hasTheCode || type.equals("药物")) {
                childs.add(antibacterialListEntry);
            }
            hasTheCode = false;
        } while (cursor.moveToNext());
        final CategoryList categoryList = new CategoryList();
        // In grouped mode this is the child list of the last group only. In 药物 mode it is the
        // single list holding every row.
        categoryList.setSubCategories(childs);
        categoryList.setCategoryNodes(groups);
        cursor.close();
        database.close();
        return categoryList;
    }

    public Flowable<List<DrugItem>> findDrugsByIngredient(final String ingredientName, final String tfd, final String tfdSub) {
        // The query runs anew on each subscription, on the subscribing thread. It emits one list,
        // possibly empty, and then completes.
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> e) throws Exception {
                DrugSearchDao dao = DrugSearchDao.this;
                setDatabase(dao, dao.dbHelper.getReadableDatabase());
                StringBuffer sb = new StringBuffer();
                sb.append("select * from drug_search where general_id in(");
                sb.append("select cp_general_id from ")
                        .append("drug_active_ingredients,chem_preparation")
                        .append(" where ")
                        .append("dai_ingredient_name").append(" = ")
                        .append(DatabaseUtils.sqlEscapeString(String.valueOf(ingredientName)))
                        .append(" and ")
                        .append("dai_preparation_id=cp_general_id");
                // tfdSub only chooses the column. If it equals tfd, cp_trans_from_dosage_from is
                // filtered, otherwise cp_yaojianju_dosage_from, and both compare against tfd. tfd
                // must be non-null, or equals throws.
                if (tfd.equals(tfdSub)) {
                    sb.append(" and ");
                    sb.append("cp_trans_from_dosage_from").append("=").append(DatabaseUtils.sqlEscapeString(tfd));
                } else {
                    sb.append(" and ");
                    sb.append("cp_yaojianju_dosage_from").append("=").append(DatabaseUtils.sqlEscapeString(tfd));
                }
                sb.append(")")
                        .append(" ORDER BY generic_weight DESC");
                Cursor cursor = getDatabase(DrugSearchDao.this).rawQuery(sb.toString(), null);
                List<DrugItem> genericItems = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
                    String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
                    String genenricName = cursor.getString(cursor.getColumnIndex("generic_name"));
                    String corporationEn = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
                    // Only a locked value of exactly 1 sets isAntiKeshi.
                    boolean isAntiKeshi = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
                    String corporationName = cursor.getString(cursor.getColumnIndex("corporation"));
                    // Falls back to corporation_en when corporation is null or empty.
                    if (TextUtils.isEmpty(corporationName)) {
                        corporationName = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    }
                    String title = "";
                    // Title rules, with trade name A, generic name B and dexedrine_name C: A
                    // present gives "A-B". No A but C present gives "B-C". Neither gives just "B".
                    if (tradeName != null && !TextUtils.isEmpty(tradeName)) {
                        title = String.format("%s-%s", tradeName, genenricName);
                    } else {
                        if (!TextUtils.isEmpty(corporationEn)) {
                            title = String.format("%s-%s", genenricName, corporationEn);
                        } else {
                            title = genenricName;
                        }
                    }
                    String orign = cursor.getString(cursor.getColumnIndex("drug_type"));
                    DrugItem drugItem = new DrugItem(id, generalId, title, corporationName, orign, isAntiKeshi, 0, 0);
                    genericItems.add(drugItem);
                }
                cursor.close();
                // The cursor is closed before emitting, so downstream never holds a live cursor.
                e.onNext(genericItems);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public List<FoodTaboo> findFoodTaboos(final String food, final String drugName) {
        database = dbHelper.getReadableDatabase();
        // drugName is wrapped in % for a substring match; a null drugName becomes the text
        // "%null%". The pinyin test strips spaces on both sides. For example, input "qing mei su"
        // becomes '%qingmeisu%' and matches stored "qing mei su".
        final String pattern = DatabaseUtils.sqlEscapeString("%" + drugName + "%");
        final String sql = "select dft_id,dft_drug from drug_food_taboo where dft_food=" + DatabaseUtils.sqlEscapeString(String.valueOf(food)) + " AND" +
                " ( dft_drug like " + pattern + " OR" +
                " trim(replace(dft_pinyin,' ',''))  like trim(replace(" + pattern + ",' ','')) OR" +
                " dft_pinyin_ab like " + pattern + ")";
        final Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        final List<FoodTaboo> foodList = new ArrayList<>();
        do {
            final FoodTaboo foodTaboo = new FoodTaboo();
            // Columns are read by position in select order, so name holds dft_drug, not a food.
            foodTaboo.id = cursor.getInt(0);
            foodTaboo.name = cursor.getString(1);
            foodList.add(foodTaboo);
        } while (cursor.moveToNext());
        cursor.close();
        database.close();
        return foodList;
    }

    /**
     * 根据细菌名称查询抗菌药谱
     */
    public List<SubCategory> findAntibacterialByBacteria(final String name) {
        database = dbHelper.getReadableDatabase();
        final String escapedName = DatabaseUtils.sqlEscapeString(String.valueOf(name));
        //先查询
        final String sql = "select * from antibacterial_spectrum where bacteria_name = " + escapedName + " ORDER BY drug_type DESC";
        final Cursor cursor = database.rawQuery(sql, null);
        // Returns null before the group query runs when the bacterium has no rows.
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        List<AntibacterialEntry> childs = new ArrayList();
        do {
            AntibacterialEntry antibacterialListEntry = new AntibacterialEntry();
            antibacterialListEntry.id = cursor.getInt(cursor.getColumnIndex("id"));
            antibacterialListEntry.drugName = cursor.getString(cursor.getColumnIndex("drug_name"));
            antibacterialListEntry.drugPid = cursor.getInt(cursor.getColumnIndex("drug_pid"));
            antibacterialListEntry.drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
            antibacterialListEntry.bacteriaName = cursor.getString(cursor.getColumnIndex("bacteria_name"));
            antibacterialListEntry.bacteriaType = cursor.getString(cursor.getColumnIndex("bacteria_type"));
            antibacterialListEntry.dbValue = cursor.getString(cursor.getColumnIndex("db_value"));
            childs.add(antibacterialListEntry);
        } while (cursor.moveToNext());
        cursor.close();
        //再查询组别
        final String sqlGroup = "select drug_type from antibacterial_spectrum where bacteria_name = " + escapedName + " GROUP BY drug_type ORDER BY drug_type DESC";
        final Cursor cursorGroup = database.rawQuery(sqlGroup, null);
        List<String> groups = new ArrayList();
        while (cursorGroup.moveToNext()) {
            String group = cursorGroup.getString(cursorGroup.getColumnIndex("drug_type"));
            groups.add(group);
        }
        cursorGroup.close();
        // The database is closed before groupByCode, which works only on the in-memory lists.
        database.close();
        return groupByCode(childs, groups);
    }

    public Flowable<Map<String, String>> loadCorporationInfo(final int id) {
        return Flowable.create(new FlowableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(FlowableEmitter<Map<String, String>> e) throws Exception {
                DrugSearchDao dao = DrugSearchDao.this;
                setDatabase(dao, dao.dbHelper.getReadableDatabase());
                // id is an int, so concatenation cannot alter the statement.
                String sql = "select * from drug_search where id = " + id;
                Cursor cursor = getDatabase(DrugSearchDao.this).rawQuery(sql, null);
                // When no row matches, the stream completes without emitting anything. Otherwise
                // the map holds the keys "corp", "tradeName" and "genericName", and corp falls
                // back to corporation_en when corporation is empty.
                if (cursor.moveToNext()) {
                    String corpNameString = cursor.getString(cursor.getColumnIndex("corporation"));
                    String corpNameEnString = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    String corpName = TextUtils.isEmpty(corpNameString) ? corpNameEnString : corpNameString;
                    String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
                    String genarl_nameString = cursor.getString(cursor.getColumnIndex("generic_name"));
                    Map<String, String> result = new HashMap<>();
                    result.put("corp", corpName);
                    result.put("tradeName", tradeName);
                    result.put("genericName", genarl_nameString);
                    e.onNext(result);
                }
                e.onComplete();
                cursor.close();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public List<FoodTaboo> findFoodTaboosByIngredients(final FoodNameEnum food, List<String> ingredients) {
        database = dbHelper.getReadableDatabase();
        // Builds an escaped IN list: ["1","2"] gives " in('1','2',", and the regex removes only
        // the final comma before ")" closes it. An empty list gives " in()", which SQLite treats
        // as matching nothing, so the method returns null.
        String where = " in(";
        for (String ele : ingredients) {
            where += DatabaseUtils.sqlEscapeString(String.valueOf(ele)) + ",";
        }
        where = where.replaceAll(",$", "") + ")";
        final String sql = "select dft_id,dft_food,dft_drug,dft_ingredients_id from drug_food_taboo where dft_ingredients_id" + where + " AND dft_food='"+food.displayName+"'";
        final Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        final List<FoodTaboo> foodList = new ArrayList<>();
        do {
            final FoodTaboo foodTaboo = new FoodTaboo();
            foodTaboo.id = cursor.getInt(0);
            // Index 1 is dft_food and index 2 is dft_drug, following the select order.
            foodTaboo.name = cursor.getString(1);
            foodTaboo.drug = cursor.getString(2);
            foodList.add(foodTaboo);
        } while (cursor.moveToNext());
        cursor.close();
        database.close();
        return foodList;
    }

    /**
     * 根据细菌名称和药物类型查询抗菌药谱
     */
    public List<AntibacterialEntry> findAntibacterialByBacteriaAndType(final String name, final String type) {
        database = dbHelper.getReadableDatabase();
        // GROUP BY drug_name yields one row per drug name, in descending name order. Returns null
        // when nothing matches.
        final String sql = "select * from antibacterial_spectrum where bacteria_name = " + DatabaseUtils.sqlEscapeString(String.valueOf(name)) + " AND drug_type = " + DatabaseUtils.sqlEscapeString(String.valueOf(type)) + " GROUP BY drug_name ORDER BY drug_name DESC";
        final Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        List<AntibacterialEntry> childs = new ArrayList();
        do {
            AntibacterialEntry antibacterialListEntry = new AntibacterialEntry();
            antibacterialListEntry.id = cursor.getInt(cursor.getColumnIndex("id"));
            antibacterialListEntry.drugName = cursor.getString(cursor.getColumnIndex("drug_name"));
            antibacterialListEntry.drugPid = cursor.getInt(cursor.getColumnIndex("drug_pid"));
            antibacterialListEntry.drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
            antibacterialListEntry.bacteriaName = cursor.getString(cursor.getColumnIndex("bacteria_name"));
            antibacterialListEntry.bacteriaType = cursor.getString(cursor.getColumnIndex("bacteria_type"));
            antibacterialListEntry.dbValue = cursor.getString(cursor.getColumnIndex("db_value"));
            childs.add(antibacterialListEntry);
        } while (cursor.moveToNext());
        cursor.close();
        database.close();
        return childs;
    }

    public List<DrugGuide> findGuidesByPreparation(final int pid) {
        database = dbHelper.getReadableDatabase();
        // A guide matches in two ways. Either its ingredient id is the parent drug of a substance
        // whose formatted generic name is one of this preparation's ingredient names, or it equals
        // pid directly.
        final String sql = "select * from drug_guide where" +
                " dg_ingredient_id" +
                " in(select cs_parent_drug_id from chem_substance where" +
                " cs_generic_name_format in(" +
                "select dai_ingredient_name from drug_active_ingredients where dai_preparation_id="+pid+"))" +
                " or dg_ingredient_id="+pid;
        final Cursor cursor = database.rawQuery(sql, null);
        // The list is never null; no match gives an empty list.
        final List<DrugGuide> drugGuides = new ArrayList();
        while (cursor.moveToNext()) {
            final DrugGuide drugGuideEntry = new DrugGuide();
            drugGuideEntry.id = cursor.getInt(cursor.getColumnIndex("id"));
            drugGuideEntry.guide = cursor.getString(cursor.getColumnIndex("dg_guide"));
            drugGuideEntry.guideMain = cursor.getString(cursor.getColumnIndex("dg_guide_main"));
            drugGuideEntry.guideUrl = cursor.getString(cursor.getColumnIndex("dg_guide_url"));
            drugGuideEntry.guideId = cursor.getInt(cursor.getColumnIndex("dg_guide_id"));
            drugGuideEntry.guideType = cursor.getInt(cursor.getColumnIndex("dg_guide_type"));
            drugGuideEntry.guideResource = cursor.getString(cursor.getColumnIndex("dg_guide_resource"));
            drugGuides.add(drugGuideEntry);
        }
        cursor.close();
        database.close();
        return drugGuides;
    }

    public Flowable<Serializable> observeChemPreparation(final int id, final DrugReferenceDao referenceDao) {
        // loadChemPreparation runs once per subscription, not when this method is called.
        return Flowable.create(emitter -> loadChemPreparation(id, referenceDao, emitter), BackpressureStrategy.BUFFER);
    }

    public List<String> findIngredientNamesByIds(String ids) {
        database = dbHelper.getReadableDatabase();
        // ids is an already formatted SQL list, e.g. "(1,2,3)"
        final String sql = "select dai_ingredient_name from drug_active_ingredients where dai_ingredients_id in " + ids
                + " GROUP BY dai_ingredient_name";
        // GROUP BY makes each ingredient name appear once.
        final Cursor cursor = database.rawQuery(sql, null);
        final List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("dai_ingredient_name")));
        }
        cursor.close();
        database.close();
        return names;
    }

    public DrugSummary findChemPreparation(final int id) {
        database = dbHelper.getReadableDatabase();
        final String sql = "select * from chem_preparation where cp_general_id=" + id;
        final Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
        }
        return null;
    }

    public List<String> findFoodNames() {
        database = dbHelper.getReadableDatabase();
        final List<String> foodList = new ArrayList<>();
        final Cursor cursor = database.rawQuery("SELECT dft_food FROM drug_food_taboo GROUP BY dft_food", null);
        while (cursor.moveToNext()) {
            final String food = cursor.getString(cursor.getColumnIndex("dft_food"));
            foodList.add(food);
        }
        cursor.close();
        return foodList;
    }

    public List<DrugPrice> findDrugPrices(final int drugId) {
        database = dbHelper.getReadableDatabase();
        // Returns null when the drug has no price rows, otherwise rows in the order of the sort
        // column.
        final String sql = "select * from drug_price where drugid=" + drugId + " order by sort";
        final Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        final List<DrugPrice> prices = new ArrayList<>();
        do {
            final DrugPrice temp = new DrugPrice();
            temp.baozhuang = cursor.getString(cursor.getColumnIndex("baozhuang"));
            temp.bjrq = cursor.getString(cursor.getColumnIndex("bjrq"));
            temp.drugid = cursor.getInt(cursor.getColumnIndex("drugid"));
            temp.ghdw = cursor.getString(cursor.getColumnIndex("ghdw"));
            temp.guige = cursor.getString(cursor.getColumnIndex("guige"));
            temp.gyjg = cursor.getString(cursor.getColumnIndex("gyjg"));
            temp.id = cursor.getInt(cursor.getColumnIndex("id"));
            temp.lxdh = cursor.getString(cursor.getColumnIndex("lxdh"));
            temp.wenhao = cursor.getString(cursor.getColumnIndex("wenhao"));
            temp.sort = cursor.getString(cursor.getColumnIndex("sort"));
            prices.add(temp);
        } while (cursor.moveToNext());
        cursor.close();
        database.close();
        return prices;
    }

    public DrugDetail findChemPreparationDetail(final int id, final DrugReferenceDao referenceDao) {
        database = dbHelper.getReadableDatabase();
        // Looks up by cp_id, not cp_general_id.
        final String sql = "select * from chem_preparation where cp_id=" + id;
        final Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        final DrugDetail detail = new DrugDetail();
        detail.id = cursor.getInt(cursor.getColumnIndex("cp_id"));
        detail.approveNo = cursor.getString(cursor.getColumnIndex("cp_approve_no"));
        detail.dosageAdministration = cursor.getString(cursor.getColumnIndex("cp_dosage_administration"));
        detail.englishName = cursor.getString(cursor.getColumnIndex("cp_english_name"));
        detail.essentialTag = cursor.getInt(cursor.getColumnIndex("cp_essential_tag"));
        detail.generalId = cursor.getInt(cursor.getColumnIndex("cp_general_id"));
        detail.genericName = cursor.getString(cursor.getColumnIndex("cp_generic_name"));
        detail.indications = cursor.getString(cursor.getColumnIndex("cp_indications"));
        detail.instructionsType = cursor.getInt(cursor.getColumnIndex("cp_instructions_type"));
        detail.otcTag = cursor.getInt(cursor.getColumnIndex("cp_otc_tag"));
        detail.specification = cursor.getString(cursor.getColumnIndex("cp_specification"));
        detail.topicTag = cursor.getInt(cursor.getColumnIndex("cp_topic_tag"));
        detail.tradeName = cursor.getString(cursor.getColumnIndex("cp_trade_name"));
        detail.radioTag = cursor.getInt(cursor.getColumnIndex("cp_radio_tag"));
        detail.narcoticTag = cursor.getInt(cursor.getColumnIndex("cp_narcotic_tag"));
        detail.psychotropicTag = cursor.getInt(cursor.getColumnIndex("cp_psychotropic_tag"));
        detail.bannedSubstancesTag = cursor.getInt(cursor.getColumnIndex("cp_banned_substances_tag"));
        detail.poisonousTag = cursor.getInt(cursor.getColumnIndex("cp_poisonous_tag"));
        try {
            // If getDetailValues throws DrugDetailException, these three fields stay unset and the
            // rest of the detail is still returned. When a key repeats, the later value wins.
            final List<DrugDetailValueHolder> details = referenceDao.getDetailValues(id, null);
            for (int i = 0; i < details.size(); i++) {
                if (details.get(i).key.equals("不良反应")) {
                    detail.adverseReactions = details.get(i).value;
                }
                if (details.get(i).key.equals("禁忌")) {
                    detail.contraindications = details.get(i).value;
                }
                if (details.get(i).key.equals("注意事项")) {
                    detail.precautions = details.get(i).value;
                }
            }
        } catch (final DrugDetailException e) {
        }
        cursor.close();
        database.close();
        return detail;
    }

    /**
     * 中成药从 herb_preparation 表取 generalId，
     * 化药从 chem_preparation 表取 generalId，
     * 其它从 drug_search 表取 generalId
     * @param genericName 通用名
     * @param category 药品类别
     * @return 第一个大于0的 generalId，没有则为0
     */
    public int findGeneralId(String genericName, String category){
        // category must be non-null. The name is matched with LIKE, so % or _ in genericName act
        // as wildcards.
        database = dbHelper.getReadableDatabase();
        String sql;
        final String escapedName = DatabaseUtils.sqlEscapeString(String.valueOf(genericName));
        if (category.equals("中成药")) {
            sql = "SELECT hp_general_id FROM herb_preparation WHERE hp_generic_name LIKE " + escapedName;
        } else if (category.equals("化药")) {
            sql = "SELECT cp_general_id FROM chem_preparation WHERE cp_generic_name LIKE " + escapedName;
        } else {
            sql = "SELECT general_id FROM drug_search WHERE generic_name LIKE " + escapedName;
        }

        Cursor cursor = database.rawQuery(sql, null);
        int pId = 0;
        //同名药品可能有多条记录，取第一个大于0的id
        while (cursor.moveToNext()) {
            pId = cursor.getInt(0);
            // If no row is positive, pId keeps the value of the last row read. For example, rows 0
            // then -3 return -3. The result is 0 when there are no rows or the last row is 0.
            if (pId > 0) {
                break;
            }
        }
        cursor.close();
        return pId;
    }
    public Set<Integer> findSubstanceIds(final int preparationId) {
        database = dbHelper.getReadableDatabase();
        // Each row adds three different kinds of id to one set: the preparation id, the parent
        // drug id and the ingredient id. Duplicates collapse, and preparationId itself is present
        // whenever any row matches.
        final String sql = "select dai_preparation_id,cs_parent_drug_id,dai_ingredients_id from drug_active_ingredients,chem_substance where dai_preparation_id=" + preparationId + " and dai_ingredients_id=cs_id";
        final Cursor cursor = database.rawQuery(sql, null);
        final Set<Integer> ids = new HashSet<>();
        // Always returns a set, empty when nothing matches.
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return ids;
        }
        do {
            ids.add(cursor.getInt(0));
            ids.add(cursor.getInt(1));
            ids.add(cursor.getInt(2));
        } while (cursor.moveToNext());
        cursor.close();
        database.close();
        return ids;
    }
}
