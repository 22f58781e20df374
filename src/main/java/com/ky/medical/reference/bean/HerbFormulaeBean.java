/*
 * Holds one herbal formula record and serves it both as a search item (the formula name as item
 * name, herb type 1) and as a source of detail sections. getHerbCrudeMap turns the fields into an
 * ordered label-to-text map. getValidTitles keeps the labels whose text is present and appends an
 * image section title from the app resources. The map is rebuilt on every call, so it reflects the
 * fields at the time of the call. description, compatibility, detailId and the two phonetic fields
 * are stored but are not part of the map.
 */
package com.ky.medical.reference.bean;

import android.text.TextUtils;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.fragment.SearchHerb;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 中药方剂对象
 *
 */
public class HerbFormulaeBean implements Serializable, SearchHerb.SearchHerbItem {

    /**
     * Starts as an empty list, so getImages returns a non-null list unless the public field is
     * reassigned.
     */
    public List<String> images = new ArrayList<>();
    public String chinesePhoneticAlph;
    public String chinesePhoneticAlphAB;
    /**
     * Java serialization checks this value when reading an instance back; changing it breaks
     * deserializing previously stored instances.
     */
    private static final long serialVersionUID = -3629157193092108216L;
    private Integer id;
    private String formuleaName;//方剂名称
    private String paleoOrigin;//古籍出处
    private String ingredients;   //组成
    private String administration;//用法
    private String effects;//功效
    private String indications;//主治
    private String differentiate;//鉴别
    private String differentialDiagnosis;//辩证要点
    private String modification;//加减变化
    private String newIndications;//现代运用
    private String cautions;//使用注意
    private String paleoOriginAbstract;//古籍摘要
    private String description;//描述
    private String compatibility;//配伍
    private String detailId;

    /**
     * Supplies formuleaName as the item name required by SearchHerb.SearchHerbItem.
     */
    @Override
    @NonNull
    public String getName() {
        return formuleaName;
    }

    @Override
    @NonNull
    public int getHerbType() {
        // Formulas report herb type 1, while HerbCurdeDrugBean reports 0 through the same
        // interface method.
        return 1;
    }

    /**
     * Builds a new LinkedHashMap on each call, so labels keep this insertion order and edits to
     * the returned map never reach the bean. Values may be null.
     */
    public LinkedHashMap<String, String> getHerbCrudeMap() {
        LinkedHashMap<String, String> crudeMap = new LinkedHashMap<String, String>();
        crudeMap.put("【方剂名称】", getFormuleaName());
        crudeMap.put("【古籍出处】", getPaleoOrigin());
        crudeMap.put("【组成】", getIngredients());
        crudeMap.put("【用法】", getAdministration());
        crudeMap.put("【功效】", getEffects());
        crudeMap.put("【主治】", getIndications());
        crudeMap.put("【鉴别】", getDifferentiate());
        crudeMap.put("【辩证要点】", getDifferentialDiagnosis());
        crudeMap.put("【加减变化】", getModification());
        crudeMap.put("【现代运用】", getNewIndications());
        crudeMap.put("【使用注意】", getCautions());
        crudeMap.put("【古籍摘要】", getPaleoOriginAbstract());
        // The value is always the empty string, so this label never passes the presence test in
        // getValidTitles, although it is still present in the map itself.
        crudeMap.put("【相关方剂】", "");
        return crudeMap;
    }

    public String getFormuleaName() {
        return formuleaName;
    }

    public void setFormuleaName(String formuleaName) {
        this.formuleaName = formuleaName;
    }

    public String getPaleoOrigin() {
        return paleoOrigin;
    }

    public void setPaleoOrigin(String paleoOrigin) {
        this.paleoOrigin = paleoOrigin;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getAdministration() {
        return administration;
    }

    public void setAdministration(String administration) {
        this.administration = administration;
    }

    public String getEffects() {
        return effects;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    public String getIndications() {
        return indications;
    }

    public void setIndications(String indications) {
        this.indications = indications;
    }

    public String getDifferentiate() {
        return differentiate;
    }

    public void setDifferentiate(String differentiate) {
        this.differentiate = differentiate;
    }

    public String getDifferentialDiagnosis() {
        return differentialDiagnosis;
    }

    public void setDifferentialDiagnosis(String differentialDiagnosis) {
        this.differentialDiagnosis = differentialDiagnosis;
    }

    public String getModification() {
        return modification;
    }

    public void setModification(String modification) {
        this.modification = modification;
    }

    public String getNewIndications() {
        return newIndications;
    }

    public void setNewIndications(String newIndications) {
        this.newIndications = newIndications;
    }

    public String getCautions() {
        return cautions;
    }

    public void setCautions(String cautions) {
        this.cautions = cautions;
    }

    public String getPaleoOriginAbstract() {
        return paleoOriginAbstract;
    }

    public void setPaleoOriginAbstract(String paleoOriginAbstract) {
        this.paleoOriginAbstract = paleoOriginAbstract;
    }

    /**
     * Returns the field's own list, so changes made by the caller change this bean's images.
     */
    public List<String> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public void setCompatibility(String compatibility) {
        this.compatibility = compatibility;
    }

    public String getChinesePhoneticAlph() {
        return chinesePhoneticAlph;
    }

    public void setChinesePhoneticAlph(String chinesePhoneticAlph) {
        this.chinesePhoneticAlph = chinesePhoneticAlph;
    }

    public String getChinesePhoneticAlphAB() {
        return chinesePhoneticAlphAB;
    }

    public void setChinesePhoneticAlphAB(String chinesePhoneticAlphAB) {
        this.chinesePhoneticAlphAB = chinesePhoneticAlphAB;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the map's labels that have content, in map order, followed by the image title. For
     * example, with only formuleaName and ingredients set, the result is 【方剂名称】, 【组成】, then the
     * image title; 【相关方剂】 is always left out.
     */
    public List<String> getValidTitles() {
        LinkedHashMap<String, String> herbCrudeMap = getHerbCrudeMap();
        List<String> ret = new ArrayList<>();
        for (Map.Entry<String, String> crudeEntry : herbCrudeMap.entrySet()) {
            String key = crudeEntry.getKey();
            String value = crudeEntry.getValue();
            // null, the empty string and the literal text "null" all count as missing, so no
            // section is listed for them.
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                ret.add(key);
            }
        }

        // Added even when images is empty, so the result is never empty. Requires
        // DrugrefApplication.Instance to be set.
        ret.add(DrugrefApplication.Instance.getString(R.string.text_herb_crude_drug_img));
        return ret;
    }
}
