package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A mutable version of [CreationExtras]. Keys are shared by instances of immutable and mutable
 * versions.
 */
public final class MutableCreationExtras extends CreationExtras {

    /** Creates an empty {@code MutableCreationExtras} object. */
    public MutableCreationExtras() {
        // Mask 1 sets bit 0, so this delegates with Empty and starts with no entries. The null
        // arguments are never read.
        this(null, 1, null);
    }
    /**
     * Creates a {@code MutableCreationExtras} object by filling it with elements, the same way as
     * the given extras.
     *
     * @param initialExtras elements to be added to the newly created {@code MutableCreationExtras}.
     */
    public MutableCreationExtras(@NotNull CreationExtras initialExtras) {
        super();
        // Entries are copied into this object's own map. Later puts here leave initialExtras' map
        // unchanged, but the value objects are shared.
        getExtras().putAll(initialExtras.getExtras());
    }

    /** Uses the empty extras instead of {@code initialExtras} when bit 0 of {@code mask} is set. */
    public MutableCreationExtras(CreationExtras initialExtras, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 or 3 selects Empty, while 0 or 2 uses initialExtras. In the latter
        // case initialExtras must be non-null, or getExtras() fails.
        this((mask & 1) != 0 ? CreationExtras.Empty.EMPTY : initialExtras);
    }

    /** Returns a value associated with the given key or <code>null</code>. */
    @Nullable
    @Override
    public <T> T get(@NotNull Key<T> key) {
        // The cast is unchecked. put ties each value to its key's type, so a mismatch can only
        // come from writing the public map directly.
        return (T) getExtras().get(key);
    }

    /**
     * Associates {@code key} with {@code t} value.
     *
     * @param key key to set {@code t} value with
     * @param t value to map to {@code key}
     */
    public final <T> void put(@NotNull Key<T> key, T t) {
        // A null t is stored as an entry, and get cannot tell it apart from a missing key.
        getExtras().put(key, t);
    }
}
