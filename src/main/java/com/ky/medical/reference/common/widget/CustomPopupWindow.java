/*
 * Builds a focusable popup from a layout id through its Builder, and dims the host activity while
 * the popup shows. Each show method sets the window alpha first. The dismiss listener installed in
 * the constructor sets the alpha back to 1 and then forwards to the listener the caller
 * registered. Because the overridden setter only stores that listener, callers cannot replace the
 * restore step.
 */
package com.ky.medical.reference.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout id; while it shows, the activity window is dimmed to the given
 * alpha and restored on dismiss.
 */
public class CustomPopupWindow extends PopupWindow {
    private final Context context;
    private final View contentView;
    private final float backgroundAlpha;
    private OnDismissListener dismissListener;

    private CustomPopupWindow(Builder builder) {
        // The last argument makes the popup focusable; width and height default to WRAP_CONTENT,
        // and the layout is inflated with no parent.
        super(LayoutInflater.from(builder.context).inflate(builder.layoutId, null), builder.width, builder.height, true);
        this.context = builder.context;
        this.contentView = getContentView();
        this.backgroundAlpha = builder.alpha;
        // A transparent background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        super.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public View getItemView(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Only stores the listener; the superclass listener set in the constructor calls it after
     * restoring the alpha.
     */
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setWindowAlpha(backgroundAlpha);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(backgroundAlpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setWindowAlpha(float alpha) {
        // Dimming is skipped when the builder's context is not an Activity, since only an activity
        // window is changed here.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * An alpha of 1 means no dimming unless setBackgroundAlpha is called.
         */
        private float alpha = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
