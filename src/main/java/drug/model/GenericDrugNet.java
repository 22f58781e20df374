/*
 * Groups entries under one general drug name: a list of tag strings, the name and a list of
 * DrugNet items. It is reported through DrugItem2 with the general type and that name. The
 * constructor and setters store the given list references as they are, so later changes made
 * through any other holder of those lists show through the getters and alter equals and hashCode
 * results.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Objects;

public final class GenericDrugNet implements DrugItem2 {
    @NotNull
    public List<String> tagList;
    @NotNull
    public String drugName;
    @NotNull
    public List<DrugNet> items;

    public GenericDrugNet(@NotNull List<String> tagList, @NotNull String drugName, @NotNull List<DrugNet> items) {
        this.tagList = tagList;
        this.drugName = drugName;
        this.items = items;
    }

    @NotNull
    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(@NotNull List<String> tagList) {
        this.tagList = tagList;
    }

    @NotNull
    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(@NotNull String drugName) {
        this.drugName = drugName;
    }

    @NotNull
    public List<DrugNet> getItems() {
        return items;
    }

    public void setItems(@NotNull List<DrugNet> items) {
        this.items = items;
    }

    @NotNull
    @Override
    public String getType() {
        return GENERAL_TYPE;
    }

    /**
     * Returns drugName directly, with no empty-string fallback, so the non-null result rests on
     * what the constructor and setter receive.
     */
    @NotNull
    @Override
    public String getName() {
        return drugName;
    }

    @NotNull
    public List<String> component1() {
        return tagList;
    }

    @NotNull
    public String component2() {
        return drugName;
    }

    @NotNull
    public List<DrugNet> component3() {
        return items;
    }

    @NotNull
    public GenericDrugNet copy(@NotNull List<String> tagList, @NotNull String drugName, @NotNull List<DrugNet> items) {
        return new GenericDrugNet(tagList, drugName, items);
    }

    /**
     * tagList and items are compared with List equality, meaning the same size and pairwise equal
     * elements in the same order, so two groups with the same tags in a different order are
     * unequal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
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
        // Every field is dereferenced without a null check; the running value is multiplied by 31
        // before each of drugName and items is added, and adding an element to either list changes
        // the result.
        return (tagList.hashCode() * 31 + drugName.hashCode()) * 31 + items.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "GenericDrugNet(tagList=" + tagList + ", drugName=" + drugName + ", items=" + items + ")";
    }
}
