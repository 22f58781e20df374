/*
 * Parses a user profile from a flat JSON object into public fields. Along the way it builds
 * company, profession, school and class sub-objects and derives a certification status. The JSON
 * constructor reads the nested objects first and the scalar fields after, and it computes
 * certifyStatus only once certifyFlag and isCertifying are set. Android's optString turns a JSON
 * null into the text null, so several fields are checked for that text and cleared.
 * getCertifyStatus recomputes the status from the current fields on each call, while the
 * certifyStatus field keeps the value computed during parsing.
 */
package app.user;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = -1675350494521994830L;

    public long userId;

    public String avatarUrl;

    public String thumb;

    public String nickName;

    public String oldNick;

    public String gender;

    public String level;

    public String score;

    public String scoreLocked;

    public String experience;

    public String name;

    public String email;

    //是否绑定邮箱
    public int isBind;

    public String mobile;

    //是否绑定手机
    public int isMobileBind;

    public String address;

    public String bio;

    //是否修改过昵称
    public int isNickUpdated;

    //执业证号
    public String practiceNumber;

    //麦粒数
    public int maili;

    //该用户去年麦粒数
    public int maliLastYear;

    public String province;

    public String city;

    //学校信息
    public SchoolInfo school;

    //行业信息
    public ProfessionInfo profession;

    //单位信息
    public CompanyInfo company;

    public String qq;

    public String weibo;

    public String sign;

    public String carClassName;

    public CarClass carClassInfo;

    //个人身份认证标记
    public String certifyFlag;

    //认证类型（student、doctor），随认证资料提交
    public String certifyType;

    //是否已验证（Y验证中）
    public String isCertifying;

    //认证信息（已认证时展示）
    public String certifyInfo;

    //认证状态
    public CertifyStatus certifyStatus;

    public String remark;

    public String description;

    public UserInfo() {

    }

    public UserInfo(JSONObject json) {

        if (json != null) {

            // With a non-null json these four sub-objects are always created, even if their keys
            // are missing; the no-argument constructor leaves them null.
            profession = new ProfessionInfo();
            company = new CompanyInfo();
            school = new SchoolInfo();
            carClassInfo = new CarClass();

            // carClassName keeps the raw text, including a literal null, while the copies in
            // carClassInfo are cleared to null below.
            carClassName = json.optString("carclass");
            carClassInfo.carClass = json.optString("carclass");
            carClassInfo.carClass2 = json.optString("carclass2");

            if (("null").equals(carClassInfo.carClass2)) {
                carClassInfo.carClass2 = null;
            }

            if (("null").equals(carClassInfo.carClass)) {
                carClassInfo.carClass = null;
            }

            JSONObject companyJson = json.optJSONObject("company");

            // Every key is visited and each one overwrites company.name, so the name ends up as
            // the value under the last key the iterator returns.
            if (companyJson != null && companyJson.length() > 0) {

                Iterator<String> iterator = companyJson.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next().toString();

                    company.name = companyJson.optString(key);

                }
            }

            String companyName = json.optString("company_name");

            // A non-empty company_name overrides any name taken from the company object.
            if (!TextUtils.isEmpty(companyName)) {
                company.name = companyName;
            }

            JSONObject professionJson = json.optJSONObject("profession");

            if (professionJson != null && professionJson.length() > 0) {

                Iterator<String> iterator = professionJson.keys();

                List<Long> professionIdList = new ArrayList<Long>();

                // Keys must be numeric ids, and empty keys are skipped. A non-numeric key makes
                // Long.valueOf throw NumberFormatException out of the constructor.
                while (iterator.hasNext()) {

                    String idKey = iterator.next();

                    if (!TextUtils.isEmpty(idKey)) {

                        professionIdList.add(Long
                                .valueOf(idKey));
                    }
                }

                // Ids are sorted numerically; e.g. keys 45, 3 and 12 become 3, 12, 45, giving
                // level1Id 3, level2Id 12, level3Id 45 and the name stored under 45. With four or
                // more keys only the first three fill levels, but the name still comes from the
                // largest id.
                Collections.sort(professionIdList);

                if (professionIdList.size() > 0) {

                    profession.level1Id = professionIdList.get(0);

                    if (professionIdList.size() > 1) {
                        profession.level2Id = professionIdList
                                .get(1);
                    }

                    if (professionIdList.size() > 2) {
                        profession.level3Id = professionIdList
                                .get(2);
                    }

                    // 获取最大的ID的名称
                    profession.name = professionJson
                            .optString(String.valueOf(professionIdList
                                    .get(professionIdList.size() - 1)));

                }

            }

            userId = json.optLong("user_id");

            nickName = json.optString("nick");

            isNickUpdated = json.optInt("is_nick_upd");

            thumb = json.optString("thumb");

            province = json.optString("province");

            city = json.optString("city");

            level = json.optString("level");

            score = json.optString("score");

            scoreLocked = json.optString("scorelocked");

            experience = json.optString("experience");

            maili = json.optInt("maili", 0);

            maliLastYear = json.optInt("maili_lastyear", 0);

            certifyFlag = json.optString("certify_flg");

            isCertifying = json.optString("is_certifing");

            certifyInfo = json.optString("certify_info");

            // Must run after certifyFlag and isCertifying are read, or the status would always be
            // UN_CERTIFY.
            certifyStatus = getCertifyStatus();

            name = json.optString("name");

            email = json.optString("email");

            isBind = json.optInt("isbind");

            mobile = json.optString("mobile");

            isMobileBind = json.optInt("ismobilebind");

            practiceNumber = json.optString("practice_number");

            // A literal null practice number becomes an empty string rather than null.
            if (("null").equals(practiceNumber)) {
                practiceNumber = "";
            }

            String schoolName = json.optString("school_name");

            // school.name is set only for a non-empty value other than the text null; otherwise it
            // stays null on the freshly made SchoolInfo.
            if (!TextUtils.isEmpty(schoolName) && !"null".equals(schoolName)) {
                school.name = schoolName;
            }

            gender = json.optString("gender");

        }

    }

    /**
     * 获取当前认证状态
     */
    public CertifyStatus getCertifyStatus() {

        // Any non-empty certifyFlag counts as certified, whatever its text. Otherwise Y in
        // isCertifying means in progress; e.g. an empty flag with isCertifying N gives UN_CERTIFY.
        if (TextUtils.isEmpty(certifyFlag)) {
            // 是否已验证
            if ("Y".equals(isCertifying)) {
                return CertifyStatus.CERTIFYING;
            }
            // 未认证
            return CertifyStatus.UN_CERTIFY;
        } else {
            // 已认证
            return CertifyStatus.CERTIFIED;
        }
    }

}
