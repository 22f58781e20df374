/*
 * Wraps a host's content view in a LoadingAndRetryLayout, placing it in the original parent at the
 * same position and with the same layout parameters. Once the wrapper is in place, the config's
 * views or resources are applied to it, or static defaults when the config supplies none. The
 * config hooks then receive the resulting retry, empty and loading views. The show methods switch
 * the wrapper between its four states.
 */
package meldalio;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvidor.core.ui.empty.LoadingAndRetryLayout;

public class MeldaLioHelper {

    public static final int ZERO_RES = 0;
    /**
     * App-wide layout resources used when a config gives nothing for that state; 0 means none, and
     * they must be set before a helper is created to take effect.
     */
    public static int loadingImageRes = 0;
    public static int emptyImageRes = 0;
    public static int errorImageRes = 0;
    public LoadingAndRetryLayout layout;
    /**
     * Fallback config with a no-op error hook, used when null is passed.
     */
    public MeldaLioConfig callback = new MeldaLioConfig() {
        @Override
        public void onErrorViewReady(View view) {

        }
    };

    public static MeldaLioHelper create(Object host, MeldaLioConfig config) {
        return new MeldaLioHelper(host, config);
    }

    public MeldaLioHelper(Object host, MeldaLioConfig config) {
        config = config == null ? callback : config;
        ViewGroup parent;
        View root;
        Context context;
        // For an Activity, the wrapped view is the first child of the content frame.
        if (host instanceof Activity) {
            root = ((Activity) host).findViewById(android.R.id.content);
            context = (Activity) host;
            parent = (ViewGroup) root;
        } else if (host instanceof Fragment) {
            // The fragment's view must already exist, so this works only after it has been
            // created; the wrapped view is whatever sits first in that view's parent.
            FragmentActivity activity = ((Fragment) host).getActivity();
            parent = (ViewGroup) ((Fragment) host).getView().getParent();
            context = activity;
        } else if (host instanceof View) {
            root = (View) host;
            parent = (ViewGroup) root.getParent();
            context = root.getContext();
        } else {
            // Any other host type is rejected.
            throw new IllegalArgumentException("the argument's type must be Fragment or Activity: init(context)");
        }
        int childCount = parent.getChildCount();
        int index = 0;
        View target;
        // For a View host, the wrapper keeps the host's position; for example, a host at index 2
        // of 3 children is replaced at index 2, and a host that is not found leaves index 0.
        if (host instanceof View) {
            // the wrapper takes the host view's position among its siblings
            target = (View) host;
            for (int i = 0; i < childCount; i++) {
                if (parent.getChildAt(i) == target) {
                    index = i;
                    break;
                }
            }
        } else {
            target = parent.getChildAt(0);
        }

        // The target is removed first because a view can have only one parent; it can then be
        // placed inside the wrapper.
        parent.removeView(target);
        layout = new LoadingAndRetryLayout(context);
        // Reusing the target's layout parameters makes the wrapper take the same space the content
        // had.
        parent.addView(layout, index, target.getLayoutParams());
        layout.setContentView(target);
        // States are applied before the hooks run, so each hook receives the view that was
        // configured.
        applyEmptyState(config, layout);
        applyErrorState(config, layout);
        applyLoadingState(config, layout);
        config.onErrorViewReady(layout.getRetryView());
        config.onEmptyViewReady(layout.getEmptyView());
        config.onLoadingViewReady(layout.getLoadingView());
    }

    /**
     * A config resource wins over a config view; with neither, the static default is used, and
     * with no default either, the layout's loading view is left unchanged.
     */
    public final void applyLoadingState(MeldaLioConfig config, LoadingAndRetryLayout layout) {
        if (config.hasLoadingConfig()) {
            int res = config.getLoadingImageRes();
            if (res != ZERO_RES) {
                layout.setLoadingLayout(res);
            } else {
                layout.setLoadingView(config.getLoadingView());
            }
        }else{
            if(loadingImageRes!=ZERO_RES) {
                layout.setLoadingLayout(loadingImageRes);
            }
        }
    }

    /**
     * Same order of precedence as the loading state, for the empty view.
     */
    public final void applyEmptyState(MeldaLioConfig config, LoadingAndRetryLayout layout) {
        if (config.hasEmptyConfig()) {
            int res = config.getEmptyImageRes();
            if (res != ZERO_RES) {
                layout.setEmptyLayout(res);
            } else {
                layout.setEmptyView(config.getEmptyView());
            }
        }else{
            if(emptyImageRes!=ZERO_RES) {
                layout.setEmptyLayout(emptyImageRes);
            }
        }
    }


    /**
     * Same order of precedence, for the error state, which the layout calls retry.
     */
    public final void applyErrorState(MeldaLioConfig config, LoadingAndRetryLayout layout) {
        if (config.hasErrorConfig()) {
            int res = config.getErrorImageRes();
            if (res != ZERO_RES) {
                layout.setRetryLayout(res);
            } else {
                layout.setRetryView(config.getErrorView());
            }
        }else{
            if(errorImageRes!=ZERO_RES) {
                layout.setRetryLayout(errorImageRes);
            }
        }
    }

    public void showLoading() {
        layout.showLoading();
    }

    public void showEmpty() {
        layout.showEmpty();
    }

    /**
     * The error state is the layout's retry view.
     */
    public void showError() {
        layout.showRetry();
    }

    public void showContent() {
        layout.showContent();
    }

}
