/*
 * Binds the item_knowledge_specialty_child layout: a LinearLayout root with two TextViews and a
 * plain View, all required. bind casts the root first, then finds tv_special, tv_title and
 * view_line in that order. It passes the root twice, so rootView and rootLayout share one object.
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

public final class ItemKnowledgeSpecialtyChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so no cast is made and any view type at R.id.view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  public ItemKnowledgeSpecialtyChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvSpecial, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeSpecialtyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeSpecialtyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_specialty_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeSpecialtyChildBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      // The cast happens before the lookups, so a wrong root type surfaces as ClassCastException
      // ahead of any missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_special;
      TextView tvSpecial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if tv_special and tv_title exist but view_line is missing, the block exits here
      // and the exception names view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemKnowledgeSpecialtyChildBinding(rootLayout, rootLayout, tvSpecial, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
