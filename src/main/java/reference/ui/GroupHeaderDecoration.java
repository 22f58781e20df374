/*
 * Draws grouped section headers for a RecyclerView. It reserves space above the first item of each
 * group, paints a white band with the group title there, and keeps the current group's header
 * pinned at the top while scrolling. Group boundaries come from HeaderProvider.getGroupId,
 * compared between neighbouring positions in isHeaderPosition, which all three drawing callbacks
 * share. The pinned header casts the layout manager to LinearLayoutManager, so the RecyclerView
 * must use one.
 */
package reference.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GroupHeaderDecoration extends RecyclerView.ItemDecoration {
    public final Paint headerPaint;
    public final Paint textPaint;
    public final Paint dividerPaint;
    public HeaderProvider headerProvider;

    public final int headerHeight;
    public final int headerTextSize;

    public float textPadding;
    public final Rect textBounds;

    public GroupHeaderDecoration(Context context,
                                 HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
        // Header height, text size and padding are converted from 40dp, 14sp and 15dp to pixels
        // once, using the display metrics of the given context.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.
                COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        headerTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

        textPaint = new Paint();
        textPaint.setTextSize(headerTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#aaaaaa"));

        headerPaint = new Paint();
        headerPaint.setAntiAlias(true);
        headerPaint.setColor(Color.WHITE);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.WHITE);

        textBounds = new Rect();
    }

    public final boolean isHeaderPosition(int position) {
        if (position == 0) {
            return true;
        } else {
            // A position starts a group when its group id differs from the one before it; ids A,
            // A, B give headers at positions 0 and 2. getGroupId must not return null for the
            // earlier position, since equals is called on it.
            return !headerProvider.getGroupId(position - 1).equals(headerProvider.getGroupId(position));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position == 0 || isHeaderPosition(position)) {
            // The reserved top offset is exactly the space that onDraw fills with the header band.
            outRect.top = headerHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();

            if (position == 0 || isHeaderPosition(position)) {
                float drawTop = child.getTop() - headerHeight;

                canvas.drawRect(left, drawTop, right,
                        child.getTop(), headerPaint);

                String title = headerProvider.getTitle(position);
                textPaint.getTextBounds(title, 0, title.length(), textBounds);

                float textX = child.getPaddingLeft() + textPadding;
                // Integer arithmetic places the baseline two thirds of the way down the free
                // space. With a 120px header and 36px text, (120 - 36) / 3 * 2 + 36 = 92px below
                // the band's top.
                float textY = drawTop + (headerHeight - textBounds.height()) / 3 * 2
                        + textBounds.height();

                canvas.drawText(headerProvider.getTitle(position),
                        textX, textY, textPaint);

            } else {
                // Items inside a group get a one-pixel white line just above their top instead of
                // a header.
                canvas.drawRect(left, child.getTop() - 1, right, child.getTop(), dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        int view = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // Skips drawing when nothing is visible (-1) or when the first visible item is the last
        // one, so view + 1 below is always a valid position.
        if (view > -1 && view < parent.getAdapter().getItemCount() - 1) {
            RecyclerView.ViewHolder topHolder = parent.findViewHolderForAdapterPosition(view);
            if (topHolder == null) {
                return;
            }
            View topChild = topHolder.itemView;

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int top = parent.getPaddingTop();
            int bottom = top + headerHeight;

            // When the next item starts a new group and the top item's bottom has risen above
            // headerHeight, both branches set top to that bottom minus headerHeight. The band
            // therefore keeps its height and slides up; a bottom of 50 with a 120px header gives
            // top -70.
            if (isHeaderPosition(view + 1)) {
                int childBottom = topChild.getBottom();

                if (childBottom < headerHeight) {
                    if (headerHeight <= topChild.getHeight()) {
                        top = topChild.getTop() + (topChild.getHeight() - headerHeight);
                    } else {
                        top = topChild.getTop() - (headerHeight - topChild.getHeight());
                    }

                    bottom = topChild.getBottom();
                }
            }

            canvas.drawRect(left, top, right, bottom, headerPaint);

            String title = headerProvider.getTitle(view);

            textPaint.getTextBounds(title, 0, title.length(), textBounds);

            float textX = left + topChild.getPaddingLeft() + textPadding;
            int textY = top + (headerHeight - textBounds.height()) / 3 * 2
                    + textBounds.height();
            canvas.drawText(title, textX, textY, textPaint);
        }
    }


    public interface HeaderProvider {
        String getTitle(int position);

        String getGroupId(int position);
    }
}
