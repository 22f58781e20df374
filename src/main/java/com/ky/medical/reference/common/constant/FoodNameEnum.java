package com.ky.medical.reference.common.constant;

/** Foods of the drug-food taboo table; displayName is the value of drug_food_taboo.dft_food. */
public enum FoodNameEnum {
    alcohol("酒"),
    tea("茶"),
    coffee("咖啡"),
    milk("牛奶"),
    grapefruit("西柚");

    public final String displayName;

    FoodNameEnum(String displayName) {
        this.displayName = displayName;
    }
}
