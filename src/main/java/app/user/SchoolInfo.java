/*
 * The JSON constructor sets code, id, name and parent id, with missing keys becoming 0, while
 * type, level and remark stay null. UserInfo sets only name on its own instance.
 */
package app.user;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息中的学校信息
 */
public class SchoolInfo implements Serializable {

    public Long id;

    public Long code;

    public String name;

    public Long parentId;

    public Long schoolType;

    public Long schoolLevel;

    public String schoolRemark;

    public SchoolInfo() {

    }

    public SchoolInfo(JSONObject json) {

        if (json != null) {
            code = json.optLong("code");
            id = json.optLong("id");
            name = json.optString("name");
            parentId = json.optLong("parent_id");
        }

    }
}
