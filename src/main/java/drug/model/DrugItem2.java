/*
 * Defines the contract that the drug entities here implement: a non-null display name and a type
 * string that tells entity kinds apart. The type strings exist twice. Implementers read them
 * directly as interface constants, and callers can also reach them as static fields of the nested
 * holder through the TYPES instance; both sets carry identical values. Because the interface
 * extends Serializable, every implementer is Serializable by type, so writing one out succeeds
 * only if its field values can be serialized too.
 */
package drug.model;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * 药物项目接口
 * <p>
 * 作用：统一不同类型药物实体的访问方式
 * - 定义了药物项目的基本行为契约
 * </p>
 */
public interface DrugItem2 extends Serializable {
    /**
     * 获取药物名称
     *
     * @return 药物的显示名称
     */
    @NotNull
    String getName();

    /**
     * 获取药物类型标识符
     *
     * @return 类型标识符，用于区分不同种类的药物实体
     *         如：INGREDIENT_TYPE、TRADE_TYPE、GENERAL_TYPE
     */
    @NotNull
    String getType();

    // 原料药类型
    @NotNull String INGREDIENT_TYPE = "ingredient";
    // 药物类型的具体值
    @NotNull String TRADE_TYPE = "trade";
    // 通用药物类型
    @NotNull String GENERAL_TYPE = "general";

    /**
     * The constants below have no comments of their own; among the classes here, NOTICE_TYPE is
     * returned by DrugNotice and DrugNoticeNet, and INDICATION_TYPE by KeywordIndication.
     */
    @NotNull String ALIAS_TYPE = "alias";
    @NotNull String DOSAGE_TYPE = "dosage";
    @NotNull String CATEGORY_TYPE = "category";
    @NotNull String DISEASE_TYPE = "disease";
    @NotNull String INDICATION_TYPE = "indication";

    @NotNull String PRESCRIPTION_TYPE = "prescription";
    @NotNull String CRUDE_TYPE = "crude";
    @NotNull String INSTRUCTION_TYPE = "instruction";
    @NotNull String NOTICE_TYPE = "notice";
    @NotNull String SPECIAL_COLUMN_TYPE = "specialColumn";
    @NotNull String KNOWLEDGE_TYPE = "knowledge";
    @NotNull String INSTRUCTION_FDA_TYPE = "instructionFda";
    /**
     * Lets callers reach the holder's static strings through an instance, as in TYPES.TRADE_TYPE;
     * it refers to the INSTANCE created when the holder class loads.
     */
    @NotNull DrugItemTypes TYPES = DrugItemTypes.INSTANCE;

    /**
     * Each field repeats the interface constant of the same name with the same value, so a new or
     * changed type string must be edited in both places or comparisons made through the two paths
     * will disagree.
     */
    final class DrugItemTypes {
        // 原料药类型
        @NotNull public static final String INGREDIENT_TYPE = "ingredient";
        // 药物类型的具体值
        @NotNull public static final String TRADE_TYPE = "trade";
        // 通用药物类型
        @NotNull public static final String GENERAL_TYPE = "general";
        @NotNull public static final String ALIAS_TYPE = "alias";
        @NotNull public static final String DOSAGE_TYPE = "dosage";
        @NotNull public static final String CATEGORY_TYPE = "category";
        @NotNull public static final String DISEASE_TYPE = "disease";
        @NotNull public static final String INDICATION_TYPE = "indication";

        @NotNull public static final String PRESCRIPTION_TYPE = "prescription";
        @NotNull public static final String CRUDE_TYPE = "crude";
        @NotNull public static final String INSTRUCTION_TYPE = "instruction";
        @NotNull public static final String NOTICE_TYPE = "notice";
        @NotNull public static final String SPECIAL_COLUMN_TYPE = "specialColumn";
        @NotNull public static final String KNOWLEDGE_TYPE = "knowledge";
        @NotNull public static final String INSTRUCTION_FDA_TYPE = "instructionFda";
        /**
         * The holder carries no state, so this object serves only as a handle for its static
         * fields.
         */
        public static final DrugItemTypes INSTANCE = new DrugItemTypes();
    }


}
