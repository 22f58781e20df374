// Small replacement of CustomActionWebView's menu listener: the chosen menu title and the selected text.
package com.shuyu.action.web;

public interface ActionSelectListener {
    void onClick(String title, String selectText);
}
