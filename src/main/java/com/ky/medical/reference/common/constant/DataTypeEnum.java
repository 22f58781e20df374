package com.ky.medical.reference.common.constant;

/** Data sets whose server version the data table records: the system database and the extension package. */
public enum DataTypeEnum {
    system,
    expand
}
