/*
 * Builds two dialogs from the app's layouts: a generic message dialog with an optional title, a
 * scrollable message and two buttons, and a lottery dialog with a close icon and a confirm button.
 * Each method inflates its layout and wires the caller's click listeners straight onto the views.
 * It then returns the dialog unshown, so callers call show() themselves and handle dismissal in
 * those listeners.
 */
package app.helper;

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

import com.ky.medical.reference.R;

import app.http2.DialogHelper;

public class DialogFactory extends DialogHelper {

    /**
     * 消息通知
     */
    public static Dialog createMessageDialog(Context activity,
                                             String title, String message,String yes,String cancel,
                                             View.OnClickListener onclickConfirm,
                                             View.OnClickListener onclickCannel) {
        // The base dialog comes from DialogHelper; this method only supplies its content view.
        final Dialog dlg = DialogHelper.createBaseDialog(activity);
        final View layout = LayoutInflater.from(activity).inflate(
                R.layout.mr_dialog_message, null);

        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) layout.findViewById(R.id.tv_message);
        TextView tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);

        // An empty or null title or message hides that view instead of leaving a blank area; the
        // scrolling movement method lets a long message scroll inside its text view.
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)){
            tv_message.setText(message);
            tv_message.setMovementMethod(new ScrollingMovementMethod());
        }else {
            tv_message.setVisibility(View.GONE);
        }
        // Empty button labels leave the text defined in the layout in place.
        if (!TextUtils.isEmpty(yes)){
            tv_confirm.setText(yes);
        }
        if (!TextUtils.isEmpty(cancel)){
            tv_cancel.setText(cancel);
        }
        // The listeners are attached as given and nothing here dismisses the dialog, so each
        // listener must do that if it is needed.
        tv_confirm.setOnClickListener(onclickConfirm);
        tv_cancel.setOnClickListener(onclickCannel);

        dlg.setContentView(layout);

        return dlg;
    }

    public static Dialog createLotteryDialog(Context context,
                                             View.OnClickListener confirmClick,
                                             View.OnClickListener closeClick) {
        Dialog dialog = new Dialog(context, R.style.dialog_translucent);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The window content is drawn fully opaque; the style passed to the constructor sets the
        // rest of the window's appearance.
        lp.alpha = 1.0f;

        mWindow.setAttributes(lp);
        // The width wraps the content; the height is kept from the current attributes.
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, lp.height);

        // Tapping outside cancels the dialog, so closeClick is not the only way it goes away.
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.mr_dialog_lottery_draw,
                null);
        ImageView close = view.findViewById(R.id.iv_close);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        close.setOnClickListener(closeClick);
        confirm.setOnClickListener(confirmClick);
        dialog.setContentView(view);

        return dialog;
    }

}
