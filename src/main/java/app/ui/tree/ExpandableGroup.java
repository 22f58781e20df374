/*
 * Keeps one group of a collapsible list: a parent, the full item list and a visible list that is
 * refilled from it. The show methods clear the visible list and copy the first five items, the
 * first three or all of them. When the parent is a Group, they also set its collapsed flag.
 * getVisibleItems re-trims whenever that flag is set, to three for the group named FDA说明书 and to
 * five otherwise. The separate collapsed field, when true, leaves the visible list empty after any
 * show call.
 */
package app.ui.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import drug.model.Group;

public class ExpandableGroup<K, V> implements Serializable {
    public K parent;
    public List<V> allItems = new ArrayList();
    public List<V> visibleItems;
    public boolean collapsed;

    public ExpandableGroup(K parent, List<V> visibleItems) {
        this.parent = parent;
        // Keeps the caller's list itself, so the show methods clear and refill that same list in
        // place.
        this.visibleItems = visibleItems;
    }

    /**
     * 显示前5项
     */
    public void showFirstFive() {
        if (parent instanceof Group) {
            Group group = ((Group) parent);
            group.setCollapsed(true);
        }
        visibleItems.clear();
        if (!collapsed) {
            // Math.min keeps subList in range: 8 items give the first five, and 2 items give both.
            visibleItems.addAll(allItems.subList(0, Math.min(allItems.size(), 5)));
        }
    }

    public void showFirstThree() {
        if (parent instanceof Group) {
            Group group = ((Group) parent);
            group.setCollapsed(true);
        }
        visibleItems.clear();
        if (!collapsed) {
            visibleItems.addAll(allItems.subList(0, Math.min(allItems.size(), 3)));
        }
    }

    public K getParent() {
        return parent;
    }

    public List<V> getChildren() {
        return allItems;
    }

    public List<V> getVisibleItems() {
        if (parent instanceof Group && ((Group) parent).isCollapsed()) {
            if (((Group) parent).getName().equals("FDA说明书")) {
                showFirstThree();
            } else {
                showFirstFive();

            }

        }
        return visibleItems;
    }

    public boolean isLocked() {
        return !((Group) parent).isCollapsed();
    }

    /**
     * 将可见项同步到所有项
     */
    public void syncAllFromVisible() {
        allItems.clear();
        allItems.addAll(visibleItems);

    }

    /**
     * 显示所有项
     */
    public void showAll() {
        if (parent instanceof Group) {
            Group group = ((Group) parent);
            group.setCollapsed(false);
        }
        visibleItems.clear();
        if (!collapsed) {
            visibleItems.addAll(allItems);
        }
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setChildren(List<V> items) {
        this.allItems = items;
    }
}
