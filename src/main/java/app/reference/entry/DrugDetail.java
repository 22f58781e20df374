/*
 * A Serializable record for a chemical drug's instruction data, with public fields filled by other
 * code. The name getters pass their text to StringCodeHandler.excute. Dosage, indications and
 * specification are first run through HtmlTextCleaner.clean, while getPregnancy returns the raw
 * text. buildDetailList builds ordered label/value holders for display and joins mechanismList
 * into one mechanism-classification text.
 */
package app.reference.entry;

import android.text.TextUtils;

import app.http2.HtmlTextCleaner;
import app.http2.StringUtils;

import com.ky.medical.reference.common.constant.InstructionsTypeEnum;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.StringCodeHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrugDetail implements Serializable {

    /**
     * Serialized objects stay readable only while this value and the field layout stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public String pregnancyGrade;
    public List<MechanismInfo> mechanismList;
    public int generalId;
    public int drugId;
    public String genericName;
    public String tradeName;
    public String englishName;
    public String specification;
    public String indications;
    public String dosage;
    public String pregnancy;
    public int essentialTag;
    public String lactation;
    public String storage;
    public String warning;
    public String remark;
    public int instructionsType;
    public String contraindication;
    public int corporationId;
    public String approveNo;
    public String routes;
    public int otcTag;
    public int highRiskTag;
    public int topicFlag;
    public int yuanyaoTag;
    public int evaluationTag;
    public int bannedTag;
    public int monitorTag;
    public int psychotropicTag;
    public int narcoticTag;
    public int radioTag;
    public int poisonousTag;
    public String mechanismRemark;
    // Read by DrugSearchDao.findChemPreparationDetail / getChemPreparation.
    public int id;
    public int preparationId;
    public int instructionsId;
    public int topicTag;
    public int bannedSubstancesTag;
    public String dosageAdministration;
    public String backgroundPic;
    public String adverseReactions;
    public String contraindications;
    public String precautions;
    public String indicationsText;
    public String recommendedText;
    public String adverseText;
    public String contraindicationsText;
    public String precautionsText;

    /**
     * sortOrder starts at -1 until it is assigned.
     */
    public int sortOrder = -1;


    public CharSequence getDosage() {
        return new StringCodeHandler(HtmlTextCleaner.clean(dosage)).excute();
    }

    public CharSequence getEnglishName() {
        return new StringCodeHandler(englishName).excute();
    }

    public CharSequence getGenericName() {
        return new StringCodeHandler(genericName).excute();
    }

    public CharSequence getIndications() {
        return new StringCodeHandler(HtmlTextCleaner.clean(indications)).excute();
    }

    /**
     * Returned unchanged, with no HTML cleaning and no StringCodeHandler pass.
     */
    public CharSequence getPregnancy() {
        return pregnancy;
    }

    public CharSequence getSpecification() {
        return new StringCodeHandler(HtmlTextCleaner.clean(specification)).excute();
    }

    public CharSequence getTradeName() {
        return new StringCodeHandler(tradeName).excute();
    }

    public String getMechanismRemark() {
        return mechanismRemark;
    }

    public boolean isTopic() {
        // Reads only topicFlag, and only the value 1 counts; topicTag is not consulted.
        return topicFlag == 1;
    }

    public boolean isSimpleInstruction() {
        // Compares with the enum constant's ordinal, so reordering InstructionsTypeEnum changes
        // which stored integers count as simple.
        return InstructionsTypeEnum.simple.ordinal() == instructionsType;
    }

    public int getDrugId() {
        return drugId;
    }

    public void setMechanismRemark(String mechanismRemark) {
        this.mechanismRemark = mechanismRemark;
    }

    public List<DrugDetailValueHolder> buildDetailList() {
        List<DrugDetailValueHolder> drugDetailList = new ArrayList<>();
        // The first two holders are always added with empty values, so the list has at least two
        // entries even when every field is empty.
        drugDetailList.add(new DrugDetailValueHolder("药物分类", ""));
        drugDetailList.add(new DrugDetailValueHolder("药品名称", ""));
        if (StringUtils.isNotEmpty(genericName))
            drugDetailList.add(new DrugDetailValueHolder("通用名", genericName));
        if (StringUtils.isNotEmpty(englishName))
            drugDetailList.add(new DrugDetailValueHolder("英文名", englishName));
        if (StringUtils.isNotEmpty(tradeName))
            drugDetailList.add(new DrugDetailValueHolder("商品名", tradeName));
        // Specification, indications and dosage are cleaned of HTML; the three names are stored as
        // they are.
        if (StringUtils.isNotEmpty(specification))
            drugDetailList.add(new DrugDetailValueHolder("规格", HtmlTextCleaner.clean(specification)));
        if (StringUtils.isNotEmpty(indications))
            drugDetailList.add(new DrugDetailValueHolder("适应症", HtmlTextCleaner.clean(indications)));
        if (StringUtils.isNotEmpty(dosage))
            drugDetailList.add(new DrugDetailValueHolder("用法用量", HtmlTextCleaner.clean(dosage)));
        if (StringUtils.isNotEmpty(pregnancy)) {
            drugDetailList.add(new DrugDetailValueHolder("妊娠分级", pregnancy != null ? pregnancy : ""));
        }
        if (mechanismList != null && mechanismList.size() > 0) {
            // Builds one line per MechanismInfo as category>>[subCategory>>]mechanism. For
            // example, one entry with category A, empty subCategory and mechanism M gives
            // "A>>M\n". A null category or mechanism is appended as the text "null".
            StringBuilder mechanism = new StringBuilder();
            for (MechanismInfo mechanismInfo : mechanismList) {
                // The ingredient-name prefix is added only when the list has more than one entry,
                // so a single-ingredient drug shows just the category path.
                if (mechanismList.size() > 1) {
                    mechanism.append("本品含").append(mechanismInfo.ingredientName).append(",成分类别为:");
                }
                mechanism.append(mechanismInfo.category).append(">>");
                if (!TextUtils.isEmpty(mechanismInfo.subCategory))
                    mechanism.append(mechanismInfo.subCategory).append(">>");
                mechanism.append(mechanismInfo.mechanism).append("\n");
            }
            drugDetailList.add(new DrugDetailValueHolder("机制分类", mechanism.toString()));
        }
        return drugDetailList;
    }

}
