/*
 * Holds an ingredient entry with a string id plus the page and pos it was built with, reported
 * under the ingredient type just like Ingredient. equals and hashCode use only ingredientName, so
 * id, page and pos may differ between equal objects, while toString, copy and componentN cover all
 * four fields.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class IngredientNet implements DrugItem2 {
    @NotNull
    public String id;
    @NotNull
    public String ingredientName;
    public int page;
    public int pos;

    public IngredientNet(@NotNull String id, @NotNull String ingredientName, int page, int pos) {
        this.id = id;
        this.ingredientName = ingredientName;
        this.page = page;
        this.pos = pos;
    }

    @NotNull
    public String getId() {
        return id;
    }

    public void setId(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(@NotNull String ingredientName) {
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
     * Unlike DrugNoticeNet, page and pos are ignored here, so the same ingredient name arriving at
     * two positions collapses to one entry in a set. An IngredientNet never equals an Ingredient
     * of the same name, because this check admits only IngredientNet.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof IngredientNet i && Objects.equals(ingredientName, i.ingredientName);
    }

    @Override
    public int hashCode() {
        return ingredientName.hashCode();
    }

    @NotNull
    public String component1() {
        return id;
    }

    @NotNull
    public String component2() {
        return ingredientName;
    }

    public int component3() {
        return page;
    }

    public int component4() {
        return pos;
    }

    /**
     * Builds from the arguments only; no field of this object is reused.
     */
    @NotNull
    public IngredientNet copy(@NotNull String id, @NotNull String ingredientName, int page, int pos) {
        return new IngredientNet(id, ingredientName, page, pos);
    }

    @NotNull
    @Override
    public String toString() {
        return "IngredientNet(id=" + id + ", ingredientName=" + ingredientName + ", page=" + page + ", pos=" + pos + ")";
    }

}
