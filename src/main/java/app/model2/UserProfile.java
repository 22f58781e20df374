/*
 * Minimal profile holding an id, a name and a certification state. The JSON constructor reads only
 * user_id and name, so certifyStatus stays null until assigned; clone returns a shallow copy that
 * shares the name string and the enum constant.
 */
package app.model2;

import org.json.JSONObject;

public class UserProfile implements Cloneable {
    public long userId;     // id
    public String name;           // 姓名

    /**
     * Either one of the three CertifyStatus constants or null; no constructor here sets it.
     */
    public CertifyStatus certifyStatus;

    public static final String ROLE_EXPERT = "expert";          // 专家
    public static final String ROLE_DOCTOR = "doctor";          // 医生
    public static final String ROLE_STUDENT = "student";        // 学生
    public static final String ROLE_APOTHECARY = "apothecary";  // 药剂师
    public static final String ROLE_NURSE = "nurse";            // 护士
    public static final String ROLE_TECHNICIAN = "technician";  // 技师
    public static final String ROLE_OTHER = "other";            // 其他

    public UserProfile() {

    }

    public UserProfile(JSONObject jsonInfo) {
        if (jsonInfo != null) {
            this.userId = jsonInfo.optLong("user_id");
            this.name = jsonInfo.optString("name");
        }
    }
    
    /**
     * Because the class implements Cloneable, super.clone does not throw here; the null return
     * exists only on the catch path.
     */
    @Override
	public UserProfile clone() {
		UserProfile o = null;
        try {
            o = (UserProfile)super.clone();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
	}
}
