package correction;

/**
 * A misspelled drug name and the name the search offers instead (table drug_error_correction).
 */
public class DrugErrorCorrectBean {
    private int id;
    private String wrongName;
    private String correctName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWrongName() {
        return wrongName;
    }

    public void setWrongName(String wrongName) {
        this.wrongName = wrongName;
    }

    public String getCorrectName() {
        return correctName;
    }

    public void setCorrectName(String correctName) {
        this.correctName = correctName;
    }
}
