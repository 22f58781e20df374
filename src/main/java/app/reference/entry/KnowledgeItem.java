package app.reference.entry;

import drug.model.DrugItem2;
import e.p0_2;

import java.io.Serializable;

/**
 * Serializable entry whose public fields are set directly; the getters only read them.
 */
public class KnowledgeItem implements Serializable, DrugItem2 {
    public String name;

    public int sortIndex;

    public int rank;

    public int level;

    public String title;

    public String getTitle() {
        return title;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    @Override
    public @p0_2 String getName() {
        return name;
    }

    @Override
    public @fp.d_2
    String getType() {
        // Constant for every knowledge item, whatever its name or title.
        return "knowledge";
    }
}
