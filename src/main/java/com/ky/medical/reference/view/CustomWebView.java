/*
 * Extends CustomActionWebView and adds one styled entry to the web view's context menu, whose
 * click listener returns false and so leaves the click unhandled.
 */
package com.ky.medical.reference.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;

import com.ky.medical.reference.R;
import com.shuyu.action.web.CustomActionWebView;

public class CustomWebView extends CustomActionWebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The lint check for resource types is suppressed; the title passed to menu.add is the styled
     * spannableInfo text.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
        String text = "";
        final Spannable spannableInfo = new SpannableStringBuilder(
                text);
        // Any StyleSpan is stripped first so the title carries only the white-on-blue colour spans
        // set below.
        StyleSpan[] sss = spannableInfo.getSpans(0, spannableInfo.length(), StyleSpan.class);
        for (StyleSpan ss : sss) {
            spannableInfo.removeSpan(ss);
        }
        spannableInfo.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableInfo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableInfo.setSpan(new BackgroundColorSpan(Color.BLUE), 0, spannableInfo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Item id 0 with no group or order; the method reference binds the static
        // onContextMenuItem as the click listener.
        menu.add(Menu.NONE, 0, Menu.NONE, spannableInfo)
                .setOnMenuItemClickListener(CustomWebView::onContextMenuItem);
    }

    public final void reset() {

    }


    /**
     * Returning false marks the click as not consumed, so the menu's normal handling of the item
     * continues.
     */
    public static boolean onContextMenuItem(MenuItem item) {
        return false;
    }
}
