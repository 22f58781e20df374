/*
 * Draws a divider drawable between the children of a RecyclerView that lists items in one
 * direction, and reserves room for it after each item. The constructor picks the drawable and
 * checks the orientation. getItemOffsets adds the drawable's intrinsic height below each item
 * (vertical) or its intrinsic width to the right (horizontal). onDraw uses the same orientation to
 * choose drawVertical or drawHorizontal, which paint the drawable into that reserved gap using
 * each child's current bounds and margins.
 */
package app.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    public Drawable divider;

    public int orientation;

    public Context context;

    /**
     * A non-zero id selects a drawable resource, and id 0 falls back to the platform's
     * divider_horizontal_bright. setOrientation runs last, so an invalid orientation throws after
     * context and divider are already assigned.
     */
    public DividerItemDecoration(Context context, int orientation,int id) {
        this.context = context;

        if (id != 0) {
            divider = ContextCompat.getDrawable(context,id);
        }else {
            divider = ContextCompat.getDrawable(context, android.R.drawable.divider_horizontal_bright);
        }
        setOrientation(orientation);
    }

    /**
     * Passes divider_horizontal_bright as the id, which goes through the constructor's non-zero id
     * branch.
     */
    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, android.R.drawable.divider_horizontal_bright);
    }

    /**
     * Only LinearLayoutManager's HORIZONTAL and VERTICAL values are accepted. Any other value
     * throws and leaves the previous orientation in place.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * Draws one vertical strip per visible child. Each strip starts just past the child's right
     * margin and is as wide as the drawable's intrinsic width. Top and bottom span the parent's
     * height inside its padding, so the strip fills the space getItemOffsets reserved on the
     * right.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Strips span the parent's width inside its padding and start under each child's bottom
     * margin. The loop stops before the last child and skips index 0, so with five visible
     * children only children 1, 2 and 3 get a divider below them.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) {
            if (i!=0) {
                final View child = parent.getChildAt(i);
                RecyclerView mRecyclerView=new RecyclerView(parent.getContext());
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * The draw methods read the same intrinsic size, so the space reserved here matches the strip
     * painted into it.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Any orientation other than VERTICAL is drawn horizontally, and setOrientation lets only the
     * two valid values through.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }
}
