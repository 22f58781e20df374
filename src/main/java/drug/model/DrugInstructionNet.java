/*
 * Holds one drug instruction entry and exposes it through DrugItem2 under the type tag
 * "instruction". The entry has a non-null string id, six optional name and detail strings, and
 * three ints. getName builds its label with the same trade, dexedrine then generic fallback as
 * DrugInstruction. Unlike DrugInstruction, the id is a string checked in the constructor, copy and
 * setId, and page and pos take part in equals and hashCode. DrugGeneralNet holds lists of these
 * entries and compares those lists through this equals.
 */
package drug.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrugInstructionNet implements DrugItem2 {
    @Nullable
    public String tradeName;
    @Nullable
    public String dexedrineName;
    @Nullable
    public String genericName;
    @Nullable
    public String aliasName;
    @Nullable
    public String corporation;
    @Nullable
    public String specificationSimple;
    @NotNull
    public String id;
    public int yuanyan;
    public int page;
    public int pos;

    /**
     * Only id goes through Intrinsics.p. Every other string is stored as given.
     */
    public DrugInstructionNet(@NotNull String id, @Nullable String tradeName, @Nullable String dexedrineName, 
                            @Nullable String genericName, @Nullable String aliasName, 
                            @Nullable String corporation, @Nullable String specificationSimple, 
                            int yuanyan, int page, int pos) {
        // A null id throws here, before any field is assigned, so no object with a null id can be
        // built.
        Intrinsics.checkNotNullParameter(id, "id");
        
        this.id = id;
        this.tradeName = tradeName;
        this.dexedrineName = dexedrineName;
        this.genericName = genericName;
        this.aliasName = aliasName;
        this.corporation = corporation;
        this.specificationSimple = specificationSimple;
        this.yuanyan = yuanyan;
        this.page = page;
        this.pos = pos;
    }

    public static DrugInstructionNet copyDefault(DrugInstructionNet source, String id, String tradeName, 
                                         String dexedrineName, String genericName, String aliasName, 
                                         String corporation, String specificationSimple, 
                                         int yuanyan, int page, int pos, int flags, Object unused) {
        // Each set bit keeps the source's value and each clear bit takes the argument. Bits map as
        // 1 id, 2 tradeName, 4 dexedrineName, 8 genericName, 16 aliasName, 32 corporation, 64
        // specificationSimple, 128 yuanyan, 256 page and 512 pos. For example, flags 768 (256 +
        // 512) keeps page and pos and takes the other eight from the arguments. The last parameter
        // is not read.
        return source.copy(
            ((flags & 1) != 0 ? source.id : id),
            ((flags & 2) != 0 ? source.tradeName : tradeName),
            ((flags & 4) != 0 ? source.dexedrineName : dexedrineName),
            ((flags & 8) != 0 ? source.genericName : genericName),
            ((flags & 16) != 0 ? source.aliasName : aliasName),
            ((flags & 32) != 0 ? source.corporation : corporation),
            ((flags & 64) != 0 ? source.specificationSimple : specificationSimple),
            ((flags & 128) != 0 ? source.yuanyan : yuanyan),
            ((flags & 256) != 0 ? source.page : page),
            ((flags & 512) != 0 ? source.pos : pos)
        );
    }

    // Setters
    public final void setId(@NotNull String id) {
        // Rejecting null keeps id non-null, which hashCode relies on because it calls
        // id.hashCode() with no null guard.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setPos(int pos) {
        this.pos = pos;
    }

    public final void setSpecificationSimple(@Nullable String specificationSimple) {
        this.specificationSimple = specificationSimple;
    }

    public final void setTradeName(@Nullable String tradeName) {
        this.tradeName = tradeName;
    }

    public final void setYuanyan(int yuanyan) {
        this.yuanyan = yuanyan;
    }

    // Getters
    @NotNull
    public final String getId() {
        return this.id;
    }

    public final int getPos() {
        return this.pos;
    }

    @Nullable
    public final String getTradeName() {
        return this.tradeName;
    }

    @Nullable
    public final String getDexedrineName() {
        return this.dexedrineName;
    }

    @Nullable
    public final String getGenericName() {
        return this.genericName;
    }

    @Nullable
    public final String getAliasName() {
        return this.aliasName;
    }

    @Nullable
    public final String getCorporation() {
        return this.corporation;
    }

    @Nullable
    public final String getSpecificationSimple() {
        return this.specificationSimple;
    }

    public final int getYuanyan() {
        return this.yuanyan;
    }

    public final int getPage() {
        return this.page;
    }

    @NotNull
    public final DrugInstructionNet copy(@NotNull String id, @Nullable String tradeName, 
                                        @Nullable String dexedrineName, @Nullable String genericName, 
                                        @Nullable String aliasName, @Nullable String corporation, 
                                        @Nullable String specificationSimple, int yuanyan, 
                                        int page, int pos) {
        // copy is public and can be called directly, so it checks id itself rather than relying on
        // copyDefault.
        Intrinsics.checkNotNullParameter(id, "id");
        return new DrugInstructionNet(id, tradeName, dexedrineName, genericName, aliasName, 
                                    corporation, specificationSimple, yuanyan, page, pos);
    }

    @Nullable
    public final String getAliasNameValue() {
        // Each of these Value getters returns the same field as the matching plain getter above.
        return aliasName;
    }

    @Nullable
    public final String getCorporationValue() {
        return corporation;
    }

    @Nullable
    public final String getDexedrineNameValue() {
        return dexedrineName;
    }

    @Nullable
    public final String getGenericNameValue() {
        return genericName;
    }

    @NotNull
    public final String getIdValue() {
        return id;
    }

    public final int getPageValue() {
        return page;
    }

    public final int getPosValue() {
        return pos;
    }

    @Nullable
    public final String getSpecificationValue() {
        // Despite its name, this returns specificationSimple, the same value as
        // getSpecificationSimple.
        return specificationSimple;
    }

    @Nullable
    public final String getTradeNameValue() {
        return tradeName;
    }

    public final int getYuanyanValue() {
        return yuanyan;
    }

    public final void setAliasName(@Nullable String aliasName) {
        this.aliasName = aliasName;
    }

    public final void setCorporation(@Nullable String corporation) {
        this.corporation = corporation;
    }

    public final void setDexedrineName(@Nullable String dexedrineName) {
        this.dexedrineName = dexedrineName;
    }

    public final void setGenericName(@Nullable String genericName) {
        this.genericName = genericName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrugInstructionNet)) return false;
        
        DrugInstructionNet other = (DrugInstructionNet) obj;
        // Strings are compared through Intrinsics.areEqual, so two null fields count as equal and
        // a null against a non-null counts as unequal.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.tradeName, other.tradeName)) return false;
        if (!Intrinsics.areEqual(this.dexedrineName, other.dexedrineName)) return false;
        if (!Intrinsics.areEqual(this.genericName, other.genericName)) return false;
        if (!Intrinsics.areEqual(this.aliasName, other.aliasName)) return false;
        if (!Intrinsics.areEqual(this.corporation, other.corporation)) return false;
        if (!Intrinsics.areEqual(this.specificationSimple, other.specificationSimple)) return false;
        if (this.yuanyan != other.yuanyan) return false;
        // page and pos take part in equality, so changing either makes the entry unequal to a copy
        // of its old state. This also changes how any DrugGeneralNet list holding it compares.
        if (this.page != other.page) return false;
        if (this.pos != other.pos) return false;
        
        return true;
    }

    @Override
    @NotNull
    public String getName() {
        String tradeEmpty = this.tradeName;
        // Same fallback as DrugInstruction: the trade name is used if it is non-empty, then the
        // dexedrine name, and only when both are null or empty does the generic name, or "",
        // become the label.
        if (tradeEmpty == null || tradeEmpty.length() == 0) {
            tradeEmpty = this.dexedrineName;
            if (tradeEmpty == null || tradeEmpty.length() == 0) {
                String label = "";
                String generic = this.genericName;
                if ((generic == null || generic.length() == 0) == false) {
                    label = this.genericName;
                    Intrinsics.checkNotNull(label);
                }
                return label;
            }
        }
        
        String prefix;
        String simple = this.tradeName;
        if (simple != null && simple.length() != 0) {
            prefix = this.tradeName;
        } else {
            prefix = this.dexedrineName;
        }
        
        String generic = this.genericName;
        // Only a null generic name skips the suffix. With dexedrine name "C" and no trade name, a
        // generic name of "D" gives "C-D", while an empty generic name gives "C-".
        if (generic == null) {
            return prefix;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(prefix).append("-").append(generic);
        return builder.toString();
    }

    @Override
    @NotNull
    public String getType() {
        // DrugInstruction returns the same tag, so callers cannot distinguish the two classes by
        // getType.
        return "instruction";
    }

    @Override
    public int hashCode() {
        // Each step adds a field hash and then multiplies by 31, giving the same value as the
        // result * 31 + hash form. Null strings add 0, and fields are folded in equals order, so
        // objects that are equal always hash alike.
        int idHash = this.id.hashCode();
        int result = idHash * 31;
        
        int tradeNameHash = this.tradeName != null ? this.tradeName.hashCode() : 0;
        result = result + tradeNameHash;
        result = result * 31;
        
        int dexedrineHash = this.dexedrineName != null ? this.dexedrineName.hashCode() : 0;
        result = result + dexedrineHash;
        result = result * 31;
        
        int genericHash = this.genericName != null ? this.genericName.hashCode() : 0;
        result = result + genericHash;
        result = result * 31;
        
        int aliasHash = this.aliasName != null ? this.aliasName.hashCode() : 0;
        result = result + aliasHash;
        result = result * 31;
        
        int corporationHash = this.corporation != null ? this.corporation.hashCode() : 0;
        result = result + corporationHash;
        result = result * 31;
        
        int specHash = this.specificationSimple != null ? this.specificationSimple.hashCode() : 0;
        result = result + specHash;
        result = result * 31;
        
        int yuanyanHash = Integer.hashCode(this.yuanyan);
        result = result + yuanyanHash;
        result = result * 31;
        
        int pageHash = Integer.hashCode(this.page);
        result = result + pageHash;
        result = result * 31;
        
        int posHash = Integer.hashCode(this.pos);
        return result + posHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "DrugInstructionNet(id=" + this.id + 
               ", tradeName=" + this.tradeName + 
               ", dexedrineName=" + this.dexedrineName + 
               ", genericName=" + this.genericName + 
               ", aliasName=" + this.aliasName + 
               ", corporation=" + this.corporation + 
               ", specificationSimple=" + this.specificationSimple + 
               ", isYuanyan=" + this.yuanyan + 
               ", page=" + this.page + 
               ", pos=" + this.pos + ")";
    }
}
