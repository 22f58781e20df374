/*
 * A Serializable item that fills the DrugItem2 role. getName returns name, and getType always
 * returns the constant "knowledge". title and sortIndex have getters, while rank and level are
 * reachable only as public fields.
 */
package app.reference.entry;

import drug.model.DrugItem2;
import androidx.annotation.NonNull;

import java.io.Serializable;
import org.jetbrains.annotations.NotNull;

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
    public @NonNull String getName() {
        return name;
    }

    @Override
    public @NotNull
    String getType() {
        return "knowledge";
    }
}
