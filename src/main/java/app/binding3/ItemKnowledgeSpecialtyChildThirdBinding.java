/*
 * Binds the item_knowledge_specialty_child_third layout: a LinearLayout root with a title text
 * view and a line view. The inflate overloads create the tree and then call bind. bind casts the
 * root first, then finds the two children, and throws with the resource name of the first one that
 * is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ItemKnowledgeSpecialtyChildThirdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; both come from the single cast of the view passed to bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  public ItemKnowledgeSpecialtyChildThirdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.root = root;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeSpecialtyChildThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeSpecialtyChildThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields matching layout params; the view is added
    // only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_knowledge_specialty_child_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeSpecialtyChildThirdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails at once with
      // ClassCastException, even when both children exist.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when tv_title was found; a missing view_line is then the id reported.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast root is passed twice, so getRoot and the root field return one view.
      return new ItemKnowledgeSpecialtyChildThirdBinding((LinearLayout) rootView, root, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
