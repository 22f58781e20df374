package com.ky.medical.reference.common.constant;

/**
 * Medical-insurance regions. Except for guojia, each constant sits one position after its row in
 * R.array.yibao_city; the name is stored in preferences and in medical_insurance.mi_city.
 */
public enum MedicalInsuranceCityEnum {
    guojia("国家"),
    bj("北京"),
    sh("上海"),
    tj("天津"),
    gd("广东"),
    cq("重庆"),
    zj("浙江"),
    sc("四川");

    private final String displayName;

    MedicalInsuranceCityEnum(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
