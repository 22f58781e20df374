package app.model;

import java.io.Serializable;

/** One choice of a selectable tab list (population, department, error field). */
public class CrowdItem implements Serializable {
    public String name;
    public boolean selected;
}
