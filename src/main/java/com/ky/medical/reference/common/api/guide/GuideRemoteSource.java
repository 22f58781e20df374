/*
 * Implements IGuideDataSource by calling GuideService, whose observables emit JSON text, and
 * mapping each emission with the Branch or ClinicalPathway companion mappers into a Result. One
 * instance per process is kept in a volatile static field and created lazily by
 * Companion.getInstance with double-checked locking. Nothing here caches answers or picks threads;
 * that is left to the subscriber.
 */
package com.ky.medical.reference.common.api.guide;

import com.ky.medical.reference.bean.Branch;
import com.ky.medical.reference.bean.ClinicalPathway;
import com.ky.medical.reference.common.apiservice.GuideService;
import com.ky.medical.reference.common.constant.Const;

import java.util.List;

import app.common.Result;
import io.reactivex.Observable;

/**
 * IGuideDataSource over GuideService: the text answers are mapped by the beans' own mappers.
 */
public final class GuideRemoteSource implements IGuideDataSource {

    /**
     * Callers reach the singleton as GuideRemoteSource.Companion.getInstance(service); Companion's
     * private constructor keeps this field the only Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * volatile, so a thread that reads a non-null value without taking the lock also sees the
     * fully built object.
     */
    private static volatile GuideRemoteSource instance;

    private final GuideService service;

    private GuideRemoteSource(GuideService service) {
        this.service = service;
    }

    @Override
    public Observable<Result<List<Branch>>> getBranches() {
        // Only getBranches sends app_name, fixed to Const.DRUG_APP_NAME.
        return service.getBranches(Const.DRUG_APP_NAME).map(Branch.Companion.mapToList());
    }

    @Override
    public Observable<Result<List<ClinicalPathway>>> getClinicalPathways(String keyword, int branchId, int page, int pageSize) {
        return service.getClinicalPathways(keyword, branchId, page, pageSize).map(ClinicalPathway.Companion.mapToList());
    }

    @Override
    public Observable<Result<ClinicalPathway>> getClinicalPathwayDetail(long id, String token, String from) {
        // mapToBean rather than mapToList, because the detail answer holds a single pathway.
        return service.getClinicalPathwayDetail(id, token, from).map(ClinicalPathway.Companion.mapToBean());
    }

    public static final class Companion {

        private Companion() {
        }

        /** One instance per process, over the first service passed in. */
        public GuideRemoteSource getInstance(GuideService service) {
            // The outer check skips the lock once the instance exists; the inner one stops two
            // threads that both saw null from each building an instance.
            if (instance == null) {
                synchronized (GuideRemoteSource.class) {
                    if (instance == null) {
                        instance = new GuideRemoteSource(service);
                    }
                }
            }
            return instance;
        }
    }
}
