/*
 * Declares line output: write lines, then flush and close.
 */
package export.spec;

public interface LineWriter {

    void writeLine(String line);

    void flush();

    void close();

}
