/*
 * Describes the loading, empty and retry overlays a LoadingManager can install, each as a layout
 * resource ID or a ready View. It also has hooks that receive each view after setup, and only
 * onRetryClick must be implemented.
 */
package app.loading;

import android.view.View;

public abstract class LoadingCallback {

    public abstract void onRetryClick(View v);

    public View getLoadingView() {
        return null;
    }

    public int getLoadingResId() {
        return LoadingManager.NO_RES;
    }

    public View getEmptyView() {
        return null;
    }

    public int getEmptyResId() {
        return LoadingManager.NO_RES;
    }

    public View getRetryView() {
        return null;
    }

    public int getRetryResId() {
        return LoadingManager.NO_RES;
    }

    /**
     * A state counts as supplied when its resource ID differs from NO_RES or its view is non-null.
     */
    public boolean hasLoading() {
        return !(getLoadingResId() == LoadingManager.NO_RES && getLoadingView() == null);
    }

    public boolean hasEmpty() {
        return !(getEmptyResId() == LoadingManager.NO_RES && getEmptyView() == null);
    }

    public boolean hasRetry() {
        return !(getRetryResId() == LoadingManager.NO_RES && getRetryView() == null);
    }

    public void onLoadingClick(View v) {
    }

    public void onEmptyClick(View v) {
    }
}
