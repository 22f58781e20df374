package entity;

/**
 * One row of drug_active_ingredients: an active ingredient of a preparation and its control tags.
 */
public class DrugActiveIngredient {
    public int id;
    public int preparationId;
    public int radioTag;
    public int narcoticTag;
    public int psychotropicTag;
    public int bannedSubstancesTag;
}
