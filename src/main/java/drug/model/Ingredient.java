/*
 * Holds a locally identified ingredient with an int id and a name, reported under the ingredient
 * type with the name as its display name. Identity rests on the name alone, while toString, copy
 * and the componentN accessors also include the id.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class Ingredient implements DrugItem2 {
    public int id;
    @NotNull
    public String ingredientName;

    public Ingredient(int id, @NotNull String ingredientName) {
        this.id = id;
        this.ingredientName = ingredientName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NotNull
    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(@NotNull String ingredientName) {
        this.ingredientName = ingredientName;
    }

    @NotNull
    @Override
    public String getName() {
        return ingredientName;
    }

    @NotNull
    @Override
    public String getType() {
        return INGREDIENT_TYPE;
    }

    /**
     * Two ingredients with the same name but different ids are equal, so a set keeps only one of
     * them; the id never takes part.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof Ingredient i && Objects.equals(ingredientName, i.ingredientName);
    }

    @Override
    public int hashCode() {
        // Hashes the name only, in step with equals; the name must be non-null as annotated.
        return ingredientName.hashCode();
    }

    public int component1() {
        return id;
    }

    @NotNull
    public String component2() {
        return ingredientName;
    }

    @NotNull
    public Ingredient copy(int id, @NotNull String ingredientName) {
        return new Ingredient(id, ingredientName);
    }

    @NotNull
    @Override
    public String toString() {
        return "Ingredient(id=" + id + ", ingredientName=" + ingredientName + ")";
    }

}
