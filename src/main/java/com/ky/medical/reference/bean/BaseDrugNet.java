/*
 * Holds one drug's full detail record as public fields. These cover label sections such as
 * ingredients, indications and cautions, maker and approval data, classification tags, Chinese
 * grading notes, and a large block of fda-prefixed label sections. The @SerializedName on
 * m_package shows that Gson binds JSON keys to these fields by name. toList turns a fixed subset
 * of the text fields into ordered label/value rows of DrugDetailValueHolder and skips the empty
 * ones. getRoute joins the route list into one string. The nested classes hold agent contact data,
 * category nodes, FDA-linked instruction entries and a guide scheme.
 */
package com.ky.medical.reference.bean;

import com.ky.medical.reference.common.util.DrugDetailValueHolder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.http2.StringUtils;

public class BaseDrugNet implements Serializable {
    /**
     * Record identifier kept as a String; FdaData entries carry their own detailId of the same
     * type.
     */
    public String detailId;

    public String specification;

    public String issued;

    public String revised;

    public String packageCorpName;

    public String corporationName;

    public String corporationEnglishName;

    public String approvalNo;


    /**
     * The tag fields are plain strings that this class never parses or compares, so their allowed
     * values are fixed by whatever fills them.
     */
    public String essentialDrugsTag;

    public String infectionDrugTag;

    public String monitorDrugTag;

    public String poisonousTag;

    public String psychotropicTag;

    public String radioTag;

    public String insuranceTag;

    public String narcoticTag;

    public String otcTag;

    public String bannedSubstancesTag;

    public String radioactivityAndTime;

    public String radionuclideHalflife; //放射年限

    public String radiationAbsorbedDose; //辐射吸收剂量

    public String storage;

    public String antibiosisGrade;

    public String trademarkFormat;

    public String kosId;

    public String registerNo;

    public String usefulLife; //有效期

    /**
     * Primitive long, so it reads 0 when never set, while the String fields around it stay null.
     */
    public long kosIdForDrugSubstance;

    public String kosNameForDrugSubstance;

    public String agentCorpName; //境内联系机构
    public String noticeUrl; //说明书链接

    //是否为原研药品
    public String yuanYanYaoTag;

    public String noticeShareUrl;

    public String yiZhiXingPingJiaTag; //一致性评价

    public String pil;

    /**
     * Read by toList, which checks it for null before using its name as the 境内联系机构 row.
     */
    public AgentData agentCorpInfo; //境内联系机构信息
    /**
     * Two-level list of category nodes, each with a tree code and tree name; toList adds an empty
     * 药物分类 row instead of reading this list.
     */
    public List<List<BaseDrugNet.ListCateData>> listCate; //药物分类

    public String introduction; //使用说明
    public String warning;
    public String ingredients; //成分
    public String ingredientAndCharacters;//成分与性状
    public String characters;
    public String indications; //适应症
    public String routes;
    public String dosageAndAdministration;
    public String adverseReactions;
    public String immunizationProgramesAndDose;
    public String pharmacologyAndIndication;
    public String vaccineRecipients;
    public String clinicalTrials;
    public String toxicological;
    public int pharmacokineticsParentDataFlag;

    public List<String> chemParentNameList;
    public List<String> chemParentDrugIdList;

    public String contraindications;
    public String cautions;
    public String pregnancyAndNursingMothers;
    public String pediatricUse;
    public String geriatricUse;
    public String interaction;
    public String overdosage;
    public String pharmacological;
    public String implementStandard;
    public String pharmacokinetics;
    /**
     * package is a Java keyword and cannot be a field name, so the annotation binds the JSON key
     * "package" to this field; toList shows it as the 包装 row.
     */
    @SerializedName("package")
    public String m_package;
    public String dexedrineName;
    public String effectsAndIndications;
    public String manufactureAddress;

    public String corporationNameFrom;
    public String averagePrice;
    public String priceRange;
    public String clientCorpName;
    public String genericName;
    public String englishNameFormat;
    public String chinesePhoneticAlphabet;
    public String prescription;
    public String actionCategory;
    public String topicTag;  //是否为外用药

    public String warningsMarks; //警示语

    public String gravidityGrading;//孕妇分级
    public String nursingGrading;
    public String suckleDescription;//哺乳期妇女用药说明
    public String suckleGrade;//哺乳分级
    public String reference;

    /**
     * Each entry holds only a detailId and a genericName.
     */
    public List<FdaData> fdaRelatedInstructionList;

    public String type;

    public String instructionsType;



    /**
     * The fda-prefixed fields are carried as raw strings; toList reads none of them, so they never
     * appear in its rows.
     */
    public String fdaStatementOfIdentity; //声明标识
    public String fdaAheadPart;

    public String fdaDrugAndOrLaboratoryTestInteractions;
    public String fdaMechanismOfAction;
    public String fdaRecentMajorChanges;
    public String fdaClinicalPharmacology;
    public String fdaWarningsAndPrecautions;

    public String fdaInformationForPatients;
    public String fdaIndicationsAndUsage;
    public String fdaActDefinition;
    public String fdaHealthCareProviderLetter;
    public String fdaPatientCounselingInformation;
    public String fdaStopUse;
    public String fdaAssemblyOrInstallationInstructions;
    public String fdaHowSupplied;
    public String fdaPharmacogenomics;
    public String fdaPackageLabelPrincipalDisplayPanel;
    public String fdaCalibrationInstructions;

    public String fdaSupplementalPatientInformation;

    public String fdaRemsMedicationGuide;

    public String fdaAskDoctor;

    public String fdaRisks;
    public String fdaGeneral;

    public String fdaInstructionsForUse;

    public String fdaTeratogenicEffects;
    public String fdaRemsGoals;
    public String fdaNonteratogenicEffects;

    public String fdaClinicalTrialsExperience;
    public String fdaVeterinaryIndications;
    public String fdaGuaranteedAnalysisOfFeed;
    public String fdaCategory;
    public String fdaCleaningDisinfectingAndSterilizationInstructions;
    public String fdaHealthClaim;
    public String fdaEnvironmentalWarning;
    public String fdaComponents;
    public String fdaInformationForOwnersCaregivers;
    public String fdaInactiveIngredient;
    public String fdaAnimalPharmacologyAndOrToxicology;
    public String fdaApprovalStatus;
    public String fdaCarcinogenesisAndMutagenesisAndImpairmentOfFertility;
    public String fdaDrugAbuseAndDependence;
    public String fdaGeneralPrecautions;
    public String fdaRouteMethodAndFrequencyOfAdministration;
    public String fdaWhenUsing;
    public String fdaFemalesAndMalesOfReproductivePotential;
    public String fdaDependence;
    public String fdaRenalImpairmentSubsection;
    public String fdaLactation;
    public String fdaLaborAndDelivery;
    public String fdaLaboratoryTests;
    public String fdaNonclinicalToxicology;
    public String fdaPatientMedicationInformation;
    public String fdaAccessories;
    public String fdaCompatibleAccessories;
    public String fdaMicrobiology;
    public String fdaSplUnclassified;
    public String fdaSplProductDataElements;
    public String fdaSplIndexingDataElements;
    public String fdaControlledSubstance;
    public String fdaFoodSafetyWarning;
    public String fdaQuestions;
    public String fdaPrecautionsPatientInformation; //给 患者的信息
    public String fdaUserSafetyWarnings;
    public String fdaPregnancy;
    public String fdaNursingMothers;
    public String fdaSplSupplementalPatientMaterial;
    public String fdaReferences;

    public String fdaSplPatientPackageInsert;
    public String fdaPurpose;
    public String fdaSplListingDataElements;
    public String fdaSplMeguide;
    public String fdaDescription;
    public String fdaAbuse;
    public String fdaDoNotUse;
    public String fdaSafeHandlingWarning;
    public String fdaClinicalStudies;
    public String  fdaDosageForms;
    public String fdaTroubleshooting;
    public String fdaMarketingStatus;
    public String fdaPostmarketingExperience;
    public String fdaOtherSafetyInformation;
    public String fdaKeepOutOfReachOfChildren;
    public String fdaPharmacodynamics;
    public String fdaManufacturedProduct;
    public String fdaDisposalAndWasteHandling;
    public String fdaDiagramOfDevice;
    public String fdaNdcCode;
    public String fdaSummaryOfSafetyAndEffectiveness;

    public String fdaUseInSpecialPopulations;
    public String fdaPrecautions;
    public String fdaPregnancyOrBreastFeeding;
    public String fdaImmunogenicity;
    public String fdaHepaticImpairmentSubsection;

    public String importLicenceNo;

    /**
     * generalId is a primitive int, 0 when unset, while id is a String; they are separate values
     * and this class reads neither.
     */
    public int generalId;
    public String id;



    public BaseDrugNet.GuideScheme guideMedicationProtocol;//用药指南方案
    /**
     * These two lists start empty rather than null, so callers can iterate them without a null
     * check unless something later assigns null.
     */
    public List<String> hepatotoxicity = new ArrayList<>(); //肝毒性
    public List<String> nephrotoxicity = new ArrayList<>(); //肾毒性

    public String packageManufactureAddress;

    public String highRiskTag; //高危药物标签

    // 给药途径以"-"连接
    public String getRoute(){
        // Concatenates the entries with "-" between them, e.g. ["a","b","c"] gives "a" at i=0,
        // "a-b" at i=1 and "a-b-c" at i=2. An empty list returns "". route has no initializer, so
        // it must be assigned before this is called or route.size() throws NullPointerException.
        String joinedRoute= "";
        for (int i=0;i<route.size();i++){
            if (i==0){
                joinedRoute=route.get(i);
            }else {
                joinedRoute=joinedRoute+"-"+route.get(i);
            }
        }
        return joinedRoute;
    }
    /**
     * Declared below getRoute but read by it; it stays null until assigned.
     */
    public List<String> route;//给药途径

    /**
     * Non-static inner class, so creating one directly needs an enclosing BaseDrugNet instance;
     * listCate holds these inside nested lists.
     */
    public class ListCateData implements Serializable {
        private String treeCode;
        private String treeName;

        public String getTreeCode() {
            return treeCode;
        }

        public void setTreeCode(String treeCode) {
            this.treeCode = treeCode;
        }

        public String getTreeName() {
            return treeName;
        }

        public void setTreeName(String treeName) {
            this.treeName = treeName;
        }

    }

    /**
     * Element type of fdaRelatedInstructionList; it stores only a detailId and genericName pair.
     */
    public class FdaData implements Serializable {
        private String detailId;
        private String genericName;

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setGenericName(String genericName) {
            this.genericName = genericName;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getGenericName() {
            return genericName;
        }
    }

    /**
     * Type of guideMedicationProtocol; its single field is people.
     */
    public class GuideScheme implements Serializable {
        private String people;

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }
    }

    /**
     * Contact record behind agentCorpInfo. toList reads its private name field directly, which the
     * enclosing class is allowed to do, and ignores the other fields.
     */
    public class AgentData implements Serializable {
        private String address;
        private String chinaOffice;
        private String fax;
        private String linkman;
        private String name;
        private String notes;
        private String postCode;
        private String provinceOrCountry;
        private String saleDepartment;
        private String tel;
        private String url;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getChinaOffice() {
            return chinaOffice;
        }

        public void setChinaOffice(String chinaOffice) {
            this.chinaOffice = chinaOffice;
        }

        public String getFax() {
            return fax;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getProvinceOrCountry() {
            return provinceOrCountry;
        }

        public void setProvinceOrCountry(String provinceOrCountry) {
            this.provinceOrCountry = provinceOrCountry;
        }

        public String getSaleDepartment() {
            return saleDepartment;
        }

        public void setSaleDepartment(String saleDepartment) {
            this.saleDepartment = saleDepartment;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Builds the rows in a fixed order. The 药物分类 and 药品名称 rows are always added first with empty
     * values, and every later row is added only when StringUtils.isNotEmpty accepts its field. For
     * example, with only genericName "X" and specification "10mg" set, the result has four rows:
     * 药物分类, 药品名称, 通用名=X and 规格=10mg.
     */
    public List<DrugDetailValueHolder> toList() {
        List<DrugDetailValueHolder> list = new ArrayList<>();
        list.add(new DrugDetailValueHolder("药物分类",""));
        list.add(new DrugDetailValueHolder("药品名称",""));
        // The warning row comes right after the two fixed rows, ahead of every name row.
        if (StringUtils.isNotEmpty(warningsMarks)) list.add(new DrugDetailValueHolder("警示语", warningsMarks));
        if (StringUtils.isNotEmpty(genericName))
            list.add(new DrugDetailValueHolder("通用名", genericName));

        if (StringUtils.isNotEmpty(trademarkFormat))
            list.add(new DrugDetailValueHolder("商品名", trademarkFormat));
        if (StringUtils.isNotEmpty(englishNameFormat)) {
            list.add(new DrugDetailValueHolder("英文名", englishNameFormat));
        }
        if (StringUtils.isNotEmpty(chinesePhoneticAlphabet)) {
            list.add(new DrugDetailValueHolder("汉语拼音", chinesePhoneticAlphabet));
        }
        // ingredients, ingredientAndCharacters and characters are checked independently, so when
        // more than one is set, all of them appear as separate rows.
        if (StringUtils.isNotEmpty(ingredients)) {
            list.add(new DrugDetailValueHolder("成份", ingredients));
        }
        if (StringUtils.isNotEmpty(ingredientAndCharacters)) {
            list.add(new DrugDetailValueHolder("成份与性状", ingredientAndCharacters));
        }
        if (StringUtils.isNotEmpty(characters)) {
            list.add(new DrugDetailValueHolder("性状", characters));
        }
        if (StringUtils.isNotEmpty(indications)) {
            list.add(new DrugDetailValueHolder("适应症", indications));
        }
        if (StringUtils.isNotEmpty(specification)) {
            list.add(new DrugDetailValueHolder("规格", specification));
        }
        if (StringUtils.isNotEmpty(dosageAndAdministration)) {
            list.add(new DrugDetailValueHolder("用法用量", dosageAndAdministration));
        }
        if (StringUtils.isNotEmpty(introduction)) {
            list.add(new DrugDetailValueHolder("使用说明", introduction));
        }
        if (StringUtils.isNotEmpty(immunizationProgramesAndDose)) {
            list.add(new DrugDetailValueHolder("免疫程序和剂量", immunizationProgramesAndDose));
        }

        if (StringUtils.isNotEmpty(pharmacologyAndIndication)) {
            list.add(new DrugDetailValueHolder("作用与用途",  pharmacologyAndIndication));
        }
        if (StringUtils.isNotEmpty(effectsAndIndications)) {
            list.add(new DrugDetailValueHolder("功能主治", effectsAndIndications));
        }
        if (StringUtils.isNotEmpty(vaccineRecipients)) {
            list.add(new DrugDetailValueHolder("接种对象",  vaccineRecipients));
        }
        if (StringUtils.isNotEmpty(adverseReactions)) {
            list.add(new DrugDetailValueHolder("不良反应",  adverseReactions));
        }
        if (StringUtils.isNotEmpty(contraindications)) {
            list.add(new DrugDetailValueHolder("禁忌",  contraindications));
        }
        if (StringUtils.isNotEmpty(cautions)) {
            list.add(new DrugDetailValueHolder("注意事项", cautions));
        }
        if (StringUtils.isNotEmpty(pregnancyAndNursingMothers)) {
            list.add(new DrugDetailValueHolder("孕妇及哺乳期妇女用药",pregnancyAndNursingMothers));
        }
        if (StringUtils.isNotEmpty(pediatricUse)) {
            list.add(new DrugDetailValueHolder("儿童用药",  pediatricUse));
        }
        if (StringUtils.isNotEmpty(geriatricUse)) {
            list.add(new DrugDetailValueHolder("老年患者用药",  geriatricUse));
        }
        // The 药物相互作用 row comes from interaction; the separate drugInteraction field is not read
        // here.
        if (StringUtils.isNotEmpty(interaction)) {
            list.add(new DrugDetailValueHolder("药物相互作用",  interaction));
        }
        if (StringUtils.isNotEmpty(overdosage)) {
            list.add(new DrugDetailValueHolder("药物过量",  overdosage));
        }
        if (StringUtils.isNotEmpty(clinicalTrials)) {
            list.add(new DrugDetailValueHolder("临床试验", clinicalTrials));
        }
        if (StringUtils.isNotEmpty(toxicological)) {
            list.add(new DrugDetailValueHolder("药理毒理",  toxicological));
        }
        if (StringUtils.isNotEmpty(pharmacokinetics)) {
            list.add(new DrugDetailValueHolder("药代动力学", pharmacokinetics));
        }
        if(StringUtils.isNotEmpty(actionCategory)){
            list.add(new DrugDetailValueHolder("作用分类",actionCategory));
        }
        // Storage, package, shelf-life and standard rows follow the clinical sections, then the
        // approval and registration numbers.
        if (StringUtils.isNotEmpty(storage)) list.add(new DrugDetailValueHolder("贮藏", storage));

        if (StringUtils.isNotEmpty(m_package))
            list.add(new DrugDetailValueHolder("包装", m_package));
        if (StringUtils.isNotEmpty(usefulLife)) {
            list.add(new DrugDetailValueHolder("有效期", usefulLife));
        }
        if (StringUtils.isNotEmpty(implementStandard)) {
            list.add(new DrugDetailValueHolder("执行标准", implementStandard));
        }
        // approvalNo, registerNo and importLicenceNo each add their own row when set, so one
        // record can show several of these numbers.
        if (StringUtils.isNotEmpty(approvalNo)) {
            list.add(new DrugDetailValueHolder("批准文号", approvalNo));
        }
        if (StringUtils.isNotEmpty(registerNo)) {
            list.add(new DrugDetailValueHolder("进口药品注册证号", registerNo));
        }
        if (StringUtils.isNotEmpty(importLicenceNo)) {
            list.add(new DrugDetailValueHolder("进口许可证号", importLicenceNo));
        }
        // Of the company fields, only corporationName and clientCorpName become rows;
        // packageCorpName, agentCorpName and corporationEnglishName are not read here.
        if (StringUtils.isNotEmpty(corporationName)) {
            list.add(new DrugDetailValueHolder("生产企业", corporationName));
        }
        if (StringUtils.isNotEmpty(clientCorpName)) {
            list.add(new DrugDetailValueHolder("上市许可持有人", clientCorpName));
        }
        // The issued and revised dates are shown exactly as stored, without parsing.
        if (StringUtils.isNotEmpty(issued)) {
            list.add(new DrugDetailValueHolder("核准日期", issued));
        }
        if (StringUtils.isNotEmpty(revised)) {
            list.add(new DrugDetailValueHolder("修订日期", revised));
        }

        // pregnancyGrade is declared after this method; gravidityGrading and the other grading
        // fields above are not read here.
        if (StringUtils.isNotEmpty(pregnancyGrade)) {
            list.add(new DrugDetailValueHolder("妊娠分级", pregnancyGrade));
        }
        // The null test must come first, because agentCorpInfo is an object reference and reading
        // name through a null one would throw NullPointerException.
        if (agentCorpInfo != null && StringUtils.isNotEmpty(agentCorpInfo.name)) {
            list.add(new DrugDetailValueHolder("境内联系机构", agentCorpInfo.name));
        }
        // A new list is built on every call, so a caller may change it without affecting this
        // object.
        return list;
    }

    /**
     * Source of the 妊娠分级 row in toList.
     */
    public String pregnancyGrade;//  妊娠分级

    /**
     * Separate from interaction, which is the field toList shows as 药物相互作用.
     */
    public String drugInteraction;//药物相互作用

    public String pregnancyDescription;

    public String suckleOrigin;

    public String pregnancyOrigin;
}
