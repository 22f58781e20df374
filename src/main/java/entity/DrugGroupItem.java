package entity;

/**
 * An entry that DrugSearchDao groups by its category or its sub-category.
 */
public class DrugGroupItem {
    public String category;
    public String subCategory;
}
