package drug.model;

import java.util.Objects;

/**
 * A disease or indication among search results. Like the other items, only the name counts for
 * equality, so the same disease found by several queries appears once in a hashed set.
 */
public final class DiseaseItem implements DrugItem2 {
    public String disease;
    public String alias;
    /** disease_type of disease_summary: 0 when the disease has a category tree, else 1. */
    public int type;
    public int page;
    public int pos;

    public DiseaseItem(String disease, String alias, int type, int page, int pos) {
        this.disease = disease;
        this.alias = alias;
        this.type = type;
        this.page = page;
        this.pos = pos;
    }

    public String getDiseaseValue() {
        return disease;
    }

    /** A disease is identified by its name. */
    public String getIdValue() {
        return disease;
    }

    public int getPosValue() {
        return pos;
    }

    @Override
    public String getName() {
        return disease;
    }

    @Override
    public String getType() {
        return DISEASE_TYPE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DiseaseItem && Objects.equals(disease, ((DiseaseItem) o).disease);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(disease);
    }
}
