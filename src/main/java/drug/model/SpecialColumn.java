package drug.model;

import bk.m0_2;
import fp.d_2;
import fp.e_2;

/**
 * Equality and hashCode use url, urlName and page, and setters can change all three, so changing
 * one while the instance is a key in a hash map or set leaves it under its old hash.
 */
public final class SpecialColumn implements DrugItem {
    @d_2
    public String url;

    @e_2
    public String urlName;

    public int page;


    public SpecialColumn(@d_2 String url, @e_2 String urlName, int page) {
        m0_2.p(url, "url");
        this.url = url;
        this.urlName = urlName;
        this.page = page;
    }

    // Each set bit in mask makes the matching argument fall back to this instance's value
    public static SpecialColumn copy$default(SpecialColumn specialColumn, String url, String urlName, int page, int mask, Object marker) {
        if ((mask & 1) != 0) {
            url = specialColumn.url;
        }
        if ((mask & 2) != 0) {
            urlName = specialColumn.urlName;
        }
        if ((mask & 4) != 0) {
            page = specialColumn.page;
        }
        return specialColumn.copy(url, urlName, page);
    }

    @d_2
    public final String getUrl() {
        return this.url;
    }

    @e_2
    public final String getUrlName() {
        return this.urlName;
    }

    public final int getPage() {
        return this.page;
    }

    @d_2
    public final SpecialColumn copy(@d_2 String url, @e_2 String urlName, int page) {
        m0_2.p(url, "url");
        return new SpecialColumn(url, urlName, page);
    }

    @Override
    public boolean equals(@e_2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialColumn)) {
            return false;
        }
        SpecialColumn specialColumn = (SpecialColumn) obj;
        if (!m0_2.g(this.url, specialColumn.url) || !m0_2.g(this.urlName, specialColumn.urlName) || this.page != specialColumn.page) {
            return false;
        }
        return true;
    }

    public final int getPageIndex() {
        return this.page;
    }

    @d_2
    public final String getUrlText() {
        return this.url;
    }

    @Override
    @d_2
    public String getName() {
        String result;
        String current = this.urlName;
        // Null and empty urlName both give "", so callers of getName cannot tell them apart.
        if (current == null || current.length() == 0) {
            result = "";
        } else {
            result = this.urlName;
            m0_2.m(result);
        }
        return result;
    }

    @Override
    @d_2
    public String getType() {
        // This string is written as drugType by DrugSearchJson.buildSearchResultJson.
        return "specialColumn";
    }

    @e_2
    public final String getUrlLabel() {
        return this.urlName;
    }

    @Override
    public int hashCode() {
        // Must use the same fields as equals. A null urlName adds 0, so null and any name whose
        // hash is 0 only differ through url or page.
        int hashCode = this.url.hashCode() * 31;
        String name = this.urlName;
        return ((hashCode + (name == null ? 0 : name.hashCode())) * 31) + Integer.hashCode(this.page);
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setUrl(@d_2 String url) {
        m0_2.p(url, "<set-?>");
        this.url = url;
    }

    public final void setUrlName(@e_2 String urlName) {
        this.urlName = urlName;
    }

    @Override
    @d_2
    public String toString() {
        // Prints "SpecialColumnNet", not the class name, so log searches must use that prefix.
        return "SpecialColumnNet(url=" + this.url + ", urlName=" + this.urlName + ", page=" + this.page + ")";
    }
}
