package com.ky.medical.reference.bean;

import java.io.Serializable;

/**
 * One option of a search filter group: the value sent with the query (id) and its label (name).
 */
public class FilterBean implements Serializable {
    public String id;
    public String name;

    public FilterBean() {
    }

    public FilterBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "FilterBean{id='" + id + "', name='" + name + "'}";
    }
}
