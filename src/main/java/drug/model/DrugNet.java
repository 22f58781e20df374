/*
 * Holds one drug entry and exposes it through DrugItem2 with drugName as its name and "disease" as
 * its type tag. The entry has non-null string id, general id, name, type and instructions type, an
 * optional corporation, a locked flag and two ints. The main constructor, copy and the string
 * setters reject null for the five non-null strings. The mask constructor substitutes an empty
 * instructions type when bit 256 is set. equals, hashCode and toString all cover the same nine
 * fields.
 */
package drug.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrugNet implements DrugItem2 {
    public int page;
    public boolean locked;
    public int yuanyan;
    @NotNull
    public String id;
    @NotNull
    public String generalId;
    @NotNull
    public String drugName;
    @Nullable
    public String corporation;
    @NotNull
    public String drugType;
    @NotNull
    public String instructionsType;

    public DrugNet(@NotNull String id, @NotNull String generalId, @NotNull String drugName, 
                  @Nullable String corporation, @NotNull String drugType, 
                  boolean locked, int yuanyan, int page, @NotNull String instructionsType) {
        // Every check runs before any field is set, so a null argument leaves no partly built
        // object.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(generalId, "generalId");
        Intrinsics.checkNotNullParameter(drugName, "drugName");
        Intrinsics.checkNotNullParameter(drugType, "drugType");
        Intrinsics.checkNotNullParameter(instructionsType, "instructionsType");
        
        this.id = id;
        this.generalId = generalId;
        this.drugName = drugName;
        this.corporation = corporation;
        this.drugType = drugType;
        this.locked = locked;
        this.yuanyan = yuanyan;
        this.page = page;
        this.instructionsType = instructionsType;
    }

    public DrugNet(String id, String generalId, String drugName, String corporation, String drugType,
                  boolean locked, int yuanyan, int page, String instructionsType, int mask, DefaultConstructorMarker marker) {
        // Only bit 256 of mask is read: when it is set, instructionsType is replaced by "" before
        // delegating, so mask 256 with a null instructionsType still builds an object with "".
        // When the bit is clear, the given value passes through and is null-checked by the main
        // constructor. The marker is not read.
        this(id, generalId, drugName, corporation, drugType, locked, yuanyan, page,
                ((mask & 256) != 0) ? "" : instructionsType);
    }

    public static DrugNet copyDefault(DrugNet previous, String id, String generalId, String drugName, 
                              String corporation, String drugType, boolean locked, 
                              int yuanyan, int page, String instructionsType, int mask, Object marker) {
        // Each set bit keeps the previous value and each clear bit takes the argument. Bits 1 to
        // 256 map in order onto id, generalId, drugName, corporation, drugType, locked, yuanyan,
        // page and instructionsType. For example, mask 96 (32 + 64) keeps locked and yuanyan.
        // Because the result comes from copy, a null argument for a clear non-null field throws
        // there.
        return previous.copy(
            ((mask & 1) != 0) ? previous.id : id,
            ((mask & 2) != 0) ? previous.generalId : generalId,
            ((mask & 4) != 0) ? previous.drugName : drugName,
            ((mask & 8) != 0) ? previous.corporation : corporation,
            ((mask & 16) != 0) ? previous.drugType : drugType,
            ((mask & 32) != 0) ? previous.locked : locked,
            ((mask & 64) != 0) ? previous.yuanyan : yuanyan,
            ((mask & 128) != 0) ? previous.page : page,
            ((mask & 256) != 0) ? previous.instructionsType : instructionsType
        );
    }

    // Setters
    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setYuanyan(int yuanyan) {
        this.yuanyan = yuanyan;
    }

    // Getters
    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getGeneralId() {
        return this.generalId;
    }

    @NotNull
    public final String getDrugName() {
        return this.drugName;
    }

    @Nullable
    public final String getCorporation() {
        return this.corporation;
    }

    @NotNull
    public final String getDrugType() {
        return this.drugType;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrugNet)) return false;
        
        DrugNet other = (DrugNet) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.generalId, other.generalId)) return false;
        if (!Intrinsics.areEqual(this.drugName, other.drugName)) return false;
        // corporation is the only nullable field, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.corporation, other.corporation)) return false;
        if (!Intrinsics.areEqual(this.drugType, other.drugType)) return false;
        if (this.locked != other.locked) return false;
        if (this.yuanyan != other.yuanyan) return false;
        if (this.page != other.page) return false;
        if (!Intrinsics.areEqual(this.instructionsType, other.instructionsType)) return false;
        
        return true;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final int getYuanyan() {
        return this.yuanyan;
    }

    @Override
    @NotNull
    public String getName() {
        // drugName is returned directly; it cannot be null because the constructor, copy and
        // setDrugName all reject null.
        return this.drugName;
    }

    @Override
    @NotNull
    public String getType() {
        // Every DrugNet reports this same constant, so code that branches on getType treats all of
        // them alike.
        return "disease";
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public int hashCode() {
        // Starts from the id and folds in each field in equals order as 31 * result + hash. The
        // null-checked strings are hashed directly, and corporation counts as 0 when null.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so toggling locked changes the
        // hash.
        int result = this.id.hashCode();
        result = 31 * result + this.generalId.hashCode();
        result = 31 * result + this.drugName.hashCode();
        int corporationHash = this.corporation != null ? this.corporation.hashCode() : 0;
        result = 31 * result + corporationHash;
        result = 31 * result + this.drugType.hashCode();
        result = 31 * result + Boolean.hashCode(this.locked);
        result = 31 * result + Integer.hashCode(this.yuanyan);
        result = 31 * result + Integer.hashCode(this.page);
        return 31 * result + this.instructionsType.hashCode();
    }

    @NotNull
    public final String getInstructionsType() {
        return this.instructionsType;
    }

    @NotNull
    public final DrugNet copy(@NotNull String id, @NotNull String generalId, @NotNull String drugName, 
                             @Nullable String corporation, @NotNull String drugType, 
                             boolean locked, int yuanyan, int page, @NotNull String instructionsType) {
        // copy is public and re-checks the five non-null strings itself, whether it is reached
        // directly or through copyDefault.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(generalId, "generalId");
        Intrinsics.checkNotNullParameter(drugName, "drugName");
        Intrinsics.checkNotNullParameter(drugType, "drugType");
        Intrinsics.checkNotNullParameter(instructionsType, "instructionsType");
        
        return new DrugNet(id, generalId, drugName, corporation, drugType, 
                          locked, yuanyan, page, instructionsType);
    }

    @Nullable
    public final String getCorporationValue() {
        // Each of these Value getters returns the same field as the matching plain getter.
        return corporation;
    }

    @NotNull
    public final String getDrugNameValue() {
        return drugName;
    }

    @NotNull
    public final String getDrugTypeValue() {
        return drugType;
    }

    @NotNull
    public final String getGeneralIdValue() {
        return generalId;
    }

    @NotNull
    public final String getIdValue() {
        return id;
    }

    @NotNull
    public final String getInstructionsTypeValue() {
        return instructionsType;
    }

    public final int getPageValue() {
        return page;
    }

    public final boolean isLockedValue() {
        return locked;
    }

    public final int getYuanyanValue() {
        return yuanyan;
    }

    public final void setCorporation(@Nullable String corporation) {
        this.corporation = corporation;
    }

    public final void setDrugName(@NotNull String drugName) {
        // Rejecting null here keeps getName and hashCode from ever reading a null name.
        Intrinsics.checkNotNullParameter(drugName, "<set-?>");
        this.drugName = drugName;
    }

    public final void setDrugType(@NotNull String drugType) {
        Intrinsics.checkNotNullParameter(drugType, "<set-?>");
        this.drugType = drugType;
    }

    public final void setGeneralId(@NotNull String generalId) {
        Intrinsics.checkNotNullParameter(generalId, "<set-?>");
        this.generalId = generalId;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setInstructionsType(@NotNull String instructionsType) {
        // instructionsType is hashed with no null guard, so this check keeps hashCode from
        // throwing.
        Intrinsics.checkNotNullParameter(instructionsType, "<set-?>");
        this.instructionsType = instructionsType;
    }

    @Override
    @NotNull
    public String toString() {
        return "DrugNet(id=" + this.id + 
               ", generalId=" + this.generalId + 
               ", drugName=" + this.drugName + 
               ", corporation=" + this.corporation + 
               ", drugType=" + this.drugType + 
               ", isLocked=" + this.locked + 
               ", isYuanyan=" + this.yuanyan + 
               ", page=" + this.page + 
               ", instructionsType=" + this.instructionsType + ")";
    }
}
