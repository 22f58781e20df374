/*
 * FrameLayout that wraps an activity's content so that a rightward drag slides it off and finishes
 * the activity. attachToActivity moves the decor view's child inside this layout.
 * onInterceptTouchEvent claims mostly horizontal rightward drags unless the touch is on a
 * ViewPager past its first page, and onTouchEvent scrolls the content with the finger. On release
 * a Scroller animates either back to the origin or off to the right, and computeScroll finishes
 * the activity when the off-screen animation ends; scrollX is negative while the content is
 * shifted right.
 */
package com.ky.medical.reference.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;

import java.util.LinkedList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {
 public static final String TAG = "SwipeBackLayout";
 public View contentView;
 public int downX;
 public int downY;
 public int lastX;
 public int viewWidth;
 public boolean isSliding;
 public boolean finishOnScrollEnd;
 public Activity activity;
 public VelocityTracker velocityTracker;
 public List<ViewPager> viewPagers = new LinkedList<>();
 public int touchSlop;
 public Scroller scroller;
 public Drawable shadowDrawable;
 public int minFlingVelocity;
 public int maxFlingVelocity;

 public SwipeBackLayout(Context context, AttributeSet attrs) {
  this(context, attrs, 0);
 }

 public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
  super(context, attrs, defStyle);
  // Touch slop in pixels; movement below it is not treated as a drag.
  this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  this.scroller = new Scroller(context);
  this.shadowDrawable = this.getResources().getDrawable(R.drawable.shadow_left);
  // Fling velocities are in pixels per second, scaled for the display when a context is available.
  if (context == null) {
   this.minFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
   this.maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
  } else {
   ViewConfiguration configuration = ViewConfiguration.get(context);
   this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
   this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
  }

 }

 // Moves the activity's content view from the decor view into this layout
 public void attachToActivity(Activity activity) {
  this.activity = activity;
  TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
  // Falls back to 0 when the theme defines no window background resource.
  int background = array.getResourceId(0, 0);
  array.recycle();
  ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
  ViewGroup decorChild = (ViewGroup)decorView.getChildAt(0);
  // The moved child gets the theme's window background so it stays opaque while it slides.
  decorChild.setBackgroundResource(background);
  decorView.removeView(decorChild);
  // The child must be added here before setScrollTarget, which takes the child's parent, so
  // contentView ends up being this layout.
  this.addView(decorChild);
  this.setScrollTarget(decorChild);
  // This layout takes the child's former place in the decor view.
  decorView.addView(this);
 }

 /**
  * Callers must ensure a tracker exists; it is nulled so onTouchEvent obtains a fresh one for the
  * next gesture.
  */
 public final void recycleVelocityTracker() {
  this.velocityTracker.recycle();
  this.velocityTracker = null;
 }

 /**
  * Depth-first search; the recursion stops at each pager, so pagers nested inside a ViewPager are
  * not searched.
  */
 public final void findViewPagers(List<ViewPager> pagers, ViewGroup group) {
  int childCount = group.getChildCount();

  for(int index = 0; index < childCount; ++index) {
   View child = group.getChildAt(index);
   if (child instanceof ViewPager) {
    pagers.add((ViewPager)child);
   } else if (child instanceof ViewGroup) {
    this.findViewPagers(pagers, (ViewGroup)child);
   }
  }

 }

 @Override
 public void computeScroll() {
  // Each frame applies the Scroller's current position and requests another draw until the
  // animation ends.
  if (this.scroller.computeScrollOffset()) {
   this.contentView.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
   this.postInvalidate();
   // Finishes only after a scrollRight animation completes, since only the release paths that call
   // scrollRight set finishOnScrollEnd.
   if (this.scroller.isFinished() && this.finishOnScrollEnd) {
    this.activity.finish();
   }
  }

 }

 public final ViewPager getTouchedViewPager(List<ViewPager> pagers, MotionEvent event) {
  // Returns the first pager whose hit rectangle contains the touch point, or null for a null or
  // empty list.
  if (pagers != null && pagers.size() != 0) {
   Rect rect = new Rect();
   for (ViewPager pager : pagers) {
    pager.getHitRect(rect);
    if (rect.contains((int)event.getX(), (int)event.getY())) {
     return pager;
    }
   }
  }
  return null;
 }

 // Draws the shadow along the left edge of the sliding content
 @Override
 public void dispatchDraw(Canvas canvas) {
  super.dispatchDraw(canvas);
  if (this.shadowDrawable != null && this.contentView != null) {
   // The shadow is a strip as wide as the drawable's intrinsic width, ending at the content's left
   // edge and spanning its full height.
   int left = this.contentView.getLeft() - this.shadowDrawable.getIntrinsicWidth();
   int right = this.shadowDrawable.getIntrinsicWidth() + left;
   int top = this.contentView.getTop();
   int bottom = this.contentView.getBottom();
   this.shadowDrawable.setBounds(left, top, right, bottom);
   this.shadowDrawable.draw(canvas);
  }

 }

 public final void scrollToOrigin() {
  // Animates scrollX back to 0 with a duration in ms equal to the distance; for scrollX -300 it
  // moves 300 px in 300 ms.
  int scrollX = this.contentView.getScrollX();
  this.scroller.startScroll(this.contentView.getScrollX(), 0, -scrollX, 0, Math.abs(scrollX));
  this.postInvalidate();
 }

 public final void scrollRight() {
  // Moves the content to one pixel short of a full width to the right: with width 1080 and scrollX
  // -600, delta is 480, so scrollX goes from -600 to -1079 over 480 ms.
  int delta = this.viewWidth + this.contentView.getScrollX();
  this.scroller.startScroll(this.contentView.getScrollX(), 0, -delta + 1, 0, Math.abs(delta));
  this.postInvalidate();
 }

 public final void setScrollTarget(View view) {
  // Scrolls the target's parent rather than the target itself, so scrolling moves all of the
  // parent's children.
  this.contentView = (View)view.getParent();
 }

 @Override
 public boolean onInterceptTouchEvent(MotionEvent event) {
  ViewPager pager = this.getTouchedViewPager(this.viewPagers, event);
  Log.i(TAG, "mViewPager = " + pager);
  // A touched pager not on its first page keeps the gesture, so swipe-back does not take it.
  if (pager != null && pager.getCurrentItem() != 0) {
   return super.onInterceptTouchEvent(event);
  }
  int action = event.getAction();
  // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; the down position is recorded in screen
  // coordinates for both this check and onTouchEvent.
  if (action != 0) {
   // Take over a horizontal drag to the right
   if (action == 2 && (int)event.getRawX() - this.downX > this.touchSlop && Math.abs((int)event.getRawY() - this.downY) < this.touchSlop) {
    return true;
   }
  } else {
   this.downX = this.lastX = (int)event.getRawX();
   this.downY = (int)event.getRawY();
  }
  return super.onInterceptTouchEvent(event);
 }

 @Override
 public void onLayout(boolean changed, int left, int top, int right, int bottom) {
  super.onLayout(changed, left, top, right, bottom);
  // The width and the pager list are refreshed only on a changed layout, and pagers are appended
  // to the existing list.
  if (changed) {
   this.viewWidth = this.getWidth();
   this.findViewPagers(this.viewPagers, this);
   Log.i(TAG, "ViewPager size = " + this.viewPagers.size());
  }

 }

 @Override
 public boolean onTouchEvent(MotionEvent event) {
  // Obtained lazily so that each gesture after a release or cancel starts with a new tracker.
  if (this.velocityTracker == null) {
   this.velocityTracker = VelocityTracker.obtain();
  }

  this.velocityTracker.addMovement(event);
  int action = event.getAction();
  // Action 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL; a cancel always slides back
  // without finishing.
  if (action != 1) {
   if (action != 2) {
    if (action == 3) {
     this.recycleVelocityTracker();
     this.isSliding = false;
     this.finishOnScrollEnd = false;
     this.scrollToOrigin();
    }
   } else {
    int moveX = (int)event.getRawX();
    // A finger moving right gives a negative delta, so scrollBy makes scrollX more negative and
    // the content follows the finger.
    int deltaX = this.lastX - moveX;
    this.lastX = moveX;
    if (moveX - this.downX > this.touchSlop && Math.abs((int)event.getRawY() - this.downY) < this.touchSlop) {
     this.isSliding = true;
    }

    // Once sliding has started, movement keeps being applied while the finger stays right of the
    // down point; moving back left of it stops the content.
    if (moveX - this.downX >= 0 && this.isSliding) {
     this.contentView.scrollBy(deltaX, 0);
    }
   }
  } else {
   // Finish when dragged past half the width or flung fast enough, else slide back
   int pointerId = event.getPointerId(0);
   VelocityTracker tracker = this.velocityTracker;
   // Velocity is in pixels per second, capped at maxFlingVelocity; a positive value means moving
   // right.
   tracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
   float xVelocity = tracker.getXVelocity(pointerId);
   this.isSliding = false;
   // With width 1080, a scrollX of -540 or less finishes regardless of speed.
   if (this.contentView.getScrollX() <= -this.viewWidth / 2) {
    this.finishOnScrollEnd = true;
    this.scrollRight();
   } else if (xVelocity > this.minFlingVelocity) {
    this.finishOnScrollEnd = true;
    this.scrollRight();
   } else {
    this.scrollToOrigin();
    this.finishOnScrollEnd = false;
   }

   VelocityTracker currentTracker = this.velocityTracker;
   if (currentTracker != null) {
    currentTracker.recycle();
    this.velocityTracker = null;
   }
  }

  // Returning true consumes every event that reaches this method.
  return true;
 }
}
