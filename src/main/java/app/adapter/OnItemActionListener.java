/*
 * Callback taking a list item together with an int action code.
 */
package app.adapter;

/**
 * 列表项操作监听器
 */
public interface OnItemActionListener<T> {
    void onItemAction(T item, int action);
}
