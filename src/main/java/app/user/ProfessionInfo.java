/*
 * The JSON constructor sets code, id, name and parent id, with missing keys becoming 0; the three
 * level ids stay null here and are filled by UserInfo.
 */
package app.user;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息中的行业信息
 */
public class ProfessionInfo implements Serializable {

    public Long id;

    public Long level1Id;

    public Long level2Id;

    public Long level3Id;

    public Long code;

    public String name;

    public Long parentId;

    public ProfessionInfo() {

    }

    public ProfessionInfo(JSONObject json) {

        if (json != null) {
            code = json.optLong("code");
            id = json.optLong("id");
            name = json.optString("name");
            parentId = json.optLong("parent_id");
        }



    }
}
