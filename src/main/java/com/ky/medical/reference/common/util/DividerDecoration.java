/*
 * Draws divider lines between RecyclerView children and reserves room for them, in a vertical or
 * horizontal layout fixed through setOrientation. getItemOffsets leaves a gap beside each item.
 * onDraw runs before the items are drawn and paints the drawable into that gap by dispatching to
 * drawVertical or drawHorizontal. Both draw methods reuse the single mDivider drawable and move
 * its bounds for each visible child.
 */
package com.ky.medical.reference.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = {android.R.attr.listDivider};
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private Drawable mDivider;
    private int mOrientation;

    public DividerDecoration(Context context, int orientation) {
        this(context, orientation, R.drawable.divider);
    }

    /**
     * The third argument is passed to ContextCompat.getDrawable as a drawable resource id; zero
     * selects R.drawable.divider, which the two-argument constructor also passes explicitly.
     */
    public DividerDecoration(Context context, int orientation, int paddingLeft) {
        if (paddingLeft != 0) {
            mDivider = ContextCompat.getDrawable(context, paddingLeft);
        } else {
            mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
        }
        // Going through setOrientation means any value other than the two list constants throws
        // IllegalArgumentException at construction.
        setOrientation(orientation);
    }

    /**
     * 绘制竖线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // The divider spans the parent's height inside its top and bottom padding, so it stays
        // clear of the padded edges.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        //通过getChildCount获取子View的个数，然后循环得到每个子View相对于其父布局RecyclerView的位置和其设置的属性
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);//获取指定位置的子View
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();//获取View设置的属性
            // Each divider starts just past the child's right margin and is as wide as the
            // drawable's intrinsic width. For a child whose right edge is 200, with rightMargin 8
            // and a 2-pixel drawable, the bounds run from 208 to 210. Every visible child gets
            // one, the last included.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 绘制横线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        // The horizontal extent is the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the last visible child without a line beneath it; with
        // one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView mRecyclerView=new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line is placed just below the child's bottom margin.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        //纵向
        if (mOrientation == VERTICAL_LIST) {
            // Vertical lists reserve one pixel under every item, whatever the drawable's size.
            outRect.set(0, 0, 0, 1);
        }
        //横向
        else {
            // Horizontal lists reserve the drawable's intrinsic width to the right of every item,
            // matching the width that drawHorizontal paints.
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    /**
     * Only HORIZONTAL_LIST or VERTICAL_LIST are accepted; both getItemOffsets and onDraw read
     * mOrientation on each call.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

}
