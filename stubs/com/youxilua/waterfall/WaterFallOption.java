// Small replacement of the waterfall library's WaterFallOption: the container that gets the columns, the column width and the column count.
package com.youxilua.waterfall;

import android.widget.LinearLayout;

public class WaterFallOption {
    public final LinearLayout container;
    public final int itemWidth;
    public final int columnCount;

    public WaterFallOption(LinearLayout container, int itemWidth, int columnCount) {
        this.container = container;
        this.itemWidth = itemWidth;
        this.columnCount = columnCount;
    }
}
