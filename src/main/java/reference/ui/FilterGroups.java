/*
 * Builds the fixed drug search filter sections as FilterGroup objects. Each group has a key,
 * titles, a select mode and FilterBean options whose ids come from the string constants here.
 * buildFilterGroups creates a new list on each call holding six groups in a set order:
 * drug_system, drug_tag, drug_special, drug_special_child, drug_instructions and drug_route. Every
 * group except drug_tag is single-select; drug_tag keeps the FilterGroup default of multi-select.
 */
package reference.ui;

import com.ky.medical.reference.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterGroups {
    /**
     * Option ids are passed as the first FilterBean argument. CHEM_WESTERN and CHEM_KEY share the
     * value "chem", and HERB_CHINESE and HERB_KEY share "herb", so comparing against either name
     * gives the same result.
     */
    public static final String INSTRUCTIONS_YES = "instructions_yes";
    public static final String INSTRUCTIONS_NO = "instructions_no";
    public static final String CHEM_WESTERN = "chem";
    public static final String HERB_CHINESE = "herb";
    public static final String CHEM_KEY = "chem";
    public static final String HERB_KEY = "herb";
    public static final String YUANYAN = "yuanyan";
    public static final String ESSENTIAL = "essential";
    public static final String INSURANCE_JIA = "insurance_jia";
    public static final String INSURANCE_YI = "insurance_yi";
    public static final String HIGH_RISK = "high_risk";
    public static final String INFECTION = "infection";
    public static final String OTC = "otc";
    public static final String RX = "rx";
    public static final String SPORT_DISABLE = "sport_disable";
    public static final String ORAL = "oral";
    public static final String INJECTION = "injection";
    public static final String PART = "part";
    public static final String PREGNANCY = "pregnancy";
    public static final String BREASTFEEDING = "breastfeeding";
    public static final String ELDERLY = "elderly";
    public static final String CHILDREN = "children";
    public static final String LIVER = "liver";
    public static final String RENAL = "renal";
    public static final String AVAILABLE = "available";
    public static final String DISABLE = "disable";
    public static final String CAREFUL = "careful";
    public static final String UNKNOWN = "unknown";

    /**
     * Returns a fresh, mutable list on each call, so callers may change selections or options
     * without affecting later calls.
     */
    public static List<FilterGroup> buildFilterGroups() {
        List<FilterGroup> grops = new ArrayList<>();

        FilterGroup drugSystem = new FilterGroup();
        drugSystem.groupName = "药品体系";
        drugSystem.key = "drug_system";
        drugSystem.selectMode = FilterGroup.SELECT_MODE_SINGLE;
        drugSystem.filters = new ArrayList<>();
        drugSystem.filters.add(new FilterBean(CHEM_WESTERN, "西药"));
        drugSystem.filters.add(new FilterBean(HERB_CHINESE, "中成药"));
        grops.add(drugSystem);

        // No selectMode is set here, so this group stays at SELECT_MODE_MULTI and allows several
        // tags at once.
        FilterGroup drugTag = new FilterGroup();
        drugTag.groupName = "管理标识";
        drugTag.key = "drug_tag";
        drugTag.filters = new ArrayList<>();
        drugTag.filters.add(new FilterBean(YUANYAN, "原研药"));
        drugTag.filters.add(new FilterBean(ESSENTIAL, "基本药物"));
        drugTag.filters.add(new FilterBean(INSURANCE_JIA, "医保甲类"));
        drugTag.filters.add(new FilterBean(INSURANCE_YI, "医保乙类"));
        drugTag.filters.add(new FilterBean(HIGH_RISK, "高警示"));
        drugTag.filters.add(new FilterBean(INFECTION, "抗菌药"));
        drugTag.filters.add(new FilterBean(OTC, "OTC"));
        drugTag.filters.add(new FilterBean(RX, "Rx"));
        drugTag.filters.add(new FilterBean(SPORT_DISABLE, "运动员禁用"));
        grops.add(drugTag);

        // Sets both a group name and a selection title; the group after it sets only a selection
        // title.
        FilterGroup drugSpecial = new FilterGroup();
        drugSpecial.groupName = "特殊人群";
        drugSpecial.selectionTitle = "人群选择";
        drugSpecial.key = "drug_special";
        drugSpecial.selectMode = FilterGroup.SELECT_MODE_SINGLE;
        drugSpecial.filters = new ArrayList<>();
        drugSpecial.filters.add(new FilterBean(PREGNANCY, "妊娠"));
        drugSpecial.filters.add(new FilterBean(BREASTFEEDING, "哺乳"));
        drugSpecial.filters.add(new FilterBean(ELDERLY, "老年"));
        drugSpecial.filters.add(new FilterBean(CHILDREN, "儿童"));
        drugSpecial.filters.add(new FilterBean(LIVER, "肝功能损坏"));
        drugSpecial.filters.add(new FilterBean(RENAL, "肾功能损坏"));
        grops.add(drugSpecial);


        // Has no groupName, so that field stays null and toString prints gropName='null'. It sits
        // directly after drug_special in the list and holds the available, disable and careful
        // grades.
        FilterGroup drugSpecialChild = new FilterGroup();
        drugSpecialChild.selectionTitle = "人群分级";
        drugSpecialChild.key = "drug_special_child";
        drugSpecialChild.selectMode = FilterGroup.SELECT_MODE_SINGLE;
        drugSpecialChild.filters = new ArrayList<>();
        drugSpecialChild.filters.add(new FilterBean(AVAILABLE, "可用"));
        drugSpecialChild.filters.add(new FilterBean(DISABLE, "禁用"));
        drugSpecialChild.filters.add(new FilterBean(CAREFUL, "慎用"));
        grops.add(drugSpecialChild);

        // Options are the instructions_yes and instructions_no ids, and only one of them may be
        // chosen.
        FilterGroup drugInstructions = new FilterGroup();
        drugInstructions.groupName = "超药品说明书";
        drugInstructions.key = "drug_instructions";
        drugInstructions.selectMode = FilterGroup.SELECT_MODE_SINGLE;
        drugInstructions.filters = new ArrayList<>();
        drugInstructions.filters.add(new FilterBean(INSTRUCTIONS_YES, "有"));
        drugInstructions.filters.add(new FilterBean(INSTRUCTIONS_NO, "无"));
        grops.add(drugInstructions);


        // Last group in the list; the order of the adds here is the order callers receive.
        FilterGroup drugRoute = new FilterGroup();
        drugRoute.groupName = "给药途径";
        drugRoute.key = "drug_route";
        drugRoute.selectMode = FilterGroup.SELECT_MODE_SINGLE;
        drugRoute.filters = new ArrayList<>();
        drugRoute.filters.add(new FilterBean(ORAL, "口服"));
        drugRoute.filters.add(new FilterBean(INJECTION, "注射"));
        drugRoute.filters.add(new FilterBean(PART, "局部用药"));
        grops.add(drugRoute);


        return grops;
    }
}
