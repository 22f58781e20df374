/*
 * Holds the two lists of a category: subCategories as AntibacterialEntry items and categoryNodes
 * as tree nodes, reachable through the public fields or the matching getters and setters.
 */
package app.reference.entry;

import java.util.List;

public class CategoryList {
    public List<AntibacterialEntry> subCategories;
    public List<CategoryNode> categoryNodes;

    public List<AntibacterialEntry> getSubCategories() {
        return subCategories;
    }

    public List<CategoryNode> getCategoryNodes() {
        return categoryNodes;
    }

    public void setSubCategories(List<AntibacterialEntry> subCategories) {
        this.subCategories = subCategories;
    }

    public void setCategoryNodes(List<CategoryNode> categoryNodes) {
        this.categoryNodes = categoryNodes;
    }
}
