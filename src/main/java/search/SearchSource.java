package search;

/**
 * Marks the classes that read the app's local SQLite databases.
 */
public interface SearchSource {
}
