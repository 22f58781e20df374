/*
 * Base for supplying up to three optional views, left, center and right, each given either as a
 * View object or as a resource id. Subclasses override only the slots they fill. A zero id
 * together with a null view marks a slot as empty.
 */
package app.util;

import android.view.View;

public abstract class ViewSlotHolder {

    public abstract void onViewCreated(View view);

    /**
     * 获取左侧View
     */
    public View getLeftView() {
        return null;
    }

    /**
     * 获取左侧View 资源Id
     */
    public int getLeftResId() {
        return 0;
    }

    /**
     * 获取中间View
     */
    public View getCenterView() {
        return null;
    }

    /**
     * 获取中间View 资源Id
     */
    public int getCenterResId() {
        return 0;
    }

    /**
     * 获取右侧View
     */
    public View getRightView() {
        return null;
    }

    /**
     * 获取右侧View 资源Id
     */
    public int getRightResId() {
        return 0;
    }

    /**
     * A slot counts as present if either form is given; the id is checked first, so the view
     * getter is not called when an id is set.
     */
    public boolean hasLeft() {
        return getLeftResId() != 0 || getLeftView() != null;
    }

    public boolean hasCenter() {
        return getCenterResId() != 0 || getCenterView() != null;
    }

    public boolean hasRight() {
        return getRightResId() != 0 || getRightView() != null;
    }

    /**
     * View 显示时的回调
     */
    public void onViewShown(View view) {

    }

    /**
     * View 隐藏时的回调
     */
    public void onViewHidden(View view) {

    }
}
