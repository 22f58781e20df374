/*
 * A Serializable holder for one ingredient's category, subcategory, mechanism and name, stored
 * exactly as assigned.
 */
package app.reference.entry;

import java.io.Serializable;

public class IngredientItem implements Serializable {
    public String category;
    public String subCategory;
    public String mechanism;
    public String ingredientName;

}
