package drug.model;

import fp.d_2;
import fp.e_2;

import java.util.Objects;

/**
 * Notice entry from the network. page and pos take part in equality, so the same notice at a
 * different position compares unequal.
 */
public final class DrugNoticeNet implements DrugItem2 {
    @d_2
    public String id;
    @e_2
    public String genericName;
    public int page;
    public int pos;

    public DrugNoticeNet(@d_2 String id, @e_2 String genericName, int page, int pos) {
        this.id = id;
        this.genericName = genericName;
        this.page = page;
        this.pos = pos;
    }

    @d_2
    public String getId() {
        return id;
    }

    public void setId(@d_2 String id) {
        this.id = id;
    }

    @e_2
    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(@e_2 String genericName) {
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

    @d_2
    @Override
    public String getType() {
        return NOTICE_TYPE;
    }

    @d_2
    @Override
    public String getName() {
        // Falls back to "" when genericName is null or empty, like DrugNotice.
        return (genericName != null && !genericName.isEmpty()) ? genericName : "";
    }

    @d_2
    public String component1() {
        return id;
    }

    @e_2
    public String component2() {
        return genericName;
    }

    public int component3() {
        return page;
    }

    public int component4() {
        return pos;
    }

    @d_2
    public DrugNoticeNet copy(@d_2 String id, @e_2 String genericName, int page, int pos) {
        return new DrugNoticeNet(id, genericName, page, pos);
    }

    @Override
    public boolean equals(@e_2 Object o) {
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
        // Relies on id being non-null, as its annotation marks it. A null genericName contributes
        // 0, matching Objects.equals in equals.
        int result = id.hashCode() * 31;
        return ((result + (genericName == null ? 0 : genericName.hashCode())) * 31 + Integer.hashCode(page)) * 31
                + Integer.hashCode(pos);
    }

    @d_2
    @Override
    public String toString() {
        return "DrugNoticeNet(id=" + id + ", genericName=" + genericName + ", page=" + page + ", pos=" + pos + ")";
    }
}
