package app.reference.entry;

import java.io.Serializable;

/**
 * One antibacterial-spectrum row: a drug against a bacterium with its activity level, as read from
 * the spectrum tables or the spectrum API (mas* fields).
 */
public class AntibacterialEntry implements Serializable {
    public int id;
    public String name;
    public String uid;
    public String type;
    public String category;
    public String group;
    public String symbol;
    public String level;
    public String dbValue;
    public String linkId;
    public String drugName;
    public int drugPid;
    public String drugParentId;
    public String parentId;
    public String drugType;
    public String bacteriaName;
    public String bacteriaType;
    public String pinyin;
    public String indexKey;
    public boolean checked;
}
