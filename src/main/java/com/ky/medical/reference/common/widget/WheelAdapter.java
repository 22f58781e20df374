package com.ky.medical.reference.common.widget;

/**
 * Supplies the items of a WheelView.
 */
public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);

    /** Longest item length in characters, used to size the wheel. */
    int getMaximumLength();
}
