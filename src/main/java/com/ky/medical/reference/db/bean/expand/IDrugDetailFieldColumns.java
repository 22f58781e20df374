package com.ky.medical.reference.db.bean.expand;

/**
 * Drug detail field database column names.
 */
public interface IDrugDetailFieldColumns {

    /**
     * Same "id" string as IDrugDetailColumns.ID; qualify it in joins.
     */
    String ID = "id";
    String DDF_POSITION = "ddf_position";
    String DDF_FIELD = "ddf_field";
    String DDF_NAME = "ddf_name";
}
