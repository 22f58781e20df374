/*
 * Nested serializable model of a drug–food taboo response: a success flag and a data object
 * holding a list of taboo entries, each with a drug name, food text and id.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能: 饮食禁忌的实体类
 *
 */

public class DrugFoodDao implements Serializable{

    private DataBean data;
    /**
     * Has no getter or setter here, so code outside this class cannot read it directly.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so an instance created directly needs an enclosing DrugFoodDao.
     */
    public class DataBean implements Serializable{
        /**
         * Null until set; a caller must check it before iterating.
         */
        private List<DrugFoodTabooListBean> drugFoodTabooList;

        public List<DrugFoodTabooListBean> getDrugFoodTabooList() {
            return drugFoodTabooList;
        }

        public void setDrugFoodTabooList(List<DrugFoodTabooListBean> drugFoodTabooList) {
            this.drugFoodTabooList = drugFoodTabooList;
        }

        /**
         * Nested two levels deep, so constructing one directly needs a DataBean instance, which in
         * turn needs a DrugFoodDao.
         */
        public class DrugFoodTabooListBean implements Serializable{

            private String chemParentDrugName;
            private String dftFood;
            private String drugFoodTabooId;

            public String getChemParentDrugName() {
                return chemParentDrugName;
            }

            public void setChemParentDrugName(String chemParentDrugName) {
                this.chemParentDrugName = chemParentDrugName;
            }

            public String getDftFood() {
                return dftFood;
            }

            public void setDftFood(String dftFood) {
                this.dftFood = dftFood;
            }

            public String getDrugFoodTabooId() {
                return drugFoodTabooId;
            }

            public void setDrugFoodTabooId(String drugFoodTabooId) {
                this.drugFoodTabooId = drugFoodTabooId;
            }
        }
    }
}
