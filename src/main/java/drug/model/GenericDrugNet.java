package drug.model;

import fp.d_2;
import fp.e_2;

import java.util.List;
import java.util.Objects;

/**
 * Generic-drug group from the network, holding its tags and its DrugNet entries. Equality uses
 * list equality, so the order of tags and items matters.
 */
public final class GenericDrugNet implements DrugItem2 {
    @d_2
    public List<String> tagList;
    @d_2
    public String drugName;
    @d_2
    public List<DrugNet> items;

    public GenericDrugNet(@d_2 List<String> tagList, @d_2 String drugName, @d_2 List<DrugNet> items) {
        this.tagList = tagList;
        this.drugName = drugName;
        // Lists are stored by reference. Later changes made through the caller's list show through
        // the getters and alter equals and hashCode.
        this.items = items;
    }

    @d_2
    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(@d_2 List<String> tagList) {
        this.tagList = tagList;
    }

    @d_2
    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(@d_2 String drugName) {
        this.drugName = drugName;
    }

    @d_2
    public List<DrugNet> getItems() {
        return items;
    }

    public void setItems(@d_2 List<DrugNet> items) {
        this.items = items;
    }

    @d_2
    @Override
    public String getType() {
        return GENERAL_TYPE;
    }

    @d_2
    @Override
    public String getName() {
        // Returned unchanged, with no fallback to "" as the notice classes use.
        return drugName;
    }

    @d_2
    public List<String> component1() {
        return tagList;
    }

    @d_2
    public String component2() {
        return drugName;
    }

    @d_2
    public List<DrugNet> component3() {
        return items;
    }

    @d_2
    public GenericDrugNet copy(@d_2 List<String> tagList, @d_2 String drugName, @d_2 List<DrugNet> items) {
        return new GenericDrugNet(tagList, drugName, items);
    }

    @Override
    public boolean equals(@e_2 Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GenericDrugNet)) {
            return false;
        }
        GenericDrugNet other = (GenericDrugNet) o;
        if (!Objects.equals(tagList, other.tagList)) {
            return false;
        }
        if (!Objects.equals(drugName, other.drugName)) {
            return false;
        }
        return Objects.equals(items, other.items);
    }

    @Override
    public int hashCode() {
        // All three fields must be non-null here. The list hashes depend on each element, so
        // mutating a contained DrugNet changes this hash.
        return (tagList.hashCode() * 31 + drugName.hashCode()) * 31 + items.hashCode();
    }

    @d_2
    @Override
    public String toString() {
        return "GenericDrugNet(tagList=" + tagList + ", drugName=" + drugName + ", items=" + items + ")";
    }
}
