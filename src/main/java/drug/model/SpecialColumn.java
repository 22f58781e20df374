/*
 * Mutable value type holding a url, an optional urlName and a page number, exposed as a DrugItem2
 * whose type is always specialColumn and whose name is urlName or an empty string. equals and
 * hashCode both use all three fields, so changing one through a setter after the object is stored
 * in a hash-based collection leaves it under its old hash. copy and copy$default build new
 * instances instead of changing this one.
 */
package drug.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpecialColumn implements DrugItem2 {
    @NotNull
    public String url;

    @Nullable
    public String urlName;

    public int page;


    public SpecialColumn(@NotNull String url, @Nullable String urlName, int page) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.urlName = urlName;
        this.page = page;
    }

    // Each set bit in mask makes the matching argument fall back to this instance's value
    public static SpecialColumn copy$default(SpecialColumn specialColumn, String url, String urlName, int page, int mask, Object marker) {
        // For example, mask 5 sets bits 1 and 4, so url and page come from specialColumn while the
        // urlName argument is kept.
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

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getUrlName() {
        return this.urlName;
    }

    public final int getPage() {
        return this.page;
    }

    @NotNull
    public final SpecialColumn copy(@NotNull String url, @Nullable String urlName, int page) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new SpecialColumn(url, urlName, page);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialColumn)) {
            return false;
        }
        SpecialColumn specialColumn = (SpecialColumn) obj;
        if (!Intrinsics.areEqual(this.url, specialColumn.url) || !Intrinsics.areEqual(this.urlName, specialColumn.urlName) || this.page != specialColumn.page) {
            return false;
        }
        return true;
    }

    /**
     * getPageIndex, getUrlText and getUrlLabel return the same fields as getPage, getUrl and
     * getUrlName.
     */
    public final int getPageIndex() {
        return this.page;
    }

    @NotNull
    public final String getUrlText() {
        return this.url;
    }

    @Override
    @NotNull
    public String getName() {
        String result;
        String current = this.urlName;
        // Both a null and an empty urlName give an empty string, so getName never returns null.
        if (current == null || current.length() == 0) {
            result = "";
        } else {
            result = this.urlName;
            Intrinsics.checkNotNull(result);
        }
        return result;
    }

    @Override
    @NotNull
    public String getType() {
        return "specialColumn";
    }

    @Nullable
    public final String getUrlLabel() {
        return this.urlName;
    }

    @Override
    public int hashCode() {
        // For url "a" (hash 97), a null urlName and page 2, this gives (97*31+0)*31+2 = 93219; a
        // null urlName counts as 0.
        int hashCode = this.url.hashCode() * 31;
        String name = this.urlName;
        return ((hashCode + (name == null ? 0 : name.hashCode())) * 31) + Integer.hashCode(this.page);
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setUrl(@NotNull String url) {
        // The null check keeps url non-null, which hashCode and copy rely on because they
        // dereference it or check it again.
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setUrlName(@Nullable String urlName) {
        this.urlName = urlName;
    }

    @Override
    @NotNull
    public String toString() {
        return "SpecialColumnNet(url=" + this.url + ", urlName=" + this.urlName + ", page=" + this.page + ")";
    }
}
