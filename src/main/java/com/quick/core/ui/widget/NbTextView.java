/*
 * Text view that halves its opacity while it is pressed.
 */
package com.quick.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button of the navigation bar; it dims while pressed.
 */
public class NbTextView extends AppCompatTextView {

    public NbTextView(Context context) {
        super(context);
    }

    public NbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha goes to 0.5 on press and back to 1 on release, so any other alpha given to this
        // view is lost at each change of pressed state.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
