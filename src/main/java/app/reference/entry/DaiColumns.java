/*
 * Column-name constants that all use the dai_ prefix. They cover ingredient, preparation, sequence
 * and weight columns, pinyin-style alphabet columns, and four tag columns. The banned-substances
 * name is spelled in mixed case, so use the constant rather than retyping it.
 */
package app.reference.entry;

public interface DaiColumns {
    String idColumn = "dai_id";
    String ingredientsIdColumn = "dai_ingredients_id";
    String ingredientNameColumn = "dai_ingredient_name";
    String preparationIdColumn = "dai_preparation_id";
    String sequenceNumColumn = "dai_sequence_num";
    String weightColumn = "dai_weight";
    String ingredientAlphabetColumn = "dai_ingredient_alphabet";
    String ingredientAlphabetAbColumn = "dai_ingredient_alphabet_ab";
    String radioTagColumn = "dai_radio_tag";
    String narcoticTagColumn = "dai_narcotic_tag";
    String psychotropicTagColumn = "dai_psychotropic_tag";
    String bannedSubstancesTagColumn = "dai_bannedSubstances_tag";
}
