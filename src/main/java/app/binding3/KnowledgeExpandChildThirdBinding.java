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
 * A view binding for the {@code R.layout.item_knowledge_expand_child_third} layout resource file.
 */
public final class KnowledgeExpandChildThirdBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout contentView;

  @p0_2
  public final TextView tvTitle;

  @p0_2
  public final View viewLine;

  public KnowledgeExpandChildThirdBinding(@p0_2 LinearLayout rootView,
      @p0_2 LinearLayout contentView, @p0_2 TextView tvTitle, @p0_2 View viewLine) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static KnowledgeExpandChildThirdBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      // The content view is the root itself, so contentView and rootView always hold the same
      // object and need no lookup. A root that is not a LinearLayout throws ClassCastException
      // here, before any ID is checked.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_line;
      View viewLine = b_2.a(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new KnowledgeExpandChildThirdBinding((LinearLayout) rootView, contentView, tvTitle,
          viewLine);
    }
    // Only reached through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @p0_2
  public static KnowledgeExpandChildThirdBinding inflate(@p0_2 LayoutInflater inflater) {
    // With no parent, layout attributes on the inflated root are not applied.
    return inflate(inflater, null, false);
  }

  @p0_2
  public static KnowledgeExpandChildThirdBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_expand_child_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
