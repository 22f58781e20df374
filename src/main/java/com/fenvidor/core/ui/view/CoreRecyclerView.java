/*
 * A plain View subclass that adds no drawing, measuring or state of its own; each constructor
 * passes its arguments straight to the matching View constructor.
 */
package com.fenvidor.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CoreRecyclerView extends View {
    public CoreRecyclerView(Context context) {
        super(context);
    }

    public CoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
