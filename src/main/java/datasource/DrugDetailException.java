package datasource;

/**
 * Thrown when drug detail data cannot be read from the local database.
 */
public class DrugDetailException extends Exception {
    public DrugDetailException() {
    }

    public DrugDetailException(String message) {
        super(message);
    }

    public DrugDetailException(String message, Throwable cause) {
        super(message, cause);
    }
}
