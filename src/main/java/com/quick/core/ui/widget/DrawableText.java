/*
 * Reads four drawables and their sizes from XML, sets the bounds of each, and attaches them as
 * compound drawables. A view built in code with the one-argument constructor reads no attributes.
 */
package com.quick.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import quick.com.core.R;

/**
 * A TextView whose left, top, right and bottom drawables are given with their own sizes
 * (leftDrawable / leftDrawableWidth / leftDrawableHeight and so on); a size left out keeps the
 * drawable's own size.
 */
public class DrawableText extends AppCompatTextView {

    public DrawableText(Context context) {
        super(context);
    }

    public DrawableText(Context context, AttributeSet attrs) {
        // Passes the platform text view style as the default, so normal TextView styling still
        // applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView, defStyleAttr, 0);
        Drawable left = sized(a, R.styleable.DrawableTextView_leftDrawable, R.styleable.DrawableTextView_leftDrawableWidth, R.styleable.DrawableTextView_leftDrawableHeight);
        Drawable top = sized(a, R.styleable.DrawableTextView_topDrawable, R.styleable.DrawableTextView_topDrawableWidth, R.styleable.DrawableTextView_topDrawableHeight);
        Drawable right = sized(a, R.styleable.DrawableTextView_rightDrawable, R.styleable.DrawableTextView_rightDrawableWidth, R.styleable.DrawableTextView_rightDrawableHeight);
        Drawable bottom = sized(a, R.styleable.DrawableTextView_bottomDrawable, R.styleable.DrawableTextView_bottomDrawableWidth, R.styleable.DrawableTextView_bottomDrawableHeight);
        a.recycle();
        // Skipped when no drawable is given, so drawables set through the standard TextView
        // attributes are not replaced by nulls.
        if (left != null || top != null || right != null || bottom != null) {
            setCompoundDrawables(left, top, right, bottom);
        }
    }

    private static Drawable sized(TypedArray a, int drawableIndex, int widthIndex, int heightIndex) {
        Drawable d = a.getDrawable(drawableIndex);
        if (d != null) {
            // Sizes default to the intrinsic ones; a drawable without an intrinsic size reports
            // -1, which Math.max turns into 0.
            int w = a.getDimensionPixelSize(widthIndex, d.getIntrinsicWidth());
            int h = a.getDimensionPixelSize(heightIndex, d.getIntrinsicHeight());
            // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws each drawable with the bounds as given.
            d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        }
        return d;
    }
}
