/*
 * Holds one crude herb record as public fields with getters and setters, and turns those fields
 * into labelled display sections. getChineseIntroduction and getWesternIntroduction each build a
 * LinkedHashMap from a bracketed Chinese heading to a raw field value, so the order of the puts is
 * the display order. getValidTitles walks both maps, keeps the headings whose values are neither
 * empty nor the literal text "null", and appends an image-section title read from the
 * application's string resources. For the search-item and drug-item interfaces, every instance
 * reports type "prescription", herb type 1 and its generic name.
 */
package com.ky.medical.reference.bean;

import android.text.TextUtils;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.fragment.SearchHerb;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import drug.model.DrugItem2;

/**
 * Serializable, so every instance field here, including the images list, is part of the serialized
 * form; the serialVersionUID below fixes the stream version.
 */
public class HerbPrescriptionDrugBean implements Serializable, SearchHerb.SearchHerbItem, DrugItem2 {
    private static final long serialVersionUID = -5835336251717245145L;
    /**
     * id is a boxed Integer and can be null when absent, while herbCrudeId below is a primitive
     * int that defaults to 0.
     */
    public Integer id;

    public int herbCrudeId;//中药材id

    public String herbsResource;

    public String channelTropism;

    public String cats;

    public String propertiesAndFlavours;

    public String dosageAndAdministration;

    public String collection;

    public String storage;

    public String origin;

    public String chinesePhoneticAlphabet;

    public String effects;

    /**
     * getWesternIntroduction shows add3 under the pregnancy-notes heading.
     */
    public String add3;

    public String differentiate;

    public String cautions;

    public String pharmacologicalAction;

    public String characters;

    public String adversPeactions;

    public String chinesePhoneticAlphAB;

    public String processing;

    public String chinesePhoneticAlph;

    public String madeMethod;

    public String indications;

    /**
     * This is a separate field from paleoOriginAbstract below; getChineseIntroduction shows it
     * under the classical-source-of-name heading, and shows paleoOriginAbstract under the
     * classical-excerpts heading.
     */
    public String paleoOriginAbsteact;

    public String chemIngredients;

    public String genericName;

    public String notes;

    public String paleoOriginAbstract;

    public String englishName;

    public String genericId;

    public String poisonousTag;

    public int pos;
    public int page;

    /**
     * Starts as an empty list, and getImages returns this same list object, so a caller that adds
     * to the returned list changes this bean.
     */
    public List<String> images = new ArrayList<>();

    /**
     * Builds a new map on every call, so callers can change the result freely. Values are the raw
     * fields and may be null, empty or the text "null", so display code must filter them the way
     * getValidTitles does. All twenty keys are distinct literals, so each put adds an entry rather
     * than replacing one.
     */
    public LinkedHashMap<String, String> getChineseIntroduction() {
        LinkedHashMap<String, String> chinese = new LinkedHashMap<>();
        chinese.put("【中药名】", getGenericName());
        chinese.put("【汉语拼音】", getChinesePhoneticAlphabet());
        chinese.put("【英文名】", getEnglishName());
        chinese.put("【中药名来源】", getOrigin());
        chinese.put("【中药名古籍出处】", getPaleoOriginAbsteact());
        chinese.put("【药用部位】", getHerbsResource());
        chinese.put("【主要产地】", getOrigin());
        chinese.put("【采集】", getCollection());
        chinese.put("【制法】", getMadeMethod());
        chinese.put("【炮制】", getProcessing());
        chinese.put("【性状】", getCharacters());
        chinese.put("【贮藏】", getStorage());
        chinese.put("【药性】", getPropertiesAndFlavours());
        chinese.put("【归经】", getChannelTropism());
        chinese.put("【应用】", getIndications());
        chinese.put("【功效】", getEffects());
        chinese.put("【用法用量】", getDosageAndAdministration());
        chinese.put("【使用注意】", getCautions());
        chinese.put("【鉴别用药】", getDifferentiate());
        chinese.put("【古籍摘要】", getPaleoOriginAbstract());
        return chinese;
    }

    /**
     * Returns true as soon as any of the five western values has real text. For example, if only
     * notes is "x" the result is true; if every value is null, "" or "null", the result is false.
     */
    public boolean hasWesternIntroduction() {
        LinkedHashMap<String, String> westernData = getWesternIntroduction();
        for (String value : westernData.values()) {
            // TextUtils.isEmpty treats both null and "" as empty, and calling equals on the
            // constant cannot throw on a null value.
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) return true;
        }
        return false;
    }

    /**
     * 有内容的标题，末尾附药材图片标题
     *
     * @return List<String>
     */
    public List<String> getValidTitles() {
        // Chinese headings come first and western headings follow, each group in the order of its
        // map. For example, if only genericName is "X" and notes is "Y", the result is 【中药名】, 【说明】
        // and then the image title.
        LinkedHashMap<String, String> chinese = getChineseIntroduction();
        LinkedHashMap<String, String> western = getWesternIntroduction();
        List<String> mTitles = new ArrayList<>();

        for (Map.Entry<String, String> entry : chinese.entrySet()) {
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                mTitles.add(entry.getKey());
            }
        }
        // This uses the same emptiness test as hasWesternIntroduction, so a western heading
        // appears here exactly when that method would count it.
        for (Map.Entry<String, String> entry : western.entrySet()) {
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                mTitles.add(entry.getKey());
            }
        }
        // The image title is added even when images is empty, so the returned list always has at
        // least one element. It is read through DrugrefApplication.Instance, so that instance must
        // exist when this method runs.
        mTitles.add(DrugrefApplication.Instance.getString(R.string.text_herb_crude_drug_img));
        return mTitles;
    }

    /**
     * Same shape as getChineseIntroduction: a new insertion-ordered map on each call, with five
     * distinct headings and raw values that may be null.
     */
    public LinkedHashMap<String, String> getWesternIntroduction() {
        LinkedHashMap<String, String> chinese = new LinkedHashMap<>();
        chinese.put("【化学成分】", getChemIngredients());
        chinese.put("【药理作用】", getPharmacologicalAction());
        chinese.put("【不良反应】", getAdversPeactions());
        chinese.put("【说明】", getNotes());
        chinese.put("【妊娠说明】", getAdd3());
        return chinese;
    }

    @NotNull
    @Override
    public String getType() {
        // A fixed value for every instance, so every herb record reports the same type to the
        // search-item interface.
        return "prescription";
    }

    @NotNull
    @Override
    public String getName() {
        // Returns the same value as getGenericName.
        return genericName;
    }

    @Override
    public int getHerbType() {
        // Every instance reports herb type 1, whatever its fields hold.
        return 1;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getHerbsResource() {
        return herbsResource;
    }

    public void setHerbsResource(String herbsResource) {
        this.herbsResource = herbsResource;
    }

    public String getChannelTropism() {
        return channelTropism;
    }

    public void setChannelTropism(String channelTropism) {
        this.channelTropism = channelTropism;
    }

    public String getCats() {
        return cats;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public String getPropertiesAndFlavours() {
        return propertiesAndFlavours;
    }

    public void setPropertiesAndFlavours(String propertiesAndFlavours) {
        this.propertiesAndFlavours = propertiesAndFlavours;
    }

    public String getDosageAndAdministration() {
        return dosageAndAdministration;
    }

    public void setDosageAndAdministration(String dosageAndAdministration) {
        this.dosageAndAdministration = dosageAndAdministration;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getChinesePhoneticAlphabet() {
        return chinesePhoneticAlphabet;
    }

    public void setChinesePhoneticAlphabet(String chinesePhoneticAlphabet) {
        this.chinesePhoneticAlphabet = chinesePhoneticAlphabet;
    }

    public String getEffects() {
        return effects;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    public String getAdd3() {
        return add3;
    }

    public void setAdd3(String add3) {
        this.add3 = add3;
    }

    public String getDifferentiate() {
        return differentiate;
    }

    public void setDifferentiate(String differentiate) {
        this.differentiate = differentiate;
    }

    public String getCautions() {
        return cautions;
    }

    public void setCautions(String cautions) {
        this.cautions = cautions;
    }

    public String getPharmacologicalAction() {
        return pharmacologicalAction;
    }

    public void setPharmacologicalAction(String pharmacologicalAction) {
        this.pharmacologicalAction = pharmacologicalAction;
    }

    public String getCharacters() {
        return characters;
    }

    public void setCharacters(String characters) {
        this.characters = characters;
    }

    public String getAdversPeactions() {
        return adversPeactions;
    }

    public void setAdversPeactions(String adversPeactions) {
        this.adversPeactions = adversPeactions;
    }

    public String getChinesePhoneticAlphAB() {
        return chinesePhoneticAlphAB;
    }

    public void setChinesePhoneticAlphAB(String chinesePhoneticAlphAB) {
        this.chinesePhoneticAlphAB = chinesePhoneticAlphAB;
    }

    public String getProcessing() {
        return processing;
    }

    public void setProcessing(String processing) {
        this.processing = processing;
    }

    public String getChinesePhoneticAlph() {
        return chinesePhoneticAlph;
    }

    public void setChinesePhoneticAlph(String chinesePhoneticAlph) {
        this.chinesePhoneticAlph = chinesePhoneticAlph;
    }

    public String getMadeMethod() {
        return madeMethod;
    }

    public void setMadeMethod(String madeMethod) {
        this.madeMethod = madeMethod;
    }

    public String getIndications() {
        return indications;
    }

    public void setIndications(String indications) {
        this.indications = indications;
    }

    public String getPaleoOriginAbsteact() {
        return paleoOriginAbsteact;
    }

    public void setPaleoOriginAbsteact(String paleoOriginAbsteact) {
        this.paleoOriginAbsteact = paleoOriginAbsteact;
    }

    public String getChemIngredients() {
        return chemIngredients;
    }

    public void setChemIngredients(String chemIngredients) {
        this.chemIngredients = chemIngredients;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPaleoOriginAbstract() {
        return paleoOriginAbstract;
    }

    public void setPaleoOriginAbstract(String paleoOriginAbstract) {
        this.paleoOriginAbstract = paleoOriginAbstract;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPoisonousTag() {
        return poisonousTag;
    }

    public void setPoisonousTag(String poisonousTag) {
        this.poisonousTag = poisonousTag;
    }

    public int getHerbCrudeId() {
        return herbCrudeId;
    }

    public void setHerbCrudeId(int herbCrudeId) {
        this.herbCrudeId = herbCrudeId;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getImages() {
        return images;
    }
}
