/*
 * String constants for column names, all with the cs_ prefix: ids, parent drug id, formatted
 * generic name, two classify levels and a mechanism classify column.
 */
package app.reference.entry;

public interface CsColumns {
    String idColumn = "cs_id";
    String pidColumn = "cs_pid";
    String parentDrugIdColumn = "cs_parent_drug_id";
    String genericNameFormatColumn = "cs_generic_name_format";
    String drugClassifyOneColumn = "cs_drug_classify_one";
    String drugClassifyTwoColumn = "cs_drug_classify_two";
    String mechanismClassifyColumn = "cs_mechanism_classify";
}
