/*
 * Holds the string keys for the fields of a drug entry, covering ids, maker names, name variants,
 * weights and text fields. Values declared in an interface are implicitly public, static and
 * final, so callers read them as DrugFields.tradeName without implementing it.
 */
package app.reference.entry;

public interface DrugFields {
    /**
     * The drug's own key is a bare id, unlike the prefixed keys in HpFields.
     */
    String drugId = "id";
    String drugType = "drug_type";
    String generalId = "general_id";
    String corporationName = "corporation";
    String corporationAbbr = "corporation_ab";//企业对中缩写
    String corporationEnglish = "corporation_en";
    String corporationEnglishAbbr = "corporation_en_ab";//企业对英缩写
    String daGuige = "daGuige";
    String ingredientIds = "ingredient_ids";
    String cpYuanyanyaoTag = "cp_yuanyanyaotag";
    String tradeName = "trade_name";
    /**
     * Holds the same key as isNewDrug below, so both names address one field.
     */
    String isNewDrugFlag = "is_new_drug";
    /**
     * Each name kind (trade, dexedrine, generic) has the same five variants: format, English,
     * English format, alphabet and alphabet abbreviation.
     */
    String tradeNameFormat="trade_name_format";
    String tradeNameEnglish="trade_name_english";
    String tradeNameEnglishFormat="trade_name_english_format";
    String tradeNameAlphabet="trade_name_alphabet";
    String tradeNameAlphabetAbbr="trade_name_alphabet_ab";//商品名对中缩写
    String dexedrineName="dexedrine_name";
    String dexedrineNameFormat="dexedrine_name_format";
    String dexedrineNameEnglish="dexedrine_name_english";
    String dexedrineNameEnglishFormat="dexedrine_name_english_format";
    String dexedrineNameAlphabet="dexedrine_name_alphabet";
    String dexedrineNameAlphabetAbbr="dexedrine_name_alphabet_ab";//外文对缩写
    String genericName="generic_name";
    String genericNameFormat="generic_name_format";
    String genericNameEnglish="generic_name_english";
    String genericNameEnglishFormat="generic_name_english_format";
    String genericNameAlphabet="generic_name_alphabet";
    String genericNameAlphabetAbbr="generic_name_alphabet_ab";//化学名对中缩写

    /**
     * Weight keys for the trade name, generic name and maker, plus an order key for the maker.
     */
    String tradeWeight = "trade_weight";
    String genericWeight = "generic_weight";
    String corporationWeight = "corporation_weight";
    String corporationOrder = "corporation_order";
    String aliasName = "alias_name";

    String modifyDate = "modify_date";
    String drugAlias="drug_alias";
    String locked="locked";
    String isNewDrug="is_new_drug";
    String indications="indications";
    String effectsAndIndications="effects_and_indications";
    String pharmacologyAndIndication="pharmacology_and_indication";
    String tradeRemark1="trade_remark1";
    String genericRemark1="generic_remark1";
    String remark="remark";
}
