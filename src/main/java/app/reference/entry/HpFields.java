/*
 * Holds the string keys for a second set of drug fields, each made by writing the constant's name
 * in snake case with an hp_ prefix, so hpApproveNo becomes hp_approve_no. The tag keys cover
 * markers such as essential, OTC, narcotic and poisonous.
 */
package app.reference.entry;

public interface HpFields {

    String hpId = "hp_id";
    String hpGeneralId = "hp_general_id";
    String hpEssentialTag = "hp_essential_tag";
    String hpOtcTag = "hp_otc_tag";
    String hpTopicTag = "hp_topic_tag";
    String hpTradeName = "hp_trade_name";
    String hpGenericName = "hp_generic_name";
    String hpIngredients = "hp_ingredients";
    String hpSpecification = "hp_specification";
    String hpEffectsIndications = "hp_effects_indications";
    String hpDosageAdministration = "hp_dosage_administration";
    String hpInstructionsType = "hp_instructions_type";
    String hpApproveNo = "hp_approve_no";
    String hpRadioTag = "hp_radio_tag";
    String hpNarcoticTag = "hp_narcotic_tag";//麻醉
    String hpPsychotropicTag = "hp_psychotropic_tag";//精神
    String hpBannedSubstancesTag = "hp_banned_substances_tag";//违禁品
    String hpPoisonousTag = "hp_poisonous_tag";//有毒
    String hpDrugFenlei = "hp_drug_fenlei";//特殊分类
    String hpRoutes = "hp_routes";
}
