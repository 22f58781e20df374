package com.quick.jsbridge.view;

import android.webkit.WebView;

import com.quick.core.baseapp.pagecontrol.PageControl;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.control.WebloaderControl;

/**
 * The web page that bridge calls run in: its page (activity, navigation bar), its bean, its
 * WebView and the control that loads it.
 */
public interface IQuickFragment {
    PageControl getPageControl();

    QuickBean getBean();

    WebView getQuickWebView();

    WebloaderControl getWebloaderControl();
}
