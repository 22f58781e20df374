/*
 * Builds the app's dialogs around DialogUtils. All the two-button variants funnel into
 * createConfirmDialog, which hands off to DialogUtils.createMessageDialogWithButtons. The delete
 * and agreement dialogs inflate their own layouts into a base dialog. In both, cancel is wired to
 * dismiss and confirm to the caller's listener. In the agreement dialog, link makes the two
 * bracketed names inside a string resource clickable, and each opens ViewWebActivity with a title
 * and url extra.
 */
package app.http2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.DialogUtils;

import com.ky.medical.reference.R;
import com.ky.medical.reference.home.activity.ViewWebActivity;

/** The app's dialogs. Every method returns the dialog unshown; listeners dismiss it themselves. */
public class DialogHelper {

    /**
     * createDialog returns exactly what this returns. Neither one sets a content view.
     */
    public static Dialog createBaseDialog(Context context) {
        return DialogUtils.createBaseDialog(context);
    }

    /** A plain dialog for the caller's own content view. */
    public static Dialog createDialog(Context context) {
        return DialogUtils.createBaseDialog(context);
    }

    /** A message with one button that closes it. */
    public static Dialog createMessageDialog(Context context, String message, String buttonText) {
        return DialogUtils.createAlertDialog(context, message, buttonText);
    }

    /** Title, message and two buttons; btn1 carries listener1, btn2 listener2. */
    public static Dialog createConfirmDialog(Context context, String title, String message, String btn1Text,
                                             String btn2Text, View.OnClickListener listener1, View.OnClickListener listener2) {
        return DialogUtils.createMessageDialogWithButtons(context, title, message, btn1Text, btn2Text, listener1, listener2);
    }

    public static Dialog createConfirmDialog(Context context, String message, String btn1Text, String btn2Text,
                                             View.OnClickListener listener1, View.OnClickListener listener2) {
        // Forwards with a null title; everything else passes through unchanged.
        return createConfirmDialog(context, null, message, btn1Text, btn2Text, listener1, listener2);
    }

    /**
     * buildDialog, createTwoButtonDialog, showConfirmDialog and showDialog only forward to
     * createConfirmDialog. Despite the "show" names, none of them calls show(), so the caller
     * must.
     */
    public static Dialog buildDialog(Context context, String title, String message, String btn1Text, String btn2Text,
                                     View.OnClickListener listener1, View.OnClickListener listener2) {
        return createConfirmDialog(context, title, message, btn1Text, btn2Text, listener1, listener2);
    }

    public static Dialog createTwoButtonDialog(Context context, String title, String message, String btn1Text, String btn2Text,
                                               View.OnClickListener listener1, View.OnClickListener listener2) {
        return createConfirmDialog(context, title, message, btn1Text, btn2Text, listener1, listener2);
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String btn1Text, String btn2Text,
                                           View.OnClickListener listener1, View.OnClickListener listener2) {
        return createConfirmDialog(context, title, message, btn1Text, btn2Text, listener1, listener2);
    }

    public static Dialog showDialog(Context context, String title, String message, String btn1Text, String btn2Text,
                                    View.OnClickListener listener1, View.OnClickListener listener2) {
        return createConfirmDialog(context, title, message, btn1Text, btn2Text, listener1, listener2);
    }

    /** Asks before deleting; cancel closes the dialog, confirm runs the listener. */
    public static Dialog deleteDialog(Context context, String title, View.OnClickListener confirmListener) {
        // The dialog is created first and is final so the cancel lambda can capture it.
        final Dialog dialog = createBaseDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        // A null or empty title falls back to the fixed delete question.
        titleView.setText(TextUtils.isEmpty(title) ? "确定删除全部记录吗？" : title);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        cancel.setText("取消");
        confirm.setText("删除");
        // Cancel dismisses here. Confirm gets only the caller's listener, which receives the
        // button view, not the dialog.
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(confirmListener);
        // The view was inflated with a null parent, so the layout_ attributes on its root in the
        // XML are not applied; the content view is set only after all wiring.
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Asks the user to accept the user agreement and privacy policy (both open as web pages);
     * confirm runs the listener, cancel closes the dialog. The callers pass type 0, the login case.
     */
    public static Dialog createAgreementDialog(final Context context, int type, View.OnClickListener confirmListener) {
        final Dialog dialog = createBaseDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("用户协议及隐私政策");
        TextView content = view.findViewById(R.id.tv_content);
        // The resource text must contain both bracketed names exactly, or link leaves that name as
        // plain text.
        String text = context.getString(R.string.register_check_text);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // The link opens the URL from resources, and the page title is the name without its
        // brackets.
        link(context, sb, text, "《用户协议》", context.getString(R.string.register_user_protocol), "用户协议");
        link(context, sb, text, "《隐私政策》", context.getString(R.string.url_privacy_policy), "隐私政策");
        content.setText(sb);
        // A transparent highlight hides the tap flash of the clickable spans. LinkMovementMethod
        // is what routes touches to those spans; without it they are not clickable.
        content.setHighlightColor(Color.TRANSPARENT);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        cancel.setText("不同意");
        confirm.setText("同意");
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(confirmListener);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Forwards all three arguments unchanged to createAgreementDialog.
     */
    public static Dialog createProtocolDialog(Context context, int type, View.OnClickListener confirmListener) {
        return createAgreementDialog(context, type, confirmListener);
    }

    private static void link(final Context context, SpannableStringBuilder sb, String text, String name,
                             final String url, final String title) {
        // Searches text rather than sb, which works because sb was built from text, so offsets
        // match. Only the first occurrence is linked.
        int start = text.indexOf(name);
        if (start < 0) {
            return;
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name out of the link.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The title and url extras are what the web page screen receives.
                Intent intent = new Intent(context, ViewWebActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default underline and paints the link in the app colour instead of the
                // theme's link colour.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(context, R.color.color4B7));
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
