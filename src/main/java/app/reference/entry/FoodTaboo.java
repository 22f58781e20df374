package app.reference.entry;

import java.io.Serializable;

/**
 * A drug-food taboo: a drug_food_taboo row (dft_* columns) or an entry of the review API
 * (dftFood, chemParentDrugName, drugFoodTabooId).
 */
public class FoodTaboo implements Serializable {
    public int id;
    public String name;
    public String food;
    public String foodName;
    public String dftFood;
    public String drug;
    public String drugName;
    public String targetName;
    public String parentDrugName;
    public String chemParentDrugName;
    public String tabooId;
    public String drugFoodTabooId;
    public String clickId;
    public String clinical;
    public String explain;
    public String evidenceResource;
}
