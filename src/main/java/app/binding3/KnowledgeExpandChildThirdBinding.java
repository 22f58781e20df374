/*
 * Binds a small LinearLayout-rooted layout with a title TextView and a plain View named viewLine.
 * bind reuses the root as contentView and looks up only two children. It fails with a
 * NullPointerException naming the first missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.item_knowledge_expand_child_third} layout resource file.
 */
public final class KnowledgeExpandChildThirdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so no cast is applied to whatever the layout declares under
   * R.id.view_line.
   */
  @NonNull
  public final View viewLine;

  public KnowledgeExpandChildThirdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeExpandChildThirdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This step runs before id is first assigned. That is fine, because the block breaks only
      // after an id assignment, so id is always set when the message is built.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new KnowledgeExpandChildThirdBinding((LinearLayout) rootView, contentView, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KnowledgeExpandChildThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeExpandChildThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only if asked. bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.item_knowledge_expand_child_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
