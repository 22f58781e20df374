/*
 * Lists three certification states, each with a display label that getName returns; UserInfo picks
 * one from its certification fields.
 */
package app.user;

/**
 * 用户认证状态
 */
public enum CertifyStatus {

    /**
     * 未认证
     */
    UN_CERTIFY("未认证"),
    /**
     * 认证中
     */
    CERTIFYING("认证中"),
    /**
     * 已经认证
     */
    CERTIFIED("已认证");

    public String label;

    private CertifyStatus(String label) {
        this.label = label;
    }

    public String getName() {
        return label;
    }

}
