package drug;

/**
 * Marks the readers of a downloaded hospital formulary database.
 */
public interface DrugQuery {
}
