package com.ky.medical.reference.presenter;

import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.common.util.UserUtils;
import com.network.net.OkHttp3Utils;

import java.io.IOException;
import java.util.HashMap;

import app.config.AppConstants;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Requests of the home tab that feed no list.
 */
public class HomePresenter {

    /** Records that the AI Q&A (MedSeek) was entered from a home section; the answer is not used. */
    public void postMedseekerStore(String sectionTitle, String section) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", AppConstants.drugAndroidName);
        params.put("section", section);
        params.put("section_title", sectionTitle);
        params.put("token", UserUtils.getUserToken());
        OkHttp3Utils.doPostMedSeek(IConfig.URL_MEDSEEK_API + "/api/store", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
