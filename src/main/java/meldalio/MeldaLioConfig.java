/*
 * Base class that describes the loading, empty and error views. Subclasses return a layout
 * resource or a ready View for each state, and the defaults return 0 or null, meaning none. The
 * has*Config checks are true when either one is given. onErrorViewReady must be implemented, while
 * the loading and empty hooks do nothing unless overridden.
 */
package meldalio;

import android.view.View;

public abstract class MeldaLioConfig {

    public View getLoadingView() {
        return null;
    }

    /**
     * 0 means no resource; the has*Config checks use this to tell an unset state from a set one.
     */
    public int getLoadingImageRes() {
        return 0;
    }

    public View getEmptyView() {
        return null;
    }

    public int getEmptyImageRes() {
        return 0;
    }

    public View getErrorView() {
        return null;
    }

    public int getErrorImageRes() {
        return 0;
    }

    public abstract void onErrorViewReady(View view);

    public void onLoadingViewReady(View view) {

    }

    public void onEmptyViewReady(View view) {

    }

    public boolean hasLoadingConfig() {
        return getLoadingImageRes() != 0 || getLoadingView() != null;
    }

    public boolean hasErrorConfig() {
        return getErrorImageRes() != 0 || getErrorView() != null;
    }

    public boolean hasEmptyConfig() {
        return getEmptyImageRes() != 0 || getEmptyView() != null;
    }

}
