package cyvovik;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.database.DatabaseHelper2;
import app.feedback.Logger2;
import app.http2.StringUtils;
import app.reference.entry.CategoryNode2;
import app.reference.entry.DaColumns;
import app.reference.entry.DrugDetail;
import app.reference.entry.DrugErrorColumns;
import app.reference.entry.DrugSummary;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbFormulaeBean;
import com.ky.medical.reference.bean.ISearch;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.DrugIdTypeUtil;
import correction.DrugCorrection;
import datasource.DrugDataSource;
import datasource.DrugDetailException;
import drug.model.AliasItem;
import drug.model.DiseaseItem;
import drug.model.DrugItem;
import drug.model.DrugItem2;
import drug.model.Ingredient;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import search.SearchSource;

public class DrugSearchDao implements SearchSource, DrugDataSource, DaColumns,DrugErrorColumns {
	public static String DB_NAME;

	public DatabaseHelper2 dbHelper;
	public SQLiteDatabase database;
	public ResultCallback resultCallback;
	public static final Map<String,String> cache=new HashMap<String, String>();
	public static final String logTag;

	/**
	 * 西药获取使用方法
	 * @param drgid 中西成药id
	 * @param loader 详情加载
	 * @return 药品详情，未找到时为null
	 */
    public  DrugDetail getChemPreparation(int drgid, DetailLoader loader) {
    	database=dbHelper.getReadableDatabase();
		String sql = "select * from chem_preparation where cp_general_id=" + drgid+"";
		Cursor cursor = database.rawQuery(sql, null);
		if(!cursor.moveToFirst()){
			cursor.close();
			database.close();
			return null;
		}
		DrugDetail drugDetail=new DrugDetail();
		drugDetail.preparationId=cursor.getInt(cursor.getColumnIndex(""));
		drugDetail.approveNo=cursor.getString(cursor.getColumnIndex("cp_approve_no"));
		drugDetail.dosageAdministration=cursor.getString(cursor.getColumnIndex("cp_dosage_administration"));
		drugDetail.englishName=cursor.getString(cursor.getColumnIndex("cp_english_name"));
		drugDetail.essentialTag=cursor.getInt(cursor.getColumnIndex("cp_essential_tag"));
		drugDetail.generalId=cursor.getInt(cursor.getColumnIndex("cp_general_id"));
		drugDetail.genericName=cursor.getString(cursor.getColumnIndex("cp_generic_name"));
		drugDetail.indications=cursor.getString(cursor.getColumnIndex("cp_indications"));
		drugDetail.instructionsType=cursor.getInt(cursor.getColumnIndex("cp_instructions_type"));
		drugDetail.instructionsId=cursor.getInt(cursor.getColumnIndex(""));
		drugDetail.specification=cursor.getString(cursor.getColumnIndex("cp_specification"));
		drugDetail.topicTag=cursor.getInt(cursor.getColumnIndex("cp_topic_tag"));
		drugDetail.tradeName=cursor.getString(cursor.getColumnIndex("cp_trade_name"));
		drugDetail.radioTag=cursor.getInt(cursor.getColumnIndex("cp_radio_tag"));
		drugDetail.narcoticTag=cursor.getInt(cursor.getColumnIndex("cp_narcotic_tag"));
		drugDetail.psychotropicTag=cursor.getInt(cursor.getColumnIndex("cp_psychotropic_tag"));
		drugDetail.bannedSubstancesTag=cursor.getInt(cursor.getColumnIndex("cp_banned_substances_tag"));
		drugDetail.poisonousTag=cursor.getInt(cursor.getColumnIndex("cp_poisonous_tag"));
		drugDetail.backgroundPic = cursor.getString(cursor.getColumnIndex(""));
		Logger2.logDebug(logTag, drugDetail.preparationId+"");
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
 
	public DrugSummary getHerbPreparation(int hpid, DetailLoader loader) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from herb_preparation where hp_id=" + hpid + "";
		Cursor cursor = database.rawQuery(sql, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			database.close();
			return null;
		}
		DrugSummary drugDetail = new DrugSummary();
		drugDetail.preparationId = cursor.getInt(cursor.getColumnIndex(""));
		drugDetail.approveNo = cursor.getString(cursor.getColumnIndex("hp_approve_no"));
		drugDetail.dosageAdministration = cursor.getString(cursor.getColumnIndex("hp_dosage_administration"));
		drugDetail.effectsIndications = cursor.getString(cursor.getColumnIndex("hp_effects_indications"));
		drugDetail.essentialTag = cursor.getInt(cursor.getColumnIndex("hp_essential_tag"));
		drugDetail.generalId = cursor.getInt(cursor.getColumnIndex("hp_general_id"));
		drugDetail.genericName = cursor.getString(cursor.getColumnIndex("hp_generic_name"));
		drugDetail.ingredients = cursor.getString(cursor.getColumnIndex("hp_ingredients"));
		drugDetail.specification = cursor.getString(cursor.getColumnIndex("hp_specification"));
		drugDetail.instructionsType = cursor.getInt(cursor.getColumnIndex("hp_instructions_type"));
		drugDetail.instructionsId = cursor.getInt(cursor.getColumnIndex(""));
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

	public DrugSummary getHerbPreparationByGeneralId(int generalId, DetailLoader loader) {
		database = dbHelper.getReadableDatabase();
		String sql = "select * from herb_preparation where hp_general_id=" + generalId;
		Cursor cursor = database.rawQuery(sql, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			database.close();
			return null;
		}
		DrugSummary drugDetail = new DrugSummary();
		drugDetail.preparationId = cursor.getInt(cursor.getColumnIndex(""));
		drugDetail.genericName = cursor.getString(cursor.getColumnIndex("hp_generic_name"));
		drugDetail.specification = cursor.getString(cursor.getColumnIndex("hp_specification"));
		drugDetail.dosageAdministration = cursor.getString(cursor.getColumnIndex("hp_dosage_administration"));
		drugDetail.effectsIndications = cursor.getString(cursor.getColumnIndex("hp_effects_indications"));
		Logger2.logDebug(logTag, drugDetail.preparationId);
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

	public List<DrugCorrection> queryDrugCorrections(String drugName) {
		database = dbHelper.getReadableDatabase();
		List<DrugCorrection> results = new ArrayList<>();
		String upperName = drugName.toUpperCase();
		Cursor cursor = null;
		try {
			cursor = database.query("drug_error_correction", null, "UPPER(drug_wrong_name) =?", new String[]{upperName},
					"drug_correct_name", null, null);
			while (cursor != null && cursor.moveToNext()) {
				DrugCorrection drugCorrection = new DrugCorrection();
				drugCorrection.setId(cursor.getInt(cursor.getColumnIndex("")));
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
							categoryNode.id=i.getInt(i.getColumnIndex(""));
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
								categoryNode.id=i.getInt(i.getColumnIndex(""));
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

	public final Ingredient cursorToIngredient(Cursor cursor) {
		if (cursor != null) {
			return new Ingredient(cursor.getInt(cursor.getColumnIndex("dai_ingredients_id")),
					cursor.getString(cursor.getColumnIndex("dai_ingredient_name")));
		}
		return null;
	}


    public interface ResultCallback {
		void onResult(List<DrugItem> items);
	}


	public Flowable<Serializable> chemPreparationFlowable(final int id, final DetailLoader detailLoader){
		return  Flowable.create(new FlowableOnSubscribe<Serializable>() {
			@Override
			public void subscribe(FlowableEmitter<Serializable> emitter) throws Exception {
				emitChemPreparation( id,  detailLoader, emitter);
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
				DrugSearchDao dao = DrugSearchDao.this;
				setDatabase(dao, dao.dbHelper.getReadableDatabase());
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
				searchDrugNames(keyword, emitter);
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

}
