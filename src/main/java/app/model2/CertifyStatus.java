/*
 * Three certification states, each carrying a display label; getName returns that label and getAll
 * returns a new array of all three in declaration order.
 */
package app.model2;

public enum CertifyStatus {
	UN_CERTIFY("未认证"),
	CERTIFYING("认证中"),
	CERTIFIED("已认证");

	public final String label;

	private CertifyStatus(String label) {
		this.label = label;
	}

    public static CertifyStatus[] getAll() {
    	return new CertifyStatus[] { UN_CERTIFY, CERTIFYING, CERTIFIED };
    }

	public String getName() {
		return this.label;
	}
}
