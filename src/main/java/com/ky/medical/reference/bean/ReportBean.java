package com.ky.medical.reference.bean;

/** One report reason of the report dialog: its code, label and whether it is chosen. */
public class ReportBean {
    private int key;
    private String value;
    private boolean selected;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
