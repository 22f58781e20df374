package entity;

import java.util.List;

/**
 * A named group of entries built by DrugSearchDao.groupByCategory / groupBySubCategory.
 */
public class DrugGroup {
    public String name;
    public List<DrugGroupItem> items;
}
