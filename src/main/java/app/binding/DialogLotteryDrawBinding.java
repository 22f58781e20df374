/*
 * Gives typed access to the mr_dialog_lottery_draw layout: a LinearLayout root with a close icon,
 * a confirm text and a message text. Either inflate overload builds the view tree and calls bind.
 * bind finds the three children by ID, throws on the first one absent, and returns a holder whose
 * final fields stay fixed for the life of that view tree.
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
 * View binding for the mr_dialog_lottery_draw layout.
 */
public final class DialogLotteryDrawBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView messageText;

    public DialogLotteryDrawBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView closeIcon,
            @NonNull TextView confirmText,
            @NonNull TextView messageText) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.confirmText = confirmText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLotteryDrawBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params fitted to
        // parent without adding it. The manual addView then attaches only when asked, and it fails
        // if parent is null.
        View root = inflater.inflate(R.layout.mr_dialog_lottery_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLotteryDrawBinding bind(@NonNull View rootView) {
        // Each check must pass before the next runs. With no iv_close in the layout, this first
        // lookup throws and the two text views are never searched.
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (closeIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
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
        // A root that is not a LinearLayout throws ClassCastException here, after all the children
        // were found.
        return new DialogLotteryDrawBinding(
                (LinearLayout) rootView,
                closeIcon,
                confirmText,
                messageText);
    }
}
