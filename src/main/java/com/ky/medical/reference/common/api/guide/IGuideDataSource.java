/*
 * The source the clinical-pathway screens read from: branches, a pathway list filtered by keyword
 * and branch and paged, and the detail of one pathway, each as an Observable of Result.
 */
package com.ky.medical.reference.common.api.guide;

import com.ky.medical.reference.bean.Branch;
import com.ky.medical.reference.bean.ClinicalPathway;

import java.util.List;

import app.common.Result;
import io.reactivex.Observable;

/**
 * Where the clinical-pathway screens get their branches, lists and details.
 */
public interface IGuideDataSource {

    Observable<Result<List<Branch>>> getBranches();

    Observable<Result<List<ClinicalPathway>>> getClinicalPathways(String keyword, int branchId, int page, int pageSize);

    Observable<Result<ClinicalPathway>> getClinicalPathwayDetail(long id, String token, String from);
}
