/*
 * Describes one interaction check, between two drugs or between a drug and drink, food or
 * supplements. Jackson reads it from JSON whose keys differ from the field names, and unknown keys
 * are ignored. Getters remove markup before the values are shown: reference blocks from the notes
 * and clinical guidance, and subscript tags from the drug names.
 */
package com.ky.medical.reference.db.bean.expand;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import drug.model.DrugNet;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DrugDrugCheck implements Serializable {

    public int dgCheckId;
    public int dgDrugOneId;//group1:g_check_drug_one.id
    @JsonProperty("drugOneRootId")
    public String dgDrugOneIdStr;
    @JsonProperty("drugOneRootName")
    public String dgDrugOneName;
    @JsonProperty("drugOneName")
    public String dgDrugOneNote;//使用备注
    public int dgDrugTwoId;//group2:g_check_drug_two.id
    @JsonProperty("drugTwoRootId")
    public String dgDrugTwoIdStr;
    @JsonProperty("drugTwoRootName")
    public String dgDrugTwoName;
    @JsonProperty("drugTwoName")
    public String dgDrugTwoNote;//使用备注
    @JsonProperty("effectiveLevel")
    public String dgGrade;//分级
    public int type;//0-药物相互作用 1- 和饮食、饮料的相互作用 2-和食物的相互作用 3-和营养品的相互作用
    public String typeNames;
    @JsonProperty("notes")
    public String dgNotes;
    @JsonProperty("remark")
    public String dgRemark;//评价
    @JsonProperty("dataOrigin")
    public String dgDataOrigin;//参考资料
    @JsonProperty("clinicalGuide")
    public String dgClinicalGuide;//临床指导

    public String drugFoodTabooId;// 对应的食忌药id
    public String drugFoodTabooName;// 对应的食忌药名称
    public String drugFoodTabooParentDrugName;// 对应的食忌药父药品名称
    public String generalIds;// 饮料id或营养品id 多个用逗号隔开
    public String ingredientsName;// 相应的营养品成分或饮料成分的交集
    public String sortId;
    public String sortName; // 大类名称
    public List<DrugNet> drugs; // 推荐

    public String dgDrugNames; //药品名称 多个用、隔开

    /**
     * Null passes through unchanged. The lazy match removes each block on its own, so
     * "a<参>x</参>b<参>y</参>" becomes "ab" and the text between the blocks survives. The dot does not
     * cross line breaks, so a block that spans lines is kept.
     */
    public String getDgClinicalGuide() {
        return dgClinicalGuide == null ? dgClinicalGuide : dgClinicalGuide.replaceAll("<参>.*?</参>", "");
    }

    /**
     * The indexOf test skips both regex passes when there is no '<'. For example, "H<sub>2</sub>O"
     * becomes "H2O".
     */
    public String getDgDrugOneName() {
        return dgDrugOneName.indexOf('<') >= 0 ? dgDrugOneName.replaceAll("<sub>", "").replaceAll("</sub>", "") : dgDrugOneName;
    }

    public String getDgDrugTwoName() {
        return dgDrugTwoName.indexOf('<') >= 0 ? dgDrugTwoName.replaceAll("<sub>", "").replaceAll("</sub>", "") : dgDrugTwoName;
    }

    /**
     * Applies the same reference-block removal as getDgClinicalGuide.
     */
    public String getDgNotes() {
        return dgNotes == null ? dgNotes : dgNotes.replaceAll("<参>.*?</参>", "");
    }
}
