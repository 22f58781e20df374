package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An object that provides additional data to a view model factory while a view model is
 * being created.
 * <p>
 * Elements are stored under {@link Key} instances.
 */
public abstract class CreationExtras {

    /**
     * Insertion-ordered, so a copy made with putAll keeps the entries in the order they were first
     * added. The map is public and mutable, so subclasses and callers all write to this one
     * instance.
     */
    @NotNull
    public final Map<Key<?>, Object> extras = new LinkedHashMap<>();

    /**
     * Returns a value associated with the given key or <code>null</code>.
     *
     * @param key key of the element to return
     * @return element that has been added to this container using {@code key} or <code>null</code>
     */
    @Nullable
    public abstract <T> T get(@NotNull Key<T> key);

    /** Key for the elements added to {@code CreationExtras}. */
    public interface Key<T> {}

    /** Extras that hold no elements. */
    public static final class Empty extends CreationExtras {
        /**
         * A single shared instance. It is safe to reuse because get never reads the map.
         */
        @NotNull public static final Empty EMPTY = new Empty();

        @Nullable
        @Override
        public <T> T get(@NotNull Key<T> key) {
            // Every key reads as absent, whatever type the key carries.
            return null;
        }
    }

    /** Returns a Map containing the elements of this object. */
    @NotNull
    public final Map<Key<?>, Object> getExtras() {
        return extras;
    }
}
