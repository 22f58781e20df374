/*
 * Keeps up to four child views: content, loading, empty and retry. The setters add or swap each
 * child through replace(). The show methods then make only the requested one visible. show hops to
 * the main thread when called from another thread, so states can be switched from background work.
 */
package com.fenvidor.core.ui.empty;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a content view together with loading, empty and retry views and shows exactly one of them.
 * A state whose view was never set shows nothing for that state.
 */
public class LoadingAndRetryLayout extends FrameLayout {
    private View loadingView;
    private View retryView;
    private View emptyView;
    private View contentView;
    /**
     * Created once from the constructor's context and used by every layout-id setter.
     */
    private final LayoutInflater inflater;

    public LoadingAndRetryLayout(Context context) {
        this(context, null);
    }

    public LoadingAndRetryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showRetry() {
        show(retryView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(contentView);
    }

    private void show(final View view) {
        // Views may only be changed on the main thread. A call from another thread is re-posted
        // and applied later, in posting order.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> show(view));
            return;
        }
        // Every child that has been set is updated. Asking for a state with no view therefore
        // hides all of them, content included.
        for (View v : new View[]{loadingView, retryView, emptyView, contentView}) {
            if (v != null) {
                v.setVisibility(v == view ? View.VISIBLE : View.GONE);
            }
        }
    }

    public View setContentView(int layoutId) {
        // Inflating with this as parent but not attached keeps the layout's FrameLayout params.
        // replace() then adds the view.
        return setContentView(inflater.inflate(layoutId, this, false));
    }

    public View setContentView(View view) {
        contentView = replace(contentView, view, true);
        return contentView;
    }

    public View setLoadingLayout(int layoutId) {
        return setLoadingView(inflater.inflate(layoutId, this, false));
    }

    public View setLoadingView(View view) {
        loadingView = replace(loadingView, view, false);
        return loadingView;
    }

    public View setEmptyLayout(int layoutId) {
        return setEmptyView(inflater.inflate(layoutId, this, false));
    }

    public View setEmptyView(View view) {
        emptyView = replace(emptyView, view, false);
        return emptyView;
    }

    public View setRetryLayout(int layoutId) {
        return setRetryView(inflater.inflate(layoutId, this, false));
    }

    public View setRetryView(View view) {
        retryView = replace(retryView, view, false);
        return retryView;
    }

    /** Puts view in place of old; the content starts shown, the other states hidden. */
    private View replace(View old, View view, boolean visible) {
        // Setting the same view again leaves it in place and only resets its visibility.
        if (old != null && old != view) {
            removeView(old);
        }
        // A view that is already a child is not added twice; addView would throw for a view that
        // already has a parent.
        if (view != null && view.getParent() != this) {
            addView(view);
        }
        // A newly set content view starts visible; loading, empty and retry views start hidden
        // until a show call.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getRetryView() {
        return retryView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getContentView() {
        return contentView;
    }
}
