/*
 * Holds one medical insurance row tied to a drug by miDrugId.
 */
package com.ky.medical.reference.db.bean.expand;

import com.ky.medical.reference.common.constant.MedicalInsuranceCityEnum;

/**
 * Medical insurance database bean
 */
public class MedicalInsurance {

    public int miId;
    public String miCity;
    public String miType;
    public int miDrugId;

    /**
     * Enum.valueOf needs miCity to match a constant name exactly, or it throws.
     */
    public MedicalInsuranceCityEnum getCity() {
        return MedicalInsuranceCityEnum.valueOf(miCity);
    }
}
