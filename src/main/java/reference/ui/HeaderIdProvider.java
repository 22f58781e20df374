/*
 * Callback giving a header id per position and comparing data against a position.
 */
package reference.ui;

public interface HeaderIdProvider<T> {
    long getHeaderId(int position);
    int compareHeader(int position,T data);
}
