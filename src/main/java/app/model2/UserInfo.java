/*
 * Holds a user's account and profile data, parsed from one JSON object whose keys differ from the
 * field names in places, such as thumb for avatar and user_id for userId. Several fields,
 * including hospital, department, company and cityCode, are not set by the JSON constructor and
 * stay null after parsing. clone gives a shallow copy, so the copy shares the same String objects
 * as the source.
 */
package app.model2;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class UserInfo implements Serializable, Cloneable {
	private static final long serialVersionUID = -1675350494521994830L;
	
	public long userId;
    public String nick;
    public int nickUpdated;
    public String avatar;
    public String province;
    public String city;
    public String level;
    public String score;
    public String scoreLocked;
    public String experience;
    public int mailiPoints;
    public int mailiPointsLastYear;
    public String certifyFlag;
    public String isCertifying;
    public String name;
    public String email;
    public int isBind;
    public String mobile;
    public int isMobileBind;
    public String practiceNumber;
    public String hospital;
    public String department;
    public String jobTitle;
    public String professionalTitle;
    public String specialty;
    public String gender;
    public String industry;
    public String jobType;
    public String position;
    public String carClass;
    public String cityCode;
    public String isEdit;
    public String company;

    public static final String ROLE_EXPERT = "expert";          // 专家
    public static final String ROLE_DOCTOR = "doctor";          // 医生
    public static final String ROLE_STUDENT = "student";        // 学生
    public static final String ROLE_APOTHECARY = "apothecary";  // 药剂师
    public static final String ROLE_NURSE = "nurse";            // 护士
    public static final String ROLE_TECHNICIAN = "technician";  // 技师
    public static final String ROLE_OTHER = "other";            // 其他

    public UserInfo() {

    }

    /**
     * A null object leaves every field at its default. For a non-null object the profession key
     * loop runs before any of the plain fields below are read.
     */
    public UserInfo(JSONObject jsonInfo) {
        if (jsonInfo != null) {

        	this.carClass = jsonInfo.optString("carclass");
        	
        	
        	JSONObject jsonCompanyRoot = jsonInfo.optJSONObject("company");
        	if (jsonCompanyRoot != null && jsonCompanyRoot.length() > 0) {
        		jsonCompanyRoot.keys();
        	}

        	JSONObject jsonProfRoot = jsonInfo.optJSONObject("profession");
        	if (jsonProfRoot != null && jsonProfRoot.length() > 0) {

        		String key = "";
        		@SuppressWarnings("unchecked")
				Iterator<String> keys = jsonProfRoot.keys();
        		
        		List<Long> sortedProfList = new ArrayList<Long>();
        		while(keys.hasNext()){
        			key = keys.next();
        			// Profession keys must be numeric strings: empty keys are skipped, but any
        			// other non-numeric key makes Long.valueOf throw NumberFormatException out of
        			// the constructor before userId and the rest are read.
        			if (!TextUtils.isEmpty(key)) {
        				sortedProfList.add(Long.valueOf(key));
        			}
                }
        		Collections.sort(sortedProfList);
        	}
        	
            this.userId = jsonInfo.optLong("user_id");
            this.nick = jsonInfo.optString("nick");
            this.nickUpdated = jsonInfo.optInt("is_nick_upd");
            this.avatar = jsonInfo.optString("thumb");
            this.province = jsonInfo.optString("province");
            this.city = jsonInfo.optString("city");
            this.level = jsonInfo.optString("level");
            this.score = jsonInfo.optString("score");
            this.scoreLocked = jsonInfo.optString("scorelocked");
            this.experience = jsonInfo.optString("experience");
            // Both point counts default to 0 when the key is absent or its value cannot be read as
            // a number.
            this.mailiPoints = jsonInfo.optInt("maili", 0);
            this.mailiPointsLastYear = jsonInfo.optInt("maili_lastyear", 0);
            this.certifyFlag = jsonInfo.optString("certify_flg");
            this.isCertifying = jsonInfo.optString("is_certifing");
            this.name = jsonInfo.optString("name");
            this.email = jsonInfo.optString("email");
            this.isBind = jsonInfo.optInt("isbind");
            this.mobile = jsonInfo.optString("mobile");
            this.isMobileBind = jsonInfo.optInt("ismobilebind");
            this.practiceNumber = jsonInfo.optString("practice_number");
            // The literal text "null", which optString can return for a JSON null, becomes an
            // empty string so callers can test emptiness alone.
            if ("null".equals(practiceNumber)) {
            	practiceNumber = "";
            }
            this.gender = jsonInfo.optString("gender");

            // is_edit defaults to "N" when absent, while the other string fields default to an
            // empty string.
            this.isEdit = jsonInfo.optString("is_edit", "N");
            
            this.jobType = jsonInfo.optString("job_type");
            jsonInfo.optString("school_name");

        }
    }
    
    /**
     * Returns a shallow copy from Object.clone. Because the class implements Cloneable, the catch
     * branch does not run; if it did, the method would return null.
     */
    @Override
	public UserInfo clone() {
    	UserInfo o = null;
        try {
            o = (UserInfo)super.clone();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
	}
}
