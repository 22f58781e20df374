/*
 * Holds a trade-name drug entry that links an id to a general id, the general and trade names, a
 * corporation and the yuanyanyao number. It also carries rank and priority, which only setters
 * change. The entry reports the trade type, builds a plain one-line name through getName and a
 * styled variant for text views through buildDisplayText. Identity rests on id alone: equals and
 * hashCode ignore every other field, while toString, copy and componentN cover the six constructor
 * fields.
 */
package drug.model;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.ky.medical.reference.DrugrefApplication;

import com.quick.core.util.device.DensityUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrugTrade implements DrugItem2 {
    /**
     * rank and priority default to 0, are not constructor arguments and are left out of equals,
     * toString and copy, so a copy starts with both at 0.
     */
    public int rank;
    public int priority;
    public int id;
    public int generalId;
    @Nullable
    public String generalName;
    @Nullable
    public String tradeName;
    @Nullable
    public String corporation;
    public int yuanyanyao;

    public DrugTrade(int id, int generalId, @Nullable String generalName,
                     @Nullable String tradeName, @Nullable String corporation, int yuanyanyao) {
        this.id = id;
        this.generalId = generalId;
        this.generalName = generalName;
        this.tradeName = tradeName;
        this.corporation = corporation;
        this.yuanyanyao = yuanyanyao;
    }

    public int getId() {
        return id;
    }

    public int getGeneralId() {
        return generalId;
    }

    public void setGeneralId(int generalId) {
        this.generalId = generalId;
    }

    @Nullable
    public String getGeneralName() {
        return generalName;
    }

    public void setGeneralName(@Nullable String generalName) {
        this.generalName = generalName;
    }

    @Nullable
    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(@Nullable String tradeName) {
        this.tradeName = tradeName;
    }

    @Nullable
    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(@Nullable String corporation) {
        this.corporation = corporation;
    }

    public int getYuanyanyao() {
        return yuanyanyao;
    }

    public void setYuanyanyao(int yuanyanyao) {
        this.yuanyanyao = yuanyanyao;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Starts from tradeName, or the empty string when it is null, and appends the general name
     * only when that name is non-empty. Example: tradeName X and generalName Y give X, a space, an
     * em dash, a space and Y, with those four appended characters styled. Each call returns a new
     * builder, so callers may modify it freely.
     */
    @NotNull
    public SpannableStringBuilder buildDisplayText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(tradeName != null ? tradeName : "");
        if (generalName != null && !generalName.isEmpty()) {
            String generalText = " \u2014 " + generalName;
            SpannableString spannable = new SpannableString(generalText);
            // Both spans run from 0 to the appended part's own length and are set before
            // appending, so the trade name keeps the view's default color and size.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the spans.
            int color = Color.parseColor("#999999");
            spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The absolute size comes from DensityUtil.dip2px applied to 13 with the application
            // instance, so this method depends on that instance being obtainable when it runs.
            int textSize = DensityUtil.dip2px(DrugrefApplication.getInstance(), 13);
            spannable.setSpan(new AbsoluteSizeSpan(textSize), 0, spannable.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannable);
        }
        return builder;
    }

    @NotNull
    @Override
    public String getType() {
        return TRADE_TYPE;
    }

    @NotNull
    @Override
    public String getName() {
        // A non-empty tradeName yields tradeName, two hyphens, then generalName, so X and Y give
        // X--Y. Otherwise a non-empty generalName is returned alone, and with neither name present
        // the result is the empty string.
        if (tradeName != null && !tradeName.isEmpty()) {
            return tradeName + "--" + generalName;
        } else if (generalName != null && !generalName.isEmpty()) {
            return generalName;
        } else {
            return "";
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Two trades with the same id are equal whatever their names or corporation, so sets and
        // maps keep one entry per id.
        return o instanceof DrugTrade trade && id == trade.id;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals; because id has a setter, changing it on
        // an object held in a hash-based collection leaves it in the wrong bucket.
        return Integer.hashCode(id);
    }

    public int component1() {
        return id;
    }

    public int component2() {
        return generalId;
    }

    @Nullable
    public String component3() {
        return generalName;
    }

    @Nullable
    public String component4() {
        return tradeName;
    }

    @Nullable
    public String component5() {
        return corporation;
    }

    public int component6() {
        return yuanyanyao;
    }

    /**
     * Builds from the six arguments only; rank and priority are not copied and start at 0.
     */
    @NotNull
    public DrugTrade copy(int id, int generalId, @Nullable String generalName, @Nullable String tradeName,
                          @Nullable String corporation, int yuanyanyao) {
        return new DrugTrade(id, generalId, generalName, tradeName, corporation, yuanyanyao);
    }

    @NotNull
    @Override
    public String toString() {
        return "DrugTrade(id=" + id + ", generalId=" + generalId + ", generalName=" + generalName + ", tradeName="
                + tradeName + ", corporation=" + corporation + ", yuanyanyao=" + yuanyanyao + ")";
    }

}
