/*
 * FrameLayout that implements Checkable so backgrounds and selectors on it can react to the
 * checked state. setChecked and toggle change the flag and refresh the drawable state, and
 * onCreateDrawableState adds state_checked while the flag is set.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TagFlowContainer extends FrameLayout implements Checkable {
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    public boolean checked;

    public TagFlowContainer(@NonNull Context context) {
        this(context, null);
    }

    public TagFlowContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the first child as the wrapped content, or null when there is none.
     */
    public View getContent() {
        return this.getChildAt(0);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes the drawable state only on an actual change.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
