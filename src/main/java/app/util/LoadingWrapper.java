/*
 * Wraps an existing view in a LoadingAndRetryLayout so the same screen area can switch between
 * content, loading, empty and error views. The constructor finds the target from an Activity,
 * Fragment or View, takes it out of its parent, puts the new layout at the same child index with
 * the same layout params, and moves the old view inside as content. It then fills the three state
 * slots from a ViewSlotHolder or the static defaults and calls the holder's callbacks, after which
 * the show methods delegate to loadingLayout.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvidor.core.ui.empty.LoadingAndRetryLayout;

/**
 * 可以对任何View进行内容改变效果
 */
public class LoadingWrapper {

    /**
     * Android never assigns 0 as a resource ID, so 0 marks "no layout resource" in slots and in
     * the static defaults.
     */
    public static final int NO_RESOURCE = 0;

    /**
     * These static defaults are shared by every wrapper and are used only when the holder has no
     * matching slot; while they are 0, nothing is set for that slot.
     */
    public static int defaultLoadingRes;

    public static int defaultEmptyRes;

    public static int defaultErrorRes;

    /**
     * Fallback holder for a null config; field initializers run before the constructor body, so it
     * already exists when the constructor reads it.
     */
    public ViewSlotHolder config = new ViewSlotHolder() {

        @Override
        public void onViewCreated(View v) {
        }

    };

    public LoadingAndRetryLayout loadingLayout;

    public LoadingWrapper(Object context, ViewSlotHolder config) {
        if (config == null) {
            config = this.config;
        }
        ViewGroup parentView = null;
        View oldContent = null;
        Context layoutContext = null;
        int index = 0;
        if (context instanceof Activity) {
            layoutContext = (Activity) context;
            // For an Activity the parent is the window's content frame, and its first child
            // becomes the wrapped content.
            parentView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        } else if (context instanceof Fragment) {
            Fragment contextFragment = (Fragment) context;
            FragmentActivity fragmentActivity = contextFragment.getActivity();
            // getView() must already return the fragment's view; its parent is used, and that
            // parent's child at index 0 becomes the content.
            parentView = (ViewGroup) contextFragment.getView().getParent();
            layoutContext = fragmentActivity;
        } else if (context instanceof View) {
            View contextView = (View) context;
            parentView = (ViewGroup) contextView.getParent();
            layoutContext = contextView.getContext();
        } else {
            throw new IllegalArgumentException("the argument's type must be Fragment or Activity: init(context)");
        }
        int childCount = parentView.getChildCount();
        // Only a View gets its position looked up so the wrapper takes its exact place; if it is
        // not found, index stays 0.
        if (context instanceof View) {
            oldContent = (View) context;
            for (int i = 0; i < childCount; i++) {
                if (parentView.getChildAt(i) == oldContent) {
                    index = i;
                    break;
                }
            }
        } else {
            oldContent = parentView.getChildAt(0);
        }
        // The old view is detached first so it has no parent when handed to setContentView, and
        // the new layout reuses its LayoutParams to fill the same space.
        parentView.removeView(oldContent);
        LoadingAndRetryLayout loadingAndRetryLayout = new LoadingAndRetryLayout(layoutContext);
        parentView.addView(loadingAndRetryLayout, index, oldContent.getLayoutParams());
        loadingAndRetryLayout.setContentView(oldContent);
        // Slots are applied empty, error, loading; the holder then hears that the retry view was
        // created, the empty view hidden and the loading view shown.
        applyEmpty(config, loadingAndRetryLayout);
        applyError(config, loadingAndRetryLayout);
        applyLoading(config, loadingAndRetryLayout);
        config.onViewCreated(loadingAndRetryLayout.getRetryView());
        config.onViewHidden(loadingAndRetryLayout.getEmptyView());
        config.onViewShown(loadingAndRetryLayout.getLoadingView());
        this.loadingLayout = loadingAndRetryLayout;
    }

    public static LoadingWrapper create(Object context, ViewSlotHolder config) {
        return new LoadingWrapper(context, config);
    }

    /**
     * The left slot supplies the loading view: a non-zero resource ID wins over the holder's View;
     * with no left slot, defaultLoadingRes is used if it is non-zero.
     */
    public final void applyLoading(ViewSlotHolder slot, LoadingAndRetryLayout loadingAndRetryLayout) {
        if (slot.hasLeft()) {
            int loadingResId = slot.getLeftResId();
            if (loadingResId != NO_RESOURCE) {
                loadingAndRetryLayout.setLoadingLayout(loadingResId);
            } else {
                View loadingView = slot.getLeftView();
                loadingAndRetryLayout.setLoadingView(loadingView);
            }
        } else if (defaultLoadingRes != NO_RESOURCE) {
            loadingAndRetryLayout.setLoadingLayout(defaultLoadingRes);
        }
    }

    /**
     * Same rule for the center slot, which supplies the empty view, falling back to
     * defaultEmptyRes.
     */
    public final void applyEmpty(ViewSlotHolder slot, LoadingAndRetryLayout loadingAndRetryLayout) {
        if (slot.hasCenter()) {
            int emptyResId = slot.getCenterResId();
            if (emptyResId != NO_RESOURCE) {
                loadingAndRetryLayout.setEmptyLayout(emptyResId);
            } else {
                View emptyView = slot.getCenterView();
                loadingAndRetryLayout.setEmptyView(emptyView);
            }
        } else if (defaultEmptyRes != NO_RESOURCE) {
            loadingAndRetryLayout.setEmptyLayout(defaultEmptyRes);
        }
    }

    /**
     * Same rule for the right slot, which supplies the retry view, falling back to
     * defaultErrorRes.
     */
    public final void applyError(ViewSlotHolder slot, LoadingAndRetryLayout loadingAndRetryLayout) {
        if (slot.hasRight()) {
            int errorResId = slot.getRightResId();
            if (errorResId != NO_RESOURCE) {
                loadingAndRetryLayout.setRetryLayout(errorResId);
            } else {
                View errorView = slot.getRightView();
                loadingAndRetryLayout.setRetryView(errorView);
            }
        } else if (defaultErrorRes != NO_RESOURCE) {
            loadingAndRetryLayout.setRetryLayout(defaultErrorRes);
        }
    }

    //--------user interface------
    public void showLoading() {
        loadingLayout.showLoading();
    }

    public void showEmpty() {
        loadingLayout.showEmpty();
    }

    /**
     * The error state is the layout's retry view.
     */
    public void showError() {
        loadingLayout.showRetry();
    }

    public void showContent() {
        loadingLayout.showContent();
    }

}
