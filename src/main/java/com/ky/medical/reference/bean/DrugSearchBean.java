/*
 * Describes one drug search result and acts as an ISearch entry. Its fields are public and are
 * filled either by a constructor or by direct assignment: the nine-argument constructor fills the
 * Western-drug and Chinese-medicine name sets, and the five-argument one fills type, names,
 * dsDrugId and entryId. Identity rests on dsDrugId alone, through both equals and hashCode, so two
 * beans with the same dsDrugId count as duplicates in sets and maps. getName builds display text
 * from whichever name fields are filled, while getDataOrigin and getType return fixed ISearch
 * constants no matter what the fields hold.
 */
package com.ky.medical.reference.bean;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：药物辅助检索实体类</>
 */
public class DrugSearchBean implements Serializable, ISearch {
    private static final long serialVersionUID = 1L;
    public int entryId;
    public List<ChildBean> details;
    /**
     * Starts as an empty list, so it is non-null even after the no-arg constructor.
     */
    public List<String> ingredients = new ArrayList<>();//成分code
    public String ingredientIds;
    public String catTreeId;
    public String generalId;
    public int isNewDrug;//是否为新药
    public String corporation_ab;
    public String aliaName;
    public String type;
    public String dsName;
    public String dsKey;
    /**
     * A boxed Integer that is null until set; getId unboxes it.
     */
    public Integer dsId;
    public Integer dsKeyType;
    public Integer dsGeneralId;
    public String dsDrugId;
    public Integer dsOrigin;
    // 是否为复方用药
    public boolean isFuFang;
    public String dsSort;//排序类型
    public int dsHistoryType;
    public int dsDrugType;

    //西药的数据结构
    public String trade_name;
    public String generic_name;
    public String trade_name_alphabet;
    public String trade_name_english;
    public String generic_name_alphabet;
    public String generic_name_english;
    //中药的数据结构
    public String dexedrine_name;
    public String dexedrine_nameAlphabet;
    public String dexedrine_nameEnglish;
    public String corporation;
    public int corporationOrder;

    public boolean isFromCF;
    public boolean isDisease;//是否是疾病

    public DrugSearchBean(String trade_name, String trade_name_alphabet, String trade_name_english,
                          String generic_name, String generic_name_alphabet, String generic_name_english,
                          String dexedrine_name, String dexedrine_nameAlphabet, String dexedrine_nameEnglish) {
        this.trade_name = trade_name;
        this.trade_name_alphabet = trade_name_alphabet;
        this.trade_name_english = trade_name_english;
        this.generic_name = generic_name;
        this.generic_name_alphabet = generic_name_alphabet;
        this.generic_name_english = generic_name_english;
        this.dexedrine_name = dexedrine_name;
        this.dexedrine_nameAlphabet = dexedrine_nameAlphabet;
        this.dexedrine_nameEnglish = dexedrine_nameEnglish;
    }

    public DrugSearchBean(String trade_name, String type, String generic_name, String dsDrugId, int entryId) {
        this.type = type;
        this.trade_name = trade_name;
        this.generic_name = generic_name;
        this.dsDrugId = dsDrugId;
        this.entryId = entryId;
    }

    public DrugSearchBean() {

    }

    /**
     * Compares only dsDrugId. This object's dsDrugId must be set or the call throws
     * NullPointerException, while a null dsDrugId on the other object just gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof DrugSearchBean && dsDrugId.equals(((DrugSearchBean) obj).dsDrugId);
    }

    public String getDsDrugId() {
        return dsDrugId;
    }

    @Override
    public int hashCode() {
        // Based on dsDrugId, matching equals.
        return dsDrugId == null ? 0 : dsDrugId.hashCode();
    }

    /**
     * Takes the first filled source: a non-empty trade_name gives "trade-generic", otherwise
     * dexedrine_name gives "dexedrine-generic", otherwise a non-empty corporation_ab gives
     * "generic-corp", and if none of these is filled, generic_name alone. A non-empty aliaName
     * then overrides any of these with "alias-generic". If the result is still empty, dsName is
     * returned. Example: trade_name "A" with generic_name "B" gives "A-B", and adding aliaName "C"
     * gives "C-B". A null generic_name inside a concatenation appears as the text "null".
     */
    @Override
    @NotNull
    public String getName() {
        String name = "";
        if (!TextUtils.isEmpty(trade_name)) {
            name = trade_name + "-" + generic_name;
        } else if (!TextUtils.isEmpty(dexedrine_name)) {
            name = dexedrine_name + "-" + generic_name;
        } else if (corporation_ab != null && !TextUtils.isEmpty(corporation_ab)) {
            name = generic_name + "-" + corporation_ab;
        } else {
            name = generic_name;
        }
        if (!TextUtils.isEmpty(aliaName)) {
            name = aliaName + "-" + generic_name;
        }
        return TextUtils.isEmpty(name) ? dsName : name;
    }

    /**
     * Returns dsHistoryType, which is 0 unless set.
     */
    @Nullable
    @Override
    public int getHistoryType() {
        return dsHistoryType;
    }

    /**
     * Unboxing dsId throws NullPointerException when dsId was never set.
     */
    @Override
    public int getId() {
        return dsId;
    }

    /**
     * Always the drug-search origin constant, whatever fields are set.
     */
    @Override
    public String getDataOrigin() {
        return ISearch.Companion.getORIGIN_DRUG_SEARCH();
    }

    @Override
    public String getKeywordOrigin() {
        return "";
    }

    @Override
    public @Nullable String getCorporation() {
        return this.corporation;
    }

    /**
     * Always the drug type constant, independent of the public type field.
     */
    @Override
    public String getType() {
        return ISearch.Companion.getTYPE_DRUG();
    }

    /**
     * One detail row under a search result. Each constructor fills a different subset and leaves
     * the rest null, false or 0: the Integer-id form sets id but leaves detailId null, and the
     * other two forms set detailId but leave id null.
     */
    public static class ChildBean implements Serializable {

        private static final long serialVersionUID = 5317239461420067851L;

        public String corporation;
        public String name;
        public String instructionsType;
        public String specificationSimple;
        public String detailId;
        public Integer id;
        public boolean isHighlight;
        public int yuanYanTag;


        public ChildBean(String detailId, String name, String corporation, String instructionsType, String specificationSimple) {
            this.detailId = detailId;
            this.name = name;
            this.corporation = corporation;
            this.instructionsType = instructionsType;
            this.specificationSimple = specificationSimple;
        }

        public ChildBean(Integer id, String name, String corporation) {
            this.id = id;
            this.name = name;
            this.corporation = corporation;
        }

        public ChildBean(String detailId, String name, String corporation, int yuanYanTag) {
            this.detailId = detailId;
            this.name = name;
            this.corporation = corporation;
            this.yuanYanTag = yuanYanTag;
        }
    }
}
