/*
 * A LinearLayout that takes up the system status bar's height in pixels, read from the platform's
 * status_bar_height dimension, either as its own measured height or as its top padding. The
 * use_type XML attribute selects the mode and defaults to 0.
 */
package com.ky.medical.reference.knowledge.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

public class StatusBarHeightView extends LinearLayout {

    public int statusBarHeight;
    public int useType;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initStatusBarHeight(attrs);
    }

    /**
     * 读取系统状态栏高度；use_type为1时设置为paddingTop，为0时作为控件高度
     */
    public final void initStatusBarHeight(AttributeSet attributeSet) {
        // If the platform has no such dimension the identifier is 0, and statusBarHeight stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.StatusBarHeightView);
            useType = typedArray.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            typedArray.recycle();
        }
        // Only value 1 sets the padding. Any value other than 0 or 1 gives neither padding nor a
        // fixed height.
        if (useType == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In mode 0 the height ignores the measure spec and children entirely. The width uses the
        // parent's spec, which for example fills the parent under EXACTLY or AT_MOST.
        if (useType == 0) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
