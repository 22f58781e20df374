/*
 * Holds one alias entry for a drug list: an id, the alias name and an optional detail, plus a sort
 * index and page that only the setters fill in. getName joins name and detail as plain text.
 * buildTitleText builds a styled title where the detail is set in a separate colour and size.
 * buildDetailText returns the detail alone. Equality and hashing rest only on aliasName, so
 * entries with the same name but different ids or details count as one in hash-based collections.
 */
package drug.model;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quick.core.util.device.DensityUtil;
import kotlin.jvm.internal.Intrinsics;

import com.ky.medical.reference.DrugrefApplication;

public final class AliasItem implements DrugItem2 {
    public int aliasId;
    public String aliasName;
    public String detail;
    /**
     * The constructor does not set sortIndex or page, so both stay 0 until setSortIndex or setPage
     * is called.
     */
    public int sortIndex;
    public int page;

    public AliasItem(int aliasId, String name, String detail) {
        this.aliasId = aliasId;
        this.aliasName = name;
        this.detail = detail;
    }

    public final int getAliasId() {
        return aliasId;
    }

    public final String getAliasName() {
        return aliasName;
    }

    public final String getDetail() {
        return detail;
    }

    @NonNull
    @Override
    public String getName() {
        // %s prints a null field as the text "null", e.g. aliasName "A" with a null detail gives
        // "A - null".
        return String.format("%s - %s", aliasName, detail);
    }

    @NonNull
    @Override
    public String getType() {
        return "alias";
    }

    /**
     * Uses only aliasName, the same field equals compares; a null name hashes to 0.
     */
    public int hashCode() {
        return this.aliasName != null ? this.aliasName.hashCode() : 0;
    }

    @NonNull
    public final SpannableStringBuilder buildTitleText() {
        CharSequence spanned = aliasName;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        CharSequence dt = detail;
        // The suffix is appended only for a non-null, non-empty detail, so otherwise the title is
        // the bare alias name with no spans.
        if (dt != null && dt.length() != 0) {
            // 别名后追加灰色、13sp 的说明文字
            CharSequence charSequence = " — " + detail;
            SpannableString spannableString = new SpannableString(charSequence);
            int rgb = Color.parseColor("#999999");
            // SPAN_EXCLUSIVE_EXCLUSIVE: text later inserted at either edge of the suffix does not
            // take the grey color.
            spannableString.setSpan(new ForegroundColorSpan(rgb), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The pixel size comes from DensityUtil.sp2px with the application instance;
            // checkNotNullExpressionValue throws if getInstance returns null.
            DrugrefApplication application = DrugrefApplication.getInstance();
            Intrinsics.checkNotNullExpressionValue(application, "get(...)");
            int size = DensityUtil.sp2px(application, 13);
            spannableString.setSpan(new AbsoluteSizeSpan(size), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans run from 0 to the suffix length before appending, so they cover only " —
            // " plus the detail and leave the alias name unstyled.
            spannableStringBuilder.append(spannableString);
        }

        return spannableStringBuilder;
    }

    @NonNull
    public final SpannableStringBuilder buildDetailText() {
        CharSequence str;
        // TextUtils.isEmpty treats null and "" alike, so a missing detail yields an empty builder
        // rather than a null result.
        if (!TextUtils.isEmpty(detail)) {
            str = detail;
            Intrinsics.checkNotNull(str);
        } else {
            str = "";
        }

        return new SpannableStringBuilder(str);
    }

    public final void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public final void setAliasId(int aliasId) {
        this.aliasId = aliasId;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns false whenever this item's aliasName is null, whatever obj is, and otherwise
     * compares names only.
     */
    public boolean equals(@Nullable Object obj) {
        String name = this.aliasName;
        if (name == null) {
            return false;
        } else if (obj instanceof AliasItem) {
            return Intrinsics.areEqual(name, ((AliasItem) obj).aliasName);
        } else {
            return false;
        }
    }

    public final int getPage() {
        return page;
    }

    public final int getSortIndex() {
        return sortIndex;
    }
}
