/*
 * Holds the views of one mr_qa_send_list_item row: a circular avatar image, an attachment tip, the
 * content text and the send date, all under a LinearLayout root. inflate builds the row and
 * forwards it to bind. bind fetches the four children by ID in order and fails on the first absent
 * one, so callers resolve them once and read the final fields afterwards.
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
import cn.dorvebex.emrandroid.widget.CircleImageView;

/**
 * View binding for the mr_qa_send_list_item layout.
 */
public final class QaSendListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Typed as the app's CircleImageView, so the view under iv_user_avatar must be that widget or
     * a subclass. Otherwise bind throws a ClassCastException.
     */
    @NonNull
    public final cn.dorvebex.emrandroid.widget.CircleImageView userAvatar;

    @NonNull
    public final TextView attachTip;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView dateSend;

    public QaSendListItemBinding(
            @NonNull LinearLayout root,
            @NonNull cn.dorvebex.emrandroid.widget.CircleImageView userAvatar,
            @NonNull TextView attachTip,
            @NonNull TextView content,
            @NonNull TextView dateSend) {
        this.root = root;
        this.userAvatar = userAvatar;
        this.attachTip = attachTip;
        this.content = content;
        this.dateSend = dateSend;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static QaSendListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaSendListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a parent given, the inflater builds layout params for it but does not attach the
        // row. Attaching is left to the addView below, and the row root is returned either way.
        View root = inflater.inflate(R.layout.mr_qa_send_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaSendListItemBinding bind(@NonNull View rootView) {
        // Each miss throws a NullPointerException carrying the full resource name, for example the
        // name getResourceName gives for iv_user_avatar when the avatar is absent.
        CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_user_avatar);
        if (userAvatar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_user_avatar));
        }
        TextView attachTip = ViewBindings.findChildViewById(rootView, R.id.tv_attach_tip);
        if (attachTip == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_attach_tip));
        }
        TextView content = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (content == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        TextView dateSend = ViewBindings.findChildViewById(rootView, R.id.tv_date_send);
        if (dateSend == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_date_send));
        }
        // The cast assumes the layout root is a LinearLayout; any other root type throws here.
        return new QaSendListItemBinding(
                (LinearLayout) rootView,
                userAvatar,
                attachTip,
                content,
                dateSend);
    }
}
