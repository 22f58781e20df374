/*
 * Holds one drug's label text as public string fields, one per section, and turns them into
 * ordered lists of heading/value pairs for display. toChineseFDAList and toFDAList test the same
 * sections in the same fixed order. Each section whose value passes StringUtils.isNotEmpty is
 * wrapped in a DrugDetailValueHolder under a Chinese or an English heading. The two lists differ
 * only in their headings and in where revised goes: first in the Chinese list, last in the English
 * one. Callers set the fields and then call either method, and nothing is cached, so each call
 * shows the fields as they are at that moment. FdaData pairs a generic name with a detail id for
 * fdaRelatedInstructionList.
 */
package com.ky.medical.reference.bean;

import com.ky.medical.reference.common.util.DrugDetailValueHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.http2.StringUtils;

/**
 * Fields are public and assigned directly, with no setters or checks, so any of them may be null
 * or empty when a list is built. The list methods handle that by leaving the section out rather
 * than emitting an empty entry. Because the class is Serializable and no field is transient, every
 * field is written when an instance is serialized.
 */
public class BaseDrugNetFDA implements Serializable {
	/**
	 * Listed as ACTIVE INGREDIENT (活性成分) right after the boxed warning, and followed directly by
	 * fdaInactiveIngredient, so active and inactive ingredients sit next to each other in both
	 * lists.
	 */
	public String ingredients;
	/**
	 * Neither toChineseFDAList nor toFDAList reads genericName, trademarkFormat,
	 * fdaApprovalStatus, the three corporation-name fields or fdaNdcCode, so a change to any of
	 * them leaves both section lists unchanged.
	 */
	public String genericName;    /*药品通用名*/
	public String trademarkFormat;  /*商品名*/
	public String fdaApprovalStatus;
	/**
	 * This is the only section whose position differs between the two lists. It is the first entry
	 * of toChineseFDAList, under 更新日期, and the last entry of toFDAList, under UPDATED.
	 */
	public String revised;
	public String corporationName;	/*商家*/
    public String packageCorpName;
	public String clientCorpName;
	public String fdaNdcCode;
	/**
	 * Listed as DOSAGE FORMS AND STRENGTHS (剂型与规格), directly after fdaDosageForms, so a drug that
	 * fills both gets two neighbouring entries.
	 */
	public String specification;  /*药品规格*/
	/**
	 * Emitted under ALARMS (警报), just before cautions. It is separate from both warningsMarks and
	 * fdaWarningsAndPrecautions, and each of the three appears on its own when set.
	 */
	public String warning;   /*警报   alarms  */
	/**
	 * Listed as BOXED WARNING (黑框警告). It is placed ahead of the ingredients, so when set it is the
	 * second entry in the English list, or the third in the Chinese one if revised is also set.
	 */
	public String warningsMarks;
	/**
	 * Both this field and fdaIndicationsAndUsage are emitted when set, as INDICATIONS and
	 * INDICATIONS AND USAGE. Nothing merges or deduplicates them, even if they hold the same text.
	 */
	public String indications;  /*药物的适应症*/
	public String dosageAndAdministration;/*用法用量*/
	public String contraindications;/*禁忌*/
	public String adverseReactions;/*不良反应*/
	public String drugInteraction;/*药物相互作用信息*/
	public String overdosage;/*药物过量信息*/
	public String pharmacokinetics; /*药代动力学*/
	/**
	 * Its English heading is WARNINGS, while the field named warning is listed as ALARMS. Keep
	 * this mapping in mind when adding headings.
	 */
	public String cautions;  /*警告*/
	/**
	 * Listed as STORAGE AND HANDLING (储存与处理) and followed directly by fdaDisposalAndWasteHandling.
	 */
	public String storage;   /*贮藏*/
	/**
	 * dexedrineName, type and priceRange, like englishNameFormat further down, are read by neither
	 * list method.
	 */
	public String dexedrineName;
	public String type;
	public String priceRange;
	/**
	 * In both lists pediatricUse is emitted before geriatricUse, which is the reverse of their
	 * declaration order here.
	 */
	public String geriatricUse;  /*老年用药*/
	public String pediatricUse;  /*小儿用药*/
	
	/**
	 * Every field from here on is read by both list methods, except fdaManufacturedProduct,
	 * fdaMarketingStatus, fdaCategory, fdaActDefinition, englishNameFormat and
	 * fdaRelatedInstructionList. Their order in the lists follows the list methods, not this
	 * declaration order.
	 */
	public String  fdaHealthClaim;
	public String  fdaStatementOfIdentity;
	public String  fdaUserSafetyWarnings;
	public String  fdaEnvironmentalWarning;
	public String  fdaFoodSafetyWarning;
	public String  fdaSafeHandlingWarning;
	public String  fdaManufacturedProduct;
	public String  fdaMarketingStatus;
	public String  fdaSplIndexingDataElements;
	public String  fdaSplListingDataElements;
	/**
	 * The headings are SPL MEDGUIDE in the English list and SPL 用药指南 in the Chinese list.
	 */
	public String  fdaSplMeguide;
	public String  fdaSplPatientPackageInsert;
	public String  fdaSplProductDataElements;
	public String  fdaSplSupplementalPatientMaterial;
	public String  fdaSplUnclassified;
	public String fdaGuaranteedAnalysisOfFeed;
	public String fdaDosageForms;
	public String fdaRemsGoals;
	public String fdaRemsMedicationGuide;
	/**
	 * This is the first section tested by toFDAList, so when set it is that list's first entry. In
	 * toChineseFDAList it comes after revised.
	 */
	public String fdaAheadPart;
	public String fdaInactiveIngredient;
	public String fdaDescription;               /*描述*/
	public String fdaIndicationsAndUsage;       /*适应症和用法*/
	public String fdaRouteMethodAndFrequencyOfAdministration;
	public String fdaWarningsAndPrecautions;    /*警告与注意事项*/
	public String fdaPurpose;
	public String fdaInstructionsForUse;
	public String fdaPostmarketingExperience;
	public String fdaGeneral;
	public String fdaClinicalPharmacology;
	public String fdaClinicalStudies;
	public String fdaClinicalTrialsExperience;
	public String fdaAnimalPharmacologyAndOrToxicology;
	public String fdaNonclinicalToxicology;
	public String fdaMicrobiology;
	public String fdaStopUse;
	public String fdaDoNotUse;
	public String fdaWhenUsing;
	public String fdaAskDoctor;
	public String fdaAbuse;
	public String fdaDrugAbuseAndDependence;
	public String fdaRisks;
	public String fdaMechanismOfAction;
	public String fdaPharmacodynamics; 
	public String fdaPharmacogenomics;
	public String fdaDependence;
	public String fdaRenalImpairmentSubsection;
	public String fdaHepaticImpairmentSubsection;
	public String fdaOtherSafetyInformation;
	public String fdaImmunogenicity;
	public String fdaUseInSpecialPopulations;
	public String fdaPregnancyOrBreastFeeding;
	public String fdaNursingMothers;
	public String fdaLactation;
	public String fdaLaborAndDelivery;
	public String fdaNonteratogenicEffects;
	public String fdaTeratogenicEffects;
	public String fdaCarcinogenesisAndMutagenesisAndImpairmentOfFertility;
	public String fdaFemalesAndMalesOfReproductivePotential;
	public String fdaPregnancy;
	public String fdaCalibrationInstructions;
	public String fdaCleaningDisinfectingAndSterilizationInstructions;
	public String fdaAssemblyOrInstallationInstructions;
	public String fdaCompatibleAccessories;
	public String fdaDiagramOfDevice;
	public String fdaControlledSubstance;
	public String fdaAccessories;
	public String fdaComponents;
	/**
	 * The Chinese heading shortens this section to 包装标签, while the English heading keeps the full
	 * section name.
	 */
	public String fdaPackageLabelPrincipalDisplayPanel;
	public String fdaCategory;
	public String fdaGeneralPrecautions;
	public  String fdaPrecautionsPatientInformation;
	public  String fdaPrecautions;
	public  String fdaHowSupplied;
	public  String fdaSupplementalPatientInformation;
	public  String fdaActDefinition;
	public  String fdaQuestions;
	public  String fdaRecentMajorChanges;
	public  String fdaSummaryOfSafetyAndEffectiveness;
	public  String fdaTroubleshooting;
	public  String fdaDisposalAndWasteHandling;
	public  String fdaInformationForOwnersCaregivers;
	public  String fdaHealthCareProviderLetter;
	public  String fdaInformationForPatients;
	public  String fdaDrugAndOrLaboratoryTestInteractions;
	public  String fdaPatientCounselingInformation;
	public  String fdaReferences;
	public String englishNameFormat;
	public  String fdaPatientMedicationInformation;
	public  String  fdaVeterinaryIndications;
	public  String  fdaKeepOutOfReachOfChildren;
	public  String fdaLaboratoryTests;
	/**
	 * Holds FdaData entries. Neither list method reads it, and nothing in this class assigns it,
	 * so it is null until a caller sets it.
	 */
	public List<FdaData> fdaRelatedInstructionList;

	/**
	 * A non-static inner class: each instance keeps a hidden reference to the BaseDrugNetFDA that
	 * created it and has to be built as outer.new FdaData(). Serializing an FdaData therefore also
	 * writes that enclosing object and all of its fields.
	 */
	public class  FdaData implements Serializable {
		/**
		 * Both fields start as null and change only through the two setters below.
		 */
		private String  genericName;
		private String detailId;

		public String getDetailId() {
			return detailId;
		}

		public String getGenericName() {
			return genericName;
		}

		public void setDetailId(String detailId) {
			this.detailId = detailId;
		}

		public void setGenericName(String genericName) {
			this.genericName = genericName;
		}

	}

	/**
	 * Builds a new list on every call by testing each section field in a fixed order and appending
	 * a DrugDetailValueHolder with a Chinese heading when StringUtils.isNotEmpty accepts the
	 * value. Sections that fail the test are skipped, so the list holds only filled sections and
	 * is empty when none pass. For example, with only revised = "A" and cautions = "B" set, the
	 * result is [(更新日期, A), (警告, B)].
	 */
	public List<DrugDetailValueHolder> toChineseFDAList() {
		List<DrugDetailValueHolder> result = new ArrayList<DrugDetailValueHolder>();

		// revised is tested first here, whereas toFDAList tests it last, so the update date leads
		// the Chinese list but closes the English one.
		if (StringUtils.isNotEmpty(revised))
			result.add(new DrugDetailValueHolder("更新日期", revised));
		if (StringUtils.isNotEmpty(fdaAheadPart))
			result.add(new DrugDetailValueHolder("开头部分", fdaAheadPart));
		if (StringUtils.isNotEmpty(warningsMarks))
			result.add(new DrugDetailValueHolder("黑框警告", warningsMarks));
		if (StringUtils.isNotEmpty(ingredients))
			result.add(new DrugDetailValueHolder("活性成分", ingredients));
		if (StringUtils.isNotEmpty(fdaInactiveIngredient))
			result.add(new DrugDetailValueHolder("非活性成分", fdaInactiveIngredient));
		if (StringUtils.isNotEmpty(fdaDescription))
			result.add(new DrugDetailValueHolder("描述", fdaDescription));
		// indications and fdaIndicationsAndUsage are separate fields, so a drug that fills both
		// gets two adjacent entries, 适应症 and then 适应症与用法.
		if (StringUtils.isNotEmpty(indications))
			result.add(new DrugDetailValueHolder("适应症", indications));
		if (StringUtils.isNotEmpty(fdaIndicationsAndUsage))
			result.add(new DrugDetailValueHolder("适应症与用法", fdaIndicationsAndUsage));
		if (StringUtils.isNotEmpty(fdaRouteMethodAndFrequencyOfAdministration))
			result.add(new DrugDetailValueHolder("给药途径、方法与频率", fdaRouteMethodAndFrequencyOfAdministration));
		if (StringUtils.isNotEmpty(fdaPurpose))
			result.add(new DrugDetailValueHolder("用药目的", fdaPurpose));
		if (StringUtils.isNotEmpty(dosageAndAdministration))
			result.add(new DrugDetailValueHolder("用法用量", dosageAndAdministration));
		if (StringUtils.isNotEmpty(fdaDosageForms))
			result.add(new DrugDetailValueHolder("剂型", fdaDosageForms));
		// specification is labelled 剂型与规格 (form and strength) right after 剂型, the heading for
		// fdaDosageForms.
		if (StringUtils.isNotEmpty(specification))
			result.add(new DrugDetailValueHolder("剂型与规格", specification));
		if (StringUtils.isNotEmpty(contraindications))
			result.add(new DrugDetailValueHolder("禁忌", contraindications));
		if (StringUtils.isNotEmpty(fdaStopUse))
			result.add(new DrugDetailValueHolder("停止使用", fdaStopUse));
		if (StringUtils.isNotEmpty(fdaDoNotUse))
			result.add(new DrugDetailValueHolder("请勿使用", fdaDoNotUse));
		if (StringUtils.isNotEmpty(fdaWhenUsing))
			result.add(new DrugDetailValueHolder("使用时", fdaWhenUsing));
		if (StringUtils.isNotEmpty(fdaAskDoctor))
			result.add(new DrugDetailValueHolder("咨询医生", fdaAskDoctor));
		// warning and cautions produce separate entries under 警报 and 警告, in that order. Both
		// appear when both are set, followed by the three precaution headings.
		if (StringUtils.isNotEmpty(warning))
			result.add(new DrugDetailValueHolder("警报", warning));
		if (StringUtils.isNotEmpty(cautions))
			result.add(new DrugDetailValueHolder("警告", cautions));
		if (StringUtils.isNotEmpty(fdaPrecautions))
			result.add(new DrugDetailValueHolder("注意事项", fdaPrecautions));
		if (StringUtils.isNotEmpty(fdaGeneralPrecautions))
			result.add(new DrugDetailValueHolder("一般注意事项", fdaGeneralPrecautions));
		if (StringUtils.isNotEmpty(fdaWarningsAndPrecautions))
			result.add(new DrugDetailValueHolder("警告与注意事项", fdaWarningsAndPrecautions));
		if (StringUtils.isNotEmpty(adverseReactions))
			result.add(new DrugDetailValueHolder("不良反应", adverseReactions));
		if (StringUtils.isNotEmpty(drugInteraction))
			result.add(new DrugDetailValueHolder("药物相互作用", drugInteraction));
		// The Chinese heading keeps the and/or as 和 / 或, with spaces around the slash.
		if (StringUtils.isNotEmpty(fdaDrugAndOrLaboratoryTestInteractions))
			result.add(new DrugDetailValueHolder("药物和 / 或实验室测试相互作用", fdaDrugAndOrLaboratoryTestInteractions));
		if (StringUtils.isNotEmpty(overdosage))
			result.add(new DrugDetailValueHolder("药物过量", overdosage));
		if (StringUtils.isNotEmpty(fdaUseInSpecialPopulations))
			result.add(new DrugDetailValueHolder("特殊人群用药", fdaUseInSpecialPopulations));
		if (StringUtils.isNotEmpty(fdaPregnancy))
			result.add(new DrugDetailValueHolder("妊娠", fdaPregnancy));
		if (StringUtils.isNotEmpty(fdaPregnancyOrBreastFeeding))
			result.add(new DrugDetailValueHolder("妊娠或哺乳期", fdaPregnancyOrBreastFeeding));
		if (StringUtils.isNotEmpty(fdaNursingMothers))
			result.add(new DrugDetailValueHolder("哺乳期妇女", fdaNursingMothers));
		if (StringUtils.isNotEmpty(fdaLactation))
			result.add(new DrugDetailValueHolder("哺乳", fdaLactation));
		if (StringUtils.isNotEmpty(fdaLaborAndDelivery))
			result.add(new DrugDetailValueHolder("分娩", fdaLaborAndDelivery));
		if (StringUtils.isNotEmpty(fdaNonteratogenicEffects))
			result.add(new DrugDetailValueHolder("非致畸作用", fdaNonteratogenicEffects));
		if (StringUtils.isNotEmpty(fdaTeratogenicEffects))
			result.add(new DrugDetailValueHolder("致畸作用", fdaTeratogenicEffects));
		if (StringUtils.isNotEmpty(fdaCarcinogenesisAndMutagenesisAndImpairmentOfFertility))
			result.add(new DrugDetailValueHolder("致癌性、致突变性与生育力损害", fdaCarcinogenesisAndMutagenesisAndImpairmentOfFertility));
		if (StringUtils.isNotEmpty(fdaFemalesAndMalesOfReproductivePotential))
			result.add(new DrugDetailValueHolder("有生育潜力的女性和男性", fdaFemalesAndMalesOfReproductivePotential));
		if (StringUtils.isNotEmpty(fdaKeepOutOfReachOfChildren))
			result.add(new DrugDetailValueHolder("请置于儿童接触不到的地方", fdaKeepOutOfReachOfChildren));
		// Pediatric use precedes geriatric use, matching the order in toFDAList.
		if (StringUtils.isNotEmpty(pediatricUse))
			result.add(new DrugDetailValueHolder("儿科用药", pediatricUse));
		if (StringUtils.isNotEmpty(geriatricUse))
			result.add(new DrugDetailValueHolder("老年用药", geriatricUse));
		if (StringUtils.isNotEmpty(fdaRenalImpairmentSubsection))
			result.add(new DrugDetailValueHolder("肾功能损害", fdaRenalImpairmentSubsection));
		if (StringUtils.isNotEmpty(fdaHepaticImpairmentSubsection))
			result.add(new DrugDetailValueHolder("肝功能损害", fdaHepaticImpairmentSubsection));
		if (StringUtils.isNotEmpty(fdaOtherSafetyInformation))
			result.add(new DrugDetailValueHolder("安全信息", fdaOtherSafetyInformation));
		if (StringUtils.isNotEmpty(fdaImmunogenicity))
			result.add(new DrugDetailValueHolder("免疫原性", fdaImmunogenicity));
		if (StringUtils.isNotEmpty(fdaDependence))
			result.add(new DrugDetailValueHolder("依赖性", fdaDependence));
		if (StringUtils.isNotEmpty(fdaAbuse))
			result.add(new DrugDetailValueHolder("滥用", fdaAbuse));
		if (StringUtils.isNotEmpty(fdaDrugAbuseAndDependence))
			result.add(new DrugDetailValueHolder("药物滥用与依赖性", fdaDrugAbuseAndDependence));
		if (StringUtils.isNotEmpty(fdaRisks))
			result.add(new DrugDetailValueHolder("风险", fdaRisks));
		if (StringUtils.isNotEmpty(fdaMechanismOfAction))
			result.add(new DrugDetailValueHolder("作用机制", fdaMechanismOfAction));
		if (StringUtils.isNotEmpty(fdaPharmacodynamics))
			result.add(new DrugDetailValueHolder("药效学", fdaPharmacodynamics));
		if (StringUtils.isNotEmpty(fdaPharmacogenomics))
			result.add(new DrugDetailValueHolder("药物基因组学", fdaPharmacogenomics));
		if (StringUtils.isNotEmpty(pharmacokinetics))
			result.add(new DrugDetailValueHolder("药代动力学", pharmacokinetics));
		if (StringUtils.isNotEmpty(fdaClinicalPharmacology))
			result.add(new DrugDetailValueHolder("临床药理学", fdaClinicalPharmacology));
		if (StringUtils.isNotEmpty(fdaClinicalStudies))
			result.add(new DrugDetailValueHolder("临床研究", fdaClinicalStudies));
		if (StringUtils.isNotEmpty(fdaClinicalTrialsExperience))
			result.add(new DrugDetailValueHolder("临床试验经验", fdaClinicalTrialsExperience));
		if (StringUtils.isNotEmpty(fdaAnimalPharmacologyAndOrToxicology))
			result.add(new DrugDetailValueHolder("动物药理学及 / 或毒理学", fdaAnimalPharmacologyAndOrToxicology));
		if (StringUtils.isNotEmpty(fdaNonclinicalToxicology))
			result.add(new DrugDetailValueHolder("非临床毒理学", fdaNonclinicalToxicology));
		if (StringUtils.isNotEmpty(fdaMicrobiology))
			result.add(new DrugDetailValueHolder("微生物学", fdaMicrobiology));
		// storage is shown as 储存与处理 (storage and handling), and the disposal section follows it.
		if (StringUtils.isNotEmpty(storage))
			result.add(new DrugDetailValueHolder("储存与处理", storage));
		if (StringUtils.isNotEmpty(fdaDisposalAndWasteHandling))
			result.add(new DrugDetailValueHolder("处置与废物处理", fdaDisposalAndWasteHandling));
		if (StringUtils.isNotEmpty(fdaSummaryOfSafetyAndEffectiveness))
			result.add(new DrugDetailValueHolder("安全性与有效性总结", fdaSummaryOfSafetyAndEffectiveness));
		// The REMS headings give the Chinese phrase and keep the acronym REMS in full-width
		// parentheses.
		if (StringUtils.isNotEmpty(fdaRemsGoals))
			result.add(new DrugDetailValueHolder("风险评估与缓解策略（REMS）目标", fdaRemsGoals));
		if (StringUtils.isNotEmpty(fdaRemsMedicationGuide))
			result.add(new DrugDetailValueHolder("风险评估与缓解策略（REMS）用药指南", fdaRemsMedicationGuide));
		if (StringUtils.isNotEmpty(fdaInformationForPatients))
			result.add(new DrugDetailValueHolder("患者信息", fdaInformationForPatients));
		if (StringUtils.isNotEmpty(fdaPatientCounselingInformation))
			result.add(new DrugDetailValueHolder("患者咨询信息", fdaPatientCounselingInformation));
		if (StringUtils.isNotEmpty(fdaPatientMedicationInformation))
			result.add(new DrugDetailValueHolder("患者用药信息", fdaPatientMedicationInformation));
		if (StringUtils.isNotEmpty(fdaPrecautionsPatientInformation))
			result.add(new DrugDetailValueHolder("注意事项 - 患者信息", fdaPrecautionsPatientInformation));
		if (StringUtils.isNotEmpty(fdaSupplementalPatientInformation))
			result.add(new DrugDetailValueHolder("补充患者信息", fdaSupplementalPatientInformation));
		// The SPL-prefixed sections keep the letters SPL in their Chinese headings. They are
		// spread across the patient-material and data-element groups rather than listed together.
		if (StringUtils.isNotEmpty(fdaSplSupplementalPatientMaterial))
			result.add(new DrugDetailValueHolder("SPL 补充患者材料", fdaSplSupplementalPatientMaterial));
		if (StringUtils.isNotEmpty(fdaInformationForOwnersCaregivers))
			result.add(new DrugDetailValueHolder("所有者 / 护理人员信息", fdaInformationForOwnersCaregivers));
		if (StringUtils.isNotEmpty(fdaSplMeguide))
			result.add(new DrugDetailValueHolder("SPL 用药指南", fdaSplMeguide));
		if (StringUtils.isNotEmpty(fdaInstructionsForUse))
			result.add(new DrugDetailValueHolder("使用说明", fdaInstructionsForUse));
		if (StringUtils.isNotEmpty(fdaPostmarketingExperience))
			result.add(new DrugDetailValueHolder("上市后经验", fdaPostmarketingExperience));
		if (StringUtils.isNotEmpty(fdaHealthClaim))
			result.add(new DrugDetailValueHolder("健康声明", fdaHealthClaim));
		if (StringUtils.isNotEmpty(fdaStatementOfIdentity))
			result.add(new DrugDetailValueHolder("成分声明", fdaStatementOfIdentity));
		if (StringUtils.isNotEmpty(fdaUserSafetyWarnings))
			result.add(new DrugDetailValueHolder("用户安全警告", fdaUserSafetyWarnings));
		if (StringUtils.isNotEmpty(fdaEnvironmentalWarning))
			result.add(new DrugDetailValueHolder("环境警告", fdaEnvironmentalWarning));
		if (StringUtils.isNotEmpty(fdaFoodSafetyWarning))
			result.add(new DrugDetailValueHolder("食品安全警告", fdaFoodSafetyWarning));
		if (StringUtils.isNotEmpty(fdaSafeHandlingWarning))
			result.add(new DrugDetailValueHolder("安全处理警告", fdaSafeHandlingWarning));
		if (StringUtils.isNotEmpty(fdaSplIndexingDataElements))
			result.add(new DrugDetailValueHolder("SPL 索引数据元素", fdaSplIndexingDataElements));
		if (StringUtils.isNotEmpty(fdaSplListingDataElements))
			result.add(new DrugDetailValueHolder("SPL 列表数据元素", fdaSplListingDataElements));
		if (StringUtils.isNotEmpty(fdaSplPatientPackageInsert))
			result.add(new DrugDetailValueHolder("SPL 患者包装插页", fdaSplPatientPackageInsert));
		if (StringUtils.isNotEmpty(fdaSplProductDataElements))
			result.add(new DrugDetailValueHolder("SPL 产品数据元素", fdaSplProductDataElements));
		if (StringUtils.isNotEmpty(fdaSplUnclassified))
			result.add(new DrugDetailValueHolder("SPL 未分类", fdaSplUnclassified));
		if (StringUtils.isNotEmpty(fdaHealthCareProviderLetter))
			result.add(new DrugDetailValueHolder("医疗保健提供者信函", fdaHealthCareProviderLetter));
		if (StringUtils.isNotEmpty(fdaGuaranteedAnalysisOfFeed))
			result.add(new DrugDetailValueHolder("原料保证分析", fdaGuaranteedAnalysisOfFeed));
		if (StringUtils.isNotEmpty(fdaLaboratoryTests))
			result.add(new DrugDetailValueHolder("实验室检查", fdaLaboratoryTests));
		if (StringUtils.isNotEmpty(fdaControlledSubstance))
			result.add(new DrugDetailValueHolder("管制物质", fdaControlledSubstance));
		// The heading here is shorter than the English one, PACKAGE LABEL.PRINCIPAL DISPLAY PANEL.
		if (StringUtils.isNotEmpty(fdaPackageLabelPrincipalDisplayPanel))
			result.add(new DrugDetailValueHolder("包装标签", fdaPackageLabelPrincipalDisplayPanel));
		if (StringUtils.isNotEmpty(fdaQuestions))
			result.add(new DrugDetailValueHolder("问题咨询", fdaQuestions));
		if (StringUtils.isNotEmpty(fdaRecentMajorChanges))
			result.add(new DrugDetailValueHolder("近期主要变更", fdaRecentMajorChanges));
		if (StringUtils.isNotEmpty(fdaGeneral))
			result.add(new DrugDetailValueHolder("总则", fdaGeneral));
		if (StringUtils.isNotEmpty(fdaReferences))
			result.add(new DrugDetailValueHolder("参考文献", fdaReferences));
		if (StringUtils.isNotEmpty(fdaAccessories))
			result.add(new DrugDetailValueHolder("配件", fdaAccessories));
		if (StringUtils.isNotEmpty(fdaCompatibleAccessories))
			result.add(new DrugDetailValueHolder("兼容配件", fdaCompatibleAccessories));
		if (StringUtils.isNotEmpty(fdaComponents))
			result.add(new DrugDetailValueHolder("组件", fdaComponents));
		if (StringUtils.isNotEmpty(fdaCalibrationInstructions))
			result.add(new DrugDetailValueHolder("校准说明", fdaCalibrationInstructions));
		if (StringUtils.isNotEmpty(fdaAssemblyOrInstallationInstructions))
			result.add(new DrugDetailValueHolder("组装或安装说明", fdaAssemblyOrInstallationInstructions));
		if (StringUtils.isNotEmpty(fdaDiagramOfDevice))
			result.add(new DrugDetailValueHolder("设备示意图", fdaDiagramOfDevice));
		if (StringUtils.isNotEmpty(fdaCleaningDisinfectingAndSterilizationInstructions))
			result.add(new DrugDetailValueHolder("清洁、消毒与灭菌说明", fdaCleaningDisinfectingAndSterilizationInstructions));
		if (StringUtils.isNotEmpty(fdaHowSupplied))
			result.add(new DrugDetailValueHolder("如何供应", fdaHowSupplied));
		if (StringUtils.isNotEmpty(fdaTroubleshooting))
			result.add(new DrugDetailValueHolder("故障排除", fdaTroubleshooting));
		if (StringUtils.isNotEmpty(fdaVeterinaryIndications))
			result.add(new DrugDetailValueHolder("兽医适应症", fdaVeterinaryIndications));


		// The returned ArrayList belongs to the caller, so adding entries to it or removing them
		// leaves the fields of this object untouched.
		return result;
	}


	/**
	 * Tests the same fields in the same order as toChineseFDAList and uses English headings,
	 * except that revised is tested last and labelled UPDATED. For example, with only revised =
	 * "A" and cautions = "B" set, the result is [(WARNINGS, B), (UPDATED, A)]. A change to the
	 * section order or to the set of fields has to be made in both methods for the two lists to
	 * keep matching entry for entry.
	 */
	public List<DrugDetailValueHolder> toFDAList() {
		// A fresh list on each call, with no state kept between calls.
		List<DrugDetailValueHolder> result = new ArrayList<DrugDetailValueHolder>();
		// There is no revised test at the top of this method; it comes after all other sections.
		if (StringUtils.isNotEmpty(fdaAheadPart))
			result.add(new DrugDetailValueHolder("AHEAD PART", fdaAheadPart));
		if (StringUtils.isNotEmpty(warningsMarks))
			result.add(new DrugDetailValueHolder("BOXED WARNING", warningsMarks));
		if (StringUtils.isNotEmpty(ingredients))
			result.add(new DrugDetailValueHolder("ACTIVE INGREDIENT", ingredients));
		if (StringUtils.isNotEmpty(fdaInactiveIngredient))
			result.add(new DrugDetailValueHolder("INACTIVE INGREDIENT", fdaInactiveIngredient));
		if (StringUtils.isNotEmpty(fdaDescription))
			result.add(new DrugDetailValueHolder("DESCRIPTION", fdaDescription));
		if (StringUtils.isNotEmpty(indications))
			result.add(new DrugDetailValueHolder("INDICATIONS", indications));
		if (StringUtils.isNotEmpty(fdaIndicationsAndUsage))
			result.add(new DrugDetailValueHolder("INDICATIONS AND USAGE", fdaIndicationsAndUsage));
		if (StringUtils.isNotEmpty(fdaRouteMethodAndFrequencyOfAdministration))
			result.add(new DrugDetailValueHolder("ROUTE, METHOD AND FREQUENCY OF ADMINISTRATION", fdaRouteMethodAndFrequencyOfAdministration));
		if (StringUtils.isNotEmpty(fdaPurpose))
			result.add(new DrugDetailValueHolder("PURPOSE", fdaPurpose));
		if (StringUtils.isNotEmpty(dosageAndAdministration))
			result.add(new DrugDetailValueHolder("DOSAGE AND ADMINISTRATION", dosageAndAdministration));
		if (StringUtils.isNotEmpty(fdaDosageForms))
			result.add(new DrugDetailValueHolder("DOSAGE FORMS", fdaDosageForms));
		// specification appears as DOSAGE FORMS AND STRENGTHS directly after DOSAGE FORMS,
		// mirroring 剂型 and 剂型与规格 in the Chinese list.
		if (StringUtils.isNotEmpty(specification))
			result.add(new DrugDetailValueHolder("DOSAGE FORMS AND STRENGTHS", specification));
		if (StringUtils.isNotEmpty(contraindications))
			result.add(new DrugDetailValueHolder("CONTRAINDICATIONS", contraindications));
		if (StringUtils.isNotEmpty(fdaStopUse))
			result.add(new DrugDetailValueHolder("STOP USE", fdaStopUse));
		if (StringUtils.isNotEmpty(fdaDoNotUse))
			result.add(new DrugDetailValueHolder("DO NOT USE", fdaDoNotUse));
		if (StringUtils.isNotEmpty(fdaWhenUsing))
			result.add(new DrugDetailValueHolder("WHEN USING", fdaWhenUsing));
		if (StringUtils.isNotEmpty(fdaAskDoctor))
			result.add(new DrugDetailValueHolder("ASK DOCTOR", fdaAskDoctor));
		// warning is labelled ALARMS and cautions is labelled WARNINGS. These correspond to 警报 and
		// 警告 in the Chinese list.
		if (StringUtils.isNotEmpty(warning))
			result.add(new DrugDetailValueHolder("ALARMS", warning));
		if (StringUtils.isNotEmpty(cautions))
			result.add(new DrugDetailValueHolder("WARNINGS", cautions));
		if (StringUtils.isNotEmpty(fdaPrecautions))
			result.add(new DrugDetailValueHolder("PRECAUTIONS", fdaPrecautions));
		if (StringUtils.isNotEmpty(fdaGeneralPrecautions))
			result.add(new DrugDetailValueHolder("GENERAL PRECAUTIONS", fdaGeneralPrecautions));
		if (StringUtils.isNotEmpty(fdaWarningsAndPrecautions))
			result.add(new DrugDetailValueHolder("WARNINGS AND PRECAUTIONS", fdaWarningsAndPrecautions));
		if (StringUtils.isNotEmpty(adverseReactions))
			result.add(new DrugDetailValueHolder("ADVERSE REACTIONS", adverseReactions));
		if (StringUtils.isNotEmpty(drugInteraction))
			result.add(new DrugDetailValueHolder("DRUG INTERACTIONS", drugInteraction));
		// The English heading spells the and/or as AND OR with no slash, while the Chinese heading
		// uses 和 / 或.
		if (StringUtils.isNotEmpty(fdaDrugAndOrLaboratoryTestInteractions))
			result.add(new DrugDetailValueHolder("DRUG AND OR LABORATORY TEST INTERACTIONS", fdaDrugAndOrLaboratoryTestInteractions));
		if (StringUtils.isNotEmpty(overdosage))
			result.add(new DrugDetailValueHolder("OVERDOSAGE", overdosage));
		if (StringUtils.isNotEmpty(fdaUseInSpecialPopulations))
			result.add(new DrugDetailValueHolder("USE IN SPECIAL POPULATIONS", fdaUseInSpecialPopulations));
		if (StringUtils.isNotEmpty(fdaPregnancy))
			result.add(new DrugDetailValueHolder("PREGNANCY", fdaPregnancy));
		if (StringUtils.isNotEmpty(fdaPregnancyOrBreastFeeding))
			result.add(new DrugDetailValueHolder("PREGNANCY OR BREAST FEEDING", fdaPregnancyOrBreastFeeding));
		if (StringUtils.isNotEmpty(fdaNursingMothers))
			result.add(new DrugDetailValueHolder("NURSING MOTHERS", fdaNursingMothers));
		if (StringUtils.isNotEmpty(fdaLactation))
			result.add(new DrugDetailValueHolder("LACTATION", fdaLactation));
		if (StringUtils.isNotEmpty(fdaLaborAndDelivery))
			result.add(new DrugDetailValueHolder("LABOR AND DELIVERY", fdaLaborAndDelivery));
		if (StringUtils.isNotEmpty(fdaNonteratogenicEffects))
			result.add(new DrugDetailValueHolder("NONTERATOGENIC EFFECTS", fdaNonteratogenicEffects));
		if (StringUtils.isNotEmpty(fdaTeratogenicEffects))
			result.add(new DrugDetailValueHolder("TERATOGENIC EFFECTS", fdaTeratogenicEffects));
		if (StringUtils.isNotEmpty(fdaCarcinogenesisAndMutagenesisAndImpairmentOfFertility))
			result.add(new DrugDetailValueHolder("CARCINOGENESIS AND MUTAGENESIS AND IMPAIRMENT OF FERTILITY", fdaCarcinogenesisAndMutagenesisAndImpairmentOfFertility));
		if (StringUtils.isNotEmpty(fdaFemalesAndMalesOfReproductivePotential))
			result.add(new DrugDetailValueHolder("FEMALES AND MALES OF REPRODUCTIVE POTENTIAL", fdaFemalesAndMalesOfReproductivePotential));
		if (StringUtils.isNotEmpty(fdaKeepOutOfReachOfChildren))
			result.add(new DrugDetailValueHolder("KEEP OUT OF REACH OF CHILDREN", fdaKeepOutOfReachOfChildren));
		if (StringUtils.isNotEmpty(pediatricUse))
			result.add(new DrugDetailValueHolder("PEDIATRIC USE", pediatricUse));
		if (StringUtils.isNotEmpty(geriatricUse))
			result.add(new DrugDetailValueHolder("GERIATRIC USE", geriatricUse));
		if (StringUtils.isNotEmpty(fdaRenalImpairmentSubsection))
			result.add(new DrugDetailValueHolder("RENAL IMPAIRMENT SUBSECTION", fdaRenalImpairmentSubsection));
		if (StringUtils.isNotEmpty(fdaHepaticImpairmentSubsection))
			result.add(new DrugDetailValueHolder("HEPATIC IMPAIRMENT SUBSECTION", fdaHepaticImpairmentSubsection));
		if (StringUtils.isNotEmpty(fdaOtherSafetyInformation))
			result.add(new DrugDetailValueHolder("OTHER SAFETY INFORMATION", fdaOtherSafetyInformation));
		if (StringUtils.isNotEmpty(fdaImmunogenicity))
			result.add(new DrugDetailValueHolder("IMMUNOGENICITY", fdaImmunogenicity));
		if (StringUtils.isNotEmpty(fdaDependence))
			result.add(new DrugDetailValueHolder("DEPENDENCE", fdaDependence));
		if (StringUtils.isNotEmpty(fdaAbuse))
			result.add(new DrugDetailValueHolder("ABUSE", fdaAbuse));
		if (StringUtils.isNotEmpty(fdaDrugAbuseAndDependence))
			result.add(new DrugDetailValueHolder("DRUG ABUSE AND DEPENDENCE", fdaDrugAbuseAndDependence));
		if (StringUtils.isNotEmpty(fdaRisks))
			result.add(new DrugDetailValueHolder("RISKS", fdaRisks));
		if (StringUtils.isNotEmpty(fdaMechanismOfAction))
			result.add(new DrugDetailValueHolder("MECHANISM OF ACTION", fdaMechanismOfAction));
		if (StringUtils.isNotEmpty(fdaPharmacodynamics))
			result.add(new DrugDetailValueHolder("PHARMACODYNAMICS", fdaPharmacodynamics));
		if (StringUtils.isNotEmpty(fdaPharmacogenomics))
			result.add(new DrugDetailValueHolder("PHARMACOGENOMICS", fdaPharmacogenomics));
		if (StringUtils.isNotEmpty(pharmacokinetics))
			result.add(new DrugDetailValueHolder("PHARMACOKINETICS", pharmacokinetics));
		if (StringUtils.isNotEmpty(fdaClinicalPharmacology))
			result.add(new DrugDetailValueHolder("CLINICAL PHARMACOLOGY", fdaClinicalPharmacology));
		if (StringUtils.isNotEmpty(fdaClinicalStudies))
			result.add(new DrugDetailValueHolder("CLINICAL STUDIES", fdaClinicalStudies));
		if (StringUtils.isNotEmpty(fdaClinicalTrialsExperience))
			result.add(new DrugDetailValueHolder("CLINICAL TRIALS EXPERIENCE", fdaClinicalTrialsExperience));
		if (StringUtils.isNotEmpty(fdaAnimalPharmacologyAndOrToxicology))
			result.add(new DrugDetailValueHolder("ANIMAL PHARMACOLOGY AND OR TOXICOLOGY", fdaAnimalPharmacologyAndOrToxicology));
		if (StringUtils.isNotEmpty(fdaNonclinicalToxicology))
			result.add(new DrugDetailValueHolder("NONCLINICAL TOXICOLOGY", fdaNonclinicalToxicology));
		if (StringUtils.isNotEmpty(fdaMicrobiology))
			result.add(new DrugDetailValueHolder("MICROBIOLOGY", fdaMicrobiology));
		// storage is labelled STORAGE AND HANDLING, although its field name alone says storage.
		if (StringUtils.isNotEmpty(storage))
			result.add(new DrugDetailValueHolder("STORAGE AND HANDLING", storage));
		if (StringUtils.isNotEmpty(fdaDisposalAndWasteHandling))
			result.add(new DrugDetailValueHolder("DISPOSAL AND WASTE HANDLING", fdaDisposalAndWasteHandling));
		if (StringUtils.isNotEmpty(fdaSummaryOfSafetyAndEffectiveness))
			result.add(new DrugDetailValueHolder("SUMMARY OF SAFETY AND EFFECTIVENESS", fdaSummaryOfSafetyAndEffectiveness));
		if (StringUtils.isNotEmpty(fdaRemsGoals))
			result.add(new DrugDetailValueHolder("REMS GOALS", fdaRemsGoals));
		if (StringUtils.isNotEmpty(fdaRemsMedicationGuide))
			result.add(new DrugDetailValueHolder("REMS MEDICATION GUIDE", fdaRemsMedicationGuide));
		if (StringUtils.isNotEmpty(fdaInformationForPatients))
			result.add(new DrugDetailValueHolder("INFORMATION FOR PATIENTS", fdaInformationForPatients));
		if (StringUtils.isNotEmpty(fdaPatientCounselingInformation))
			result.add(new DrugDetailValueHolder("PATIENT COUNSELING INFORMATION", fdaPatientCounselingInformation));
		if (StringUtils.isNotEmpty(fdaPatientMedicationInformation))
			result.add(new DrugDetailValueHolder("PATIENT MEDICATION INFORMATION", fdaPatientMedicationInformation));
		if (StringUtils.isNotEmpty(fdaPrecautionsPatientInformation))
			result.add(new DrugDetailValueHolder("PRECAUTIONS - PATIENT INFORMATION", fdaPrecautionsPatientInformation));
		if (StringUtils.isNotEmpty(fdaSupplementalPatientInformation))
			result.add(new DrugDetailValueHolder("SUPPLEMENTAL PATIENT INFORMATION", fdaSupplementalPatientInformation));
		if (StringUtils.isNotEmpty(fdaSplSupplementalPatientMaterial))
			result.add(new DrugDetailValueHolder("SPL SUPPLEMENTAL PATIENT MATERIAL", fdaSplSupplementalPatientMaterial));
		// The slash in OWNERS/CAREGIVERS has no spaces, unlike the Chinese heading 所有者 / 护理人员信息.
		if (StringUtils.isNotEmpty(fdaInformationForOwnersCaregivers))
			result.add(new DrugDetailValueHolder("INFORMATION FOR OWNERS/CAREGIVERS", fdaInformationForOwnersCaregivers));
		// The heading reads SPL MEDGUIDE, spelled differently from the field name fdaSplMeguide.
		if (StringUtils.isNotEmpty(fdaSplMeguide))
			result.add(new DrugDetailValueHolder("SPL MEDGUIDE", fdaSplMeguide));
		if (StringUtils.isNotEmpty(fdaInstructionsForUse))
			result.add(new DrugDetailValueHolder("INSTRUCTIONS FOR USE", fdaInstructionsForUse));
		if (StringUtils.isNotEmpty(fdaPostmarketingExperience))
			result.add(new DrugDetailValueHolder("POSTMARKETING EXPERIENCE", fdaPostmarketingExperience));
		if (StringUtils.isNotEmpty(fdaHealthClaim))
			result.add(new DrugDetailValueHolder("HEALTH CLAIM", fdaHealthClaim));
		if (StringUtils.isNotEmpty(fdaStatementOfIdentity))
			result.add(new DrugDetailValueHolder("STATEMENT OF IDENTITY", fdaStatementOfIdentity));
		if (StringUtils.isNotEmpty(fdaUserSafetyWarnings))
			result.add(new DrugDetailValueHolder("USER SAFETY WARNINGS", fdaUserSafetyWarnings));
		if (StringUtils.isNotEmpty(fdaEnvironmentalWarning))
			result.add(new DrugDetailValueHolder("ENVIRONMENTAL WARNING", fdaEnvironmentalWarning));
		if (StringUtils.isNotEmpty(fdaFoodSafetyWarning))
			result.add(new DrugDetailValueHolder("FOOD SAFETY WARNING", fdaFoodSafetyWarning));
		if (StringUtils.isNotEmpty(fdaSafeHandlingWarning))
			result.add(new DrugDetailValueHolder("SAFE HANDLING WARNING", fdaSafeHandlingWarning));
		if (StringUtils.isNotEmpty(fdaSplIndexingDataElements))
			result.add(new DrugDetailValueHolder("SPL INDEXING DATA ELEMENTS", fdaSplIndexingDataElements));
		if (StringUtils.isNotEmpty(fdaSplListingDataElements))
			result.add(new DrugDetailValueHolder("SPL LISTING DATA ELEMENTS", fdaSplListingDataElements));
		if (StringUtils.isNotEmpty(fdaSplPatientPackageInsert))
			result.add(new DrugDetailValueHolder("SPL PATIENT PACKAGE INSERT", fdaSplPatientPackageInsert));
		if (StringUtils.isNotEmpty(fdaSplProductDataElements))
			result.add(new DrugDetailValueHolder("SPL PRODUCT DATA ELEMENTS", fdaSplProductDataElements));
		if (StringUtils.isNotEmpty(fdaSplUnclassified))
			result.add(new DrugDetailValueHolder("SPL UNCLASSIFIED", fdaSplUnclassified));
		if (StringUtils.isNotEmpty(fdaHealthCareProviderLetter))
			result.add(new DrugDetailValueHolder("HEALTH CARE PROVIDER LETTER", fdaHealthCareProviderLetter));
		if (StringUtils.isNotEmpty(fdaGuaranteedAnalysisOfFeed))
			result.add(new DrugDetailValueHolder("GUARANTEED ANALYSIS OF FEED", fdaGuaranteedAnalysisOfFeed));
		if (StringUtils.isNotEmpty(fdaLaboratoryTests))
			result.add(new DrugDetailValueHolder("LABORATORY TESTS", fdaLaboratoryTests));
		if (StringUtils.isNotEmpty(fdaControlledSubstance))
			result.add(new DrugDetailValueHolder("CONTROLLED SUBSTANCE", fdaControlledSubstance));
		// The heading text is PACKAGE LABEL.PRINCIPAL DISPLAY PANEL exactly, with a dot and no
		// space between LABEL and PRINCIPAL.
		if (StringUtils.isNotEmpty(fdaPackageLabelPrincipalDisplayPanel))
			result.add(new DrugDetailValueHolder("PACKAGE LABEL.PRINCIPAL DISPLAY PANEL", fdaPackageLabelPrincipalDisplayPanel));
		if (StringUtils.isNotEmpty(fdaQuestions))
			result.add(new DrugDetailValueHolder("QUESTIONS", fdaQuestions));
		if (StringUtils.isNotEmpty(fdaRecentMajorChanges))
			result.add(new DrugDetailValueHolder("RECENT MAJOR CHANGES", fdaRecentMajorChanges));
		if (StringUtils.isNotEmpty(fdaGeneral))
			result.add(new DrugDetailValueHolder("GENERAL", fdaGeneral));
		if (StringUtils.isNotEmpty(fdaReferences))
			result.add(new DrugDetailValueHolder("REFERENCES", fdaReferences));
		if (StringUtils.isNotEmpty(fdaAccessories))
			result.add(new DrugDetailValueHolder("ACCESSORIES", fdaAccessories));
		if (StringUtils.isNotEmpty(fdaCompatibleAccessories))
			result.add(new DrugDetailValueHolder("COMPATIBLE ACCESSORIES", fdaCompatibleAccessories));
		if (StringUtils.isNotEmpty(fdaComponents))
			result.add(new DrugDetailValueHolder("COMPONENTS", fdaComponents));
		if (StringUtils.isNotEmpty(fdaCalibrationInstructions))
			result.add(new DrugDetailValueHolder("CALIBRATION INSTRUCTIONS", fdaCalibrationInstructions));
		if (StringUtils.isNotEmpty(fdaAssemblyOrInstallationInstructions))
			result.add(new DrugDetailValueHolder("ASSEMBLY OR INSTALLATION INSTRUCTIONS", fdaAssemblyOrInstallationInstructions));
		if (StringUtils.isNotEmpty(fdaDiagramOfDevice))
			result.add(new DrugDetailValueHolder("DIAGRAM OF DEVICE", fdaDiagramOfDevice));
		// The heading uses commas, matching the Chinese 清洁、消毒与灭菌说明, which separates the same three
		// items.
		if (StringUtils.isNotEmpty(fdaCleaningDisinfectingAndSterilizationInstructions))
			result.add(new DrugDetailValueHolder("CLEANING, DISINFECTING, AND STERILIZATION INSTRUCTIONS", fdaCleaningDisinfectingAndSterilizationInstructions));
		if (StringUtils.isNotEmpty(fdaHowSupplied))
			result.add(new DrugDetailValueHolder("HOW SUPPLIED", fdaHowSupplied));
		if (StringUtils.isNotEmpty(fdaTroubleshooting))
			result.add(new DrugDetailValueHolder("TROUBLESHOOTING", fdaTroubleshooting));
		if (StringUtils.isNotEmpty(fdaVeterinaryIndications))
			result.add(new DrugDetailValueHolder("VETERINARY INDICATIONS", fdaVeterinaryIndications));
		// Appending revised after every other section means that, when it is set, UPDATED is
		// always the final entry of this list.
		if(StringUtils.isNotEmpty(revised)){
			result.add(new DrugDetailValueHolder("UPDATED", revised));
		}


		// As with the Chinese variant, the list is new on each call and is empty when no tested
		// field passes StringUtils.isNotEmpty.
		return result;
	}



}
