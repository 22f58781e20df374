/*
 * Column-name constants that use the dct_ prefix, for drug category id, tree code and name.
 */
package app.reference.entry;

public interface DctColumns {

    String idColumn = "dct_id";
    String drugCategoryIdColumn = "dct_drug_category_id";
    String drugCategoryTreeCodeColumn = "dct_drug_category_tree_code";
    String drugCategoryNameColumn = "dct_drug_category_name";
}
