/*
 * Limits a FlexboxLayoutManager to at most maxItemLines flex lines by trimming the line list it
 * computes; zero or a negative value keeps every line.
 */
package com.ky.medical.reference.view;

import android.content.Context;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {
    public int maxItemLines;

    public FlexboxLayoutManagerCustom(Context context, int maxItemLines)
    {
        super(context);
        this.maxItemLines = maxItemLines;
    }

    @Override
    public int getMaxLine()
    {
        return super.getMaxLine();
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> allLines = super.getFlexLinesInternal();
        int flexLinesCount = allLines.size();

        if (maxItemLines > 0 && flexLinesCount > maxItemLines) {
            // Example: maxItemLines 2 with 5 lines clears entries 2 to 4 in place in the list
            // super returned.
            allLines.subList(maxItemLines, flexLinesCount).clear();
        }
        return allLines;
    }
}
