/*
 * Unprefixed column-name constants for drug and bacteria names and types, pinyin, a parent id and
 * a db_value column.
 */
package app.reference.entry;

public interface DrugColumns {
    String idColumn = "id";
    String drugNameColumn = "drug_name";
    String drugPinyinColumn = "drug_pinyin";
    String drugPidColumn = "drug_pid";
    String drugTypeColumn = "drug_type";
    String bacteriaNameColumn = "bacteria_name";
    String bacteriaTypeColumn = "bacteria_type";
    String dbValueColumn = "db_value";
}
