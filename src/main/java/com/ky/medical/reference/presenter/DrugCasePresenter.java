/*
 * Sends a signed GET for one page of cases about a substance and reports the result through
 * MedCaseListener. Each call starts its own request and nothing is cached, so the caller keeps
 * track of the page number.
 */
package com.ky.medical.reference.presenter;

import com.ky.medical.reference.bean.MedCaseBean;
import com.ky.medical.reference.common.util.IConfig;
import com.network.net.ApiManager;
import com.network.net.GsonObjectCallback;
import com.network.net.OkHttp3Utils;

import java.util.HashMap;

import api.auth.ApiSigner;
import okhttp3.Call;
import reference.ui.MedCaseListener;

/**
 * Loads the clinical cases about a drug substance, one page at a time, and hands each answer
 * ({data:{list:[MedCase]}}) to the view.
 */
public class DrugCasePresenter {
    public static final String URL_DRUG_CASE_LIST = IConfig.URL_CASE_API + "api/case/drug_case_list";

    private final MedCaseListener view;

    public DrugCasePresenter(MedCaseListener view) {
        this.view = view;
    }

    public void getWikiData(long kosId, int page, int pageSize) {
        // Starts from the shared base parameters and adds the substance id and paging. The
        // signature is computed from the finished map, so every parameter must be in place before
        // signing.
        HashMap<String, Object> map = ApiManager.setBasicData();
        map.put("kos_id", kosId);
        map.put("page", page);
        map.put("page_size", pageSize);
        OkHttp3Utils.doGet(URL_DRUG_CASE_LIST, map, ApiSigner.signWithSecretA(map), new GsonObjectCallback<MedCaseBean>() {
            @Override
            public void onUi(MedCaseBean bean) {
                view.onMedCaseSelected(bean);
            }

            @Override
            public void onFailed(Call call, Exception e) {
                // A null exception is reported as an empty message rather than the text "null".
                view.onLoadError(e == null ? "" : e.toString());
            }
        });
    }
}
