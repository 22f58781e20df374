/*
 * A Serializable named group of AntibacterialEntry items.
 */
package app.reference.entry;

import java.io.Serializable;
import java.util.List;

public class SubCategory implements Serializable {
    public String name;

    public List<AntibacterialEntry> items;
}
