package com.ky.medical.reference.common.constant;

/** Kinds of package insert; the ordinal is stored in the *_instructions_type columns. */
public enum InstructionsTypeEnum {
    none,
    simple,
    full
}
