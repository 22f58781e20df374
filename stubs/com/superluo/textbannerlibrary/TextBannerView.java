// Small replacement of TextBannerView (com.superluo.textbannerlibrary): a line of text that flips through a list, bottom to top.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.superluo.textbannerlibrary.interfaces.ITextBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends RelativeLayout {
    private static final int INTERVAL = 3000, DURATION = 500;
    private final ViewFlipper flipper;
    private final List<String> data = new ArrayList<>();
    private ITextBannerItemClickListener listener;

    public TextBannerView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are only passed to RelativeLayout; unlike the library, which reads interval,
     * animation duration, direction and text style from XML, this stub always flips bottom to top
     * every 3000 ms with a 500 ms slide and uses the default TextView style.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(INTERVAL);
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        flipper.setOnClickListener(v -> {
            int position = flipper.getDisplayedChild();
            if (listener != null && position < data.size()) listener.onItemClick(data.get(position), position);
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(DURATION);
        return a;
    }

    public void setDatas(List<String> datas) {
        setDatasWithDrawableIcon(datas, null, 0, Gravity.LEFT);
    }

    /** Shows each line with the icon, sized in dp, on the given side (Gravity.LEFT, TOP, RIGHT or BOTTOM). */
    public void setDatasWithDrawableIcon(List<String> datas, Drawable icon, int size, int direction) {
        stopViewAnimator();
        data.clear();
        flipper.removeAllViews();
        if (datas == null) return;
        data.addAll(datas);
        int px = (int) (size * getResources().getDisplayMetrics().density + 0.5f);
        for (String text : data) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            if (icon != null) {
                Drawable d = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
                d.setBounds(0, 0, px, px);
                view.setCompoundDrawables(direction == Gravity.LEFT ? d : null, direction == Gravity.TOP ? d : null,
                        direction == Gravity.RIGHT ? d : null, direction == Gravity.BOTTOM ? d : null);
                view.setCompoundDrawablePadding(px / 3);
            }
            flipper.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startViewAnimator();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        if (data.size() > 1 && !flipper.isFlipping()) flipper.startFlipping();
    }

    public void stopViewAnimator() {
        flipper.stopFlipping();
    }
}
