package com.ky.medical.reference.db.bean.expand;

/**
 * Drug detail database column names.
 */
public interface IDrugDetailColumns {

    /**
     * Same "id" string as IDrugDetailFieldColumns.ID; qualify it in joins.
     */
    String ID = "id";
    String DD_VALUE = "dd_value";
    String DD_DRUG_ID = "dd_drug_id";
    String DD_FIELD_ID = "dd_field_id";
}
