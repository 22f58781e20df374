package cyvovik;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.database.DatabaseHelper2;
import app.http2.FileUtils;
import app.reference.entry.AntibacterialEntry;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugErrorColumns;
import app.reference.entry.FoodTaboo;
import app.reference.entry.SubCategory;

import com.ky.medical.reference.bean.DrugIndexBean;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbFormulaeBean;
import com.ky.medical.reference.bean.ISearch;

import datasource.DrugDataSource;

import drug.model.AliasItem;
import drug.model.DrugItem;
import drug.model.GeneralItem;

import e.p0_2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import search.SearchSource;

/**
 * Reads the bundled system.db for drug, herb and index searches. The database field is reassigned
 * by nearly every query to the helper's readable database.
 */
public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns {
    public SQLiteDatabase database;
    public DatabaseHelper2 dbHelper;
    public ResultCallback listener;
    public DrugSearchDao parent;
    public DrugFilterListener filterListener;
    public static String DB_NAME;
    public static int DB_VERSION;
    public static final Map<String, String> cache;
    public static final String logTag;

    /**
     * Static accessors so the anonymous subscribers below can reach instance state.
     */
    public static SQLiteDatabase getDatabase(DrugSearchDao dao) {
        return dao.database;
    }

    public static ResultCallback getListener(DrugSearchDao dao) {
        return dao.listener;
    }

    public static DrugFilterListener getListCallback(DrugSearchDao dao) {
        return dao.filterListener;
    }

    public static void setDatabase(DrugSearchDao dao, SQLiteDatabase database) {
        dao.database = database;
    }

    static {
        // Lookup from code to a string index from "0" to "12". The keys are unique, so each put
        // adds a new entry.
        cache = new HashMap<>();
        String simpleName = DrugSearchDao.class.getSimpleName();
        cache.put("SAS", "0");
        cache.put("LHG", "1");
        cache.put("DHN", "2");
        cache.put("WSSA", "3");
        cache.put("WSSB", "4");
        cache.put("WSSD", "5");
        cache.put("WSSK", "6");
        cache.put("WSSU", "7");
        cache.put("JYECGRS", "8");
        cache.put("CZRGRS", "9");
        cache.put("CZRBJS", "10");
        cache.put("DYJJELSY", "11");
        cache.put("RS", "12");
        logTag = simpleName;
        // Filled in statically before any instance exists, because the constructor passes these to
        // the helper.
        DrugSearchDao.DB_NAME = FileUtils.DATABASES_DIR + "system.db";
        DrugSearchDao.DB_VERSION = 1;
    }

    public DrugSearchDao(Context context) {
        this.dbHelper = new DatabaseHelper2(context, DrugSearchDao.DB_NAME, null, DrugSearchDao.DB_VERSION);
        // Write-ahead logging is turned off on the readable database once, when the DAO is
        // constructed.
        this.dbHelper.getReadableDatabase().disableWriteAheadLogging();
    }

    /**
     * Static forwarders to private-style instance helpers. Each passes its arguments through
     * unchanged.
     */
    public static String access$buildSpecialCrowdCode(DrugSearchDao dao, HashMap map) {
        return dao.buildSpecialCrowdCode(map);
    }

    public static List access$cursorToCategories(DrugSearchDao dao, Cursor cursor) {
        return dao.readCategories(cursor);
    }

    public static boolean access$existsSubCategoryByCode(DrugSearchDao dao, String code, SQLiteDatabase database) {
        return dao.hasSubCategories(code, database);
    }

    public static String access$getTag() {
        return DrugSearchDao.logTag;
    }

    @p0_2
    public static HerbCurdeDrugBean cursorToCrudeDrug(Cursor cursor) {
        HerbCurdeDrugBean crudeDrug = new HerbCurdeDrugBean();
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        String genericName = cursor.getString(cursor.getColumnIndex("genericName"));
        int column_herbCrudeId = cursor.getInt(cursor.getColumnIndex("herbCrudeId"));
        String column_chinesePhoneticAlphabet = cursor.getString(cursor.getColumnIndex("chinesePhoneticAlphabet"));
        String column_chinesePhoneticAlphabetAB = cursor.getString(cursor.getColumnIndex("chinesePhoneticAlphabetAB"));
        String column_herbsResource = cursor.getString(cursor.getColumnIndex("herbsResource"));
        String column_origin = cursor.getString(cursor.getColumnIndex("origin"));
        String column_collection = cursor.getString(cursor.getColumnIndex("collection"));
        String column_processing = cursor.getString(cursor.getColumnIndex("processing"));
        String column_method = cursor.getString(cursor.getColumnIndex("method"));
        String column_characters = cursor.getString(cursor.getColumnIndex("characters"));
        String column_storage = cursor.getString(cursor.getColumnIndex("storage"));
        String column_propertiesAndFlavours = cursor.getString(cursor.getColumnIndex("propertiesAndFlavours"));
        String column_channelTropism = cursor.getString(cursor.getColumnIndex("channelTropism"));
        String column_indications = cursor.getString(cursor.getColumnIndex("indications"));
        String column_effects = cursor.getString(cursor.getColumnIndex("effects"));
        String column_dosageAndAdministration = cursor.getString(cursor.getColumnIndex("dosageAndAdministration"));
        String column_cautions = cursor.getString(cursor.getColumnIndex("cautions"));
        String column_differentiate = cursor.getString(cursor.getColumnIndex("differentiate"));
        String column_paleoOriginAbstract = cursor.getString(cursor.getColumnIndex("paleoOriginAbstract"));
        String column_chemIngredients = cursor.getString(cursor.getColumnIndex("chemIngredients"));
        String column_pharmacologicalAction = cursor.getString(cursor.getColumnIndex("pharmacologicalAction"));
        String column_adversPeactions = cursor.getString(cursor.getColumnIndex("adverseReactions"));
        String column_notes = cursor.getString(cursor.getColumnIndex("notes"));
        String column_poisonousTag = cursor.getString(cursor.getColumnIndex("poisonousTag"));
        String column_poisonousNotes = cursor.getString(cursor.getColumnIndex("poisonousNotes"));
        String column_add3 = cursor.getString(cursor.getColumnIndex("add3"));
        String herbCrudeDrugImage = cursor.getString(cursor.getColumnIndex("herbCrudeDrugImage"));
        // The literal text "null" is treated the same as an empty column. Images are split on
        // single spaces, so "a.jpg b.jpg" gives two entries. Doubled spaces give empty entries,
        // and trailing empty ones are dropped by split.
        if (!TextUtils.isEmpty(herbCrudeDrugImage) && !"null".equals(herbCrudeDrugImage)) {
            String[] images = herbCrudeDrugImage.split(" ");
            crudeDrug.images.addAll(Arrays.asList(images));
        }

        crudeDrug.setId(id);
        crudeDrug.setHerbCrudeId(column_herbCrudeId);
        if (!TextUtils.isEmpty(genericName)) {
            crudeDrug.setGenericName(genericName);
        }

        if (!TextUtils.isEmpty(column_chinesePhoneticAlphabet)) {
            crudeDrug.setChinesePhoneticAlph(column_chinesePhoneticAlphabet);
        }

        if (!TextUtils.isEmpty(column_chinesePhoneticAlphabetAB)) {
            crudeDrug.setChinesePhoneticAlphAB(column_chinesePhoneticAlphabetAB);
        }

        if (!TextUtils.isEmpty(column_herbsResource)) {
            crudeDrug.setHerbsResource(column_herbsResource);
        }

        if (!TextUtils.isEmpty(column_origin)) {
            crudeDrug.setOrigin(column_origin);
        }

        if (!TextUtils.isEmpty(column_collection)) {
            crudeDrug.setCollection(column_collection);
        }

        if (!TextUtils.isEmpty(column_processing)) {
            crudeDrug.setProcessing(column_processing);
        }

        if (!TextUtils.isEmpty(column_method)) {
            crudeDrug.setMadeMethod(column_method);
        }

        if (!TextUtils.isEmpty(column_characters)) {
            crudeDrug.setCharacters(column_characters);
        }

        if (!TextUtils.isEmpty(column_storage)) {
            crudeDrug.setStorage(column_storage);
        }

        if (!TextUtils.isEmpty(column_propertiesAndFlavours)) {
            crudeDrug.setPropertiesAndFlavours(column_propertiesAndFlavours);
        }

        if (!TextUtils.isEmpty(column_channelTropism)) {
            crudeDrug.setChannelTropism(column_channelTropism);
        }

        if (!TextUtils.isEmpty(column_indications)) {
            crudeDrug.setIndications(column_indications);
        }

        if (!TextUtils.isEmpty(column_effects)) {
            crudeDrug.setEffects(column_effects);
        }

        if (!TextUtils.isEmpty(column_dosageAndAdministration)) {
            crudeDrug.setDosageAndAdministration(column_dosageAndAdministration);
        }

        if (!TextUtils.isEmpty(column_cautions)) {
            crudeDrug.setCautions(column_cautions);
        }

        if (!TextUtils.isEmpty(column_differentiate)) {
            crudeDrug.setDifferentiate(column_differentiate);
        }

        if (!TextUtils.isEmpty(column_paleoOriginAbstract)) {
            crudeDrug.setPaleoOriginAbsteact(column_paleoOriginAbstract);
        }

        if (!TextUtils.isEmpty(column_chemIngredients)) {
            crudeDrug.setChemIngredients(column_chemIngredients);
        }

        if (!TextUtils.isEmpty(column_pharmacologicalAction)) {
            crudeDrug.setPharmacologicalAction(column_pharmacologicalAction);
        }

        if (!TextUtils.isEmpty(column_adversPeactions)) {
            crudeDrug.setAdversPeactions(column_adversPeactions);
        }

        if (!TextUtils.isEmpty(column_notes)) {
            crudeDrug.setNotes(column_notes);
        }

        if (!TextUtils.isEmpty(column_poisonousTag)) {
            crudeDrug.setPoisonousTag(column_poisonousTag);
        }

        if (!TextUtils.isEmpty(column_poisonousNotes)) {
            crudeDrug.setPaleoOriginAbstract(column_poisonousNotes);
        }

        if (!TextUtils.isEmpty(column_add3)) {
            crudeDrug.setAdd3(column_add3);
        }

        return crudeDrug;
    }

    @p0_2
    public static HerbFormulaeBean cursorToFormulae(Cursor formulaeCursor) {
        HerbFormulaeBean formulae = new HerbFormulaeBean();
        int formulaeId = formulaeCursor.getInt(formulaeCursor.getColumnIndex("id"));
        String formulaeName = formulaeCursor.getString(formulaeCursor.getColumnIndex("formulaeName"));
        String paleosource = formulaeCursor.getString(formulaeCursor.getColumnIndex("paleoOrigin"));
        String cfa = formulaeCursor.getString(formulaeCursor.getColumnIndex("chinesePhoneticAlphabet"));
        String cfAB = formulaeCursor.getString(formulaeCursor.getColumnIndex("chinesePhoneticAlphabetAB"));
        String description = formulaeCursor.getString(formulaeCursor.getColumnIndex("description"));
        String ingredients = formulaeCursor.getString(formulaeCursor.getColumnIndex("ingredients"));
        String administration = formulaeCursor.getString(formulaeCursor.getColumnIndex("administration"));
        String effects = formulaeCursor.getString(formulaeCursor.getColumnIndex("effects"));
        String indications = formulaeCursor.getString(formulaeCursor.getColumnIndex("indications"));
        String compatibility = formulaeCursor.getString(formulaeCursor.getColumnIndex("compatibility"));
        String differentiate = formulaeCursor.getString(formulaeCursor.getColumnIndex("differentiate"));
        String differentialDiagnosis = formulaeCursor.getString(formulaeCursor.getColumnIndex("differentialDiagnosis"));
        String modification = formulaeCursor.getString(formulaeCursor.getColumnIndex("modification"));
        String column_newIndications = formulaeCursor.getString(formulaeCursor.getColumnIndex("newIndications"));
        String column_cautions = formulaeCursor.getString(formulaeCursor.getColumnIndex("cautions"));
        String column_paleoOriginAbstract = formulaeCursor.getString(formulaeCursor.getColumnIndex("paleoOriginAbstract"));
        formulae.setId(formulaeId);
        if (!TextUtils.isEmpty(formulaeName)) {
            formulae.setFormuleaName(formulaeName);
        }

        if (!TextUtils.isEmpty(paleosource)) {
            formulae.setPaleoOrigin(paleosource);
        }

        if (!TextUtils.isEmpty(cfAB)) {
            formulae.setChinesePhoneticAlphAB(cfAB);
        }

        if (!TextUtils.isEmpty(cfa)) {
            formulae.setChinesePhoneticAlph(cfa);
        }

        if (!TextUtils.isEmpty(description)) {
            formulae.setDescription(description);
        }

        if (!TextUtils.isEmpty(ingredients)) {
            formulae.setIngredients(ingredients);
        }

        if (!TextUtils.isEmpty(administration)) {
            formulae.setAdministration(administration);
        }

        if (!TextUtils.isEmpty(effects)) {
            formulae.setEffects(effects);
        }

        if (!TextUtils.isEmpty(indications)) {
            formulae.setIndications(indications);
        }

        if (!TextUtils.isEmpty(compatibility)) {
            formulae.setCompatibility(compatibility);
        }

        if (!TextUtils.isEmpty(differentiate)) {
            formulae.setDifferentiate(differentiate);
        }

        if (!TextUtils.isEmpty(differentialDiagnosis)) {
            formulae.setDifferentialDiagnosis(differentialDiagnosis);
        }

        if (!TextUtils.isEmpty(modification)) {
            formulae.setModification(modification);
        }

        // Runs after the indications step, so a non-empty newIndications value replaces whatever
        // indications set.
        if (!TextUtils.isEmpty(column_newIndications)) {
            formulae.setIndications(column_newIndications);
        }

        if (!TextUtils.isEmpty(column_cautions)) {
            formulae.setCautions(column_cautions);
        }

        if (!TextUtils.isEmpty(column_paleoOriginAbstract)) {
            formulae.setPaleoOriginAbstract(column_paleoOriginAbstract);
        }

        return formulae;
    }

    public static boolean access$filterAndEmit(DrugSearchDao dao, List list, Integer page, Integer pageSize, Integer total,
            FlowableEmitter emitter) {
        return dao.filterAndEmit(list, page, pageSize, total, emitter);
    }

    public static List access$filterByName(DrugSearchDao dao, List list, String name) {
        return dao.filterByName(list, name);
    }

    public static List access$filterByRoute(DrugSearchDao dao, List list, Integer page, Integer pageSize, Integer total) {
        return dao.filterByRoute(list, page, pageSize, total);
    }

    public static List access$filterByPreparation(DrugSearchDao dao, List list, String firstKey, String secondKey) {
        return dao.filterByPreparation(list, firstKey, secondKey);
    }

    public static List access$filterByText(DrugSearchDao dao, List list, String key) {
        return dao.filterByText(list, key);
    }

    public static void access$notifyFilteredDrugs(DrugSearchDao dao, List list, String firstKey, String secondKey,
            DrugFilterListener listener) {
        dao.notifyFilteredDrugs(list, firstKey, secondKey, listener);
    }

    public static AliasItem access$toGenericDrugInfo(DrugSearchDao dao, Cursor cursor) {
        return dao.toGenericDrugInfo(cursor);
    }

    public static GeneralItem access$readCorporation(DrugSearchDao dao, Cursor cursor) {
        return dao.readCorporation(cursor);
    }

    public FoodTaboo getFoodTaboo(int tabooId) {
        this.database = this.dbHelper.getReadableDatabase();
        // tabooId is an int, so concatenating it cannot add SQL. Only the first matching row is
        // read.
        Cursor cursor = this.database.rawQuery("select * from drug_food_taboo where dft_id=" + tabooId, null);
        // No row means null is returned, after both the cursor and the database have been closed.
        if(!cursor.moveToFirst()) {
            cursor.close();
            this.database.close();
            return null;
        }

        ArrayList taboos = new ArrayList();
        FoodTaboo taboo = new FoodTaboo();
        taboo.id = cursor.getInt(cursor.getColumnIndex("dft_id"));
        taboo.clinical = cursor.getString(cursor.getColumnIndex("dft_clinical"));
        taboo.drug = cursor.getString(cursor.getColumnIndex("dft_drug"));
        taboo.evidenceResource = cursor.getString(cursor.getColumnIndex("dft_evidence_resource"));
        taboo.explain = cursor.getString(cursor.getColumnIndex("dft_explain"));
        taboo.food = cursor.getString(cursor.getColumnIndex("dft_food"));
        return taboo;
    }

    // Groups the entries by key, in key order; keys without entries are skipped.
    public final List<SubCategory> groupByKey(List<AntibacterialEntry> launchs, List<String> group_keys) {
        List<SubCategory> categories = new ArrayList<>();
        int i;
        // Runs in keys × entries time. Entries keep their list order inside each group. An entry
        // whose group matches no key is dropped, and a duplicated key yields a duplicated
        // category. Example: keys [A, B, C] with entry groups A, C, A give A with two items and C
        // with one; B is skipped.
        for(i = 0; i < group_keys.size(); ++i) {
            List<AntibacterialEntry> infos = new ArrayList<>();
            int a;
            for(a = 0; a < launchs.size(); ++a) {
                // Calling equals on the key means a null key throws, while an entry with a null
                // group simply never matches.
                if(group_keys.get(i).equals(launchs.get(a).group)) {
                    infos.add(launchs.get(a));
                }
            }

            if(infos.size() > 0) {
                SubCategory category = new SubCategory();
                category.items = infos;
                category.name = group_keys.get(i);
                categories.add(category);
            }
        }

        return categories;
    }

    public boolean hasIndicationMatch(String key) {
        // key must be non-null. Upper-casing here means only upper-case stored text can match the
        // pattern.
        key = key.toUpperCase();
        this.database = this.dbHelper.getReadableDatabase();
        String pattern = "%" + key + "%";
        // COUNT(*) always yields exactly one row, so the first row is read without checking
        // moveToFirst. Every argument is the upper-cased key wrapped in %, which turns it into a
        // substring match in any of the three columns.
        Cursor cursor = this.database.rawQuery("SELECT COUNT(*) AS cnt " + " FROM drug_search AS ds WHERE " + "indications" + " LIKE ?" + " OR " + "effects_and_indications" + " LIKE ?" + " OR " + "pharmacology_and_indication" + " LIKE ?", new String[]{pattern, pattern, pattern});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        if(count > 0) {
            return true;
        }

        return false;
    }

    public final List<ISearch> searchIndex(String indexType, String index) {
        List<ISearch> searches = new ArrayList<>();
        // Any quote, hyphen or percent in either argument skips the query and returns the empty
        // list.
        if(!indexType.contains("\'") && !indexType.contains("-") && !indexType.contains("%") && !index.contains("\'") && !index.contains("-") && !index.contains("%")) {
            // Inputs are concatenated straight into the SQL text, so the quote, hyphen and percent
            // checks above guard this string. indexType is upper-cased, so "ab" matches
            // comprehensive_ab = 'AB'.
            String sql = "select * from " + " drug_index_tb" + " where " + "comprehensive_ab" + "=\'" + indexType.toUpperCase() + "\'" + " and comprehensive_type" + "=\'" + index + "\'" + " order by " + "comprehensive_" + "order";
            // For the generic-name keyword only, comprehensive_ab is matched as a prefix. "AB"
            // then also matches "ABC".
            if(ISearch.Companion.getKEYWORD_GENERIC_NAME().equals(index)) {
                sql = "select * from " + " drug_index_tb" + " where " + "comprehensive_ab" + " like \'" + indexType.toUpperCase() + "%\'" + " and comprehensive_type" + "=\'" + index + "\'" + " order by " + "comprehensive_" + "order";
            }

            this.database = this.dbHelper.getReadableDatabase();
            Cursor cursor = this.database.rawQuery(sql, null);
            if(cursor != null) {
                while(cursor.moveToNext()) {
                    DrugIndexBean drugIndex = new DrugIndexBean();
                    drugIndex.setMId(cursor.getInt(cursor.getColumnIndex("comprehensive_id")));
                    String typeName = cursor.getString(cursor.getColumnIndex("comprehensive_type"));
                    drugIndex.setMType(typeName);
                    drugIndex.setMKeywordOrigin(typeName);
                    drugIndex.setMDataOrigin(ISearch.Companion.getORIGIN_INDEX());
                    drugIndex.setMName(cursor.getString(cursor.getColumnIndex("comprehensive_name")));
                    drugIndex.setOrder(cursor.getInt(cursor.getColumnIndex("comprehensive_order")));
                    searches.add(drugIndex);
                }

                cursor.close();
                return searches;
            }

            // A null cursor gives null rather than an empty list, so callers see two different "no
            // result" values.
            return null;
        }

        return searches;
    }

    public boolean isInjectable(int drug_id) {
        this.database = this.dbHelper.getReadableDatabase();
        // The dosage-form text is matched as a substring in either of the two dosage-form columns,
        // and the drug id is bound as a parameter. Any matching row counts.
        Cursor cursor = this.database.query("chem_preparation", new String[]{"cp_generic_name"},
                "(cp_yaojianju_dosage_from like '%\u6ce8\u5c04\u5242%' or cp_trans_from_dosage_from like '%\u6ce8\u5c04\u5242%') and cp_general_id =?",
                new String[]{String.valueOf(drug_id)}, null, null, null);
        if(cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }

    public final boolean existsIngredientName(String name) {
        this.database = this.dbHelper.getReadableDatabase();
        // Exact, case-sensitive match on comprehensive_name_ab. A null name becomes the text
        // "null".
        Cursor cursor = this.database.rawQuery("select * from drug_ingredient_tb where comprehensive_name_ab=?", new String[]{String.valueOf(name)});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    @Override
    public Flowable<List<DrugItem>> resultByAlias(final String alias) {
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> emitter) throws Exception {
                DrugSearchDao dao = DrugSearchDao.this;
                // Each subscription replaces the shared database field with the helper's readable
                // database before querying.
                DrugSearchDao.setDatabase(dao, dao.dbHelper.getReadableDatabase());
                String sql = "select id,ds.general_id,trade_name,ds.generic_name,dexedrine_name,corporation,corporation_en,drug_type,locked"
                        + " from drug_search as ds inner join drug_alias as da on da.da_name_chinese = ?"
                        + " and da.general_id = ds.general_id order by da_weight desc";
                // String.valueOf turns a null alias into the text "null", which is then searched
                // literally.
                Cursor cursor = DrugSearchDao.getDatabase(DrugSearchDao.this).rawQuery(sql, new String[]{String.valueOf(alias)});
                List<DrugItem> drugs = new ArrayList<>();
                while(cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
                    String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
                    String genericName = cursor.getString(cursor.getColumnIndex("generic_name"));
                    String dexedrineName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
                    String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
                    // An empty or null Chinese corporation falls back to corporation_en, which may
                    // itself be null.
                    if(TextUtils.isEmpty(corporation)) {
                        corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    }

                    // locked is true only for the value 1; any other value, including 0 or null,
                    // gives false.
                    boolean locked = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
                    // The name is trade-generic when a trade name exists, else generic-dexedrine
                    // (generic first here), else the generic name alone. Example: no trade name,
                    // generic "Y", dexedrine "X" gives "Y-X".
                    String name = tradeName != null && !TextUtils.isEmpty(tradeName) ? String.format("%s-%s", tradeName, genericName)
                            : !TextUtils.isEmpty(dexedrineName) ? String.format("%s-%s", genericName, dexedrineName) : genericName;
                    String drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
                    drugs.add(new DrugItem(id, generalId, name, corporation, drugType, locked, 0, 0));
                }

                // Exactly one list is emitted, which may be empty, followed by completion. BUFFER
                // keeps it if the subscriber has not requested yet.
                emitter.onNext(drugs);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<List<DrugItem>> resultByIngredient(final String ingredient, final String otherIngredient) {
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> emitter) throws Exception {
                DrugSearchDao dao = DrugSearchDao.this;
                DrugSearchDao.setDatabase(dao, dao.dbHelper.getReadableDatabase());
                List<String> args = new ArrayList<>();
                StringBuffer sql = new StringBuffer();
                sql.append("select id,general_id,trade_name,generic_name,dexedrine_name,corporation,corporation_en,drug_type,cp_yuanyanyaotag,locked");
                sql.append(" from drug_search as ds inner join drug_active_ingredients as dai on ");
                // Parentheses and the second placeholder are added only when otherIngredient is
                // non-empty. Arguments are appended in the same order as the "?" marks, ingredient
                // first.
                if(!TextUtils.isEmpty(otherIngredient)) {
                    sql.append(" ( ");
                }

                sql.append("dai.dai_ingredient_name = ?");
                args.add(String.valueOf(ingredient));
                if(!TextUtils.isEmpty(otherIngredient)) {
                    sql.append(" or dai.dai_ingredient_name = ?)");
                    args.add(otherIngredient);
                }

                // The whole clause runs after the join condition is opened, so the OR of the two
                // ingredient names must stay inside the parentheses opened above. Without them, "a
                // or b and dai_preparation_id = general_id" would let rows for ingredient a join
                // every drug.
                sql.append(" and dai.dai_preparation_id = ds.general_id left join chem_preparation as cpa on ds.id = cpa.cp_id")
                        .append(" order by cp_yuanyanyaotag DESC , generic_name desc");
                Cursor cursor = DrugSearchDao.getDatabase(DrugSearchDao.this).rawQuery(sql.toString(), args.toArray(new String[0]));
                List<DrugItem> drugs = new ArrayList<>();
                while(cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
                    String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
                    String genericName = cursor.getString(cursor.getColumnIndex("generic_name"));
                    String dexedrineName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
                    String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
                    int lockedFlag = cursor.getInt(cursor.getColumnIndex("locked"));
                    boolean locked = true;
                    if(lockedFlag != 1) {
                        locked = false;
                    }

                    if(TextUtils.isEmpty(corporation)) {
                        corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    }

                    // The name is trade-generic when a trade name exists, else dexedrine-generic,
                    // else the generic name alone. Example: no trade name, dexedrine "X", generic
                    // "Y" gives "X-Y".
                    String name = tradeName != null && !TextUtils.isEmpty(tradeName) ? String.format("%s-%s", tradeName, genericName)
                            : !TextUtils.isEmpty(dexedrineName) ? String.format("%s-%s", dexedrineName, genericName) : genericName;
                    String drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
                    int originalTag = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));
                    drugs.add(new DrugItem(id, generalId, name, corporation, drugType, locked, originalTag, 0));
                }

                emitter.onNext(drugs);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Receives a list of drugs as a search result.
     */
    public interface ResultCallback {
        void onResult(List<DrugItem> drugs);
    }

    /**
     * Receives the list of drugs that remains after filtering.
     */
    public interface DrugFilterListener {
        void onDrugsFiltered(List<DrugItem> drugs);
    }

}
