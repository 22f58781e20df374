package com.ky.medical.reference.bean;

import java.util.ArrayList;

/** A page of medical cases for a drug ingredient: {data:{list:[MedCase]}}. */
public class MedCaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public ArrayList<MedCase> list;
    }
}
