package com.ky.medical.reference.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round avatar view: the image drawn centre-cropped into a circle, with the civ_* border
 * and fill attributes.
 */
public class CircleImageView extends cn.dorvebex.emrandroid.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
