/*
 * Column-name constants that all use the cp_ prefix. They cover names, specification,
 * instructions, approval number, routes, pregnancy and dosage-form columns, several integer tag
 * columns, and a corporation id. Lookups use the string value, not the constant's name, and a few
 * differ: yizhixingTagColumn holds "cp_yizhixingpingjiatag", yuanyaoTagColumn holds
 * "cp_yuanyanyaotag", and the two dosage constants end in "_from". Check the value, not the name,
 * before writing a query.
 */
package app.reference.entry;

public interface DrugProductColumns {
    String idColumn = "cp_id";
    String generalIdColumn = "cp_general_id";
    String essentialTagColumn = "cp_essential_tag";
    String otcTagColumn = "cp_otc_tag";
    String topicTagColumn = "cp_topic_tag";
    String tradeNameColumn = "cp_trade_name";
    String genericNameColumn = "cp_generic_name";
    String englishNameColumn = "cp_english_name";
    String specificationColumn = "cp_specification";
    String indicationsColumn = "cp_indications";
    String dosageAdministrationColumn = "cp_dosage_administration";
    String instructionsTypeColumn = "cp_instructions_type";
    String approveNoColumn = "cp_approve_no";
    String radioTagColumn = "cp_radio_tag";
    String narcoticTagColumn = "cp_narcotic_tag";
    String psychotropicTagColumn = "cp_psychotropic_tag";
    String bannedSubstancesTagColumn = "cp_banned_substances_tag";
    String poisonousTagColumn = "cp_poisonous_tag";
    String pregnancyColumn = "cp_pregnancy";
    String yaojianjuDosageColumn = "cp_yaojianju_dosage_from";
    String transFromDosageColumn = "cp_trans_from_dosage_from";
    String routesColumn = "cp_routes";
    String highRiskTagColumn = "cp_high_risk_tag";
    String infectionDrugTagColumn = "cp_infection_drug_tag";
    String antibiosisGradeColumn = "cp_antibiosis_grade";
    String corporationIdColumn = "cp_corporation_id";
    String yizhixingTagColumn = "cp_yizhixingpingjiatag";
    String yuanyaoTagColumn = "cp_yuanyanyaotag";
    String monitorDrugTagColumn = "cp_monitor_drug_tag";
}
