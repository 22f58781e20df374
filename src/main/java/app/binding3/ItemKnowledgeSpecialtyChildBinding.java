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
 * Binding for item_knowledge_specialty_child. rootView and rootLayout always hold the same
 * LinearLayout.
 */
public final class ItemKnowledgeSpecialtyChildBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout rootLayout;

  @p0_2
  public final TextView tvSpecial;

  @p0_2
  public final TextView tvTitle;

  @p0_2
  public final View viewLine;

  public ItemKnowledgeSpecialtyChildBinding(@p0_2 LinearLayout rootView,
      @p0_2 LinearLayout rootLayout, @p0_2 TextView tvSpecial, @p0_2 TextView tvTitle,
      @p0_2 View viewLine) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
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
  public static ItemKnowledgeSpecialtyChildBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemKnowledgeSpecialtyChildBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.item_knowledge_specialty_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemKnowledgeSpecialtyChildBinding bind(@p0_2 View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      // The root is cast first, so a non-LinearLayout root fails with ClassCastException before
      // any child lookup runs.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_special;
      TextView tvSpecial = (TextView) b_2.a(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is not cast, so it may be any View type and changing its class in the layout
      // needs no change here.
      View viewLine = b_2.a(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The single root fills both rootView and rootLayout.
      return new ItemKnowledgeSpecialtyChildBinding(rootLayout, rootLayout, tvSpecial, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
