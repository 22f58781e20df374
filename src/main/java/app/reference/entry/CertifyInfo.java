/*
 * Holds certification state, mapped from JSON by Gson under the snake_case keys in
 * @SerializedName. The constructor and setters reject null strings. isCertified needs isCertify
 * equal to "Y" and a certify time strictly later than the divide time, with both times parsed in
 * the "yyyy-MM-dd HH:mm:ss" format. isAvailable combines that with remainingDays.
 */
package app.reference.entry;

import app.http2.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import com.google.gson.annotations.SerializedName;

public final class CertifyInfo {
    @NotNull
    @SerializedName("is_certify")
    public String isCertify;
    @NotNull
    @SerializedName("certify_flg")
    public String certifyFlag;
    @NotNull
    @SerializedName("drug_expiration_time")
    public String expirationTime;
    @NotNull
    @SerializedName("certifytime")
    public String certifyTime;
    @NotNull
    @SerializedName("drug_user_divide_time")
    public String divideTime;
    @SerializedName("drug_remaining_days")
    public int remainingDays;

    /**
     * @param isCertify  是否已认证
     * @param certifyFlg 认证状态
     * @param expiraTime 到期时间
     * @param certifyTime 认证时间
     * @param divideTime 用户划分时间
     * @param remainingDays 剩余天数
     */
    public CertifyInfo(@NotNull String isCertify, @NotNull String certifyFlg,
                       @NotNull String expiraTime, @NotNull String certifyTime,
                       @NotNull String divideTime,
                       int remainingDays) {
        // Each check throws when its argument is null, so an object built through this constructor
        // starts with all five strings non-null.
        Intrinsics.checkNotNullParameter(isCertify, "isCertify");
        Intrinsics.checkNotNullParameter(certifyFlg, "certifyFlg");
        Intrinsics.checkNotNullParameter(expiraTime, "expiraTime");
        Intrinsics.checkNotNullParameter(certifyTime, "certifyTime");
        Intrinsics.checkNotNullParameter(divideTime, "divideTime");
        this.isCertify = isCertify;
        this.certifyFlag = certifyFlg;
        this.expirationTime = expiraTime;
        this.certifyTime = certifyTime;
        this.divideTime = divideTime;
        this.remainingDays = remainingDays;
    }

    public CertifyInfo(String isCertify, String certifyFlg, String expiraTime,
                       String certifyTime, String divideTime,
                       int remainingDays, int mask, DefaultConstructorMarker marker) {
        // Bit 32 of mask stands for the sixth argument. When it is set, remainingDays becomes 0
        // whatever was passed; for example mask 32 with 15 still stores 0. The other bits change
        // nothing here.
        this(isCertify, certifyFlg, expiraTime, certifyTime, divideTime, (mask & 32) != 0 ? 0 : remainingDays);
    }

    @NotNull
    public final String getCertifyFlag() {
        return certifyFlag;
    }

    @NotNull
    public final String getCertifyTime() {
        return certifyTime;
    }

    @NotNull
    public final String getDivideTime() {
        return divideTime;
    }

    @NotNull
    public final String getExpirationTime() {
        return expirationTime;
    }

    @NotNull
    public final String getIsCertify() {
        return this.isCertify;
    }

    public final int getRemainingDays() {
        return remainingDays;
    }
    /**
     * 认证、剩余天数是否可用
     */
    public final boolean isAvailable() {
        // An uncertified object is always available. A certified one is available only while
        // remainingDays > 0. For example, certified with 0 days gives false, and uncertified with
        // 0 days gives true.
        return !this.isCertified() || remainingDays > 0;
    }

    /**
     * 已认证且认证时间晚于划分时间
     */
    public final boolean isCertified() {
        // The comparison is exact and case-sensitive, so "y" or "N" return false before any date
        // is parsed.
        if (!Intrinsics.areEqual("Y", isCertify)) {
            return false;
        } else {
            long certifyMillis = DateUtils.parse(certifyTime, "yyyy-MM-dd HH:mm:ss");
            long divideMillis = DateUtils.parse(divideTime, "yyyy-MM-dd HH:mm:ss");
            // The comparison is strict, so equal certify and divide timestamps count as not
            // certified.
            return certifyMillis > divideMillis;
        }
    }

    public final void setIsCertify(@NotNull String isCertify) {
        // Setters apply the same null check as the constructor, so the string fields stay
        // non-null.
        Intrinsics.checkNotNullParameter(isCertify, "<set-?>");
        this.isCertify = isCertify;
    }

    public final void setCertifyFlag(@NotNull String certifyFlag) {
        Intrinsics.checkNotNullParameter(certifyFlag, "<set-?>");
        this.certifyFlag = certifyFlag;
    }

    public final void setCertifyTime(@NotNull String certifyTime) {
        Intrinsics.checkNotNullParameter(certifyTime, "<set-?>");
        this.certifyTime = certifyTime;
    }

    public final void setDivideTime(@NotNull String divideTime) {
        Intrinsics.checkNotNullParameter(divideTime, "<set-?>");
        this.divideTime = divideTime;
    }

    public final void setExpirationTime(@NotNull String expirationTime) {
        Intrinsics.checkNotNullParameter(expirationTime, "<set-?>");
        this.expirationTime = expirationTime;
    }

    public final void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }
}
