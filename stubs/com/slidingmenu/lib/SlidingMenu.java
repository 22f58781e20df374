// Small replacement of SlidingMenu (com.slidingmenu.lib): only the layout root type a binding names; no caller uses the sliding menu itself, so it lays out like a RelativeLayout.
package com.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
