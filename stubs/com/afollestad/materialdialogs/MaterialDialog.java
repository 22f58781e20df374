// Small replacement of material-dialogs' MaterialDialog (the served 0.9.6.0 needs the old support library): an AlertDialog built with the Builder calls the app makes.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * Extends AlertDialog, unlike material-dialogs, whose MaterialDialog extends its own Dialog
 * subclass with its own layout; here the title, message and positive button are the platform
 * AlertDialog's.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (d, w) -> {
                if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE);
            });
        }
        // The library inflates its own progress layout; here a single ProgressBar becomes the
        // dialog's whole view.
        if (builder.progress) {
            ProgressBar bar = new ProgressBar(builder.context);
            bar.setIndeterminate(builder.indeterminate);
            if (!builder.indeterminate) bar.setMax(builder.max);
            setView(bar);
        }
        if (builder.backgroundColor != 0) {
            create();
            if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText;
        SingleButtonCallback onPositive;
        boolean progress, indeterminate;
        int max, backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) { this.title = title; return this; }

        public Builder content(CharSequence content) { this.content = content; return this; }

        public Builder positiveText(CharSequence text) { positiveText = text; return this; }

        public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }

        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder backgroundColor(int color) { backgroundColor = color; return this; }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
