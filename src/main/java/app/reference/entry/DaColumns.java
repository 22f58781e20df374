/*
 * Column-name constants: general_id and generic_name carry no prefix, and the other four use the
 * da_ prefix.
 */
package app.reference.entry;

public interface DaColumns {
    String generalIdColumn = "general_id";
    String genericNameColumn = "generic_name";
    String nameChineseColumn = "da_name_chinese";
    String nameAlphabetColumn = "da_name_alphabet";
    String nameAlphabetAbColumn = "da_name_alphabet_ab";
    String weightColumn = "da_weight";
}
