package binder;

/**
 * An ItemBinder for rows that show a selectable or expandable item.
 */
public interface HolderBinder<H> extends ItemBinder<H> {
}
