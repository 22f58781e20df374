/*
 * Calculator types with their display names. The ordinal follows declaration order, from 0 for _0
 * up to 21 for _21.
 */
package com.ky.medical.reference.common.constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The calculators in list order; "CALCU" + name() is the fragment class that computes each. */
public enum MedCalculateTypeEnum {
    _0("A-a梯度正常值"),
    _1("年龄"),
    _2("阴离子间隙"),
    _3("基础能量消耗"),
    _4("诊断试验评价"),
    _5("碳酸氢盐缺失"),
    _6("体重指数和体表面积"),
    _7("校正血钙"),
    _8("肌酐清除率"),
    _9("钠排泄分数"),
    _10("尿素排泄分数"),
    _11("分级标准"),
    _12("潮气量"),
    _13("低密度脂蛋白"),
    _14("肾小球估计滤过率"),
    _15("平均动脉压"),
    _16("氧合指数"),
    _17("失代偿期慢性肝病"),
    _18("孕周及预产期"),
    _19("血浆渗透压"),
    _20("心输出量"),
    _21("体/肺循环血管阻力");

    public final String displayName;

    MedCalculateTypeEnum(String displayName) {
        this.displayName = displayName;
    }

    /**
     * A new ArrayList on each call, so a caller may add or remove entries without affecting
     * values() or any other caller's list.
     */
    public static List<MedCalculateTypeEnum> toList() {
        return new ArrayList<>(Arrays.asList(values()));
    }
}
