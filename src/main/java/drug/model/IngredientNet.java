package drug.model;

import fp.d_2;
import fp.e_2;

import java.util.Objects;

/**
 * Same identity rule as Ingredient: only the name counts, and id, page and pos are ignored.
 * Entries repeated across pages therefore collapse in hashed collections.
 */
public final class IngredientNet implements DrugItem2 {
    @d_2
    public String id;
    @d_2
    public String ingredientName;
    public int page;
    public int pos;

    public IngredientNet(@d_2 String id, @d_2 String ingredientName, int page, int pos) {
        this.id = id;
        this.ingredientName = ingredientName;
        this.page = page;
        this.pos = pos;
    }

    @d_2
    public String getId() {
        return id;
    }

    public void setId(@d_2 String id) {
        this.id = id;
    }

    @d_2
    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(@d_2 String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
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
        // Never equal to an Ingredient with the same name, since the instanceof check requires
        // IngredientNet.
        return o instanceof IngredientNet i && Objects.equals(ingredientName, i.ingredientName);
    }

    @Override
    public int hashCode() {
        // Assumes ingredientName is non-null, as annotated.
        return ingredientName.hashCode();
    }

    @d_2
    public String component1() {
        return id;
    }

    @d_2
    public String component2() {
        return ingredientName;
    }

    public int component3() {
        return page;
    }

    public int component4() {
        return pos;
    }

    @d_2
    public IngredientNet copy(@d_2 String id, @d_2 String ingredientName, int page, int pos) {
        return new IngredientNet(id, ingredientName, page, pos);
    }

    @d_2
    @Override
    public String toString() {
        return "IngredientNet(id=" + id + ", ingredientName=" + ingredientName + ", page=" + page + ", pos=" + pos + ")";
    }

}
