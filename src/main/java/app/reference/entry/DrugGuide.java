package app.reference.entry;

import java.io.Serializable;

/** A treatment guide linked to a drug ingredient (drug_guide row, dg_* columns). */
public class DrugGuide implements Serializable {
    public int id;
    public String guide;
    public String guideMain;
    public String guideUrl;
    public int guideId;
    public int guideType;
    public String guideResource;
}
