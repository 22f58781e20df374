/*
 * Models an off-label drug detail as two parts: a counted list of drug product entries, and a list
 * of records with effectiveness, evidence and grading fields. Every type is a plain mutable holder
 * with getters and setters. All three nested types are non-static inner classes, so each instance
 * is tied to an enclosing instance and carries that outer object with it when serialized.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;
import java.util.List;

public class OffLabelDetailBean implements Serializable {

    /**
     * Null until setDetailItems is called; nothing here creates it.
     */
    private DetailItemsBean detailItems;
    private List<OffLabelItemsBean> offLableItems;

    public DetailItemsBean getDetailItems() {
        return detailItems;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this bean.
     */
    public List<OffLabelItemsBean> getOffLableItems() {
        return offLableItems;
    }

    public void setDetailItems(DetailItemsBean detailItems) {
        this.detailItems = detailItems;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through here.
     */
    public void setOffLableItems(List<OffLabelItemsBean> offLableItems) {
        this.offLableItems = offLableItems;
    }

    /**
     * As a non-static inner class, a DetailItemsBean can only be created through an
     * OffLabelDetailBean instance and holds a hidden reference to it.
     */
    public class DetailItemsBean implements Serializable {

        /**
         * count is set separately from items, and nothing here keeps it equal to items.size().
         */
        private int count;
        private List<DetailListBean> items;

        public int getCount() {
            return count;
        }

        public List<DetailListBean> getItems() {
            return items;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<DetailListBean> items) {
            this.items = items;
        }

        /**
         * Each DetailListBean references a DetailItemsBean, which in turn references an
         * OffLabelDetailBean, so serializing one entry also writes both enclosing objects.
         */
        public class DetailListBean implements Serializable {

            private String detailId;
            private String genericName;
            private String corporationName;
            private String specification;
            private String tradeName;
            /**
             * A plain int with no range check; it is 0 when never set.
             */
            private int yuanYanYaoTag;

            public String getDetailId() {
                return detailId;
            }

            public String getGenericName() {
                return genericName;
            }

            public String getCorporationName() {
                return corporationName;
            }

            public String getSpecification() {
                return specification;
            }

            public String getTradeName() {
                return tradeName;
            }

            public int getYuanYanYaoTag() {
                return yuanYanYaoTag;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public void setGenericName(String genericName) {
                this.genericName = genericName;
            }

            public void setCorporationName(String corporationName) {
                this.corporationName = corporationName;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setTradeName(String tradeName) {
                this.tradeName = tradeName;
            }

            public void setYuanYanYaoTag(int yuanYanYaoTag) {
                this.yuanYanYaoTag = yuanYanYaoTag;
            }
        }
    }

    /**
     * This class implements Serializable, so an OffLabelDetailBean whose offLableItems list
     * holds elements can pass through Java serialization.
     */
    public class OffLabelItemsBean implements Serializable {

        /**
         * Every field is a String that stays null until its setter runs; no field is derived from
         * another.
         */
        private String effectiveness;
        /**
         * recommendationLevel and recommendedLevel are separate fields with separate accessors, so
         * setting one leaves the other unchanged.
         */
        private String recommendationLevel;
        private String reference;
        private String drugUsage;
        private String recommendedLevel;
        private String indications;
        private String gradingMethod;
        private String strengthOfEvidence;

        public String getEffectiveness() {
            return effectiveness;
        }

        public String getRecommendationLevel() {
            return recommendationLevel;
        }

        public String getReference() {
            return reference;
        }

        public String getDrugUsage() {
            return drugUsage;
        }

        public String getRecommendedLevel() {
            return recommendedLevel;
        }

        public String getIndications() {
            return indications;
        }

        public String getGradingMethod() {
            return gradingMethod;
        }

        public String getStrengthOfEvidence() {
            return strengthOfEvidence;
        }

        public void setEffectiveness(String effectiveness) {
            this.effectiveness = effectiveness;
        }

        public void setRecommendationLevel(String recommendationLevel) {
            this.recommendationLevel = recommendationLevel;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public void setDrugUsage(String drugUsage) {
            this.drugUsage = drugUsage;
        }

        public void setRecommendedLevel(String recommendedLevel) {
            this.recommendedLevel = recommendedLevel;
        }

        public void setIndications(String indications) {
            this.indications = indications;
        }

        public void setGradingMethod(String gradingMethod) {
            this.gradingMethod = gradingMethod;
        }

        public void setStrengthOfEvidence(String strengthOfEvidence) {
            this.strengthOfEvidence = strengthOfEvidence;
        }
    }
}
