/*
 * Describes one drug product: two integer ids, a name, an optional manufacturer, a type label, a
 * locked flag and two integer flags. getName returns the drug name. getType returns the literal
 * "disease". equals and hashCode use all eight fields, so any difference, including the lock flag,
 * makes two items unequal. The accessors ending in Text, Value or Flag return the same fields as
 * the plain getters, with ints kept as ints despite the names.
 */
package drug.model;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 药品名字，Model
 */
public final class DrugItem implements DrugItem2 {

    public int drugId;
    public int generalId;

    @NonNull
    public String drugName;
    /**
     * The only field that may be null; hashCode maps null to 0 and equals compares it null-safely.
     */
    @Nullable
    public String corporation;
    @NonNull
    public String drugType;
    public boolean isLocked;
    /**
     * Stored as int rather than boolean, and the isYuanyan and isInsurance getters hand back the
     * raw int unchanged.
     */
    public int isYuanyan;
    public int isInsurance;

    /**
     * The constructor performs no null checks; only setDrugName, setDrugType and copy check their
     * non-null arguments.
     */
    public DrugItem(int id, int generalId, @NonNull String drugName,
                    @Nullable String corporation,
                    @NonNull String drugType,
                    boolean isLocked,
                    int isYuanyan,
                    int isInsurance) {
        super();
        this.drugId = id;
        this.generalId = generalId;
        this.drugName = drugName;
        this.corporation = corporation;
        this.drugType = drugType;
        this.isLocked = isLocked;
        this.isYuanyan = isYuanyan;
        this.isInsurance = isInsurance;
    }

    public final int getDrugId() {
        return this.drugId;
    }

    public final int getGeneralId() {
        return this.generalId;
    }

    @NonNull
    public final String getDrugName() {
        return this.drugName;
    }

    @Nullable
    public final String getCorporation() {
        return this.corporation;
    }

    public final void setCorporation(@Nullable String corporation) {
        this.corporation = corporation;
    }

    public final void setDrugName(@NonNull String drugName) {
        Intrinsics.checkNotNullParameter(drugName, "<set-?>");
        this.drugName = drugName;
    }

    @NonNull
    public final String getDrugType() {
        return this.drugType;
    }

    public final void setDrugType(@NonNull String drugType) {
        Intrinsics.checkNotNullParameter(drugType, "<set-?>");
        this.drugType = drugType;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public final int isYuanyan() {
        return this.isYuanyan;
    }

    public final void setYuanyan(int yuanyan) {
        this.isYuanyan = yuanyan;
    }

    public final int isInsurance() {
        return this.isInsurance;
    }

    public final void setInsurance(int insurance) {
        this.isInsurance = insurance;
    }

    public final void setGeneralId(int generalId) {
        this.generalId = generalId;
    }

    public final void setDrugId(int drugId) {
        this.drugId = drugId;
    }

    /**
     * Builds a new item purely from the arguments, ignoring this instance's fields; drugName and
     * drugType must be non-null, corporation may be null.
     */
    @NonNull
    public final DrugItem copy(int id,
                               int generalId,
                               @NonNull String drugName,
                               @Nullable String corporation,
                               @NonNull String drugType,
                               boolean isLocked,
                               int isYuanyan,
                               int isInsurance) {
        Intrinsics.checkNotNullParameter(drugName, "drugName");
        Intrinsics.checkNotNullParameter(drugType, "drugType");
        return new DrugItem(id, generalId, drugName, corporation, drugType, isLocked, isYuanyan, isInsurance);
    }

    @NonNull
    @Override
    public String getName() {
        return drugName;
    }

    @NonNull
    @Override
    public String getType() {
        // The literal differs from "alias", "dosage", "general" and "instructionFda" returned by
        // the other items in this package.
        return "disease";
    }

    @NonNull
    @Override
    public String toString() {
        return "Drug(id=" + this.drugId + ", generalId=" + this.generalId + ", drugName=" + this.drugName + ", corporation=" + this.corporation + ", drugType=" + this.drugType + ", isLocked=" + this.isLocked + ", isYuanyan=" + this.isYuanyan + ", isInsurance=" + this.isInsurance + ")";
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so drugId 1 and generalId 2 give (1*31+2)*31 =
        // 1023 before the name's hash is added and multiplied by 31 again.
        int result = ((Integer.hashCode(this.drugId) * 31 + Integer.hashCode(this.generalId)) * 31 + this.drugName.hashCode()) * 31;
        // A null corporation contributes 0 to the running hash.
        int corporationHash = this.corporation == null ? 0 : this.corporation.hashCode();
        // Boolean.hashCode yields 1231 for true and 1237 for false, so locking or unlocking an
        // item changes its hash; it must not be mutated while stored in a hash set.
        int hash = ((((result + corporationHash) * 31 + this.drugType.hashCode()) * 31 + Boolean.hashCode(this.isLocked)) * 31 + Integer.hashCode(this.isYuanyan)) * 31 + Integer.hashCode(this.isInsurance);
        return hash;
    }

    /**
     * Compares the same eight fields hashCode uses; the instanceof test also rejects null.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DrugItem)) {
            return false;
        } else {
            DrugItem other = (DrugItem) obj;
            // Primitive fields use !=, while the string fields go through the null-safe areEqual.
            if (this.drugId != other.drugId) {
                return false;
            } else if (this.generalId != other.generalId) {
                return false;
            } else if (!Intrinsics.areEqual(this.drugName, other.drugName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.corporation, other.corporation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drugType, other.drugType)) {
                return false;
            } else if (this.isLocked != other.isLocked) {
                return false;
            } else if (this.isYuanyan != other.isYuanyan) {
                return false;
            } else {
                return this.isInsurance == other.isInsurance;
            }
        }
    }

    /**
     * Despite the name this returns the int id itself, not text, exactly like getDrugId.
     */
    public final int getDrugIdText() {
        return drugId;
    }

    public final int getGeneralIdText() {
        return generalId;
    }

    @NonNull
    public final String getDrugNameText() {
        return drugName;
    }

    @Nullable
    public final String getCorporationValue() {
        return corporation;
    }

    @NonNull
    public final String getDrugTypeText() {
        return drugType;
    }

    /**
     * Same value as isLocked().
     */
    public final boolean isLockedFlag() {
        return isLocked;
    }

    public final int getYuanyanText() {
        return isYuanyan;
    }

    /**
     * Returns the raw int flag, identical to isInsurance().
     */
    public final int getInsuranceText() {
        return isInsurance;
    }
}
