package com.ky.medical.reference;

import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.ISearch;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import android.content.Context;

import app.storage.FavoriteRecord;
import cyvovik.DrugReferenceDao;
import cyvovik.DrugSearchDao;
import cyvovik.UserCacheStore;
import cyvovik.UserDao;
import database.CacheDatabase;
import drug.model.DrugItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The DAOs as the screens call them, against system.db built from assets/system.sql and the user/cache databases. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static List<Integer> ids(List<DrugItem> items) {
        List<Integer> out = new ArrayList<>();
        for (DrugItem item : items) out.add(item.getDrugId());
        return out;
    }

    /** DrugSearchResultActivity.loadResults: a trade name, an alias and an ingredient each list their preparations. */
    @Test
    public void searchesByNameAliasAndIngredient() {
        DrugSearchDao dao = CacheDatabase.getDrugSearchDao(context);
        List<DrugItem> byName = dao.queryByField("trade_name", "阿莫仙").blockingFirst();
        assertEquals(Arrays.asList(101), ids(byName));
        assertEquals("阿莫仙-阿莫西林胶囊", byName.get(0).getDrugName());
        assertEquals(Arrays.asList(105), ids(dao.searchByChineseAlias("乙酰水杨酸").blockingFirst()));
        // originator (cp_yuanyanyaotag 1) first
        assertEquals(Arrays.asList(101, 102), ids(dao.searchByIngredient("阿莫西林", "").blockingFirst()));
        assertTrue(dao.searchByChineseAlias("无此别名").blockingFirst().isEmpty());
    }

    /** Two ingredients stay inside the join condition: only drugs holding one of them, not every drug. */
    @Test
    public void searchByTwoIngredientsListsOnlyTheirDrugs() {
        List<DrugItem> items = CacheDatabase.getDrugSearchDao(context).searchByIngredient("华法林", "阿司匹林").blockingFirst();
        assertEquals(new HashSet<>(Arrays.asList(104, 105)), new HashSet<>(ids(items)));
    }

    /** DrugInfoFragment.load: the detail rows of one preparation under their field names, in field order. */
    @Test
    public void detailLookupGivesLabelledRows() {
        DrugReferenceDao reference = CacheDatabase.getDrugReferenceDao(context);
        List<DrugDetailValueHolder> rows = reference.loadDetails(101, new ArrayList<>()).blockingFirst();
        assertEquals(5, rows.size());
        assertEquals("适应症", rows.get(0).key);
        assertEquals("青霉素过敏者禁用。", rows.get(3).value);
        // the preparation read by general id
        assertEquals(101, CacheDatabase.getDrugSearchDao(context).getChemPreparation(1200001, reference).preparationId);
    }

    /** SearchHerb's search: a crude drug's poisonous notes are read as its notes, not as its ancient-text abstract. */
    @Test
    public void crudeDrugPoisonousNotesAreItsNotes() {
        DrugSearchDao dao = CacheDatabase.getDrugSearchDao(context);
        dao.dbHelper.getWritableDatabase().execSQL("UPDATE herb_crude_drug SET poisonousNotes = ? WHERE genericName = ?", new Object[]{"有小毒。", "金银花"});
        HerbCurdeDrugBean herb = dao.searchHerbCrudeDrugs("金银花").get(0);
        assertEquals("有小毒。", herb.getNotes());
        assertNull(herb.getPaleoOriginAbstract());
    }

    /** getDrugChecks: checks whose two drugs are both in the set. */
    @Test
    public void drugChecksPairDrugsOfTheSet() throws Exception {
        DrugReferenceDao reference = CacheDatabase.getDrugReferenceDao(context);
        List<DrugDrugCheck> checks = reference.getDrugChecks(new HashSet<>(Arrays.asList(2, 3, 4)));
        assertEquals(2, checks.size());
        assertNull(reference.getDrugChecks(new HashSet<>(Arrays.asList(3, 5))));
    }

    /** DrugSearchActivity writes keywords (type 2), DrugSearchHistoryFragment reads them; a repeat is not doubled. */
    @Test
    public void searchHistoryWriteAndRead() {
        UserCacheStore store = CacheDatabase.getUserCacheStore(context);
        store.clearSearchHistory();
        store.saveSearchHistory("", "阿莫西林", 2);
        store.saveSearchHistory("", "布洛芬", 2);
        store.saveSearchHistory("", "阿莫西林", 2);
        store.saveSearchHistory("101", "阿莫仙", 0); // DrugDetailActivity's form: a digits-only id is dropped on reading
        List<ISearch> history = store.loadSearchHistory();
        assertEquals(2, history.size());
        assertEquals(new HashSet<>(Arrays.asList("阿莫西林", "布洛芬")),
                new HashSet<>(Arrays.asList(((DrugSearchBean) history.get(0)).dsName, ((DrugSearchBean) history.get(1)).dsName)));
        store.clearSearchHistory();
        assertTrue(store.loadSearchHistory().isEmpty());
    }

    /** UserFavoriteHandler's toggle: add once (a second add is ignored), list, remove. */
    @Test
    public void favouriteWriteAndRead() {
        UserDao dao = CacheDatabase.getUserDao(context);
        FavoriteRecord record = new FavoriteRecord("1200001_101", UserFavoriteTypeEnum.drug, "阿莫仙");
        dao.addFavorite(record);
        dao.addFavorite(record);
        assertTrue(dao.isFavorite(record.fid, record.getType()));
        List<FavoriteRecord> favourites = CacheDatabase.getInstance(context).getFavorites(UserFavoriteTypeEnum.drug);
        assertEquals(1, favourites.size());
        assertEquals("阿莫仙", favourites.get(0).desc);
        dao.removeFavorite(record.fid, record.getType());
        assertFalse(dao.isFavorite(record.fid, record.getType()));
    }
}
