/*
 * Adds a pull-down refresh header to a ListView. The header is inflated once, measured, and hidden
 * with a negative top padding equal to its own height. While the list sits at its first row, touch
 * moves drive a state machine (DONE, PULL_To_REFRESH, RELEASE_To_REFRESH, REFRESHING);
 * changeHeaderViewByState applies the header look for each state, and shrinking the padding
 * reveals the header. Releasing in RELEASE_To_REFRESH switches to REFRESHING and calls the
 * OnRefreshListener, and the caller must then call onRefreshComplete to return to DONE. Pull
 * tracking stays off until setOnRefreshListener is called.
 */
package com.ky.medical.reference.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.Date;

import app.http2.DateUtils;

/**
 * 
 * @类功能说明:自定义ListView,加入下拉刷新功能
 */
public class PullToRefreshListView extends ListView implements
		OnScrollListener {
	private static final String TAG = "PullToRefreshListView";

	/**
	 * Values held by state; touch tracking is skipped entirely while state is REFRESHING or
	 * LOADING.
	 */
	private static final int DONE = 3;
	private static final int LOADING = 4;
	private static final int PULL_To_REFRESH = 1;
	// 实际的padding的距离与界面上偏移距离的比例
	private static final int RATIO = 3;

	private static final int RELEASE_To_REFRESH = 0;
	private static final int REFRESHING = 2;
	/**
	 * animation flips the arrow from 0 to -180 degrees on entering RELEASE_To_REFRESH, and
	 * reverseAnimation turns it back when the pull drops to PULL_To_REFRESH.
	 */
	private RotateAnimation animation;
	private ImageView arrowImageView;
	/**
	 * Kept current by onScroll; a pull is recorded only while this is 0, that is, while the header
	 * row is the first visible row.
	 */
	private int firstItemIndex;
	/**
	 * Measured header height, used both as the hidden offset and, scaled by RATIO, as the distance
	 * needed to reach RELEASE_To_REFRESH.
	 */
	private int headContentHeight;
	private LinearLayout headView;
	private LayoutInflater inflater;
	/**
	 * Set on entering RELEASE_To_REFRESH so that a later return to PULL_To_REFRESH plays
	 * reverseAnimation instead of leaving the arrow flipped.
	 */
	private boolean isBack;
	/**
	 * Set true on touch down and false when a pull falls back to or above its start; while it is
	 * false, onScroll snaps the list back to position 0.
	 */
	private boolean isPush;
	// 用于保证startY的值在一个完整的touch事件中只被记录一次
	private boolean isRecored;
	private boolean isRefreshable;
	private TextView lastUpdatedTextView;
	private ProgressBar progressBar;
	private OnRefreshListener refreshListener;
	private RotateAnimation reverseAnimation;
	/**
	 * Y position where tracking began in this gesture; every pull offset is current Y minus
	 * startY.
	 */
	private int startY;
	private int state;
	private TextView tipsTextview;
	/**
	 * visibleItemCount and visibleLastIndex are recorded by onScroll only for setSelectionfoot.
	 */
	private int visibleItemCount;
	private int visibleLastIndex;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Only restyles views, so state must already hold the new value. REFRESHING pins the header
	 * fully open with padding 0, and DONE hides it again with padding -headContentHeight.
	 */
	private void changeHeaderViewByState() {
		switch (state) {
		case RELEASE_To_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextview.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.GONE);

			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(animation);

			tipsTextview.setText(this.getResources().getString(
					R.string.release_to_refresh));
			Log.v(TAG, "当前状态，松开刷新");
			break;
		case PULL_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsTextview.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);

			// 是有RELEASE_To_REFRESH状态转变来的
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(reverseAnimation);
				tipsTextview.setText(this.getResources().getString(
						R.string.pull_to_refresh));
			} else {
				tipsTextview.setText(this.getResources().getString(
						R.string.pull_to_refresh));
			}
			Log.v(TAG, "当前状态，下拉刷新");
			break;
		case REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextview.setText(this.getResources().getString(
					R.string.refreshing));
			lastUpdatedTextView.setVisibility(View.GONE);
			Log.v(TAG, "当前状态,正在刷新...");
			break;
		case DONE:
			headView.setPadding(0, -1 * headContentHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.ic_pulltorefresh_arrow);
			tipsTextview.setText(this.getResources().getString(
					R.string.pull_to_refresh));
			lastUpdatedTextView.setVisibility(View.GONE);
			Log.v(TAG, "当前状态，done");
			break;
		}
	}

	/**
	 * Builds the header and hides it, then registers this view as its own scroll listener so
	 * firstItemIndex stays current. Refresh stays disabled until a listener is set.
	 */
	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		headView = ((LinearLayout) inflater.inflate(R.layout.pulllist_head,
				null));
		arrowImageView = (ImageView) headView
				.findViewById(R.id.head_arrowImageView);
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);
		progressBar = (ProgressBar) headView
				.findViewById(R.id.head_progressBar);
		tipsTextview = (TextView) headView
				.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView
				.findViewById(R.id.head_lastUpdatedTextView);
		// The header has not been laid out yet, so it must be measured here for getMeasuredHeight
		// to return a real height.
		measureView(headView);
		headContentHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -1 * headContentHeight, 0, 0);
		headView.invalidate();
		// The header becomes adapter position 0, and the false flag makes it non-selectable.
		addHeaderView(headView, null, false);
		setOnScrollListener(this);
		animation = new RotateAnimation(0.0F, -180.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250L);
		// Fill-after keeps the arrow at its end angle, so it stays flipped for as long as the
		// state holds.
		animation.setFillAfter(true);
		reverseAnimation = new RotateAnimation(-180.0F, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200L);
		reverseAnimation.setFillAfter(true);
		state = DONE;
		isRefreshable = false;
		isPush = true;
	}

	/**
	 * Measures a view that has no parent. A zero-size parent spec leaves the width unconstrained
	 * for MATCH_PARENT or WRAP_CONTENT and exact for a fixed pixel width.
	 */
	private void measureView(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int heightSpec = params.height;
		if (heightSpec > 0) {
			// Otherwise the height is UNSPECIFIED, so the content decides it.
			heightSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
		} else
			heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, heightSpec);
	}

	/**
	 * Does nothing when no listener is set.
	 */
	private void onRefresh() {
		if (this.refreshListener != null)
			this.refreshListener.onRefresh();
	}

	/**
	 * Shows the refreshing header without calling the listener; the caller starts the work itself
	 * and still ends it with onRefreshComplete.
	 */
	public void clickToRefresh() {
		state = REFRESHING;
		changeHeaderViewByState();
	}

	/**
	 * Returns to DONE, which hides the header, stamps the update time and scrolls back to the top
	 * row.
	 */
	public void onRefreshComplete() {
		state = DONE;
		lastUpdatedTextView
				.setText(this.getResources().getString(R.string.updating)
						+ DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		changeHeaderViewByState();
		invalidateViews();
		setSelection(0);
	}

	/**
	 * Example: firstVisibleItem 5 with visibleCount 4 gives visibleLastIndex 8. When row 1 becomes
	 * first after a pull fell back (isPush false), the list is forced back to row 0.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
		visibleLastIndex = firstVisibleItem + visibleCount - 1;
		visibleItemCount = visibleCount;
		if ((firstVisibleItem == 1) && (!isPush)) {
			setSelection(0);
		}
	}

	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
	}

	/**
	 * Every event is still passed to super, so normal list scrolling keeps working alongside the
	 * pull tracking.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		int i;
		if (isRefreshable) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// isRecored makes startY be captured only once per gesture, and only if the header
				// row is at the top.
				if ((firstItemIndex == 0) && (!isRecored)) {
					isRecored = true;
					isPush = true;
					startY = (int) ev.getY();
					Log.v(TAG, "在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_UP:
				// Releasing too early (PULL_To_REFRESH) cancels back to DONE; releasing far enough
				// (RELEASE_To_REFRESH) starts the refresh. The flags are then cleared for the next
				// gesture.
				if (state != REFRESHING && state != LOADING) {
					if (state == PULL_To_REFRESH) {
						state = DONE;
						changeHeaderViewByState();
						Log.v(TAG, "由下拉刷新状态，到done状态");
					}
					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						changeHeaderViewByState();
						onRefresh();
						Log.v(TAG, "由松开刷新状态，到done状态");
					}
				}
				isRecored = false;
				isBack = false;
				break;
			case MotionEvent.ACTION_MOVE:
				i = (int) ev.getY();
				// When the finger went down while the list was not at the top, tracking starts at
				// the first move that finds it there.
				if ((!isRecored) && (firstItemIndex == 0)) {
					Log.v(TAG, "在move时候记录下位置");
					isRecored = true;
					startY = i;
				}
				if ((state != REFRESHING) && (isRecored)
						&& (state != LOADING)) {
					// Integer thresholds: with headContentHeight 60 and RATIO 3, the finger must
					// travel 180 px to reach RELEASE_To_REFRESH, and anything from 1 to 179 px is
					// PULL_To_REFRESH.
					if (state == RELEASE_To_REFRESH) {
						// Keeps the header row pinned at the top while the finger moves.
						setSelection(0);
						if (((i - startY) / RATIO < headContentHeight)
								&& (i - startY) > 0) {
							state = PULL_To_REFRESH;
							changeHeaderViewByState();
							Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
						} else if ((i - startY) <= 0) {
							state = DONE;
							changeHeaderViewByState();
							Log.v(TAG, "由松开刷新状态转变到done状态");
						}
					}
					if (state == PULL_To_REFRESH) {
						if (((i - startY) / RATIO >= headContentHeight)
								&& (getFirstVisiblePosition() == 0)) {
							state = RELEASE_To_REFRESH;
							isBack = true;
							changeHeaderViewByState();
							Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
							setSelection(0);
						} else {
							if ((i - startY) <= 0) {
								state = DONE;
								changeHeaderViewByState();
								isPush = false;
								Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
							}

						}
					}
					// From DONE, any downward offset starts a new pull.
					if ((state == DONE) && ((i - startY) > 0)) {
						state = PULL_To_REFRESH;
						changeHeaderViewByState();
					}
					// Example: an offset of 90 px gives 90/3 = 30, so the padding is -60 + 30 =
					// -30 and half the header shows. At 180 px the padding reaches 0, and beyond
					// that it grows positive, adding space above the header.
					if (state == PULL_To_REFRESH)
						headView.setPadding(
								0,
								-1
										* headContentHeight
										+ (i - startY) / RATIO, 0, 0);
					if (state == RELEASE_To_REFRESH)
						headView.setPadding(0, (i - startY) / RATIO
								- headContentHeight, 0, 0);
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * This overloads rather than overrides ListView.setAdapter, which takes a ListAdapter, so only
	 * calls made with a BaseAdapter-typed argument stamp the time here.
	 */
	public void setAdapter(BaseAdapter adapter) {
		lastUpdatedTextView
				.setText(this.getResources().getString(R.string.updating)
						+ DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		super.setAdapter(adapter);
	}

	/**
	 * Registering a listener is what turns on pull tracking in onTouchEvent.
	 */
	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
		isRefreshable = true;
	}

	/**
	 * visibleLastIndex - visibleItemCount + 1 equals the first visible row from the last onScroll,
	 * for example 8 - 4 + 1 = 5.
	 */
	public void setSelectionfoot() {
		setSelection(visibleLastIndex - visibleItemCount + 1);
	}

	public static abstract interface OnRefreshListener {
		public abstract void onRefresh();
	}
}
