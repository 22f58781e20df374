/*
 * Describes one collapsible group: a name, an icon number, a collapsed flag and a data count. It
 * implements Serializable directly rather than through DrugItem2. All four fields are public and
 * mutable and all four take part in equals, hashCode, toString and copy, with componentN returning
 * them in constructor order.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public final class Group implements Serializable {
    @NotNull
    public String name;
    public int icon;
    /**
     * isCollapsed and dataSize are part of equality, so toggling the flag or changing the count
     * makes the group unequal to a copy taken before.
     */
    public boolean isCollapsed;
    public int dataSize;

    public Group(@NotNull String name, int icon, boolean isCollapsed, int dataSize) {
        this.name = name;
        this.icon = icon;
        this.isCollapsed = isCollapsed;
        this.dataSize = dataSize;
    }

    @NotNull
    public String getName() {
        return name;
    }

    public void setName(@NotNull String name) {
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
     * The flag feeds hashCode, so a Group held as a map key or set element must be removed before
     * toggling and reinserted afterwards.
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

    @NotNull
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

    @NotNull
    public Group copy(@NotNull String name, int icon, boolean isCollapsed, int dataSize) {
        return new Group(name, icon, isCollapsed, dataSize);
    }

    @Override
    public boolean equals(@Nullable Object o) {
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
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: a name hashing to h,
        // icon 0, collapsed true and dataSize 5 give ((h*31+0)*31+1231)*31+5.
        return ((name.hashCode() * 31 + Integer.hashCode(icon)) * 31 + Boolean.hashCode(isCollapsed)) * 31
                + Integer.hashCode(dataSize);
    }

    @NotNull
    @Override
    public String toString() {
        return "Group(name=" + name + ", icon=" + icon + ", isCollapsed=" + isCollapsed + ", dataSize=" + dataSize + ")";
    }
}
