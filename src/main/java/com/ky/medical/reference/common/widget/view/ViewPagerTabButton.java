package com.ky.medical.reference.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text button of one tab in a ViewPager tab strip; its selected state marks the current page.
 */
public class ViewPagerTabButton extends AppCompatTextView {

    public ViewPagerTabButton(Context context) {
        super(context);
    }

    public ViewPagerTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
