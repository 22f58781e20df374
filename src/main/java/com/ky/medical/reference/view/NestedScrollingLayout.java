/*
 * Vertical LinearLayout acting as a nested scrolling parent: a header scrolls up to hangingOffset
 * before the inner scrolling child moves, and scrolls back once that child is at its top.
 * onFinishInflate finds the header, scale view and ViewPager by ID; onLayout derives topHeight,
 * hangingOffset and the per-pixel scale and alpha steps; onMeasure sizes the ViewPager so it fills
 * the view once the header is scrolled away. scrollTo clamps every scroll to the range 0 to
 * hangingOffset, and scrollBy shrinks and fades scaleView in proportion to distance.
 */
package com.ky.medical.reference.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;

/**
 * 多层嵌套冲突解决
 */

public class NestedScrollingLayout extends LinearLayout implements NestedScrollingParent {

    public static final String TAG = "NestedScrollingLayout";

    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public VelocityTracker velocityTracker;
    public float flingOffset;
    public int topHeight;
    public int collapseLimit = 3;
    /**
     * Largest scroll position; the hanging view sticks at the top once scrollY reaches it.
     */
    public int hangingOffset;
    public OverScroller scroller;
    public View topView;
    public View scaleView;
    public View indicator;
    public ViewPager viewPager;
    public float scale = 1f;
    public float alpha = 1f;
    /**
     * Set to 1 / hangingOffset so scrolling a full hangingOffset takes scale from 1 to 0; with an
     * offset of 400 each pixel changes it by 0.0025.
     */
    public float scaleStep;
    public float alphaStep;
    public boolean scrollLocked;
    public Interpolator interpolator;
    public ValueAnimator scrollAnimator;

    public NestedScrollingLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Animates scrollY to the top view's height when velocity is zero or positive, or to 0 when
     * negative and not collapsing; negative while collapsing does nothing. The animator is built
     * once and reused, a running one is cancelled first, and duration is capped at 600 ms.
     */
    public final void animateScroll(float velocityY, final int duration, boolean collapsing) {
        final int currentOffset = getScrollY();
        final int topViewHeight = topView.getHeight();
        if (scrollAnimator == null) {
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setInterpolator(interpolator);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Integer) {
                        // Values pass through scrollTo, so targets beyond hangingOffset are
                        // clamped there.
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                }
            });
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final int value = (Integer) animation.getAnimatedValue();
                }
            });
        } else {
            scrollAnimator.cancel();
        }
        scrollAnimator.setDuration(Math.min(duration, 600));
        if (velocityY >= 0) {
            scrollAnimator.setIntValues(currentOffset, topViewHeight);
            scrollAnimator.start();
        } else {
            if (!collapsing) {
                scrollAnimator.setIntValues(currentOffset, 0);
                scrollAnimator.start();
            }
        }
    }

    /**
     * Positive velocity uses the distance left to hangingOffset; otherwise the expression reduces
     * to the absolute scrollY, the distance back to the top. With velocity, 300 px at 3000 px/s
     * gives 3 × 100 = 300 ms; with zero velocity, 300 px in a 1200 px view gives (0.25 + 1) × 150
     * = 187 ms.
     */
    public final int computeScrollDuration(float velocityY) {
        final int distance;
        if (velocityY > 0) {
            distance = Math.abs(hangingOffset - getScrollY());
        } else {
            distance = Math.abs(hangingOffset - (hangingOffset - getScrollY()));
        }
        final int duration;
        velocityY = Math.abs(velocityY);
        if (velocityY > 0) {
            duration = 3 * Math.round(1000 * (distance / velocityY));
        } else {
            final float distanceRatio = (float) distance / getHeight();
            duration = (int) ((distanceRatio + 1) * 150);
        }
        return duration;
    }

    public void fling(int velocityY) {
        // Flings between 0 and topHeight; computeScroll then applies each step.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topHeight);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the scroller is active, moving through the clamped scrollTo.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Positive dy shrinks and fades scaleView, negative dy restores it; both values are clamped to
     * the range 0 to 1.
     */
    public final void updateScaleAndAlpha(int dy) {
        scale -= scaleStep * dy;
        if (scale < 0) scale = 0;
        if (scale > 1) scale = 1;

        alpha -= alphaStep * dy;
        if (alpha > 1) alpha = 1;
        if (alpha < 0) alpha = 0;

        scaleView.setAlpha(alpha);
        scaleView.setScaleX(scale);
        scaleView.setScaleY(scale);
    }

    public void restoreScroll() {
        if (scroller != null) {
            // A negative dy of the full top view height raises scale and alpha, and the
            // zero-length scroll from 0 makes computeScroll hold scrollY at 0 for 500 ms.
            updateScaleAndAlpha(-topView.getHeight());
            scroller.startScroll(0, 0, 0, 0, 500);
            invalidate();
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onLayout and onMeasure use these views, so the layout must contain these IDs.
        topView = findViewById(R.id.id_nested_scrolling_layout_topview);
        indicator = findViewById(R.id.id_nested_scrolling_layout_indicator);
        View vp = findViewById(R.id.id_nested_scrolling_layout_viewpager);
        scaleView = findViewById(R.id.id_nested_scrolling_layout_scaleview);
        viewPager = (ViewPager) vp;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        topHeight = topView.getMeasuredHeight();
        View view = findViewById(R.id.id_nested_scrolling_layout_hangingview);
        //设置吸顶偏移量
        hangingOffset = view.getTop() + 25 - view.getMeasuredHeight() / 2;
        scaleStep = 1f / hangingOffset;
        alphaStep = 1f / hangingOffset;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 以UNSPECIFIED重新测量第一个子View，取得其完整高度
        final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        getChildAt(0).measure(widthMeasureSpec, heightSpec);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // The pager is measured with this height only on a later measure pass, since
        // super.onMeasure has already measured it.
        params.height = this.getMeasuredHeight() + this.hangingOffset
                - topHeight;
        // With topHeight 600, a 1500 px pager and offset 475, the view reports 600 + 1500 − 475 =
        // 1625 px.
        setMeasuredDimension(getMeasuredWidth(), topHeight
                + viewPager.getMeasuredHeight() - this.hangingOffset);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onStartNestedScroll(final View child, final View target, final int nestedScrollAxes) {
        // Every nested scroll is accepted, whatever its axis.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(final View child, final View target, final int nestedScrollAxes) {
    }

    @Override
    public void onStopNestedScroll(final View target) {
    }

    @Override
    public void onNestedScroll(final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
    }

    /**
     * 滚动前调用，父控件先消费竖直方向的滑动距离
     */
    @Override
    public void onNestedPreScroll(final View target, final int dx, final int dy, final int[] consumed) {
        // Upward drags go to the header until it reaches hangingOffset; downward drags go to it
        // only after the target can no longer scroll up. The whole dy is reported as consumed, so
        // the child does not move in that step.
        boolean hiddenTop = dy > 0 && getScrollY() < hangingOffset;
        boolean showTop = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1);
        if (hiddenTop || showTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(final View target, final float velocityX, final float velocityY) {
        // Returning false lets the child take the fling first.
        return false;
    }

    @Override
    public boolean onNestedFling(final View target, final float velocityX, final float velocityY, final boolean consumed) {
        if ((target instanceof RecyclerView) && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            recyclerView.getChildAdapterPosition(firstChild);
        }
        return true;
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        // Every scrollBy, including those from onNestedPreScroll, updates scale and alpha by the
        // requested dy.
        updateScaleAndAlpha(y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0)
            y = 0;
        if (y > hangingOffset)
            y = hangingOffset;
        // Skips the super call when the clamped position is unchanged.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }
}
