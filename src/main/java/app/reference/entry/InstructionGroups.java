/*
 * A Serializable bundle under categoryName holding six separate IngredientItem lists; each list
 * stays null until it is assigned.
 */
package app.reference.entry;

import java.io.Serializable;
import java.util.List;

public class InstructionGroups implements Serializable {
    public String categoryName;
    public List<IngredientItem> mechanisms;
    public List<IngredientItem> ingredients;
    public List<IngredientItem> warnings;
    public List<IngredientItem> dosages;
    public List<IngredientItem> interactions;
    public List<IngredientItem> usages;
}
