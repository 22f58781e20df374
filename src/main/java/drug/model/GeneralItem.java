/*
 * Groups drug entries under one generic drug name. It holds ids, generic and trade names, a
 * manufacturer and its order number, a weight, a priority, an enabled flag and an
 * insertion-ordered set of child DrugItem2 entries. compareTo orders by descending priority,
 * equals looks at generalName and drugId, and hashCode looks at generalName alone, so sorting and
 * equality use different keys. The child set is created once and never replaced; setItems copies
 * into it.
 */
package drug.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public final class GeneralItem implements DrugItem2, Comparable<GeneralItem> {

    public int drugId;
    public int generalId;
    public String generalName;
    public String tradeName;
    /**
     * Filled from the constructor's orderNum argument; isCorporationOrderNine tests it against 9.
     */
    public int corporationOrder;
    @Nullable
    public String corporation;
    /**
     * The constructor sets neither weight nor priority, so both start at 0 until their setters
     * run.
     */
    public int weight;
    public int priority;
    /**
     * Starts true for every new item, including those made by copy.
     */
    public boolean enabled;
    @NonNull
    public final LinkedHashSet<DrugItem2> items;

    public GeneralItem(int drugId,
                       int generalId,
                       String generalName,
                       String tradeName,
                       int orderNum,
                       @Nullable String corporation) {
        super();
        this.drugId = drugId;
        this.generalId = generalId;
        this.generalName = generalName;
        this.tradeName = tradeName;
        this.corporationOrder = orderNum;
        this.corporation = corporation;
        this.enabled = true;
        this.items = new LinkedHashSet<>();
    }

    public final int getDrugId() {
        return this.drugId;
    }

    public final void setDrugId(int drugId) {
        this.drugId = drugId;
    }

    public final int getGeneralId() {
        return this.generalId;
    }

    public final void setGeneralId(int generalId) {
        this.generalId = generalId;
    }

    public final String getGeneralName() {
        return this.generalName;
    }

    public final void setGeneralName(String generalName) {
        this.generalName = generalName;
    }

    public final String getTradeName() {
        return this.tradeName;
    }

    public final void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public final int getCorporationOrder() {
        return this.corporationOrder;
    }

    public final void setCorporationOrder(int corporationOrder) {
        this.corporationOrder = corporationOrder;
    }

    @Nullable
    public final String getCorporation() {
        return this.corporation;
    }

    public final void setCorporation(@Nullable String corporation) {
        this.corporation = corporation;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    public final LinkedHashSet<DrugItem2> getItems() {
        return this.items;
    }

    /**
     * The identity check matters because clearing first would also empty the argument when it is
     * the same set, leaving addAll nothing to add.
     */
    public final void setItems(@NonNull LinkedHashSet<DrugItem2> set) {
        Intrinsics.checkNotNullParameter(set, "set");
        // Passing this same set, for example the result of getItems(), keeps its contents as
        // they are.
        if (set == this.items) {
            return;
        }
        this.items.clear();
        // Adds the argument's entries in its own iteration order; duplicates by DrugItem2 equality
        // collapse to one.
        this.items.addAll(set);
    }

    public final boolean isCorporationOrderNine() {
        return this.corporationOrder == 9;
    }

    /**
     * The new item gets weight 0, priority 0, enabled true and an empty child set, since copy
     * carries none of them over.
     */
    @NonNull
    public final GeneralItem copy(int drugId,
                                  int generalId,
                                  @Nullable String generalName,
                                  @Nullable String tradeName,
                                  int corporationOrder,
                                  @Nullable String corporation) {
        return new GeneralItem(drugId, generalId, generalName, tradeName, corporationOrder, corporation);
    }

    @NonNull
    @Override
    public String getName() {
        // A null or empty generalName gives "".
        CharSequence str = TextUtils.isEmpty(this.generalName) ? "" : this.generalName;
        return str.toString();
    }

    @NonNull
    @Override
    public String getType() {
        return "general";
    }

    // 按优先级从高到低排序
    @Override
    public int compareTo(@NonNull GeneralItem other) {
        // Subtracts this priority from the other's, so higher priority sorts first: this 3 and
        // other 5 give 5 - 3 = 2, placing this after other.
        Intrinsics.checkNotNullParameter(other, "other");
        int otherPriority = other.priority;
        return otherPriority - this.priority;
    }

    /**
     * Only generalName is hashed; items equal under equals share that name, so their hashes agree
     * even though drugId is ignored here.
     */
    public int hashCode() {
        int result = this.generalName != null ? this.generalName.hashCode() : 0;
        return result;
    }

    public boolean equals(@Nullable Object obj) {
        // A null obj passes this first test; the later other != null check then makes equals(null)
        // return false.
        if (obj != null && !(obj instanceof GeneralItem)) {
            return false;
        } else {
            String name = this.generalName;
            GeneralItem other = (GeneralItem) obj;
            String otherName;
            if (other != null) {
                otherName = other.generalName;
            } else {
                otherName = null;
            }
            // Two items with null names and the same drugId count as equal, since areEqual(null,
            // null) is true.
            return Intrinsics.areEqual(name, otherName) && other != null && this.drugId == other.drugId;
        }
    }

    @NonNull
    public String toString() {
        return "DrugGeneral(id=" + this.drugId + ", generalId=" + this.generalId + ", generalName=" + this.generalName + ", tradeName=" + this.tradeName + ", corporationOrder=" + this.corporationOrder + ", corporation=" + this.corporation + ")";
    }

    public final int getDrugIdText() {
        return drugId;
    }

    public final int getGeneralIdText() {
        return generalId;
    }

    @Nullable
    public final String getGeneralNameText() {
        return generalName;
    }

    @Nullable
    public final String getTradeNameText() {
        return tradeName;
    }

    public final int getCorporationOrderText() {
        return corporationOrder;
    }

    @Nullable
    public final String getCorporationTextValue() {
        return corporation;
    }

    @NonNull
    public final LinkedHashSet<DrugItem2> getItemsView() {
        return items;
    }

    /**
     * Yields an empty builder with no spans when generalName is null or empty.
     */
    @NonNull
    public final SpannableStringBuilder buildGeneralNameSpan() {
        CharSequence str;
        if (!TextUtils.isEmpty(generalName)) {
            str = generalName;
            Intrinsics.checkNotNull(str);
        } else {
            str = "";
        }

        SpannableStringBuilder text = new SpannableStringBuilder(str);
        return text;
    }
}
