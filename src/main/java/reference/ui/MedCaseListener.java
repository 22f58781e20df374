/*
 * BaseView callback that is told which MedCaseBean was selected.
 */
package reference.ui;

import base.BaseView;

import com.ky.medical.reference.bean.MedCaseBean;

public interface MedCaseListener extends BaseView {
    void onMedCaseSelected(MedCaseBean bean);
}
