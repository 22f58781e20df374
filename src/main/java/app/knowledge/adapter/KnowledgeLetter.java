/*
 * Plain data holder for a titled, named item with an id and a list of entries, each entry having
 * an id, text and an untyped payload, all reached through getters and setters.
 */
package app.knowledge.adapter;

import java.util.List;

public class KnowledgeLetter {

    /**
     * Stays null until setItems is called.
     */
    public List<LetterEntry> items;
    public String title;
    public int id;
    public String name;

    public static class LetterEntry {
        public int id;
        public String text;
        /**
         * Declared as Object, so readers must cast it to whatever type was stored.
         */
        public Object payload;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public Object getPayload() {
            return payload;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setPayload(Object payload) {
            this.payload = payload;
        }
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LetterEntry> getItems() {
        return items;
    }

    public void setItems(List<LetterEntry> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
