/*
 * Holds one crude herbal drug record as public fields with matching getters and setters, and
 * serves it both as a search item (name, type tag "crude", herb type 0) and as a source of detail
 * sections. getChineseIntroduction and getWesternIntroduction turn the fields into ordered
 * label-to-text maps. getValidTitles walks both maps in that order, keeps only the labels whose
 * text is present, and appends an image section title read from the app resources.
 * hasWesternIntroduction applies the same presence test to the western map alone. The maps are
 * rebuilt on every call, so they reflect the field values at the time of the call.
 */
package com.ky.medical.reference.bean;

import android.text.TextUtils;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.fragment.SearchHerb;

import drug.model.DrugItem2;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 中药材对象
 *
 */
public class HerbCurdeDrugBean implements Serializable, SearchHerb.SearchHerbItem, DrugItem2 {

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -5835336251717245145L;
    public int pos;
    public int page;
    public Integer id;
    public String cats;
    public String genericName;
    public String englishName;
    public int herbCrudeId;
    public String herbsResource;
    public String origin;
    public String collection;
    public String madeMethod;
    public String processing;
    public String propertiesAndFlavours;
    public String channelTropism;
    public String indications;
    public String effects;
    public String dosageAndAdministration;
    public String cautions;
    public String differentiate;
    public String paleoOriginAbstract;
    public String poisonousTag;
    /**
     * Starts as an empty list, so getImages returns a non-null list unless the public field itself
     * is reassigned.
     */
    public List<String> images = new ArrayList<>();
    public String chinesePhoneticAlphabet;//汉语拼音
    public String paleoOriginAbsteact;//古籍出处
    public String characters;//性状
    public String storage;//贮存
    public String chemIngredients;//化学成分
    public String pharmacologicalAction;//药理作用
    public String adversPeactions;//不良反应
    public String notes;//说明
    public String add3;//妊娠说明

    /**
     * Supplies genericName as the item name required by the implemented interfaces.
     */
    @Override
    @NonNull
    public String getName() {
        return genericName;
    }

    @Override
    @NonNull
    public String getType() {
        // Fixed type tag for every instance of this class.
        return "crude";
    }

    @Override
    public int getHerbType() {
        // Crude drugs report herb type 0, while HerbFormulaeBean reports 1 through the same
        // interface method.
        return 0;
    }

    /**
     * Builds a new map on each call, so editing the returned map never changes the bean.
     * LinkedHashMap keeps insertion order, so callers iterating it get the labels in exactly the
     * sequence of the puts below. Values may be null. Each label is a distinct key; putting an
     * existing label again would replace its value but keep its original position.
     */
    public LinkedHashMap<String, String> getChineseIntroduction() {
        LinkedHashMap<String, String> HerbDrugMap = new LinkedHashMap<String, String>();
        HerbDrugMap.put("【中药名】", getGenericName());
        HerbDrugMap.put("【汉语拼音】", getChinesePhoneticAlphabet());
        HerbDrugMap.put("【英文名】", getEnglishName());
        HerbDrugMap.put("【中药名来源】", getOrigin());
        // This label reads paleoOriginAbsteact, a separate field from paleoOriginAbstract, which
        // is shown under 【古籍摘要】 at the end.
        HerbDrugMap.put("【中药名古籍出处】", getPaleoOriginAbsteact());
        HerbDrugMap.put("【药用部位】", getHerbsResource());
        HerbDrugMap.put("【主要产地】", getOrigin());
        HerbDrugMap.put("【采集】", getCollection());
        HerbDrugMap.put("【制法】", getMadeMethod());
        HerbDrugMap.put("【炮制】", getProcessing());
        HerbDrugMap.put("【性状】", getCharacters());
        HerbDrugMap.put("【贮藏】", getStorage());
        HerbDrugMap.put("【药性】", getPropertiesAndFlavours());
        HerbDrugMap.put("【归经】", getChannelTropism());
        HerbDrugMap.put("【应用】", getIndications());
        HerbDrugMap.put("【功效】", getEffects());
        HerbDrugMap.put("【用法用量】", getDosageAndAdministration());
        HerbDrugMap.put("【使用注意】", getCautions());
        HerbDrugMap.put("【鉴别用药】", getDifferentiate());
        HerbDrugMap.put("【古籍摘要】", getPaleoOriginAbstract());
        return HerbDrugMap;
    }

    public String getHerbsResource() {
        return herbsResource;
    }

    public void setHerbsResource(String herbsResource) {
        this.herbsResource = herbsResource;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getMadeMethod() {
        return madeMethod;
    }

    public void setMadeMethod(String madeMethod) {
        this.madeMethod = madeMethod;
    }

    public String getProcessing() {
        return processing;
    }

    public void setProcessing(String processing) {
        this.processing = processing;
    }

    public String getPropertiesAndFlavours() {
        return propertiesAndFlavours;
    }

    public void setPropertiesAndFlavours(String propertiesAndFlavours) {
        this.propertiesAndFlavours = propertiesAndFlavours;
    }

    public String getChannelTropism() {
        return channelTropism;
    }

    public void setChannelTropism(String channelTropism) {
        this.channelTropism = channelTropism;
    }

    public String getIndications() {
        return indications;
    }

    public void setIndications(String indications) {
        this.indications = indications;
    }

    public String getEffects() {
        return effects;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    public String getDosageAndAdministration() {
        return dosageAndAdministration;
    }

    public void setDosageAndAdministration(String dosageAndAdministration) {
        this.dosageAndAdministration = dosageAndAdministration;
    }

    public String getCautions() {
        return cautions;
    }

    public void setCautions(String cautions) {
        this.cautions = cautions;
    }

    public String getDifferentiate() {
        return differentiate;
    }

    public void setDifferentiate(String differentiate) {
        this.differentiate = differentiate;
    }

    public String getPaleoOriginAbstract() {
        return paleoOriginAbstract;
    }

    public void setPaleoOriginAbstract(String paleoOriginAbstract) {
        this.paleoOriginAbstract = paleoOriginAbstract;
    }

    public String getPoisonousTag() {
        return poisonousTag;
    }

    public void setPoisonousTag(String poisonousTag) {
        this.poisonousTag = poisonousTag;
    }

    /**
     * Returns the field's own list, so additions or removals by the caller change this bean's
     * images.
     */
    public List<String> getImages() {
        return images;
    }

    public String getCats() {
        return cats;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public int getHerbCrudeId() {
        return herbCrudeId;
    }

    public void setHerbCrudeId(int herbCrudeId) {
        this.herbCrudeId = herbCrudeId;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getChinesePhoneticAlphabet() {
        return chinesePhoneticAlphabet;
    }

    public void setChinesePhoneticAlphabet(String chinesePhoneticAlphabet) {
        this.chinesePhoneticAlphabet = chinesePhoneticAlphabet;
    }

    public String getCharacters() {
        return characters;
    }

    public void setCharacters(String characters) {
        this.characters = characters;
    }

    public String getPaleoOriginAbsteact() {
        return paleoOriginAbsteact;
    }

    public void setPaleoOriginAbsteact(String paleoOriginAbsteact) {
        this.paleoOriginAbsteact = paleoOriginAbsteact;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getChemIngredients() {
        return chemIngredients;
    }

    public void setChemIngredients(String chemIngredients) {
        this.chemIngredients = chemIngredients;
    }

    public String getPharmacologicalAction() {
        return pharmacologicalAction;
    }

    public void setPharmacologicalAction(String pharmacologicalAction) {
        this.pharmacologicalAction = pharmacologicalAction;
    }

    public String getAdversPeactions() {
        return adversPeactions;
    }

    public void setAdversPeactions(String adversPeactions) {
        this.adversPeactions = adversPeactions;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAdd3() {
        return add3;
    }

    public void setAdd3(String add3) {
        this.add3 = add3;
    }

    /**
     * These three fields do not appear in either introduction map, so their values never affect
     * getValidTitles or hasWesternIntroduction.
     */
    public String chinesePhoneticAlph;
    public String chinesePhoneticAlphAB;
    public String genericId;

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

    /**
     * Returns the section labels that have content, in display order: Chinese labels first, then
     * western labels, then the image title. For example, with only genericName = "A" and
     * chemIngredients = "B" set and every other field null, the result is 【中药名】, 【化学成分】, then the
     * image title.
     */
    public List<String> getValidTitles() {

        // 中药信息
        LinkedHashMap<String, String> crudeHerbDetailMap = getChineseIntroduction();
        // Both maps are built before any filtering, and the western loop runs second, which keeps
        // western labels after all Chinese ones.
        LinkedHashMap<String, String> wesernHerbDetailMap = getWesternIntroduction();
        List<String> ret = new ArrayList<>();
        for (Map.Entry<String, String> crudeEntry : crudeHerbDetailMap.entrySet()) {
            String key = crudeEntry.getKey();
            String value = crudeEntry.getValue();
            // TextUtils.isEmpty covers both null and the empty string. The literal text "null" is
            // also treated as missing, so a field holding that string produces no section.
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                ret.add(key);
            }
        }
        // Applies the same presence rule as the Chinese loop, so a label appears here exactly when
        // hasWesternIntroduction would count its value.
        for (Map.Entry<String, String> crudeEntry : wesernHerbDetailMap.entrySet()) {
            String key = crudeEntry.getKey();
            String value = crudeEntry.getValue();
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                ret.add(key);
            }
        }

        // Added even when images is empty, so the list always has at least one entry. Reading the
        // string requires DrugrefApplication.Instance to be set.
        ret.add(DrugrefApplication.Instance.getString(R.string.text_herb_crude_drug_img));
        return ret;
    }

    /**
     * Returns true as soon as one western value passes the presence test used by getValidTitles,
     * and false when all five are null, empty or the text "null". Because the map is rebuilt on
     * each call, the answer follows the current fields.
     */
    public boolean hasWesternIntroduction() {
        LinkedHashMap<String, String> wesernHerbDetailMap = getWesternIntroduction();
        for (Map.Entry<String, String> crudeEntry : wesernHerbDetailMap.entrySet()) {
            String value = crudeEntry.getValue();
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a five-entry ordered map on each call; its values may be null. Labels added here
     * automatically join getValidTitles and hasWesternIntroduction, since both iterate this map.
     */
    public LinkedHashMap<String, String> getWesternIntroduction() {
        LinkedHashMap<String, String> HerbDrugMap = new LinkedHashMap<String, String>();

        HerbDrugMap.put("【化学成分】", getChemIngredients());
        HerbDrugMap.put("【药理作用】", getPharmacologicalAction());
        HerbDrugMap.put("【不良反应】", getAdversPeactions());
        HerbDrugMap.put("【说明】", getNotes());
        HerbDrugMap.put("【妊娠说明】", getAdd3());

        return HerbDrugMap;
    }
}
