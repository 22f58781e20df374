// Small replacement of the waterfall library's FlowView: an ImageView that remembers its place (row, column) in the waterfall.
package com.youxilua.waterfall.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlowView extends ImageView {
    public Bitmap bitmap;
    private int rowIndex, columnIndex, itemWidth;
    private String fileName;

    public FlowView(Context context) {
        super(context);
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRowIndex(int rowIndex) { this.rowIndex = rowIndex; }

    public int getRowIndex() { return rowIndex; }

    public void setColumnIndex(int columnIndex) { this.columnIndex = columnIndex; }

    public int getColumnIndex() { return columnIndex; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getFileName() { return fileName; }

    public void setItemWidth(int itemWidth) { this.itemWidth = itemWidth; }

    public int getItemWidth() { return itemWidth; }
}
