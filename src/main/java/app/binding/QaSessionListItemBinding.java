/*
 * Holds the views of one mr_qa_session_list_item row: a divider, an avatar frame, a circular
 * avatar, a new-message frame and count text, and texts for company, content, active date and user
 * nickname. inflate creates the row and passes it to bind. bind resolves all nine children by ID
 * in field order and throws on the first absent one. The holder keeps each view in a final field,
 * so callers update the row through fields rather than repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.CircleImageView;

/**
 * View binding for the mr_qa_session_list_item layout.
 */
public final class QaSessionListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View divider;

    /**
     * Bound from fl_user_avatar. userAvatar below is looked up separately, so both IDs must exist
     * in the layout.
     */
    @NonNull
    public final FrameLayout userAvatarLayout;

    @NonNull
    public final CircleImageView userAvatar;

    /**
     * Bound from layout_new_msg_cnt and kept as its own field, apart from the count text
     * newMsgCount.
     */
    @NonNull
    public final FrameLayout newMsgLayout;

    @NonNull
    public final TextView company;

    @NonNull
    public final TextView content;

    /**
     * Bound from tv_date_active. Field names here are shortened from the IDs, so match them by ID
     * when editing the layout.
     */
    @NonNull
    public final TextView dateActive;

    @NonNull
    public final TextView newMsgCount;

    @NonNull
    public final TextView userNick;

    public QaSessionListItemBinding(
            @NonNull LinearLayout root,
            @NonNull View divider,
            @NonNull FrameLayout userAvatarLayout,
            @NonNull CircleImageView userAvatar,
            @NonNull FrameLayout newMsgLayout,
            @NonNull TextView company,
            @NonNull TextView content,
            @NonNull TextView dateActive,
            @NonNull TextView newMsgCount,
            @NonNull TextView userNick) {
        this.root = root;
        this.divider = divider;
        this.userAvatarLayout = userAvatarLayout;
        this.userAvatar = userAvatar;
        this.newMsgLayout = newMsgLayout;
        this.company = company;
        this.content = content;
        this.dateActive = dateActive;
        this.newMsgCount = newMsgCount;
        this.userNick = userNick;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static QaSessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout attributes have no container to produce layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaSessionListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so the row root comes back. With attachToParent true, the
        // addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.mr_qa_session_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaSessionListItemBinding bind(@NonNull View rootView) {
        // Nine lookups run in this order and the first missing ID aborts with a
        // NullPointerException naming it. If only tv_user_nick is missing, eight views are found
        // before the last check throws.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        FrameLayout userAvatarLayout = ViewBindings.findChildViewById(rootView, R.id.fl_user_avatar);
        if (userAvatarLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_user_avatar));
        }
        // Assigning to CircleImageView means the view under iv_user_avatar must be that type, or a
        // ClassCastException is thrown.
        CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_user_avatar);
        if (userAvatar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_user_avatar));
        }
        FrameLayout newMsgLayout = ViewBindings.findChildViewById(rootView, R.id.layout_new_msg_cnt);
        if (newMsgLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_new_msg_cnt));
        }
        TextView company = ViewBindings.findChildViewById(rootView, R.id.tv_company);
        if (company == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_company));
        }
        TextView content = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (content == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        TextView dateActive = ViewBindings.findChildViewById(rootView, R.id.tv_date_active);
        if (dateActive == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_date_active));
        }
        TextView newMsgCount = ViewBindings.findChildViewById(rootView, R.id.tv_new_msg_cnt);
        if (newMsgCount == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_new_msg_cnt));
        }
        TextView userNick = ViewBindings.findChildViewById(rootView, R.id.tv_user_nick);
        if (userNick == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_user_nick));
        }
        // Five arguments are TextViews in a row, so a swap among company, content, dateActive,
        // newMsgCount and userNick would compile yet fill the wrong fields. Keep the constructor
        // order.
        return new QaSessionListItemBinding(
                (LinearLayout) rootView,
                divider,
                userAvatarLayout,
                userAvatar,
                newMsgLayout,
                company,
                content,
                dateActive,
                newMsgCount,
                userNick);
    }
}
