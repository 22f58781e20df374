/*
 * Plain public fields: title, content, total count, page index and page size.
 */
package app.reference.entry;

public class DrugMeta {
    public String title;
    public int total;
    public int pageIndex;
    public String content;
    public int pageSize;
}
