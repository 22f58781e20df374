/*
 * Names the database columns read for drug interaction checks.
 */
package com.ky.medical.reference.db.bean.expand;

/**
 * Drug drug check database column names.
 */
public interface IDrugDrugCheckColumns {

    String DG_CHECK_ID = "dg_check_id";
    String DG_DRUG_ONE_ID = "dg_drug_one_id";
    String DG_DRUG_TWO_ID = "dg_drug_two_id";
    String DG_DRUG_ONE_NAME = "dg_drug_one_name";
    String DG_DRUG_TWO_NAME = "dg_drug_two_name";
    String DG_CHECK_TYPE = "dg_check_type";
    /**
     * The grade is stored in the dg_add2 column, not in a column named after the grade.
     */
    String DG_GRADE = "dg_add2";
    String DG_NOTES = "dg_notes";
    String DG_REMARK = "dg_remark";
    String DG_DATA_ORIGIN = "dg_data_origin";
    String DG_CLINICAL_GUIDE = "dg_clinical_guide";
}
