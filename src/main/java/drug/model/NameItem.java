package drug.model;

import fp.d_2;

/**
 * Contract for name entries. INGREDIENT_TYPE here has the same value as the one in DrugItem2.
 */
public interface NameItem {

    @d_2
    String getName();

    @d_2
    String getType();
    // 原料药类型
    @d_2 String INGREDIENT_TYPE = "ingredient";
    // 通用药名
    @d_2 String GENERIC_NAME_KEY = "generic_name";
    // 商品名
    @d_2 String TRADE_NAME_KEY = "trade_name";
    // 别名
    @d_2 String ALIAS_NAME_KEY = "alias_name";
    @d_2 NameItemTypes TYPES = NameItemTypes.INSTANCE;

    /**
     * Mirrors the interface constants. The values must stay identical to the ones above.
     */
    final class NameItemTypes {
        // 原料药类型
        @d_2 public static final String INGREDIENT_TYPE = "ingredient";
        // 通用药名
        @d_2 public static final String GENERIC_NAME_KEY = "generic_name";
        // 商品名
        @d_2 public static final String TRADE_NAME_KEY = "trade_name";
        // 别名
        @d_2 public static final String ALIAS_NAME_KEY = "alias_name";
        public static final NameItemTypes INSTANCE = new NameItemTypes();
    }
}
