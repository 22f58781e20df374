/*
 * Plain holder grouping drug details under a name and a count, with getters and setters but no
 * parsing.
 */
package app.model;

import java.util.ArrayList;

public class DrugGroup {

    public int count;
    public String name;
    public ArrayList<DrugDetail> details;

    public DrugGroup() {

    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this group.
     */
    public ArrayList<DrugDetail> getDetails() {
        return details;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDetails(ArrayList<DrugDetail> details) {
        this.details = details;
    }

}
