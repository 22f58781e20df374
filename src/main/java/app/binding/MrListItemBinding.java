/*
 * Holds typed references to the ten views of the mr_list_item row layout under its LinearLayout
 * root: avatar, nick, company, last-message title and date, an unread-count frame and its text, a
 * follow-add image, a divider and an inner layout_item container. Inflation always ends in bind.
 * bind resolves all ten ids in a fixed order and stops at the first one that is absent, so a
 * returned instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.CircleImageView;

public final class MrListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed only as View, so a widget of any class under the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivFollowAdd;

    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final FrameLayout layoutUnreadCount;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvLastMessageDate;

    @NonNull
    public final TextView tvLastMessageTitle;

    @NonNull
    public final TextView tvUnreadCount;

    @NonNull
    public final TextView tvUserNick;

    /**
     * Stores the views as given, with no checks; bind is the path that guarantees every argument
     * was found, so any direct caller takes on that duty.
     */
    public MrListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView ivFollowAdd, @NonNull CircleImageView ivUserAvatar,
            @NonNull LinearLayout layoutItem, @NonNull FrameLayout layoutUnreadCount,
            @NonNull TextView tvCompany, @NonNull TextView tvLastMessageDate,
            @NonNull TextView tvLastMessageTitle, @NonNull TextView tvUnreadCount,
            @NonNull TextView tvUserNick) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivFollowAdd = ivFollowAdd;
        this.ivUserAvatar = ivUserAvatar;
        this.layoutItem = layoutItem;
        this.layoutUnreadCount = layoutUnreadCount;
        this.tvCompany = tvCompany;
        this.tvLastMessageDate = tvLastMessageDate;
        this.tvLastMessageTitle = tvLastMessageTitle;
        this.tvUnreadCount = tvUnreadCount;
        this.tvUserNick = tvUserNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MrListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MrListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even when attachToParent is false; when it is true,
        // the explicit addView throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.mr_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MrListItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // The ids are checked alphabetically by name, and the order only decides which id is
        // reported. For example, with tv_company and tv_user_nick both absent, five views are
        // found first, the block breaks at tv_company, and the message ends in id/tv_company.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_follow_add;
            ImageView ivFollowAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowAdd == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            // findChildViewById is generic, so the cast to each declared type happens at the
            // assignment. A view of the wrong class under one of these ids therefore throws
            // ClassCastException instead of taking the missing-view path.
            CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.layout_item;
            LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.layout_unread_count;
            FrameLayout layoutUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnreadCount == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_last_message_date;
            TextView tvLastMessageDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMessageDate == null) {
                break missingId;
            }

            id = R.id.tv_last_message_title;
            TextView tvLastMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMessageTitle == null) {
                break missingId;
            }

            id = R.id.tv_unread_count;
            TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            id = R.id.tv_user_nick;
            TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNick == null) {
                break missingId;
            }

            return new MrListItemBinding((LinearLayout) rootView, divider, ivFollowAdd, ivUserAvatar,
                    layoutItem, layoutUnreadCount, tvCompany, tvLastMessageDate, tvLastMessageTitle,
                    tvUnreadCount, tvUserNick);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
