/*
 * Shows one web page inside a pull-to-refresh layout. newInstance packs the bean and flags into
 * the arguments; onViewCreated reads them, builds the WebloaderControl and loads at once unless
 * lazy loading was asked for. In that case the first onResume loads instead. The loaded flag
 * limits loading to once per view, and onDestroyView resets it after destroying the WebView, so a
 * recreated view loads again. Activity results are passed to the control, which answers the page's
 * file chooser.
 */
package com.quick.jsbridge.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quick.core.baseapp.baseactivity.FrmBaseActivity;
import com.quick.core.baseapp.pagecontrol.PageControl;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.control.WebloaderControl;

import quick.com.jsbridge.R;

/**
 * The web page of the container (quick_fragment): a WebView under pull-to-refresh with a loading
 * bar, loading the bean's url and serving its bridge calls.
 */
public class QuickFragment extends Fragment implements IQuickFragment {
    private static final String ARG_BEAN = "bean";
    private static final String ARG_CERTIFY_FROM_SPREAD = "certify_from_spread";
    private static final String ARG_LAZY_LOAD = "lazy_load";
    private static final String ARG_HIDE_PROGRESS = "hide_progress";

    private QuickBean bean;
    private WebView webView;
    private WebloaderControl control;
    private PageControl pageControl;
    /**
     * True once the bean's url was loaded into the current view.
     */
    private boolean loaded;

    /**
     * @param bean              the page to load
     * @param certifyFromSpread passed on to the intents the page opens
     * @param lazyLoad          load only when the fragment is first resumed (pages in a pager)
     * @param hideProgress      show no loading bar
     * @param extras            further arguments, may be null
     */
    public static QuickFragment newInstance(QuickBean bean, String certifyFromSpread, boolean lazyLoad, boolean hideProgress, Bundle extras) {
        QuickFragment fragment = new QuickFragment();
        // Extras are copied, so the caller's bundle is unchanged; the four fixed keys overwrite
        // any extras with the same names.
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        args.putSerializable(ARG_BEAN, bean);
        args.putString(ARG_CERTIFY_FROM_SPREAD, certifyFromSpread);
        args.putBoolean(ARG_LAZY_LOAD, lazyLoad);
        args.putBoolean(ARG_HIDE_PROGRESS, hideProgress);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quick_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments count as an empty bundle: the bean falls back to a new QuickBean and
        // both flags read false.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        bean = (QuickBean) args.getSerializable(ARG_BEAN);
        if (bean == null) {
            bean = new QuickBean();
        }
        webView = (WebView) view.findViewById(R.id.wv);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
        // The hidden bar is also passed on as null, so the control skips every progress update.
        if (args.getBoolean(ARG_HIDE_PROGRESS)) {
            progressBar.setVisibility(View.GONE);
            progressBar = null;
        }
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // The spinner is stopped right after reload starts; it does not wait for the page to
        // finish.
        refreshLayout.setOnRefreshListener(() -> {
            webView.reload();
            refreshLayout.setRefreshing(false);
        });
        // Reporting that the child can scroll up while the page is scrolled down means a pull
        // refreshes only from the top of the page.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> webView.getScrollY() > 0);
        control = new WebloaderControl(this, bean, webView, progressBar, args.getString(ARG_CERTIFY_FROM_SPREAD));
        // With lazy loading off the page loads here; otherwise the first onResume loads it.
        if (!args.getBoolean(ARG_LAZY_LOAD)) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but load acts only once per view.
        load();
    }

    private void load() {
        // control is null until the view exists, so an early call does nothing and leaves loaded
        // false.
        if (!loaded && control != null) {
            loaded = true;
            control.loadBean();
        }
    }

    /** Goes back in the page's history; false when there is nothing to go back to. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (control != null) {
            // Every result goes to the control, which ignores codes other than
            // FILE_CHOOSER_REQUEST_CODE.
            control.onChooseFileResult(resultCode, requestCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Stop before destroy, then drop the reference so onBackPressed and getQuickWebView
            // see no view after this.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        // Reset so the next view created for this fragment loads the bean again.
        loaded = false;
        super.onDestroyView();
    }

    @Override
    public PageControl getPageControl() {
        // Built once and cached: a FrmBaseActivity host shares its own PageControl, any other host
        // gets a new one, and while detached this returns null.
        if (pageControl == null && getActivity() != null) {
            pageControl = getActivity() instanceof FrmBaseActivity
                    ? ((FrmBaseActivity) getActivity()).getPageControl()
                    : new PageControl(getActivity(), null);
        }
        return pageControl;
    }

    @Override
    public QuickBean getBean() {
        return bean;
    }

    @Override
    public WebView getQuickWebView() {
        return webView;
    }

    @Override
    public WebloaderControl getWebloaderControl() {
        return control;
    }
}
