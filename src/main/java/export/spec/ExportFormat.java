/*
 * Shared export constants: a comma field separator and two column type names.
 */
package export.spec;

public interface ExportFormat {

    String SEPARATOR = ",";

    String TYPE_TEXT = "TEXT";

    String TYPE_INTEGER = "INTEGER";

}
