/*
 * Holds a notice entry whose id is a string and that also records the page and pos it was built
 * with; like DrugNotice, it reports the notice type. All four fields take part in equals,
 * hashCode, toString and copy, and componentN returns them in constructor order.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class DrugNoticeNet implements DrugItem2 {
    @NotNull
    public String id;
    @Nullable
    public String genericName;
    public int page;
    public int pos;

    public DrugNoticeNet(@NotNull String id, @Nullable String genericName, int page, int pos) {
        this.id = id;
        this.genericName = genericName;
        this.page = page;
        this.pos = pos;
    }

    @NotNull
    public String getId() {
        return id;
    }

    public void setId(@NotNull String id) {
        this.id = id;
    }

    @Nullable
    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(@Nullable String genericName) {
        this.genericName = genericName;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @NotNull
    @Override
    public String getType() {
        return NOTICE_TYPE;
    }

    @NotNull
    @Override
    public String getName() {
        // Maps a null or empty genericName to the empty string, so the non-null name promised by
        // DrugItem2 holds.
        return (genericName != null && !genericName.isEmpty()) ? genericName : "";
    }

    @NotNull
    public String component1() {
        return id;
    }

    @Nullable
    public String component2() {
        return genericName;
    }

    public int component3() {
        return page;
    }

    public int component4() {
        return pos;
    }

    @NotNull
    public DrugNoticeNet copy(@NotNull String id, @Nullable String genericName, int page, int pos) {
        return new DrugNoticeNet(id, genericName, page, pos);
    }

    /**
     * Two entries with the same id and name but a different page or pos are unequal, so the same
     * notice seen at two positions stays distinct in sets and maps.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrugNoticeNet)) {
            return false;
        }
        DrugNoticeNet other = (DrugNoticeNet) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(genericName, other.genericName)) {
            return false;
        }
        if (page != other.page) {
            return false;
        }
        return pos == other.pos;
    }

    @Override
    public int hashCode() {
        // id is dereferenced without a check and must be non-null as annotated; a null genericName
        // adds 0. Example: an id hashing to h, a null name, page 1 and pos 2 give
        // ((h*31+0)*31+1)*31+2. Changing any field while the object is held in a hash-based
        // collection changes this value.
        int result = id.hashCode() * 31;
        return ((result + (genericName == null ? 0 : genericName.hashCode())) * 31 + Integer.hashCode(page)) * 31
                + Integer.hashCode(pos);
    }

    @NotNull
    @Override
    public String toString() {
        return "DrugNoticeNet(id=" + id + ", genericName=" + genericName + ", page=" + page + ", pos=" + pos + ")";
    }
}
