/*
 * Defines a second name-plus-type contract that, unlike DrugItem2, does not extend Serializable.
 * Its constants mix the ingredient type string with keys for generic, trade and alias names, and
 * the nested holder reached through TYPES repeats the same values.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;

public interface NameItem {

    @NotNull
    String getName();

    @NotNull
    String getType();
    // 原料药类型
    @NotNull String INGREDIENT_TYPE = "ingredient";
    // 通用药名
    @NotNull String GENERIC_NAME_KEY = "generic_name";
    // 商品名
    @NotNull String TRADE_NAME_KEY = "trade_name";
    // 别名
    @NotNull String ALIAS_NAME_KEY = "alias_name";
    /**
     * Gives instance access to the holder's static strings; INGREDIENT_TYPE here holds the same
     * string as DrugItem2.INGREDIENT_TYPE, so the two compare equal.
     */
    @NotNull NameItemTypes TYPES = NameItemTypes.INSTANCE;

    final class NameItemTypes {
        // 原料药类型
        @NotNull public static final String INGREDIENT_TYPE = "ingredient";
        // 通用药名
        @NotNull public static final String GENERIC_NAME_KEY = "generic_name";
        // 商品名
        @NotNull public static final String TRADE_NAME_KEY = "trade_name";
        // 别名
        @NotNull public static final String ALIAS_NAME_KEY = "alias_name";
        public static final NameItemTypes INSTANCE = new NameItemTypes();
    }
}
