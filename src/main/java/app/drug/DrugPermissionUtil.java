/*
 * Decides whether the current user may open a drug, caching the VIP and certification status in
 * static fields. checkDrugPermission first requires the drug to be in CacheDatabase or in
 * hotDrugs, which is built lazily from SharedPreferences; if it is in neither, the callback gets
 * (false, false) at once. Otherwise checkPermission hands off to checkVip, which answers from the
 * cached flag or requests the status through VipRepositoryImpl, and notifyResult passes (true,
 * vip) on. The checked flags stay set until reset or resetVipChecked clears them, so later calls
 * skip the request.
 */
package app.drug;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.bean.VipStatus;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.vip.VipRepositoryImpl;

import app.model.DrugInfo;
import app.network.ApiManager2;
import app.network.BaseObserver;
import app.reference.entry.CertifyInfo;
import app.common.RxHelper;
import drug.model.DrugItem;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import database.CacheDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import com.uber.autodispose.AutoDispose;

/**
 * 药品权限判断
 */
public class DrugPermissionUtil {

    /**
     * Holds the last fetched VIP status. It is meaningful only while vipChecked is true.
     */
    public static boolean vip;
    public static boolean vipChecked;    // vip状态是否已经获取过

    /**
     * Within this class, only a successful certify response with an available status writes this
     * field, and always with true. reset clears certifyChecked but leaves this value as it is.
     */
    public static boolean certified;
    public static boolean certifyChecked;    // 认证状态是否已经获取过

    /**
     * Created by initHotDrugs on first use by checkDrugPermission or isDrugLimited, and keyed by
     * drug id.
     */
    public static SparseArray<DrugInfo> hotDrugs;

    public static boolean isVip() {
        return vip;
    }

    public static void setCertified(boolean isCertified) {
        certified = isCertified;
    }

    public static void setCertifyChecked(boolean isChecked) {
        certifyChecked = isChecked;
    }

    public static void setVip(boolean isVip) {
        vip = isVip;
    }

    public static void setVipChecked(boolean isChecked) {
        vipChecked = isChecked;
    }

    /**
     * The callback's first argument says whether the drug may be shown at all, and the second
     * whether the user is VIP. A drug found in neither CacheDatabase nor hotDrugs is answered
     * synchronously. Exceptions thrown by the callback are printed, not rethrown.
     */
    public static void checkDrugPermission(int drugId, final BiConsumer<Boolean, Boolean> function, LifecycleOwner lifecycleOwner) {
        if (hotDrugs == null) {
            initHotDrugs();
        }
        if (!CacheDatabase.getInstance(DrugrefApplication.Instance).containsDrug(drugId)
                && hotDrugs.get(drugId) == null) {
            try {
                function.accept(false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        checkPermission(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                notifyResult(function, aBoolean);
            }
        },lifecycleOwner);
    }

    /**
     * Hands off only to checkVip, so certification status plays no part on this path.
     */
    public static void checkPermission(final Consumer<Boolean> function , LifecycleOwner lifecycleOwner) {
        checkVip(function,lifecycleOwner);
    }

    /**
     * Answers from the cache once certifyChecked is set. Otherwise, a professional user triggers a
     * certify-info request whose subscription is disposed at the owner's ON_DESTROY. A
     * non-professional user gets false at once, with no request.
     */
    public static void checkProfessional(final Consumer<Boolean> function,LifecycleOwner lifecycleOwner) {
        if (certifyChecked) {
            try {
                function.accept(certified);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (UserUtils.isProfessional()) {
            ApiManager2.getDrugService().getUserCertifyInfo(UserUtils.getUserToken(), "app", Const.DRUG_APP_NAME)
                    .compose(RxHelper.ioToMainObservable())
                    .map(RxHelper.<CertifyInfo>resultMapper2())
                    .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<CertifyInfo>() {
                        @Override
                        public void onSuccess(CertifyInfo s) {
                            // The result is marked as checked before the callback runs, so later
                            // calls reuse it. An unavailable response leaves certified at its
                            // earlier value and reports false.
                            setCertifyChecked(true);
                            if (s.isAvailable()) {
                                setCertified(true);
                                try {
                                    function.accept(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    function.accept(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        // On failure certifyChecked stays false and the callback is not called, so
                        // the next call sends the request again.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            e.printStackTrace();
                        }
                    });
        } else {
            try {
                function.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When vipChecked is set, the callback runs synchronously with the cached value. Otherwise it
     * runs on the main thread after getVipStatus succeeds, and the subscription is disposed by the
     * owner's lifecycle.
     */
    public static void checkVip(final Consumer<Boolean> function , LifecycleOwner lifecycleOwner) {
        if (vipChecked) {
            try {
                function.accept(vip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            VipRepositoryImpl.newInstance(ApiManager2.getVipService(), ApiManager2.getVipStringService())
                    .getVipStatus(UserUtils.getUserId())
                    .compose(RxHelper.ioToMainObservable())
                    .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                    .subscribe(new BaseObserver<VipStatus>() {
                        @Override
                        public void onSuccess(VipStatus vipStatus) {
                            // The status is stored and marked as checked before the callback, so a
                            // callback that calls checkVip again gets the cached value.
                            setVip(vipStatus.getVip());
                            setVipChecked(true);
                            try {
                                function.accept(isVip());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {

                        }

                        // The error is only logged. vipChecked stays false and the callback is
                        // never invoked for this request.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.e("DrugPermissionUtil", "onError: " + e.toString());
                        }
                    });
        }

    }

    /**
     * Expects the "drug_cache" preference to hold a JSON object with a "data" array of objects. If
     * the text is missing, malformed or has a bad element, the exception is printed and the
     * entries added so far are returned. The list is therefore never null.
     */
    public static List<DrugInfo> loadHotDrugs(SharedPreferences mSharedPreferences) {
        List<DrugInfo> mHotDrugBeanList = new ArrayList<>();
        try {
            String data = mSharedPreferences.getString("drug_cache", "");
            JSONObject json = new JSONObject(data);
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                mHotDrugBeanList.add(new DrugInfo(jsonObject));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHotDrugBeanList;
    }

    /**
     * Returns true for professional users. For other users it returns true only when the item is
     * not locked and its id is not in hotDrugs.
     */
    public static boolean isDrugLimited(DrugItem item) {
        if (hotDrugs == null) {
            initHotDrugs();
        }
        return UserUtils.isProfessional() || (!item.isLockedFlag() && hotDrugs.get(item.getDrugIdText()) == null);
    }

    /**
     * Always reports the drug as allowed (true) and forwards the VIP flag as the second argument.
     * Exceptions from the callback reach the caller.
     */
    public static void notifyResult(BiConsumer<Boolean, Boolean> function, Boolean aBoolean) throws Exception {
        function.accept(true, aBoolean);
    }

    /**
     * Clears both checked flags so the next checks fetch again. The vip and certified values
     * themselves are kept.
     */
    public static void reset() {
        resetVipChecked();
        certifyChecked = false;
    }

    public static void resetVipChecked() {
        vipChecked = false;
    }

    /**
     * Replaces any earlier hotDrugs with a new SparseArray and loads entries from the "hot_drug"
     * preferences through loadHotDrugs, calling isActive on each non-null entry.
     */
    public static void initHotDrugs() {
        SharedPreferences mSharedPreferences = DrugrefApplication.getInstance().getSharedPreferences("hot_drug", Context.MODE_PRIVATE);
        List<DrugInfo> hotDrugInfos = loadHotDrugs(mSharedPreferences);
        hotDrugs = new SparseArray<DrugInfo>();
        if (hotDrugInfos != null && hotDrugInfos.size() > 0) {
            for (DrugInfo drugInfo : hotDrugInfos) {
                if (drugInfo != null) {
                    drugInfo.isActive();
                }
            }
        }
    }
}
