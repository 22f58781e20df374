/*
 * One department choice of the knowledge search screen. select is the only field that changes
 * after construction, through setSelect. Note that the constructor takes name before id.
 */
package com.ky.medical.reference.knowledge.bean;

/** A department choice of the knowledge search screen. */
public class KnowledgeDesignatedDepartmentBean {
    private int id;
    private String name;
    private boolean select;

    public KnowledgeDesignatedDepartmentBean(String name, int id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
