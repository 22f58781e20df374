package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds drug_detail_layout_title, whose root must be a Toolbar. Any other root type fails with
 * ClassCastException in bind.
 */
public final class DrugDetailTitleBinding implements a_2 {
  @p0_2
  public final Toolbar rootView;

  @p0_2
  public final TextView cyvoVikTitle;

  @p0_2
  public final Toolbar toolbar;

  public DrugDetailTitleBinding(@p0_2 Toolbar rootView, @p0_2 TextView cyvoVikTitle,
      @p0_2 Toolbar toolbar) {
    this.rootView = rootView;
    this.cyvoVikTitle = cyvoVikTitle;
    this.toolbar = toolbar;
  }

  @Override
  @p0_2
  public Toolbar getRoot() {
    return rootView;
  }

  @p0_2
  public static DrugDetailTitleBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DrugDetailTitleBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_detail_layout_title, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static DrugDetailTitleBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.drug_db_title;
      TextView cyvoVikTitle = (TextView) b_2.a(rootView, id);
      if (cyvoVikTitle == null) {
        break missingId;
      }

      // toolbar and rootView are the same object. The root is the toolbar itself, so it needs no
      // lookup or null check.
      Toolbar toolbar = (Toolbar) rootView;

      return new DrugDetailTitleBinding((Toolbar) rootView, cyvoVikTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
