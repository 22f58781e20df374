/*
 * Interface fields are implicitly public static final, so any class can read these keys without
 * implementing the interface.
 */
package com.ky.medical.reference.common.constant;

/** Keys in the app's preferences. */
public interface ISharedPreferenceNames {
    String MEDICAL_INSURANCE_CITY = "medical_insurance_city";
    String USER_LOGIN_FIRST = "user_login_first";
    String PIC_NUM_CHECK_TIME = "pic_num_check_time";
    String PIC_NUM_SP_NAME = "pic_num";
    String PIC_USER_NUM_SP_NAME = "pic_user_num";
}
