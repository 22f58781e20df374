/*
 * Wraps a keyword as a DrugItem2 of the indication type, with the keyword itself as the name.
 * Without its own equals or hashCode, two instances holding the same keyword stay distinct in sets
 * and maps.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;

public final class KeywordIndication implements DrugItem2 {
    @NotNull
    public String keyword;

    public KeywordIndication(@NotNull String keyword) {
        this.keyword = keyword;
    }

    @NotNull
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(@NotNull String keyword) {
        this.keyword = keyword;
    }

    @NotNull
    @Override
    public String getName() {
        return keyword;
    }

    @NotNull
    @Override
    public String getType() {
        return INDICATION_TYPE;
    }
}
