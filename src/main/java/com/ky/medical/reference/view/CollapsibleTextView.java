/*
 * Displays a description that folds to two lines under a toggle label and arrow. setDesc shows the
 * full text and clears laidOut; the next onLayout reads the line count and either hides the toggle
 * for short text or posts ToggleRunnable, which flips between a two-line clamp and unlimited
 * lines. A tap on descLayout clears laidOut so the next layout posts another flip.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    public static final int DEFAULT_MAX_LINES = 2;

    public final static int STATE_NONE = 0;

    public final static int STATE_EXPANDED = 1;

    public final static int STATE_COLLAPSED = 2;

    /**
     * Holds the next action of ToggleRunnable rather than what is shown; STATE_NONE marks short
     * text, for which the runnable does nothing.
     */
    public int state = STATE_COLLAPSED;

    public LinearLayout descLayout;

    public TextView titleView;

    public TextView opTextView;

    public ImageView arrowImage;

    public String shrinkUpText;

    public String spreadText;

    public CharSequence desc;

    /**
     * onClick and setDesc clear this flag. While it is true, onLayout skips the line check.
     */
    public boolean laidOut;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shrinkUpText = context.getString(R.string.desc_shrinkup);
        spreadText = context.getString(R.string.desc_spread);

        // With this as root, inflate returns this view, so the negative top padding applies to the
        // whole widget.
        View view = View.inflate(context, R.layout.text_view, this);
        view.setPadding(0, -1, 0, 0);

        descLayout = view.findViewById(R.id.ll_desc);
        titleView = (TextView) view.findViewById(R.id.child_title);
        opTextView = (TextView) view.findViewById(R.id.desc_op_tv);
        arrowImage = (ImageView) view.findViewById(R.id.img);

        descLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        laidOut = false;
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            laidOut = true;
            int lineCount = titleView.getLineCount();
            // Example: a five-line text exceeds DEFAULT_MAX_LINES (2) and posts a flip; a two-line
            // text hides the toggle and allows three lines.
            if (lineCount <= DEFAULT_MAX_LINES) {
                state = STATE_NONE;
                opTextView.setVisibility(View.GONE);
                titleView.setMaxLines(DEFAULT_MAX_LINES + 1);
            } else {
                // Posting runs the flip after the current layout pass instead of changing maxLines
                // inside onLayout.
                post(new ToggleRunnable());
            }
        }
    }

    public final void setDesc(CharSequence desc) {
        this.desc = desc;
        laidOut = false;
        state = STATE_COLLAPSED;
        // Unlimited lines let the next layout report the real line count for the threshold check.
        titleView.setMaxLines(Integer.MAX_VALUE);
        titleView.setText(desc, TextView.BufferType.NORMAL);
        requestLayout();
    }


    public class ToggleRunnable implements Runnable {

        @Override
        public void run() {
            // For long text after setDesc, the first run clamps to two lines with spreadText and a
            // down arrow and sets STATE_EXPANDED; the next click restores all lines with
            // shrinkUpText and an up arrow.
            if (state == STATE_COLLAPSED) {
                titleView.setMaxLines(DEFAULT_MAX_LINES);
                opTextView.setVisibility(View.VISIBLE);
                opTextView.setText(spreadText);
                arrowImage.setImageResource(R.mipmap.zhinan_down);
                state = STATE_EXPANDED;
            } else if (state == STATE_EXPANDED) {
                titleView.setMaxLines(Integer.MAX_VALUE);
                opTextView.setVisibility(View.VISIBLE);
                opTextView.setText(shrinkUpText);
                arrowImage.setImageResource(R.mipmap.zhinan_top);
                state = STATE_COLLAPSED;
            }
        }
    }
}
