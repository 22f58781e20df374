package com.ky.medical.reference.vip;

import com.ky.base.VipResult;
import com.ky.medical.reference.bean.VipItem;

import java.util.List;

import io.reactivex.Observable;

/**
 * The VIP items screen: its view, the holder of the chosen item, and the data it loads.
 */
public interface VipContract {

    interface VipView {
        void showSelectedItem(VipItem item);

        void showVipItems(List<VipItem> items);

        void showKnowledgeItems(List<VipItem> items);

        void showLoading();

        void hideLoading();

        void showProgress();

        void hideProgress();
    }

    interface SelectedItemHolder {
        VipItem getSelectedItem();

        void setSelectedItem(VipItem item);

        /** Loads the drug membership items. */
        void clearSelection();

        /** Loads the knowledge membership items. */
        void resetSelection();
    }

    interface VipRepository {
        Observable<VipResult<List<VipItem>>> getVipItems();

        Observable<VipResult<List<VipItem>>> getKnowledgeVipItems();
    }
}
