package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * The fields layout and rootView refer to the same LinearLayout object.
 */
public final class ItemKnowledgeExpandChildBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout layout;

  @p0_2
  public final TextView tvSpecial;

  @p0_2
  public final TextView tvTitle;

  @p0_2
  public final View viewLine;

  public ItemKnowledgeExpandChildBinding(@p0_2 LinearLayout rootView,
      @p0_2 LinearLayout layout, @p0_2 TextView tvSpecial, @p0_2 TextView tvTitle,
      @p0_2 View viewLine) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ItemKnowledgeExpandChildBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemKnowledgeExpandChildBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_knowledge_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemKnowledgeExpandChildBinding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The root is reused as layout and cast before any id is set. A root that is not a
      // LinearLayout throws ClassCastException, and id reporting starts at tv_special.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.ViewIds.tv_special;
      TextView tvSpecial = (TextView) b_2.a(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_line;
      // viewLine stays a plain View, so any view type with this id is accepted.
      View viewLine = b_2.a(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemKnowledgeExpandChildBinding((LinearLayout) rootView, layout, tvSpecial,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
