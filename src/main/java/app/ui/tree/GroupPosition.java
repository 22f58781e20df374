/*
 * Result of mapping a flat list position to a group: type tells a title row from a child row, and
 * groupIndex and childIndex locate the row.
 */
package app.ui.tree;

public class GroupPosition {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CHILD = 1;

    public int groupIndex;
    /**
     * Stays -1 for title rows, which have no child.
     */
    public int childIndex = -1;
    public  int type;

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public int getType() {
        return type;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setType(int type) {
        this.type = type;
    }
}
