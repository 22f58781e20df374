package com.ky.medical.reference.bean;

import fp.d_2;
import fp.e_2;

public interface ISearch {
    // qualified so that the name resolves without a self-reference in the initializer
    @d_2
    public static final Companion Companion = ISearch.Companion.$$INSTANCE;

    @d_2
    public abstract String getType();

    @d_2
    public abstract String getName();

    /**
     * Primitive, so an implementation cannot return null here.
     */
    public abstract int getId();

    @e_2
    public abstract String getCorporation();

    @d_2
    public abstract String getDataOrigin();

    @d_2
    public abstract String getKeywordOrigin();

    /**
     * Implementations that don't override this report history type 0.
     */
    default public int getHistoryType() {
        return 0;
    }

    /**
     * Holds the string constants for type, origin and keyword kind. Only the single $$INSTANCE
     * exists because the constructor is private.
     */
    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        /**
         * The values are fixed text. Changing one changes every comparison made through its
         * getter.
         */
        @d_2

        private static final String TYPE_DRUG = "drug";
        @d_2

        private static final String TYPE_INGREDIENT = "ingredient";
        @d_2

        private static final String ORIGIN_DRUG_SEARCH = "drug_search";
        @d_2

        private static final String ORIGIN_INDEX = "index";
        @d_2

        private static final String KEYWORD_TRADE_NAME = "trade";
        @d_2

        private static final String KEYWORD_GENERIC_NAME = "generic_name";
        @d_2

        private static final String KEYWORD_ALIAS_NAME = "alias_name";
        @d_2

        private static final String KEYWORD_INGREDIENT_NAME = "ingredients";

        private Companion() {
        }

        @d_2

        public final String getTYPE_DRUG() {
            return TYPE_DRUG;
        }

        @d_2

        public final String getTYPE_INGREDIENT() {
            return TYPE_INGREDIENT;
        }

        @d_2

        public final String getORIGIN_DRUG_SEARCH() {
            return ORIGIN_DRUG_SEARCH;
        }

        @d_2

        public final String getORIGIN_INDEX() {
            return ORIGIN_INDEX;
        }

        @d_2

        public final String getKEYWORD_TRADE_NAME() {
            return KEYWORD_TRADE_NAME;
        }

        @d_2

        public final String getKEYWORD_GENERIC_NAME() {
            return KEYWORD_GENERIC_NAME;
        }

        @d_2

        public final String getKEYWORD_ALIAS_NAME() {
            return KEYWORD_ALIAS_NAME;
        }

        @d_2

        public final String getKEYWORD_INGREDIENT_NAME() {
            return KEYWORD_INGREDIENT_NAME;
        }
    }

    /**
     * Has no members. Nothing here depends on it.
     */
    public static final class DefaultImpls {
    }
}
