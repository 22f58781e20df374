/*
 * Represents one instruction entry. It holds a required string id, four optional names (trade,
 * dexedrineName, generic, alias), a manufacturer, an integer flag, and the page and position the
 * item came from. getName composes a display label from the trade or dexedrineName name plus the
 * generic name, and getType returns "instructionFda". equals and hashCode use all nine fields, so
 * the same id seen on another page or position is a different item. The accessors ending in Text,
 * and getPosition, return the raw fields.
 */
package drug.model;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 药品名字，Model
 */
public final class InstructionItem implements DrugItem2 {

    @NonNull
    public String instructionId;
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
    /**
     * Kept as an int; isYuanyan() and getYuanyanText() both return it unchanged.
     */
    public int isYuanyan;
    /**
     * Both page and pos take part in equals and hashCode, so changing either after insertion into
     * a hash set breaks lookups.
     */
    public int page;
    public int pos;

    /**
     * Only id is null-checked; every other name and corporation may be null.
     */
    public InstructionItem(@NonNull String id,
                           @Nullable String tradeName,
                           @Nullable String dexedrineName,
                           @Nullable String genericName,
                           @Nullable String aliasName,
                           @Nullable String corporation,
                           int isYuanyan,
                           int page,
                           int pos) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        this.instructionId = id;
        this.tradeName = tradeName;
        this.dexedrineName = dexedrineName;
        this.genericName = genericName;
        this.aliasName = aliasName;
        this.corporation = corporation;
        this.isYuanyan = isYuanyan;
        this.page = page;
        this.pos = pos;
    }

    @NonNull
    public final String getInstructionId() {
        return this.instructionId;
    }

    public final void setInstructionId(@NonNull String instructionId) {
        Intrinsics.checkNotNullParameter(instructionId, "<set-?>");
        this.instructionId = instructionId;
    }

    @Nullable
    public final String getTradeName() {
        return this.tradeName;
    }

    public final void setTradeName(@Nullable String tradeName) {
        this.tradeName = tradeName;
    }

    @Nullable
    public final String getDexedrineName() {
        return this.dexedrineName;
    }

    public final void setDexedrineName(@Nullable String dexedrineName) {
        this.dexedrineName = dexedrineName;
    }

    @Nullable
    public final String getGenericName() {
        return this.genericName;
    }

    public final void setGenericName(@Nullable String genericName) {
        this.genericName = genericName;
    }

    @Nullable
    public final String getAliasName() {
        return this.aliasName;
    }

    public final void setAliasName(@Nullable String aliasName) {
        this.aliasName = aliasName;
    }

    @Nullable
    public final String getCorporation() {
        return this.corporation;
    }

    public final void setCorporation(@Nullable String corporation) {
        this.corporation = corporation;
    }

    public final int isYuanyan() {
        return this.isYuanyan;
    }

    public final void setYuanyan(int yuanyan) {
        this.isYuanyan = yuanyan;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getPosition() {
        return this.pos;
    }

    public final void setPosition(int pos) {
        this.pos = pos;
    }

    /**
     * Builds a new item purely from the arguments; only id is checked for null.
     */
    @NonNull
    public final InstructionItem copy(@NonNull String id,
                                      @Nullable String tradeName,
                                      @Nullable String dexedrineName,
                                      @Nullable String genericName,
                                      @Nullable String aliasName,
                                      @Nullable String corporation,
                                      int isYuanyan,
                                      int page,
                                      int pos) {

        Intrinsics.checkNotNullParameter(id, "id");
        return new InstructionItem(id, tradeName, dexedrineName, genericName, aliasName, corporation, isYuanyan, page, pos);
    }

    @NonNull
    @Override
    public String getName() {
        // 商品名优先，其次化学名，再拼接通用名；两者都为空时只显示通用名
        CharSequence prefix;
        String generic;
        // Trade name wins over dexedrineName: tradeName "A", dexedrineName "B", genericName "C"
        // gives "A-C"; an empty trade name with dexedrineName "B" and a null generic gives "B".
        if (!TextUtils.isEmpty(this.tradeName) || !TextUtils.isEmpty(this.dexedrineName)) {
            if (!TextUtils.isEmpty(this.tradeName)) {
                prefix = this.tradeName;
                generic = genericName;
                StringBuilder builder = new StringBuilder();
                // Only a null generic name drops the hyphen; an empty string is not null, so
                // tradeName "A" with genericName "" gives "A-".
                if (generic == null) {
                    return prefix.toString();
                }
                return builder.append(prefix).append("-").append(generic).toString();
            } else {
                // Reached only when tradeName is empty and dexedrineName is not, so the prefix
                // here is never empty.
                prefix = this.dexedrineName;
                generic = genericName;
                StringBuilder builder = new StringBuilder();
                if (generic == null) {
                    return prefix.toString();
                }
                return builder.append(prefix).append("-").append(generic).toString();
            }
        } else {
            // With both trade and dexedrineName empty, the label is the generic name alone, or ""
            // when that is null or empty; aliasName never appears in the label.
            return TextUtils.isEmpty(this.genericName) ? "" : this.genericName;
        }
    }

    @NonNull
    @Override
    public String getType() {
        return "instructionFda";
    }

    @NonNull
    @Override
    public String toString() {
        return "DrugFDAInstructionNet(id=" + this.instructionId + ", tradeName=" + this.tradeName + ", dexedrineName=" + this.dexedrineName + ", genericName=" + this.genericName + ", aliasName=" + this.aliasName + ", corporation=" + this.corporation + ", isYuanyan=" + this.isYuanyan + ", page=" + this.page + ", pos=" + this.pos + ")";
    }

    /**
     * Each nullable string contributes 0 when null, and the fields are folded with 31 in the same
     * order equals compares them.
     */
    public int hashCode() {
        int idHash = this.instructionId.hashCode();
        int result = (((((((idHash * 31 + (this.tradeName == null ? 0 : this.tradeName.hashCode())) * 31
                + (this.dexedrineName == null ? 0 : this.dexedrineName.hashCode())) * 31
                + (this.genericName == null ? 0 : this.genericName.hashCode())) * 31
                + (this.aliasName == null ? 0 : this.aliasName.hashCode())) * 31
                + (this.corporation == null ? 0 : this.corporation.hashCode())) * 31
                + Integer.hashCode(this.isYuanyan)) * 31
                + Integer.hashCode(this.page)) * 31
                + Integer.hashCode(this.pos);
        return result;
    }

    /**
     * Compares all nine fields; the instanceof test also rejects null, and the strings use
     * null-safe areEqual.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof InstructionItem)) {
            return false;
        } else {
            InstructionItem other = (InstructionItem) obj;
            if (!Intrinsics.areEqual(this.instructionId, other.instructionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tradeName, other.tradeName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dexedrineName, other.dexedrineName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.genericName, other.genericName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.aliasName, other.aliasName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.corporation, other.corporation)) {
                return false;
            } else if (this.isYuanyan != other.isYuanyan) {
                return false;
            } else if (this.page != other.page) {
                return false;
            } else {
                return this.pos == other.pos;
            }
        }
    }

    /**
     * These accessors mirror the plain getters one for one, e.g. getPageText returns page and
     * getPositionText returns pos.
     */
    @Nullable
    public final String getTradeNameText() {
        return tradeName;
    }

    public final int getYuanyanText() {
        return isYuanyan;
    }

    @Nullable
    public final String getDexedrineNameText() {
        return dexedrineName;
    }

    @Nullable
    public final String getGenericNameText() {
        return genericName;
    }

    @Nullable
    public final String getAliasNameText() {
        return aliasName;
    }

    @NonNull
    public final String getInstructionIdText() {
        return instructionId;
    }

    @Nullable
    public final String getCorporationText() {
        return corporation;
    }

    public final int getPageText() {
        return page;
    }

    public final int getPositionText() {
        return pos;
    }
}
