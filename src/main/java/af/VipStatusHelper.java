package af;

import com.ky.medical.reference.bean.VipStatus;
import com.ky.medical.reference.vip.VipRepositoryImpl;

import io.reactivex.Observable;

/**
 * Reads the user's drug membership and shows it on the VIP items screen: the expiry date for a
 * member, "not opened" otherwise. The status comes from the server only (VipStatus.mapToBean).
 */
public class VipStatusHelper {

    private final VipItemsContract.VipItemsView view;
    private final VipRepositoryImpl repository;

    public VipStatusHelper(VipItemsContract.VipItemsView view, VipRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
    }

    public Observable<VipStatus> getVipStatus(String userId) {
        return repository.getDrugVipStatus(userId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(status -> {
                    if (status.getVip()) {
                        view.showDrugVipExpire(status.getExpireDate());
                    } else {
                        view.showVipNotOpened(status.getExpireDate());
                    }
                });
    }
}
