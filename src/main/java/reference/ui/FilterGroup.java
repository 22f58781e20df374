/*
 * Mutable holder for one filter section: display titles, a request key, its FilterBean options and
 * a selection mode that defaults to multi-select. toString prints only the name and the filters.
 */
package reference.ui;

import com.ky.medical.reference.bean.FilterBean;

import java.util.List;

public class FilterGroup {

    public String groupName;
    public String selectionTitle;
    public String key;
    public List<FilterBean> filters;
    public int selectMode = SELECT_MODE_MULTI;

    public static final int SELECT_MODE_SINGLE = 0x1;
    public static final int SELECT_MODE_MULTI = 0x2;

    @Override
    public String toString() {
        return "FilterGrop{" +
                "gropName='" + groupName + '\'' +
                ", filters=" + filters +
                '}';
    }

}
