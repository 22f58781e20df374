/*
 * Holds a general drug entry and exposes it through DrugItem2 with the type tag "general". The
 * entry has an id, an optional name, a notice tag and the list of DrugInstructionNet items under
 * it. The constructor and copy fill those four values and set enabled to true; rank, page and
 * enabled change later only through setters. equals, toString and copy cover only the four
 * constructor values, so rank, page and enabled never affect them, while compareTo orders entries
 * by rank alone.
 */
package drug.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class DrugGeneralNet implements DrugItem2, Comparable<DrugGeneralNet> {
    public int noticeTag;
    public int page;
    public int rank;
    public boolean enabled;
    @NotNull
    public String generalId;
    @Nullable
    public String generalName;
    @NotNull
    public List<DrugInstructionNet> drugs;

    public DrugGeneralNet(@NotNull String generalId, @Nullable String generalName, int noticeTag, @NotNull List<DrugInstructionNet> drug) {
        Intrinsics.checkNotNullParameter(generalId, "generalId");
        // checkNotNullParameter throws when generalId or drug is null, before any field is
        // assigned, so no partly filled object is left behind.
        Intrinsics.checkNotNullParameter(drug, "drug");
        
        this.generalId = generalId;
        this.generalName = generalName;
        this.noticeTag = noticeTag;
        this.drugs = drug;
        // enabled is set to true here, while rank and page keep the Java default of 0 until
        // setRank or setPage runs.
        this.enabled = true;
    }

    /**
     * Each set bit in flags keeps the source's value and each clear bit takes the argument: bit 1
     * is the id, 2 the name, 4 the notice tag and 8 the drug list. For example, flags 5 keeps
     * generalId and noticeTag from source and takes newName and newDrugs. The last parameter is
     * not read. The result is built by copy, so its rank and page are 0 and enabled is true.
     */
    public static DrugGeneralNet copyDefault(DrugGeneralNet source, String newId, String newName, int newTag, List newDrugs, int flags, Object unused) {
        return source.copy(
            ((flags & 1) != 0 ? source.generalId : newId),
            ((flags & 2) != 0 ? source.generalName : newName),
            ((flags & 4) != 0 ? source.noticeTag : newTag),
            ((flags & 8) != 0 ? source.drugs : newDrugs)
        );
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setNoticeTag(int noticeTag) {
        this.noticeTag = noticeTag;
    }

    @Override
    public int compareTo(@NotNull DrugGeneralNet other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Subtracting this rank from the other's gives descending order: rank 5 against rank 2
        // returns 2 - 5 = -3, so the rank 5 entry sorts first. Rank plays no part in equals, so
        // two entries that compare as 0 can still be unequal.
        return other.rank - this.rank;
    }

    @NotNull
    public final String getGeneralId() {
        return this.generalId;
    }

    @Nullable
    public final String getGeneralName() {
        return this.generalName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrugGeneralNet)) return false;
        
        DrugGeneralNet other = (DrugGeneralNet) obj;
        if (!Intrinsics.areEqual(this.generalId, other.generalId)) return false;
        if (!Intrinsics.areEqual(this.generalName, other.generalName)) return false;
        if (this.noticeTag != other.noticeTag) return false;
        // The drug lists are compared with List equality, so both the order and the element-wise
        // equals of the DrugInstructionNet items matter.
        if (!Intrinsics.areEqual(this.drugs, other.drugs)) return false;
        
        return true;
    }

    public final int getNoticeTag() {
        return this.noticeTag;
    }

    @NotNull
    public final List<DrugInstructionNet> getDrugs() {
        return this.drugs;
    }

    @Override
    @NotNull
    public String getName() {
        String label = "";
        // A null name and an empty name both yield "", so getName never returns null.
        if (!TextUtils.isEmpty(this.generalName)) {
            label = this.generalName;
            // TextUtils.isEmpty has already ruled out null on this path, so this check does not
            // fire.
            Intrinsics.checkNotNull(label);
        }
        return label;
    }

    @Override
    @NotNull
    public String getType() {
        return "general";
    }

    @NotNull
    public final DrugGeneralNet copy(@NotNull String generalId, @Nullable String generalName, int noticeTag, @NotNull List<DrugInstructionNet> drug) {
        Intrinsics.checkNotNullParameter(generalId, "generalId");
        Intrinsics.checkNotNullParameter(drug, "drug");
        
        // Builds a fresh object from the four arguments only, so the copy starts with rank 0, page
        // 0 and enabled true whatever this instance holds.
        return new DrugGeneralNet(generalId, generalName, noticeTag, drug);
    }

    // Only the general name takes part in the hash.
    @Override
    public int hashCode() {
        // Equal objects always share a name, so this hash stays consistent with equals. Calling
        // setGeneralName on an object already held in a hash-based set or map changes its hash.
        int hash = this.generalName != null ? this.generalName.hashCode() : 0;
        return hash;
    }

    @Override
    @NotNull
    public String toString() {
        return "DrugGeneralNet(generalId=" + this.generalId + 
               ", generalName=" + this.generalName + 
               ", noticeTag=" + this.noticeTag + 
               ", drug=" + this.drugs + ")";
    }

    @NotNull
    public final List<DrugInstructionNet> getDrugList() {
        // Returns the same list reference as getDrugs and getDrugItems, so changes made through
        // any of them show up in this object.
        return this.drugs;
    }

    @NotNull
    public final List<DrugInstructionNet> getDrugItems() {
        return this.drugs;
    }

    @NotNull
    public final String getGeneralIdValue() {
        return this.generalId;
    }

    @Nullable
    public final String getGeneralNameValue() {
        return this.generalName;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getRank() {
        return this.rank;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getNoticeTagValue() {
        return this.noticeTag;
    }

    @NotNull
    public final SpannableStringBuilder toSpannableName() {
        String label = "";
        // Follows the same empty-name rule as getName. Each call wraps the label in a new
        // SpannableStringBuilder, so spans one caller adds do not reach other callers.
        if (!TextUtils.isEmpty(this.generalName)) {
            label = this.generalName;
            Intrinsics.checkNotNull(label);
        }
        return new SpannableStringBuilder(label);
    }

    public final void setDrugs(@NotNull List<DrugInstructionNet> drugs) {
        Intrinsics.checkNotNullParameter(drugs, "<set-?>");
        // Replacing the list changes what equals and toString see from now on, but not the hash.
        this.drugs = drugs;
    }

    public final void setGeneralId(@NotNull String generalId) {
        Intrinsics.checkNotNullParameter(generalId, "<set-?>");
        this.generalId = generalId;
    }

    public final void setGeneralName(@Nullable String generalName) {
        this.generalName = generalName;
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
