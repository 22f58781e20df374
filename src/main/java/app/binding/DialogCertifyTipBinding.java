/*
 * Binds the mr_dialog_certify_tip layout into one object: a LinearLayout root holding a close
 * icon, a button container, and confirm, message and title texts. Either inflate overload funnels
 * into bind. bind resolves the five children by ID, throws on the first missing one and passes
 * them to the constructor, so a built instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

/**
 * View binding for the mr_dialog_certify_tip layout.
 */
public final class DialogCertifyTipBinding implements ViewBinding {

    /**
     * Same view object given to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public DialogCertifyTipBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout buttonLayout,
            @NonNull TextView confirmText,
            @NonNull TextView messageText,
            @NonNull TextView titleText) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.buttonLayout = buttonLayout;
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
    public static DialogCertifyTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching; the root then carries no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCertifyTipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false here is fixed so the returned view is always the dialog root. Attaching, if
        // asked for, happens on the next lines and needs parent to be non-null.
        View root = inflater.inflate(R.layout.mr_dialog_certify_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCertifyTipBinding bind(@NonNull View rootView) {
        // findChildViewById searches beneath rootView, so an ID set on rootView itself is not
        // matched. Each miss throws a NullPointerException whose message carries the full resource
        // name from getResourceName.
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (closeIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.layout_btn);
        if (buttonLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_btn));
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
        // Arguments follow the constructor's order, which runs alphabetically by ID after the
        // root. Swapping two of the TextViews here would still compile but would mislabel the
        // fields.
        return new DialogCertifyTipBinding(
                (LinearLayout) rootView,
                closeIcon,
                buttonLayout,
                confirmText,
                messageText,
                titleText);
    }
}
