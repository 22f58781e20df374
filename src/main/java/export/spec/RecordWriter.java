/*
 * Adds typed record output to LineWriter: titles, rows, objects, comments and a completion query.
 */
package export.spec;

public interface RecordWriter<T> extends LineWriter {

    void writeTitle(String title);

    void writeRow(T record);

    void writeObject(T record);

    Boolean isFinished();

    void writeComment(String comment);

}
