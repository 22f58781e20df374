package com.ky.medical.reference.common.util;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.action.web.ActionSelectListener;

import java.util.Arrays;

/**
 * The drug pages' WebView: its text-selection menu offers 复制 and 纠错, and a chosen action is
 * reported with the selected text to the ActionSelectListener.
 */
public class CustomActionWebView extends com.shuyu.action.web.CustomActionWebView {
    /** Set when one of the menu's actions was used since the last check. */
    private boolean actionUsed;

    public CustomActionWebView(Context context) {
        super(context);
        init();
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setActionList(Arrays.asList("复制", "纠错"));
    }

    @Override
    public void setActionSelectListener(ActionSelectListener listener) {
        super.setActionSelectListener(listener == null ? null : (title, text) -> {
            actionUsed = true;
            listener.onClick(title, text);
        });
    }

    /**
     * True when the selection menu was closed through one of its actions since the last call,
     * which leaves the page's selection highlight for the caller to clear (a small scroll).
     */
    public boolean checkIpone() {
        boolean used = actionUsed;
        actionUsed = false;
        return used;
    }
}
