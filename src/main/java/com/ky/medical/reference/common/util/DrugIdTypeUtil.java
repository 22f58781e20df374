package com.ky.medical.reference.common.util;

/**
 * 判断 药品 的 ID所属类型
 */
public class DrugIdTypeUtil {

    /**
     * 化学药制剂类 ID范围
     */
    private static final int[] CHEM_PREPARATION  = {1200001, 1300000};

    /**
     * 化学药制剂类 细分库 ID范围
     */
    private static final int[] CHEM_PREPARATION_DETAIL  = {1, 200000};

    /**
     * 中药制剂类 ID范围
     */
    private static final int[] HERB_PREPARATION = {1800001, 1900000};

    /**
     * 中药制剂类 细分库 ID范围
     */
    private static final int[] HERB_PREPARATION_DETAIL = {1900001, 2100000};

    /** 判断 id 是否在 comprise 内 **/
    private static final boolean between(int id, int[] comprise) {
        // Both bounds are inclusive, so 1200001 and 1300000 both count as chemical preparation
        // IDs. comprise must hold at least two elements, with the lower bound first.
        return (id >= comprise[0]) && (id <= comprise[1]);
    }

    /**
     * 判断 药品的 ID 是否属于 化学药制剂类
     * @param id 药品ID
     * @return true:属于化学药制剂类  false:不属于化学药制剂类
     */
    public static final boolean isCP(int id) {
        return between(id, CHEM_PREPARATION);
    }

    /**
     * 判断 药品的 ID 是否属于 化学药制剂类 细分库
     * @param id 药品ID
     * @return true:属于化学药制剂类 细分库  false:不属于化学药制剂类 细分库
     */
    public static final boolean isCPD(int id) {
        // The four ranges do not overlap, so an ID matches at most one check. Zero, negative IDs
        // and gaps such as 200001 to 1200000 match none.
        return between(id, CHEM_PREPARATION_DETAIL);
    }

    /**
     * 判断 药品的 ID 是否属于 中药制剂类
     * @param id 药品ID
     * @return true:属于中药制剂类  false:不属于中药制剂类
     */
    public static final boolean isHP(int id) {
        return between(id, HERB_PREPARATION);
    }

    /**
     * 判断 药品的 ID 是否属于 中药制剂类 细分库
     * @param id 药品ID
     * @return true:属于中药制剂类 细分库  false:不属于中药制剂类 细分库
     */
    public static final boolean isHPD(int id) {
        return between(id, HERB_PREPARATION_DETAIL);
    }

}
