/*
 * Fetches one clinical pathway by id, token and source, delivering the result to the view through
 * RxHelper and tying the subscription to the view's lifecycle. A successful result is cached so
 * getPreviewUrl can read its preview link later. Error results go to showError, and thrown
 * failures go to showFailure.
 */
package com.ky.medical.reference.clinical

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.common.Result
import app.common.RxHelper
import extensions.bindLifecycle
import app.network.BaseObserver
import com.ky.medical.reference.bean.ClinicalPathway
import com.ky.medical.reference.common.api.guide.IGuideDataSource

class ClinicalPathwayPresenter(private val view: ClinicalContract.ClinicalView, private val dataSource: IGuideDataSource) :
    ClinicalContract.ClinicalPresenter {

    /**
     * Null until a load succeeds; until then getPreviewUrl returns an empty string.
     */
    private var pathway: ClinicalPathway?= null

    override fun loadDetail(id: Long, token: String, from: String) {
        // The cast below requires the view to also be a LifecycleOwner, such as an Activity or
        // Fragment; otherwise a ClassCastException is thrown here.
        view.showLoading()

        val observable = dataSource.getClinicalPathwayDetail(id, token, from)
            .compose(RxHelper.ioToMainObservable<Result<ClinicalPathway>>())
            .bindLifecycle(view as LifecycleOwner)

        observable.subscribe(object : BaseObserver<Result<ClinicalPathway>>() {

            override fun onFinish() {
            }

            override fun onSuccess(t: Result<ClinicalPathway>?) {
                view.hideLoading()

                when (t) {
                    is Result.SuccessResult -> {
                        val data = t.data
                        pathway = data
                        view.showPathway(data)

                        // An empty publish date hides the date info; the publisher check runs only
                        // when a date is present, so at most one of the two is hidden.
                        if (TextUtils.isEmpty(data.publish_date)){
                            view.hideDateInfo()
                        }else if (TextUtils.isEmpty(data.publisher)){
                            view.hidePublishInfo()
                        }

                    }
                    is Result.ErrorResult -> {
                        view.showError(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // localizedMessage can be null, and in that case the view receives an empty
                // string.
                val message = e.localizedMessage ?: ""
                view.showFailure(message)
            }
        })
    }

    override fun getPreviewUrl(): String{
        return pathway?.previewUrl ?:""
    }

}
