/*
 * Builds dialogs from app layouts on one shared base. createBaseDialog makes a title-less Dialog
 * in the translucent style, with full opacity and wrap-content width, that cancels on an outside
 * touch. Each of the other Dialog builders inflates a layout, fills its message and buttons,
 * attaches listeners and sets the view as content. The dialogs are returned without being shown.
 * createProgressDialog is separate and uses a platform ProgressDialog.
 */
package app.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * 显示不同对话窗口的辅助类
 */
public class DialogUtils {

    /**
     * 创建只有【确定】按钮的 Alert 对话窗口
     *
     * @param context  上下文
     * @param message 对话窗口的信息
     * @return Dialog
     */
    public static Dialog createSimpleDialog(Context context, String message) {
        // The label comes from the confirm string resource.
        return createAlertDialog(context, message, context.getString(R.string.confirm));
    }

    /**
     * 创建只有【确定】按钮的 Alert 对话窗口
     *
     * @param context    上下文
     * @param message   对话窗口的信息
     * @param okBtnName 确定按钮名称
     * @return Dialog
     */
    public static Dialog createAlertDialog(Context context, String message, String okBtnName) {
        final Dialog dialog = createBaseDialog(context);
        View alertView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        Button okBtn = alertView.findViewById(R.id.btn_ok);
        // An empty label keeps whatever text the dialog_alert layout defines.
        if (!TextUtils.isEmpty(okBtnName)) {
            okBtn.setText(okBtnName);
        }

        TextView textView = alertView.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
            // ScrollingMovementMethod lets the message scroll when it is taller than the TextView.
            textView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            textView.setVisibility(View.GONE);
        }

        // The only button just dismisses; no callback reaches the caller.
        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(alertView);

        return dialog;
    }

    /**
     * 创建【确定】【取消】按钮的 Alert 对话窗口
     *
     * @param context        上下文
     * @param msg            对话窗口的信息
     * @param okBtnName      确定按钮名称
     * @param cancelBtnName  取消按钮名称
     * @param okBtnListener  确定按钮事件
     * @return Dialog
     */
    @SuppressWarnings("SameParameterValue")
    public static Dialog createConfirmDialog(Context context, String msg, String okBtnName, String cancelBtnName, View.OnClickListener okBtnListener) {
        final Dialog dialog = createBaseDialog(context);
        View confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        // 窗口主体内容
        Button okBtn = confirmView.findViewById(R.id.btn_ok);
        Button cancelBtn = confirmView.findViewById(R.id.btn_cancel);
        TextView textView = confirmView.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
            textView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            textView.setVisibility(View.GONE);
        }

        // Labels are set unconditionally here, so a null or empty name leaves a blank button,
        // unlike createAlertDialog.
        okBtn.setText(okBtnName);
        cancelBtn.setText(cancelBtnName);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Clicking OK does not close the dialog by itself; okBtnListener must call dismiss if the
        // dialog should close.
        okBtn.setOnClickListener(okBtnListener);
        dialog.setContentView(confirmView);

        return dialog;
    }

    public static Dialog createConfirmDialogWithCancel(Context context,
            String title,
            String msg,
            String okBtnName,
            String cancelBtnName,
            View.OnClickListener okBtnListener,
            View.OnClickListener cancelBtnListener) {
        final Dialog dialog = createBaseDialog(context);
        View confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        // 窗口主体内容
        Button okBtn    = confirmView.findViewById(R.id.btn_ok);
        Button cancelBtn = confirmView.findViewById(R.id.btn_cancel);
        TextView textView = confirmView.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
            textView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            textView.setVisibility(View.GONE);
        }

        okBtn.setText(okBtnName);
        cancelBtn.setText(cancelBtnName);
        // With no cancel listener, the cancel button just dismisses; a supplied listener replaces
        // that, so it must dismiss the dialog itself.
        if (cancelBtnListener == null) {
            cancelBtn.setOnClickListener(v -> dismissDialog(dialog, v));
        } else {
            cancelBtn.setOnClickListener(cancelBtnListener);
        }

        okBtn.setOnClickListener(okBtnListener);
        dialog.setContentView(confirmView);

        return dialog;
    }

    /**
     * 创建基本 Dialog 窗口
     *
     * @param context 上下文
     * @return Dialog
     */
    public static Dialog createBaseDialog(Context context) {
        // Window setup must come before any setContentView, because requestFeature throws once
        // content is added; every builder therefore starts here.
        final Dialog dialog = new Dialog(context, R.style.dialog_translucent);

        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 窗口透明度 0.0 ～ 1.0
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.setAttributes(params);
        // Width wraps the content, while the height keeps the value already in the window
        // attributes.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, params.height);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context, String title, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // Indeterminate mode shows a spinner without a progress value.
        dialog.setIndeterminate(true);

        return dialog;
    }

    public static Dialog createCustomDialog(Context c,
            int layout,
            String title,
            String msg,
            String btn1Text,
            String btn2Text,
            View.OnClickListener btn1Listener,
            View.OnClickListener btn2Listener) {
        final Dialog dialog = createBaseDialog(c);
        // The given layout must contain tv_title, tv_message, tv_confirm and tv_cancel;
        // findViewById returns null for a missing one, and the next call on it throws
        // NullPointerException.
        View v = LayoutInflater.from(c).inflate(layout, null);

        TextView titleText = v.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        TextView text = v.findViewById(R.id.tv_message);
        text.setText(msg);

        TextView btn1 = v.findViewById(R.id.tv_confirm);
        TextView btn2 = v.findViewById(R.id.tv_cancel);

        if (!TextUtils.isEmpty(btn1Text)) {
            btn1.setText(btn1Text);
        }
        if (!TextUtils.isEmpty(btn2Text)) {
            btn2.setText(btn2Text);
        }

        // Listeners are attached as given; a null listener leaves that button with no click
        // handler, so clicking it neither acts nor dismisses.
        btn1.setOnClickListener(btn1Listener);
        btn2.setOnClickListener(btn2Listener);
        dialog.setContentView(v);

        return dialog;
    }

    /**
     * 供取消 Dialog 使用
     *
     * @param dialog 待取消 Dialog 实例
     */
    public static void dismissDialog(Dialog dialog, View v) {
        // The View parameter lets this method serve as a click handler through a lambda, as in
        // createConfirmDialogWithCancel.
        dialog.dismiss();
    }

    public static Dialog createMessageDialogWithButtons(Context c, String title, String msg, String btn1Text, String btn2Text, View.OnClickListener listener1, View.OnClickListener listener2) {
        return createCustomDialog(c, R.layout.dialog_message, title, msg, btn1Text, btn2Text, listener1, listener2);
    }
}
