package app.model;

import java.io.Serializable;

/** A drug-knowledge reference page shipped in the assets (drugknowledge/*.html). */
public class DrugKnowledgeItem implements Serializable {
    public int id;
    public String title;
    public String link;

    public DrugKnowledgeItem(int id, String title, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
    }
}
