package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for layout_header_deatil_title. Its three child views are looked up once in bind and are
 * non-null after it returns.
 */
public final class HeaderDetailTitleBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final ImageView backButton;

  @p0_2
  public final TextView title;

  @p0_2
  public final Toolbar toolbar;

  public HeaderDetailTitleBinding(@p0_2 LinearLayout rootView, @p0_2 ImageView backButton,
      @p0_2 TextView title, @p0_2 Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static HeaderDetailTitleBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static HeaderDetailTitleBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the layout params. The view is added to
    // parent only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_header_deatil_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static HeaderDetailTitleBinding bind(@p0_2 View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and the first one that fails stops the rest. If both the back
    // button and the title are absent, only app_header_left_back is reported.
    missingId: {
      id = R.id.app_header_left_back;
      ImageView backButton = (ImageView) b_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.drug_db_title;
      TextView title = (TextView) b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HeaderDetailTitleBinding((LinearLayout) rootView, backButton, title, toolbar);
    }
    // The name has the form package:type/entry, such as "<package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
