/*
 * Column-name constants: idColumn is plain "id", and the others use the dg_ prefix for guide
 * fields.
 */
package app.reference.entry;

public interface DgColumns {
    String idColumn = "id";
    String ingredientIdColumn = "dg_ingredient_id";
    String guideColumn = "dg_guide";
    String guideIdColumn = "dg_guide_id";
    String guideTypeColumn = "dg_guide_type";
    String guideResourceColumn = "dg_guide_resource";
    String guideUrlColumn = "dg_guide_url";
    String guideMainColumn = "dg_guide_main";
}
