/*
 * Declares the lookups the app runs against its bundled drug database: keyword searches that
 * return ISearch rows, herb and formula lists chosen by a category string, ingredient counts and
 * ids, and name, corporation and alias searches. The list, count and id methods hand back their
 * result directly. The DrugItem searches return a Flowable, which delivers its list only once a
 * caller subscribes.
 */
package datasource;

import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbFormulaeBean;
import com.ky.medical.reference.bean.ISearch;

import java.util.HashMap;
import java.util.List;

import app.reference.entry.SubCategory;
import drug.model.DrugItem;
import io.reactivex.Flowable;

/**
 * Drug, herb and index searches over the bundled drug database.
 */
public interface DrugDataSource {
    List<ISearch> searchDrugs(String keyword, boolean isHerbDrug);

    int countIngredients(Integer substanceId);

    List<HerbCurdeDrugBean> queryCrudeHerbs(String cats);

    String getParentDrugIds(String substanceId);

    List<HerbFormulaeBean> queryHerbFormulae(String cats);

    List<SubCategory> queryAntibacterialSpectrum(String drug);

    List<String> searchCorporations(String corporation);

    Flowable<List<DrugItem>> searchDrugsFiltered(String indication, HashMap<String, Object> tags);

    List<String> searchGenericNames(String genericName);

    Flowable<List<DrugItem>> searchDrugItemsByIndication(String indication);

    List<String> loadIngredientIds(int preparationId);

    List<String> searchTradeNames(String tradeName);

    Flowable<List<DrugItem>> searchByChineseAlias(String alias);
}
