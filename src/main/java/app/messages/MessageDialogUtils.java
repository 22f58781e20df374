/*
 * Builds the dialogs for the message, dynamic and follow screens by inflating a layout, filling
 * its text views and wiring the caller's click listeners. Two methods start from the inherited
 * createBaseDialog, and the other two build a Dialog with the translucent style, set the window
 * alpha and wrap the width to the content. None of the methods calls show(), so callers must show
 * the returned dialog themselves. No method dismisses the dialog on a click either; the listeners
 * passed in decide what a click does, including closing it.
 */
package app.messages;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * 站内信/动态/关注模块提示与交互弹窗。
 */
public class MessageDialogUtils extends app.util.DialogUtils {

    /**
     * Title and message are optional: an empty or null value hides that view, while an empty
     * button text keeps the text defined in the layout.
     */
    public static Dialog createMessageDialogWithButtons(Context context,
                                                        String title,
                                                        String message,
                                                        String confirmText,
                                                        String cancelText,
                                                        View.OnClickListener confirmListener,
                                                        View.OnClickListener cancelListener) {
        // The window setup comes from the inherited helper, so this dialog's look depends on
        // DialogUtils rather than on this method.
        Dialog dialog = createBaseDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.mr_dialog_message, null);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        TextView messageView = contentView.findViewById(R.id.tv_message);
        TextView confirmView = contentView.findViewById(R.id.tv_confirm);
        TextView cancelView = contentView.findViewById(R.id.tv_cancel);
        // Hiding the view with GONE instead of setting empty text lets the layout collapse the
        // space the title would take.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            // The scrolling movement method lets a long message scroll inside the text view's own
            // bounds instead of growing the dialog.
            messageView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            messageView.setVisibility(View.GONE);
        }
        // Without a text, the button keeps its layout label and is still clickable through the
        // listener below.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        // Both listeners are set even when null; dismissing the dialog is left to them.
        confirmView.setOnClickListener(confirmListener);
        cancelView.setOnClickListener(cancelListener);
        dialog.setContentView(contentView);
        return dialog;
    }

    /**
     * Opaque dialog with a close icon and a confirm button; its content comes entirely from the
     * layout.
     */
    public static Dialog showLotteryDrawDialog(Context context, View.OnClickListener confirmListener, View.OnClickListener closeListener) {
        Dialog dialog = new Dialog(context, R.style.dialog_translucent);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // An alpha of 1 keeps the whole window fully opaque, unlike the statement dialog, which
        // uses 0.8.
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        // The width wraps the content, and the height is taken back from the window's current
        // attributes so it stays as the style set it.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, layoutParams.height);
        // Tapping outside cancels the dialog without running closeListener, because that listener
        // is attached only to the close icon.
        dialog.setCanceledOnTouchOutside(true);

        View contentView = LayoutInflater.from(context).inflate(R.layout.mr_dialog_lottery_draw, null);
        ImageView closeView = contentView.findViewById(R.id.iv_close);
        TextView confirmView = contentView.findViewById(R.id.tv_confirm);
        closeView.setOnClickListener(closeListener);
        confirmView.setOnClickListener(confirmListener);
        dialog.setContentView(contentView);
        return dialog;
    }

    /**
     * Unlike the other builders, the message is set unconditionally, so an empty message leaves a
     * visible but blank text view.
     */
    public static Dialog showStatementDialog(Context context, String message, View.OnClickListener confirmListener, View.OnClickListener closeListener) {
        Dialog dialog = new Dialog(context, R.style.dialog_translucent);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // An alpha of 0.8 renders the whole window, content included, at 80 percent opacity.
        layoutParams.alpha = 0.8f;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, layoutParams.height);
        dialog.setCanceledOnTouchOutside(true);

        View contentView = LayoutInflater.from(context).inflate(R.layout.mr_dialog_statement_agree, null);
        TextView messageView = contentView.findViewById(R.id.tv_message);
        messageView.setMovementMethod(new ScrollingMovementMethod());

        View closeView = contentView.findViewById(R.id.iv_close);
        View confirmView = contentView.findViewById(R.id.tv_confirm);

        messageView.setText(message);
        closeView.setOnClickListener(closeListener);
        confirmView.setOnClickListener(confirmListener);
        dialog.setContentView(contentView);
        return dialog;
    }

    /**
     * Same title, message and confirm rules as the two-button dialog, with a close icon in place
     * of the cancel button.
     */
    public static Dialog showCertifyTipDialog(Context context,
                                              String title,
                                              String message,
                                              String confirmText,
                                              View.OnClickListener confirmListener,
                                              View.OnClickListener closeListener) {
        Dialog dialog = createBaseDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.mr_dialog_certify_tip, null);
        ImageView closeView = contentView.findViewById(R.id.iv_close);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        TextView messageView = contentView.findViewById(R.id.tv_message);
        TextView confirmView = contentView.findViewById(R.id.tv_confirm);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        closeView.setOnClickListener(closeListener);
        confirmView.setOnClickListener(confirmListener);
        dialog.setContentView(contentView);
        return dialog;
    }

}
