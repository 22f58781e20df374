/*
 * A Serializable record for a herbal drug's instruction data, with public fields set by other
 * code. The CharSequence getters pass a field to StringCodeHandler.excute; most first run it
 * through HtmlTextCleaner.clean, while genericName and tradeName go in without cleaning.
 * buildDetailList turns the non-empty fields into label/value pairs in a fixed order.
 */
package app.reference.entry;

import app.http2.HtmlTextCleaner;
import app.http2.StringUtils;

import com.ky.medical.reference.common.constant.InstructionsTypeEnum;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.common.util.StringCodeHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrugSummary implements Serializable {
    /**
     * Serialized objects stay readable only while this value and the field layout stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public int id;
    public int generalId;
    public String genericName;
    public String tradeName;
    public String specification;
    public String indication;
    public String composition;
    public String pharmacology;
    public String contraindication;
    public String dosage;
    public String warning;
    public String remark;
    public int instructionsType;
    public int otcFlag;
    public String routes;
    public String approveNo;
    public int radioTag;
    public int narcoticTag;
    public int pregnancyTag;
    public int monitorTag;
    public int yuanyaoTag;
    public int drugId;
    public String englishName;
    /**
     * status starts at 0 unless it is assigned.
     */
    public int status = 0;
    public String usageInstructions;
    public int sortNo;
    public String actionClass;
    public String storage;
    // Read by DrugSearchDao.getHerbPreparation / getHerbPreparationByGeneralId.
    public int preparationId;
    public int instructionsId;
    public int essentialTag;
    public int topicTag;
    public int psychotropicTag;
    public int bannedSubstancesTag;
    public int poisonousTag;
    public String dosageAdministration;
    public String effectsIndications;
    public String ingredients;
    public String toxicologyText;
    public String recommendedText;
    public String adverseText;
    public String precautionsText;
    public String interactionsText;
    public String storageText;

    /**
     * Indication, composition, specification and dosage are cleaned of HTML before code handling;
     * the name getters skip that step.
     */
    public CharSequence getIndication() {
        return new StringCodeHandler(HtmlTextCleaner.clean(indication)).excute();
    }

    public CharSequence getGenericName() {
        return new StringCodeHandler(genericName).excute();
    }

    public CharSequence getComposition() {
        return new StringCodeHandler(HtmlTextCleaner.clean(composition)).excute();
    }

    public CharSequence getSpecification() {
        return new StringCodeHandler(HtmlTextCleaner.clean(specification)).excute();
    }

    public CharSequence getTradeName() {
        return new StringCodeHandler(tradeName).excute();
    }

    public boolean isOtc(){
        // True only when otcFlag is exactly 1; any other value, including 0 or 2, means not OTC.
        return otcFlag == 1;
    }

    public boolean isSimpleInstruction() {
        // Compares with the enum constant's ordinal, so reordering InstructionsTypeEnum changes
        // which stored integers count as simple.
        return InstructionsTypeEnum.simple.ordinal() == instructionsType;
    }

    public int getDrugId() {
        return drugId;
    }

    public CharSequence getDosage() {
        return new StringCodeHandler(HtmlTextCleaner.clean(dosage)).excute();
    }

    public List<DrugDetailValueHolder> buildDetailList(){
        List<DrugDetailValueHolder> drugDetailList = new ArrayList<>();
        // The first two holders are always added with empty values, so even a record with every
        // field empty yields two entries.
        drugDetailList.add(new DrugDetailValueHolder("药物分类",""));
        drugDetailList.add(new DrugDetailValueHolder("药品名称",""));
        if (StringUtils.isNotEmpty(genericName))
            drugDetailList.add(new DrugDetailValueHolder("通用名",genericName));
        if (StringUtils.isNotEmpty(tradeName))
            drugDetailList.add(new DrugDetailValueHolder("商品名",tradeName));
        // Composition, specification, indication, dosage and usage instructions are cleaned of
        // HTML. genericName, tradeName and actionClass are stored as they are.
        if (StringUtils.isNotEmpty(composition))
            drugDetailList.add(new DrugDetailValueHolder("成份",HtmlTextCleaner.clean(composition)));
        if (StringUtils.isNotEmpty(specification))
            drugDetailList.add(new DrugDetailValueHolder("规格",HtmlTextCleaner.clean(specification)));
        if (StringUtils.isNotEmpty(indication))
            drugDetailList.add(new DrugDetailValueHolder("功能主治",HtmlTextCleaner.clean(indication)));
        if (StringUtils.isNotEmpty(dosage))
            drugDetailList.add(new DrugDetailValueHolder("用法用量",HtmlTextCleaner.clean(dosage)));
        if (StringUtils.isNotEmpty(actionClass))
            drugDetailList.add(new DrugDetailValueHolder("作用分类",actionClass));
        if (StringUtils.isNotEmpty(usageInstructions))
            drugDetailList.add(new DrugDetailValueHolder("使用说明",HtmlTextCleaner.clean(usageInstructions)));
        return drugDetailList;
    }

}
