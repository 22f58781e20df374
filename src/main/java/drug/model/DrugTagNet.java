/*
 * Wraps a single tag string. Unlike the other classes here, it implements neither DrugItem2 nor
 * Serializable, and its equality and hashing follow the tag alone.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class DrugTagNet {
    @NotNull
    public String tag;

    public DrugTagNet(@NotNull String tag) {
        this.tag = tag;
    }

    @NotNull
    public String getTag() {
        return tag;
    }

    public void setTag(@NotNull String tag) {
        this.tag = tag;
    }

    @NotNull
    public String component1() {
        return tag;
    }

    @NotNull
    public DrugTagNet copy(@NotNull String tag) {
        return new DrugTagNet(tag);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrugTagNet)) {
            return false;
        }
        DrugTagNet other = (DrugTagNet) o;
        return Objects.equals(tag, other.tag);
    }

    @Override
    public int hashCode() {
        // Equal tags give equal hashes, in step with equals; tag is dereferenced directly, so it
        // must be non-null as annotated.
        return tag.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "DrugTagNet(tag=" + tag + ")";
    }
}
