package com.ky.medical.reference.vip;

import com.ky.medical.reference.bean.CDKBean;

import app.common.ApiException;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Asks the pay service for the activation-code exchange page and opens it; a refusal is shown.
 */
public class CdkPresenter {

    private final CdkContract.CdkView view;
    private final VipRepositoryImpl repository;

    public CdkPresenter(CdkContract.CdkView view, VipRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
    }

    public Observable<CDKBean> exchangeCode(String appVersion) {
        return repository.exchangeCode(appVersion)
                .map(CDKBean.Companion.mapToBean())
                .observeOn(AndroidSchedulers.mainThread())
                // CDKBean carries the page address, or the server's error_msg in its place.
                .doOnNext(bean -> {
                    if (bean.getUrl().startsWith("http")) {
                        view.openUrl(bean.getUrl());
                    } else {
                        view.showError(bean.getUrl());
                    }
                })
                .doOnError(e -> view.showError(e instanceof ApiException ? ((ApiException) e).message : e.getMessage()));
    }
}
