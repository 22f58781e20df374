/*
 * Column-name constants pairing a drug's correct and wrong names.
 */
package app.reference.entry;

public interface DrugErrorColumns {
    String idColumn = "id";
    String drugCorrectNameColumn = "drug_correct_name";
    String drugWrongNameColumn = "drug_wrong_name";
}
