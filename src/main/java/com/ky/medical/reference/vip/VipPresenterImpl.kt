/*
 * Holds the VipItem the user picked and loads the lists of offers that a VipView shows. Picking an
 * item shows it and sends an analytics event whose result label follows the item's length.
 * clearSelection and resetSelection each fetch a list from the repository, one general VIP items
 * and the other knowledge items. Each runs the fetch off the main thread, maps the result and
 * binds the subscription to the view's lifecycle; the view shows progress until the observer's
 * onFinish hides it.
 */
package com.ky.medical.reference.vip

import androidx.lifecycle.LifecycleOwner
import app.common.RxHelper
import app.network.BaseObserver
import com.ky.medical.reference.DrugrefApplication
import com.ky.medical.reference.bean.VipItem
import analytics.AnalyticsTracker
import extensions.bindLifecycle

class VipPresenterImpl(private val view: VipContract.VipView,
                       private val repo: VipContract.VipRepository) : VipContract.SelectedItemHolder {
    private var selectedItem: VipItem? = null
    override fun getSelectedItem(): VipItem? {
        return selectedItem
    }

    override fun setSelectedItem(item: VipItem) {
        this.selectedItem = item
        view.showSelectedItem(item)
        val map = HashMap<String, String>()

        // Lengths other than 1, 3 and 12 send the event with an empty map.
        when (item.length) {
            1 -> map.put("event_result", "month")
            3 -> map.put("event_result", "Three_months")
            12 -> map.put("event_result", "year")
        }

        AnalyticsTracker.trackEvent(
            DrugrefApplication.Instance, "account_home_VIP", "我的-获得专业版", map

        )
    }

    override fun clearSelection() {
        view.showProgress()
        repo.getVipItems()
                .compose(RxHelper.ioToMainObservable())
                .map(RxHelper.vipResultMapper())
                .bindLifecycle(view as LifecycleOwner)
                .subscribe(object : BaseObserver<List<VipItem>>() {
                    override fun onSuccess(data: List<VipItem>?) {
                        // A null or empty list is not shown; the view is told to showLoading
                        // instead.
                        if (data != null && data.size > 0) {
                            view.showVipItems(data)
                        } else {
                            view.showLoading()
                        }
                    }

                    // super.onError runs the base handling first, then the view hides its loading
                    // state.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        view.hideLoading()
                    }

                    override fun onFinish() {
                        view.hideProgress()
                    }
                })

    }

    /**
     * Same flow as clearSelection, but it fetches knowledge items and hands them to
     * showKnowledgeItems.
     */
    override fun resetSelection() {
        view.showProgress()
        repo.getKnowledgeVipItems()
                .compose(RxHelper.ioToMainObservable())
                .map(RxHelper.vipResultMapper())
                .bindLifecycle(view as LifecycleOwner)
                .subscribe(object : BaseObserver<List<VipItem>>() {
                    override fun onSuccess(data: List<VipItem>?) {
                        if (data != null && data.size > 0) {
                            view.showKnowledgeItems(data)
                        } else {
                            view.showLoading()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        view.hideLoading()
                    }

                    override fun onFinish() {
                        view.hideProgress()
                    }
                })
    }
}
