/*
 * Serves a string array to a wheel by index; setDatas swaps the array, as DatePicker does when a
 * month's day count changes.
 */
package com.ky.medical.reference.common.widget;

public class DateWheelAdapter implements WheelAdapter {
    private String[] datas;

    public DateWheelAdapter() {
    }

    public DateWheelAdapter(String[] datas) {
        this.datas = datas;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indices return null instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            return datas[index];
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return datas.length;
    }

    @Override
    public int getMaximumLength() {
        return 5;
    }

    public String[] getDatas() {
        return datas;
    }

    public void setDatas(String[] datas) {
        this.datas = datas;
    }
}
