// Small replacement of CustomActionWebView (com.shuyu.action.web): a WebView whose text-selection menu shows the given actions and reports the choice with the selected text.
package com.shuyu.action.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class CustomActionWebView extends WebView {
    private final List<String> actionList = new ArrayList<>();
    private ActionSelectListener actionSelectListener;

    public CustomActionWebView(Context context) {
        super(context);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionList(List<String> actions) {
        actionList.clear();
        if (actions != null) actionList.addAll(actions);
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        actionSelectListener = listener;
    }

    /** Lets the selection script hand the selected text back (window.JSInterface.callback). */
    public void linkJSInterface() {
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callback(final String text, final String title) {
                post(() -> {
                    if (actionSelectListener != null) actionSelectListener.onClick(title, text);
                });
            }
        }, "JSInterface");
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return resolveActionMode(super.startActionMode(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(callback, type));
    }

    private ActionMode resolveActionMode(final ActionMode mode) {
        if (mode == null || actionList.isEmpty()) return mode;
        Menu menu = mode.getMenu();
        menu.clear();
        for (final String title : actionList) {
            menu.add(title).setOnMenuItemClickListener(item -> {
                sendSelection(title);
                mode.finish();
                return true;
            });
        }
        return mode;
    }

    private void sendSelection(String title) {
        String js = "(function(){var t='';if(window.getSelection){t=window.getSelection().toString();}"
                + "JSInterface.callback(t," + org.json.JSONObject.quote(title) + ");})()";
        evaluateJavascript(js, null);
    }
}
