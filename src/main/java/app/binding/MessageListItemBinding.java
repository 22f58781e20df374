/*
 * Gives typed access to the mr_message_list_item layout, one row with a divider, a round thumbnail
 * and title, time and support texts. Both inflate overloads build the row and pass it to bind,
 * which looks up five children in order and throws naming the first absent one; the itemLayout
 * field is the root itself, not a looked-up child.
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
import cn.dorvebex.emrandroid.widget.RoundImageView;

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundImageView ivThumb;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public MessageListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RoundImageView ivThumb, @NonNull LinearLayout itemLayout,
      @NonNull TextView tvSupport, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivThumb = ivThumb;
    this.itemLayout = itemLayout;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.mr_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is kept as a plain View, so any view type under R.id.divider is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // itemLayout is the same object as rootView, so it needs no lookup and can never be reported
      // missing; id still holds R.id.iv_thumb here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemLayout, and both casts require
      // it to be a LinearLayout.
      return new MessageListItemBinding((LinearLayout) rootView, divider, ivThumb, itemLayout,
          tvSupport, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
