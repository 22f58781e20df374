package app.reference.entry;

import app.http2.DateUtils;
import bk.m0_2;
import bk.x_2;
import fp.d_2;
import ia.c_2;

/**
 * Certification status, times and remaining days; only isCertified parses the time strings.
 */
public final class CertifyInfo {
    @d_2
    @c_2("is_certify")
    public String isCertify;
    @d_2
    @c_2("certify_flg")
    public String certifyFlag;
    @d_2
    @c_2("drug_expiration_time")
    public String expirationTime;
    @d_2
    @c_2("certifytime")
    public String certifyTime;
    @d_2
    @c_2("drug_user_divide_time")
    public String divideTime;
    @c_2("drug_remaining_days")
    public int remainingDays;

    /**
     * @param isCertify  是否已认证
     * @param certifyFlg 认证状态
     * @param expiraTime 到期时间
     * @param certifyTime 认证时间
     * @param divideTime 用户划分时间
     * @param remainingDays 剩余天数
     */
    public CertifyInfo(@d_2 String isCertify, @d_2 String certifyFlg,
                       @d_2 String expiraTime, @d_2 String certifyTime,
                       @d_2 String divideTime,
                       int remainingDays) {
        m0_2.p(isCertify, "isCertify");
        m0_2.p(certifyFlg, "certifyFlg");
        m0_2.p(expiraTime, "expiraTime");
        m0_2.p(certifyTime, "certifyTime");
        m0_2.p(divideTime, "divideTime");
        this.isCertify = isCertify;
        this.certifyFlag = certifyFlg;
        this.expirationTime = expiraTime;
        this.certifyTime = certifyTime;
        this.divideTime = divideTime;
        this.remainingDays = remainingDays;
    }

    public CertifyInfo(String isCertify, String certifyFlg, String expiraTime,
                       String certifyTime, String divideTime,
                       int remainingDays, int mask, x_2 marker) {
        // When bit 32 of mask is set, remainingDays is forced to 0. For example, mask 32 gives 0
        // and mask 31 keeps the passed value. marker is not used.
        this(isCertify, certifyFlg, expiraTime, certifyTime, divideTime, (mask & 32) != 0 ? 0 : remainingDays);
    }

    @d_2
    public final String getCertifyFlag() {
        return certifyFlag;
    }

    @d_2
    public final String getCertifyTime() {
        return certifyTime;
    }

    @d_2
    public final String getDivideTime() {
        return divideTime;
    }

    @d_2
    public final String getExpirationTime() {
        return expirationTime;
    }

    @d_2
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
        // True when not certified, or when certified with days left; certified with remainingDays
        // 0 gives false.
        return !this.isCertified() || remainingDays > 0;
    }

    /**
     * 已认证且认证时间晚于划分时间
     */
    public final boolean isCertified() {
        // Dates are parsed only after the Y check on isCertify passes.
        if (!m0_2.g("Y", isCertify)) {
            return false;
        } else {
            long certifyMillis = DateUtils.parse(certifyTime, "yyyy-MM-dd HH:mm:ss");
            long divideMillis = DateUtils.parse(divideTime, "yyyy-MM-dd HH:mm:ss");
            // Must be strictly later: equal certify and divide times count as not certified. Both
            // strings use yyyy-MM-dd HH:mm:ss.
            return certifyMillis > divideMillis;
        }
    }

    public final void setIsCertify(@d_2 String isCertify) {
        m0_2.p(isCertify, "<set-?>");
        this.isCertify = isCertify;
    }

    public final void setCertifyFlag(@d_2 String certifyFlag) {
        m0_2.p(certifyFlag, "<set-?>");
        this.certifyFlag = certifyFlag;
    }

    public final void setCertifyTime(@d_2 String certifyTime) {
        m0_2.p(certifyTime, "<set-?>");
        this.certifyTime = certifyTime;
    }

    public final void setDivideTime(@d_2 String divideTime) {
        m0_2.p(divideTime, "<set-?>");
        this.divideTime = divideTime;
    }

    public final void setExpirationTime(@d_2 String expirationTime) {
        m0_2.p(expirationTime, "<set-?>");
        this.expirationTime = expirationTime;
    }

    public final void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }
}
