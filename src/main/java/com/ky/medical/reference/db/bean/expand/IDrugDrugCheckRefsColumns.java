/*
 * Names the database columns for references cited by a drug interaction check. Each row links to
 * its check through ddcr_drug_check_id.
 */
package com.ky.medical.reference.db.bean.expand;

/**
 * Drug drug check refs database column names.
 */
public interface IDrugDrugCheckRefsColumns {

    /**
     * The key column is plain id, without the ddcr_ prefix.
     */
    String DDCR_ID = "id";
    String DDCR_DRUG_CHECK_ID = "ddcr_drug_check_id";
    String DDCR_DRUG_CHECK_REFS_ID = "ddcr_drug_check_refs_id";
    String DDCR_TITLE = "ddcr_title";
    String DDCR_AUTHOR = "ddcr_author";
    String DDCR_ABSTRACT = "ddcr_abstract";
    String DDCR_SOURCE = "ddcr_source";
    String DDCR_ORIGINAL_DRUG_ONE_NAME = "ddcr_original_drug_one_name";
    String DDCR_ORIGINAL_DRUG_TWO_NAME = "ddcr_original_drug_two_name";
    String DDCR_CITE_TAG = "ddcr_cite_tag";
}
