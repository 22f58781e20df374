/*
 * Answers drug-reference queries from a local SQLite file: name, ingredient, alias, indication and
 * category searches, detail loads for chemical and herbal preparations, antibacterial spectra,
 * food taboos and disease lookups. A typical method takes a handle from dbHelper, stores it in the
 * shared database field, runs a query, maps each row into a bean and closes the cursor before
 * returning, and often the handle too. Flowable and Single factories defer that work until
 * subscription and deliver results through an emitter. Filter helpers narrow DrugItem lists with
 * IN-queries over the items' general ids, and two of them consult a remote API and answer through
 * the listener fields.
 */
package cyvovik;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.database.DatabaseHelper;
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

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import androidx.annotation.NonNull;
import app.common.ResultObserver;
import app.feedback.ToastUtils;
import app.http2.CryptoUtils;
import app.http2.DebugLog;
import app.http2.HtmlTextCleaner;
import app.http2.StringUtils;
import app.reference.entry.CategoryList;
import app.reference.entry.CategoryNode;
import app.reference.entry.CategoryNode2;
import app.reference.entry.DrugDetail;
import app.reference.entry.DrugGuide;
import app.reference.entry.DrugSummary;
import app.reference.entry.MechanismInfo;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.FoodNameEnum;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.DrugIdTypeUtil;
import com.ky.medical.reference.common.util.DrugSearchResultHandler;
import com.ky.medical.reference.common.util.SignatureUtil;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.db.bean.system.DrugPrice;
import correction.DrugErrorCorrectBean;
import datasource.DrugDetailException;
import drug.model.DiseaseItem;
import drug.model.DrugInstruction;
import drug.model.DrugItem2;
import drug.model.DrugTrade;
import drug.model.Ingredient;
import entity.DrugActiveIngredient;
import entity.DrugGroup;
import entity.DrugGroupItem;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.BiConsumer;
import java.io.File;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance wraps one DatabaseHelper, and the database field below is the working handle that
 * nearly every method reassigns and many close at the end. Calls on one instance therefore share
 * that handle: a call that reads the field after another call has replaced or closed it sees the
 * other call's handle. Run calls on one instance one after another.
 */
public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns, DrugErrorColumns {
    /**
     * Working handle shared by all methods. filterByRoute, filterByPreparation, filterByInsurance
     * and readCategoryNodes use it without opening it themselves, so the caller must first store
     * an open handle here, as the subscriber in searchDrugsFiltered does before any filter runs.
     */
    public SQLiteDatabase database;
    /**
     * Created in the constructor from DB_NAME and DB_VERSION. Every method gets its readable or
     * writable handle through it, and close() releases it after the shared handle.
     */
    public DatabaseHelper dbHelper;
    /**
     * Holds the callback most recently passed to splitByInstructions. The network handler there
     * calls the parameter it captured, not this field.
     */
    public ResultCallback listener;
    public DrugSearchDao parent;
    /**
     * Holds the listener most recently passed to filterDrugsBySpecialGeneralId. The network
     * success handler reads it back through getListCallback at response time. A later call that
     * replaces it before an earlier response arrives therefore sends that earlier result to the
     * newer listener.
     */
    public DrugFilterListener filterListener;
    /**
     * Full path of the database file, built in the static block. isDatabaseReady checks that this
     * path exists on disk before it opens anything.
     */
    public static String DB_NAME;
    public static int DB_VERSION;
    /**
     * Fixed keyword-to-code table, filled once in the static block. searchDrugs only asks whether
     * cache.get(keyword) is empty, so what matters is whether the upper-cased keyword is a key.
     * The code values themselves are never read in this class.
     */
    public static final Map<String, String> cache;
    /**
     * The simple class name, used as the tag for Log and DebugLog output from this class.
     */
    public static final String logTag;

    /**
     * This accessor and the three below let anonymous subscribers and callbacks read or replace
     * instance state through an explicit DAO argument.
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
        // Keys are compared with the trimmed, upper-cased search keyword. For example "RS" is
        // present with a non-empty value, so searchDrugs skips its ingredient stage for that
        // keyword.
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
        // The file lives under FileUtils.DATABASES_DIR. Version 1 is what the constructor hands to
        // DatabaseHelper.
        DrugSearchDao.DB_NAME = FileUtils.DATABASES_DIR + "system.db";
        DrugSearchDao.DB_VERSION = 1;
    }

    public DrugSearchDao(Context context) {
        this.dbHelper = new DatabaseHelper(context, DrugSearchDao.DB_NAME, null, DrugSearchDao.DB_VERSION);
        // Requests a readable handle once at construction and turns write-ahead logging off on it.
        // That handle is not stored; later methods fetch their own handles from the helper.
        this.dbHelper.getReadableDatabase().disableWriteAheadLogging();
    }

    /**
     * The static bridges from here down to cursorToItem forward to instance methods under other
     * names. searchDrugsFiltered and the anonymous subscribers call them with DrugSearchDao.this.
     */
    public static String mapToText(DrugSearchDao dao, HashMap map) {
        return dao.buildSpecialCrowdCode(map);
    }

    public static List cursorToCategoryNodes(DrugSearchDao dao, Cursor cursor) {
        return dao.readCategoryNodes(cursor);
    }

    /**
     * Returns hasSubCategories' result, which is true when no tree code is exactly two characters
     * longer than the given one. The keyword and disease searches store it in
     * CategoryNode2.exists.
     */
    public static boolean checkExists(DrugSearchDao dao, String code, SQLiteDatabase database) {
        return dao.hasSubCategories(code, database);
    }

    public static String getTag() {
        return DrugSearchDao.logTag;
    }

    /**
     * Maps the current row of a herb_crude_drug cursor to a bean; the caller positions the cursor
     * and keeps owning it. Every listed column must be in the projection, because getColumnIndex
     * gives -1 for an absent column and reading index -1 fails. Text columns are copied only when
     * non-empty, so empty or null columns leave the bean's own defaults in place. id and
     * herbCrudeId are always set.
     */
    @NonNull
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
        // The image column holds one space-separated string; empty text or the literal text "null"
        // adds nothing. For example "a.jpg b.jpg" adds two entries to images in that order.
        if (!TextUtils.isEmpty(herbCrudeDrugImage) && !"null".equals(herbCrudeDrugImage)) {
            String[] images = herbCrudeDrugImage.split(" ");
            crudeDrug.images.addAll(Arrays.asList(images));
        }

        // id and herbCrudeId are written unconditionally, unlike the guarded text fields below.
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

        // Runs after the notes step, so a non-empty poisonousNotes value replaces whatever notes
        // set.
        if (!TextUtils.isEmpty(column_poisonousNotes)) {
            crudeDrug.setNotes(column_poisonousNotes);
        }

        if (!TextUtils.isEmpty(column_add3)) {
            crudeDrug.setAdd3(column_add3);
        }

        return crudeDrug;
    }

    /**
     * Same contract as cursorToCrudeDrug, for herb_formulae rows. The caller positions and owns
     * the cursor, every listed column must be present, and text columns are copied only when
     * non-empty. When two steps write the same field, the later step wins.
     */
    @NonNull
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

        // Runs after the indications step, so a non-empty newIndications value replaces the
        // indications text set above. An empty one leaves that text in place.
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

    /**
     * Forwards to filterAndEmit. The three Integer arguments arrive there in order as its three
     * flags, and the boolean result says whether filterAndEmit took over emitting.
     */
    public static boolean emitPaged(DrugSearchDao dao, List list, Integer page, Integer pageSize, Integer total,
            FlowableEmitter emitter) {
        return dao.filterAndEmit(list, page, pageSize, total, emitter);
    }

    public static List filterListByName(DrugSearchDao dao, List list, String name) {
        return dao.filterByName(list, name);
    }

    /**
     * Forwards the oral, injection and other route flags to filterByRoute, in that order.
     */
    public static List sliceList(DrugSearchDao dao, List list, Integer page, Integer pageSize, Integer total) {
        return dao.filterByRoute(list, page, pageSize, total);
    }

    /**
     * Forwards a chem_preparation condition and a herb_preparation condition, both raw SQL text,
     * to filterByPreparation. A null second key skips the herbal side entirely.
     */
    public static List filterByTwoKeys(DrugSearchDao dao, List list, String firstKey, String secondKey) {
        return dao.filterByPreparation(list, firstKey, secondKey);
    }

    /**
     * Forwards to filterByInsurance. A null key means any mi_type; any other key keeps only rows
     * with that mi_type.
     */
    public static List filterByKey(DrugSearchDao dao, List list, String key) {
        return dao.filterByInsurance(list, key);
    }

    /**
     * Forwards the two code strings and the listener to filterDrugsBySpecialGeneralId, which
     * reports back either at once or after the server answers.
     */
    public static void filterAndNotify(DrugSearchDao dao, List list, String firstKey, String secondKey,
            DrugFilterListener listener) {
        dao.filterDrugsBySpecialGeneralId(list, firstKey, secondKey, listener);
    }

    /**
     * Used by searchAliasFlowable, whose cursor projects exactly the three columns
     * toGenericDrugInfo reads.
     */
    public static AliasItem cursorToAlias(DrugSearchDao dao, Cursor cursor) {
        return dao.toGenericDrugInfo(cursor);
    }

    public static GeneralItem cursorToItem(DrugSearchDao dao, Cursor cursor) {
        return dao.readCorporation(cursor);
    }

    /**
     * Reads the drug_food_taboo row with this dft_id into a FoodTaboo, or returns null when there
     * is none. Only the first matching row is read, and both paths close the cursor and then the
     * shared handle.
     */
    public FoodTaboo getFoodTaboo(int tabooId) {
        this.database = this.dbHelper.getReadableDatabase();
        Cursor cursor = this.database.rawQuery("select * from drug_food_taboo where dft_id=" + tabooId, null);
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
        cursor.close();
        this.database.close();
        return taboo;
    }

    // Groups the entries by key, in key order; keys without entries are skipped.
    public final List<SubCategory> groupByKey(List<AntibacterialEntry> launchs, List<String> group_keys) {
        List<SubCategory> categories = new ArrayList<>();
        int i;
        // Example: keys [A, B] with entries whose groups are A, B, A give [A: first and third
        // entry, B: second entry]. Within a group, entries keep their input order. The work grows
        // with keys times entries, and a key listed twice produces two groups holding the same
        // entries.
        for(i = 0; i < group_keys.size(); ++i) {
            List<AntibacterialEntry> infos = new ArrayList<>();
            int a;
            for(a = 0; a < launchs.size(); ++a) {
                // equals is called on the key, so a null key throws; a null entry group simply
                // never matches.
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

    /**
     * Counts drug_search rows whose indications, effects_and_indications or
     * pharmacology_and_indication text contains the upper-cased key. The same %KEY% pattern is
     * bound to all three placeholders. The key must be non-null because toUpperCase is called on
     * it.
     */
    public boolean hasIndicationMatch(String key) {
        key = key.toUpperCase();
        this.database = this.dbHelper.getReadableDatabase();
        String pattern = "%" + key + "%";
        Cursor cursor = this.database.rawQuery("SELECT COUNT(*) AS cnt " + " FROM drug_search AS ds WHERE " + "indications" + " LIKE ?" + " OR " + "effects_and_indications" + " LIKE ?" + " OR " + "pharmacology_and_indication" + " LIKE ?", new String[]{pattern, pattern, pattern});
        // COUNT(*) always produces exactly one row, which is why the count is read without
        // checking moveToFirst.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        if(count > 0) {
            return true;
        }

        return false;
    }

    /**
     * Looks up drug_index_tb rows whose comprehensive_ab equals the upper-cased indexType and
     * whose comprehensive_type equals index, in comprehensive_order. Both values are written
     * straight into SQL literals, so input containing a quote, hyphen or percent sign returns an
     * empty list without querying. A null cursor returns null, so callers must handle both null
     * and empty.
     */
    public final List<ISearch> searchIndex(String indexType, String index) {
        List<ISearch> searches = new ArrayList<>();
        if(!indexType.contains("\'") && !indexType.contains("-") && !indexType.contains("%") && !index.contains("\'") && !index.contains("-") && !index.contains("%")) {
            String sql = "select * from " + " drug_index_tb" + " where " + "comprehensive_ab" + "=\'" + indexType.toUpperCase() + "\'" + " and comprehensive_type" + "=\'" + index + "\'" + " order by " + "comprehensive_" + "order";
            // For the generic-name index type the abbreviation is matched as a prefix instead. For
            // example indexType "ab" becomes comprehensive_ab like 'AB%', so rows with "ABC" match
            // as well.
            if(ISearch.Companion.getKEYWORD_GENERIC_NAME().equals(index)) {
                sql = "select * from " + " drug_index_tb" + " where " + "comprehensive_ab" + " like \'" + indexType.toUpperCase() + "%\'" + " and comprehensive_type" + "=\'" + index + "\'" + " order by " + "comprehensive_" + "order";
            }

            this.database = this.dbHelper.getReadableDatabase();
            Cursor cursor = this.database.rawQuery(sql, null);
            if(cursor != null) {
                while(cursor.moveToNext()) {
                    // Each row becomes a DrugIndexBean marked as coming from the index.
                    // comprehensive_type serves as both its type and its keyword origin.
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

            return null;
        }

        return searches;
    }

    /**
     * True when any chem_preparation row with this general id has a fixed dosage-form text inside
     * either of its two dosage-form columns. Only the row count matters; the projected name column
     * is never read.
     */
    public boolean isInjectable(int drug_id) {
        this.database = this.dbHelper.getReadableDatabase();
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

    /**
     * Exact comparison against comprehensive_name_ab in drug_ingredient_tb. searchDrugsByKeyword
     * uses it as a gate with the upper-cased keyword, and String.valueOf turns a null name into
     * the text "null".
     */
    public final boolean existsIngredientName(String name) {
        this.database = this.dbHelper.getReadableDatabase();
        Cursor cursor = this.database.rawQuery("select * from drug_ingredient_tb where comprehensive_name_ab=?", new String[]{String.valueOf(name)});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * The query runs anew on each subscription, on the subscribing thread, and emits one list and
     * then completes. drug_search rows are joined to drug_alias on an exact Chinese alias and the
     * shared general_id. Rows whose alias has a higher da_weight come first.
     */
    @Override
    public Flowable<List<DrugItem>> searchByChineseAlias(final String alias) {
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> emitter) throws Exception {
                // The handle is fetched at subscription rather than when the Flowable is built, so
                // a Flowable built well before use still gets a fresh handle from the helper.
                DrugSearchDao.setDatabase(DrugSearchDao.this, DrugSearchDao.this.dbHelper.getReadableDatabase());
                String sql = "select id,ds.general_id,trade_name,ds.generic_name,dexedrine_name,corporation,corporation_en,drug_type,locked"
                        + " from drug_search as ds inner join drug_alias as da on da.da_name_chinese = ?"
                        + " and da.general_id = ds.general_id order by da_weight desc";
                Cursor cursor = DrugSearchDao.getDatabase(DrugSearchDao.this).rawQuery(sql, new String[]{String.valueOf(alias)});
                List<DrugItem> drugs = new ArrayList<>();
                while(cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
                    String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
                    String genericName = cursor.getString(cursor.getColumnIndex("generic_name"));
                    String dexedrineName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
                    String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
                    // An empty Chinese corporation name falls back to corporation_en.
                    if(TextUtils.isEmpty(corporation)) {
                        corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    }

                    // Only the value 1 counts as locked; NULL or any other value reads as
                    // unlocked.
                    boolean locked = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
                    // Display name: "trade-generic" when a trade name exists, else
                    // "generic-dexedrine" when a dexedrine name exists, else the generic name
                    // alone. For example trade A with generic B gives "A-B"; no trade name,
                    // generic B and dexedrine C give "B-C".
                    String name = tradeName != null && !TextUtils.isEmpty(tradeName) ? String.format("%s-%s", tradeName, genericName)
                            : !TextUtils.isEmpty(dexedrineName) ? String.format("%s-%s", genericName, dexedrineName) : genericName;
                    String drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
                    // Both trailing int arguments are zero here. searchByIngredient and
                    // queryByField pass their cp_yuanyanyaotag value in the first of them.
                    drugs.add(new DrugItem(id, generalId, name, corporation, drugType, locked, 0, 0));
                }

                emitter.onNext(drugs);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Deferred join of drug_search with drug_active_ingredients on one or two ingredient names.
     * When otherIngredient is non-empty, the two equality tests are wrapped in parentheses so the
     * join's AND applies to both. For ("A","B") the text built is "( dai.dai_ingredient_name = ?
     * or dai.dai_ingredient_name = ?) and dai.dai_preparation_id = ds.general_id".
     */
    public Flowable<List<DrugItem>> searchByIngredient(final String ingredient, final String otherIngredient) {
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> emitter) throws Exception {
                DrugSearchDao.setDatabase(DrugSearchDao.this, DrugSearchDao.this.dbHelper.getReadableDatabase());
                List<String> args = new ArrayList<>();
                StringBuffer sql = new StringBuffer();
                sql.append("select id,general_id,trade_name,generic_name,dexedrine_name,corporation,corporation_en,drug_type,cp_yuanyanyaotag,locked");
                sql.append(" from drug_search as ds inner join drug_active_ingredients as dai on ");
                if(!TextUtils.isEmpty(otherIngredient)) {
                    sql.append(" ( ");
                }

                sql.append("dai.dai_ingredient_name = ?");
                // Arguments are added in the same order as their placeholders. String.valueOf
                // makes a null ingredient the text "null".
                args.add(String.valueOf(ingredient));
                if(!TextUtils.isEmpty(otherIngredient)) {
                    sql.append(" or dai.dai_ingredient_name = ?)");
                    args.add(otherIngredient);
                }

                // The left join keeps drugs without a chem_preparation row, whose cp_yuanyanyaotag
                // is NULL. SQLite sorts NULL lowest, so under DESC those rows come after every row
                // that has a tag value.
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
                    // Only the value 1 counts as locked.
                    boolean locked = true;
                    if(lockedFlag != 1) {
                        locked = false;
                    }

                    if(TextUtils.isEmpty(corporation)) {
                        corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    }

                    // When there is no trade name, the dexedrine name comes first here. For
                    // example dexedrine C with generic B gives "C-B", the opposite order from
                    // searchByChineseAlias.
                    String name = tradeName != null && !TextUtils.isEmpty(tradeName) ? String.format("%s-%s", tradeName, genericName)
                            : !TextUtils.isEmpty(dexedrineName) ? String.format("%s-%s", dexedrineName, genericName) : genericName;
                    String drugType = cursor.getString(cursor.getColumnIndex("drug_type"));
                    // Becomes the first trailing int of DrugItem. Rows without a chemical
                    // preparation read NULL here, which getInt returns as 0.
                    int originalTag = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));
                    drugs.add(new DrugItem(id, generalId, name, corporation, drugType, locked, originalTag, 0));
                }

                emitter.onNext(drugs);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Receives the list chosen by splitByInstructions once the server answers. filterAndEmit uses
     * it to push that list into a Flowable emitter and complete it.
     */
    public interface ResultCallback {
        void onResult(List<DrugItem> drugs);
    }

    /**
     * Receives the drugs kept by filterDrugsBySpecialGeneralId, either straight away or after the
     * server answers.
     */
    public interface DrugFilterListener {
        void onDrugsFiltered(List<DrugItem> drugs);
    }


    /**
     * The file counts as ready when it exists and three tables each accept a one-column query. Any
     * exception in those queries gives false, for example an absent table or column. The
     * absent-file case returns before any handle is opened, and on the other paths the finally
     * block closes the handle. The query results themselves are never read.
     */
    public boolean isDatabaseReady() {
        File file = new File(DB_NAME);
        if (!file.exists()) {
            return false;
        }
        database = dbHelper.getReadableDatabase();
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
        // Each underscore matches exactly one character, so code "01" matches "0101" and "01AB"
        // but neither "01" nor "010101". Underscores or percent signs inside the code itself also
        // act as wildcards.
        Cursor cursor = db.rawQuery(sql, new String[]{code + "__"});
        cursor.moveToFirst();
        int count = cursor.getInt(cursor.getColumnIndex("ctn"));
        cursor.close();
        return count == 0;
    }

    /**
     * Maps a drug_search row to a GeneralItem. The projection must include id, general_id,
     * generic_name, trade_name, corporation_order, corporation and corporation_en. Returns null
     * only when the cursor itself is null.
     */
    public final GeneralItem readCorporation(Cursor cursor) {
        if (cursor != null) {
            // 没有厂商中文名就用英文名
            String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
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
     * Closes the handle last stored in the shared field, if there is one, and then the helper
     * itself.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
        dbHelper.close();
    }

    /**
     * Returns general_id as text for a drug_search id, or an empty string when no row matches. The
     * id is bound as a parameter, and both paths close the shared handle.
     */
    public String getGeneralIdById(String id) {
        String generalId = "";
        database = dbHelper.getReadableDatabase();
        String sql = " select general_id from drug_search where id=?";
        Cursor cursor = database.rawQuery(sql, new String[]{id});

        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return generalId;
        }

        generalId = cursor.getString(cursor.getColumnIndex("general_id"));
        cursor.close();
        database.close();

        return generalId;
    }

    /**
     * Locked is the default. A query error, a null cursor, or a row whose locked or is_new_drug
     * equals 1 all give true, and only a row with both flags off gives false. With no matching row
     * both flags stay false, so an unknown id reads as unlocked. The argument is compared with
     * drug_search.id, and if several rows match, only the last row's flags count.
     */
    public boolean isDrugLocked(int general_id) {
        boolean lock = true;
        database = dbHelper.getWritableDatabase();
        Cursor cursor;
        try {
            cursor = database.query("drug_search", new String[]{"locked", "is_new_drug"}, "id = ? ", new String[]{String.valueOf(general_id)}, null, null, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
            // On a query failure, the toast asks the user to upgrade the database and retry, and
            // the method then reports the drug as locked.
            ToastUtils.showShortToast("请升级数据库后重试");
            return true;
        }
        if (cursor == null) return true;
        boolean isLock = false;
        boolean isNew = false;
        while (cursor.moveToNext()) {
            isLock = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
            isNew = cursor.getInt(cursor.getColumnIndex("is_new_drug")) == 1;
        }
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
            return searchResultList;
        }

        database = dbHelper.getReadableDatabase();
        // cats is matched with LIKE %code%, so any cats text that contains the code as a substring
        // qualifies. For example "01" also matches a cats value of "0102,03".
        String sql = "select *" +
                " from drug_search" +
                " where cats like ?" +
                " order by ingredient_ids asc";
        Cursor cursor = database.rawQuery(sql, new String[]{"%" + categoryCode + "%"});

        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return searchResultList;
        }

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
                // The group keeps a reference to groupChildren, so children added when later rows
                // share this general id appear in this group. Groups come out in the order their
                // first row was read. Rows are sorted by ingredient_ids, so rows of one general id
                // need not be next to each other.
                group.details = groupChildren;
                group.isNewDrug = isNewDrug;
                searchResultList.add(group);
            }
            // 如果商品名存在就加入结果条目名中
            String name = genericName;
            if (tradeName != null && !TextUtils.isEmpty(tradeName)) {
                name = tradeName + "-" + genericName;
            }
            // 没有厂商中文名就用英文名
            String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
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


    /**
     * Returns null when the upper-cased keyword is not an exact ingredient abbreviation. Otherwise
     * it concatenates the searchIndex results for the trade-name, ingredient-name, generic-name
     * and alias index types, in that order. The keyword goes in unchanged and searchIndex
     * upper-cases it itself. A null or empty index result adds nothing.
     */
    public final List<ISearch> searchDrugsByKeyword(String keyword) {
        if (!existsIngredientName(keyword.toUpperCase())) return null;
        List<ISearch> results = new ArrayList<>();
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

    /**
     * Emits one DrugDetail for the chem_preparation row with this cp_id and completes. When there
     * is no such row it emits an error with the message "no drug matches". The cursor and the
     * shared handle are closed before emitting on both paths. A DrugDetailException from the
     * detail lookup is swallowed, so the detail still goes out.
     */
    public final void loadChemPreparation(int cpId, DrugReferenceDao referenceDao, FlowableEmitter<? super DrugDetail> emitter) throws Exception {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from chem_preparation where cp_id=" + cpId;
        Cursor cursor = database.rawQuery(sql, null);

        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            emitter.onError(new Throwable("no drug matches"));
            return;
        }
        // 从数据库查询结果中获取关键信息
        DrugDetail drugDetail = new DrugDetail();
        // Each line copies the named column into the named field exactly as written. The
        // getDrugClassifications call below receives otcTag, which this block fills from
        // cp_general_id, so the mechanism list is looked up by that id.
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
        drugDetail.approveNo = cursor.getString(cursor.getColumnIndex("cp_poisonous_tag"));
        // 取得药品所属的机制树分类
        drugDetail.mechanismList = getDrugClassifications(drugDetail.otcTag);
        drugDetail.radioTag = cursor.getInt(cursor.getColumnIndex("cp_high_risk_tag"));
        drugDetail.narcoticTag = cursor.getInt(cursor.getColumnIndex("cp_infection_drug_tag"));
        drugDetail.psychotropicTag = cursor.getInt(cursor.getColumnIndex("cp_antibiosis_grade"));
        drugDetail.bannedTag = cursor.getInt(cursor.getColumnIndex("cp_monitor_drug_tag"));
        drugDetail.poisonousTag = cursor.getInt(cursor.getColumnIndex("cp_yizhixingpingjiatag"));
        drugDetail.highRiskTag = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));
        // The three detail entries are chosen by their fixed Chinese keys, and entries with other
        // keys are ignored. If a key occurs more than once, the last entry read wins.
        try {
            List<DrugDetailValueHolder> detailValues = referenceDao.getDetailValues(cpId, null);
            for (int i = 0; i < detailValues.size(); i++) {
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
        // One onNext and then onComplete, so each subscription delivers a single detail.
        emitter.onNext(drugDetail);
        emitter.onComplete();
    }

    /**
     * 根据适应症查询药品列表
     */
    public List<ISearch> searchDrugsByIndication(String indication) {
        // Only text containing Chinese is searched. Blank text, text without Chinese and a search
        // with no rows all return null rather than an empty list.
        if (StringUtils.isBlank(indication)) {
            return null;
        }

        database = dbHelper.getReadableDatabase();
        boolean byIndication = StringUtils.containsChinese(indication);
        if (!byIndication) {
            database.close();
            return null;
        }
        // Past the early return byIndication is true, so the query used is the indications LIKE
        // %text% form.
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
            // Display name: "trade-generic" with a trade name, else "generic-corporation_ab" with
            // an abbreviation, else the generic name alone. For example trade A with generic B
            // gives "A-B"; no trade name with abbreviation C gives "B-C".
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


    /**
     * Keeps the general ids from a comma-separated list that exist in either preparation table.
     * Each id is trimmed and bound to its own placeholder, and UNION removes repeats. For example
     * "3, 5,9" with only 5 and 9 present returns "5,9"; with none present it returns an empty
     * string.
     */
    public String queryGeneralIdsIn(String ids) {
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
        // Strips the single trailing comma the loop leaves behind.
        return ret.length() > 0 ? ret.substring(0, ret.length() - 1) : ret;
    }

    /**
     * Herbal counterpart of loadChemPreparation. Emits one DrugSummary for the herb_preparation
     * row with this hp_id, or an error "no drug matches", and closes the cursor and the shared
     * handle before emitting. Columns go into fields exactly as written.
     */
    public final void loadHerbPreparation(int hpId, DrugReferenceDao referenceDao, FlowableEmitter<? super DrugSummary> emitter) throws Exception {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from herb_preparation where hp_id=" + hpId;
        Cursor cursor = database.rawQuery(sql, null);

        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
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

        // The three detail entries chosen by fixed Chinese keys go into approveNo, routes and
        // storage. A DrugDetailException leaves those three unset and the summary is still
        // emitted.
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


    /**
     * Fills handler.list and handler.total from drug_search left-joined to both preparation
     * tables. Returns the handler untouched when the keyword is blank and both names are empty.
     * Every field goes into a %...% pattern even when null, so a null trade name becomes the
     * pattern "%null%".
     */
    public DrugSearchResultHandler searchDrugs(final DrugSearchResultHandler handler, boolean isUseTradeAndGeneric){
        if(StringUtils.isBlank(handler.keyword) && TextUtils.isEmpty(handler.trade_name) && TextUtils.isEmpty(handler.generic_name))
            return handler;
        database = dbHelper.getReadableDatabase();
        // 搜索词以参数形式传入查询
        String keyword = "%" + handler.keyword + "%";
        // The trade and generic patterns are bound only in the trade-and-generic mode, and the
        // keyword pattern only in the other mode.
        String tradeName = "%" + handler.trade_name + "%";
        String genericName = "%" + handler.generic_name + "%";
        List<String> selectionArgs = new ArrayList<>();
        StringBuilder commandBuilder = new StringBuilder();
        // Both left joins keep drug_search rows that have no preparation row; in those rows the
        // joined b. and c. columns are NULL. That matters for the route filter below.
        String SQL_fields = "select * from drug_search AS a LEFT JOIN chem_preparation AS b ON a.general_id = b.cp_general_id"
        +"  LEFT JOIN herb_preparation AS c ON a.general_id = c.hp_general_id"
        +" where ";
        commandBuilder.append(SQL_fields);
        // In this mode both names must match: trade_name LIKE %trade% AND generic_name LIKE
        // %generic%.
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
            // Input containing Chinese searches four name columns; anything else searches ten
            // alphabet, English and remark columns. The loop counts below must equal the number of
            // question marks in each branch.
            if (StringUtils.containsChinese(handler.keyword)) { //不带拼音
                commandBuilder.append("trade_name").append(" like ? ")
                        .append(" or ")
                        .append("dexedrine_name").append(" like ? ")//支持商品别名搜索
                        .append(" or ")
                        .append("trade_remark1").append(" like ? ")//支持商品别名搜索
                        .append(" or ")
                        .append("generic_name").append(" like ? )");
                for (int i = 0; i < 4; i++) {
                    selectionArgs.add(keyword);
                }
            } else { //带拼音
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
                for (int i = 0; i < 10; i++) {
                    selectionArgs.add(keyword);
                }

            }
        }
        // 筛选功能
        if (handler.type != null && handler.type.equals("配伍禁忌")) {
            // For the "配伍禁忌" type, a row is kept when either its chemical routes text or its
            // herbal routes text contains none of the listed route words. When a side has no
            // joined row its routes column is NULL, and NOT LIKE on NULL yields NULL, so that side
            // cannot make the row pass.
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

        // An optional GROUP BY on a column the caller chooses is spliced in before the ordering.
        if(handler.groupByField != null){
            commandBuilder.append(" group by ")
                    .append(handler.groupByField);
        }
        // Final order: corporation_order descending, then is_fufang ascending, then general_id
        // ascending.
        commandBuilder.append(" order by ").append("corporation_order desc")
                .append(" , ").append("is_fufang").append(" asc")
        .append(" , ").append("general_id").append(" asc");
        String sqlQuery_Chem = commandBuilder.toString();

        // selectionArgs holds exactly one value per question mark built above; the route filter,
        // grouping and ordering texts add no placeholders.
        Cursor cursor = database.rawQuery(sqlQuery_Chem, selectionArgs.toArray(new String[0]));
        // With no rows, the handler comes back with whatever list and total it already held.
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
            item.dsDrugType = "chem".equals(drug_type) ? 1 : 0;
            item.dsGeneralId = cursor.getInt(cursor.getColumnIndex("general_id"));
            item.dsId = cursor.getInt(cursor.getColumnIndex("id"));
            item.trade_name = cursor.getString(cursor.getColumnIndex("trade_name"));
            item.generic_name = cursor.getString(cursor.getColumnIndex("generic_name"));
            item.corporation = cursor.getString(cursor.getColumnIndex("corporation"));
            // Empty Chinese corporation names and abbreviations fall back to their English columns
            // before the display name is built.
            if(item.corporation == null || item.corporation.isEmpty())
                item.corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
            item.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_ab"));
            if(item.corporation_ab == null || item.corporation_ab.isEmpty())
                item.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_en_ab"));
            // 有商品名时显示“商品名-通用名”，否则显示“通用名-厂家简称”
            if(item.trade_name != null && !TextUtils.isEmpty(item.trade_name)){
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

        // Duplicates are removed first, then the beans are copied into a fresh handler list, so
        // total is the count after removal.
        List<ISearch> items = removeDuplicates(items_temp);
        handler.list = new ArrayList<>();
        for(ISearch item : items){
            handler.list.add((DrugSearchBean)item);
        }
        cursor.close();
        database.close();

        handler.total = handler.list.size();
        return handler;
    }


    /**
     * 按通用名在对应的表中查找id，未找到时返回0
     */
    public int findIdByName(String name, String type){
        // String.valueOf turns a null name into the text "null". The name is used as the LIKE
        // pattern as given, so without wildcards this is a whole-value match, case-insensitive for
        // ASCII letters under SQLite's default LIKE.
        database = dbHelper.getReadableDatabase();
        String nameArg = String.valueOf(name);

        String SQL_Find_Id = "SELECT id FROM drug_search WHERE generic_name LIKE ?";
        // "中成药" selects the herbal table, "化药" the chemical table, and anything else drug_search.
        // type must be non-null because equals is called on it.
        if(type.equals("中成药"))
            SQL_Find_Id = "SELECT hp_id FROM herb_preparation WHERE hp_generic_name LIKE ?";
        else if(type.equals("化药"))
            SQL_Find_Id = "SELECT cp_id FROM chem_preparation WHERE cp_generic_name LIKE ?";
        Cursor cursor = database.rawQuery(SQL_Find_Id, new String[]{nameArg});


        int result = 0;
        // Stops at the first positive id. If no row has one, the last id read is returned, which
        // is 0 when there are no rows at all.
        while(cursor.moveToNext()){
            result = cursor.getInt(0);
            if(result > 0) break;
        }
        cursor.close();
        return result;
    }

    /**
     * Emits the routes of the chem_preparation row that has this general id and a matching trade
     * or generic name. The text is run through HtmlTextCleaner.clean and then split on semicolons.
     * Grouping by cp_general_id under an equality filter on that column leaves at most one row.
     * Errors go to onError, and the cursor is closed in finally.
     */
    public final void loadRoutes(int gId, String tName, String gName, FlowableEmitter emitter) throws Exception{
        Cursor cursor = null;
        try{
            database = dbHelper.getReadableDatabase();
            cursor = database.query("chem_preparation", new String[]{"cp_routes"}, "cp_general_id=? AND (cp_trade_name=? OR cp_generic_name = ?)", new String[]{String.valueOf(gId), tName, gName}, "cp_general_id", null, null);
            List<String> routes = new ArrayList<>();
            while (cursor.moveToNext()) {
                String routesText = cursor.getString(cursor.getColumnIndex("cp_routes"));
                if(!TextUtils.isEmpty(routesText)){
                    // 给药途径以分号分隔
                    String value = HtmlTextCleaner.clean(routesText);
                    // Java's split drops trailing empty strings, so "a;b;" gives ["a","b"], while
                    // "a;;b" keeps an empty middle entry.
                    String[] values = value.split(";");
                    for(int i = 0 ; values.length > 0 && i < values.length ; i ++){
                        routes.add(values[i]);
                    }
                }
            }
            emitter.onNext(routes);
            emitter.onComplete();
        }catch (Exception e){
            emitter.onError(e);
        }finally {
            if(cursor != null)cursor.close();
        }
    }

    /**
     * Runs a cascade of drug_search lookups and returns the combined beans with duplicates
     * removed, or null for blank input. Inside each stage a stricter form runs first, and looser
     * forms run only when it finds nothing. The stages themselves all run, and their results add
     * up.
     */
    @Override
    public List<ISearch> searchDrugs(String keyword, boolean isHerbDrug) {
        if (StringUtils.isBlank(keyword)) {
            return null;
        }
        List<ISearch> queryDrugs = new ArrayList<>();
        System.currentTimeMillis();

        database = dbHelper.getReadableDatabase();
        // Upper-casing and trimming happen before every stage, including the language check and
        // the cache lookup.
        keyword = keyword.toUpperCase().trim();
        boolean isEnglish = StringUtils.isEnglish(keyword);
        // For non-English input the index search runs first. If it returns anything, those results
        // alone are returned and no other stage runs.
        if (!isEnglish) {
            List<ISearch> tempList = searchDrugsByKeyword(keyword);
            if (tempList != null && tempList.size() > 0) {
                queryDrugs.addAll(tempList);
                return queryDrugs;
            }
        }

        // All stages share this SELECT prefix and ORDER BY tail. Each stage appends its own
        // conditions and puts its own length ordering in front of the tail.
        final String SQL_SEARCH_DEXEDRINE_PART = "select * from drug_search";
        final String SQL_ORDER_BY_PART = "corporation_order desc ," +
                "trade_order desc , is_fufang asc ,ingredient_ids asc, general_id asc";

        //先尝试从商品名信息检索
        List<DrugSearchBean> drugSearchBeans = findDrugsByTradeName(keyword,
                SQL_SEARCH_DEXEDRINE_PART, SQL_ORDER_BY_PART, database, isEnglish);
        // Trade-name stage: exact match first, then prefix LIKE, then, for non-English input, the
        // full-alphabet prefix. isEnglish is passed as the flag, so English input compares
        // trade_name itself. Other input compares trade_name_alphabet_ab, and its exact form also
        // tries trade_name_english.
        if (drugSearchBeans == null || drugSearchBeans.size() == 0) {
            drugSearchBeans = queryTradeNameLike(keyword, SQL_SEARCH_DEXEDRINE_PART,
                    SQL_ORDER_BY_PART, database, isEnglish);
            if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                queryDrugs.addAll(drugSearchBeans);
            } else {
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
            // Ingredient stage, skipped for any keyword present in cache: exact ingredient match,
            // then prefix, then, for non-English input, full-alphabet prefix. With isEnglish true
            // the Chinese dai_ingredient_name column is compared; otherwise
            // dai_ingredient_alphabet_ab.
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
                        drugSearchBeans = queryIngredientFullPinyinPrefix(keyword,
                                SQL_SEARCH_DEXEDRINE_PART, SQL_ORDER_BY_PART, null, database);
                        if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
                            queryDrugs.addAll(drugSearchBeans);
                        }
                    }
                }
            }
        }
        // The dexedrine stage always runs and adds whatever it finds, with no looser fallback.
        drugSearchBeans = queryDrugsByDexedrineName(keyword, SQL_SEARCH_DEXEDRINE_PART,
                SQL_ORDER_BY_PART, database, isEnglish);
        if (drugSearchBeans != null && drugSearchBeans.size() > 0) {
            queryDrugs.addAll(drugSearchBeans);
        }

        // Generic-name stage. With isEnglish true it looks for generic_name containing the
        // keyword. Otherwise it looks for a generic_name_alphabet_ab prefix and then, for
        // non-English input, a generic_name_alphabet prefix.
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

        // Alias stage: exact alias, then alias prefix, then, for non-English input, full-alphabet
        // alias prefix. isEnglish true selects da_name_chinese; false selects the abbreviation
        // column.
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

        // Stages often return the same rows. removeDuplicates keeps each first occurrence, so the
        // earlier stages decide where a drug appears in the list.
        database.close();
        return removeDuplicates(queryDrugs);
    }

    /**
     * Counts the entries in ingredient_ids for a drug_search id: 0 when the row is absent or the
     * field is empty, and 3 for "12,34,56". synchronized only serializes it with loadCategoryTree,
     * the other synchronized method. The unsynchronized methods that also reassign the shared
     * handle are not covered.
     */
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
                // split keeps empty middle entries, so "12,,34" counts as 3.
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
     * Herbal counterpart of loadRoutes. It reads at most one herb_preparation row for the general
     * id and names, cleans its hp_routes and splits it on semicolons. Errors go to onError, and
     * the cursor is closed in finally.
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


    /**
     * Lists the herb_crude_drug rows whose cats contain the given text, mapped with
     * cursorToCrudeDrug. Blank input returns the empty list at once. Any exception is printed, and
     * the list gathered so far is returned.
     */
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

    /**
     * Looks up ingredient_ids of the drug_search row and returns the non-empty cs_parent_drug_id
     * values of those substances, each followed by a comma, for example "7,9,". An absent row or
     * empty ingredient_ids gives "". The ingredient_ids text is placed inside IN(...) unchanged,
     * so it has to be a comma-separated list of numbers.
     */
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
     * Emits the crude-herb generic names whose herbCrudeId appears among the ingredient ids of the
     * given preparation; ingredientId is compared with dai_preparation_id. Empty names are
     * dropped, errors go to onError, and the cursor is closed in finally.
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

    /**
     * Lists the herb_formulae rows whose cats contain the text, mapped with cursorToFormulae.
     * Blank input gives an empty list; exceptions are printed and the partial list is returned.
     */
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


    /**
     * Row mapper shared by the cascade stages of searchDrugs. general_id is read twice: as an int
     * for dsGeneralId and as text for generalId. Empty Chinese corporation fields fall back to
     * their English columns. alias_name is read only when the projection has it and isEnglish is
     * true.
     */
    @NonNull
    public final DrugSearchBean readDrugSearchBean(Cursor cursor, boolean isEnglish) {
        DrugSearchBean searchBean = new DrugSearchBean();
        searchBean.isFuFang = cursor.getInt(cursor.getColumnIndex("is_fufang")) == 1;//是否是复方药品
        searchBean.corporationOrder = cursor.getInt(cursor.getColumnIndex("corporation_order"));
        searchBean.dsDrugType = "chem".equals(cursor.getString(cursor.getColumnIndex("drug_type"))) ? 1 : 0;
        searchBean.dsGeneralId = cursor.getInt(cursor.getColumnIndex("general_id"));
        searchBean.dsId = cursor.getInt(cursor.getColumnIndex("id"));
        searchBean.trade_name = cursor.getString(cursor.getColumnIndex("trade_name"));
        searchBean.dexedrine_name = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
        searchBean.generic_name = cursor.getString(cursor.getColumnIndex("generic_name"));
        searchBean.corporation = cursor.getString(cursor.getColumnIndex("corporation"));
        searchBean.ingredientIds = cursor.getString(cursor.getColumnIndex("ingredient_ids"));
        searchBean.generalId = cursor.getString(cursor.getColumnIndex("general_id"));

        if (searchBean.corporation == null || searchBean.corporation.isEmpty()) {
            searchBean.corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
        }
        searchBean.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_ab"));
        if (searchBean.corporation_ab == null || searchBean.corporation_ab.isEmpty()) {
            searchBean.corporation_ab = cursor.getString(cursor.getColumnIndex("corporation_en_ab"));
        }
        if (cursor.getColumnIndex("alias_name") != -1) {
            if (isEnglish) {
                searchBean.aliaName = cursor.getString(cursor.getColumnIndex("alias_name"));
            }
        }
        String tempFName;
        // Display name with double hyphens: trade--generic, else dexedrine--generic, else
        // generic--corporation_ab, else the generic name alone. For example no trade name,
        // dexedrine X and generic Y give "X--Y".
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
        // With isEnglish and a non-empty alias, the alias becomes the first part: alias Z with
        // generic Y gives "Z--Y".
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
     * Emits the distinct ingredient names, one per name through GROUP BY, whose
     * dai_ingredient_alphabet contains the text anywhere. Empty names are skipped, and the cursor
     * is closed after emitting.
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
     * When all three flags are null, nothing happens and false is returned, so the caller emits
     * the list itself. Otherwise the list goes to splitByInstructions with distributionTag as its
     * selector, and the emitter is completed from that asynchronous callback. True tells the
     * caller not to emit. The first two flags only decide whether splitting happens.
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
     * Maps a drug_search row joined with chem_preparation, so cp_yuanyanyaotag must be in the
     * projection. An empty trade name falls back to dexedrine_name and an empty corporation to
     * corporation_en. A null cursor gives null.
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
     * Emits the mi_type of the last matching medical_insurance row, or 0 when none match. An empty
     * city drops the city condition, so a row for any city can supply the type.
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
     * Keeps the items whose getDrugName() equals the text exactly. Null or empty input is returned
     * as the same object, not a copy. searchDrugsFiltered passes its drugType tag here.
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

    /**
     * Loads one entry per bacteria name for the drug_type, then the distinct bacteria types, and
     * hands both to groupByKey. Returns null when the first query finds nothing. Both queries sort
     * bacteria_type descending, so the groups come out in that order. With SELECT * and GROUP BY
     * bacteria_name, SQLite takes the other columns from one arbitrary row of each name.
     */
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

    /**
     * Wraps findSubstanceIds for Single.create; an exception thrown here reaches the Single as an
     * error.
     */
    public final void emitCategoryIds(int id, SingleEmitter emitter) throws Exception {
        emitter.onSuccess(findSubstanceIds(id));
    }

    /**
     * Keeps only the drugs whose preparations have a route in one of the selected route groups
     * (oral, injection, other).
     */
    public final List<DrugItem> filterByRoute(List<DrugItem> list, Integer isOral, Integer isInjection, Integer isOther) {

        // A null or empty list is returned as is. This also keeps the id-list trimming below from
        // running on an empty string.
        if (list == null || list.size() == 0) {
            return list;
        }

        List<DrugItem> drugItemList = new ArrayList<>();

        // The general ids are joined into an IN list and the trailing comma is then cut off; items
        // with ids 3 and 8 give "3,8".
        StringBuilder idBuilder = new StringBuilder();
        for (DrugItem item : list) {
            idBuilder.append(item.getGeneralIdText()).append(",");
        }
        String idStr = idBuilder.toString();
        idStr = idStr.substring(0, idStr.length() - 1);

        StringBuilder queryBuilder = new StringBuilder();
        // The UNION of both preparation tables yields one general_id and routes pair per distinct
        // preparation, so chemical and herbal routes are tested by the same conditions.
        queryBuilder.append("SELECT general_id" + " FROM ")
                .append("(SELECT cp_general_id AS general_id,cp_routes AS routes FROM ").append("chem_preparation").append(" UNION ")
                .append("SELECT hp_general_id AS general_id,hp_routes AS routes FROM ").append("herb_preparation").append(")")
                .append(" AS drug_preparation ")
                .append(" WHERE general_id IN (" + idStr + ")")
                .append(" AND ");

        // A group is included when its flag is non-null; the flag's value is never checked. Each
        // group's OR-chain is followed by " OR " so that the next group can attach.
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

        // Drops the dangling " OR " that remains after the last selected group when the
        // other-routes group was not selected. searchDrugsFiltered only calls this method when at
        // least one flag is non-null.
        if (delRelatedSQL.endsWith(" OR ")) {
            delRelatedSQL = delRelatedSQL.substring(0, delRelatedSQL.length() - 4);
        }

        // The returned ids are wrapped as ",5,8," so a check for ",5," cannot match inside ",15,".
        // The loop below keeps the input items whose id is in this text, so input order is kept
        // however the SQL conditions combine.
        StringBuilder generalIdsBuilder = new StringBuilder(",");
        Cursor cursor = database.rawQuery(delRelatedSQL, null);
        while (cursor.moveToNext()) {
            generalIdsBuilder.append(cursor.getInt(0)).append(",");
        }
        cursor.close();

        String delIdsText = generalIdsBuilder.toString();

        for (DrugItem item : list) {
            if (delIdsText.contains("," + item.getGeneralIdText() + ",")) {
                drugItemList.add(item);
            }
        }

        return drugItemList;

    }


    /**
     * fieldName is written into the SQL as a drug_search column, so it must be a real column name.
     * value is bound twice, matching either that column or dexedrine_name. Rows with a
     * cp_yuanyanyaotag value sort first, then rows sort by is_fufang.
     */
    public Flowable<List<DrugItem>> queryByField(String fieldName, String value) {
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> e) throws Exception {
                database = dbHelper.getReadableDatabase();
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
                    if (TextUtils.isEmpty(corporation)) {
                        corporation = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    }
                    boolean isLocked = (cursor.getInt(cursor.getColumnIndex("locked")) == 1);

                    // Rows without a chemical preparation read NULL here, which getInt returns as
                    // 0.
                    int isYuanyan = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));

                    String drugName = "";

                    // Display name: trade-generic, else dexedrine-generic, else the generic name
                    // alone.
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

        // Collects the distinct non-empty trade names, one per GROUP BY trade_name group, and
        // emits the list before closing the cursor.
        database = dbHelper.getWritableDatabase();
        List<String> list = new ArrayList<>();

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
     * cpSql and hpSql are raw WHERE conditions on chem_preparation and herb_preparation. Items
     * that match the chemical condition are added first, then items that match the herbal
     * condition, each in input order, so an item matching both is added twice. Null or empty input
     * is returned unchanged. Uses the shared handle without opening it.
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

        // idText is just "," when nothing matched, so a length above one means at least one id
        // came back.
        if (idText.length() > 1) {
            for (DrugItem item : list) {
                if (idText.contains("," + item.getGeneralIdText() + ",")) {
                    drugItemList.add(item);
                }
            }
        }

        //herb generalId
        StringBuilder herbIdBuilder = new StringBuilder();
        // A null or empty hpSql skips the herbal side, as the high-risk and infection filters in
        // searchDrugsFiltered do.
        if (!TextUtils.isEmpty(hpSql)) {
            String hpQuerySQL = "SELECT " +
                    "hp_general_id AS general_id" + " FROM " + "herb_preparation" + " WHERE " + hpSql + "" + " AND general_id IN (" + idStr + ")";
            herbIdBuilder.append(",");
            Cursor herbCursor = database.rawQuery(hpQuerySQL, null);
            while (herbCursor.moveToNext()) {
                herbIdBuilder.append(herbCursor.getInt(0)).append(",");
            }
            herbCursor.close();

            String herbIdText = herbIdBuilder.toString();

            if (herbIdText.length() > 1) {
                for (DrugItem item : list) {
                    if (herbIdText.contains("," + item.getGeneralIdText() + ",")) {
                        drugItemList.add(item);
                    }
                }
            }

        }

        return drugItemList;

    }

    /**
     * Exact alias join. The flag picks da_name_chinese when true and da_name_alphabet_ab
     * otherwise. Returns null, not an empty list, when nothing matches. Each bean is read with
     * isEnglish=true, so a non-empty alias_name becomes the first part of its display name.
     */
    public final List<DrugSearchBean> queryAliasDrugs(String keyword, String generalQuerySQL, String orderBySql,
                                                      SQLiteDatabase database, boolean isChinese) {
        String aliasCol;
        if (isChinese) aliasCol = "da_name_chinese";
        else aliasCol = "da_name_alphabet_ab";

        generalQuerySQL += " as ds " +
                "inner join " + "drug_alias" + " as da " +
                "on " + "da." + aliasCol + "=?" + " and " +
                "ds." + "general_id" + "=" + "da." + "general_id" +
                " order by " + orderBySql;

        Cursor cursor = database.rawQuery(generalQuerySQL, new String[]{String.valueOf(keyword)});
        // getCount runs the query to count the rows. A zero count closes the cursor and returns
        // null before any row is read.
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
        // The ordered set keeps the tiers' order. Whether a row found again in a later tier is
        // dropped depends on HerbCurdeDrugBean's equals.
        LinkedHashSet<Object> linkedHashSet = new LinkedHashSet<>();

        database = dbHelper.getReadableDatabase();

        if (StringUtils.isChinese(keyword)) {
            Cursor cursor = database.query("herb_crude_drug", null,
                    "genericName=?", new String[]{keyword}, null, null, null);
            while (cursor.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor));
            }
            cursor.close();

            // keyword + "_%" requires at least one more character, so names equal to the keyword,
            // already found by the first tier, are not found again.
            Cursor cursor2 = database.query("herb_crude_drug", null,
                    "genericName like ?", new String[]{keyword + "_%"}, null, null, null);
            while (cursor2.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor2));
            }
            cursor2.close();

            // The "_%" in front requires at least one character before the keyword, so a name that
            // only starts with the keyword is not found by this tier.
            Cursor cursor3 = database.query("herb_crude_drug", null,
                    "genericName like ?", new String[]{"_%" + keyword + "%"}, null, null, null);
            while (cursor3.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor3));
            }
            cursor3.close();

        } else {

            // Spaces are removed from the stored full alphabet, and the keyword is upper-cased, so
            // a stored "REN SHEN" equals the keyword "renshen". The abbreviation column is
            // compared with the same upper-cased keyword.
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

            // Inner tier: at least one character both before and after the keyword, in either
            // column.
            Cursor cursor3 = database.query("herb_crude_drug", null,
                    "chinesePhoneticAlphabetAB like ? or replace(chinesePhoneticAlphabet,' ','') like ?",
                    new String[]{"_%" + keyword.toUpperCase() + "_%",
                            "_%" + keyword.toUpperCase() + "_%"}, null, null, null);
            while (cursor3.moveToNext()) {
                linkedHashSet.add(cursorToCrudeDrug(cursor3));
            }
            cursor3.close();


        }

        // Emits the whole set and only then closes the shared handle.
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

        // Stores the callback in the shared listener field; the network handler below calls the
        // captured parameter c.
        listener = c;

        final List<DrugItem> otcDrugsIncluded = new ArrayList<>();
        final List<DrugItem> otcDrugsExcluded = new ArrayList<>();

        // The signed fields are from, a timestamp in seconds, a random 10-character nonce and the
        // user token. The same timestamp and nonce are sent with the request next to the HMAC-SHA1
        // signature.
        final Map<String, Object> signMap = new HashMap<>();
        signMap.put("from", Const.DRUG_APP_NAME_NEW);
        final long timestamp = System.currentTimeMillis() / 1000L;
        final String nonce = CryptoUtils.randomAlphanumeric(10);
        signMap.put("timestamp", timestamp);
        signMap.put("nonce", nonce);
        signMap.put("token", UserUtils.getUserToken());

        final String sign = SignatureUtil.createSignByHmacSHA1(signMap);

        DrugApi.getInstructionsId(Const.DRUG_APP_NAME_NEW, timestamp,
                nonce, sign, new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String t) {

                        // An empty response returns without calling the callback, so whatever
                        // waits on it, such as the emitter in filterAndEmit, receives nothing.
                        if (StringUtils.isEmpty(t)) {
                            return;
                        }

                        try {
                            // The body is decrypted with a fixed key and parsed as JSON carrying
                            // success, data, and an items array of objects with an id.
                            final String json = app.util.CryptoUtils.decrypt(t, "bnpxN3EwRmg0N09kcFhzRQ");

                            final JSONObject responseObj = new JSONObject(json);
                            if (responseObj.optBoolean("success")) {
                                final JSONObject dataJson = responseObj.optJSONObject("data");
                                if (dataJson != null) {
                                    final JSONArray jsonArray = dataJson.optJSONArray("items");
                                    // For each drug, every item id is compared as a string with
                                    // the drug's getDrugIdText. A drug with any match goes to
                                    // otcDrugsExcluded, once per matching item; the rest go to
                                    // otcDrugsIncluded. For example ids ["5","9"] with drugs 5 and
                                    // 7 give excluded [5] and included [7].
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
                                        if (cnt == 0) {
                                            otcDrugsIncluded.add(list.get(x));
                                        }
                                    }
                                }
                            }

                            // When success is false or data is absent, both lists stay empty, so
                            // the callback receives an empty list whichever one is selected.
                            if (c != null)
                                c.onResult(isOTCContain != null ? otcDrugsIncluded : otcDrugsExcluded);

                        } catch (final Exception e) {
                            // Any decryption, JSON or field-access failure, including an absent
                            // items array, is logged, and the callback receives an empty list.
                            Log.e(getTag(), e.toString());
                            if (c != null)
                                c.onResult(new ArrayList<DrugItem>());
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Only input containing Chinese is searched; other input yields a Flowable that emits one
     * empty set. The subscriber reads the handle stored when the Flowable was built, so that
     * handle must still be open at subscription.
     */
    public Flowable<LinkedHashSet<DrugItem2>> searchDrugsByKeyword2(final String keyword) {
        if (StringUtils.containsChinese(keyword)) {
            database = dbHelper.getWritableDatabase();
            return Flowable.create((FlowableEmitter<LinkedHashSet<DrugItem2>> emitter) -> {
                LinkedHashSet<DrugItem2> arrayList = new LinkedHashSet<>();
                // Generic names containing the upper-cased keyword, highest generic_weight first.
                Cursor query = getDatabase(DrugSearchDao.this).query("drug_search", new String[]{"general_id", "generic_name", "trade_name"}, "generic_name LIKE ?", new String[]{'%' + keyword.toUpperCase() + '%'}, null, null, "generic_weight DESC");
                while (query.moveToNext()) {
                    GeneralItem cursorToItem = cursorToItem(DrugSearchDao.this, query);
                    if (cursorToItem != null) {
                        arrayList.add(cursorToItem);
                    }
                }
                // Category names containing the keyword become CategoryNode2 entries. exists is
                // true when the category has no deeper codes.
                Cursor categoryCursor = getDatabase(DrugSearchDao.this).query("drug_category_tree", null, "dct_drug_category_name LIKE ?", new String[]{'%' + keyword + '%'}, null, null, null);
                while (categoryCursor.moveToNext()) {
                    CategoryNode2 categoryNode = new CategoryNode2();
                    categoryNode.categoryId = categoryCursor.getInt(categoryCursor.getColumnIndex("dct_drug_category_id"));
                    categoryNode.id = categoryCursor.getInt(categoryCursor.getColumnIndex("dct_id"));
                    categoryNode.categoryName = categoryCursor.getString(categoryCursor.getColumnIndex("dct_drug_category_name"));
                    String treeCode = categoryCursor.getString(categoryCursor.getColumnIndex("dct_drug_category_tree_code"));
                    categoryNode.treeCode = treeCode;
                    categoryNode.exists = checkExists(DrugSearchDao.this, treeCode, getDatabase(DrugSearchDao.this));
                    arrayList.add(categoryNode);
                }
                // Drugs whose indications contain the keyword are added only when no category
                // matched.
                if (categoryCursor.getCount() == 0) {
                    Cursor rawQuery = getDatabase(DrugSearchDao.this).query("drug_search", new String[]{"id", "general_id", "trade_name", "generic_name", "dexedrine_name", "corporation", "drug_type"}, "indications LIKE ?", new String[]{'%' + keyword + '%'}, null, null, "corporation_weight");
                    while (rawQuery.moveToNext()) {
                        int drugId = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                        int generalId = rawQuery.getInt(rawQuery.getColumnIndex("general_id"));
                        String tradeName = rawQuery.getString(rawQuery.getColumnIndex("trade_name"));
                        String genericName = rawQuery.getString(rawQuery.getColumnIndex("generic_name"));
                        String displayName = rawQuery.getString(rawQuery.getColumnIndex("dexedrine_name"));
                        String corporation = rawQuery.getString(rawQuery.getColumnIndex("corporation"));
                        // Display name: trade-generic, else generic-dexedrine, else the generic
                        // name alone. The dexedrine variable is reused to hold the result.
                        if (tradeName != null && !TextUtils.isEmpty(tradeName)) {
                            displayName = String.format("%s-%s", tradeName, genericName);
                        } else if (!TextUtils.isEmpty(displayName)) {
                            displayName = String.format("%s-%s", genericName, displayName);
                        } else {
                            displayName = genericName;
                        }
                        String drugType = rawQuery.getString(rawQuery.getColumnIndex("drug_type"));
                        DrugItem drugItem = new DrugItem(drugId, generalId, displayName, corporation, drugType, false, 0, 0);

                        arrayList.add(drugItem);
                    }
                    rawQuery.close();
                }
                // The set is emitted before the two remaining cursors are closed.
                emitter.onNext(arrayList);
                emitter.onComplete();
                query.close();
                categoryCursor.close();
            }, BackpressureStrategy.BUFFER);
        }
        return Flowable.create((FlowableOnSubscribe<LinkedHashSet<DrugItem2>>) emitter -> {
            emitter.onNext(new LinkedHashSet<>());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Gathers GeneralItems in several ordered passes and then groups them by general name. Chinese
     * input runs a generic_name prefix pass and an inner pass. Other input runs abbreviation
     * prefix and inner passes, full-alphabet prefix and inner passes, then an English prefix pass.
     * Every pass sorts by is_fufang, then generic_name descending, then generic_weight.
     */
    public final void searchDrugsEmit(String keyword, FlowableEmitter emitter) throws Exception {
        List<GeneralItem> items = new ArrayList<>();
        String[] columns = new String[]{"id", "general_id", "generic_name", "trade_name", "corporation_order", "corporation", "corporation_en"};
        database = dbHelper.getReadableDatabase();
        Cursor cursor;
        if (StringUtils.containsChinese(keyword)) {
            cursor = database.query("drug_search", columns, "generic_name LIKE ?", new String[]{(keyword.toUpperCase() + '%')}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    items.add(gi);
                }
            }
            // The next pass puts "_%" before the keyword, so it finds only names where the keyword
            // follows at least one character.
            cursor.close();
            //支持包含搜索
            cursor = database.query("drug_search", columns, "generic_name LIKE ?", new String[]{"_%" + keyword.toUpperCase() + '%'}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    items.add(gi);
                }
            }
            cursor.close();
        } else {
            // Abbreviation prefix pass with the upper-cased keyword.
            cursor = database.query("drug_search", columns, "generic_name_alphabet_ab LIKE ?", new String[]{(keyword.toUpperCase() + '%')}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    items.add(gi);
                }
            }
            cursor.close();
            //支持包含搜索
            if (keyword.length() >= 2) {
                // The inner passes on alphabet columns run only for keywords of two or more
                // characters, and only over rows with pinyin_baohan_pipei=1. A single letter
                // therefore matches only at the start.
                cursor = database.query("drug_search", columns, "generic_name_alphabet_ab LIKE ? AND pinyin_baohan_pipei=1", new String[]{"_%" + keyword.toUpperCase() + '%'}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
                while (cursor.moveToNext()) {
                    GeneralItem gi = readCorporation(cursor);
                    if (gi != null) {
                        items.add(gi);
                    }
                }
                cursor.close();
            }

            cursor = database.query("drug_search", columns, "generic_name_alphabet LIKE ?", new String[]{(keyword.toUpperCase() + '%')}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    items.add(gi);
                }
            }
            cursor.close();
            //支持包含搜索
            if (keyword.length() >= 2) {
                cursor = database.query("drug_search", columns, "generic_name_alphabet LIKE ? AND pinyin_baohan_pipei=1", new String[]{"_%" + keyword.toUpperCase() + '%'}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
                while (cursor.moveToNext()) {
                    GeneralItem gi = readCorporation(cursor);
                    if (gi != null) {
                        items.add(gi);
                    }
                }
                cursor.close();
            }

            //英文查询
            cursor = database.query("drug_search", columns, "generic_name_english LIKE ?", new String[]{keyword + "%"}, null, null, "is_fufang ASC,generic_name DESC,generic_weight DESC");
            // This English pass uses the keyword as typed, not upper-cased.
            while (cursor.moveToNext()) {
                GeneralItem gi = readCorporation(cursor);
                if (gi != null) {
                    items.add(gi);
                }
            }
            cursor.close();

        }
        // group the items by general name, keeping the first item of each group as its head
        Map<String, LinkedHashSet<DrugItem2>> tempMap = new LinkedHashMap<>();
        // The first item seen for each general name becomes its head, and tempMap collects that
        // name's items. Repeats from overlapping passes are dropped only if GeneralItem's equals
        // treats them as equal.
        Map<String, GeneralItem> allItemMap = new LinkedHashMap<>();
        for (GeneralItem item : items) {
            LinkedHashSet<DrugItem2> tempSet = tempMap.get(item.getGeneralName());
            if (tempSet == null) {
                tempSet = new LinkedHashSet<>();
                tempMap.put(item.getGeneralName(), tempSet);
                allItemMap.put(item.getGeneralName(), item);
            }
            tempSet.add(item);
        }

        LinkedHashSet<DrugItem2> resultSet = new LinkedHashSet<>();
        // Each head receives its whole group, itself included, through setItems. The result holds
        // one head per general name in first-seen order. For example items A1, B1, A2 give head A1
        // with [A1, A2] and head B1 with [B1].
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

    /**
     * Keeps the items whose general id appears as mi_drug_id in medical_insurance, optionally with
     * one mi_type. As a side effect each item's insurance flag is set to 1 or 0, and the kept
     * items are those flagged 1. Uses the shared handle without opening it.
     */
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
        // A non-empty type adds a bound mi_type condition; null or empty means any type.
        if (!TextUtils.isEmpty(type)) {
            sql += " AND mi_type=?";
            sqlArgs = new String[]{type};
        }
        Cursor insCursor = database.rawQuery(sql, sqlArgs);
        while (insCursor.moveToNext()) {
            int id = insCursor.getInt(0);
            builder.append(id).append(",");
        }
        insCursor.close();
        String data = builder.toString();
        // When the query returns no ids, the flags are left as they were, so the final loop keeps
        // the items already flagged 1 by an earlier call.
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


    /**
     * Exact lookup on the dexedrine name. Flag true compares dexedrine_name; false compares
     * dexedrine_name_alphabet_ab or dexedrine_name_alphabet. Shorter values of the compared column
     * come first, then the shared order. Returns null when nothing matches.
     */
    public final List<DrugSearchBean> queryDrugsByDexedrineName(String keyword, String field, String order, SQLiteDatabase dbReader, boolean isExact) {
        // escape quotes for the SQL string literals below
        if (keyword != null) {
            // For example O'X becomes O''X, which is then written as the literal 'O''X'.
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

    /**
     * Collects Ingredient entries into an ordered set. Chinese input takes two passes: name
     * prefix, then inner match. Other input takes four: abbreviation prefix and inner, then
     * full-alphabet prefix and inner. A non-null type adds dai_detail_flag=?, bound as the second
     * argument.
     */
    public final void searchIngredients(String keyword, Integer type, FlowableEmitter emitter) throws Exception {
        database = dbHelper.getWritableDatabase();
        LinkedHashSet<Ingredient> items = new LinkedHashSet<>();

        Cursor cursor;
        String name = keyword.toUpperCase();
        Ingredient ingredient = null;
        if (StringUtils.containsChinese(keyword)) {
            String selection = "dai_ingredient_name LIKE ?";
            String[] selectionArgs = new String[]{name + "%"};
            String[] selectionArgs2 = new String[]{"_%" + name + '%'};

            // The condition and its argument arrays change together, so each query binds exactly
            // as many values as it has placeholders.
            if (null != type) {
                selection = selection + " AND dai_detail_flag=?";
                selectionArgs = new String[]{name + "%", String.valueOf(type)};
                selectionArgs2 = new String[]{"_%" + name + '%', String.valueOf(type)};
            }

            cursor = database.query("drug_active_ingredients", new String[0], selection, selectionArgs, null, null, "dai_weight DESC");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
            //支持包含搜索
            cursor = database.query("drug_active_ingredients", new String[0], selection, selectionArgs2, null, null, "dai_weight DESC");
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
            cursor = database.query("drug_active_ingredients", new String[0], selection, selectionArgs, null, null, "dai_weight DESC");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
            //支持包含搜索
            cursor = database.query("drug_active_ingredients", new String[0], selection, selectionArgs2, null, null, "dai_weight DESC");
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
            // These two passes group by ingredient name and sort by dai_weight ascending, unlike
            // the descending passes above.
            cursor = database.query("drug_active_ingredients", null, selection, selectionArgs, "dai_ingredient_name", null, "dai_weight");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
            //支持包含搜索
            cursor = database.query("drug_active_ingredients", null, selection, selectionArgs2, "dai_ingredient_name", null, "dai_weight");
            while (cursor.moveToNext()) {
                ingredient = readIngredient(cursor);
                if (ingredient != null) {
                    items.add(ingredient);
                }
            }
            cursor.close();
        }
        // Logs the last ingredient read, which is null when no row matched.
        DebugLog.logDebug(logTag, ingredient);
        emitter.onNext(items);
        emitter.onComplete();
    }


    /**
     * With both texts non-empty, asks the server which general ids apply and reports the items
     * found in the reply. Otherwise it reports the input list unchanged straight away. Both texts
     * must be non-null, since isEmpty is called on them. The listener is stored in filterListener,
     * and the network handler reads it from there.
     */
    public final void filterDrugsBySpecialGeneralId(final List<DrugItem> items, String drugName, String corporation, DrugFilterListener listener) {
        filterListener = listener;
        if (!drugName.isEmpty() && !corporation.isEmpty()) {
            List<DrugItem> result = new ArrayList<>();
            // Signature over from, a timestamp in seconds, a random 10-character nonce and the
            // user token, built the same way as in splitByInstructions.
            Map<String, Object> params = new HashMap<>();
            params.put("from", Const.DRUG_APP_NAME_NEW);
            long timestamp = System.currentTimeMillis() / 1000;
            String nonce = CryptoUtils.randomAlphanumeric(10);
            params.put("timestamp", timestamp);
            params.put("nonce", nonce);
            params.put("token", UserUtils.getUserToken());
            String sign = SignatureUtil.createSignByHmacSHA1(params);
            DrugApi.getSpecialGeneralId(Const.DRUG_APP_NAME, drugName, corporation, timestamp, nonce, sign, new ResultObserver<String>() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(String data) {
                    // An empty response returns without notifying the listener.
                    if (StringUtils.isEmpty(data)) {
                        return;
                    }
                    try {
                        // The reply is decrypted with a fixed key, and the items array is then
                        // searched as JSON text.
                        data = CryptoUtils.decrypt(data, "bnpxN3EwRmg0N09kcFhzRQ");
                        JSONObject json = new JSONObject(data);
                        boolean success = json.optBoolean("success");
                        if (success) {
                            JSONObject dataJson = json.optJSONObject("data");
                            if (dataJson != null) {
                                JSONArray cardArray = dataJson.optJSONArray("items");
                                for (DrugItem item : items) {
                                    // The digit lookarounds stop partial number matches, so 12
                                    // does not match inside 312 or 123. For example, in the array
                                    // text [{"id":"312"},{"id":"12"}] id 12 matches once, through
                                    // the second entry.
                                    if (Pattern.compile("(?<!\\d)" + Pattern.quote(item.getGeneralIdText() + "") + "(?!\\d)").matcher(cardArray.toString()).find()) {
                                        result.add(item);
                                    }
                                }
                            }
                        }
                        // The listener is read from the field at response time, so whichever
                        // listener was stored last receives this result. Exceptions are only
                        // logged, and the listener is not called.
                        if (getListCallback(DrugSearchDao.this) != null) {
                            getListCallback(DrugSearchDao.this).onDrugsFiltered(result);
                        }
                    } catch (Exception e) {
                        Log.e(getTag(), e.toString());
                    }
                }
            });
            // Returns right away; the listener is called later from the network callback.
            return;
        }
        if (filterListener != null) {
            filterListener.onDrugsFiltered(items);
        }
    }


    /**
     * Matches generic_name LIKE the keyword as a literal, with single quotes doubled. The caller
     * supplies any % or _ wildcards. Shorter generic names sort first, then the given order; null
     * when nothing matches.
     */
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


    /**
     * Two-part search. First, drug_search is left-joined with chem_preparation and drug_alias, and
     * a row matches when the upper-cased keyword occurs in any of nineteen name, alphabet,
     * English, corporation and alias columns. Then up to three random chemical preparations of
     * instructions type 2 whose names contain the keyword are added.
     */
    public final void searchDrugsFullText(String keywords, FlowableEmitter emitter) throws Exception {

        LinkedHashSet<DrugInstruction> items = new LinkedHashSet<>();
        database = dbHelper.getReadableDatabase();
        // escape quotes for the SQL string literals below
        keywords = keywords.replace("'", "''");

        // Columns are listed by name because readDrugInfo reads id, general_id, the name columns,
        // alias_name, corporation, corporation_en, cp_specification, cp_yuanyanyaotag and
        // cp_instructions_type.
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
        // GROUP BY a.id keeps one row per drug even when several aliases matched.
        sql.append(" group by");
        sql.append(" a.").append("id");
        // Rows with a cp_yuanyanyaotag value come first, then by generic_weight, then by newest
        // modify_date.
        sql.append(" order by");
        sql.append(" b.").append("cp_yuanyanyaotag");
        sql.append(" DESC ,");
        sql.append(" a.").append("generic_weight");
        sql.append(" DESC ,");
        sql.append(" a.").append("modify_date");
        sql.append(" DESC");

        Cursor cursor = database.rawQuery(sql.toString(), null);
        DrugInstruction instruction;
        while (cursor.moveToNext()) {
            instruction = readDrugInfo(cursor);
            if (instruction != null) {
                items.add(instruction);
            }
        }

        cursor.close();
        // The second part joins drug_corporation so that toPreparation can read dc_name and
        // dc_en_name.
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
        // RANDOM() makes this part differ between runs, and LIMIT caps it at three rows.
        sql2.append(" ORDER BY RANDOM() LIMIT ").append(3);

        Cursor cursor2 = database.rawQuery(sql2.toString(), null);
        while (cursor2.moveToNext()) {
            instruction = toPreparation(cursor2);
            if (instruction != null) {
                items.add(instruction);
            }
        }
        cursor2.close();

        // The set keeps insertion order, so results from the first part come before the random
        // extras.
        emitter.onNext(items);
        emitter.onComplete();
    }

    public interface DrugListListener {
        void onDrugsLoaded(List<DrugItem> list);
    }

    /**
     * Reads general_id, da_name_chinese and generic_name from the row; returns null only for a
     * null cursor.
     */
    public final AliasItem toGenericDrugInfo(Cursor cursor) {
        AliasItem alias = null;
        if (cursor != null) {
            alias = new AliasItem(cursor.getInt(cursor.getColumnIndex("general_id")), cursor.getString(cursor.getColumnIndex("da_name_chinese")), cursor.getString(cursor.getColumnIndex("generic_name")));
        }
        return alias;
    }

    /**
     * The third argument is the SELECT prefix, and the fourth is appended after the length
     * ordering as further ORDER BY terms. Flag true looks for generic_name containing the keyword;
     * false looks for generic_name_alphabet_ab equal to it. Null when nothing matches.
     */
    public final List<DrugSearchBean> queryDrugsByName(String drugKeyword, String tableName, String columns, SQLiteDatabase database, boolean flag) {
        StringBuilder sql = new StringBuilder(tableName);
        String columnKey;
        String keywordArg;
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
        Cursor cursor = database.rawQuery(sql.toString(), new String[]{keywordArg});
        if (cursor.getCount() > 0) {
            ArrayList<DrugSearchBean> drugs = new ArrayList();
            while (cursor.moveToNext()) {
                DrugSearchBean bean= readDrugSearchBean(cursor, false);
                bean.isFromCF = true;
                drugs.add(bean);
            }
            cursor.close();
            return drugs;
        } else {
            cursor.close();
        }
        return null;
    }

    // Collects preparations whose trade name matches the keyword; Chinese keywords match the
    // trade and detail names, others the pinyin initials, full pinyin and English trade names.
    public final void emitTradeNameMatches(String keyword, FlowableEmitter emitter) throws Exception {
        // The ordered set collects DrugTrade entries across all passes in order.
        AbstractCollection collection = new LinkedHashSet<>();
        database = dbHelper.getReadableDatabase();
        // The inner join with chem_preparation means only drugs with a chemical preparation row
        // appear. GROUP BY generic_name keeps one row per generic name in each pass.
        String selectSql = "SELECT id,general_id,generic_name,trade_name,dexedrine_name,corporation,corporation_en,cp_yuanyanyaotag"
                + " FROM drug_search as ds  inner join chem_preparation as cpa on ds.id = cpa.cp_id where ";
        if (StringUtils.containsChinese(keyword)) {
            String upperKeyword = keyword.toUpperCase();
            // Order: cp_yuanyanyaotag descending, then shorter trade names. Next, rows whose trade
            // name does not begin with a fixed text come before rows that do, because the LIKE
            // test gives 0 or 1 and sorts ascending. trade_weight breaks the remaining ties.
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
            // Second Chinese pass: the keyword after at least one character, in trade_name or
            // dexedrine_name.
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
            // Each non-Chinese pass is a prefix match on the upper-cased keyword, except the
            // English pass, which uses the keyword as typed.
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
        emitter.onNext(collection);
        emitter.onComplete();
    }

    /**
     * Distinct non-empty corporation names where the text occurs in the Chinese name or either
     * abbreviation. The three identical %text% patterns fill the three placeholders.
     */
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

    /**
     * Searches the three indication columns for the upper-cased text, then applies each filter
     * whose tag is set, in a fixed order. The order is drug type, insurance, insuranceJiaTag,
     * insuranceYiTag, yuanyanTag, essential, high risk, infection, OTC, Rx, banned substances and
     * routes. Last comes either the remote special-population filter or the instructions split.
     * Each filter narrows the list left by the previous one.
     */
    @Override
    public Flowable<List<DrugItem>> searchDrugsFiltered(String indication, HashMap<String, Object> tags) {
        // A writable handle is stored when the Flowable is built and replaced by a readable one at
        // subscription; the filters run on that readable handle.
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
                // Rows with a cp_yuanyanyaotag value first, then generic names ascending. Rows
                // without a chemical preparation have NULL tags and sort after the tagged rows.
                query = getDatabase(DrugSearchDao.this).rawQuery("SELECT id,general_id,trade_name,generic_name,dexedrine_name,corporation,corporation_en,indications,effects_and_indications,pharmacology_and_indication,locked,drug_type,cp_yuanyanyaotag FROM drug_search AS ds LEFT JOIN chem_preparation AS cpa  ON ds.id=cpa.cp_id WHERE indications LIKE ? OR effects_and_indications LIKE ? OR pharmacology_and_indication LIKE ? ORDER BY cp_yuanyanyaotag DESC,generic_name ASC", new String[]{"%" + str + "%", "%" + str2 + "%", "%" + str3 + "%"});
                while (query.moveToNext()) {
                    int drugId = query.getInt(query.getColumnIndex("id"));
                    int generalId = query.getInt(query.getColumnIndex("general_id"));
                    String tradeName = query.getString(query.getColumnIndex("trade_name"));
                    String genericName = query.getString(query.getColumnIndex("generic_name"));
                    String dexedrineName = query.getString(query.getColumnIndex("dexedrine_name"));
                    String corporation = query.getString(query.getColumnIndex("corporation"));
                    boolean locked = query.getInt(query.getColumnIndex("locked")) == 1 ? true : false;
                    if (TextUtils.isEmpty(corporation)) {
                        corporation = query.getString(query.getColumnIndex("corporation_en"));
                    }
                    // Display name: trade-generic, else dexedrine-generic, else the generic name
                    // alone.
                    String displayName = (tradeName != null && !TextUtils.isEmpty(tradeName)) ? String.format("%s-%s", tradeName, genericName) : (!TextUtils.isEmpty(dexedrineName) ? String.format("%s-%s", dexedrineName, genericName) : genericName);
                    String drugType = query.getString(query.getColumnIndex("drug_type"));
                    int yuanyanTag = query.getInt(query.getColumnIndex("cp_yuanyanyaotag"));
                    drugItemList.add(new DrugItem(drugId, generalId, displayName, corporation, drugType, locked, yuanyanTag, 0));
                }
                query.close();
                // Filters apply only when the search found rows and tags is non-empty; otherwise
                // the list is emitted as found.
                if (drugItemList.size() > 0 && tags != null && !tags.isEmpty()) {
                    // Each tag value is cast. A value of another type throws ClassCastException
                    // inside the subscriber, and the Flowable fails.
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
                    // filterByName compares the drugType tag with each item's getDrugName().
                    if (!TextUtils.isEmpty(drugType)) {
                        drugItemList = filterListByName(DrugSearchDao.this, drugItemList, drugType);
                    }
                    if (insuranceTag != null && insuranceTag.intValue() == 1) {
                        drugItemList = filterByKey(DrugSearchDao.this, drugItemList, null);
                    }
                    if (insuranceTag != null && insuranceTag.intValue() == 1) {
                        drugItemList = filterByKey(DrugSearchDao.this, drugItemList, null);
                    }

                    // insuranceJiaTag keeps the items returned for mi_type 1, followed by those
                    // returned for mi_type 2.
                    if (insuranceJiaTag != null && insuranceJiaTag.intValue() == 1) {
                        List<DrugItem> insuranceJiaList = filterByKey(DrugSearchDao.this, drugItemList, "1");
                        insuranceJiaList.addAll(filterByKey(DrugSearchDao.this, drugItemList, "2"));
                        drugItemList = insuranceJiaList;
                    }
                    // insuranceYiTag keeps the items returned for mi_type 3, followed by those
                    // returned for mi_type 4.
                    if (insuranceYiTag != null && insuranceYiTag.intValue() == 1) {
                        List<DrugItem> insuranceYiList = filterByKey(DrugSearchDao.this, drugItemList, "3");
                        insuranceYiList.addAll(filterByKey(DrugSearchDao.this, drugItemList, "4"));
                        drugItemList = insuranceYiList;
                    }
                    // In-memory filter on the value each item carries from cp_yuanyanyaotag.
                    if (yuanyanTag != null && yuanyanTag.intValue() == 1) {
                        List<DrugItem> yuanyanList = new ArrayList<>();
                        for (DrugItem item : drugItemList) {
                            if (item.getYuanyanText() == 1) {
                                yuanyanList.add(item);
                            }
                        }
                        drugItemList = yuanyanList;
                    }
                    // Each of these filters passes raw SQL conditions to filterByPreparation. The
                    // high-risk and infection filters have no herbal condition, so herbal-only
                    // drugs drop out.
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
                        // otcTag keeps items with a positive OTC tag and rxTag keeps items with a
                        // zero tag, in either table.
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_otc_tag>0", "hp_otc_tag>0");
                    }
                    if (rxTag != null && rxTag.intValue() == 1) {
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_otc_tag=0", "hp_otc_tag=0");
                    }
                    if (bannedSubstancesTag != null && bannedSubstancesTag.intValue() == 1) {
                        drugItemList = filterByTwoKeys(DrugSearchDao.this, drugItemList, "cp_banned_substances_tag=1", "hp_banned_substances_tag");
                    }
                    // Any non-null route flag, whatever its value, sends the list through
                    // filterByRoute.
                    if (drug_route_oral != null || drug_route_injection != null || drug_route_part != null) {
                        drugItemList = sliceList(DrugSearchDao.this, drugItemList, drug_route_oral, drug_route_injection, drug_route_part);
                    }
                    // When any special-population or usage flag equals 1, the codes from
                    // buildSpecialCrowdCode go to the remote filter, and everything after that
                    // happens in its callback.
                    if ((special_pregnancy != null && special_pregnancy.intValue() == 1) || ((special_breastfeeding != null && special_breastfeeding.intValue() == 1) || ((special_elderly != null && special_elderly.intValue() == 1) || ((special_children != null && special_children.intValue() == 1) || ((special_liver != null && special_liver.intValue() == 1) || ((special_renal != null && special_renal.intValue() == 1) || ((special_available != null && special_available.intValue() == 1) || ((special_disable != null && special_disable.intValue() == 1) || ((special_careful != null && special_careful.intValue() == 1) || (special_unknown != null && special_unknown.intValue() == 1)))))))))) {
                        // The limit -1 keeps an empty trailing part: "3,1-" splits into ["3,1",
                        // ""], so split[1] exists whenever the text contains the hyphen.
                        String[] split = mapToText(DrugSearchDao.this, tags).split("-", -1);
                        filterAndNotify(DrugSearchDao.this, drugItemList, split[0], split[1], new DrugFilterListener() {
                            @Override
                            public void onDrugsFiltered(List<DrugItem> list) {
                                // Inside the callback the instructions split still gets its
                                // chance; if it declines, the filtered list is emitted directly.
                                if (!emitPaged(DrugSearchDao.this, list, instructionsTag, instructions_yes, instructions_no, emitter)) {
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }
                            }
                        });
                        // Returns without emitting; the callback above completes the emitter
                        // later.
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
     * Lists the direct children of a tree code in code order, or returns null when there are none;
     * both paths close the shared handle.
     */
    public synchronized List<CategoryNode2> loadCategoryTree(String parentCode) {
        DrugSearchDao.this.database = DrugSearchDao.this.dbHelper.getReadableDatabase();
        String sql = "select * from drug_category_tree where dct_drug_category_tree_code like ? order by dct_drug_category_tree_code";
        // Appending "__" matches codes exactly two characters longer than parentCode, which are the
        // direct children only. For example, "01" matches "0101" but not "010101".
        Cursor rawQuery = DrugSearchDao.this.database.rawQuery(sql, new String[]{parentCode + "__"});
        if (!rawQuery.moveToFirst()) {
            rawQuery.close();
            DrugSearchDao.this.database.close();
            return null;
        }
        List<CategoryNode2> nodes = new ArrayList<>();
        do {
            CategoryNode2 node = new CategoryNode2();
            node.categoryId = rawQuery.getInt(rawQuery.getColumnIndex("dct_drug_category_id"));
            node.id =  rawQuery.getInt(rawQuery.getColumnIndex("dct_id"));
            node.name = rawQuery.getString(rawQuery.getColumnIndex("dct_drug_category_name"));
            node.treeCode = rawQuery.getString(rawQuery.getColumnIndex("dct_drug_category_tree_code"));
            // hasNextLevel takes hasSubCategories' result, which is true when this node has no
            // code two characters longer.
            node.hasNextLevel = hasSubCategories(node.treeCode, DrugSearchDao.this.database);
            nodes.add(node);
            // Right after the node whose category id equals this fixed value, a node carrying only
            // a fixed Chinese name is inserted, with no ids and no tree code.
            if (node.categoryId == 1500600) {
                CategoryNode2 nameOnlyNode= new CategoryNode2();
                nameOnlyNode.name="疾病相关药物分类";
                nodes.add(nameOnlyNode);
            }
        } while (rawQuery.moveToNext());
        rawQuery.close();
        DrugSearchDao.this.database.close();
        return nodes;
    }


    /**
     * Distinct non-empty generic names matching the text in the name, full-alphabet, abbreviation
     * or English column. Five %text% patterns fill the five placeholders.
     */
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


    /**
     * Input containing Chinese queries drug_search for indications containing the text, ordered by
     * corporation_weight; other input gives a Flowable that emits one empty list. The writable
     * handle stored here is the one the subscriber reads.
     */
    @Override
    public Flowable<List<DrugItem>> searchDrugItemsByIndication(String indication) {
        if (StringUtils.containsChinese(indication)) {
            DrugSearchDao.this.database = dbHelper.getWritableDatabase();
            return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
                @Override
                public void subscribe(FlowableEmitter<List<DrugItem>> emitter) throws Exception {
                    List<DrugItem> drugItemList = new ArrayList<>();
                    Cursor cursor = getDatabase(DrugSearchDao.this).query("drug_search",new String[]{"id","general_id","trade_name","generic_name","dexedrine_name","corporation","drug_type"},"indications LIKE ?",new String[]{"%"+indication+"%"},null,null,"corporation_weight");
                    while (cursor.moveToNext()) {
                        int drugId = cursor.getInt(cursor.getColumnIndex("id"));
                        int generalId = cursor.getInt(cursor.getColumnIndex("general_id"));
                        String tradeName = cursor.getString(cursor.getColumnIndex("trade_name"));
                        String genericName = cursor.getString(cursor.getColumnIndex("generic_name"));
                        String dexedrineName = cursor.getString(cursor.getColumnIndex("dexedrine_name"));
                        String corporation = cursor.getString(cursor.getColumnIndex("corporation"));
                        // Display name: trade-generic, else generic-dexedrine, else the generic
                        // name alone. The items are never marked locked and carry zero tags.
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


    /**
     * Returns the ingredient_ids text of each drug_search row with this id, null values included,
     * and closes the shared handle.
     */
    @Override
    public List<String> loadIngredientIds(int preparationId) {
        String IngredientIdSql = "select ingredient_ids from drug_search" +
                " where id="+preparationId;
        database =  dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(IngredientIdSql, null);
        List<String> ingredientIdBeans = new ArrayList<>();
        while (cursor.moveToNext()) {
            String IngredientIds =cursor.getString(cursor.getColumnIndex("ingredient_ids"));
            ingredientIdBeans.add(IngredientIds);
        }
        cursor.close();
        database.close();
        return ingredientIdBeans;
    }

    /**
     * Distinct non-empty trade names matching the text in the name, full-alphabet, abbreviation or
     * English column. Four patterns fill the four placeholders.
     */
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

    /**
     * 筛选出 isCorporationOrderNine 为 true 的通用名条目
     */
    public final LinkedHashSet<DrugItem2> filterEnabled(LinkedHashSet<? extends DrugItem2> list) {
        final LinkedHashSet<DrugItem2> enabledList = new LinkedHashSet<>();
        if (list == null || list.size() == 0) {
            return enabledList;
        }
        for (DrugItem2 item : list) {
            // Only GeneralItem instances can pass; other DrugItem2 kinds are dropped.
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
        // Null or empty input returns without calling biConsumer at all.
        if (list == null || list.size() <= 0) {
            return;
        }
        GeneralItem defaultSelectedDrugItem = null;
        for (DrugItem2 item : list) {
            if (item instanceof GeneralItem) {
                GeneralItem generalItem = (GeneralItem) item;
                if (generalItem.isCorporationOrderNine()) {
                    enabledList.add(item);
                } else {
                    // The default is the first GeneralItem whose flag is false, so it stays null
                    // when every GeneralItem is enabled.
                    if (defaultSelectedDrugItem == null) {
                        defaultSelectedDrugItem = generalItem;
                    }
                }
            }
        }
        // Exceptions thrown by the consumer are printed and not rethrown.
        try {
            biConsumer.accept(enabledList, defaultSelectedDrugItem);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public final List<DrugSearchBean> findDrugsByTradeName(String tradeName, String sqlRaw, String order, SQLiteDatabase database, boolean isOriginalString) {
        String fieldName = isOriginalString ? "trade_name" : "trade_name_alphabet_ab";
        StringBuilder sb = new StringBuilder(sqlRaw);
        sb.append(" where ");
        sb.append(fieldName + " = ");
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
        if (cursor.getCount() <= 0) {
            cursor.close();
            return null;
        }
        beans = new ArrayList<>();
        DrugSearchBean bean;
        while (cursor.moveToNext()) {
            bean = this.readDrugSearchBean(cursor, false);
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

    public CategoryList loadAntibacterialSpectrum(final String type) {
        database = dbHelper.getReadableDatabase();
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
            if (!hasTheCode || type.equals("药物")) {
                childs.add(antibacterialListEntry);
            }
            hasTheCode = false;
        } while (cursor.moveToNext());
        final CategoryList categoryList = new CategoryList();
        categoryList.setSubCategories(childs);
        categoryList.setCategoryNodes(groups);
        cursor.close();
        database.close();
        return categoryList;
    }

    public Flowable<List<DrugItem>> findDrugsByIngredient(final String ingredientName, final String tfd, final String tfdSub) {
        return Flowable.create(new FlowableOnSubscribe<List<DrugItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DrugItem>> e) throws Exception {
                setDatabase(DrugSearchDao.this, DrugSearchDao.this.dbHelper.getReadableDatabase());
                StringBuffer sb = new StringBuffer();
                sb.append("select * from drug_search where general_id in(");
                sb.append("select cp_general_id from ")
                        .append("drug_active_ingredients,chem_preparation")
                        .append(" where ")
                        .append("dai_ingredient_name").append(" = ")
                        .append(DatabaseUtils.sqlEscapeString(String.valueOf(ingredientName)))
                        .append(" and ")
                        .append("dai_preparation_id=cp_general_id");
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
                    boolean isAntiKeshi = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
                    String corporationName = cursor.getString(cursor.getColumnIndex("corporation"));
                    if (TextUtils.isEmpty(corporationName)) {
                        corporationName = cursor.getString(cursor.getColumnIndex("corporation_en"));
                    }
                    String title = "";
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
                e.onNext(genericItems);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public List<FoodTaboo> findFoodTaboos(final String food, final String drugName) {
        database = dbHelper.getReadableDatabase();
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
        database.close();
        return groupByKey(childs, groups);
    }

    public Flowable<Map<String, String>> loadCorporationInfo(final int id) {
        return Flowable.create(new FlowableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(FlowableEmitter<Map<String, String>> e) throws Exception {
                setDatabase(DrugSearchDao.this, DrugSearchDao.this.dbHelper.getReadableDatabase());
                String sql = "select * from drug_search where id = " + id;
                Cursor cursor = getDatabase(DrugSearchDao.this).rawQuery(sql, null);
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
        final String sql = "select * from drug_guide where" +
                " dg_ingredient_id" +
                " in(select cs_parent_drug_id from chem_substance where" +
                " cs_generic_name_format in(" +
                "select dai_ingredient_name from drug_active_ingredients where dai_preparation_id="+pid+"))" +
                " or dg_ingredient_id="+pid;
        final Cursor cursor = database.rawQuery(sql, null);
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
        return Flowable.create(emitter -> loadChemPreparation(id, referenceDao, emitter), BackpressureStrategy.BUFFER);
    }

    public List<String> findIngredientNames(String ids) {
        database = dbHelper.getReadableDatabase();
        // ids is an already formatted SQL list, e.g. "(1,2,3)"
        final String sql = "select dai_ingredient_name from drug_active_ingredients where dai_ingredients_id in " + ids
                + " GROUP BY dai_ingredient_name";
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
            if (pId > 0) {
                break;
            }
        }
        cursor.close();
        return pId;
    }
    public Set<Integer> findSubstanceIds(final int preparationId) {
        database = dbHelper.getReadableDatabase();
        final String sql = "select dai_preparation_id,cs_parent_drug_id,dai_ingredients_id from drug_active_ingredients,chem_substance where dai_preparation_id=" + preparationId + " and dai_ingredients_id=cs_id";
        final Cursor cursor = database.rawQuery(sql, null);
        final Set<Integer> ids = new HashSet<>();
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

    /**
     * 西药获取使用方法
     * @param drgid 中西成药id
     * @param loader 详情加载
     * @return 药品详情，未找到时为null
     */
    public  DrugDetail getChemPreparation(int drgid, DrugReferenceDao loader) {
        database=dbHelper.getReadableDatabase();
        String sql = "select * from chem_preparation where cp_general_id=" + drgid+"";
        Cursor cursor = database.rawQuery(sql, null);
        if(!cursor.moveToFirst()){
            cursor.close();
            database.close();
            return null;
        }
        DrugDetail drugDetail=new DrugDetail();
        drugDetail.preparationId=cursor.getInt(cursor.getColumnIndex("cp_id"));
        drugDetail.approveNo=cursor.getString(cursor.getColumnIndex("cp_approve_no"));
        drugDetail.dosageAdministration=cursor.getString(cursor.getColumnIndex("cp_dosage_administration"));
        drugDetail.englishName=cursor.getString(cursor.getColumnIndex("cp_english_name"));
        drugDetail.essentialTag=cursor.getInt(cursor.getColumnIndex("cp_essential_tag"));
        drugDetail.generalId=cursor.getInt(cursor.getColumnIndex("cp_general_id"));
        drugDetail.genericName=cursor.getString(cursor.getColumnIndex("cp_generic_name"));
        drugDetail.indications=cursor.getString(cursor.getColumnIndex("cp_indications"));
        drugDetail.instructionsType=cursor.getInt(cursor.getColumnIndex("cp_instructions_type"));
        drugDetail.instructionsId=cursor.getInt(cursor.getColumnIndex("cp_otc_tag"));
        drugDetail.specification=cursor.getString(cursor.getColumnIndex("cp_specification"));
        drugDetail.topicTag=cursor.getInt(cursor.getColumnIndex("cp_topic_tag"));
        drugDetail.tradeName=cursor.getString(cursor.getColumnIndex("cp_trade_name"));
        drugDetail.radioTag=cursor.getInt(cursor.getColumnIndex("cp_radio_tag"));
        drugDetail.narcoticTag=cursor.getInt(cursor.getColumnIndex("cp_narcotic_tag"));
        drugDetail.psychotropicTag=cursor.getInt(cursor.getColumnIndex("cp_psychotropic_tag"));
        drugDetail.bannedSubstancesTag=cursor.getInt(cursor.getColumnIndex("cp_banned_substances_tag"));
        drugDetail.poisonousTag=cursor.getInt(cursor.getColumnIndex("cp_poisonous_tag"));
        drugDetail.backgroundPic = cursor.getString(cursor.getColumnIndex("cp_high_risk_tag"));
        DebugLog.logDebug(logTag, drugDetail.preparationId+"");
        try {
            List<DrugDetailValueHolder> rows = loader.getDetailValues(drugDetail.preparationId, null);
            for (int j = 0; j < rows.size(); j++) {
                if (rows.get(j).key.equals("")) {
                    drugDetail.indicationsText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.recommendedText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.adverseText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.contraindicationsText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.precautionsText = rows.get(j).value;
                }
            }
        } catch (DrugDetailException e) {
        }
        cursor.close();
        database.close();
        return drugDetail; 
    }

    /**
     * 根据药品id查询通用名，未找到时返回空字符串
     */
    public String getGenericName(int drugId) {
        database = dbHelper.getReadableDatabase();
        boolean cp = DrugIdTypeUtil.isCP(drugId);
        String column = "cp_generic_name";
        String table = "chem_preparation";
        String idColumn;
        if (cp) {
            idColumn = "cp_general_id";
        } else if (DrugIdTypeUtil.isCPD(drugId)) {
            idColumn = "";
        } else {
            boolean hp = DrugIdTypeUtil.isHP(drugId);
            column = "hp_generic_name";
            table = "herb_preparation";
            if (hp) {
                idColumn = "hp_general_id";
            } else if (DrugIdTypeUtil.isHPD(drugId)) {
                idColumn = "";
            } else {
                idColumn = "";
                column = "";
                table = "";
            }
        }
        if (TextUtils.isEmpty(idColumn)) {
            database.close();
            return "";
        }
        String sql = "select " + column + " from " + table + " where " + idColumn + "=" + drugId;
        Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return "";
        }
        String genericName = cursor.getString(0);
        cursor.close();
        database.close();
        return genericName;
    }
 
    public DrugSummary getHerbPreparation(int hpid, DrugReferenceDao loader) {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from herb_preparation where hp_id=" + hpid + "";
        Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        DrugSummary drugDetail = new DrugSummary();
        drugDetail.preparationId = cursor.getInt(cursor.getColumnIndex("hp_id"));
        drugDetail.approveNo = cursor.getString(cursor.getColumnIndex("hp_approve_no"));
        drugDetail.dosageAdministration = cursor.getString(cursor.getColumnIndex("hp_dosage_administration"));
        drugDetail.effectsIndications = cursor.getString(cursor.getColumnIndex("hp_effects_indications"));
        drugDetail.essentialTag = cursor.getInt(cursor.getColumnIndex("hp_essential_tag"));
        drugDetail.generalId = cursor.getInt(cursor.getColumnIndex("hp_general_id"));
        drugDetail.genericName = cursor.getString(cursor.getColumnIndex("hp_generic_name"));
        drugDetail.ingredients = cursor.getString(cursor.getColumnIndex("hp_ingredients"));
        drugDetail.specification = cursor.getString(cursor.getColumnIndex("hp_specification"));
        drugDetail.instructionsType = cursor.getInt(cursor.getColumnIndex("hp_instructions_type"));
        drugDetail.instructionsId = cursor.getInt(cursor.getColumnIndex("hp_otc_tag"));
        drugDetail.topicTag = cursor.getInt(cursor.getColumnIndex("hp_topic_tag"));
        drugDetail.tradeName = cursor.getString(cursor.getColumnIndex("hp_trade_name"));
        drugDetail.radioTag = cursor.getInt(cursor.getColumnIndex("hp_radio_tag"));
        drugDetail.narcoticTag = cursor.getInt(cursor.getColumnIndex("hp_narcotic_tag"));
        drugDetail.psychotropicTag = cursor.getInt(cursor.getColumnIndex("hp_psychotropic_tag"));
        drugDetail.bannedSubstancesTag = cursor.getInt(cursor.getColumnIndex("hp_banned_substances_tag"));
        drugDetail.poisonousTag = cursor.getInt(cursor.getColumnIndex("hp_poisonous_tag"));
        try {
            List<DrugDetailValueHolder> rows = loader.getDetailValues(hpid, null);
            for (int j = 0; j < rows.size(); j++) {
                if (rows.get(j).key.equals("")) {
                    drugDetail.toxicologyText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.recommendedText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.adverseText = rows.get(j).value;
                }
            }
        } catch (DrugDetailException e) {
        }
        cursor.close();
        database.close();
        return drugDetail;
    }

    public DrugSummary getHerbPreparationByGeneralId(int generalId, DrugReferenceDao loader) {
        database = dbHelper.getReadableDatabase();
        String sql = "select * from herb_preparation where hp_general_id=" + generalId;
        Cursor cursor = database.rawQuery(sql, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            database.close();
            return null;
        }
        DrugSummary drugDetail = new DrugSummary();
        drugDetail.preparationId = cursor.getInt(cursor.getColumnIndex("hp_id"));
        drugDetail.genericName = cursor.getString(cursor.getColumnIndex("hp_generic_name"));
        drugDetail.specification = cursor.getString(cursor.getColumnIndex("hp_specification"));
        drugDetail.dosageAdministration = cursor.getString(cursor.getColumnIndex("hp_dosage_administration"));
        drugDetail.effectsIndications = cursor.getString(cursor.getColumnIndex("hp_effects_indications"));
        DebugLog.logDebug(logTag, drugDetail.preparationId);
        try {
            List<DrugDetailValueHolder> rows = loader.getDetailValues(drugDetail.preparationId, null);
            for (int j = 0; j < rows.size(); j++) {
                if (rows.get(j).key.equals("")) {
                    drugDetail.toxicologyText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.recommendedText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.adverseText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.precautionsText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.interactionsText = rows.get(j).value;
                }
                if (rows.get(j).key.equals("")) {
                    drugDetail.storageText = rows.get(j).value;
                }
            }
        } catch (DrugDetailException e) {
        }
        cursor.close();
        return drugDetail;
    }

    public List<DrugErrorCorrectBean> queryDrugCorrections(String drugName) {
        database = dbHelper.getReadableDatabase();
        List<DrugErrorCorrectBean> results = new ArrayList<>();
        String upperName = drugName.toUpperCase();
        Cursor cursor = null;
        try {
            cursor = database.query("drug_error_correction", null, "UPPER(drug_wrong_name) =?", new String[]{upperName},
                    "drug_correct_name", null, null);
            while (cursor != null && cursor.moveToNext()) {
                DrugErrorCorrectBean drugCorrection = new DrugErrorCorrectBean();
                drugCorrection.setId(cursor.getInt(cursor.getColumnIndex("id")));
                drugCorrection.setWrongName(cursor.getString(cursor.getColumnIndex("drug_wrong_name")));
                drugCorrection.setCorrectName(cursor.getString(cursor.getColumnIndex("drug_correct_name")));
                results.add(drugCorrection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    public Flowable<LinkedHashSet<DrugItem2>> searchDiseaseFlowable(final String keyword) {
        return Flowable.create(new FlowableOnSubscribe<LinkedHashSet<DrugItem2>>() {
            @Override
            public void subscribe(FlowableEmitter<LinkedHashSet<DrugItem2>> emitter) throws Exception {
                StringBuilder builder = new StringBuilder();
                LinkedHashSet<DrugItem2> results = new LinkedHashSet<>();
                String keywordUpper=keyword.toUpperCase();

                SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
                Cursor cursor;
                if (keyword.length() > 2) {
                    cursor= sqLiteDatabase.query("disease_summary as ds",null,"ds.disease_name =? or (LENGTH(ds.disease_name)>2 AND ds.disease_name LIKE ?)",new String[]{keywordUpper, keywordUpper + "%"},null,null,null);

                } else
                {
                    cursor= sqLiteDatabase.query("disease_summary as ds",null,"ds.disease_name =?",new String[]{keywordUpper},null,null,null);

                }
                while (cursor.moveToNext()) {
                    String disease_name = cursor.getString(cursor.getColumnIndex("disease_name"));
                    int disease_type = cursor.getInt(cursor.getColumnIndex("disease_type"));
                    if (disease_type == 0) {
                        Cursor i = getDatabase(DrugSearchDao.this).query("drug_category_tree",null,"dct_drug_category_name = ?",new String[]{disease_name},null,null,null);
                        while (i.moveToNext()){
                            CategoryNode2 categoryNode = new CategoryNode2();
                            categoryNode.categoryId =  i.getInt(i.getColumnIndex("dct_drug_category_id"));
                            categoryNode.id=i.getInt(i.getColumnIndex("dct_id"));
                            categoryNode.categoryName = i.getString(i.getColumnIndex("dct_drug_category_name"));
                            categoryNode.treeCode = i.getString(i.getColumnIndex("dct_drug_category_tree_code"));
                            String treeCode = categoryNode.treeCode;
                            categoryNode.exists = checkExists(DrugSearchDao.this, treeCode, getDatabase(DrugSearchDao.this));
                            results.add(categoryNode);
                        }

                        i.close();

                    } else {
                        DiseaseItem diseaseItem = new DiseaseItem(disease_name, "", disease_type, 0, 0);
                        results.add(diseaseItem);
                    }
                }
                cursor.close();
                //没有结果时再查疾病别名转换表
                if(results.size()==0){
                    builder.delete(0, builder.length());
                    builder.append(" select * from disease_summary_transfer as dst");
                    builder.append(" where (dst.disease_name_informal=?");
                    builder.append(" or dst.disease_name_standard=?)");
                    String[] selectionArgs;
                    if(keyword.length()>2)
                    {
                        builder.append(" or (dst.disease_name_informal like ?");
                        builder.append(" or dst.disease_name_standard like ?)");
                        selectionArgs = new String[]{keywordUpper, keywordUpper, keywordUpper + "%", keywordUpper + "%"};
                    } else {
                        selectionArgs = new String[]{keywordUpper, keywordUpper};
                    }
                    SQLiteDatabase sqLiteDatabase1=dbHelper.getWritableDatabase();
                    Cursor cursor2 = sqLiteDatabase1.rawQuery(builder.toString(), selectionArgs);
                    while (cursor2.moveToNext()) {
                        String disease_name = cursor2.getString(cursor2.getColumnIndex("disease_name_standard"));
                        String disease_alias = cursor2.getString(cursor2.getColumnIndex("disease_name_informal"));
                        int disease_type = cursor2.getInt(cursor2.getColumnIndex("disease_type"));
                        if (disease_type == 0) {
                            Cursor i = getDatabase(DrugSearchDao.this).query("drug_category_tree",null,"dct_drug_category_name = ?",new String[]{disease_name},null,null,null);
                            while (i.moveToNext()) {
                                CategoryNode2 categoryNode = new CategoryNode2();
                                categoryNode.categoryId =  i.getInt(i.getColumnIndex("dct_drug_category_id"));
                                categoryNode.id=i.getInt(i.getColumnIndex("dct_id"));
                                categoryNode.categoryName = i.getString(i.getColumnIndex("dct_drug_category_name"));
                                categoryNode.treeCode = i.getString(i.getColumnIndex("dct_drug_category_tree_code"));
                                String treeCode = categoryNode.treeCode;
                                categoryNode.exists=checkExists(DrugSearchDao.this, treeCode, getDatabase(DrugSearchDao.this));
                                results.add(categoryNode);
                            }
                            i.close();
                        } else {
                            DiseaseItem diseaseItem = new DiseaseItem(disease_name, disease_alias, disease_type, 0, 0);
                            results.add(diseaseItem);
                        }
                    }
                    cursor2.close();
                }

                emitter.onNext(results);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<LinkedHashSet<DrugItem2>> searchDiseaseCategoryFlowable(final String keyword) {
        return Flowable.create(new FlowableOnSubscribe<LinkedHashSet<DrugItem2>>() {
            @Override
            public void subscribe(FlowableEmitter<LinkedHashSet<DrugItem2>> emitter) throws Exception {
                String keywordUpper = keyword.toUpperCase();
                StringBuilder builder = new StringBuilder("select dst.disease_name_standard from disease_summary as ds inner join disease_summary_transfer as dst where ds.disease_name = dst.disease_name_informal and ");
                String[] selectionArgs;
                if (keywordUpper.length() > 2) {
                    builder.append("ds.disease_name like ?");
                    selectionArgs = new String[]{"%" + keywordUpper + "%"};
                } else {
                    builder.append("ds.disease_name = ?");
                    selectionArgs = new String[]{keywordUpper};
                }
                Cursor cursor = dbHelper.getReadableDatabase()
                        .rawQuery("select * from drug_category_tree where dct_drug_category_name in ( " + builder + ")",
                        selectionArgs);
                LinkedHashSet<DrugItem2> results = new LinkedHashSet<DrugItem2>(cursorToCategoryNodes(DrugSearchDao.this, cursor));
                cursor.close();
                builder.delete(0, builder.length());
                builder.append("select id,disease_name,disease_type_name from disease_summary where disease_name LIKE ?"
                        + " GROUP BY disease_name ORDER BY disease_name LIKE ? DESC , LENGTH(disease_name)");
                Cursor cursor1 = dbHelper.getReadableDatabase().rawQuery(builder.toString(),
                        new String[]{"%" + keywordUpper + "%", keywordUpper + "%"});
                while (cursor1.moveToNext()) {
                    String disease_name = cursor1.getString(cursor1.getColumnIndex("disease_name"));
                    results.add(new DiseaseItem(disease_name, "", 1, 0, 0));
                }
                cursor1.close();
                emitter.onNext(results);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }
    
    public List<HerbFormulaeBean> searchHerbFormulae(String rawKeyword){
        List<HerbFormulaeBean> results = new ArrayList<>();
        try{
            String keyword=rawKeyword;
            if(StringUtils.isEmpty(keyword)){
                return results;
            }
            database=dbHelper.getReadableDatabase();
            String sql = "select * from herb_formulae where formulaeName like ? or"+" chinesePhoneticAlphabetAB like ? or"+" chinesePhoneticAlphabet like ? ";
            String pattern = keyword + "%";
            Cursor cursor = database.rawQuery(sql, new String[]{pattern, pattern, pattern});
            while (cursor.moveToNext()) {
                HerbFormulaeBean drugItem = cursorToFormulae(cursor);
                results.add(drugItem);
            }
            cursor.close();
            database.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return results;
    }
    
    public List<HerbCurdeDrugBean> searchHerbCrudeDrugs(String rawKeyword){
        List<HerbCurdeDrugBean> results = new ArrayList<>();
        try{
            String keyword=rawKeyword;
            if(StringUtils.isEmpty(keyword)){
                return results;
            }
            database=dbHelper.getReadableDatabase();
            String sql = "select * from herb_crude_drug where genericName like ? or"
            +" chinesePhoneticAlphabetAB like ? or"
            +" replace(chinesePhoneticAlphabet,' ','') like ?";
            String pattern = keyword + "%";
            Cursor cursor = database.rawQuery(sql, new String[]{pattern, pattern, pattern});
            while (cursor.moveToNext()) {
                HerbCurdeDrugBean curdeDrug=cursorToCrudeDrug(cursor);
                results.add(curdeDrug);
            }
            cursor.close();
            database.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return results;
    }
    
    public List<HerbCurdeDrugBean> getHerbCrudeDrugsByIds(String keyword) {
        SQLiteDatabase sqLiteDatabase=dbHelper.getWritableDatabase();
        String[] ids = splitIds(keyword);
        String sql = "select * from herb_crude_drug where id in("+placeholders(ids.length)+")";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, ids);
        List<HerbCurdeDrugBean> curdeDrugList = new ArrayList<>();
        while (cursor.moveToNext())
            curdeDrugList.add(cursorToCrudeDrug(cursor));
        cursor.close();
        return curdeDrugList;
    }
    public List<HerbFormulaeBean> getHerbFormulaeByIds(String keyword) {
        SQLiteDatabase sqLiteDatabase=dbHelper.getWritableDatabase();
        String[] ids = splitIds(keyword);
        String sql = "select * from herb_formulae where id in("+placeholders(ids.length)+")";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, ids);
        List<HerbFormulaeBean> curdeDrugList = new ArrayList<>();
        while (cursor.moveToNext())
            curdeDrugList.add(cursorToFormulae(cursor));
        cursor.close();
        return curdeDrugList;
    }

    private static String[] splitIds(String ids) {
        List<String> args = new ArrayList<>();
        if (ids != null) {
            for (String part : ids.split(",")) {
                String id = part.trim();
                if (!id.isEmpty()) {
                    args.add(id);
                }
            }
        }
        return args.toArray(new String[0]);
    }

    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }
    
    public final List<ISearch> removeDuplicates(List<ISearch> list) {
        HashSet<ISearch> hs = new HashSet<ISearch>();
        List<ISearch> newList = new ArrayList<>();
        for (DrugSearchBean hero : (List<DrugSearchBean>) (List) list) {
            if (hs.add(hero)) {
                newList.add(hero);
            }
        }
        list.clear();
        list.addAll(newList);
        return list;
    }

    public final Ingredient readIngredient(Cursor cursor) {
        if (cursor != null) {
            return new Ingredient(cursor.getInt(cursor.getColumnIndex("dai_ingredients_id")),
                    cursor.getString(cursor.getColumnIndex("dai_ingredient_name")));
        }
        return null;
    }


    public Flowable<Serializable> chemPreparationFlowable(final int id, final DrugReferenceDao detailLoader){
        return  Flowable.create(new FlowableOnSubscribe<Serializable>() {
            @Override
            public void subscribe(FlowableEmitter<Serializable> emitter) throws Exception {
                loadChemPreparation( id,  detailLoader, emitter);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<List<String>> getCategoryNamesFlowable(final int drugGeneralId){
        return  Flowable.create(new FlowableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(FlowableEmitter<List<String>> emitter) throws Exception {
                queryIngredientNames( drugGeneralId,  emitter);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<LinkedHashSet<DrugItem2>> searchDrugsFlowable(final String keyword, final Integer limit) {
        return Flowable.create(new FlowableOnSubscribe<LinkedHashSet<DrugItem2>>() {

            @Override
            public void subscribe(FlowableEmitter<LinkedHashSet<DrugItem2>> emitter) throws Exception {
                searchIngredients(keyword, limit, emitter);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<LinkedHashSet<DrugItem2>> searchAliasFlowable(final String keyword) {
        return Flowable.create(new FlowableOnSubscribe<LinkedHashSet<DrugItem2>>() {
            @Override
            public void subscribe(FlowableEmitter<LinkedHashSet<DrugItem2>> emitter) throws Exception {
                LinkedHashSet<DrugItem2> results = new LinkedHashSet<>();
                setDatabase(DrugSearchDao.this, DrugSearchDao.this.dbHelper.getReadableDatabase());
                Cursor cursor = getDatabase(DrugSearchDao.this)
                        .query("drug_alias", new String[]{"da_name_chinese", "generic_name", "general_id"},
                        "da_name_chinese like ? or da_name_alphabet_ab like ?",
                        new String[]{keyword.toUpperCase() + "%", keyword.toUpperCase() + "%"}, null, null, "da_weight DESC");
                while (cursor.moveToNext()) {
                    AliasItem aliasItem = cursorToAlias(DrugSearchDao.this, cursor);
                    if (aliasItem != null) {
                        results.add(aliasItem);
                    }
                }
                cursor.close();
                emitter.onNext(results);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<LinkedHashSet<DrugItem2>> searchDrugAliasFlowable(final String keyword) {
        return Flowable.create(new FlowableOnSubscribe<LinkedHashSet<DrugItem2>>() {
            @Override
            public void subscribe(FlowableEmitter<LinkedHashSet<DrugItem2>> emitter) throws Exception {
                searchCrudeDrugs(keyword, emitter);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<LinkedHashSet<DrugItem2>> searchDrugNamesFlowable(final String keyword) {
        return Flowable.create(new FlowableOnSubscribe<LinkedHashSet<DrugItem2>>() {
            @Override
            public void subscribe(FlowableEmitter<LinkedHashSet<DrugItem2>> emitter) throws Exception {
                emitTradeNameMatches(keyword, emitter);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<List<String>> queryHerbPreparationFlowable(final int id, final String preparationType, final String druggGeneralId) {
        return Flowable.create(new FlowableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(FlowableEmitter<List<String>> emitter) throws Exception {
                loadRoutes(id, preparationType, druggGeneralId, emitter);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<List<String>> queryDrugsFlowable(final int id, final String preparationType, final String druggGeneralId) {
        return Flowable.create(new FlowableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(FlowableEmitter<List<String>> emitter) throws Exception {
                queryHerbRoutes(id, preparationType, druggGeneralId, emitter);
            }
        }, BackpressureStrategy.BUFFER);
    }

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
            DrugSearchBean drugSearchBean = new DrugSearchBean(tradeName, tradeNameAlephbet, tradeNameEnglish, genericName, genericNameAlephbet, genericNameEnglish, dexedrineName, dexedrineNameAlephbet, dexedrineNameEnglish);
            if ((tradeName != null && tradeName.toUpperCase().contains(keyword.toUpperCase())) ||
                    (tradeNameAlephbet != null && tradeNameAlephbet.toUpperCase().contains(keyword.toUpperCase())) ||
                    (tradeNameAlephbetAb != null && tradeNameAlephbetAb.toUpperCase().contains(keyword.toUpperCase())) ||
                    (tradeNameEnglish != null && tradeNameEnglish.toUpperCase().contains(keyword.toUpperCase()))
                    ) {
                if (tradeName != null && tradeName.length() > keyword.length()
                        && tradeName.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (tradeNameAlephbet != null && tradeNameAlephbet.length() > keyword.length()
                        && tradeNameAlephbet.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (tradeNameAlephbetAb != null && tradeNameAlephbetAb.length() > keyword.length()
                        && tradeNameAlephbetAb.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (tradeNameEnglish != null && tradeNameEnglish.length() > keyword.length()
                        && tradeNameEnglish.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else {
                    drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean);
                }
            } else if ((dexedrineName != null && dexedrineName.toUpperCase().contains(keyword.toUpperCase())) ||
                    (genericNameAlephbet != null && genericNameAlephbet.toUpperCase().contains(keyword.toUpperCase())) ||
                    (genericNameAlephbetAb != null && genericNameAlephbetAb.toUpperCase().contains(keyword.toUpperCase())) ||
                    (genericNameEnglish != null && genericNameEnglish.toUpperCase().contains(keyword.toUpperCase()))) {
                if (dexedrineName != null && dexedrineName.length() > keyword.length()
                        && dexedrineName.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (genericNameAlephbet != null && genericNameAlephbet.length() > keyword.length()
                        && genericNameAlephbet.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (genericNameAlephbetAb != null && genericNameAlephbetAb.length() > keyword.length()
                        && genericNameAlephbetAb.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (genericNameEnglish != null && genericNameEnglish.length() > keyword.length()
                        && genericNameEnglish.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else {
                    drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean);
                }
            } else if ((genericName != null && genericName.toUpperCase().contains(keyword.toUpperCase())) ||
                    (dexedrineNameAlephbet != null && dexedrineNameAlephbet.toUpperCase().contains(keyword.toUpperCase())) ||
                    (dexedrineNameAlephbetAb != null && dexedrineNameAlephbetAb.toUpperCase().contains(keyword.toUpperCase())) ||
                    (dexedrineNameEnglish != null && dexedrineNameEnglish.toUpperCase().contains(keyword.toUpperCase()))) {
                if (genericName != null && genericName.length() > keyword.length()
                        && genericName.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (dexedrineNameAlephbet != null && dexedrineNameAlephbet.length() > keyword.length()
                        && dexedrineNameAlephbet.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (dexedrineNameAlephbetAb != null && dexedrineNameAlephbetAb.length() > keyword.length()
                        && dexedrineNameAlephbetAb.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else if (dexedrineNameEnglish != null && dexedrineNameEnglish.length() > keyword.length()
                        && dexedrineNameEnglish.substring(0, keyword.length()).toUpperCase().equals(keyword.toUpperCase())) {
                    drugSearchBeanArrayList.add(0, drugSearchBean);
                } else {
                    drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean);
                }
            } else {
                drugSearchBeanArrayList.add(drugSearchBeanArrayList.size(), drugSearchBean);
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
        return Flowable.create(e -> searchDrugsEmit(keyword, e), BackpressureStrategy.BUFFER);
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
        return groupByKey(datas, compareTypes);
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

    public final DrugInstruction toPreparation(Cursor cursor) {
        if (cursor == null) return null;
        int id = cursor.getInt(cursor.getColumnIndex("cp_id"));
        int generalId = cursor.getInt(cursor.getColumnIndex("cp_general_id"));
        String tradeName = cursor.getString(cursor.getColumnIndex("cp_trade_name"));
        String genericName = cursor.getString(cursor.getColumnIndex("cp_generic_name"));
        String dcName = cursor.getString(cursor.getColumnIndex("dc_name"));
        // fall back to the English name when the Chinese one is empty
        String categoryName = TextUtils.isEmpty(dcName) ? cursor.getString(cursor.getColumnIndex("dc_en_name")) : dcName;
        String specification = cursor.getString(cursor.getColumnIndex("cp_specification"));
        int originalDrugTag = cursor.getInt(cursor.getColumnIndex("cp_yuanyanyaotag"));
        int instructionsType = cursor.getInt(cursor.getColumnIndex("cp_instructions_type"));

        return new DrugInstruction(id, generalId, tradeName, "", genericName, "", categoryName, specification,
                originalDrugTag, instructionsType);
    }

    public final List<DrugSearchBean> queryGenericNameLike(String text, String queryColumns, String orderBy,
                                                    SQLiteDatabase db, boolean isChinese) {
        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);
        String pattern;
        if (isChinese) {
            builder.append(" where ");
            builder.append("generic_name" + " LIKE ?");
            pattern = "%" + text + "%";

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
                drugSearchBean.isFromCF = true;
                searchBeans.add(drugSearchBean);
            }
            cursor.close();
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryIngredientExact(String text, String queryColumns, String orderBy,
                                                    SQLiteDatabase db, boolean isChinese) {
        long startMillis = System.currentTimeMillis();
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
            long endMillis = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "成分名全匹配：" + (endMillis -startMillis));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryIngredientPrefix(String text, String queryColumns,
        String orderBy, String groupBy, SQLiteDatabase db, boolean isChinese) {

        long startMillis = System.currentTimeMillis();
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
            long endMillis = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "成分名前缀匹配：" + (endMillis - startMillis));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryIngredientFullPinyinPrefix(String text, String queryColumns,
        String orderBy, String groupBy, SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append(queryColumns);

        long startMillis = System.currentTimeMillis();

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
            long endMillis = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "成分名全拼前缀匹配：" + (endMillis - startMillis));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

    public final List<DrugSearchBean> queryTradeNameLike(String text, String queryColumns, String orderBy,
                                                   SQLiteDatabase db, boolean isChinese) {
        String lableText = isChinese? "trade_name": "trade_name_alphabet_ab";

        long startMillis = System.currentTimeMillis();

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
            long endMillis = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "商品名前缀匹配：" + (endMillis - startMillis));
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

        long startMillis = System.currentTimeMillis();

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
            long endMillis = System.currentTimeMillis();
            DebugLog.logDebug(logTag, "商品名全拼前缀匹配：" + (endMillis - startMillis));
            return searchBeans;
        }
        cursor.close();
        return null;
    }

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

        String populationCodes = "";
        String usageCodes = "";

        if (pregnancy != null && pregnancy == 1) {
            populationCodes = "1," + populationCodes;
        }
        if (breastfeeding != null && breastfeeding == 1) {
            populationCodes = "2," + populationCodes;
        }
        if (elderly != null && elderly == 1) {
            populationCodes = "3," + populationCodes;
        }
        if (children != null && children == 1) {
            populationCodes = "4," + populationCodes;
        }
        if (liver != null && liver == 1) {
            populationCodes = "5," + populationCodes;
        }
        if (renal != null && renal == 1) {
            populationCodes = "6," + populationCodes;
        }

        // The string can only end with a trailing comma, so removing one character is enough. If
        // no flags are set, populationCodes stays "".
        if (!populationCodes.isEmpty() && String.valueOf(populationCodes.charAt(populationCodes.length()-1)).equals(",")) {
            populationCodes = populationCodes.substring(0, populationCodes.length()-1);
        }

        if (available != null && available == 1) {
            usageCodes = "1," + usageCodes;
        }
        if (disable != null && disable == 1) {
            usageCodes = "2," + usageCodes;
        }
        if (careful != null && careful == 1) {
            usageCodes = "3," + usageCodes;
        }
        if (unknown != null && unknown == 1) {
            usageCodes = "4," + usageCodes;
        }
        if (!usageCodes.isEmpty() && String.valueOf(usageCodes.charAt(usageCodes.length()-1)).equals(",")) {
            usageCodes = usageCodes.substring(0, usageCodes.length()-1);
        }

        return populationCodes + "-" + usageCodes;
    }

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
        builder.append(" ORDER BY b.cp_yuanyanyaotag DESC");
        Cursor cursor = database.rawQuery(builder.toString(), new String[]{String.valueOf(text)});
        while (cursor.moveToNext()) {
            DrugInstruction chemPreperation = readDrugInfo(cursor);
            if (chemPreperation != null) {
                result.add(chemPreperation);
            }
        }
        cursor.close();
        return result;
    }

    public Single<Set<Integer>> queryIdSet(int id) {
        return Single.create(emitter -> emitCategoryIds(id, emitter));
    }

    public Flowable<List<String>> searchNames(String text) {
        return Flowable.create(emitter -> searchTradeNames(text, emitter), BackpressureStrategy.BUFFER);
    }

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
                DrugSearchDao.this.database = DrugSearchDao.this.dbHelper.getReadableDatabase();
                String catsSql = "select cats from drug_search where id = "+drugId;
                Cursor cursor = database.rawQuery(catsSql, null);
                cursor.moveToFirst();

                String cats = cursor.getString(cursor.getColumnIndex("cats"));
                cursor.close();
                if (cats != null && !cats.equals("")) {
                    //拆分
                    String[] split = cats.split(",");
                    for (int i = 0; i < split.length; i++) {
                        List<CategoryNode2> siblings = new ArrayList<>();
                        String codeSql = "select "+"dct_drug_category_tree_code"
                                +" from "+"drug_category_tree"
                                +" where "+"dct_id"+" = "+split[i];
                        Cursor codeCursor = database.rawQuery(codeSql, null);
                        codeCursor.moveToFirst();
                        if (codeCursor.getCount() == 0) { //没有查询到
                            codeCursor.close();
                            continue;
                        }
                        String code = codeCursor.getString(codeCursor.getColumnIndex("dct_drug_category_tree_code"));
                        int len = code.length();
                        codeCursor.close();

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
                        builder.append(" order by ");
                        builder.append("dct_drug_category_tree_code ");

                        Cursor ancestorCursor = database.rawQuery(builder.toString(), null);
                        while (ancestorCursor.moveToNext()) {
                            CategoryNode2 node = new CategoryNode2();
                            node.treeCode = ancestorCursor.getString(ancestorCursor.getColumnIndex("dct_drug_category_tree_code"));
                            node.name = ancestorCursor.getString(ancestorCursor.getColumnIndex("dct_drug_category_name"));
                            node.id = ancestorCursor.getInt(ancestorCursor.getColumnIndex("dct_id"));
                            node.categoryId = ancestorCursor.getInt(ancestorCursor.getColumnIndex("dct_drug_category_id"));
                            siblings.add(node);
                        }
                        ancestorCursor.close();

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
