/*
 * Describes a searchable item by type, name, int id, corporation, data origin and keyword origin;
 * of these, only getCorporation may return null. getHistoryType defaults to 0 for any implementer
 * that does not override it. The nested Companion holds the string constants for item types,
 * origins and keyword kinds and exposes them only through getters, reached through the shared
 * Companion field.
 */
package com.ky.medical.reference.bean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISearch {
    // qualified so that the name resolves without a self-reference in the initializer
    @NotNull
    public static final Companion Companion = ISearch.Companion.$$INSTANCE;

    @NotNull
    public abstract String getType();

    @NotNull
    public abstract String getName();

    public abstract int getId();

    @Nullable
    public abstract String getCorporation();

    @NotNull
    public abstract String getDataOrigin();

    @NotNull
    public abstract String getKeywordOrigin();

    /**
     * Implementers that don't override this method report history type 0.
     */
    default public int getHistoryType() {
        return 0;
    }

    /**
     * The private constructor and the single $$INSTANCE make this a one-instance holder. Its
     * constants are private and readable only through the getters; for example, getTYPE_DRUG()
     * returns "drug" and getKEYWORD_INGREDIENT_NAME() returns "ingredients".
     */
    public static final class Companion {
        /**
         * Created when the class is initialized; the interface's Companion field points to this
         * object.
         */
        static final Companion $$INSTANCE = new Companion();

        @NotNull

        private static final String TYPE_DRUG = "drug";
        @NotNull

        private static final String TYPE_INGREDIENT = "ingredient";
        @NotNull

        private static final String ORIGIN_DRUG_SEARCH = "drug_search";
        @NotNull

        private static final String ORIGIN_INDEX = "index";
        @NotNull

        private static final String KEYWORD_TRADE_NAME = "trade";
        @NotNull

        private static final String KEYWORD_GENERIC_NAME = "generic_name";
        @NotNull

        private static final String KEYWORD_ALIAS_NAME = "alias_name";
        @NotNull

        private static final String KEYWORD_INGREDIENT_NAME = "ingredients";

        private Companion() {
        }

        @NotNull

        public final String getTYPE_DRUG() {
            return TYPE_DRUG;
        }

        @NotNull

        public final String getTYPE_INGREDIENT() {
            return TYPE_INGREDIENT;
        }

        @NotNull

        public final String getORIGIN_DRUG_SEARCH() {
            return ORIGIN_DRUG_SEARCH;
        }

        @NotNull

        public final String getORIGIN_INDEX() {
            return ORIGIN_INDEX;
        }

        @NotNull

        public final String getKEYWORD_TRADE_NAME() {
            return KEYWORD_TRADE_NAME;
        }

        @NotNull

        public final String getKEYWORD_GENERIC_NAME() {
            return KEYWORD_GENERIC_NAME;
        }

        @NotNull

        public final String getKEYWORD_ALIAS_NAME() {
            return KEYWORD_ALIAS_NAME;
        }

        @NotNull

        public final String getKEYWORD_INGREDIENT_NAME() {
            return KEYWORD_INGREDIENT_NAME;
        }
    }

    public static final class DefaultImpls {
    }
}
