package binder;

/**
 * Builds one row's holder and binds data to it: bindToggle once for the row's listeners, bind for
 * each position shown.
 */
public interface ItemBinder<H> {
    void bindToggle();

    void bind(int position);

    H getHolder();
}
