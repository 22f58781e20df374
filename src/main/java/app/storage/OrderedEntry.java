/*
 * Serializable name/value pair with an optional position and timestamp. Every field is a reference
 * type and may be null; position has a getter but no setter.
 */
package app.storage;

import java.io.Serializable;

public class OrderedEntry implements Serializable {

    public String name;
    public String value;
    public Integer position;
    public Long timestamp;

    public Integer getPosition() {
        return position;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
