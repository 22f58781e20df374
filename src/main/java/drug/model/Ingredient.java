package drug.model;

import fp.d_2;
import fp.e_2;

import java.util.Objects;

/**
 * Equality ignores id. Two ingredients with the same name but different ids are equal and collapse
 * into one entry in a set.
 */
public final class Ingredient implements DrugItem2 {
    public int id;
    @d_2
    public String ingredientName;

    public Ingredient(int id, @d_2 String ingredientName) {
        this.id = id;
        this.ingredientName = ingredientName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @d_2
    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(@d_2 String ingredientName) {
        this.ingredientName = ingredientName;
    }

    @d_2
    @Override
    public String getName() {
        return ingredientName;
    }

    @d_2
    @Override
    public String getType() {
        return INGREDIENT_TYPE;
    }

    @Override
    public boolean equals(@e_2 Object o) {
        // Objects.equals tolerates a null name here, but hashCode below does not.
        return o instanceof Ingredient i && Objects.equals(ingredientName, i.ingredientName);
    }

    @Override
    public int hashCode() {
        // Assumes ingredientName is non-null, as annotated. This matches equals by using the name
        // only.
        return ingredientName.hashCode();
    }

    public int component1() {
        return id;
    }

    @d_2
    public String component2() {
        return ingredientName;
    }

    @d_2
    public Ingredient copy(int id, @d_2 String ingredientName) {
        return new Ingredient(id, ingredientName);
    }

    @d_2
    @Override
    public String toString() {
        return "Ingredient(id=" + id + ", ingredientName=" + ingredientName + ")";
    }

}
