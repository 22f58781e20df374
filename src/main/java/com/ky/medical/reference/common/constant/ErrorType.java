package com.ky.medical.reference.common.constant;

/** What kind of failure a message reports; decides how SnackbarUtils shows it. */
public enum ErrorType {
    /** The request did not reach the server or got no usable answer. */
    NET
}
