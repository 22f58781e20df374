/*
 * Retrofit GET declarations for the clinical-pathway branches, list and detail; every query value
 * is passed through unchanged.
 */
package com.ky.medical.reference.common.apiservice;

import com.ky.medical.reference.common.util.IConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Clinical pathways and their branches; built from the text Retrofit, so every answer is the JSON text.
 */
public interface GuideService {

    /**
     * Only this path is built here from URL_NOTICE_API; the other two take complete constants from
     * IConfig.
     */
    @GET(IConfig.URL_NOTICE_API + "api/v2/clinicalWay/branchList")
    Observable<String> getBranches(@Query("app_name") String appName);

    /**
     * branchId, page and pageSize are primitives, so Retrofit always sends them and a caller
     * cannot leave them out.
     */
    @GET(IConfig.URL_CLINICAL_GET_LIST)
    Observable<String> getClinicalPathways(@Query("keyword") String keyword, @Query("branchId") int branchId,
                                           @Query("page") int page, @Query("pageSize") int pageSize);

    @GET(IConfig.URL_CLINICAL_DETAIL)
    Observable<String> getClinicalPathwayDetail(@Query("id") long id, @Query("token") String token,
                                                @Query("from") String from);
}
