package com.ky.medical.reference.common.constant;

/** Western (xi) and Chinese (zh) medicines; the name is stored in the hospital data's drug_type column. */
public enum DrugTypeEnum {
    xi,
    zh
}
