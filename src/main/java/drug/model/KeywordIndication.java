package drug.model;

import fp.d_2;

/**
 * Keyword shown as an indication entry. It has no equals override, so instances compare by
 * identity only.
 */
public final class KeywordIndication implements DrugItem2 {
    @d_2
    public String keyword;

    public KeywordIndication(@d_2 String keyword) {
        this.keyword = keyword;
    }

    @d_2
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(@d_2 String keyword) {
        this.keyword = keyword;
    }

    @d_2
    @Override
    public String getName() {
        return keyword;
    }

    @d_2
    @Override
    public String getType() {
        return INDICATION_TYPE;
    }
}
