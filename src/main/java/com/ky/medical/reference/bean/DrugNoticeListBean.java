/*
 * A Serializable holder for a list of notices, where each DrugNoticeBean carries a notice name, an
 * initial and an id string plus a public sortId, with plain getters and setters and no checks.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 药物通知的列表
 */

public class DrugNoticeListBean implements Serializable {

    /**
     * Null until setItems is called; getItems returns this same list object.
     */
    private List<DrugNoticeBean> items;

    public List<DrugNoticeBean> getItems() {
        return items;
    }

    public void setItems(List<DrugNoticeBean> items) {
        this.items = items;
    }


    public static class DrugNoticeBean {
        private String secretChemPreparationId;

        private String noticeName;

        private String initial;
        /**
         * Has no accessor, so code reads and writes it directly.
         */
        public String sortId;

        public String getInitial() {
            return initial;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public String getSecretChemPreparationId() {
            return secretChemPreparationId;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public void setSecretChemPreparationId(String secretChemPreparationId) {
            this.secretChemPreparationId = secretChemPreparationId;
        }
    }
}
