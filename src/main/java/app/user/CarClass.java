/*
 * The JSON constructor sets only code and name, and id stays null; carClass and carClass2 are
 * filled by UserInfo from its own keys.
 */
package app.user;

import java.io.Serializable;

import org.json.JSONObject;

public class CarClass implements Serializable {

    public Long id;

    public Long code;

    public String name;

    public String carClass;

    public String carClass2;

    public CarClass() {

    }

    public CarClass(JSONObject json) {

        if (json != null) {
            code = json.optLong("code");
            name = json.optString("name");
        }

    }
}
