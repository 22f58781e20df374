/*
 * Holds a notice entry keyed by a numeric id and a general id, presented through DrugItem2 under
 * the notice type. Its fields are public and mutable. equals, hashCode, toString, copy and the
 * componentN accessors all cover the same three fields, and componentN returns them in constructor
 * order.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class DrugNotice implements DrugItem2 {

    public int id;
    public int generalId;
    @Nullable
    public String genericName;

    public DrugNotice(int id, int generalId, @Nullable String genericName) {
        this.id = id;
        this.generalId = generalId;
        this.genericName = genericName;
    }

    public int getId() {
        return id;
    }

    public int getGeneralId() {
        return generalId;
    }

    public void setGeneralId(int generalId) {
        this.generalId = generalId;
    }

    @Nullable
    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(@Nullable String genericName) {
        this.genericName = genericName;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NotNull
    @Override
    public String getType() {
        return NOTICE_TYPE;
    }

    @NotNull
    @Override
    public String getName() {
        // Null and empty both map to the empty string, so callers never receive null; a non-empty
        // name is returned unchanged.
        return (genericName != null && !genericName.isEmpty()) ? genericName : "";
    }

    public int component1() {
        return id;
    }

    public int component2() {
        return generalId;
    }

    @Nullable
    public String component3() {
        return genericName;
    }

    /**
     * Builds a fresh instance from the arguments alone; no field of this object is carried over.
     */
    @NotNull
    public DrugNotice copy(int id, int generalId, @Nullable String genericName) {
        return new DrugNotice(id, generalId, genericName);
    }

    /**
     * All three fields must match; genericName goes through Objects.equals, so two null names
     * count as equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrugNotice)) {
            return false;
        }
        DrugNotice other = (DrugNotice) o;
        if (id != other.id) {
            return false;
        }
        if (generalId != other.generalId) {
            return false;
        }
        return Objects.equals(genericName, other.genericName);
    }

    @Override
    public int hashCode() {
        // Example: id 1, generalId 2 and a null name give (1*31+2)*31 = 1023, plus 0 for the name.
        // Since the fields are mutable, changing one while the object sits in a hash-based
        // collection changes this value under it.
        int result = (Integer.hashCode(id) * 31 + Integer.hashCode(generalId)) * 31;
        return result + (genericName == null ? 0 : genericName.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        return "DrugNotice(id=" + id + ", generalId=" + generalId + ", genericName=" + genericName + ")";
    }
}
