package pregnancy;

/**
 * One row of drug_pregnancy_suckle: pregnancy and lactation grades, sources and notes of a drug.
 */
public class PregnancySuckleInfo {
    public int id;
    public String fdaPregnancyGrade;
    public String pregnancyGrade;
    public String pregnancyOrigin;
    public String pregnancyDescription;
    public String suckleGrade;
    public String suckleOrigin;
    public String suckleDescription;
}
