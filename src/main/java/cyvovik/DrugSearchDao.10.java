package cyvovik;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.util.DrugIdTypeUtil;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import datasource.DrugDataSource;
import app.database.DatabaseHelper2;
import app.http2.HtmlTextCleaner;
import app.feedback.ToastUtils;

import app.reference.entry.AntibacterialEntry;
import entity.DrugActiveIngredient;
import app.reference.entry.MechanismInfo;
import app.reference.entry.SubCategory;

import drug.model.DrugInstruction;
import drug.model.DrugItem;
import drug.model.DrugItem2;
import drug.model.DrugTrade;
import drug.model.GeneralItem;

// Local database queries for drug, ingredient, disease and drug interaction lookups.
public class DrugSearchDao implements searchsource.SearchSource, DrugDataSource, app.reference.entry.DaColumns, app.reference.entry.DrugErrorColumns {

    public DatabaseHelper2 dbHelper;
    public SQLiteDatabase database;

    public Flowable<LinkedHashSet<DrugItem2>> searchDrugsByName(String keyword) {
        return Flowable.create(e -> searchDrugsFullText(keyword, e), BackpressureStrategy.BUFFER);
    }

    public Flowable<List<GeneralItem>> queryDrugsByIngredient(final String ingredientName) {
        return Flowable.create(new FlowableOnSubscribe<List<GeneralItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<GeneralItem>> e) throws Exception {
                setDatabase(DrugSearchDao.this, dbHelper.getReadableDatabase());
                String[] projection = new String[]{"id", "general_id", "generic_name", "trade_name", "corporation_order", "corporation", "corporation_en"};
                String selection = "dai_ingredient_name=? and dai_preparation_id = general_id";
                String groupBy = "general_id";
                String sortOrder = "is_fufang asc,generic_name desc,generic_weight desc";
                Cursor cursor = getDatabase(DrugSearchDao.this).query("drug_active_ingredients,drug_search", projection,
                        selection, new String[]{ingredientName}, groupBy, null, sortOrder);
                List<GeneralItem> generalItems = new ArrayList<>();
                while (cursor.moveToNext()) {
                    GeneralItem item = cursorToItem(DrugSearchDao.this, cursor);
                    if (item != null) {
                        generalItems.add(item);
                    }
                }
                cursor.close();
                e.onNext(generalItems);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public interface ResultCallback {
        void onResult(List<DrugItem> results);
    }

    public Flowable<List<String>> queryDrugNames(String keyword) {
        return Flowable.create(e -> queryIngredientsByAlphabet(keyword, e), BackpressureStrategy.BUFFER);
    }

    public ArrayList<DrugSearchBean> searchDiseases(String keyword) {
        ArrayList<DrugSearchBean> drugSearchBeanArrayList = new ArrayList();
        this.database = this.dbHelper.getReadableDatabase();

        StringBuilder builder = new StringBuilder();
        builder.append("select ");
        builder.append("dst.").append("disease_name_standard");
        builder.append(" from ");
        builder.append("disease_summary").append(" as ds inner join ").append("disease_summary_transfer").append(" as dst ");
        builder.append("where ds.disease_name = dst.disease_name_informal and ");
        String diseaseArg;
        if (keyword.length() > 2) {
            builder.append("ds.disease_name like ?");
            diseaseArg = "%" + keyword + "%";
        } else {
            builder.append("ds.disease_name = ?");
            diseaseArg = keyword;
        }
        String sql = "select * from drug_category_tree where dct_drug_category_name in ( " + builder + ")";
        Cursor diseaseTemp = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{diseaseArg});
        diseaseTemp.close();
        builder.delete(0, builder.length());


        builder.append("select * from ( select id,disease_name,disease_type_name from disease_summary" +
                " where disease_name LIKE ?" +
                " GROUP BY disease_name ORDER BY disease_name LIKE ? DESC" + " , LENGTH(disease_name)) limit 20");
        Cursor cursorDisease = this.dbHelper.getReadableDatabase().rawQuery(builder.toString(),
                new String[]{"%" + keyword + "%", keyword + "%"});

        while (cursorDisease.moveToNext()) {
            String disease = cursorDisease.getString(cursorDisease.getColumnIndex("disease_name"));
            DrugSearchBean drugSearchBean = new DrugSearchBean(disease, "indicationName", "", "", 0);
            if (disease != null && disease.length() > keyword.length()
                    && disease.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                drugSearchBeanArrayList.add(0, drugSearchBean);
            } else {
                drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean);
            }
        }


        cursorDisease.close();
        StringBuilder sql2 = new StringBuilder();

        sql2.append(" SELECT ");
        sql2.append(" * ");
        sql2.append(" FROM ");
        sql2.append(" ( SELECT * FROM ");
        sql2.append("drug_search");
        sql2.append(" WHERE ");
        sql2.append("(");
        sql2.append("generic_name");
        sql2.append(" LIKE ? OR ");

        sql2.append("trade_name");
        sql2.append(" LIKE ? OR ");

        sql2.append("dexedrine_name");
        sql2.append(" LIKE ? OR ");

        sql2.append("trade_name_english");
        sql2.append(" LIKE ? OR ");

        sql2.append("dexedrine_name_english");
        sql2.append(" LIKE ? OR ");

        sql2.append("generic_name_english");
        sql2.append(" LIKE ? OR ");

        sql2.append("trade_name_alphabet_ab");
        sql2.append(" LIKE ? OR ");

        sql2.append("dexedrine_name_alphabet_ab");
        sql2.append(" LIKE ? OR ");

        sql2.append("generic_name_alphabet_ab");
        sql2.append(" LIKE ? OR ");

        sql2.append("dexedrine_name_alphabet");
        sql2.append(" LIKE ? OR ");

        sql2.append("generic_name_alphabet");
        sql2.append(" LIKE ? OR ");

        sql2.append("trade_name_alphabet");
        sql2.append(" LIKE ?");

        sql2.append(")");
        sql2.append(" GROUP BY IFNULL(trade_name , id) ORDER BY ");
        sql2.append("trade_weight");
        sql2.append(" ) GROUP BY ");
        sql2.append("generic_name");
        sql2.append(" LIMIT 20 ");

        // One bound pattern for each of the twelve LIKE conditions above
        String likeArg = "%" + keyword + "%";
        String[] likeArgs = new String[12];
        Arrays.fill(likeArgs, likeArg);
        Cursor cursor = this.database.rawQuery(sql2.toString(), likeArgs);
        while (cursor.moveToNext()) {
            String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
            String tradeNameAlephbet = cursor.getString(cursor.getColumnIndex("trade_name_alphabet"));
            String tradeNameAlephbetAb = cursor.getString(cursor.getColumnIndex("trade_name_alphabet_ab"));
            String tradeNameEnglish = cursor.getString(cursor.getColumnIndex("trade_name_english"));
            String genericName = cursor.getString(cursor.getColumnIndex("generic_name"));
            String genericNameAlephbet = cursor.getString(cursor.getColumnIndex("generic_name_alphabet"));
            String genericNameAlephbetAb = cursor.getString(cursor.getColumnIndex("generic_name_alphabet_ab"));
            String genericNameEnglish = cursor.getString(cursor.getColumnIndex("generic_name_english"));
            String dexedrineName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
            String dexedrineNameEnglish = cursor.getString(cursor.getColumnIndex("dexedrine_name_english"));
            String dexedrineNameAlephbet = cursor.getString(cursor.getColumnIndex("dexedrine_name_alphabet"));
            String dexedrineNameAlephbetAb = cursor.getString(cursor.getColumnIndex("dexedrine_name_alphabet_ab"));
            DrugSearchBean drugSearchBean2 = new DrugSearchBean(tradeName, tradeNameAlephbet, tradeNameEnglish, genericName, genericNameAlephbet, genericNameEnglish, dexedrineName, dexedrineNameAlephbet, dexedrineNameEnglish);
            if ((tradeName != null && tradeName.toUpperCase().contains(keyword.toUpperCase())) ||
                    (tradeNameAlephbet != null && tradeNameAlephbet.toUpperCase().contains(keyword.toUpperCase())) ||
                    (tradeNameAlephbetAb != null && tradeNameAlephbetAb.toUpperCase().contains(keyword.toUpperCase())) ||
                    (tradeNameEnglish != null && tradeNameEnglish.toUpperCase().contains(keyword.toUpperCase()))
                    ) {
                if (tradeName != null && tradeName.length() > keyword.length()
                        && tradeName.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (tradeNameAlephbet != null && tradeNameAlephbet.length() > keyword.length()
                        && tradeNameAlephbet.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (tradeNameAlephbetAb != null && tradeNameAlephbetAb.length() > keyword.length()
                        && tradeNameAlephbetAb.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (tradeNameEnglish != null && tradeNameEnglish.length() > keyword.length()
                        && tradeNameEnglish.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else {
                    drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean2);
                }
            } else if ((dexedrineName != null && dexedrineName.toUpperCase().contains(keyword.toUpperCase())) ||
                    (genericNameAlephbet != null && genericNameAlephbet.toUpperCase().contains(keyword.toUpperCase())) ||
                    (genericNameAlephbetAb != null && genericNameAlephbetAb.toUpperCase().contains(keyword.toUpperCase())) ||
                    (genericNameEnglish != null && genericNameEnglish.toUpperCase().contains(keyword.toUpperCase()))) {
                if (dexedrineName != null && dexedrineName.length() > keyword.length()
                        && dexedrineName.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (genericNameAlephbet != null && genericNameAlephbet.length() > keyword.length()
                        && genericNameAlephbet.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (genericNameAlephbetAb != null && genericNameAlephbetAb.length() > keyword.length()
                        && genericNameAlephbetAb.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (genericNameEnglish != null && genericNameEnglish.length() > keyword.length()
                        && genericNameEnglish.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else {
                    drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean2);
                }
            } else if ((genericName != null && genericName.toUpperCase().contains(keyword.toUpperCase())) ||
                    (dexedrineNameAlephbet != null && dexedrineNameAlephbet.toUpperCase().contains(keyword.toUpperCase())) ||
                    (dexedrineNameAlephbetAb != null && dexedrineNameAlephbetAb.toUpperCase().contains(keyword.toUpperCase())) ||
                    (dexedrineNameEnglish != null && dexedrineNameEnglish.toUpperCase().contains(keyword.toUpperCase()))) {
                if (genericName != null && genericName.length() > keyword.length()
                        && genericName.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (dexedrineNameAlephbet != null && dexedrineNameAlephbet.length() > keyword.length()
                        && dexedrineNameAlephbet.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (dexedrineNameAlephbetAb != null && dexedrineNameAlephbetAb.length() > keyword.length()
                        && dexedrineNameAlephbetAb.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else if (dexedrineNameEnglish != null && dexedrineNameEnglish.length() > keyword.length()
                        && dexedrineNameEnglish.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean2);
                } else {
                    drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean2);
                }
            } else {
                drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean2);
            }
        }
        cursor.close();
        this.database.close();
        return drugSearchBeanArrayList;
    }

    public DrugActiveIngredient getActiveIngredient(Integer drugId) {
        database = dbHelper.getReadableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append(" select * from ");
        sql.append("drug_active_ingredients");
        sql.append(" where ");
        sql.append("dai_preparation_id");
        sql.append(" = ");
        sql.append(drugId);


        Cursor cursor = database.rawQuery(sql.toString(), null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        DrugActiveIngredient drugActive = new DrugActiveIngredient();
        drugActive.id = (cursor.getInt(cursor.getColumnIndex("dai_id")));
        drugActive.preparationId = (cursor.getInt(cursor.getColumnIndex("dai_preparation_id")));
        drugActive.radioTag = (cursor.getInt(cursor.getColumnIndex("dai_radio_tag")));
        drugActive.narcoticTag = (cursor.getInt(cursor.getColumnIndex("dai_narcotic_tag")));
        drugActive.psychotropicTag = (cursor.getInt(cursor.getColumnIndex("dai_psychotropic_tag")));
        drugActive.bannedSubstancesTag = (cursor.getInt(cursor.getColumnIndex("dai_bannedSubstances_tag")));
        cursor.close();
        database.close();
        return drugActive;

    }

    public final DrugInstruction readDrugInfo(Cursor cursor) {
        if (cursor != null) {
            String corporationString;
            DrugInstruction drugInfo;
            corporationString = cursor.getString(cursor.getColumnIndex("corporation"));
            if (TextUtils.isEmpty(corporationString)) {
                corporationString = cursor.getString(cursor.getColumnIndex("corporation_en"));
            }
            if (TextUtils.isEmpty(corporationString)) {
                corporationString = "";
            }
            drugInfo = new DrugInstruction(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getInt(cursor.getColumnIndex("general_id")),
                    cursor.getString(cursor.getColumnIndex("trade_name")),
                    cursor.getString(cursor.getColumnIndex("dexedrine_name")),
                    cursor.getString(cursor.getColumnIndex("generic_name")),
                    cursor.getString(cursor.getColumnIndex("alias_name")),
                    corporationString,
                    cursor.getString(cursor.getColumnIndex("cp_specification")),
                    cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag")),
                    cursor.getInt(cursor.getColumnIndex("cp_instructions_type")));
            return drugInfo;

        }
        return null;
    }

    public Flowable<LinkedHashSet<DrugItem2>> searchDrugsFuzzy(String keyword) {
        return Flowable.create(e -> searchDrugs(keyword, e), BackpressureStrategy.BUFFER);
    }


    /**
     * 读取指定药品的抗菌谱数据，并按细菌类型分组。
     *
     * @param selectedname 药品名称
     */
    public List<SubCategory> getAntibacterialSpectrumByDrug(String selectedname) {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from antibacterial_spectrum where drug_name = ? ORDER BY bacteria_type DESC";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(selectedname)});
        List<AntibacterialEntry> datas = new ArrayList<>();
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        do {
            AntibacterialEntry entity = new AntibacterialEntry();
            entity.id = (cursor.getInt(cursor.getColumnIndex("id")));
            entity.drugName = (cursor.getString(cursor.getColumnIndex("drug_name")));
            entity.drugPid = (cursor.getInt(cursor.getColumnIndex("drug_pid")));
            entity.drugType = (cursor.getString(cursor.getColumnIndex("drug_type")));
            entity.bacteriaName = (cursor.getString(cursor.getColumnIndex("bacteria_name")));
            entity.bacteriaType = (cursor.getString(cursor.getColumnIndex("bacteria_type")));
            entity.dbValue = (cursor.getString(cursor.getColumnIndex("db_value")));
            datas.add(entity);
        } while (cursor.moveToNext());
        cursor.close();
        String queryType = "select bacteria_type from antibacterial_spectrum where drug_name = ?"
                + " GROUP BY bacteria_type ORDER BY bacteria_type DESC";
        Cursor cursorType = database.rawQuery(queryType, new String[]{String.valueOf(selectedname)});
        List<String> compareTypes = new ArrayList<>();
        while (cursorType.moveToNext()) {
            String type = cursorType.getString(cursorType.getColumnIndex("bacteria_type"));
            compareTypes.add(type);
        }
        cursorType.close();
        database.close();
        return groupByName(datas, compareTypes);
    }

    /**
     * 按逗号分隔的ID读取配伍禁忌，每个ID取一条记录。
     *
     * @param relationIds 逗号分隔的配伍禁忌ID
     */
    public List<DrugDrugCheck> getDrugDrugChecks(String relationIds) {
        database = dbHelper.getReadableDatabase();
        String[] ids = relationIds.split(",");
        List<DrugDrugCheck> datas = new ArrayList<>();
        for (int j = 0; j < ids.length; j++) {
            String sql = "select * from drug_drug_check where dg_check_id in(" + ids[j] + ")";
            for (Cursor cursor = database.rawQuery(sql, null); cursor != null && cursor.moveToNext(); cursor = null) {
                DrugDrugCheck entity = new DrugDrugCheck();
                entity.dgCheckId = (cursor.getInt(cursor.getColumnIndex("dg_check_id")));
                entity.dgClinicalGuide = (cursor.getString(cursor.getColumnIndex("dg_clinical_guide")));
                entity.dgDrugOneId = (cursor.getInt(cursor.getColumnIndex("dg_drug_one_id")));
                entity.dgDrugOneName = (cursor.getString(cursor.getColumnIndex("dg_drug_one_name")));
                entity.dgDrugTwoId = (cursor.getInt(cursor.getColumnIndex("dg_drug_two_id")));
                entity.dgDrugTwoName = (cursor.getString(cursor.getColumnIndex("dg_drug_two_name")));
                entity.dgNotes = HtmlTextCleaner.clean(cursor.getString(cursor.getColumnIndex("dg_notes")));
                entity.dgRemark = HtmlTextCleaner.clean(cursor.getString(cursor.getColumnIndex("dg_remark")));
                entity.dgDataOrigin = (cursor.getString(cursor.getColumnIndex("dg_data_origin")));
                datas.add(entity);
                cursor.close();
            }
        }
        return datas;
    }

    public final List<DrugSearchBean> queryAliasMatches(String keyword, String selection, String sortOrder, SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append(selection).append(" as ").append("ds");
        sql.append(" ");
        sql.append("inner join").append(" ").append("drug_alias").append(" as ").append("da");
        sql.append(" ");
        sql.append("on ").append("da.").append("da_name_alphabet").append(" like ?");
        sql.append(" and ");
        sql.append("da.").append("general_id");
        sql.append("=");
        sql.append("ds.").append("general_id");
        sql.append(" order by LENGTH(").append("da_name_alphabet").append(") ASC ,").append(sortOrder);
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{keyword + "%"});
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> search = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean item = readDrugSearchBean(cursor, true);
                item.isFromCF = true;
                search.add(item);
            }
            cursor.close();
            return search;
        }
        cursor.close();
        return null;
    }


    public List<DrugDrugCheck> getOrderedDrugDrugChecks(String relationIds) {
        List<DrugDrugCheck> resultData = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        // instr() keeps the rows in the order of the given ids
        String sql = "select * from drug_drug_check where dg_check_id in(" + relationIds + ") order by instr('" + relationIds + "',dg_check_id)";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("请升级数据库后重试");
            return resultData;
        }
        while (cursor != null && cursor.moveToNext()) {
            DrugDrugCheck entity = new DrugDrugCheck();
            int dgCheckId = (cursor.getInt(cursor.getColumnIndex("dg_check_id")));
            String dgDrugOneName = (cursor.getString(cursor.getColumnIndex("dg_drug_one_name")));
            String dgDrugTwoName = (cursor.getString(cursor.getColumnIndex("dg_drug_two_name")));
            String dgGrade = (cursor.getString(cursor.getColumnIndex("dg_add2")));
            entity.dgCheckId = (dgCheckId);
            entity.dgDrugOneName = (dgDrugOneName);
            entity.dgDrugTwoName = (dgDrugTwoName);
            entity.dgGrade = (dgGrade);
            resultData.add(entity);
        }
        if (cursor != null) {
            cursor.close();
        }
        return resultData;
    }

    public final List<DrugSearchBean> queryAliasMatchesByLanguage(String keyword, String selection, String sortOrder, SQLiteDatabase db, boolean isChinese) {
        StringBuilder sql = new StringBuilder();
        String field = isChinese ? "da_name_chinese" : "da_name_alphabet_ab";
        sql.append(selection).append(" as ").append("ds");
        sql.append(" ");
        sql.append("inner join").append(" ").append("drug_alias").append(" as ").append("da");
        sql.append(" ");
        sql.append("on ").append("da.").append(field).append(" like ?");
        sql.append(" and ");
        sql.append("da.").append("general_id");
        sql.append("=");
        sql.append("ds.").append("general_id");
        sql.append(" order by LENGTH(").append("da_name_alphabet_ab").append(") ASC ,").append(sortOrder);
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{keyword + "%"});
        if (cursor.getCount() > 0) {
            List<DrugSearchBean> search = new ArrayList<>();
            while (cursor.moveToNext()) {
                DrugSearchBean item = readDrugSearchBean(cursor, true);
                item.isFromCF = true;
                search.add(item);
            }
            cursor.close();
            return search;
        }
        cursor.close();
        return null;
    }

    /**
     * 根据药品ID获取其有效成分的药物分类与作用机制分类
     *
     * @param drugId 药品ID
     */
    public List<MechanismInfo> getDrugClassifications(int drugId) {
        database = dbHelper.getReadableDatabase();
        String sql = "select dai_ingredient_name,cs_drug_classify_one,cs_drug_classify_two,cs_mechanism_classify from drug_active_ingredients inner join chem_substance" +
                " where dai_preparation_id=" + drugId + " and dai_ingredients_id=cs_id and cs_drug_classify_one is not null " +
                " and cs_drug_classify_two is not null " +
                " and cs_mechanism_classify is not null ";
        Cursor cursor = database.rawQuery(sql, null);
        List<MechanismInfo> dataList = new ArrayList<>();
        while (cursor.moveToNext()) {
            MechanismInfo item = new MechanismInfo(cursor.getString(cursor.getColumnIndex("dai_ingredient_name")),
                    cursor.getString(cursor.getColumnIndex("cs_drug_classify_one")),
                    cursor.getString(cursor.getColumnIndex("cs_drug_classify_two")),
                    cursor.getString(cursor.getColumnIndex("cs_mechanism_classify")));
            dataList.add(item);
        }
        cursor.close();
        return dataList;
    }

    /**
     * 读取指定种类下的抗菌谱数据，每个药品一条。
     *
     * @param type 种类
     */
    public List<AntibacterialEntry> getAntibacterialSpectrumByType(String type) {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from antibacterial_spectrum WHERE drug_type = ?"
                + " GROUP BY drug_name ORDER BY drug_name DESC";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(type)});
        List<AntibacterialEntry> datas = new ArrayList<>();
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        do {
            AntibacterialEntry entity = new AntibacterialEntry();
            entity.id = (cursor.getInt(cursor.getColumnIndex("id")));
            entity.drugName = (cursor.getString(cursor.getColumnIndex("drug_name")));
            entity.drugPid = (cursor.getInt(cursor.getColumnIndex("drug_pid")));
            entity.drugType = (cursor.getString(cursor.getColumnIndex("drug_type")));
            entity.bacteriaName = (cursor.getString(cursor.getColumnIndex("bacteria_name")));
            entity.bacteriaType = (cursor.getString(cursor.getColumnIndex("bacteria_type")));
            entity.dbValue = (cursor.getString(cursor.getColumnIndex("db_value")));
            datas.add(entity);
        } while (cursor.moveToNext());
        cursor.close();
        database.close();
        return datas;
    }

    public Flowable<Integer> countDrugMatches(int insuranceType, String keyWord) {
        return Flowable.create(e -> queryInsuranceType(keyWord, insuranceType, e), BackpressureStrategy.BUFFER);
    }

    /**
     * 根据药品id获取生产厂商名称，中文名称为空时使用英文名称
     */
    public String getCorporationName(int generalId) {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from drug_search where id = " + generalId;
        Cursor cursor = database.rawQuery(sql, null);
        String corporationName = "";
        while (cursor.moveToNext()) {
            corporationName = cursor.getString(cursor.getColumnIndex("corporation"));
            String corporationEnglish = cursor.getString(cursor.getColumnIndex("corporation_en"));
            if (TextUtils.isEmpty(corporationName)) {
                corporationName = corporationEnglish;
            }
        }
        cursor.close();
        database.close();
        return corporationName;
    }

    /**
     * 读取通用药品下的所有制剂
     */
    public List<DrugTrade> getDrugPreparations(String generalIdString, String typeString) {
        database = dbHelper.getWritableDatabase();
        String sql = "";
        List<DrugTrade> result = new ArrayList<>();
        int searchType = 0;
        try {
            if (!TextUtils.isEmpty(typeString)) {
                searchType = Integer.parseInt(typeString);
            }
        } catch (Exception ignored) {
        }
        if (DrugIdTypeUtil.isHPD(searchType)) {
            sql = "select *"
                    + " from "
                    + "drug_search"
                    + " where " + "general_id"
                    + "=" + generalIdString
                    + " ORDER BY " + "generic_weight" + " DESC ";
        } else {
            sql = "select *"
                    + " from "
                    + "drug_search"
                    + " AS a,"
                    + "chem_preparation"
                    + " AS b where a."
                    + "general_id"
                    + "="
                    + generalIdString
                    + " AND a."
                    + "id"
                    + " = b.cp_id ORDER BY cp_yuanyanyaotag DESC ,generic_weight DESC ";
        }
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            DrugTrade preparation = readDrugPreparation(cursor);
            if (preparation != null) {
                result.add(preparation);
            }
        }
        cursor.close();
        return result;
    }

}
