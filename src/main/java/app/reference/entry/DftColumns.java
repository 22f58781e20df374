/*
 * Column-name constants that use the dft_ prefix, covering food, drug, pinyin, evidence source,
 * explanation, ingredient id and clinical text.
 */
package app.reference.entry;

public interface DftColumns {
    String idColumn = "dft_id";
    String foodColumn = "dft_food";
    String drugColumn = "dft_drug";
    String pinyinColumn = "dft_pinyin";
    String pinyinAbColumn = "dft_pinyin_ab";
    String evidenceResourceColumn = "dft_evidence_resource";
    String explainColumn = "dft_explain";
    String ingredientsIdColumn = "dft_ingredients_id";
    String clinicalColumn = "dft_clinical";
}
