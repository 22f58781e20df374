/*
 * Holds one drug instruction record and exposes it through DrugItem2 with the type tag
 * "instruction". The record has an int id, an int general id, four optional name strings, an
 * optional corporation and specification, and two int values. Every field comes from the
 * constructor or copy and can be changed by a setter, and no value is checked or converted.
 * getName builds the display label from the trade, dexedrine and generic names in a fixed fallback
 * order. equals, hashCode and toString all cover the same ten fields, so any setter call can
 * change both equality and hash.
 */
package drug.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrugInstruction implements DrugItem2 {
    public int cpInstructionsType;
    public int id;
    public int generalId;
    @Nullable
    public String corporation;
    @Nullable
    public String specification;
    @Nullable
    public String tradeName;
    @Nullable
    public String dexedrineName;
    @Nullable
    public String genericName;
    @Nullable
    public String aliasName;
    /**
     * yuanyan is compared and hashed as a plain int, and toString prints it under the label
     * isYuanyan.
     */
    public int yuanyan;

    public DrugInstruction(int id, int generalId, @Nullable String tradeName, 
                          @Nullable String dexedrineName, @Nullable String genericName, 
                          @Nullable String aliasName, @Nullable String corporation, 
                          @Nullable String specification, int yuanyan, int cpInstructionsType) {
        // All ten values are stored as given: every string may be null and no argument is checked,
        // so any validation has to happen before construction.
        this.id = id;
        this.generalId = generalId;
        this.tradeName = tradeName;
        this.dexedrineName = dexedrineName;
        this.genericName = genericName;
        this.aliasName = aliasName;
        this.corporation = corporation;
        this.specification = specification;
        this.yuanyan = yuanyan;
        this.cpInstructionsType = cpInstructionsType;
    }

    public static DrugInstruction copyDefault(DrugInstruction source, int id, int generalId, 
                                      String tradeName, String dexedrineName, String genericName, 
                                      String aliasName, String corporation, String specification, 
                                      int yuanyan, int cpInstructionsType, int flags, Object unused) {
        // Each set bit keeps the source's value and each clear bit takes the argument. Bits 1 to
        // 512 map in order onto id, generalId, tradeName, dexedrineName, genericName, aliasName,
        // corporation, specification, yuanyan and cpInstructionsType. For example, flags 3 keeps
        // id and generalId and takes the other eight values from the arguments. The last parameter
        // is not read.
        return source.copy(
            ((flags & 1) != 0 ? source.id : id),
            ((flags & 2) != 0 ? source.generalId : generalId),
            ((flags & 4) != 0 ? source.tradeName : tradeName),
            ((flags & 8) != 0 ? source.dexedrineName : dexedrineName),
            ((flags & 16) != 0 ? source.genericName : genericName),
            ((flags & 32) != 0 ? source.aliasName : aliasName),
            ((flags & 64) != 0 ? source.corporation : corporation),
            ((flags & 128) != 0 ? source.specification : specification),
            ((flags & 256) != 0 ? source.yuanyan : yuanyan),
            ((flags & 512) != 0 ? source.cpInstructionsType : cpInstructionsType)
        );
    }

    // Setters
    public final void setGeneralId(int generalId) {
        this.generalId = generalId;
    }

    public final void setGenericName(@Nullable String genericName) {
        this.genericName = genericName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setSpecification(@Nullable String specification) {
        this.specification = specification;
    }

    public final void setTradeName(@Nullable String tradeName) {
        this.tradeName = tradeName;
    }

    public final void setYuanyan(int yuanyan) {
        this.yuanyan = yuanyan;
    }

    // Getters
    public final int getId() {
        return this.id;
    }

    public final int getCpInstructionsType() {
        return this.cpInstructionsType;
    }

    public final int getGeneralId() {
        return this.generalId;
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
    public final String getSpecification() {
        return this.specification;
    }

    public final int getYuanyan() {
        return this.yuanyan;
    }

    @NotNull
    public final DrugInstruction copy(int id, int generalId, @Nullable String tradeName, 
                                     @Nullable String dexedrineName, @Nullable String genericName, 
                                     @Nullable String aliasName, @Nullable String corporation, 
                                     @Nullable String specification, int yuanyan, int cpInstructionsType) {
        // Builds a new object from the arguments alone; no field of this instance is read, so
        // every value must be passed.
        return new DrugInstruction(id, generalId, tradeName, dexedrineName, genericName, 
                                  aliasName, corporation, specification, yuanyan, cpInstructionsType);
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

    public final int getCpInstructionsTypeValue() {
        return cpInstructionsType;
    }

    @Nullable
    public final String getDexedrineNameValue() {
        return dexedrineName;
    }

    public final int getGeneralIdValue() {
        return generalId;
    }

    @Nullable
    public final String getGenericNameValue() {
        return genericName;
    }

    public final int getIdValue() {
        return id;
    }

    @Nullable
    public final String getSpecificationValue() {
        return specification;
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

    public final void setCpInstructionsType(int cpInstructionsType) {
        this.cpInstructionsType = cpInstructionsType;
    }

    public final void setDexedrineName(@Nullable String dexedrineName) {
        this.dexedrineName = dexedrineName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // instanceof also fails for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof DrugInstruction)) return false;
        
        DrugInstruction other = (DrugInstruction) obj;
        // The ints are compared with !=. The strings go through Intrinsics.areEqual, which treats
        // two nulls as equal and a null against a non-null as unequal.
        if (this.id != other.id) return false;
        if (this.generalId != other.generalId) return false;
        if (!Intrinsics.areEqual(this.tradeName, other.tradeName)) return false;
        if (!Intrinsics.areEqual(this.dexedrineName, other.dexedrineName)) return false;
        if (!Intrinsics.areEqual(this.genericName, other.genericName)) return false;
        if (!Intrinsics.areEqual(this.aliasName, other.aliasName)) return false;
        if (!Intrinsics.areEqual(this.corporation, other.corporation)) return false;
        if (!Intrinsics.areEqual(this.specification, other.specification)) return false;
        if (this.yuanyan != other.yuanyan) return false;
        if (this.cpInstructionsType != other.cpInstructionsType) return false;
        
        return true;
    }

    @Override
    @NotNull
    public String getName() {
        String tradeEmpty = this.tradeName;
        // A trade name that is null or empty falls through to the dexedrine name. The generic name
        // alone becomes the label only when both of those are null or empty.
        if (tradeEmpty == null || tradeEmpty.length() == 0) {
            tradeEmpty = this.dexedrineName;
            if (tradeEmpty == null || tradeEmpty.length() == 0) {
                String label = "";
                String generic = this.genericName;
                // Here the label is the generic name only if it is non-null and non-empty;
                // otherwise "" is returned, so this path never returns null.
                if ((generic == null || generic.length() == 0) == false) {
                    label = this.genericName;
                    Intrinsics.checkNotNull(label);
                }
                return label;
            }
        }
        
        String prefix;
        // Reaching this point means at least one of trade name and dexedrine name is non-empty,
        // and the trade name wins when both are.
        String simple = this.tradeName;
        if (simple != null && simple.length() != 0) {
            prefix = this.tradeName;
        } else {
            prefix = this.dexedrineName;
        }
        
        String generic = this.genericName;
        // Only null skips the suffix. With trade name "A", a generic name of "B" gives "A-B", a
        // null generic name gives "A", and an empty generic name still adds the dash and gives
        // "A-".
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
        // DrugInstructionNet reports the same tag, so getType alone does not tell the two classes
        // apart.
        return "instruction";
    }

    @Override
    public int hashCode() {
        // Starts from the id and folds in each field in equals order as result * 31 + fieldHash,
        // using 0 for a null string. Objects that are equal therefore always get the same hash.
        int idHash = Integer.hashCode(this.id);
        int result = idHash * 31 + Integer.hashCode(this.generalId);
        
        int tradeNameHash = this.tradeName != null ? this.tradeName.hashCode() : 0;
        result = result * 31 + tradeNameHash;
        
        int dexedrineHash = this.dexedrineName != null ? this.dexedrineName.hashCode() : 0;
        result = result * 31 + dexedrineHash;
        
        int genericHash = this.genericName != null ? this.genericName.hashCode() : 0;
        result = result * 31 + genericHash;
        
        int aliasHash = this.aliasName != null ? this.aliasName.hashCode() : 0;
        result = result * 31 + aliasHash;
        
        int corporationHash = this.corporation != null ? this.corporation.hashCode() : 0;
        result = result * 31 + corporationHash;
        
        int specHash = this.specification != null ? this.specification.hashCode() : 0;
        result = result * 31 + specHash;
        
        int yuanyanHash = Integer.hashCode(this.yuanyan);
        result = result * 31 + yuanyanHash;
        
        int typeHash = Integer.hashCode(this.cpInstructionsType);
        return result * 31 + typeHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "DrugInstruction(id=" + this.id + 
               ", generalId=" + this.generalId + 
               ", tradeName=" + this.tradeName + 
               ", dexedrineName=" + this.dexedrineName + 
               ", genericName=" + this.genericName + 
               ", aliasName=" + this.aliasName + 
               ", corporation=" + this.corporation + 
               ", specification=" + this.specification + 
               ", isYuanyan=" + this.yuanyan + 
               ", cpInstructionsType=" + this.cpInstructionsType + ")";
    }
}
