/*
 * Wraps an existing content view in a LoadingAndRetryLayout so the screen can switch between
 * content, loading, empty and retry states. The constructor finds the view to replace from an
 * Activity, a Fragment or a View. It puts the wrapper into the same parent with the same layout
 * params, fills each overlay from the callback or the static defaults, then passes the resulting
 * views to the callback's hooks. The show methods only forward to the wrapper, so they need a
 * fully constructed manager.
 */
package app.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvidor.core.ui.empty.LoadingAndRetryLayout;

public class LoadingManager {

    /**
     * Zero is the sentinel for no layout resource, and real resource IDs are nonzero, so it cannot
     * collide with one.
     */
    public static final int NO_RES = 0;
    /**
     * No-op fallback used when the constructor receives a null callback; it supplies no views, so
     * only the static defaults can apply.
     */
    public LoadingCallback callback = new LoadingCallback() {
        @Override
        public void onRetryClick(View v) {
        }
    };
    public LoadingAndRetryLayout layout;

    /**
     * These are static, so one assignment affects every manager created afterwards. Each is used
     * only when the callback supplies neither a resource nor a view for that state.
     */
    public static int loadingResId = NO_RES;
    public static int emptyResId = NO_RES;
    public static int retryResId = NO_RES;

    public LoadingManager(Object target, LoadingCallback callback) {
        if (callback == null) {
            callback = this.callback;
        }
        Context context;
        ViewGroup contentParent;
        int childCount;
        // Stays 0 for Activity and Fragment targets, so in those cases the wrapper goes in as the
        // parent's first child.
        int index = 0;
        View oldContent;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            contentParent = activity.findViewById(android.R.id.content);
        } else if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            FragmentActivity activity = fragment.getActivity();
            // The fragment's view must already exist here; the parent's first child is the view
            // that gets wrapped.
            contentParent = (ViewGroup) fragment.getView().getParent();
            context = activity;
        } else if (target instanceof View) {
            oldContent = (View) target;
            contentParent = (ViewGroup) oldContent.getParent();
            context = oldContent.getContext();
        } else {
            throw new IllegalArgumentException("the argument's type must be Fragment or Activity: init(context)");
        }

        childCount = contentParent.getChildCount();
        if (target instanceof View) {
            oldContent = (View) target;
            for (int i = 0; i < childCount; i++) {
                if (contentParent.getChildAt(i) == oldContent) {
                    index = i;
                    break;
                }
            }
        } else {
            oldContent = contentParent.getChildAt(0);
        }
        // The old view must leave its parent before setContentView can add it to the wrapper,
        // because a View can have only one parent.
        contentParent.removeView(oldContent);

        LoadingAndRetryLayout loadingAndRetryLayout = new LoadingAndRetryLayout(context);
        contentParent.addView(loadingAndRetryLayout, index, oldContent.getLayoutParams());

        loadingAndRetryLayout.setContentView(oldContent);

        applyEmpty(callback, loadingAndRetryLayout);
        applyRetry(callback, loadingAndRetryLayout);
        applyLoading(callback, loadingAndRetryLayout);

        // These hooks run after all three apply calls, so each one receives whatever view the
        // wrapper holds once setup is done.
        callback.onRetryClick(loadingAndRetryLayout.getRetryView());
        callback.onEmptyClick(loadingAndRetryLayout.getEmptyView());
        callback.onLoadingClick(loadingAndRetryLayout.getLoadingView());
        this.layout = loadingAndRetryLayout;
    }

    public static LoadingManager create(Object target, LoadingCallback callback) {
        LoadingManager manager = new LoadingManager(target, callback);
        return manager;
    }

    /**
     * Precedence is the callback's resource ID, then the callback's view, then the static default.
     * With none of these, the wrapper is left unchanged.
     */
    public final void applyLoading(LoadingCallback callback, LoadingAndRetryLayout layout) {
        if (callback.hasLoading()) {
            int resId = callback.getLoadingResId();
            if (resId != NO_RES) {
                layout.setLoadingLayout(resId);
            } else {
                layout.setLoadingView(callback.getLoadingView());
            }
        } else {
            if (loadingResId != NO_RES) {
                layout.setLoadingLayout(loadingResId);
            }
        }
    }

    /**
     * Same precedence as applyLoading, applied to the empty state.
     */
    public final void applyEmpty(LoadingCallback callback, LoadingAndRetryLayout layout) {
        if (callback.hasEmpty()) {
            int resId = callback.getEmptyResId();
            if (resId != NO_RES) {
                layout.setEmptyLayout(resId);
            } else {
                layout.setEmptyView(callback.getEmptyView());
            }
        } else {
            if (emptyResId != NO_RES) {
                layout.setEmptyLayout(emptyResId);
            }
        }
    }

    /**
     * Same precedence as applyLoading, applied to the retry state.
     */
    public final void applyRetry(LoadingCallback callback, LoadingAndRetryLayout layout) {
        if (callback.hasRetry()) {
            int resId = callback.getRetryResId();
            if (resId != NO_RES) {
                layout.setRetryLayout(resId);
            } else {
                layout.setRetryView(callback.getRetryView());
            }
        } else {
            if (retryResId != NO_RES) {
                layout.setRetryLayout(retryResId);
            }
        }
    }

    public void showLoading() {
        layout.showLoading();
    }

    public void showEmpty() {
        layout.showEmpty();
    }

    public void showRetry() {
        layout.showRetry();
    }

    public void showContent() {
        layout.showContent();
    }
}
