package app.reference.entry;

import drug.model.DrugItem2;

/**
 * A node of the drug category tree (drug_category_tree rows, the category API and category search
 * results), also shown as a "category" item among search results.
 */
public class CategoryNode2 implements DrugItem2 {
    public int id;
    public String name;
    public String title;
    public String code;
    public String treeCode;
    public int categoryId;
    public String categoryName;
    /** Display name of a top-level category tab. */
    public String catagoryName;
    public String detailId;
    public boolean exists;
    public boolean hasChildren;
    public boolean hasNextLevel;
    public boolean isLeaf;
    public boolean leaf;
    public boolean leafNode;
    public boolean selected;
    public int page;
    public int pos;
    public int position;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getType() {
        return CATEGORY_TYPE;
    }
}
