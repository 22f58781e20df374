/*
 * Gives typed access to the mr_qa_receive_list_item layout: a circular avatar and attachment-tip,
 * content and send-date texts under a LinearLayout root. inflate builds the row and passes it to
 * bind, which looks up the four children in order and builds the binding only when every one is
 * found.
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

public final class QaReceiveListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView tvAttachTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateSend;

  public QaReceiveListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView tvAttachTip,
      @NonNull TextView tvContent, @NonNull TextView tvDateSend) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvAttachTip = tvAttachTip;
    this.tvContent = tvContent;
    this.tvDateSend = tvDateSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaReceiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaReceiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, and only when attachToParent is true,
    // in which case parent must be non-null.
    View root = inflater.inflate(R.layout.mr_qa_receive_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaReceiveListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // The first null lookup breaks out to the throw with id still naming it; a missing tv_content,
    // for example, is reported and tv_date_send is left unchecked.
    missingId: {
      id = R.id.iv_user_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_attach_tip;
      TextView tvAttachTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_send;
      TextView tvDateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSend == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new QaReceiveListItemBinding((LinearLayout) rootView, avatar, tvAttachTip, tvContent,
          tvDateSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
