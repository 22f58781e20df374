package drug.model;

import fp.d_2;
import fp.e_2;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable section header. Equality covers all four fields, including isCollapsed and
 * dataSize.
 */
public final class Group implements Serializable {
    @d_2
    public String name;
    public int icon;
    public boolean isCollapsed;
    public int dataSize;

    public Group(@d_2 String name, int icon, boolean isCollapsed, int dataSize) {
        this.name = name;
        this.icon = icon;
        this.isCollapsed = isCollapsed;
        this.dataSize = dataSize;
    }

    @d_2
    public String getName() {
        return name;
    }

    public void setName(@d_2 String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    /**
     * Toggling this changes equals and hashCode. A Group already used as a hashed key will not be
     * found again after the change.
     */
    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    @d_2
    public String component1() {
        return name;
    }

    public int component2() {
        return icon;
    }

    public boolean component3() {
        return isCollapsed;
    }

    public int component4() {
        return dataSize;
    }

    @d_2
    public Group copy(@d_2 String name, int icon, boolean isCollapsed, int dataSize) {
        return new Group(name, icon, isCollapsed, dataSize);
    }

    @Override
    public boolean equals(@e_2 Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Group)) {
            return false;
        }
        Group other = (Group) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        if (isCollapsed != other.isCollapsed) {
            return false;
        }
        return dataSize == other.dataSize;
    }

    @Override
    public int hashCode() {
        // Assumes name is non-null, as annotated. The booleans hash through Boolean.hashCode.
        return ((name.hashCode() * 31 + Integer.hashCode(icon)) * 31 + Boolean.hashCode(isCollapsed)) * 31
                + Integer.hashCode(dataSize);
    }

    @d_2
    @Override
    public String toString() {
        return "Group(name=" + name + ", icon=" + icon + ", isCollapsed=" + isCollapsed + ", dataSize=" + dataSize + ")";
    }
}
