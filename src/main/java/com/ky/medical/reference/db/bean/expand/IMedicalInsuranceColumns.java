/*
 * Names the database columns of a medical insurance row: id, city, type, drug id.
 */
package com.ky.medical.reference.db.bean.expand;

/**
 * Medical Insurance database column names.
 */
public interface IMedicalInsuranceColumns {

    String MI_ID = "mi_id";
    String MI_CITY = "mi_city";
    String MI_TYPE = "mi_type";
    String MI_DRUG_ID = "mi_drug_id";
}
