/*
 * Wraps the mr_dialog_message layout: a LinearLayout root with a button container, cancel and
 * confirm texts, and message and title texts. The two inflate overloads and bind form one path.
 * inflate creates the views and optionally attaches them, and bind resolves each child by ID once,
 * so later code reads fields instead of searching the tree. A binding is only created when all
 * five children exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

/**
 * View binding for the mr_dialog_message layout.
 */
public final class DialogMessageBinding2 implements ViewBinding {

    /**
     * Points at the same view bind received; getRoot exposes it under the ViewBinding contract.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public DialogMessageBinding2(
            @NonNull LinearLayout root,
            @NonNull LinearLayout buttonLayout,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull TextView messageText,
            @NonNull TextView titleText) {
        this.root = root;
        this.buttonLayout = buttonLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMessageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, the form to use when no container exists yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached so the method returns the dialog root. Passing
        // attachToParent true with a null parent throws on the addView below.
        View root = inflater.inflate(R.layout.mr_dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding2 bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first missing ID, throwing a
        // NullPointerException that names it. For instance, a layout lacking tv_cancel fails here
        // at the second check.
        LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.layout_btn);
        if (buttonLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_btn));
        }
        TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (cancelText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        }
        TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        if (confirmText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tv_message);
        if (messageText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // Arguments must stay in constructor order. cancelText and confirmText share a type, so
        // swapping them would still compile.
        return new DialogMessageBinding2(
                (LinearLayout) rootView,
                buttonLayout,
                cancelText,
                confirmText,
                messageText,
                titleText);
    }
}
