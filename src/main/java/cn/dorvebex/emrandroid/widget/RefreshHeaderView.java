/*
 * A FrameLayout header that implements the pull-to-refresh frame library's UI handler. Its
 * callbacks switch the tip text and progress visibility as the frame resets, prepares, begins and
 * completes a refresh. On completion it saves the current time in a private shared-preferences
 * file under lastUpdateTimeKey. buildLastUpdateText reads that time back, caching it in
 * lastUpdateTime, and formats it for display. RefreshTicker, started in onUIRefreshPrepare, calls
 * updateLastUpdateText once a second until stopTicking runs on detach. Unless a key is set through
 * setLastUpdateTimeKey or setLastUpdateTimeRelateObject, no time is saved or shown.
 */
package cn.dorvebex.emrandroid.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.http2.DateUtils;

import cn.dorvebex.emrandroid.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Date;

import in.srain.cube.views.ptr.PtrUIHandler;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header; the last update time is kept in shared preferences
 * so it is remembered among application launches.
 */
public class RefreshHeaderView extends FrameLayout implements PtrUIHandler {
	public Context context;
	public View progressBar;
	public TextView tipsTextView; // 下拉刷新末端的文本,
	public TextView lastUpdatedTextView; // 最后更新时间的文本
	/**
	 * Set true in prepare and in complete, and false in begin. updateLastUpdateText shows the time
	 * only while it is true.
	 */
	public boolean refreshing;
	/**
	 * -1 means not yet known. Once a real time is loaded or saved, the preferences are not read
	 * again.
	 */
	public long lastUpdateTime = -1;
	public RefreshTicker refreshTicker = new RefreshTicker();
	public String lastUpdateTimeKey;
	/**
	 * The name of the preferences file that holds one long value per key.
	 */
	public static final String LAST_UPDATE_PREFS = "dorvebex_refresh_last_update";

	public RefreshHeaderView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public RefreshHeaderView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public RefreshHeaderView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public void setLastUpdateTimeKey(String key) {
		// A null or empty key is ignored, and any earlier key is kept.
		if (TextUtils.isEmpty(key)) {
			return;
		}
		this.lastUpdateTimeKey = key;
	}

	public void setLastUpdateTimeRelateObject(Object obj) {
		// The key is the runtime class name of obj, so objects of the same class share one saved
		// time. A null obj throws here.
		setLastUpdateTimeKey(obj.getClass().getName());
	}



	// ui回复初始状态
	@Override
	public void onUIReset(PtrFrameLayout frame) {
		// The tip is reset to the pull text and the spinner is hidden.
		progressBar.setVisibility(View.GONE);
		tipsTextView.setVisibility(View.VISIBLE);
		tipsTextView.setText(getResources().getString(R.string.pull_to_refresh));
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		refreshing = true;

		// The text is shown once now. startTicking then runs it again immediately and every second
		// after.
		updateLastUpdateText();
		refreshTicker.startTicking();

	    tipsTextView.setVisibility(View.VISIBLE);
        if (frame.isPullToRefresh()) {
            tipsTextView.setText(getResources().getString(in.srain.cube.views.ptr.R.string.cube_ptr_pull_down_to_refresh));
        } else {
            tipsTextView.setText(getResources().getString(in.srain.cube.views.ptr.R.string.cube_ptr_pull_down));
        }
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		progressBar.setVisibility(View.VISIBLE);
		// Clearing this hides the time on the next tick while the refresh runs.
		refreshing = false;
		tipsTextView.setVisibility(View.VISIBLE);
		tipsTextView.setText(getResources().getString(in.srain.cube.views.ptr.R.string.cube_ptr_refreshing));
	}
	
	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch,
            byte status, PtrIndicator mPtrIndicator) {
        // Only a crossing of the refresh offset changes the text. Example: with an offset of 100,
        // going from 105 to 95 shows the pull text, and going from 95 to 105 shows the release
        // text. A position exactly at 100 triggers neither.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = mPtrIndicator.getCurrentPosY();
        final int lastPos = mPtrIndicator.getLastPosY();

        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Text changes only while the user's finger is down and status equals 2.
            if (isUnderTouch && status == 2) {
            	showPullDownText(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh){
            if (isUnderTouch && status == 2) {
            	showReleaseText(frame);
            }
        }
    }

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		onFinishInflateHook();
		// Set before updating so that the newly saved time becomes visible.
		refreshing = true;
		// 记录本次更新时间
		SharedPreferences prefs = getContext().getSharedPreferences(LAST_UPDATE_PREFS, Context.MODE_PRIVATE);
        // Saves the completion moment as the last update time. Without a key nothing is stored or
        // shown.
        if (!TextUtils.isEmpty(lastUpdateTimeKey)) {
            lastUpdateTime = new Date().getTime();
            prefs.edit().putLong(lastUpdateTimeKey, lastUpdateTime).apply();
        }
        updateLastUpdateText();
	}

    public final void showPullDownText(PtrFrameLayout frame) {
        tipsTextView.setVisibility(View.VISIBLE);
        if (frame.isPullToRefresh()) {
            tipsTextView.setText(getResources().getString(in.srain.cube.views.ptr.R.string.cube_ptr_pull_down_to_refresh));
        } else {
            tipsTextView.setText(getResources().getString(in.srain.cube.views.ptr.R.string.cube_ptr_pull_down));
        }
    }

    public final void showReleaseText(PtrFrameLayout frame) {
        // The release text is set only when the frame is not in pull-to-refresh mode. Otherwise
        // the current text stays.
        if (!frame.isPullToRefresh()) {
            tipsTextView.setVisibility(View.VISIBLE);
            tipsTextView.setText(in.srain.cube.views.ptr.R.string.cube_ptr_release_to_refresh);
        }
    }

	public final String buildLastUpdateText() {
		// Preferences are read lazily, only while no time has been cached and a key exists.
		if(lastUpdateTime == -1 && !TextUtils.isEmpty(lastUpdateTimeKey)) {
			SharedPreferences prefs = getContext().getSharedPreferences(LAST_UPDATE_PREFS, Context.MODE_PRIVATE);
			lastUpdateTime = prefs.getLong(lastUpdateTimeKey, -1);
		}
		if (lastUpdateTime == -1) {
			return null;
		}

        long now = new Date().getTime();
        long time = now - lastUpdateTime;
        // Example: saved 1500 ms ago gives 1 second and text is returned. Saved 800 ms ago gives 0
        // seconds and the result is null.
        int seconds = (int) (time / 1000);
        // A saved time in the future, such as after the clock moved back, yields no text.
        if (time < 0) {
            return null;
        }
        if (seconds <= 0) {
            return null;
        }
        // The saved moment is shown as the updating label followed by "yyyy-MM-dd HH:mm", not as
        // the elapsed time.
        return getContext().getString(R.string.updating) + DateUtils.formatDate(new Date(lastUpdateTime), "yyyy-MM-dd HH:mm");
	}

	public final void initViews() {
		LayoutInflater inflater;
		inflater = LayoutInflater.from(getContext());
		// Inflated into this frame, so header is the frame itself and the IDs are found among its
		// children.
		View header = inflater.inflate(R.layout.pulllist_head, this);
		progressBar       = header.findViewById(R.id.head_progressBar);
		tipsTextView      = (TextView) header.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) header.findViewById(R.id.head_lastUpdatedTextView);
	}

    public final void onFinishInflateHook() {
    }

    public final void updateLastUpdateText() {
        // Hidden when there is no key, when refreshing is false, or when buildLastUpdateText
        // returns nothing.
        if (TextUtils.isEmpty(lastUpdateTimeKey) || !refreshing) {
            lastUpdatedTextView.setVisibility(GONE);
        } else {
        	String text = buildLastUpdateText();
            if (TextUtils.isEmpty(text)) {
                lastUpdatedTextView.setVisibility(GONE);
            } else {
            	lastUpdatedTextView.setVisibility(VISIBLE);
                lastUpdatedTextView.setText(text);
            }
        }
    }

    /**
     * An inner class whose post and removeCallbacks calls go to the enclosing view's message
     * queue.
     */
    public class RefreshTicker implements Runnable {
		public boolean running = false;

		public final void startTicking() {
			String key = lastUpdateTimeKey;

			// Without a key there is nothing to show, so the ticker does not start.
			if (TextUtils.isEmpty(key)) {
				return;
			}

			running = true;
			// Runs one update immediately instead of waiting a second.
			run();
		}

		public final void stopTicking() {
			running = false;
			// Removes any pending post, so a run already queued does not reschedule itself.
			removeCallbacks(this);
		}

		@Override
		public void run() {
			updateLastUpdateText();
			if (running) {
				// Reposts itself only while running, so stopTicking ends the loop.
				postDelayed(this, 1000); // Tick every second
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Ticking stops on detach, so the view no longer reposts itself after it leaves the
		// window.
		if(refreshTicker != null){
			refreshTicker.stopTicking();
		}

	}
}
