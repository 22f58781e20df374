/*
 * The JSON constructor sets code, id, name and parent id. optLong makes missing keys 0 rather than
 * null, while the remark, sort, time and status fields stay null.
 */
package app.user;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息中的"单位"信息
 */
public class CompanyInfo implements Serializable {

    public Long id;

    public Long code;

    public String name;

    public Long parentId;

    public String remark;

    public Long sortOrder;

    public Long createdAt;

    public Long updatedAt;

    public Long status;

    public CompanyInfo() {

    }

    public CompanyInfo(JSONObject json) {

        if (json != null) {
            code = json.optLong("code");
            id = json.optLong("id");
            name = json.optString("name");
            parentId = json.optLong("parent_id");
        }

    }
}
