/*
 * Splits the pathway detail screen into a view that the activity implements and a presenter that
 * loads the data and drives that view.
 */
package com.ky.medical.reference.clinical;

import com.ky.medical.reference.bean.ClinicalPathway;

/** The clinical-pathway detail screen and the presenter that loads it. */
public interface ClinicalContract {

    interface ClinicalView {
        void showLoading();

        void hideLoading();

        void showPathway(ClinicalPathway pathway);

        void hideDateInfo();

        void hidePublishInfo();

        void showError(String msg);

        void showFailure(String msg);
    }

    interface ClinicalPresenter {
        /**
         * ClinicalDetailActivity calls this with the id extra, the stored user token and
         * "android".
         */
        void loadDetail(long id, String token, String from);

        String getPreviewUrl();
    }
}
