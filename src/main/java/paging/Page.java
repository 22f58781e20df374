package paging;

import java.util.List;

/**
 * One page of a list read from the database: rows from offset, pageSize at most, of total.
 */
public class Page<T> {
    public int offset;
    public int pageSize;
    public int total;
    public List<T> items;
}
