/*
 * A Serializable tree node: a display name, a checked flag that setChecked changes, and a list of
 * AntibacterialEntry children; the list stays null until it is assigned.
 */
package app.reference.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 树节点
 */
public class CategoryNode implements Serializable {
    public String name;
    public boolean checked;
    public List<AntibacterialEntry> children;

    public List<AntibacterialEntry> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChildren(List<AntibacterialEntry> children) {
        this.children = children;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
