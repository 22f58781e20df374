/*
 * Models one dosage entry as three strings: a keyword, the dosage text and a parent dosage.
 * getName shows only the dosage. equals and hashCode compare all three fields, so two items that
 * differ only in keyword or parent dosage are distinct. Setters and copy reject null through
 * Kotlin runtime checks, while the constructor stores its arguments as given.
 */
package drug.model;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用药剂量Item
 */
public final class DosageItem implements DrugItem2 {

    @NonNull
    public String keyword;
    @NonNull
    public String dosage;
    @NonNull
    public String parentDosage;

    public DosageItem(@NonNull String keyword,
                      @NonNull String dosage,
                      @NonNull String parentDosage) {
        super();
        this.keyword = keyword;
        this.dosage = dosage;
        this.parentDosage = parentDosage;
    }


    @NonNull
    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(@NonNull String keyword) {
        // checkNotNullParameter throws on null, which keeps the field non-null after any setter
        // call; the same check guards setDosage and setParentDosage.
        Intrinsics.checkNotNullParameter(keyword, "<set-?>");
        this.keyword = keyword;
    }


    @NonNull
    public final String getDosage() {
        return this.dosage;
    }

    public final void setDosage(@NonNull String dosage) {
        Intrinsics.checkNotNullParameter(dosage, "<set-?>");
        this.dosage = dosage;
    }

    @NonNull
    public final String getParentDosage() {
        return this.parentDosage;
    }

    public final void setParentDosage(@NonNull String parentDosage) {
        Intrinsics.checkNotNullParameter(parentDosage, "<set-?>");
        this.parentDosage = parentDosage;
    }

    /**
     * Builds a fresh item purely from the arguments and reads nothing from this instance; each
     * argument is null-checked first.
     */
    @NonNull
    public final DosageItem copy(@NonNull String keyword,
                                 @NonNull String dosage,
                                 @NonNull String parentDosage) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(dosage, "dosage");
        Intrinsics.checkNotNullParameter(parentDosage, "parentDosage");
        return new DosageItem(keyword, dosage, parentDosage);
    }

    @NonNull
    @Override
    public String getName() {
        // Only the dosage text is shown; keyword and parentDosage do not appear in the name.
        return this.dosage;
    }

    @NonNull
    @Override
    public String getType() {
        return "dosage";
    }


    @NonNull
    @Override
    public String toString() {
        return "Dosage(keyword=" + this.keyword + ", dosage=" + this.dosage + ", parentDosage=" + this.parentDosage + ")";
    }

    public int hashCode() {
        // Folds the three fields with multiplier 31 in the same order equals compares them, so
        // equal items always share a hash.
        int result = ((this.keyword.hashCode() * 31 + this.dosage.hashCode()) * 31 + this.parentDosage.hashCode());
        return result;
    }

    /**
     * The instanceof test also rejects null, and each field is compared with the null-safe
     * areEqual.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DosageItem)) {
            return false;
        } else {
            DosageItem other = (DosageItem) obj;
            if (!Intrinsics.areEqual(this.keyword, other.keyword)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dosage, other.dosage)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.parentDosage, other.parentDosage);
            }
        }
    }

    /**
     * Returns the same field as getKeyword; getDosageText and getParentDosageText likewise mirror
     * their plain getters.
     */
    @NonNull
    public final String getKeywordText() {
        return keyword;
    }

    @NonNull
    public final String getDosageText() {
        return dosage;
    }

    @NonNull
    public final String getParentDosageText() {
        return parentDosage;
    }
}
