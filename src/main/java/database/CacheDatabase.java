package database;

import android.content.Context;

import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;

import java.util.List;

import app.storage.FavoriteRecord;
import app.storage.UserInfo;
import cyvovik.DrugDao;
import cyvovik.DrugReferenceDao;
import cyvovik.DrugSearchDao;
import cyvovik.UserCacheStore;
import cyvovik.UserDao;
import io.reactivex.Flowable;

/**
 * Hands out the app's database access objects, a new one per call (the DAOs close their database
 * handles after each query, so callers do not share one), and forwards the few calls the screens
 * make on the facade itself.
 */
public class CacheDatabase {
    public final Context context;

    private CacheDatabase(Context context) {
        this.context = context;
    }

    /** The facade holds only the application context; each DAO opens and closes its own handle. */
    public static CacheDatabase getInstance(Context context) {
        return new CacheDatabase(context.getApplicationContext());
    }

    /** user.db: favorites, users, formulary downloads, promotion log. */
    public static UserDao getUserDao(Context context) {
        return new UserDao(context.getApplicationContext());
    }

    /** cache.db: search histories and cached JSON. */
    public static UserCacheStore getUserCacheStore(Context context) {
        return new UserCacheStore(context.getApplicationContext());
    }

    /** system.db: drug, herb, category and index searches. */
    public static DrugSearchDao getDrugSearchDao(Context context) {
        return new DrugSearchDao(context.getApplicationContext());
    }

    /** system.db expansion tables: detail fields, interactions, corporations, data version. */
    public static DrugReferenceDao getDrugReferenceDao(Context context) {
        return new DrugReferenceDao(context.getApplicationContext());
    }

    /** The downloaded hospital formulary &lt;key&gt;.db. */
    public static DrugDao getDrugDao(Context context, String key) {
        return new DrugDao(context.getApplicationContext(), key);
    }

    /** True when the drug is locked or new, i.e. its detail needs the permission check. */
    public boolean containsDrug(int drugId) {
        return getDrugSearchDao(context).isDrugLocked(drugId);
    }

    /** Names of the crude drugs contained in a preparation. */
    public Flowable<List<String>> queryDrugNames(int drugId) {
        return getDrugSearchDao(context).getCategoryNamesFlowable(drugId);
    }

    public List<FavoriteRecord> getFavorites(UserFavoriteTypeEnum type) {
        return getUserDao(context).getFavorites(type);
    }

    public void removeFavorite(String fid, UserFavoriteTypeEnum type) {
        getUserDao(context).removeFavorite(fid, type);
    }

    public long saveUser(UserInfo user) {
        return getUserDao(context).saveUser(user);
    }

    public int deleteUser(String userId) {
        return getUserDao(context).deleteUser(userId);
    }
}
