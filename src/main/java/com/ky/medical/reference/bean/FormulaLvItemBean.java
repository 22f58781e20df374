/*
 * Holds one list item for a formula view: its display text, an int value, and two independent
 * flags for visibility and selection. Both constructors only assign fields, and the no-arg form
 * leaves content null, the value 0 and both flags false.
 */
package com.ky.medical.reference.bean;

public class FormulaLvItemBean {
    private String content;
    private int intValue;
    private boolean viewFlag;
    private boolean selectFlag;

    public FormulaLvItemBean() {
    }

    public FormulaLvItemBean(String content, int intValue, boolean viewFlag, boolean selectFlag) {
        this.content = content;
        this.intValue = intValue;
        this.viewFlag = viewFlag;
        this.selectFlag = selectFlag;
    }

    public String getContent() {
        return content;
    }

    public int getIntValue() {
        return intValue;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public boolean isViewFlag() {
        return viewFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    /**
     * Changes only this item; nothing here clears selectFlag on other items.
     */
    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public void setViewFlag(boolean viewFlag) {
        this.viewFlag = viewFlag;
    }
}
