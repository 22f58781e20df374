/*
 * Holds typed references to one comment row: the root LinearLayout, a divider include, the avatar
 * image, and text views for content, delete, reply, time and user nick. inflate builds the row
 * from horizon_comment_list_item and passes it to bind. bind looks up each child by ID and either
 * builds the object or throws, naming the first ID it could not find.
 */
package app.binding3;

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

import com.ky.medical.reference.R;

/**
 * View Binding Object for layout {@link com.ky.medical.reference.R.layout horizon_comment_list_item}.
 */

public final class HorizonCommentListItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding for the divider include; only the include's own view is checked here, and
   * AppDividerIncBinding.bind checks its children.
   */
  @NonNull
  public final AppDividerIncBinding divider;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userNick;

  /**
   * Fields are assigned as given with no checks. Five of the arguments are TextViews, so their
   * order must match the call in bind or the views end up crossed.
   */
  public HorizonCommentListItemBinding(@NonNull LinearLayout root,
      @NonNull AppDividerIncBinding divider, @NonNull ImageView avatar,
      @NonNull TextView content, @NonNull TextView delete, @NonNull TextView reply,
      @NonNull TextView time, @NonNull TextView userNick) {
    this.root = root;
    this.divider = divider;
    this.avatar = avatar;
    this.content = content;
    this.delete = delete;
    this.reply = reply;
    this.time = time;
    this.userNick = userNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HorizonCommentListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // After a failed lookup, id still names the child that was missing, which the error after the
    // block reports.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is bound before the avatar lookup, so an error inside the include is thrown
      // before any row child is checked.
      AppDividerIncBinding binding_divider = AppDividerIncBinding.bind(divider);

      id = R.id.iv_user_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_del;
      // Field names drop the iv_ and tv_ prefixes of their IDs; here delete comes from tv_del.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView userNick = ViewBindings.findChildViewById(rootView, id);
      if (userNick == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's top view is not a LinearLayout.
      return new HorizonCommentListItemBinding((LinearLayout) rootView, binding_divider, avatar,
          content, delete, reply, time, userNick);
    }
    // For example, with tv_content and tv_del present but tv_reply absent, id equals R.id.tv_reply
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HorizonCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout params are built for the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the return value the row root,
    // which bind needs.
    View root = inflater.inflate(R.layout.horizon_comment_list_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
