package record;

/**
 * Marks the store that keeps the search, interaction and herb search histories.
 */
public interface SearchRecordStore {
}
