package com.ky.medical.reference.knowledge.bean;

/** The bare answer of the knowledge API when it has no data. */
public class CommonBean {
    private int err_code;
    private String err_msg;

    public int getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }
}
