package com.ky.medical.reference.bean;

import java.util.List;

/** Drugs of a disease in a department (Gson answer of getDrugListInDisease: {data:[{drugId, drugName}]}). */
public class DeptDiseaseDrugBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String drugId;
        private String drugName;

        public String getDrugId() {
            return drugId;
        }

        public String getDrugName() {
            return drugName;
        }
    }
}
