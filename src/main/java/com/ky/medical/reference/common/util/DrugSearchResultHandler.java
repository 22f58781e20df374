/*
 * Holds one drug search's state in public mutable fields: query terms, grouping field, results,
 * and paging that starts at offset 0 with a page size taken from IConfig.
 */
package com.ky.medical.reference.common.util;

import com.ky.medical.reference.bean.DrugSearchBean;

import java.util.List;

public class DrugSearchResultHandler {
    public String type;
    public String groupByField;
    public List<DrugSearchBean> list;
    public String keyword;
    public String trade_name;
    public String generic_name;
    public int start = 0;
    public int limit = com.ky.medical.reference.common.util.IConfig.LIST_ROWS_PER_PAGE;
    public int total = 0;
}
