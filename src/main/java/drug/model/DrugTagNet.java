package drug.model;

import fp.d_2;
import fp.e_2;

import java.util.Objects;

/**
 * Wraps a single tag string. Equality and hash depend on the tag alone.
 */
public final class DrugTagNet {
    @d_2
    public String tag;

    public DrugTagNet(@d_2 String tag) {
        this.tag = tag;
    }

    @d_2
    public String getTag() {
        return tag;
    }

    public void setTag(@d_2 String tag) {
        this.tag = tag;
    }

    @d_2
    public String component1() {
        return tag;
    }

    @d_2
    public DrugTagNet copy(@d_2 String tag) {
        return new DrugTagNet(tag);
    }

    @Override
    public boolean equals(@e_2 Object o) {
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
        // Assumes tag is non-null, as annotated. A null tag would throw NullPointerException here.
        return tag.hashCode();
    }

    @d_2
    @Override
    public String toString() {
        return "DrugTagNet(tag=" + tag + ")";
    }
}
