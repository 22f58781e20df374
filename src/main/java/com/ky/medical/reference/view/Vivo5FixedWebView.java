package com.ky.medical.reference.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that survives the early setOverScrollMode call some vendor ROMs (vivo, Android 5)
 * make from the constructor before the WebView provider is ready.
 */
public class Vivo5FixedWebView extends WebView {

    public Vivo5FixedWebView(Context context) {
        super(context);
    }

    public Vivo5FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Vivo5FixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            // The ROM's WebView is not initialised yet; the default mode stays.
        }
    }
}
